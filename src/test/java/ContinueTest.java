/*
 * Plays room 0 to its end so that room 1 is reached and saved, restarts, then checks that the
 * first entry of the second menu reopens room 1, while the entry one step down reopens room 0 with
 * room 0 open again.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Job 10: the save written when a room loads brings the player back to it after a restart.
 */
public class ContinueTest {

  /**
   * Presses up twice and then fire, and waits for state 8, where the menu entries are chosen.
   */
  private static void openTheSecondMenu() throws Exception {
    Phone.press(Phone.UP);
    Phone.pressAndAwait(Phone.UP, 1);
    Phone.press(Phone.FIRE);
    Phone.awaitState(8);
  }

  @Test
  public void afterARestartContinueReopensTheSavedRoomAndNewGameStartsOver() throws Exception {
    Phone.startNewGame();
    Phone.raiseTheAlarm();
    Phone.press(Phone.FIRE);
    Phone.await("the next room", () -> Phone.screen.progress.level == 1);
    Phone.awaitState(1000);
    Phone.leaveTheRoom();
    Phone.press(Phone.STAR);

    GameScreen screen = Phone.restart();
    // The save read at the restart already marks room 0 as finished.
    assertFalse(screen.progress.levelOpen[0]);
    openTheSecondMenu();
    Phone.press(Phone.FIRE);
    Phone.awaitState(1000);
    assertEquals(1, screen.progress.level);
    assertTrue(Phone.boxText().contains(ResourceReader.getText(screen.progress.eventTexts[0])));

    Phone.leaveTheRoom();
    openTheSecondMenu();
    Phone.pressAndAwait(Phone.DOWN, 8);
    Phone.pressAndAwait(Phone.DOWN, 8);
    Phone.press(Phone.FIRE);
    Phone.awaitState(1);

    openTheSecondMenu();
    Phone.pressAndAwait(Phone.DOWN, 8);
    Phone.press(Phone.FIRE);
    Phone.awaitState(1000);
    assertEquals(0, screen.progress.level);
    assertTrue(screen.progress.levelOpen[0]);
  }
}

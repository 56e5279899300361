/*
 * Finishes all ten rooms in turn, reading the side meter just before leaving each one. It checks
 * the final phrase against the last reading, then checks that fire starts a fresh run from room 0.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Job 9: after the last room the final scene shows the phrase of the meter's third, and fire
 * starts a new run back in the menus.
 */
public class FinalSceneTest {

  @Test
  public void theLastRoomLeadsToThePhraseOfTheMeterAndFireToANewRun() throws Exception {
    Phone.startNewGame();
    GameProgress progress = Phone.screen.progress;
    int range = Phone.get("scrollRange");
    int meter = 0;
    for (int level = 1; level <= progress.levelCount; level++) {
      Phone.raiseTheAlarm();
      meter = Phone.get("scrollPosition");
      Phone.press(Phone.FIRE);
      int next = level;
      // After the last room there is no next room to load, so the loop skips the wait.
      if (next < progress.levelCount) {
        Phone.await("room " + next, () -> (progress.level == next) && (Phone.state() == 1000));
      }
    }
    Phone.awaitState(1012);
    // A meter in the lower third gives mood 2, in the upper third mood 0, and otherwise 1. For
    // example, with a range of 90, a meter of 45 gives mood 1 and texts 21 to 23.
    int mood = meter <= range / 3 ? 2 : (meter >= 2 * range / 3 ? 0 : 1);
    List<String> phrases = Arrays.asList(ResourceReader.getText(18 + 3 * mood),
            ResourceReader.getText(19 + 3 * mood), ResourceReader.getText(20 + 3 * mood));
    assertTrue(Phone.boxText() + " for a meter of " + meter, phrases.contains(Phone.boxText()));

    Phone.press(Phone.FIRE);
    Phone.awaitTheMainMenu();
    assertEquals(range / 2, (int) Phone.get("scrollPosition"));
    for (int level = 0; level < progress.levelCount; level++) {
      assertTrue(progress.levelOpen[level]);
    }
    Phone.press(Phone.FIRE);
    Phone.awaitState(1000);
    assertEquals(0, progress.level);
  }
}

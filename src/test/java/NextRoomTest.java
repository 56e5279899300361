/*
 * Plays through every room in turn: it raises the alarm, presses a key to move on, then checks the
 * progress, the opening text and the save record after each switch.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import org.junit.Test;

/**
 * Job 8: enough actions make the room flash, and fire or '#' opens the next open room.
 */
public class NextRoomTest {

  @Test
  public void aFlashingRoomClosesAndTheNextOpensFromTheKitchenOnThroughTheMarket()
          throws Exception {
    Phone.startNewGame();
    GameProgress progress = Phone.screen.progress;
    for (int level = 1; level < GameProgress.roomItems.length; level++) {
      Phone.raiseTheAlarm();
      // Odd levels go on with FIRE and even ones with '#', so both keys are tested.
      Phone.press(level % 2 == 0 ? Phone.POUND : Phone.FIRE);
      // The wait accepts either a level of -1 or a state other than 1001, so it ends on whichever
      // the switch shows first; awaitState(1000) then waits for the new room.
      Phone.await("room " + level, () -> (progress.level == -1) || (Phone.state() != 1001));
      Phone.awaitState(1000);
      assertEquals(level, progress.level);
      // The room just left closes and the new one opens. The alarm starts again at 0, the box
      // shows event 0's text and record 1 holds the new level.
      assertFalse(progress.levelOpen[level - 1]);
      assertTrue(progress.levelOpen[level]);
      assertEquals(0, progress.alarmLevel);
      assertTrue(Phone.boxText().contains(ResourceReader.getText(progress.eventTexts[0])));
      assertEquals(level, new DataInputStream(
              new ByteArrayInputStream(GameScreen.saveStore.getRecord(1))).readInt());
    }
  }
}

/*
 * Boots the game, starts a new run, then checks the progress, the save record and the kitchen's
 * first two text boxes.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import org.junit.Test;

/**
 * Job 5: Start on a first run opens every room and loads the kitchen with its intro and follow-up.
 */
public class NewGameTest {

  @Test
  public void startOpensEveryRoomAndTheKitchenShowsItsIntroThenItsFollowUp() throws Exception {
    GameScreen screen = Phone.boot();
    Phone.startNewGame();
    assertEquals(0, screen.progress.level);
    // On a first run the loop requires every room, up to levelCount, to be open.
    for (int i = 0; i < screen.progress.levelCount; i++) {
      assertTrue(screen.progress.levelOpen[i]);
    }
    // Record 1 begins with an int holding the level, here 0 for the kitchen.
    assertEquals(0, new DataInputStream(
            new ByteArrayInputStream(GameScreen.saveStore.getRecord(1))).readInt());
    assertTrue(Phone.boxText().startsWith(ResourceReader.getText(36).trim()));
    assertTrue(Phone.boxText().contains(ResourceReader.getText(37)));

    // The first FIRE swaps the intro for follow-up text 58; the second closes the dialog and hands
    // the keys to item selection.
    Phone.press(Phone.FIRE);
    assertTrue(Phone.boxText().contains(ResourceReader.getText(58)));
    Phone.press(Phone.FIRE);
    assertFalse((Boolean) Phone.get("textDialogOpen"));
    assertTrue((Boolean) Phone.get("selectingItems"));
  }
}

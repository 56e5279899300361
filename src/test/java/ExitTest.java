/*
 * Boots the game and reaches the exit question with two downs and fire. It answers no and then
 * yes, and reads back the record that leaving writes to the save store.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import org.junit.Test;

/**
 * Job 4: Exit asks, left is yes and right is no, fire acts; leaving saves the game.
 */
public class ExitTest {

  @Test
  public void exitAsksAndYesSavesAndStopsTheGame() throws Exception {
    GameScreen screen = Phone.boot();
    // The record holds six bytes at boot. assertSave later expects sixteen: four for the int and
    // one for each of twelve booleans.
    assertEquals(6, GameScreen.saveStore.getRecordSize(1));
    Phone.pressAndAwait(Phone.DOWN, 1);
    Phone.pressAndAwait(Phone.DOWN, 1);
    Phone.pressAndAwait(Phone.FIRE, 3);
    assertTrue(Phone.boxText().contains(ResourceReader.getText(12)));
    Phone.press(Phone.RIGHT);
    assertTrue(Phone.boxText().contains(ResourceReader.getText(13)));
    Phone.pressAndAwait(Phone.FIRE, 1);
    assertTrue(screen.running);

    Phone.pressAndAwait(Phone.DOWN, 1);
    Phone.pressAndAwait(Phone.DOWN, 1);
    Phone.pressAndAwait(Phone.FIRE, 3);
    Phone.press(Phone.RIGHT);
    // Right and then left ends on yes, so the next fire stops the game thread instead of going
    // back.
    Phone.press(Phone.LEFT);
    Phone.press(Phone.FIRE);
    screen.gameThread.join(10000);
    assertFalse(screen.gameThread.isAlive());
    assertSave(true);
  }

  /**
   * The record that writeSave left: level -1, first visit, the music flag, and every room open.
   */
  static void assertSave(boolean musicOn) throws Exception {
    DataInputStream save = new DataInputStream(
            new ByteArrayInputStream(GameScreen.saveStore.getRecord(1)));
    assertEquals(-1, save.readInt());
    assertTrue(save.readBoolean());
    assertEquals(musicOn, save.readBoolean());
    for (int i = 0; i < 10; i++) {
      assertTrue(save.readBoolean());
    }
    // Nothing may follow the ten room flags.
    assertEquals(0, save.available());
  }
}

import static org.junit.Assert.assertFalse;

import org.junit.Test;

/**
 * Job 4: '*' on the main menu leaves at once, and the save keeps the music setting.
 */
public class QuickExitTest {

  @Test
  public void starOnTheMainMenuExitsAndSavesTheMusicSetting() throws Exception {
    GameScreen screen = Phone.boot();
    Phone.pressAndAwait(Phone.DOWN, 1);
    Phone.pressAndAwait(Phone.FIRE, 2);
    Phone.pressAndAwait(Phone.FIRE, 2);
    assertFalse(screen.musicOn);
    // Up, then three downs: the cursor stops on the last settings row, the way back, whichever row
    // it started on.
    Phone.pressAndAwait(Phone.UP, 2);
    for (int i = 0; i < 3; i++) {
      Phone.pressAndAwait(Phone.DOWN, 2);
    }
    Phone.pressAndAwait(Phone.FIRE, 1);
    Phone.press(Phone.STAR);
    // '*' ends the game loop; joining it lets the check below see the thread gone.
    screen.gameThread.join(10000);
    assertFalse(screen.gameThread.isAlive());
    ExitTest.assertSave(false);
  }
}

/*
 * Checks the start, the main menu and the settings by pressing keys through Phone and reading
 * private GameScreen fields by reflection. Each press waits, through pressAndAwait, for the screen
 * state it should lead to, so the assertions read a settled screen. Phone.boot boots only on its
 * first call in this JVM, so a later test starts from whatever menu position an earlier one left.
 * That is why the later tests first press UP twice to reach the top.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;

import org.junit.Test;

/**
 * Jobs 1 to 3: the start, the main menu and the settings.
 */
public class MenuTest {

  @Test
  public void startLoadsTextAndBuildsTheMainMenuItemByItem() throws Exception {
    // boot returns only once the screen is initialized and in state 1, so the build-up animation
    // has already run to the last item.
    GameScreen screen = Phone.boot();
    assertEquals("\u0421\u0442\u0430\u0440\u0442", ResourceReader.getText(0));
    assertArrayEquals(new String[] {ResourceReader.getText(0), ResourceReader.getText(1),
        ResourceReader.getText(2)}, (String[]) Phone.get("menuItems"));
    // The build-up animation reached the last item before the menu took the keys.
    assertEquals(2, (int) (Integer) Phone.get("currentItem"));
    assertTrue(screen.musicOn);
    // 400 is Player.STARTED in the MMAPI, so the music is playing once the menu is up.
    assertEquals(400, ((Player) Phone.get("music")).getState());
  }

  @Test
  public void mainMenuMovesAndStopsAtBothEnds() throws Exception {
    Phone.boot();
    // Two UPs reach index 0 from any of the three positions, because UP at the top leaves the
    // index at 0: from 2 it goes 1 then 0, and from 0 it stays at 0.
    Phone.pressAndAwait(Phone.UP, 1);
    Phone.pressAndAwait(Phone.UP, 1);
    assertEquals(0, (int) (Integer) Phone.get("menuIndex"));
    // Three DOWNs from 0 would pass index 2 if DOWN went on; the assertion of 2 shows the bottom
    // stops it.
    for (int i = 0; i < 3; i++) {
      Phone.pressAndAwait(Phone.DOWN, 1);
    }
    assertEquals(2, (int) (Integer) Phone.get("menuIndex"));
    Phone.pressAndAwait(Phone.UP, 1);
    assertEquals(1, (int) (Integer) Phone.get("menuIndex"));
  }

  @Test
  public void settingsToggleMusicScrollHelpShowAboutAndGoBack() throws Exception {
    GameScreen screen = Phone.boot();
    // Top, then one DOWN to index 1, then FIRE waits for state 2, whose first item reads text 3
    // while the music is on.
    Phone.pressAndAwait(Phone.UP, 1);
    Phone.pressAndAwait(Phone.UP, 1);
    Phone.pressAndAwait(Phone.DOWN, 1);
    Phone.pressAndAwait(Phone.FIRE, 2);
    assertEquals(ResourceReader.getText(3), ((String[]) Phone.get("menuItems"))[0]);

    // FIRE on that first item toggles the music. Turning it off drops the Player and relabels the
    // item with text 4, and a second FIRE restores both.
    Phone.pressAndAwait(Phone.FIRE, 2);
    assertFalse(screen.musicOn);
    assertEquals(ResourceReader.getText(4), ((String[]) Phone.get("menuItems"))[0]);
    assertNull(Phone.get("music"));
    Phone.pressAndAwait(Phone.FIRE, 2);
    assertTrue(screen.musicOn);
    assertEquals(ResourceReader.getText(3), ((String[]) Phone.get("menuItems"))[0]);
    assertEquals(400, ((Player) Phone.get("music")).getState());

    // The second settings item leads to state 4, which is scrollable. Each DOWN there moves
    // scrollOffset by one, so two presses give 2.
    Phone.pressAndAwait(Phone.DOWN, 2);
    Phone.pressAndAwait(Phone.FIRE, 4);
    assertTrue((Boolean) Phone.get("scrollable"));
    Phone.press(Phone.DOWN);
    Phone.press(Phone.DOWN);
    assertEquals(2, (int) (Integer) Phone.get("scrollOffset"));
    Phone.pressAndAwait(Phone.FIRE, 2);

    // The third item shows a box containing text 15 in state 5, and FIRE goes back to state 2.
    Phone.pressAndAwait(Phone.DOWN, 2);
    Phone.pressAndAwait(Phone.FIRE, 5);
    assertTrue(Phone.boxText().contains(ResourceReader.getText(15)));
    Phone.pressAndAwait(Phone.FIRE, 2);

    // The fourth item returns to the main menu with index 1, the entry the settings were opened
    // from.
    Phone.pressAndAwait(Phone.DOWN, 2);
    Phone.pressAndAwait(Phone.FIRE, 1);
    assertEquals(1, (int) (Integer) Phone.get("menuIndex"));
    assertEquals(ResourceReader.getText(1), ((String[]) Phone.get("menuItems"))[1]);
  }
}

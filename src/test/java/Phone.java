import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Display;

import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

/**
 * Boots SMMidlet in MicroEmulator inside this JVM, once, and plays the GameScreen that the host
 * shows through its keypad, as a player does. Surefire gives each test class a JVM of its own.
 */
final class Phone {
  /**
   * Keys are the character codes of the keypad signs, the values keyPressed is given.
   */
  static final int UP = '2';
  static final int DOWN = '8';
  static final int LEFT = '4';
  static final int RIGHT = '6';
  static final int FIRE = '5';
  static final int POUND = '#';
  static final int STAR = '*';
  static final int ZERO = '0';

  /**
   * The one GameScreen the tests drive: null until boot, replaced by restart.
   */
  static GameScreen screen;

  /**
   * Boots the MIDlet on the first call and waits for the main menu.
   */
  static GameScreen boot() throws Exception {
    if (screen == null) {
      // The memory record store lasts only as long as this JVM, so each test class starts with no
      // save.
      Headless.main(new String[] {"--appclassloader", "system", "--rms", "memory", "SMMidlet"});
      awaitTheMenu(null);
    }
    return screen;
  }

  /**
   * Waits until the host shows a GameScreen other than the last one, and its main menu.
   */
  private static GameScreen awaitTheMenu(SMMidlet last) throws Exception {
    // Comparing against the last MIDlet keeps restart from taking the old screen before the new
    // one shows its own.
    await("a new GameScreen is shown", () -> (SMMidlet.getInstance() != last)
            && (Display.getDisplay(SMMidlet.getInstance()).getCurrent() instanceof GameScreen)
            && (Display.getDisplay(SMMidlet.getInstance()).getCurrent() != screen));
    screen = (GameScreen) Display.getDisplay(SMMidlet.getInstance()).getCurrent();
    awaitTheMainMenu();
    return screen;
  }

  static void awaitTheMainMenu() throws Exception {
    // The first state is already 1, before the menu is built.
    await("the main menu", () -> (Boolean) get("initialized") && (state() == 1));
  }

  /**
   * Starts the MIDlet again in the same host, as the player does after leaving the game; the
   * record store stays.
   */
  static GameScreen restart() throws Exception {
    // Lets the old game loop end first, at most 10 s, before a new MIDlet starts in the same host.
    screen.gameThread.join(10000);
    SMMidlet last = SMMidlet.getInstance();
    ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
    return awaitTheMenu(last);
  }

  /**
   * Presses a key and waits until the game loop has handled it.
   */
  static void press(int key) throws Exception {
    // Waits for keyState 0, so each press is handled on its own.
    await("the previous key is handled", () -> screen.keyState == 0);
    screen.keyPressed(key);
    // A key that stops the game ends the wait through running, as keyState may then never return
    // to 0.
    await("the key is handled", () -> (screen.keyState == 0) || !screen.running);
  }

  static void pressAndAwait(int key, int state) throws Exception {
    press(key);
    awaitState(state);
  }

  /**
   * Starts a new run from the main menu: Start on a first run, New game in the second menu.
   */
  static void startNewGame() throws Exception {
    boot();
    // Two ups reach the first row from any start; the first is not awaited since the state stays 1
    // throughout.
    press(UP);
    pressAndAwait(UP, 1);
    press(FIRE);
    // A first run goes straight to state 1003; a saved run shows the second menu, state 8, whose
    // second row is New game.
    await("a room or the second menu", () -> (state() == 1003) || (state() == 8));
    if (state() == 8) {
      pressAndAwait(DOWN, 8);
      press(FIRE);
    }
    awaitState(1000);
  }

  /**
   * Fire until the room's text boxes are closed and items can be selected.
   */
  static void closeBoxes() throws Exception {
    // At most five fires, then the wait below fails if the boxes still do not close.
    for (int i = 0; (i < 5) && !(Boolean) get("selectingItems"); i++) {
      press(FIRE);
    }
    await("the room is back to item selection", () -> (Boolean) get("selectingItems"));
  }

  /**
   * '*' and yes: from a room back to the main menu.
   */
  static void leaveTheRoom() throws Exception {
    closeBoxes();
    pressAndAwait(STAR, 1002);
    press(FIRE);
    awaitTheMainMenu();
  }

  /**
   * Uses the selected item, closing the text boxes, until the room flashes.
   */
  static void raiseTheAlarm() throws Exception {
    closeBoxes();
    // Each use may open a text box; one more fire closes it so the next use reaches an item again.
    while (screen.progress.alarmLevel < (Integer) get("alarmThreshold")) {
      press(FIRE);
      if ((Boolean) get("textDialogOpen")) {
        press(FIRE);
      }
      // The flash state 1001 can come instead of item selection, so either ends the wait.
      await("the room", () -> (Boolean) get("selectingItems") || (state() == 1001));
    }
    awaitState(1001);
  }

  static int state() throws Exception {
    return (Integer) get("screenState");
  }

  static void awaitState(int state) throws Exception {
    await("state " + state, () -> state() == state);
  }

  /**
   * The text box's lines, joined by spaces.
   */
  static String boxText() throws Exception {
    StringBuilder text = new StringBuilder();
    // Joining the wrapped lines lets a test find a text the box split across lines.
    for (String line : (String[]) get("wrappedLines")) {
      text.append(line.trim()).append(' ');
    }
    return text.toString().trim();
  }

  /**
   * Reads a field of the GameScreen under its lock, so never in the middle of updateState.
   */
  @SuppressWarnings("unchecked")
  static <T> T get(String field) throws Exception {
    // Looked up by name, so a renamed GameScreen field fails with NoSuchFieldException.
    Field f = GameScreen.class.getDeclaredField(field);
    f.setAccessible(true);
    synchronized (screen) {
      return (T) f.get(screen);
    }
  }

  static void await(String what, Callable<Boolean> condition) throws Exception {
    long end = System.currentTimeMillis() + 40000;
    while (!condition.call()) {
      if (System.currentTimeMillis() > end) {
        // Before boot screen is null and state() would fail on its lock, so the state is left out.
        fail("timed out waiting for " + what + (screen == null ? "" : ", state " + state()));
      }
      Thread.sleep(20);
    }
  }
}

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Job 7: '*' in a room asks to leave; no goes on, yes returns to the menus.
 */
public class LeaveRoomTest {

  @Test
  public void starAsksToLeaveNoStaysAndYesReturnsToTheMenus() throws Exception {
    Phone.startNewGame();
    Phone.closeBoxes();
    Phone.pressAndAwait(Phone.STAR, 1002);
    assertTrue(Phone.boxText().contains(ResourceReader.getText(11).trim()));
    assertTrue(Phone.boxText().contains(ResourceReader.getText(12)));
    // The question opens on yes, which leaveTheRoom fires at once; right moves to no, so fire then
    // keeps the player in the room.
    Phone.press(Phone.RIGHT);
    assertTrue(Phone.boxText().contains(ResourceReader.getText(13)));
    Phone.pressAndAwait(Phone.FIRE, 1000);
    assertTrue((Boolean) Phone.get("selectingItems"));

    Phone.leaveTheRoom();
  }
}

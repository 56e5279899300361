/*
 * Plays the kitchen through the booted game. The tests share one GameScreen and its progress, so
 * an item used or a question answered in one test stays that way for the next. enterTheKitchen
 * starts a game only when none is booted, then closes any open boxes so each test begins at item
 * selection. Selection is by position in progress.itemOrder, and item maps a position to its item
 * row. Each test presses keys through Phone and reads the text box, the meter in scrollPosition
 * and the screen's slot tables.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

/**
 * Job 6: what the player does in the kitchen.
 */
public class RoomTest {
  private GameProgress progress;

  @Before
  public void enterTheKitchen() throws Exception {
    // Phone.screen is null only before the first boot in this JVM.
    if (Phone.screen == null) {
      Phone.startNewGame();
    }
    Phone.closeBoxes();
    this.progress = Phone.screen.progress;
  }

  /**
   * RIGHT wraps at the end, so repeated presses reach any position within itemOrder.
   */
  private void select(int position) throws Exception {
    while ((Integer) Phone.get("selectedIndex") != position) {
      Phone.press(Phone.RIGHT);
    }
  }

  private int item(int position) {
    return (Integer) this.progress.itemOrder.get(position);
  }

  @Test
  public void selectionWrapsBothWaysAndTheCaptionNamesTheItem() throws Exception {
    select(0);
    // LEFT at position 0 wraps to the last position. Caption slot [2][2] then holds that item's
    // name text id.
    Phone.press(Phone.LEFT);
    int last = this.progress.itemOrder.size() - 1;
    assertEquals(last, (int) (Integer) Phone.get("selectedIndex"));
    assertEquals(item(last), (int) (Integer) Phone.get("selectedItem"));
    assertEquals(this.progress.itemNames[item(last)], ((int[][]) Phone.get("captionSlots"))[2][2]);
    Phone.press(Phone.RIGHT);
    assertEquals(item(0), (int) (Integer) Phone.get("selectedItem"));
  }

  @Test
  public void usingItemsShowsTheirEventsMovesTheMeterAndPassesTheirPlaceOn() throws Exception {
    // Position 16 holds row 28. Using it shows text 72, lowers the meter by one, sets switch 17
    // and puts row 29 in its place.
    select(16);
    assertEquals(28, item(16));
    int meter = Phone.get("scrollPosition");
    Phone.press(Phone.FIRE);
    assertTrue(Phone.boxText().contains(ResourceReader.getText(72)));
    assertEquals(meter - 1, (int) (Integer) Phone.get("scrollPosition"));
    assertTrue(this.progress.switchStates[17]);
    assertEquals(29, item(16));
    Phone.closeBoxes();

    // The cup moves to the table, a decor slot, and the note takes its place.
    select(1);
    // Position 1 holds row 3. Its use moves the meter from meter - 1 to meter + 1, a rise of two,
    // clears decor slot [0][5] and leaves row 14 selected in its place.
    assertEquals(3, item(1));
    Phone.press(Phone.FIRE);
    assertTrue(Phone.boxText().contains(ResourceReader.getText(63)));
    assertEquals(meter + 1, (int) (Integer) Phone.get("scrollPosition"));
    assertEquals(0, ((int[][]) Phone.get("decorSlots"))[0][5]);
    assertEquals(14, item(1));
    assertEquals(14, (int) (Integer) Phone.get("selectedItem"));
  }

  @Test
  public void questionWithALeadInOffersThreeOptionsChosenWithUpAndDown() throws Exception {
    // The item at position 2 links to question 0. '#' shows lead-in text 73, and FIRE then lists
    // question text 74 with ':', marking the current option with "> ".
    select(2);
    assertEquals(0, this.progress.hintIndex);
    int meter = Phone.get("scrollPosition");
    Phone.press(Phone.POUND);
    assertTrue(Phone.boxText().contains(ResourceReader.getText(73)));
    Phone.press(Phone.FIRE);
    // lines is fetched once, yet the later assertions see new markers in it. The screen therefore
    // rewrites that same array in place.
    String[] lines = Phone.get("wrappedLines");
    assertEquals(ResourceReader.getText(74) + ":", lines[0]);
    assertEquals("> " + ResourceReader.getText(75), lines[1]);
    for (int i = 0; i < 3; i++) {
      Phone.press(Phone.DOWN);
    }
    Phone.press(Phone.UP);
    // After the presses, choiceIndex 2 marks the second listed option, lines[2], with "> ", while
    // lines[1] turns to "< ".
    assertEquals(2, (int) (Integer) Phone.get("choiceIndex"));
    assertEquals("< " + ResourceReader.getText(75), lines[1]);
    assertEquals("> " + ResourceReader.getText(76), lines[2]);
    Phone.press(Phone.FIRE);
    assertTrue(Phone.boxText().contains(ResourceReader.getText(79)));
    // Outcome text 79 leaves the meter where it was. Closing the box clears hintIndex to -1.
    assertEquals(meter, (int) (Integer) Phone.get("scrollPosition"));
    Phone.closeBoxes();
    assertEquals(-1, this.progress.hintIndex);
  }

  @Test
  public void aLeadInBeforeTwoOptionsListsOnlyThose() throws Exception {
    // A fresh kitchen before and after, as its stove question is answered here.
    Phone.leaveTheRoom();
    Phone.startNewGame();
    enterTheKitchen();
    // Emptying question 0's third option makes only two options appear, joined in the box as "74:
    // > 75 < 76".
    this.progress.thirdOptions[0] = new int[0];
    select(2);
    Phone.press(Phone.POUND);
    Phone.press(Phone.FIRE);
    assertEquals(2, (int) (Integer) Phone.get("choiceCount"));
    assertEquals(ResourceReader.getText(74) + ": > " + ResourceReader.getText(75) + " < "
            + ResourceReader.getText(76), Phone.boxText());
    Phone.press(Phone.DOWN);
    Phone.press(Phone.DOWN);
    Phone.press(Phone.FIRE);
    // After two DOWNs and FIRE, the box shows the text of event slot 17.
    assertTrue(Phone.boxText().contains(ResourceReader.getText(this.progress.eventTexts[17])));
    Phone.leaveTheRoom();
    Phone.startNewGame();
  }

  @Test
  public void questionWithoutALeadInOffersTwoOptions() throws Exception {
    // The item at position 0 links to question 1, which has no lead-in, so '#' opens the two
    // options at once. The chosen outcome shows text 84 and adds two to the meter.
    select(0);
    assertEquals(1, this.progress.hintIndex);
    int meter = Phone.get("scrollPosition");
    Phone.press(Phone.POUND);
    assertEquals(2, (int) (Integer) Phone.get("choiceCount"));
    Phone.press(Phone.DOWN);
    Phone.press(Phone.DOWN);
    Phone.press(Phone.UP);
    Phone.press(Phone.FIRE);
    assertTrue(Phone.boxText().contains(ResourceReader.getText(84)));
    assertEquals(meter + 2, (int) (Integer) Phone.get("scrollPosition"));
  }

  @Test
  public void zeroRepeatsTheIntroAndItsFollowUp() throws Exception {
    // '0' replays intro text 37, and FIRE then shows follow-up text 58.
    Phone.press(Phone.ZERO);
    assertTrue(Phone.boxText().contains(ResourceReader.getText(37)));
    Phone.press(Phone.FIRE);
    assertTrue(Phone.boxText().contains(ResourceReader.getText(58)));
    Phone.press(Phone.FIRE);
    assertFalse((Boolean) Phone.get("textDialogOpen"));
  }

  @Test
  public void anIdleRoomShowsARandomEventWhileCharactersComeAndGo() throws Exception {
    // The slot array is read once, but the wait reads its entries on every poll. So more than one
    // distinct combination of character[0] values proves the characters changed before the dialog
    // opened.
    int[][] characters = Phone.get("npcSlots");
    Set<String> seen = new HashSet<String>();
    Phone.await("a random event", () -> {
      StringBuilder shown = new StringBuilder();
      for (int[] character : characters) {
        shown.append(character[0]);
      }
      seen.add(shown.toString());
      return (Boolean) Phone.get("textDialogOpen");
    });
    assertTrue(seen.size() > 1);
    Set<String> randomTexts = new HashSet<String>();
    // Random events are 1-based, so event n shows eventTexts[n - 1]. The box must match one of
    // them.
    for (int event : this.progress.randomEvents) {
      randomTexts.add(ResourceReader.getText(this.progress.eventTexts[event - 1]));
    }
    assertTrue(randomTexts.contains(Phone.boxText()));
  }
}

/*
 * Checks every room's tables without the emulator. The texts are loaded once, and for each level a
 * fresh GameProgress is filled by startLevel. Every text id must name a non-blank text, and every
 * index must fall within the table it points into. Events, groups, switches and categories are
 * counted from 1 here, while anchors, item events, questions and next items also allow 0. A final
 * loop uses every selectable item over and over, to show that the selection keeps its size and
 * reaches every item row.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Walks the tables of every room against LayoutTables and the text file.
 */
public class RoomTablesTest {

  @BeforeClass
  public static void loadTheTexts() throws Exception {
    // getText reads a static table, so loading the file once serves every check, with no boot
    // needed.
    ResourceReader.loadText("/sm_text.txt", "windows-1251");
  }

  private static void assertText(String what, int id) {
    // The text is trimmed, so one made only of spaces or line breaks counts as missing.
    assertFalse(what + " text " + id, ResourceReader.getText(id).trim().isEmpty());
  }

  private static void assertWithin(String what, int value, int min, int max) {
    // Both ends are inclusive: with 5 links, anchors 0 and 5 both pass.
    assertTrue(what + " " + value + " not in " + min + ".." + max, (value >= min) && (value <= max));
  }

  @Test
  public void everyRoomsTablesStayWithinItsLayoutAndTexts() {
    for (int level = 0; level < GameProgress.roomItems.length; level++) {
      GameProgress progress = new GameProgress();
      progress.level = level;
      progress.startLevel();
      String room = "room " + level + ": ";
      // The room's linkBounds entry count is the upper bound for every anchor below.
      int links = LayoutTables.linkBounds[level].length;
      int events = progress.eventTexts.length;
      int questions = progress.hintInfo.length;
      // There is one itemInfo row for each region of the room's layout.
      assertEquals(room + "items", LayoutTables.regionBounds[level].length, progress.itemInfo.length);
      assertText(room + "left caption", progress.leftCaption);
      assertText(room + "right caption", progress.rightCaption);
      for (int i = 0; i < events; i++) {
        assertText(room + "event " + i, progress.eventTexts[i]);
        assertWithin(room + "anchor of event " + i, progress.eventAnchors[i], 0, links);
      }
      // Intro, follow-up, random events and option outcomes are 1-based event numbers, so they run
      // from 1 to events.
      assertWithin(room + "intro", progress.introEvent, 1, events);
      assertWithin(room + "follow-up", progress.followUpEvent, 1, events);
      assertEquals(room + "random events", progress.randomEvents.length, progress.randomEventCount);
      for (int event : progress.randomEvents) {
        assertWithin(room + "random event", event, 1, events);
      }
      for (int i = 0; i < questions; i++) {
        int[] hint = progress.hintInfo[i];
        // A positive hint[0] is a lead-in text. Then hint[1] is its anchor, and the third option,
        // a pair of text and outcome, must be present.
        if (hint[0] > 0) {
          assertText(room + "lead-in", hint[0]);
          assertWithin(room + "lead-in anchor", hint[1], 0, links);
          assertEquals(room + "options after a lead-in", 2, progress.thirdOptions[i].length);
        }
        // hint[2] is a 1-based category, so category 1 reads categoryTexts[0].
        assertWithin(room + "category", hint[2], 1, progress.categoryTexts.length);
        assertText(room + "category", progress.categoryTexts[hint[2] - 1]);
        int[] first = progress.firstOptions[i];
        int[] second = progress.secondOptions[i];
        // Each option is a text id and an outcome. The third is checked only when its array is not
        // empty.
        int[][] options = progress.thirdOptions[i].length > 0
                ? new int[][] {first, second, progress.thirdOptions[i]} : new int[][] {first, second};
        for (int[] option : options) {
          assertText(room + "option", option[0]);
          assertWithin(room + "outcome", option[1], 1, events);
        }
      }
      for (int item = 0; item < progress.itemInfo.length; item++) {
        int[] info = progress.itemInfo[item];
        // An item's 1-based group picks a 1-based entry in groupSwitch, which in turn must point
        // into switchStates.
        assertWithin(room + "group of item " + item, info[0], 1, progress.groupSwitch.length);
        assertWithin(room + "switch of item " + item, progress.groupSwitch[info[0] - 1], 1,
                progress.switchStates.length);
        assertText(room + "name of item " + item, progress.itemNames[item]);
        // The item's event, question and next fields each allow 0 up to their table's length.
        assertWithin(room + "event of item " + item, info[2], 0, events);
        assertWithin(room + "question of item " + item, info[3], 0, questions);
        assertWithin(room + "next of item " + item, info[4], 0, progress.itemInfo.length);
      }
      // Position 0 of the selection starts out holding item row 0.
      assertEquals(room + "the first selected item", 0, (int) (Integer) progress.itemOrder.get(0));
      // Using every selectable item again and again reaches every row and leaves no gap.
      int size = progress.itemOrder.size();
      Set<Integer> reached = new HashSet<Integer>();
      // itemInfo.length rounds over every position give each chain of replacement items room to
      // run its full length. One example is RoomTest's row 28, which becomes row 29 once used.
      for (int round = 0; round < progress.itemInfo.length; round++) {
        for (int position = 0; position < size; position++) {
          int item = (Integer) progress.itemOrder.get(position);
          reached.add(item);
          progress.toggleItem(item);
          assertEquals(room + "selectable items", size, progress.itemOrder.size());
          for (int i = 0; i < size; i++) {
            assertNotNull(room + "position " + i, progress.itemOrder.get(i));
          }
        }
      }
      // Every row must be reached at least once.
      assertEquals(room + "rows reached", progress.itemInfo.length, reached.size());
    }
  }
}

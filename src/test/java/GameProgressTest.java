/*
 * Drives GameProgress directly on room 0. A new instance has level -1 and every room open, so
 * startLevel picks room 0 before each test, and the tests trace the room 0 tables by hand.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Before;
import org.junit.Test;

/**
 * The rules of a room: its start, the use of items, and the questions.
 */
public class GameProgressTest {
  private final GameProgress progress = new GameProgress();

  @Before
  public void startTheKitchen() {
    this.progress.startLevel();
  }

  /**
   * Reads itemOrder position by position; the autoboxed int keys equal the Integer keys that
   * startLevel and toggleItem store.
   */
  private int[] order() {
    int[] items = new int[this.progress.itemOrder.size()];
    for (int i = 0; i < items.length; i++) {
      items[i] = (Integer) this.progress.itemOrder.get(i);
    }
    return items;
  }

  @Test
  public void startLevelTakesTheFirstOpenRoomAndStartsItAfresh() {
    assertEquals(0, this.progress.level);
    this.progress.switchStates[0] = true;
    this.progress.toggleItem(0);
    this.progress.selectItem(4);
    // Level is already 0, so startLevel keeps it and only rebuilds the tables and the state.
    this.progress.startLevel();
    assertEquals(0, this.progress.level);
    assertArrayEquals(GameProgress.roomStartItems[0], order());
    assertFalse(this.progress.switchStates[0]);
    assertEquals(0, this.progress.alarmLevel);
    assertEquals(-1, this.progress.eventIndex);
    assertEquals(-1, this.progress.hintIndex);
  }

  @Test
  public void rowsOfOneObjectAreUsedInTurnAndTheLastStays() {
    // Row 0 is {1, 40, 6, 2, 2}, so event 6 becomes index 5 and item 1 takes position 0. Row 1 has
    // no event and passes the position to item 2, whose next of 0 leaves it in place.
    this.progress.toggleItem(0);
    assertEquals(5, this.progress.eventIndex);
    assertEquals(1, order()[0]);
    this.progress.toggleItem(1);
    assertEquals(-1, this.progress.eventIndex);
    assertEquals(2, order()[0]);
    this.progress.toggleItem(2);
    assertEquals(2, order()[0]);
    assertEquals(GameProgress.roomStartItems[0].length, order().length);
    assertEquals(3, this.progress.alarmLevel);
  }

  @Test
  public void selectingAnItemOpensItsQuestionAndClearsTheLastEvent() {
    this.progress.toggleItem(0);
    this.progress.selectItem(4);
    assertEquals(0, this.progress.hintIndex);
    assertEquals(-1, this.progress.eventIndex);
    this.progress.selectItem(7);
    assertEquals(-1, this.progress.hintIndex);
  }

  @Test
  public void anAnswerGivesItsOutcomeAndClosesTheQuestion() {
    this.progress.selectItem(4);
    // Row 4 points at question 1, whose third option {77, 19} gives event index 18. Row 0's
    // question 2 then takes option {83, 21}, giving index 20.
    this.progress.selectAnswer(3);
    assertEquals(18, this.progress.eventIndex);
    assertEquals(1, this.progress.alarmLevel);
    this.progress.selectItem(5);
    assertEquals(-1, this.progress.hintIndex);
    this.progress.selectItem(0);
    this.progress.selectAnswer(2);
    assertEquals(20, this.progress.eventIndex);
  }
}

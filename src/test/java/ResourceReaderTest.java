/*
 * Tests ResourceReader's static text table, its wrapping and its sprite loading. Most checks boot
 * the game first, so the texts and sheets they read are the ones the game loaded.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.IOException;

import org.junit.Test;

/**
 * The loader that the booted game uses: texts, wrapping, the frame table and the sheets.
 */
public class ResourceReaderTest {

  @Test
  public void textsKeepTheirEscapedLineBreaksAndAMissingIdIsEmpty() throws Exception {
    Phone.boot();
    // The trailing \n shows an escaped line break in the file arriving as a real newline.
    assertEquals("\u0412\u044b\u0439\u0442\u0438 \u0438\u0437 \u0438\u0433\u0440\u044b?\n",
            ResourceReader.getText(10));
    // Ids below 0 or past the table give an empty string instead of throwing.
    assertEquals("", ResourceReader.getText(-1));
    assertEquals("", ResourceReader.getText(100000));
  }

  @Test(expected = IOException.class)
  public void aMissingTextFileIsAnError() throws Exception {
    ResourceReader.loadText("/no_text.txt", "windows-1251");
  }

  @Test
  public void wrapKeepsEveryPieceAndBreaksAtSpacesOrInsideAWordTooLong() throws Exception {
    GameScreen screen = Phone.boot();
    // The width of "abcd" is the limit. So " " stays as its own line, "ab c de" breaks at a space
    // into "ab c" and "de", the blank line stays "", and "longword", which has no space, is cut
    // into "long" and "word".
    int fourGlyphs = screen.resources.textWidth("abcd");
    assertArrayEquals(new String[] {" ", "ab c", "de", "", "long", "word"},
            ResourceReader.wrapText(" \nab c de\n\nlongword", fourGlyphs));
  }

  @Test
  public void frameTableGivesEachSheetItsFramesAndFinishingASceneReleasesOtherSheets()
          throws Exception {
    GameScreen screen = Phone.boot();
    // After boot, nine entries are cached. offsetX must equal the width of UI frame 30 and offsetY
    // the height of UI frame 4.
    assertEquals(9, GameScreen.frameCache.size());
    assertEquals(GameScreen.offsetX, GameScreen.uiSprites[30].width);
    assertEquals(GameScreen.offsetY, GameScreen.uiSprites[4].height);

    SpriteFrame[] kitchen = new SpriteFrame[63];
    // Each of the 63 kitchen frames gets a reference to its sheet.
    screen.resources.loadSprites("/kitchen_ingame.png", kitchen);
    for (SpriteFrame frame : kitchen) {
      assertNotNull(frame.sheet);
    }
    // The menus use no room sheet, so finishing their load lets the kitchen's go.
    screen.resources.finishLoading();
    // After finishLoading the kitchen frames lose their sheet, while the font frame keeps its UI
    // sheet.
    assertNull(kitchen[0].sheet);
    assertNotNull(GameScreen.uiSprites[ResourceReader.FONT_FRAME].sheet);
  }
}

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Reads the game's resources and draws from them: the texts of /sm_text.txt, the frame table
 * /gfx.obj, the sprite sheets it names, and the bitmap font kept in the interface sheet.
 */
public final class ResourceReader {
  /**
   * Frame of the interface sheet that holds the font: one strip of equal cells, one cell for each
   * character of GameScreen.charset, in that order.
   */
  static final int FONT_FRAME = 43;
  /**
   * Set by GameScreen.initialize(), so the static members can reach its resources and images.
   */
  static GameScreen screen;
  /**
   * Texts by id, the line number in the text file. Empty until loadText has read the file.
   */
  private static String[] texts = new String[0];
  /**
   * Height of a glyph cell in px, 0 until prepareFont.
   */
  int fontHeight;
  private String glyphs = "";
  private SpriteFrame fontStrip;
  private int glyphWidth;

  /**
   * Reads the text resource in the given encoding: one text per line, and "\n" written inside a
   * line stands for a line break in that text.
   */
  static void loadText(String path, String encoding) throws IOException {
    InputStream in = ResourceReader.class.getResourceAsStream(path);
    // getResourceAsStream gives null for a missing resource; this turns that into an IOException.
    if (in == null) {
      throw new IOException("no resource " + path);
    }
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    byte[] buffer = new byte[1024];
    int count;
    try {
      while ((count = in.read(buffer)) > 0) {
        bytes.write(buffer, 0, count);
      }
    } finally {
      in.close();
    }
    // Decoding the whole file at once keeps a multi-byte character from being split at a buffer
    // edge.
    String file = new String(bytes.toByteArray(), encoding);
    Vector lines = new Vector();
    StringBuffer line = new StringBuffer();
    for (int i = 0; i < file.length(); i++) {
      char c = file.charAt(i);
      if (c == '\n') {
        lines.addElement(line.toString());
        line.setLength(0);
      } else if ((c == '\\') && (i + 1 < file.length()) && (file.charAt(i + 1) == 'n')) {
        line.append('\n');
        i++;
      } else if (c != '\r') {
        line.append(c);
      }
    }
    // A last line without a newline is kept; none is added after a final newline, so ids stay the
    // 0-based line numbers.
    if (line.length() > 0) {
      lines.addElement(line.toString());
    }
    texts = new String[lines.size()];
    lines.copyInto(texts);
  }

  /**
   * Returns text id, or an empty string when the text file has no such line.
   */
  static String getText(int id) {
    // Also empty for every id before loadText has run.
    return (id >= 0) && (id < texts.length) ? texts[id] : "";
  }

  /**
   * Splits the text at each line break, then wraps every piece at spaces so that each line fits
   * width px. A word wider than the line is cut. Every piece, a blank one too, gives a line.
   */
  static String[] wrapText(String text, int width) {
    // Needs screen set and prepareFont done; while glyphWidth is 0 every width is 0 and nothing
    // wraps.
    ResourceReader reader = screen.resources;
    Vector lines = new Vector();
    int start = 0;
    int end;
    do {
      end = text.indexOf('\n', start);
      String line = end < 0 ? text.substring(start) : text.substring(start, end);
      while (reader.textWidth(line) > width) {
        // Longest prefix that fits, never under one character, so each pass takes something even
        // when a glyph is wider than width. With 6 px glyphs and width 40, "hello world" (66 px)
        // gets fit 6 and breaks at the space at 5: "hello", then "world".
        int fit = line.length() - 1;
        while ((fit > 1) && (reader.textWidth(line.substring(0, fit)) > width)) {
          fit--;
        }
        int space = line.lastIndexOf(' ', fit);
        // A space at index 0 is no break point; the line is cut at fit instead. The space at a
        // break is dropped.
        if (space > 0) {
          lines.addElement(line.substring(0, space));
          line = line.substring(space + 1);
        } else {
          lines.addElement(line.substring(0, fit));
          line = line.substring(fit);
        }
      }
      lines.addElement(line);
      // After the last piece end is -1 and the loop ends. Empty text gives one empty line, a
      // trailing line break a blank last line.
      start = end + 1;
    } while (end >= 0);
    String[] result = new String[lines.size()];
    lines.copyInto(result);
    return result;
  }

  /**
   * /gfx.obj is a DataOutputStream file: a header string, the number of sheets, then for each
   * sheet its file name, its frame count and, per frame, id, x, y, width and height.
   */
  int readInt(DataInputStream in) throws IOException {
    return in.readInt();
  }

  String readString(DataInputStream in) throws IOException {
    return in.readUTF();
  }

  /**
   * Puts the frames that the frame table holds for the sheet at path into frames, by id, each
   * with the sheet image.
   */
  void loadSprites(String path, SpriteFrame[] frames) {
    // The frame table of path must be in frameCache. Ids of frames.length or more are skipped; the
    // cached frames themselves get the sheet.
    Hashtable table = (Hashtable) GameScreen.frameCache.get(path);
    Image sheet = screen.loadImage(path);
    for (Enumeration ids = table.keys(); ids.hasMoreElements();) {
      Integer id = (Integer) ids.nextElement();
      if (id.intValue() < frames.length) {
        SpriteFrame frame = (SpriteFrame) table.get(id);
        frame.sheet = sheet;
        frames[id.intValue()] = frame;
      }
    }
  }

  /**
   * Ends a scene's loading: every frame whose sheet is neither the interface's nor the new
   * scene's lets go of its image, so the sheet of an earlier scene can be collected.
   */
  void finishLoading() {
    // Every frame of a set carries the one sheet loadSprites gave it, so the first non-null frame
    // tells which.
    Image ui = sheetOf(GameScreen.uiSprites);
    Image scene = sheetOf(GameScreen.spriteSet);
    for (Enumeration tables = GameScreen.frameCache.elements(); tables.hasMoreElements();) {
      Enumeration frames = ((Hashtable) tables.nextElement()).elements();
      while (frames.hasMoreElements()) {
        SpriteFrame frame = (SpriteFrame) frames.nextElement();
        if ((frame.sheet != ui) && (frame.sheet != scene)) {
          frame.sheet = null;
        }
      }
    }
    // Only a request to the VM.
    System.gc();
  }

  private static Image sheetOf(SpriteFrame[] frames) {
    for (int i = 0; (frames != null) && (i < frames.length); i++) {
      if (frames[i] != null) {
        return frames[i].sheet;
      }
    }
    return null;
  }

  /**
   * Width (dim 0) or height (dim 1) of frame id of the interface sheet (set 1) or of the current
   * scene's sheet (set 0).
   */
  int frameSize(int set, int id, int dim) {
    // Any set other than 1 means the scene's sheet.
    return dim == 0 ? frame(set, id).width : frame(set, id).height;
  }

  private static SpriteFrame frame(int set, int id) {
    return (set == 1 ? GameScreen.uiSprites : GameScreen.spriteSet)[id];
  }

  /**
   * Draws frame id of set (as in frameSize) with its top-left corner at x, y.
   */
  void drawSprite(Graphics g, int id, int set, int x, int y) {
    SpriteFrame frame = frame(set, id);
    g.drawRegion(frame.sheet, frame.x, frame.y, frame.width, frame.height, Sprite.TRANS_NONE,
            x, y, Graphics.TOP | Graphics.LEFT);
  }

  /**
   * Takes the glyph order and the font strip, frame FONT_FRAME of frames.
   */
  void loadFont(String charset, SpriteFrame[] frames) {
    // frames needs at least FONT_FRAME + 1 entries.
    this.glyphs = charset;
    this.fontStrip = frames[FONT_FRAME];
  }

  /**
   * Derives the cell size from the strip: its height, and its width shared by the glyphs.
   */
  void prepareFont() {
    // Integer division: a 600 px strip over 100 glyphs gives 6 px cells, leftover px unused. An
    // empty charset throws ArithmeticException.
    this.glyphWidth = this.fontStrip.width / this.glyphs.length();
    this.fontHeight = this.fontStrip.height;
  }

  /**
   * Every character counts a full cell, also one without a glyph.
   */
  int textWidth(String text) {
    return text.length() * this.glyphWidth;
  }

  /**
   * Draws text with its top-left corner at x, y, one cell a character; a character with no glyph
   * leaves its cell empty.
   */
  void drawText(Graphics g, int x, int y, SpriteFrame[] font, String text, boolean flag) {
    SpriteFrame strip = font[FONT_FRAME];
    for (int i = 0; i < text.length(); i++) {
      // Glyph 3 with 6 px cells is read from strip.x + 18.
      int glyph = this.glyphs.indexOf(text.charAt(i));
      if (glyph >= 0) {
        g.drawRegion(strip.sheet, strip.x + glyph * this.glyphWidth, strip.y, this.glyphWidth,
                this.fontHeight, Sprite.TRANS_NONE, x + i * this.glyphWidth, y,
                Graphics.TOP | Graphics.LEFT);
      }
    }
  }

  int clamp(int value, int min, int max) {
    return value < min ? min : (value > max ? max : value);
  }
}

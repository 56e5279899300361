import javax.microedition.lcdui.Image;

/**
 * One frame of a sprite sheet: its rectangle in the sheet, read from /gfx.obj, and the sheet image
 * once ResourceReader.loadSprites has loaded it. The frame holds its sheet itself, because
 * GameScreen clears the image cache before every scene load.
 */
public final class SpriteFrame {
  final int x;
  final int y;
  final int width;
  final int height;
  /**
   * Null until loadSprites sets it; finishLoading clears it when another scene's sheet takes over.
   */
  Image sheet;

  public SpriteFrame(int x, int y, int width, int height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }
}

/*
 * Runs the whole game on one canvas. A worker thread started by startThread loops through
 * updateState, updateGameTime and handleKeys, then requests a repaint and waits until paint has
 * drawn that frame. The integer screenState picks the scene: menus and their transition
 * animations, the rooms and the splash steps around them, or the final scene. Each group has an
 * update method and a draw method, and each loads its assets the first time it updates after its
 * flag is cleared. initialize precomputes layout into int tables of x, y and sprite id, which the
 * draw methods walk, while layoutChoice, showText and showMessage fill the text-box fields that
 * drawList and updateScroll read. The level, first-visit flag, music setting and level flags are
 * kept in a record store through loadSave and writeSave.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

public final class GameScreen extends GameCanvas implements Runnable {
  /**
   * Sheet path most recently handed to loadSprites for the current scene. initialize points it at
   * the interface sheet, and loadLevel and loadBonusScene replace it with the room or final-scene
   * sheet.
   */
  public static String sheetPath = "";
  /**
   * Frame count of each level's scene sheet, indexed by progress.level. loadLevel sizes spriteSet
   * from this entry, so it fixes how many frames that sheet can supply.
   */
  private final int[] spriteCounts = {
          63, 63, 39, 39, 28, 28, 29, 37, 41, 15
  };
  /**
   * Scene sheet for each level, indexed like spriteCounts and imagePaths. Levels 0 and 1, 2 and 3,
   * and 4 and 5 share the same file.
   */
  private final String[] ingameImagePaths = {
          "/kitchen_ingame.png", "/kitchen_ingame.png", "/livingroom_ingame.png",
          "/livingroom_ingame.png", "/bedroom_ingame.png", "/bedroom_ingame.png",
          "/cafe_ingame.png", "/restoran_ingame.png", "/dacha_ingame.png",
          "/rinok_ingame.png"
  };
  /**
   * Background image for each level, drawn by drawLevel at offsetX, offsetY. The entries line up
   * one-to-one with ingameImagePaths.
   */
  private final String[] imagePaths = {
          "/kitchen.png", "/kitchen.png", "/livingroom.png", "/livingroom.png",
          "/bedroom.png", "/bedroom.png", "/cafe.png", "/restoran.png",
          "/dacha.png", "/rinok.png"
  };
  /**
   * Top-left origin for room and final-scene backgrounds and for the final scene's anchor points.
   * initialize replaces both defaults with the width of interface sprite 30 and the height of
   * interface sprite 4, which are the left-edge and top-centre border pieces laid out there.
   */
  public static int offsetX = 5;
  public static int offsetY = 17;
  /**
   * Character list handed to resources.loadFont together with uiSprites during initialize, before
   * prepareFont runs.
   */
  static String charset =
          " \t\u0410\u0411\u0412\u0413\u0414\u0415\u0416\u0417\u0418\u0419"
          + "\u041a\u041b\u041c\u041d\u041e\u041f\u0420\u0421\u0422\u0423\u0424"
          + "\u0425\u0426\u0427\u0428\u0429\u042b\u042a\u042c\u042d\u042e\u042f"
          + "\u0430\u0431\u0432\u0433\u0434\u0435\u0436\u0437\u0438\u0439"
          + "\u043a\u043b\u043c\u043d\u043e\u043f\u0440\u0441\u0442\u0443"
          + "\u0444\u0445\u0446\u0447\u0448\u0449\u044b\u044a\u044c\u044d"
          + "\u044e\u044f:;'.,-()!*#%?/1234567890<>nNdDvVsSgGiIrRlLaAeEmMhHtTcC";
  /**
   * Single shared player. It is null whenever no player exists, and resumeMusic treats that as the
   * cue to create one.
   */
  private static Player music = null;
  /**
   * Sprite id pairs for menu items, their four build-in frames and the pressed-item highlight.
   * initialize swaps each pair once, so afterwards the normal ids are 129, 135 and 130 and the
   * selected ids are 127, 131 and 127. Because the fields are static, a second initialize call
   * would swap them back.
   */
  private static int itemSpriteNormal = 127;
  private static int itemSpriteSelected = 129;
  private static int frameSpriteNormal = 131;
  private static int frameSpriteSelected = 135;
  private static int highlightSpriteNormal = 127;
  private static int highlightSpriteSelected = 130;
  /**
   * gameTime at the previous scene update. Each update method subtracts it to get the milliseconds
   * that passed, and the loaders reset it so time spent loading is not charged to any timer.
   */
  public static long lastFrameTime = 0L;
  /**
   * Scrollbar thumb length and position in pixels along the track. updateScroll computes them from
   * scrollOffset and lineCount, and drawList draws them.
   */
  private int scrollThumbLength;
  private int scrollThumbOffset;
  /**
   * Per-line x positions and the y of the first row; row i is drawn at lineBaseY + i *
   * lineSpacing. The layout methods allocate lineX again after every wrap, so its length matches
   * wrappedLines.
   */
  private int[] lineX;
  private int lineBaseY;
  /**
   * Top-left of the scrollbar track, set by the box layout methods and read by drawList.
   */
  private int scrollBarX;
  private int scrollBarY;
  /**
   * Horizontal inset of text inside a box, taken from the width of interface sprite 9 on each
   * layout.
   */
  private int textPadding;
  /**
   * Current box text split into screen lines. Answer lines carry '>' when selected and '<'
   * otherwise, and handleKeys rewrites these markers in place when the selection moves.
   */
  private String[] wrappedLines;
  /**
   * Number of text rows the current box shows at once: 3 in layoutChoice, derived from the screen
   * height in showText and showMessage. A lineCount above it turns on scrolling.
   */
  private int visibleLineCount;
  /**
   * Number of wrapped lines in the current box. scrollBarHeight is the track length that
   * updateScroll derives from the visible rows.
   */
  private int lineCount;
  private int scrollBarHeight;
  /**
   * True while a text box is on screen. In the room states it stops item selection, the idle
   * countdown and the NPC timers, and it gates drawing of the box and the meter arrow.
   */
  private boolean textDialogOpen = false;
  /**
   * Item id of the highlighted object. It is always re-read from progress.itemOrder at
   * selectedIndex, the position that the left and right keys cycle through.
   */
  private int selectedItem = 0;
  private int selectedIndex = 0;
  /**
   * 1-based index of the highlighted answer in a choice box. showText resets it to 1 to match the
   * '>' that hint text puts on the first answer.
   */
  private int choiceIndex = 1;
  /**
   * Number of answers in the open hint, 2 or 3. It bounds choiceIndex and the marker-rewrite
   * loops.
   */
  private int choiceCount = 0;
  /**
   * Set by the layout methods when the wrapped text has more lines than visibleLineCount. Only
   * then do up and down scroll, and only then does drawList show a scrollbar.
   */
  private boolean scrollable = true;
  /**
   * Side meter state. The position runs from 0 to scrollRange and starts in the middle, and
   * scrollSlotCount segments are drawn. (scrollRange - scrollPosition) * scrollSlotCount /
   * scrollRange of the segments use the filled sprites.
   */
  private int scrollRange = 30;
  private int scrollPosition = scrollRange >> 1;
  private int scrollSlotCount = 20;
  /**
   * Direction of the last meter change: 0 none yet, 1 rise, 2 fall, 3 unchanged. moveMeter maps 1,
   * 2 and 3 to arrow sprites 42, 41 and 40, and 0 keeps the arrow hidden.
   */
  private int arrowDirection = 0;
  /**
   * True while left and right move the item cursor in a room. The cursor sprite is drawn only
   * then, and opening any box clears the flag.
   */
  private boolean selectingItems = true;
  /**
   * First two hintInfo values of the open hint while dialogType is 1. It is cleared when fire
   * moves on to the answer list.
   */
  private int[] pendingChoices;
  /**
   * Kind of room box: 1 is a hint preface, 2 an answer list and 3 a plain message. handleKeys uses
   * it to decide what fire and up/down do.
   */
  private int dialogType = 0;
  /**
   * Hint text parts. Index 0 is the category header ending in ':' and a line break, and 1 to 3 are
   * the answers, each ending in a line break.
   */
  private String[] infoLines;
  private String infoText;
  /**
   * Idle time in ms before a random event opens in a room. timeLeft counts down only while no box
   * is open, and it refills to the full 30000 ms whenever a key is handled with a box open.
   */
  private int dialogTimeoutMs = 30000;
  private int timeLeft = dialogTimeoutMs;
  /**
   * Splash timers. blinkTimer reshuffles the splash sprites every 150 ms, and animTimer moves the
   * splash or transition state on after 1500 ms. Both drop by each frame's time slice and can go
   * below zero before they are refilled.
   */
  private int blinkIntervalMs = 150;
  private int blinkTimer = blinkIntervalMs;
  private int animIntervalMs = 1500;
  private int animTimer = animIntervalMs;
  /**
   * Per-NPC countdowns in ms: [0] is the wait before it appears and [1] how long it stays visible.
   * Refills are added to the current value, so any overshoot past zero shortens the next period.
   */
  private int[][] spawnTimers;
  /**
   * Intro sequence flag. It is 1 while the intro text is shown, so confirming that text opens the
   * follow-up event, and 2 afterwards.
   */
  private int pendingAction = 0;
  /**
   * Toggled every flashIntervalMs once the alarm threshold is reached. While it is true, drawLevel
   * also draws the last three wall slots.
   */
  private boolean flashing = false;
  private int flashIntervalMs = 500;
  private int flashTimer = flashIntervalMs;
  /**
   * When progress.alarmLevel is at or above this value, the room switches to state 1001, flashing
   * starts, and fire or pound ends the level.
   */
  private int alarmThreshold = 16;
  /**
   * Yes/no answer of the current confirmation. Left sets it to yes and right to no while the exit
   * or leave question is shown.
   */
  private boolean confirmed;
  /**
   * While true, updateState does nothing and drawState draws the loading box. drawLoading clears
   * it after one paint, so each pending loader runs on the update after the loading box has
   * reached the screen.
   */
  private boolean loading = false;
  /**
   * Three splash sprites, each row holding x, y and an interface sprite id, refreshed by
   * randomizeSplash.
   */
  private int[][] splashSprites;
  /**
   * Per-level copy of LayoutTables.regionBounds. Columns 0 and 1 are where the item sprite goes, 2
   * and 3 where the cursor goes, and 4 and 5 are the sprites for the off and on switch states. A
   * value below -1 in column 4 or 5 instead names decor row -value - 2.
   */
  private int[][] itemSlots;
  /**
   * Per-level copy of LayoutTables.slotBounds: columns 0 and 1 are the position, 4 the sprite and
   * 5 the state. A row is drawn only while its state is 0 or more. Toggling a linked item turns a
   * state of -2 or 1 into 1, and any other state of 0 or below into 0.
   */
  private int[][] decorSlots;
  /**
   * Text-box anchors, copied from LayoutTables.linkBounds in rooms and from anchorPoints in the
   * final scene. layoutChoice reads column 1 as box x, column 2 as the y the box sits above and
   * column 3 as the pointer x. drawLevel draws column 5 as a sprite unless it is -1.
   */
  private int[][] doorSlots;
  /**
   * Per-level copy of LayoutTables.entryData, one row per NPC: 0 visible flag, 1 and 2 position, 3
   * visible time, 4 wait range or fixed wait, 6 sprite. Column 5 is read both as a start mode and
   * as a group wait. Rows longer than 7 also hold a group id in column 7, and in column 8 whether
   * the row is the group's active member.
   */
  private int[][] npcSlots;
  /**
   * True until the player first starts from the main menu. It decides whether Start goes straight
   * into the room sequence or to the continue menu, and it is saved with the progress.
   */
  private boolean firstVisit = true;
  /**
   * Text-box rectangle: [0] x, [1] y, [2] width of the text area, [3] height, [4] full inner
   * width. [2] is narrowed when a scrollbar is added, so the per-frame clear of the text area
   * leaves the bar untouched.
   */
  private int[] dialogBounds = {0, 0, 0, 0, 0};
  /**
   * Wrapped-line indices of up to three answers, found by scanning for the first lines that hold
   * '>' or '<'. Unused entries are -1.
   */
  private int[] choiceLineIndices = {0, 0, 0};
  /**
   * Full-screen image of the current scene: the menu cover, the room background or the final
   * background. It is set to null before each load so the old image can be collected.
   */
  private Image backgroundImage;
  /**
   * Shared random source for splash placement, NPC waits, idle events and phrase variants.
   */
  public Random random;
  /**
   * Thread running run(), created by startThread.
   */
  public volatile Thread gameThread = null;
  /**
   * Loop flag read by run. exitGame clears it, after which run leaves the loop and calls
   * destroyApp on SMMidlet.getInstance().
   */
  public boolean running;
  /**
   * Game clock in ms: real time since startTime minus any paused spans, advanced once per loop by
   * updateGameTime.
   */
  public static long gameTime = 0L;
  public static long startTime;
  /**
   * Current scene code. 1 is the main menu, 2 settings, 3 the exit question, 4 and 5 help and
   * about, and 8 the continue menu. 995 to 998 are the menu animations and the splash, 999 to 1008
   * the rooms and their splash steps, and 1009 to 1012 the final scene.
   */
  private int screenState = 1;
  /**
   * State to return to. setState records the old state here, and restorePreviousState moves it
   * back and leaves -1. The menus call setState twice in a row, so the first target ends up here
   * for the 996 step to return to.
   */
  private int previousState = screenState;
  /**
   * Frames of the current scene sheet, for a room or the final scene, replaced on each scene load.
   * uiSprites holds the 147 interface frames, which are loaded once.
   */
  static SpriteFrame[] spriteSet;
  static SpriteFrame[] uiSprites;
  /**
   * Frame table read from /gfx.obj. Each key is a '.png' path, and each value is a Hashtable from
   * Integer frame id to SpriteFrame.
   */
  public static Hashtable frameCache;
  /**
   * Real elapsed ms since startTime at the previous updateGameTime call.
   */
  public static long realTimeSample;
  /**
   * While true, updateGameTime keeps advancing realTimeSample but adds nothing to gameTime, so
   * every time-driven timer stops.
   */
  private boolean timePaused = false;
  /**
   * Images by resource name, filled by loadImage and emptied by clearImageCache before each scene
   * load.
   */
  public Hashtable imageCache;
  /**
   * Layout size. setScreenSize replaces these values with 176 by 220 before initialize computes
   * any position.
   */
  public static short screenWidth = 176;
  public static short screenHeight = 208;
  /**
   * Single pending key code set by keyPressed: 1 up, 2 down, 4 left, 8 right, 16 fire, 32 star, 64
   * pound, and 96, 97 and 98 for keys 1, 3 and 0. keyPressed ignores keys while it is nonzero and
   * handleKeys resets it after use, so at most one key is handled per frame.
   */
  public byte keyState = 0;
  /**
   * Index of the first wrapped line shown. updateScroll clamps it to 0 .. lineCount -
   * visibleLineCount and copies it to lastScrollOffset, so a difference between the two means a
   * key has moved it since.
   */
  private int scrollOffset = 0;
  private int lastScrollOffset = 0;
  /**
   * Highlighted row in the current menu. setMenu clamps it into range, so moving past either end
   * stops instead of wrapping. savedMenuIndex, when not -1, is restored by setMenu for menus 1, 4
   * and 5.
   */
  private int menuIndex = 0;
  private int savedMenuIndex = -1;
  /**
   * Set when something must be drawn. drawState draws nothing while it is false, and each draw
   * method clears it.
   */
  private boolean needsRedraw = false;
  /**
   * Font metrics from resources.fontHeight: a half height and a row step of one and a half lines.
   * With a 12 px font these are 6 and 18.
   */
  int lineHeight = 0;
  int halfLineHeight = 0;
  int lineSpacing = 0;
  /**
   * Item set the current menu shows; it is one of the three arrays below. The settings array is
   * rebuilt when the music label changes.
   */
  private String[] menuItems;
  private String[] mainMenuItems;
  private String[] continueMenuItems;
  private String[] settingsMenuItems;
  private String startText;
  private String exitText;
  private String settingsText;
  private String musicToggleText;
  boolean musicOn = false;
  private String helpText;
  private String aboutText;
  private String backText;
  private String helpTitle;
  private String aboutTitle;
  private String helpBody;
  private String aboutBody;
  private String exitQuestion;
  private String leaveQuestion;
  private String yesLabel;
  private String noLabel;
  /**
   * Final-scene phrases as [group][mood][variant], looked up by loadStrings from the ids in
   * LayoutTables.phraseTexts. loadBonusScene uses group 0.
   */
  private String[][][] phraseTable;
  ResourceReader resources;
  GameProgress progress;
  /**
   * Frame handshake: run sets it before repaint and waits until paint clears it.
   */
  private boolean repaintPending;
  /**
   * False until the menu assets are loaded. updateMenuTransition loads them, and the splash step
   * clears the flag again to force a reload.
   */
  private boolean initialized = false;
  /**
   * Per menu row: x, y and the sprite of the finished item. menuFrames holds four build-in frames
   * for each row, each as x, y and sprite, drawn one per tick before the finished item.
   */
  private int[][] menuPositions;
  private int menuCount;
  private int[][][] menuFrames;
  /**
   * Row being animated by the build-in or selection animation. frameTick 0 to 3 picks a build-in
   * frame, and 4 draws the finished row and its label.
   */
  private int currentItem;
  private int frameTick;
  private int itemTotal;
  /**
   * Time per animation tick in ms. The fire handlers double it once, so the pressed highlight
   * stays up for 150 ms before the 996 step acts.
   */
  private int frameDurationMs = 75;
  private int frameTimer = frameDurationMs;
  /**
   * Label x and y per menu row: x is centred on the screen and y is centred in the item sprite.
   */
  private int[][] labelPositions;
  /**
   * Starts true, so the first pass through state 1003 does not load. updateLevel clears it when
   * 1003 hands over to 1004, and loadLevel then runs on the next room update.
   */
  private boolean levelInitialized = true;
  /**
   * Border and corner pieces, each holding x, y and an interface sprite id. They are drawn in full
   * on every room and final-scene redraw, and floorCount is the number that initialize filled.
   */
  private int[][] floorSlots;
  private int floorCount;
  /**
   * Bottom-bar pieces and bottom-right icons in a fixed order. The last three are the hint icon
   * and two copies of sprite 39.
   */
  private int[][] wallSlots;
  private int wallCount;
  /**
   * Side meter: 20 segment slots, four end pieces, then the arrow slot. drawLevel draws the arrow
   * only while a box is open and a direction is set.
   */
  private int[][] uiSlots;
  /**
   * Three text captions, each holding x, y and a progress string id. Captions 0 and 1 sit on the
   * top bar and caption 2 shows the selected item's name at the bottom. An id below 0 hides a
   * caption.
   */
  private int[][] captionSlots;
  private int captionCount = 3;
  /**
   * Pieces of the current text box, each holding x, y and an interface sprite id. Each layout
   * method restarts dialogSlotCount at 0 and appends, so the array size set in initialize caps how
   * many pieces a box can use.
   */
  private int[][] dialogSlots;
  private int dialogSlotCount;
  /**
   * redrawItems asks drawLevel for a full room redraw. redrawMenu asks for the box frame to be
   * redrawn, and in the menus and the final scene for the background as well.
   */
  private boolean redrawItems = true;
  private boolean redrawMenu = true;
  /**
   * False until the final scene is loaded. updateLevel clears it before entering 1009.
   */
  private boolean bonusInitialized = false;
  /**
   * Two final-scene sprites, each holding x, y and a scene sprite id, placed from anchorPoints.
   */
  private int[][] bonusSlots;
  /**
   * Opened by loadSave and reused by writeSave, which needs it to be open already.
   */
  public static RecordStore saveStore;

  /**
   * super(false) keeps key events flowing to keyPressed. The progress and resource helpers are
   * created here so initialize can use them.
   */
  public GameScreen(boolean fullScreen) {
    super(false);
    setFullScreenMode(true);
    resources = new ResourceReader();
    progress = new GameProgress();
  }

  /**
   * Builds everything the loop needs before startThread: the font and interface sprites, the
   * screen size, line metrics, saved state, strings, and the fixed border, bottom-bar and meter
   * layouts. It leaves loading true, so the first paint shows the loading box before the menu
   * loads.
   */
  public final void initialize() {
    this.loading = true;
    this.needsRedraw = false;
    this.infoLines = new String[4];
    this.splashSprites = new int[3][3];
    this.splashSprites[0] = new int[3];
    this.splashSprites[1] = new int[3];
    this.splashSprites[2] = new int[3];
    this.random = new Random();
    this.backgroundImage = null;
    // ResourceReader gets a static reference to this screen before any of the loading calls below.
    ResourceReader.screen = this;
    this.imageCache = new Hashtable();
    frameCache = new Hashtable();
    // The frame table is read before any sprite sheet is loaded.
    loadFrameTable("/gfx.obj");
    sheetPath = "/interface_ingame.png";
    // Sized for the 147 frames of the interface sheet, which is loaded before the font is built
    // from it.
    uiSprites = new SpriteFrame[147];
    resources.loadSprites("/interface_ingame.png", uiSprites);
    resources.loadFont(charset, uiSprites);
    resources.prepareFont();
    // Swaps each normal/selected pair; see the field comments for the resulting ids.
    int i = itemSpriteNormal;
    itemSpriteNormal = itemSpriteSelected;
    itemSpriteSelected = i;
    i = frameSpriteNormal;
    frameSpriteNormal = frameSpriteSelected;
    frameSpriteSelected = i;
    i = highlightSpriteNormal;
    highlightSpriteNormal = highlightSpriteSelected;
    highlightSpriteSelected = i;
    // Fixes the layout size before anything below reads screenWidth or screenHeight.
    setScreenSize();
    // Capacity for text-box pieces: a quarter of width plus height, plus 25. For 176 by 220 that
    // is 25 + 99 = 124.
    int slotCount = (25 + (screenWidth + screenHeight >> 2));
    this.dialogSlots = new int[slotCount][3];
    for (i = 0; i < slotCount; i++) {
      this.dialogSlots[i] = new int[3];
    }
    // Needs random, splashSprites and the interface sizes, all of which are set above.
    randomizeSplash();
    this.lineHeight = this.resources.fontHeight;
    this.halfLineHeight = (this.lineHeight >> 1);
    this.lineSpacing = (this.lineHeight + this.halfLineHeight);
    // Loaded before loadStrings, which picks the music label from the saved musicOn.
    loadSave();
    loadStrings();
    // The width of sprite 30 and the height of sprite 4 become the background origin.
    offsetX = this.resources.frameSize(1, 30, 0);
    offsetY = this.resources.frameSize(1, 4, 1);
    // 20 meter segments, plus two pieces above, two below and the arrow: 25 slots.
    this.uiSlots = new int[this.scrollSlotCount + 5][3];
    int slotIndex;
    for (slotIndex = 0; slotIndex < this.scrollSlotCount + 5; slotIndex++) {
      this.uiSlots[slotIndex] = new int[3];
    }
    // Capacity estimates. The border can need about (width + 2 * height) divided by the tile width
    // pieces, and the bottom bar about width divided by the tile width, plus six fixed icons.
    int maxFloorSlots =
            (screenWidth + (screenHeight << 1))
                    / this.resources.frameSize(1, 6, 0);
    this.floorSlots = new int[maxFloorSlots][3];
    this.floorCount = 0;
    for (slotIndex = 0; slotIndex < maxFloorSlots; slotIndex++) {
      this.floorSlots[slotIndex] = new int[3];
    }
    // Wall slots take the bottom-bar tiles plus the fixed icons added after them.
    int wallSlotCount = 6 + screenWidth / this.resources.frameSize(1, 6, 0);
    this.wallSlots = new int[wallSlotCount][3];
    for (slotIndex = 0; slotIndex < wallSlotCount; slotIndex++) {
      this.wallSlots[slotIndex] = new int[3];
    }
    this.wallCount = 0;
    // Top row: sprite 3 at the origin, sprite 5 repeated up to the middle, sprite 4 centred on the
    // middle, sprite 6 repeated until only sprite 2 fits, then sprite 2 flush with the right edge.
    this.floorSlots[this.floorCount][0] = 0;
    this.floorSlots[this.floorCount][1] = 0;
    this.floorSlots[(this.floorCount++)][2] = 3;
    int xPos;
    for (xPos = this.resources.frameSize(1, 3, 0); xPos < screenWidth >> 1; xPos += this.resources.frameSize(1, 5, 0)) {
      this.floorSlots[this.floorCount][0] = xPos;
      this.floorSlots[this.floorCount][1] = 0;
      this.floorSlots[(this.floorCount++)][2] = 5;
    }
    this.floorSlots[this.floorCount][0] = ((screenWidth >> 1)
            - (this.resources.frameSize(1, 4, 0) >> 1));
    this.floorSlots[this.floorCount][1] = 0;
    this.floorSlots[(this.floorCount++)][2] = 4;
    for (xPos = (screenWidth >> 1) + (this.resources.frameSize(1, 4, 0) >> 1);
         xPos < screenWidth - this.resources.frameSize(1, 2, 0);
         xPos += this.resources.frameSize(1, 6, 0)) {
      this.floorSlots[this.floorCount][0] = xPos;
      this.floorSlots[this.floorCount][1] = 0;
      this.floorSlots[(this.floorCount++)][2] = 6;
    }
    this.floorSlots[this.floorCount][0] = (screenWidth - this.resources
            .frameSize(1, 3, 0));
    this.floorSlots[this.floorCount][1] = 0;
    this.floorSlots[(this.floorCount++)][2] = 2;
    // Left edge: sprite 30 repeated down from below the top-left corner to above the bottom-left
    // corner.
    for (int y = this.resources.frameSize(1, 3, 1);
         y < screenHeight - this.resources.frameSize(1, 1, 0);
         y += this.resources.frameSize(1, 30, 1)) {
      this.floorSlots[this.floorCount][0] = 0;
      this.floorSlots[this.floorCount][1] = y;
      this.floorSlots[(this.floorCount++)][2] = 30;
    }
    // Right edge: sprite 31 repeated down from the height of sprite 2, stopping at yBottom, which
    // is measured up from the bottom by frameSize(1, 0, 0).
    int yPos = this.resources.frameSize(1, 2, 1);
    int yBottom =
            screenHeight - this.resources.frameSize(1, 0, 0);
    int xRight = screenWidth
            - this.resources.frameSize(1, 31, 0);
    while (yPos < yBottom) {
      this.floorSlots[this.floorCount][0] = xRight;
      this.floorSlots[this.floorCount][1] = yPos;
      this.floorSlots[(this.floorCount++)][2] = 31;
      yPos += this.resources.frameSize(1, 31, 1);
    }
    // Bottom bar, left half: sprite 7 tiles.
    xPos = this.resources.frameSize(1, 1, 0);
    int barY = screenHeight
            - this.resources.frameSize(1, 7, 1);
    while (xPos < screenWidth >> 1) {
      this.wallSlots[this.wallCount][0] = xPos;
      this.wallSlots[this.wallCount][1] = barY;
      this.wallSlots[(this.wallCount++)][2] = 7;
      xPos += this.resources.frameSize(1, 7, 0);
    }
    // Sprite 1 at the bottom-left corner goes into floorSlots, so it is drawn with the border and
    // not with the bar.
    this.floorSlots[this.floorCount][0] = 0;
    this.floorSlots[this.floorCount][1] =
            (screenHeight - this.resources.frameSize(1, 1, 1));
    this.floorSlots[(this.floorCount++)][2] = 1;
    // Bottom bar, right half: sprite 8 tiles run from the middle until another would pass the
    // right edge. setCaptionPosition centres the item name on this bar's height.
    xPos = screenWidth >> 1;
    barY = screenHeight
            - this.resources.frameSize(1, 8, 1);
    while (xPos < screenWidth
            - this.resources.frameSize(1, 8, 0)) {
      this.wallSlots[this.wallCount][0] = xPos;
      this.wallSlots[this.wallCount][1] = barY;
      this.wallSlots[(this.wallCount++)][2] = 8;
      xPos += this.resources.frameSize(1, 8, 0);
    }
    // From here on, the order of wall slots matters. updateHintIcon and the flashing code in
    // drawLevel address the last three slots as wallCount - 3 through wallCount - 1.
    this.wallSlots[this.wallCount][0] =
            (screenWidth - this.resources.frameSize(1, 0, 0));
    this.wallSlots[this.wallCount][1] =
            (screenHeight - this.resources.frameSize(1, 0, 1));
    this.wallSlots[(this.wallCount++)][2] = 0;
    // Sprite 22 left of the corner pieces, centred vertically on the height of the sprite 7 bar.
    this.wallSlots[this.wallCount][0] = (screenWidth
            - this.resources.frameSize(1, 1, 0)
            - this.resources.frameSize(1, 22, 0));
    this.wallSlots[this.wallCount][1] = (screenHeight
            - (this.resources.frameSize(1, 7, 1) >> 1)
            - (this.resources.frameSize(1, 22, 1) >> 1));
    this.wallSlots[(this.wallCount++)][2] = 22;
    // Sprite 29 two pixels in from the bottom-left. It sits in floorSlots, so it is always drawn.
    this.floorSlots[this.floorCount][0] = 2;
    this.floorSlots[this.floorCount][1] =
            (screenHeight - 2 - this.resources.frameSize(1, 29, 1));
    this.floorSlots[(this.floorCount++)][2] = 29;
    // This slot (wallCount - 3 once all slots are added) is the hint icon. updateHintIcon later
    // switches it between sprite 27 and sprite 26 with the same offsets.
    if (this.progress.hintIndex > -1) {
      this.wallSlots[this.wallCount][0] = (screenWidth - 1
              - this.resources.frameSize(1, 27, 0));
      this.wallSlots[this.wallCount][1] = (screenHeight - 1
              - this.resources.frameSize(1, 27, 1));
    } else {
      this.wallSlots[this.wallCount][0] = (screenWidth - 2
              - this.resources.frameSize(1, 26, 0));
      this.wallSlots[this.wallCount][1] = (screenHeight - 2
              - this.resources.frameSize(1, 26, 1));
    }
    this.wallSlots[(this.wallCount++)][2] = (this.progress.hintIndex > -1
            ? 27 : 26);
    // Two copies of sprite 39 side by side near the bottom-right. Together with the hint icon,
    // they are the three slots drawn on top while flashing.
    this.wallSlots[this.wallCount][0] = (screenWidth
            - (this.resources.frameSize(1, 39, 0) << 1));
    this.wallSlots[this.wallCount][1] = (screenHeight - 2
            - (this.resources.frameSize(1, 39, 1) << 1));
    this.wallSlots[(this.wallCount++)][2] = 39;
    this.wallSlots[this.wallCount][0] = (screenWidth - 2
            - (this.resources.frameSize(1, 39, 0) << 1)
            - this.resources.frameSize(1, 39, 0));
    this.wallSlots[this.wallCount][1] = (screenHeight - 2
            - (this.resources.frameSize(1, 39, 1) << 1));
    this.wallSlots[(this.wallCount++)][2] = 39;
    // Three caption slots; loadLevel fills their positions and ids.
    this.captionSlots = new int[this.captionCount][3];
    for (slotIndex = 0; slotIndex < this.captionCount; slotIndex++) {
      this.captionSlots[slotIndex] = new int[3];
    }
    // Meter x is half the width of sprite 30. The top y puts (20 - 2) >> 1 = 9 middle segments
    // above the screen's vertical centre, after one end segment of sprite 36's height, so the
    // column is centred.
    slotIndex = 0;
    int segment = 0;
    int meterX = this.resources.frameSize(1, 30, 0) >> 1;
    int meterY = (screenHeight >> 1)
            - (this.scrollSlotCount - 2 >> 1)
            * this.resources.frameSize(1, 37, 1)
            - this.resources.frameSize(1, 36, 1);
    // With range 30, position 15 and 20 segments, the first (30 - 15) * 20 / 30 = 10 segments use
    // the "filled" sprites 32, 34 and 33, and the rest use 36, 37 and 35.
    while (segment < this.scrollSlotCount) {
      segment++;
      this.uiSlots[slotIndex][0] = meterX;
      this.uiSlots[slotIndex][1] = meterY;
      if (segment <= (this.scrollRange - this.scrollPosition)
              * this.scrollSlotCount / this.scrollRange) {
        if (segment == 1) {
          this.uiSlots[(slotIndex++)][2] = 32;
          meterY += this.resources.frameSize(1, 32, 1);
        } else if (segment == this.scrollSlotCount) {
          this.uiSlots[(slotIndex++)][2] = 33;
          meterY += this.resources.frameSize(1, 33, 1);
        } else {
          this.uiSlots[(slotIndex++)][2] = 34;
          meterY += this.resources.frameSize(1, 34, 1);
        }
      } else if (segment == 1) {
        this.uiSlots[(slotIndex++)][2] = 36;
        meterY += this.resources.frameSize(1, 36, 1);
      } else if (segment == this.scrollSlotCount) {
        this.uiSlots[(slotIndex++)][2] = 35;
        meterY += this.resources.frameSize(1, 35, 1);
      } else {
        this.uiSlots[(slotIndex++)][2] = 37;
        meterY += this.resources.frameSize(1, 37, 1);
      }
    }
    // End pieces centred on the meter's midline xPos. Sprite 20 sits one and a half of its own
    // heights above the meter top, with sprite 23 two pixels above it. Sprite 21 and another
    // sprite 23 are placed the same way below the meter.
    xPos = meterX + (this.resources.frameSize(1, 37, 0) >> 1);
    meterY = (screenHeight >> 1)
            - (this.scrollSlotCount - 2 >> 1)
            * this.resources.frameSize(1, 37, 1)
            - this.resources.frameSize(1, 36, 1)
            - (this.resources.frameSize(1, 20, 1) * 3 >> 1);
    this.uiSlots[slotIndex][0] = (xPos
            - (this.resources.frameSize(1, 20, 0) >> 1));
    this.uiSlots[slotIndex][1] = meterY;
    this.uiSlots[(slotIndex++)][2] = 20;
    this.uiSlots[slotIndex][0] = (xPos
            - (this.resources.frameSize(1, 23, 0) >> 1));
    this.uiSlots[slotIndex][1] =
            (meterY - 2 - this.resources.frameSize(1, 23, 1));
    this.uiSlots[(slotIndex++)][2] = 23;
    meterY = (screenHeight >> 1)
            + (this.scrollSlotCount - 2 >> 1)
            * this.resources.frameSize(1, 37, 1)
            + this.resources.frameSize(1, 36, 1)
            + (this.resources.frameSize(1, 20, 1) >> 1);
    this.uiSlots[slotIndex][0] = (xPos
            - (this.resources.frameSize(1, 21, 0) >> 1));
    this.uiSlots[slotIndex][1] = meterY;
    this.uiSlots[(slotIndex++)][2] = 21;
    this.uiSlots[slotIndex][0] = (xPos
            - (this.resources.frameSize(1, 23, 0) >> 1));
    this.uiSlots[slotIndex][1] =
            (meterY + 2 + this.resources.frameSize(1, 21, 1));
    this.uiSlots[(slotIndex++)][2] = 23;
    // Arrow slot at the bottom right, placed using the size of sprite 42. Its sprite id is set
    // later by moveMeter.
    this.uiSlots[slotIndex][0] = (screenWidth - this.resources
            .frameSize(1, 31, 0) - this.resources
            .frameSize(1, 42, 0));
    this.uiSlots[slotIndex][1] =
            (screenHeight - this.resources.frameSize(1, 0, 1) - this.resources
                    .frameSize(1, 42, 1));
  }

  /**
   * Recreates the looping background music player.
   */
  private void startMusic() {
    try {
      if (music != null) {
        // A running player is stopped before it is released.
        if (music.getState() == Player.STARTED) {
          music.stop();
        }
        music.deallocate();
        music.close();
      }
      // Cleared before createPlayer, so a failed creation leaves music null, which resumeMusic
      // reads as no player.
      music = null;
      music = Manager.createPlayer(getClass().getResourceAsStream("/music.mid"), "audio/midi");
      // Prefetched but not started; resumeMusic starts it only from PREFETCHED. A loop count of -1
      // repeats the MIDI without end.
      music.prefetch();
      music.setLoopCount(-1);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Starts playback if music is enabled and not already playing.
   */
  private void resumeMusic() {
    // Only (re)starts the player when it is missing or not already STARTED.
    // Calling this on every state change therefore never restarts music that is already playing.
    if (musicOn) {
      try {
        if ((music == null) || (music.getState() != Player.STARTED)) {
          startMusic();
          // startMusic leaves the player PREFETCHED. start() is only attempted from that state.
          if ((music != null) && (music.getState() == Player.PREFETCHED)) {
            music.start();
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Stops the music and releases the player instance.
   */
  private void stopMusic() {
    if (music != null) {
      try {
        if (music.getState() == Player.STARTED) {
          music.stop();
        }
        music.deallocate();
        music.close();
        // Set to null only after a successful close. If stop or close throws, the reference is
        // kept.
        music = null;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Advances the game clock by the real time elapsed unless it is paused.
   */
  private void updateGameTime() {
    // Adds the real time since the last sample to gameTime. For example, a previous sample of 1000
    // ms and 1040 ms elapsed now adds 40. The sample advances even while paused, so unpausing does
    // not add the paused span.
    long timeDelta = 0L;
    if (realTimeSample != System.currentTimeMillis() - startTime) {
      if (!timePaused) {
        timeDelta = System.currentTimeMillis() - startTime - realTimeSample;
        gameTime += timeDelta;
      }
      realTimeSample = (System.currentTimeMillis() - startTime);
    }
  }

  public final void run() {
    // One iteration per frame: update, clock, keys, then draw.
    while (this.running) {
      updateState();
      updateGameTime();
      handleKeys();
      // Set before repaint so that paint can clear it. The wait below holds this thread until the
      // frame is painted, which stops updates from outrunning painting. Catching Throwable means
      // an interrupt ends only the current wait, not the loop.
      this.repaintPending = true;
      repaint();
      synchronized (this) {
        try {
          while (this.repaintPending) {
            wait();
          }
        } catch (Throwable t) {
          t.printStackTrace();
        }
      }
    }
    // Reached after exitGame clears running.
    try {
      SMMidlet.getInstance().destroyApp(false);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Dispatches per-frame updates for the current scene.
   */
  public final synchronized void updateState() {
    // Skipped while loading, so the loading box is painted before the next loader runs. The method
    // is synchronized with drawState, so a frame never draws half-updated state.
    if (!this.loading) {
      switch (this.screenState) {
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 8:
        case 995:
        case 996:
        case 997:
        case 998:
          updateMenuTransition();
          return;
        case 999:
        case 1000:
        case 1001:
        case 1002:
        case 1003:
        case 1004:
        case 1005:
        case 1006:
        case 1007:
        case 1008:
          updateLevel();
          return;
        case 1009:
        case 1010:
        case 1011:
        case 1012:
          updateBonus();
          break;
        default:
          break;
      }
    }
  }

  /**
   * Renders the active scene to the provided graphics context.
   */
  public final void paint(Graphics g) {
    // Clips to the layout area before drawing. The notifyAll below releases run for the next
    // frame.
    g.setClip(0, 0, screenWidth, screenHeight);
    drawState(g);
    synchronized (this) {
      this.repaintPending = false;
      notifyAll();
    }
  }

  /**
   * Draws the scene that matches the current state.
   */
  private synchronized void drawState(Graphics g) {
    // Frames with no pending change draw nothing and leave the previous image. The draw methods
    // repaint only the flagged parts over it.
    if (this.needsRedraw) {
      switch (this.screenState) {
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 8:
        case 995:
        case 996:
        case 997:
        case 998:
          drawMenu(g);
          break;
        case 999:
        case 1000:
        case 1001:
        case 1002:
        case 1003:
        case 1004:
        case 1005:
        case 1006:
        case 1007:
        case 1008:
          drawLevel(g);
          break;
        case 1009:
        case 1010:
        case 1011:
        case 1012:
          drawBonus(g);
          break;
        default:
          break;
      }
      return;
    }
    // Reached when no redraw is pending, which is the case right after a loader has been
    // scheduled.
    if (this.loading) {
      drawLoading(g);
    }
  }

  /**
   * The clock bases are reset before the thread starts, so the first updateGameTime counts from
   * this start.
   */
  final void startThread() {
    // running must be true before the thread starts, or run would leave its loop at once.
    this.running = true;
    this.gameThread = new Thread(this);
    startTime = System.currentTimeMillis();
    gameTime = 0L;
    realTimeSample = 0L;
    this.gameThread.start();
  }

  /**
   * Returns an image from the cache by name, loading it if necessary.
   */
  public final Image loadImage(String name) {
    Image img;
    // A failed load is logged and not cached, so this call returns null and a later call tries
    // again.
    if ((img = (Image) this.imageCache.get(name)) == null) {
      try {
        img = Image.createImage(name);
      } catch (IOException e) {
        System.err.println(
                "GetImageFromMgr( name:" + name + ") " + e.toString());
      }
      if (img != null) {
        this.imageCache.put(name, img);
      }
    }
    return img;
  }

  /**
   * Loads the sprite frame table and populates the frame cache.
   */
  public final void loadFrameTable(String path) {
    // Format: a header string (skipped), an int file count, then for each file a name string, an
    // int frame count and, per frame, five ints: id, x, y, width and height.
    DataInputStream dataInputStream = null;
    try {
      frameCache.clear();
      dataInputStream =
              new DataInputStream(getClass().getResourceAsStream(path));
      this.resources.readString(dataInputStream);
      int fileCount = this.resources.readInt(dataInputStream);
      int i;
      for (i = 0; i != fileCount; i++) {
        Hashtable hashtable;
        int frameCount;
        hashtable = new Hashtable();
        String fileName = this.resources.readString(dataInputStream);
        frameCount = this.resources.readInt(dataInputStream);
        int j;
        for (j = 0; j != frameCount; j++) {
          int frameId = this.resources.readInt(dataInputStream);
          int sx = this.resources.readInt(dataInputStream);
          int sy = this.resources.readInt(dataInputStream);
          int sw = this.resources.readInt(dataInputStream);
          int sh = this.resources.readInt(dataInputStream);
          hashtable.put(new Integer(frameId), new SpriteFrame(sx, sy, sw, sh));
        }
        // The key drops the name's last four characters and adds a leading '/' and '.png', so
        // "cafe.gif" becomes "/cafe.png", matching the sheet paths used elsewhere.
        String key = "/"
                + fileName.substring(0, fileName.length() - 4) + ".png";
        frameCache.put(key, hashtable);
      }
    } catch (IOException e) {
      // On a read error, the entries already stored stay in frameCache.
      System.err.println(e.toString());
      return;
    } finally {
      try {
        dataInputStream.close();
      } catch (IOException e) {
        System.err.println(e.toString());
      }
    }
  }

  /**
   * Maps game actions and key codes to input codes.
   */
  protected final void keyPressed(int keyCode) {
    // Drops the press while the previous one is still unhandled.
    if (this.keyState != 0) {
      return;
    }

    int action = -1;
    // getGameAction throws for an invalid key code. action then stays -1, and only the key-code
    // switch below applies.
    try {
      action = getGameAction(keyCode);
    } catch (IllegalArgumentException e) {
    }
    switch (action) {
      case UP:
        this.keyState = 1;
        break;
      case LEFT:
        this.keyState = 4;
        break;
      case RIGHT:
        this.keyState = 8;
        break;
      case DOWN:
        this.keyState = 2;
        break;
      case FIRE:
        this.keyState = 16;
        break;
      default:
        break;
    }
    // The number keys '2', '4', '5', '6' and '8' repeat the direction and fire codes for keypads
    // without game actions.
    switch (keyCode) {
      // Pound opens hints, star asks to leave or exits the main menu, and keys 0, 1 and 3 get 98,
      // 96 and 97. This switch runs after the game-action switch, so its value wins for these
      // keys.
      case KEY_POUND:
        this.keyState = 64;
        break;
      case KEY_STAR:
        this.keyState = 32;
        return;
      case KEY_NUM0:
        this.keyState = 98;
        return;
      case KEY_NUM1:
        this.keyState = 96;
        return;
      case KEY_NUM2:
        this.keyState = 1;
        return;
      case KEY_NUM3:
        this.keyState = 97;
        return;
      case KEY_NUM4:
        this.keyState = 4;
        return;
      case KEY_NUM5:
        this.keyState = 16;
        return;
      case KEY_NUM6:
        this.keyState = 8;
        return;
      case KEY_NUM8:
        this.keyState = 2;
        return;
      default:
        break;
    }
  }

  /**
   * Acts on the key in keyState according to screenState, then clears it. run calls it once per
   * loop, after updateState.
   */
  private void handleKeys() {
    if (this.keyState == 0) {
      return;
    }
    // Alarm reached in state 1001: fire or pound closes the current level and clears
    // progress.level. The loop sets 1007 for each closed level in turn and stops at the first open
    // one with 1005. The state therefore ends as 1005, continuing the room sequence, if any level
    // is still open, and as 1007, the ending, if none is.
    if (((this.keyState == 16)
            || (this.keyState == 64))
            && (this.progress.alarmLevel >= this.alarmThreshold)
            && (this.screenState == 1001)) {
      this.progress.levelOpen[this.progress.level] = false;
      this.progress.level = -1;
      for (int i = 0; i < this.progress.levelCount; i++) {
        if (this.progress.levelOpen[i]) {
          setState(1005);
          resumeMusic();
          break;
        }
        setState(1007);
        resumeMusic();
      }
      this.keyState = 0;
      return;
    }
    // Leave question: fire with yes returns to the menu through 999. With no, it restores the room
    // state, closes the box and gives control back to item selection.
    if ((this.screenState == 1002) && (this.keyState == 16)) {
      if (this.confirmed) {
        setState(999);
        this.keyState = 0;
        this.menuIndex = 0;
        resumeMusic();
        return;
      }
      restorePreviousState();
      this.keyState = 0;
      this.redrawItems = true;
      this.textDialogOpen = false;
      this.selectingItems = true;
      this.needsRedraw = true;
      return;
    }
    // Star on the main menu exits at once, without the exit question.
    if (this.keyState == 32) {
      if (this.screenState == 1) {
        exitGame();
        return;
      }
    }
    // Up and down change the row and go through 995, whose setMenu call clamps the index, so up on
    // row 0 stays at 0.
    if (this.screenState == 1) {
      if (this.keyState == 1) {
        this.menuIndex -= 1;
        setState(995);
      } else if (this.keyState == 2) {
        this.menuIndex += 1;
        setState(995);
      } else if (this.keyState == 16) {
        // Fire shows the pressed highlight, lengthens the next tick, then calls setState twice.
        // The first call's target becomes previousState, which the 996 step reads to decide where
        // to go.
        this.needsRedraw = true;
        this.menuPositions[this.menuIndex][2] = highlightSpriteSelected;
        this.frameTimer = (this.frameDurationMs << 1);
        // The first start goes straight to the room sequence 1003 with every level reopened. Later
        // starts show the continue menu 8.
        if (this.menuItems[this.menuIndex].equals(this.startText)) {
          if (!this.firstVisit) {
            setState(8);
            setState(996);
          } else {
            this.firstVisit = false;
            setState(1003);
            setState(996);
            for (int i = 0; i < this.progress.levelCount; i++) {
              this.progress.levelOpen[i] = true;
            }
            this.progress.level = -1;
          }
        } else if (this.menuItems[this.menuIndex].equals(this.settingsText)) {
          this.savedMenuIndex = this.menuIndex;
          setState(2);
          setState(996);
        } else if (this.menuItems[this.menuIndex].equals(this.exitText)) {
          this.savedMenuIndex = this.menuIndex;
          setState(3);
          setState(996);
        }
      }
    } else if (this.screenState == 8) {
      if (this.keyState == 1) {
        this.menuIndex -= 1;
        setState(995);
      } else if (this.keyState == 2) {
        this.menuIndex += 1;
        setState(995);
      } else if (this.keyState == 16) {
        this.needsRedraw = true;
        this.menuPositions[this.menuIndex][2] = highlightSpriteSelected;
        this.frameTimer = (this.frameDurationMs << 1);
        // Row 0 continues with the saved progress, row 1 starts over with all levels reopened, and
        // row 2 returns to the main menu.
        if (this.menuItems[this.menuIndex].equals(this.menuItems[0])) {
          setState(1003);
          setState(996);
        } else if (this.menuItems[this.menuIndex].equals(this.menuItems[1])) {
          this.firstVisit = false;
          setState(1003);
          setState(996);
          for (int i = 0; i < this.progress.levelCount; i++) {
            this.progress.levelOpen[i] = true;
          }
          this.progress.level = -1;
        } else if (this.menuItems[this.menuIndex].equals(this.menuItems[2])) {
          setState(1);
          setState(996);
        }
      }
    } else if (this.screenState == 2) {
      if (this.keyState == 1) {
        this.menuIndex -= 1;
        setState(995);
      } else if (this.keyState == 2) {
        this.menuIndex += 1;
        setState(995);
      } else if (this.keyState == 16) {
        this.needsRedraw = true;
        this.menuPositions[this.menuIndex][2] = highlightSpriteSelected;
        this.frameTimer = (this.frameDurationMs << 1);
        if (this.menuItems[this.menuIndex].equals(this.menuItems[0])) {
          // Label 3 is shown while music is on and label 4 while it is off, matching loadStrings.
          // The settings array is rebuilt because it still holds the old label string. The 996
          // step then finds the new label and replays the settings menu.
          if (this.musicOn) {
            this.musicToggleText = ResourceReader.getText(4);
          } else {
            this.musicToggleText = ResourceReader.getText(3);
          }
          this.musicOn = (!this.musicOn);
          if (this.musicOn) {
            resumeMusic();
          } else {
            stopMusic();
          }
          this.settingsMenuItems = new String[]{
                  this.musicToggleText, this.helpText, this.aboutText,
                  this.backText
          };
          this.menuItems = this.settingsMenuItems;
          setState(2);
          setState(996);
        } else if (this.menuItems[this.menuIndex].equals(this.menuItems[1])) {
          this.savedMenuIndex = this.menuIndex;
          setState(4);
          setState(996);
        } else if (this.menuItems[this.menuIndex].equals(this.menuItems[2])) {
          this.savedMenuIndex = this.menuIndex;
          setState(5);
          setState(996);
        } else if (this.menuItems[this.menuIndex].equals(this.menuItems[3])) {
          // Back sets savedMenuIndex to 1, so the main menu reopens with its second row, the
          // settings entry, highlighted.
          this.savedMenuIndex = 1;
          setState(1);
          setState(996);
        }
      }
    } else if (this.screenState == 3) {
      // Left picks yes and right picks no. The question is laid out again with the chosen label
      // appended.
      if (this.keyState == 4) {
        this.confirmed = true;
        showText(this.exitQuestion + this.yesLabel, 0, 0, true, false);
      } else if (this.keyState == 8) {
        this.confirmed = false;
        showText(this.exitQuestion + this.noLabel, 0, 0, true, false);
      } else if (this.keyState == 16) {
        if (this.confirmed) {
          exitGame();
          return;
        }
        this.menuIndex = 0;
        setState(1);
        setState(996);
      }
    } else if ((this.screenState == 4) || (this.screenState == 5)) {
      // Help and about keep three header lines fixed, hence updateScroll(3). Fire returns to
      // settings through the 995 animation, and setMenu(previousState) selects the settings items.
      if (this.scrollable) {
        if (this.keyState == 1) {
          this.scrollOffset -= 1;
        } else if (this.keyState == 2) {
          this.scrollOffset += 1;
        }
        if (this.lastScrollOffset != this.scrollOffset) {
          updateScroll(3);

          this.needsRedraw = true;
        }
      }
      if (this.keyState == 16) {
        setState(2);
        setState(995);
        setMenu(this.previousState);
      }
    } else if ((this.screenState == 1000) || (this.screenState == 1001)
            || (this.screenState == 1002)) {
      // Room states 1000 and 1001, plus the leave question 1002, which shares the open-box
      // handling.
      if (!this.textDialogOpen) {
        if (this.selectingItems) {
          // Left and right step through progress.itemOrder positions and wrap; with five items,
          // left from position 0 goes to 4. The item id is looked up by its Integer position.
          if (this.keyState == 4) {
            if (this.selectedIndex > 0) {
              this.selectedIndex -= 1;
            } else {
              this.selectedIndex = (this.progress.itemOrder.size() - 1);
            }
            this.selectedItem = ((Integer) this.progress.itemOrder
                    .get(new Integer(this.selectedIndex)))
                    .intValue();
            setCaptionPosition(0);
            this.progress.selectItem(this.selectedItem);
            updateHintIcon();
            this.needsRedraw = true;
            this.redrawItems = true;
          } else if (this.keyState == 8) {
            if (this.selectedIndex < this.progress.itemOrder.size() - 1) {
              this.selectedIndex += 1;
            } else {
              this.selectedIndex = 0;
            }
            this.selectedItem = ((Integer) this.progress.itemOrder
                    .get(new Integer(this.selectedIndex)))
                    .intValue();
            setCaptionPosition(0);
            this.progress.selectItem(this.selectedItem);
            updateHintIcon();
            this.needsRedraw = true;
            this.redrawItems = true;
          } else if (this.keyState == 16) {
            // Fire flips the switch of the item's group, found through itemInfo[item][0] and
            // groupSwitch. An event raised by toggleItem opens at its anchor.
            this.scrollOffset = 0;
            int flagIndex =
                    (this.progress.groupSwitch[(this.progress.itemInfo[this.selectedItem][0] - 1)]
                            - 1);
            this.progress.switchStates[flagIndex] = !this.progress.switchStates[flagIndex];
            this.progress.toggleItem(this.selectedItem);
            if (this.progress.eventIndex >= 0) {
              this.dialogType = 3;
              layoutChoice(
                      this.progress.getString(this.progress.eventTexts[this.progress.eventIndex]),
                      this.progress.eventAnchors[this.progress.eventIndex]);
            }

            // An on or off sprite value below -1 links the item to a decor row; for example, -4
            // names row 2. A decor state of -2 or 1 becomes 1 and shows the item name. Any other
            // state of 0 or below becomes 0 and hides the caption. Items without a link only
            // refresh the caption.
            boolean refreshCaption = false;
            if (this.progress.switchStates[flagIndex]) {
              if (this.itemSlots[this.selectedItem][5] < -1) {
                int decor = -this.itemSlots[this.selectedItem][5] - 2;
                if ((this.decorSlots[decor][5] == -2)
                        || (this.decorSlots[decor][5] == 1)) {
                  this.decorSlots[decor][5] = 1;
                  setCaptionPosition(0);
                }
                if (this.decorSlots[decor][5] <= 0) {
                  this.decorSlots[decor][5] = 0;
                  setCaptionPosition(1);
                }
              } else {
                refreshCaption = true;
              }
            } else if (this.itemSlots[this.selectedItem][4] < -1) {
              int decor = -this.itemSlots[this.selectedItem][4] - 2;
              if ((this.decorSlots[decor][5] == -2)
                      || (this.decorSlots[decor][5] == 1)) {
                this.decorSlots[decor][5] = 1;
                setCaptionPosition(0);
              }
              if (this.decorSlots[decor][5] <= 0) {
                this.decorSlots[decor][5] = 0;
                setCaptionPosition(1);
              }
            } else {
              refreshCaption = true;
            }
            // Re-read after toggleItem, so selectedItem matches whatever itemOrder now holds at
            // this position.
            this.selectedItem = ((Integer) this.progress.itemOrder
                    .get(new Integer(this.selectedIndex)))
                    .intValue();
            this.progress.selectItem(this.selectedItem);
            if (refreshCaption) {
              setCaptionPosition(0);
            }
            updateHintIcon();
            this.needsRedraw = true;
            this.redrawItems = true;
          } else if (this.keyState == 64) {
            // Pound opens the current hint, if there is one: a header and two or three answers. A
            // hint whose hintInfo[0] is above 0 first shows that preface text at anchor
            // hintInfo[1] as dialogType 1. Otherwise the answer list opens directly as dialogType
            // 2.
            this.scrollOffset = 0;
            if (this.progress.hintIndex >= 0) {
              updateHintIcon();
              this.infoLines = new String[4];
              this.infoLines[0] = (this.progress.getString(this.progress.categoryTexts[this.progress.hintInfo[this.progress.hintIndex][2] - 1])
                      + ":\n");
              this.infoLines[1] = (this.progress.getString(this.progress.firstOptions[this.progress.hintIndex][0])
                      + '\n');
              this.infoLines[2] = (this.progress.getString(this.progress.secondOptions[this.progress.hintIndex][0])
                      + '\n');
              if (this.progress.thirdOptions[this.progress.hintIndex].length > 0) {
                this.choiceCount = 3;
                this.infoLines[3] = (this.progress.getString(this.progress.thirdOptions[this.progress.hintIndex][0])
                        + '\n');
              } else {
                this.choiceCount = 2;
              }
              if (this.progress.hintInfo[this.progress.hintIndex][0] > 0) {
                this.dialogType = 1;
                this.pendingChoices = new int[2];
                this.pendingChoices[0] = this.progress.hintInfo[this.progress.hintIndex][0];
                this.pendingChoices[1] = this.progress.hintInfo[this.progress.hintIndex][1];
                layoutChoice(
                        this.progress.getString(this.progress.hintInfo[this.progress.hintIndex][0]),
                        this.progress.hintInfo[this.progress.hintIndex][1]);
              } else if (this.choiceCount == 3) {
                // The first answer gets '>' and the others '<'; showText finds these markers to
                // locate the answer lines. The two-answer list leaves out the header.
                this.infoText = (this.infoLines[0] + '>' + " "
                        + this.infoLines[1] + '<' + " " + this.infoLines[2]
                        + '<' + " " + this.infoLines[3]);
                this.selectingItems = false;
                this.dialogType = 2;
                showText(this.infoText, 0, 0, false, true);
              } else {
                this.infoText = ("> " + this.infoLines[1] + '<' + " "
                        + this.infoLines[2]);
                this.selectingItems = false;
                this.dialogType = 2;
                showText(this.infoText, 0, 0, false, true);
              }
            }
          } else if (this.keyState == 98) {
            this.arrowDirection = 0;
            this.scrollOffset = 0;
            this.dialogType = 3;
            this.selectingItems = false;
            showText(ResourceReader.getText(36)
                            + this.progress
                            .getString(this.progress.eventTexts[(this.progress.introEvent - 1)]), 0, 0,
                    true, false);
            this.pendingAction = 1;
          }
        }
        // Star asks whether to leave, with yes as the default. This runs whenever no box is open,
        // even while item selection is off.
        if (this.keyState == 32) {
          this.scrollOffset = 0;
          setState(1002);
          this.dialogType = 3;
          this.confirmed = true;
          showText(this.leaveQuestion + this.yesLabel, 0, 0, true, false);
        }
      } else if (!this.selectingItems) {
        // Any key with a box open restarts the idle countdown.
        this.timeLeft = this.dialogTimeoutMs;
        if (this.scrollable) {
          if (this.keyState == 1) {
            this.scrollOffset -= 1;
          } else if (this.keyState == 2) {
            this.scrollOffset += 1;
          }
          if (this.lastScrollOffset != this.scrollOffset) {
            updateScroll(0);
            this.needsRedraw = true;
          }
        }
        // In the leave question, left and right lay the box out again with yes or no appended.
        if (this.screenState == 1002) {
          this.scrollOffset = 0;
          this.dialogType = 3;
          if (this.keyState == 4) {
            this.confirmed = true;
            showText(this.leaveQuestion + this.yesLabel, 0, 0, true, false);
          } else if (this.keyState == 8) {
            this.confirmed = false;
            showText(this.leaveQuestion + this.noLabel, 0, 0, true, false);
          }
        }
        // Up and down in an answer list. While the text can still scroll that way, the choice
        // follows the view: up picks the last answer line above the bottom of the view, and down
        // picks the first at or after its top. Once scrolling stops, each key steps the choice by
        // one, clamped to 1 .. choiceCount.
        if (((this.keyState == 1) || (this.keyState == 2))
                && (this.dialogType == 2)) {
          if (this.keyState == 1) {
            if (this.scrollable) {
              if (this.scrollOffset != 0) {
                if (this.choiceLineIndices[2] != -1) {
                  if (this.scrollOffset
                          + this.visibleLineCount > this.choiceLineIndices[2]) {
                    this.choiceIndex = 3;
                  } else if (this.scrollOffset
                          + this.visibleLineCount > this.choiceLineIndices[1]) {
                    this.choiceIndex = 2;
                  } else if (this.scrollOffset
                          + this.visibleLineCount > this.choiceLineIndices[0]) {
                    this.choiceIndex = 1;
                  }
                } else if (this.scrollOffset
                        + this.visibleLineCount > this.choiceLineIndices[1]) {
                  this.choiceIndex = 2;
                } else if (this.scrollOffset
                        + this.visibleLineCount > this.choiceLineIndices[0]) {
                  this.choiceIndex = 1;
                }
              } else {
                this.choiceIndex -= 1;
                if (this.choiceIndex < 1) {
                  this.choiceIndex = 1;
                }
              }
            } else {
              this.choiceIndex -= 1;
              if (this.choiceIndex < 1) {
                this.choiceIndex = 1;
              }
            }
            // Every answer line is reset to '<', then the chosen one is turned to '>'. replace
            // changes every occurrence in the line.
            for (int i = 0; i < this.choiceCount; i++) {
              this.wrappedLines[this.choiceLineIndices[i]] = this.wrappedLines[this.choiceLineIndices[i]]
                      .replace('>', '<');
            }
            this.wrappedLines[this.choiceLineIndices[(this.choiceIndex - 1)]] = this.wrappedLines[this.choiceLineIndices[(this.choiceIndex - 1)]]
                    .replace('<', '>');
            this.redrawMenu = true;
            this.needsRedraw = true;
            this.selectingItems = false;
            this.textDialogOpen = true;
          } else if (this.keyState == 2) {
            if (this.scrollable) {
              if (this.scrollOffset != this.lineCount - this.visibleLineCount) {
                if (this.scrollOffset <= this.choiceLineIndices[0]) {
                  this.choiceIndex = 1;
                } else if (this.scrollOffset <= this.choiceLineIndices[1]) {
                  this.choiceIndex = 2;
                } else if ((this.choiceLineIndices[2] != -1)
                        && (this.scrollOffset <= this.choiceLineIndices[2])) {
                  this.choiceIndex = 3;
                }
              } else {
                this.choiceIndex += 1;
                if (this.choiceIndex > this.choiceCount) {
                  this.choiceIndex = this.choiceCount;
                }
              }
            } else {
              this.choiceIndex += 1;
              if (this.choiceIndex > this.choiceCount) {
                this.choiceIndex = this.choiceCount;
              }
            }
            for (int i = 0; i < this.choiceCount; i++) {
              this.wrappedLines[this.choiceLineIndices[i]] = this.wrappedLines[this.choiceLineIndices[i]]
                      .replace('>', '<');
            }
            this.wrappedLines[this.choiceLineIndices[(this.choiceIndex - 1)]] = this.wrappedLines[this.choiceLineIndices[(this.choiceIndex - 1)]]
                    .replace('<', '>');
            this.redrawMenu = true;
            this.needsRedraw = true;
            this.selectingItems = false;
            this.textDialogOpen = true;
          }
        } else if (this.keyState == 16) {
          this.scrollOffset = 0;
          if (this.dialogType == 1) {
            this.dialogType = 2;
            this.pendingChoices = null;

            this.infoText = (this.infoLines[0] + '>'
                    + " " + this.infoLines[1] + '<'
                    + " " + this.infoLines[2]
                    + (this.choiceCount == 3 ? "< " + this.infoLines[3] : ""));

            showText(this.infoText, 0, 0, false, true);
          } else if (this.dialogType == 2) {
            this.dialogType = 3;
            this.progress.selectAnswer(this.choiceIndex);
            layoutChoice(
                    this.progress.getString(this.progress.eventTexts[this.progress.eventIndex]),
                    this.progress.eventAnchors[this.progress.eventIndex]);
            this.redrawItems = true;
          } else if (this.dialogType == 3) {
            // An exception while closing is ignored, and the box state stays as it was.
            try {

              this.selectedItem = ((Integer) this.progress.itemOrder
                      .get(new Integer(this.selectedIndex)))
                      .intValue();
              setCaptionPosition(0);
              if (this.pendingAction == 1) {
                this.dialogType = 3;
                layoutChoice(
                        this.progress.getString(this.progress.eventTexts[(this.progress.followUpEvent - 1)]),
                        this.progress.eventAnchors[(this.progress.followUpEvent - 1)]);
                this.pendingAction = 2;
                this.progress.selectItem(this.selectedItem);
                updateHintIcon();
                this.redrawItems = true;
              } else {
                this.progress.selectItem(this.selectedItem);
                updateHintIcon();
                this.needsRedraw = true;
                this.textDialogOpen = false;
                this.redrawItems = true;
                this.selectingItems = true;
              }
            } catch (Exception e) {
            }
          }
        }

      }

    } else if (this.screenState == 1012) {
      // Final text: up and down scroll. Fire resets the first-visit flag, the meter and the level
      // flags for a new game, then goes to 1011, which leads to the splash 998 and then the main
      // menu.
      if (this.scrollable) {
        if (this.keyState == 1) {
          this.scrollOffset -= 1;
        } else if (this.keyState == 2) {
          this.scrollOffset += 1;
        }
        if (this.lastScrollOffset != this.scrollOffset) {
          updateScroll(0);
          this.needsRedraw = true;
        }
      }
      if (this.keyState == 16) {
        this.scrollOffset = 0;
        this.firstVisit = true;
        this.scrollPosition = (this.scrollRange >> 1);
        for (int i = 0; i < this.progress.levelCount; i++) {
          this.progress.levelOpen[i] = true;
        }
        this.progress.level = -1;
        setState(1011);
        this.keyState = 0;
        this.menuIndex = 0;
        resumeMusic();
        return;
      }
    }
    // Marks the key as handled, so keyPressed accepts the next one.
    this.keyState = 0;
  }

  /**
   * Loads menu resources and prepares the initial renderable state.
   */
  private void loadGameResources() {
    this.needsRedraw = false;
    try {
      // Drops the scene images and scene sheet before loading the menu background, freeing memory
      // for it.
      clearImageCache();
      spriteSet = null;
      this.backgroundImage = null;
      System.gc();
      this.backgroundImage = Image.createImage("/cover.png");
    } catch (IOException e) {
      e.printStackTrace();
    }
    this.resources.finishLoading();
    layoutMenu();
    this.currentItem = 0;
    this.frameTick = 0;
    this.itemTotal = this.menuItems.length;
    // setState records the current state (1 after the splash) as previousState. setMenu uses it to
    // pick the item set, and the 997 build-in returns to it when it finishes.
    setState(997);
    setMenu(this.previousState);
    resumeMusic();
    this.redrawMenu = true;
    // Load time is not charged to the animation timers.
    lastFrameTime = gameTime;
    this.loading = false;
    this.needsRedraw = true;
  }

  /**
   * Builds the menu layout and precomputes sprite positions.
   */
  private void layoutMenu() {
    this.currentItem = this.menuIndex;
    this.itemTotal = this.menuItems.length;
    int itemW = this.resources.frameSize(1, itemSpriteNormal, 0);
    int itemH = this.resources.frameSize(1, itemSpriteNormal, 1);
    int frameW =
            this.resources.frameSize(1, frameSpriteNormal, 0);
    int frameH =
            this.resources.frameSize(1, frameSpriteNormal, 1);

    // Rows are centred horizontally. Vertically, the block is centred in an area a quarter taller
    // than the screen, which pushes it down by an eighth of the height. The shift applies to the
    // whole sum: for a height of 220 and three 20 px rows, (220 + 55 - 60 - 20) >> 1 = 97.
    int x0 = screenWidth - itemW >> 1;
    int y0 = 0
            + screenHeight
            + (screenHeight >> 2) - this.itemTotal * itemH
            - (this.itemTotal - 1) * (itemH >> 1) >> 1;

    // Rows sit one and a half item heights apart: 30 px for 20 px items.
    int stepY = 3 * (itemH >> 1);

    this.menuCount = this.itemTotal;
    this.menuPositions = new int[this.menuCount][3];
    this.menuFrames = new int[this.menuCount][4][3];

    for (int i = 0; i < this.menuCount; i++) {
      this.menuPositions[i] = new int[3];
      this.menuPositions[i][0] = x0;
      this.menuPositions[i][1] = (y0 + i * stepY);

      if (this.menuIndex == i) {
        this.menuPositions[i][2] = itemSpriteSelected;
      } else {
        this.menuPositions[i][2] = itemSpriteNormal;
      }

      this.menuFrames[i] = new int[4][3];

      // Frames 0 to 3 go top-left, bottom-left, bottom-right and top-right, offset by frameW and
      // frameH. Each uses sprite base + j, with the selected base for the highlighted row.
      for (int j = 0; j < 4; j++) {
        this.menuFrames[i][j] = new int[3];
        if (j <= 1) {
          this.menuFrames[i][j][0] = x0;
        } else if (j >= 2) {
          this.menuFrames[i][j][0] = (x0 + frameW);
        }
        if ((j == 0) || (j == 3)) {
          this.menuFrames[i][j][1] = (y0 + i * stepY);
        } else if ((j == 1) || (j == 2)) {
          this.menuFrames[i][j][1] = (y0 + i * stepY + frameH);
        }
        if (this.menuIndex == i) {
          this.menuFrames[i][j][2] = (frameSpriteSelected + j);
        } else {
          this.menuFrames[i][j][2] = (frameSpriteNormal + j);
        }
      }
    }

    int labelBaseY = y0 + (itemH - this.lineHeight >> 1);

    this.labelPositions = new int[this.menuCount][2];
    for (int i = 0; i < this.menuCount; i++) {
      this.labelPositions[i] = new int[2];
      // Label x rounds the centring up, and label y centres a text line inside the item sprite.
      this.labelPositions[i][0] = (screenWidth - this.resources.textWidth(this.menuItems[i]) + 1 >> 1);
      this.labelPositions[i][1] = (labelBaseY + i * stepY);
    }

    this.needsRedraw = true;
    this.redrawMenu = true;
  }

  /**
   * Updates menu-based transitions such as splash animations and selection
   * states.
   */
  private void updateMenuTransition() {
    // Menu assets load on the first menu update after initialized has been cleared.
    if (!this.initialized) {
      loadGameResources();
      this.initialized = true;
    }
    long timeSlice = gameTime - lastFrameTime;
    lastFrameTime = gameTime;
    // 998 reshuffles the splash every 150 ms. After 1500 ms it goes to the main menu and schedules
    // a full menu reload behind the loading box.
    if (this.screenState == 998) {
      if (this.blinkTimer > 0) {
        this.blinkTimer = ((int) (this.blinkTimer - timeSlice));
      } else {
        this.blinkTimer = this.blinkIntervalMs;
        randomizeSplash();
        this.needsRedraw = true;
      }
      if (this.animTimer > 0) {
        this.animTimer = ((int) (this.animTimer - timeSlice));
      } else {
        this.animTimer = this.animIntervalMs;
        setState(1);
        this.initialized = false;
        this.loading = true;
      }
    } else if (this.screenState == 997) {
      // 997 advances one tick every 75 ms. Each row shows four frames, then its finished sprite,
      // and after the last row the screen returns to previousState. Three rows take 15 ticks,
      // roughly 1.1 s.
      if (this.frameTimer > 0) {
        this.frameTimer = ((int) (this.frameTimer - timeSlice));
      } else {
        this.frameTimer = this.frameDurationMs;
        this.needsRedraw = true;
        this.frameTick += 1;
        if (this.frameTick > 4) {
          this.frameTick = 0;
          if (this.currentItem < this.itemTotal - 1) {
            this.currentItem += 1;
            return;
          }
          this.needsRedraw = false;
          restorePreviousState();
        }
      }
    } else if (this.screenState == 995) {
      // 995 plays the same animation for the current row only, then returns to previousState.
      if (this.frameTimer > 0) {
        this.frameTimer = ((int) (this.frameTimer - timeSlice));
      } else {
        this.frameTimer = this.frameDurationMs;
        this.needsRedraw = true;
        this.frameTick += 1;
        if (this.frameTick > 4) {
          this.frameTick = 0;
          this.needsRedraw = false;
          restorePreviousState();
        }
      }
    } else if (this.screenState == 996) {
      // 996 waits out the highlight delay, then acts on the pressed row's label. The music toggle
      // replays settings, exit shows the question in 3, and help and about open in 4 and 5.
      // Anything else plays the build-in of the menu for previousState, except that a room start
      // (1003) goes there directly. screenState is assigned without setState, so previousState
      // still names the target when 997 ends.
      if (this.frameTimer > 0) {
        this.frameTimer = ((int) (this.frameTimer - timeSlice));
      } else {
        this.frameTimer = this.frameDurationMs;
        if (this.menuItems[this.menuIndex].equals(this.musicToggleText)) {
          this.screenState = 995;
          this.menuIndex = 0;
          setMenu(this.previousState);
        } else if (this.menuItems[this.menuIndex].equals(this.exitText)) {
          restorePreviousState();
          this.confirmed = true;
          showText(this.exitQuestion + this.yesLabel, 0, 0, true, false);
        } else if (this.menuItems[this.menuIndex].equals(this.helpText)) {
          restorePreviousState();
          this.confirmed = true;
          showMessage(this.helpBody, this.helpTitle, false);
        } else if (this.menuItems[this.menuIndex].equals(this.aboutText)) {
          restorePreviousState();
          this.confirmed = true;
          showMessage(this.aboutBody, this.aboutTitle, true);
        } else {
          if (this.previousState != 1003) {
            this.screenState = 997;
            this.menuIndex = 0;
            setMenu(this.previousState);
          } else {
            restorePreviousState();
          }
        }
      }
    }
  }

  /**
   * Renders menu elements, highlighting the currently selected item.
   */
  private void drawMenu(Graphics g) {
    this.needsRedraw = false;
    if (this.screenState == 998) {
      g.setColor(0);
      g.fillRect(0, 0, screenWidth, screenHeight);
      for (int i = 0; i < this.splashSprites.length; i++) {
        this.resources.drawSprite(g, this.splashSprites[i][2], 1,
                this.splashSprites[i][0], this.splashSprites[i][1]);
      }
      return;
    }
    if (this.screenState == 997) {
      // The background is drawn once, and later ticks paint over it, so finished rows stay on
      // screen.
      if (this.redrawMenu) {
        this.redrawMenu = false;
        this.currentItem = 0;
        g.drawImage(this.backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
      }
      if (this.frameTick == 4) {
        this.resources.drawSprite(g, this.menuPositions[this.currentItem][2], 1,
                this.menuPositions[this.currentItem][0],
                this.menuPositions[this.currentItem][1]);
        this.resources.drawText(g, this.labelPositions[this.currentItem][0],
                this.labelPositions[this.currentItem][1], uiSprites,
                this.menuItems[this.currentItem], false);
      } else {
        this.resources.drawSprite(g,
                this.menuFrames[this.currentItem][this.frameTick][2], 1,
                this.menuFrames[this.currentItem][this.frameTick][0],
                this.menuFrames[this.currentItem][this.frameTick][1]);
      }
      return;
    }
    if (this.screenState == 995) {
      if (this.redrawMenu) {
        this.redrawMenu = false;
        g.drawImage(this.backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        // Redraws the other rows as finished; the current row is animated below.
        for (int i = 0; i < this.itemTotal; i++) {
          if (this.menuIndex != i) {
            this.resources.drawSprite(g, this.menuPositions[i][2], 1,
                    this.menuPositions[i][0], this.menuPositions[i][1]);
            this.resources.drawText(g, this.labelPositions[i][0],
                    this.labelPositions[i][1], uiSprites, this.menuItems[i],
                    false);
          }
        }
      }
      if (this.frameTick == 4) {
        this.resources.drawSprite(g, this.menuPositions[this.currentItem][2], 1,
                this.menuPositions[this.currentItem][0],
                this.menuPositions[this.currentItem][1]);
        this.resources.drawText(g, this.labelPositions[this.currentItem][0],
                this.labelPositions[this.currentItem][1], uiSprites,
                this.menuItems[this.currentItem], false);
      } else {
        this.resources.drawSprite(g,
                this.menuFrames[this.currentItem][this.frameTick][2], 1,
                this.menuFrames[this.currentItem][this.frameTick][0],
                this.menuFrames[this.currentItem][this.frameTick][1]);
      }
      return;
    }
    // 996 draws only the pressed row with its highlight sprite.
    if (this.screenState == 996) {
      this.resources.drawSprite(g, this.menuPositions[this.menuIndex][2], 1,
              this.menuPositions[this.menuIndex][0],
              this.menuPositions[this.menuIndex][1]);
      this.resources.drawText(g, this.labelPositions[this.menuIndex][0],
              this.labelPositions[this.menuIndex][1], uiSprites,
              this.menuItems[this.menuIndex], false);
      return;
    }
    // Exit question: after a new layout, the full inner area is filled and the frame pieces are
    // drawn. Every frame then clears the text area, width [2], and redraws the lines.
    if (this.screenState == 3) {
      g.setColor(16580665);
      if (this.redrawMenu) {
        this.redrawMenu = false;
        g.fillRect(this.dialogBounds[0], this.dialogBounds[1],
                this.dialogBounds[4], this.dialogBounds[3]);

        for (int i = 0; i < this.dialogSlotCount; i++) {
          this.resources.drawSprite(g, this.dialogSlots[i][2], 1,
                  this.dialogSlots[i][0], this.dialogSlots[i][1]);
        }
      }
      g.fillRect(this.dialogBounds[0], this.dialogBounds[1],
              this.dialogBounds[2], this.dialogBounds[3]);
      drawList(g, 0);
    } else if ((this.screenState == 4) || (this.screenState == 5)) {
      g.setColor(16580665);
      if (this.redrawMenu) {
        this.redrawMenu = false;
        g.fillRect(this.dialogBounds[0], this.dialogBounds[1],
                this.dialogBounds[4], this.dialogBounds[3]);

        for (int i = 0; i < this.dialogSlotCount; i++) {
          this.resources.drawSprite(g, this.dialogSlots[i][2], 1,
                  this.dialogSlots[i][0], this.dialogSlots[i][1]);
        }
      }
      g.fillRect(this.dialogBounds[0], this.dialogBounds[1],
              this.dialogBounds[2], this.dialogBounds[3]);
      drawList(g, 3);
    }
  }

  /**
   * Stops the music, saves progress and ends the game loop.
   */
  private void exitGame() {
    stopMusic();
    // Saves before the loop ends; run then destroys the app.
    writeSave();
    this.running = false;
  }

  /**
   * Assigns the active menu item set and rebuilds layout data.
   */
  private void setMenu(int menu) {
    // Codes 1, 8 and 2 select an item set. Any other code, such as the -1 from setState(995),
    // keeps the current one.
    if (menu == 1) {
      this.menuItems = this.mainMenuItems;
    } else if (menu == 8) {
      this.menuItems = this.continueMenuItems;
    } else if (menu == 2) {
      this.menuItems = this.settingsMenuItems;
    }
    this.menuIndex = this.resources.clamp(this.menuIndex, 0, this.menuItems.length - 1);
    // A saved row is restored only for codes 1, 4 and 5, and is then forgotten.
    if (this.savedMenuIndex != -1) {
      if ((menu == 1) || (menu == 4) || (menu == 5)) {
        this.menuIndex = this.savedMenuIndex;
        this.savedMenuIndex = -1;
      }
    }
    layoutMenu();
  }

  /**
   * Stores the previous scene before switching to a new one.
   */
  private void setState(int state) {
    // Scroll position belongs to a single box, so every state change starts at the top. Entering
    // 995 lays out the current menu again with a clamped index.
    this.scrollOffset = 0;
    this.previousState = this.screenState;
    this.screenState = state;
    if (this.screenState == 995) {
      this.setMenu(-1);
    }
  }

  /**
   * Returns to the previously active scene and clears transition data.
   */
  private void restorePreviousState() {
    this.scrollOffset = 0;
    this.screenState = this.previousState;
    // previousState is left at -1, so each restore needs a setState before it; -1 matches no
    // update or draw case.
    this.previousState = -1;
  }

  /**
   * Selects the viewport dimensions.
   */
  private void setScreenSize() {
    // Fixed values, not read from the canvas. Every layout in this class is computed from them.
    screenWidth = 176;
    screenHeight = 220;
  }

  /**
   * Loads localized labels for each menu and description screen.
   */
  private void loadStrings() {
    this.startText = ResourceReader.getText(0);
    this.exitText = ResourceReader.getText(2);
    this.settingsText = ResourceReader.getText(1);
    this.helpText = ResourceReader.getText(5);
    this.aboutText = ResourceReader.getText(6);
    this.backText = ResourceReader.getText(7);
    this.helpTitle = ResourceReader.getText(14);
    this.aboutTitle = ResourceReader.getText(15);
    this.helpBody = ResourceReader.getText(17);
    this.aboutBody = ResourceReader.getText(16);
    this.mainMenuItems = new String[]{
            this.startText, this.settingsText, this.exitText
    };
    // menuItems starts as its own array with the main-menu labels; setMenu later swaps in the
    // shared arrays.
    this.menuItems = new String[]{
            this.startText, this.settingsText, this.exitText
    };
    this.continueMenuItems = new String[]{
            ResourceReader.getText(8), ResourceReader.getText(9),
            this.backText
    };
    // Label text 3 stands for music on and text 4 for off. The saved musicOn must be loaded before
    // this runs.
    if (this.musicOn) {
      this.musicToggleText = ResourceReader.getText(3);
    } else {
      this.musicToggleText = ResourceReader.getText(4);
    }
    this.settingsMenuItems = new String[]{
            this.musicToggleText, this.helpText, this.aboutText, this.backText
    };
    this.exitQuestion = ResourceReader.getText(10);
    this.leaveQuestion = ResourceReader.getText(11);
    this.yesLabel = ResourceReader.getText(12);
    this.noLabel = ResourceReader.getText(13);
    // Phrase ids come from LayoutTables.phraseTexts, which must be at least 2 by 3 by 3.
    this.phraseTable = new String[2][][];
    int i;
    for (i = 0; i < this.phraseTable.length; i++) {
      this.phraseTable[i] = new String[3][];
      for (int j = 0; j < this.phraseTable[0].length; j++) {
        this.phraseTable[i][j] = new String[3];
      }
    }
    for (i = 0; i < this.phraseTable.length; i++) {
      for (int j = 0; j < this.phraseTable[0].length; j++) {
        for (int k = 0; k < this.phraseTable[0][0].length; k++) {
          this.phraseTable[i][j][k] = ResourceReader.getText(LayoutTables.phraseTexts[i][j][k]);
        }
      }
    }
  }

  /**
   * Draws the loading splash before the next scene is ready.
   */
  private void drawLoading(Graphics g) {
    // The label is drawn centred on black, in a box 3 px wider on each side and 2 px taller above
    // and below.
    String text = "\u0417\u0430\u0433\u0440\u0443\u0437\u043a\u0430...";

    g.setColor(0);
    g.fillRect(0, 0, screenWidth, screenHeight);
    g.setColor(16580665);
    g.fillRect((screenWidth >> 1) - (this.resources.textWidth(text) >> 1) - 3,
            (screenHeight >> 1) - (this.lineHeight >> 1) - 2,
            this.resources.textWidth(text) + 6, this.lineHeight + 4);
    g.setColor(11326719);
    g.drawRect((screenWidth >> 1) - (this.resources.textWidth(text) >> 1) - 3,
            (screenHeight >> 1) - (this.lineHeight >> 1) - 2,
            this.resources.textWidth(text) + 6, this.lineHeight + 4);
    this.resources.drawText(g, (screenWidth >> 1) - (this.resources.textWidth(text) >> 1),
            (screenHeight >> 1) - (this.lineHeight >> 1), uiSprites,
            text, false);
    // Clearing loading here lets updateState run the pending loader on the next loop, now that
    // this box is on screen.
    this.loading = false;
  }

  /**
   * Removes all cached images to release memory.
   */
  public final void clearImageCache() {
    this.imageCache.clear();
  }

  /**
   * Lays out a text box next to the given anchor slot (0 places it at the
   * first anchor's position).
   */
  private void layoutChoice(String message, int index) {
    // The current event's mood moves the side meter when eventIndex is in range.
    if ((this.progress.eventIndex >= 0)
            && (this.progress.eventIndex < this.progress.eventMoods.length)) {
      moveMeter(this.progress.eventMoods[this.progress.eventIndex]);
    }
    this.textPadding = this.resources.frameSize(1, 9, 0);
    // The box is four fifths of the screen wide (140 px at 176) and shows at most three lines
    // before it scrolls.
    int boxW = (screenWidth << 2) / 5;
    this.visibleLineCount = 3;
    int boxX;
    int boxY = 0;
    int pointerX = 0;
    // Anchor index n uses doorSlots[n - 1]. Index 0 places the box at doorSlots[0]'s x and y, with
    // no pointer.
    if (index > 0) {
      boxX = this.doorSlots[(index - 1)][1];
    } else {
      boxX = this.doorSlots[0][1];
      boxY = this.doorSlots[0][2];
    }
    int textStart = boxX + this.resources.frameSize(1, 9, 0);
    int textEnd = boxX + boxW - this.textPadding;
    int tileStep = this.resources.frameSize(1, 11, 0);
    // The inner width is rounded up to whole sprite-11 tiles: cols = (textEnd - textStart) /
    // tileStep + 1.
    int cols = (textEnd - textStart) / tileStep + 1;
    int boxRight = textStart + cols * tileStep;
    int boxWidth = boxRight - boxX + this.textPadding;
    // A box that would cross the right border is pushed left so it ends inside it.
    if (boxX + boxWidth > screenWidth
            - this.resources.frameSize(1, 9, 0)) {
      boxX = screenWidth - boxWidth
              - this.resources.frameSize(1, 9, 0);
    }
    this.wrappedLines = ResourceReader.wrapText(message,
            boxWidth - (this.textPadding << 1));
    this.lineCount = this.wrappedLines.length;
    // The box grows upward from the anchor y by up to three rows of sprite 19 plus the frame
    // heights. It is kept below the top bar, whose height is that of sprite 4.
    if (index > 0) {
      int anchorY = this.doorSlots[(index - 1)][2];
      pointerX = this.doorSlots[(index - 1)][3];
      if (this.lineCount < this.visibleLineCount) {
        boxY = anchorY
                - (this.lineCount - 1)
                * this.resources.frameSize(1, 19, 1)
                - this.resources.frameSize(1, 9, 1)
                - this.resources.frameSize(1, 13, 1)
                - this.resources.frameSize(1, 109, 1);
      } else {
        boxY = anchorY
                - (this.visibleLineCount - 1)
                * this.resources.frameSize(1, 19, 1)
                - this.resources.frameSize(1, 9, 1)
                - this.resources.frameSize(1, 13, 1)
                - this.resources.frameSize(1, 109, 1);
      }
      if (boxY < this.resources.frameSize(1, 4, 1)) {
        boxY = this.resources.frameSize(1, 4, 1);
      }
    }
    // Pieces: sprite 9 and a row of 11 along the top, 13 at the top right, and 110 and 111 below
    // them. Pairs of 24 and 25 then run down the sides until the text height is covered, followed
    // by 10, a row of 12 and 14 along the bottom.
    this.dialogSlotCount = 0;
    this.dialogSlots[this.dialogSlotCount][0] = boxX;
    this.dialogSlots[this.dialogSlotCount][1] = boxY;
    this.dialogSlots[(this.dialogSlotCount++)][2] = 9;
    int rowX = boxX + this.resources.frameSize(1, 9, 0);
    for (int i = 0; i < cols; i++) {
      this.dialogSlots[this.dialogSlotCount][0] = rowX;
      this.dialogSlots[this.dialogSlotCount][1] = boxY;
      this.dialogSlots[(this.dialogSlotCount++)][2] = 11;
      rowX += tileStep;
    }
    this.lineX = new int[this.lineCount];
    int lineStartX = boxX + this.textPadding;
    for (int i = 0; i < this.lineCount; i++) {
      this.lineX[i] = lineStartX;
    }
    this.lineBaseY = (boxY + this.textPadding);
    this.scrollBarX = (boxX + boxWidth
            - this.resources.frameSize(1, 112, 0)
            - this.textPadding);
    this.scrollBarY = (boxY + 8 + this.resources.frameSize(1, 17, 1));
    this.dialogSlots[this.dialogSlotCount][0] = rowX;
    this.dialogSlots[this.dialogSlotCount][1] = boxY;
    this.dialogSlots[(this.dialogSlotCount++)][2] = 13;
    int rowTop = boxY + this.resources.frameSize(1, 9, 1);
    this.dialogSlots[this.dialogSlotCount][0] = boxX;
    this.dialogSlots[this.dialogSlotCount][1] = rowTop;
    this.dialogSlots[(this.dialogSlotCount++)][2] = 110;
    this.dialogBounds[0] = (boxX + this.resources.frameSize(1, 9, 0));
    this.dialogBounds[1] = (rowTop - 1);
    this.dialogSlots[this.dialogSlotCount][0] = rowX;
    this.dialogSlots[this.dialogSlotCount][1] = rowTop;
    this.dialogSlots[(this.dialogSlotCount++)][2] = 111;
    int bodyY = rowTop
            + this.resources.frameSize(1, 110, 1);
    int bottomLimit;
    // The side pieces cover the smaller of lineCount and visibleLineCount rows.
    if (this.visibleLineCount > this.lineCount) {
      bottomLimit = (boxY + this.lineHeight + (this.lineCount - 1)
              * this.lineSpacing);
    } else {
      bottomLimit = (boxY + this.lineHeight + (this.visibleLineCount - 1)
              * this.lineSpacing);
    }
    int bodyStep = this.resources.frameSize(1, 24, 1);
    for (; bodyY < bottomLimit; bodyY += bodyStep) {
      this.dialogSlots[this.dialogSlotCount][0] = rowX;
      this.dialogSlots[this.dialogSlotCount][1] = bodyY;
      this.dialogSlots[(this.dialogSlotCount++)][2] = 25;
      this.dialogSlots[this.dialogSlotCount][0] = boxX;
      this.dialogSlots[this.dialogSlotCount][1] = bodyY;
      this.dialogSlots[(this.dialogSlotCount++)][2] = 24;
    }
    this.dialogSlots[this.dialogSlotCount][0] = boxX;
    this.dialogSlots[this.dialogSlotCount][1] = bodyY;
    this.dialogSlots[(this.dialogSlotCount++)][2] = 10;
    int bottomRowX = boxX + this.resources.frameSize(1, 9, 0);
    int bottomStep = this.resources.frameSize(1, 12, 0);
    for (int i = 0; i < cols; i++) {
      this.dialogSlots[this.dialogSlotCount][0] = bottomRowX;
      this.dialogSlots[this.dialogSlotCount][1] = bodyY;
      this.dialogSlots[(this.dialogSlotCount++)][2] = 12;
      bottomRowX += bottomStep;
    }
    // Both widths run from the inner left edge to the start of sprite 14, and the height runs down
    // to the bottom row plus one.
    this.dialogBounds[2] = (bottomRowX - this.dialogBounds[0]);
    this.dialogBounds[4] = this.dialogBounds[2];
    this.dialogBounds[3] = (bodyY - this.dialogBounds[1] + 1);
    this.dialogSlots[this.dialogSlotCount][0] = bottomRowX;
    this.dialogSlots[this.dialogSlotCount][1] = bodyY;
    this.dialogSlots[(this.dialogSlotCount++)][2] = 14;
    // Sprite 15 goes under the box at the anchor's pointer x, kept from passing the bottom-right
    // piece.
    if (index > 0) {
      int pointerMaxX = bottomRowX
              - this.resources.frameSize(1, 15, 0);
      if (pointerX > pointerMaxX) {
        pointerX = pointerMaxX;
      }
      this.dialogSlots[this.dialogSlotCount][0] = pointerX;
      this.dialogSlots[this.dialogSlotCount][1] =
              (bodyY - 6 + this.resources.frameSize(1, 9, 0));
      this.dialogSlots[(this.dialogSlotCount++)][2] = 15;
    }
    // When there are too many lines, the text is wrapped again narrower to make room for the
    // scrollbar, which can add lines. scrollOffset is then clamped and the bar pieces added: 18 at
    // the top, 16 caps, 17 at the bottom and a column of 112 track pieces.
    this.scrollable = false;
    if (this.visibleLineCount < this.lineCount) {
      this.scrollable = true;
      this.wrappedLines = ResourceReader.wrapText(message,
              boxWidth - this.resources.frameSize(1, 112, 0)
                      - (this.textPadding << 1) - 1);
      this.lineCount = this.wrappedLines.length;

      updateScroll(0);
      this.lineX = new int[this.lineCount];
      int scrollLineX = boxX + this.textPadding;
      for (int i = 0; i < this.lineCount; i++) {
        this.lineX[i] = scrollLineX;
      }

      if (this.scrollOffset <= 0) {
        this.scrollOffset = 0;
      } else if (this.scrollOffset >= this.lineCount - this.visibleLineCount) {
        this.scrollOffset = (this.lineCount - this.visibleLineCount);
      }
      this.dialogBounds[2] -= (this.resources.frameSize(1, 17, 1) + 2);
      int barX = bottomRowX
              + (1 - this.resources.frameSize(1, 18, 0));
      this.dialogSlots[this.dialogSlotCount][0] = barX;
      this.dialogSlots[this.dialogSlotCount][1] = (boxY + 4);
      this.dialogSlots[(this.dialogSlotCount++)][2] = 18;
      this.dialogSlots[this.dialogSlotCount][0] = (barX + 1);
      this.dialogSlots[this.dialogSlotCount][1] =
              boxY + 6 + this.resources.frameSize(1, 17, 1);
      this.dialogSlots[(this.dialogSlotCount++)][2] = 16;
      this.dialogSlots[this.dialogSlotCount][0] = barX;
      this.dialogSlots[this.dialogSlotCount][1] =
              (bodyY + 1 - this.resources.frameSize(1, 17, 1));
      this.dialogSlots[(this.dialogSlotCount++)][2] = 17;
      this.dialogSlots[this.dialogSlotCount][0] = (barX + 1);
      this.dialogSlots[this.dialogSlotCount][1] =
              (bodyY - 2 - this.resources.frameSize(1, 17, 1));
      this.dialogSlots[(this.dialogSlotCount++)][2] = 16;
      int barEnd = bodyY - 1 - (this.resources.frameSize(1, 17, 1) << 1);
      barX++;
      int ty = boxY + 6 + this.resources.frameSize(1, 17, 1);
      this.dialogSlots[this.dialogSlotCount][0] = barX;
      this.dialogSlots[this.dialogSlotCount][1] = (ty
              + this.resources.frameSize(1, 16, 1));
      this.dialogSlots[(this.dialogSlotCount++)][2] = 112;
      ty++;
      this.dialogSlots[this.dialogSlotCount][0] = barX;
      this.dialogSlots[this.dialogSlotCount][1] = (ty
              + this.resources.frameSize(1, 16, 1));
      this.dialogSlots[(this.dialogSlotCount++)][2] = 112;
      ty += this.resources.frameSize(1, 112, 1);
      int tcmp = this.resources.frameSize(1, 16, 1);
      int tstep = this.resources.frameSize(1, 112, 1);
      while (ty < barEnd) {
        this.dialogSlots[this.dialogSlotCount][0] = barX;
        this.dialogSlots[this.dialogSlotCount][1] = (ty + tcmp);
        this.dialogSlots[(this.dialogSlotCount++)][2] = 112;
        ty += tstep;
      }
    }
    // Keeps the thumb metrics in step with a clamped scrollOffset.
    if (this.lastScrollOffset != this.scrollOffset) {
      updateScroll(0);
    }
    // Opening a box hides the item cursor and requests a frame and text redraw.
    this.redrawMenu = true;
    this.selectingItems = false;
    this.needsRedraw = true;
    this.textDialogOpen = true;
  }

  /**
   * Lays out a text box, centred vertically or kept above the bottom panel;
   * optionally records the lines that hold selectable choices.
   */
  private void showText(String message, int x, int y, boolean centered,
           boolean trackChoices) {
    this.textPadding = this.resources.frameSize(1, 9, 0);
    // The box width is the screen plus 8, minus twice the width of sprite 0, rounded up to whole
    // top tiles as in layoutChoice.
    int maxWidth = screenWidth + 8
            - (this.resources.frameSize(1, 0, 0) << 1);
    // Centred boxes get a blank line above and below the text.
    if (centered) {
      message = " \n" + message + "\n ";
    }
    int textStart = x + this.resources.frameSize(1, 9, 0);
    int textEnd = x + maxWidth - this.textPadding;
    int tileWidth = this.resources.frameSize(1, 11, 0);
    int columns = (textEnd - textStart) / tileWidth + 1;
    int boxRight = textStart + columns * tileWidth;
    int boxWidth = boxRight - x + this.textPadding;
    this.wrappedLines = ResourceReader.wrapText(message,
            boxWidth - (this.textPadding << 1));
    if (trackChoices) {
      this.choiceLineIndices[0] = -1;
      this.choiceLineIndices[1] = -1;
      this.choiceLineIndices[2] = -1;
      int count = 0;
      int firstMatch = 0;
      do {
        int gtIndex;
        if ((gtIndex = this.wrappedLines[count].indexOf(">")) == -1) {
          gtIndex = this.wrappedLines[count].indexOf("<");
        }
        if (gtIndex != -1) {
          this.choiceLineIndices[(firstMatch++)] = count;
        }
        count++;
      } while ((count < this.wrappedLines.length) && (firstMatch < 3));
    }
    this.lineCount = this.wrappedLines.length;
    // The box is centred horizontally. visibleLineCount is how many rows of lineSpacing fit
    // between the heights of sprite 3 at the top and sprite 1 at the bottom.
    int boxX = screenWidth - boxWidth >> 1;
    this.visibleLineCount = ((screenHeight - 3
            - this.resources.frameSize(1, 3, 1)
            - this.resources.frameSize(1, 1, 1))
            / this.lineSpacing);
    // Uncentred boxes move up until they end above the bottom bar. Centred boxes are centred over
    // the space left once the bar is subtracted.
    if (!centered) {
      int linesUsed = this.lineCount > this.visibleLineCount
              ? this.visibleLineCount - 1 : this.lineCount - 1;
      int minY = screenHeight
              - linesUsed * this.resources.frameSize(1, 19, 1)
              - this.resources.frameSize(1, 109, 1)
              - this.resources.frameSize(1, 7, 1)
              - (this.resources.frameSize(1, 9, 1) << 1);
      if (y < minY) {
        y = minY;
      }
    } else {
      int linesUsed = this.lineCount > this.visibleLineCount
              ? this.visibleLineCount - 1 : this.lineCount - 1;
      y = this.resources.frameSize(1, 9, 1) + (screenHeight
              - linesUsed * this.resources.frameSize(1, 19, 1)
              - this.resources.frameSize(1, 109, 1)
              - this.resources.frameSize(1, 7, 1)) >> 1;
    }
    this.dialogSlotCount = 0;
    this.dialogSlots[this.dialogSlotCount][0] = boxX;
    this.dialogSlots[this.dialogSlotCount][1] = y;
    this.dialogSlots[(this.dialogSlotCount++)][2] = 9;
    int rowX = boxX + this.resources.frameSize(1, 9, 0);
    int spriteW = this.resources.frameSize(1, 11, 0);
    for (int i = 0; i < columns; i++) {
      this.dialogSlots[this.dialogSlotCount][0] = rowX;
      this.dialogSlots[this.dialogSlotCount][1] = y;
      this.dialogSlots[(this.dialogSlotCount++)][2] = 11;
      rowX += spriteW;
    }
    this.lineX = new int[this.lineCount];
    // Centred boxes centre each line within the inner width; other boxes start every line at the
    // padding.
    if (centered) {
      for (int i = 0; i < this.lineCount; i++) {
        this.lineX[i] = (boxX + this.textPadding
                + (boxWidth - (this.textPadding << 1)
                - this.resources.textWidth(this.wrappedLines[i]) >> 1));
      }
    } else {
      for (int i = 0; i < this.lineCount; i++) {
        this.lineX[i] = (boxX + this.textPadding);
      }
    }
    this.lineBaseY = (y + this.textPadding);
    this.scrollBarX =
            (boxX + boxWidth - this.resources.frameSize(1, 112, 0) - this.textPadding);
    this.scrollBarY = (y + 8 + this.resources.frameSize(1, 17, 1));
    this.dialogSlots[this.dialogSlotCount][0] = rowX;
    this.dialogSlots[this.dialogSlotCount][1] = y;
    this.dialogSlots[(this.dialogSlotCount++)][2] = 13;
    int rowTop = y + this.resources.frameSize(1, 9, 1);
    this.dialogSlots[this.dialogSlotCount][0] = boxX;
    this.dialogSlots[this.dialogSlotCount][1] = rowTop;
    this.dialogSlots[(this.dialogSlotCount++)][2] = 110;
    this.dialogBounds[0] = (boxX + this.resources.frameSize(1, 9, 0));
    this.dialogBounds[1] = (rowTop - 1);
    this.dialogSlots[this.dialogSlotCount][0] = rowX;
    this.dialogSlots[this.dialogSlotCount][1] = rowTop;
    this.dialogSlots[(this.dialogSlotCount++)][2] = 111;
    int bodyY = rowTop + this.resources.frameSize(1, 110, 1);
    int bodyLimit =
            this.visibleLineCount > this.lineCount ? y + this.lineHeight + (this.lineCount - 1)
                    * this.lineSpacing : y + this.lineHeight + (this.visibleLineCount - 1)
                    * this.lineSpacing;
    int bodyStep = this.resources.frameSize(1, 24, 1);
    for (; bodyY < bodyLimit; bodyY += bodyStep) {
      this.dialogSlots[this.dialogSlotCount][0] = rowX;
      this.dialogSlots[this.dialogSlotCount][1] = bodyY;
      this.dialogSlots[(this.dialogSlotCount++)][2] = 25;
      this.dialogSlots[this.dialogSlotCount][0] = boxX;
      this.dialogSlots[this.dialogSlotCount][1] = bodyY;
      this.dialogSlots[(this.dialogSlotCount++)][2] = 24;
    }
    this.dialogSlots[this.dialogSlotCount][0] = boxX;
    this.dialogSlots[this.dialogSlotCount][1] = bodyY;
    this.dialogSlots[(this.dialogSlotCount++)][2] = 10;
    int bottomRowX = boxX + this.resources.frameSize(1, 9, 0);
    int colStepW = this.resources.frameSize(1, 12, 0);
    for (int i = 0; i < columns; i++) {
      this.dialogSlots[this.dialogSlotCount][0] = bottomRowX;
      this.dialogSlots[this.dialogSlotCount][1] = bodyY;
      this.dialogSlots[(this.dialogSlotCount++)][2] = 12;
      bottomRowX += colStepW;
    }
    this.dialogBounds[2] =
            (bottomRowX - this.dialogBounds[0]);
    this.dialogBounds[4] = this.dialogBounds[2];
    this.dialogBounds[3] =
            (bodyY - this.dialogBounds[1]);
    this.dialogSlots[this.dialogSlotCount][0] = bottomRowX;
    this.dialogSlots[this.dialogSlotCount][1] = bodyY;
    this.dialogSlots[(this.dialogSlotCount++)][2] = 14;
    this.scrollable = false;
    // The text is wrapped again for the scrollbar and the answer lines are found again, because
    // the narrower width can move the markers onto other lines.
    if (this.visibleLineCount < this.lineCount) {
      this.scrollable = true;
      this.wrappedLines = ResourceReader.wrapText(message,
              boxWidth - this.resources.frameSize(1, 112, 0)
                      - (this.textPadding << 1) - 1);
      if (trackChoices) {
        this.choiceLineIndices[0] = -1;
        this.choiceLineIndices[1] = -1;
        this.choiceLineIndices[2] = -1;
        int count = 0;
        int firstMatch = 0;
        do {
          int gtIndex;
          if ((gtIndex = this.wrappedLines[count]
                  .indexOf(">")) == -1) {
            gtIndex = this.wrappedLines[count]
                    .indexOf("<");
          }
          if (gtIndex != -1) {
            this.choiceLineIndices[(firstMatch++)] = count;
          }
          count++;
        } while ((count < this.wrappedLines.length) && (firstMatch < 3));
      }
      this.lineCount = this.wrappedLines.length;
      updateScroll(0);
      if (this.scrollOffset <= 0) {
        this.scrollOffset = 0;
      } else if (this.scrollOffset >= this.lineCount - this.visibleLineCount) {
        this.scrollOffset = (this.lineCount - this.visibleLineCount);
      }
      this.lineX = new int[this.lineCount];
      if (centered) {
        for (int i = 0; i < this.lineCount; i++) {
          this.lineX[i] = (boxX + this.textPadding
                  + (boxWidth - (this.textPadding << 1)
                  - this.resources.textWidth(this.wrappedLines[i]) >> 1));
        }
      } else {
        for (int i = 0; i < this.lineCount; i++) {
          this.lineX[i] = (boxX + this.textPadding);
        }
      }
      this.dialogBounds[2] -=
              (this.resources.frameSize(1, 17, 1) + 2);
      int barX = bottomRowX + 1 - this.resources.frameSize(1, 18, 0);
      this.dialogSlots[this.dialogSlotCount][0] = barX;
      this.dialogSlots[this.dialogSlotCount][1] = (y + 4);
      this.dialogSlots[(this.dialogSlotCount++)][2] = 18;
      this.dialogSlots[this.dialogSlotCount][0] = (barX + 1);
      this.dialogSlots[this.dialogSlotCount][1] =
              (y + 6 + this.resources.frameSize(1, 17, 1));
      this.dialogSlots[(this.dialogSlotCount++)][2] = 16;
      this.dialogSlots[this.dialogSlotCount][0] = barX;
      this.dialogSlots[this.dialogSlotCount][1] =
              (bodyY + 1 - this.resources.frameSize(1, 17, 1));
      this.dialogSlots[(this.dialogSlotCount++)][2] = 17;
      this.dialogSlots[this.dialogSlotCount][0] = (barX + 1);
      this.dialogSlots[this.dialogSlotCount][1] =
              (bodyY - 2 - this.resources.frameSize(1, 17, 1));
      this.dialogSlots[(this.dialogSlotCount++)][2] = 16;
      // Track pieces stop one sprite-112 height above the bottom cap, and a final piece at exactly
      // barEnd closes the gap.
      int barEnd = bodyY - 2 - this.resources.frameSize(1, 17, 1) - this.resources.frameSize(1, 112, 1);
      barX++;
      int ty = y + 6 + this.resources.frameSize(1, 17, 1);
      this.dialogSlots[this.dialogSlotCount][0] = barX;
      this.dialogSlots[this.dialogSlotCount][1] = ty + this.resources.frameSize(1, 16, 1);
      this.dialogSlots[(this.dialogSlotCount++)][2] = 112;
      ty += this.resources.frameSize(1, 112, 1);
      int tcmp = this.resources.frameSize(1, 16, 1);
      int tstep = this.resources.frameSize(1, 112, 1);
      while (ty < barEnd) {
        this.dialogSlots[this.dialogSlotCount][0] = barX;
        this.dialogSlots[this.dialogSlotCount][1] = (ty + tcmp);
        this.dialogSlots[(this.dialogSlotCount++)][2] = 112;
        ty += tstep;
      }
      this.dialogSlots[this.dialogSlotCount][0] = barX;
      this.dialogSlots[this.dialogSlotCount][1] = barEnd;
      this.dialogSlots[(this.dialogSlotCount++)][2] = 112;
    }
    if (this.lastScrollOffset != this.scrollOffset) {
      updateScroll(0);
    }
    this.redrawMenu = true;
    this.needsRedraw = true;
    this.selectingItems = false;
    this.textDialogOpen = true;
    // Hint text puts '>' on the first answer, so the selection starts at 1.
    this.choiceIndex = 1;
  }

  /**
   * Shows a titled message; the first three lines are always centred, the
   * rest only when centerAll is set.
   */
  private void showMessage(String message, String title,
           boolean centerAll) {
    this.textPadding = this.resources.frameSize(1, 9, 0);
    // Seven eighths of the screen wide. The text becomes a blank line, the title, a blank line,
    // then the message with a leading space, and a final blank line.
    int maxWidth = 7 * screenWidth >> 3;
    String body = "\n " + message + "\n ";
    String fullText = " \n" + title + "\n " + body;
    int textStart = this.textPadding;
    int textEnd = maxWidth - this.textPadding;
    int spriteW = this.resources.frameSize(1, 11, 0);
    int count = (textEnd - textStart) / spriteW + 1;
    int boxRight = textStart + count * spriteW;
    int boxWidth = boxRight + this.textPadding;
    this.wrappedLines = ResourceReader.wrapText(fullText,
            boxWidth - (this.textPadding << 1));
    this.lineCount = this.wrappedLines.length;
    int boxX = screenWidth - boxWidth >> 1;
    // Rows are taken from seven eighths of the screen height; for 220 px and 18 px rows, 193 / 18
    // = 10. The box is centred vertically on that many rows.
    this.visibleLineCount = ((screenHeight - (screenHeight >> 3)) / this.lineSpacing);
    int boxY = (screenHeight
            - (this.visibleLineCount - 1) * this.resources.frameSize(1, 19, 1)
            - this.resources.frameSize(1, 109, 1) - (this.textPadding << 1) >> 1);
    this.dialogSlotCount = 0;
    this.dialogSlots[this.dialogSlotCount][0] = boxX;
    this.dialogSlots[this.dialogSlotCount][1] = boxY;
    this.dialogSlots[(this.dialogSlotCount++)][2] = 9;
    int rowX = boxX + this.textPadding;
    int i;
    for (i = 0; i < count; i++) {
      this.dialogSlots[this.dialogSlotCount][0] = rowX;
      this.dialogSlots[this.dialogSlotCount][1] = boxY;
      this.dialogSlots[(this.dialogSlotCount++)][2] = 11;
      rowX += this.resources.frameSize(1, 11, 0);
    }
    this.lineX = new int[this.lineCount];
    // Unless centerAll is set, only the three header lines are centred, and the body starts at the
    // padding.
    if (centerAll) {
      for (i = 0; i < this.lineCount; i++) {
        this.lineX[i] = (boxX + this.textPadding
                + (boxWidth - (this.textPadding << 1)
                - this.resources.textWidth(this.wrappedLines[i]) >> 1));
      }
    } else {
      for (i = 0; i < 3; i++) {
        this.lineX[i] = (boxX + this.textPadding
                + (boxWidth - (this.textPadding << 1)
                - this.resources.textWidth(this.wrappedLines[i]) >> 1));
      }
      for (i = 3; i < this.lineCount; i++) {
        this.lineX[i] = (boxX + this.textPadding);
      }
    }
    this.lineBaseY = (boxY + this.textPadding);
    this.scrollBarX =
            (boxX + boxWidth - this.resources.frameSize(1, 112, 0) - this.textPadding);
    this.scrollBarY =
            (boxY + 3 * this.lineSpacing + 8 + this.resources.frameSize(1, 17, 1));
    this.dialogSlots[this.dialogSlotCount][0] = rowX;
    this.dialogSlots[this.dialogSlotCount][1] = boxY;
    this.dialogSlots[(this.dialogSlotCount++)][2] = 13;
    int rowTop = boxY + this.resources.frameSize(1, 9, 1);
    this.dialogSlots[this.dialogSlotCount][0] = boxX;
    this.dialogSlots[this.dialogSlotCount][1] = rowTop;
    this.dialogSlots[(this.dialogSlotCount++)][2] = 110;
    this.dialogBounds[0] = (boxX + this.resources.frameSize(1, 9, 0));
    this.dialogBounds[1] = (rowTop - 1);
    this.dialogSlots[this.dialogSlotCount][0] = rowX;
    this.dialogSlots[this.dialogSlotCount][1] = rowTop;
    this.dialogSlots[(this.dialogSlotCount++)][2] = 111;
    int bodyY = rowTop + this.resources.frameSize(1, 110, 1);
    int bodyLimit = boxY + this.lineHeight
            + (this.visibleLineCount - 1) * this.lineSpacing;
    for (; bodyY < bodyLimit; bodyY += this.resources.frameSize(1, 24, 1)) {
      this.dialogSlots[this.dialogSlotCount][0] = rowX;
      this.dialogSlots[this.dialogSlotCount][1] = bodyY;
      this.dialogSlots[(this.dialogSlotCount++)][2] = 25;
      this.dialogSlots[this.dialogSlotCount][0] = boxX;
      this.dialogSlots[this.dialogSlotCount][1] = bodyY;
      this.dialogSlots[(this.dialogSlotCount++)][2] = 24;
    }
    this.dialogSlots[this.dialogSlotCount][0] = boxX;
    this.dialogSlots[this.dialogSlotCount][1] = bodyY;
    this.dialogSlots[(this.dialogSlotCount++)][2] = 10;
    int bottomRowX = boxX + this.textPadding;
    for (i = 0; i < count; i++) {
      this.dialogSlots[this.dialogSlotCount][0] = bottomRowX;
      this.dialogSlots[this.dialogSlotCount][1] = bodyY;
      this.dialogSlots[(this.dialogSlotCount++)][2] = 12;
      bottomRowX += this.resources.frameSize(1, 12, 0);
    }
    this.dialogBounds[2] = (bottomRowX - this.dialogBounds[0]);
    this.dialogBounds[4] = this.dialogBounds[2];
    this.dialogBounds[3] = (bodyY - this.dialogBounds[1] + 1);
    this.dialogSlots[this.dialogSlotCount][0] = bottomRowX;
    this.dialogSlots[this.dialogSlotCount][1] = bodyY;
    this.dialogSlots[(this.dialogSlotCount++)][2] = 14;
    this.scrollable = false;
    // While scrolling, the three header lines stay fixed, hence updateScroll(3). The scrollbar
    // starts below them at boxY + 3 rows, and the narrower wrap leaves 4 more pixels.
    if (this.visibleLineCount < this.lineCount) {
      this.scrollable = true;
      this.wrappedLines = ResourceReader.wrapText(fullText,
              boxWidth - this.resources.frameSize(1, 112, 0)
                      - (this.textPadding << 1) - 4);
      this.lineCount = this.wrappedLines.length;

      updateScroll(3);
      if (this.scrollOffset <= 0) {
        this.scrollOffset = 0;
      } else if (this.scrollOffset >= this.lineCount - this.visibleLineCount) {
        this.scrollOffset = (this.lineCount - this.visibleLineCount);
      }
      if (centerAll) {
        this.lineX = new int[this.lineCount];
        // With centerAll, the scrolled lines are centred on an origin moved left by half the
        // scrollbar width plus padding.
        int shiftedX = screenWidth - boxWidth
                - this.resources.frameSize(1, 112, 0)
                - this.textPadding >> 1;
        for (i = 0; i < this.lineCount; i++) {
          this.lineX[i] = (shiftedX + this.textPadding
                  + (boxWidth - (this.textPadding << 1)
                  - this.resources.textWidth(this.wrappedLines[i]) >> 1));
        }
      } else {
        this.lineX = new int[this.lineCount];
        for (i = 0; i < 3; i++) {
          this.lineX[i] = (boxX + this.textPadding
                  + (boxWidth - (this.textPadding << 1)
                  - this.resources.textWidth(this.wrappedLines[i]) >> 1));
        }
        for (i = 3; i < this.lineCount; i++) {
          this.lineX[i] = (boxX + this.textPadding);
        }
      }
      this.dialogBounds[2] -=
              (this.resources.frameSize(1, 17, 1) + 2);
      int headerBottom = boxY + 3 * this.lineSpacing;
      int barX = bottomRowX + 1 - this.resources.frameSize(1, 18, 0);
      this.dialogSlots[this.dialogSlotCount][0] = barX;
      this.dialogSlots[this.dialogSlotCount][1] = (headerBottom + 4);
      this.dialogSlots[(this.dialogSlotCount++)][2] = 18;
      this.dialogSlots[this.dialogSlotCount][0] = (barX + 1);
      this.dialogSlots[this.dialogSlotCount][1] =
              (headerBottom + 6 + this.resources.frameSize(1, 17, 1));
      this.dialogSlots[(this.dialogSlotCount++)][2] = 16;
      this.dialogSlots[this.dialogSlotCount][0] = barX;
      this.dialogSlots[this.dialogSlotCount][1] =
              (bodyY + 1 - this.resources.frameSize(1, 17, 1));
      this.dialogSlots[(this.dialogSlotCount++)][2] = 17;
      this.dialogSlots[this.dialogSlotCount][0] = (barX + 1);
      this.dialogSlots[this.dialogSlotCount][1] =
              (bodyY - 2 - this.resources.frameSize(1, 17, 1));
      this.dialogSlots[(this.dialogSlotCount++)][2] = 16;
      int barEnd = bodyY - 2 - this.resources.frameSize(1, 17, 1) - this.resources.frameSize(1, 112, 1);
      barX++;
      int ty = headerBottom + 6 + this.resources.frameSize(1, 17, 1);
      this.dialogSlots[this.dialogSlotCount][0] = barX;
      this.dialogSlots[this.dialogSlotCount][1] = (ty + this.resources.frameSize(1, 16, 1));
      this.dialogSlots[(this.dialogSlotCount++)][2] = 112;
      ty += this.resources.frameSize(1, 112, 1);
      int tcmp = this.resources.frameSize(1, 16, 1);
      int tstep = this.resources.frameSize(1, 112, 1);
      while (ty < barEnd) {
        this.dialogSlots[this.dialogSlotCount][0] = barX;
        this.dialogSlots[this.dialogSlotCount][1] = (ty + tcmp);
        this.dialogSlots[(this.dialogSlotCount++)][2] = 112;
        ty += tstep;
      }
      this.dialogSlots[this.dialogSlotCount][0] = barX;
      this.dialogSlots[this.dialogSlotCount][1] = barEnd;
      this.dialogSlots[(this.dialogSlotCount++)][2] = 112;
    }
    if (this.lastScrollOffset != this.scrollOffset) {
      updateScroll(3);
    }
    this.redrawMenu = true;
    this.needsRedraw = true;
    this.selectingItems = false;
    this.textDialogOpen = true;
  }

  /**
   * Recomputes scrollbar metrics; the argument is the number of fixed lines
   * at the top of the box.
   */
  private void updateScroll(int fixedLines) {
    // With nothing to scroll, the metrics and lastScrollOffset keep their old values.
    if (this.lineCount <= this.visibleLineCount) {
      return;
    }
    if (this.scrollOffset <= 0) {
      this.scrollOffset = 0;
    } else if (this.scrollOffset >= this.lineCount - this.visibleLineCount) {
      this.scrollOffset = (this.lineCount - this.visibleLineCount);
    }
    this.lastScrollOffset = this.scrollOffset;
    // The track spans the scrolled rows minus the caps, and the thumb's length and offset follow
    // the visible share and the scroll position. For example, a 40 px track with 3 of 6 lines at
    // offset 3 gives a length of 40 * 3 / 6 - 1 = 19 and an offset of 20. The offset is then
    // pulled back to 40 - 19 - 2 = 19, so the thumb ends 2 px before the track end.
    this.scrollBarHeight =
            (this.lineHeight
                    + (this.visibleLineCount - 1 - fixedLines)
                    * this.lineSpacing - 4 - (this.resources.frameSize(1, 17, 1) << 1));
    this.scrollThumbLength =
            (this.scrollBarHeight * this.visibleLineCount / this.lineCount - 1);
    this.scrollThumbOffset =
            (this.scrollBarHeight * this.scrollOffset / this.lineCount);
    // A thumb is at least 2 px long.
    if (this.scrollThumbLength < 2) {
      this.scrollThumbLength = 2;
    }
    if (this.scrollThumbOffset + this.scrollThumbLength > this.scrollBarHeight - 2) {
      this.scrollThumbOffset = (this.scrollBarHeight - this.scrollThumbLength - 2);
    }
  }

  /**
   * Renders dialogue text lines along with the scrollbar indicator.
   */
  private void drawList(Graphics g, int fixedLines) {
    // The track fill is drawn first, then the thumb, each 2 px in from both sides of the
    // sprite-112 column.
    if (this.scrollable) {
      g.setColor(16580665);
      g.fillRect(this.scrollBarX + 2, this.scrollBarY,
              this.resources.frameSize(1, 112, 0) - 4,
              this.scrollBarHeight - 2);
      g.setColor(11326719);
      g.fillRect(this.scrollBarX + 2, this.scrollBarY + this.scrollThumbOffset,
              this.resources.frameSize(1, 112, 0) - 4,
              this.scrollThumbLength);
      if (fixedLines == 3) {
        this.resources.drawText(g, this.lineX[1],
                this.lineBaseY + this.lineSpacing, uiSprites,
                this.wrappedLines[1], false);
      }
      // Draws rows fixedLines through visibleLineCount - 1 of the scrolled window. updateScroll
      // keeps i + scrollOffset below lineCount.
      for (int i = fixedLines; i < this.visibleLineCount; i++) {
        this.resources.drawText(g, this.lineX[(i + this.scrollOffset)],
                this.lineBaseY + this.lineSpacing * i, uiSprites,
                this.wrappedLines[(i + this.scrollOffset)], false);
      }
    } else {
      if (fixedLines == 3) {
        this.resources.drawText(g, this.lineX[1],
                this.lineBaseY + this.lineSpacing, uiSprites,
                this.wrappedLines[1], false);
      }
      // Without scrolling, every line from fixedLines on is drawn at its own row.
      for (int i = fixedLines; i < this.lineCount; i++) {
        this.resources.drawText(g, this.lineX[i], this.lineBaseY
                + this.lineSpacing * i, uiSprites, this.wrappedLines[i], false);
      }
    }
  }

  /**
   * Centres the caption for the selected object or resets it when cleared.
   */
  private void setCaptionPosition(int clear) {
    // Id -1 hides the name caption, because drawLevel draws captions only for ids of 0 or more.
    if (clear != 0) {
      this.captionSlots[2][0] = 0;
      this.captionSlots[2][1] = 0;
      this.captionSlots[2][2] = -1;
    } else {
      // The name is centred horizontally, and vertically on the bottom bar, whose height is that
      // of sprite 8.
      this.captionSlots[2][0] = ((screenWidth >> 1)
              - (this.resources.textWidth(
              this.progress.getString(this.progress.itemNames[this.selectedItem])) >> 1));
      this.captionSlots[2][1] =
              (screenHeight
                      - (this.resources.frameSize(1, 8, 1) >> 1) - (this.lineHeight >> 1));

      this.captionSlots[2][2] = this.progress.itemNames[this.selectedItem];
    }
  }

  /**
   * Shifts the side meter by the given amount, rebuilds its segments and sets
   * the arrow sprite for the direction of change.
   */
  private void moveMeter(int change) {
    // The position is clamped to 0 .. scrollRange. For example, 15 + 6 = 21 gives (30 - 21) * 20 /
    // 30 = 6 filled segments. Only sprite ids change; the positions stay those set by initialize.
    this.scrollPosition += change;
    if (this.scrollPosition > this.scrollRange) {
      this.scrollPosition = this.scrollRange;
    } else if (this.scrollPosition < 0) {
      this.scrollPosition = 0;
    }
    int slotIndex = 0;
    int i = 0;
    while (i < this.scrollSlotCount) {
      i++;
      if (i <= (this.scrollRange - this.scrollPosition)
              * this.scrollSlotCount / this.scrollRange) {
        if (i == 1) {
          this.uiSlots[(slotIndex++)][2] = 32;
        } else if (i == this.scrollSlotCount) {
          this.uiSlots[(slotIndex++)][2] = 33;
        } else {
          this.uiSlots[(slotIndex++)][2] = 34;
        }
      } else if (i == 1) {
        this.uiSlots[(slotIndex++)][2] = 36;
      } else if (i == this.scrollSlotCount) {
        this.uiSlots[(slotIndex++)][2] = 35;
      } else {
        this.uiSlots[(slotIndex++)][2] = 37;
      }
    }
    // Skips the four end pieces to reach the arrow slot, index 24.
    slotIndex += 4;
    if (change > 0) {
      this.arrowDirection = 1;
    } else if (change < 0) {
      this.arrowDirection = 2;
    } else if (change == 0) {
      this.arrowDirection = 3;
    }
    if (this.arrowDirection == 1) {
      this.uiSlots[slotIndex][2] = 42;
    } else if (this.arrowDirection == 2) {
      this.uiSlots[slotIndex][2] = 41;
    } else if (this.arrowDirection == 3) {
      this.uiSlots[slotIndex][2] = 40;
    }
  }

  /**
   * Picks the bottom-right icon sprite depending on whether a hint is set.
   */
  private void updateHintIcon() {
    // Uses the same offsets as initialize, so the icon stays anchored at the bottom-right: sprite
    // 27, 1 px in, while progress.hintIndex is set, and sprite 26, 2 px in, while it is not.
    if (this.progress.hintIndex > -1) {
      this.wallSlots[(this.wallCount - 3)][0] = (screenWidth - 1
              - this.resources.frameSize(1, 27, 0));
      this.wallSlots[(this.wallCount - 3)][1] = (screenHeight - 1
              - this.resources.frameSize(1, 27, 1));
      this.wallSlots[(this.wallCount - 3)][2] = 27;
    } else {
      this.wallSlots[(this.wallCount - 3)][0] = (screenWidth - 2
              - this.resources.frameSize(1, 26, 0));
      this.wallSlots[(this.wallCount - 3)][1] = (screenHeight - 2
              - this.resources.frameSize(1, 26, 1));
      this.wallSlots[(this.wallCount - 3)][2] = 26;
    }
  }

  /**
   * Picks three different splash sprites at random positions.
   */
  public final void randomizeSplash() {
    // Sprite ids run from 117 to 125, because the absolute value of nextInt % 9 is 0 to 8. The
    // first sprite goes in the top half, the second in the bottom half and the third from a
    // quarter down. Each id loop repeats until the new id differs from those already chosen.
    this.splashSprites[0][2] = (Math.abs(this.random.nextInt() % 9) + 117);
    this.splashSprites[0][0] =
            Math.abs(this.random.nextInt() % (screenWidth
                    - this.resources.frameSize(1, this.splashSprites[0][2], 0)));
    this.splashSprites[0][1] =
            Math.abs(this.random.nextInt() % ((screenHeight >> 1)
                    - this.resources.frameSize(1, this.splashSprites[0][2], 1)));
    do {
      this.splashSprites[1][2] = (Math.abs(this.random.nextInt() % 9) + 117);
    } while (this.splashSprites[0][2] == this.splashSprites[1][2]);
    this.splashSprites[1][0] =
            Math.abs(this.random.nextInt() % (screenWidth
                    - this.resources.frameSize(1, this.splashSprites[1][2], 0)));
    this.splashSprites[1][1] = ((screenHeight >> 1)
            + Math.abs(this.random.nextInt() % ((screenHeight >> 1)
            - this.resources.frameSize(1, this.splashSprites[1][2], 1)))
    );
    do {
      this.splashSprites[2][2] = (Math.abs(this.random.nextInt() % 9) + 117);
    } while ((this.splashSprites[0][2] == this.splashSprites[2][2])
            || (this.splashSprites[1][2] == this.splashSprites[2][2]));

    this.splashSprites[2][0] =
            Math.abs(this.random.nextInt() % (screenWidth
                    - this.resources.frameSize(1, this.splashSprites[2][2], 0)));
    this.splashSprites[2][1] = ((screenHeight >> 2)
            + Math.abs(this.random.nextInt() % ((screenHeight >> 1)
            - this.resources.frameSize(1, this.splashSprites[2][2], 1)))
    );
  }

  /**
   * Loads a level's assets, populates object layouts and shows the intro
   * text.
   */
  private void loadLevel() {
    this.needsRedraw = false;

    // Frees the previous scene's images before the room's images load.
    clearImageCache();
    spriteSet = null;
    this.backgroundImage = null;
    System.gc();
    // startLevel runs first because the tables below are indexed by progress.level.
    this.progress.startLevel();
    int level = this.progress.level;

    // The layout tables are copied into new arrays, so changes made during play, such as decor
    // states and NPC flags, never alter LayoutTables, and a reload starts from the original
    // values. NPC rows are copied at their own length, 7 or more.
    this.itemSlots = new int[LayoutTables.regionBounds[level].length][LayoutTables.regionBounds[level][0].length];
    for (int i = 0; i < LayoutTables.regionBounds[level].length; i++) {
      this.itemSlots[i] = new int[LayoutTables.regionBounds[level][0].length];
      for (int j = 0; j < LayoutTables.regionBounds[level][0].length; j++) {
        this.itemSlots[i][j] = LayoutTables.regionBounds[level][i][j];
      }
    }
    this.decorSlots = new int[LayoutTables.slotBounds[level].length][LayoutTables.slotBounds[level][0].length];
    for (int i = 0; i < LayoutTables.slotBounds[level].length; i++) {
      this.decorSlots[i] = new int[LayoutTables.slotBounds[level][0].length];
      for (int j = 0; j < LayoutTables.slotBounds[level][0].length; j++) {
        this.decorSlots[i][j] = LayoutTables.slotBounds[level][i][j];
      }
    }
    this.doorSlots = new int[LayoutTables.linkBounds[level].length][LayoutTables.linkBounds[level][0].length];
    for (int i = 0; i < LayoutTables.linkBounds[level].length; i++) {
      this.doorSlots[i] = new int[LayoutTables.linkBounds[level][0].length];
      for (int j = 0; j < LayoutTables.linkBounds[level][0].length; j++) {
        this.doorSlots[i][j] = LayoutTables.linkBounds[level][i][j];
      }
    }
    this.npcSlots = new int[LayoutTables.entryData[level].length][LayoutTables.entryData[level][0].length];
    for (int i = 0; i < LayoutTables.entryData[level].length; i++) {
      this.npcSlots[i] = new int[LayoutTables.entryData[level][i].length];
      for (int j = 0; j < LayoutTables.entryData[level][i].length; j++) {
        this.npcSlots[i][j] = LayoutTables.entryData[level][i][j];
      }
    }
    // Resets the room selection and choice state left from any previous room.
    this.arrowDirection = 0;
    this.selectedItem = 0;
    this.selectedIndex = 0;
    this.choiceIndex = 1;
    this.choiceCount = 0;
    this.textDialogOpen = false;

    try {
      this.backgroundImage = Image.createImage(this.imagePaths[level]);
    } catch (IOException e) {
      e.printStackTrace();
    }
    sheetPath = this.ingameImagePaths[level];
    spriteSet = new SpriteFrame[this.spriteCounts[level]];
    this.resources.loadSprites(sheetPath, spriteSet);
    this.resources.finishLoading();
    this.flashing = false;
    // A row with column 5 at 0 starts after a random wait in [2 * col3, 2 * col3 + col4), for
    // example 2000 to 4999 ms for 1000 and 3000. Other rows start after the fixed col4. Every row
    // stays visible for col3.
    this.spawnTimers = new int[this.npcSlots.length][2];
    for (int i = 0; i < this.npcSlots.length; i++) {
      this.spawnTimers[i] = new int[2];
      if (this.npcSlots[i][5] == 0) {
        this.spawnTimers[i][0] = (Math.abs(this.random.nextInt() % this.npcSlots[i][4])
                + (this.npcSlots[i][3] << 1));
        this.spawnTimers[i][1] = this.npcSlots[i][3];
      } else {
        this.spawnTimers[i][0] = this.npcSlots[i][4];
        this.spawnTimers[i][1] = this.npcSlots[i][3];
      }
    }
    // The top captions are centred in the left and right halves of the screen, and vertically on
    // the top bar, at half of sprite 6's height.
    int xx = (screenWidth >> 2)
            - (this.resources.textWidth(this.progress.getString(this.progress.leftCaption)) >> 1);
    int yy = (this.resources.frameSize(1, 6, 1) >> 1) - (this.lineHeight >> 1) - 1;
    this.captionSlots[0][0] = xx;
    this.captionSlots[0][1] = yy;
    this.captionSlots[0][2] = this.progress.leftCaption;
    xx = (screenWidth >> 1) + (screenWidth >> 2)
            - (this.resources.textWidth(this.progress.getString(this.progress.rightCaption)) >> 1);
    this.captionSlots[1][0] = xx;
    this.captionSlots[1][1] = yy;
    this.captionSlots[1][2] = this.progress.rightCaption;
    yy = screenHeight
            - (this.resources.frameSize(1, 8, 1) >> 1) - (this.lineHeight >> 1);
    xx = (screenWidth >> 1)
            - (this.resources.textWidth(this.progress
            .getString(this.progress.itemNames[this.selectedItem])) >> 1);
    this.captionSlots[2][0] = xx;
    this.captionSlots[2][1] = yy;
    this.captionSlots[2][2] = this.progress.itemNames[this.selectedItem];
    // The room opens with the intro text, prefixed by text 36. pendingAction 1 makes confirming it
    // show the follow-up event.
    this.dialogType = 3;
    this.selectingItems = false;
    showText(ResourceReader.getText(36)
                    + this.progress.getString(this.progress.eventTexts[(this.progress.introEvent - 1)]), 0, 0, true,
            false);
    this.pendingAction = 1;
    // Saves, so the current level is recorded as soon as the room opens.
    writeSave();
    lastFrameTime = gameTime;

    this.loading = false;
    this.needsRedraw = true;
  }

  /**
   * Runs level timers, animations and interaction checks for the active room.
   */
  private void updateLevel() {
    if (!this.levelInitialized) {
      loadLevel();
      this.levelInitialized = true;
    }
    long timeSlice = gameTime - lastFrameTime;
    lastFrameTime = gameTime;
    // States 1007 and 1008 are the ending splash. After 1500 ms, 1007 moves to 1008, and 1008
    // schedules the final scene (1009) behind the loading box with bonusInitialized cleared.
    if ((this.screenState == 1008) || (this.screenState == 1007)) {
      if (this.blinkTimer > 0) {
        this.blinkTimer = ((int) (this.blinkTimer - timeSlice));
      } else {
        this.blinkTimer = this.blinkIntervalMs;
        randomizeSplash();
        this.needsRedraw = true;
      }
      if (this.animTimer > 0) {
        this.animTimer = ((int) (this.animTimer - timeSlice));
      } else {
        this.needsRedraw = true;
        this.animTimer = this.animIntervalMs;
        if (this.screenState == 1007) {
          setState(1008);
        } else if (this.screenState == 1008) {
          this.progress.level = -1;
          this.loading = true;
          this.needsRedraw = false;
          this.bonusInitialized = false;
          setState(1009);
        }
      }
    } else if ((this.screenState != 1000) && (this.screenState != 1001)) {
      // Other non-room states step on every 1500 ms: 1005 to 1003, 1003 to 1004 with the room load
      // scheduled, 1004 to 1006, 1006 to 1000 with music stopped, and 999 to 998.
      if (this.blinkTimer > 0) {
        this.blinkTimer = ((int) (this.blinkTimer - timeSlice));
      } else {
        this.blinkTimer = this.blinkIntervalMs;
        randomizeSplash();
        this.needsRedraw = true;
      }
      if (this.animTimer > 0) {
        this.animTimer = ((int) (this.animTimer - timeSlice));
      } else {
        this.animTimer = this.animIntervalMs;
        if (this.screenState == 1005) {
          setState(1003);
        } else if (this.screenState == 1003) {
          this.loading = true;
          this.needsRedraw = false;
          this.levelInitialized = false;
          setState(1004);
        } else if (this.screenState == 1004) {
          setState(1006);
        } else if (this.screenState == 1006) {
          setState(1000);
          stopMusic();
        } else if (this.screenState == 999) {
          setState(998);
        }
        this.needsRedraw = true;
      }
    } else {
      // Active room (1000 or 1001) with no box open: the idle countdown, the NPC timers and the
      // alarm.
      if (!this.textDialogOpen) {
        if (this.timeLeft > 0) {
          this.timeLeft = ((int) (this.timeLeft - timeSlice));
        } else {
          // After 30000 ms idle, a random event from progress.randomEvents becomes the current
          // eventIndex and opens at its anchor.
          this.timeLeft = this.dialogTimeoutMs;
          this.dialogType = 3;
          this.selectingItems = false;
          int event = this.progress.randomEvents[Math
                  .abs(this.random.nextInt() % this.progress.randomEventCount)] - 1;
          this.progress.eventIndex = event;
          layoutChoice(this.progress.getString(this.progress.eventTexts[event]),
                  this.progress.eventAnchors[event]);
        }
        // Rows of exactly 7 columns cycle on their own. Longer rows take part only while column 8
        // is 1, which marks the active member of their group.
        for (int i = 0; i < this.npcSlots.length; i++) {
          if ((this.npcSlots[i].length == 7)
                  || ((this.npcSlots[i].length > 7)
                  && (this.npcSlots[i][8] == 1))) {
            if (this.spawnTimers[i][0] > 0) {
              this.spawnTimers[i][0] -= timeSlice;
            } else {
              if (!this.textDialogOpen) {
                this.redrawItems = true;
              }
              // While visible time remains, the NPC is shown. When it runs out, a lone NPC hides
              // and gets a new random wait, as in loadLevel.
              if (this.spawnTimers[i][1] > 0) {
                this.spawnTimers[i][1] -= timeSlice;
                this.npcSlots[i][0] = 1;
              } else if (this.npcSlots[i].length == 7) {
                this.spawnTimers[i][0] += (Math.abs(this.random.nextInt() % this.npcSlots[i][4]) + (this.npcSlots[i][3] << 1));
                this.spawnTimers[i][1] += this.npcSlots[i][3];
                this.npcSlots[i][0] = 0;
              } else {
                // A group member hides, waits column-5 ms next time, and hands activity to the
                // next row if that row shares its group id. Otherwise activity wraps back to the
                // group's first row, or row 0 if the group starts there. The new active member
                // shows at once if its column 5 is 1 or less.
                int groupId = this.npcSlots[i][7];
                this.npcSlots[i][8] = 0;
                this.npcSlots[i][0] = 0;
                this.spawnTimers[i][0] += this.npcSlots[i][5];
                this.spawnTimers[i][1] += this.npcSlots[i][3];
                int targetIdx = 0;
                if ((i >= this.npcSlots.length - 1) || (this.npcSlots[(i + 1)].length <= 7) || (groupId != this.npcSlots[(i + 1)][7])) {
                  for (int prev = i - 1; prev >= 0; prev--) {
                    if ((this.npcSlots[prev].length == 7) || (this.npcSlots[prev][7] != groupId)) {
                      targetIdx = prev + 1;
                      break;
                    }
                  }
                } else {
                  targetIdx = i + 1;
                }
                this.npcSlots[targetIdx][8] = 1;
                if (this.npcSlots[targetIdx][5] <= 1) {
                  this.npcSlots[targetIdx][0] = 1;
                }
              }
              this.needsRedraw = true;
            }
          }
        }

        // Alarm reached: switch to 1001 once, then flip flashing every 500 ms, hiding the item
        // cursor and forcing full redraws.
        if ((this.progress.alarmLevel >= this.alarmThreshold)
                && (!this.textDialogOpen)) {
          if (this.screenState != 1001) {
            setState(1001);
          }
          if (this.flashTimer > 0) {
            this.flashTimer = ((int) (this.flashTimer - timeSlice));
          } else {
            this.needsRedraw = true;
            this.selectingItems = false;
            this.redrawItems = true;
            this.flashTimer = this.flashIntervalMs;
            this.flashing = !this.flashing;
          }
        }
      }
    }
  }

  /**
   * Draws the current room, including background, sprites and HUD elements.
   */
  private void drawLevel(Graphics g) {
    this.needsRedraw = false;
    // Room loading splash states draw only the splash sprites on black.
    if ((this.screenState == 1003) || (this.screenState == 1004)
            || (this.screenState == 1008)) {
      g.setColor(0);
      g.fillRect(0, 0, screenWidth, screenHeight);
      for (int i = 0; i < this.splashSprites.length; i++) {
        this.resources.drawSprite(g, this.splashSprites[i][2], 1,
                this.splashSprites[i][0], this.splashSprites[i][1]);
      }
      return;
    }
    // Full redraw from back to front: background, items, decor, doors, NPCs, cursor, border, top
    // captions, bottom bar, name caption, flashing icons and meter. Room sprites use set 0 and
    // interface sprites set 1.
    if (this.redrawItems) {
      this.redrawItems = false;
      g.drawImage(this.backgroundImage, offsetX, offsetY, Graphics.TOP | Graphics.LEFT);
      for (int i = 0; i < this.progress.itemOrder.size(); i++) {
        int itemIndex = ((Integer) this.progress.itemOrder
                .get(new Integer(i))).intValue();
        int flagIndex;
        // Items whose group has no switch (groupSwitch entry 0) are not drawn. Other items show
        // their on or off sprite unless that value is below 0.
        if ((flagIndex = this.progress.groupSwitch[(this.progress.itemInfo[itemIndex][0] - 1)] - 1) >= 0) {
          if (this.progress.switchStates[flagIndex]) {
            if (this.itemSlots[itemIndex][5] > -1) {
              this.resources.drawSprite(g, this.itemSlots[itemIndex][5], 0,
                      this.itemSlots[itemIndex][0], this.itemSlots[itemIndex][1]);
            }
          } else if (this.itemSlots[itemIndex][4] > -1) {
            this.resources.drawSprite(g, this.itemSlots[itemIndex][4], 0,
                    this.itemSlots[itemIndex][0], this.itemSlots[itemIndex][1]);
          }
        }
      }
      int i;
      for (i = 0; i < this.decorSlots.length; i++) {
        if (this.decorSlots[i][5] >= 0) {
          this.resources.drawSprite(g, this.decorSlots[i][4], 0, this.decorSlots[i][0],
                  this.decorSlots[i][1]);
        }
      }
      for (i = 0; i < this.doorSlots.length; i++) {
        if (this.doorSlots[i][5] != -1) {
          this.resources.drawSprite(g, this.doorSlots[i][5], 0, this.doorSlots[i][1],
                  this.doorSlots[i][2]);
        }
      }
      for (i = 0; i < this.npcSlots.length; i++) {
        if (this.npcSlots[i][0] != 0) {
          this.resources.drawSprite(g, this.npcSlots[i][6], 0, this.npcSlots[i][1],
                  this.npcSlots[i][2]);
        }
      }
      if (this.selectingItems) {
        this.resources.drawSprite(g, 38, 1, this.itemSlots[this.selectedItem][2],
                this.itemSlots[this.selectedItem][3]);
      }
      for (i = 0; i < this.floorCount; i++) {
        this.resources.drawSprite(g, this.floorSlots[i][2], 1, this.floorSlots[i][0],
                this.floorSlots[i][1]);
      }
      for (i = 0; i < this.captionCount - 1; i++) {
        if (this.captionSlots[i][2] >= 0) {
          this.resources.drawText(g, this.captionSlots[i][0],
                  this.captionSlots[i][1], uiSprites,
                  this.progress.getString(this.captionSlots[i][2]), false);
        }
      }
      // Every wall slot except the two sprite-39 copies. Those two are drawn, with the hint icon
      // again, only while flashing.
      for (i = 0; i < this.wallCount - 2; i++) {
        this.resources.drawSprite(g, this.wallSlots[i][2], 1, this.wallSlots[i][0],
                this.wallSlots[i][1]);
      }
      if (this.captionSlots[2][2] >= 0) {
        this.resources.drawText(g, this.captionSlots[2][0],
                this.captionSlots[2][1], uiSprites,
                this.progress.getString(this.captionSlots[2][2]), false);
      }
      if (this.flashing) {
        for (i = this.wallCount - 3; i < this.wallCount; i++) {
          this.resources.drawSprite(g, this.wallSlots[i][2], 1,
                  this.wallSlots[i][0], this.wallSlots[i][1]);
        }
      }

      // Every meter slot except the last, which is the arrow; the arrow appears only with an open
      // box and a known direction.
      for (i = 0; i < this.uiSlots.length - 1; i++) {
        this.resources.drawSprite(g, this.uiSlots[i][2], 1, this.uiSlots[i][0],
                this.uiSlots[i][1]);
      }
      if ((this.arrowDirection != 0) && (this.textDialogOpen)) {
        this.resources.drawSprite(g, this.uiSlots[(this.uiSlots.length - 1)][2],
                1, this.uiSlots[(this.uiSlots.length - 1)][0],
                this.uiSlots[(this.uiSlots.length - 1)][1]);
      }
    }
    // The box is drawn only in the room states. In the splash states 1005, 1006, 999 and 1007,
    // splash sprites are drawn over the room instead, and a full redraw is requested for
    // afterwards.
    if ((this.textDialogOpen)
            && (this.screenState != 1006)
            && (this.screenState != 1005)
            && (this.screenState != 999)
            && (this.screenState != 1007)) {
      g.setColor(16580665);
      if (this.redrawMenu) {
        this.redrawMenu = false;
        g.fillRect(this.dialogBounds[0], this.dialogBounds[1],
                this.dialogBounds[4], this.dialogBounds[3]);

        for (int i = 0; i < this.dialogSlotCount; i++) {
          this.resources.drawSprite(g, this.dialogSlots[i][2], 1,
                  this.dialogSlots[i][0], this.dialogSlots[i][1]);
        }
      }
      g.fillRect(this.dialogBounds[0], this.dialogBounds[1],
              this.dialogBounds[2], this.dialogBounds[3]);
      drawList(g, 0);
    }
    if ((this.screenState == 1006) || (this.screenState == 1005)
            || (this.screenState == 999)
            || (this.screenState == 1007)) {
      for (int i = 0; i < this.splashSprites.length; i++) {
        this.resources.drawSprite(g, this.splashSprites[i][2], 1,
                this.splashSprites[i][0], this.splashSprites[i][1]);
      }
      this.redrawItems = true;
      this.redrawMenu = true;
    }
  }

  /**
   * Prepares assets and UI for the final scene.
   */
  private void loadBonusScene() {
    this.needsRedraw = false;

    // Resets the room selection state before the scene changes.
    this.selectedItem = 0;
    this.selectedIndex = 0;
    this.choiceIndex = 1;
    this.choiceCount = 0;
    this.textDialogOpen = false;
    try {
      clearImageCache();
      spriteSet = null;
      this.backgroundImage = null;
      System.gc();
      this.backgroundImage = Image.createImage("/back_final.png");
    } catch (IOException e) {
      e.printStackTrace();
    }
    sheetPath = "/back_final_ingame.png";
    spriteSet = new SpriteFrame[6];
    this.resources.loadSprites(sheetPath, spriteSet);
    this.resources.finishLoading();
    // doorSlots is rebuilt from anchorPoints with an index column in front, so columns 1 to 3 line
    // up with what layoutChoice reads. The x, y and pointer x are shifted by the background
    // origin.
    this.doorSlots = new int[LayoutTables.anchorPoints.length][LayoutTables.anchorPoints[0].length + 1];
    for (int i = 0; i < LayoutTables.anchorPoints.length; i++) {
      this.doorSlots[i] = new int[LayoutTables.anchorPoints[0].length + 1];
      this.doorSlots[i][0] = i;
      for (int j = 1; j < LayoutTables.anchorPoints[0].length + 1; j++) {
        this.doorSlots[i][j] = LayoutTables.anchorPoints[i][j - 1];
      }
      this.doorSlots[i][1] += offsetX;
      this.doorSlots[i][2] += offsetY;
      this.doorSlots[i][3] += offsetX;
    }
    this.bonusSlots = new int[2][3];
    this.bonusSlots[0] = new int[3];
    this.bonusSlots[1] = new int[3];
    this.bonusSlots[1][0] = (LayoutTables.anchorPoints[1][0] + offsetX);
    this.bonusSlots[1][1] =
            (LayoutTables.anchorPoints[1][1]
                    + offsetY);
    this.bonusSlots[0][0] = (LayoutTables.anchorPoints[0][0] + offsetX);
    this.bonusSlots[0][1] =
            (LayoutTables.anchorPoints[0][1]
                    + offsetY);
    // The sprite for bonusSlots[0] follows the meter, whose range is 30: a position of 10 or less
    // picks mood 2, 20 or more mood 0, and anything else mood 1. The phrase uses that mood and a
    // random variant from 0 to 2, shown at anchor 1. Adding 3 afterwards turns the mood into scene
    // sprite 3 to 5.
    this.bonusSlots[1][2] = 1;
    if (this.scrollPosition <= this.scrollRange / 3) {
      this.bonusSlots[0][2] = 2;
    } else if (this.scrollPosition >= 2 * this.scrollRange / 3) {
      this.bonusSlots[0][2] = 0;
    } else {
      this.bonusSlots[0][2] = 1;
    }
    layoutChoice(
            this.phraseTable[0][this.bonusSlots[0][2]][Math.abs(this.random.nextInt() % 3)], 1);
    this.bonusSlots[0][2] += 3;

    // Load time is not charged to the scene timers.
    lastFrameTime = gameTime;
    this.loading = false;
    this.needsRedraw = true;
  }

  /**
   * Updates the timers and transitions of the final scene.
   */
  private void updateBonus() {
    if (!this.bonusInitialized) {
      loadBonusScene();
      this.bonusInitialized = true;
    }
    long timeSlice = gameTime - lastFrameTime;
    lastFrameTime = gameTime;
    // 1009 moves to 1010, 1010 to 1012 with music stopped, and 1011 to the splash 998, each after
    // 1500 ms. 1012 waits for a key.
    if ((this.screenState == 1010) || (this.screenState == 1009)
            || (this.screenState == 1011)) {
      if (this.blinkTimer > 0) {
        this.blinkTimer = ((int) (this.blinkTimer - timeSlice));
      } else {
        this.blinkTimer = this.blinkIntervalMs;
        randomizeSplash();
        this.needsRedraw = true;
      }
      if (this.animTimer > 0) {
        this.animTimer = ((int) (this.animTimer - timeSlice));
        return;
      }
      this.animTimer = this.animIntervalMs;
      if (this.screenState == 1009) {
        setState(1010);
      } else if (this.screenState == 1010) {
        setState(1012);
        stopMusic();
      } else if (this.screenState == 1011) {
        setState(998);
      }
      this.needsRedraw = true;
    }
  }

  /**
   * Draws the final scene and its text box.
   */
  private void drawBonus(Graphics g) {
    this.needsRedraw = false;
    // 1009 draws only the splash sprites on black.
    if (this.screenState == 1009) {
      g.setColor(0);
      g.fillRect(0, 0, screenWidth, screenHeight);
      for (int i = 0; i < this.splashSprites.length; i++) {
        this.resources.drawSprite(g, this.splashSprites[i][2], 1,
                this.splashSprites[i][0], this.splashSprites[i][1]);
      }
      return;
    }
    // Full redraw: the background, both scene sprites, the border and the bottom bar, without the
    // flashing pieces.
    if (this.redrawMenu) {
      this.redrawMenu = false;
      g.drawImage(this.backgroundImage, offsetX, offsetY, Graphics.TOP | Graphics.LEFT);
      for (int i = 0; i < 2; i++) {
        this.resources.drawSprite(g, this.bonusSlots[i][2], 0, this.bonusSlots[i][0],
                this.bonusSlots[i][1]);
      }
      for (int i = 0; i < this.floorCount; i++) {
        this.resources.drawSprite(g, this.floorSlots[i][2], 1, this.floorSlots[i][0],
                this.floorSlots[i][1]);
      }
      for (int i = 0; i < this.wallCount - 2; i++) {
        this.resources.drawSprite(g, this.wallSlots[i][2], 1, this.wallSlots[i][0],
                this.wallSlots[i][1]);
      }
    }
    if ((this.screenState == 1010) || (this.screenState == 1011)) {
      for (int i = 0; i < this.splashSprites.length; i++) {
        this.resources.drawSprite(g, this.splashSprites[i][2], 1,
                this.splashSprites[i][0], this.splashSprites[i][1]);
      }
      this.redrawItems = true;
      this.redrawMenu = true;
    } else if (this.screenState == 1012) {
      // The final text box and its frame are drawn in full on every frame.
      g.setColor(16580665);
      g.fillRect(this.dialogBounds[0], this.dialogBounds[1],
              this.dialogBounds[4], this.dialogBounds[3]);

      for (int i = 0; i < this.dialogSlotCount; i++) {
        this.resources.drawSprite(g, this.dialogSlots[i][2], 1, this.dialogSlots[i][0],
                this.dialogSlots[i][1]);
      }
      g.fillRect(this.dialogBounds[0], this.dialogBounds[1],
              this.dialogBounds[2], this.dialogBounds[3]);
      drawList(g, 0);
    }
  }

  /**
   * Restores persisted state from the record store on startup.
   */
  private void loadSave() {
    try {
      // Opens the store, creating it if needed. An empty store gets a first record with level -1,
      // firstVisit true and music on. Record ids start at 1, so loadSave and writeSave both
      // address it as record 1.
      saveStore = RecordStore.openRecordStore("sm_sasha", true);
      if (0 == saveStore.getNumRecords()) {
        ByteArrayOutputStream byteOutputStream =
                new ByteArrayOutputStream();
        DataOutputStream dataOutputStream =
                new DataOutputStream(byteOutputStream);
        this.progress.level = -1;
        dataOutputStream.writeInt(this.progress.level);
        this.firstVisit = true;
        dataOutputStream.writeBoolean(this.firstVisit);
        this.musicOn = true;
        dataOutputStream.writeBoolean(this.musicOn);

        dataOutputStream.close();
        byte[] data = byteOutputStream.toByteArray();
        saveStore.addRecord(data, 0, data.length);
      } else
        try {
          // Fields are read in writeSave's order. The levelOpen flags are read only as far as the
          // record holds them; any read error is absorbed, and the values already read stay set.
          byte[] data = saveStore.getRecord(1);
          DataInputStream dis =
                  new DataInputStream(new ByteArrayInputStream(data));
          this.progress.level = dis.readInt();
          this.firstVisit = dis.readBoolean();
          this.musicOn = dis.readBoolean();
          for (int i = 0; i < this.progress.levelCount; i++) {
            this.progress.levelOpen[i] = dis.readBoolean();
          }
          dis.close();
        } catch (Exception e) {
        }
    } catch (Exception e) {
      System.out.println(e.toString());
    }
  }

  /**
   * Writes current progress to the record store.
   */
  private void writeSave() {
    // Overwrites record 1 with the level, firstVisit, musicOn and one flag per level. Write errors
    // are ignored.
    try {
      ByteArrayOutputStream byteOutputStream =
              new ByteArrayOutputStream();
      DataOutputStream dataOutputStream = new DataOutputStream(byteOutputStream);
      dataOutputStream.writeInt(this.progress.level);
      dataOutputStream.writeBoolean(this.firstVisit);
      dataOutputStream.writeBoolean(this.musicOn);

      for (int i = 0; i < this.progress.levelCount; i++) {
        dataOutputStream.writeBoolean(this.progress.levelOpen[i]);
      }

      dataOutputStream.close();
      byte[] data = byteOutputStream.toByteArray();
      saveStore.setRecord(1, data, 0, data.length);
    } catch (Exception e) {
    }
  }

}

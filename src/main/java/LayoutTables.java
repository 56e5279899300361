/**
 * Holds fixed layout data as nested static int arrays and has no methods, so callers read values
 * by index. Most numbers are a literal plus one of two shared offsets: offsetX for horizontal
 * positions and offsetY for vertical ones. Every table is built once, when the class initializes,
 * in declaration order, so each array captures the offsets as they stand at that moment.
 * regionBounds, linkBounds and entryData are indexed first by group and then by row, and each row
 * mixes offset coordinates with plain codes at fixed positions. slotBounds is indexed by entry,
 * and phraseTexts holds plain integers that no offset touches.
 */
public final class LayoutTables
{
    /**
     * Added to every horizontal literal in the tables below, at the moment each array is built
     * during class initialization. Because this initializer runs before the arrays are built, the
     * tables see 0. Assigning a new value later changes only later reads of this field. Values
     * already stored in the arrays keep the offset they were built with.
     */
    public static int offsetX = 0;
    /**
     * Added to every vertical literal in the tables, so each stored y is six more than the literal
     * written. For example, offsetY + 83 is stored as 89. Like offsetX, it is read only while the
     * arrays are being built, so changing it later leaves the stored tables unchanged. phraseTexts
     * never uses it.
     */
    public static int offsetY = 6;
    /**
     * Each row holds three values: offsetX is added to the first and third, and offsetY to the
     * second. With the current offsets, row 0 is stored as {53, 89, 68} and row 1 as {83, 89,
     * 100}, so both rows share the same y. final fixes only the array reference, so any code that
     * writes an element changes the value for every reader.
     */
    public static final int[][] anchorPoints = { 
        {offsetX + 53, offsetY + 83, offsetX + 68},
        {offsetX + 83, offsetY + 83, offsetX + 100}
    };
    /**
     * Ten groups, indexed [group][row], where each row has six ints: x1, y1, x2, y2 shifted by the
     * offsets, then two plain codes that are never shifted. Each ((LayoutTables)null).offsetX
     * reads the static field through the expression's compile-time type, so no object is
     * dereferenced and the result is simply offsetX. For example, {offsetX - 9, offsetY + 50,
     * offsetX + 11, offsetY + 77, -1, 0} is stored as {-9, 56, 11, 83, -1, 0}. Some rows have x1
     * == x2 and y1 == y2, and some have x2 below x1, so readers cannot assume x1 <= x2. The codes
     * take -1, -2 or non-negative values, and identical rows often repeat in runs.
     */
    public static final int[][][] regionBounds = { {
        {((LayoutTables)null).offsetX - 9, ((LayoutTables)null).offsetY + 50, ((LayoutTables)null).offsetX + 11, ((LayoutTables)null).offsetY + 77, -1, 0},
        {((LayoutTables)null).offsetX - 9, ((LayoutTables)null).offsetY + 50, ((LayoutTables)null).offsetX + 11, ((LayoutTables)null).offsetY + 77, -1, 0},
        {((LayoutTables)null).offsetX - 9, ((LayoutTables)null).offsetY + 50, ((LayoutTables)null).offsetX + 11, ((LayoutTables)null).offsetY + 77, -1, 0},
        {((LayoutTables)null).offsetX + 6, ((LayoutTables)null).offsetY + 74, ((LayoutTables)null).offsetX + 12, ((LayoutTables)null).offsetY + 79, 5, -2},
        {((LayoutTables)null).offsetX - 9, ((LayoutTables)null).offsetY + 106, ((LayoutTables)null).offsetX + 11, ((LayoutTables)null).offsetY + 127, -1, 1},
        {((LayoutTables)null).offsetX - 9, ((LayoutTables)null).offsetY + 106, ((LayoutTables)null).offsetX + 11, ((LayoutTables)null).offsetY + 127, -1, 1},
        {((LayoutTables)null).offsetX - 9, ((LayoutTables)null).offsetY + 106, ((LayoutTables)null).offsetX + 11, ((LayoutTables)null).offsetY + 127, -1, 1},
        {((LayoutTables)null).offsetX + 21, ((LayoutTables)null).offsetY + 106, ((LayoutTables)null).offsetX + 32, ((LayoutTables)null).offsetY + 124, -1, 23},
        {((LayoutTables)null).offsetX + 42, ((LayoutTables)null).offsetY + 106, ((LayoutTables)null).offsetX + 54, ((LayoutTables)null).offsetY + 118, -1, 3},
        {((LayoutTables)null).offsetX + 65, ((LayoutTables)null).offsetY + 106, ((LayoutTables)null).offsetX + 77, ((LayoutTables)null).offsetY + 118, -1, 6},
        {((LayoutTables)null).offsetX + 87, ((LayoutTables)null).offsetY + 106, ((LayoutTables)null).offsetX + 101, ((LayoutTables)null).offsetY + 118, -1, 18},
        {((LayoutTables)null).offsetX + 118, ((LayoutTables)null).offsetY + 106, ((LayoutTables)null).offsetX + 129, ((LayoutTables)null).offsetY + 118, -1, 22},
        {((LayoutTables)null).offsetX + 129, ((LayoutTables)null).offsetY + 107, ((LayoutTables)null).offsetX + 144, ((LayoutTables)null).offsetY + 126, -1, 19},
        {((LayoutTables)null).offsetX + 158, ((LayoutTables)null).offsetY + 117, ((LayoutTables)null).offsetX + 164, ((LayoutTables)null).offsetY + 144, -1, 9},
        {((LayoutTables)null).offsetX + 21, ((LayoutTables)null).offsetY + 22, ((LayoutTables)null).offsetX + 33, ((LayoutTables)null).offsetY + 41, -1, 2},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 0, ((LayoutTables)null).offsetX + 79, ((LayoutTables)null).offsetY + 75, -1, -1},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 0, ((LayoutTables)null).offsetX + 79, ((LayoutTables)null).offsetY + 75, -1, -1},
        {((LayoutTables)null).offsetX + 86, ((LayoutTables)null).offsetY + 22, ((LayoutTables)null).offsetX + 98, ((LayoutTables)null).offsetY + 43, -1, 4},
        {((LayoutTables)null).offsetX + 112, ((LayoutTables)null).offsetY + 22, ((LayoutTables)null).offsetX + 122, ((LayoutTables)null).offsetY + 43, -1, 8},
        {((LayoutTables)null).offsetX + 112, ((LayoutTables)null).offsetY + 22, ((LayoutTables)null).offsetX + 122, ((LayoutTables)null).offsetY + 43, -1, 8},
        {((LayoutTables)null).offsetX + 112, ((LayoutTables)null).offsetY + 22, ((LayoutTables)null).offsetX + 122, ((LayoutTables)null).offsetY + 43, -1, 8},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 0, ((LayoutTables)null).offsetX + 130, ((LayoutTables)null).offsetY + 87, -1, -1},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 0, ((LayoutTables)null).offsetX + 130, ((LayoutTables)null).offsetY + 87, -1, -1},
        {((LayoutTables)null).offsetX + 138, ((LayoutTables)null).offsetY + 16, ((LayoutTables)null).offsetX + 148, ((LayoutTables)null).offsetY + 40, -1, 7},
        {((LayoutTables)null).offsetX + 138, ((LayoutTables)null).offsetY + 16, ((LayoutTables)null).offsetX + 148, ((LayoutTables)null).offsetY + 40, -1, 7},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 0, ((LayoutTables)null).offsetX + 150, ((LayoutTables)null).offsetY + 87, -1, -1},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 0, ((LayoutTables)null).offsetX + 150, ((LayoutTables)null).offsetY + 87, -1, -1},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 0, ((LayoutTables)null).offsetX + 150, ((LayoutTables)null).offsetY + 87, -1, -1},
        {((LayoutTables)null).offsetX + 140, ((LayoutTables)null).offsetY + 94, ((LayoutTables)null).offsetX + 155, ((LayoutTables)null).offsetY + 105, -1, 21},
        {((LayoutTables)null).offsetX + 140, ((LayoutTables)null).offsetY + 94, ((LayoutTables)null).offsetX + 155, ((LayoutTables)null).offsetY + 105, -1, 21},
        {((LayoutTables)null).offsetX + 140, ((LayoutTables)null).offsetY + 94, ((LayoutTables)null).offsetX + 155, ((LayoutTables)null).offsetY + 105, -1, 21}
    }, {
        {((LayoutTables)null).offsetX + 21, ((LayoutTables)null).offsetY + 22, ((LayoutTables)null).offsetX + 33, ((LayoutTables)null).offsetY + 41, -1, 2},
        {((LayoutTables)null).offsetX + 21, ((LayoutTables)null).offsetY + 22, ((LayoutTables)null).offsetX + 33, ((LayoutTables)null).offsetY + 41, -1, 2},
        {((LayoutTables)null).offsetX + 21, ((LayoutTables)null).offsetY + 22, ((LayoutTables)null).offsetX + 33, ((LayoutTables)null).offsetY + 41, -1, 2},
        {((LayoutTables)null).offsetX + 29, ((LayoutTables)null).offsetY + 38, ((LayoutTables)null).offsetX + 36, ((LayoutTables)null).offsetY + 40, 26, -1},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 0, ((LayoutTables)null).offsetX + 75, ((LayoutTables)null).offsetY + 91, -1, -1},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 0, ((LayoutTables)null).offsetX + 79, ((LayoutTables)null).offsetY + 75, -1, -1},
        {((LayoutTables)null).offsetX + 86, ((LayoutTables)null).offsetY + 22, ((LayoutTables)null).offsetX + 98, ((LayoutTables)null).offsetY + 43, -1, 4},
        {((LayoutTables)null).offsetX + 112, ((LayoutTables)null).offsetY + 22, ((LayoutTables)null).offsetX + 122, ((LayoutTables)null).offsetY + 43, -1, 8},
        {((LayoutTables)null).offsetX + 112, ((LayoutTables)null).offsetY + 22, ((LayoutTables)null).offsetX + 122, ((LayoutTables)null).offsetY + 43, -1, 8},
        {((LayoutTables)null).offsetX + 112, ((LayoutTables)null).offsetY + 22, ((LayoutTables)null).offsetX + 122, ((LayoutTables)null).offsetY + 43, -1, 8},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 0, ((LayoutTables)null).offsetX + 130, ((LayoutTables)null).offsetY + 87, -1, -1},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 0, ((LayoutTables)null).offsetX + 130, ((LayoutTables)null).offsetY + 87, -1, -1},
        {((LayoutTables)null).offsetX + 138, ((LayoutTables)null).offsetY + 16, ((LayoutTables)null).offsetX + 148, ((LayoutTables)null).offsetY + 40, -1, 7},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 0, ((LayoutTables)null).offsetX + 150, ((LayoutTables)null).offsetY + 87, -1, -1},
        {((LayoutTables)null).offsetX + 140, ((LayoutTables)null).offsetY + 94, ((LayoutTables)null).offsetX + 155, ((LayoutTables)null).offsetY + 105, -1, 21},
        {((LayoutTables)null).offsetX + 140, ((LayoutTables)null).offsetY + 94, ((LayoutTables)null).offsetX + 155, ((LayoutTables)null).offsetY + 105, -1, 21},
        {((LayoutTables)null).offsetX + 140, ((LayoutTables)null).offsetY + 94, ((LayoutTables)null).offsetX + 155, ((LayoutTables)null).offsetY + 105, -1, 21},
        {((LayoutTables)null).offsetX - 9, ((LayoutTables)null).offsetY + 50, ((LayoutTables)null).offsetX + 11, ((LayoutTables)null).offsetY + 77, -1, 0},
        {((LayoutTables)null).offsetX - 9, ((LayoutTables)null).offsetY + 50, ((LayoutTables)null).offsetX + 11, ((LayoutTables)null).offsetY + 77, -1, 0},
        {((LayoutTables)null).offsetX + 6, ((LayoutTables)null).offsetY + 52, ((LayoutTables)null).offsetX + 13, ((LayoutTables)null).offsetY + 59, 36, 36},
        {((LayoutTables)null).offsetX + 6, ((LayoutTables)null).offsetY + 52, ((LayoutTables)null).offsetX + 13, ((LayoutTables)null).offsetY + 59, 36, 36},
        {((LayoutTables)null).offsetX - 9, ((LayoutTables)null).offsetY + 106, ((LayoutTables)null).offsetX + 11, ((LayoutTables)null).offsetY + 127, -1, 1},
        {((LayoutTables)null).offsetX + 18, ((LayoutTables)null).offsetY + 61, ((LayoutTables)null).offsetX + 34, ((LayoutTables)null).offsetY + 97, -1, -1},
        {((LayoutTables)null).offsetX + 18, ((LayoutTables)null).offsetY + 61, ((LayoutTables)null).offsetX + 34, ((LayoutTables)null).offsetY + 97, -1, -1},
        {((LayoutTables)null).offsetX + 18, ((LayoutTables)null).offsetY + 61, ((LayoutTables)null).offsetX + 34, ((LayoutTables)null).offsetY + 97, -1, -1},
        {((LayoutTables)null).offsetX + 18, ((LayoutTables)null).offsetY + 61, ((LayoutTables)null).offsetX + 34, ((LayoutTables)null).offsetY + 97, -1, -1},
        {((LayoutTables)null).offsetX + 18, ((LayoutTables)null).offsetY + 61, ((LayoutTables)null).offsetX + 34, ((LayoutTables)null).offsetY + 97, -1, -1},
        {((LayoutTables)null).offsetX + 18, ((LayoutTables)null).offsetY + 61, ((LayoutTables)null).offsetX + 34, ((LayoutTables)null).offsetY + 97, -1, -1},
        {((LayoutTables)null).offsetX + 18, ((LayoutTables)null).offsetY + 61, ((LayoutTables)null).offsetX + 34, ((LayoutTables)null).offsetY + 97, -1, -1},
        {((LayoutTables)null).offsetX + 18, ((LayoutTables)null).offsetY + 61, ((LayoutTables)null).offsetX + 34, ((LayoutTables)null).offsetY + 97, -1, -1},
        {((LayoutTables)null).offsetX + 18, ((LayoutTables)null).offsetY + 61, ((LayoutTables)null).offsetX + 34, ((LayoutTables)null).offsetY + 97, -1, -1},
        {((LayoutTables)null).offsetX + 18, ((LayoutTables)null).offsetY + 61, ((LayoutTables)null).offsetX + 34, ((LayoutTables)null).offsetY + 97, -1, -1},
        {((LayoutTables)null).offsetX + 21, ((LayoutTables)null).offsetY + 106, ((LayoutTables)null).offsetX + 32, ((LayoutTables)null).offsetY + 124, -1, 23},
        {((LayoutTables)null).offsetX + 42, ((LayoutTables)null).offsetY + 106, ((LayoutTables)null).offsetX + 54, ((LayoutTables)null).offsetY + 118, -1, 3},
        {((LayoutTables)null).offsetX + 65, ((LayoutTables)null).offsetY + 106, ((LayoutTables)null).offsetX + 77, ((LayoutTables)null).offsetY + 118, -1, 6},
        {((LayoutTables)null).offsetX + 87, ((LayoutTables)null).offsetY + 106, ((LayoutTables)null).offsetX + 101, ((LayoutTables)null).offsetY + 118, -1, 18},
        {((LayoutTables)null).offsetX + 118, ((LayoutTables)null).offsetY + 106, ((LayoutTables)null).offsetX + 129, ((LayoutTables)null).offsetY + 118, -1, 22},
        {((LayoutTables)null).offsetX + 128, ((LayoutTables)null).offsetY + 168, ((LayoutTables)null).offsetX + 138, ((LayoutTables)null).offsetY + 178, 20, 20},
        {((LayoutTables)null).offsetX + 128, ((LayoutTables)null).offsetY + 168, ((LayoutTables)null).offsetX + 138, ((LayoutTables)null).offsetY + 178, 20, 20},
        {((LayoutTables)null).offsetX + 129, ((LayoutTables)null).offsetY + 107, ((LayoutTables)null).offsetX + 144, ((LayoutTables)null).offsetY + 126, -1, 19},
        {((LayoutTables)null).offsetX + 158, ((LayoutTables)null).offsetY + 117, ((LayoutTables)null).offsetX + 164, ((LayoutTables)null).offsetY + 144, -1, 9}
    }, {
        {((LayoutTables)null).offsetX + 60, ((LayoutTables)null).offsetY + 180, ((LayoutTables)null).offsetX + 64, ((LayoutTables)null).offsetY + 180, -1, -1},
        {((LayoutTables)null).offsetX + 60, ((LayoutTables)null).offsetY + 180, ((LayoutTables)null).offsetX + 64, ((LayoutTables)null).offsetY + 180, -1, -1},
        {((LayoutTables)null).offsetX + -5, ((LayoutTables)null).offsetY + 17, ((LayoutTables)null).offsetX + 19, ((LayoutTables)null).offsetY + 40, 9, -1},
        {((LayoutTables)null).offsetX + -5, ((LayoutTables)null).offsetY + 17, ((LayoutTables)null).offsetX + 19, ((LayoutTables)null).offsetY + 40, 9, -1},
        {((LayoutTables)null).offsetX + -5, ((LayoutTables)null).offsetY + 17, ((LayoutTables)null).offsetX + 19, ((LayoutTables)null).offsetY + 40, 9, -1},
        {((LayoutTables)null).offsetX + -5, ((LayoutTables)null).offsetY + 17, ((LayoutTables)null).offsetX + 19, ((LayoutTables)null).offsetY + 40, 9, -1},
        {((LayoutTables)null).offsetX + -5, ((LayoutTables)null).offsetY + 17, ((LayoutTables)null).offsetX + 19, ((LayoutTables)null).offsetY + 40, 9, -1},
        {((LayoutTables)null).offsetX + -5, ((LayoutTables)null).offsetY + 17, ((LayoutTables)null).offsetX + 19, ((LayoutTables)null).offsetY + 40, 9, -1},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 0, ((LayoutTables)null).offsetX + 75, ((LayoutTables)null).offsetY + 47, -1, -1},
        {((LayoutTables)null).offsetX + 62, ((LayoutTables)null).offsetY + 80, ((LayoutTables)null).offsetX + 67, ((LayoutTables)null).offsetY + 86, -1, 19},
        {((LayoutTables)null).offsetX + 62, ((LayoutTables)null).offsetY + 80, ((LayoutTables)null).offsetX + 67, ((LayoutTables)null).offsetY + 86, -1, 19},
        {((LayoutTables)null).offsetX + 62, ((LayoutTables)null).offsetY + 80, ((LayoutTables)null).offsetX + 67, ((LayoutTables)null).offsetY + 86, -1, 19},
        {((LayoutTables)null).offsetX + 62, ((LayoutTables)null).offsetY + 80, ((LayoutTables)null).offsetX + 67, ((LayoutTables)null).offsetY + 86, -1, 19},
        {((LayoutTables)null).offsetX + 62, ((LayoutTables)null).offsetY + 80, ((LayoutTables)null).offsetX + 67, ((LayoutTables)null).offsetY + 86, -1, 19},
        {((LayoutTables)null).offsetX + 62, ((LayoutTables)null).offsetY + 80, ((LayoutTables)null).offsetX + 67, ((LayoutTables)null).offsetY + 86, -1, 19},
        {((LayoutTables)null).offsetX + 102, ((LayoutTables)null).offsetY + 26, ((LayoutTables)null).offsetX + 118, ((LayoutTables)null).offsetY + 45, -1, 18},
        {((LayoutTables)null).offsetX + 102, ((LayoutTables)null).offsetY + 26, ((LayoutTables)null).offsetX + 118, ((LayoutTables)null).offsetY + 45, -1, 18},
        {((LayoutTables)null).offsetX + 102, ((LayoutTables)null).offsetY + 26, ((LayoutTables)null).offsetX + 118, ((LayoutTables)null).offsetY + 45, -1, 18},
        {((LayoutTables)null).offsetX + 102, ((LayoutTables)null).offsetY + 26, ((LayoutTables)null).offsetX + 118, ((LayoutTables)null).offsetY + 45, -1, 18},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 0, ((LayoutTables)null).offsetX + 150, ((LayoutTables)null).offsetY + 35, -1, -1},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 0, ((LayoutTables)null).offsetX + 150, ((LayoutTables)null).offsetY + 35, -1, -1},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 0, ((LayoutTables)null).offsetX + 106, ((LayoutTables)null).offsetY + 82, -1, -1},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 0, ((LayoutTables)null).offsetX + 106, ((LayoutTables)null).offsetY + 82, -1, -1},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 0, ((LayoutTables)null).offsetX + 149, ((LayoutTables)null).offsetY + 82, -1, -1},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 0, ((LayoutTables)null).offsetX + 149, ((LayoutTables)null).offsetY + 82, -1, -1},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 0, ((LayoutTables)null).offsetX + 165, ((LayoutTables)null).offsetY + 82, -1, -1},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 0, ((LayoutTables)null).offsetX + 165, ((LayoutTables)null).offsetY + 82, -1, -1},
        {((LayoutTables)null).offsetX + 10, ((LayoutTables)null).offsetY + 133, ((LayoutTables)null).offsetX + 29, ((LayoutTables)null).offsetY + 139, -1, -2},
        {((LayoutTables)null).offsetX + 10, ((LayoutTables)null).offsetY + 133, ((LayoutTables)null).offsetX + 29, ((LayoutTables)null).offsetY + 139, -1, -2}
    }, {
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 0, ((LayoutTables)null).offsetX + 75, ((LayoutTables)null).offsetY + 47, -1, -1},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 0, ((LayoutTables)null).offsetX + 75, ((LayoutTables)null).offsetY + 47, -1, -1},
        {((LayoutTables)null).offsetX + 102, ((LayoutTables)null).offsetY + 26, ((LayoutTables)null).offsetX + 118, ((LayoutTables)null).offsetY + 45, -1, 18},
        {((LayoutTables)null).offsetX + 102, ((LayoutTables)null).offsetY + 26, ((LayoutTables)null).offsetX + 118, ((LayoutTables)null).offsetY + 45, -1, 18},
        {((LayoutTables)null).offsetX + 102, ((LayoutTables)null).offsetY + 26, ((LayoutTables)null).offsetX + 118, ((LayoutTables)null).offsetY + 45, -1, 18},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 0, ((LayoutTables)null).offsetX + 150, ((LayoutTables)null).offsetY + 35, -1, -1},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 0, ((LayoutTables)null).offsetX + 150, ((LayoutTables)null).offsetY + 35, -1, -1},
        {((LayoutTables)null).offsetX + 10, ((LayoutTables)null).offsetY + 133, ((LayoutTables)null).offsetX + 29, ((LayoutTables)null).offsetY + 139, -1, -2},
        {((LayoutTables)null).offsetX + 10, ((LayoutTables)null).offsetY + 133, ((LayoutTables)null).offsetX + 29, ((LayoutTables)null).offsetY + 139, -1, -2},
        {((LayoutTables)null).offsetX + 28, ((LayoutTables)null).offsetY + 131, ((LayoutTables)null).offsetX + 48, ((LayoutTables)null).offsetY + 161, 15, 15},
        {((LayoutTables)null).offsetX + 28, ((LayoutTables)null).offsetY + 131, ((LayoutTables)null).offsetX + 48, ((LayoutTables)null).offsetY + 161, 15, 15},
        {((LayoutTables)null).offsetX + 60, ((LayoutTables)null).offsetY + 180, ((LayoutTables)null).offsetX + 64, ((LayoutTables)null).offsetY + 180, -1, -1},
        {((LayoutTables)null).offsetX + 60, ((LayoutTables)null).offsetY + 180, ((LayoutTables)null).offsetX + 64, ((LayoutTables)null).offsetY + 180, -1, -1},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 0, ((LayoutTables)null).offsetX + 130, ((LayoutTables)null).offsetY + 176, -1, -1},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 0, ((LayoutTables)null).offsetX + 130, ((LayoutTables)null).offsetY + 176, -1, -1},
        {((LayoutTables)null).offsetX + 138, ((LayoutTables)null).offsetY + 121, ((LayoutTables)null).offsetX + 152, ((LayoutTables)null).offsetY + 161, 12, 12},
        {((LayoutTables)null).offsetX + 138, ((LayoutTables)null).offsetY + 121, ((LayoutTables)null).offsetX + 152, ((LayoutTables)null).offsetY + 161, 12, 12},
        {((LayoutTables)null).offsetX + -5, ((LayoutTables)null).offsetY + 17, ((LayoutTables)null).offsetX + 19, ((LayoutTables)null).offsetY + 40, 9, -1},
        {((LayoutTables)null).offsetX + -5, ((LayoutTables)null).offsetY + 17, ((LayoutTables)null).offsetX + 19, ((LayoutTables)null).offsetY + 40, 9, -1},
        {((LayoutTables)null).offsetX + -5, ((LayoutTables)null).offsetY + 17, ((LayoutTables)null).offsetX + 19, ((LayoutTables)null).offsetY + 40, 9, -1},
        {((LayoutTables)null).offsetX + -5, ((LayoutTables)null).offsetY + 17, ((LayoutTables)null).offsetX + 19, ((LayoutTables)null).offsetY + 40, 9, -1},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 0, ((LayoutTables)null).offsetX + 84, ((LayoutTables)null).offsetY + 29, -1, -1},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 0, ((LayoutTables)null).offsetX + 84, ((LayoutTables)null).offsetY + 29, -1, -1},
        {((LayoutTables)null).offsetX + 40, ((LayoutTables)null).offsetY + 99, ((LayoutTables)null).offsetX + 58, ((LayoutTables)null).offsetY + 107, 23, 23},
        {((LayoutTables)null).offsetX + 40, ((LayoutTables)null).offsetY + 99, ((LayoutTables)null).offsetX + 58, ((LayoutTables)null).offsetY + 107, 23, 23},
        {((LayoutTables)null).offsetX + 40, ((LayoutTables)null).offsetY + 99, ((LayoutTables)null).offsetX + 58, ((LayoutTables)null).offsetY + 107, 23, 23},
        {((LayoutTables)null).offsetX + 62, ((LayoutTables)null).offsetY + 80, ((LayoutTables)null).offsetX + 67, ((LayoutTables)null).offsetY + 86, -1, 19},
        {((LayoutTables)null).offsetX + 62, ((LayoutTables)null).offsetY + 80, ((LayoutTables)null).offsetX + 67, ((LayoutTables)null).offsetY + 86, -1, 19},
        {((LayoutTables)null).offsetX + 62, ((LayoutTables)null).offsetY + 80, ((LayoutTables)null).offsetX + 67, ((LayoutTables)null).offsetY + 86, -1, 19}
    }, {
        {((LayoutTables)null).offsetX + 37, ((LayoutTables)null).offsetY + 52, ((LayoutTables)null).offsetX + 34, ((LayoutTables)null).offsetY + 57, 18, -1},
        {((LayoutTables)null).offsetX + 37, ((LayoutTables)null).offsetY + 52, ((LayoutTables)null).offsetX + 34, ((LayoutTables)null).offsetY + 57, 18, -1},
        {((LayoutTables)null).offsetX + 37, ((LayoutTables)null).offsetY + 52, ((LayoutTables)null).offsetX + 34, ((LayoutTables)null).offsetY + 57, 18, -1},
        {((LayoutTables)null).offsetX + 131, ((LayoutTables)null).offsetY + 52, ((LayoutTables)null).offsetX + 144, ((LayoutTables)null).offsetY + 55, 19, -1},
        {((LayoutTables)null).offsetX + 131, ((LayoutTables)null).offsetY + 52, ((LayoutTables)null).offsetX + 144, ((LayoutTables)null).offsetY + 55, 19, -1},
        {((LayoutTables)null).offsetX + 131, ((LayoutTables)null).offsetY + 52, ((LayoutTables)null).offsetX + 144, ((LayoutTables)null).offsetY + 55, 19, -1},
        {((LayoutTables)null).offsetX + 139, ((LayoutTables)null).offsetY + 83, ((LayoutTables)null).offsetX + 152, ((LayoutTables)null).offsetY + 90, -1, 8},
        {((LayoutTables)null).offsetX + 139, ((LayoutTables)null).offsetY + 83, ((LayoutTables)null).offsetX + 152, ((LayoutTables)null).offsetY + 90, -1, 8},
        {((LayoutTables)null).offsetX + 139, ((LayoutTables)null).offsetY + 83, ((LayoutTables)null).offsetX + 152, ((LayoutTables)null).offsetY + 90, -1, 8},
        {((LayoutTables)null).offsetX + 140, ((LayoutTables)null).offsetY + 88, ((LayoutTables)null).offsetX + 147, ((LayoutTables)null).offsetY + 91, 26, -1},
        {((LayoutTables)null).offsetX + 139, ((LayoutTables)null).offsetY + 68, ((LayoutTables)null).offsetX + 146, ((LayoutTables)null).offsetY + 71, 26, 26},
        {((LayoutTables)null).offsetX + 139, ((LayoutTables)null).offsetY + 68, ((LayoutTables)null).offsetX + 146, ((LayoutTables)null).offsetY + 71, 26, 26},
        {((LayoutTables)null).offsetX + 139, ((LayoutTables)null).offsetY + 77, ((LayoutTables)null).offsetX + 150, ((LayoutTables)null).offsetY + 81, -1, 9},
        {((LayoutTables)null).offsetX + 139, ((LayoutTables)null).offsetY + 77, ((LayoutTables)null).offsetX + 150, ((LayoutTables)null).offsetY + 81, -1, 9},
        {((LayoutTables)null).offsetX + 160, ((LayoutTables)null).offsetY + 40, ((LayoutTables)null).offsetX + 160, ((LayoutTables)null).offsetY + 40, -1, -1},
        {((LayoutTables)null).offsetX + 160, ((LayoutTables)null).offsetY + 40, ((LayoutTables)null).offsetX + 160, ((LayoutTables)null).offsetY + 40, -1, -1},
        {((LayoutTables)null).offsetX + 44, ((LayoutTables)null).offsetY + 168, ((LayoutTables)null).offsetX + 44, ((LayoutTables)null).offsetY + 168, -1, -1},
        {((LayoutTables)null).offsetX + 44, ((LayoutTables)null).offsetY + 168, ((LayoutTables)null).offsetX + 44, ((LayoutTables)null).offsetY + 168, -1, -1},
        {((LayoutTables)null).offsetX + 135, ((LayoutTables)null).offsetY + 168, ((LayoutTables)null).offsetX + 135, ((LayoutTables)null).offsetY + 168, -1, -1},
        {((LayoutTables)null).offsetX + 135, ((LayoutTables)null).offsetY + 168, ((LayoutTables)null).offsetX + 135, ((LayoutTables)null).offsetY + 168, -1, -1},
        {((LayoutTables)null).offsetX + -4, ((LayoutTables)null).offsetY + 17, ((LayoutTables)null).offsetX + 12, ((LayoutTables)null).offsetY + 40, 0, -1},
        {((LayoutTables)null).offsetX + -4, ((LayoutTables)null).offsetY + 17, ((LayoutTables)null).offsetX + 12, ((LayoutTables)null).offsetY + 40, 0, -1},
        {((LayoutTables)null).offsetX + -4, ((LayoutTables)null).offsetY + 17, ((LayoutTables)null).offsetX + 12, ((LayoutTables)null).offsetY + 40, 0, -1},
        {((LayoutTables)null).offsetX + -4, ((LayoutTables)null).offsetY + 17, ((LayoutTables)null).offsetX + 12, ((LayoutTables)null).offsetY + 40, 0, -1},
        {((LayoutTables)null).offsetX + -4, ((LayoutTables)null).offsetY + 17, ((LayoutTables)null).offsetX + 12, ((LayoutTables)null).offsetY + 40, 0, -1},
        {((LayoutTables)null).offsetX + -4, ((LayoutTables)null).offsetY + 17, ((LayoutTables)null).offsetX + 12, ((LayoutTables)null).offsetY + 40, 0, -1},
        {((LayoutTables)null).offsetX + 17, ((LayoutTables)null).offsetY + 83, ((LayoutTables)null).offsetX + 29, ((LayoutTables)null).offsetY + 91, -1, 7},
        {((LayoutTables)null).offsetX + 17, ((LayoutTables)null).offsetY + 83, ((LayoutTables)null).offsetX + 29, ((LayoutTables)null).offsetY + 91, -1, 7},
        {((LayoutTables)null).offsetX + 27, ((LayoutTables)null).offsetY + 84, ((LayoutTables)null).offsetX + 32, ((LayoutTables)null).offsetY + 88, 17, -2},
        {((LayoutTables)null).offsetX + 18, ((LayoutTables)null).offsetY + 77, ((LayoutTables)null).offsetX + 29, ((LayoutTables)null).offsetY + 81, -1, 10},
        {((LayoutTables)null).offsetX + 18, ((LayoutTables)null).offsetY + 77, ((LayoutTables)null).offsetX + 29, ((LayoutTables)null).offsetY + 81, -1, 10}
    }, {
        {((LayoutTables)null).offsetX + 13, ((LayoutTables)null).offsetY + 140, ((LayoutTables)null).offsetX + 13, ((LayoutTables)null).offsetY + 140, -1, -1},
        {((LayoutTables)null).offsetX + 13, ((LayoutTables)null).offsetY + 140, ((LayoutTables)null).offsetX + 13, ((LayoutTables)null).offsetY + 140, -1, -1},
        {((LayoutTables)null).offsetX + 44, ((LayoutTables)null).offsetY + 168, ((LayoutTables)null).offsetX + 44, ((LayoutTables)null).offsetY + 168, -1, -1},
        {((LayoutTables)null).offsetX + 44, ((LayoutTables)null).offsetY + 168, ((LayoutTables)null).offsetX + 44, ((LayoutTables)null).offsetY + 168, -1, -1},
        {((LayoutTables)null).offsetX + 135, ((LayoutTables)null).offsetY + 168, ((LayoutTables)null).offsetX + 135, ((LayoutTables)null).offsetY + 168, -1, -1},
        {((LayoutTables)null).offsetX + 135, ((LayoutTables)null).offsetY + 168, ((LayoutTables)null).offsetX + 135, ((LayoutTables)null).offsetY + 168, -1, -1},
        {((LayoutTables)null).offsetX + 160, ((LayoutTables)null).offsetY + 140, ((LayoutTables)null).offsetX + 160, ((LayoutTables)null).offsetY + 140, -1, -1},
        {((LayoutTables)null).offsetX + 160, ((LayoutTables)null).offsetY + 140, ((LayoutTables)null).offsetX + 160, ((LayoutTables)null).offsetY + 140, -1, -1},
        {((LayoutTables)null).offsetX + -4, ((LayoutTables)null).offsetY + 17, ((LayoutTables)null).offsetX + 12, ((LayoutTables)null).offsetY + 40, 0, -1},
        {((LayoutTables)null).offsetX + -4, ((LayoutTables)null).offsetY + 17, ((LayoutTables)null).offsetX + 12, ((LayoutTables)null).offsetY + 40, 0, -1},
        {((LayoutTables)null).offsetX + -4, ((LayoutTables)null).offsetY + 17, ((LayoutTables)null).offsetX + 12, ((LayoutTables)null).offsetY + 40, 0, -1},
        {((LayoutTables)null).offsetX + 17, ((LayoutTables)null).offsetY + 83, ((LayoutTables)null).offsetX + 29, ((LayoutTables)null).offsetY + 91, -1, 7},
        {((LayoutTables)null).offsetX + 17, ((LayoutTables)null).offsetY + 83, ((LayoutTables)null).offsetX + 29, ((LayoutTables)null).offsetY + 91, -1, 7},
        {((LayoutTables)null).offsetX + 17, ((LayoutTables)null).offsetY + 83, ((LayoutTables)null).offsetX + 29, ((LayoutTables)null).offsetY + 91, -1, 7},
        {((LayoutTables)null).offsetX + 26, ((LayoutTables)null).offsetY + 90, ((LayoutTables)null).offsetX + 33, ((LayoutTables)null).offsetY + 93, 11, 11},
        {((LayoutTables)null).offsetX + 26, ((LayoutTables)null).offsetY + 90, ((LayoutTables)null).offsetX + 33, ((LayoutTables)null).offsetY + 93, 11, 11},
        {((LayoutTables)null).offsetX + 18, ((LayoutTables)null).offsetY + 77, ((LayoutTables)null).offsetX + 29, ((LayoutTables)null).offsetY + 81, -1, 10},
        {((LayoutTables)null).offsetX + 18, ((LayoutTables)null).offsetY + 77, ((LayoutTables)null).offsetX + 29, ((LayoutTables)null).offsetY + 81, -1, 10},
        {((LayoutTables)null).offsetX + 37, ((LayoutTables)null).offsetY + 52, ((LayoutTables)null).offsetX + 34, ((LayoutTables)null).offsetY + 57, -1, 18},
        {((LayoutTables)null).offsetX + 37, ((LayoutTables)null).offsetY + 52, ((LayoutTables)null).offsetX + 34, ((LayoutTables)null).offsetY + 57, -1, 18},
        {((LayoutTables)null).offsetX + 37, ((LayoutTables)null).offsetY + 52, ((LayoutTables)null).offsetX + 34, ((LayoutTables)null).offsetY + 57, -1, 18},
        {((LayoutTables)null).offsetX + 90, ((LayoutTables)null).offsetY + 48, ((LayoutTables)null).offsetX + 90, ((LayoutTables)null).offsetY + 48, -1, -1},
        {((LayoutTables)null).offsetX + 90, ((LayoutTables)null).offsetY + 48, ((LayoutTables)null).offsetX + 90, ((LayoutTables)null).offsetY + 48, -1, -1},
        {((LayoutTables)null).offsetX + 131, ((LayoutTables)null).offsetY + 52, ((LayoutTables)null).offsetX + 144, ((LayoutTables)null).offsetY + 55, 19, -1},
        {((LayoutTables)null).offsetX + 131, ((LayoutTables)null).offsetY + 52, ((LayoutTables)null).offsetX + 144, ((LayoutTables)null).offsetY + 55, 19, -1},
        {((LayoutTables)null).offsetX + 131, ((LayoutTables)null).offsetY + 52, ((LayoutTables)null).offsetX + 144, ((LayoutTables)null).offsetY + 55, 19, -1},
        {((LayoutTables)null).offsetX + 131, ((LayoutTables)null).offsetY + 52, ((LayoutTables)null).offsetX + 144, ((LayoutTables)null).offsetY + 55, 19, -1},
        {((LayoutTables)null).offsetX + 131, ((LayoutTables)null).offsetY + 52, ((LayoutTables)null).offsetX + 144, ((LayoutTables)null).offsetY + 55, 19, -1},
        {((LayoutTables)null).offsetX + 131, ((LayoutTables)null).offsetY + 52, ((LayoutTables)null).offsetX + 144, ((LayoutTables)null).offsetY + 55, 19, -1},
        {((LayoutTables)null).offsetX + 139, ((LayoutTables)null).offsetY + 83, ((LayoutTables)null).offsetX + 152, ((LayoutTables)null).offsetY + 90, -1, 8},
        {((LayoutTables)null).offsetX + 139, ((LayoutTables)null).offsetY + 83, ((LayoutTables)null).offsetX + 152, ((LayoutTables)null).offsetY + 90, -1, 8},
        {((LayoutTables)null).offsetX + 139, ((LayoutTables)null).offsetY + 77, ((LayoutTables)null).offsetX + 150, ((LayoutTables)null).offsetY + 81, -1, 9},
        {((LayoutTables)null).offsetX + 139, ((LayoutTables)null).offsetY + 77, ((LayoutTables)null).offsetX + 150, ((LayoutTables)null).offsetY + 81, -1, 9}
    }, {
        {((LayoutTables)null).offsetX + 140, ((LayoutTables)null).offsetY + 156, ((LayoutTables)null).offsetX + 140, ((LayoutTables)null).offsetY + 156, -1, -1},
        {((LayoutTables)null).offsetX + 140, ((LayoutTables)null).offsetY + 156, ((LayoutTables)null).offsetX + 140, ((LayoutTables)null).offsetY + 156, -1, -1},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 0, ((LayoutTables)null).offsetX + 144, ((LayoutTables)null).offsetY + 83, -1, -1},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 0, ((LayoutTables)null).offsetX + 144, ((LayoutTables)null).offsetY + 83, -1, -1},
        {((LayoutTables)null).offsetX + 27, ((LayoutTables)null).offsetY + 83, ((LayoutTables)null).offsetX + 27, ((LayoutTables)null).offsetY + 83, -1, -1},
        {((LayoutTables)null).offsetX + 27, ((LayoutTables)null).offsetY + 83, ((LayoutTables)null).offsetX + 27, ((LayoutTables)null).offsetY + 83, -1, -1},
        {((LayoutTables)null).offsetX + 57, ((LayoutTables)null).offsetY + 49, ((LayoutTables)null).offsetX + 57, ((LayoutTables)null).offsetY + 49, -1, -1},
        {((LayoutTables)null).offsetX + 57, ((LayoutTables)null).offsetY + 49, ((LayoutTables)null).offsetX + 57, ((LayoutTables)null).offsetY + 49, -1, -1},
        {((LayoutTables)null).offsetX + 83, ((LayoutTables)null).offsetY + 63, ((LayoutTables)null).offsetX + 83, ((LayoutTables)null).offsetY + 63, -1, -1},
        {((LayoutTables)null).offsetX + 83, ((LayoutTables)null).offsetY + 63, ((LayoutTables)null).offsetX + 83, ((LayoutTables)null).offsetY + 63, -1, -1},
        {((LayoutTables)null).offsetX + 148, ((LayoutTables)null).offsetY + 49, ((LayoutTables)null).offsetX + 148, ((LayoutTables)null).offsetY + 49, -1, -1},
        {((LayoutTables)null).offsetX + 148, ((LayoutTables)null).offsetY + 49, ((LayoutTables)null).offsetX + 148, ((LayoutTables)null).offsetY + 49, -1, -1},
        {((LayoutTables)null).offsetX + 10, ((LayoutTables)null).offsetY + 170, ((LayoutTables)null).offsetX + 10, ((LayoutTables)null).offsetY + 170, -1, -1},
        {((LayoutTables)null).offsetX + 10, ((LayoutTables)null).offsetY + 170, ((LayoutTables)null).offsetX + 10, ((LayoutTables)null).offsetY + 170, -1, -1},
        {((LayoutTables)null).offsetX + 10, ((LayoutTables)null).offsetY + 170, ((LayoutTables)null).offsetX + 10, ((LayoutTables)null).offsetY + 170, -1, -1},
        {((LayoutTables)null).offsetX + 10, ((LayoutTables)null).offsetY + 170, ((LayoutTables)null).offsetX + 10, ((LayoutTables)null).offsetY + 170, -1, -1},
        {((LayoutTables)null).offsetX + 10, ((LayoutTables)null).offsetY + 170, ((LayoutTables)null).offsetX + 10, ((LayoutTables)null).offsetY + 170, -1, -1},
        {((LayoutTables)null).offsetX + 10, ((LayoutTables)null).offsetY + 170, ((LayoutTables)null).offsetX + 10, ((LayoutTables)null).offsetY + 170, -1, -1},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 0, ((LayoutTables)null).offsetX + 70, ((LayoutTables)null).offsetY + 162, -1, -1},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 0, ((LayoutTables)null).offsetX + 70, ((LayoutTables)null).offsetY + 162, -1, -1},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 0, ((LayoutTables)null).offsetX + 82, ((LayoutTables)null).offsetY + 164, -1, -1},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 0, ((LayoutTables)null).offsetX + 82, ((LayoutTables)null).offsetY + 164, -1, -1},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 0, ((LayoutTables)null).offsetX + 101, ((LayoutTables)null).offsetY + 172, -1, -1},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 0, ((LayoutTables)null).offsetX + 101, ((LayoutTables)null).offsetY + 172, -1, -1}
    }, {
        {((LayoutTables)null).offsetX + 38, ((LayoutTables)null).offsetY + 32, ((LayoutTables)null).offsetX + 38, ((LayoutTables)null).offsetY + 32, -1, -1},
        {((LayoutTables)null).offsetX + 38, ((LayoutTables)null).offsetY + 32, ((LayoutTables)null).offsetX + 38, ((LayoutTables)null).offsetY + 32, -1, -1},
        {((LayoutTables)null).offsetX + 38, ((LayoutTables)null).offsetY + 32, ((LayoutTables)null).offsetX + 38, ((LayoutTables)null).offsetY + 32, -1, -2},
        {((LayoutTables)null).offsetX + 38, ((LayoutTables)null).offsetY + 32, ((LayoutTables)null).offsetX + 38, ((LayoutTables)null).offsetY + 32, -1, -1},
        {((LayoutTables)null).offsetX + 140, ((LayoutTables)null).offsetY + 60, ((LayoutTables)null).offsetX + 140, ((LayoutTables)null).offsetY + 60, -1, -1},
        {((LayoutTables)null).offsetX + 140, ((LayoutTables)null).offsetY + 60, ((LayoutTables)null).offsetX + 140, ((LayoutTables)null).offsetY + 60, -1, -1},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 0, ((LayoutTables)null).offsetX + 160, ((LayoutTables)null).offsetY + 55, -1, -1},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 0, ((LayoutTables)null).offsetX + 160, ((LayoutTables)null).offsetY + 55, -1, -1},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 0, ((LayoutTables)null).offsetX + 57, ((LayoutTables)null).offsetY + 170, -1, -1},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 0, ((LayoutTables)null).offsetX + 57, ((LayoutTables)null).offsetY + 170, -1, -1},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 84, ((LayoutTables)null).offsetX + 7, ((LayoutTables)null).offsetY + 86, 34, 34},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 84, ((LayoutTables)null).offsetX + 7, ((LayoutTables)null).offsetY + 86, 34, 34},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 84, ((LayoutTables)null).offsetX + 7, ((LayoutTables)null).offsetY + 86, 34, 34},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 84, ((LayoutTables)null).offsetX + 7, ((LayoutTables)null).offsetY + 86, 34, 34},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 84, ((LayoutTables)null).offsetX + 7, ((LayoutTables)null).offsetY + 86, 34, 34},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 0, ((LayoutTables)null).offsetX + 20, ((LayoutTables)null).offsetY + 75, -1, -1},
        {((LayoutTables)null).offsetX + 0, ((LayoutTables)null).offsetY + 0, ((LayoutTables)null).offsetX + 20, ((LayoutTables)null).offsetY + 75, -1, -1},
        {((LayoutTables)null).offsetX + 27, ((LayoutTables)null).offsetY + 91, ((LayoutTables)null).offsetX + 35, ((LayoutTables)null).offsetY + 95, 33, 33},
        {((LayoutTables)null).offsetX + 27, ((LayoutTables)null).offsetY + 91, ((LayoutTables)null).offsetX + 35, ((LayoutTables)null).offsetY + 95, 33, 33},
        {((LayoutTables)null).offsetX + 27, ((LayoutTables)null).offsetY + 91, ((LayoutTables)null).offsetX + 35, ((LayoutTables)null).offsetY + 95, 33, 33},
        {((LayoutTables)null).offsetX + 27, ((LayoutTables)null).offsetY + 91, ((LayoutTables)null).offsetX + 35, ((LayoutTables)null).offsetY + 95, 33, 33},
        {((LayoutTables)null).offsetX + 27, ((LayoutTables)null).offsetY + 91, ((LayoutTables)null).offsetX + 35, ((LayoutTables)null).offsetY + 95, 33, 33},
        {((LayoutTables)null).offsetX + 49, ((LayoutTables)null).offsetY + 94, ((LayoutTables)null).offsetX + 57, ((LayoutTables)null).offsetY + 98, 32, 32},
        {((LayoutTables)null).offsetX + 49, ((LayoutTables)null).offsetY + 94, ((LayoutTables)null).offsetX + 57, ((LayoutTables)null).offsetY + 98, 32, 32},
        {((LayoutTables)null).offsetX + 49, ((LayoutTables)null).offsetY + 94, ((LayoutTables)null).offsetX + 57, ((LayoutTables)null).offsetY + 98, 32, 32},
        {((LayoutTables)null).offsetX + 49, ((LayoutTables)null).offsetY + 94, ((LayoutTables)null).offsetX + 57, ((LayoutTables)null).offsetY + 98, 32, 32},
        {((LayoutTables)null).offsetX + 49, ((LayoutTables)null).offsetY + 94, ((LayoutTables)null).offsetX + 57, ((LayoutTables)null).offsetY + 98, 32, 32}
    }, {
        {((LayoutTables)null).offsetX + 38, ((LayoutTables)null).offsetY + 50, ((LayoutTables)null).offsetX + 38, ((LayoutTables)null).offsetY + 50, -1, -1},
        {((LayoutTables)null).offsetX + 38, ((LayoutTables)null).offsetY + 50, ((LayoutTables)null).offsetX + 38, ((LayoutTables)null).offsetY + 50, -1, -1},
        {((LayoutTables)null).offsetX + 38, ((LayoutTables)null).offsetY + 50, ((LayoutTables)null).offsetX + 38, ((LayoutTables)null).offsetY + 50, -1, -1},
        {((LayoutTables)null).offsetX + 38, ((LayoutTables)null).offsetY + 50, ((LayoutTables)null).offsetX + 38, ((LayoutTables)null).offsetY + 50, -1, -1},
        {((LayoutTables)null).offsetX + 38, ((LayoutTables)null).offsetY + 50, ((LayoutTables)null).offsetX + 38, ((LayoutTables)null).offsetY + 50, -1, -1},
        {((LayoutTables)null).offsetX + 70, ((LayoutTables)null).offsetY + 60, ((LayoutTables)null).offsetX + 70, ((LayoutTables)null).offsetY + 60, -1, -1},
        {((LayoutTables)null).offsetX + 70, ((LayoutTables)null).offsetY + 60, ((LayoutTables)null).offsetX + 70, ((LayoutTables)null).offsetY + 60, -1, -1},
        {((LayoutTables)null).offsetX + 70, ((LayoutTables)null).offsetY + 60, ((LayoutTables)null).offsetX + 70, ((LayoutTables)null).offsetY + 60, -1, -1},
        {((LayoutTables)null).offsetX + 70, ((LayoutTables)null).offsetY + 60, ((LayoutTables)null).offsetX + 70, ((LayoutTables)null).offsetY + 60, -1, -1},
        {((LayoutTables)null).offsetX + 70, ((LayoutTables)null).offsetY + 60, ((LayoutTables)null).offsetX + 70, ((LayoutTables)null).offsetY + 60, -1, -1},
        {((LayoutTables)null).offsetX + 104, ((LayoutTables)null).offsetY + 47, ((LayoutTables)null).offsetX + 104, ((LayoutTables)null).offsetY + 47, -1, -1},
        {((LayoutTables)null).offsetX + 104, ((LayoutTables)null).offsetY + 47, ((LayoutTables)null).offsetX + 104, ((LayoutTables)null).offsetY + 47, -1, -1},
        {((LayoutTables)null).offsetX + 115, ((LayoutTables)null).offsetY + 22, ((LayoutTables)null).offsetX + 122, ((LayoutTables)null).offsetY + 29, 20, 20},
        {((LayoutTables)null).offsetX + 115, ((LayoutTables)null).offsetY + 22, ((LayoutTables)null).offsetX + 122, ((LayoutTables)null).offsetY + 29, 20, 20},
        {((LayoutTables)null).offsetX + 115, ((LayoutTables)null).offsetY + 22, ((LayoutTables)null).offsetX + 122, ((LayoutTables)null).offsetY + 29, 20, 20},
        {((LayoutTables)null).offsetX + 130, ((LayoutTables)null).offsetY + 91, ((LayoutTables)null).offsetX + 130, ((LayoutTables)null).offsetY + 91, -1, -1},
        {((LayoutTables)null).offsetX + 130, ((LayoutTables)null).offsetY + 91, ((LayoutTables)null).offsetX + 130, ((LayoutTables)null).offsetY + 91, -1, -1},
        {((LayoutTables)null).offsetX + 24, ((LayoutTables)null).offsetY + 153, ((LayoutTables)null).offsetX + 24, ((LayoutTables)null).offsetY + 153, -1, -1},
        {((LayoutTables)null).offsetX + 24, ((LayoutTables)null).offsetY + 153, ((LayoutTables)null).offsetX + 24, ((LayoutTables)null).offsetY + 153, -1, -1},
        {((LayoutTables)null).offsetX + 74, ((LayoutTables)null).offsetY + 164, ((LayoutTables)null).offsetX + 74, ((LayoutTables)null).offsetY + 164, -1, -1},
        {((LayoutTables)null).offsetX + 74, ((LayoutTables)null).offsetY + 164, ((LayoutTables)null).offsetX + 74, ((LayoutTables)null).offsetY + 164, -1, -1},
        {((LayoutTables)null).offsetX + 122, ((LayoutTables)null).offsetY + 156, ((LayoutTables)null).offsetX + 122, ((LayoutTables)null).offsetY + 156, -1, -1},
        {((LayoutTables)null).offsetX + 122, ((LayoutTables)null).offsetY + 156, ((LayoutTables)null).offsetX + 122, ((LayoutTables)null).offsetY + 156, -1, -1},
        {((LayoutTables)null).offsetX + 145, ((LayoutTables)null).offsetY + 133, ((LayoutTables)null).offsetX + 145, ((LayoutTables)null).offsetY + 133, -1, -1},
        {((LayoutTables)null).offsetX + 145, ((LayoutTables)null).offsetY + 133, ((LayoutTables)null).offsetX + 145, ((LayoutTables)null).offsetY + 133, -1, -1},
        {((LayoutTables)null).offsetX + 157, ((LayoutTables)null).offsetY + 141, ((LayoutTables)null).offsetX + 157, ((LayoutTables)null).offsetY + 141, -1, -1},
        {((LayoutTables)null).offsetX + 157, ((LayoutTables)null).offsetY + 141, ((LayoutTables)null).offsetX + 157, ((LayoutTables)null).offsetY + 141, -1, -1},
        {((LayoutTables)null).offsetX + 8, ((LayoutTables)null).offsetY + 73, ((LayoutTables)null).offsetX + 8, ((LayoutTables)null).offsetY + 73, -1, -1},
        {((LayoutTables)null).offsetX + 8, ((LayoutTables)null).offsetY + 73, ((LayoutTables)null).offsetX + 8, ((LayoutTables)null).offsetY + 73, -1, -1},
        {((LayoutTables)null).offsetX + 8, ((LayoutTables)null).offsetY + 73, ((LayoutTables)null).offsetX + 8, ((LayoutTables)null).offsetY + 73, -1, -1},
        {((LayoutTables)null).offsetX + 8, ((LayoutTables)null).offsetY + 73, ((LayoutTables)null).offsetX + 8, ((LayoutTables)null).offsetY + 73, -1, -1},
        {((LayoutTables)null).offsetX + 8, ((LayoutTables)null).offsetY + 73, ((LayoutTables)null).offsetX + 8, ((LayoutTables)null).offsetY + 73, -1, -1},
        {((LayoutTables)null).offsetX + 26, ((LayoutTables)null).offsetY + 71, ((LayoutTables)null).offsetX + 26, ((LayoutTables)null).offsetY + 71, -1, -1},
        {((LayoutTables)null).offsetX + 26, ((LayoutTables)null).offsetY + 71, ((LayoutTables)null).offsetX + 26, ((LayoutTables)null).offsetY + 71, -1, -1}
    }, {
        {((LayoutTables)null).offsetX + 80, ((LayoutTables)null).offsetY + 132, ((LayoutTables)null).offsetX + 80, ((LayoutTables)null).offsetY + 132, -1, -1},
        {((LayoutTables)null).offsetX + 98, ((LayoutTables)null).offsetY + 101, ((LayoutTables)null).offsetX + 98, ((LayoutTables)null).offsetY + 101, -1, -1},
        {((LayoutTables)null).offsetX + 98, ((LayoutTables)null).offsetY + 101, ((LayoutTables)null).offsetX + 98, ((LayoutTables)null).offsetY + 101, -1, -1},
        {((LayoutTables)null).offsetX + 114, ((LayoutTables)null).offsetY + 68, ((LayoutTables)null).offsetX + 114, ((LayoutTables)null).offsetY + 68, -1, -1},
        {((LayoutTables)null).offsetX + 114, ((LayoutTables)null).offsetY + 68, ((LayoutTables)null).offsetX + 114, ((LayoutTables)null).offsetY + 68, -1, -1},
        {((LayoutTables)null).offsetX + 124, ((LayoutTables)null).offsetY + 113, ((LayoutTables)null).offsetX + 124, ((LayoutTables)null).offsetY + 113, -1, -1},
        {((LayoutTables)null).offsetX + 124, ((LayoutTables)null).offsetY + 113, ((LayoutTables)null).offsetX + 124, ((LayoutTables)null).offsetY + 113, -1, -1},
        {((LayoutTables)null).offsetX + 138, ((LayoutTables)null).offsetY + 95, ((LayoutTables)null).offsetX + 138, ((LayoutTables)null).offsetY + 95, -1, -1},
        {((LayoutTables)null).offsetX + 138, ((LayoutTables)null).offsetY + 95, ((LayoutTables)null).offsetX + 138, ((LayoutTables)null).offsetY + 95, -1, -1},
        {((LayoutTables)null).offsetX + 151, ((LayoutTables)null).offsetY + 66, ((LayoutTables)null).offsetX + 151, ((LayoutTables)null).offsetY + 66, -1, -1},
        {((LayoutTables)null).offsetX + 151, ((LayoutTables)null).offsetY + 66, ((LayoutTables)null).offsetX + 151, ((LayoutTables)null).offsetY + 66, -1, -1},
        {((LayoutTables)null).offsetX + 151, ((LayoutTables)null).offsetY + 66, ((LayoutTables)null).offsetX + 151, ((LayoutTables)null).offsetY + 66, -1, -1},
        {((LayoutTables)null).offsetX + 151, ((LayoutTables)null).offsetY + 66, ((LayoutTables)null).offsetX + 151, ((LayoutTables)null).offsetY + 66, -1, -1},
        {((LayoutTables)null).offsetX + 20, ((LayoutTables)null).offsetY + 101, ((LayoutTables)null).offsetX + 20, ((LayoutTables)null).offsetY + 101, -1, -1},
        {((LayoutTables)null).offsetX + 20, ((LayoutTables)null).offsetY + 101, ((LayoutTables)null).offsetX + 20, ((LayoutTables)null).offsetY + 101, -1, -1},
        {((LayoutTables)null).offsetX + 66, ((LayoutTables)null).offsetY + 101, ((LayoutTables)null).offsetX + 66, ((LayoutTables)null).offsetY + 101, -1, -1},
        {((LayoutTables)null).offsetX + 66, ((LayoutTables)null).offsetY + 101, ((LayoutTables)null).offsetX + 66, ((LayoutTables)null).offsetY + 101, -1, -1},
        {((LayoutTables)null).offsetX + 73, ((LayoutTables)null).offsetY + 73, ((LayoutTables)null).offsetX + 73, ((LayoutTables)null).offsetY + 73, -1, -1},
        {((LayoutTables)null).offsetX + 73, ((LayoutTables)null).offsetY + 73, ((LayoutTables)null).offsetX + 73, ((LayoutTables)null).offsetY + 73, -1, -1}
    }
    };
    /**
     * Ten entries, each an array of six-int rows laid out like regionBounds: four offset
     * coordinates, then two plain codes. Only entry 1 has two rows; every other entry has one, so
     * loop over slotBounds[i].length rather than assuming a single row. Entry 0 is stored as {94,
     * 96, 77, 145, 5, -1}. Entries 2 and 3 are identical, and entries 6 and 9 differ only in the
     * fifth value (19 against 1). This field is not final, so the whole table reference can be
     * replaced, unlike the other tables.
     */
    public static int[][][] slotBounds = {
        {{((LayoutTables)null).offsetX + 94, ((LayoutTables)null).offsetY + 90, ((LayoutTables)null).offsetX + 77, ((LayoutTables)null).offsetY + 139, 5, -1}},
        {{((LayoutTables)null).offsetX + 73, ((LayoutTables)null).offsetY + 133, ((LayoutTables)null).offsetX + 77, ((LayoutTables)null).offsetY + 139, 62, -1}, {((LayoutTables)null).offsetX + 40, ((LayoutTables)null).offsetY + 128, ((LayoutTables)null).offsetX + 54, ((LayoutTables)null).offsetY + 134, 61, -1}},
        {{((LayoutTables)null).offsetX + 24, ((LayoutTables)null).offsetY + 133, ((LayoutTables)null).offsetX + 29, ((LayoutTables)null).offsetY + 139, 20, -2}},
        {{((LayoutTables)null).offsetX + 24, ((LayoutTables)null).offsetY + 133, ((LayoutTables)null).offsetX + 29, ((LayoutTables)null).offsetY + 139, 20, -2}},
        {{((LayoutTables)null).offsetX + 27, ((LayoutTables)null).offsetY + 62, ((LayoutTables)null).offsetX + 33, ((LayoutTables)null).offsetY + 67, 17, -1}},
        {{((LayoutTables)null).offsetX + 26, ((LayoutTables)null).offsetY + 68, ((LayoutTables)null).offsetX + 33, ((LayoutTables)null).offsetY + 71, 11, -1}},
        {{((LayoutTables)null).offsetX + 61, ((LayoutTables)null).offsetY + 102, ((LayoutTables)null).offsetX + 73, ((LayoutTables)null).offsetY + 106, 19, -1}},
        {{((LayoutTables)null).offsetX + 11, ((LayoutTables)null).offsetY + 17, ((LayoutTables)null).offsetX + 36, ((LayoutTables)null).offsetY + 30, 13, -1}},
        {{((LayoutTables)null).offsetX + 99, ((LayoutTables)null).offsetY + 106, ((LayoutTables)null).offsetX + 99, ((LayoutTables)null).offsetY + 106, 20, -1}},
        {{((LayoutTables)null).offsetX + 61, ((LayoutTables)null).offsetY + 102, ((LayoutTables)null).offsetX + 73, ((LayoutTables)null).offsetY + 106, 1, -1}}
    };
    /**
     * Ten groups of six-int rows, but the layout differs from regionBounds. Index 0 is a sequence
     * number that counts 1, 2, 3 … within each group and restarts at 1 in the next group. Indices
     * 1 to 4 are x1, y1, x2, y2, and index 5 is a plain code that is either -1 or non-negative.
     * Code written for regionBounds would read the wrong column here. Most rows have y1 == y2, but
     * group 1 row 3 runs from y 65 to 83. Example: {1, offsetX + 51, offsetY + 84, offsetX + 63,
     * offsetY + 84, 42} is stored as {1, 51, 90, 63, 90, 42}.
     */
    public static final int[][][] linkBounds = { {
        {1, ((LayoutTables)null).offsetX + 51, ((LayoutTables)null).offsetY + 84, ((LayoutTables)null).offsetX + 63, ((LayoutTables)null).offsetY + 84, 42},
        {2, ((LayoutTables)null).offsetX + 110, ((LayoutTables)null).offsetY + 42, ((LayoutTables)null).offsetX + 126, ((LayoutTables)null).offsetY + 42, -1}
    }, {
        {1, ((LayoutTables)null).offsetX + 51, ((LayoutTables)null).offsetY + 84, ((LayoutTables)null).offsetX + 63, ((LayoutTables)null).offsetY + 84, 42},
        {2, ((LayoutTables)null).offsetX + 99, ((LayoutTables)null).offsetY + 79, ((LayoutTables)null).offsetX + 115, ((LayoutTables)null).offsetY + 79, 40},
        {3, ((LayoutTables)null).offsetX + 19, ((LayoutTables)null).offsetY + 59, ((LayoutTables)null).offsetX + 35, ((LayoutTables)null).offsetY + 77, 45}
    }, {
        {1, ((LayoutTables)null).offsetX + 114, ((LayoutTables)null).offsetY + 33, ((LayoutTables)null).offsetX + 129, ((LayoutTables)null).offsetY + 33, 6},
        {2, ((LayoutTables)null).offsetX + 69, ((LayoutTables)null).offsetY + 108, ((LayoutTables)null).offsetX + 84, ((LayoutTables)null).offsetY + 108, 1}
    }, {
        {1, ((LayoutTables)null).offsetX + 114, ((LayoutTables)null).offsetY + 36, ((LayoutTables)null).offsetX + 133, ((LayoutTables)null).offsetY + 36, -1},
        {2, ((LayoutTables)null).offsetX + 94, ((LayoutTables)null).offsetY + 68, ((LayoutTables)null).offsetX + 108, ((LayoutTables)null).offsetY + 68, 4},
        {3, ((LayoutTables)null).offsetX + 138, ((LayoutTables)null).offsetY + 121, ((LayoutTables)null).offsetX + 152, ((LayoutTables)null).offsetY + 121, -1},
        {4, ((LayoutTables)null).offsetX + 28, ((LayoutTables)null).offsetY + 131, ((LayoutTables)null).offsetX + 48, ((LayoutTables)null).offsetY + 131, -1}
    }, {
        {1, ((LayoutTables)null).offsetX + 91, ((LayoutTables)null).offsetY + 50, ((LayoutTables)null).offsetX + 108, ((LayoutTables)null).offsetY + 50, 6},
        {2, ((LayoutTables)null).offsetX + 52, ((LayoutTables)null).offsetY + 52, ((LayoutTables)null).offsetX + 69, ((LayoutTables)null).offsetY + 52, 3}
    }, {
        {1, ((LayoutTables)null).offsetX + 144, ((LayoutTables)null).offsetY + 32, ((LayoutTables)null).offsetX + 158, ((LayoutTables)null).offsetY + 32, 4},
        {2, ((LayoutTables)null).offsetX + 53, ((LayoutTables)null).offsetY + 31, ((LayoutTables)null).offsetX + 71, ((LayoutTables)null).offsetY + 31, 2}
    }, {
        {1, ((LayoutTables)null).offsetX + 104, ((LayoutTables)null).offsetY + 102, ((LayoutTables)null).offsetX + 119, ((LayoutTables)null).offsetY + 102, 20},
        {2, ((LayoutTables)null).offsetX + 46, ((LayoutTables)null).offsetY + 103, ((LayoutTables)null).offsetX + 61, ((LayoutTables)null).offsetY + 103, 19},
        {3, ((LayoutTables)null).offsetX + 14, ((LayoutTables)null).offsetY + 63, ((LayoutTables)null).offsetX + 28, ((LayoutTables)null).offsetY + 63, 18},
        {4, ((LayoutTables)null).offsetX + 99, ((LayoutTables)null).offsetY + 121, ((LayoutTables)null).offsetX + 127, ((LayoutTables)null).offsetY + 121, 22}
    }, {
        {1, ((LayoutTables)null).offsetX + 103, ((LayoutTables)null).offsetY + 38, ((LayoutTables)null).offsetX + 103, ((LayoutTables)null).offsetY + 38, -1},
        {2, ((LayoutTables)null).offsetX + 93, ((LayoutTables)null).offsetY + 32, ((LayoutTables)null).offsetX + 93, ((LayoutTables)null).offsetY + 32, -1},
        {3, ((LayoutTables)null).offsetX + 127, ((LayoutTables)null).offsetY + 36, ((LayoutTables)null).offsetX + 152, ((LayoutTables)null).offsetY + 36, 6},
        {4, ((LayoutTables)null).offsetX + 127, ((LayoutTables)null).offsetY + 98, ((LayoutTables)null).offsetX + 142, ((LayoutTables)null).offsetY + 98, 5}
    }, {
        {1, ((LayoutTables)null).offsetX + 28, ((LayoutTables)null).offsetY + 47, ((LayoutTables)null).offsetX + 67, ((LayoutTables)null).offsetY + 47, 7},
        {2, ((LayoutTables)null).offsetX + 146, ((LayoutTables)null).offsetY + 21, ((LayoutTables)null).offsetX + 146, ((LayoutTables)null).offsetY + 21, -1},
        {3, ((LayoutTables)null).offsetX + 11, ((LayoutTables)null).offsetY + 116, ((LayoutTables)null).offsetX + 26, ((LayoutTables)null).offsetY + 116, 8},
        {4, ((LayoutTables)null).offsetX + 95, ((LayoutTables)null).offsetY + 119, ((LayoutTables)null).offsetX + 120, ((LayoutTables)null).offsetY + 119, 9}
    }, {
        {1, ((LayoutTables)null).offsetX + 27, ((LayoutTables)null).offsetY + 96, ((LayoutTables)null).offsetX + 42, ((LayoutTables)null).offsetY + 96, 1},
        {2, ((LayoutTables)null).offsetX + 137, ((LayoutTables)null).offsetY + 93, ((LayoutTables)null).offsetX + 154, ((LayoutTables)null).offsetY + 93, 0},
        {3, ((LayoutTables)null).offsetX + 131, ((LayoutTables)null).offsetY + 33, ((LayoutTables)null).offsetX + 149, ((LayoutTables)null).offsetY + 33, 13}
    }
    };
    /**
     * Ten groups whose rows come in two lengths. Index 0 is a flag, indices 1 and 2 are the offset
     * x and y, and indices 3 to 6 are plain values. When index 5 is 0, the row ends at seven ints.
     * When index 5 is 1, the row has nine ints, so reading index 7 or 8 without checking index 5
     * or the row length throws ArrayIndexOutOfBoundsException. In the table as written, each run
     * of nine-int rows opens with a row whose first and last values are 1, followed by rows where
     * both are 0. Example: {0, offsetX + 57, offsetY + 99, 500, 10000, 0, 27} is stored as {0, 57,
     * 105, 500, 10000, 0, 27}.
     */
    public static final int[][][] entryData = { {
        {1, ((LayoutTables)null).offsetX + 110, ((LayoutTables)null).offsetY + 42, 2000, 0, 1, 37, 1, 1},
        {0, ((LayoutTables)null).offsetX + 103, ((LayoutTables)null).offsetY + 42, 400, 0, 1, 39, 1, 0},
        {0, ((LayoutTables)null).offsetX + 100, ((LayoutTables)null).offsetY + 42, 400, 0, 1, 38, 1, 0},
        {0, ((LayoutTables)null).offsetX + 103, ((LayoutTables)null).offsetY + 42, 400, 0, 1, 39, 1, 0},
        {0, ((LayoutTables)null).offsetX + 100, ((LayoutTables)null).offsetY + 42, 400, 0, 1, 38, 1, 0},
        {0, ((LayoutTables)null).offsetX + 103, ((LayoutTables)null).offsetY + 42, 400, 0, 1, 39, 1, 0},
        {0, ((LayoutTables)null).offsetX + 57, ((LayoutTables)null).offsetY + 99, 500, 10000, 0, 27},
        {0, ((LayoutTables)null).offsetX + 59, ((LayoutTables)null).offsetY + 106, 500, 25000, 0, 55},
        {0, ((LayoutTables)null).offsetX + 62, ((LayoutTables)null).offsetY + 171, 500, 20000, 0, 58}
    }, {
        {0, ((LayoutTables)null).offsetX + 108, ((LayoutTables)null).offsetY + 92, 500, 10000, 0, 53},
        {0, ((LayoutTables)null).offsetX + 121, ((LayoutTables)null).offsetY + 125, 500, 25000, 0, 56},
        {0, ((LayoutTables)null).offsetX + 116, ((LayoutTables)null).offsetY + 161, 500, 20000, 0, 57},
        {0, ((LayoutTables)null).offsetX + 57, ((LayoutTables)null).offsetY + 99, 500, 10000, 0, 27},
        {0, ((LayoutTables)null).offsetX + 62, ((LayoutTables)null).offsetY + 171, 500, 20000, 0, 58},
        {0, ((LayoutTables)null).offsetX + 31, ((LayoutTables)null).offsetY + 76, 500, 10000, 0, 52},
        {1, ((LayoutTables)null).offsetX + 42, ((LayoutTables)null).offsetY + 105, 5000, 0, 1, 43, 1, 1},
        {0, ((LayoutTables)null).offsetX + 51, ((LayoutTables)null).offsetY + 105, 1000, 0, 1, 44, 1, 0}
    }, {
        {0, ((LayoutTables)null).offsetX + 80, ((LayoutTables)null).offsetY + 121, 500, 10000, 0, 37},
        {0, ((LayoutTables)null).offsetX + 121, ((LayoutTables)null).offsetY + 48, 500, 10000, 0, 32},
        {0, ((LayoutTables)null).offsetX + 87, ((LayoutTables)null).offsetY + 157, 500, 10000, 0, 38}
    }, {
        {1, ((LayoutTables)null).offsetX + 114, ((LayoutTables)null).offsetY + 36, 500, 0, 1, 8, 1, 1},
        {0, ((LayoutTables)null).offsetX + 117, ((LayoutTables)null).offsetY + 35, 500, 0, 1, 7, 1, 0},
        {0, ((LayoutTables)null).offsetX + 106, ((LayoutTables)null).offsetY + 74, 500, 10000, 0, 35},
        {0, ((LayoutTables)null).offsetX + 146, ((LayoutTables)null).offsetY + 132, 500, 10000, 0, 30},
        {0, ((LayoutTables)null).offsetX + 42, ((LayoutTables)null).offsetY + 141, 500, 10000, 0, 36}
    }, {
        {0, ((LayoutTables)null).offsetX + 64, ((LayoutTables)null).offsetY + 65, 500, 10000, 0, 21},
        {0, ((LayoutTables)null).offsetX + 101, ((LayoutTables)null).offsetY + 65, 500, 10000, 0, 20}
    }, {
        {0, ((LayoutTables)null).offsetX + 53, ((LayoutTables)null).offsetY + 81, 5000, 15000, 0, 22},
        {0, ((LayoutTables)null).offsetX + 65, ((LayoutTables)null).offsetY + 44, 500, 10000, 0, 21},
        {0, ((LayoutTables)null).offsetX + 152, ((LayoutTables)null).offsetY + 47, 500, 10000, 0, 20}
    }, {
        {0, ((LayoutTables)null).offsetX + 60, ((LayoutTables)null).offsetY + 114, 500, 10000, 0, 25},
        {0, ((LayoutTables)null).offsetX + 110, ((LayoutTables)null).offsetY + 118, 500, 10000, 0, 24},
        {0, ((LayoutTables)null).offsetX + 138, ((LayoutTables)null).offsetY + 133, 500, 10000, 0, 27},
        {0, ((LayoutTables)null).offsetX + 62, ((LayoutTables)null).offsetY + 57, 200, 200, 0, 28},
        {0, ((LayoutTables)null).offsetX + 67, ((LayoutTables)null).offsetY + 144, 500, 1000, 0, 23}
    }, {
        {0, ((LayoutTables)null).offsetX + 115, ((LayoutTables)null).offsetY + 29, 200, 200, 0, 35},
        {1, ((LayoutTables)null).offsetX + 153, ((LayoutTables)null).offsetY + 54, 200, 0, 1, 16, 1, 1},
        {0, ((LayoutTables)null).offsetX + 153, ((LayoutTables)null).offsetY + 54, 200, 0, 1, 36, 1, 0},
        {0, ((LayoutTables)null).offsetX + 138, ((LayoutTables)null).offsetY + 68, 250, 250, 0, 29},
        {0, ((LayoutTables)null).offsetX + 161, ((LayoutTables)null).offsetY + 67, 500, 500, 0, 30},
        {1, ((LayoutTables)null).offsetX + 71, ((LayoutTables)null).offsetY + 32, 250, 0, 1, 2, 1, 1},
        {0, ((LayoutTables)null).offsetX + 70, ((LayoutTables)null).offsetY + 32, 250, 0, 1, 1, 1, 0},
        {0, ((LayoutTables)null).offsetX + 71, ((LayoutTables)null).offsetY + 32, 250, 0, 1, 2, 1, 0},
        {0, ((LayoutTables)null).offsetX + 72, ((LayoutTables)null).offsetY + 32, 250, 0, 1, 0, 1, 0}
    }, {
        {0, ((LayoutTables)null).offsetX + 81, ((LayoutTables)null).offsetY + 63, 500, 10000, 0, 40},
        {0, ((LayoutTables)null).offsetX + 113, ((LayoutTables)null).offsetY + 131, 500, 10000, 0, 32},
        {0, ((LayoutTables)null).offsetX + 24, ((LayoutTables)null).offsetY + 126, 500, 10000, 0, 33},
        {1, ((LayoutTables)null).offsetX + 132, ((LayoutTables)null).offsetY + 21, 2400, 0, 1, 1, 2, 1},
        {0, ((LayoutTables)null).offsetX + 132, ((LayoutTables)null).offsetY + 21, 400, 0, 1, 0, 2, 0},
        {0, ((LayoutTables)null).offsetX + 132, ((LayoutTables)null).offsetY + 21, 2400, 0, 1, 1, 2, 0},
        {0, ((LayoutTables)null).offsetX + 127, ((LayoutTables)null).offsetY + 21, 400, 0, 1, 4, 2, 0},
        {0, ((LayoutTables)null).offsetX + 141, ((LayoutTables)null).offsetY + 35, 500, 10000, 0, 34},
        {1, ((LayoutTables)null).offsetX + 123, ((LayoutTables)null).offsetY + 51, 500, 0, 1, 12, 1, 1},
        {0, ((LayoutTables)null).offsetX + 123, ((LayoutTables)null).offsetY + 51, 500, 0, 1, 24, 1, 0},
        {0, ((LayoutTables)null).offsetX + 123, ((LayoutTables)null).offsetY + 51, 500, 0, 1, 23, 1, 0},
        {0, ((LayoutTables)null).offsetX + 123, ((LayoutTables)null).offsetY + 51, 500, 0, 1, 24, 1, 0}
    }, {
        {0, ((LayoutTables)null).offsetX + 35, ((LayoutTables)null).offsetY + 112, 500, 10000, 0, 8},
        {0, ((LayoutTables)null).offsetX + 148, ((LayoutTables)null).offsetY + 106, 500, 10000, 0, 9},
        {0, ((LayoutTables)null).offsetX + 143, ((LayoutTables)null).offsetY + 44, 500, 10000, 0, 10},
        {0, ((LayoutTables)null).offsetX + 148, ((LayoutTables)null).offsetY + 77, 500, 5000, 0, 14}
    }
    };
    /**
     * Two groups of three rows of three plain integers, with no offsets added, so changes to
     * offsetX or offsetY never affect these values. The numbers run consecutively, so
     * phraseTexts[g][r][c] equals 18 + 9g + 3r + c. For example, [1][0][0] is 18 + 9 = 27 and
     * [1][2][2] is 18 + 9 + 6 + 2 = 35. Valid indices are g in 0..1 and r and c in 0..2; anything
     * else throws ArrayIndexOutOfBoundsException.
     */
    public static final int[][][] phraseTexts = { {
        {18, 19, 20}, {21, 22, 23}, {24, 25, 26}
    }, {
        {27, 28, 29}, {30, 31, 32}, {33, 34, 35}
    }
    };
}

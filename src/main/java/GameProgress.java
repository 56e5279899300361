import java.util.Hashtable;

/**
 * The rules and the data of the ten rooms. GameScreen makes one instance and reads the current
 * room's tables from it; startLevel makes the tables of progress.level current. Every text is an
 * id of ResourceReader's text file, and every event, question, group and item number written in
 * the tables below is 1-based, with 0 meaning none.
 */
public final class GameProgress {
  /**
   * Per room, one row for each row of LayoutTables.regionBounds[level]: {group (the rows of one
   * object share it, and each group has a switch of its own), name text, event shown on use,
   * question, next item: the item that takes this one's place in itemOrder once it is used}.
   */
  static final int[][][] roomItems = { {
      {1, 40, 6, 2, 2}, {1, 40, 0, 2, 3}, {1, 40, 6, 2, 0},
      {2, 41, 7, 0, 15},
      {3, 42, 8, 1, 6}, {3, 42, 0, 1, 7}, {3, 42, 8, 1, 0},
      {4, 43, 9, 0, 0},
      {5, 44, 10, 0, 0},
      {6, 45, 11, 0, 0},
      {7, 46, 22, 0, 0},
      {8, 47, 12, 0, 0},
      {9, 48, 0, 0, 0},
      {10, 49, 13, 0, 0},
      {11, 50, 14, 0, 0},
      {12, 51, 23, 0, 17}, {12, 51, 0, 0, 0},
      {13, 52, 0, 0, 0},
      {14, 53, 0, 0, 20}, {14, 53, 0, 0, 21}, {14, 53, 0, 0, 0},
      {15, 54, 15, 0, 23}, {15, 54, 0, 0, 0},
      {16, 55, 0, 0, 25}, {16, 55, 0, 0, 0},
      {17, 56, 0, 0, 27}, {17, 56, 0, 0, 28}, {17, 56, 0, 0, 0},
      {18, 57, 16, 0, 30}, {18, 57, 0, 0, 31}, {18, 57, 16, 0, 0}
  }, {
      {1, 50, 6, 0, 2}, {1, 50, 7, 0, 3}, {1, 50, 8, 0, 0},
      {2, 90, 9, 0, 0},
      {3, 91, 10, 0, 0},
      {4, 51, 24, 0, 0},
      {5, 52, 0, 0, 0},
      {6, 53, 0, 0, 9}, {6, 53, 0, 0, 10}, {6, 53, 0, 0, 0},
      {7, 54, 0, 0, 12}, {7, 54, 0, 0, 0},
      {8, 55, 0, 0, 0},
      {9, 56, 0, 0, 0},
      {10, 57, 17, 0, 16}, {10, 57, 0, 0, 17}, {10, 57, 17, 0, 0},
      {11, 40, 18, 2, 19}, {11, 40, 0, 2, 0},
      {12, 92, 14, 0, 21}, {12, 92, 0, 0, 0},
      {13, 42, 16, 1, 0},
      {14, 93, 11, 0, 24}, {14, 93, 11, 0, 25}, {14, 93, 11, 0, 26}, {14, 93, 11, 0, 27},
      {14, 93, 11, 0, 28}, {14, 93, 11, 0, 29}, {14, 93, 11, 0, 30}, {14, 93, 11, 0, 31},
      {14, 93, 11, 0, 32}, {14, 93, 12, 0, 0},
      {15, 43, 0, 0, 0},
      {16, 44, 0, 0, 0},
      {17, 45, 0, 0, 0},
      {18, 46, 0, 0, 0},
      {19, 47, 15, 0, 0},
      {20, 94, 13, 0, 39}, {20, 94, 0, 0, 0},
      {21, 48, 0, 0, 0},
      {22, 49, 0, 0, 0}
  }, {
      {1, 127, 6, 0, 2}, {1, 127, 0, 0, 0},
      {2, 128, 7, 0, 4}, {2, 128, 0, 0, 5}, {2, 128, 7, 0, 6}, {2, 128, 0, 0, 7},
      {2, 128, 7, 0, 8}, {2, 128, 0, 0, 0},
      {3, 129, 8, 0, 0},
      {4, 130, 9, 0, 11}, {4, 130, 10, 0, 12}, {4, 130, 9, 0, 13}, {4, 130, 10, 0, 14},
      {4, 130, 9, 0, 15}, {4, 130, 10, 0, 0},
      {5, 131, 11, 0, 17}, {5, 131, 0, 0, 18}, {5, 131, 11, 0, 19}, {5, 131, 0, 0, 0},
      {6, 51, 16, 0, 21}, {6, 51, 0, 0, 0},
      {7, 132, 12, 0, 23}, {7, 132, 12, 0, 0},
      {8, 133, 13, 1, 25}, {8, 133, 0, 1, 0},
      {9, 134, 14, 2, 27}, {9, 134, 0, 2, 0},
      {10, 135, 15, 0, 29}, {10, 135, 0, 0, 0}
  }, {
      {1, 129, 6, 0, 2}, {1, 129, 0, 0, 0},
      {2, 131, 7, 0, 4}, {2, 131, 0, 0, 5}, {2, 131, 7, 0, 0},
      {3, 51, 0, 0, 7}, {3, 51, 0, 0, 0},
      {4, 135, 8, 0, 9}, {4, 135, 0, 0, 0},
      {5, 166, 9, 2, 11}, {5, 166, 0, 2, 0},
      {6, 127, 10, 0, 13}, {6, 127, 0, 0, 0},
      {7, 91, 11, 1, 15}, {7, 91, 0, 1, 0},
      {8, 167, 12, 0, 17}, {8, 167, 0, 0, 0},
      {9, 128, 0, 0, 19}, {9, 128, 0, 0, 20}, {9, 128, 0, 0, 21}, {9, 128, 0, 0, 0},
      {10, 168, 13, 0, 23}, {10, 168, 0, 0, 0},
      {11, 169, 14, 0, 25}, {11, 169, 14, 0, 26}, {11, 169, 14, 0, 0},
      {12, 130, 15, 0, 28}, {12, 130, 0, 0, 29}, {12, 130, 15, 0, 0}
  }, {
      {1, 200, 6, 0, 2}, {1, 200, 0, 0, 3}, {1, 200, 6, 0, 0},
      {2, 201, 7, 0, 5}, {2, 201, 0, 0, 6}, {2, 201, 7, 0, 0},
      {3, 202, 8, 0, 8}, {3, 202, 0, 0, 9}, {3, 202, 8, 0, 0},
      {4, 203, 9, 1, 0},
      {5, 204, 10, 0, 12}, {5, 204, 0, 0, 0},
      {6, 205, 11, 0, 14}, {6, 205, 0, 0, 0},
      {7, 51, 0, 0, 16}, {7, 51, 0, 0, 0},
      {8, 206, 12, 2, 18}, {8, 206, 0, 2, 0},
      {9, 207, 13, 0, 20}, {9, 207, 0, 0, 0},
      {10, 56, 16, 0, 22}, {10, 56, 0, 0, 23}, {10, 56, 16, 0, 24}, {10, 56, 0, 0, 25},
      {10, 56, 16, 0, 26}, {10, 56, 0, 0, 0},
      {11, 208, 14, 0, 28}, {11, 208, 0, 0, 0},
      {12, 209, 15, 0, 0},
      {13, 168, 0, 0, 31}, {13, 168, 0, 0, 0}
  }, {
      {1, 242, 6, 0, 2}, {1, 242, 0, 0, 0},
      {2, 206, 7, 0, 4}, {2, 206, 0, 0, 0},
      {3, 207, 8, 0, 6}, {3, 207, 0, 0, 0},
      {4, 166, 9, 0, 8}, {4, 166, 0, 0, 0},
      {5, 56, 10, 0, 10}, {5, 56, 0, 0, 11}, {5, 56, 10, 0, 0},
      {6, 208, 11, 0, 13}, {6, 208, 0, 0, 14}, {6, 208, 11, 0, 0},
      {7, 134, 12, 2, 16}, {7, 134, 0, 2, 0},
      {8, 168, 13, 0, 18}, {8, 168, 0, 0, 0},
      {9, 200, 14, 0, 20}, {9, 200, 0, 0, 21}, {9, 200, 14, 0, 0},
      {10, 129, 15, 0, 23}, {10, 129, 0, 0, 0},
      {11, 201, 16, 0, 25}, {11, 201, 0, 0, 26}, {11, 201, 16, 0, 27}, {11, 201, 0, 0, 28},
      {11, 201, 16, 0, 29}, {11, 201, 0, 0, 0},
      {12, 202, 17, 1, 31}, {12, 202, 0, 1, 0},
      {13, 205, 18, 0, 33}, {13, 205, 0, 0, 0}
  }, {
      {1, 276, 6, 1, 2}, {1, 276, 0, 1, 0},
      {2, 277, 7, 0, 4}, {2, 277, 0, 0, 0},
      {3, 278, 8, 0, 6}, {3, 278, 0, 0, 0},
      {4, 279, 9, 2, 8}, {4, 279, 0, 2, 0},
      {5, 280, 10, 0, 10}, {5, 280, 0, 0, 0},
      {6, 192, 11, 0, 12}, {6, 192, 0, 0, 0},
      {7, 281, 12, 0, 14}, {7, 281, 0, 0, 15}, {7, 281, 12, 0, 16}, {7, 281, 0, 0, 17},
      {7, 281, 12, 0, 18}, {7, 281, 0, 0, 0},
      {8, 41, 13, 0, 20}, {8, 41, 0, 0, 0},
      {9, 282, 14, 0, 22}, {9, 282, 0, 0, 0},
      {10, 283, 15, 0, 24}, {10, 283, 0, 0, 0}
  }, {
      {1, 312, 6, 0, 2}, {1, 312, 0, 0, 3}, {1, 312, 6, 0, 4}, {1, 312, 0, 0, 0},
      {2, 92, 7, 0, 6}, {2, 92, 0, 0, 0},
      {3, 51, 8, 0, 8}, {3, 51, 0, 0, 0},
      {4, 277, 9, 2, 10}, {4, 277, 0, 2, 0},
      {5, 313, 10, 1, 12}, {5, 313, 0, 1, 13}, {5, 313, 10, 1, 14}, {5, 313, 0, 1, 15},
      {5, 313, 10, 1, 0},
      {6, 276, 11, 0, 17}, {6, 276, 0, 0, 0},
      {7, 314, 12, 0, 19}, {7, 314, 0, 0, 20}, {7, 314, 12, 0, 21}, {7, 314, 0, 0, 22},
      {7, 314, 12, 0, 0},
      {8, 315, 13, 0, 24}, {8, 315, 0, 0, 25}, {8, 315, 13, 0, 26}, {8, 315, 0, 0, 27},
      {8, 315, 13, 0, 0}
  }, {
      {1, 342, 6, 1, 2}, {1, 342, 0, 1, 3}, {1, 342, 6, 1, 4}, {1, 342, 0, 1, 5}, {1, 342, 6, 1, 0},
      {2, 343, 7, 0, 7}, {2, 343, 0, 0, 8}, {2, 343, 7, 0, 9}, {2, 343, 0, 0, 10},
      {2, 343, 7, 0, 0},
      {3, 344, 8, 0, 12}, {3, 344, 0, 0, 0},
      {4, 345, 9, 0, 14}, {4, 345, 0, 0, 15}, {4, 345, 9, 0, 0},
      {5, 346, 10, 0, 17}, {5, 346, 0, 0, 0},
      {6, 347, 11, 0, 19}, {6, 347, 0, 0, 0},
      {7, 348, 12, 0, 21}, {7, 348, 0, 0, 0},
      {8, 349, 13, 2, 23}, {8, 349, 0, 2, 0},
      {9, 350, 14, 0, 25}, {9, 350, 0, 0, 0},
      {10, 351, 15, 0, 27}, {10, 351, 0, 0, 0},
      {11, 352, 16, 0, 29}, {11, 352, 0, 0, 30}, {11, 352, 16, 0, 31}, {11, 352, 0, 0, 32},
      {11, 352, 16, 0, 0},
      {12, 353, 17, 0, 34}, {12, 353, 0, 0, 0}
  }, {
      {1, 384, 6, 0, 0},
      {2, 385, 7, 0, 3}, {2, 385, 0, 0, 0},
      {3, 188, 8, 0, 5}, {3, 188, 0, 0, 0},
      {4, 331, 9, 0, 7}, {4, 331, 0, 0, 0},
      {5, 333, 10, 1, 9}, {5, 333, 0, 1, 0},
      {6, 92, 11, 0, 11}, {6, 92, 0, 0, 12}, {6, 92, 11, 0, 13}, {6, 92, 0, 0, 0},
      {7, 386, 12, 0, 15}, {7, 386, 0, 0, 0},
      {8, 387, 13, 0, 17}, {8, 387, 0, 0, 0},
      {9, 388, 14, 2, 19}, {9, 388, 0, 2, 0}
  } };
  /**
   * Per room, the items (0-based rows) that can be selected when the room opens, in the order of
   * selection. The first is item 0, which GameScreen selects on entry.
   */
  static final int[][] roomStartItems = {
      {0, 3, 4, 7, 8, 9, 10, 11, 12, 13, 15, 17, 18, 21, 23, 25, 28},
      {0, 3, 4, 5, 6, 7, 10, 12, 13, 14, 17, 19, 21, 22, 32, 33, 34, 35, 36, 37, 39, 40},
      {0, 2, 8, 9, 15, 19, 21, 23, 25, 27},
      {0, 2, 5, 7, 9, 11, 13, 15, 17, 21, 23, 26},
      {0, 3, 6, 9, 10, 12, 14, 16, 18, 20, 26, 28, 29},
      {0, 2, 4, 6, 8, 11, 14, 16, 18, 21, 23, 29, 31},
      {0, 2, 4, 6, 8, 10, 12, 18, 20, 22},
      {0, 4, 6, 8, 10, 15, 17, 22},
      {0, 5, 10, 12, 15, 17, 19, 21, 23, 25, 27, 32},
      {0, 1, 3, 5, 7, 9, 13, 15, 17}
  };
  /**
   * Per room: {intro event, follow-up event, left caption text, right caption text}.
   */
  static final int[][] roomScripts = {
      {1, 2, 38, 39},
      {1, 2, 38, 89},
      {1, 2, 125, 126},
      {1, 2, 125, 165},
      {1, 2, 198, 199},
      {1, 2, 198, 152},
      {1, 2, 269, 270},
      {1, 2, 306, 119},
      {1, 2, 335, 336},
      {1, 2, 378, 81}
  };
  /**
   * Per room, the events: {text, anchor (0: the box at the room's first link slot; k: a pointer
   * at LayoutTables.linkBounds[level][k - 1]), move of the side meter}.
   */
  static final int[][][] roomEvents = { {
      {37, 0, 0}, {58, 1, 0}, {59, 1, 0}, {60, 2, 0}, {61, 1, -1}, {62, 0, -1}, {63, 1, 2},
      {64, 1, -1}, {65, 0, 1}, {66, 0, 1}, {67, 1, -2}, {68, 1, 2}, {69, 1, -2}, {70, 0, 0},
      {71, 1, -2}, {72, 1, -1}, {78, 1, 3}, {79, 1, 0}, {80, 1, -3}, {84, 1, 2}, {85, 1, -2},
      {86, 1, 3}, {87, 2, 1}
  }, {
      {88, 0, 0}, {95, 1, 0}, {96, 1, 0}, {97, 2, 0}, {98, 1, 1}, {99, 1, 0}, {100, 1, -1},
      {101, 1, 1}, {102, 0, 0}, {103, 0, 1}, {104, 1, 1}, {105, 1, 2}, {106, 2, 1}, {107, 1, 2},
      {108, 1, 0}, {109, 1, 1}, {110, 1, -2}, {111, 1, -1}, {116, 1, 3}, {117, 1, -1},
      {118, 1, -2}, {122, 1, 2}, {123, 1, 0}, {87, 2, 1}
  }, {
      {124, 0, 0}, {136, 1, 0}, {137, 1, 0}, {138, 2, 0}, {139, 1, -1}, {140, 2, -1},
      {141, 0, 0}, {142, 0, 1}, {143, 2, -2}, {144, 2, 1}, {145, 1, 2}, {146, 2, 2},
      {147, 2, 1}, {148, 2, -1}, {149, 1, 1}, {150, 1, -1}, {156, 1, 0}, {157, 1, 2},
      {158, 1, 3}, {162, 2, 1}, {163, 2, -3}
  }, {
      {164, 0, 0}, {170, 1, 0}, {171, 1, 0}, {172, 3, 0}, {173, 1, -1}, {174, 0, 1},
      {175, 1, -1}, {176, 4, 1}, {177, 4, 1}, {178, 2, 2}, {179, 2, 1}, {180, 3, 1},
      {181, 1, 0}, {182, 2, -2}, {183, 2, -1}, {189, 1, 2}, {190, 1, 0}, {191, 1, -1},
      {195, 2, 2}, {196, 2, -1}
  }, {
      {197, 0, 0}, {210, 1, 0}, {211, 1, 0}, {212, 2, -1}, {213, 1, -1}, {214, 0, -1},
      {215, 0, 0}, {216, 1, 1}, {217, 1, 2}, {218, 1, 1}, {219, 2, 0}, {220, 2, 1},
      {221, 2, 0}, {222, 2, 1}, {223, 2, 2}, {224, 1, 1}, {229, 1, 2}, {230, 1, -2},
      {231, 1, -3}, {235, 2, 2}, {236, 2, -2}
  }, {
      {237, 0, 0}, {238, 1, 0}, {239, 1, -1}, {240, 2, -1}, {241, 1, 0}, {243, 1, 2}, {244, 2, 0},
      {245, 1, -1}, {246, 1, -1}, {247, 2, 0}, {248, 1, 1}, {249, 1, 1}, {250, 1, 1}, {251, 2, 0},
      {252, 2, 1}, {253, 1, 0}, {254, 1, -1}, {255, 1, 1}, {259, 1, 2}, {261, 1, -1}, {263, 1, -2},
      {266, 1, 1}, {268, 1, -2}
  }, {
      {271, 0, 0}, {272, 1, 0}, {273, 2, -1}, {274, 3, -1}, {275, 1, 0}, {284, 3, 1}, {285, 1, 0},
      {286, 2, 1}, {287, 3, 1}, {288, 4, -1}, {289, 1, 1}, {290, 1, 0}, {291, 1, -1}, {292, 1, 2},
      {293, 4, 2}, {297, 1, 2}, {299, 1, 0}, {301, 1, -2}, {303, 1, 1}, {305, 1, -1}
  }, {
      {307, 0, 0}, {308, 1, 1}, {309, 2, 0}, {310, 3, -1}, {311, 1, -1}, {316, 2, 2}, {317, 3, 2},
      {318, 3, 1}, {319, 1, -1}, {320, 1, 1}, {284, 4, 1}, {321, 1, 1}, {322, 1, -2}, {326, 1, 3},
      {327, 1, -2}, {329, 1, 2}, {332, 1, 1}, {334, 1, -1}
  }, {
      {337, 0, 0}, {338, 1, 0}, {339, 3, -1}, {340, 1, -1}, {341, 1, 1}, {354, 1, 1}, {355, 1, 1},
      {356, 1, 1}, {357, 2, 1}, {358, 4, 1}, {359, 3, -2}, {360, 3, 1}, {361, 4, -1}, {362, 4, 0},
      {363, 4, 0}, {364, 3, 2}, {365, 3, -2}, {369, 1, 2}, {371, 1, 1}, {373, 1, -3}, {375, 1, 2},
      {377, 1, -2}
  }, {
      {379, 0, 0}, {380, 1, 0}, {381, 2, 0}, {382, 1, -1}, {383, 3, 1}, {389, 1, 0}, {390, 1, 1},
      {391, 3, 1}, {392, 1, -2}, {393, 2, 1}, {394, 3, 3}, {395, 1, -1}, {396, 1, 2}, {397, 3, 1},
      {401, 1, -1}, {403, 1, 2}, {405, 2, -1}, {407, 1, 1}, {409, 1, -2}
  } };
  /**
   * Per room, the events one of which is shown after a while without a text box.
   */
  static final int[][] roomRandomEvents = {
      {3, 4, 5},
      {3, 4, 5},
      {3, 4, 5},
      {3, 4, 5},
      {3, 4, 5},
      {3, 4, 5},
      {3, 4, 5},
      {3, 4, 5},
      {3, 4, 5},
      {3, 4, 5}
  };
  /**
   * Per room, the texts of the question categories.
   */
  static final int[][] roomCategories = {
      {74, 81},
      {89, 119},
      {152, 159},
      {185, 192},
      {203, 232},
      {256, 264},
      {294, 302},
      {323, 330},
      {366, 152},
      {398, 376}
  };
  /**
   * Per room, the questions: {lead-in text, its anchor, category, then the text and the outcome
   * event of each option}. A question has two or three options; one with a lead-in has three.
   */
  static final int[][][] roomQuestions = { {
      {73, 1, 1, 75, 17, 76, 18, 77, 19},
      {0, 0, 2, 82, 20, 83, 21}
  }, {
      {112, 1, 1, 113, 19, 114, 20, 115, 21},
      {0, 0, 2, 120, 22, 121, 23}
  }, {
      {151, 2, 1, 153, 17, 154, 18, 155, 19},
      {0, 0, 2, 160, 20, 161, 21}
  }, {
      {184, 1, 1, 186, 16, 187, 17, 188, 18},
      {0, 0, 2, 193, 19, 194, 20}
  }, {
      {225, 1, 1, 226, 17, 227, 18, 228, 19},
      {0, 0, 2, 233, 20, 234, 21}
  }, {
      {257, 1, 1, 258, 19, 260, 20, 262, 21},
      {0, 0, 2, 265, 22, 267, 23}
  }, {
      {295, 3, 1, 296, 16, 298, 17, 300, 18},
      {0, 0, 2, 186, 19, 304, 20}
  }, {
      {324, 1, 1, 325, 14, 77, 15, 328, 16},
      {0, 0, 2, 331, 17, 333, 18}
  }, {
      {367, 1, 1, 368, 18, 370, 19, 372, 20},
      {0, 0, 2, 374, 21, 376, 22}
  }, {
      {399, 2, 1, 400, 15, 402, 16, 404, 17},
      {0, 0, 2, 406, 18, 408, 19}
  } };

  /**
   * -1 until startLevel picks a room; any other value makes startLevel keep that room.
   */
  int level = -1;
  /**
   * Must equal the number of rows in the room tables, and stay declared above levelOpen, whose
   * size it sets when the instance is built.
   */
  int levelCount = 10;
  /**
   * A room not yet finished in this run.
   */
  boolean[] levelOpen = new boolean[levelCount];
  /**
   * The current room's roomItems rows: the static array itself, not a copy, so a write here
   * changes the table for later visits.
   */
  int[][] itemInfo;
  /**
   * Per group (index group - 1), the 1-based number of its switch.
   */
  int[] groupSwitch;
  /**
   * One flag per switch, all false each time startLevel runs.
   */
  boolean[] switchStates;
  int[] itemNames;
  /**
   * Integer position (0 to size() - 1) to Integer item: the items that can be selected.
   */
  Hashtable itemOrder;
  /**
   * Raised by each use of an item and each answer; GameScreen closes the room at its threshold.
   */
  int alarmLevel;
  /**
   * Per event of the current room (0-based), with eventAnchors and eventMoods beside it, copied
   * out of roomEvents.
   */
  int[] eventTexts;
  int[] eventAnchors;
  int[] eventMoods;
  int introEvent;
  int followUpEvent;
  /**
   * The roomRandomEvents row itself, shared with the static table.
   */
  int[] randomEvents;
  int randomEventCount;
  /**
   * The event (0-based) that the last action brought, -1 when none.
   */
  int eventIndex = -1;
  /**
   * The open question (0-based) of the selected item, -1 when none.
   */
  int hintIndex = -1;
  /**
   * Per question (0-based): {lead-in text, its anchor, category}.
   */
  int[][] hintInfo;
  int[] categoryTexts;
  /**
   * Per question: {option text, outcome event}, the outcome still 1-based.
   */
  int[][] firstOptions;
  int[][] secondOptions;
  /**
   * Empty for a two-option question.
   */
  int[][] thirdOptions;
  /**
   * Per question, whether it was answered in this visit.
   */
  private boolean[] answered;
  int leftCaption;
  int rightCaption;

  /**
   * A new instance starts with every room open.
   */
  public GameProgress() {
    for (int i = 0; i < this.levelCount; i++) {
      this.levelOpen[i] = true;
    }
  }

  /**
   * Takes the first open room when level is -1, then makes that room's tables current and resets
   * its state.
   */
  void startLevel() {
    // The loop runs only while level is -1 and stops at the first open room. At least one room
    // must be open then, or level stays -1 and the table lookup below throws.
    for (int i = 0; (this.level == -1) && (i < this.levelCount); i++) {
      if (this.levelOpen[i]) {
        this.level = i;
      }
    }
    this.itemInfo = roomItems[this.level];
    this.itemNames = new int[this.itemInfo.length];
    // Groups are 1-based, so the largest number gives the size: 18 switches in room 0.
    int groups = 0;
    for (int i = 0; i < this.itemInfo.length; i++) {
      this.itemNames[i] = this.itemInfo[i][1];
      groups = Math.max(groups, this.itemInfo[i][0]);
    }
    // Each group gets the switch of its own number.
    this.groupSwitch = new int[groups];
    for (int i = 0; i < groups; i++) {
      this.groupSwitch[i] = i + 1;
    }
    this.switchStates = new boolean[groups];
    // A fresh table, so the replacements toggleItem made in an earlier visit are gone.
    this.itemOrder = new Hashtable();
    for (int i = 0; i < roomStartItems[this.level].length; i++) {
      this.itemOrder.put(new Integer(i), new Integer(roomStartItems[this.level][i]));
    }
    int[][] events = roomEvents[this.level];
    this.eventTexts = new int[events.length];
    this.eventAnchors = new int[events.length];
    this.eventMoods = new int[events.length];
    for (int i = 0; i < events.length; i++) {
      this.eventTexts[i] = events[i][0];
      this.eventAnchors[i] = events[i][1];
      this.eventMoods[i] = events[i][2];
    }
    this.introEvent = roomScripts[this.level][0];
    this.followUpEvent = roomScripts[this.level][1];
    this.leftCaption = roomScripts[this.level][2];
    this.rightCaption = roomScripts[this.level][3];
    this.randomEvents = roomRandomEvents[this.level];
    this.randomEventCount = this.randomEvents.length;
    this.categoryTexts = roomCategories[this.level];
    int[][] questions = roomQuestions[this.level];
    this.hintInfo = new int[questions.length][];
    this.firstOptions = new int[questions.length][];
    this.secondOptions = new int[questions.length][];
    this.thirdOptions = new int[questions.length][];
    // Answers are forgotten with each start.
    this.answered = new boolean[questions.length];
    for (int i = 0; i < questions.length; i++) {
      int[] row = questions[i];
      // Copies of the table row, so changes here leave roomQuestions as it is.
      this.hintInfo[i] = new int[] {row[0], row[1], row[2]};
      this.firstOptions[i] = new int[] {row[3], row[4]};
      this.secondOptions[i] = new int[] {row[5], row[6]};
      // A two-option row has 7 entries; its third option stays empty.
      this.thirdOptions[i] = row.length > 7 ? new int[] {row[7], row[8]} : new int[0];
    }
    // A started room has no alarm, no event and no open question.
    this.alarmLevel = 0;
    this.eventIndex = -1;
    this.hintIndex = -1;
  }

  /**
   * The selected item changed: its question becomes the open one unless it is answered.
   */
  void selectItem(int item) {
    // Table numbers are 1-based: 0, no question, gives -1.
    int question = this.itemInfo[item][3] - 1;
    // An answered question does not reopen.
    this.hintIndex = (question >= 0) && !this.answered[question] ? question : -1;
    // Selection drops the event that the last action brought.
    this.eventIndex = -1;
  }

  /**
   * Applies the use of an item whose switch GameScreen has just flipped: its event, the alarm, and
   * the next item that takes its place in itemOrder.
   */
  void toggleItem(int item) {
    // Row 0 of room 0 has event 6, giving eventIndex 5; event 0 gives -1, none.
    this.eventIndex = this.itemInfo[item][2] - 1;
    // Every use counts, also one that has no event.
    this.alarmLevel++;
    int next = this.itemInfo[item][4];
    // With next 0 the loop does not run and the item keeps its place. Every position holding item
    // is replaced, so itemOrder keeps its size.
    for (int i = 0; (next > 0) && (i < this.itemOrder.size()); i++) {
      Integer position = new Integer(i);
      if (((Integer) this.itemOrder.get(position)).intValue() == item) {
        // next is 1-based: row 0 of room 0 has next 2, so row 1 takes its place.
        this.itemOrder.put(position, new Integer(next - 1));
      }
    }
  }

  /**
   * Answers the open question with option choice (1 to 3): its outcome becomes the event.
   */
  void selectAnswer(int choice) {
    // hintIndex must be 0 or more. Any choice other than 1 or 2 takes the third option, which is
    // empty on a two-option question, so option[1] below then throws.
    int[] option = choice == 1 ? this.firstOptions[this.hintIndex]
            : (choice == 2 ? this.secondOptions[this.hintIndex] : this.thirdOptions[this.hintIndex]);
    // Room 0's first question, third option: outcome 19 gives eventIndex 18.
    this.eventIndex = option[1] - 1;
    // hintIndex stays set; the question closes only at the next selectItem.
    this.answered[this.hintIndex] = true;
    this.alarmLevel++;
  }

  String getString(int id) {
    return ResourceReader.getText(id);
  }
}

/*
 * Prepares two parallel grids of TextViews for a level. Every cell from 1 through 35 is reset to
 * "0", enabled and stripped of its background, and then five level-specific cells are set to "1"
 * in both grids at the same indices. applyLevel maps a level number from 1 to 90 to its five cell
 * indices and passes them to highlightCells, which does the reset and the marking. Both arrays
 * need at least 36 entries, because index 35 is used and index 0 is skipped.
 */
package com.google.android.gms.analyis.utils;

import android.widget.TextView;

public class LevelGridPresets
{
 
  /**
   * The checks are separate ifs, not an else chain, but a level equals only one value, so at most
   * one call runs. A level outside 1 to 90, including 0 or a negative one, matches no branch and
   * leaves both grids untouched, with no reset.
   */
  public static void applyLevel(TextView[] firstGrid, TextView[] secondGrid, int level)
  {
    // Example: level 1 resets cells 1 to 35 in both grids, then writes "1" to cells 11, 35, 33, 24
    // and 15 of each; the order of the five arguments has no effect.
    if (level == 1) {
      highlightCells(firstGrid, secondGrid, 11, 35, 33, 24, 15);
    }
    if (level == 2) {
      highlightCells(firstGrid, secondGrid, 4, 25, 28, 32, 11);
    }
    if (level == 3) {
      highlightCells(firstGrid, secondGrid, 3, 34, 21, 32, 13);
    }
    if (level == 4) {
      highlightCells(firstGrid, secondGrid, 18, 2, 35, 21, 31);
    }
    if (level == 5) {
      highlightCells(firstGrid, secondGrid, 19, 25, 15, 23, 16);
    }
    if (level == 6) {
      highlightCells(firstGrid, secondGrid, 13, 4, 35, 32, 10);
    }
    if (level == 7) {
      highlightCells(firstGrid, secondGrid, 34, 28, 26, 9, 25);
    }
    if (level == 8) {
      highlightCells(firstGrid, secondGrid, 12, 17, 26, 25, 27);
    }
    if (level == 9) {
      highlightCells(firstGrid, secondGrid, 21, 32, 11, 15, 24);
    }
    if (level == 10) {
      highlightCells(firstGrid, secondGrid, 7, 33, 34, 19, 25);
    }
    if (level == 11) {
      highlightCells(firstGrid, secondGrid, 1, 8, 28, 30, 17);
    }
    if (level == 12) {
      highlightCells(firstGrid, secondGrid, 19, 21, 24, 26, 16);
    }
    if (level == 13) {
      highlightCells(firstGrid, secondGrid, 5, 1, 29, 18, 24);
    }
    if (level == 14) {
      highlightCells(firstGrid, secondGrid, 2, 15, 30, 25, 24);
    }
    if (level == 15) {
      highlightCells(firstGrid, secondGrid, 21, 7, 18, 29, 32);
    }
    if (level == 16) {
      highlightCells(firstGrid, secondGrid, 15, 29, 25, 14, 16);
    }
    if (level == 17) {
      highlightCells(firstGrid, secondGrid, 6, 21, 20, 15, 25);
    }
    if (level == 18) {
      highlightCells(firstGrid, secondGrid, 1, 7, 18, 31, 21);
    }
    if (level == 19) {
      highlightCells(firstGrid, secondGrid, 19, 9, 32, 33, 25);
    }
    if (level == 20) {
      highlightCells(firstGrid, secondGrid, 18, 5, 28, 15, 7);
    }
    // Every preset lists five distinct indices between 1 and 35, so each level marks exactly five
    // cells per grid. A repeated index would mark fewer, and an index past the array's end would
    // throw after the reset.
    if (level == 21) {
      highlightCells(firstGrid, secondGrid, 13, 21, 23, 30, 32);
    }
    if (level == 22) {
      highlightCells(firstGrid, secondGrid, 1, 7, 3, 29, 34);
    }
    if (level == 23) {
      highlightCells(firstGrid, secondGrid, 28, 18, 15, 31, 35);
    }
    if (level == 24) {
      highlightCells(firstGrid, secondGrid, 13, 26, 25, 8, 23);
    }
    if (level == 25) {
      highlightCells(firstGrid, secondGrid, 14, 34, 18, 17, 23);
    }
    if (level == 26) {
      highlightCells(firstGrid, secondGrid, 8, 16, 25, 7, 29);
    }
    if (level == 27) {
      highlightCells(firstGrid, secondGrid, 3, 13, 12, 32, 18);
    }
    if (level == 28) {
      highlightCells(firstGrid, secondGrid, 1, 3, 7, 19, 35);
    }
    if (level == 29) {
      highlightCells(firstGrid, secondGrid, 9, 17, 22, 27, 13);
    }
    if (level == 30) {
      highlightCells(firstGrid, secondGrid, 4, 10, 16, 35, 13);
    }
    if (level == 31) {
      highlightCells(firstGrid, secondGrid, 7, 10, 14, 35, 29);
    }
    if (level == 32) {
      highlightCells(firstGrid, secondGrid, 8, 25, 29, 26, 22);
    }
    if (level == 33) {
      highlightCells(firstGrid, secondGrid, 7, 5, 18, 20, 24);
    }
    if (level == 34) {
      highlightCells(firstGrid, secondGrid, 12, 13, 35, 21, 29);
    }
    if (level == 35) {
      highlightCells(firstGrid, secondGrid, 16, 29, 32, 35, 27);
    }
    if (level == 36) {
      highlightCells(firstGrid, secondGrid, 2, 10, 7, 19, 32);
    }
    if (level == 37) {
      highlightCells(firstGrid, secondGrid, 20, 26, 35, 31, 13);
    }
    if (level == 38) {
      highlightCells(firstGrid, secondGrid, 35, 27, 25, 32, 22);
    }
    if (level == 39) {
      highlightCells(firstGrid, secondGrid, 9, 3, 7, 35, 22);
    }
    if (level == 40) {
      highlightCells(firstGrid, secondGrid, 8, 21, 33, 31, 18);
    }
    if (level == 41) {
      highlightCells(firstGrid, secondGrid, 8, 12, 14, 17, 23);
    }
    if (level == 42) {
      highlightCells(firstGrid, secondGrid, 7, 10, 28, 32, 23);
    }
    if (level == 43) {
      highlightCells(firstGrid, secondGrid, 5, 14, 26, 20, 15);
    }
    if (level == 44) {
      highlightCells(firstGrid, secondGrid, 11, 13, 15, 26, 1);
    }
    if (level == 45) {
      highlightCells(firstGrid, secondGrid, 8, 34, 17, 14, 27);
    }
    if (level == 46) {
      highlightCells(firstGrid, secondGrid, 22, 34, 28, 31, 19);
    }
    if (level == 47) {
      highlightCells(firstGrid, secondGrid, 1, 9, 21, 17, 23);
    }
    if (level == 48) {
      highlightCells(firstGrid, secondGrid, 14, 23, 21, 27, 24);
    }
    if (level == 49) {
      highlightCells(firstGrid, secondGrid, 35, 26, 33, 22, 10);
    }
    if (level == 50) {
      highlightCells(firstGrid, secondGrid, 11, 7, 20, 34, 30);
    }
    if (level == 51) {
      highlightCells(firstGrid, secondGrid, 18, 21, 6, 5, 28);
    }
    if (level == 52) {
      highlightCells(firstGrid, secondGrid, 32, 1, 5, 29, 18);
    }
    if (level == 53) {
      highlightCells(firstGrid, secondGrid, 12, 8, 22, 26, 27);
    }
    if (level == 54) {
      highlightCells(firstGrid, secondGrid, 1, 31, 29, 33, 28);
    }
    if (level == 55) {
      highlightCells(firstGrid, secondGrid, 1, 7, 5, 35, 30);
    }
    if (level == 56) {
      highlightCells(firstGrid, secondGrid, 6, 16, 22, 20, 28);
    }
    if (level == 57) {
      highlightCells(firstGrid, secondGrid, 3, 8, 15, 14, 20);
    }
    if (level == 58) {
      highlightCells(firstGrid, secondGrid, 10, 8, 29, 26, 25);
    }
    if (level == 59) {
      highlightCells(firstGrid, secondGrid, 3, 10, 24, 21, 22);
    }
    if (level == 60) {
      highlightCells(firstGrid, secondGrid, 1, 7, 33, 29, 24);
    }
    if (level == 61) {
      highlightCells(firstGrid, secondGrid, 1, 3, 7, 24, 26);
    }
    if (level == 62) {
      highlightCells(firstGrid, secondGrid, 1, 29, 25, 23, 3);
    }
    if (level == 63) {
      highlightCells(firstGrid, secondGrid, 11, 21, 35, 24, 27);
    }
    if (level == 64) {
      highlightCells(firstGrid, secondGrid, 1, 14, 30, 33, 22);
    }
    if (level == 65) {
      highlightCells(firstGrid, secondGrid, 7, 2, 35, 26, 22);
    }
    if (level == 66) {
      highlightCells(firstGrid, secondGrid, 34, 11, 30, 28, 6);
    }
    if (level == 67) {
      highlightCells(firstGrid, secondGrid, 14, 10, 31, 23, 34);
    }
    if (level == 68) {
      highlightCells(firstGrid, secondGrid, 3, 11, 18, 21, 15);
    }
    if (level == 69) {
      highlightCells(firstGrid, secondGrid, 29, 15, 34, 13, 11);
    }
    if (level == 70) {
      highlightCells(firstGrid, secondGrid, 14, 1, 29, 20, 17);
    }
    if (level == 71) {
      highlightCells(firstGrid, secondGrid, 7, 2, 17, 25, 26);
    }
    if (level == 72) {
      highlightCells(firstGrid, secondGrid, 20, 11, 26, 1, 8);
    }
    if (level == 73) {
      highlightCells(firstGrid, secondGrid, 1, 35, 14, 32, 11);
    }
    if (level == 74) {
      highlightCells(firstGrid, secondGrid, 1, 3, 14, 22, 25);
    }
    if (level == 75) {
      highlightCells(firstGrid, secondGrid, 6, 12, 31, 21, 2);
    }
    if (level == 76) {
      highlightCells(firstGrid, secondGrid, 2, 9, 12, 20, 26);
    }
    if (level == 77) {
      highlightCells(firstGrid, secondGrid, 5, 17, 22, 23, 31);
    }
    if (level == 78) {
      highlightCells(firstGrid, secondGrid, 12, 15, 16, 21, 35);
    }
    if (level == 79) {
      highlightCells(firstGrid, secondGrid, 7, 13, 17, 27, 29);
    }
    if (level == 80) {
      highlightCells(firstGrid, secondGrid, 1, 22, 24, 28, 29);
    }
    if (level == 81) {
      highlightCells(firstGrid, secondGrid, 1, 10, 17, 25, 29);
    }
    if (level == 82) {
      highlightCells(firstGrid, secondGrid, 7, 18, 31, 34, 35);
    }
    if (level == 83) {
      highlightCells(firstGrid, secondGrid, 3, 4, 18, 33, 35);
    }
    if (level == 84) {
      highlightCells(firstGrid, secondGrid, 5, 11, 17, 28, 35);
    }
    if (level == 85) {
      highlightCells(firstGrid, secondGrid, 3, 6, 7, 24, 21);
    }
    if (level == 86) {
      highlightCells(firstGrid, secondGrid, 4, 25, 26, 30, 35);
    }
    if (level == 87) {
      highlightCells(firstGrid, secondGrid, 3, 7, 23, 25, 20);
    }
    if (level == 88) {
      highlightCells(firstGrid, secondGrid, 7, 9, 10, 14, 31);
    }
    if (level == 89) {
      highlightCells(firstGrid, secondGrid, 3, 18, 24, 29, 35);
    }
    // Level 90 is the highest handled value; a higher level falls through every check and changes
    // nothing.
    if (level == 90) {
      highlightCells(firstGrid, secondGrid, 1, 3, 4, 21, 30);
    }
  }

  /**
   * The same five indices are applied to both arrays, so the two grids end with identical text.
   * Marked cells only have their text changed, so like every other cell they stay enabled and have
   * no background.
   */
  public static void highlightCells(TextView[] firstGrid, TextView[] secondGrid, int correctA, int correctB, int correctC, int correctD, int correctE)
  {
    // Cells are indexed 1..35; reset all, then mark the five given cells in both grids
    for (int i = 1; ; i++)
    {
      // The for statement has no condition, so this check is what ends it once i passes 35.
      // Marking therefore runs once, after all 35 cells of both grids are reset; marking earlier
      // would let the reset write "0" over the marks.
      if (i > 35)
      {
        // An index of 0 would be marked here without ever having been reset. An index outside the
        // array throws here, after the reset, leaving the grids partly marked.
        firstGrid[correctA].setText("1");
        firstGrid[correctB].setText("1");
        firstGrid[correctC].setText("1");
        firstGrid[correctD].setText("1");
        firstGrid[correctE].setText("1");
        secondGrid[correctA].setText("1");
        secondGrid[correctB].setText("1");
        secondGrid[correctC].setText("1");
        secondGrid[correctD].setText("1");
        secondGrid[correctE].setText("1");
        // This return inside the loop is the method's only exit.
        return;
      }
      // Clearing the text, the enabled state and the background removes whatever a previous call
      // or other code left on the cell, so a new level starts from a uniform grid.
      firstGrid[i].setText("0");
      // Re-enables cells that were disabled since the last reset.
      firstGrid[i].setEnabled(true);
      // Resource id 0 removes the view's background.
      firstGrid[i].setBackgroundResource(0);
      secondGrid[i].setText("0");
      secondGrid[i].setEnabled(true);
      secondGrid[i].setBackgroundResource(0);
    }
  }
}

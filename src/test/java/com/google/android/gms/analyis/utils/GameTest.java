/*
 * Robolectric tests of ga and glst. They cover winning a level by tapping its five marked cells,
 * taps that must not count, losing when the 60-second countdown ends, replaying an earlier level
 * without lowering the stored level, and the level buttons fitting a phone screen. Each test seeds
 * the stored level through prefs(), opens screens with open(), and follows the intents they start
 * through nextScreen(). The tests find the marked cells by reading ga's grid fields, so they don't
 * depend on which cells a given level marks.
 */
package com.google.android.gms.analyis.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

import store.app.game.spotthedifference.R;

public class GameTest extends AppHost {

    /** The level's differences, as LevelGridPresets marked them. */
    private static List<Integer> differences(ga game) {
        // Cells 1 to 35 are scanned because ga's buildGrid never fills index 0 of either grid
        // array.
        List<Integer> cells = new ArrayList<>();
        for (int i = 1; i <= 35; i++) {
            if ("1".contentEquals(game.firstGrid[i].getText())) {
                cells.add(i);
            }
        }
        return cells;
    }

    /** Taps every difference, alternating between the two pictures. */
    private static void findAll(ga game) {
        List<Integer> cells = differences(game);
        // A level marked with any count other than five fails here, before any tap.
        assertEquals(5, cells.size());
        for (int i = 0; i < cells.size(); i++) {
            (i % 2 == 0 ? game.firstGrid : game.secondGrid)[cells.get(i)].performClick();
        }
        idle();
    }

    @Test
    public void findingTheFiveDifferencesWinsTheLevel() {
        prefs().edit().putInt("level", 3).commit();
        nxt between = open(nxt.class);
        click(between, R.id.bu1);
        ga game = open(ga.class, nextScreen(between));
        assertEquals(3, game.level);
        findAll(game);
        // Winning level 3 stores 4, because ga writes level + 1 whenever it is higher than the
        // stored level.
        assertEquals(4, prefs().getInt("level", 1));
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(nxt.class.getName(), next.getComponent().getClassName());
        // The absence of "time" marks this as a win; a lost level would carry "time" = 1.
        assertFalse(next.hasExtra("time"));
        assertEquals(InterstitialAd.AD_SCREEN, shadowOf(game).getNextStartedActivity().getAction());
        assertTrue(game.isFinishing());
        assertEquals("4", text(open(nxt.class, next), R.id.tv_level));
    }

    @Test
    public void otherCellsAndRepeatedTapsCountNothing() {
        ga game = open(ga.class);
        List<Integer> cells = differences(game);
        // Taps cell 1, or cell 2 when cell 1 is itself a difference, so the tap always lands on an
        // unmarked cell.
        int other = cells.contains(1) ? 2 : 1;
        game.firstGrid[other].performClick();
        assertTrue(game.secondGrid[other].isEnabled());
        assertNull(game.secondGrid[other].getBackground());

        TextView found = game.secondGrid[cells.get(0)];
        // If every tap counted, five taps on the same found cell would finish the level. ga
        // ignores taps on a disabled cell, so found stays at 1 and no screen is started.
        for (int i = 0; i < 5; i++) {
            found.performClick();
        }
        assertFalse(game.firstGrid[cells.get(0)].isEnabled());
        assertEquals(R.drawable.found, shadowOf(game.firstGrid[cells.get(0)].getBackground()).getCreatedFromResId());
        assertNull(nextScreen(game));
        assertFalse(game.isFinishing());
    }

    @Test
    public void theCountdownRunningOutLosesTheLevel() {
        prefs().edit().putInt("level", 6).commit();
        ga game = open(ga.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Only the first two characters are compared; after 30 seconds of looper time the
        // seconds-left text is expected to read 29.
        assertEquals("29", text(game, R.id.tv_time).substring(0, 2));
        assertNull(nextScreen(game));
        // The extra 31 seconds take the total past LEVEL_TIME, so onFinish opens nxt with "time" =
        // 1, and the stored level 6 stays unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        Intent next = nextScreen(game);
        assertEquals(nxt.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("time", 0));
        assertEquals(6, prefs().getInt("level", 1));
        assertTrue(game.isFinishing());
    }

    @Test
    public void levelListOpensLevelsUpToTheStoredOneAndReplayingKeepsIt() {
        prefs().edit().putInt("level", 4).commit();
        glst list = open(glst.class);
        ViewGroup grid = list.findViewById(R.id.grid);
        assertEquals(90, grid.getChildCount());
        // With stored level 4, children 0 to 3 (levels 1 to 4) are enabled and child 4 (level 5)
        // is locked.
        assertTrue(grid.getChildAt(3).isEnabled());
        assertFalse(grid.getChildAt(4).isEnabled());

        // Child 1 is level 2, an earlier level than the stored one.
        grid.getChildAt(1).performClick();
        ga game = open(ga.class, nextScreen(list));
        assertEquals(2, game.level);
        findAll(game);
        // Winning level 2 would store 3, which is below the stored 4, so ga leaves the value at 4.
        assertEquals(4, prefs().getInt("level", 1));
        assertEquals(nxt.class.getName(), nextScreen(game).getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void allFiveColumnsOfLevelsFitAPhonesWidth() {
        glst list = open(glst.class);
        // Idling the main looper lets the layout pass run, so each button's width and position are
        // set before they are read.
        idle();
        ViewGroup grid = list.findViewById(R.id.grid);
        int screenWidth = list.getResources().getDisplayMetrics().widthPixels;
        // Checks the first row's last button and the last level's button: each must have a nonzero
        // width and lie within the display's pixel width.
        for (int level : new int[] {5, 90}) {
            View button = grid.getChildAt(level - 1);
            assertTrue(button.getWidth() > 0);
            assertTrue(button.getLeft() >= 0 && button.getRight() <= screenWidth);
        }
    }
}

/*
 * Plays through TitlePanel's own touch handling and checks what the bag and map screens show, that
 * their return buttons close them, and that exploring all sixteen cells wins.
 */
package com.valnolix.flatearth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.RectF;

import org.junit.Test;

/** Jobs 8 and 9: the bag and map screens, opened from the game, and the win. */
public class BagAndMapTest extends PanelTestBase {

    private void tapMiddle(RectF box) {
        tap(box.centerX(), box.centerY());
    }

    @Test
    public void bagShowsProgressAndReturnsToTheGame() {
        play();
        // The player's right leads from (0,0) to (0,3). That is four cells of lands 1 and 3, so 25
        // percent and two lands.
        walk(RIGHT, RIGHT, RIGHT);
        tapMiddle(panel.bagbutton);
        frames(1);
        // The bag fills the screen in its own blue.
        assertEquals(Color.rgb(0, 102, 174), pixel(w / 2 - 2 * dx, h - 3 * dx));
        assertEquals(25.0, panel.bag.percentcomplete, 0);
        assertEquals(2.0, panel.bag.landsfound, 0);
        tapMiddle(panel.bag.br.getBoundingbox());
        assertFalse(panel.showbag);
        // Back in the game, with its buttons.
        assertEquals(Color.rgb(0, 128, 64), pixel(panel.mapbutton.left + 1, panel.mapbutton.top + 1));
    }

    @Test
    public void mapShowsExploredCellsAndTheBlinkingCurrentOne() {
        play();
        // The walk stops at row 0, column 2, so that cell is current and (0,0) is explored.
        walk(RIGHT, RIGHT);
        tapMiddle(panel.mapbutton);
        frames(1);
        // A cell of the map, by row (from the screen's right) and column (from its top).
        float cell = (w - 1.2f * dx) / 4;
        float right = w - 0.5f * dx, top = 2.5f * dx;
        assertEquals(Color.rgb(255, 255, 0), pixel(right - 0.5f * cell, top + 2.5f * cell));
        assertEquals(Color.rgb(0, 255, 0), pixel(right - 0.5f * cell, top + 0.5f * cell));
        assertEquals(Color.rgb(50, 50, 50), pixel(right - 1.5f * cell, top + 0.5f * cell));
        // After 21 more updates the current cell shows the unexplored grey, the other side of its
        // blink.
        frames(21);
        assertEquals(Color.rgb(50, 50, 50), pixel(right - 0.5f * cell, top + 2.5f * cell));
        tapMiddle(panel.map.br.getBoundingbox());
        assertFalse(panel.showmap);
    }

    @Test
    public void reachingEveryCellWinsWithApplauseOnce() {
        play();
        // Marks the applause as loaded in Robolectric's sound pool before the win.
        shadowOf(Bag.soundPool).notifyResourceLoaded(R.raw.applause, true);
        walk(RIGHT, RIGHT);
        frames(1);
        takeKey();
        // The DOWN from (1,0) spends this key on that cell's roadblock, and the walk ends at
        // (2,2), the second key's cell.
        walk(RIGHT, DOWN, LEFT, LEFT, LEFT, DOWN, RIGHT, RIGHT);
        frames(1);
        takeKey();
        walk(RIGHT, DOWN, LEFT, LEFT);
        // Fifteen cells are explored here; only (3,0) is left, past the roadblock on the left of
        // (3,1).
        assertFalse(shadowOf(Bag.soundPool).wasResourcePlayed(R.raw.applause));
        swipe(LEFT);
        assertEquals(100.0, panel.bag.percentcomplete, 0);
        assertEquals(7.0, panel.bag.landsfound, 0);
        frames(10);
        // One playback over ten updates shows the win plays applause once.
        assertEquals(1, shadowOf(Bag.soundPool).getResourcePlaybacks(R.raw.applause).size());
        tapMiddle(panel.bagbutton);
        assertTrue(panel.showbag);
    }
}

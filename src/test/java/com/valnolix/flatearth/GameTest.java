package com.valnolix.flatearth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.android.gms.ads.AdListener;

import org.junit.Test;

/** Jobs 4 to 7: Play, moving along roads, crates and keys, roadblocks. */
public class GameTest extends PanelTestBase {

    /** A point on the tile's road to the player's way (screen +x is the player's up). */
    private int road(int way) {
        float x = w / 2 + (way == UP ? 3 * dx : way == DOWN ? -3 * dx : 0);
        float y = h / 2 + (way == RIGHT ? 3 * dx : way == LEFT ? -3 * dx : 0);
        return tilePixel(x, y);
    }

    @Test
    public void playShowsTheStartTileItsRoadsAndCratesAndOffersAnAd() {
        final boolean[] adShown = {false};
        TitleScreenActivity.interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                adShown[0] = true;
            }
        });
        play();
        assertTrue(adShown[0]);

        // The start tile: green land, roads to the player's down and right only.
        assertEquals(Color.rgb(128, 255, 0), tilePixel(w / 2 + 4 * dx, h / 2 - 4 * dx));
        assertEquals(ROAD_GREEN_LAND, road(DOWN));
        assertEquals(ROAD_GREEN_LAND, road(RIGHT));
        assertNotEquals(ROAD_GREEN_LAND, road(UP));
        assertNotEquals(ROAD_GREEN_LAND, road(LEFT));
        frames(1);
        assertNotNull(find(screen(), CRATE));
        assertEquals(1, panel.explored[0][0]);
    }

    @Test
    public void swipesAlongRoadsReachNeighboursAndOthersDoNothing() {
        play();
        walk(UP, LEFT);
        assertEquals(0, panel.row);
        assertEquals(0, panel.col);

        swipe(RIGHT);
        assertEquals(1, panel.col);
        // The neighbour has roads to both sides and none up or down.
        assertEquals(ROAD_GREEN_LAND, road(LEFT));
        assertNotEquals(ROAD_GREEN_LAND, road(DOWN));
        assertEquals(1, panel.explored[0][1]);

        swipe(RIGHT);
        // Land 3 has its own colours.
        assertEquals(Color.rgb(255, 204, 102), tilePixel(w / 2 + 4 * dx, h / 2 - 4 * dx));
        assertEquals(3, panel.explored[0][2]);
        assertEquals(0, panel.explored[1][0]);
    }

    @Test
    public void aSlideStartedDuringAnotherFinishesTheFirstOne() {
        play();
        Earth land = TitlePanel.land1, left = panel.partners[0];
        land.setanim(1);
        land.update();
        land.update();
        land.setanim(1);
        // The first slide is over: the tile from the left stands in the middle of the screen.
        assertEquals(w / 2, left.boundingbox.centerX(), 0.01f);
    }

    @Test
    public void aCrateBreaksWithItsSoundAndASecondTapTakesItsKey() {
        play();
        shadowOf(AllBoxes.soundPool).notifyResourceLoaded(R.raw.boxsound, true);
        walk(RIGHT, RIGHT);
        frames(1);
        Bitmap bitmap = screen();
        int[] crate = find(bitmap, CRATE);
        tap(crate[0], crate[1]);
        frames(8);
        assertTrue(shadowOf(AllBoxes.soundPool).wasResourcePlayed(R.raw.boxsound));
        takeKey();
        assertEquals(1, panel.boxes.collectedkey);
        // The key is gone from the tile, and the crates do not hold it on a later visit.
        assertEquals(null, find(screen(), KEY));
        walk(LEFT, RIGHT);
        for (int i = 0; i < 3; i++) {
            int[] at = find(screen(), CRATE);
            if (at != null) {
                tap(at[0], at[1]);
                frames(8);
            }
        }
        assertEquals(null, find(screen(), KEY));
    }

    @Test
    public void aRoadblockStopsThePlayerUntilAKeyIsSpentOnIt() {
        play();
        swipe(DOWN);
        assertEquals(1, panel.row);
        assertEquals(ROADBLOCK, pixel(w / 2 - 3.65f * dx, h / 2 - 2 * dx));
        swipe(DOWN);
        assertEquals(1, panel.row);

        walk(UP, RIGHT, RIGHT);
        frames(1);
        takeKey();
        walk(LEFT, LEFT, DOWN, DOWN);
        assertEquals(2, panel.row);
        assertEquals(0, panel.boxes.collectedkey);

        // Opened once for good: the way back needs no key, and the next roadblock needs a new one.
        swipe(UP);
        assertEquals(1, panel.row);
        assertNotEquals(ROADBLOCK, pixel(w / 2 - 3.65f * dx, h / 2 - 2 * dx));
        walk(DOWN, RIGHT, RIGHT, RIGHT, DOWN, LEFT, LEFT);
        assertEquals(1, panel.col);
        swipe(LEFT);
        assertEquals(1, panel.col);
        assertFalse(TitlePanel.land1.isanim());
    }
}

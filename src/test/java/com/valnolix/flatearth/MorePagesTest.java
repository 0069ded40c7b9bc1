/*
 * Opens the More pages from the title screen and checks the started intent, that a second tap
 * starts nothing, each page's fragment and text, and the pager's page transformer during a drag.
 */
package com.valnolix.flatearth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 3: the More button opens the three More pages. */
public class MorePagesTest extends PanelTestBase {

    @Test
    public void moreOpensThreePagesWithTheDepthTransformer() {
        // The splash must be over first, since touched ignores taps while the logo shows.
        frames(120);
        // This is the point where TitlePanel places the More button.
        float moreX = w / 2 - 2.5f * dx, moreY = h / 2 + 1.5f * dx;
        tap(moreX, moreY);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewPagerFragmentActivity.class.getName(), started.getComponent().getClassName());
        // morebutton is now set, so this second tap starts nothing.
        tap(moreX, moreY);
        assertNull(shadowOf(activity).getNextStartedActivity());

        ViewPagerFragmentActivity more =
                Robolectric.buildActivity(ViewPagerFragmentActivity.class, started).setup().get();
        ViewPager pager = more.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        int[] texts = {R.string.tab1_text, R.string.tab2_text, R.string.tab3_text};
        Class<?>[] tabs = {Tab1Fragment.class, Tab2Fragment.class, Tab3Fragment.class};
        for (int i = 0; i < 3; i++) {
            pager.setCurrentItem(i, false);
            // Running the main looper lets the pager create and attach the chosen page.
            shadowOf(Looper.getMainLooper()).idle();
            PagerAdapter adapter = (PagerAdapter) pager.getAdapter();
            assertEquals(tabs[i], adapter.getItem(i).getClass());
            TextView page = (TextView) adapter.getItem(i).getView();
            assertEquals(more.getString(texts[i]), page.getText().toString());
        }

        // A swipe back from the last page runs the depth transformer on the page coming in.
        pager.beginFakeDrag();
        // Dragging right by half the pager's width moves back from the third page without
        // settling.
        pager.fakeDragBy(pager.getWidth() / 2f);
        TextView third = (TextView) ((PagerAdapter) pager.getAdapter()).getItem(2).getView();
        // Mid-drag, the third page is partly shrunk and faded.
        assertTrue(third.getScaleX() < 1f);
        assertTrue(third.getAlpha() < 1f);
        pager.endFakeDrag();
    }
}

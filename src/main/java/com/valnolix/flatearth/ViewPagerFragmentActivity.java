/*
 * Shows three tab fragments in a swipeable pager. onCreate inflates the layout, then
 * initialisePaging creates the fragments, wraps them in a PagerAdapter and attaches it to the
 * layout's pager with a DepthPageTransformer.
 */
package com.valnolix.flatearth;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.List;
import java.util.Vector;

public class ViewPagerFragmentActivity extends FragmentActivity {

    private PagerAdapter mPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.setContentView(R.layout.viewpager_layout);
        // This must follow setContentView, because findViewById only finds the pager once the
        // layout is inflated.
        this.initialisePaging();

    }

    private void initialisePaging() {

        List<Fragment> fragments = new Vector<Fragment>();
        // The order of adding sets the page order, so Tab1Fragment is the first page.
        fragments.add(Fragment.instantiate(this, Tab1Fragment.class.getName()));
        fragments.add(Fragment.instantiate(this, Tab2Fragment.class.getName()));
        fragments.add(Fragment.instantiate(this, Tab3Fragment.class.getName()));
        this.mPagerAdapter = new PagerAdapter(super.getSupportFragmentManager(), fragments);
        ViewPager pager = super.findViewById(R.id.viewpager);
        pager.setAdapter(this.mPagerAdapter);
        // Passing true makes the pager draw its pages in reverse order.
        pager.setPageTransformer(true, new DepthPageTransformer());
    }
}

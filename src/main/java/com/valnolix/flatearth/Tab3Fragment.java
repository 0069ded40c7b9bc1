/*
 * Supplies the third More page, a view taken wholly from tab3_layout.
 */
package com.valnolix.flatearth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Page 3 of the More pages.
 */
public class Tab3Fragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false returns the view unattached, since the fragment system adds it to
        // container itself.
        return inflater.inflate(R.layout.tab3_layout, container, false);
    }
}

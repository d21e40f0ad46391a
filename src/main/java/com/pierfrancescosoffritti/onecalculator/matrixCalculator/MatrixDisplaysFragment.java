/*
 * Holds the two matrix displays, A and B, as child fragments. On phones they are pages in a
 * ViewPager with a title strip. On tablets they are added into two fixed frames under the tags
 * TAG_0 and TAG_1. onSaveInstanceState stores the displays' fragment tags under those same keys,
 * and onCreateView reads them back to look the displays up again after a restore.
 */
package com.pierfrancescosoffritti.onecalculator.matrixCalculator;

import android.support.v4.app.Fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pierfrancescosoffritti.onecalculator.AbstractViewBaseFragment2;
import com.pierfrancescosoffritti.onecalculator.adapter.FragmentsPagerAdapter;
import com.pierfrancescosoffritti.onecalculator.utils.FragmentHelper;

import it.meltania.R;

import java.util.ArrayList;
import java.util.List;

public final class MatrixDisplaysFragment extends AbstractViewBaseFragment2 {

    /**
     * Set only on the phone layout. onSaveInstanceState tests it for null to decide where to read
     * the display tags from.
     */
    private FragmentsPagerAdapter pagerAdapter;
    /**
     * Package-private so that other classes in this package can reach the displays directly.
     */
    MatrixDisplay firstDisplay, secondDisplay;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_matrix_display, container, false);
        ButterKnife.bind(this, view);

        if(savedInstanceState == null) {
            firstDisplay = (MatrixDisplay) FragmentHelper.findExistingFragment(getChildFragmentManager(), MatrixDisplay.create());
            secondDisplay = (MatrixDisplay) FragmentHelper.findExistingFragment(getChildFragmentManager(), MatrixDisplay.create());
        } else {
            // These keys must match the ones written in onSaveInstanceState. On tablets the tags
            // come from addFragmentWithTag; on phones they come from whatever tags the pager
            // adapter gave.
            String tag0 = savedInstanceState.getString("TAG_0");
            String tag1 = savedInstanceState.getString("TAG_1");

            firstDisplay = (MatrixDisplay) FragmentHelper.findExistingFragment(getChildFragmentManager(), MatrixDisplay.create(), tag0);
            secondDisplay = (MatrixDisplay) FragmentHelper.findExistingFragment(getChildFragmentManager(), MatrixDisplay.create(), tag1);
        }

        List<Fragment> fragmentsList = new ArrayList<>();
        fragmentsList.add(firstDisplay);
        fragmentsList.add(secondDisplay);
        // The titles are set on every onCreateView, so restored displays get them back too. On
        // phones the pager title strip shows them.
        firstDisplay.title = getString(R.string.matrix_A);
        secondDisplay.title = getString(R.string.matrix_B);

        // On phones the two displays are pages of one ViewPager. On tablets they sit side by side
        // in the first_display and second_display frames.
        if(!getResources().getBoolean(R.bool.isTablet)) {
            PagerTitleStrip pagerTitleStrip = (PagerTitleStrip) view.findViewById(R.id.pager_title_strip);
            pagerTitleStrip.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

            pagerAdapter = new FragmentsPagerAdapter(getChildFragmentManager(), fragmentsList);
            ViewPager viewPager = (ViewPager) view.findViewById(R.id.matrix_display_pager);
            viewPager.setAdapter(pagerAdapter);
        } else {
            // savedInstanceState != null -> fragments are already inflated
            if(savedInstanceState == null) {
                // The displays are added only on first creation. After a restore the fragment
                // manager has already re-attached them, and adding them again would duplicate
                // them.
                FragmentHelper.addFragmentWithTag(getChildFragmentManager(), R.id.first_display, fragmentsList.get(0), "TAG_0");
                FragmentHelper.addFragmentWithTag(getChildFragmentManager(), R.id.second_display, fragmentsList.get(1), "TAG_1");
            }
        }

        return view;
    }

    @Override
    protected final void saveData() {

    }

    @Override
    protected final void setupListeners() {

    }

    @Override
    protected final void setupViews() {

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if(pagerAdapter != null) {
            // On phones the adapter's fragments supply the tags. On tablets the fields supply
            // them, and those hold TAG_0 and TAG_1 from the add calls.
            outState.putString("TAG_0", pagerAdapter.getFragment(0).getTag());
            outState.putString("TAG_1", pagerAdapter.getFragment(1).getTag());
        } else {
            outState.putString("TAG_0", firstDisplay.getTag());
            outState.putString("TAG_1", secondDisplay.getTag());
        }
    }
}

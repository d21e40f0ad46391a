/*
 * Builds the grapher's keyboard area from two child fragments: the grapher primary keys and the
 * shared secondary keys. onCreateView first resolves both children, using tags read from saved
 * state on recreation. It then hands them to a ViewPager adapter on phones, or places each in its
 * own container on tablets. onSaveInstanceState writes the tags that the next onCreateView reads
 * back, so both methods must agree on the keys "TAG_0_grapher" and "TAG_1_grapher".
 */
package com.pierfrancescosoffritti.onecalculator.grapher;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pierfrancescosoffritti.onecalculator.AbstractButtonsFragment;
import com.pierfrancescosoffritti.onecalculator.AbstractViewBaseFragment2;
import com.pierfrancescosoffritti.onecalculator.adapter.FragmentsPagerAdapter;
import com.pierfrancescosoffritti.onecalculator.utils.FragmentHelper;

import it.meltania.R;

import java.util.ArrayList;
import java.util.List;

public final class GrapherButtonsFragment extends AbstractViewBaseFragment2 {
    private AbstractButtonsFragment mPrimaryButtonsFragment;
    private AbstractButtonsFragment mSecondaryButtonsFragment;
    /**
     * Created only on phones, so onSaveInstanceState treats a null value here as the tablet
     * layout.
     */
    private FragmentsPagerAdapter mPagerAdapter;
    private Unbinder unbinder;

    @Override
    public void saveData() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        super.onCreateView(inflater, container, savedInstance);
        View rootView = inflater.inflate(R.layout.fragment_calculator_buttons, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // On first creation no tags were saved, so lookup goes by the fresh instance alone; on
        // recreation the saved tags are passed as well.
        if(savedInstance == null) {
            mPrimaryButtonsFragment = (AbstractButtonsFragment) FragmentHelper.findExistingFragment(getChildFragmentManager(), GrapherPrimaryButtonsFragment.newInstance());
            mSecondaryButtonsFragment = (AbstractButtonsFragment) FragmentHelper.findExistingFragment(getChildFragmentManager(), SecondaryButtonsFragment.newInstance());
        } else {
            String tag0 = savedInstance.getString("TAG_0_grapher");
            String tag1 = savedInstance.getString("TAG_1_grapher");

            mPrimaryButtonsFragment = (AbstractButtonsFragment) FragmentHelper.findExistingFragment(getChildFragmentManager(), GrapherPrimaryButtonsFragment.newInstance(), tag0);
            mSecondaryButtonsFragment = (AbstractButtonsFragment) FragmentHelper.findExistingFragment(getChildFragmentManager(), SecondaryButtonsFragment.newInstance(), tag1);
        }

        // Order matters: index 0 is the primary keyboard and index 1 the secondary, both for the
        // pager pages and for the tablet containers.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(mPrimaryButtonsFragment);
        fragments.add(mSecondaryButtonsFragment);

        if(!getResources().getBoolean(R.bool.isTablet)) {
            // on phones the keyboards are paged, on tablets each gets its own container
            mPagerAdapter = new FragmentsPagerAdapter(getChildFragmentManager(), fragments);
            ViewPager mCalculatorButtonsViewPager = (ViewPager) rootView.findViewById(R.id.calculator_buttons_pager);
            mCalculatorButtonsViewPager.setAdapter(mPagerAdapter);
        } else if(savedInstance == null) {
            FragmentHelper.addFragmentWithTag(getChildFragmentManager(), R.id.primary_buttons, fragments.get(0));
            FragmentHelper.addFragmentWithTag(getChildFragmentManager(), R.id.secondary_buttons, fragments.get(1));
        }

        return rootView;
    }

    @Override
    public void setupViews() {}

    @Override
    public void setupListeners() {}

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // On phones the real tags come from the adapter's fragments; on tablets there is no
        // adapter, so fixed tag strings are saved instead.
        if(mPagerAdapter != null) {
            outState.putString("TAG_0_grapher", mPagerAdapter.getFragment(0).getTag());
            outState.putString("TAG_1_grapher", mPagerAdapter.getFragment(1).getTag());
        } else {
            outState.putString("TAG_0_grapher", "TAG_0_grapher");
            outState.putString("TAG_1_grapher", "TAG_1_grapher");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView, which binds again for every new view.
        unbinder.unbind();
    }
}

/*
 * Hosts the keyboard as two button fragments, a primary set and a secondary set. On phones both go
 * into a ViewPager through FragmentsPagerAdapter; on tablets, per the isTablet resource, each is
 * added to its own container. Their fragment tags are saved in onSaveInstanceState and used on
 * recreation to look up the same child fragments again. showAdvancedButtons forwards the advanced
 * flag to both sets.
 */
package com.pierfrancescosoffritti.onecalculator.calculator;

import android.support.v4.app.Fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pierfrancescosoffritti.onecalculator.AbstractButtonsFragment;
import com.pierfrancescosoffritti.onecalculator.AbstractViewBaseFragment2;
import com.pierfrancescosoffritti.onecalculator.MainActivity;
import com.pierfrancescosoffritti.onecalculator.adapter.FragmentsPagerAdapter;
import com.pierfrancescosoffritti.onecalculator.utils.FragmentHelper;

import it.meltania.R;

import java.util.ArrayList;
import java.util.List;

public final class CalculatorKeyboardFragment extends AbstractViewBaseFragment2 {

    /**
     * Null on tablets; onSaveInstanceState relies on that to choose fixed tags.
     */
    private FragmentsPagerAdapter pagerAdapter;

    private AbstractButtonsFragment primaryFragment;
    private AbstractButtonsFragment secondaryFragment;

    private Unbinder unbinder;

    @Override
    protected void saveData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by super is discarded; this layout is inflated and bound here instead,
        // and unbound in onDestroyView.
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_calculator_buttons, container, false);
        unbinder = ButterKnife.bind(this, view);

        if (savedInstanceState == null) {
            // On first creation no saved tags exist, so the lookup uses the overload without a
            // tag.
            primaryFragment = (AbstractButtonsFragment) FragmentHelper.findExistingFragment(getChildFragmentManager(), CalculatorPrimButtonsFragment.newInstance());
            secondaryFragment = (AbstractButtonsFragment) FragmentHelper.findExistingFragment(getChildFragmentManager(), SecondKeyboardFragment.createInstance());
        } else {
            String tag0 = savedInstanceState.getString("TAG_0");
            String tag1 = savedInstanceState.getString("TAG_1");

            // After recreation, the tags saved in onSaveInstanceState are used to look up the
            // restored children.
            primaryFragment = (AbstractButtonsFragment) FragmentHelper.findExistingFragment(getChildFragmentManager(), CalculatorPrimButtonsFragment.newInstance(), tag0);
            secondaryFragment = (AbstractButtonsFragment) FragmentHelper.findExistingFragment(getChildFragmentManager(), SecondKeyboardFragment.createInstance(), tag1);
        }

        // Index 0 is the primary set and index 1 the secondary set, an order that both the pager
        // and onSaveInstanceState rely on.
        List fragmentList = new ArrayList<>();

        fragmentList.add(primaryFragment);
        fragmentList.add(secondaryFragment);

        if (!getResources().getBoolean(R.bool.isTablet)) {
            pagerAdapter = new FragmentsPagerAdapter(getChildFragmentManager(), fragmentList);
            ((ViewPager) view.findViewById(R.id.calculator_buttons_pager)).setAdapter(pagerAdapter);
        } else {
            // Tablet children are added only on first creation; after recreation the child
            // fragment manager already holds them.
            if (savedInstanceState == null) {
                FragmentHelper.addFragmentWithTag(getChildFragmentManager(), R.id.primary_buttons, (Fragment) fragmentList.get(0), new String[0]);
                FragmentHelper.addFragmentWithTag(getChildFragmentManager(), R.id.secondary_buttons, (Fragment) fragmentList.get(1), new String[0]);
            }
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected void setupListeners() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Phones store the pager fragments' actual tags; tablets store the literal strings TAG_0
        // and TAG_1.
        if (pagerAdapter != null) {
            outState.putString("TAG_0", pagerAdapter.getFragment(0).getTag());
            outState.putString("TAG_1", pagerAdapter.getFragment(1).getTag());
        } else {
            outState.putString("TAG_0", "TAG_0");
            outState.putString("TAG_1", "TAG_1");
        }
    }

    public void showAdvancedButtons(boolean enabled) {
        // Skipped when the fragment is not hosted by MainActivity.
        if (getActivity() instanceof MainActivity) {
            primaryFragment.setAdvanced(enabled);
            secondaryFragment.setAdvanced(enabled);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }
}

/*
 * Feeds a FragmentPagerAdapter from a caller-supplied fragment list, which sets both the page
 * count and the pages, plus an optional titles array matched to the pages by position.
 */
package it.torbenix.meltania.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {

	private final List<Fragment> fragments;
	private final String[] titles;

	public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
		this(fm, fragments, new String[0]);
	}

	public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments, String... titles) {
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// There may be fewer titles than fragments. A position past the array's end gets null, and
		// with the empty array from the short constructor every position does.
		return position < titles.length ? titles[position] : null;
	}

	public List<Fragment> getFragments() {
		return fragments;
	}
}

/*
 * Keeps the action bar title in step with the navigation drawer: opening it shows the app name,
 * and closing it restores the title of the section whose index NavDrawerItemSelectedHolder holds.
 * Both callbacks then rebuild the options menu and resync the toggle indicator.
 */
package it.torbenix.meltania.navigationDrawer;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

import it.meltania.R;
import it.torbenix.meltania.main.MainActivity;

public class CustomActionBarDrawerToggle extends ActionBarDrawerToggle{
	private MainActivity mActivity;

	public CustomActionBarDrawerToggle(MainActivity activity, DrawerLayout drawerLayout) {
		super(activity, drawerLayout, 0, 0);
		mActivity = activity;
	}

	@Override
	public void onDrawerClosed(View view) {
		Integer indx;
		// The index is shared static state written by drawer selection. Values 0 to 3 pick the
		// four tool titles; any other value leaves the current title unchanged.
		indx = NavDrawerItemSelectedHolder.getIndx(); 
		if(indx==0)mActivity.getSupportActionBar().setTitle(mActivity.getString(R.string.calculator_name));
		if(indx==1)mActivity.getSupportActionBar().setTitle(mActivity.getString(R.string.matrix_calculator_name));
		if(indx==2)mActivity.getSupportActionBar().setTitle(mActivity.getString(R.string.converter_name));
		if(indx==3)mActivity.getSupportActionBar().setTitle(mActivity.getString(R.string.grapher_name));
		// Forces the options menu to be rebuilt for the new drawer state.
		mActivity.invalidateOptionsMenu();
		syncState();
	}

	@Override
	public void onDrawerOpened(View drawerView) {
		mActivity.getSupportActionBar().setTitle(mActivity.getString(R.string.app_name));
		mActivity.invalidateOptionsMenu();
		syncState();
	}
	
}

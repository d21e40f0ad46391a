package it.torbenix.meltania.navigationDrawer;

import android.support.v4.app.Fragment;

public class NavDrawerItemSelectedHolder {
	
	private static Integer indx=0;
	
	private static Fragment currentFragment; //current fragment displayed, though may not be visible if drawer is opened
	
	public static void setIndx(int pos) {
		indx = pos;
	}
	
	public static Integer getIndx() {
		return (indx==null)?null:indx;
	}
	
	public static void setCurrentFragment(Fragment current) {
		currentFragment = current;
	}
	
	public static Fragment getCurrentFragment() {
		return currentFragment;
	}
	
}

/*
 * Pairs an icon resource id with a label for one drawer entry; both are set once and only read.
 */
package it.torbenix.meltania.navigationDrawer;

public class NavDrawerItem {
	private int imgId;
	private String name;
	
	public NavDrawerItem(int imgId,String name) {
		this.imgId=imgId;
		this.name=name;
	}
	
	public int getImageId() {
		return imgId;
	}
	
	public String getText() {
		return name;
	}
	
}

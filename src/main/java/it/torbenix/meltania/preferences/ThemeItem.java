/*
 * Holds one grid entry's image resource id, display name and ownership flag, all fixed at
 * construction.
 */
package it.torbenix.meltania.preferences;

public class ThemeItem {

	private int imgId;
	private String name;
	private boolean acquired;
	
	public ThemeItem(int imgId, String name, boolean acquired){
		this.imgId = imgId;
		this.name = name;
		this.acquired = acquired;
	}
	
	public int getImageId() { return imgId; }
	public String getText() { return name; }
	public boolean isAcquired() { return acquired; }
}

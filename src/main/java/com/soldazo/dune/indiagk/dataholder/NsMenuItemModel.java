/*
 * Menu item record with public int fields and a header flag; the shorter constructors chain down
 * to the four-argument one.
 */
package com.soldazo.dune.indiagk.dataholder;

public class NsMenuItemModel
{
	/* basic properties of an item */
	public int title, iconRes, counter;
	public boolean isHeader;

	public NsMenuItemModel(int title, int iconRes, boolean isHeader, int counter)
	{
		this.title = title;
		this.iconRes = iconRes;
		this.isHeader = isHeader;
		this.counter = counter;
	}

	public NsMenuItemModel(int title, int iconRes, boolean isHeader)
	{
		this(title, iconRes, isHeader, 0);
	}

	/**
	 * For example, NsMenuItemModel(t, i) becomes this(t, i, false, 0), giving a non-header item
	 * with counter 0.
	 */
	public NsMenuItemModel(int title, int iconRes)
	{
		this(title, iconRes, false);
	}
}

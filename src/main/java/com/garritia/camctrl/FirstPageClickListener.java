/*
 * Click handler that moves the given ViewPager to its first page, index 0, whenever the attached
 * view is tapped.
 */
package com.garritia.camctrl;

import android.support.v4.view.ViewPager;
import android.view.View;

class FirstPageClickListener
	implements View.OnClickListener
{
	private final ViewPager pager;
	final CommandActivity activity;

	FirstPageClickListener(CommandActivity activity, ViewPager pager)
	{
		this.activity = activity;
		this.pager = pager;
	}

	@Override
	public void onClick(View v)
	{
		this.pager.setCurrentItem(0);
	}
}

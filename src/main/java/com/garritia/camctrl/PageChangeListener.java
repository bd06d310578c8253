/*
 * Acts only on page selection, checking the matching button in the activity's pageSwitchGroup; the
 * scroll-state and offset callbacks do nothing.
 */
package com.garritia.camctrl;

import android.support.v4.view.ViewPager;

// Keeps the page selector in sync with the command pager.
public class PageChangeListener implements ViewPager.OnPageChangeListener {
	
	final CommandActivity activity;
	
	public PageChangeListener(CommandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Only pages 0 and 1 have buttons; any other position leaves the group's check unchanged.
		switch (position) {
		case 0:
			activity.pageSwitchGroup.check(R.id.commandsel_page1);
			break;
		case 1:
			activity.pageSwitchGroup.check(R.id.commandsel_page2);
			break;
		}
	}

}

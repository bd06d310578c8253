/*
 * Keeps the command pager in step with a two-button radio group: page1 shows pager item 0, page2
 * shows item 1, and any other id leaves the pager unchanged.
 */
package com.garritia.camctrl;

import android.widget.RadioGroup;

class CommandPageChangeListener implements RadioGroup.OnCheckedChangeListener {

	final CommandActivity activity;

	CommandPageChangeListener(CommandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.commandsel_page1:
			activity.tabPager.setCurrentItem(0);
			break;
		case R.id.commandsel_page2:
			activity.tabPager.setCurrentItem(1);
			break;
		}
	}
}

/*
 * Routes a click on its view to the activity's back handling, so it acts like the system back key.
 */
package com.garritia.camctrl;

import android.view.View;

class CommandBackListener implements View.OnClickListener {

	final CommandActivity activity;

	CommandBackListener(CommandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}

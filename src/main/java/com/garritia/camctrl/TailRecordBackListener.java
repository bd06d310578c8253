/*
 * Routes a click to the record screen's back handling, the same as the system back key.
 */
package com.garritia.camctrl;

import android.view.View;

class TailRecordBackListener implements View.OnClickListener {
	final TailRecordActivity activity;

	TailRecordBackListener(TailRecordActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.onBackPressed();
	}
}

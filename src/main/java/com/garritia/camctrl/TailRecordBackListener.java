package com.garritia.camctrl;

import android.view.View;

/**
 * Back button that defers to the activity's own back handling.
 */
class TailRecordBackListener implements View.OnClickListener {
	final TailRecordActivity activity;

	TailRecordBackListener(TailRecordActivity paramTailRecordActivity) {
		this.activity = paramTailRecordActivity;
	}

	public void onClick(View paramView) {
		this.activity.onBackPressed();
	}
}

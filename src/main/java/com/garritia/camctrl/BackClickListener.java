/*
 * Returns from the delete screen by passing a click on to the activity's back handling, just as a
 * hardware back press would.
 */
package com.garritia.camctrl;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final DeleteCameraActivity activity;

	BackClickListener(DeleteCameraActivity deleteCameraActivity) {
		activity = deleteCameraActivity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}

/*
 * Toggles between ticking and unticking every row of the delete list. The checked flags are
 * rebuilt with one equal entry per adapter row, and selectAll flips to match.
 */
package com.garritia.camctrl;

import android.view.View;

class SelectAllListener implements View.OnClickListener {

	final DeleteCameraActivity activity;

	SelectAllListener(DeleteCameraActivity deleteCameraActivity) {
		activity = deleteCameraActivity;
	}

	@Override
	public void onClick(View v) {
		activity.adapter.checked.clear();
		int count = activity.adapter.getCount();
		if (activity.selectAll) {
			activity.selectAll = false;
			for (int j = 0; j < count; j++) {
				activity.adapter.checked.add(false);
			}
		} else {
			activity.selectAll = true;
			for (int j = 0; j < count; j++) {
				activity.adapter.checked.add(true);
			}
		}
		
		activity.adapter.notifyDataSetChanged();
	}
}

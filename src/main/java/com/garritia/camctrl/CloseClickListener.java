/*
 * Closes the country picker without setting a result, so MainAcitvity applies no change.
 */
package com.garritia.camctrl;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

	final LanSelectActivity activity;

	CloseClickListener(LanSelectActivity lanSelectActivity) {
		activity = lanSelectActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

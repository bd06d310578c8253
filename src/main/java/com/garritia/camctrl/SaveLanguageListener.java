/*
 * Returns the picker's current language and nationality to the caller with result code 100, which
 * MainAcitvity.onActivityResult requires, then closes the picker.
 */
package com.garritia.camctrl;

import android.content.Intent;
import android.view.View;

class SaveLanguageListener implements View.OnClickListener {

	final LanSelectActivity activity;

	SaveLanguageListener(LanSelectActivity lanSelectActivity) {
		activity = lanSelectActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("language", activity.language);
		intent.putExtra("nationality", activity.nationality);
		activity.setResult(100, intent);
		activity.finish();

	}
}

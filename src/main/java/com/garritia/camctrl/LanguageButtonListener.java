/*
 * Opens the country picker with the current language and nationality, using request code 100,
 * which MainAcitvity.onActivityResult checks before it applies the returned choice.
 */
package com.garritia.camctrl;

import android.content.Intent;
import android.view.View;

class LanguageButtonListener implements View.OnClickListener {

	final MainAcitvity activity;

	LanguageButtonListener(MainAcitvity mainAcitvity) {
		activity = mainAcitvity;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(activity, LanSelectActivity.class);
		i.putExtra("language", activity.language);
		i.putExtra("nationality", activity.nationality);
		activity.startActivityForResult(i, 100);
	}
}

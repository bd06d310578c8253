/*
 * Shows the version dialog that MainAcitvity builds once. Each click reloads the layout and sets
 * its text to the title, a new line, then "Rev:" and the version name.
 */
package com.garritia.camctrl;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

class VersionClickListener implements View.OnClickListener {

	final MainAcitvity activity;
	private final Dialog dialog;
	private final String title;
	private final String version;

	VersionClickListener(MainAcitvity mainAcitvity, Dialog dialog,
			String title, String version) {
		activity = mainAcitvity;
		this.dialog = dialog;
		this.title = title;
		this.version = version;
	}

	@Override
	public void onClick(View v) {
		dialog.setContentView(R.layout.versioninfo);
		TextView versioninfo = (TextView) dialog
				.findViewById(R.id.versiontext);
		versioninfo.setText(title + "\n" + "Rev:" + version);
		dialog.show();
	}
}

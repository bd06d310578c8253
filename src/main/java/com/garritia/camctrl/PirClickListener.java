/*
 * Sends the PIR checkbox state as an on/off command: the current checked state picks "#320#on#" or
 * "#320#off#". The confirmation dialog then opens with a DismissTask.
 */
package com.garritia.camctrl;

import android.view.View;
import android.widget.CheckBox;

import com.garritia.camctrl.util.CommandSender;

class PirClickListener implements View.OnClickListener {
	final CommandActivity activity;
	private final CheckBox pirBox;

	PirClickListener(CommandActivity activity, CheckBox pirBox) {
		this.activity = activity;
		this.pirBox = pirBox;
	}

	@Override
	public void onClick(View v) {
		if (this.pirBox.isChecked()) {
			activity.messageBody = "#320#on#";
			activity.operationTitle = "  PIR ON";
		} else if (!this.pirBox.isChecked()) {
			activity.messageBody = "#320#off#";
			activity.operationTitle = "  PIR OFF";
		}
		activity.operationName = "PIR ON/OFF";
		CommandSender.showConfirmDialog(activity, activity.sendConfirmText,
				activity.operationTitle, null, new DismissTask(activity));
	}
}

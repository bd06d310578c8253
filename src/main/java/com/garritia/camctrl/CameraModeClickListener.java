/*
 * Turns the photo/video radio choice into a camera-mode command on the activity's shared fields
 * and opens the send confirmation with a DismissTask.
 */
package com.garritia.camctrl;

import android.view.View;
import android.widget.RadioButton;

import com.garritia.camctrl.util.CommandSender;

class CameraModeClickListener implements View.OnClickListener {
	final CommandActivity activity;
	private final RadioButton photoRadio;
	private final RadioButton videoRadio;

	CameraModeClickListener(CommandActivity activity, RadioButton photoRadio,
			RadioButton videoRadio) {
		this.activity = activity;
		this.photoRadio = photoRadio;
		this.videoRadio = videoRadio;
	}

	@Override
	public void onClick(View v) {
		if (this.photoRadio.isChecked()) {
			// The mode code is p for photo and v for video, framed as "#310#<mode>#".
			activity.messageBody = "#310#p#";
			activity.operationTitle = "Camera Mode: photo";
		} else if (this.videoRadio.isChecked()) {
			activity.messageBody = "#310#v#";
			activity.operationTitle = "Camera Mode: video";
		}
		activity.operationName = "Camera Mode";
		CommandSender.showConfirmDialog(activity, activity.sendConfirmText,
				activity.operationTitle, null, new DismissTask(activity));
	}
}

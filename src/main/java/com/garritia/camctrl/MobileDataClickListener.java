/*
 * Click handler that turns the check box's current state into a mobile data command and a title
 * stored on the activity. It then opens a confirmation dialog that works from those shared
 * activity fields.
 */
package com.garritia.camctrl;

import android.view.View;
import android.widget.CheckBox;

import com.garritia.camctrl.util.CommandSender;

class MobileDataClickListener
	implements View.OnClickListener
{
	private final CheckBox checkBox;
	final CommandActivity activity;

	MobileDataClickListener(CommandActivity activity, CheckBox checkBox)
	{
		this.activity = activity;
		this.checkBox = checkBox;
	}

	@Override
	public void onClick(View v)
	{
		// Pick the mobile data command from the check box state, then ask for confirmation
		if (this.checkBox.isChecked()){
			this.activity.messageBody = "#200#on#";
			this.activity.operationTitle = "Mobile Data: ON";
		}else if (!this.checkBox.isChecked()) {
			this.activity.messageBody = "#200#off#";
			this.activity.operationTitle = "Mobile Data: OFF";
		}
		// The name is the same for both states. The dialog gets the activity's confirm text, the
		// title chosen above, and a DismissTask built on the same activity.
		this.activity.operationName = "Mobile Data";
		CommandSender.showConfirmDialog(this.activity, this.activity.sendConfirmText,
				this.activity.operationTitle, null, new DismissTask(this.activity));
	}
}

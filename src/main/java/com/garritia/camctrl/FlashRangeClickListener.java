/*
 * Turns the 6 m / 12 m flash range radio choice into a command on the activity's shared fields and
 * opens the send confirmation.
 */
package com.garritia.camctrl;

import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.garritia.camctrl.util.CommandSender;

class FlashRangeClickListener implements View.OnClickListener {
	final CommandActivity activity;
	private final RadioButton flash6Radio;
	private final RadioButton flash12Radio;


	 FlashRangeClickListener(CommandActivity activity, RadioButton r6, RadioButton r12) {
		this.activity = activity;
		this.flash6Radio = r6;
		this.flash12Radio = r12;
	}
 
	public void onClick(View v) {
		if (this.flash6Radio.isChecked()) {
			// The range is sent together with its unit, as "6m" or "12m".
			activity.messageBody = "#331#6m#";
			activity.operationTitle = "Flash Range 6m";
		} else if (this.flash12Radio.isChecked()) {
			activity.messageBody = "#331#12m#";
			activity.operationTitle = "Flash Range 12m";
		} else {
			Toast.makeText(activity, R.string.InvalidInput, Toast.LENGTH_SHORT).show();
			return;
		}
		activity.operationName = "Flash Range";
		CommandSender.showConfirmDialog(activity, activity.sendConfirmText,activity.operationTitle, null, new DismissTask(activity));
	}

}

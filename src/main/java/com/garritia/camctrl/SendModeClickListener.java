/*
 * Validates the send-mode form and builds either an instant command with a max number or a
 * daily-report command with a time, then opens the send confirmation. The branch that runs follows
 * the radio button that SendModeCheckedListener enables.
 */
package com.garritia.camctrl;

import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.Toast;

import com.garritia.camctrl.util.CommandSender;

class SendModeClickListener implements View.OnClickListener {

	final CommandActivity activity;
	private final RadioButton instantRadio;
	private final EditText maxNumberEdit;
	private final RadioButton dailyRadio;
	private final NumberPicker hourPicker;
	private final NumberPicker minutePicker;

	SendModeClickListener(CommandActivity activity, RadioButton instantRadio,
			EditText maxNumberEdit, RadioButton dailyRadio, NumberPicker hourPicker,
			NumberPicker minutePicker) {
		this.activity = activity;
		this.instantRadio = instantRadio;
		this.maxNumberEdit = maxNumberEdit;
		this.dailyRadio = dailyRadio;
		this.hourPicker = hourPicker;
		this.minutePicker = minutePicker;
	}

	public void onClick(View view) {
		if (this.instantRadio.isChecked()) {
			String input = maxNumberEdit.getText().toString();
			if (input.isEmpty() || input.equals("")) {
				Toast.makeText(activity, R.string.InvalidInput,
						Toast.LENGTH_SHORT).show();
				return;
			}
			long value = 0;
			try {
				// Non-numeric text such as "5a" throws here and is rejected.
				value = Long.valueOf(input);
			} catch (Exception e) {
				Toast.makeText(activity, R.string.InvalidInput,
						Toast.LENGTH_SHORT).show();
				return;
			}
			// Re-formatting drops leading zeros, so "007" is sent as "7".
			input = String.valueOf(value);
			// Only 0 to 99 passes, so "100" and "-1" are rejected.
			if (input.isEmpty() || input.equals("") || value > 99 || value < 0) {
				Toast.makeText(activity, R.string.InvalidInput,
						Toast.LENGTH_SHORT).show();
				return;
			}
			activity.messageBody = "#100#i#" + input + "#";
			activity.operationTitle = "Send Mode:instant\nmax number:" + input;
		} else if (this.dailyRadio.isChecked()) {
			// Daily report is refused when the activity's phoneType is 2.
			if(activity.phoneType==2){
				Toast.makeText(activity, R.string.InvalidInput,
						Toast.LENGTH_SHORT).show();
				return;
			}
			// Clearing focus commits any value typed into a picker's text field before getValue
			// reads it.
			this.hourPicker.clearFocus();
			this.minutePicker.clearFocus();
			String hour = String.valueOf(this.hourPicker.getValue());
			String minute = String.valueOf(this.minutePicker.getValue());
			// Single digits get a leading zero: hour 7 and minute 5 give "#100#dr#07#05#".
			if (hour.length() == 1) {
				hour = "0" + hour;
			}
			if (minute.length() == 1) {
				minute = "0" + minute;
			}
			activity.messageBody = "#100#dr#" + hour + "#"
					+ minute + "#";
			activity.operationTitle = "Send Mode:daily report  time:" + hour
					+ ":" + minute;
		}
		activity.operationName = "Send Mode";
		CommandSender.showConfirmDialog(activity, activity.sendConfirmText,
				activity.operationTitle, null, new DismissTask(activity));
	}

}

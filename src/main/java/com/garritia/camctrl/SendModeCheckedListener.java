/*
 * Switches the send-mode form between instant and daily-report input when the radio choice
 * changes. Instant enables the max-number field and dims the daily panel, while daily enables the
 * hour and minute pickers and dims the instant panel. Alpha 1 marks the active panel and 0.2 the
 * inactive one.
 */
package com.garritia.camctrl;

import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class SendModeCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final CommandActivity activity;
	private final RadioButton instantRadio;
	private final EditText maxNumberEdit;
	private final NumberPicker hourPicker;
	private final NumberPicker minutePicker;
	private final View instantPanel;
	private final View dailyPanel;
	private final RadioButton dailyRadio;

	SendModeCheckedListener(CommandActivity activity,
			RadioButton instantRadio, EditText maxNumberEdit, NumberPicker hourPicker,
			NumberPicker minutePicker, View instantPanel,View dailyPanel,RadioButton dailyRadio) {
		this.activity = activity;
		this.instantRadio = instantRadio;
		this.maxNumberEdit = maxNumberEdit;
		this.hourPicker = hourPicker;
		this.minutePicker = minutePicker;
		this.instantPanel = instantPanel;
		this.dailyPanel =dailyPanel;
		this.dailyRadio = dailyRadio;
	}

	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (this.instantRadio.isChecked()) {
			// Focus moves to the max-number field so it is ready for typing once instant is
			// chosen.
			maxNumberEdit.requestFocus();
			maxNumberEdit.setEnabled(true);
			hourPicker.setEnabled(false);
			minutePicker.setEnabled(false);
			instantPanel.setAlpha(1f);
			dailyPanel.setAlpha(0.2f);
		}else if(this.dailyRadio.isChecked()){
			maxNumberEdit.setEnabled(false);
			hourPicker.setEnabled(true);
			minutePicker.setEnabled(true);
			dailyPanel.setAlpha(1f);
			instantPanel.setAlpha(0.2f);
		}
	}
}

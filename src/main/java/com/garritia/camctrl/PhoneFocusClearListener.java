/*
 * Drops focus from the phone edit field whenever a choice other than phone4 is checked, so the
 * field keeps focus only while its own option is selected.
 */
package com.garritia.camctrl;

import android.widget.EditText;
import android.widget.RadioGroup;

class PhoneFocusClearListener implements RadioGroup.OnCheckedChangeListener {
	final CommandActivity activity;
	private final EditText editText;

	PhoneFocusClearListener(CommandActivity commandActivity, EditText editText) {
		this.activity = commandActivity;
		this.editText = editText;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId != R.id.phone4) {
			editText.clearFocus();
		}
	}

}

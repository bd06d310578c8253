/*
 * Drops focus from the email edit field whenever a choice other than email5 is checked, which lets
 * EmailFocusListener hide the soft keyboard.
 */
package com.garritia.camctrl;

import android.widget.EditText;
import android.widget.RadioGroup;

class EmailFocusClearListener implements RadioGroup.OnCheckedChangeListener {
	final CommandActivity activity;
	private final EditText editText;

	EmailFocusClearListener(CommandActivity commandActivity, EditText editText) {
		this.activity = commandActivity;
		this.editText = editText;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId != R.id.email5) {
			editText.clearFocus();
		}
	}

}

/*
 * Links the free-entry email field with its radio option: gaining focus checks email5, and losing
 * focus hides the soft keyboard for the field's window.
 */
package com.garritia.camctrl;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;

class EmailFocusListener implements View.OnFocusChangeListener {
	final CommandActivity activity;
	private final View radioRoot;
	private final EditText editText;

	EmailFocusListener(CommandActivity commandActivity, View view,
			EditText input) {
		this.activity = commandActivity;
		this.radioRoot = view;
		this.editText = input;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Focusing the field makes its option the checked choice, so typing an address also
		// selects it.
		if (hasFocus) {
			((RadioButton) radioRoot.findViewById(R.id.email5)).setChecked(true);
		} else {
			((InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		}
	}

}

/*
 * Links an input field's focus to the command screen. Gaining focus checks the phone4 radio button
 * inside the anchor view, and losing focus hides the soft keyboard for that input's window.
 */
package com.garritia.camctrl;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;

class PhoneFocusListener implements View.OnFocusChangeListener {
	final CommandActivity activity;
	private final View anchorView;
	private final EditText input;

	PhoneFocusListener(CommandActivity activity, View v, EditText input) {
		this.activity = activity;
		anchorView = v;
		this.input = input;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			// The button is looked up in anchorView on every focus gain, so that view has to
			// contain phone4.
			RadioButton r = (RadioButton)anchorView.findViewById(R.id.phone4);
			r.setChecked(true);
		} else {
			InputMethodManager imm = (InputMethodManager)activity.
			      getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
		}
	}
}

package com.garritia.camctrl;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Applies only when phoneType is not 1. Choosing the phone target enables the email/both options;
 * GPRS or MMS dims them and forces email.
 */
class SendToCheckedListener implements RadioGroup.OnCheckedChangeListener {
	
	final CommandActivity activity;
	private final RadioButton phoneRadio;
	private final View optionsPanel;
	private final RadioButton emailRadio;
	private final RadioButton bothRadio;
	private final RadioButton gprsRadio;
	private final RadioButton mmsRadio;

	SendToCheckedListener(CommandActivity activity, RadioButton phoneRadio,
			View optionsPanel, RadioButton emailRadio, RadioButton bothRadio,
			RadioButton gprsRadio, RadioButton mmsRadio) {
		this.activity = activity;
		this.phoneRadio = phoneRadio;
		this.optionsPanel = optionsPanel;
		this.emailRadio = emailRadio;
		this.bothRadio = bothRadio;
		this.gprsRadio = gprsRadio;
		this.mmsRadio = mmsRadio;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if(activity.phoneType!=1){
			if (this.phoneRadio.isChecked()) {
				this.optionsPanel.setAlpha(1f);
				this.emailRadio.setClickable(true);
				this.bothRadio.setClickable(true);
				// Each switch to phone resets the option to email.
				emailRadio.setChecked(true);
			}else if(this.gprsRadio.isChecked() ||this.mmsRadio.isChecked()){
				this.optionsPanel.setAlpha(0.2f);
				// Email is forced as the only choice while the options are unclickable.
				emailRadio.setChecked(true);
				emailRadio.setClickable(false);
				bothRadio.setClickable(false);
			}
		}
	}
}

package com.garritia.camctrl;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Applies only when phoneType is not 1. Choosing the email target enables the MMS/GPRS channel
 * options; both or phone dims them and forces MMS.
 */
class SendToCheckedListener implements RadioGroup.OnCheckedChangeListener {
	
	final CommandActivity activity;
	private final RadioButton emailRadio;
	private final View channelPanel;
	private final RadioButton mmsRadio;
	private final RadioButton gprsRadio;
	private final RadioButton bothRadio;
	private final RadioButton phoneRadio;

	SendToCheckedListener(CommandActivity activity, RadioButton emailRadio,
			View channelPanel, RadioButton mmsRadio, RadioButton gprsRadio,
			RadioButton bothRadio, RadioButton phoneRadio) {
		this.activity = activity;
		this.emailRadio = emailRadio;
		this.channelPanel = channelPanel;
		this.mmsRadio = mmsRadio;
		this.gprsRadio = gprsRadio;
		this.bothRadio = bothRadio;
		this.phoneRadio = phoneRadio;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if(activity.phoneType!=1){
			if (this.emailRadio.isChecked()) {
				this.channelPanel.setAlpha(1f);
				this.mmsRadio.setClickable(true);
				this.gprsRadio.setClickable(true);
				// Each switch to email resets the channel to MMS.
				mmsRadio.setChecked(true);
			}else if(this.bothRadio.isChecked() ||this.phoneRadio.isChecked()){
				this.channelPanel.setAlpha(0.2f);
				// MMS is forced as the only channel while the options are unclickable.
				mmsRadio.setChecked(true);
				mmsRadio.setClickable(false);
				gprsRadio.setClickable(false);
			}
		}
	}
}

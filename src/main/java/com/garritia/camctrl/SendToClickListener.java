/*
 * Builds the send-to target command from the phone, email or both radio. When phoneType is 1, only
 * phone and email are offered and the dialog gets a DismissTask. Otherwise it gets a
 * SendChannelRunnable, which sends this command and then, 60 seconds later, the MMS or GPRS
 * channel command.
 */
package com.garritia.camctrl;

import android.view.View;
import android.widget.RadioButton;

import com.garritia.camctrl.util.CommandSender;

class SendToClickListener implements View.OnClickListener {
	final CommandActivity activity;
	private final RadioButton phoneRadio;
	private final RadioButton emailRadio;

	private final RadioButton bothRadio;
	private final RadioButton mmsRadio;
	private final RadioButton gprsRadio;

	SendToClickListener(CommandActivity activity, RadioButton phoneRadio,
			RadioButton emailRadio, RadioButton bothRadio,
			RadioButton mmsRadio, RadioButton gprsRadio) {
		this.activity = activity;
		this.phoneRadio = phoneRadio;
		this.emailRadio = emailRadio;
		this.bothRadio = bothRadio;
		this.mmsRadio = mmsRadio;
		this.gprsRadio = gprsRadio;
	}

	public void onClick(View v) {
		if(activity.phoneType==1){
			if (this.phoneRadio.isChecked()) {
				 activity.messageBody= "#102#phone#";
				 activity.operationTitle = "Send To: phone";
				 // For phoneType 1, operationName is set only when phone or email is checked.
				 activity.operationName = "Send To";
			}else if(this.emailRadio.isChecked()){
				 activity.messageBody = "#102#email#";
				 activity.operationTitle = "Send To: email";
				 activity.operationName = "Send To";
			}
			CommandSender.showConfirmDialog(activity, activity.sendConfirmText, activity.operationTitle, null,new DismissTask(activity));
		}else{
			// The task holds the channel radios, so the channel is read when the task runs rather
			// than at this click.
			Runnable channelTask = new SendChannelRunnable(this, this.mmsRadio, this.gprsRadio);
			if (this.phoneRadio.isChecked()) {
				 activity.messageBody = "#102#phone#";
				 activity.operationTitle = "Send To: phone";
			}else if(this.emailRadio.isChecked()){
				activity.messageBody = "#102#email#";
				activity.operationTitle = "Send To: email";
			}else if(this.bothRadio.isChecked()){
				activity.messageBody = "#102#both#";
				activity.operationTitle = "Send To: both";
			}
			activity.operationName = "Send To";
			CommandSender.showConfirmDialog(activity, activity.sendConfirmText, activity.operationTitle, null, channelTask);
		}
	}
	

}

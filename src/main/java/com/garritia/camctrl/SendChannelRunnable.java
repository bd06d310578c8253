package com.garritia.camctrl;

import android.os.Handler;
import android.widget.RadioButton;

/**
 * Runs on confirmation of the target command. It sends that command, then replaces messageBody with
 * the channel command and sends it 60 seconds later.
 */
class SendChannelRunnable implements Runnable {
	final SendToClickListener owner;
	private final RadioButton mmsRadio;
	private final RadioButton gprsRadio;

	SendChannelRunnable(SendToClickListener sendToClickListener,
			RadioButton mmsRadio, RadioButton gprsRadio) {
		this.owner = sendToClickListener;
		this.mmsRadio = mmsRadio;
		this.gprsRadio = gprsRadio;
	}

	@Override
	public void run() {
		this.owner.activity.sendSms();
		if (this.mmsRadio.isChecked()) {
			this.owner.activity.messageBody = "#101#MMS#";
			this.owner.activity.operationTitle = "Sending Channel: MMS";
		} else if (this.gprsRadio.isChecked()) {
			this.owner.activity.messageBody = "#101#GPRS#";
			this.owner.activity.operationTitle = "Sending Channel: GPRS";
		}
		this.owner.activity.operationName = "Sending Channel";
		// The delay is 60000 ms, i.e. 60 s. The no-argument Handler binds to the calling thread's
		// Looper, so run must be called on a thread that has one.
		new Handler().postDelayed(new DelayedSendRunnable(this), 60000L);
	}
}

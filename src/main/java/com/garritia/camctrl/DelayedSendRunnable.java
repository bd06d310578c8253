/*
 * Calls sendSms on the activity reached through SendChannelRunnable's owner; SendChannelRunnable
 * posts this 60 seconds after switching messageBody to the channel command.
 */
package com.garritia.camctrl;

class DelayedSendRunnable implements Runnable {
	final SendChannelRunnable owner;

	DelayedSendRunnable(SendChannelRunnable sendChannelRunnable) {
		this.owner = sendChannelRunnable;
	}

	public void run() {
		owner.owner.activity.sendSms();
	}
}

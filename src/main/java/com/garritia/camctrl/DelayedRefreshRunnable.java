package com.garritia.camctrl;

/**
 * Sends whatever command the activity holds when the delay ends.
 */
class DelayedRefreshRunnable implements Runnable {
	final SendChannelRunnable owner;

	DelayedRefreshRunnable(SendChannelRunnable sendChannelRunnable) {
		this.owner = sendChannelRunnable;
	}

	public void run() {
		owner.owner.activity.sendSms();
	}
}

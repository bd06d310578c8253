package com.garritia.camctrl;

class DismissTask implements Runnable {
	final CommandActivity activity;
	private boolean shouldDismiss;
	
	public DismissTask(CommandActivity activity) {
		this.activity = activity;
		shouldDismiss = true;
	}

	@Override
	public void run() {
		// Sends first, then closes the command's dialog only if it is still on screen.
		activity.sendSms();
		if (shouldDismiss && activity.dialog.isShowing())
			activity.dialog.dismiss();
	}
}

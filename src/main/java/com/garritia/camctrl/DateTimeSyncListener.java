/*
 * Builds a date-and-time sync command from the injected calendar's date and the device's current
 * time of day, then opens the send confirmation.
 */
package com.garritia.camctrl;

import android.view.View;

import com.garritia.camctrl.util.CommandSender;

import java.util.Calendar;

class DateTimeSyncListener implements View.OnClickListener {
	final CommandActivity activity;
	private final Calendar calendar;

	DateTimeSyncListener(CommandActivity activity, Calendar calendar) {
		this.activity = activity;
		this.calendar = calendar;
	}

	public void onClick(View v) {
		int year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so January's 0 becomes 1.
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		// A fresh Calendar supplies hour, minute and second at the moment of the click, while the
		// date comes from the calendar given at construction.
		Calendar cal = Calendar.getInstance();
		int minute = cal.get(Calendar.MINUTE);
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		int second = cal.get(Calendar.SECOND);
		// The parts are not zero-padded, so 9:05:03 ends the message as "#9#5#3#".
		activity.messageBody = "#330#" + year
				+ "#" + month + "#" + day + "#" + hour
				+ "#" + minute + "#" + second
				+ "#";
		activity.operationTitle = "Data&Time Sync : "
				+ year + "-" + month + "-" + day
				+ "  " + hour + ":" + minute
				+ ":" + second;
		 activity.operationName = "Date&Time";
		CommandSender.showConfirmDialog(activity, activity.sendConfirmText,
				activity.operationTitle, null, new DismissTask(activity));
	}
}

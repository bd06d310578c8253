/*
 * Listens for incoming SMS on behalf of the command screen. It shows the sender and text in an
 * info dialog only when the message comes from the screen's phoneNumber.
 */
package com.garritia.camctrl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.telephony.SmsMessage;

import com.garritia.camctrl.util.CommandSender;

class SmsReceiver extends BroadcastReceiver {
	final CommandActivity activity;

	SmsReceiver(CommandActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * A null on either side counts as a different number; otherwise PhoneNumberUtils.compare
	 * decides, which matches loosely rather than needing identical strings.
	 */
	boolean isSamePhone(String a, String b) {
		if (a != null && b != null) {
			return PhoneNumberUtils.compare(a, b);
		}
		return false;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Any other broadcast delivered to this receiver is ignored.
		if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
			StringBuffer sb = new StringBuffer();
			StringBuffer content = new StringBuffer();
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				// The sender is taken once and the bodies of every PDU are appended in order, so a
				// multi-part message becomes one text.
				Object[] data = (Object[]) bundle.get("pdus");
				SmsMessage[] sms = new SmsMessage[data.length];
				for (int i = 0; i < data.length; i++) {
					sms[i] = SmsMessage.createFromPdu((byte[]) data[i]);
				}
				for (SmsMessage msg : sms) {
					if (sb.length() == 0)
						sb.append(msg.getDisplayOriginatingAddress());
					content.append(msg.getDisplayMessageBody());
				}
			}
			String phone_str = sb.toString();
			String content_str = content.toString();
			// Messages from other numbers are dropped; with no extras both strings stay empty.
			if (isSamePhone(phone_str, activity.phoneNumber)) 
				CommandSender.showInfoDialog(activity, "Receive a message", "Form: " + phone_str + "\n" + content_str, null);
		}
	}
}

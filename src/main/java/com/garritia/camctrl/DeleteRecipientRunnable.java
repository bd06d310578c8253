/*
 * Carries out a confirmed delete. It sends the prepared command, then removes the selected entry
 * from the phone or email list chosen by the listener's requestCode. It saves that list under the
 * activity's phoneNumber and rebinds both views.
 */
package com.garritia.camctrl;

import android.view.View;

import com.garritia.camctrl.store.RecipientStore;

import java.util.List;

class DeleteRecipientRunnable implements Runnable {
	final DeleteRecipientListener owner;
	private final List phoneList;
	private final RecipientStore recipientStore;
	private final List emailList;
	private final View phoneView;
	private final View emailView;

	DeleteRecipientRunnable(DeleteRecipientListener listener, List phoneList,
			RecipientStore recipientStore, List emailList, View phoneView,
			View emailView) {
		owner = listener;
		this.phoneList = phoneList;
		this.recipientStore = recipientStore;
		this.emailList = emailList;
		this.phoneView = phoneView;
		this.emailView = emailView;
	}

	@Override
	public void run() {
		owner.activity.sendSms();
		switch (owner.requestCode) {
		case 2001:
			// remove(Object) drops the first equal entry; if the text matches none, the list stays
			// the same but is still saved.
			phoneList.remove(owner.selectedNumber);
			recipientStore.savePhones(owner.activity.phoneNumber, phoneList);
			break;
		case 2002:
			emailList.remove(owner.selectedNumber);
			recipientStore.saveEmails(owner.activity.phoneNumber, emailList);
			break;
		}
		// Rebinding runs for every code, including -1.
		owner.activity.bindRecipients(phoneList, 1, phoneView);
		owner.activity.bindRecipients(emailList, 2, emailView);
	}
}

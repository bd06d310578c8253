/*
 * Carries out a confirmed recipient add. It sends the prepared command through the activity, then
 * appends the recipient to the phone or email list chosen by the listener's requestCode. It saves
 * that list under the activity's phoneNumber and rebinds both recipient views.
 */
package com.garritia.camctrl;

import android.view.View;

import com.garritia.camctrl.store.RecipientStore;

import java.util.List;

class AddRecipientRunnable implements Runnable {
	final AddRecipientListener owner;
	private final List phoneList;
	private final RecipientStore recipientStore;
	private final List emailList;
	private final View phoneView;
	private final View emailView;

	AddRecipientRunnable(AddRecipientListener addRecipientListener,
			List phoneList, RecipientStore recipientStore, List emailList,
			View phoneView, View emailView) {
		this.owner = addRecipientListener;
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
		case 1001:
			// Duplicate entries are skipped, and the store is written only when the list actually
			// grew.
			if (!phoneList.contains(owner.selectedRecipient)) {
				phoneList.add(owner.selectedRecipient);
				recipientStore.savePhones(owner.activity.phoneNumber, phoneList);
			}
			break;
		case 1002:
			if (!emailList.contains(owner.selectedRecipient)) {
				emailList.add(owner.selectedRecipient);
				recipientStore.saveEmails(owner.activity.phoneNumber, emailList);
			}
			break;
		default:
			break;
		}
		// Both views are rebound even when nothing changed, using kind 1 for phones and 2 for
		// emails.
		owner.activity.bindRecipients(phoneList, 1, phoneView);
		owner.activity.bindRecipients(emailList, 2, emailView);
	}
}

/*
 * Validates a new phone or email recipient from the pager page currently shown, builds the
 * matching add command on the shared activity fields, and opens the send confirmation. Page 0
 * handles phones and page 1 handles emails. The AddRecipientRunnable built here reads requestCode
 * and selectedRecipient back from this listener when it runs, so those fields carry the latest
 * click's values.
 */
package com.garritia.camctrl;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.garritia.camctrl.store.RecipientStore;
import com.garritia.camctrl.util.CommandSender;

import java.util.List;

class AddRecipientListener implements View.OnClickListener {
	final CommandActivity activity;
	private final ViewPager pager;
	private final List phoneList;
	private final EditText phoneEdit;
	private final List emailList;
	private final EditText emailEdit;
	private final RecipientStore recipientStore;
	private final View phoneView;
	private final View emailView;
	/**
	 * Pager page at the last click: 0 is phone, 1 is email.
	 */
	int pageIndex;
	/**
	 * 1001 marks a phone add and 1002 an email add; it starts at -1, which the runnable's switch
	 * ignores.
	 */
	int requestCode;
	String selectedRecipient;

	AddRecipientListener(CommandActivity activity, ViewPager pager,
			List phoneList, EditText phoneEdit, List emailList,
			EditText emailEdit, RecipientStore recipientStore, View phoneView,
			View emailView) {
		this.activity = activity;
		this.pager = pager;
		this.phoneList = phoneList;
		this.phoneEdit = phoneEdit;
		this.emailList = emailList;
		this.emailEdit = emailEdit;
		this.recipientStore = recipientStore;
		this.phoneView = phoneView;
		this.emailView = emailView;
		requestCode = -1;
	}

	@Override
	public void onClick(View view) {
		pageIndex = pager.getCurrentItem();
		if (pageIndex == 0) {
			// At most three phone recipients are allowed, so with three already listed the click
			// stops here.
			if (phoneList.size() >= 3) {
				Toast.makeText(activity, R.string.IsFulled, Toast.LENGTH_SHORT)
						.show();
				return;
			}
			String input = phoneEdit.getText().toString();
			// Accepts 3 to 19 characters: "+12" passes the length check, "12" does not.
			if (input.isEmpty() || input.equals("") || input.length() < 3
					|| input.length() > 19) {
				Toast.makeText(activity, R.string.InvalidInput,
						Toast.LENGTH_SHORT).show();
				return;
			}
			int inputLen = input.length();
			// Every character must be a digit or '+', so "+44 20" fails on the space.
			for (int i = 0; i < inputLen; i++) {
				char c = input.charAt(i);
				if (!Character.isDigit(c) && c != '+') {
					Toast.makeText(activity, R.string.InvalidInput,
							Toast.LENGTH_SHORT).show();
					return;
				}
			}
			activity.messageBody = "#140#1#" + input + "#";
			activity.operationTitle = "add recipients phone:" + input;
			requestCode = 1001;
			selectedRecipient = input;
		} else if (pageIndex == 1) {
			// The email list holds at most four entries.
			if (emailList.size() >= 4) {
				Toast.makeText(activity, R.string.IsFulled, Toast.LENGTH_SHORT)
						.show();
				return;
			}
			String input = emailEdit.getText().toString();
			if (input.isEmpty() || input.equals("") || !input.contains("@")
					|| !input.contains(".") || input.length() < 7) {
				Toast.makeText(activity, R.string.InvalidInput,
						Toast.LENGTH_SHORT).show();
				return;
			}
			activity.messageBody = "#141#1#" + input + "#";
			activity.operationTitle = "add recipients email:" + input;
			requestCode = 1002;
			selectedRecipient = input;
		}
		activity.operationName = "Recipients";
		// The runnable shares this listener's lists, store and views, and is passed to the
		// confirmation dialog as its task.
		Runnable addTask = new AddRecipientRunnable(this, phoneList, recipientStore,
				emailList, phoneView, emailView);
		CommandSender.showConfirmDialog(activity, activity.sendConfirmText,
				activity.operationTitle, null, addTask);
	}
}

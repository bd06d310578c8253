/*
 * Resolves which phone or email recipient is selected on the current pager page, builds the
 * matching delete command and opens the send confirmation. The choice comes from a radio group,
 * whose last slot (3 for phones, 4 for emails) takes its text from an edit field instead of the
 * button label. The DeleteRecipientRunnable built here later reads requestCode and selectedNumber
 * back from this listener.
 */
package com.garritia.camctrl;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.garritia.camctrl.store.RecipientStore;
import com.garritia.camctrl.util.CommandSender;

import java.util.List;

class DeleteRecipientListener implements View.OnClickListener {
	final CommandActivity activity;
	private final ViewPager pager;
	private final RadioGroup phoneGroup;
	private final EditText phoneEdit;
	private final RadioGroup emailGroup;
	private final EditText emailEdit;
	private final List phoneList;
	private final RecipientStore recipientStore;
	private final List emailList;
	private final View phoneView;
	private final View emailView;
	int pageIndex;
	/**
	 * 2001 marks a phone delete and 2002 an email delete; it is -1 until the first valid click.
	 */
	int requestCode;
	/**
	 * Slot of the chosen button, taken as its child position halved.
	 */
	int selectedIndex;
	/**
	 * Holds either a phone number or an email address, depending on which page was active.
	 */
	String selectedNumber;

	DeleteRecipientListener(CommandActivity activity, ViewPager pager,
			RadioGroup phoneGroup, EditText phoneEdit, RadioGroup emailGroup,
			EditText emailEdit, List phoneList, RecipientStore recipientStore,
			List emailList, View phoneView, View emailView) {
		this.activity = activity;
		this.pager = pager;
		this.phoneGroup = phoneGroup;
		this.phoneEdit = phoneEdit;
		this.emailGroup = emailGroup;
		this.emailEdit = emailEdit;
		this.phoneList = phoneList;
		this.recipientStore = recipientStore;
		this.emailList = emailList;
		this.phoneView = phoneView;
		this.emailView = emailView;
		requestCode = -1;
	}

	@Override
	public void onClick(View view) {
		pageIndex = pager.getCurrentItem();
		if (pageIndex == 0) {
			// -1 means no button in the group is checked.
			if (phoneGroup.getCheckedRadioButtonId() == -1) {
				Toast.makeText(activity, R.string.Unselected,
						Toast.LENGTH_SHORT).show();
				return;
			}
			// The checked button is looked up in the activity's dialog by the id the group
			// reports.
			RadioButton selectedPhone = (RadioButton) activity.dialog
					.findViewById(phoneGroup.getCheckedRadioButtonId());
			// Child positions are halved, so positions 6 and 7 both map to slot 3.
			selectedIndex = phoneGroup.indexOfChild(selectedPhone) / 2;
			// Slot 3 is the free-entry phone option, so the number comes from the edit field.
			if (selectedIndex == 3) {
				selectedNumber = phoneEdit.getText().toString();
			} else {
				selectedNumber = selectedPhone.getText().toString();
			}
			// Phone deletes reject only empty text; no digit check is made here.
			if (selectedNumber.isEmpty() || selectedNumber.equals("")) {
				Toast.makeText(activity, R.string.InvalidInput,
						Toast.LENGTH_SHORT).show();
				return;
			}
			activity.messageBody = "#140#0#" + selectedNumber + "#";
			activity.operationTitle = "del recipients phone:" + selectedNumber;
			requestCode = 2001;
		} else if (pageIndex == 1) {
			if (emailGroup.getCheckedRadioButtonId() == -1) {
				Toast.makeText(activity, R.string.Unselected,
						Toast.LENGTH_SHORT).show();
				return;
			}
			RadioButton selectedEmail = (RadioButton) activity.dialog
					.findViewById(emailGroup.getCheckedRadioButtonId());
			selectedIndex = emailGroup.indexOfChild(selectedEmail) / 2;
			// Slot 4 is the free-entry email option.
			if (selectedIndex == 4) {
				selectedNumber = emailEdit.getText().toString();
			} else {
				selectedNumber = selectedEmail.getText().toString();
			}
			// Uses the same shape check as adding: the text must contain @ and a dot and be at
			// least 7 characters long.
			if (selectedNumber.isEmpty() || selectedNumber.equals("")
					|| !selectedNumber.contains("@")
					|| !selectedNumber.contains(".")
					|| selectedNumber.length() < 7) {
				Toast.makeText(activity, R.string.InvalidInput,
						Toast.LENGTH_SHORT).show();
				return;
			}
			activity.messageBody = "#141#0#" + selectedNumber + "#";
			activity.operationTitle = "del recipients email:" + selectedNumber;
			requestCode = 2002;
		}
		activity.operationName = "Recipients";
		// Shares the same lists, store and views so the runnable can update what this dialog
		// shows.
		Runnable deleteTask = new DeleteRecipientRunnable(this, phoneList,
				recipientStore, emailList, phoneView, emailView);
		CommandSender.showConfirmDialog(activity, activity.sendConfirmText,
				activity.operationTitle, null, deleteTask);
		return;
	}
}

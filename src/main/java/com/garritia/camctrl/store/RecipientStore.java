/*
 * Saves and loads lists of phone and email strings per camera number in a private preferences
 * file. Each entry is keyed by a prefix plus the number plus a slot index, and each number and
 * list has its own count key.
 */
package com.garritia.camctrl.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class RecipientStore {
	private final              Context context;
	private final SharedPreferences prefs;
	private final SharedPreferences.Editor editor;		
	final String prefsName="cameracurrentrecipentssetcontents";
	final String phoneCountKey="recipientsnumber_phone";
	final String emailCountKey="recipientsnumber_email";
	final String phoneKey="recipients_phone";
	final String emailKey="recipients_email";
	private List phones,emails;
	private int phoneCount,emailCount;
	 public RecipientStore(Context ctx) {
	        context = ctx;
	        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
	        editor = prefs.edit();
	        phones=new ArrayList();
	        emails=new ArrayList();
	 }
	
	/**
	 * Slots left by an earlier, longer save stay in the file but are not read, because loading
	 * stops at the count written here. Returns true on every call.
	 */
	public Boolean savePhones(String number,List ids) {
		phoneCount = ids.size();
		for (int i = 0; i < phoneCount; i++) {
			String idStr = (String) ids.get(i);
			editor.putString(phoneKey+number+i, idStr);
		}
		editor.putInt(phoneCountKey+number, phoneCount).commit();
		return true;
	}

	public List loadPhones(String number) {
		phoneCount = prefs.getInt(phoneCountKey+number, 0);
		// Returns the store's own list, which the next loadPhones call clears and refills.
		phones.clear();
		for (int i = 0; i < phoneCount; i++) {
			String phone = prefs.getString(phoneKey+number+i, "");
			phones.add(phone);
		}
		return phones;
	}
	
	public Boolean saveEmails(String number,List ids) {
		emailCount = ids.size();
		for (int i = 0; i < emailCount; i++) {
			String id = (String) ids.get(i);
			editor.putString(emailKey+number+i, id);
		}
		editor.putInt(emailCountKey+number, emailCount).commit();
		return true;
	}

	public List loadEmails(String number) {
		emailCount = prefs.getInt(emailCountKey+number, 0);
		// Same ownership as phones: the returned list is reused by the next loadEmails call.
		emails.clear();
		for (int i = 0; i < emailCount; i++) {
			String id = prefs.getString(emailKey+number+i, "");
			emails.add(id);
		}
		return emails;
	}
}

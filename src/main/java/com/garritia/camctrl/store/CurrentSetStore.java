/*
 * Stores the latest value of each setting type per camera number, under keys built from a prefix,
 * the number and a slot index. loadItems fills the shared items list for one number and records it
 * as currentKey. saveItems rewrites that number's slots only when it is called for the same
 * number. saveItem runs this load, replace-or-append and save in one call, and getValue reads from
 * whichever number was loaded last.
 */
package com.garritia.camctrl.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class CurrentSetStore {
    private final Context context;
    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;
    private           List items;
    private                String currentKey;
    
    final String prefsName="cameracurrentsetcontents";
    final String countKey="currentsetcount";
    final String typeKey="currentsettype";
    final String valueKey="currentsetvalue";
    final String dateKey="currentsetdate";
   
    /**
     * Static, so each new CurrentSetStore replaces the instance that every caller of
     * getRecipientStore sees.
     */
    private static RecipientStore recipientStore; 
    public static RecipientStore getRecipientStore() {
		return recipientStore;
	}

    public CurrentSetStore(Context ctx) {
        context = ctx;
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        editor = prefs.edit();
        items=new ArrayList();
        recipientStore=new RecipientStore(context);
    }
    
    
    private int saveItems(final String number) {
    	int ittNum=0;
    	// Writes nothing unless the list in memory was loaded for this same number, so one
    	// camera's items never overwrite another's.
    	if(!number.equals(currentKey)){
    		Log.e("debug", "=================>setcontents refreshStore -->number error！");
        	return ittNum;
    	}
    	clearItems(currentKey);
        ittNum = items.size();
        for (int i = 0; i < ittNum; i++) {
        	editor.putString(typeKey+number+i, ((SendRecord)items.get(i)).getType());
        	editor.putString(valueKey+number+i, ((SendRecord)items.get(i)).getValue());
        	editor.putString(dateKey+number+i, ((SendRecord) items.get(i)).getDate());
        }
        editor.putInt(countKey+number, ittNum).commit();
        return ittNum;
    }
    public int loadItems(final String number) {
        // -1 marks a number with no stored count. The loop then runs zero times and the call
        // returns -1, while 0 means the number is stored but empty.
        final int ittNum = prefs.getInt(countKey+number, -1);
        items.clear();
        for (int i = 0; i < ittNum; i++) {
        	String type=prefs.getString(typeKey+number+i, "");
        	String value=prefs.getString(valueKey+number+i, "");
        	String date=prefs.getString(dateKey+number+i, "");
        	SendRecord item=new SendRecord(number,type,value,date);
        	items.add(item);
        }
        // no entry stored yet for this number: initialise its count
        if(ittNum==-1){
        	editor.putInt(countKey+number, 0).commit();
        }
        currentKey=number;
        return ittNum;
    }
    
    public void saveItem(SendRecord record) {
    	loadItems(record.getKey());
    	for(int i=0;i<items.size();i++){
    		// Types are unique per number: a matching type has its value and date replaced instead
    		// of gaining a second item.
    		if(((SendRecord)items.get(i)).getType().equals(record.getType())){
    			((SendRecord)items.get(i)).setValue(record.getValue());
    			((SendRecord)items.get(i)).setDate(record.getDate());
    			saveItems(record.getKey());
    			return;
    		}
    	}
		items.add(record);
		saveItems(record.getKey());
	}
    int clearItems(final String number){
    	final int ittNum = prefs.getInt(countKey+number, 0);
        for (int i = 0; i < ittNum; i++) {
        	// Slots are overwritten with empty strings rather than removed, and the zeroed count
        	// keeps them from being read.
        	editor.putString(typeKey+number+i, "");
        	editor.putString(valueKey+number+i, "");
        	editor.putString(dateKey+number+i, "");
        }
        editor.putInt(countKey+number, 0).commit();
        return ittNum;
    }
    
	public String getValue(final String type) {
		// Searches only the items of the number passed to the last loadItems call, and returns
		// null when no item has the type.
		for(SendRecord record: (List<SendRecord>)items){
			if(record.getType().equals(type)){
				return record.getValue();
			}
		}
		return null;
	}
  
}

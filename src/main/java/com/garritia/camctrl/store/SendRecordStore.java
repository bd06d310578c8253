/*
 * Keeps a newest-first history of SendRecords per camera number, using the numbered-key layout and
 * load-then-save pattern of the current-set store. loadRecords sets currentKey, and saveRecords
 * and removeRecords act only on that number. addRecord and removeRecords each rewrite the whole
 * history of the number.
 */
package com.garritia.camctrl.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class SendRecordStore {
    private final Context context;
    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;
    private           List records;
    private                String currentKey;
    
    final String prefsName="commondrecordcontents";
    final String countKey="sendrecordcount";
    final String typeKey="sendrecordtype";
    final String valueKey="sendrecordValue";
    final String dateKey="sendrecorddate";
   
    public SendRecordStore(Context ctx) {
        context = ctx;
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        editor = prefs.edit();
        records=new ArrayList();
    }
    
    private int loadRecords(String number) {
        final int ittNum = prefs.getInt(countKey+number, 0);
        records.clear();
        for (int i = 0; i < ittNum; i++) {
        	String type=prefs.getString(typeKey+number+i, "");
        	String date=prefs.getString(dateKey+number+i, "");
        	String value=prefs.getString(valueKey+number+i, "");
        	SendRecord item=new SendRecord(number,type,value,date);
        	records.add(item);
        }
       // Later saves and removals compare against this to confirm that the in-memory list belongs
       // to their number.
       currentKey=number;
        return ittNum;
    }
    private int saveRecords(final String number) {
    	int ittNum=0;
    	if(!number.equals(currentKey)){
        	return ittNum;
    	}
    	// Clears the old slots and count first, then writes each slot and the new count in one
    	// commit.
    	clearRecords(currentKey);
        ittNum = records.size();
        for (int i = 0; i < ittNum; i++) {
        	editor.putString(typeKey+number+i, ((SendRecord)records.get(i)).getType());
        	editor.putString(valueKey+number+i, ((SendRecord)records.get(i)).getValue());
        	editor.putString(dateKey+number+i, ((SendRecord) records.get(i)).getDate());
        }
        editor.putInt(countKey+number, ittNum).commit();
        return ittNum;
    }
    int clearRecords(final String number){
    	final int ittNum = prefs.getInt(countKey+number, 0);
        for (int i = 0; i < ittNum; i++) {
        	editor.putString(typeKey+number+i, "");
        	editor.putString(valueKey+number+i, "");
        	editor.putString(dateKey+number+i, "");
        }
        editor.putInt(countKey+number, 0).commit();
        return ittNum;
    }
    
    public Boolean addRecord(SendRecord record) {
    	// Loads the record's own number first, so the record never lands in another camera's
    	// history and a history cleared in the preferences is not written back.
    	loadRecords(record.getKey());
    	// Inserting at position 0 keeps the newest record in slot 0.
    	records.add(0, record);
    	saveRecords(currentKey);
    	return true;
    }
    
    
    public void removeRecords(String number,List del) {
    	// Removes only from the list loaded by the last getRecords call. del must list ascending
    	// indices of that list, and it is emptied as it is read.
    	if(number.equals(currentKey)){
    		// each removal shifts the following indices down by one
    		int offset=0;
	    	while(!del.isEmpty()){
	    		int index=((Integer)del.get(0)).intValue();
	    		del.remove(0);
	    		records.remove(index-offset);
	    		offset=offset+1;
			}
	    	saveRecords(currentKey);
    	}else{Log.i("debug", "=================>number error！");return;}
    	
    	
    }

	public List getRecords(String number) {
		// Returns the store's own list, refilled on every call, so a caller's list changes when
		// another number is loaded.
		loadRecords(number);
		return records;
	}

}

/*
 * Joins the camera, history and current-set stores behind one object and keeps language and
 * nationality in its own preferences file. Saving a record updates the history and, unless the
 * record came by SMS, the current setting of its type. Deleting cameras also clears their history
 * and current set.
 */
package com.garritia.camctrl.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

public class SettingsManager{
    private final Context context;
    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;
    private final CameraStore cameraStore;
    private final SendRecordStore recordStore;
    private final CurrentSetStore currentSetStore;
    final String flag="1";
    final String languageKey="currentlanguage";
    final String nationalityKey="currentnationality";
    final String smsReceiverKey="SMSReceiver";
    private String language;
    private String nationality;

    public SettingsManager(Context ctx) {
        context = ctx;
        // The preferences file is named by the same string as the language key.
        prefs = context.getSharedPreferences(languageKey, Context.MODE_PRIVATE);
        editor = prefs.edit();
        // Defaults are en and gbr when nothing has been set.
        language = getLanguage();
        nationality = getNationality();
        cameraStore = new CameraStore(context);
        recordStore = new SendRecordStore(context);
        currentSetStore = new CurrentSetStore(context);
    }
    
    public Boolean addCamera(CameraItem camera) {
    	return cameraStore.addCamera(camera);
    }
    
    
    public Boolean saveRecord(SendRecord record) {
    	// records received by SMS do not change the current settings
    	if(!record.getType().equals(smsReceiverKey)){
    		currentSetStore.saveItem(record);
    	}
	    // Returns addRecord's result, which is true on every call.
	    return recordStore.addRecord(record);
	}
    
    public String getLanguage() {
		language = prefs.getString(languageKey, "en");
		return language;
	}

	public void setLanguage(final String language) {
		this.language = language;
		editor.putString(languageKey, language).commit();
	}
	public void deleteRecords(String number,List del) {
    	recordStore.removeRecords(number,del);
    }
    
    public void deleteCameras(List del) {
    	int total = del.size();
    	// Walks del from last to first, reading each camera's number from a fresh load before
    	// removeCameras consumes del and drops the cameras. For [0,2] with numbers A and C, C's
    	// history and current set are cleared first, then A's.
    	while(total>0){
    		total=total-1;
    		String number = ((CameraItem)cameraStore.getCameras().get((Integer)del.get(total))).getNumber();
    		recordStore. clearRecords(number);
    		currentSetStore.clearItems(number);
    	}
    	cameraStore.removeCameras(del);
    }
    
    public Boolean updateCamera(CameraItem camera){
    	return cameraStore.updateCamera(camera);
	}

	public String getNationality() {
		nationality = prefs.getString(nationalityKey, "gbr");
		return nationality;
	}
	public void setNationality(final String nationality) {
		this.nationality = nationality;
		editor.putString(nationalityKey, nationality).commit();
	}
	public List getCameras() {
		return cameraStore.getCameras();
	}
    public List getRecords(String number) {
		return recordStore.getRecords(number);
	}
   
    public void loadCurrentSet(final String number) {
    	currentSetStore.loadItems(number);
	}
    
    public String getCurrentSetValue(final String type) {
    	return currentSetStore.getValue(type);
	}
}

/*
 * Keeps the camera list in a private preferences file as numbered keys, for example phonename0,
 * phonenumber0 and phonetype0, plus a count under cameracount. The constructor loads the list into
 * memory. Each change to that list is followed by saveCameras, which rewrites the whole file, and
 * getCameras reloads from the file before returning. Add and update treat the number as a unique
 * key.
 */
package com.garritia.camctrl.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class CameraStore {
    private final Context context;
    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;
    /**
     * In-memory copy of the stored cameras. getCameras returns this same list, so a caller's list
     * is refilled by the next load.
     */
    private           List cameras;
    private int count;
    final String prefsName="cameracontents";
    final String countKey="cameracount";
    final String numberKey="phonenumber";
    final String nameKey="phonename";
    final String typeKey="phonetype";
    final String idKey="phoneid";
    
    public CameraStore(Context ctx) {
        context = ctx;
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        editor = prefs.edit();
        cameras=new ArrayList();
        count=loadCameras();
        
    }
    
  
   private int loadCameras() {
        final int ittNum = prefs.getInt(countKey, 0);
        cameras.clear();
        for (int i = 0; i < ittNum; i++) {
        	String name=prefs.getString(nameKey+i, "");
        	String number=prefs.getString(numberKey+i, "");
        	int type=prefs.getInt(typeKey+i, 0);
        	CameraItem item=new CameraItem();
        	
        	item.setIndex(i);
        	item.setNumber(number);
        	item.setName(name);
        	item.setType(type);
        	// An empty stored name falls back to the number, so each loaded item has a display
        	// name.
        	if(name==null||"".equals(name)){
        		item.setName(number);
        	}
        	cameras.add(item);
        }
        count=ittNum;
        return ittNum;
    }
    
  
    
    private int saveCameras() {
    	 // Wipes every key in this file before rewriting, so slots past the new size do not linger
    	 // after a removal.
    	 editor.clear().commit();
         final int ittNum = cameras.size();

         for (int i = 0; i < ittNum; i++) {
        	editor.putString(nameKey+i, ((CameraItem)cameras.get(i)).getName());
        	editor.putString(numberKey+i, ((CameraItem)cameras.get(i)).getNumber());
        	editor.putInt(typeKey+i, ((CameraItem)cameras.get(i)).getType());
        	((CameraItem)cameras.get(i)).setIndex(i);
         }
         editor.putInt(countKey, ittNum).commit();
         count=ittNum;
         return ittNum;
     }
    
    
    public Boolean addCamera(CameraItem camera) {
    	// Rejects a camera whose number matches a stored one, returning false without saving.
    	for(int i=0;i<cameras.size();i++){
    		if(((CameraItem)cameras.get(i)).getNumber().equals(camera.getNumber())){
    			return false;
    		}
    	}
    	
    	String name=camera.getName();
    	if(name==null||"".equals(name)){
    		camera.setName(camera.getNumber());
    	}
    	cameras.add(camera);
    	saveCameras();
    	return true;
    }
    
    
    public Boolean removeCameras(List del) {
    	// del must hold list indices in ascending order, and it is emptied as it is read. For
    	// [1,3], the second removal hits position 3-1=2, which now holds the old item 3.
    	if(del.size()<=count){
    		// each removal shifts the following indices down by one
    		int offset=0;
	    	while(!del.isEmpty()){
	    		int index=((Integer)del.get(0)).intValue();
	    		del.remove(0);
	    		cameras.remove(index-offset);
	    		offset=offset+1;
			}
	    	saveCameras();
    	}else{Log.e("delCamer", "=================》size error!");return false;}
    	
    	return true;
    }

	public List getCameras() {
		loadCameras();
		return cameras;
	}
	
	public Boolean updateCamera(CameraItem camera) {
    
    	if(camera.getIndex()>count||camera.getIndex()<0){ return false;}
    	else{
    		for(int i=0;i<cameras.size();i++){
    			// Skips the camera's own slot, so keeping its number unchanged does not count as a
    			// duplicate.
    			if(camera.getIndex()==i){continue;}
    			else 
    				if(((CameraItem)cameras.get(i)).getNumber().equals(camera.getNumber())){
    				 return false;
    			}
        	}
    		String name=camera.getName();
        	if(name==null||"".equals(name)){
        		camera.setName(camera.getNumber());
        	}
    		cameras.set(camera.getIndex(), camera);
    		saveCameras();
    		return true;
    	}
    	
	}

}

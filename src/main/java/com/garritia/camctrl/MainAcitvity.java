/*
 * Runs the main screen: a list of stored cameras, actions to add, edit and delete them, and a
 * button whose image reflects the current language and nationality. The SettingsManager created in
 * onCreate is kept in the static store field, which other screens and listeners read, so onCreate
 * must run before they do. Adding and editing both go through showCameraDialog, whose
 * SaveCameraListener writes to the store. The country picker's answer comes back through
 * onActivityResult into applyLocale.
 */
package com.garritia.camctrl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Toast;

import com.garritia.camctrl.adapter.CameraEditorAdapter;
import com.garritia.camctrl.adapter.MainListAdapter;
import com.garritia.camctrl.util.CommandSender;
import com.garritia.camctrl.store.CameraItem;
import com.garritia.camctrl.store.SettingsManager;

import java.util.List;
import java.util.Locale;

public class MainAcitvity extends Activity {
	
	private ListView cameraList;
	/**
	 * Static and assigned in onCreate, so readers elsewhere see the instance from the most recent
	 * onCreate.
	 */
	static SettingsManager store;
	
	MainListAdapter adapter;
	protected CameraItem selectedCamera;
	private ImageButton lanButton;
	/**
	 * Current codes, given defaults in onCreate and afterwards changed only through applyLocale.
	 */
	String nationality,language;

			
	/**
	 * A null camera means adding: the dialog stays blank and SaveCameraListener adds instead of
	 * updating. For an existing camera, type 2 checks the 2G button and any other type checks the
	 * 3G one.
	 */
	void showCameraDialog(CameraItem camera) {
		boolean isNew = false;
		if (camera == null)
			isNew = true;
		String title = getResources().getString(isNew ? R.string.AddCamera : R.string.EditCamera);
		
		Dialog dialog = CommandSender.showEditDialog(this, title, null, R.layout.add_camera);

		final EditText nameText = (EditText)dialog.findViewById(R.id.edit_name);
		final EditText phoneText = (EditText)dialog.findViewById(R.id.edit_number);
		
		final RadioButton typeSimButton = (RadioButton)dialog.findViewById(R.id.radio_phonetyep3g);
		final RadioButton typeGprsButton = (RadioButton)dialog.findViewById(R.id.radio_phonetyep2g);
		
		if (!isNew) {
			nameText.setText(camera.getName());
			phoneText.setText(camera.getNumber());
			if (camera.getType() == 2)
				typeGprsButton.setChecked(true);
			else
				typeSimButton.setChecked(true);
		}
		
		Button saveButton = (Button)dialog.findViewById(R.id.btn_confimr);
		
		// Only the 3G button is passed; SaveCameraListener saves type 1 when it is checked and
		// type 2 whenever it isn't.
		saveButton.setOnClickListener(new SaveCameraListener(this, nameText, phoneText, typeSimButton, isNew, camera, dialog));
	}
	
	private void setCameraList(List<CameraItem> records) {
		adapter = new MainListAdapter(this, records);
		cameraList.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * lanStr and nationalityStr must be non-null because equals is called on them; each part is stored
	 * and applied only when it differs from the current value.
	 */
	public void applyLocale(String lanStr, String nationalityStr) {
	
		// The Locale is built from the language code alone, so "en" gives new Locale("en").
		if (!lanStr.equals(language)) {
			language = lanStr;
			store.setLanguage(language);
			Configuration config = getResources().getConfiguration();
			config.locale = new Locale(language);
			getResources().updateConfiguration(config, getResources().getDisplayMetrics());
		}
	
		// This block runs after the language block, so the drawable name uses the updated
		// language; for example "en" and "usa" look up png_lan_en_usa.
		if (!nationalityStr.equals(nationality)) {
			nationality = nationalityStr;
			store.setNationality(nationality);
			lanButton.setBackgroundResource(getResources().getIdentifier(
					"png_lan_" + language + "_" + nationality, "drawable",
					getPackageName()));
		}
	}
	
	public void add(View v) {
		showCameraDialog(null);
	}

	/**
	 * An empty list shows a toast instead of opening the delete screen.
	 */
	public void delete(View v) {
		if (adapter.isEmpty())
			Toast.makeText(this, R.string.IsEmpty, Toast.LENGTH_SHORT).show();
		else
		{
			Intent intent = new Intent(this, DeleteCameraActivity.class);
			startActivity(intent);
		}
	}

	public void editor(View v) {
		if (adapter.isEmpty())
			Toast.makeText(this, R.string.IsEmpty, Toast.LENGTH_SHORT).show();
		else
		{
			String editor = getResources().getString(R.string.EditCamera);
			// The editor dialog's list and its click listener share one records list, so a tapped
			// position maps to the right camera.
			Dialog dialog = CommandSender.showInfoDialog(this, editor, null, R.layout.editor_camera_list_view);
	
			ListView editor_list = (ListView)dialog.findViewById(R.id.editor_record_list);
			List<CameraItem> records = store.getCameras();
			CameraEditorAdapter editor_adapter;
			editor_adapter = new CameraEditorAdapter(this, records);
			editor_list.setAdapter(editor_adapter);
			editor_list.setOnItemClickListener(new EditorItemClickListener(this, dialog, records));

			editor_adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both codes must be 100: the request code comes from LanguageButtonListener and the
		// result code from SaveLanguageListener, so closing the picker is ignored.
		if (requestCode == 100 && resultCode == 100) {
			String language = data.getStringExtra("language");
			String nationality = data.getStringExtra("nationality");
			applyLocale(language, nationality);
		}
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main_layout);

		// The store is created before anything reads it, including setCameraList just below.
		store = new SettingsManager(this);
        cameraList = (ListView)findViewById(R.id.call_log_list);
        setCameraList(store.getCameras());
        
        lanButton = (ImageButton) findViewById(R.id.lanbar);
        
        language = store.getLanguage();
		nationality = store.getNationality();
		// Missing or empty saved values fall back to "en" and "gbr", which selects drawable
		// png_lan_en_gbr.
		if (language == null || language.equals(""))
			language = "en";
		if (nationality == null || nationality.equals(""))
			nationality = "gbr";
        
		lanButton.setBackgroundResource(getResources().getIdentifier(
				"png_lan_" + language + "_" + nationality , "drawable",
				getPackageName()));
		

		// Applied unconditionally at start, whereas applyLocale reapplies it only on a change.
		Configuration config = getResources().getConfiguration();
		config.locale = new Locale(language);
		getResources().updateConfiguration(config,
				getResources().getDisplayMetrics());

        lanButton.setOnClickListener(new LanguageButtonListener(this));
        
        cameraList.setOnItemClickListener(new CameraItemClickListener(this));
        
        // Show Version when pressing the title view
        PackageInfo pinfo = null;
        PackageManager packageManager = getPackageManager();
    	
        try {
			pinfo = packageManager.getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
        String revno = pinfo.versionName;
        String title = getResources().getString(R.string.app_name);
      
        View view = findViewById(R.id.maintitle);
        
        // One dialog is built here and reused by VersionClickListener on every click of the title.
        final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); 
        view.setOnClickListener(new VersionClickListener(this, dialog, title, revno));
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	// Refreshes the list each time the screen comes back, such as after the delete screen
    	// finishes.
    	adapter.notifyDataSetChanged();
    }
    
}

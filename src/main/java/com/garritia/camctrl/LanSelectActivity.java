/*
 * Lets the user pick a country from the fifteen radio buttons it looks up, then hands the choice
 * back to the caller. The current language and nationality arrive as intent extras and preselect a
 * button. LanguageChangeListener rewrites the two fields on each new check. SaveLanguageListener
 * returns them with result code 100, while CloseClickListener leaves without a result.
 */
package com.garritia.camctrl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

public class LanSelectActivity extends Activity {

	private RadioGroup langGroup ;
	/**
	 * These buttons are package-visible, so LanguageChangeListener can map a checked id back to
	 * its country.
	 */
	RadioButton ausButton; 
	RadioButton chnButton; 
	RadioButton czeButton; 
	RadioButton deuButton; 
	RadioButton dnkButton; 
	RadioButton finButton; 
	RadioButton fraButton; 
	RadioButton gbrButton; 
	RadioButton hunButton; 
	RadioButton itaButton; 
	RadioButton norButton;
	RadioButton nzlButton;
	RadioButton rusButton;
	RadioButton sweButton;
	RadioButton usaButton;
	
	/**
	 * They hold the selection in progress: they start as the passed extras and are what
	 * SaveLanguageListener sends back.
	 */
	String nationality,language;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // A window feature has to be requested before setContentView, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.list_lan);
        ImageView returnback = (ImageView) findViewById(R.id.returnback);
        TextView title = (TextView) findViewById(R.id.txtviewtitle);
        title.setText(R.string.Country);
        
        Intent i = getIntent();
        language = i.getStringExtra("language");
        nationality = i.getStringExtra("nationality");

        returnback.setOnClickListener(new CloseClickListener(this));
        
        
        langGroup = (RadioGroup) findViewById(R.id.RadioGroup1) ; 
		ausButton = (RadioButton)findViewById(R.id.lanbtn_0); 
		chnButton = (RadioButton)findViewById(R.id.lanbtn_1); 
		czeButton = (RadioButton)findViewById(R.id.lanbtn_2); 
		deuButton = (RadioButton)findViewById(R.id.lanbtn_3); 
		dnkButton = (RadioButton)findViewById(R.id.lanbtn_4); 
		finButton = (RadioButton)findViewById(R.id.lanbtn_5); 
		fraButton = (RadioButton)findViewById(R.id.lanbtn_6); 
		gbrButton = (RadioButton)findViewById(R.id.lanbtn_7); 
		hunButton = (RadioButton)findViewById(R.id.lanbtn_8); 
		itaButton = (RadioButton)findViewById(R.id.lanbtn_9); 
		norButton = (RadioButton)findViewById(R.id.lanbtn_10); 
		nzlButton = (RadioButton)findViewById(R.id.lanbtn_11); 
		rusButton = (RadioButton)findViewById(R.id.lanbtn_12); 
		sweButton = (RadioButton)findViewById(R.id.lanbtn_13); 
		usaButton = (RadioButton)findViewById(R.id.lanbtn_14); 

		// The nationality code picks the starting button; a code that matches none of the branches
		// leaves every button unchecked.
		if (language != null && nationality.equals("aus"))
			ausButton.setChecked(true);
		else if (nationality.equals("chn"))
			chnButton.setChecked(true);
		else if (nationality.equals("cze"))
			czeButton.setChecked(true);
		else if (nationality.equals("deu"))
			deuButton.setChecked(true);
		else if (nationality.equals("dnk"))
			dnkButton.setChecked(true);
		else if (nationality.equals("fin"))
			finButton.setChecked(true);
		else if (nationality.equals("fra"))
			fraButton.setChecked(true);
		else if (nationality.equals("gbr"))
			gbrButton.setChecked(true);
		else if (nationality.equals("hun"))
			hunButton.setChecked(true);
		else if (nationality.equals("ita"))
			itaButton.setChecked(true);
		else if (nationality.equals("nor"))
			norButton.setChecked(true);
		else if (nationality.equals("nzl"))
			nzlButton.setChecked(true);
		else if (nationality.equals("rus"))
			rusButton.setChecked(true);
		else if (nationality.equals("swe"))
			sweButton.setChecked(true);
		else if (nationality.equals("usa"))
			usaButton.setChecked(true);
		
		// The listener is attached after the initial check, so preselecting a button doesn't
		// trigger it or overwrite the passed language.
		langGroup.setOnCheckedChangeListener(new LanguageChangeListener(this));

        //save Btn
        Button save = (Button)findViewById(R.id.savelanguage);
        // Within this screen, saving is the only path that returns the selection to the caller.
        save.setOnClickListener(new SaveLanguageListener(this));
		
    }
}

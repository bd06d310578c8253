/*
 * Turns the newly checked radio button of the country picker into a nationality code and a
 * language code, written straight into the picker's fields. MainAcitvity later uses the pair both
 * to build a Locale and as part of the drawable name png_lan_<language>_<nationality>.
 */
package com.garritia.camctrl;

import android.widget.RadioGroup;

class LanguageChangeListener implements RadioGroup.OnCheckedChangeListener {

	final LanSelectActivity activity;

	LanguageChangeListener(LanSelectActivity lanSelectActivity) {
		activity = lanSelectActivity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Checked ids are compared against each button's own id, so the mapping follows whatever
		// ids the layout assigns. An id that matches none of the fifteen buttons changes neither
		// field.
		if(checkedId==activity.ausButton.getId()) // Australia
		{	
			activity.nationality = "aus";
			// Several countries share one language: Australia, UK, New Zealand and USA all set
			// "en" and differ only in nationality, which still changes the drawable name.
			activity.language = "en";
		
		}else if (checkedId==activity.chnButton.getId()) // China
		{
			activity.nationality = "chn";
			activity.language = "zh";
		
		}else if (checkedId==activity.czeButton.getId()) //Czech Republic
		{
			activity.nationality = "cze";
			activity.language = "cs";
			
		}else if (checkedId==activity.deuButton.getId()) //Germany
		{
			activity.nationality = "deu";
			activity.language = "de";
			
		}else if (checkedId==activity.dnkButton.getId()) //Denmark
		{
			activity.nationality = "dnk";
			activity.language = "da";
			
		}else if (checkedId==activity.finButton.getId()) //Finland
		{
			activity.nationality = "fin";
			activity.language = "fi";

		}else if (checkedId==activity.fraButton.getId()) //France
		{
			activity.nationality = "fra";
			activity.language = "fr";
			
		}else if (checkedId==activity.gbrButton.getId()) //UK
		{
			activity.nationality = "gbr";
			activity.language = "en";
	
		}else if (checkedId==activity.hunButton.getId()) //Hungary
		{
			activity.nationality = "hun";
			activity.language = "hu";
	
		}else if (checkedId==activity.itaButton.getId()) //Italy
		{
			activity.nationality = "ita";
			activity.language = "it";
			
		}else if (checkedId==activity.norButton.getId()) //Norway
		{
			activity.nationality = "nor";
			activity.language = "no";
	
		}else if (checkedId==activity.nzlButton.getId()) //New Zealand
		{
			activity.nationality = "nzl";
			activity.language = "en";

		}else if (checkedId==activity.rusButton.getId()) //Russia
		{
			activity.nationality = "rus";
			activity.language = "ru";
		
		}else if (checkedId==activity.sweButton.getId()) //Sweden
		{
			activity.nationality = "swe";
			activity.language = "se";

		}else if (checkedId==activity.usaButton.getId()) //USA
		{
			activity.nationality = "usa";
			activity.language = "en";
		}
	}

}

/*
 * Caches the type, date and check box views of one record row.
 */
package com.garritia.camctrl.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class TailRecordHolder
{
	TextView type;
	TextView date;
	CheckBox checkBox;
}

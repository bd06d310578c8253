/*
 * Caches the child views of one camera delete row between binds.
 */
package com.garritia.camctrl.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class CameraDeleteHolder
{
	ImageView icon;
	TextView name;
	TextView number;
	CheckBox checkBox;
}

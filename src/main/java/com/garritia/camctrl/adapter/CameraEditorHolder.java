/*
 * Caches the icon, name and number views of one editor row.
 */
package com.garritia.camctrl.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CameraEditorHolder
{
	ImageView icon;
	TextView name;
	TextView number;
}

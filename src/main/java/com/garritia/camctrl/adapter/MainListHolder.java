package com.garritia.camctrl.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached child views of one main list row, stored in the row's tag.
 */
class MainListHolder
{
	ImageView icon;
	TextView name;
	TextView number;
	ImageView callButton;
}

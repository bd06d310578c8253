/*
 * Click handler for a delete-list check box. It copies the box's checked state into the adapter's
 * checked list at the row position it was created for.
 */
package com.garritia.camctrl.adapter;

import android.view.View;
import android.widget.CheckBox;

class CameraDeleteClickListener
	implements View.OnClickListener {
	private final int position;
	final CameraDeleteAdapter adapter;

	CameraDeleteClickListener(CameraDeleteAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		CheckBox checkBox = (CheckBox) v;
		this.adapter.checked.set(this.position, Boolean.valueOf(checkBox.isChecked()));
	}
}

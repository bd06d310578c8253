package com.garritia.camctrl.adapter;

import android.view.View;
import android.widget.CheckBox;

/**
 * Stores the box's new state in the adapter's checked list at the position it was bound to.
 */
class CameraDeleteClickListener
	implements View.OnClickListener {
	private final int position;
	final CameraDeleteAdapter adapter;

	CameraDeleteClickListener(CameraDeleteAdapter paramCameraDeleteAdapter, int paramInt) {
		this.adapter = paramCameraDeleteAdapter;
		this.position = paramInt;
	}

	@Override
	public void onClick(View paramView) {
		CheckBox localCheckBox = (CheckBox) paramView;
		this.adapter.checked.set(this.position, Boolean.valueOf(localCheckBox.isChecked()));
	}
}

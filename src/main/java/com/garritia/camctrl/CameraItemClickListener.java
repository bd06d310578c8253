/*
 * Opens the command screen for the tapped camera. It first records that camera as the main
 * screen's selected camera, then passes its name, number, list position and type as intent extras.
 */
package com.garritia.camctrl;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garritia.camctrl.store.CameraItem;

class CameraItemClickListener implements AdapterView.OnItemClickListener {
	
	final MainAcitvity activity;

	CameraItemClickListener(MainAcitvity mainAcitvity) {
		activity = mainAcitvity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.selectedCamera = (CameraItem) activity.adapter.getItem(position);
		String name = activity.selectedCamera.getName();
		String number = activity.selectedCamera.getNumber();
		int type = activity.selectedCamera.getType();
		Intent intent = new Intent(activity, CommandActivity.class);
		intent.putExtra("phonename", name);
		intent.putExtra("phonenumber", number);
		// phoneid carries the adapter position, not the camera's stored index.
		intent.putExtra("phoneid", position);
		intent.putExtra("phonetype", type);
		activity.startActivity(intent);	
	}
}

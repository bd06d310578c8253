/*
 * Handles a tap in the editor list dialog by closing that dialog and reopening the camera dialog
 * filled in with the tapped record.
 */
package com.garritia.camctrl;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.garritia.camctrl.store.CameraItem;

import java.util.List;

class EditorItemClickListener implements AdapterView.OnItemClickListener {

	final MainAcitvity activity;
	private final Dialog dialog;
	private final List list;

	EditorItemClickListener(MainAcitvity mainAcitvity, Dialog dialog,
			List records) {
		activity = mainAcitvity;
		this.dialog = dialog;
		list = records;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		dialog.dismiss();
		// position indexes the same records list that the editor adapter was built from, so both
		// must stay in step.
		CameraItem camera = (CameraItem) list.get(position);
		activity.showCameraDialog(camera);
	}
}

/*
 * Gathers the positions of ticked rows into the delete screen's shared cameras list. It then
 * either hands a DeleteTask to the confirm dialog or shows a toast when nothing is ticked.
 */
package com.garritia.camctrl;

import android.view.View;
import android.widget.Toast;

import com.garritia.camctrl.util.CommandSender;

class DeleteClickListener implements View.OnClickListener {
	final DeleteCameraActivity activity;
	
	DeleteClickListener(DeleteCameraActivity deleteCameraActivity) {
		activity = deleteCameraActivity;
	}

	@Override
	public void onClick(View v) {
		// Cleared first so that repeated clicks don't pile up positions from earlier passes.
		activity.cameras.clear();
		for (int i = 0; i < activity.adapter.checked.size(); i++) {
			if (activity.adapter.checked.get(i))
				activity.cameras.add(i);
			}

		if (activity.cameras.size() > 0) {
			String message = activity.getResources().getString(R.string.DelConfirm);
			DeleteTask task = new DeleteTask(this);
			// The label counts the picks, so three ticked rows read "3 item".
			CommandSender.showConfirmDialog(activity, message, activity.cameras.size() + " item", null, task);
		} else {
			Toast.makeText(activity, R.string.Unselected, Toast.LENGTH_SHORT).show();
		}
	}
}

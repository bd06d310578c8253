/*
 * Drives two-step deletion of record rows. A first click enters selection mode and resets every
 * row's checkbox. A later click gathers the checked row indices into the activity's cachedItems
 * and opens a confirmation whose task, TailRecordDeleteRunnable, does the deletion.
 */
package com.garritia.camctrl;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.garritia.camctrl.util.CommandSender;

class TailRecordDeleteListener implements View.OnClickListener {
	final TailRecordActivity activity;
	private final ImageButton deleteButton;
	private final ImageButton selectAllButton;

	TailRecordDeleteListener(TailRecordActivity activity,
			ImageButton deleteButton, ImageButton selectAllButton) {
		this.activity = activity;
		this.deleteButton = deleteButton;
		this.selectAllButton = selectAllButton;
	}

	public void onClick(View v) {
		// An empty list has nothing to delete, so selection mode is never entered.
		if (this.activity.adapter.isEmpty()) {
			Toast.makeText(this.activity, R.string.IsEmpty, Toast.LENGTH_SHORT).show();
			return;
		}
		if (!this.activity.selectionMode) {
			this.activity.adapter.selectMode = true;
			this.activity.adapter.checked.clear();
			// One false flag per record keeps checked the same length as records.
			for (int i = 0; i < this.activity.records.size(); i++) {
				this.activity.adapter.checked.add(Boolean.valueOf(false));
			}
			// The delete button doubles as the confirm button while rows are being selected.
			this.deleteButton.setBackgroundResource(R.drawable.ok);
			this.activity.selectionMode = true;
			this.selectAllButton.setVisibility(View.VISIBLE);
			this.activity.adapter.notifyDataSetChanged();
			return;
		}
		// cachedItems is rebuilt from scratch in ascending order, so with rows 0 and 2 checked it
		// becomes [0, 2].
		this.activity.cachedItems.clear();
		for (int j = 0; j < this.activity.adapter.checked.size(); j++) {
			if (this.activity.adapter.checked.get(j))
				this.activity.cachedItems.add(Integer.valueOf(j));
		}
		if (this.activity.cachedItems.size() > 0) {
			String message = this.activity.getResources().getString(
					R.string.DelConfirm);
			Runnable deleteTask = new TailRecordDeleteRunnable(this, this.deleteButton, this.selectAllButton);
			CommandSender.showConfirmDialog(this.activity, message,
					this.activity.cachedItems.size() + " item",
					null, deleteTask);
			return;
		}
		Toast.makeText(this.activity, R.string.Unselected, Toast.LENGTH_SHORT).show();
	}
}

/*
 * Finishes a confirmed record delete. It removes the rows at the cached indices through the shared
 * store for the activity's phoneNumber, then leaves selection mode and restores the delete and
 * select-all buttons. cachedItems is cleared only after the store call that reads it.
 */
package com.garritia.camctrl;

import android.view.View;
import android.widget.ImageButton;

class TailRecordDeleteRunnable implements Runnable {
	final TailRecordDeleteListener owner;
	private final ImageButton deleteButton;
	private final ImageButton selectAllButton;

	TailRecordDeleteRunnable(TailRecordDeleteListener deleteListener,
			ImageButton deleteButton, ImageButton selectAllButton) {
		this.owner = deleteListener;
		this.deleteButton = deleteButton;
		this.selectAllButton = selectAllButton;
	}

	public void run() {
		MainAcitvity.store.deleteRecords(this.owner.activity.phoneNumber,
				this.owner.activity.cachedItems);
		this.owner.activity.cachedItems.clear();
		this.owner.activity.adapter.selectMode = false;
		this.owner.activity.selectionMode = false;
		this.deleteButton.setBackgroundResource(R.drawable.camer_del);
		// INVISIBLE hides the button but keeps its layout space.
		this.selectAllButton.setVisibility(View.INVISIBLE);
		this.owner.activity.adapter.notifyDataSetChanged();
	}
}

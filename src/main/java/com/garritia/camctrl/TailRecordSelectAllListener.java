/*
 * Rebuilds the adapter's checked flags in one pass, either all checked or all unchecked, and
 * refreshes the list.
 */
package com.garritia.camctrl;

import android.view.View;

/**
 * Toggles every checkbox. allSelected records whether the previous click checked all rows.
 */
class TailRecordSelectAllListener implements View.OnClickListener {
	final TailRecordActivity activity;

	TailRecordSelectAllListener(TailRecordActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.adapter.checked.clear();
		// The size comes from the adapter's row count, so checked ends up with exactly one flag
		// per row.
		int count = this.activity.adapter.getCount();
		int j = 0;
		if (this.activity.allSelected) {
			this.activity.allSelected = false;
			while (j < count) {
				this.activity.adapter.checked.add(Boolean.valueOf(false));
				j++;
			}
		} else {
			this.activity.allSelected = true;
			while (j < count) {
				this.activity.adapter.checked.add(Boolean.valueOf(true));
				j++;
			}
		}
		this.activity.adapter.notifyDataSetChanged();
	}
}

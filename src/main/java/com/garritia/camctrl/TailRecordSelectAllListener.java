package com.garritia.camctrl;

import android.view.View;

/**
 * Toggles every checkbox. loaded records whether the previous click checked all rows.
 */
class TailRecordSelectAllListener implements View.OnClickListener {
	final TailRecordActivity activity;

	TailRecordSelectAllListener(TailRecordActivity paramTailRecordActivity) {
		this.activity = paramTailRecordActivity;
	}

	public void onClick(View paramView) {
		this.activity.adapter.checked.clear();
		// checked is sized from the adapter count, so it matches the rows shown.
		int i = this.activity.adapter.getCount();
		int j = 0;
		if (this.activity.loaded) {
			this.activity.loaded = false;
			while (j < i) {
				this.activity.adapter.checked.add(Boolean.valueOf(false));
				j++;
			}
		} else {
			this.activity.loaded = true;
			while (j < i) {
				this.activity.adapter.checked.add(Boolean.valueOf(true));
				j++;
			}
		}
		this.activity.adapter.notifyDataSetChanged();
	}
}

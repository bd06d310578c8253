package com.garritia.camctrl.adapter;

import android.view.View;
import android.widget.CheckBox;

/**
 * Writes the box's new state into the adapter's checked list at the position it was bound to.
 */
class TailRecordCheckListener
	implements View.OnClickListener
{
	private final int position;
	final TailRecordAdapter adapter;

	TailRecordCheckListener(TailRecordAdapter paramTailRecordAdapter, int paramInt)
	{
		this.adapter = paramTailRecordAdapter;
		this.position = paramInt;
	}

	@Override
	public void onClick(View paramView)
	{
		CheckBox localCheckBox = (CheckBox)paramView;
		this.adapter.checked.set(this.position, Boolean.valueOf(localCheckBox.isChecked()));
	}
}

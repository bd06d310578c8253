/*
 * Click handler for a send-record check box. It stores the box's new checked state in the
 * adapter's checked list at the position fixed when the listener was made.
 */
package com.garritia.camctrl.adapter;

import android.view.View;
import android.widget.CheckBox;

class TailRecordCheckListener
	implements View.OnClickListener
{
	private final int position;
	final TailRecordAdapter adapter;

	TailRecordCheckListener(TailRecordAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v)
	{
		CheckBox checkBox = (CheckBox)v;
		this.adapter.checked.set(this.position, Boolean.valueOf(checkBox.isChecked()));
	}
}

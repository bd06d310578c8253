/*
 * Click handler for a main-list call button that opens TailRecordActivity for one camera. It
 * passes the row position as phoneid and the camera's name and number as extras. The target is set
 * by explicit package and class name and started from the main adapter's context.
 */
package com.garritia.camctrl.adapter;

import android.content.Intent;
import android.view.View;

import com.garritia.camctrl.store.CameraItem;

class TailRecordClickListener
	implements View.OnClickListener
{
	private final int phoneId;
	private final CameraItem phone;
	final MainListAdapter adapter;

	TailRecordClickListener(MainListAdapter adapter, int phoneId, CameraItem phone)
	{
		this.adapter = adapter;
		this.phoneId = phoneId;
		this.phone = phone;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.putExtra("phoneid", this.phoneId);
		intent.putExtra("phonename", this.phone.getName());
		intent.putExtra("phonenumber", this.phone.getNumber());
		intent.setClassName("com.garritia.camctrl", "com.garritia.camctrl.TailRecordActivity");
		this.adapter.context.startActivity(intent);
	}
}

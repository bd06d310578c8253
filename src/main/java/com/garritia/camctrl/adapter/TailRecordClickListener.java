package com.garritia.camctrl.adapter;

import android.content.Intent;
import android.view.View;

import com.garritia.camctrl.store.CameraItem;

/**
 * Opens TailRecordActivity for one camera, passing its list position as "phoneid" plus its name
 * and number.
 */
class TailRecordClickListener
	implements View.OnClickListener
{
	private final int phoneId;
	private final CameraItem phone;
	final MainListAdapter adapter;

	TailRecordClickListener(MainListAdapter paramMainListAdapter, int paramInt, CameraItem paramCameraItem)
	{
		this.adapter = paramMainListAdapter;
		this.phoneId = paramInt;
		this.phone = paramCameraItem;
	}

	@Override
	public void onClick(View paramView)
	{
		Intent localIntent = new Intent("android.intent.action.VIEW");
		localIntent.putExtra("phoneid", this.phoneId);
		localIntent.putExtra("phonename", this.phone.getName());
		localIntent.putExtra("phonenumber", this.phone.getNumber());
		// The activity is named by explicit class, so these strings must match the declared
		// package and class.
		localIntent.setClassName("com.garritia.camctrl", "com.garritia.camctrl.TailRecordActivity");
		this.adapter.context.startActivity(localIntent);
	}
}

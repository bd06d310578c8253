package com.garritia.camctrl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritia.camctrl.R;
import com.garritia.camctrl.store.CameraItem;

import java.util.List;

/**
 * Main camera list; each row's call button opens the record screen for that camera.
 */
public class MainListAdapter extends BaseAdapter {
	private List<CameraItem> items;
	private LayoutInflater inflater;
	/**
	 * Used by the row listeners to start the record activity.
	 */
	Context context;

	public MainListAdapter(Context context, List<CameraItem> items)
	{
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Bound on every getView, so a reused button opens the camera now in its row.
	 */
	private void bindItemClick(View paramView, CameraItem paramCameraItem, int paramInt)
	{
		paramView.setOnClickListener(new TailRecordClickListener(this, paramInt, paramCameraItem));
	}

	@Override
	public int getCount()
	{
		return this.items.size();
	}

	@Override
	public Object getItem(int paramInt)
	{
		return this.items.get(paramInt);
	}

	@Override
	public long getItemId(int paramInt)
	{
		return paramInt;
	}

	@Override
	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		MainListHolder localMainListHolder;
		// A new row is inflated only when none is passed in; reused rows get their cached holder
		// back from the tag.
		if (paramView == null)
		{
			paramView = this.inflater.inflate(R.layout.mainlayout_list_item, null);
			localMainListHolder = new MainListHolder();
			localMainListHolder.icon = ((ImageView)paramView.findViewById(R.id.call_type));
			localMainListHolder.name = ((TextView)paramView.findViewById(R.id.name));
			localMainListHolder.number = ((TextView)paramView.findViewById(R.id.number));
			localMainListHolder.callButton = ((ImageView)paramView.findViewById(R.id.call_btn));
			paramView.setTag(localMainListHolder);
		}else {
			localMainListHolder = (MainListHolder)paramView.getTag();
		}

		CameraItem localCameraItem = (CameraItem)this.items.get(paramInt);
		// Type 1 shows the 3G icon and type 2 the 2G icon; other types show no icon.
		switch (localCameraItem.getType())
		{
		case 1:
			localMainListHolder.icon.setBackgroundResource(R.drawable.png_3g);
			break;
		case 2:
			localMainListHolder.icon.setBackgroundResource(R.drawable.png_2g);
			break;
		default:
			localMainListHolder.icon.setBackgroundResource(0);
			break;
		}
		localMainListHolder.name.setText(localCameraItem.getName());
		localMainListHolder.number.setText(localCameraItem.getNumber());
		bindItemClick(localMainListHolder.callButton, localCameraItem, paramInt);
		return paramView;
	}
}

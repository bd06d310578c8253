/*
 * Main list adapter that shows each camera's type icon, name and number, and gives each row a call
 * button. Tapping that button opens the tail record screen for that row's camera through
 * TailRecordClickListener, which starts the activity from the context kept here. Rows are inflated
 * once and then reused through a holder stored in the view's tag.
 */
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

public class MainListAdapter extends BaseAdapter {
	private List<CameraItem> items;
	private LayoutInflater inflater;
	/**
	 * Package-visible so the call button's listener can start an activity from it.
	 */
	Context context;

	public MainListAdapter(Context context, List<CameraItem> items)
	{
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Runs on every getView call, so a recycled button opens the camera now shown in its row, not
	 * the one it was first built for.
	 */
	private void bindItemClick(View button, CameraItem camera, int position)
	{
		button.setOnClickListener(new TailRecordClickListener(this, position, camera));
	}

	@Override
	public int getCount()
	{
		return this.items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		MainListHolder holder;
		if (convertView == null)
		{
			convertView = this.inflater.inflate(R.layout.mainlayout_list_item, null);
			holder = new MainListHolder();
			holder.icon = ((ImageView)convertView.findViewById(R.id.call_type));
			holder.name = ((TextView)convertView.findViewById(R.id.name));
			holder.number = ((TextView)convertView.findViewById(R.id.number));
			holder.callButton = ((ImageView)convertView.findViewById(R.id.call_btn));
			convertView.setTag(holder);
		}else {
			holder = (MainListHolder)convertView.getTag();
		}

		CameraItem camera = this.items.get(position);
		// Type 1 shows the 3G icon and type 2 the 2G icon; other types show no icon.
		switch (camera.getType())
		{
		case 1:
			holder.icon.setBackgroundResource(R.drawable.png_3g);
			break;
		case 2:
			holder.icon.setBackgroundResource(R.drawable.png_2g);
			break;
		default:
			// Resource id 0 clears any icon left over from the row's earlier use.
			holder.icon.setBackgroundResource(0);
			break;
		}
		holder.name.setText(camera.getName());
		holder.number.setText(camera.getNumber());
		bindItemClick(holder.callButton, camera, position);
		return convertView;
	}
}

/*
 * List adapter for choosing cameras to delete. Each row shows a network-type icon, the camera's
 * name and number, and a check box. The check state lives in the public checked list, indexed by
 * row position. The box's click listener writes taps back into that list, so getView can restore
 * the state on recycled rows, and selectMode decides whether the boxes show.
 */
package com.garritia.camctrl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritia.camctrl.R;
import com.garritia.camctrl.store.CameraItem;

import java.util.ArrayList;
import java.util.List;

public class CameraDeleteAdapter extends BaseAdapter
{
	/**
	 * Holds one flag per item, all false at construction. It must keep the same length and order
	 * as items, because getView and the click listener both index it by row position.
	 */
	public List<Boolean> checked;
	private List<CameraItem> items;
	private LayoutInflater inflater;
	public boolean selectMode;

	public CameraDeleteAdapter(Context context, List<CameraItem> items)
	{
		// Select mode starts on, so the check boxes show from the first draw.
		this.selectMode = true;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
		this.checked = new ArrayList();
		this.checked.clear();
		for (int i = 0; i < items.size(); i++)
			this.checked.add(Boolean.valueOf(false));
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
		CameraDeleteHolder holder;
		if (convertView == null){
			// Inflate and look up child views only for a new row; a recycled row reuses the holder
			// stored in its tag.
			convertView = this.inflater.inflate(R.layout.delete_camera__list_item, null);
			holder = new CameraDeleteHolder();
			holder.icon = ((ImageView)convertView.findViewById(R.id.call_type));
			holder.checkBox = ((CheckBox) convertView.findViewById(R.id.checkbox_btn));
			holder.name = ((TextView) convertView.findViewById(R.id.name));
			holder.number= ((TextView)convertView.findViewById(R.id.number));
			convertView.setTag(holder);
		}else{
			holder = (CameraDeleteHolder)convertView.getTag();
		}
		CameraItem camera = this.items.get(position);
		switch (camera.getType())
		{
		// Type 1 gets the 3G icon and type 2 the 2G icon.
		case 1:
			holder.icon.setBackgroundResource(R.drawable.png_3g);
			break;
		case 2:
			holder.icon.setBackgroundResource(R.drawable.png_2g);
			break;
		}
		holder.name.setText(camera.getName());
		holder.number.setText(camera.getNumber());
		// INVISIBLE keeps the row's layout space.
		if (this.selectMode){
			holder.checkBox.setChecked(this.checked.get(position));
			holder.checkBox.setVisibility(View.VISIBLE);
		}else{
			holder.checkBox.setVisibility(View.INVISIBLE);
		}
		// A new listener is bound on every call, tying the box to this position, because a
		// recycled view may now show a different row.
		holder.checkBox.setOnClickListener(new CameraDeleteClickListener(this, position));
		return convertView;
	}
}

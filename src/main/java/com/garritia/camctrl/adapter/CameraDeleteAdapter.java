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

/**
 * Adapter for picking cameras to delete; checked holds one Boolean per item, matched by position.
 */
public class CameraDeleteAdapter extends BaseAdapter
{
	public List<Boolean> checked;
	private List<CameraItem> items;
	private LayoutInflater inflater;
	public boolean selectMode;

	public CameraDeleteAdapter(Context paramContext, List<CameraItem> paramList)
	{
		// Check boxes start visible, with every entry cleared.
		this.selectMode = true;
		this.items = paramList;
		this.inflater = LayoutInflater.from(paramContext);
		this.checked = new ArrayList();
		this.checked.clear();
		// checked is sized only here, so it must stay the same length as items for position
		// lookups to work.
		for (int i = 0; i < paramList.size(); i++)
			this.checked.add(Boolean.valueOf(false));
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
		CameraDeleteHolder localCameraDeleteHolder;
		// A new row is inflated only when none is passed in; reused rows get their cached holder
		// back from the tag.
		if (paramView == null){
			paramView = this.inflater.inflate(R.layout.delete_camera__list_item, null);
			localCameraDeleteHolder = new CameraDeleteHolder();
			localCameraDeleteHolder.icon = ((ImageView)paramView.findViewById(R.id.call_type));
			localCameraDeleteHolder.checkBox = ((CheckBox) paramView.findViewById(R.id.checkbox_btn));
			localCameraDeleteHolder.name = ((TextView) paramView.findViewById(R.id.name));
			localCameraDeleteHolder.number= ((TextView)paramView.findViewById(R.id.number));
			paramView.setTag(localCameraDeleteHolder);
		}else{
			localCameraDeleteHolder = (CameraDeleteHolder)paramView.getTag();
		}
		CameraItem localCameraItem = (CameraItem)this.items.get(paramInt);
		// Type 1 shows the 3G icon and type 2 the 2G icon; other types set no icon.
		switch (localCameraItem.getType())
		{
		case 1:
			localCameraDeleteHolder.icon.setBackgroundResource(R.drawable.png_3g);
			break;
		case 2:
			localCameraDeleteHolder.icon.setBackgroundResource(R.drawable.png_2g);
			break;
		}
		localCameraDeleteHolder.name.setText(localCameraItem.getName());
		localCameraDeleteHolder.number.setText(localCameraItem.getNumber());
		// Visibility 0 is VISIBLE; 4 is INVISIBLE, which keeps the row's layout space.
		if (this.selectMode){
			localCameraDeleteHolder.checkBox.setChecked(((Boolean) this.checked.get(paramInt)).booleanValue());
			localCameraDeleteHolder.checkBox.setVisibility(0);
		}else{
			localCameraDeleteHolder.checkBox.setVisibility(4);
		}
		// A new listener on each bind, so a reused box writes to this row's position.
		localCameraDeleteHolder.checkBox.setOnClickListener(new CameraDeleteClickListener(this, paramInt));
		return paramView;
	}
}

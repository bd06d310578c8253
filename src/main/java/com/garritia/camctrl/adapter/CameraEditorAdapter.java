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
 * Adapter showing each camera's type icon, name and number, with no selection state.
 */
public class CameraEditorAdapter extends BaseAdapter {
	private List<CameraItem> items;
	private LayoutInflater inflater;

	public CameraEditorAdapter(Context paramContext, List<CameraItem> paramList) {
		this.items = paramList;
		this.inflater = LayoutInflater.from(paramContext);
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int paramInt) {
		return this.items.get(paramInt);
	}

	@Override
	public long getItemId(int paramInt) {
		// The row position doubles as the item id.
		return paramInt;
	}

	@Override
	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		CameraEditorHolder localCameraEditorHolder;
		// A new row is inflated only when none is passed in; reused rows get their cached holder
		// back from the tag.
		if (paramView == null) {
			paramView = this.inflater.inflate(R.layout.editor_camera_list_item, null);
			localCameraEditorHolder = new CameraEditorHolder();
			localCameraEditorHolder.icon = ((ImageView)paramView.findViewById(R.id.call_type));
			localCameraEditorHolder.name = ((TextView)paramView.findViewById(R.id.name));
			localCameraEditorHolder.number = ((TextView)paramView.findViewById(R.id.number));
			paramView.setTag(localCameraEditorHolder);
		}else {
			localCameraEditorHolder = (CameraEditorHolder)paramView.getTag();
		}
		CameraItem localCameraItem = (CameraItem)this.items.get(paramInt);
		// Type 1 shows the 3G icon and type 2 the 2G icon; other types set no icon.
		switch (localCameraItem.getType()) {
		case 1:
			localCameraEditorHolder.icon.setBackgroundResource(R.drawable.png_3g);
			break;
		case 2:
			localCameraEditorHolder.icon.setBackgroundResource(R.drawable.png_2g);
			break;
		}
		localCameraEditorHolder.name.setText(localCameraItem.getName());
		localCameraEditorHolder.number.setText(localCameraItem.getNumber());
		return paramView;
	}
}

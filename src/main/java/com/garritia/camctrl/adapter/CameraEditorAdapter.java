/*
 * List adapter for the camera editor list. Each row shows an icon for the camera type plus the
 * camera's name and number, with no selection state. getView inflates the row layout only for a
 * new view and keeps the found child views in a holder set as the view's tag, so recycled rows
 * skip the lookups.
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

public class CameraEditorAdapter extends BaseAdapter {
	private List<CameraItem> items;
	private LayoutInflater inflater;

	public CameraEditorAdapter(Context context, List<CameraItem> items) {
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so they shift whenever the list order changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CameraEditorHolder holder;
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.editor_camera_list_item, null);
			holder = new CameraEditorHolder();
			holder.icon = ((ImageView)convertView.findViewById(R.id.call_type));
			holder.name = ((TextView)convertView.findViewById(R.id.name));
			holder.number = ((TextView)convertView.findViewById(R.id.number));
			convertView.setTag(holder);
		}else {
			holder = (CameraEditorHolder)convertView.getTag();
		}
		CameraItem camera = this.items.get(position);
		// Type 1 uses the 3G icon and type 2 the 2G icon.
		switch (camera.getType()) {
		case 1:
			holder.icon.setBackgroundResource(R.drawable.png_3g);
			break;
		case 2:
			holder.icon.setBackgroundResource(R.drawable.png_2g);
			break;
		}
		holder.name.setText(camera.getName());
		holder.number.setText(camera.getNumber());
		return convertView;
	}
}

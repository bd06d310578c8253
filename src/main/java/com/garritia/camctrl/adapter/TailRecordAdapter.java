/*
 * List adapter for a camera's send records. Each row shows the record type, then its date with its
 * value on a second line, plus a check box. Check states live in the public checked list, indexed
 * by position and written back by TailRecordCheckListener. Select mode is off at the start and
 * controls whether the boxes show.
 */
package com.garritia.camctrl.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garritia.camctrl.R;
import com.garritia.camctrl.store.SendRecord;

import java.util.ArrayList;
import java.util.List;

public class TailRecordAdapter extends BaseAdapter {
	private List<SendRecord> items;
	/**
	 * Sized at construction with one false per record. It must keep that length, because getView
	 * and the check listener index it by position.
	 */
	public List<Boolean> checked;
	private LayoutInflater inflater;
	private TailRecordHolder holder;
	public boolean selectMode;

	public TailRecordAdapter(Context context, List<SendRecord> items) {
		// The boxes stay hidden until selectMode is set true and the rows are drawn again.
		this.selectMode = false;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
		this.checked = new ArrayList();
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
		Log.i("debug", "==========> getview index: " + position);
		if(convertView == null){
			convertView = this.inflater.inflate(R.layout.tail_record_list_item, null);
			this.holder = new TailRecordHolder();
			this.holder.checkBox = ((CheckBox)convertView.findViewById(R.id.checkBox));
			this.holder.type = ((TextView)convertView.findViewById(R.id.commondType));
			this.holder.date = ((TextView)convertView.findViewById(R.id.commondDate));
			convertView.setTag(this.holder);
		}else {
			this.holder = (TailRecordHolder)convertView.getTag();
		}
		SendRecord record = this.items.get(position);
		this.holder.type.setText(record.getType());
		// For example, date "D" and value "V" show as "D" on one line and "V" below it.
		this.holder.date.setText(record.getDate() + "\n" + record.getValue());
		// INVISIBLE keeps the row's layout space.
		if (this.selectMode){
			this.holder.checkBox.setChecked(this.checked.get(position));
			this.holder.checkBox.setVisibility(View.VISIBLE);
		}else{
			this.holder.checkBox.setVisibility(View.INVISIBLE);
		}
		// A new listener is bound on every call, so a recycled box updates the flag for the row it
		// now shows.
		this.holder.checkBox.setOnClickListener(new TailRecordCheckListener(this, position));
		return convertView;
	}
}

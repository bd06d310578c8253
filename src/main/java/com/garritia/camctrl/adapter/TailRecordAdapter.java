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

/**
 * List of send records; in select mode each row shows a check box backed by checked, one Boolean
 * per record.
 */
public class TailRecordAdapter extends BaseAdapter {
	private List<SendRecord> items;
	public List<Boolean> checked;
	private LayoutInflater inflater;
	private TailRecordHolder holder;
	public boolean selectMode;

	public TailRecordAdapter(Context paramContext, List<SendRecord> paramList) {
		// Starts outside select mode, so boxes stay hidden until selectMode is set.
		this.selectMode = false;
		this.items = paramList;
		this.inflater = LayoutInflater.from(paramContext);
		this.checked = new ArrayList();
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
		Log.i("debug", "==========> getview index: " + paramInt);
		if(paramView == null){
			paramView = this.inflater.inflate(R.layout.tail_record_list_item, null);
			this.holder = new TailRecordHolder();
			this.holder.checkBox = ((CheckBox)paramView.findViewById(R.id.checkBox));
			this.holder.type = ((TextView)paramView.findViewById(R.id.commondType));
			this.holder.date = ((TextView)paramView.findViewById(R.id.commondDate));
			paramView.setTag(this.holder);
		}else {
			this.holder = (TailRecordHolder)paramView.getTag();
		}
		SendRecord localSendRecord = (SendRecord)this.items.get(paramInt);
		this.holder.type.setText(localSendRecord.getType());
		// Date and value on two lines, for example a date, then a newline, then the value.
		this.holder.date.setText(new StringBuilder(
				String.valueOf(localSendRecord.getDate())).append("\n")
				.append(localSendRecord.getValue()).toString());
		// Visibility 0 is VISIBLE; 4 is INVISIBLE, which keeps the row's layout space.
		if (this.selectMode){
			this.holder.checkBox.setChecked(((Boolean)this.checked.get(paramInt)).booleanValue());
			this.holder.checkBox.setVisibility(0);
		}else{
			this.holder.checkBox.setVisibility(4);
		}
		// A new listener on each bind, so a reused box writes to this row's position.
		this.holder.checkBox.setOnClickListener(new TailRecordCheckListener(this, paramInt));
		return paramView;
	}
}

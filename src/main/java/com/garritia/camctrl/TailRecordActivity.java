/*
 * Shows the stored records for the number passed in the "phonenumber" extra, fetched from
 * MainAcitvity.store and bound to a TailRecordAdapter. Deleting, select-all and back are handled
 * by separate listeners that receive this activity. The package-visible fields are the state they
 * can share.
 */
package com.garritia.camctrl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garritia.camctrl.adapter.TailRecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class TailRecordActivity extends Activity{
	private ListView recordList;
	private TextView titleView;
	private ImageView backButton;
	Boolean selectionMode = false;
	boolean allSelected = false;
	List records;
	List cachedItems = new ArrayList();
    TailRecordAdapter adapter;
	String phoneNumber;

	/**
	 * Each call replaces the list's adapter with a new one.
	 */
	private void bindRecords(List records) {
		adapter = new TailRecordAdapter(this, records);
		recordList.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tail_record_list_view);
		recordList = (ListView) findViewById(R.id.tail_record_list);
		titleView = (TextView) findViewById(R.id.txtviewtitle);
		titleView.setText(R.string.Record);
		ImageButton selAll = (ImageButton) findViewById(R.id.functionBtn);

		Intent intent = getIntent();
		phoneNumber = intent.getStringExtra("phonenumber");
		
        // This relies on MainAcitvity.onCreate having already created the shared store.
        records = MainAcitvity.store.getRecords(phoneNumber);
        //get records and bind
        bindRecords(records);
		ImageButton delBtn = (ImageButton) findViewById(R.id.rec_del);
		// The delete listener gets both buttons, including the select-all one.
		delBtn.setOnClickListener(new TailRecordDeleteListener(this, delBtn, selAll));
		selAll.setOnClickListener(new TailRecordSelectAllListener(this));

		backButton = (ImageView) findViewById(R.id.returnback);
		backButton.setOnClickListener(new TailRecordBackListener(this));
	}
}

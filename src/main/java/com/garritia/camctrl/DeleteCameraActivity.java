/*
 * Lists the cameras held in MainAcitvity.store so the user can choose ones to delete.
 * CameraDeleteAdapter renders the list. The confirm button, back image and a function image are
 * wired to DeleteClickListener, BackClickListener and SelectAllListener, each given this activity.
 */
package com.garritia.camctrl;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garritia.camctrl.adapter.CameraDeleteAdapter;

import java.util.ArrayList;
import java.util.List;

public class DeleteCameraActivity extends  Activity{
	List cameras = new ArrayList();
	private ListView listView;
	private List cameraList;
	private TextView titleView;
	private ImageButton sureButton;
	CameraDeleteAdapter adapter;
	
	/**
	 * Starts false; this class never changes it.
	 */
	Boolean selectAll = false;
	
	/**
	 * Builds a new adapter on each call and stores it in the adapter field, which the listeners
	 * can reach through the activity.
	 */
	private void showCameras(List cameraList){
		adapter = new CameraDeleteAdapter(this, cameraList);
        listView.setAdapter(adapter);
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
		setContentView(R.layout.delete_camera_list_view);
		listView = (ListView)findViewById(R.id.delete_record_list);
		cameraList = MainAcitvity.store.getCameras();
		titleView = (TextView) findViewById(R.id.txtviewtitle);
		
		titleView.setText(R.string.DelCamera);		
		
		showCameras(cameraList);
		ImageView imageView = (ImageView)findViewById(R.id.returnback);
		imageView.setOnClickListener(new BackClickListener(this));
		
		sureButton = (ImageButton)findViewById(R.id.sure_ok);
		
		adapter.notifyDataSetChanged();
		
		sureButton.setOnClickListener(new DeleteClickListener(this));
		
		// The function image is made visible here and serves as the select-all control.
		ImageView functionImageView = (ImageView) findViewById(R.id.functionBtn);
		functionImageView.setVisibility(View.VISIBLE);
		functionImageView.setOnClickListener(new SelectAllListener(this));
	}
	
}

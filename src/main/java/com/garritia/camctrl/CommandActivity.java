/*
 * Builds SMS setting commands for one camera, whose name, number and type arrive as intent extras.
 * onCreate loads that number's saved settings into MainAcitvity.store. Each button handler
 * (cameraMode, flashRange, pirOnOff, sendMode, sendTo, smsOnOff) opens a CommandSender dialog,
 * pre-selects its controls by searching the stored setting string for a code such as "#331#12m#",
 * and hands the controls to a listener class. getLocation and getPicture instead fill messageBody,
 * operationName and operationTitle, which sendSms reads, so those fields must be set before it
 * runs. Phone type 1 or 2 decides which options are shown, and an SmsReceiver is registered only
 * between onStart and onStop.
 */
package com.garritia.camctrl;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.garritia.camctrl.util.CommandSender;
import com.garritia.camctrl.store.CurrentSetStore;
import com.garritia.camctrl.store.RecipientStore;
import com.garritia.camctrl.store.SendRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CommandActivity extends Activity{
	
	private TextView titleView;
	
	private String phoneName;
	/**
	 * Destination of every command sent by sendSms, and the key used to load this camera's saved
	 * settings and recipients.
	 */
	String phoneNumber;
	/**
	 * Comes from the "phonetype" extra and defaults to 1. Type 1 shows the 3G icon and allows
	 * daily send mode. Type 2 shows the 2G icon, disables PIR, hides daily mode and enables the
	 * MMS/GPRS channel choice.
	 */
	int phoneType;
	private SmsReceiver smsReceiver;
	private TextView nameView;
	private TextView numberView;
	private ImageView callTypeIcon;
	
	ViewPager tabPager; 
	RadioGroup pageSwitchGroup;
	Resources resources;
	
	static public CommandActivity currentInstance = null;
	
	/**
	 * Holds the dialog opened last; each handler overwrites it.
	 */
	Dialog dialog;
	int selectedIndex = 0;
	String sendConfirmText;
	/**
	 * Command text, log name and log title for the next sendSms call; getLocation and getPicture
	 * fill all three together.
	 */
	String messageBody;
	String operationName;
	String operationTitle;
	SmsManager smsManager;
	
	/**
	 * Sends messageBody to phoneNumber as one plain SMS, copies it into the system's sent folder
	 * and logs a SendRecord stamped with local time. Bodies of two characters or fewer only show a
	 * toast, so "#5" is refused while "#500#" (five characters) is sent.
	 */
	void sendSms( ) {
		smsManager = SmsManager.getDefault();

		if (messageBody.length() <= 2) {
			Toast.makeText(CommandActivity.this, R.string.InvalidInput, Toast.LENGTH_SHORT).show();
			return;
		}
		
		// An empty Intent wrapped as the sent-status callback; no delivery-report intent is
		// passed.
		PendingIntent pi = PendingIntent.getActivity(this, 0,
				new Intent(), 0);   
		smsManager.sendTextMessage(phoneNumber, null, messageBody, pi,
				null);
		// keep a copy of the command in the system's sent folder
		ContentValues values = new ContentValues();
		// In the SMS provider's columns, type 2 marks the row as a sent message and read 0 leaves
		// it unread.
		values.put("date", System.currentTimeMillis());
		values.put("read", 0);
		values.put("type", 2);
		values.put("address", phoneNumber);
		values.put("body", messageBody);
		getContentResolver().insert(Uri.parse("content://sms/sent"), values);

		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date curDate = new Date(System.currentTimeMillis());
		String curTime = formatter.format(curDate);
		// The stored text joins title and body with a newline, e.g. "Get Location\n#510#".
		SendRecord record = new SendRecord(phoneNumber, operationName, operationTitle + "\n" + messageBody, curTime);
		MainAcitvity.store.saveRecord(record);
	}
	
	/**
	 * Resets one recipients page, then fills its fixed radio slots from the stored list. Page 1
	 * puts the first three items into phone1 to phone3 and page 2 puts the first four into email1
	 * to email4; the last button and the edit box always stay visible for a new entry. A null or
	 * empty item leaves its slot hidden rather than shifting later items, so ["", "x"] shows only
	 * the second slot. Extra items are ignored, other page indexes change nothing, and the result
	 * is always true. Items must be Strings.
	 */
	final boolean bindRecipients(List pageDataArray, int pageIndex, View page) {
		final int dataSize = pageDataArray.size();
		if (pageIndex == 1) {
			RadioButton btn1 = (RadioButton) page.findViewById(R.id.phone1);
			RadioButton btn2 = (RadioButton) page.findViewById(R.id.phone2);
			RadioButton btn3 = (RadioButton) page.findViewById(R.id.phone3);
			RadioButton btn4 = (RadioButton) page.findViewById(R.id.phone4);
			EditText edit = (EditText) page.findViewById(R.id.phoneedit);
			RadioGroup group = (RadioGroup) page.findViewById(R.id.phoneRadioGroup);
			
			// Clears any earlier choice so a reused page starts with nothing selected.
			group.clearCheck();
			btn1.setVisibility(View.INVISIBLE);
			btn2.setVisibility(View.INVISIBLE);
			btn3.setVisibility(View.INVISIBLE);
			btn4.setVisibility(View.VISIBLE);
			edit.setVisibility(View.VISIBLE);
			edit.setText("");
			
			int i = 0;
			for (i = 0; i < 3; ++i) {
				if (i < dataSize) {
					String s = (String) pageDataArray.get(i);
					if (s == null || s.equals("")) {
						continue;
					}
					
					switch (i) {
					case 0: 
						btn1.setVisibility(View.VISIBLE);
						btn1.setText(s);
						break;
					case 1:
						btn2.setVisibility(View.VISIBLE);
						btn2.setText(s);
						break;
					case 2:
						btn3.setVisibility(View.VISIBLE);
						btn3.setText(s);
					}
				}
			}			
			return  true;
		} else if (pageIndex == 2){
			RadioButton btn1 = (RadioButton) page.findViewById(R.id.email1);
			RadioButton btn2 = (RadioButton) page.findViewById(R.id.email2);
			RadioButton btn3 = (RadioButton) page.findViewById(R.id.email3);
			RadioButton btn4 = (RadioButton) page.findViewById(R.id.email4);	
			RadioButton btn5 = (RadioButton) page.findViewById(R.id.email5);	
			EditText edit = (EditText) page.findViewById(R.id.emailedit);
			RadioGroup group = (RadioGroup) page.findViewById(R.id.emailRadioGroup);
			
			group.clearCheck();
			btn1.setVisibility(View.INVISIBLE);
			btn2.setVisibility(View.INVISIBLE);
			btn3.setVisibility(View.INVISIBLE);
			btn4.setVisibility(View.INVISIBLE);
			btn5.setVisibility(View.VISIBLE);
			edit.setVisibility(View.VISIBLE);
			edit.setText("");
			
			int i = 0;
			for (i = 0; i < 4; ++i) {
				if (i < dataSize) {
					String s = (String) pageDataArray.get(i);
					if (s == null || s.equals("")) {
						continue;
					}
					
					switch (i) {
					case 0: 
						btn1.setVisibility(View.VISIBLE);
						btn1.setText(s);
						break;
					case 1:
						btn2.setVisibility(View.VISIBLE);
						btn2.setText(s);
						break;
					case 2:
						btn3.setVisibility(View.VISIBLE);
						btn3.setText(s);
						break;						
					case 3:
						btn4.setVisibility(View.VISIBLE);
						btn4.setText(s);
					}
				}
			}
		}
		
		return true;
	}
	
	/**
	 * Reuses the flash-range layout: btn_0 is removed from its group, leaving Photo and Video. An
	 * empty setting or "#310#p#" checks Photo and "#310#v#" checks Video; any other stored text
	 * leaves both unchecked.
	 */
	public void cameraMode(View v) {
		int style = R.layout.command_sublayout_flashrange;
		dialog = CommandSender.showDialog(this, resources.getString(R.string.CameraMode), null, style);
		RadioButton btn0 = (RadioButton) dialog.findViewById(R.id.btn_0);
		RadioButton btn1 = (RadioButton) dialog.findViewById(R.id.btn_1);
		RadioButton btn2 = (RadioButton) dialog.findViewById(R.id.btn_2);
		
		RadioGroup group = (RadioGroup) dialog.findViewById(R.id.flashrange_RadioGroup);
		group.removeView(btn0);
		btn1.setText(R.string.Photo);
		btn2.setText(R.string.Video);
		
		String setting = MainAcitvity.store.getCurrentSetValue("Camera Mode");
		if (setting == null || setting.isEmpty()) {
			btn1.setChecked(true);
		} else if (setting.contains("#310#p#")) {
			btn1.setChecked(true);
		} else if (setting.contains("#310#v#")) {
			btn2.setChecked(true);
		}
		
		Button button = (Button) dialog.findViewById(R.id.btn_confimr);
		button.setOnClickListener(new CameraModeClickListener(this, btn1, btn2));
	}
	
	/**
	 * Shows today's date and passes the same Calendar instance to the listener, so the time sent
	 * is the time the dialog opened.
	 */
	public void dateTimeSynchronize(View v) {
		dialog = CommandSender.showDialog(this, resources.getString(R.string.DateSynchronize), null, R.layout.command_sublayout_timesynchronize);
		Calendar calendar = Calendar.getInstance(); 
		int y = calendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so March (2) becomes 3; parts are not zero-padded.
		int m = calendar.get(Calendar.MONTH) + 1;
		int d = calendar.get(Calendar.DAY_OF_MONTH);
		
		TextView dateTextView = (TextView) dialog.findViewById(R.id.dateTextView);
		dateTextView.setText(y + "-" + m + "-" + d);
		
		Button button = (Button) dialog.findViewById(R.id.btn_confimr);
		button.setOnClickListener(new DateTimeSyncListener(this, calendar));
	}
	
	/**
	 * Same two-choice layout as cameraMode; "#331#6m#" or an empty setting checks 6 m, and
	 * "#331#12m#" checks 12 m.
	 */
	public void flashRange(View v) {
		int style = R.layout.command_sublayout_flashrange;
		dialog = CommandSender.showDialog(this, resources.getString(R.string.FlashRange), null, style);
		RadioButton btn0 = (RadioButton) dialog.findViewById(R.id.btn_0);
		RadioButton btn1 = (RadioButton) dialog.findViewById(R.id.btn_1);
		RadioButton btn2 = (RadioButton) dialog.findViewById(R.id.btn_2);
		
		RadioGroup group = (RadioGroup) dialog.findViewById(R.id.flashrange_RadioGroup);
		group.removeView(btn0);
		btn1.setText("6 " + getString(R.string.Meter));
		btn2.setText("12 " + getString(R.string.Meter));
		
		String setting = MainAcitvity.store.getCurrentSetValue("Flash Range");
		if (setting == null || setting.isEmpty()) {
			btn1.setChecked(true);
		} else if (setting.contains("#331#6m#")) {
			btn1.setChecked(true);
		} else if (setting.contains("#331#12m#")) {
			btn2.setChecked(true);
		}
		
		Button button = (Button) dialog.findViewById(R.id.btn_confimr);
		button.setOnClickListener(new FlashRangeClickListener(this, btn1, btn2));
	}
	
	/**
	 * Fills the command fields before the confirmation so a later sendSms sends "#510#" and logs
	 * it under "Get Location".
	 */
	public void getLocation(View v) {
		messageBody = "#510#";
		operationName = "Get Location";
		operationTitle = "Get Location";
		
		dialog = CommandSender.showDialog(this, sendConfirmText, resources.getString(R.string.GetLocation), null, new DismissTask(this));
	}
	
	/**
	 * Same as getLocation but with "#500#" and "Get Picture".
	 */
	public void getPicture(View v) {
		messageBody = "#500#";
		operationName = "Get Picture";
		operationTitle = "Get Picture";

		dialog = CommandSender.showDialog(this, sendConfirmText, resources.getString(R.string.GetPicture), null, new DismissTask(this));
	}
	
	@Override
	public void onBackPressed() {
		finish();
	}
	
	/**
	 * Reads the camera from the intent, loads its settings, fills the header and sets up the
	 * two-page command pager with its tab radio group.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.commandselectpage);
		resources = getResources();
		sendConfirmText = resources.getString(R.string.SendSMSConfirm);
		
		Intent intent = getIntent();
		phoneName = intent.getStringExtra("phonename");
		phoneNumber = intent.getStringExtra("phonenumber");
		phoneType = intent.getIntExtra("phonetype", 1);
		
		// Must run before any handler calls getCurrentSetValue, which reads the set loaded here
		// for this number.
		MainAcitvity.store.loadCurrentSet(phoneNumber);
		
        titleView = (TextView)findViewById(R.id.txtviewtitle);
        nameView = (TextView)findViewById(R.id.textviewname);
        numberView = (TextView)findViewById(R.id.textviewnumber);
        callTypeIcon = (ImageView) findViewById(R.id.call_type);
        // Type values other than 1 and 2 leave the icon without a background.
        switch (phoneType) {
	        case 1:
	        	callTypeIcon.setBackgroundResource(R.drawable.png_3g);
	        	break;
	        case 2:
	        	callTypeIcon.setBackgroundResource(R.drawable.png_2g);
        }
        
        titleView.setText(R.string.commandselect);
        nameView.setText(phoneName);
        numberView.setText(phoneNumber);
		
        tabPager = (ViewPager)findViewById(R.id.tabpager);  
        tabPager.setOnPageChangeListener(new PageChangeListener(this));  
      
		ImageView imageView = (ImageView)findViewById(R.id.returnback);
		imageView.setOnClickListener(new CommandBackListener(this));
		
		pageSwitchGroup = (RadioGroup) findViewById(R.id.PageSwitchRadioGroup);
		pageSwitchGroup.setOnCheckedChangeListener(new CommandPageChangeListener(this));
		
		final LayoutInflater inflater = LayoutInflater.from(this);
                 
                // Pages are inflated without a parent; the adapter receives them in order, command
                // page 1 at index 0.
                final View firstPageView = inflater.inflate(R.layout.commandpage1, null);
                final View secondPageView= inflater.inflate(R.layout.commandpage2, null);
 
                ArrayList<View> listViews = new ArrayList<View>(); 
                listViews.add(firstPageView); 
                listViews.add(secondPageView);
                
                PagerViewsAdapter pagerAdapter = new PagerViewsAdapter(this, listViews);
                tabPager.setAdapter(pagerAdapter);
                // the PIR setting is unavailable for type 2 cameras
                if (phoneType == 2) {
	                ImageView pirLogo = (ImageView) secondPageView.findViewById(R.id.command_pir);
	                View pir = secondPageView.findViewById(R.id.layout_pir);
	                // Dims the PIR row to 30% and stops clicks on its logo.
	                pir.setAlpha(0.3f);
	                pir.setEnabled(false);
	                pirLogo.setClickable(false);
                }
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * A fresh receiver for incoming SMS is registered each time the screen starts.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		
		smsReceiver = new SmsReceiver(this);
		IntentFilter intentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
		registerReceiver(smsReceiver, intentFilter);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Pairs with the registration in onStart, so the receiver only listens while the screen is
		// started.
		unregisterReceiver(smsReceiver);
	}
	
	/**
	 * Reuses the SMS checkbox layout; "#320#on#" checks it, and an empty setting or "#320#off#"
	 * leaves it clear.
	 */
	public void pirOnOff(View v) {
		dialog = CommandSender.showDialog(this, resources.getString(R.string.PIRONOFF), null, R.layout.command_sublayout_sms);
		String setting = MainAcitvity.store.getCurrentSetValue("PIR ON/OFF");
		CheckBox checkbox = (CheckBox) dialog.findViewById(R.id.smschackbox);
		
		if (setting == null || setting.isEmpty()) {
			checkbox.setChecked(false);
		} else if (setting.contains("#320#on#")) {
			checkbox.setChecked(true);
		} else if (setting.contains("#320#off#")) {
			checkbox.setChecked(false);
		}
		
		Button button = (Button) dialog.findViewById(R.id.btn_confimr);
		button.setOnClickListener(new PirClickListener(this, checkbox));
	}
	
	/**
	 * Builds the recipients dialog with a phone page and an email page for this camera. The lists
	 * from RecipientStore are passed to the add and delete listeners as the same objects, not
	 * copies, so their changes show in the data bindRecipients reads. Listeners are wired first,
	 * then both pages are filled, tab 0 is selected and the phone box takes focus.
	 */
	public void recipients(View v) {
		RecipientStore recipientStore = CurrentSetStore.getRecipientStore();
		List pageOneRecipients = recipientStore.loadPhones(phoneNumber);
		List pageOneData = pageOneRecipients;
		List pageTwoRecipients = recipientStore.loadEmails(phoneNumber);
		List pageTwoData = pageTwoRecipients;
		
		dialog = CommandSender.showLayoutDialog(this, resources.getString(R.string.Recipients), null, R.layout.command_sublayout_recipients);
		Button addButton = (Button) dialog.findViewById(R.id.recipientsadd);
		Button deleteButton = (Button) dialog.findViewById(R.id.recipientsdeletee);
		
		LayoutInflater inflater = LayoutInflater.from(this);
		final View firstPageView = inflater.inflate(R.layout.recipients_phone_pagee, null);
		final View secondPageView= inflater.inflate(R.layout.recipients_email_pagee, null);
		 
        ArrayList<View> listViews = new ArrayList<View>(); 
        listViews.add(firstPageView); 
        listViews.add(secondPageView);

        EditText editPhone = (EditText) firstPageView.findViewById(R.id.phoneedit);
        EditText editEmail = (EditText) secondPageView.findViewById(R.id.emailedit);
        
        RadioGroup groupPhone = (RadioGroup) firstPageView.findViewById(R.id.phoneRadioGroup);
        RadioGroup groupEmail = (RadioGroup) secondPageView.findViewById(R.id.emailRadioGroup);
    
		// This local pager shadows the tabPager field, so the activity's command pager is not
		// touched.
		ViewPager tabPager = (ViewPager) dialog.findViewById(R.id.recipients_tabpager);
		RadioButton phoneTabButton = (RadioButton) dialog.findViewById(R.id.phonetab);
		RadioButton emailTabButton = (RadioButton) dialog.findViewById(R.id.emailtab);
                
        PagerViewsAdapterAlt pagerAdapter = new PagerViewsAdapterAlt(this, listViews);
        tabPager.setAdapter(pagerAdapter);
        phoneTabButton.setOnClickListener(new FirstPageClickListener(this, tabPager));
        emailTabButton.setOnClickListener(new SecondPageClickListener(this, tabPager));
        tabPager.setOnPageChangeListener(new RecipientPageChangeListener(this, phoneTabButton, editPhone, emailTabButton, editEmail));
		
        editPhone.setOnFocusChangeListener(new PhoneFocusListener(this, firstPageView, editPhone));
        editEmail.setOnFocusChangeListener(new EmailFocusListener(this, secondPageView, editEmail));
        groupPhone.setOnCheckedChangeListener(new PhoneFocusClearListener(this, editPhone));
        groupEmail.setOnCheckedChangeListener(new EmailFocusClearListener(this, editEmail));
        
		addButton.setOnClickListener(new AddRecipientListener(this, tabPager, pageOneData, editPhone, pageTwoData, editEmail, recipientStore, firstPageView, secondPageView));
		deleteButton.setOnClickListener(new DeleteRecipientListener(this, tabPager, groupPhone, editPhone, groupEmail, editEmail, pageOneData, recipientStore, pageTwoData, firstPageView, secondPageView));
		
		bindRecipients(pageOneData, 1, firstPageView);
		bindRecipients(pageTwoData, 2, secondPageView);
        tabPager.setCurrentItem(0);
        editPhone.requestFocus();
	}
	
	/**
	 * Offers instant sending with a maximum count, or (type 1 only) a daily time picked on two
	 * NumberPickers.
	 */
	public void sendMode(View v) {
		dialog = CommandSender.showDialog(this, resources.getString(R.string.SendMode), null, R.layout.command_sublayout_sendmode);
		RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.sendmodeRadioGroup1);
		RadioButton instantBtn = (RadioButton) dialog.findViewById(R.id.sendmodebtn_1);
		RadioButton dailyBtn = (RadioButton) dialog.findViewById(R.id.sendmodebtn_2);
		View instantPanel = dialog.findViewById(R.id.sendmodlinerlayout01);
		View dailyPanel = dialog.findViewById(R.id.sendmodlinerlayout02);
		EditText maxNumberEditView = (EditText) dialog.findViewById(R.id.maxNumbereditText);
		NumberPicker picker1 = (NumberPicker) dialog.findViewById(R.id.numberPicker1);
		NumberPicker picker2 = (NumberPicker) dialog.findViewById(R.id.numberPicker2);

		// With the default minimum of 0, the pickers cover hours 0–23 and minutes 0–59.
		picker1.setMaxValue(23);
		picker2.setMaxValue(59);
		
		String setting = MainAcitvity.store.getCurrentSetValue("Send Mode");
		if (setting == null || setting.isEmpty()) {
			maxNumberEditView.requestFocus();
			instantBtn.setChecked(true);
			dailyPanel.setAlpha(0.2f);
			picker1.setEnabled(false);
			picker2.setEnabled(false);
		} else if (setting.contains("#100#i#")){
			maxNumberEditView.requestFocus();
			instantBtn.setChecked(true);
			dailyPanel.setAlpha(0.2f);
			picker1.setEnabled(false);
			picker2.setEnabled(false);
			
			// the stored value ends with '#', which is cut off
			int offset = "i#".length();
			// For "#100#i#5#", "i#" is found at index 5, so start is 7 and end is 8, giving "5".
			int start = setting.indexOf("i#") + offset;
			int end = setting.length() - 1;
			String maxNumber = setting.substring(start, end);
			maxNumberEditView.setText(maxNumber);
		} else if (phoneType == 1 && setting.contains("#100#dr#")) {
			dailyBtn.setChecked(true);
			maxNumberEditView.setEnabled(false);
			instantPanel.setAlpha(0.2f);
			
			// the time is stored as "hour#minute#"
			int offset = "dr#".length();
			// For "#100#dr#8#30#", start is 8 and end is 12, giving "8#30"; splitting at its '#'
			// yields hour 8 and minute 30.
			int start = setting.indexOf("dr#") + offset;
			int end = setting.length() - 1;
			String time = setting.substring(start, end);
			int splitSymbol = time.indexOf("#");
			int hour = Integer.parseInt(time.subSequence(0, splitSymbol).toString());
			offset = "#".length();
			int minute = Integer.parseInt(time.substring(time.indexOf("#") + offset).toString());
			picker1.setValue(hour);
			picker2.setValue(minute);
		}
		
		// Type 2 cameras cannot choose daily mode, so its panel and button are hidden whatever was
		// loaded.
		if (phoneType == 2) {
			dailyPanel.setVisibility(View.INVISIBLE);
			dailyBtn.setVisibility(View.INVISIBLE);
		}
		
		radioGroup.setOnCheckedChangeListener(new SendModeCheckedListener(this, instantBtn, maxNumberEditView, picker1, picker2, instantPanel, dailyPanel, dailyBtn));
		Button button = (Button) dialog.findViewById(R.id.btn_confimr);
		button.setOnClickListener(new SendModeClickListener(this, instantBtn, maxNumberEditView, dailyBtn, picker1, picker2));
	}
	
	/**
	 * Chooses where the camera sends results. Type 1 offers only phone or email. Type 2 adds
	 * "both" and an MMS/GPRS channel row that stays dimmed and unclickable unless email is chosen;
	 * then the separate "Sending Channel" setting picks MMS or GPRS, with MMS as the default.
	 */
	public void sendTo(View v) {
		dialog = CommandSender.showDialog(this, resources.getString(R.string.SendTo), null, R.layout.command_sublayout_sendto);
		RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.RadioGroup1);
		RadioButton phoneBtn = (RadioButton) dialog.findViewById(R.id.btn_1);
		RadioButton emailBtn = (RadioButton) dialog.findViewById(R.id.btn_2);
		RadioButton bothBtn = (RadioButton) dialog.findViewById(R.id.btn_3);
		View typeLayoutView = dialog.findViewById(R.id.typelayout);
		RadioButton MMSBtn = (RadioButton) dialog.findViewById(R.id.btn_11);
		RadioButton GPRSBtn = (RadioButton) dialog.findViewById(R.id.btn_12);
		
		String setting = MainAcitvity.store.getCurrentSetValue("Send To");
		if (phoneType == 1) {
			bothBtn.setVisibility(View.INVISIBLE);
			typeLayoutView.setVisibility(View.INVISIBLE);
			if (setting == null || setting.isEmpty()) {
				phoneBtn.setChecked(true);
			} else if (setting.contains("#102#phone#")) {
				phoneBtn.setChecked(true);
			} else if (setting.contains("#102#email#")) {
				emailBtn.setChecked(true);
			}
		} else {
			if (setting == null || setting.isEmpty()) {
				phoneBtn.setChecked(true);
				MMSBtn.setChecked(true);
				typeLayoutView.setAlpha(0.2f);
				MMSBtn.setClickable(false);
				GPRSBtn.setClickable(false);
			} else if (setting.contains("#102#phone#")) {
				phoneBtn.setChecked(true);
				MMSBtn.setChecked(true);
				typeLayoutView.setAlpha(0.2f);
				MMSBtn.setClickable(false);
				GPRSBtn.setClickable(false);
			} else if (setting.contains("#102#both#")) {
				bothBtn.setChecked(true);
				MMSBtn.setChecked(true);
				typeLayoutView.setAlpha(0.2f);
				MMSBtn.setClickable(false);
				GPRSBtn.setClickable(false);
			} else if (setting.contains("#102#email#")) {
				emailBtn.setChecked(true);
				
				String setting2 = MainAcitvity.store.getCurrentSetValue("Sending Channel");
				if (setting2 == null || setting2.isEmpty()) {
					MMSBtn.setChecked(true);
				} else if (setting2.contains("#101#MMS#")) {
					MMSBtn.setChecked(true);
				} else if (setting2.contains("#101#GPRS#")) {
					GPRSBtn.setChecked(true);
				}
			}
		}
		
		radioGroup.setOnCheckedChangeListener(new SendToCheckedListener(this, emailBtn, typeLayoutView, MMSBtn, GPRSBtn, bothBtn, phoneBtn));
		Button button = (Button) dialog.findViewById(R.id.btn_confimr);
		button.setOnClickListener(new SendToClickListener(this, phoneBtn, emailBtn, bothBtn, MMSBtn, GPRSBtn));
	}
	
	/**
	 * Titled as the SMS switch but reads the "Mobile Data" setting and uses
	 * MobileDataClickListener. Any setting containing "on#" checks the box, and the equals tests
	 * add no further cases.
	 */
	public void smsOnOff(View v) {
		dialog = CommandSender.showDialog(this, resources.getString(R.string.SmsONOFF), null, R.layout.command_sublayout_sms);
		String setting = MainAcitvity.store.getCurrentSetValue("Mobile Data");
		CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.smschackbox);
		if (setting == null || setting.isEmpty()) {
			checkBox.setChecked(false);
		} else if (setting.contains("on#") || setting.equals("on#")) {
			checkBox.setChecked(true);
		} else if (setting.contains("off#")|| setting.equals("off#")) {
			checkBox.setChecked(false);
		}

		Button button = (Button) dialog.findViewById(R.id.btn_confimr);
		button.setOnClickListener(new MobileDataClickListener(this, checkBox));
	}
	
}

package com.garritia.camctrl;

import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.RadioButton;

/**
 * Ties two pager pages to a radio button and an input each; only page selection is handled.
 */
class PageChangeListener2
	implements ViewPager.OnPageChangeListener
{
	private final RadioButton firstRadio;
	private final EditText firstInput;
	private final RadioButton secondRadio;
	private final EditText secondInput;
	final CommandActivity activity;

	PageChangeListener2(CommandActivity paramCommandActivity, RadioButton paramRadioButton1,
			EditText paramEditText1, RadioButton paramRadioButton2, EditText paramEditText2)
	{
		this.activity = paramCommandActivity;
		this.firstRadio = paramRadioButton1;
		this.firstInput = paramEditText1;
		this.secondRadio = paramRadioButton2;
		this.secondInput = paramEditText2;
	}

	@Override
	public void onPageScrollStateChanged(int paramInt)
	{
	}

	@Override
	public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
	{
	}

	@Override
	public void onPageSelected(int paramInt)
	{
		// Keep the radio button and the input focus in step with the shown page
		switch (paramInt)
		{
		case 0:
			this.firstRadio.setChecked(true);
			// Focus moves to the input of the page now shown.
			this.firstInput.requestFocus();
			break;
		case 1:
			this.secondRadio.setChecked(true);
			this.secondInput.requestFocus();
			break;
		// Any other page index leaves the radios and focus as they are.
		default:
			break;
		}
	}
}

/*
 * Page change listener for a two-page pager, where each page is paired with one radio button and
 * one text input. Only the final page selection is acted on, so a swipe and a radio or tab tap
 * both end with the right pair checked and focused.
 */
package com.garritia.camctrl;

import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.RadioButton;

class RecipientPageChangeListener
	implements ViewPager.OnPageChangeListener
{
	private final RadioButton firstRadio;
	private final EditText firstInput;
	private final RadioButton secondRadio;
	private final EditText secondInput;
	final CommandActivity activity;

	RecipientPageChangeListener(CommandActivity activity, RadioButton firstRadio,
			EditText firstInput, RadioButton secondRadio, EditText secondInput)
	{
		this.activity = activity;
		this.firstRadio = firstRadio;
		this.firstInput = firstInput;
		this.secondRadio = secondRadio;
		this.secondInput = secondInput;
	}

	/**
	 * Scroll state and progress are not needed, since only the settled page matters.
	 */
	@Override
	public void onPageScrollStateChanged(int state)
	{
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels)
	{
	}

	@Override
	public void onPageSelected(int position)
	{
		// Keep the radio button and the input focus in step with the shown page
		switch (position)
		{
		case 0:
			this.firstRadio.setChecked(true);
			this.firstInput.requestFocus();
			break;
		case 1:
			this.secondRadio.setChecked(true);
			this.secondInput.requestFocus();
			break;
		// Any index other than 0 or 1 leaves the radios and focus unchanged.
		default:
			break;
		}
	}
}

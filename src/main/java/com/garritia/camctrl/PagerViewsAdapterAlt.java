/*
 * Pager adapter that serves pages from a list of ready-made views. Each page is added to the pager
 * on instantiate and removed on destroy. The view object doubles as the page key, so matching is
 * by identity.
 */
package com.garritia.camctrl;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

class PagerViewsAdapterAlt extends PagerAdapter
{
	private final ArrayList pageViews;
	final CommandActivity activity;

	PagerViewsAdapterAlt(CommandActivity activity, ArrayList pageViews)
	{
		this.activity = activity;
		this.pageViews = pageViews;
	}

	@Override
	public void destroyItem(View container, int position, Object object)
	{
		((ViewPager)container).removeView((View)this.pageViews.get(position));
	}

	@Override
	public int getCount()
	{
		return this.pageViews.size();
	}

	@Override
	public Object instantiateItem(View container, int position)
	{
		((ViewPager)container).addView((View)this.pageViews.get(position));
		// The key must be the very view added above, or isViewFromObject's == test would never
		// match.
		return this.pageViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		return view == object;
	}
}

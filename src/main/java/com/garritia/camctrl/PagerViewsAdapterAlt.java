package com.garritia.camctrl;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

/**
 * Serves a fixed list of ready-made page views to a ViewPager; each page's key object is the view
 * itself.
 */
class PagerViewsAdapterAlt extends PagerAdapter
{
	private final ArrayList pageViews;
	final CommandActivity activity;

	PagerViewsAdapterAlt(CommandActivity paramCommandActivity, ArrayList paramArrayList)
	{
		this.activity = paramCommandActivity;
		this.pageViews = paramArrayList;
	}

	@Override
	public void destroyItem(View paramView, int paramInt, Object paramObject)
	{
		((ViewPager)paramView).removeView((View)this.pageViews.get(paramInt));
	}

	@Override
	public int getCount()
	{
		return this.pageViews.size();
	}

	@Override
	public Object instantiateItem(View paramView, int paramInt)
	{
		((ViewPager)paramView).addView((View)this.pageViews.get(paramInt));
		return this.pageViews.get(paramInt);
	}

	@Override
	public boolean isViewFromObject(View paramView, Object paramObject)
	{
		// This holds only because instantiateItem returns the page view as its key.
		return paramView == paramObject;
	}
}

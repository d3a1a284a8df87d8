package com.aldarix.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager over a fixed list of views, each view serving as its own page key.
 */
public class ViewListPagerAdapter extends PagerAdapter {
  
	private List views;

  // total count of pages.
  @Override
  public int getCount() {
      // A null list gives zero pages, so the pager can be attached before setViews.
      return views == null ? 0 : views.size();
  }

  @Override
  public Object instantiateItem(ViewGroup arg0, int arg1) {
      // add the page to viewer.
      arg0.addView((View) views.get(arg1), 0);
      // Returns the view itself as the key matched by isViewFromObject.
      return views.get(arg1);
  }

  // remove the page from the viewer.
  @Override
  public void destroyItem(ViewGroup arg0, int arg1, Object arg2) {
      arg0.removeView((View) views.get(arg1));
  }

  // add the pages into the containner of view pager.
  public void setViews(List views) {
      this.views = views;
  }

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view==object;
	}

}

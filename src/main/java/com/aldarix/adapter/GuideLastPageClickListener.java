/*
 * Start button on the guide's last page: records that the guide has been seen, then opens the home
 * screen.
 */
package com.aldarix.adapter;

import android.view.View;

class GuideLastPageClickListener implements android.view.View.OnClickListener {

  final GuidePagerAdapter adapter;

  GuideLastPageClickListener(GuidePagerAdapter guidepageradapter)
  {
    super();
    adapter = guidepageradapter;
  }

  @Override
  public void onClick(View view)
  {
    adapter.markFirstRunDone();
    adapter.goHome();
  }
}

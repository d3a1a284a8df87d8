/*
 * Handles taps on a row's swipe menu in VerifyActivity. Index 0, the single item VerifyMenuCreator
 * adds, deletes the row on screen and then on the server.
 */
package com.aldarix.activity.validation;

import com.aldarix.activity.protocol.models.FoodPrint;

class VerifyMenuItemListener implements com.calrolin.framework.ui.listview.OnMenuItemClickListener {

	final VerifyActivity activity;

	VerifyMenuItemListener(VerifyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onMenuItemClick(int position, com.calrolin.framework.ui.listview.SwipeMenu menu, int index) {
		// The item is fetched before removal because its identity is still needed once the list
		// entry is gone.
		FoodPrint item = (FoodPrint) activity.items.get(position);
		switch (index) {
		case 0:
			activity.items.remove(position);
			activity.adapter.notifyDataSetChanged();// 页面更新
			activity.deleteRequest.deleteProduct(item.identity); // 服务器删除
			break;
		}
		
	}
}

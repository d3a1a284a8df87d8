package com.aldarix.adapter;

import android.view.View;

/**
 *  删除记录事件
 */
class OrderDeleteListener  implements View.OnClickListener
 {
		final OrderListAdapter owner;
		private String orderId;
		private int position;

		public OrderDeleteListener(OrderListAdapter owner,String orderId, int position)
		{
			this.owner = owner;
			this.orderId = orderId;
			this.position = position;
		}

		@Override
		public void onClick(View v) 
		{
			// Set before the request so the response handler can find the row.
			OrderListAdapter.selectedPosition = position;
			owner.controller.deleteFootprint(orderId);
			
		}
	}

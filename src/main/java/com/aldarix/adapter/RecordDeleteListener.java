/*
 * Saves the clicked row in the class-wide static selectedPosition, then asks the owning adapter's
 * controller to delete the record with the stored id.
 */
package com.aldarix.adapter;

import android.view.View;

/**
 *  删除记录事件
 */
class RecordDeleteListener  implements View.OnClickListener
 {
		final IntegralRecordAdapter owner;
		private String orderId;
		private int position;

		public RecordDeleteListener(IntegralRecordAdapter owner,String orderId, int position)
		{
			this.owner = owner;
			this.orderId = orderId;
			this.position = position;
		}

		@Override
		public void onClick(View v) 
		{
			IntegralRecordAdapter.selectedPosition = position;
			owner.controller.deleteFootprint(orderId);
			
		}
	}

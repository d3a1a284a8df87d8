/*
 * Opens CheckGoodsActivity for one points record, copying its shipping, product and status fields
 * from the adapter's row map into a Bundle.
 */
package com.aldarix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.aldarix.activity.personal.CheckGoodsActivity;

import java.util.Map;

/**
 *  查看物流事件
 */
class LogisticsClickListener  implements View.OnClickListener
 {
		final IntegralRecordAdapter owner;
		/**
		 * Index into owner.items, read only when the click happens.
		 */
		private int position;

		public LogisticsClickListener(IntegralRecordAdapter owner,int position)
		{
			this.owner = owner;
			this.position = position;
		}

		@Override
		public void onClick(View v) 
		{
			Intent intent = new Intent(owner.context,CheckGoodsActivity.class);
			Bundle bundle=new Bundle();
			bundle.putInt("type", 2);
			// Each value is cast to String from the row map. A missing key puts null, and a value
			// that is not a String throws ClassCastException.
			bundle.putString("orderID", (String)((Map)owner.items.get(position)).get("identity"));
			bundle.putString("waybill_code", (String)((Map)owner.items.get(position)).get("waybill_code"));
			bundle.putString("courier", (String)((Map)owner.items.get(position)).get("courier"));
			
			bundle.putString("integ_num", (String)((Map)owner.items.get(position)).get("integ_num"));
			bundle.putString("p_name", (String)((Map)owner.items.get(position)).get("p_name"));
			bundle.putString("o_status", (String)((Map)owner.items.get(position)).get("o_status"));
			bundle.putString("format_img", (String)((Map)owner.items.get(position)).get("format_img"));
			bundle.putString("orderID", (String)((Map)owner.items.get(position)).get("identity"));
			
			// The bundle's keys travel as intent extras for the started activity to read.
			intent.putExtras(bundle);
			owner.context.startActivity(intent);
		}
	}

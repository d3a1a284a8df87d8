/*
 * Applies the company tapped in the dialog's list. The entry at that position in
 * activity.companies is read as a map: its w_name is shown in companyView and its w_english_name
 * is kept as companyName. The dialog then closes.
 */
package com.aldarix.activity.order;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * 点击选择物流公司的点击事件监听器
 *
 */
class LogisticsCompanyClickListener implements AdapterView.OnItemClickListener{
	
	final AuditThroughActivity activity;
	private final Dialog dialog;
	
	LogisticsCompanyClickListener(AuditThroughActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.companyView.setText((CharSequence) ((Map<String, Object>)activity.companies.get(position)).get("w_name"));
		activity.companyName = (String) ((Map<String, Object>)activity.companies.get(position)).get("w_english_name");
		dialog.dismiss();
	}

}

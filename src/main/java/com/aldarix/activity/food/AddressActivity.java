/*
 * Lists the user's saved addresses with pull-to-refresh and reloads them on every resume, so
 * changes made in AddAddressActivity show on return. Requests go through a static AddressModel and
 * all replies come back to onResponse. A getadr reply fills the adapter, and a deladr reply
 * removes the row at addressAdapter.selectedPosition. The add row opens AddAddressActivity with
 * TAG set to add, and the back icon closes the screen.
 */
package com.aldarix.activity.food;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldarix.R;
import com.aldarix.activity.BaseActivity;
import com.aldarix.activity.api.AddressModel;
import com.aldarix.adapter.AddressAdapter;
import com.aldarix.activity.protocol.models.ADDRESS;
import com.calrolin.framework.ui.listener.XListViewListener;
import com.calrolin.framework.ui.listview.MyListView;

import java.util.ArrayList;

import org.apache.http.HttpStatus;
import org.json.JSONObject;

/*
 * AddressActivity
 */
public class AddressActivity extends BaseActivity implements XListViewListener{

	/**
	 * The model is static, so it can be reached without this instance; each initViews replaces it
	 * with a model tied to the newest activity.
	 */
	public static AddressModel addressApi;
	MyListView addressList;
	ArrayList<ADDRESS> addresses;
	private TextView titleView; // the titleview
	private RelativeLayout backLayout;
	private AddressAdapter addressAdapter;
	String pageNum = "1";
	private int currentPage = 1;
	
	private LinearLayout addLayout;
	private Intent addIntent = null;	
	private Bundle extras = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_child_address_list);
		initViews();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The list reloads on every resume; together with the fetch in initViews, the first start
		// sends two list requests.
		loadAddresses();
	}
	
	@Override
	public void onResponse(String url, JSONObject json, com.androidquery.callback.AjaxStatus status) {
		dismissLoading();
		// Both pull indicators stop on every reply, even one with a null body.
		addressList.stopRefresh();
		addressList.stopLoadMore();
		if (json != null) {
			// get address list
			if (url.contains("PersonCenter/UsefuladrApi/getadr/alt/json")) {
				if (addressApi.addressResponse.status.code == HttpStatus.SC_OK) {
					addresses = addressApi.addressList;
					addressAdapter.setAddresses(addresses);
					addressAdapter.notifyDataSetChanged();
				}
			}
			// delete address
			if (url.contains("PersonCenter/UsefuladrApi/deladr/alt/json")) {
				if (addressApi.addResponse.status.code == HttpStatus.SC_OK) {
					showToast("删除成功");	
					// The deleted row is removed from addresses by the adapter's selectedPosition
					// instead of reloading the list.
					addresses.remove(addressAdapter.selectedPosition);
					addressAdapter.notifyDataSetChanged();
				} else {
					showToast("删除失败");
				}
			}
		}
	}
	
	@Override
	public void onLoadMore() {}

	@Override
	public void onRefresh() {
		loadAddresses();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		/**点击添加地址的按钮*/
		case R.id.address_list_add://新增地址按钮
			addIntent = new Intent(AddressActivity.this, AddAddressActivity.class);
    		// AddAddressActivity reads TAG on start and needs it to be add or update.
    		addIntent.putExtra("TAG", "add");
    		startActivity(addIntent);
			break;
		case R.id.title_view_back_icon:
			finish();
			break;
		}
	}
	
	protected void initViews() {
		titleView = (TextView) findViewById(R.id.title_view_title);
		titleView.setText(R.string.my_address);
		backLayout = (RelativeLayout) findViewById(R.id.title_view_back_icon);
		backLayout.setOnClickListener(this);
		addressApi = new AddressModel(this);
		addressApi.fetchAddressList();
		addressApi.addResponseListener(this);
		addLayout = (LinearLayout) findViewById(R.id.address_list_add);// 新增地址，
		addressList = (MyListView) findViewById(R.id.address_list);

		addLayout.setOnClickListener(this);
		addressAdapter = new AddressAdapter(this);
		addressList.setAdapter(addressAdapter);
		addressList
				.setOnItemClickListener(new AddressPickListener(this));
		// Load-more is off, which is why onLoadMore can stay empty; pulling down reloads through
		// onRefresh.
		addressList.setPullLoadEnable(false);
		addressList.setPullRefreshEnable(true);
		addressList.setXListViewListener(this);
		addressList.updateRefreshTime();
	}

	public void loadAddresses() {
		if (addressApi != null
				) {
			showLoading("");
		}
		addressApi.fetchAddressList();
	}
}

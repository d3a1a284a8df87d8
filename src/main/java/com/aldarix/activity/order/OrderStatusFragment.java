/*
 * Shows a paged, pull-to-refresh list of orders filtered by status 8 and applies the replies to
 * actions taken on its rows. It shares model.orders with the adapter and model. onResponse
 * dispatches on the URL: list pages toggle load-more, and cancel, fee-request and confirm replies
 * change the selected order's status locally. A delete removes the order, and a detail reply opens
 * OrderDetailsActivity.
 */
package com.aldarix.activity.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.callback.AjaxStatus;
import com.aldarix.R;
import com.aldarix.activity.api.OrderDetailModel;
import com.aldarix.activity.api.OrderModel;
import com.aldarix.activity.protocol.models.OrderDetail;
import com.aldarix.activity.protocol.models.OrderItem;
import com.aldarix.adapter.OrderListAdapter;
import com.aldarix.util.base.BaseFragment;
import com.calrolin.framework.ui.listener.XListViewListener;
import com.calrolin.framework.ui.listview.MyListView;

import java.util.ArrayList;

import org.json.JSONObject;

public class OrderStatusFragment extends BaseFragment implements XListViewListener {
	MyListView listView;
	public OrderListAdapter adapter;
	public OrderModel model;
	OrderDetailModel detailModel;
	ArrayList orders = new ArrayList();
	private String status = "8";
	private Intent intent = null;
	private int page = 1;
	private int lastCount = 0;
	private boolean firstLoad = true;
	String showDate = "";
	
	private void setupAdapter() {
		orders = model.orders;
		adapter = new OrderListAdapter(getActivity(), orders, model);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OrderStatusItemClickListener(this));
		firstLoad = false;
	}

	@Override
	public void onRefresh() {
		page = 1;
		lastCount = 0;
		// orders and model.orders are the same list after setup, so both clears empty one list.
		model.orders.clear();
		orders.clear();
		model.loadOrderList(status, page + "");
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}

	}

	@Override
	public void onLoadMore() {
		page++;
		model.loadOrderList(status, page + "");
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_my_order, container,
				false);
		initListView(view);
		setupAdapter();
		// Repeats the alias made in setupAdapter, keeping orders pointed at model.orders.
		orders = model.orders;
		return view;
	}

	protected void initListView(View view) {
		listView = (MyListView) view.findViewById(R.id.listView);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(this);
		listView.startRefresh();
	}

	@Override
	public void onResponse(String url, JSONObject response,
			AjaxStatus status) {
		this.dismissLoading();
		listView.stopRefresh();
		listView.stopLoadMore();
		// A null response skips all handling, but only after the refresh and load-more indicators
		// have been stopped.
		if (response != null) {
			if (url.contains("Order/OrderApi/orderlist/alt/json")) {
				if (model.orderResponse.status.code == 200) {
					adapter.notifyDataSetChanged();
					// 满一页且有新数据时才允许继续加载
					if(orders.size() % 10 == 0 && lastCount < orders.size()){
						listView.setPullLoadEnable(true);
					}else{
						listView.setPullLoadEnable(false);
					}
					lastCount = orders.size();
				}
			} else if (url.contains("Order/OrderApi/cancelorder/alt/json")) {
				if (model.response.status.code == 200) {
					((OrderItem) orders.get(adapter.selectedPosition)).orderStatus = "5";
					adapter.notifyDataSetChanged();
				}
			} else if (url.contains("Order/OrderApi/delorder/alt/json")) {
				if (model.response.status.code == 200) {
					orders.remove(adapter.selectedPosition);
					adapter.notifyDataSetChanged();
				}
			} else if (url.contains("Order/OrderApi/orderdetail/alt/json")) {
				// 判断是否获得成功
				if (detailModel.orderDetailResponse.status.code == 200) {
					OrderDetail order = detailModel.orderDetailResponse.data;

					// 跳转activity
					Bundle bundle = new Bundle();
					bundle.putParcelable("order", order);
					bundle.putString("showDate", showDate);
					intent = new Intent(getActivity(),
							OrderDetailsActivity.class);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			} else if(url.contains("Order/OrderApi/askbfee/alt/json")){
				// This branch checks model.orderResponse, while the cancel, delete and confirm
				// branches check model.response; on success the selected order's status becomes
				// 14.
				if (model.orderResponse.status.code == 200) {
					((OrderItem) orders.get(adapter.selectedPosition)).orderStatus = "14";
					adapter.notifyDataSetChanged();
				}
			} else if(url.contains("Order/OrderApi/confirece/alt/json")){
				if (model.response.status.code == 200) {
					((OrderItem) orders.get(adapter.selectedPosition)).orderStatus = "4";
					adapter.notifyDataSetChanged();
				}
			} 
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		model = new OrderModel(getActivity());
		detailModel = new OrderDetailModel(getActivity());
		model.addResponseListener(this);
		detailModel.addResponseListener(this);
	}

	@Override
	public void setUserVisibleHint(boolean visible) {
		super.setUserVisibleHint(visible);
		// Guarded because the hint can arrive before onCreate creates the model; each time the
		// page becomes visible it reloads from page 1.
		if (visible && model != null) {
			onRefresh();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on every resume while the static refreshFlag is set, since it is not cleared
		// here.
		if (OrderListAdapter.refreshFlag) {
			onRefresh();
		}
	}
	
}

/*
 * Lists orders awaiting payment (status "1") with paging and pull-to-refresh, through an
 * OrderModel whose orders list the adapter shares, and an OrderDetailModel for opening an order.
 * onResponse(String, JSONObject, AjaxStatus) dispatches on URL path: list responses update paging,
 * successful cancels remove the selected order, and detail responses open OrderDetailsActivity.
 * The list reloads when the tab becomes visible, on a pull, and in onResume while
 * OrderListAdapter.refreshFlag is set.
 */
package com.aldarix.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aldarix.R;
import com.aldarix.activity.api.OrderDetailModel;
import com.aldarix.activity.api.OrderModel;
import com.aldarix.activity.protocol.models.OrderDetail;
import com.aldarix.activity.protocol.models.OrderItem;
import com.aldarix.adapter.OrderListAdapter;
import com.aldarix.util.base.BaseFragment;
import com.androidquery.callback.AjaxStatus;
import com.calrolin.framework.ui.listener.XListViewListener;
import com.calrolin.framework.ui.listview.MyListView;

import java.util.ArrayList;

import org.json.JSONObject;

/*
 * 待支付的订单
 */
public class PendingOrderFragment extends BaseFragment implements
		XListViewListener {

	MyListView listView;
	private OrderListAdapter adapter;
	private String status="1";
	private OrderModel model;
	OrderDetailModel detailRequester;
	ArrayList<OrderItem> orders = new ArrayList<OrderItem>();
	/**
	 * page is the next page to request. lastCount is the size after the last successful list
	 * response.
	 */
	private int page=1,lastCount=0;
	String showDate = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layout_pagefrag_list, container,
				false);
		initListView(view);

		return view;
	}

	protected void initListView(View view) {
		listView = (MyListView) view.findViewById(R.id.listview);

		// After this, orders and model.orders are the same list.
		orders = model.orders;
		adapter = new OrderListAdapter(getActivity(), orders, model);
		listView.setAdapter(adapter);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(this);
		listView.startRefresh();
		listView.setOnItemClickListener(new PendingItemClickListener(this));
		
	}

	@Override
	public void onResponse(String url, JSONObject response, AjaxStatus status) {
		// Stops the animations and dialog before the null check, so a failed request does not
		// leave them showing.
		listView.stopLoadMore();
		listView.stopRefresh();
		dismissLoading();
		if (response == null)
			return;
		if (url.contains("Order/OrderApi/orderlist/alt/json")) {
			if (model.orderResponse.status.code==200){
			adapter.notifyDataSetChanged();
			// 满一页（10条）且有新数据时才允许加载更多
			if (orders.size() % 10 != 0 ||lastCount>=orders.size()) {
				listView.setPullLoadEnable(false);
			} else {
				listView.setPullLoadEnable(true);
			}
            lastCount=orders.size();}
		} else if(url.contains("Order/OrderApi/cancelorder/alt/json")){
			// 取消成功后从列表中移除
			if(model.response.status.code==200){
			// Same list as orders, so the selected row disappears once the adapter is notified.
			model.orders.remove(adapter.selectedPosition);
			adapter.notifyDataSetChanged();}
		} else if (url.contains("Order/OrderApi/orderdetail/alt/json")) {
			if(detailRequester.orderDetailResponse.status.code==200){
				OrderDetail od=detailRequester.orderDetailResponse.data;
				Bundle extras = new Bundle();
				extras.putParcelable("order", od);
				extras.putString("showDate", showDate);
				Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
				intent.putExtras(extras);
				startActivity(intent);
			}
		} 
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		model = new OrderModel(getActivity());
		detailRequester = new OrderDetailModel(getActivity());
		detailRequester.addResponseListener(this);
		model.addResponseListener(this);
	}
	
	@Override
	public void setUserVisibleHint(boolean visible) {
		super.setUserVisibleHint(visible);
		// The hint can come before onCreate(Bundle) has built the model. The null check skips that
		// case.
		if (visible && model!=null)
			onRefresh();
	}
	
	@Override
	public void onResume() {
		super.onResume();
      if(OrderListAdapter.refreshFlag)
    	   onRefresh();
	}
	
	@Override
	public void onRefresh() {
		// Resets paging and empties both lists, which are still separate objects before
		// initListView(View).
		page=1;lastCount=0;
		model.orders.clear();orders.clear();
		model.loadOrderList(status,""+page);
		if(adapter!=null) adapter.notifyDataSetChanged();
	}

	@Override
	public void onLoadMore() {
		page+=1;
		model.loadOrderList(status,""+page);
	}
	
}

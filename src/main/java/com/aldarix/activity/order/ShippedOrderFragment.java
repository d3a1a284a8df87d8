/*
 * Lists orders awaiting receipt (status "3") with paging and pull-to-refresh, backed by the shared
 * orders list of an OrderModel plus an OrderDetailModel for opening an order. onResponse(String,
 * JSONObject, AjaxStatus) tells requests apart by URL path. Successful confirm-receipt and delete
 * responses both remove the selected order, list responses update paging, and detail responses
 * open OrderDetailsActivity. onCreate(Bundle) must run first, because initListView(View) reads
 * requester.orders.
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
 * 待收货的订单
 */
public class ShippedOrderFragment extends BaseFragment implements
		View.OnClickListener,XListViewListener {

	MyListView listView;
	private OrderListAdapter adapter;
    /**
     * Built in onCreate(Bundle). setUserVisibleHint tests it for null to tell whether that has
     * happened.
     */
    public OrderModel requester;
	OrderDetailModel detailRequester;
    private String status="3";
	ArrayList<OrderItem> orders = new ArrayList<OrderItem>();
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

		// The adapter and this fragment now share the model's list.
		orders = requester.orders;
		
		adapter = new OrderListAdapter(getActivity(), orders, requester);
		listView.setAdapter(adapter);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(this);
		listView.startRefresh();
		listView.setOnItemClickListener(new ShippedItemClickListener(this));
	}

	@Override
	public void onResponse(String url, JSONObject response, AjaxStatus status) {
		listView.stopRefresh();
		dismissLoading();

		// A null response returns after the refresh animation and dialog have been stopped.
		if (response == null)
			return;

		if (url.contains("Order/OrderApi/orderlist/alt/json")) {
			if (requester.orderResponse.status.code==200){
			adapter.notifyDataSetChanged();
			// 满一页（10条）且有新数据时才允许加载更多
			if (orders.size() % 10 != 0 ||lastCount>=orders.size()) {
				listView.setPullLoadEnable(false);
			} else {
				listView.setPullLoadEnable(true);
			}
			lastCount=orders.size();}
		} else if (url.contains("Order/OrderApi/confirece/alt/json")) {
			// 确认收货成功后从列表中移除
			if(requester.response.status.code==200){
			// Removes the order whose receipt was confirmed, at the position the adapter recorded.
			orders.remove(adapter.selectedPosition);
			adapter.notifyDataSetChanged();}
		}else if(url.contains("Order/OrderApi/delorder/alt/json")){
			if(requester.response.status.code==200){
				orders.remove(adapter.selectedPosition);
				adapter.notifyDataSetChanged();
			}
		}else if(url.contains("Order/OrderApi/orderdetail/alt/json")){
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
		requester = new OrderModel(getActivity());
		detailRequester = new OrderDetailModel(getActivity());
		detailRequester.addResponseListener(this);
		requester.addResponseListener(this);
	}
	
	@Override
	public void setUserVisibleHint(boolean visible) {
		super.setUserVisibleHint(visible);
		// Reloads each time the tab becomes visible, but only after onCreate(Bundle) has built the model.
		if (visible && requester!=null)
		    onRefresh();
	}
	
	@Override
	public void onResume() {
		super.onResume();
     if(OrderListAdapter.refreshFlag)
    	  onRefresh();
	}
	
	@Override
	public void onClick(View v) {
	}

	@Override
	public void onRefresh() {
		// Resets paging and clears both lists, which differ until initListView(View) joins them.
		page=1;lastCount=0;
		requester.orders.clear();orders.clear();
		requester.loadOrderList(status,""+page);
		if(adapter!=null) adapter.notifyDataSetChanged();
	}

	@Override
	public void onLoadMore() {
		// Advances the page before requesting the next batch.
		page+=1;
		requester.loadOrderList(status,""+page);
	}
	
}

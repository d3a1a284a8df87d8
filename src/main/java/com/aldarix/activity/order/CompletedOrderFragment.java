/*
 * Lists completed orders (status "4") with paging and pull-to-refresh, using the same model,
 * shared list and URL-based onResponse dispatch as the other order tabs. A cancel response marks
 * the selected order's status as "5" in place, and a successful delete response removes the order.
 * Unlike the other tabs, it starts refreshes from a ready flag rather than from the visible
 * argument, so the list reloads on every visibility hint once the view exists.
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
 * 已完成的订单
 */
public class CompletedOrderFragment extends BaseFragment implements
		View.OnClickListener,XListViewListener {

	MyListView listView;
	private OrderListAdapter adapter;
	private String status="4";
	private OrderModel model;
	OrderDetailModel detailRequester;
	ArrayList<OrderItem> orders = new ArrayList<OrderItem>();
	private int page=1,lastCount=0;
	/**
	 * Stays true until initListView(View) runs. Hints that arrive earlier, possibly before
	 * onCreate(Bundle) has built the model, do not refresh.
	 */
	private boolean ready=true;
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

		// The adapter shows the model's own list, so changes to model.orders appear after
		// notifyDataSetChanged.
		orders = model.orders;
		adapter = new OrderListAdapter(getActivity(), orders, model);
		listView.setAdapter(adapter);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(this);
		listView.startRefresh();
		listView.setOnItemClickListener(new CompletedItemClickListener(this));
		ready=false;
	}

	@Override
	public void onResponse(String url, JSONObject response, AjaxStatus status) {
		dismissLoading();
		listView.stopRefresh();
		listView.stopLoadMore();
		// A null response returns after the animations have stopped and leaves the list as it was.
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
		} else if (url.contains("Order/OrderApi/cancelorder/alt/json")) {
				// 将订单状态设为已取消，然后刷新
				orders.get(adapter.selectedPosition).orderStatus = "5";
				adapter.notifyDataSetChanged();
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
		}else if(url.contains("Order/OrderApi/delorder/alt/json")){
			if(model.response.status.code==200){
				// Removes the row the adapter recorded as selected when the delete was made.
				orders.remove(adapter.selectedPosition);
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		model = new OrderModel(getActivity());
		model.addResponseListener(this);
		detailRequester = new OrderDetailModel(getActivity());
		detailRequester.addResponseListener(this);
	}
	
	@Override
	public void setUserVisibleHint(boolean visible) {
		// visible is not tested, so hiding the tab also reloads it once ready is false.
		if(!ready)
			onRefresh();
		super.setUserVisibleHint(visible);
	}
	
	@Override
	public void onRefresh() {
		// Clears both lists because they are separate objects until initListView(View) joins them.
		page=1;lastCount=0;
		model.orders.clear();orders.clear();
		model.loadOrderList(status,""+page);
		if(adapter!=null) adapter.notifyDataSetChanged();
	}

	@Override
	public void onLoadMore() {
		// Advances the page before requesting, and the size check in onResponse compares the
		// result with lastCount.
		page+=1;
		model.loadOrderList(status,""+page);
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
}

/*
 * Shows a paged, pull-to-refresh list of orders loaded by OrderModel with status filter 6, and
 * opens the detail screen for a tapped order. After setupAdapter, the fragment, adapter and model
 * all share model.orders, so each page the model loads appears in the adapter. Both models report
 * to onResponse, which dispatches on the URL. A list page toggles load-more, a detail reply
 * launches OrderDetailsActivity, and a delete removes the adapter's selected row.
 */
package com.aldarix.activity.order;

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
import com.aldarix.adapter.OrderListAdapter;
import com.aldarix.util.base.BaseFragment;
import com.calrolin.framework.ui.listener.XListViewListener;
import com.calrolin.framework.ui.listview.MyListView;

import java.util.ArrayList;

import org.json.JSONObject;

public class OrderListFragment extends BaseFragment implements XListViewListener {
	MyListView listView;
	public OrderListAdapter adapter;
	public OrderModel model;
	OrderDetailModel detailModel;
	/**
	 * Starts as a separate empty list and becomes an alias of model.orders once setupAdapter runs.
	 */
	ArrayList orders = new ArrayList();
	private String status = "6";
	private int page = 1;
	private int lastCount = 0;
	String showDate = "";

	private void setupAdapter() {
		orders = model.orders;
		adapter = new OrderListAdapter(getActivity(), orders, model);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OrderListItemClickListener(this));
	}

	@Override
	public void onRefresh() {
		// A refresh restarts at page 1 with lastCount 0. Since orders aliases model.orders after
		// setup, both clear calls empty the same list.
		page = 1;
		lastCount = 0;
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

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_my_order, container,
				false);
		initListView(view);
		setupAdapter();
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
		} else if (url.contains("Order/OrderApi/orderdetail/alt/json")) {
			// 判断是否获得成功
			if (detailModel.orderDetailResponse.status.code == 200) {
				OrderDetail order = detailModel.orderDetailResponse.data;

				// 跳转activity
				Bundle bundle = new Bundle();
				bundle.putParcelable("order", order);
				// showDate was stored by the item click listener when the detail request was made.
				bundle.putString("showDate", showDate);
				Intent intent = new Intent(getActivity(),
						OrderDetailsActivity.class);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		}else if (url.contains("Order/OrderApi/delorder/alt/json")) {
			if (model.response.status.code == 200) {
				// Removes the row at the adapter's selectedPosition, which must still point at the
				// deleted order when the reply arrives.
				orders.remove(adapter.selectedPosition);
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		detailModel = new OrderDetailModel(getActivity());
		model = new OrderModel(getActivity());
		model.addResponseListener(this);
		detailModel.addResponseListener(this);
	}

	@Override
	public void setUserVisibleHint(boolean visible) {
		super.setUserVisibleHint(visible);
		// model is null until onCreate and this hint can arrive earlier, so the guard prevents a
		// refresh before setup; after that, every time the page becomes visible it reloads from
		// page 1.
		if (visible && model != null) {
			onRefresh();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// refreshFlag is a static on OrderListAdapter and is not cleared here, so every resume
		// reloads while it stays set.
		if (OrderListAdapter.refreshFlag) {
			onRefresh();
		}
	}
}

/*
 * Shows after-sale orders (status "2") in a pull-to-refresh list that loads a page at a time
 * through an OrderModel, and opens a tapped order's details through an OrderDetailModel. Both
 * models report to onResponse(String, JSONObject, AjaxStatus), which tells the requests apart by
 * URL path. onCreate(Bundle) must run before onCreateView, because initListView(View) reads the
 * model's orders list. The list reloads on a pull, when the tab becomes visible, and in onResume
 * when the static OrderListAdapter.refreshFlag is set.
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
import com.aldarix.activity.personal.TuihuoActivity;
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
 * 售后信息
 */
public class AfterSaleOrderFragment extends BaseFragment implements
		View.OnClickListener,XListViewListener {

	private View view;
	MyListView listView;
	private OrderListAdapter adapter;
    private OrderModel requester;
    OrderDetailModel detailRequester;
    /**
     * Replaced in initListView(View) by the model's own list, so the fragment, the model and the
     * adapter then share one list object.
     */
    ArrayList<OrderItem> orders = new ArrayList<OrderItem>();
    private String status="2";
    private Intent intent=null;
    /**
     * page is the page number sent with the next list request. lastCount is the list size after
     * the previous successful list response, so a page that adds nothing can be detected.
     */
    private int page=1,lastCount=0;
    /**
     * Days value of the tapped order, set by AfterSaleItemClickListener and passed on with the
     * detail as the "showDate" extra.
     */
    String showDate = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(2130903185, container, false);
		initListView(view);
		return view;
	}

	// 初始化listview
	protected void initListView(View view) {
		listView = (MyListView) view.findViewById(2131100249);
        orders=requester.orders;
		adapter = new OrderListAdapter(getActivity(), orders, requester);
		listView.setAdapter(adapter);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(this);
		listView.startRefresh();
		listView.setOnItemClickListener(new AfterSaleItemClickListener(this));
	}

	@Override
	public void onResponse(String url, JSONObject response, AjaxStatus status) {
		// Every response, including a failed one, first closes the loading dialog and both pull
		// animations.
		dismissLoading();
		listView.stopRefresh();
		listView.stopLoadMore();
		if (url != null) {
			if (url.contains("Order/OrderApi/orderlist/alt/json")) {
				if (requester.orderResponse.status.code==200){
				adapter.notifyDataSetChanged();
				// 满一页（10条）且有新数据时才允许加载更多
				if (orders.size() % 10 != 0 ||lastCount>=orders.size()) {
					listView.setPullLoadEnable(false);
				} else {
					listView.setPullLoadEnable(true);
				}
	            lastCount=orders.size();}else{
	            	showToast(requester.orderResponse.status.message);
	            }
			} else if(url.contains("Order/OrderApi/cancelorder/alt/json")){
				if(requester.response.status.code==200){
					// adapter.selectedPosition is the row the cancel was made on. Removing it from
					// the shared list drops the row once the adapter is notified.
					requester.orders.remove(adapter.selectedPosition);
					adapter.notifyDataSetChanged();
				}else
					showToast(requester.response.status.message);
			}else if (url.contains("Order/OrderApi/orderdetail/alt/json")) {
				if(detailRequester.orderDetailResponse.status.code==200){
					OrderDetail od=detailRequester.orderDetailResponse.data;
					Bundle extras = new Bundle();
					extras.putParcelable("order", od);
					extras.putString("showDate", showDate);
					intent=new Intent(getActivity(), OrderDetailsActivity.class);
					intent.putExtras(extras);
					startActivity(intent);
				}else
					showToast(detailRequester.orderDetailResponse.status.message);
			}else if(url.contains("Order/OrderApi/askbfee/alt/json")){
				if(requester.orderResponse.status.code==200){
					requester.orders.remove(adapter.selectedPosition);
					adapter.notifyDataSetChanged();
				}else
					showToast(requester.orderResponse.status.message);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requester = new OrderModel(getActivity());
		detailRequester = new OrderDetailModel(getActivity());
		requester.addResponseListener(this);
		detailRequester.addResponseListener(this);
	}

	@Override
	public void setUserVisibleHint(boolean visible) {
		super.setUserVisibleHint(visible);
		// The null check skips refreshes that come before the models are built in onCreate(Bundle).
		if(visible && requester!=null)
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
		switch (v.getId()) {
		case R.id.askbfee:
			// Relies on adapter.selectedPosition already pointing at the row whose askbfee button
			// was tapped.
			this.getActivity().startActivity(new Intent(getActivity(),TuihuoActivity.class).putExtra("order", orders.get(adapter.selectedPosition)));
			break;
		}
	}
	
	@Override
	public void onRefresh() {
		// Resets paging so the next response is judged as a first page. Both lists are cleared
		// because they are separate objects until initListView(View) joins them.
		page=1;lastCount=0;
		requester.orders.clear();orders.clear();
		requester.loadOrderList(status,""+page);
		if(adapter!=null) adapter.notifyDataSetChanged();
	}

	@Override
	public void onLoadMore() {
		// Advances the page before requesting, so the response is measured against lastCount from
		// the previous page.
		page+=1;
		requester.loadOrderList(status,""+page);
	}
}

/*
 * Shows a pull-to-refresh grid of products loaded from the server. onActivityCreated builds the
 * adapter over the products list and an IntegralModel with this fragment as listener, then calls
 * reloadProducts, which clears the list and requests it. onResponse picks the reply by URL, and
 * parseProducts fills the list with one map per product. Item taps and pull gestures go to
 * ProductItemClickListener and ProductRefreshListener. initViews runs from onCreateView, before
 * onActivityCreated, so the grid exists before the first request is sent.
 */
package com.aldarix.activity;

import com.aldarix.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldarix.activity.api.IntegralModel;
import com.aldarix.adapter.ProductListAdapter;
import com.aldarix.util.base.BaseFragment;
import com.androidquery.callback.AjaxStatus;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductListFragment extends BaseFragment {

	private PullToRefreshGridView gridView;

	private ProductListAdapter adapter;
	/**
	 * This list is passed to the adapter's constructor. reloadProducts clears it and parseProducts
	 * appends to it; the list object itself is never replaced.
	 */
	ArrayList products = new ArrayList();

	private TextView titleView;
	private ImageView emptyIcon;
	private IntegralModel loader;
	PullToRefreshBase.OnRefreshListener2 pullListener;

	/**
	 * Only a status string of "200" is accepted, and then each element of show_data becomes a
	 * HashMap of the ten listed string fields. Any other status shows the server's message. A
	 * missing key throws JSONException, which is printed, and the remaining steps,
	 * onRefreshComplete included, are skipped.
	 */
	private void parseProducts(JSONObject response) {
		try {
			String status = response.getString("status");
			if ("200".equals(status)) {
				JSONArray array = response.getJSONArray("show_data");
				for (int i = 0; i < array.length(); i++) {
					HashMap map = new HashMap();
					JSONObject object = array.getJSONObject(i);

					map.put("identity", object.getString("identity"));
					map.put("format_img", object.getString("format_img"));
					map.put("p_brandname", object.getString("p_brandname"));
					map.put("p_name", object.getString("p_name"));
					map.put("p_format", object.getString("p_format"));
					map.put("service_area", object.getString("service_area"));
					map.put("p_num", object.getString("p_num"));
					map.put("seller_id", object.getString("seller_id"));
					map.put("p_level", object.getString("p_level"));
					map.put("integralnum", object.getString("integralnum"));
					products.add(map);
				}
				// The adapter is set again after every load so the grid shows the refilled list;
				// onRefreshComplete() ends the pull-to-refresh state.
				gridView.setAdapter(adapter);
				gridView.onRefreshComplete();
			} else {
				showToast(response.getString("message"));
				gridView.onRefreshComplete();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_product_list, container, false);
		initViews(view);
		return view;
	}

	/**
	 * Clears the list before fetching, so the parsed reply replaces the old products instead of
	 * adding to them.
	 */
	final void reloadProducts() {
		products.clear();
		loader.fetchArchiveList();
	}

	protected void initViews(View view) {
		gridView = (PullToRefreshGridView) view.findViewById(R.id.grid_view);
		titleView = (TextView) view.findViewById(R.id.top_bar_title);
		emptyIcon = (ImageView) view.findViewById(R.id.empty_icon);
		emptyIcon.setVisibility(View.GONE);
		titleView.setText(R.string.txt_product_keying_products);

		gridView.setOnItemClickListener(new ProductItemClickListener(this));

		// 设置PullRefreshListener监听器
		gridView.setOnRefreshListener(new ProductRefreshListener(this));

	}

	@Override
	public void onResponse(String url, JSONObject response, AjaxStatus status) {
		// Null replies and other URLs are ignored.
		if (response != null && url.contains("Product/ArchivesApi/acplist/alt/json")) {
			System.out.println(response.toString());
			parseProducts(response);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		adapter = new ProductListAdapter(getActivity(), products);
		loader = new IntegralModel(getActivity());
		loader.addResponseListener(this);
		reloadProducts();
	}
}

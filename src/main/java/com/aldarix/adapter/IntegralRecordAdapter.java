/*
 * Shows points-record rows from a list of string-keyed maps and picks one of two layouts for each
 * row. Rows whose subject is the account-registration text show the goods layout with a delete
 * button. All other rows show the exchange layout with an image and either a delete or a logistics
 * action. Delete clicks go through the controller built here, whose response listener is the
 * hosting context. The clicked row is kept in the static selectedPosition.
 */
package com.aldarix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldarix.R;
import com.aldarix.activity.api.IntegralModel;
import com.aldarix.app.ChildApp;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.calrolin.framework.net.ResponseListener;

import java.util.ArrayList;
import java.util.Map;

/**
 * 积分商城－＞记录列表适配器
 */
public class IntegralRecordAdapter extends BaseAdapter 
{
	/**
	 * Shared by every instance; RecordDeleteListener writes the clicked row here before it sends a
	 * delete.
	 */
	public static int selectedPosition = 0;
	Context context;
	ArrayList items;
	private LayoutInflater inflater;
	IntegralModel  controller;
	
	public IntegralRecordAdapter(Context context, ArrayList data)
	{
		this.context = context;
		this.items = data;
		inflater = LayoutInflater.from(context);
		controller = new IntegralModel(context);
		// The context must implement ResponseListener, or this cast throws ClassCastException
		// during construction.
		controller.addResponseListener((ResponseListener)context);
	}

	@Override
	public int getCount() 
	{
		return items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		IntegralRecordHolder holder;
		// A new row inflates one layout that holds both sections and caches all their views, while
		// recycled rows reuse the tag.
		if(convertView==null)
		{
			holder = new IntegralRecordHolder();
			convertView = inflater.inflate(R.layout.list_item_integral_exchange, null);
			
			holder.dateLayout = (RelativeLayout)convertView.findViewById(R.id.dateLayout);
			holder.dateView = (TextView)convertView.findViewById(R.id.dateView);
			holder.integralView = (TextView)convertView.findViewById(R.id.integralCostView);
			holder.imageView = (ImageView)convertView.findViewById(R.id.icon);
			holder.nameView = (TextView)convertView.findViewById(R.id.title);
			holder.priceView = (TextView)convertView.findViewById(R.id.subtitle);
			holder.statusView = (TextView)convertView.findViewById(R.id.extraView);
			holder.actionView = (TextView)convertView.findViewById(R.id.detailView);
			
			holder.goodsLayout = (RelativeLayout)convertView.findViewById(R.id.goodsLayout);
			holder.goodsDateView = (TextView)convertView.findViewById(R.id.goodsDateView);
			holder.goodsIntegralView = (TextView)convertView.findViewById(R.id.integralView);
			holder.goodsSubjectView = (TextView)convertView.findViewById(R.id.goodsSubject);
			holder.detailButton = (TextView)convertView.findViewById(R.id.detailButton);
			
			convertView.setTag(holder);
		}else
		{
			holder=(IntegralRecordHolder)convertView.getTag();
		}
		// The constant comes first, so a missing subject compares as false and falls through to
		// the exchange layout.
		if("账户注册".equals(((Map)this.items.get(position)).get("subject")))
		{
			// Each branch sets the visibility of both sections, so a recycled row never shows the
			// layout of its earlier item.
			holder.dateLayout.setVisibility(View.GONE);
			holder.goodsLayout.setVisibility(View.VISIBLE);
			holder.goodsDateView.setText((CharSequence)((Map)this.items.get(position)).get("setup_date"));
			holder.goodsIntegralView.setText("积分"+(String)((Map)this.items.get(position)).get("integ_num"));
			// The subject text and the point count are joined with no separator.
			holder.goodsSubjectView.setText((String)((Map)this.items.get(position)).get("subject")+(String)((Map)this.items.get(position)).get("integ_num"));
			holder.detailButton.setOnClickListener(new RecordDeleteListener(IntegralRecordAdapter.this,(String)((Map)this.items.get(position)).get("identity"),position));
		}else{
			holder.goodsLayout.setVisibility(View.GONE);
			holder.dateLayout.setVisibility(View.VISIBLE);
			holder.dateView.setText((CharSequence)((Map)this.items.get(position)).get("setup_date"));
			holder.integralView.setText("积分"+(String)((Map)this.items.get(position)).get("integ_num"));
			ImageLoader.getInstance().displayImage("http://img.example"+(String)((Map)this.items.get(position)).get("format_img"),holder.imageView, ChildApp.defaultOptions);
			holder.nameView.setText((CharSequence)((Map)this.items.get(position)).get("p_name"));
			// The minus sign is stripped for the price line, so an integ_num of "-200" shows as
			// 积分-200 above and 积分200 here. integ_num must be non-null because replace is called on
			// it.
			holder.priceView.setText("积分"+((String)((Map)this.items.get(position)).get("integ_num")).replace("-", ""));
			// Status "13" gets a delete action with the record's identity. Any other status,
			// including a missing one, gets the logistics action for this position.
			if("13".equals(((Map)this.items.get(position)).get("o_status"))){
				holder.actionView.setVisibility(View.VISIBLE);
				holder.actionView.setText("删除");
				holder.actionView.setOnClickListener(new RecordDeleteListener(IntegralRecordAdapter.this,(String)((Map)this.items.get(position)).get("identity"),position));
				
			}else{
				holder.actionView.setVisibility(View.VISIBLE);
				holder.actionView.setText("查看物流");
				holder.actionView.setOnClickListener(new LogisticsClickListener(IntegralRecordAdapter.this,position));
			}
			
		}
		return convertView;
	}
	
}

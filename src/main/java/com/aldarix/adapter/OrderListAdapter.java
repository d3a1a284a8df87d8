/*
 * Renders OrderItem objects as order rows with an image, codes, amounts, a status text and up to
 * four action buttons. The order's status string decides which buttons show and what they say, and
 * its complains field decides whether the complaint button is disabled. Each bind attaches new
 * listener objects that receive this adapter, the button, the numeric status, the order and its
 * position, so all later actions run in those listener classes. A non-cancelable dialog helper is
 * also provided for messages.
 */
package com.aldarix.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldarix.R;
import com.aldarix.activity.api.OrderModel;
import com.aldarix.activity.protocol.models.OrderItem;
import com.aldarix.app.ChildApp;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.calrolin.framework.util.ScreenUtil;

import java.util.ArrayList;

public class OrderListAdapter extends BaseAdapter {
	private ArrayList orders = null;
	private LinearLayout.LayoutParams itemParams;
	/**
	 * This instance field is reassigned on every getView call, so it refers only to the row being
	 * bound; the listeners therefore receive the button itself rather than this holder.
	 */
	OrderViewHolder holder = null;
	LayoutInflater inflater;
	Context context;
	/**
	 * Static, so all instances share it, and each new adapter resets it to false.
	 */
	public static Boolean refreshFlag = false;
	public int selectedPosition;
	public OrderModel operator;

	public OrderListAdapter(Context context, ArrayList arrayList,
			OrderModel operator) {
		this.context = context;
		itemParams = new LinearLayout.LayoutParams(scaleToScreen(120),
				scaleToScreen(120));
		itemParams.rightMargin = scaleToScreen(12);
		this.orders = arrayList;
		this.operator = operator;
		this.inflater = LayoutInflater.from(this.context);

		refreshFlag = false;
	}

	/**
	 * Multiplies before dividing to keep precision under integer math. On a 1080-wide screen 120
	 * gives 129600 / 720 = 180; on a 500-wide screen 12 gives 6000 / 720 = 8 after truncation.
	 */
	private int scaleToScreen(int pixel) {
		return (pixel * ScreenUtil.getScreenWidth(context)) 
				/ 720; // scales a value from a 720-pixel-wide design to the screen width
	}

	/**
	 * Shows the message in a dialog built from debug_dialog.
	 */
	public void showMessageDialog(String message) {
		final Dialog dialog = new Dialog(context, R.style.MyDialog);
		dialog.setContentView(R.layout.debug_dialog);
		TextView error = (TextView) dialog.findViewById(R.id.error);
		error.setText(message);
		Button close = (Button) dialog.findViewById(R.id.close);
		// Back presses and outside taps can't close it, so dismissal is left to the listener on
		// the close button.
		dialog.setCancelable(false);
		dialog.show();
		close.setOnClickListener(new DialogDismissListener(this, dialog));
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the view shows no rows.
		if (orders == null)
			return 0;
		else
			return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// New rows inflate orderlistitem_layout and cache twelve view references in the holder
		// tag.
		if (convertView == null) {
			holder = new OrderViewHolder();
			convertView = inflater.inflate(R.layout.orderlistitem_layout, null);
			holder.cancelButton = (Button) convertView
					.findViewById(R.id.cancelButton);
			holder.payButton = (Button) convertView
					.findViewById(R.id.payButton);
			holder.returnButton = (Button) convertView
					.findViewById(R.id.returnGoodsButton);
			holder.complaintButton = (Button) convertView
					.findViewById(R.id.complaintButton);
			holder.idView = (TextView) convertView
					.findViewById(R.id.orderidView);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.productnameView);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.paymentdateView);
			holder.codeView = (TextView) convertView
					.findViewById(R.id.productnumView);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.statusView);
			holder.totalView = (TextView) convertView
					.findViewById(R.id.cashView);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.paymentView);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.productImageView);
			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}
		// The list must hold only OrderItem entries, or this cast throws.
		OrderItem product = (OrderItem) orders.get(position);
		// Image loading is guarded, so a failure there still lets the texts and buttons bind.
		try {
			ImageLoader.getInstance().displayImage("http://img.foodshop.example"+product.formatImage, holder.imageView, ChildApp.defaultOptions);
		} catch (Exception e) {
			e.printStackTrace();
		}
		holder.titleView.setText(product.productName);
		holder.idView.setText(product.orderCode);
		// The status label comes from the order's own statusText for its orderStatus.
		holder.statusView.setText(product.statusText(product.orderStatus));
		holder.codeView.setText(product.buyNum);
		holder.dateView.setText(product.buyNum);
		holder.totalView.setText(product.price);
		holder.addressView.setText(product.payAmount);

		// button labels and visibility depend on the order status
		if (product.orderStatus.equals("1")) {
			// Each branch of this chain sets all four button visibilities, so a recycled row never
			// keeps the previous order's visibilities. Status 1 shows cancel and pay. A status
			// outside 1 to 14 matches no branch and leaves the buttons as they were. orderStatus
			// must be non-null because equals is called on it.
			holder.cancelButton.setText("取消订单");
			holder.payButton.setText("付款");
			holder.cancelButton.setVisibility(View.VISIBLE);
			holder.payButton.setVisibility(View.VISIBLE);
			holder.returnButton.setVisibility(View.GONE);
			holder.complaintButton.setVisibility(View.GONE);
		} else if (product.orderStatus.equals("2")) {
			holder.cancelButton.setText("退款");
			holder.cancelButton.setVisibility(View.VISIBLE);
			holder.payButton.setVisibility(View.GONE);
			holder.returnButton.setVisibility(View.GONE);
			holder.complaintButton.setVisibility(View.GONE);
		} else if (product.orderStatus.equals("3")) {
			// Status 3 shows three buttons, labelled view logistics, confirm receipt and return
			// goods, and keeps the complaint button hidden.
			holder.cancelButton.setText("查看物流");
			holder.payButton.setText("确认收货");
			holder.returnButton.setText("退货");
			holder.complaintButton.setText("投诉");
			holder.cancelButton.setVisibility(View.VISIBLE);
			holder.payButton.setVisibility(View.VISIBLE);
			holder.returnButton.setVisibility(View.VISIBLE);
			holder.complaintButton.setVisibility(View.GONE);
		} else if (product.orderStatus.equals("4")) {
			holder.payButton.setText("评价");
			holder.returnButton.setText("退货");
			holder.cancelButton.setVisibility(View.GONE);
			holder.payButton.setVisibility(View.VISIBLE);
			holder.returnButton.setVisibility(View.VISIBLE);
			holder.complaintButton.setVisibility(View.GONE);
		} else if (product.orderStatus.equals("5")) {
			// Status 5 shows only the cancel button, labelled delete order; statuses 6, 7, 9, 10,
			// 13 and 14 hide all four buttons.
			holder.cancelButton.setText("删除订单");
			holder.cancelButton.setVisibility(View.VISIBLE);
			holder.payButton.setVisibility(View.GONE);
			holder.returnButton.setVisibility(View.GONE);
			holder.complaintButton.setVisibility(View.GONE);
		} else if (product.orderStatus.equals("6")) {
			holder.cancelButton.setText("查看物流");
			holder.complaintButton.setText("投诉");
			holder.cancelButton.setVisibility(View.GONE);
			holder.payButton.setVisibility(View.GONE);
			holder.returnButton.setVisibility(View.GONE);
			holder.complaintButton.setVisibility(View.GONE);
		} else if (product.orderStatus.equals("7")) {
			holder.cancelButton.setText("删除订单");
			holder.complaintButton.setText("投诉");
			holder.cancelButton.setVisibility(View.GONE);
			holder.payButton.setVisibility(View.GONE);
			holder.returnButton.setVisibility(View.GONE);
			holder.complaintButton.setVisibility(View.GONE);
		} else if (product.orderStatus.equals("8")) {
			holder.cancelButton.setText("删除订单");
			holder.returnButton.setText("退货");
			holder.cancelButton.setVisibility(View.GONE);
			holder.payButton.setVisibility(View.GONE);
			holder.returnButton.setVisibility(View.VISIBLE);
			holder.complaintButton.setVisibility(View.GONE);
		} else if (product.orderStatus.equals("9")) {
			holder.cancelButton.setVisibility(View.GONE);
			holder.payButton.setVisibility(View.GONE);
			holder.returnButton.setVisibility(View.GONE);
			holder.complaintButton.setVisibility(View.GONE);
		} else if (product.orderStatus.equals("10")) {
			holder.cancelButton.setText("投诉");
			holder.payButton.setText("删除订单");
			holder.cancelButton.setVisibility(View.GONE);
			holder.payButton.setVisibility(View.GONE);
			holder.returnButton.setVisibility(View.GONE);
			holder.complaintButton.setVisibility(View.GONE);
		} else if (product.orderStatus.equals("11")) {
			// Status 11 reuses the cancel button with a return-goods label.
			holder.cancelButton.setText("退货");
			holder.cancelButton.setVisibility(View.VISIBLE);
			holder.payButton.setVisibility(View.GONE);
			holder.returnButton.setVisibility(View.GONE);
			holder.complaintButton.setVisibility(View.GONE);
		} else if (product.orderStatus.equals("12")) {
			// Status 12 shows only the cancel button, labelled view reason.
			holder.cancelButton.setText("查看原因");
			holder.payButton.setText("投诉");
			holder.cancelButton.setVisibility(View.VISIBLE);
			holder.payButton.setVisibility(View.GONE);
			holder.returnButton.setVisibility(View.GONE);
			holder.complaintButton.setVisibility(View.GONE);
		} else if (product.orderStatus.equals("13")) {
			holder.cancelButton.setVisibility(View.GONE);
			holder.payButton.setVisibility(View.GONE);
			holder.returnButton.setVisibility(View.GONE);
			holder.complaintButton.setVisibility(View.GONE);
		} else if (product.orderStatus.equals("14")) {
			holder.cancelButton.setVisibility(View.GONE);
			holder.payButton.setVisibility(View.GONE);
			holder.returnButton.setVisibility(View.GONE);
			holder.complaintButton.setVisibility(View.GONE);
		}

		// complains must be non-null here. The value "2" greys the complaint button, gives it the
		// disabled background and makes it unclickable. Any other value attaches a
		// ComplaintListener for this order.
		if (product.complains.equals("2")) {
			holder.complaintButton.setTextColor(context.getResources()
					.getColor(R.color.darkgray));
			// setBackground is an API 16 call; the NewApi suppression on getView covers it.
			holder.complaintButton.setBackground(context.getResources().getDrawable(R.drawable.order_item_complaint_disable_bg)); 
			holder.complaintButton.setClickable(false);
		} else {
			holder.complaintButton.setOnClickListener(new ComplaintListener(
					this, product));
		}
		// Integer.parseInt needs orderStatus to be a decimal string; anything else throws
		// NumberFormatException and stops the bind.
		holder.cancelButton.setOnClickListener(new OrderActionListener(this,
				holder.cancelButton, Integer.parseInt(product.orderStatus),
				product, position));
		// Listeners are rebuilt on each bind, so a recycled button always acts on the order now
		// shown at this position.
		holder.payButton.setOnClickListener(new OrderButtonListener(this,
				holder.payButton, Integer.parseInt(product.orderStatus),
				product, position));
		holder.returnButton.setOnClickListener(new ReturnGoodsListener(this,
				holder.returnButton, Integer.parseInt(product.orderStatus),
				product, position));

		return convertView;
	}

}

/*
 * Click dispatcher for the order confirmation screen, keyed on the view id. Back finishes the
 * screen, the address row or arrow opens address picking, the pay-type row selects type 1 and
 * restyles the rows, and the pay button checks and submits the order. Submission stops with a
 * toast if no address is set or an item cannot be delivered there. A single item is sent from
 * currentProduct as an OrderSubmit; several are sent as a field map for the item at the activity's
 * index.
 */
package com.aldarix.activity.food;

import android.content.Intent;
import android.view.View;

import com.aldarix.R;
import com.aldarix.activity.protocol.models.CartItem;
import com.aldarix.activity.protocol.models.OrderSubmit;

import java.util.HashMap;

class CartSureOrderClickListener implements View.OnClickListener {
    final CartSureOrderActivity activity;

    CartSureOrderClickListener(CartSureOrderActivity cartSureOrderActivity) {
        this.activity = cartSureOrderActivity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                this.activity.finish();
                return;
            case R.id.rl_mkcheck_address:
            case R.id.iv_cart_order_arrow:
                this.activity.intent = new Intent(this.activity, AddressActivity.class);
                // Request code 1 identifies this pick when the result comes back to the activity.
                this.activity.startActivityForResult(this.activity.intent, 1);
                return;
            case R.id.ll_order_paytype:
                // Only type 1 can be chosen here; choosing it shows payTypeIcon, hides
                // payMethodView and turns the label white.
                this.activity.payType = 1;
                this.activity.payTypeIcon.setVisibility(View.VISIBLE);
                this.activity.payMethodView.setVisibility(View.GONE);
                this.activity.addressLayout.setBackgroundResource(R.drawable.cart_bottom_top);
                this.activity.payTypeLayout.setBackgroundResource(R.drawable.cart_bottom_bg);
                this.activity.payTypeText.setTextColor(this.activity.getResources().getColor(R.color.white));
                return;
            case R.id.btn_order_pay:
                // Submission needs an address, the default one or one picked; its id is sent.
                if (this.activity.address == null) {
                    this.activity.showToast("请填写收货地址!");
                    return;
                }
                if (this.activity.address != null) {
                    this.activity.addressId = this.activity.address.identity;
                }
                // Every item must be deliverable to the chosen address
                int i = 0;
                // The loop stops at the first item whose service area fails the check and names
                // that product in the toast; i advances only on success.
                while (i < this.activity.items.size()) {
                    if (this.activity.isDeliverableTo(((CartItem) this.activity.items.get(i)).serviceArea)) {
                        i++;
                    } else {
                        this.activity.showToast(new StringBuilder(String.valueOf(((CartItem) this.activity.items.get(i)).productName)).append("不能送达您所在地区！").toString());
                        return;
                    }
                }
                HashMap hashMap;
                if (this.activity.items.size() == 1) {
                    // The single-item path reads currentProduct rather than items.get(0) and sends
                    // itemTotal as text.
                    this.activity.orderData = new OrderSubmit(this.activity.getIdentity(), this.activity.addressId, this.activity.currentProduct.sellerId, this.activity.currentProduct.identity, this.activity.currentProduct.quantity, this.activity.currentProduct.price, this.activity.currentProduct.fare, "0", new StringBuilder(String.valueOf(this.activity.payType)).toString(), "" + String.valueOf(this.activity.itemTotal));
                    this.activity.orderApi.submitOrder(this.activity.orderData);
                } else {
                    // Only the item at activity.index goes into the map, so one call covers one
                    // cart line.
                    hashMap = new HashMap();
                    hashMap.put("user_id", this.activity.getIdentity());
                    hashMap.put("rece_adr_id", this.activity.addressId);
                    hashMap.put("p_id", ((CartItem) this.activity.items.get(this.activity.index)).identity);
                    hashMap.put("seller_id", ((CartItem) this.activity.items.get(this.activity.index)).sellerId);
                    hashMap.put("buynum", ((CartItem) this.activity.items.get(this.activity.index)).quantity);
                    // payable is quantity times price with no fare, e.g. quantity 3 and price 2.5
                    // give "7.5"; a non-numeric quantity or price throws NumberFormatException.
                    hashMap.put("payable", new StringBuilder(String.valueOf(Integer.parseInt(((CartItem) this.activity.items.get(this.activity.index)).quantity) * Double.parseDouble(((CartItem) this.activity.items.get(this.activity.index)).price))).toString());
                    hashMap.put("fare", ((CartItem) this.activity.items.get(this.activity.index)).fare);
                    hashMap.put("acount", "0");
                    hashMap.put("pay_type", new StringBuilder(String.valueOf(this.activity.payType)).toString());
                    // o_pay repeats the same product but parses quantity as a float, so "3" and
                    // 2.5 also give "7.5".
                    hashMap.put("o_pay", new StringBuilder(String.valueOf(Float.parseFloat(((CartItem) this.activity.items.get(this.activity.index)).quantity) * Double.parseDouble(((CartItem) this.activity.items.get(this.activity.index)).price))).toString());
                    hashMap.put("order_code", "");
                    this.activity.orderApi.submitMultiOrder(hashMap);
                }
                // The loader is shown after either request is sent; nothing in this handler hides
                // it.
                this.activity.showLoading("");
                return;
            default:
                return;
        }
    }
}

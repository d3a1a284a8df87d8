/*
 * Click handler for a product row's cart button. It reads the user id from the app's user
 * preferences and, when one is set, asks the adapter's ProductListModel to add one unit of the
 * product; an empty id only shows a login toast.
 */
package com.aldarix.adapter;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.aldarix.activity.protocol.models.ProductListItem;
import com.aldarix.app.ChildApp;

class AddToCartListener implements View.OnClickListener {
  	final ProductAdapter adapter;
  	private final ProductListItem product;

  	AddToCartListener(ProductAdapter adapter, ProductListItem product) {
  		this.adapter = adapter;
  		this.product = product;
  	}
  	
  	@Override
  	public void onClick(View v) {
  		SharedPreferences settings = ChildApp.getUserPreferences(adapter.context);
  		String userId = settings.getString("_user_id", "");
  		if (userId.equals("")) {
  			Toast.makeText(adapter.context, "您目前尚未登陆，请登陆后再加入购物车", Toast.LENGTH_SHORT).show();
  		} else {
  			adapter.cartManager.addToCart(product.identity, userId, "1");
  		}
  	}
  }

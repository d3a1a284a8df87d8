/*
 * Opens the category screen for one grid cell, sending the type's name and identity read from the
 * item at its stored position.
 */
package com.aldarix.adapter;

import android.content.Intent;
import android.view.View;

import com.aldarix.activity.food.CateGoryActivity;
import com.aldarix.activity.protocol.models.ProductTypeInfo;

/**
 *	分类列表点击事件
 */
class CategoryClickListener  implements View.OnClickListener
 {
		private final int position;
		final CategoryGridAdapter adapter;

		CategoryClickListener(CategoryGridAdapter adapter,int position)
		{
			this.adapter = adapter;
			this.position = position;
		}

		@Override
		public void onClick(View v) 
		{
			// Reads adapter.items at click time, so a list swapped in by setList is the one used,
			// and the stored index must still be in range for it.
			Intent intent = new Intent(this.adapter.context,CateGoryActivity.class);
			intent.putExtra("typeName", ((ProductTypeInfo)this.adapter.items.get(this.position)).ptypeName);
			intent.putExtra("typeid", ((ProductTypeInfo)this.adapter.items.get(this.position)).identity);
			this.adapter.context.startActivity(intent);
		}
	}

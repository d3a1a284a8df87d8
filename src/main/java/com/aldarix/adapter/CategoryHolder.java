/*
 * Caches a category cell's icon, name and container views so recycled cells skip the lookups.
 */
package com.aldarix.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 分类列表适配器
 *
 */
final class CategoryHolder 
{
	ImageView imageView;//类型图标
	TextView nameView;//类型名称
	LinearLayout containerLayout;//容器布局
}

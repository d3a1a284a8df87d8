package com.aldarix.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 商品列表适配器
 */
class ProductGridHolder 
{
	ImageView imageView; //图标
	TextView countView; //人买
	TextView salesView; //销售价格
	TextView subtitleView; //标题
	TextView tagView; //包装规格
	LinearLayout containerLayout; //等级
	TextView titleView; //品牌
}

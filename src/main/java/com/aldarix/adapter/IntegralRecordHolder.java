package com.aldarix.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 积分商城－＞记录列表适配器
 */
class IntegralRecordHolder
{
	RelativeLayout dateLayout;// 兑换信息布局
	TextView dateView;// 兑换时间
	TextView integralView;// 花费积分
	ImageView imageView;// 商品图片
	TextView nameView;// 商品名称
	TextView priceView;// 积分价格
	TextView statusView;// 状态
	TextView actionView;// 操作

	RelativeLayout goodsLayout;// 获取布局
	TextView goodsDateView;// 兑换时间
	TextView goodsIntegralView;// 获取积分
	TextView goodsSubjectView;// 获取标题
	TextView detailButton;// 操作
}

package com.aldarix.activity.protocol.models;

import com.calrolin.framework.model.BaseModel;

/**
 * 商品列表信息
 */
public class ProductListInfo extends BaseModel {
}

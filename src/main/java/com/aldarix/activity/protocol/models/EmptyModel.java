package com.aldarix.activity.protocol.models;

import com.calrolin.framework.model.BaseModel;

/**
 * 空数据
 */
public class EmptyModel extends BaseModel {
}

/*
 * Response holder that declares only a status field, with no fromJson of its own.
 */
package com.aldarix.activity.protocol;

import com.aldarix.activity.protocol.models.ApiResult;
import com.calrolin.framework.model.BaseModel;

public class BaseResponse extends BaseModel {
	public  ApiResult status = new ApiResult();
	
}

/*
 * Turns an API reply into a status plus a list of ADDRESS models. The status comes from the
 * top-level object, and only a 200 code leads to parsing "show_data".
 */
package com.aldarix.activity.protocol;

import com.aldarix.activity.protocol.models.ADDRESS;
import com.aldarix.activity.protocol.models.ApiResult;
import com.calrolin.framework.model.BaseModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressListResponse extends BaseModel {


    public  ApiResult status = new ApiResult();

    public ArrayList<ADDRESS> addresses = new ArrayList<ADDRESS>();

    public void fromJson(JSONObject obj) throws JSONException {
    	if(obj!=null) {
    		status.fromJson(obj);
    		if(status.code == 200) {
    			// optJSONArray gives null when show_data is absent or not an array, so addresses
    			// stays empty instead of throwing.
    			JSONArray showData = obj.optJSONArray("show_data");
    			if (showData != null) {
    				// Items are appended, so calling fromJson twice on one instance merges both
    				// replies.
    				for (int i = 0; i < showData.length(); i++) {
		                ADDRESS address = new ADDRESS();
		                address.fromJson(showData.getJSONObject(i));
		                addresses.add(address);
		            }
    			}
		    	
    		}
    	}
    	
    }

  
}

/*
 * Handler that ValidationActivity creates in onCreate and passes to the page's WebPageLoader. A
 * message with what 1 becomes a launch of ViewPagerActivity showing a single image.
 */
package com.aldarix.activity.validation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.aldarix.activity.ViewPagerActivity;

import java.util.ArrayList;

class ImageUrlHandler extends Handler {
	final ValidationActivity validationActivity;
   ImageUrlHandler(ValidationActivity validationActivity) {
	  this.validationActivity = validationActivity;
   }
	 @Override
	  public void handleMessage(Message msg) {
	  		     super.handleMessage(msg);
			     switch (msg.what) {
				    case 1:
				    		// The URL is msg.obj as a string, so obj must be non-null. It is
				    		// wrapped in a one-element list under "imageUrls", the extra
				    		// ViewPagerActivity receives.
				    		ArrayList<String> urls = new ArrayList<String>();
				    		urls.add(msg.obj.toString());
				    		Intent intent = new Intent(validationActivity, ViewPagerActivity.class);
				    		Bundle bundle = new Bundle(); 
					        bundle.putStringArrayList("imageUrls", urls); 
					        intent.putExtras(bundle); 
				    		validationActivity.startActivity(intent);
					        break;
				   // Every other what value is ignored.
				   default:
						break;
			     }
	       
	  }     
}

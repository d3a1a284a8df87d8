/*
 * Callback with one method that receives the number of the selected page.
 */
package com.aldarix.flingpage;

public interface FlingPageListener {

	public void onPageSelected(int num);


}

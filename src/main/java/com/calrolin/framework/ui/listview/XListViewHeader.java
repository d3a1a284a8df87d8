/*
 * Header view for MyListView whose inflated container's height is the pull-down distance; the list
 * grows it while dragging and animates it back. updateState switches the arrow, spinner and hint
 * text between normal, ready and refreshing. In the ready state each call turns the arrow further
 * by the given fraction of a full turn and accumulates the angle in rotationAngle. Entering
 * refreshing resets that angle.
 */
package com.calrolin.framework.ui.listview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selrovan.res.Id;
import com.selrovan.res.Layout;
import com.selrovan.res.StringRes;

public class XListViewHeader extends LinearLayout {
	private LinearLayout container;
	private ImageView arrowView;
	private ProgressBar progressBar;
	private TextView hintView;

	private int state = STATE_NORMAL;

	private Animation rotateUp;
	private Animation rotateDown;

	private final int rotateDuration = 180;

	public XListViewHeader(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		android.widget.LinearLayout.LayoutParams lp = new LayoutParams(
				LayoutParams.FILL_PARENT, 0);
		container = (LinearLayout) LayoutInflater.from(context).inflate(
				Layout.xlistview_header, null);
		addView(container, lp);
		// Bottom gravity pins the content to the header's lower edge, so it is revealed from the
		// bottom as the header grows.
		setGravity(Gravity.BOTTOM);
		arrowView = (ImageView) findViewById(Id.xlistview_header_arrow);
		hintView = (TextView) findViewById(Id.xlistview_header_hint_textview);
		progressBar = (ProgressBar) findViewById(Id.xlistview_header_progressbar);
		// rotateUp is rebuilt on every ready update; rotateDown turns from -180 back to 0 when the
		// header returns to normal.
		rotateUp = new RotateAnimation(0.0F, -180.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		rotateUp.setDuration(rotateDuration);
		rotateUp.setFillAfter(true);
		rotateDown = new RotateAnimation(-180.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		rotateDown.setDuration(rotateDuration);
		rotateDown.setFillAfter(true);
	}

	/**
	 * Start angle in degrees for the next ready rotation; it accumulates over ready updates and
	 * returns to -180 on refreshing.
	 */
	float rotationAngle = -180.0F;
	public void updateState(int newState, float ratio) {
		if (newState == STATE_REFRESHING) {
			arrowView.clearAnimation();
			arrowView.setVisibility(INVISIBLE);
			progressBar.setVisibility(VISIBLE);
		} else {
			arrowView.setVisibility(VISIBLE);
			progressBar.setVisibility(INVISIBLE);
		}
		
		switch (newState) {
		case STATE_NORMAL:
			if (state == STATE_READY)
				arrowView.startAnimation(rotateDown);
			if (state == STATE_REFRESHING)
				arrowView.clearAnimation();
			hintView.setText(StringRes.xlistview_header_hint_normal);
			break;
		case STATE_READY:
			// Turns from the current angle by ratio × 360; for example, from -180 with ratio 0.5
			// it ends at 0 after 180 ms, and fill-after holds that pose.
			rotateUp = new RotateAnimation(rotationAngle, rotationAngle + 360.0F * ratio, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
			rotateUp.setDuration(rotateDuration);
			rotateUp.setFillAfter(true);
			arrowView.startAnimation(rotateUp);
			hintView.setText(StringRes.xlistview_header_hint_ready);
			rotationAngle += (360.0F * ratio);
			break;
		case STATE_REFRESHING:
			hintView.setText(StringRes.xlistview_header_hint_loading);
			rotationAngle = -180.0f;
			break;
		default:
			break;
		}

		// Kept so that the next normal update knows which animation to play or clear.
		state = newState;
	}

	public int getVisiableHeight() {
		// This is the last laid-out height, so it doesn't reflect setVisiableHeight until the next
		// layout pass.
		return container.getHeight();
	}

	public void setVisiableHeight(int height) {
		// Negative heights clamp to 0.
		if (height < 0){
			height = 0;
		}
	        
		LayoutParams lp = (LayoutParams) container.getLayoutParams();
		lp.height = height;
		container.setLayoutParams(lp);
	}

	/**
	 * State values for updateState.
	 */
	public static final int STATE_NORMAL = 0;
	public static final int STATE_READY = 1;
	public static final int STATE_REFRESHING = 2;
}

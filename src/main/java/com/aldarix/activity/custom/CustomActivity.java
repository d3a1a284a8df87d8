/*
 * Screen with two image buttons, each paired with a text view. Tapping a button opens a full-width
 * dialog for that button's current text. The dialog's close button dismisses it through
 * ActivityDialogDismissListener, and its confirm button hands the text to TextConfirmListener.
 */
package com.aldarix.activity.custom;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.aldarix.R;
import com.aldarix.activity.BaseActivity;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

public class CustomActivity extends BaseActivity{
	private ImageButton firstButton;//第一个设置按钮
	private ImageButton secondButton;//第二个设置按钮
	private TextView firstText;//第一个文本
	private TextView secondText;//第二个文本
    /**
     * The text is taken as a String when the dialog opens, so later changes to the text view do
     * not reach the confirm listener.
     */
    public void showTextDialog(String text){

		// 获取Dialog布局  
		View localView = getLayoutInflater().inflate(R.layout.alert_dialog_text, null);  
		// 创建自定义样式dialog  
		final Dialog localDialog = new Dialog(CustomActivity.this, R.style.AlertDialogActionTheme);  
		// 设置布局  
		localDialog.setContentView(localView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));  
		final Window dialogWindow = localDialog.getWindow();  
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();  
		// Zero offsets with a MATCH_PARENT width and WRAP_CONTENT height request a window as wide
		// as its parent and as tall as its content.
		lp.x=0;
		lp.y=0;
		lp.width=ViewGroup.LayoutParams.MATCH_PARENT;
		lp.height=ViewGroup.LayoutParams.WRAP_CONTENT;
		localDialog.onWindowAttributesChanged(lp);
		  localDialog.setCanceledOnTouchOutside(true);  
		  // 显示dialog  
		  localDialog.show();  
		  dialogWindow.setContentView(localView);  
		  
		  
		// 关闭对话框按钮  
		Button dialog_button_text_close = (Button) dialogWindow.findViewById(R.id.dialog_button_text_close);  
		// Both buttons are found through the window after show(); alert_dialog_text must contain
		// both ids, since a missing one gives null here.
		dialog_button_text_close.setOnClickListener(new ActivityDialogDismissListener(this,
				localDialog));  
		Button dialog_button_text_confirm = (Button) dialogWindow.findViewById(R.id.dialog_button_text_confirm);  
		dialog_button_text_confirm.setOnClickListener(new TextConfirmListener(this,
				text));  
    }
    
    @Override
	public void onResponse(String url, JSONObject json, AjaxStatus status) {
		
	}
    
    @Override
	public void onClick(View v) {
		// Only the two image buttons are handled; any other id does nothing.
		switch (v.getId())
		{
		case R.id.send_custom_first_img:
			showTextDialog(firstText.getText().toString());
			break;
		case R.id.send_custom_second_img:
			showTextDialog(secondText.getText().toString());
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The layout has to be set before initViews looks up its views.
		setContentView(R.layout.activity_child_send_custom);
		initViews();
		initTitleBar();
		setTitle(R.string.title_custom);
	}
	
	protected void initViews(){
		firstButton=(ImageButton) findViewById(R.id.send_custom_first_img);
		secondButton=(ImageButton) findViewById(R.id.send_custom_second_img);
		firstText=(TextView) findViewById(R.id.send_custom_first_text);
		secondText=(TextView) findViewById(R.id.send_custom_second_text);
		firstButton.setOnClickListener(this);
		secondButton.setOnClickListener(this);
	}

}

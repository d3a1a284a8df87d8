/*
 * Shows the refusal reason for an order's return on a titled screen with a close image. onCreate
 * inflates the layout and title bar, then initViews copies the "nobackreason" intent extra into
 * the text view. Server responses are ignored.
 */
package com.aldarix.activity.order;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldarix.R;
import com.aldarix.activity.BaseActivity;

import org.json.JSONObject;

public class AuditFailureActivity extends BaseActivity
{
    private TextView reasonView;

    private ImageView closeImage;

    @Override
    public void onResponse(String urlTag, JSONObject jo, com.androidquery.callback.AjaxStatus status){
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aduit_failure_activity);
        
        initTitleBar();
        this.setTitle(R.string.aduit_failure_title);
        
        initViews();
        // closeImage is assigned in initViews, so this listener can only be attached after that
        // call.
        closeImage.setOnClickListener(new CloseClickListener(this));
    }

    protected void initViews(){
        reasonView = (TextView) findViewById(R.id.wordView);
        String nb_reason = getIntent().getStringExtra("nobackreason");
        reasonView.setText(nb_reason);
        closeImage = (ImageView) findViewById(R.id.closeImage);
    }
}

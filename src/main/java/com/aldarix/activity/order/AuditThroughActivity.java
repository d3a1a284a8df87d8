/*
 * Collects a return shipment for an order: the courier, a waybill number and a cropped photo of
 * the waybill. onCreate asks OrderModel for the seller's return address, and every reply comes
 * back to onResponse, which routes it by URL tag. The courier row loads the courier list once and
 * shows it in a dialog, while camera or gallery results are cropped and previewed. The submit
 * image checks the inputs and uploads the crop; the upload reply posts the logistics record, and
 * that reply closes the screen.
 */
package com.aldarix.activity.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldarix.R;
import com.aldarix.activity.BaseActivity;
import com.aldarix.activity.api.OrderModel;
import com.aldarix.adapter.WordListAdapter;
import com.aldarix.app.ChildApp;
import com.aldarix.ui.dialog.ActionDialog;
import com.calrolin.framework.util.AppState;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuditThroughActivity extends BaseActivity implements android.view.View.OnClickListener
{
    ActionDialog photoDialog;

    File photoFile;

    private TextView addressView;

    TextView companyView;

    private ImageView photoView;

    private OrderModel orderModel;

    private WordListAdapter companyAdapter;

    private EditText waybillInput;

    private RelativeLayout companyLayout;

    private ImageView photoButton;

    /**
     * Stays null until the courier list reply arrives, so it doubles as the flag that the list was
     * already fetched.
     */
    ArrayList companies = null;

    /**
     * An empty string means no courier was picked, and the submit check in onClick depends on
     * that.
     */
    String companyName = "";

    private String orderId = "";

    private ArrayList photos = new ArrayList();

    View.OnClickListener photoClickListener = new AuditPhotoClickListener(this);

    /**
     * Holds the data of the latest activity result whatever its result code; submit refuses to
     * upload while it is null.
     */
    private Intent resultIntent;

    @Override
    public void onResponse(String urlTag, JSONObject jsonObject, com.androidquery.callback.AjaxStatus status)
        throws JSONException{
        // Hides the spinner for every reply, including null or failed ones, before any routing.
        dismissLoading();
        if (jsonObject == null)
        {
            return;
        }
        JSONObject jo = jsonObject;
        Log.i("jo.toString()", jo.toString());
        if (urlTag.contains("Order/OrderApi/getbackadr/alt/json"))
        {
            // Each branch stops silently unless the model's last parsed status code is 200, so a
            // failed request leaves the screen unchanged.
            if (orderModel.orderResponse.status.code != 200)
            {
                return;
            }
            Log.i("jo.toString()", jo.toString());
            JSONObject jobj = jo.getJSONObject("show_data");
            // Joins the fields without separators after the label. For example, back_head "A",
            // back_yobian "100000", back_adr "Road 1" and back_tel "555" append "A(100000)Road
            // 1555".
            String backAddress = "退货地址信息：" + jobj.getString("back_head") + "(" +
                jobj.getString("back_yobian") + ")" + jobj.getString("back_adr") + jobj.getString("back_tel");
            addressView.setText(backAddress);
        }
        else if (urlTag.contains("Order/OrderApi/getwuliu/alt/json"))
        {
            if (orderModel.orderResponse.status.code != 200)
            {
                return;
            }
            Log.i("jo.toString()", jo.toString());
            JSONArray ja = jo.getJSONArray("show_data");
            // Each entry is a map holding w_name and w_english_name, and a new list replaces any
            // earlier one.
            companies = new ArrayList();
            for (int i = 0; i < ja.length(); i++ )
            {
                JSONObject jobj = ja.getJSONObject(i);
                HashMap item = new HashMap();
                item.put("w_name", jobj.getString("w_name"));
                item.put("w_english_name", jobj.getString("w_english_name"));
                companies.add(item);
            }
            // The adapter is rebuilt over the fresh list and the dialog opens at once, so the
            // first tap on the courier row both loads the list and shows it.
            companyAdapter = new WordListAdapter(this, companies);
            showCompanyDialog();
        }else if (urlTag.contains("Order/OrderApi/backwuliu/alt/json"))
        {
	        if (orderModel.orderResponse.status.code != 200)
	        {
	            return;
	        }
	        Log.i("jo.toString()", jo.toString());
	        showToast(orderModel.orderResponse.status.message);
            finish();
        }else if (urlTag.contains("Order/OrderApi/upyd/alt/json"))
        {
	        if (orderModel.orderResponse.status.code != 200)
	        {
	            return;
	        }
	        // The waybill image is uploaded, now send the return logistics data
	        HashMap params = new HashMap();
	        params.put("order_id", orderId);
	        params.put("back_courier", companyName);
	        params.put("back_waybill_code", waybillInput.getText().toString().trim());
	        // The image path from the upload reply becomes back_ydimg, so the logistics record can
	        // only be sent after the upload succeeds.
	        params.put("back_ydimg", jo.getJSONObject("show_data").getString("imgpath"));
	        orderModel.returnLogistics(params);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        resultIntent = data;
        if (Activity.RESULT_OK == resultCode)
        {
            // Camera and gallery results go to the crop screen first
            if (2 == requestCode)
            {
                // Request 2 is the camera. Its output is read from photoFile, which must already
                // point at the captured file.
                Uri uri = Uri.fromFile(photoFile);
                Intent intent = AppState.createCropIntent(uri, 1, 1, 480, 480);
                // When createCropIntent returns null, no crop runs and nothing is previewed.
                if (intent != null)
                    startActivityForResult(intent, 3);
            }
            else if (1 == requestCode)
            {
                // Request 1 is the gallery, whose picked image arrives as the result's data URI.
                Uri uri = data.getData();
                Intent intent = AppState.createCropIntent(uri, 1, 1, 480, 480);
                if (intent != null)
                    startActivityForResult(intent, 3);
            }else if (requestCode == 3){
            	com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("file://" + AppState.cropImageFile, photoView,
                        ChildApp.cachedOptions);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v){
        super.onClick(v);
        switch (v.getId()) {
	        case R.id.companyLayout:
	            // The first tap fetches couriers behind a spinner and the reply opens the dialog;
	            // later taps reuse the cached list.
	            if (companies == null)
	            {
	                showLoading("");
	                orderModel.loadLogistics();
	            }
	            else
	            {
	                showCompanyDialog();
	            }
	            break;
	        case R.id.photoButton:
	            // Checks run in order and stop at the first gap: courier, then waybill number,
	            // then photo result.
	            if ("".equals(companyName))
	            {
	                showToast("请选择物流公司！");
	            }
	            else if (TextUtils.isEmpty(waybillInput.getText().toString().trim()))
	            {
	                showToast("请填写货运单号！");
	            }
	            else if (resultIntent == null)
	            {
	                showToast("请上传运单图片");
	            }
	            else
	            {
	                // Uploads the shared cropped file; the reply continues the flow in onResponse.
	                orderModel.uploadOrderImage(orderId, AppState.cropImageFile);
	            }
	            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aduit_throuth_activity);
        
        initTitleBar();
        this.setTitle(R.string.aduit_through_title);
        
        initViews();
        showLoading("");
        orderModel = new OrderModel(this);
        // The activity registers before the first request so that the address reply reaches
        // onResponse.
        orderModel.addResponseListener(this);
        orderModel.loadReturnAddress(getIntent().getStringExtra("seller_id"));
        orderId = getIntent().getStringExtra("orderId");
        photoDialog = new ActionDialog(this, photoClickListener);
    }

    protected void initViews(){
        addressView = (TextView) findViewById(R.id.wordView);
        companyView = (TextView) findViewById(R.id.companyView);
        waybillInput = (EditText) findViewById(R.id.waybillInput);
        companyLayout = (RelativeLayout) findViewById(R.id.companyLayout);
        photoButton = (ImageView) findViewById(R.id.photoButton);
        companyLayout.setOnClickListener(this);
        photoButton.setOnClickListener(this);
        photoView = (ImageView) findViewById(R.id.photoView);
        photoView.setOnClickListener(photoClickListener);
    }

    public void showCompanyDialog(){
        Dialog dialog = new Dialog(this, R.style.MyConditionDialog);
        dialog.setContentView(R.layout.item_list_dialog);
        ListView listView = (ListView) dialog.findViewById(R.id.listView);
        listView.setAdapter(companyAdapter);
        dialog.setCancelable(false);
        dialog.show();
        // The dialog cannot be dismissed by back or outside taps; the item listener receives the
        // dialog instance.
        listView.setOnItemClickListener(new LogisticsCompanyClickListener(this, dialog));
    }
}

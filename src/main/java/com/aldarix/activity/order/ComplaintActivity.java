/*
 * Files a complaint about an order with a description and photos. Camera and gallery picks replace
 * the previous selection and are mirrored into the shared AppState.selectedPaths, which the photo
 * grid fragment shows. The photo layout, the submit button and the photo dialog each get their own
 * ComplaintPhotoClickListener. Upload replies arrive in onResponse, and once the shared
 * ComplaintModel.uploadedIds holds an id for each photo, the complaint is posted with the order's
 * ids; a successful reply closes the screen.
 */
package com.aldarix.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.aldarix.R;
import com.aldarix.activity.BaseActivity;
import com.aldarix.activity.album.PhotoPickFragment;
import com.aldarix.activity.api.ComplaintModel;
import com.aldarix.activity.protocol.models.OrderItem;
import com.aldarix.ui.dialog.ActionDialog;
import com.calrolin.framework.util.AppState;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ComplaintActivity extends BaseActivity
{
    ActionDialog photoDialog;

    File photoFile;

    private PhotoPickFragment photoPickFragment;

    private Button submitButton;

    EditText descriptionInput;

    private FrameLayout photoGrid;

    private String imagePath = "";

    ArrayList photoPaths = new ArrayList();

    ComplaintModel complaintModel;

    /**
     * Read from the launching intent's "order" extra; it supplies the order, product and seller
     * ids for the complaint.
     */
    OrderItem order;

    private RelativeLayout photoLayout;

    @Override
    public void onResponse(String urlTag, JSONObject jsonObject, com.androidquery.callback.AjaxStatus status){
        if (jsonObject == null)
            return;
        // The reply to the last photo's upload sends the complaint with the returned image ids; the
        // second branch handles the complaint reply.
        if (urlTag.contains("Order/OrderApi/tousuup/alt/json"))
        {
            if (complaintModel.uploadResponse.status.code == 200)
            {
                // Waits until there is an id for each photo. For example, uploadedIds "5,6,"
                // splits to ["5","6"] because split drops trailing empty strings; with two photos,
                // 2 < 2 is false and the complaint is sent.
                if (ComplaintModel.uploadedIds.split(",").length < photoPaths.size())
                    return;
                showToast("上传成功");
                Log.d("RESULT", "FILENAMES==" + ComplaintModel.uploadedIds);
                imagePath = ComplaintModel.uploadedIds;
                // Drops the final character, so "5,6," becomes "5,6" for rep_img.
                imagePath = imagePath.substring(0, imagePath.length() - 1);
                Map params = new HashMap();
                params.put("rep_img", imagePath);
                params.put("desc", descriptionInput.getText().toString());
                params.put("order_id", order.identity);
                params.put("p_id", order.productId);
                params.put("user_id", getIdentity());
                params.put("seller_id", order.sellerId);
                complaintModel.submitComplaint(params);
            }
            else
            {
                // A failed upload shows the server message and sends no complaint.
                showToast(complaintModel.uploadResponse.status.message);
            }
        }
        else if (urlTag.contains("Order/OrderApi/tousu/alt/json"))
        {
            // Only the complaint reply hides the spinner.
            dismissLoading();
            if (complaintModel.response.status.code == 200)
            {
                showToast("提交成功，我们会尽快审核！");
                finish();
            }
            else
            {
                showToast("投诉失败！");
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        if (resultCode == RESULT_OK)
        {
            // Request 2 is the camera, and photoFile must point at the captured file. The list is
            // cleared first, so a new photo replaces any earlier selection.
            if (requestCode == 2)
            {
                String picturePath = photoFile.getAbsolutePath();
                Log.v("rq", "path " + picturePath);
                photoPaths.clear();
                photoPaths.add(picturePath);
                // The shared list is refilled from photoPaths before the grid fragment is added.
                AppState.selectedPaths.clear();
                AppState.selectedPaths.addAll(photoPaths);
                photoGrid.setVisibility(View.VISIBLE);
                photoLayout.setVisibility(View.GONE);
                addFragment(photoPickFragment, R.id.photoGrid);
                for (int i = 0; i < AppState.selectedPaths.size(); i++)
                {
                    Log.d("RESULT", "Utils.pdList==:" + AppState.selectedPaths.get(i));
                }
            }
            else if (requestCode == 1)
            {
                // Request 1 is the picker, which returns paths in the "CHOICEPICTAG" extra; these
                // also replace the previous selection.
                photoPaths.clear();
                ArrayList splistList = data.getStringArrayListExtra("CHOICEPICTAG");
                photoPaths.addAll(splistList);
                for (int j = 0; j < photoPaths.size(); j++)
                {
                    Log.d("RESULT", "splistList==:" + photoPaths.get(j) + "...size" +
                        photoPaths.size());
                }
                // An empty pick leaves the add-photo layout in place and the grid hidden.
                if (!photoPaths.isEmpty())
                {
                    photoGrid.setVisibility(View.VISIBLE);
                    photoLayout.setVisibility(View.GONE);
                    AppState.selectedPaths.clear();
                    AppState.selectedPaths.addAll(photoPaths);
                    addFragment(photoPickFragment, R.id.photoGrid);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.complaint_activity);
        
        initTitleBar();
        this.setTitle(R.string.complaint_title);
        
        initViews();
        order = (OrderItem) getIntent().getExtras().get("order");
        // Attached after initViews, which is where photoLayout is found.
        photoLayout.setOnClickListener(new ComplaintPhotoClickListener(this));
    }

    protected void initViews(){
        descriptionInput = (EditText) findViewById(R.id.descriptionInput);
        submitButton = (Button) findViewById(R.id.submitButton);
        photoGrid = (FrameLayout) findViewById(R.id.photoGrid);
        photoLayout = (RelativeLayout) findViewById(R.id.photoLayout);
        // Each view gets a separate listener instance, all bound to this activity.
        photoDialog = new ActionDialog(this, new ComplaintPhotoClickListener(this));
        photoPickFragment = new PhotoPickFragment();
        submitButton.setOnClickListener(new ComplaintPhotoClickListener(this));
        complaintModel = new ComplaintModel(this);
        // Registering here lets both the upload replies and the complaint reply reach onResponse.
        complaintModel.addResponseListener(this);
    }
}

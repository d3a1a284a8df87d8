/*
 * Lets the buyer rate a product from one to five stars, write a description and attach photos,
 * then posts a comment. Camera and gallery results append to photoPaths and are mirrored into the
 * shared AppState.selectedPaths, which the photo grid fragment shows. Submission goes through
 * CommentPhotoClickListener, and replies return to onResponse. There each successful image upload
 * is counted; once the count matches the shared selection, the comment is built and sent, and a
 * successful reply to it closes the screen.
 */
package com.aldarix.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.aldarix.R;
import com.aldarix.activity.BaseActivity;
import com.aldarix.activity.album.PhotoPickFragment;
import com.aldarix.activity.api.ProductCommentModel;
import com.aldarix.activity.protocol.models.CommentPrintData;
import com.aldarix.activity.protocol.models.OrderItem;
import com.aldarix.ui.dialog.ActionDialog;
import com.calrolin.framework.util.AppState;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class CommentActivity extends BaseActivity implements android.view.View.OnClickListener,
    android.widget.RadioGroup.OnCheckedChangeListener
{
    ProductCommentModel commentModel;

    ActionDialog photoDialog;

    File photoFile;

    private PhotoPickFragment photoPickFragment;

    private Button submitButton;

    private RadioGroup ratingGroup;

    EditText descriptionInput;

    private FrameLayout photoGrid;

    /**
     * Defaults to "1", so a comment sent without touching the stars carries the lowest rating.
     */
    String rating = "1";

    Intent resultIntent = null;

    int uploadedCount = 0;

    ArrayList photoPaths = new ArrayList();

    private String fileNames = "";

    private RelativeLayout photoLayout;

    private LinearLayout photoContainer;

    private OrderItem order;

    @Override
    public void onResponse(String urlTag, JSONObject jsonObject, com.androidquery.callback.AjaxStatus status){
        if (jsonObject == null)
        {
            return;
        }
        if (urlTag.contains("Product/ArchivesApi/commupimg/alt/json"))
        {
            // Each image upload reply lands here, one for each selected photo.
            if (commentModel.imageResponse.status.code == 200)
            {
                // Counts successful uploads; a failed one is never counted, so the comment waits
                // for the next submit, which uploads afresh.
                uploadedCount += 1;
                // Submit the comment once every selected photo has been uploaded
                if (AppState.selectedPaths.size() == uploadedCount)
                {
                    showToast("上传成功");
                    Log.d("RESULT", "FILENAMES==" + commentModel.content);
                    CommentPrintData data = new CommentPrintData();
                    if (!TextUtils.isEmpty(commentModel.content))
                    {
                        data.printStatus = "Y";
                    }
                    else
                    {
                        data.printStatus = "N";
                    }
                    fileNames = commentModel.content;
                    // Drops the last character of the model's content, so "x,y," becomes "x,y",
                    // which is then sent as blueprint.
                    fileNames = fileNames.substring(0, fileNames.length() - 1);
                    data.username = getUserName();
                    // p_id and order_id come from the launching intent, not from the order extra
                    // read in onCreate.
                    data.pId = getIntent().getStringExtra("p_id");
                    data.orderId = getIntent().getStringExtra("order_id");
                    data.userId = getIdentity();
                    data.comLevel = rating;
                    data.comContent = descriptionInput.getText().toString();
                    data.blueprint = fileNames;
                    commentModel.submitComment(data);
                    commentModel.addResponseListener(this);
                }
            }
            else
            {
                // A failed upload hides the spinner and shows the server message, and the count
                // stays as it is.
                dismissLoading();
                showToast(commentModel.imageResponse.status.message);
            }
        }
        // This is a separate if rather than an else: the comment reply is recognised by its own
        // tag and always dismisses the spinner.
        if (urlTag.contains("Product/ArchivesApi/comment/alt/json"))
        {
            dismissLoading();
            if (commentModel.commentResponse.status.code == 200)
            {
                showToast("评价成功");
                finish();
            }
            else
            {
                showToast("评价失败");
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        if (resultCode == RESULT_OK)
        {
            // Request 2 is the camera, and photoFile must already point at the captured file. Each
            // photo is appended, so earlier picks are kept.
            if (requestCode == 2)
            {
                String picturePath = photoFile.getAbsolutePath();
                Log.v("rq", "path " + picturePath);
                photoPaths.add(picturePath);
                // The shared list is cleared and then refilled from photoPaths, so it matches this
                // screen's selection before the grid fragment is added.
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
                // Request 1 is the picker, which returns its paths in the "CHOICEPICTAG" extra;
                // they are appended to the earlier ones.
                ArrayList splistList = data.getStringArrayListExtra("CHOICEPICTAG");
                photoPaths.addAll(splistList);
                for (int j = 0; j < photoPaths.size(); j++)
                {
                    Log.d("RESULT", "splistList==:" + photoPaths.get(j) + "...size" +
                        photoPaths.size());
                }
                // With no paths, the grid stays hidden and the add-photo layout remains.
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
    public void onCheckedChanged(RadioGroup group, int checkedId){
        // Maps each star button to its rating string; any other id leaves rating unchanged.
        switch (checkedId) {
	        case R.id.star1:
	            rating = "1";
	            break;
	            
	        case R.id.star2:
	            rating = "2";
	            break;
	            
	        case R.id.star3:
	            rating = "3";
	            break;
	            
	        case R.id.star4:
	            rating = "4";
	            break;
	            
	        case R.id.star5:
	            rating = "5";
	            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evaluate_activity);
        
        initTitleBar();
        this.setTitle(R.string.evaluate_title);
        
        initViews();
        // The launching intent must carry an "order" extra holding an OrderItem.
        order = (OrderItem) getIntent().getExtras().get("order");
    }

    protected void initViews(){
        commentModel = new ProductCommentModel(this);
        // clickListener is already set here although it is declared at the end of the class,
        // because field initializers run at construction, before onCreate.
        photoDialog = new ActionDialog(this, clickListener);
        commentModel = new ProductCommentModel(this);
        commentModel.addResponseListener(this);
        photoPickFragment = new PhotoPickFragment();
        photoLayout = (RelativeLayout) findViewById(R.id.photoLayout);
        ratingGroup = (RadioGroup) findViewById(R.id.ratingGroup);
        photoLayout.setOnClickListener(clickListener);
        photoContainer = (LinearLayout) findViewById(R.id.photoContainer);
        submitButton = (Button) findViewById(R.id.submitButton);
        descriptionInput = (EditText) findViewById(R.id.descriptionInput);
        photoGrid = (FrameLayout) findViewById(R.id.photoGrid);
        // The submit button and the add-photo layout share one listener instance.
        submitButton.setOnClickListener(clickListener);
        ratingGroup.setOnCheckedChangeListener(this);
    }

    /**
     * Built during construction with a reference to this activity, before any view exists.
     */
    View.OnClickListener clickListener = new CommentPhotoClickListener(this);
}

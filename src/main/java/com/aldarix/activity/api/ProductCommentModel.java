/*
 * Holds state for writing a product comment and sends two kinds of request. submitComment sends a
 * CommentPrintData's map and lets CommentHandler fill commentResponse. uploadCommentImage sends
 * one image file, with product, order and user IDs, to CommentImageUploadCallback. Neither method
 * here reads or writes the public content, images, imageUrls and orderId fields.
 */
package com.aldarix.activity.api;

import com.calrolin.framework.model.BaseModel;
import android.content.Context;

import com.aldarix.activity.protocol.CommentListProtocol;
import com.aldarix.activity.protocol.StatsProtocol;
import com.aldarix.activity.protocol.models.CommentPrintData;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ProductCommentModel extends BaseModel {
    public ProductCommentModel(Context context) {
        super(context);
    }

    public String content = "";
    public ArrayList images = new ArrayList();
    public ArrayList imageUrls = new ArrayList();
    public String orderId = "";

    public CommentListProtocol commentResponse;

    @SuppressWarnings("unchecked")
    public void submitComment(CommentPrintData comment) {
        // 创建对象的示例，并发起评论请求
        CommentHandler h = new CommentHandler(this);
        query.request("Product/ArchivesApi/comment/alt/json", JSONObject.class, comment.toMap(), h);
        query.send(h);
    }


    /**
     * This field holds the image upload result. CommentImageUploadCallback is given the model to write it.
     */
    public StatsProtocol imageResponse;
    @SuppressWarnings("unchecked")
    public void uploadCommentImage(String productId, String orderId, File imageFile, String userId) {
        // 使用HashMap封装传递给接口的参数
        Map params = new HashMap();
        params.put("p_id", productId);
        // This orderId parameter is separate from the orderId field, which this method leaves
        // unchanged.
        params.put("order_id", orderId);
        params.put("user_id", userId);
        // A null file leaves out myfile_upload, so the request still carries the three IDs.
        if(imageFile!=null){
            params.put("myfile_upload", imageFile);
        }
        // 创建对象的示例，发起上传评论图片请求
        CommentImageUploadCallback h = new CommentImageUploadCallback(this);
        query.request("Product/ArchivesApi/commupimg/alt/json", JSONObject.class, params, h);
        query.send(h);
    }
}

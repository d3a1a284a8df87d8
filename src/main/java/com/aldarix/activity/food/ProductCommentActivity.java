/*
 * onCreateView wires the two count labels as filters, creates the model and loads every review.
 * Each tap on a label reloads the reviews with that filter. onResponse replaces the rows after
 * every reply but recomputes the counts only after the full list.
 */
package com.aldarix.activity.food;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.aldarix.R;
import com.aldarix.activity.api.CommodityDetailModel;
import com.aldarix.activity.protocol.models.ProductComment;
import com.aldarix.adapter.CommentAdapter;
import com.aldarix.util.base.BaseFragment;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

/**
 * The reviews of the product in the screen's extra pid, from commdetail: all of them, or only
 * those with photos (print "Y"). It is a pager page of EvaluationActivity, so it is a fragment.
 */
public class ProductCommentActivity extends BaseFragment implements View.OnClickListener {

	private TextView allNumberView;
	private TextView imageNumberView;
	private CommentAdapter commentAdapter;
	private CommodityDetailModel commentModel;
	private String pid;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.product_comment, container, false);
		allNumberView = (TextView) view.findViewById(R.id.comment_all_number);
		imageNumberView = (TextView) view.findViewById(R.id.comment_with_image_number);
		allNumberView.setOnClickListener(this);
		imageNumberView.setOnClickListener(this);
		commentAdapter = new CommentAdapter(getActivity());
		((ListView) view.findViewById(R.id.comment_listview)).setAdapter(commentAdapter);
		// The pid comes from the host activity's intent, so EvaluationActivity must carry the pid
		// extra.
		pid = getActivity().getIntent().getStringExtra("pid");
		commentModel = new CommodityDetailModel(getActivity());
		commentModel.addResponseListener(this);
		// The first load is the full list, so both counts are filled right away.
		loadComments("all");
		return view;
	}

	/**
	 * print is passed to commdetail: "all" for every review, "Y" for reviews with photos.
	 */
	private void loadComments(String print) {
		showLoading("");
		commentModel.loadCommodityDetail(pid, print);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.comment_all_number) {
			loadComments("all");
		} else if (v.getId() == R.id.comment_with_image_number) {
			loadComments("Y");
		}
	}

	@Override
	public void onResponse(String url, JSONObject json, AjaxStatus status) {
		dismissLoading();
		// Failed requests and replies from other endpoints are dropped after the loading indicator
		// closes.
		if (status.getCode() != 200 || !url.contains("Product/ArchivesApi/commdetail/alt/json")) {
			return;
		}
		if (commentModel.response.status.code != 200) {
			showToast(commentModel.response.status.message);
			return;
		}
		// The full list gives both counts; the photo filter only changes the rows.
		if (url.contains("/print/all")) {
			// With five reviews, two of them with printStatus "Y", the labels read 全部评价(5) and
			// 有图评价(2).
			int withImages = 0;
			for (Object comment : commentModel.comments) {
				if ("Y".equals(((ProductComment) comment).printStatus)) {
					withImages++;
				}
			}
			allNumberView.setText("全部评价(" + commentModel.comments.size() + ")");
			imageNumberView.setText("有图评价(" + withImages + ")");
		}
		// The rows are replaced after both the full list and the photo list.
		commentAdapter.setItems(commentModel.comments);
		commentAdapter.notifyDataSetChanged();
	}
}

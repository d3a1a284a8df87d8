/*
 * Feeds product comments into a list view. getView reuses rows through CommentViewHolder tags and
 * shows placeholder text for fields holding the literal string "null". It turns level codes "1" to
 * "5" into words and builds a row of thumbnails from the comma-separated image paths. Each
 * thumbnail opens the full image list through ImageClickListener.
 */
package com.aldarix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldarix.R;
import com.aldarix.activity.protocol.models.ProductComment;
import com.aldarix.app.ChildApp;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.calrolin.framework.util.ScreenUtil;

import java.util.ArrayList;

public class CommentAdapter extends BaseAdapter{
	LayoutInflater inflater;
	private ArrayList items = null;
	private LinearLayout.LayoutParams itemParams;
	Context context;
	public int selectedIndex = 0;
	public CommentAdapter( Context context) {
		this.context = context;
		// Every thumbnail shares these params: 100 by 100 design pixels with a 12 pixel gap,
		// scaled to the screen width.
		itemParams = new LinearLayout.LayoutParams( scale(100),  scale(100));
		itemParams.rightMargin =  scale(12);
		items = new ArrayList();
		inflater = LayoutInflater.from(context);
	}


	// scales a size given for a 720px wide design to the screen width
	private int scale(int value) {
		// Multiplying before dividing keeps precision; on a 1080 px wide screen scale(100) is
		// 108000 / 720 = 150.
		return ScreenUtil.getScreenWidth(context) * value / 720;
	}
	
	/**
	 * Only the list reference is swapped; the caller must refresh the list view for the change to
	 * show.
	 */
	public void setItems(ArrayList items) {
		this.items = items;		
	}
	
	@Override
	public int getCount() {
		return items == null ? 0 : items.size();// 显示界面的数量
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View arg1, ViewGroup parent) {
		View v = arg1;
		CommentViewHolder viewHolder;
		// Any exception while binding is printed rather than thrown, and the row is returned as it
		// stands.
		try {
			if (v != null) {
				viewHolder = (CommentViewHolder) v.getTag();
			} else {
				viewHolder = new CommentViewHolder();
				v = inflater.inflate(R.layout.product_details_comment_item_layout, null);
				viewHolder.userNameView = (TextView) v.findViewById(R.id.comment_user_name_text);//用户名
				viewHolder.dateView = (TextView) v.findViewById(R.id.comment_date_text);//评论时间
				viewHolder.levelView = (TextView) v.findViewById(R.id.comment_level_text);//评论等级
				viewHolder.contentView = (TextView) v.findViewById(R.id.comment_content_text);//评论内容
				viewHolder.imageContainer = (LinearLayout) v.findViewById(R.id.comment_image_container);//评论图片
				v.setTag(viewHolder);
			}

			final ProductComment comment = (ProductComment) items
					.get(position);
			// The checks compare against the text "null" as the fields arrive; a field that is
			// truly null throws and lands in the catch below.
			if(comment.userName.equals("null")){
				viewHolder.userNameView.setText("");
			}else{
				viewHolder.userNameView.setText(comment.userName+"");
			}
			if(comment.date.equals("null")){
				viewHolder.dateView.setText("暂无评价日期");
				viewHolder.dateView.setTextColor(context.getResources().getColor(R.color.light_gray));
				viewHolder.dateView.setTextSize(12f);
			}else{
				viewHolder.dateView.setText(comment.date+"");
			}
			if(comment.level.equals("null")){
				viewHolder.levelView.setText("暂无满意程度");
				viewHolder.levelView.setTextColor(context.getResources().getColor(R.color.light_gray));
				viewHolder.levelView.setTextSize(12f);
			}else{
				// Codes outside "1" to "5" leave the label empty.
				String levelString = "";
				if("1".equals(comment.level)){
					levelString = "优秀";
				}else if("2".equals(comment.level)){
					levelString = "良好";
				}else if("3".equals(comment.level)){
					levelString = "一般";
				}else if("4".equals(comment.level)){
					levelString = "较差";
				}else if("5".equals(comment.level)){
					levelString = "差";
				}
				viewHolder.levelView.setText(levelString);
			}
			if(comment.content.equals("null")){
				viewHolder.contentView.setText("暂无评价内容");
			}else{
				viewHolder.contentView.setText(comment.content+"");
			}
			// e.g. blueprint "/a.jpg,/b.jpg" yields two thumbnails; an empty segment, as in
			// ",/b.jpg", gets a hidden view that is never added to the container.
			final String[] imageUrls = comment.blueprint.split(",");
			//评论的图片
			viewHolder.imageContainer.removeAllViews();
			if(imageUrls.length==0){
				selectedIndex = 0;
			}else{
				// images grows as the loop runs, and every listener shares this one list, so by
				// the time a thumbnail is tapped it holds all of this comment's URLs.
				ArrayList images= new ArrayList<String>();
				final ImageView[] imageViewList = new ImageView[imageUrls.length];
				for (int i = 0; i < imageUrls.length; i++) {
					imageViewList[i] = (ImageView) View.inflate(context, R.layout.image_item,null);
					if("".equals(imageUrls[i])||imageUrls[i].length()==0){
						imageViewList[i].setVisibility(View.GONE);
					}else{
						ImageLoader.getInstance().displayImage(
								"http://img.shop.example"+ imageUrls[i],
								imageViewList[i], ChildApp.cachedOptions);
						imageViewList[i].setLayoutParams(itemParams);
						viewHolder.imageContainer.addView(imageViewList[i]);
						
						images.add("http://img.shop.example"+ imageUrls[i]);
						imageViewList[i].setOnClickListener(new ImageClickListener(CommentAdapter.this, images));
						
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return v;
	}

}

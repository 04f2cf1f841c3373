/*
 * Shows a list of find entries as image tiles in a RecyclerView and opens an entry's target when
 * it is tapped. setItem replaces the whole backing list and triggers a full rebind.
 * onCreateViewHolder inflates a row and binds its views, and onBindViewHolder hands the entry at
 * that position to the holder's setData. setData loads the picture and installs a click listener
 * that checks the entry's date window. The listener then shows the close toast, opens a web page,
 * or starts a local activity, and the shop activity requires a login first.
 */
package com.elvador.qldj.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elvador.qldj.R;
import com.elvador.qldj.activity.LoginActivity;
import com.elvador.qldj.activity.WebViewActivity;
import com.elvador.qldj.bean.FindBean;
import com.elvador.qldj.config.AppTools;
import com.elvador.qldj.config.DateUtils;
import com.elvador.qldj.config.Tools;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FindAdaper extends RecyclerView.Adapter {

	private Context mContext;

	/**
	 * Owned by the adapter: setItem copies into it rather than keeping the caller's list, so later
	 * changes to that list reach the adapter only through another setItem.
	 */
	private List<FindBean.Find> finds;

	public FindAdaper(Context mContext) {
		this.mContext = mContext;
		this.finds = new ArrayList<>();
	}

	public void setItem(List<FindBean.Find> find) {
		finds.clear();
		finds.addAll(find);
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_find, parent, false);
		return new FindViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		((FindViewHolder) holder).setData(holder, finds.get(position));
	}

	@Override
	public int getItemCount() {
		// Returns the list size; an empty list gives 0 on either branch.
		if (finds.size() != 0) {
			return finds.size();
		} else
			return 0;
	}

	class FindViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.layout_find)
		LinearLayout layout_find;
		@BindView(R.id.icon_find)
		ImageView icon_find;


		private Toast toast;
		View view;

		/**
		 * Shows msg centred using the custom view_toast layout; the inflated view is cached in
		 * this holder and reused, with its text replaced on each call.
		 */
		public void myToast(String msg) {
			if (toast == null) {
				toast = new Toast(mContext);
			}

			if (view == null) {
				view = LayoutInflater.from(mContext).inflate(R.layout.view_toast, null);
			}

			TextView text_toast = (TextView) view.findViewById(R.id.text_toast);
			text_toast.setText(msg);

			toast = Toast.makeText(mContext, msg, Toast.LENGTH_LONG);
			toast.setView(view);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.show();
		}

		public FindViewHolder(View itemView) {

			super(itemView);


			ButterKnife.bind(this, itemView);
		}

		public void setData(RecyclerView.ViewHolder holder, final FindBean.Find find) {
			// The tbd drawable is shown while loading, when the URL is null and when the load
			// fails.
			RequestOptions options = new RequestOptions()
					.placeholder(R.drawable.tbd)
					.fallback(R.drawable.tbd)
					.error(R.drawable.tbd);

			Glide.with(mContext)
					.load(find.getPicUrl())
					.apply(options)
					.into(icon_find);

			layout_find.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Date d1 = new Date();
					Date d2 = Tools.str2Date(find.getPostDate(),"yyyy-MM-dd HH:mm:ss");
					Date d3 = Tools.str2Date(find.getStopDate(),"yyyy-MM-dd HH:mm:ss");
					long param;
					// Before postDate (param < 0) or after stopDate (stopParam > 0) the item's close toast
					// shows instead of opening its target.
					param = DateUtils.dateDiff(d2, d1);
					long stopParam = DateUtils.dateDiff(d3, d1);
					if (param < 0 || stopParam > 0) {
						myToast(find.getCloseToast());
					} else {

						Log.e("点击状态","点击状态"+find.getTargetType()+find.getTargetAndroid());

						// Target type 1 opens targetAndroid as a URL in WebViewActivity, titled
						// with the entry title; type 2 treats it as an activity class name; any
						// other type does nothing.
						if (1 == find.getTargetType()) {
							Intent intent = new Intent();
							intent.putExtra("title", find.getTitle());
							intent.putExtra("url", find.getTargetAndroid());
							intent.setClass(mContext, WebViewActivity.class);
							mContext.startActivity(intent);

						} else if (2 == find.getTargetType()) {
							try {

								// Only the shop activity, named by the app package plus
								// .activity.ShopActivity, needs a login; without one the user is
								// sent to LoginActivity with a toast.
								if ((AppUtils.getAppPackageName() + ".activity.ShopActivity").equals(find.getTargetAndroid())) {
									if (AppTools.isLogin()) {
										AppTools.startLocalActivity(mContext, find.getTargetAndroid());
									} else {
										Intent intent = new Intent();
										intent.setClass(mContext, LoginActivity.class);
										mContext.startActivity(intent);
										Toast.makeText(mContext, "请先登录", Toast.LENGTH_LONG).show();
									}
								} else
									AppTools.startLocalActivity(mContext, find.getTargetAndroid());


							} catch (Exception e) {
								// Any exception from starting the activity is printed and
								// swallowed, so a failing target leaves the tap without effect.
								e.printStackTrace();
							}

						}


					}
				}
			});
		}
	}

}

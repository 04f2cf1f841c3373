/*
 * Lists game names for a single choice, each row with a game icon and a selection mark. setItem
 * copies the names in and rebinds. setData picks the icon from the name and shows the selected
 * mark only on the row whose name equals selectedGame. A tap records the name, rebinds every row
 * and reports the name through the SelectGameOnClick callback.
 */
package com.elvador.qldj.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvador.qldj.R;
import com.elvador.qldj.interfaces.SelectGameOnClick;

import java.util.ArrayList;
import java.util.List;

public class GameCommitAdapter extends RecyclerView.Adapter {

	private Context mContext;
	private List<String> gameList;

	private SelectGameOnClick selectGameOnClick;

	/**
	 * Null until the first tap, so no row starts selected; every holder reads and writes this one
	 * adapter field.
	 */
	private String selectedGame;

	public GameCommitAdapter(Context mContext, SelectGameOnClick selectGameOnClick) {
		this.mContext = mContext;
		gameList = new ArrayList<>();
		this.selectGameOnClick = selectGameOnClick;
	}

	public void setItem(List<String> gameList) {
		this.gameList.clear();
		this.gameList.addAll(gameList);
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_select_game, parent, false);
		return new GameCommitViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		((GameCommitViewHolder) holder).setData(holder, gameList.get(position));
	}

	@Override
	public int getItemCount() {
		if (gameList.size() != 0) {
			return gameList.size();
		} else
			return 0;
	}



	class GameCommitViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.icon_game)
		ImageView icon_game;
		@BindView(R.id.text_game_name)
		TextView text_game_name;
		@BindView(R.id.icon_select)
		ImageView icon_select;
		@BindView(R.id.layout_game)
		RelativeLayout layout_game;

		/**
		 * The layout's own icon_select image, captured once after binding and restored on rows
		 * that are not selected, because a recycled row may still show the selected icon.
		 */
		Drawable defaultSelect;

		public GameCommitViewHolder(View itemView) {
			super(itemView);

			ButterKnife.bind(this, itemView);
			defaultSelect = icon_select.getDrawable();
		}

		public void setData(RecyclerView.ViewHolder holder, final String str) {
			text_game_name.setText(str);
			if ("LOL".equals(str)) {
				icon_game.setImageResource(R.drawable.icon_lol_game);
			} else if ("DOTA2".equals(str)) {
				icon_game.setImageResource(R.drawable.icon_dota2_game);
			} else {
				// Any name other than LOL or DOTA2 gets icon_csgo_game.
				icon_game.setImageResource(R.drawable.icon_csgo_game);
			}

			if (str.equals(selectedGame)) {
				icon_select.setImageResource(R.drawable.icon_select_btn);
			} else {
				icon_select.setImageDrawable(defaultSelect);
			}

			layout_game.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The tapped game becomes the selection; all rows are rebound so only it
					// shows the selected icon.
					selectedGame = str;
					icon_select.setImageResource(R.drawable.icon_select_btn);
					notifyDataSetChanged();
					// The callback runs after the selection is stored, so the receiver sees the
					// adapter already updated.
					selectGameOnClick.onclick(str);
				}
			});
		}
	}
}

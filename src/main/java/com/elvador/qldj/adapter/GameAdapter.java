/*
 * Shows a list of match entries, one row per match, with the series title, both teams, the score
 * and the status. setItem replaces the adapter's own copy of the list and rebinds everything, and
 * each row holder is filled by setData from the match at its position. Holders are recycled, so a
 * binding that does not set a view leaves the previous match's content in it. clearRow resets the
 * team, icon and score views for matches that lack two opponents.
 */
package com.elvador.qldj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elvador.qldj.R;
import com.elvador.qldj.bean.Dota2Bean;
import com.elvador.qldj.config.Tools;

import java.util.ArrayList;
import java.util.List;

public class GameAdapter extends RecyclerView.Adapter {

	private Context mContext;;

	/**
	 * setItem copies entries into this list, so the adapter does not hold the caller's list.
	 */
	private List<Dota2Bean.Data.Match> matchList;

	public GameAdapter(Context mContext) {
		this.mContext = mContext;
		this.matchList=new ArrayList<>();
	}

	public void setItem(List<Dota2Bean.Data.Match> match) {
		matchList.clear();
		matchList.addAll(match);
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_dt_game, parent, false);
		return new GameViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		((GameViewHolder) holder).setData(holder, matchList.get(position));
	}

	@Override
	public int getItemCount() {
		// Returns the list size, which is 0 when the list is empty.
		if (matchList.size() != 0) {
			return matchList.size();
		} else
			return 0;
	}


	class GameViewHolder extends RecyclerView.ViewHolder {


		@BindView(R.id.text_title)
		TextView text_title;
		@BindView(R.id.left_game_img)
		ImageView icon_left_team;
		@BindView(R.id.text_left_team)
		TextView text_left_team;
		@BindView(R.id.match_score)
		TextView text_match_score;
		@BindView(R.id.right_game_img)
		ImageView icon_right_team;
		@BindView(R.id.text_right_team)
		TextView text_right_team;
		@BindView(R.id.dt_match_status)
		TextView dt_match_status;

		public GameViewHolder(View itemView) {
			super(itemView);

			ButterKnife.bind(this, itemView);
		}

		/**
		 * Glide requests on both icons are cleared before the tbd image is set, so a load still
		 * pending from an earlier binding of this recycled holder cannot replace it. The status
		 * text is still shown.
		 */
		private void clearRow(Dota2Bean.Data.Match match) {
			text_left_team.setText("");
			text_right_team.setText("");
			Glide.with(mContext).clear(icon_left_team);
			Glide.with(mContext).clear(icon_right_team);
			icon_left_team.setImageResource(R.drawable.tbd);
			icon_right_team.setImageResource(R.drawable.tbd);
			text_match_score.setText("");
			dt_match_status.setText(match.getStatus());
		}

		/**
		 * The row is filled only when there are exactly two opponents: index 0 is the left team
		 * and index 1 is the right. With one or zero opponents the team, icon and score views are
		 * cleared and only the status is shown.
		 */
		public void setData(RecyclerView.ViewHolder holder, Dota2Bean.Data.Match match) {
			text_title.setText(match.getSeriesName());
			if (2 == match.getOpponents().size()) {
				text_left_team.setText(match.getOpponents().get(0).getTeamName());
				// When Tools.isEmpty accepts the icon URL, the tbd image is set directly without a
				// Glide request.
				if (Tools.isEmpty(match.getOpponents().get(0).getTeamIcon())) {
					icon_left_team.setImageResource(R.drawable.tbd);
				} else {
					RequestOptions options = new RequestOptions()
							.placeholder(R.drawable.tbd)
							.fallback(R.drawable.tbd)
							.error(R.drawable.tbd);

					Glide.with(mContext)
							.load(match.getOpponents().get(0).getTeamIcon())
							.apply(options)
							.into(icon_left_team);
				}

				if (Tools.isEmpty(match.getOpponents().get(1).getTeamIcon())) {
					icon_right_team.setImageResource(R.drawable.tbd);
				} else {
					RequestOptions options = new RequestOptions()
							.placeholder(R.drawable.tbd)
							.fallback(R.drawable.tbd)
							.error(R.drawable.tbd);

					Glide.with(mContext)
							.load(match.getOpponents().get(1).getTeamIcon())
							.apply(options)
							.into(icon_right_team);
				}
				text_right_team.setText(match.getOpponents().get(1).getTeamName());
				dt_match_status.setText(match.getStatus());
				// Status strings are compared in Chinese as received. Not started shows VS; in
				// progress and ended both show the left score, a dash and the right score, so
				// scores 2 and 1 give 2-1.
				if ("未开始".equals(match.getStatus())) {
					text_match_score.setText("VS");
					// Not started and ended use the myLogin_bg colour, and in progress uses
					// game_score, for both the score and the status text.
					text_match_score.setTextColor(mContext.getResources().getColor(R.color.myLogin_bg));
					dt_match_status.setTextColor(mContext.getResources().getColor(R.color.myLogin_bg));
				} else if ("进行中".equals(match.getStatus())) {
					text_match_score.setText(match.getOpponents().get(0).getTeamScore() + "-" + match.getOpponents().get(1).getTeamScore());
					text_match_score.setTextColor(mContext.getResources().getColor(R.color.game_score));
					dt_match_status.setTextColor(mContext.getResources().getColor(R.color.game_score));
				} else if ("已结束".equals(match.getStatus())) {
					text_match_score.setText("-");
					text_match_score.setText(match.getOpponents().get(0).getTeamScore() + "-" + match.getOpponents().get(1).getTeamScore());
					text_match_score.setTextColor(mContext.getResources().getColor(R.color.myLogin_bg));
					dt_match_status.setTextColor(mContext.getResources().getColor(R.color.myLogin_bg));
				}

			} else if (1 == match.getOpponents().size()) {
				// A match with one opponent or none gets the same cleared row, showing only the
				// title and the status.
				clearRow(match);
			} else if (0 == match.getOpponents().size()) {
				clearRow(match);
			}



		}
	}
}

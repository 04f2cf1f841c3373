/*
 * Fragment that shows a head-to-head analysis of one match between two teams. The names, icons and
 * ids come from the argument bundle. The view is inflated and filled only once, then kept. A
 * GetAnalysisTask posts the game id to the analysis endpoint behind a loading dialog that cannot
 * be dismissed by the user. When the response arrives, it fills the past-meetings list, both
 * teams' win rates and the progress bar, and each team's natural and restrain team labels. The
 * response is looked up by the two team ids.
 */
package com.elvador.qldj.fragement;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.elvador.qldj.R;
import com.elvador.qldj.adapter.DtMatchAdapter;
import com.elvador.qldj.bean.DtBean;
import com.elvador.qldj.config.AppTools;
import com.elvador.qldj.config.Tools;
import com.elvador.qldj.net.PostUtils;

import org.json.JSONObject;

public class AnalysisFragement extends Fragment {

    /**
     * These are copied from the arguments in onCreateView and read later by init and the task.
     */
    private String id;
    private String teamAName;
    private String teamAIcon;
    private String teamBName;
    private String teamBIcon;
    /**
     * Cached root view. Once it is set, the arguments have been read, the views bound and the
     * request started, so later onCreateView calls reuse it without fetching again.
     */
    private View view;
    /**
     * Created in onPreExecute and dismissed in onPostExecute, so it is shared by the task through
     * the outer instance.
     */
    LoadingDailog dialog;
    private DtMatchAdapter dtMatchAdapter;
    /**
     * Raw response text. The worker thread writes it and onPostExecute reads it. It stays null if
     * the request throws.
     */
    private String value;
    private String teamAId;
    private String teamBId;
    /**
     * These hold JSON strings and values cut out of the response, in the order onPostExecute
     * parses them.
     */
    private String historicalWinProbability;
    private String naturalRestraint;
    private String teamAtd;
    private String teamAkz;
    private String teamBtd;
    private String teamBkz;
    private String teamAWinPer;
    private String teamBWinPer;

    @BindView(R.id.icon_left_game) ImageView icon_left_game;
    @BindView(R.id.left_icon_td) ImageView left_icon_td;
    @BindView(R.id.left_td_pec) TextView left_td_pec;
    @BindView(R.id.left_text_td) TextView left_text_td;
    @BindView(R.id.left_icon_kz) ImageView left_icon_kz;
    @BindView(R.id.left_text_kz) TextView left_text_kz;
    @BindView(R.id.left_kz_pec) TextView left_kz_pec;
    @BindView(R.id.icon_right_team) ImageView icon_right_team;
    @BindView(R.id.right_icon_td) ImageView right_icon_td;
    @BindView(R.id.right_text_td) TextView right_text_td;
    @BindView(R.id.right_td_pec) TextView right_td_pec;
    @BindView(R.id.right_icon_kz) ImageView right_icon_kz;
    @BindView(R.id.right_text_kzs) TextView right_text_kz;
    @BindView(R.id.right_kz_pec) TextView right_kz_pec;
    @BindView(R.id.text_left) TextView text_left;
    @BindView(R.id.left_win) TextView left_win;
    @BindView(R.id.text_right) TextView text_right;
    @BindView(R.id.right_win) TextView right_win;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.lr1) LRecyclerView lr1;

    /**
     * The system uses this no-argument constructor when it recreates the fragment, and the saved
     * arguments come back with it.
     */
    public AnalysisFragement() {
    }

    /**
     * The values are kept in the arguments, so a fragment that the system recreates has them too.
     */
    public AnalysisFragement(String id, String teamAName, String teamAIcon, String teamBName, String teamBIcon, String teamAId, String teamBId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("teamAName", teamAName);
        bundle.putString("teamAIcon", teamAIcon);
        bundle.putString("teamBName", teamBName);
        bundle.putString("teamBIcon", teamBIcon);
        bundle.putString("teamAId", teamAId);
        bundle.putString("teamBId", teamBId);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            id = getArguments().getString("id");
            teamAName = getArguments().getString("teamAName");
            teamAIcon = getArguments().getString("teamAIcon");
            teamBName = getArguments().getString("teamBName");
            teamBIcon = getArguments().getString("teamBIcon");
            teamAId = getArguments().getString("teamAId");
            teamBId = getArguments().getString("teamBId");
            view = inflater.inflate(R.layout.fragement_analysis, container, false);
            // The layout must be inflated before ButterKnife fills the @BindView fields, and init
            // must run after this line so those fields are not null.
            ButterKnife.bind(this, view);
            init();
        }
        return view;
    }

    public void init() {
        // The adapter must exist before initView, which wraps it for the list.
        dtMatchAdapter = new DtMatchAdapter(getContext());
        initView();
        // The same drawable serves as placeholder, as fallback when the icon URL is null, and as
        // error image.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.tbd)
                .fallback(R.drawable.tbd)
                .error(R.drawable.tbd);
        Log.e("获取阵容数据", "获取阵容数据" + teamAName);
        Glide.with(getContext()).load(teamAIcon).apply(options).into(icon_left_game);
        Glide.with(getContext()).load(teamBIcon).apply(options).into(icon_right_team);
        text_left.setText(teamAName);
        text_right.setText(teamBName);
        // id must be null or a decimal int. Otherwise Integer.valueOf throws here, outside any try.
        if (id != null) {
            getAnalysisScore(Integer.valueOf(id));
        }
    }

    public void initView() {
        lr1.setLayoutManager(new LinearLayoutManager(getContext()));
        // The wrapper shows the inner adapter. Rows arrive later through dtMatchAdapter.setItem.
        lr1.setAdapter(new LRecyclerViewAdapter(dtMatchAdapter));
        // Pull-to-refresh and load-more are turned off because the list is filled only once, from
        // this single response.
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
        lr1.setNestedScrollingEnabled(false);
    }

    public void getAnalysisScore(int gameId) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The request body holds the numeric gameId and the basicInfo from AppTools. The body
            // is sent as a JSON string, which becomes the task's infos.
            jsonObject.put("gameId", gameId);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));
            GetAnalysisTask task = new GetAnalysisTask("/Api/GetMatchGameAnalysis", jsonObject.toString());
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * opts is the endpoint path and infos is the request body. The result is also written to the
     * outer value field.
     */
    private class GetAnalysisTask extends AsyncTask {

        private String opts;
        private String infos;
        private String msg;
        private boolean load;

        private GetAnalysisTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled, even by a tap outside, so the screen is blocked
            // until onPostExecute dismisses it.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(getContext())
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                // The request runs on the worker thread. An exception here is only logged, and
                // value keeps whatever it held before.
                value = postUtils.gettask(getContext(), opts, infos);
                Log.e("获取赛程数据111", "获取赛程数据111" + value);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
            }
            return value;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                // The dialog is dismissed before parsing, so it also closes when parsing fails
                // below.
                dialog.dismiss();
                // A null or non-JSON value makes this constructor throw, and control goes to the
                // catch.
                JSONObject object = new JSONObject(value);
                int code = object.getInt("code");
                // Only code 0 updates the screen. Any other code leaves the names and icons set in
                // init and nothing more.
                if (code == 0) {
                    String data = new JSONObject(value).getString("data");
                    Gson gson = new Gson();
                    // Gson maps the data object to DtBean, and its past-meetings list goes to the
                    // adapter.
                    DtBean bean = gson.fromJson(data, DtBean.class);
                    dtMatchAdapter.setItem(bean.getHistoricalConfrontation());
                    // This is an object keyed by team id. For example, {"12":"63.5","34":"36.5"}
                    // with teamAId "12" gives teamAWinPer "63.5". A missing id throws, and every
                    // step after it is skipped.
                    historicalWinProbability = new JSONObject(data).getString("historicalWinProbability");
                    teamAWinPer = new JSONObject(historicalWinProbability).getString(teamAId);
                    teamBWinPer = new JSONObject(historicalWinProbability).getString(teamBId);
                    Log.e("历史胜率", "历史胜率" + teamAWinPer);
                    // split takes a regex, hence the escaped dot. "63.5" becomes "63", which sets
                    // progress to 63; an empty rate sets 0.
                    progressBar.setProgress(Tools.notEmpty(teamAWinPer)?Integer.valueOf(teamAWinPer.split("\\.")[0]):0);
                    // A rate is shown with a percent sign, or as the Chinese text for "no data
                    // yet".
                    left_win.setText(Tools.notEmpty(teamAWinPer)?teamAWinPer+"%":"暂无数据");
                    right_win.setText(Tools.notEmpty(teamBWinPer)?teamBWinPer+"%":"暂无数据");
                    // This object is also keyed by team id. Each entry holds naturalTeam and
                    // restrainTeam strings for that team.
                    naturalRestraint = new JSONObject(data).getString("naturalRestraint");
                    String obA = new JSONObject(naturalRestraint).getString(teamAId);
                    teamAtd = new JSONObject(obA).getString("naturalTeam");
                    teamAkz = new JSONObject(obA).getString("restrainTeam");
                    String obB = new JSONObject(naturalRestraint).getString(teamBId);
                    teamBtd = new JSONObject(obB).getString("naturalTeam");
                    teamBkz = new JSONObject(obB).getString("restrainTeam");
                    // Each label shows its team name, or the short Chinese placeholder text.
                    left_text_td.setText(Tools.notEmpty(teamAtd)?teamAtd:"暂无");
                    left_text_kz.setText(Tools.notEmpty(teamAkz)?teamAkz:"暂无");
                    right_text_td.setText(Tools.notEmpty(teamBtd)?teamBtd:"暂无");
                    right_text_kz.setText(Tools.notEmpty(teamBkz)?teamBkz:"暂无");

                }
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
            }
        }
    }

}

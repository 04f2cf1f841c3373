/*
 * Shows the teams of one match in a four-column grid. The match id travels in the fragment
 * arguments; onCreateView reads it, binds the list, creates the adapter and starts a request for
 * that id. getTeamListTask shows a blocking loading dialog and posts the body through PostUtils
 * off the main thread. Back on the main thread, it attaches the adapter to the list, closes the
 * dialog and fills the adapter when the reply's code is 0. The reply passes through the shared
 * value field rather than the task result.
 */
package com.elvador.qldj.fragement;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.elvador.qldj.R;
import com.elvador.qldj.adapter.TeamAdapter;
import com.elvador.qldj.bean.TeamBean;
import com.elvador.qldj.config.AppTools;
import com.elvador.qldj.net.PostUtils;

import org.json.JSONObject;

public class TeamFragement extends Fragment {

    @BindView(R.id.rl1)
    LRecyclerView rl1;
    private String value,id;
    LoadingDailog dialog;
    private  TeamAdapter teamAdapter;

    /**
     * Public no-argument constructor, which the system uses when it recreates the fragment. The id
     * then comes from the saved arguments.
     */
    public TeamFragement() {
    }

    /**
     * The match id is kept in the arguments, so a fragment that the system recreates has it too.
     * onCreateView reads it when it starts the request.
     */
    public TeamFragement(String matchid) {
         Bundle bundle=new Bundle();
         bundle.putString("id",matchid);
         setArguments(bundle);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         // Needs arguments, either set by the one-argument constructor or restored by the system.
         // The id is null if the bundle has no "id" entry.
         id=getArguments().getString("id");
         View view=inflater.inflate(R.layout.fragement_team,container,false);
         ButterKnife.bind(this,view);
        // The adapter is created here but attached to rl1 only in onPostExecute.
        teamAdapter = new TeamAdapter(getContext());
        init();
        return view;
    }

    private void init() {
         getTeamList(id,true);

    }
    /**
     * Runs on every reply, so the layout manager and the wrapping adapter are set only after data
     * arrives. With pull-refresh and load-more off, the grid changes only when getTeamList runs
     * again.
     */
    private void initAdapter() {
        rl1.setLayoutManager(new GridLayoutManager(getContext(),4));
        rl1.setAdapter(new LRecyclerViewAdapter(teamAdapter));
        rl1.setPullRefreshEnabled(false);
        rl1.setLoadMoreEnabled(false);
    }

    public void getTeamList(String matchId, boolean isload){
             try {
                  JSONObject jsonObject = new JSONObject();
                  jsonObject.put("id", matchId);
                  jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));

                  // The body carries the match id and the device info from AppTools. JSON errors
                  // are printed and no request starts.
                  getTeamListTask getTeamListTask = new getTeamListTask("/Api/GetLeagueTeamList", jsonObject.toString());
                   getTeamListTask.execute();

             } catch (Exception e) {
             e.printStackTrace();

             }

    }
    private class getTeamListTask extends AsyncTask {
        private String opts, infos;
        private getTeamListTask(String opt, String info) {
            this.opts = opt;
            this.infos=info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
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
                value = postUtils.gettask(getContext(), opts, infos);
                Log.e("获取赛程数据111","获取赛程数据111"+value);

            } catch (Exception e) {
                e.printStackTrace();

            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                // Attaching happens before dismiss, so if it throws, the catch below still closes
                // the dialog.
                initAdapter();
                dialog.dismiss();
                Gson gson=new Gson();
                JSONObject jsonObject = new JSONObject(value);
                int code = jsonObject.getInt("code");
                // Only code 0 fills the grid. Any other code leaves it as it was.
                if (0 == code) {
                    TeamBean teamBean=gson.fromJson(value,TeamBean.class);
                    teamAdapter.setItem(teamBean.getData());


                } else {

                    jsonObject.getInt("code");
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

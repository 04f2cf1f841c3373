/*
 * Shows the user's transactions of type 2 from "/Api/GetUserTransactionList" in lr1, or empty_view
 * when the returned list is empty. On the first onCreateView it binds the views, configures the
 * adapter and starts one GetMessageBetTask, with no loading dialog and no later refresh. The task
 * fetches the raw response into gamelist on a worker thread. onPostExecute then checks "code",
 * maps the JSON with Gson into TransactionBean and hands its data to transactionAdapter. A
 * response with a non-zero code, or one that fails to parse, changes nothing on screen.
 */
package com.elvador.qldj.newbet.fragement;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.elvador.qldj.R;
import com.elvador.qldj.newbet.adapter.TransactionAdapter;
import com.elvador.qldj.newbet.bean.TransactionBean;
import com.elvador.qldj.newbet.config.AppTools;
import com.elvador.qldj.newbet.net.PostUtils;

import org.json.JSONObject;

public class TkTransationFragement extends Fragment {

    private View view;
    /**
     * Response text, filled in doInBackground and parsed in onPostExecute.
     */
    private String gamelist;
    private TransactionAdapter transactionAdapter;
    @BindView(R.id.lr1)
    LRecyclerView lr1;

    @BindView(R.id.empty_view)
    LinearLayout empty_view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Because the view is cached, a fragment brought back to the screen reuses its list and
        // does not request again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragement_settlement, container, false);
            ButterKnife.bind(this, view);
            // initAdapter must come before init, since the task's result is delivered into
            // transactionAdapter.
            initAdapter();
            init();
        }
        return view;
    }


    private void initAdapter() {
        transactionAdapter = new TransactionAdapter(getContext());
        lr1.setLayoutManager(new LinearLayoutManager(getContext()));
        lr1.setAdapter(new LRecyclerViewAdapter(transactionAdapter));
        lr1.setNestedScrollingEnabled(true);
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);

    }

    private void init() {
        getUserMessageList();
    }

    private void getUserMessageList() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Only this value differs from CkTransationFragement's request, which sends 1 to the
            // same endpoint with the same basicInfo.
            jsonObject.put("type", 2);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));
            GetMessageBetTask task = new GetMessageBetTask("/Api/GetUserTransactionList", jsonObject.toString());
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class GetMessageBetTask extends AsyncTask {
        private String msg;
        private boolean load;
        private String opts;
        private String infos;


        private GetMessageBetTask(String opt, String info) {
            opts = opt;
            infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                // If gettask throws, the exception is logged and gamelist is returned unchanged.
                gamelist = postUtils.gettask(getContext(), opts, infos);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
            }
            return gamelist;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                // The AsyncTask result o is not used; parsing works on the gamelist field, which
                // holds the same string.
                JSONObject jsonObject = new JSONObject(gamelist);
                int code = jsonObject.getInt("code");
                if (code == 0) {
                    Gson gson = new Gson();
                    TransactionBean transactionBean = gson.fromJson(gamelist, TransactionBean.class);
                    // Non-empty data fills the adapter and hides empty_view. Otherwise setNull
                    // clears the adapter and empty_view is shown.
                    if (transactionBean.getData().size() != 0) {
                        lr1.setVisibility(View.VISIBLE);
                        transactionAdapter.setItem(transactionBean.getData());
                        empty_view.setVisibility(View.GONE);
                    } else {
                        lr1.setVisibility(View.GONE);
                        transactionAdapter.setNull();
                        empty_view.setVisibility(View.VISIBLE);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

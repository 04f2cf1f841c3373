/*
 * Fetches the user's transaction list of type 1 from "/Api/GetUserTransactionList" once, when the
 * fragment first builds its view, and shows it in lr1 or, when the list is empty, in empty_view.
 * onCreateView binds the views and sets up the adapter before it starts the request, because the
 * task's callback writes into transactionAdapter. The request runs on an AsyncTask. Its background
 * step stores the raw response in the shared gamelist field, and its main-thread step parses that
 * field. A non-zero "code" or any parsing exception leaves the views as they were.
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

public class CkTransationFragement extends Fragment {
    private View view;
    @BindView(R.id.lr1)
    LRecyclerView lr1;

    /**
     * Raw JSON response. doInBackground writes it on a worker thread, and onPostExecute reads it
     * on the main thread; AsyncTask runs onPostExecute after doInBackground.
     */
    private String gamelist;
    private TransactionAdapter transactionAdapter;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so binding, adapter setup and the request happen only on
        // the first call for this instance. Later calls return the same view and trigger no
        // refetch.
        if (view == null) {
            view = inflater.inflate(R.layout.fragement_settlement, container, false);
            ButterKnife.bind(this, view);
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
        // Pull-to-refresh and load-more are both off, so only the single request made in init
        // fills the list.
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);

    }

    private void init() {
        getUserMessageList();
    }

    private void getUserMessageList() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Type 1 selects this list; TkTransationFragement sends 2 to the same endpoint.
            jsonObject.put("type", 1);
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
                // On an exception gamelist keeps its previous value, which is null on the first
                // run, and that value is returned.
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
                // Parses the field rather than the argument o; both hold the same string.
                JSONObject jsonObject = new JSONObject(gamelist);
                int code = jsonObject.getInt("code");
                if (code == 0) {
                    Gson gson = new Gson();
                    TransactionBean transactionBean = gson.fromJson(gamelist, TransactionBean.class);
                    // Non-empty data shows the list and hides empty_view. An empty array clears
                    // the adapter and shows empty_view instead.
                    if (transactionBean.getData().size() != 0) {
                        lr1.setVisibility(View.VISIBLE);
                        empty_view.setVisibility(View.GONE);
                        transactionAdapter.setItem(transactionBean.getData());
                    } else {
                        lr1.setVisibility(View.GONE);
                        empty_view.setVisibility(View.VISIBLE);
                        transactionAdapter.setNull();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Fetches the user's transaction list from the server and shows it in an LRecyclerView, or an
 * empty view when there are none. onCreateView inflates and binds once, sets up the adapter, then
 * posts a JSON body to /Api/GetUserTransactionList through PostUtils in an AsyncTask.
 * doInBackground stores the raw response in the fragment field gamelist, which onPostExecute
 * parses on the main thread. Views change only when the response code is 0. Exceptions are printed
 * and leave the views as they were.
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

public class AllTransationFragement extends Fragment {


    @BindView(R.id.lr1)
    LRecyclerView lr1;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;
    private View view;
    private TransactionAdapter transactionAdapter;
    /**
     * Raw JSON response text, written on the background thread and read in onPostExecute.
     */
    private String gamelist;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached view means the request is sent only on the first onCreateView of this
        // instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragement_settlement, container, false);
            ButterKnife.bind(this, view);
            initAdapter();
            // init comes after initAdapter so that lr1 and transactionAdapter are ready before the
            // task can deliver a result.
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
            jsonObject.put("type", 0);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));
            GetMessageBetTask task = new GetMessageBetTask("/Api/GetUserTransactionList",jsonObject.toString());
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * opts holds the API path and infos the JSON request body; the result travels through gamelist
     * rather than the return value.
     */
    private class GetMessageBetTask extends AsyncTask {
        private boolean load;
        private String opts;
        private String infos;
        private String msg;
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
                // If gettask throws, gamelist keeps its earlier value, null on the first run, and
                // that is what gets returned.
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
                // A null or non-JSON gamelist throws here and is caught below, so nothing on
                // screen changes.
                JSONObject jsonObject = new JSONObject(gamelist);

                // Any code other than 0 leaves both the list and empty_view untouched.
                if (jsonObject.getInt("code") == 0) {
                    Gson gson = new Gson();
                    TransactionBean userTransactionBean = gson.fromJson(gamelist, TransactionBean.class);
                    // An empty data array hides lr1, shows empty_view and clears the adapter;
                    // otherwise the items replace the list.
                    if (userTransactionBean.getData().size() != 0) {
                        lr1.setVisibility(View.VISIBLE);
                        empty_view.setVisibility(View.GONE);
                        transactionAdapter.setItem(userTransactionBean.getData());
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

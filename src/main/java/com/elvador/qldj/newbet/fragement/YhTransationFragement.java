/*
 * Lists the user's transactions in a single list, loaded once when the fragment first creates its
 * view. onCreateView inflates and binds the layout only on the first call, then sets up the
 * adapter and starts a GetMessageBetTask that posts a request with type 3 and the basicInfo from
 * AppTools. The task stores the response in the shared gamelist field in the background and, on
 * the main thread, parses it to fill the adapter or show the empty view. No loading dialog,
 * refresh or paging is used.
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

public class YhTransationFragement extends Fragment {


    @BindView(R.id.lr1)
    LRecyclerView lr1;
    /**
     * Response text written by the task's background step and read by its onPostExecute.
     */
    private String gamelist;
    /**
     * Cached root; a recreated view reuses it without binding or fetching again.
     */
    private View view;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;
    private TransactionAdapter transactionAdapter;

    @Override
    public android.view.View onCreateView(LayoutInflater inflater,
                                          ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragement_settlement, container,
                    false);

            ButterKnife.bind(this, view);
            initAdapter();
            init();
        }
        return view;
    }


    /**
     * Pull-to-refresh and load-more are off, so rows only arrive from the single request made in
     * init.
     */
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

    /**
     * An exception while building the body is only printed, and no request is sent.
     */
    private void getUserMessageList() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", 3);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));
            GetMessageBetTask getMessageBetTask = new GetMessageBetTask("/Api/GetUserTransactionList", jsonObject.toString());
            getMessageBetTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class GetMessageBetTask extends AsyncTask {

        private String infos;
        private String opts;
        private boolean load;
        private String msg;

        private GetMessageBetTask(String opt, String info) {
            super();
            this.opts = opt;
            this.infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(Object[] params) {
            try {
                PostUtils postTools = new PostUtils();
               gamelist = postTools.gettask(getContext(), opts, infos);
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
                JSONObject jsonObject = new JSONObject(gamelist);
                int code = jsonObject.getInt("code");
                // A non-zero code changes nothing on screen.
                if (code == 0) {
                    Gson gson = new Gson();
                    TransactionBean transactionBean = gson.fromJson(gamelist, TransactionBean.class);
                    // Shows the list with its rows when data is present; otherwise hides it,
                    // clears the adapter and shows the empty view.
                    if (transactionBean.getData().size() != 0){
                        lr1.setVisibility(View.VISIBLE);
                        empty_view.setVisibility(View.GONE);
                        transactionAdapter.setItem(transactionBean.getData());
                    }else {
                        lr1.setVisibility(View.GONE);
                        empty_view.setVisibility(View.VISIBLE);
                        transactionAdapter.setNull();
                    }
                }

            } catch (Exception e) {
                // Parse or view failures are only printed, leaving the current list as it was.
                e.printStackTrace();
            }
        }
    }

}

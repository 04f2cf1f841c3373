/*
 * Shows the match entries fetched from the server for the current game id, and keeps a date header
 * and left/right arrow buttons in step with where the list is scrolled. initIndex builds a JSON
 * request and starts GetIndexTask. That task posts the request off the main thread and parses the
 * reply into indexBean. It then either fills the adapter or shows the empty view, and rebuilds
 * list with one date per entry in list order. Scrolling, the two arrows and the date dialog all
 * read and write the shared datei and date, and move the list through setScollView, whose target
 * is always the list index plus one.
 */
package com.elvador.qldj.newbet.fragement;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.tu.loadingdialog.LoadingDailog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.elvador.qldj.R;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.newbet.activity.MainActivity;
import com.elvador.qldj.newbet.adapter.CMainBetAdapter;
import com.elvador.qldj.newbet.adapter.DateAdapter;
import com.elvador.qldj.newbet.bean.IndexBean;
import com.elvador.qldj.newbet.config.AppTools;
import com.elvador.qldj.newbet.interfaces.SelectDateOnClick;
import com.elvador.qldj.newbet.net.PostUtils;
import com.elvador.qldj.newbet.view.TopSmoothScroller;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class CMatchFragement extends Fragment {
    private View view;
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    private LinearLayoutManager mManager;
    private CMainBetAdapter mainBetAdapter;
    @BindView(R.id.text_date)
    TextView text_date;
    @BindView(R.id.layout_left)
    LinearLayout layout_left;
    @BindView(R.id.layout_right)
    LinearLayout layout_right;
    /**
     * Index into list of the entry the header refers to. It is 0 after a load, is set from the
     * first visible row while scrolling, and is -1 when the row above the first entry is the first
     * one visible.
     */
    private int datei;
    /**
     * Date text of the entry at datei; both arrow loops skip entries whose date equals it.
     */
    private String date;
    /**
     * Last index the left-arrow loop visited; it is compared with datei to choose the arrow icons.
     */
    private int leftIndex = -1;
    /**
     * Last index the right-arrow loop visited; datei equals it only if that loop moved or was
     * already at the end.
     */
    private int rightIndex;
    private boolean isNotAdd = false;
    private DateAdapter dateAdapter;
    /**
     * Distinct dates shown in the date dialog, rebuilt from list by removeDuplicateWithOrder.
     */
    private List<String> dateList;
    LoadingDailog dialog;
    /**
     * Last parsed reply; selectLayout reads entry dates from it by list index.
     */
    private IndexBean indexBean;
    /**
     * Raw reply text, written by doInBackground and parsed in onPostExecute.
     */
    private String value;
    /**
     * One date per entry in adapter order, duplicates kept, so index i here matches list entry i.
     */
    private List<String> list;
    @BindView(R.id.icon_left_jt)
    ImageView icon_left_jt;
    @BindView(R.id.icon_right_jt)
    ImageView icon_right_jt;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Dialog selecDateDialog;
    private View windowView;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;

    /**
     * Each new instance stores itself in the static cMatchFragement, so that field always holds
     * the most recently constructed fragment.
     */
    public CMatchFragement(){
        cMatchFragement = this;
    }

    public static CMatchFragement cMatchFragement;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and bound only once. Later calls return the same view, which
        // onDestroyView has detached from its old parent.
        if (view == null) {
            view = inflater.inflate(R.layout.fragement_allbet, container, false);
            list = new ArrayList<>();
            dateList = new ArrayList<>();
            // Taps in the date dialog's list reach this fragment through selectDateOnClick.
            dateAdapter = new DateAdapter(getContext(), selectDateOnClick);
            mainBetAdapter = new CMainBetAdapter(getContext(), null);
            // Binding must come before init, because initAdapter uses lr1.
            ButterKnife.bind(this, view);
            init();
            setLister();
        }
        return view;
    }

    private void init() {
        initAdapter();
    }

    private void initAdapter() {
        mManager = new LinearLayoutManager(getContext());
        lr1.setLayoutManager(mManager);
        lr1.setAdapter(new LRecyclerViewAdapter(mainBetAdapter));
        // The list's own pull and load-more are off; pull-to-refresh comes from the surrounding
        // refreshLayout.
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
        lr1.setNestedScrollingEnabled(true);
    }

    private void setLister() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                    // Reloads for the game id stored by setGameType. finishRefresh runs right away
                    // rather than when the task ends; the task shows its own loading dialog.
                    initIndex(getContext(), Config.gameId);
                refreshLayout.finishRefresh();
            }
        });
        lr1.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {
            }

            @Override
            public void onScrollDown() {
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {
                // The adapter position is one ahead of the list index, as the matching +1 in
                // setScollView shows. For example, a first visible position of 3 selects entry 2,
                // and position 0 gives -1.
                int pastVisiblesItems = mManager.findFirstVisibleItemPosition();

                selectLayout(pastVisiblesItems - 1);
            }

            @Override
            public void onScrollStateChanged(int state) {

            }
        });
        text_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens only when the header holds a date, which happens after a load
                // that returned entries.
                if (!text_date.getText().toString().trim().equals(getContext().getResources().getString(R.string.text_no_info))) {
                    initDialog();
                }
            }
        });
        layout_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                //点击向左的按钮

                if (datei != 0) {
                    // walk back from the current position to the previous distinct date
                    for (int i = datei; i < list.size(); i--) {
                        // Walks down from datei. It stops at the first index whose date equals the
                        // first entry's date, jumping to 0, or else at the first index whose date
                        // differs from date. Because list.get(0) always equals itself, the walk
                        // stops by index 0 at the latest. Example: with [A,A,B,B,C], datei 3 and
                        // date B, indexes 3 and 2 are skipped as B, and index 1 matches the first
                        // date A, so datei becomes 0 and date becomes A.
                        leftIndex = i;
                        if (list.get(i).equals(list.get(0))){
                            datei = 0;
                            setScollView(0);
                            date = list.get(0);
                            break;
                        }
                        if (date.equals(list.get(i))) {
                            continue;
                        } else {
                            datei = i;
                            setScollView(i);
                            date = list.get(i);
                            break;
                        }
                    }
                    // datei differs from leftIndex only when the first-date branch stopped above
                    // index 0 and reset datei to 0.
                    if (datei != leftIndex) {

                        if (leftIndex == 0) {
                            icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
                            icon_left_jt.setImageResource(R.drawable.icon_unselect_left_jt);

                        }else {
                            icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
                            icon_left_jt.setImageResource(R.drawable.icon_select_left_jt);
                        }
                    }else {
                        icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
                        icon_left_jt.setImageResource(R.drawable.icon_select_left_jt);
                    }

                } else {
                    // Already at the first entry: the left arrow is greyed and the right arrow is
                    // active.
                    icon_left_jt.setImageResource(R.drawable.icon_unselect_left_jt);
                    icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);



                }



            }
        });
        layout_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From the first entry, the scan moves to the first index with a different date.
                // For example, [A,A,B] with date A moves to index 2 and date B; the early return
                // keeps the general branch below from also running.
                if (datei == 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (date.equals(list.get(i))) {
                            continue;
                        } else {
                            datei = i;
                            date = list.get(i);
                            setScollView(i);
                            break;
                        }
                    }
                    icon_left_jt.setImageResource(R.drawable.icon_select_left_jt);
                    return;
                }

                // -1 comes from selectLayout when the top row above the entries is visible; the
                // right arrow does nothing then.
                if(datei == -1){
                    return;
                }

                if (datei != 0) {
                    for (int i = datei; i < list.size(); i++) {
                        // Scans forward from datei to the first entry whose date differs from
                        // date. If none differs, datei stays unchanged and rightIndex ends on the
                        // last index.
                        rightIndex = i;
                        if (date.equals(list.get(i))) {

                            continue;
                        } else {

                            datei = i;
                            setScollView(i);
                            date = list.get(i);
                            break;
                        }

                    }
                // For example, with [A,B,B], datei 1 and date B, nothing differs, so rightIndex is
                // 2 and datei is 1, and the right arrow is greyed.
                if (datei == rightIndex) {
                        icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
                } else {
                    icon_right_jt.setImageResource(R.drawable.icon_unselect_right_jt);
                }

                }












            }
        });
    }

    /**
     * Shows a modal loading dialog, posts opts and infos through PostUtils.gettask on a background
     * thread, then applies the reply to the list, header, arrows and activity on the main thread.
     */
    private class GetIndexTask extends AsyncTask {
        private String opts;
        private String infos;
        private boolean load;
        private String msg;
        private Context context;

        private GetIndexTask(String opts, String infos, Context context) {
            this.opts = opts;
            this.infos = infos;
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled by back or by tapping outside. It is kept in the
            // shared dialog field so onPostExecute can close it.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(context)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {

            PostUtils postUtils = null;
            try {
                postUtils = new PostUtils();

                // This writes the shared value field. If the call throws, value keeps whatever it
                // held before, and that is what gets returned.
                value = postUtils.gettask(context, opts, infos);
            } catch (Exception e) {
                e.printStackTrace();

                Log.e("异常", "异常" + e.getMessage());
            }
            return value;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try{
                dialog.dismiss();
                    // A reply that fails to parse lands in the catch below, which closes the
                    // dialog and reports zero loaded rows.
                    JSONObject json = new JSONObject(value);
                int codes = json.getInt("code");
                // Only code 0 is applied; any other code leaves the list, header and arrows as
                // they were, though the dialog is already closed.
                if (codes == 0) {
                    Gson gson = new Gson();
                    indexBean = gson.fromJson(value, IndexBean.class);
                    Log.e("获取串关数据", "获取串关数据" + indexBean.getData().getGameMatchGuessList().size());
                    if (indexBean.getData().getGameMatchGuessList().size() != 0){
                        lr1.setVisibility(View.VISIBLE);
                        empty_view.setVisibility(View.GONE);
                        mainBetAdapter.setItem(indexBean.getData().getGameMatchGuessList(),1,"1");
                    }else {
                        mainBetAdapter.setnull();
                        empty_view.setVisibility(View.VISIBLE);
                        lr1.setVisibility(View.GONE);
                    }
                     lr1.refreshComplete(indexBean.getData().getGameMatchGuessList().size());
                    Log.e("获取当前的日期", "获取当前的日期" + JSON.toJSON(list));
                    // Resets the position to the first entry and rebuilds list from each entry's
                    // date in order. For example, three entries dated A, A and B give [A,A,B].
                    if (indexBean.getData().getGameMatchGuessList().size() != 0) {
                        text_date.setText(indexBean.getData().getGameMatchGuessList().get(0).getDatePick());
                        date = indexBean.getData().getGameMatchGuessList().get(0).getDatePick();
                        datei = 0;
                        list.clear();
                        for (int i = 0; i < indexBean.getData().getGameMatchGuessList().size(); i++) {
                            list.add(indexBean.getData().getGameMatchGuessList().get(i).getDatePick());

                        }
                        // Passes the entry count to the activity as text.
                        MainActivity.mainActivity.setText(2, indexBean.getData().getGameMatchGuessList().size()+"");
                        icon_left_jt.setImageResource(R.drawable.icon_unselect_left_jt);
                        icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
                        layout_left.setEnabled(true);
                        layout_right.setEnabled(true);
                    }else {
                        // With no entries, the header shows the no-info text, which also keeps the
                        // date dialog from opening, and both arrows are disabled.
                        text_date.setText(getContext().getResources().getString(R.string.text_no_info));
                        MainActivity.mainActivity.setText(1, "0");
                        icon_left_jt.setImageResource(R.drawable.icon_unselect_left_jt);
                        icon_right_jt.setImageResource(R.drawable.icon_unselect_right_jt);
                        layout_left.setEnabled(false);
                        layout_right.setEnabled(false);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
                lr1.refreshComplete(0);
            }

        }
    }

    /**
     * Sends gameType 3, the id as a string and AppTools basic info to /Api/GetIndexData. An error
     * while building the JSON is only printed, and no request is made.
     */
    private void initIndex(Context context, String gameId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("gameType", 3);
            jsonObject.put("id", "" + gameId);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(context));
            GetIndexTask getIndexTask = new GetIndexTask("/Api/GetIndexData", jsonObject.toString(), context);
            getIndexTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached view so the next onCreateView can return it into a new container.
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Stores the id in Config so pull-to-refresh reloads the same game, then loads it now.
     */
    public void setGameType(Context context, String gameId) {
        Config.gameId = gameId;
        initIndex(context, gameId);


    }

    /**
     * Smooth-scrolls to list entry i, whose adapter position is i+1, using a TopSmoothScroller.
     */
    private void setScollView(int i) {



        LinearSmoothScroller mScroller = new TopSmoothScroller(getContext());
        mScroller.setTargetPosition(i+1);
        mManager.startSmoothScroll(mScroller);

    }

    /**
     * Syncs datei, the header and the arrows with the first visible entry i. At i≤0 the left arrow
     * is disabled, and at i≥0 the header shows that entry's date. When i>1 the left arrow is
     * enabled, and the right arrow only if the list can still scroll down. At i=1 the arrows are
     * left as they were.
     */
    private void selectLayout(int i) {
        datei = i;

        if (i <= 0) {
            icon_left_jt.setImageResource(R.drawable.icon_unselect_left_jt);
            layout_left.setEnabled(false);
        }

        if (i>=0){
            text_date.setText(indexBean.getData().getGameMatchGuessList().get(i).getDatePick());
        }

        if(i > 1)
        {

                // canScrollVertically(1) is false once the list cannot scroll further down.
                if (!lr1.canScrollVertically(1)) {
                    Log.e("已经到底部了", "已经到底部了");
                    icon_right_jt.setImageResource(R.drawable.icon_unselect_right_jt);
                    layout_right.setEnabled(false);
                    icon_left_jt.setImageResource(R.drawable.icon_select_left_jt);
                    layout_left.setEnabled(true);


                }else{
                    icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
                    layout_right.setEnabled(true);
                    icon_left_jt.setImageResource(R.drawable.icon_select_left_jt);
                    layout_left.setEnabled(true);

                }


        }

    }

    /**
     * 选择日期
     *
     */

    private SelectDateOnClick selectDateOnClick = new SelectDateOnClick() {
        // Called by dateAdapter with the chosen date. It updates the header and date first, then
        // looks through list for that date. The dialog is dismissed, datei set and the list
        // scrolled only on the first match.
        @Override
        public void selectDate(String dates) {
            text_date.setText(dates);
            date = dates;

            for (int i = 0; i < list.size(); i++) {
                if (dates == list.get(i)) {
                    selecDateDialog.dismiss();
                    datei = i;
                    setScollView(i);
                    break;
                }
            }
        }
    };

    /**
     * Builds a bottom-anchored dialog as wide as the screen and 0.6 of its height; for example, a
     * screen 1920 px tall gives 1152 px. The local lr1 is the dialog's own list, not the field.
     */
    private void initDialog() {
        selecDateDialog = new Dialog(getContext(), R.style.myDialog);
        selecDateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_time, null);
        selecDateDialog.setContentView(view);
        RelativeLayout layout_close = (RelativeLayout) view.findViewById(R.id.layout_close);
        LRecyclerView lr1 = (LRecyclerView) view.findViewById(R.id.lr1);
        initBankAdapter(lr1);

        WindowManager windowManager = getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        Window window = selecDateDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = dm.widthPixels * 1;
        lp.height = (int) (dm.heightPixels * 0.6);
        window.setAttributes(lp);
        selecDateDialog.show();


        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selecDateDialog.dismiss();

            }
        });
    }

    /**
     * Each time the dialog opens, dateList is rebuilt from the current list before it is handed to
     * dateAdapter.
     */
    private void initBankAdapter(LRecyclerView lr) {

        removeDuplicateWithOrder(list);

        lr.setLayoutManager(new LinearLayoutManager(getContext()));
        lr.setAdapter(new LRecyclerViewAdapter(dateAdapter));
        lr.setPullRefreshEnabled(false);
        lr.setLoadMoreEnabled(false);
        lr.setNestedScrollingEnabled(true);
        dateAdapter.setItem(dateList);
    }

    /**
     * Keeps the first occurrence of each element in order, for example [A,A,B,A] becomes [A,B].
     * The result goes into dateList, and the argument is left unchanged.
     */
    public void removeDuplicateWithOrder(List list) {
        Set set = new HashSet();
        List newList = new ArrayList();
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            Object element = iter.next();
            if (set.add(element))
                newList.add(element);
        }

        dateList.clear();

        dateList.addAll(newList);

    }

    @Override
    public void onResume() {

        super.onResume();
    }
}

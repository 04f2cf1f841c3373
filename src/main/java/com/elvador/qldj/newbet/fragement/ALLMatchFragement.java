/*
 * Shows betting rows for the game id held in Config.gameId, fetched from the server and grouped by
 * date, and records the user's picks in the shared Config.list. onCreateView inflates and binds
 * the view once, then setGameType starts GetIndexTask, whose onPostExecute parses the response
 * into indexBean, rebuilds the per-row date list and resets the date bar. Most other methods read
 * indexBean, so they depend on that load having succeeded. The date label, the left and right
 * arrows, the scroll listener and the picker dialog all move one shared position (datei and date)
 * through the rows. Taps from the row adapter go to mainBetLister, which edits Config.list and the
 * rows' A/B selection flags; setList merges odds updates into the rows, and initInfo rebuilds the
 * flags from Config.list.
 */
package com.elvador.qldj.newbet.fragement;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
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
import android.widget.Toast;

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
import com.elvador.qldj.newbet.adapter.DateAdapter;
import com.elvador.qldj.newbet.adapter.MainBetAdapter;
import com.elvador.qldj.newbet.bean.BetInfoBean;
import com.elvador.qldj.newbet.bean.ChangeInfoBean;
import com.elvador.qldj.newbet.bean.IndexBean;
import com.elvador.qldj.newbet.config.AppTools;
import com.elvador.qldj.newbet.interfaces.MainBetLister;
import com.elvador.qldj.newbet.interfaces.SelectDateOnClick;
import com.elvador.qldj.newbet.net.PostUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class ALLMatchFragement extends Fragment {
    private View view;
    /**
     * One date string per match row, in row order, so list.get(i) is the date of match i. Filled
     * in onPostExecute and read by the arrows, the picker and removeDuplicateWithOrder.
     */
    private List<String> list;
    /**
     * Distinct dates in first-seen order, rebuilt by removeDuplicateWithOrder each time the picker
     * opens, and handed to dateAdapter.
     */
    private List<String> dateList;
    /**
     * Date of the current position, which the arrow handlers compare with list entries to find
     * where one date group ends.
     */
    private String date;
    /**
     * Parsed response from the last successful load, null until then; its match list is edited in
     * place by the selection, odds-merge and flag code.
     */
    private IndexBean indexBean;
    private MainBetAdapter mainBetAdapter;
    /**
     * Match index of the current position. The scroll listener sets it from the first visible row
     * (it can be -1), the arrows and picker set it when they jump, and a reload resets it to 0.
     */
    private int datei;
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    @BindView(R.id.layout_left)
    LinearLayout layout_left;
    @BindView(R.id.layout_right)
    LinearLayout layout_right;
    @BindView(R.id.icon_left_jt)
    ImageView icon_left_jt;
    @BindView(R.id.icon_right_jt)
    ImageView icon_right_jt;
    @BindView(R.id.text_date)
    TextView text_date;
    /**
     * Last index checked by the right-arrow scan; compared with datei afterwards to tell whether
     * the scan found a later date.
     */
    private int rightIndex;
    private int leftIndex = -1;
    /**
     * Set by mainBetLister when a tap removed an identical pick, so that the same pick is not
     * added straight back.
     */
    private boolean isNotAdd = false;
    /**
     * Outcome of a tap in mainBetLister: 1 marks the tapped side selected, and 0 or 2 clear both
     * sides of the row.
     */
    private int selectStatus = 0;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;
    private LinearLayoutManager mManager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private boolean sIsScrolling;
    private DateAdapter dateAdapter;
    private Dialog selecDateDialog;
    /**
     * Raw response text, written by GetIndexTask on its background thread and parsed from this
     * field in onPostExecute.
     */
    private String value;
    /**
     * Each new instance overwrites this static field in its constructor, so it always refers to
     * the most recently created fragment.
     */
    public static ALLMatchFragement allMatchFragement;
    public ALLMatchFragement() {
        allMatchFragement=this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so binding, adapter creation and the first load happen once
        // per fragment instance; later calls return the same view. Adapters are built before bind,
        // and init needs the bound views, so the order here matters.
        if (view == null) {
            view = inflater.inflate(R.layout.fragement_allbet, container, false);
            list = new ArrayList<>();
            dateList = new ArrayList<>();
            mainBetAdapter = new MainBetAdapter(getContext(),mainBetLister);
            dateAdapter = new DateAdapter(getContext(),selectDateOnClick);
            ButterKnife.bind(this, view);
            init();
            setLister();
        }
        return view;
    }

    /**
     * Load-more is off, the list is set up, and the fetch for the stored Config.gameId starts
     * last, so that the views already exist when the result arrives.
     */
    private void init() {
        refreshLayout.setEnableLoadMore(false);
        initAdapter();
        setGameType(getContext(),Config.gameId );
    }

    private void initAdapter() {
        ((SimpleItemAnimator) lr1.getItemAnimator()).setSupportsChangeAnimations(false);
        mManager = new LinearLayoutManager(getContext());
        lr1.setLayoutManager(mManager);
        // The LRecyclerView's own pull-refresh and load-more are switched off; refreshing comes
        // from the outer SmartRefreshLayout instead.
        lr1.setAdapter(new LRecyclerViewAdapter(mainBetAdapter));
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
        lr1.setNestedScrollingEnabled(true);
    }

    private void setLister() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starts a new fetch for the current game and ends the pull gesture at once;
                // progress is shown by the task's loading dialog, not by the refresh header.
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
                // The code treats adapter positions as one ahead of match indexes (setScollView
                // adds one), so subtracting one gives the match index. For example, first visible
                // position 3 is match 2, and position 0 gives -1.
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
                //判断当前无信息
                if (!text_date.getText().toString().trim().equals(getContext().getResources().getString(R.string.text_no_info))) {
                    initDialog();
                }

            }
        });
        layout_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // datei 0 means the position is already at the first row, so the else branch only
                // greys the left arrow.
                if (datei != 0) {
                    // walk back from the current position to the previous distinct date
                    for (int i = datei; i < list.size(); i--) {
                        leftIndex = i;
                        // At i = 0 this test always matches, so the loop, whose size condition
                        // stays true as i falls, ends by break at index 0 at the latest. For
                        // example, with list [A,A,B] at datei 2 and date B, i = 2 continues and i
                        // = 1 matches the first date A, so the position jumps to index 0 with date
                        // A.
                        if (list.get(i).equals(list.get(0))) {
                            datei = 0;
                            setScollView(0);
                            date = list.get(0);
                            break;
                        }
                        if (date.equals(list.get(i))) {
                            continue;
                        } else {
                            // The first row going backwards whose date differs from date. For
                            // example, with [A,B,B,C] at datei 3 and date C, i = 2 gives B, so the
                            // list scrolls to match 2.
                            datei = i;
                            setScollView(i);
                            date = list.get(i);
                            break;
                        }
                    }
                    if (datei != leftIndex && leftIndex == 0) {
                        icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
                        icon_left_jt.setImageResource(R.drawable.icon_unselect_left_jt);
                    } else {
                        icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
                        icon_left_jt.setImageResource(R.drawable.icon_select_left_jt);
                    }
                } else {
                    icon_left_jt.setImageResource(R.drawable.icon_unselect_left_jt);
                    icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
                }
            }
        });
        layout_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From the top, this finds the first row whose date differs from date, which is
                // the start of the next date group. For example, with [A,A,B], i = 2 sets date B
                // and scrolls to adapter position 3. Leaving the top always re-enables the left
                // arrow.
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
                } else if (datei != -1) {
                    // Same forward scan, but from the current index. rightIndex records how far it
                    // got, so it can be checked once the loop ends.
                    for (int i = datei; i < list.size(); i++) {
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
                    // A break leaves datei equal to rightIndex. If no later date exists, the loop
                    // runs out with rightIndex at the last row and datei unchanged, which greys
                    // the right arrow. For example, with [A,B,B] at datei 1 and date B, the scan
                    // ends with rightIndex 2, not 1.
                    if (datei != rightIndex) {
                        icon_right_jt.setImageResource(R.drawable.icon_unselect_right_jt);
                    } else {
                        icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
                    }
                }
            }
        });
    }
    /**
     * Request body: gameType fixed at 2, ids as the game id string, and basicInfo from AppTools,
     * posted to /Api/GetIndexInfo by GetIndexTask. A failure while building the JSON is only
     * printed, and no request is sent.
     */
    private void initIndex(Context context, String gameId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("gameType", 2);
            jsonObject.put("ids", gameId + "");
            jsonObject.put("basicInfo", AppTools.getbasicInfo(context));
            GetIndexTask task = new GetIndexTask("/Api/GetIndexInfo", jsonObject.toString(), context);
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached view must leave its old parent so the next onCreateView can return it and
        // have it attached again; Android throws IllegalStateException when a view that still has
        // a parent is added to another.
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public void setGameType(Context context, String gameId) {
        // Storing the id in the shared Config.gameId lets pull-to-refresh and later init calls
        // fetch the same game.
        Config.gameId = gameId;
        initIndex(context, gameId);
    }

    private void setScollView(int i) {

        // Match index to adapter position: match 2 scrolls to position 3.
        MoveToPosition(mManager, i+1 );
    }

    /**
     * 滑动到指定位置
     */
    public static void MoveToPosition(LinearLayoutManager manager, int n) {
        try {
            // An offset of 0 puts position n at the top edge of the list. Any exception from the
            // manager is swallowed, leaving the scroll where it was.
            manager.scrollToPositionWithOffset(n, 0);
            manager.setStackFromEnd(true);
        } catch (Exception e) {
        }
    }

    /**
     * i is the match index of the first visible row. At 0 or below the left arrow is disabled.
     * From 0 up, the label shows that row's date. Above 1 both arrows are refreshed: the right one
     * is disabled only when the list can no longer scroll down. At i = 1 the arrows keep their
     * last state.
     */
    private void selectLayout(int i) {
        datei = i;

        if (i <= 0) {
            icon_left_jt.setImageResource(R.drawable.icon_unselect_left_jt);
            layout_left.setEnabled(false);
        }
        if (i >= 0) {
            // Reads indexBean, so this runs correctly only after a load has filled it.
            text_date.setText(indexBean.getData().getGameMatchGuessList().get(i).getDatePick());
        }
        if (i > 1) {
            if (!lr1.canScrollVertically(1)) {
                Log.e("已经到底部了", "已经到底部了");
                icon_right_jt.setImageResource(R.drawable.icon_unselect_right_jt);
                layout_right.setEnabled(false);
                icon_left_jt.setImageResource(R.drawable.icon_select_left_jt);
                layout_left.setEnabled(true);
            } else {
                icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
                layout_right.setEnabled(true);
                icon_left_jt.setImageResource(R.drawable.icon_select_left_jt);
                layout_left.setEnabled(true);
            }
        }
    }

    private void initDialog() {
        // Builds a fresh bottom dialog each time the date label is tapped; the dialog's own list,
        // this local lr1, is separate from the field of the same name.
        selecDateDialog = new Dialog(getContext(), R.style.myDialog);
        selecDateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_time, null);
        selecDateDialog.setContentView(view);
        RelativeLayout layout_close = (RelativeLayout) view.findViewById(R.id.layout_close);
        LRecyclerView lr1 = (LRecyclerView) view.findViewById(R.id.lr1);
        initBankAdapter(lr1);
        WindowManager windowManager = getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = windowManager;
        manager.getDefaultDisplay().getMetrics(dm);
        Window window = selecDateDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        WindowManager.LayoutParams lp = window.getAttributes(); //获取对话框当前的参数值
        // p and lp are the same LayoutParams object, so the sizes set through p are the ones
        // applied below. Full width and 0.6 of the height: a 1920-pixel-tall screen gives a
        // 1152-pixel dialog.
        WindowManager.LayoutParams p = lp;
        p.width = (int) (dm.widthPixels * 1); //宽度设置为屏幕
        p.height = (int) (dm.heightPixels * 0.6); //高度设置为屏幕的0.6

        window.setAttributes(lp);
        selecDateDialog.show();
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selecDateDialog.dismiss();
            }
        });
    }

    private void initBankAdapter(LRecyclerView lr1) {
        // Rebuilds dateList from the current rows before it is shown, so each date appears once
        // even when several matches share it.
        removeDuplicateWithOrder(list);
        lr1.setLayoutManager(new LinearLayoutManager(getContext()));
        lr1.setAdapter(new LRecyclerViewAdapter(dateAdapter));
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
        lr1.setNestedScrollingEnabled(true);
        dateAdapter.setItem(dateList);
    }

    private SelectDateOnClick selectDateOnClick = new SelectDateOnClick() {
        @Override
        public void selectDate(String dates) {
            // The label and date change before the search, so they take the picked value even when
            // no row is found.
            text_date.setText(dates);
            date = dates;
            for (int i = 0; i < list.size(); i++) {
                // Matching uses ==, so a row is found only if the adapter hands back the same
                // String object that dateList took from list. It stops at the first such row, and
                // only then is the dialog closed and the list scrolled.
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
     * HashSet.add returns false for a value already seen, so only first occurrences reach newList,
     * in their original order: [A,A,B,A] becomes [A,B]. The argument is left unchanged; the result
     * replaces dateList.
     */
    public void removeDuplicateWithOrder(List list) {
        Set set = new HashSet( );
        List newList = new ArrayList( );
        for (Iterator iter = list.iterator( ); iter.hasNext( );) {
            Object element = iter.next( );
            if (set.add(element))
                newList.add(element);
        }
        dateList.clear();
        dateList.addAll(newList);
    }

    public void initInfo(){
        Log.e("获取当前的数据","获取当前的数据"+ JSON.toJSON(Config.list));
        try {
            // When Config.isPass is false, the rows' existing flags are left as they are and only
            // the adapter is refreshed.
            if (Config.isPass) {
                int z = indexBean.getData().getGameMatchGuessList().size();
                if (Config.list.size() > 0) {

                    // Every row's A and B flags are cleared first, so a row drops a mark whose
                    // pick is no longer in Config.list.
                    for (int i = 0; i < z; i++) {
                        indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
                        indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
                    }

                    for (int i = 0; i < Config.list.size(); i++) {
                        for (int j = 0; j < z; j++) {
                            // A pick is tied to a row by match id, and then its odds id chooses
                            // side A or side B. A row whose id matches but whose odds ids differ
                            // from the pick is cleared.
                            if (Config.list.get(i).getId().equals(indexBean.getData().getGameMatchGuessList().get(j).getId())) {
                                if (Config.list.get(i).getOddsId().equals(indexBean.getData().getGameMatchGuessList().get(j).getOddsIdA())) {
                                    indexBean.getData().getGameMatchGuessList().get(j).setSelectStatusA("1");
                                    indexBean.getData().getGameMatchGuessList().get(j).setSelectStatusB("0");
                                }else if(Config.list.get(i).getOddsId().equals(indexBean.getData().getGameMatchGuessList().get(j).getOddsIdB())){
                                    indexBean.getData().getGameMatchGuessList().get(j).setSelectStatusB("1");
                                    indexBean.getData().getGameMatchGuessList().get(j).setSelectStatusA("0");
                                } else {
                                    indexBean.getData().getGameMatchGuessList().get(j).setSelectStatusB("0");
                                    indexBean.getData().getGameMatchGuessList().get(j).setSelectStatusA("0");
                                }
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < z; i++) {
                        indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
                        indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
                    }
                }
            }
            // Any exception above, for example while indexBean is still null, is swallowed, and
            // the adapter is then not updated.
            mainBetAdapter.setItem(indexBean.getData().getGameMatchGuessList(), 1, "1");
        }catch (Exception e){

        }
    }

    /**
     * Shows a non-cancelable loading dialog on the UI thread, posts the request in the background,
     * then parses the result back on the UI thread. It must be started from the UI thread, as
     * initIndex does from the fragment's callbacks.
     */
    private class GetIndexTask extends AsyncTask {
        private String opts;
        private String infos;
        private String msg;
        private boolean load;
        private Context context;

        private GetIndexTask(String opt, String info, Context contexts) {
            opts = opt;
            infos = info;
            context = contexts;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(context)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            // The dialog is kept in the fragment field so that onPostExecute can dismiss it on
            // both the success and failure paths.
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                // The response goes into the fragment field value, and onPostExecute reads that
                // field rather than its argument.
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
            try {
                dialog.dismiss();
                JSONObject jsonObject = new JSONObject(value);
                // Only code 0 is handled; any other code just closes the loading dialog and leaves
                // the rows and the date bar as they were.
                if (jsonObject.getInt("code") == 0) {
                    Gson gson = new Gson();
                    indexBean = gson.fromJson(value, IndexBean.class);
                    // A non-empty list shows the rows and lets initInfo apply the selection flags
                    // and fill the adapter; an empty list clears the adapter and shows the empty
                    // view.
                    if (indexBean.getData().getGameMatchGuessList().size() != 0) {
                        lr1.setVisibility(View.VISIBLE);
                        empty_view.setVisibility(View.GONE);
                        initInfo();
                    } else {
                        mainBetAdapter.setnull();
                        empty_view.setVisibility(View.VISIBLE);
                        lr1.setVisibility(View.GONE);
                    }
                    lr1.refreshComplete(indexBean.getData().getGameMatchGuessList().size());
                    Log.e("获取当前的日期", "获取当前的日期" + JSON.toJSON(list));
                    // Resets the position to the top and rebuilds list with one date per row. For
                    // example, rows dated [A,A,B] give list [A,A,B] and the label A. Slot 1 in
                    // MainActivity shows the row count, and the left arrow is greyed because the
                    // top is showing.
                    if (indexBean.getData().getGameMatchGuessList().size() != 0) {
                        text_date.setText(indexBean.getData().getGameMatchGuessList().get(0).getDatePick());
                        date = indexBean.getData().getGameMatchGuessList().get(0).getDatePick();
                        datei = 0;
                        list.clear();
                        for (int i = 0; i < indexBean.getData().getGameMatchGuessList().size(); i++) {
                            list.add(indexBean.getData().getGameMatchGuessList().get(i).getDatePick());
                        }
                        int outCount = indexBean.getData().getGameMatchGuessList().size();
                        MainActivity.mainActivity.setText(1, String.valueOf(outCount));
                        icon_left_jt.setImageResource(R.drawable.icon_unselect_left_jt);
                        icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
                        layout_left.setEnabled(true);
                        layout_right.setEnabled(true);
                    } else {
                        // This text also stops the date label's click handler from opening the
                        // picker, and both arrows are disabled.
                        text_date.setText(getContext().getResources().getString(R.string.text_no_info));
                        MainActivity.mainActivity.setText(1, "0");
                        icon_left_jt.setImageResource(R.drawable.icon_unselect_left_jt);
                        icon_right_jt.setImageResource(R.drawable.icon_unselect_right_jt);
                        layout_left.setEnabled(false);
                        layout_right.setEnabled(false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Dismissal is tried again in its own try, so a second failure while closing the
                // dialog is ignored.
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
            }
        }
    }

    LoadingDailog dialog;

    /**
     * Called by the row adapter when an odds side is tapped; wz "left" is side A and "right" is
     * side B. It updates the shared Config.list, then the row's flags, then the adapter and
     * MainActivity.
     */
    private MainBetLister mainBetLister = new MainBetLister() {
        @Override
        public void select(String id, String betId, String name, String wz, String teamA, String teamB, String oddsName, String oddsBetTitle,String eventId) {
            // Both are reset on every tap, so nothing carries over from the previous one.
            isNotAdd = false;
            selectStatus = 0;
                // Config.list is created lazily, so the size checks below never meet null.
                if (Config.list == null) {
                    Config.list = new ArrayList<>();
                }
                if (Config.list.size() == 0) {
                    selectStatus = 1;
                    isNotAdd = false;
                } else {
                    // The entry of this match ends the loop. The same match with the same odds id
                    // removes the entry and blocks re-adding (status 2). The same match with
                    // another odds id removes the old choice and shows a tip (status 1). Any other
                    // entry sets status 1 and allows adding.
                    for (int i = 0; i < Config.list.size(); i++) {
                        if (id.equals(Config.list.get(i).getId())) {
                            if (betId.equals(Config.list.get(i).getOddsId())) {
                                // Removing inside the loop is followed by break, so the shifted
                                // indexes are never used.
                                Config.list.remove(i);
                                isNotAdd = true;
                                selectStatus = 2;
                            } else {
                                isNotAdd = false;
                                Config.list.remove(i);
                                selectStatus = 1;
                                // After this tip the loop ends and the code below adds the newly
                                // tapped choice, which replaces the old pick for the match.
                                AppTools.setTipDialog(getContext(),getContext().getResources().getString(R.string.text_tycbsznxzygwfjxcg));
                            }
                            break;
                        } else {
                            selectStatus = 1;
                            isNotAdd = false;
                        }
                    }
                }
                if (!isNotAdd) {
                    // With an empty Config.list the pick is added with no event check, so the
                    // first pick sets the event that all later picks must share.
                    if (Config.list.size() == 0) {
                        BetInfoBean betInfoBean = new BetInfoBean();
                        betInfoBean.setId(id);
                        betInfoBean.setOddsId(betId);
                        betInfoBean.setOdds(name);
                        betInfoBean.setTeamA(teamA);
                        betInfoBean.setTeamB(teamB);
                        betInfoBean.setOddsName(oddsName);
                        betInfoBean.setOddsBetTitle(oddsBetTitle);
                        betInfoBean.setEventId(eventId);
                        if (Config.list.size() == 10) {
                            Toast.makeText(getContext(), getContext().getResources().getString(R.string.text_zdznxz10bs), Toast.LENGTH_LONG).show();
                            return;
                        }
                        Config.list.add(betInfoBean);
                    }else{
                        // Every later pick must share the first stored pick's eventId; otherwise a
                        // tip is shown and the method returns before the row flags and the refresh
                        // below.
                        if(!Config.list.get(0).getEventId().equals(eventId)){
                            AppTools.setTipDialog(getContext(), getContext().getResources().getString(R.string.text_btyxbncg));
                            return;
                        }
                        BetInfoBean betInfoBean = new BetInfoBean();
                        betInfoBean.setId(id);
                        betInfoBean.setOddsId(betId);
                        betInfoBean.setOdds(name);
                        betInfoBean.setTeamA(teamA);
                        betInfoBean.setTeamB(teamB);
                        betInfoBean.setOddsName(oddsName);
                        betInfoBean.setOddsBetTitle(oddsBetTitle);
                        betInfoBean.setEventId(eventId);
                        // At most 10 picks are kept: with 10 already stored, a toast is shown and
                        // the 11th is refused, with no flag change.
                        if (Config.list.size() == 10) {
                            Toast.makeText(getContext(), getContext().getResources().getString(R.string.text_zdznxz10bs), Toast.LENGTH_LONG).show();
                            return;
                        }
                        Config.list.add(betInfoBean);
                    }
                }

            // Index of the last row whose odds id on the tapped side equals betId; it is passed to
            // setItems and stays 0 when no row matches.
            int z = 0;
            // The right side checks OddsIdB and the left side OddsIdA. Status 1 sets the tapped
            // side to "1" and the other to "0"; statuses 0 and 2 clear both sides.
            if ("right".equals(wz)) {
                for (int i = 0; i < indexBean.getData().getGameMatchGuessList().size(); i++) {
                    if (betId.equals(indexBean.getData().getGameMatchGuessList().get(i).getOddsIdB())) {
                        z = i;
                        if(selectStatus==0) {
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
                        }else if(selectStatus==1){
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("1");
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
                        }else if(selectStatus==2){
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
                        }
                    }
                }
            } else if ("left".equals(wz)) {
                for (int i = 0; i < indexBean.getData().getGameMatchGuessList().size(); i++) {
                    if (betId.equals(indexBean.getData().getGameMatchGuessList().get(i).getOddsIdA())) {
                        z = i;
                        if(selectStatus==0) {
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
                        }else if(selectStatus==1){
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("1");
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
                        }else if(selectStatus==2){
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
                        }
                    }
                }
            }
            // Pushes the edited rows with the tapped row index, then lets MainActivity redraw from
            // the updated Config.list.
            mainBetAdapter.setItems(indexBean.getData().getGameMatchGuessList(), 1, "1", z);
            Log.e("加载串关比赛数据","加载串关比赛数据"+ JSON.toJSON(indexBean.getData().getGameMatchGuessList()));
            MainActivity.mainActivity.refreshUi();
        }

    };

    /**
     * Merges a pushed odds update into the loaded rows and needs indexBean to be set. The change
     * flags on every row are cleared first, so only matches in this update show an arrow.
     */
    public void setList(ChangeInfoBean changeInfoBean) {
        for (int i = 0; i < indexBean.getData().getGameMatchGuessList().size(); i++) {
            indexBean.getData().getGameMatchGuessList().get(i).setOddsAChange("0");
            indexBean.getData().getGameMatchGuessList().get(i).setOddsBChange("0");
        }
        if (indexBean.getData().getGameMatchGuessList().size() != 0) {
            for (int i = 0; i < changeInfoBean.getData().size(); i++) {
                for (int j = 0; j < indexBean.getData().getGameMatchGuessList().size(); j++) {
                    // Matches are paired by id; rows in the update that match no loaded row are
                    // ignored.
                    if (changeInfoBean.getData().get(i).getGameData().getOutData().getId().equals(indexBean.getData().getGameMatchGuessList().get(j).getId())) {
                        //A
                        BigDecimal ai = new BigDecimal(indexBean.getData().getGameMatchGuessList().get(j).getOddsA());
                        BigDecimal ai2 = new BigDecimal(changeInfoBean.getData().get(i).getGameData().getOutData().getOddsA());
                        if (ai.compareTo(ai2) > 0) {
                            changeInfoBean.getData().get(i).getGameData().getOutData().setOddsAChange("2");
                        } else if (ai.compareTo(ai2) < 0) {
                            changeInfoBean.getData().get(i).getGameData().getOutData().setOddsAChange("1");
                        } else {
                            changeInfoBean.getData().get(i).getGameData().getOutData().setOddsAChange("0");
                        }
                        //B
                        BigDecimal b = new BigDecimal(indexBean.getData().getGameMatchGuessList().get(j).getOddsB());
                        BigDecimal b2 = new BigDecimal(changeInfoBean.getData().get(i).getGameData().getOutData().getOddsB());
                        if (b.compareTo(b2) > 0) {
                            changeInfoBean.getData().get(i).getGameData().getOutData().setOddsBChange("2");
                        } else if (b.compareTo(b2)<0) {
                            changeInfoBean.getData().get(i).getGameData().getOutData().setOddsBChange("1");
                        } else {
                            changeInfoBean.getData().get(i).getGameData().getOutData().setOddsBChange("0");
                        }
                        // The loaded row is replaced by the update's object, which carries the new
                        // odds and the change flags just set on it.
                        indexBean.getData().getGameMatchGuessList().set(j, changeInfoBean.getData().get(i).getGameData().getOutData());
                    }
                }
            }
            lr1.setVisibility(View.VISIBLE);
            empty_view.setVisibility(View.GONE);
        } else {
            // With no loaded rows the update is skipped and the empty view is shown.
            mainBetAdapter.setnull();
            empty_view.setVisibility(View.VISIBLE);
            lr1.setVisibility(View.GONE);
        }
        // The replaced rows need their selection flags applied again from Config.list, and
        // initInfo also passes the list to the adapter.
        initInfo();
        Log.e("解析当前游戏", "解析当前游戏" + JSON.toJSON(indexBean.getData().getGameMatchGuessList()));
        lr1.refreshComplete(indexBean.getData().getGameMatchGuessList().size());
        // Slot 1 in MainActivity is kept equal to the current row count.
        MainActivity.mainActivity.setText(1, String.valueOf(indexBean.getData().getGameMatchGuessList().size()));
    }
}

/*
 * Shows a list of matches for the current game, loaded from /Api/GetIndexInfo by a background
 * task, and lets the user move between the dates of those matches. Each successful load refills
 * the adapter, the per-match date list and the header date, and reports the match count to
 * MainActivity. Date navigation shares datei, date and list: the left and right arrows and the
 * date dialog move datei and scroll the list, while the scroll listener writes datei back from the
 * first visible row. Tapping odds toggles an entry in the shared Config.list slip and flips that
 * row's select status before redrawing.
 */
package com.elvador.qldj.newbet.fragement;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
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
import com.elvador.qldj.newbet.bean.IndexBean;
import com.elvador.qldj.newbet.config.AppTools;
import com.elvador.qldj.newbet.config.Tools;
import com.elvador.qldj.newbet.interfaces.MainBetLister;
import com.elvador.qldj.newbet.interfaces.SelectDateOnClick;
import com.elvador.qldj.newbet.net.PostUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class FinishMatchFragement extends Fragment {

    /**
     * Each construction overwrites the static finishMatchFragement, so it points at the most
     * recently created instance for callers elsewhere.
     */
    public  FinishMatchFragement() {
        finishMatchFragement = this;
    }

    public static  FinishMatchFragement finishMatchFragement;


    /**
     * Inflated once and reused across onCreateView calls; onDestroyView detaches it from its old
     * parent so it can be returned again.
     */
    private View view;
    LoadingDailog dialog;
    /**
     * Raw response text, written by GetIndexTask on the worker thread and parsed on the UI thread;
     * if a request throws, it keeps the previous response.
     */
    private String value;
    private IndexBean indexBean;
    private  LinearLayoutManager mManager;

    private DateAdapter dateAdapter;
    private MainBetAdapter mainBetAdapter;




    /**
     * Date of the current position; the arrow scans compare list entries with it to find where one
     * date group ends.
     */
    private  String date;
    /**
     * Index into list of the current position; the scroll listener sets it to the first visible
     * row minus one, so -1 means the header row is on top.
     */
    private  int datei;


    /**
     * One date per loaded match, in match order, so index i holds the date of match i; duplicates
     * are kept.
     */
    private List<String> list;

    /**
     * Distinct dates from list, in first-seen order, shown in the date dialog.
     */
    private List<String> dateList;
    private Dialog selecDateDialog;

    /**
     * Last index visited by the left-arrow scan; compared with datei afterwards to choose the
     * arrow icons.
     */
    private  int leftScanIndex=-1;
    /**
     * Last index visited by the right-arrow scan; compared with datei afterwards to choose the
     * right arrow icon.
     */
    private int  rightScanIndex;

    /**
     * Set when select removes an existing slip entry, which stops the same tap from adding it
     * back.
     */
    private  boolean isNotAdd=false;


    @BindView(R.id.lr1)
    LRecyclerView lr1;
    @BindView(R.id.layout_left)
    LinearLayout layout_left;
    @BindView(R.id.icon_left_jt)
    ImageView  icon_left_jt;
    @BindView(R.id.layout_right)
    LinearLayout  layout_right;
    @BindView(R.id.icon_right_jt)
    ImageView  icon_right_jt;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.text_date)
    TextView  text_date;
    @BindView(R.id.empty_view)
    LinearLayout  empty_view;




    /**
     * Builds the view, adapters and listeners only on the first call; later calls return the
     * cached view with its loaded data. The adapters are created before binding and init, since
     * init hands mainBetAdapter to lr1 and starts the first load.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (view == null) {
            Log.e("加载第三个界面的数据","加载第三个界面的数据");
            view = inflater.inflate(R.layout.fragement_allbet, container, false);
            list = new ArrayList<>();
            dateList = new ArrayList<>();
            dateAdapter = new DateAdapter(getContext(),selectDateOnClick);
            mainBetAdapter = new MainBetAdapter(getContext(), mainBetLister);
            ButterKnife.bind(this, view);
            init();
            setLister();


        }

        return view;
    }


    /**
     * Load-more is turned off so only pull-to-refresh reloads; setGameType starts the first
     * request with the game id already held in Config.
     */
    private void  init(){
        initAdapter();
        refreshLayout.setEnableLoadMore(false);
        setGameType(getContext(),Config.gameId);
    }

    /**
     * LRecyclerViewAdapter puts a header row at adapter position 0 ahead of mainBetAdapter's rows,
     * which is why positions are shifted by one in setScollView and the scroll listener. The
     * list's own pull-refresh and load-more are off; SmartRefreshLayout handles refresh instead.
     */
    private void initAdapter() {

        mManager = new LinearLayoutManager(getContext());
        lr1.setLayoutManager(mManager);
        lr1.setAdapter(new LRecyclerViewAdapter(mainBetAdapter));
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
        lr1.setNestedScrollingEnabled(true);
    }


    private void setLister() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initIndex(getContext(),Config.gameId);
                // finishRefresh runs right after the task is started, so the pull indicator closes
                // while the request is still in flight; the loading dialog covers the wait.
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

                // Subtracting one turns the adapter position into an index into list; for example
                // first visible position 3 gives match 2, and the header on top gives -1.
                int pastVisiblesItems = mManager.findFirstVisibleItemPosition();
                Log.e("测试", "当前屏幕 首个 可见的 Item 的position" + (pastVisiblesItems));
                selectLayout(pastVisiblesItems-1);

            }

            @Override
            public void onScrollStateChanged(int state) {

            }
        });



        text_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The placeholder text means no dates were loaded, so the dialog is not opened
                // then.
                if(!text_date.getText().toString().trim().equals("暂无数据")){
                    initDialog();

                }


            }
        });



        layout_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // At the first entry (0), or with the header row first visible (-1), there is
                // nothing further left, so only the icons are reset.
                if(datei<=0){
                    icon_left_jt.setImageResource(R.drawable.icon_unselect_left_jt);
                    icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
                }else {

                    // Walks backward from datei, skipping entries that still carry the current
                    // date. Example with list [A,A,B,B,C], datei 4, date C: index 4 is C and is
                    // skipped, index 3 is B, so datei becomes 3 and date B. From there indexes 3
                    // and 2 are B and index 1 equals list[0], so the next jump goes to index 0.
                    int i = datei;
                    while (i < list.size()) {
                        leftScanIndex = i;
                        Log.e("获取index", "获取index" + i);
                        // An entry holding the first entry's date ends the walk at index 0, so the
                        // view lands on the top of the first date group rather than on its last
                        // match.
                        if (list.get(i).equals(list.get(0))) {
                            datei = 0;
                            setScollView(0);
                            date = list.get(0);
                            break;

                        } else if (date.equals(list.get(i))){

                            // The loop counts down; at index 0 the first branch always matches, so
                            // the walk stops there at the latest.
                            i=i-1;

                        }else {
                            // A different date here is the last match of the previous date group;
                            // scrolling puts that match at the top of the list.
                            datei = i;
                            setScollView(i);
                            date = list.get(i);
                            break;
                        }

                    }
                    // datei differs from leftScanIndex only when the walk met the first date at a
                    // later index and jumped to 0; either way the right arrow is shown selected.
                    if (datei != leftScanIndex){
                        if (leftScanIndex==0){
                            icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
                            icon_left_jt.setImageResource(R.drawable.icon_unselect_left_jt);
                        }else {
                            icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
                            icon_left_jt.setImageResource(R.drawable.icon_select_left_jt);

                        }

                    } else {
                        icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
                        icon_left_jt.setImageResource(R.drawable.icon_select_left_jt);
                    }

                }





            }
        });
        layout_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // From index 0 the scan jumps to the first entry whose date differs from date;
                // with [A,A,B,B,C] and date A it lands on index 2. If every entry has the same
                // date nothing moves, but the left arrow is still shown selected.
                if(datei==0){
                    for (int i = 0; i < list.size(); i++) {

                         if (date.equals(list.get(i))) {
                             continue;
                        }else  {
                            datei = i;
                            date = list.get(i);
                            setScollView(i);
                            Log.e("获取index", "获取index" + i);
                            break;

                        }

                    }
                    icon_left_jt.setImageResource(R.drawable.icon_select_left_jt);

                }else {
                    // With the header row on top (datei -1) the right arrow does nothing.
                    if(datei==-1){
                        return;
                    }
                    // Same forward scan from the current index; rightScanIndex ends as the jump
                    // target, or as the last index when no later date exists.
                    for (int i = datei; i < list.size(); i++) {
                        rightScanIndex=i;
                        if (date.equals(list.get(i))) {
                            continue;
                        }else  {
                            datei = i;
                            setScollView(i);
                            date = list.get(i);
                            Log.e("获取index", "获取index" + i);
                            break;

                        }

                    }

                    // When the scan reached the last entry without finding a new date,
                    // rightScanIndex is that last index and, unless datei already was it, the
                    // right arrow is dimmed; after a jump both are equal and it stays selected.
                    if(datei!=rightScanIndex){
                        icon_right_jt.setImageResource(R.drawable.icon_unselect_right_jt);

                    }else
                        {
                            icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);

                        }








                }

            }
        });

    }

    /**
     * Builds the request body with gameType fixed at 3, the game id as a string under ids, and the
     * basicInfo value from AppTools. An error while building is only printed, so no request and no
     * loading dialog follow.
     */
    private void initIndex(Context context,String gameId) {


        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("gameType", 3);
            jsonObject.put("ids",  "" + gameId);
            jsonObject.put("basicInfo",  AppTools.getbasicInfo(context));


            GetIndexTask task = new GetIndexTask("/Api/GetIndexInfo", jsonObject.toString(),context);
            task.execute();


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs one request: shows a blocking loading dialog, posts on a worker thread, then applies
     * the response to the views on the UI thread. The response travels through the fragment's
     * value field.
     */
    private class GetIndexTask extends AsyncTask {
        private String opts;
        private Context context;
        private String infos;
        private String msg;
        private boolean load;

        private GetIndexTask(String opt, String info, Context contexts) {
            this.opts = opt;
            this.infos = info;
            this.context=contexts;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(context)
                    .setMessage(getResources().getString(com.elvador.qldj.R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);

            // Kept in the fragment field so onPostExecute can dismiss it; it cannot be cancelled
            // by back or outside taps, so it stays until the response is handled.
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] params) {

            try {

                PostUtils postUtils = new PostUtils();
                // On exception value is not reassigned, so the previous response, or null on the
                // first load, is returned and parsed.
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

                // Dismiss runs first so the dialog closes even if parsing below throws; a null or
                // non-JSON value throws into the catch, which tries dismiss again.
                dialog.dismiss();
                JSONObject job = new JSONObject(value);

                // code 0 marks success; any other code shows the placeholder date and disables
                // both arrows.
                if (job.getInt("code") == 0) {

                    Gson gson = new Gson();
                    indexBean = gson.fromJson(value, IndexBean.class);
                    if (indexBean.getData().getGameMatchGuessList().size() != 0) {

                        lr1.setVisibility(View.VISIBLE);
                        empty_view.setVisibility(View.GONE);
                        mainBetAdapter.setItem(indexBean.getData().getGameMatchGuessList(),2,"2");
                    } else {

                        // With no matches the adapter is cleared and the empty view shown; the
                        // date text and arrows keep their earlier state.
                        mainBetAdapter.setnull();
                        empty_view.setVisibility(View.VISIBLE);
                        lr1.setVisibility(View.GONE);

                    }

                    lr1.refreshComplete(indexBean.getData().getGameMatchGuessList().size());
                    // Reports the match count to MainActivity under index 2.
                    MainActivity.mainActivity.setText(2, String.valueOf(indexBean.getData().getGameMatchGuessList().size()));

                    if (indexBean.getData().getGameMatchGuessList().size() != 0) {

                        // Header date and navigation reset to the first match, and list is rebuilt
                        // with one date per match so its indexes line up with the adapter rows
                        // after the header. Example: matches dated A, A, B give list [A,A,B], date
                        // A and datei 0.
                        text_date.setText(indexBean.getData().getGameMatchGuessList().get(0).getDatePick());
                        date = indexBean.getData().getGameMatchGuessList().get(0).getDatePick();
                        datei = 0;
                        list.clear();
                            for (int i = 0; i < indexBean.getData().getGameMatchGuessList().size(); i++) {
                                list.add(indexBean.getData().getGameMatchGuessList().get(i).getDatePick());
                                }
                            // At index 0 there is nothing to the left, so only the right arrow is
                            // shown selected.
                            icon_left_jt.setImageResource(R.drawable.icon_unselect_left_jt);
                            icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
                            layout_left.setEnabled(true);
                            layout_right.setEnabled(true);
                    }

                } else {
                    text_date.setText("暂无数据");
                    icon_left_jt.setImageResource(R.drawable.icon_unselect_left_jt);
                    icon_right_jt.setImageResource(R.drawable.icon_unselect_right_jt);
                    layout_left.setEnabled(false);
                    layout_right.setEnabled(false);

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



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the cached view from its parent so the next onCreateView can return it without
        // it already having a parent.
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }


    public void setGameType(Context context,String  gameId) {
        // Stored globally before loading, so later pull-to-refresh reloads use the same game id.
        Config.gameId=gameId;
            initIndex(context,gameId);
    }

    private SelectDateOnClick selectDateOnClick = new SelectDateOnClick() {
        @Override
        public void selectDate(String dates) {

            text_date.setText(dates);
            date=dates;

            // Finds the first list entry that is the same String object as dates; on a match the
            // dialog closes and the list scrolls to that index. Without a match the header text
            // and date still change but the dialog stays open.
            for (int i = 0; i < list.size(); i++) {
                if (dates==list.get(i)) {
                    selecDateDialog.dismiss();
                    datei=i;
                    setScollView(i);
                    break;
                }
            }
        }
    };// 日期选择

    private void setScollView(int i) {
        // Adds one for the header row: index i in list is adapter position i+1.
        MoveToPosition(mManager, i + 1);
    }
    /**
     * Puts row n at the top of the viewport with no offset and turns on stack-from-end; exceptions
     * from the manager are ignored.
     */
    public static void MoveToPosition(LinearLayoutManager manager, int n) {
        try {
            manager.scrollToPositionWithOffset(n, 0);
            manager.setStackFromEnd(true);
        }catch (Exception e){


        }


    }

    /**
     * Called on every scroll with the first visible match index. It records datei and shows that
     * match's date but leaves date untouched, so the arrow scans still compare against the date
     * last set by an arrow, the dialog or a load.
     */
    private void selectLayout(int i ){
        datei=i;
        if(i>=0){
            text_date.setText(indexBean.getData().getGameMatchGuessList().get(i).getDatePick());
        }

        // From index 2 onward the left arrow is enabled, and the right one is dimmed and disabled
        // once the list cannot scroll further down; at indexes 0 and 1 the icons and enabled
        // states are left unchanged.
        if(i>1){



           if(!lr1.canScrollVertically(1)){
                Log.e("已经到底部了","已经到底部了");
                icon_right_jt.setImageResource(R.drawable.icon_unselect_right_jt);
                layout_right.setEnabled(false);
                icon_left_jt.setImageResource(R.drawable.icon_select_left_jt);
                layout_left.setEnabled(true);
            }else {
                icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
                layout_right.setEnabled(true);
                icon_left_jt.setImageResource(R.drawable.icon_select_left_jt);
                layout_left.setEnabled(true);
            }



        }




    }




    /**
     * Toggles one odds choice in the shared Config.list slip and mirrors it in the tapped row's
     * select status.
     */
    private MainBetLister mainBetLister = new MainBetLister() {
        @Override
        public void select(final String id,final String betId, final String name, String wz, String teamA, String teamB, String oddsName, String oddsBetTitle,String eventId) {

            isNotAdd=false;

            if(Config.list==null){
                Config.list=new ArrayList<>();

            }

            // Any entry with the same odds id is removed, so a second tap on the same odds acts as
            // a deselect.
            for (int i =0; i<Config.list.size(); i++) {

                if(betId.equals(Config.list.get(i).getOddsId())){

                    isNotAdd = true;
                    Config.list.remove(i);

                }
            }

            if(!isNotAdd){

                // An empty slip accepts the choice whatever its eventId.
                if (Config.list.size() == 0) {

                    final BetInfoBean betInfoBean = new BetInfoBean();
                    betInfoBean.setId(id);
                    betInfoBean.setOddsId(betId);
                    betInfoBean.setOdds(name);
                    betInfoBean.setTeamA(teamA);
                    betInfoBean.setTeamB(teamB);
                    betInfoBean.setOddsName(oddsName);
                    betInfoBean.setOddsBetTitle(oddsBetTitle);
                    betInfoBean.setEventId(eventId);
                    if (Config.list.size() == 10) {
                        Toast.makeText(getContext(), "最多只能选择10场比赛", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        Config.list.add(betInfoBean);
                    }

                } else if (!Config.list.get(0).getEventId().equals(eventId)) {
                    // Every entry must share the first entry's eventId; a choice from another
                    // event is refused with a toast, leaving the slip and row status unchanged.
                    Toast.makeText(getContext(), "不同的游戏不能串关", Toast.LENGTH_LONG).show();
                    return;

                } else {
                    final BetInfoBean betInfoBean = new BetInfoBean();
                    betInfoBean.setId(id);
                    betInfoBean.setOddsId(betId);
                    betInfoBean.setOdds(name);
                    betInfoBean.setTeamA(teamA);
                    betInfoBean.setTeamB(teamB);
                    betInfoBean.setOddsName(oddsName);
                    betInfoBean.setOddsBetTitle(oddsBetTitle);
                    betInfoBean.setEventId(eventId);
                    // The slip is capped at 10 entries: with 10 already held the next one is
                    // refused and the method returns before the row status changes.
                    if (Config.list.size() == 10) {
                        Toast.makeText(getContext(), "最多只能选择10场比赛", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        Config.list.add(betInfoBean);
                    }

                }

            }

            // wz names the tapped side of the row: right matches betId against oddsIdB and flips
            // statusB, left uses oddsIdA and statusA. An empty status becomes 1, then 1 and 0
            // alternate; any other value is left as is.
            if ("right".equals(wz)) {

                for (int i = 0; i < indexBean.getData().getGameMatchGuessList().size(); i++) {
                    if (betId.equals(indexBean.getData().getGameMatchGuessList().get(i).getOddsIdB())){
                        if (Tools.isEmpty(indexBean.getData().getGameMatchGuessList().get(i).getSelectStatusB())){

                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("1");

                        }else{

                            if (indexBean.getData().getGameMatchGuessList().get(i).getSelectStatusB().equals("1")){
                                indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");

                            }else if (indexBean.getData().getGameMatchGuessList().get(i).getSelectStatusB().equals("0")){
                                indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("1");

                            }
                        }

                    }

                }

            } else if ("left".equals(wz)) {


                for (int i = 0; i < indexBean.getData().getGameMatchGuessList().size(); i++) {

                    if (betId.equals(indexBean.getData().getGameMatchGuessList().get(i).getOddsIdA())){

                        if (Tools.isEmpty(indexBean.getData().getGameMatchGuessList().get(i).getSelectStatusA())){
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("1");

                        }else{
                            if (indexBean.getData().getGameMatchGuessList().get(i).getSelectStatusA().equals("1")){
                                indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");

                            }else if (indexBean.getData().getGameMatchGuessList().get(i).getSelectStatusA().equals("0")){
                                indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("1");

                            }
                        }

                    }
                }
            }

            // Redraws all rows with the flipped status; every row with a matching odds id was
            // updated, since the loops do not stop at the first hit.
            mainBetAdapter.setItem(indexBean.getData().getGameMatchGuessList(),1,"1");
            Log.e("加载串关比赛数据","加载串关比赛数据"+Config.list.size());
        }
    };


    /**
     * A new dialog is built on each tap. Its list is filled from the distinct dates, and its
     * window is pinned to the bottom at full screen width and 60% of the screen height, e.g. 1152
     * px on a 1920 px tall display.
     */
    private void initDialog() {
        selecDateDialog = new Dialog(getContext(), R.style.myDialog);
        selecDateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_time, null);
        selecDateDialog.setContentView(view);


        RelativeLayout layout_close = view.findViewById(R.id.layout_close);

        // This lr1 is the dialog's own list and shadows the fragment's field.
        LRecyclerView lr1 = view.findViewById(R.id.lr1);
        initBankAdapter(lr1);



        WindowManager windowManager = getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);

        Window window = selecDateDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (dm.widthPixels * 1);
        lp.height = (int) (dm.heightPixels * 0.6);
        window.setAttributes(lp);
        selecDateDialog.show();

        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selecDateDialog.dismiss();
            }
        });// 取消




    }

    private void initBankAdapter(LRecyclerView lr1) {
        // dateList is rebuilt from list before it is handed to dateAdapter, so the dialog shows
        // the dates of the latest load.
        removeDuplicateWithOrder(list);
        lr1.setLayoutManager(new LinearLayoutManager(getContext()));
        lr1.setAdapter(new LRecyclerViewAdapter(dateAdapter));
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
        lr1.setNestedScrollingEnabled(true);
        dateAdapter.setItem(dateList);
    }

    /**
     * Keeps the first occurrence of each element, since HashSet.add returns false for one already
     * seen; [A,A,B,B,C] gives [A,B,C]. The argument list is left unchanged and the result is
     * written into dateList, not returned.
     */
    public void removeDuplicateWithOrder(List list) {
        Set set = new HashSet();
        List newList = new ArrayList();

        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            Object element = iter.next();
            if (set.add(element)) {
                newList.add(element);
            }
        }


        dateList.clear();
        dateList.addAll(newList);
    }




}

/*
 * Shows the guessing rows of one league, whose id comes from the intent, loaded from
 * "/Api/GetMatchList" by a background task, parsed with Gson into indexBean and shown in lr1
 * through MainBetAdapter. A tap on a row's A or B odds reaches mainBetLister, which edits the
 * shared static Config.list of selections, sets the row's select flags and then refreshes the bet
 * counter and MainActivity. A date bar (text_date, left and right arrows and a picker dialog)
 * scrolls lr1 to rows of a date, and scrolling writes the visible row's date back into the bar.
 * setList applies pushed odds changes, and initInfo copies Config.list back onto the rows after
 * each load, resume or push.
 */
package com.elvador.qldj.newbet.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.elvador.qldj.R;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.config.StatusBarUtil;
import com.elvador.qldj.newbet.adapter.DateAdapter;
import com.elvador.qldj.newbet.adapter.MainBetAdapter;
import com.elvador.qldj.newbet.bean.BetInfoBean;
import com.elvador.qldj.newbet.bean.ChangeInfoBean;
import com.elvador.qldj.newbet.bean.IndexBean;
import com.elvador.qldj.newbet.config.AppTools;
import com.elvador.qldj.newbet.interfaces.MainBetLister;
import com.elvador.qldj.newbet.interfaces.SelectDateOnClick;
import com.elvador.qldj.newbet.net.PostUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class GetMatchListActivity extends Activity {
    @BindView(R.id.layout_bets)
    RelativeLayout layout_bets;
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.text_date)
    TextView text_date;
    @BindView(R.id.text_info)
    TextView text_info;
    @BindView(R.id.layout_left)
    LinearLayout layout_left;
    @BindView(R.id.layout_right)
    LinearLayout layout_right;
    @BindView(R.id.icon_left_jt)
    ImageView icon_left_jt;
    @BindView(R.id.icon_right_jt)
    ImageView icon_right_jt;

    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    /**
     * value holds the raw response text that doInBackground writes and onPostExecute parses; date
     * is the date currently shown in the bar.
     */
    private String matchId, value, date;
    /**
     * One date per loaded row, in row order, so equal dates repeat; index i here is row i of the
     * guess list.
     */
    private List<String> list;
    private IndexBean indexBean;
    LoadingDailog dialog;
    private DateAdapter dateAdapter;
    private Dialog selecDateDialog;
    /**
     * list with repeats removed, rebuilt each time the picker opens; this is what DateAdapter
     * shows.
     */
    private List<String> dateList;
    /**
     * Outcome of the last tap in mainBetLister: 1 marks the tapped side selected, 2 means the same
     * option was tapped again and removed, and both 0 and 2 clear both sides of the row.
     */
    private int selectStatus = 0;
    private MainBetAdapter mainBetAdapter;
    /**
     * datei is the index into list of the current date; the scroll listener also sets it, to the
     * first visible row index, which is -1 while the header at position 0 is first. leftIndex and
     * rightIndex record the last index the arrow walks visited.
     */
    private int datei, leftIndex = -1, rightIndex;
    private LinearLayoutManager mManager;
    /**
     * Set by the constructor, so it always points at the most recently created instance;
     * isActivivty reads it.
     */
    public static GetMatchListActivity getMatchListActivity;
    /**
     * True only when a tap removed an option that was already in Config.list, which tells select
     * not to add a new entry.
     */
    private boolean isNotAdd;

    public GetMatchListActivity() {
        getMatchListActivity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_match_list);
        // Field initializers run before the constructor body, so mainBetLister and
        // selectDateOnClick are already set when the adapters receive them here.
        mainBetAdapter = new MainBetAdapter(this, mainBetLister);
        dateAdapter = new DateAdapter(this, selectDateOnClick);
        // Views must be bound before init(), because initAdapter configures lr1 and the handlers
        // set in setLister use the bound views.
        ButterKnife.bind(this);
        list = new ArrayList<>();
        dateList = new ArrayList<>();
        init();
        setLister();

    }


    private void init() {
        //设置页面全屏
        StatusBarUtil.setTransparentBlack(this);
        //获取到当前的联赛id
        matchId = getIntent().getStringExtra("matchId");
        // lr1 needs its layout manager and adapter before getmatch, since onPostExecute ends the
        // refresh on lr1 and the scroll listener reads mManager.
        initAdapter();

        getmatch(matchId);
    }

    /**
     * Called by DateAdapter when a date is picked in the dialog; finds the first row with that
     * date, closes the dialog and scrolls lr1 to it.
     */
    private SelectDateOnClick selectDateOnClick = new SelectDateOnClick() {
        @Override
        public void selectDate(String dates) {
            text_date.setText(dates);
            date = dates;
            for (int i = 0; i < list.size(); i++) {
                // Compares with ==, so only the same String object matches; dateList is built from
                // list's own elements, keeping the first occurrence of each date.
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
     * Handles a tap on an odds button: id is the row id, betId the odds id, and wz is "left" for
     * the A side or "right" for the B side.
     */
    private MainBetLister mainBetLister = new MainBetLister() {
        @Override
        public void select(String id, String betId, String name, String wz, String teamA, String teamB, String oddsName, String oddsBetTitle, String eventId) {
            Log.e("主题界面的数据", "主题界面的数据");
            isNotAdd = false;
            selectStatus = 0;
            if (Config.list == null) {
                Config.list = new ArrayList<>();
            }
            // An empty Config.list means the tap is a plain add. Otherwise the loop scans for an
            // entry with the same row id; a different id only sets status 1 and the scan goes on,
            // so only a matching id stops it.
            if (Config.list.size() == 0) {
                selectStatus = 1;
                isNotAdd = false;
            } else {
                for (int i = 0; i < Config.list.size(); i++) {
                    if (id.equals(Config.list.get(i).getId())) {  //如果比赛的id一样的话
                        //如果投注项目一样的话则删除掉
                        if (betId.equals(Config.list.get(i).getOddsId())) {
                            Config.list.remove(i);
                            isNotAdd = true;
                            selectStatus = 2;

                        } else {    //如果比赛id一样 投注项目不一样的话
                            isNotAdd = false;
                            Config.list.remove(i);
                            selectStatus = 1;
                            //提示  不能选择不同的赛果
                            AppTools.setTipDialog(GetMatchListActivity.this, getResources().getString(R.string.text_tycbsznxzygwfjxcg));


                        }
                        break;
                    } else {   //如果比赛id不一样的话
                        selectStatus = 1;
                        isNotAdd = false;
                    }
                }
            }

            // New entries are only added when the tap was not a toggle-off.
            if (!isNotAdd) {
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
                        Toast.makeText(GetMatchListActivity.this, getResources().getString(R.string.text_zdznxz10bs), Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        Config.list.add(betInfoBean);
                    }
                } else {  //如果之前是有的话
                    // Every entry must share the first entry's eventId; otherwise a toast is shown
                    // and the method returns before rows, counter and MainActivity are refreshed.
                    if (!Config.list.get(0).getEventId().equals(eventId)) {
                        Toast.makeText(GetMatchListActivity.this, getResources().getString(R.string.text_btyxbncg), Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        BetInfoBean betInfoBean = new BetInfoBean();
                        betInfoBean.setId(id);
                        betInfoBean.setOddsId(betId);
                        betInfoBean.setOdds(name);
                        betInfoBean.setTeamA(teamA);
                        betInfoBean.setTeamB(teamB);
                        betInfoBean.setOddsName(oddsName);
                        betInfoBean.setOddsBetTitle(oddsBetTitle);
                        betInfoBean.setEventId(eventId);
                        // At most 10 entries are kept: with 10 already stored the tap is refused
                        // with a toast and the method returns early.
                        if (Config.list.size() == 10) {
                            Toast.makeText(GetMatchListActivity.this, getResources().getString(R.string.text_zdznxz10bs), Toast.LENGTH_LONG).show();
                            return;
                        } else {
                            Config.list.add(betInfoBean);

                        }
                    }
                }
            }


            // Only the row whose A or B odds id equals betId is updated. Status 1 selects the
            // tapped side and clears the other; status 2 clears both.
            if ("right".equals(wz)) {
                for (int i = 0; i < indexBean.getData().getGameMatchGuessList().size(); i++) {
                    //B位置的话
                    if (betId.equals(indexBean.getData().getGameMatchGuessList().get(i).getOddsIdB())) {
                        if (selectStatus == 0) {
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");

                        } else if (selectStatus == 1) {
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("1");
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");

                        } else if (selectStatus == 2) {
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
                        }
                    }
                }

            } else if ("left".equals(wz)) {
                for (int i = 0; i < indexBean.getData().getGameMatchGuessList().size(); i++) {
                    //A位置的话
                    if (betId.equals(indexBean.getData().getGameMatchGuessList().get(i).getOddsIdA())) {
                        if (selectStatus == 0) {
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
                        } else if (selectStatus == 1) {
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("1");
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
                        } else if (selectStatus == 2) {
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
                        }
                    }
                }

            }

            mainBetAdapter.setItem(indexBean.getData().getGameMatchGuessList(), 1, "1");
            Log.e("加载串关比赛数据", "加载串关比赛数据" + JSON.toJSON(indexBean.getData().getGameMatchGuessList()));
            // setUi rewrites the selection count, and MainActivity is refreshed through its static
            // instance so it sees the same Config.list.
            setUi();
            MainActivity.mainActivity.refreshUi();
            Log.e("加载串关比赛数据", "加载串关比赛数据" + Config.list.size());

        }
    };


    private void setLister() {

        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });


        // The bet screen opens only when at least one selection exists; otherwise a toast explains
        // why.
        layout_bets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Config.list.size() > 0) {
                    Intent intent = new Intent();
                    intent.setClass(GetMatchListActivity.this, CBetActivity.class);
                    startActivity(intent);

                } else {
                    Toast.makeText(GetMatchListActivity.this, getResources().getString(R.string.text_cgwfzsxzlcbs), Toast.LENGTH_LONG).show();
                }
            }
        });

        // Pull-to-refresh reruns the same request; onPostExecute ends the refresh through
        // refreshComplete.
        lr1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getmatch(matchId);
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
                // Positions in lr1 are one higher than indexes in list because of the header row,
                // so 1 is subtracted here and setScollView adds 1 back. For example, row 3 sits at
                // position 4.
                int pastVisiblesItems = mManager.findFirstVisibleItemPosition();
                selectLayout(pastVisiblesItems - 1);

            }

            @Override
            public void onScrollStateChanged(int state) {
            }
        });

        text_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only when rows exist; an empty result leaves the "no info" text
                // in this label.
                if (!text_date.getText().toString().trim().equals(getResources().getString(R.string.text_no_info))) {
                    initDialog();

                }

            }
        });

        layout_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walks back from datei: a row that shares the first row's date jumps straight to
                // index 0, rows with the current date are skipped, and the first other date
                // becomes current. With [D1,D1,D2,D2,D3] and datei 4 (D3), index 3 is chosen; from
                // 3 (D2), indexes 3 and 2 are skipped and index 1 matches D1, so datei becomes 0.
                if (datei != 0) {

                    // 向前查找与当前日期不同的日期
                    for (int i = datei; i < list.size(); i--) {
                        leftIndex = i;
                        if (list.get(i).equals(list.get(0))) {
                            datei = 0;
                            setScollView(0);
                            date = list.get(0);
                            break;
                        } else if (date.equals(list.get(i))) {
                            continue;
                        } else {
                            datei = i;
                            setScollView(i);
                            date = list.get(i);
                            break;
                        }
                    }
                    if (datei !=leftIndex &&leftIndex == 0) {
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
            public void onClick(View v) {
                // From the first row, walks forward to the first row with a different date. With
                // [D1,D1,D2] and date D1, datei becomes 2.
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
                } else {
                    // -1 comes from the scroll listener while the header is first visible, and
                    // walking from it would read index -1.
                    if (datei == -1) {
                        return;
                    }
                    // If every later row shares the current date, datei stays put while rightIndex
                    // reaches the last index, and the check below greys the right arrow.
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

                    if (datei != rightIndex) {
                        icon_right_jt.setImageResource(R.drawable.icon_unselect_right_jt);
                    } else {
                        icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
                    }

                }
            }
        });


    }


    private void initAdapter() {
        mManager = new LinearLayoutManager(this);
        lr1.setLayoutManager(mManager);
        // The adapter is wrapped in LRecyclerViewAdapter, which adds the header row that causes
        // the off-by-one handled in setScollView and the scroll listener. Pull refresh is on and
        // load more is off.
        lr1.setAdapter(new LRecyclerViewAdapter(mainBetAdapter));
        lr1.setPullRefreshEnabled(true);
        lr1.setLoadMoreEnabled(false);
        lr1.setNestedScrollingEnabled(true);
    }

    private void initDialog() {
        // Each opening builds a new bottom dialog, full screen width and 60% of its height; on a
        // 1920 px tall screen the height is 1152 px.
        selecDateDialog = new Dialog(GetMatchListActivity.this, R.style.myDialog);
        selecDateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(GetMatchListActivity.this).inflate(R.layout.dialog_select_time, null);
        selecDateDialog.setContentView(view);
        RelativeLayout layout_close = (RelativeLayout) view.findViewById(R.id.layout_close);
        // This lr1 is the dialog's own list; the local name hides the field of the same name.
        LRecyclerView lr1 = (LRecyclerView) view.findViewById(R.id.lr1);

        initBankAdapter(lr1);


        WindowManager windowManager = getWindowManager();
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
            public void onClick(View v) {
                selecDateDialog.dismiss();
            }
        });
    }

    private void initBankAdapter(LRecyclerView lr1) {
        // Refreshes dateList from list each time the picker opens, so it reflects the latest load.
        removeDuplicateWithOrder(list);
        lr1.setLayoutManager(new LinearLayoutManager(this));
        lr1.setAdapter(new LRecyclerViewAdapter(dateAdapter));
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
        lr1.setNestedScrollingEnabled(true);
        dateAdapter.setItem(dateList);


    }

    //去除list中的重复元素 保持原来顺序
    public void removeDuplicateWithOrder(List list) {
        // HashSet.add returns false for a repeat, so only the first occurrence of each value is
        // kept, in order: [D1,D1,D2,D1] gives [D1,D2]. The result replaces dateList's contents and
        // the argument itself is left unchanged.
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


    private void setScollView(int i) {
        // Adds 1 to skip the header row that LRecyclerViewAdapter places at position 0.
        MoveToPosition(mManager, i + 1);
    }

    /**
     * recyclerview滑动到指定view
     */
    public static void MoveToPosition(LinearLayoutManager manager, int n) {
        // Puts position n at the top of the list with no offset, then sets stackFromEnd on the
        // manager; any exception is ignored, so a bad position leaves the list where it was.
        try {
            manager.scrollToPositionWithOffset(n, 0);
            manager.setStackFromEnd(true);
        } catch (Exception e) {

        }

    }

    /**
     * Called on each scroll with the first visible row index and keeps the date bar in step. At i
     * = 1 neither arrow branch runs, so the arrows keep their previous state.
     */
    private void selectLayout(int i) {
        datei = i;

        // Left arrow is disabled at the first row or on the header; only the i > 1 branch below or
        // a new load enables it again.
        if (i <= 0) {
            icon_left_jt.setImageResource(R.drawable.icon_unselect_left_jt);
            layout_left.setEnabled(false);
        }


        if (i >= 0) {
            text_date.setText(indexBean.getData().getGameMatchGuessList().get(i).getDatePick());
        }

        // canScrollVertically(1) is false at the bottom, where no later date can be reached, so
        // the right arrow is disabled there.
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



    private void getmatch(String matchId) {
        try {

            // Request body carries the league id and AppTools' basic info. If building it throws,
            // the trace is printed and no request is sent.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("matchId", matchId);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(GetMatchListActivity.this));

            GetMatchTask getMatchTask = new GetMatchTask("/Api/GetMatchList", jsonObject.toString());

            // A new task is built on every call because an AsyncTask instance can only be executed
            // once.
            getMatchTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * opts is the API path and infos the JSON body; the result goes through the activity field
     * value rather than the task's return value.
     */
    private class GetMatchTask extends AsyncTask {

        private String opts;
        private String infos;

        private GetMatchTask(String opt, String info) {
            this.opts = opt;
            this.infos = info;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loading dialog cannot be cancelled by the user and is stored in the field so
            // onPostExecute can dismiss it.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(GetMatchListActivity.this)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();


        }

        @Override
        protected String doInBackground(Object[] objects) {


            PostUtils postUtils;
            try {
                postUtils = new PostUtils();
                // If the request throws, value keeps its previous content, which onPostExecute
                // then parses.
                value = postUtils.gettask(
                        GetMatchListActivity.this,
                        opts,
                        infos
                );
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;


        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                dialog.dismiss();
                // Code 0 marks success; any other code just ends the pull refresh with no rows.
                JSONObject object = new JSONObject(value);
                int code = object.getInt("code");
                if (code == 0) {
                    Gson gson = new Gson();
                    // initInfo runs right after parsing so rows loaded fresh from the server show
                    // the selections already held in Config.list.
                    indexBean = gson.fromJson(value, IndexBean.class);
                    //更新串关的数据
                    initInfo();


                    if (indexBean.getData().getGameMatchGuessList().size() != 0) {
                        text_title.setText(indexBean.getData().getGameMatchGuessList().get(0).getMatchName());
                        text_date.setText(indexBean.getData().getGameMatchGuessList().get(0).getDatePick());
                        date = indexBean.getData().getGameMatchGuessList().get(0).getDatePick();    //日期
                        // A load resets the date bar to the first row and rebuilds list with one
                        // date per row.
                        datei = 0;
                        list.clear();
                        for (int j = 0; j < indexBean.getData().getGameMatchGuessList().size(); j++) {
                            list.add(indexBean.getData().getGameMatchGuessList().get(j).getDatePick());    //获取所有比赛的日期
                        }

                        icon_left_jt.setImageResource(R.drawable.icon_unselect_left_jt);
                        icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
                        layout_left.setEnabled(true);
                        layout_right.setEnabled(true);

                    } else {
                        // With no rows the label shows the "no info" text, which also keeps the
                        // date picker from opening, and both arrows are disabled.
                        text_date.setText(getResources().getString(R.string.text_no_info));
                        icon_left_jt.setImageResource(R.drawable.icon_unselect_left_jt);
                        icon_right_jt.setImageResource(R.drawable.icon_unselect_right_jt);
                        layout_left.setEnabled(false);
                        layout_right.setEnabled(false);


                    }
                    // refreshComplete receives the row count so the pull-to-refresh header stops.
                    lr1.refreshComplete(indexBean.getData().getGameMatchGuessList().size());

                } else {
                    lr1.refreshComplete(0);
                }
            } catch (Exception e) {
                // A parse or layout failure still dismisses the dialog and ends the refresh; the
                // inner catch ignores a second dismiss failure.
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
     * Copies Config.list onto the loaded rows: every row is cleared first, then each stored entry
     * marks side A or B on rows with the same id by matching its odds id. Rows are only touched
     * when Config.isPass is set, but the adapter is always given the rows.
     */
    public void initInfo() {

        Log.e("获取当前的数据", "获取当前的数据" + JSON.toJSON(Config.list));
        try {
            if (Config.isPass) {
                if (Config.list.size() > 0) {
                    for (int i = 0; i < indexBean.getData().getGameMatchGuessList().size(); i++) {
                        //更新主题的数据
                        indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
                        indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
                    }

                    // A stored entry whose odds id matches neither side clears both flags of its
                    // row.
                    for (int i = 0; i < Config.list.size(); i++) {
                        for (int j = 0; j < indexBean.getData().getGameMatchGuessList().size(); j++) {
                            //在队伍信息中存在
                            if (Config.list.get(i).getId().equals(indexBean.getData().getGameMatchGuessList().get(j).getId())) {
                                //如果投注项目的id是oddida的话
                                if (Config.list.get(i).getOddsId().equals(indexBean.getData().getGameMatchGuessList().get(j).getOddsIdA())) {
                                    //吧主题的a都选中
                                    indexBean.getData().getGameMatchGuessList().get(j).setSelectStatusA("1");
                                    indexBean.getData().getGameMatchGuessList().get(j).setSelectStatusB("0");
                                } else if (Config.list.get(i).getOddsId().equals(indexBean.getData().getGameMatchGuessList().get(j).getOddsIdB())) {
                                    //吧主题的b都选中
                                    indexBean.getData().getGameMatchGuessList().get(j).setSelectStatusB("1");
                                    indexBean.getData().getGameMatchGuessList().get(j).setSelectStatusA("0");
                                } else {  //如果不存在的时候
                                    indexBean.getData().getGameMatchGuessList().get(j).setSelectStatusB("0");
                                    indexBean.getData().getGameMatchGuessList().get(j).setSelectStatusA("0");
                                }
                            }
                        }
                    }
                } else {

                    //吧主题里面所有的东西全部置空
                    for (int j = 0; j < indexBean.getData().getGameMatchGuessList().size(); j++) {
                        indexBean.getData().getGameMatchGuessList().get(j).setSelectStatusB("0");
                        indexBean.getData().getGameMatchGuessList().get(j).setSelectStatusA("0");
                    }
                }
            }
            // onResume calls this before the first response has set indexBean; the empty catch
            // lets that call pass without effect.
            mainBetAdapter.setItem(indexBean.getData().getGameMatchGuessList(), 1, "1");
        } catch(Exception e){
        }

    }

    public void setUi() {
        // The selection bar and its count are shown only when Config.isPass is set.
        if (Config.isPass) {
            layout_bets.setVisibility(View.VISIBLE);
            text_info.setText(Config.list.size() + "");
        } else {
            layout_bets.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Config.list is shared static state, so the counter and row flags are read again on each
        // resume.
        setUi();
        initInfo();
    }


    /**
     * Applies a pushed update: each incoming item is matched to a row by id; status "2" removes
     * the row, and otherwise the row is replaced by the incoming object after rise and fall flags
     * are set on it.
     */
    public void setList(ChangeInfoBean changeInfoBean) {


        // Change flags are reset first so only changes from this push are shown.
        for (int i = 0; i < indexBean.getData().getGameMatchGuessList().size(); i++) {
            indexBean.getData().getGameMatchGuessList().get(i).setOddsAChange("0");
            indexBean.getData().getGameMatchGuessList().get(i).setOddsBChange("0");

        }


        if (indexBean.getData().getGameMatchGuessList().size() != 0) {

            for (int i = 0; i < changeInfoBean.getData().size(); i++) {
                for (int j = 0; j < indexBean.getData().getGameMatchGuessList().size(); j++) {


                    if (changeInfoBean.getData().get(i).getGameData().getOutData().getId().equals(indexBean.getData().getGameMatchGuessList().get(j).getId())) {
                        if (changeInfoBean.getData().get(i).getGameData().getOutData().getStatus().equals("2")) {
                            indexBean.getData().getGameMatchGuessList().remove(j);
                        } else {
                            // compareTo ignores scale, so 1.9 and 1.90 count as equal. Old 1.85
                            // and new 1.92 give "1" (rose); old 1.92 and new 1.85 give "2" (fell).
                            BigDecimal cur = new BigDecimal(indexBean.getData().getGameMatchGuessList().get(j).getOddsA());
                            BigDecimal after = new BigDecimal(changeInfoBean.getData().get(i).getGameData().getOutData().getOddsA());
                            if (cur.compareTo(after) > 0) {        //降低
                                changeInfoBean.getData().get(i).getGameData().getOutData().setOddsAChange("2");
                            } else if (cur.compareTo(after) < 0) { //升高
                                changeInfoBean.getData().get(i).getGameData().getOutData().setOddsAChange("1");
                            } else {    //相等
                                changeInfoBean.getData().get(i).getGameData().getOutData().setOddsAChange("0");
                            }

                            BigDecimal curb = new BigDecimal(indexBean.getData().getGameMatchGuessList().get(j).getOddsB());
                            BigDecimal afterb = new BigDecimal(changeInfoBean.getData().get(i).getGameData().getOutData().getOddsB());

                            if (curb.compareTo(afterb) > 0) {        //降低
                                changeInfoBean.getData().get(i).getGameData().getOutData().setOddsBChange("2");
                            } else if (curb.compareTo(afterb) < 0) { //升高
                                changeInfoBean.getData().get(i).getGameData().getOutData().setOddsBChange("1");
                            } else {    //相等
                                changeInfoBean.getData().get(i).getGameData().getOutData().setOddsBChange("0");
                            }


                            // The incoming object replaces the row, which is why its flags were
                            // set on it and not on the old row.
                            indexBean.getData().getGameMatchGuessList().set(j, changeInfoBean.getData().get(i).getGameData().getOutData());
                        }
                    }
                }
            }
            lr1.setVisibility(View.VISIBLE);


        } else {   //如果刷新是为空的话，
            // With no rows left the adapter is emptied and the list hidden.
            mainBetAdapter.setnull();
            lr1.setVisibility(View.GONE);
        }

        // The replaced rows carry no selection flags, so initInfo marks them again from
        // Config.list.
        initInfo();
        Log.e("解析当前游戏", "解析当前游戏" + JSON.toJSON(indexBean.getData().getGameMatchGuessList()));
        lr1.refreshComplete(indexBean.getData().getGameMatchGuessList().size());


    }

    public static boolean isActivivty() {
        // Passes the instance from the static field and this class's name to
        // AppTools.isForeground.
        return AppTools.isForeground(getMatchListActivity, GetMatchListActivity.class.getName());
    }
}

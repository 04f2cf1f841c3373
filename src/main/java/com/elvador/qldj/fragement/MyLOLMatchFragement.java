/*
 * Hosts a match screen with three tabs and a year-month picker. A click on a tab layout restyles
 * all three tabs, disables the chosen one and calls onTabFragmentSelected, which swaps the child
 * fragment shown in fl_content_container. The chosen month lives in the static dates field. It is
 * set from today in initTime, from the picker callback, or from Config through setDate, and
 * getRefresh passes it to the first tab's fragment. onCreateView must bind the views before
 * setLister and init run, and init sets dates before the first tab is selected.
 */
package com.elvador.qldj.fragement;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.elvador.qldj.R;
import com.elvador.qldj.config.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MyLOLMatchFragement extends Fragment {
    @BindView(R.id.ss)
    LinearLayout ss_layout;
    @BindView(R.id.sc)
    LinearLayout sc_layout;
    @BindView(R.id.jf)
    LinearLayout jf_layout;
    @BindView(R.id.ss_text)
    TextView ss_text;
    @BindView(R.id.sc_text)
    TextView sc_text;
    @BindView(R.id.jf_text)
    TextView jf_text;
    @BindView(R.id.date_layout)
    LinearLayout date_layout;
    private TimePickerView pvTime;
    /**
     * Static so that the static setDate can reach the label; it stays null until init runs, and
     * each newly created view of this fragment reassigns it.
     */
    private static TextView text_date;
    /**
     * Tab children are null until first selected or found by tag, and hideFragment skips the null
     * ones.
     */
    private LOLSsFragement ssFragement;
    private LOLScFragement scFragement;
    private LOLScoreFragement scoreFragement;
    /**
     * Set on each tab switch and read by the picker callback, so picking a month refreshes
     * whichever tab is on screen.
     */
    private int id;//fragment的分类编号
    /**
     * The selected month in yyyy-MM form, shared by every instance and read by getRefresh; the
     * label shows the same value with slashes instead of hyphens.
     */
    public static String dates;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_match, container, false);
        // Binding must come first, because setLister and init both dereference the bound layouts
        // and text views.
        ButterKnife.bind(this, view);
        setLister();
        init(view);
        return view;
    }

    private void init(View view){
       // The date label is looked up by hand rather than bound because it is stored in the static
       // field.
       text_date = (TextView) view.findViewById(R.id.date);
        ss_layout.setBackground(getResources().getDrawable(R.drawable.shape_radius_fill_black_left));
        ss_text.setTextColor(getResources().getColor(R.color.adapter_info_bg));
        sc_layout.setBackground(getResources().getDrawable(R.drawable.shape_radius_fill_white_left));
        sc_text.setTextColor(getResources().getColor(R.color.select_progress_bar));
        jf_layout.setBackground(getResources().getDrawable(R.drawable.shape_radius_fill_white_left));
        jf_text.setTextColor(getResources().getColor(R.color.select_progress_bar));
        // initTime must run before onTabFragmentSelected(0), whose getRefresh(0) hands dates to
        // the first tab. The picker is built last because only a date_layout click uses it.
        initTime();
        onTabFragmentSelected(0);
        initTimePicker();
    }
    private void initTime() {
        text_date.setText(getTime(new Date()).replace("-","/"));
        dates=getTime(new Date());
    }
    private void setLister(){
        ss_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected tab is disabled so that clicking it again does nothing until
                // another tab is picked. Its layout turns black with the contrasting text colour,
                // and the other two turn white.
                ss_layout.setEnabled(false);
                sc_layout.setEnabled(true);
                jf_layout.setEnabled(true);
                ss_layout.setBackground(getResources().getDrawable(R.drawable.shape_radius_fill_black_left));
                ss_text.setTextColor(getResources().getColor(R.color.adapter_info_bg));
                sc_layout.setBackground(getResources().getDrawable(R.drawable.shape_radius_fill_white_left));
                sc_text.setTextColor(getResources().getColor(R.color.select_progress_bar));
                jf_layout.setBackground(getResources().getDrawable(R.drawable.shape_radius_fill_white_left));
                jf_text.setTextColor(getResources().getColor(R.color.select_progress_bar));
                onTabFragmentSelected(0);
            }
        });
        sc_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the first tab, with the second tab selected.
                ss_layout.setEnabled(true);
                sc_layout.setEnabled(false);
                jf_layout.setEnabled(true);
                ss_layout.setBackground(getResources().getDrawable(R.drawable.shape_radius_fill_white_left));
                ss_text.setTextColor(getResources().getColor(R.color.select_progress_bar));
                sc_layout.setBackground(getResources().getDrawable(R.drawable.shape_radius_fill_black_left));
                sc_text.setTextColor(getResources().getColor(R.color.adapter_info_bg));
                jf_layout.setBackground(getResources().getDrawable(R.drawable.shape_radius_fill_white_left));
                jf_text.setTextColor(getResources().getColor(R.color.select_progress_bar));
                onTabFragmentSelected(1);
            }
        });
        jf_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern again, with the third tab selected.
                ss_layout.setEnabled(true);
                sc_layout.setEnabled(true);
                jf_layout.setEnabled(false);
                ss_layout.setBackground(getResources().getDrawable(R.drawable.shape_radius_fill_white_left));
                ss_text.setTextColor(getResources().getColor(R.color.select_progress_bar));
                sc_layout.setBackground(getResources().getDrawable(R.drawable.shape_radius_fill_white_left));
                sc_text.setTextColor(getResources().getColor(R.color.select_progress_bar));
                jf_layout.setBackground(getResources().getDrawable(R.drawable.shape_radius_fill_black_left));
                jf_text.setTextColor(getResources().getColor(R.color.adapter_info_bg));
                onTabFragmentSelected(2);
            }
        });
        date_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pvTime is built in init, which runs right after setLister in onCreateView, so it
                // is assigned before any click can arrive.
                pvTime.show(v);
            }
        });
    }

    /**
     * 设置Fragment要显示的位置
     *
     * @param position 索引下标，决定Fragment显示位置
     */
    private void onTabFragmentSelected(int position) {
        id = position;
        FragmentManager fragmentManager = getChildFragmentManager();
        // After recreation the child manager may already hold the tabs under these tags. Looking
        // them up first reuses them instead of adding duplicates into the container.
        if (ssFragement == null) {
            ssFragement = (LOLSsFragement) fragmentManager.findFragmentByTag("ss");
        }
        if (scFragement == null) {
            scFragement = (LOLScFragement) fragmentManager.findFragmentByTag("sc");
        }
        if (scoreFragement == null) {
            scoreFragement = (LOLScoreFragement) fragmentManager.findFragmentByTag("score");
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Every existing tab is hidden, then only the chosen one is shown or added. Children are
        // kept rather than replaced, so their state survives tab switches.
        hideFragment(transaction);
        switch (position) {
            case 0:
                if (ssFragement == null) {
                    ssFragement = new LOLSsFragement();
                    transaction.add(R.id.fl_content_container, ssFragement, "ss");
                } else {
                    transaction.show(ssFragement);
                }
                getRefresh(0);
                Log.e("MyMainActivity", "  SelectGameFragment 显示");
                break;
            case 1:
                if (scFragement == null) {
                    scFragement = new LOLScFragement();
                    transaction.add(R.id.fl_content_container, scFragement, "sc");
                } else {
                    transaction.show(scFragement);
                }
                getRefresh(1);
                Log.e("MyMainActivity", "  SpeedListFragement 显示");
                break;
            case 2:
                if (scoreFragement == null) {
                    scoreFragement = new LOLScoreFragement();
                    transaction.add(R.id.fl_content_container, scoreFragement, "score");
                } else {
                    transaction.show(scoreFragement);
                }
                getRefresh(2);
                Log.e("MyMainActivity", "  MineFragment 显示");
                break;
        }
        // commitAllowingStateLoss lets a switch go through even after the host has saved its
        // state, at the cost of that switch not being restored.
        transaction.commitAllowingStateLoss();
    }
    private void hideFragment(FragmentTransaction transaction) {
        if (ssFragement != null) {
            transaction.hide(ssFragement);
        }
        if (scFragement != null) {
            transaction.hide(scFragement);
        }
        if (scoreFragement!=null){
            transaction.hide(scoreFragement);
        }

    }
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();

        startDate.set(2017, 12, 30);
        // Calendar months are zero-based, so 11 puts the picker's upper bound in the last month of
        // the current year.
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR), 11, 30);
        // On confirm, the label and dates take the picked month and the tab recorded in id reloads
        // with it. setType turns on only the year and month wheels, which matches the yyyy-MM
        // value that is stored.
        pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                text_date.setText(getTime(date).replace("-", "/"));
                dates=getTime(date);
                getRefresh(id);
                Log.i("pvTime", "onTimeSelect");
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .isDialog(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isCyclic(false)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .build();

        // getDialog returns a dialog here because isDialog(true) was set. The container is then
        // stretched to full width and pinned to the bottom, and the window slides in from below
        // with a light dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Produces the year and two-digit month joined by a hyphen. Callers swap the hyphen for a
        // slash on the label and keep the hyphen form in dates.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    public static void setDate() {
        // Takes the first seven characters of Config.getLOLSelectTime, the yyyy-MM prefix, so that
        // value must be at least that long. text_date must already be set by init. Unlike the
        // picker callback, this does not refresh any tab.
        dates = Config.getLOLSelectTime.substring(0,7);
        text_date.setText(dates.replace("-","/"));
        Log.e("获取截取的时间", "获取截取的时间" + dates);
    }
    private void getRefresh(int id){
        // The first tab receives the month in dates. The second tab's call takes no month and
        // reloads with fixed arguments.
        switch (id){
            case 0:
                ssFragement.getRefreshInfo(dates,2);
                break;
            case 1:
                scFragement.refreshInfo(2,false);
                break;
        }
    }
}

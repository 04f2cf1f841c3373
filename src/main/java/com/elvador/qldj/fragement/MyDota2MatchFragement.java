/*
 * Shows a three-tab screen whose tabs swap child fragments in one container, plus a year-month
 * picker that sets a shared date string. onCreateView binds the views, attaches the click
 * handlers, then runs init, which styles the first tab, fills the date, shows tab 0 and builds the
 * picker. Tab clicks restyle the tab row and call onTabFragmentSelected, which hides every child
 * fragment, then adds or shows the chosen one and asks it to refresh. The static text_date and
 * dates are shared with the static setDate, which overwrites both from Config.getSelectTime.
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

public class MyDota2MatchFragement extends Fragment
{

  /**
   * Static so the static setDate can reach it; it holds the date label of whichever instance ran
   * init most recently and stays null until init has run.
   */
  private static TextView     text_date;
  @BindView(R.id.ss) LinearLayout ss_layout;
  @BindView(R.id.sc) LinearLayout sc_layout;
  @BindView(R.id.jf) LinearLayout jf_layout;
  @BindView(R.id.date_layout) LinearLayout date_layout;

  @BindView(R.id.ss_text) TextView         ss_text;
  @BindView(R.id.sc_text) TextView         sc_text;
  @BindView(R.id.jf_text) TextView         jf_text;

  /**
   * Child fragments, created on first selection and otherwise recovered from the child fragment
   * manager by tag, so a recreated screen reuses existing children instead of adding duplicates.
   */
  private        SsFragement       ssFragement;
  private        ScFragement       scFragement;
  private        Dota2ScoreFragement scoreFragement;

  /**
   * 时间选择器
   */
  private        TimePickerView pvTime;
  /**
   * Index of the tab on screen (0, 1 or 2); the picker callback uses it to refresh the tab that is
   * currently visible.
   */
  private        int            id;
  /**
   * Selected month as "yyyy-MM", passed to the first tab's refresh; written by initTime, the
   * picker callback and setDate.
   */
  public static String         dates;

  @Override
  public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view=inflater.inflate(R.layout.fragement_match, container, false);
    ButterKnife.bind(this, view);
    // Handlers are attached before init, but the date row's handler reads pvTime, which init
    // creates last, so that click only works once init has returned.
    setLister();
    init(view);
    return view;
  }

  private void init (View view) {

    text_date=view.findViewById(R.id.date);
    // Gives the first tab the selected look (black fill, adapter_info_bg text) and the others the
    // unselected look, matching the onTabFragmentSelected(0) call below.
    ss_layout.setBackground(getResources().getDrawable(R.drawable.shape_radius_fill_black_left));
    ss_text.setTextColor(getResources().getColor(R.color.adapter_info_bg));
    sc_layout.setBackground(getResources().getDrawable(R.drawable.shape_radius_fill_white_left));
    sc_text.setTextColor(getResources().getColor(R.color.select_progress_bar));
    jf_layout.setBackground(getResources().getDrawable(R.drawable.shape_radius_fill_white_left));
    jf_text.setTextColor(getResources().getColor(R.color.select_progress_bar));

    // initTime must run before onTabFragmentSelected(0), because showing tab 0 refreshes it with
    // dates, which is still null before this call.
    initTime();
    onTabFragmentSelected(0);
    initTimePicker();
  }

  private void initTime () {

    // The label shows the month with a slash while dates keeps the dash form, for example
    // "yyyy-MM" is displayed as "yyyy/MM".
    text_date.setText(getTime(new Date()).replace("-", "/"));
    dates=getTime(new Date());
  }

  private void setLister () {
    ss_layout.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick (View v) {
        // Disabling the clicked tab and enabling the other two means a tab that is already
        // selected ignores further clicks; the other two handlers follow the same pattern for
        // their own index.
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

    sc_layout.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick (View v) {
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

    jf_layout.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick (View v) {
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
    date_layout.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick (View v) {

        pvTime.show(v);
      }
    });
  }

  private void onTabFragmentSelected (int idx) {

    // Stored before the transaction so a later date pick refreshes this tab.
    id=idx;
    FragmentManager fm=getChildFragmentManager();
    // Lookups by tag only happen while a field is still null, as after the fragment is recreated
    // and the child manager has restored its children.
    if (ssFragement==null) {
      ssFragement=(SsFragement) fm.findFragmentByTag("ss");
    }
    if (scFragement==null) {
      scFragement=(ScFragement) fm.findFragmentByTag("sc");
    }
    if (scoreFragement==null) {
      scoreFragement=(Dota2ScoreFragement) fm.findFragmentByTag("score");
    }
    FragmentTransaction transaction=fm.beginTransaction();
    // Hides every existing child first, so exactly the chosen one is visible once the transaction
    // applies.
    hideFragment(transaction);
    switch(idx) {
      case 0:
        if (ssFragement==null) {
          ssFragement=new SsFragement();
          transaction.add(R.id.fl_content_container, ssFragement, "ss");
        }
        else {
          transaction.show(ssFragement);
        }
        // Called before commit, so for a newly added child the refresh reaches the fragment object
        // before the add transaction has been applied.
        getRefresh(0);
        Log.e("MyMainActivity", "  SelectGameFragment 显示");
        break;
      case 1:
        if (scFragement==null) {
          scFragement=new ScFragement();
          transaction.add(R.id.fl_content_container, scFragement, "sc");
        }
        else {
          transaction.show(scFragement);
        }
        getRefresh(1);
        Log.e("MyMainActivity", "  SpeedListFragement 显示");
        break;
      case 2:
        if (scoreFragement==null) {
          scoreFragement=new Dota2ScoreFragement();
          transaction.add(R.id.fl_content_container, scoreFragement, "score");
        }
        else {
          transaction.show(scoreFragement);
        }
        // getRefresh has no case for 2, so this call does nothing and the score tab is not
        // refreshed on selection.
        getRefresh(2);
        Log.e("MyMainActivity", "  MineFragment 显示");
        break;
    }
    // commitAllowingStateLoss does not throw when called after the host state has been saved; in
    // that case this show or hide change can be lost on restore.
    transaction.commitAllowingStateLoss();
  }

  private void hideFragment (FragmentTransaction fragmentTransaction) {
    if (ssFragement!=null) {
      fragmentTransaction.hide(ssFragement);
    }
    if (scFragement!=null) {
      fragmentTransaction.hide(scFragement);
    }
    if (scoreFragement!=null) {
      fragmentTransaction.hide(scoreFragement);
    }
  }

  private void initTimePicker () {
    Calendar selectedDate=Calendar.getInstance();//系统当前时间
    Calendar startDate=Calendar.getInstance();
    Calendar endDate=Calendar.getInstance();
    // Calendar months are zero-based and lenient, so month 12 rolls over to January of the
    // following year; the range starts on the 30th of that month.
    startDate.set(2017, 12, 30);
    // Month 11 is December, so the range ends on the 30th of December of the current year.
    endDate.set(endDate.get(Calendar.YEAR), 11, 30);
    pvTime=new TimePickerBuilder(getContext(), new OnTimeSelectListener()
    {
      @Override
      public void onTimeSelect (Date date, View v) {//选中事件回调
        // After a pick, updates the label and dates the same way initTime does, then refreshes
        // whichever tab id holds.
        text_date.setText(getTime(date).replace("-", "/"));
        dates=getTime(date);
        getRefresh(id);
        Log.i("pvTime", "onTimeSelect");
      }
    })
      .setTimeSelectChangeListener(new OnTimeSelectChangeListener()
      {
        @Override
        public void onTimeSelectChanged (Date date) {
          Log.i("pvTime", "onTimeSelectChanged");
        }
      })
      .setType(new boolean[] { true, true, false, false, false, false })// 只显示年和月
      .isDialog(true)//是否显示为对话框样式
      .setDate(selectedDate)
      .setRangDate(startDate, endDate)
      .isCyclic(false)
      .addOnCancelClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick (View v) {

        }
      })
      .build();
    // The dialog exists only because isDialog(true) was set; its container is made full width and
    // pinned to the bottom, with a bottom slide animation and a light dim.
    Dialog mDialog=pvTime.getDialog();
    if (mDialog!=null) {
      FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        Gravity.BOTTOM);
      params.leftMargin=0;
      params.rightMargin=0;
      pvTime.getDialogContainerLayout().setLayoutParams(params);
      Window dialogWindow=mDialog.getWindow();
      if (dialogWindow!=null) {
        dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
        dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
        dialogWindow.setDimAmount(0.1f);
      }
    }
  }

  /**
   * Formats in the default locale and time zone; the pattern keeps only year and month, so any two
   * days of one month give the same string.
   */
  private String getTime (Date date) {//可根据需要自行截取数据显示
    Log.d("getTime()", "choice date millis: "+date.getTime());
    SimpleDateFormat format=new SimpleDateFormat("yyyy-MM");
    return format.format(date);
  }

  /**
   * Expects Config.getSelectTime to start with "yyyy-MM" followed by further dash-separated parts,
   * for example "yyyy-MM-dd" gives the label "yyyy/MM" and dates "yyyy-MM". It throws if the
   * string has no dash or is shorter than seven characters, and throws if no instance has run init
   * yet, since text_date is then null.
   */
  public static void setDate () {
    text_date.setText(Config.getSelectTime.split("-")[0]+"/"+Config.getSelectTime.split("-")[1]);
    dates=Config.getSelectTime.substring(0, 7);
    Log.e("获取截取的时间", "获取截取的时间"+dates);


  }


  /**
   * Only tabs 0 and 1 have a refresh call; the numeric arguments are passed through unchanged, and
   * any other id is ignored.
   */
  private void getRefresh (int id) {

    switch(id) {
      case 0:
        ssFragement.getRefreshInfo(dates,1);
        break;
      case 1:
        scFragement.refreshInfo(1, false);
        break;
    }
  }
}

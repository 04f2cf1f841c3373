/*
 * Shows the account settings page, with links to the phone and password screens, a birthday picker
 * and logout. onCreate reads realName, birthday and mobile from the starting intent, then builds a
 * date-wheel dialog seeded from that birthday. A picked date is posted to the server on a
 * background task only if it lies more than eighteen years back. A reply with code 0 is the only
 * one that writes the date into Config.birthday and the label. onResume redraws the birthday and
 * phone from Config.
 */
package com.elvador.qldj.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.elvador.qldj.R;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.config.StatusBarUtil;
import com.elvador.qldj.newbet.activity.ModifyPassWordActivivty;
import com.elvador.qldj.newbet.activity.ModifyPhoneActivity;
import com.elvador.qldj.newbet.config.AppData;
import com.elvador.qldj.newbet.config.AppTools;
import com.elvador.qldj.newbet.net.PostUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class SettingsActivity extends Activity{

    @BindView(R.id.layout_back)
    LinearLayout layout_back;

    @BindView(R.id.layout_psd)
    RelativeLayout layout_psd;

    @BindView(R.id.layout_date)
    RelativeLayout layout_date;

    @BindView(R.id.date)
    TextView date;


    @BindView(R.id.layout_phone)
    RelativeLayout layout_phone;

    @BindView(R.id.text_phone)
    TextView text_phone;

    @BindView(R.id.text_name)
    TextView text_name;

    @BindView(R.id.layout_loginout)
    LinearLayout layout_loginout;

    private TimePickerView pvTime;

    private String name,birthday,mobile;

    LoadingDailog dialog;

    /**
     * Raw reply text from the last birthday request, written by the background task and parsed by
     * onPostExecute on the main thread.
     */
    private String value;

    private Dialog mDialog;

    private String birthdays;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        init();
        setLister();
        initTimePicker();
    }

    private void init() {
        StatusBarUtil.setTransparentBlack(this);
        name = getIntent().getStringExtra("realName");
        // Expected as yyyy-MM-dd; initTimePicker splits it on "-" and parses three integers, so
        // any other shape throws during onCreate.
        birthday = getIntent().getStringExtra("birthday");
        mobile = getIntent().getStringExtra("mobile");
    }

    private void setLister() {
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        layout_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime.show();
            }
        });

        layout_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SettingsActivity.this, ModifyPhoneActivity.class);
                startActivity(intent);
            }
        });

        layout_psd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SettingsActivity.this, ModifyPassWordActivivty.class);
                startActivity(intent);
            }
        });


        layout_loginout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Signs off analytics, clears Config.list and blanks all eight AppData user
                // fields. It then starts the login screen before hiding the main menu and
                // finishing this one.
                MobclickAgent.onProfileSignOff();
                Config.list.clear();
                AppData.setUserInfo("", "", "", "", "","","","");
                Intent intent = new Intent();
                intent.setClass(SettingsActivity.this, LoginsActivity.class);
                startActivity(intent);
                Toast.makeText(SettingsActivity.this,getResources().getString(R.string.text_loginout_suc),Toast.LENGTH_LONG).show();
                MainActivity.hideMenu();
                finish();
            }
        });
    }

    private void initTimePicker() {

        Calendar selectedDate = Calendar.getInstance();
        // Calendar months are zero-based, hence the -1: a stored month of 05 becomes index 4. The
        // time of day stays whatever getInstance returned.
        selectedDate.set(Integer.valueOf(birthday.split("-")[0]),Integer.valueOf(birthday.split("-")[1])-1,Integer.valueOf(birthday.split("-")[2]));

        Calendar startDate = Calendar.getInstance();
        startDate.set(1970, 0, 1);

        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 11, 31);
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                Log.e("用户选择的时间","用户选择的时间"+getTime(date));

                // The cutoff is today minus 18 years, formatted by getTime exactly like the
                // selection.
                Calendar dates = Calendar.getInstance();
                dates.setTime(new Date());
                dates.add(Calendar.YEAR,-18);

                Date eighteenYearsAgo = dates.getTime();
                String year = getTime(eighteenYearsAgo);
                // Fixed-width yyyy-MM-dd strings compare in calendar order, so a result below 0
                // means the picked day is strictly earlier than the cutoff. A day equal to the
                // cutoff gets the error toast.
                if(getTime(date).compareTo(year) < 0){
                    changeBirthday(getTime(date));
                }else{
                    Toast.makeText(SettingsActivity.this,getResources().getString(R.string.text_error),Toast.LENGTH_LONG).show();
                }

            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

            @Override
            public void customLayout(View v) {

                // The custom layout brings its own buttons; close only dismisses the dialog, so no
                // date reaches the listener.
                LinearLayout layout_close = (LinearLayout)v.findViewById(R.id.layout_close);
                layout_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(mDialog!=null){
                            mDialog.dismiss();
                        }
                    }
                });

                LinearLayout layout_sure = (LinearLayout)v.findViewById(R.id.layout_sure);
                layout_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData hands the wheels' current date to the OnTimeSelectListener
                        // above, which runs the age check. The dialog closes whatever the outcome.
                        pvTime.returnData();
                        mDialog.dismiss();
                    }
                });
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//年月日时分秒 的显示与否
                .isDialog(true)//是否显示为对话框样式
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isCyclic(false)//是否循环滚动
                .setTitleBgColor(getResources().getColor(R.color.date_bg))
                .setBgColor(getResources().getColor(R.color.date_bg))
                .setTextColorOut(getResources().getColor(R.color.outside_color))
                .setContentTextSize(20)
                .setDividerColor(getResources().getColor(R.color.select))
                .setTextColorCenter(getResources().getColor(R.color.select_color))//设置选中文本的颜色值
                .build();

        // Turns the picker into a full-width sheet at the bottom of the screen that closes on an
        // outside tap; the null check skips this when no dialog was built.
        mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            mDialog.setCanceledOnTouchOutside(true);//点击屏幕，点在控件外部范围时，是否取消显示

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);//设置背景变暗程度
            }
        }

    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The name comes only from the intent, while the birthday and phone come from Config. A
        // value stored in Config while another screen was on top therefore shows on return.
        text_name.setText(name);
        date.setText(Config.birthday);
        text_phone.setText(Config.mobile);
    }

    private void changeBirthday(String birthday){

        // Kept so onPostExecute stores exactly the submitted string; a failed request leaves
        // Config unchanged.
        birthdays = birthday;

        try{

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("birthday",birthday);
            // The birthday and AppTools.getbasicInfo travel together in one JSON body to
            // /Api/ChangeBirthday.
            jsonObject.put("basicInfo", AppTools.getbasicInfo(this));

            CommiitBirthday task = new CommiitBirthday("/Api/ChangeBirthday", jsonObject.toString());
            task.execute();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Sends one birthday request. onPreExecute shows a loading dialog on the main thread, and
     * doInBackground sends the body through PostUtils.gettask off it. onPostExecute then closes
     * the dialog and handles the JSON reply.
     */
    private class CommiitBirthday extends AsyncTask {

        private String opts;
        private String infos;
        private boolean load;
        private String msg;

        private CommiitBirthday(String opt, String info){
            this.opts=opt;
            this.infos=info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Neither back nor an outside tap closes this dialog; it stays until onPostExecute
            // dismisses it.
            LoadingDailog.Builder loadBuilder=new LoadingDailog.Builder(SettingsActivity.this)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog=loadBuilder.create();
            dialog.show();

        }

        @Override
        protected String doInBackground(Object[] objects) {
            try{
                PostUtils postUtils= new PostUtils();
                value= postUtils.gettask(SettingsActivity.this, opts, infos);
                Log.e("初始化版本","初始化版本"+value);
            }catch (Exception e){
                e.printStackTrace();
                Log.e("异常","异常"+e.getMessage());
            }
            return value;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

            try{
                dialog.dismiss();
                // Parses the value field instead of the o argument; both hold the same string when
                // doInBackground returned normally.
                JSONObject result = new JSONObject(value);
                int code = result.getInt("code");
                if (code == 0 ) {
                    Config.birthday =birthdays;
                    date.setText(Config.birthday);
                    AppTools.setSucDialog(SettingsActivity.this,getResources().getString(R.string.text_change));
                }else{
                    AppTools.setTipDialog(SettingsActivity.this,new JSONObject(value).getString("msg"));
                }
            }catch(Exception e){
                e.printStackTrace();
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
            }
        }
    }
}

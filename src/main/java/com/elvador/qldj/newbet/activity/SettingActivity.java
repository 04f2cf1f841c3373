/*
 * Shows the signed-in user's settings: the name from the launch extras and the birthday and phone
 * number from Config, with links to the phone and password screens, sign-out and a birthday
 * picker. A birthday change runs as a chain: a tap on layout_date shows pvTime, the custom confirm
 * button calls returnData, onTimeSelect checks the date is more than 18 years back, and
 * changeBirthday starts CommiitBirthday to post it to /Api/ChangeBirthday. The chosen value waits
 * in birthdays and the raw reply in value until onPostExecute reads them on the UI thread. Only on
 * a success code are Config.birthday and the date label changed.
 */
package com.elvador.qldj.newbet.activity;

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
import com.elvador.qldj.newbet.config.AppData;
import com.elvador.qldj.newbet.config.AppTools;
import com.elvador.qldj.newbet.net.PostUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class SettingActivity extends Activity {
    @BindView(R.id.layout_date)
    RelativeLayout layout_date;
    @BindView(R.id.layout_phone)
    RelativeLayout layout_phone;
    @BindView(R.id.layout_psd)
    RelativeLayout layout_psd;
    @BindView(R.id.layout_loginout)
    LinearLayout layout_loginout;
    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.text_name)
    TextView text_name;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.text_phone)
    TextView text_phone;


    /**
     * The picker's dialog, kept so the custom close and confirm buttons can dismiss it.
     */
    private Dialog mDialog;
    private TimePickerView pvTime;

    private String name, birthday, mobile;
    /**
     * Raw server reply, written in doInBackground and read by onPostExecute instead of its
     * parameter.
     */
    private String value;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        // init must come before initTimePicker, because the picker parses the birthday extra that
        // init reads.
        init();
        setLister();
        initTimePicker();
    }

    /**
     * Reads the values passed by the caller. The name is shown from these extras, while the
     * birthday and the phone number are shown from Config in onResume.
     */
    private void init() {
        StatusBarUtil.setTransparentBlack(this);
        name = getIntent().getStringExtra("realName");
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

                // Only opens the picker; nothing is sent until a date is confirmed and passes the
                // age check.
                pvTime.show();

            }
        });

        layout_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SettingActivity.this, ModifyPhoneActivity.class);
                startActivity(intent);
            }
        });

        layout_psd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SettingActivity.this, ModifyPassWordActivivty.class);
                startActivity(intent);

            }
        });

        layout_loginout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Signing out clears Config.list, blanks all eight user-info values, opens
                // LoginActivity, hides the main menu and closes the socket held by the static
                // MainActivity.mainActivity, then finishes.
                MobclickAgent.onProfileSignOff();//友盟上报退出登录
                Config.list.clear();
                AppData.setUserInfo("","","","","",
                        "","","");
                Intent intent = new Intent();
                intent.setClass(SettingActivity.this, LoginActivity.class);
                startActivity(intent);
                Toast.makeText(SettingActivity.this, getResources().getString(R.string.text_loginout_suc), Toast.LENGTH_LONG).show();
                MainActivity.hideMenu();
                MainActivity.mainActivity.jWebSClientService.closeConnect();
                finish();


            }
        });


    }

    private void initTimePicker() {
        //默认选中生日
        Calendar selectedDate = Calendar.getInstance();
        // The extra must be "yyyy-MM-dd". Calendar months start at 0, so "1990-05-20" becomes
        // set(1990, 4, 20). The time of day stays at the current time.
        selectedDate.set(Integer.valueOf(birthday.split("-")[0]), Integer.valueOf(birthday.split("-")[1]) - 1, Integer.valueOf(birthday.split("-")[2]));

        //起始时间
        Calendar startDate = Calendar.getInstance();
        // The picker range is from the first of January 1970 to the last day of 2100, month
        // indexes 0 and 11.
        startDate.set(1970, 0, 1);
        //结束时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 11, 31);
        //时间选择器 ，自定义布局取消按钮

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                Log.e("用户选择的时间", "用户选择的时间" + getTime(date));

                // Builds the cutoff as today minus 18 years, in the same format as the chosen
                // date.
                Calendar dates = Calendar.getInstance();
                dates.setTime(new Date());
                dates.add(Calendar.YEAR, -18);
                Date y = dates.getTime();
                final String year = getTime(y);

                // With fixed-width, zero-padded yyyy-MM-dd strings, string order equals date
                // order. A date exactly 18 years back compares equal, so it is rejected with the
                // error toast.
                if (getTime(date).compareTo(year) < 0) {
                    changeBirthday(getTime(date));
                } else {
                    Toast.makeText(SettingActivity.this, getResources().getString(R.string.text_error), Toast.LENGTH_LONG).show();
                }


            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final LinearLayout layout_close = (LinearLayout) v.findViewById(R.id.layout_close);
                        layout_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Close dismisses without calling returnData, so onTimeSelect does
                                // not run.
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            }
                        });

                        LinearLayout layout_sure = (LinearLayout) v.findViewById(R.id.layout_sure);
                        layout_sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData hands the selected wheel date to onTimeSelect before
                                // the dialog closes. setType below shows only the year, month and
                                // day wheels.
                                pvTime.returnData();
                                mDialog.dismiss();
                            }
                        });

                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isCyclic(false)
                .setTitleBgColor(getResources().getColor(R.color.date_bg))
                .setBgColor(getResources().getColor(R.color.date_bg))
                .setTextColorOut(getResources().getColor(R.color.outside_color))
                .setContentTextSize(20)
                .setDividerColor(getResources().getColor(R.color.select))
                .setTextColorCenter(getResources().getColor(R.color.select_color))
                .build();

        // Only a picker built in dialog mode has a dialog to restyle, hence the null check.
        mDialog = pvTime.getDialog();
        if (mDialog != null) {

            // Stretches the picker container to full width and pins it to the bottom, with no side
            // margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            mDialog.setCanceledOnTouchOutside(true);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // Dims the screen behind the picker only slightly.
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    private String getTime(Date date) {

        Log.d("getTime()", "choice date millis: " + date.getTime());
        // A new formatter on each call, using the default time zone. It yields zero-padded dates,
        // which the string comparison in onTimeSelect depends on.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Runs again on return from ModifyPhoneActivity, so a changed Config.mobile (and a changed
     * Config.birthday) shows up. The name comes from the launch extras.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to this screen, so a phone number changed in ModifyPhoneActivity
        // shows here.
        text_name.setText(name);
        date.setText(Config.birthday);
        text_phone.setText(Config.mobile);
    }

    //修改生日
    private void changeBirthday(String birthday) {
        // Kept in a field so onPostExecute can apply it to Config.birthday only after the server
        // accepts it.
        birthdays = birthday;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("birthday", birthday);
            // The request body carries the new date plus the basicInfo object from AppTools.
            jsonObject.put("basicInfo", AppTools.getbasicInfo(SettingActivity.this));
            SettingActivity.CommiitBirthday task = new SettingActivity.CommiitBirthday("/Api/ChangeBirthday", jsonObject.toString());
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private String birthdays;

    /**
     * Raw AsyncTask. onPreExecute shows a blocking loading dialog, doInBackground posts opts with
     * infos, and onPostExecute reads the reply code.
     */
    private class CommiitBirthday extends AsyncTask {

        private String opts, infos, msg;
        private boolean load;

        private CommiitBirthday(String opt, String info) {
            this.opts = opt;
            this.infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loading dialog cannot be cancelled by back or an outside touch, so it closes
            // only in onPostExecute.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(SettingActivity.this)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();

        }

        @Override
        protected String doInBackground(Object[] voids) {
            try {
                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(SettingActivity.this, opts, infos);
                Log.e("初始化版本", "初始化版本" + value);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
            }
            return value;
        }

        @Override
        protected void onPostExecute(Object s) {
            super.onPostExecute(s);
            try {
                // Dismissed first, so the loading dialog closes whatever the reply contains.
                dialog.dismiss();

                // The reply must be JSON with an int code. A code of 0 means success, and any
                // other code shows the reply's msg in a tip dialog.
                int code = new JSONObject(value).getInt("code");
                if (code == 0) {
                    // Config.birthday and the label change only on success.
                    Config.birthday = birthdays;
                    date.setText(Config.birthday);
                    AppTools.setSucDialog(SettingActivity.this, getResources().getString(R.string.text_change));
                } else {
                    AppTools.setTipDialog(SettingActivity.this, new JSONObject(value).getString("msg"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // If parsing fails, the dismiss is tried again and any error from it is ignored.
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Loading dialog shared by onPreExecute and onPostExecute of CommiitBirthday.
     */
    LoadingDailog dialog;

}

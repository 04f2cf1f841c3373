/*
 * Drives a username and password login screen. onCreate binds the views with ButterKnife, starts a
 * background init-data request, shows any success notice passed by the launching intent, then
 * wires the click and focus listeners. The login button hashes the trimmed password with
 * Md5OrSha1.sha and posts it with the name and the device basic info through LoginTask. On code 0
 * the user data goes to AppData and the screen closes; any other code shows the server's "msg".
 * Both background tasks write their raw response into the shared field value, and each reads it
 * back in its own onPostExecute.
 */
package com.elvador.qldj.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.google.gson.Gson;
import com.elvador.qldj.R;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.config.Md5OrSha1;
import com.elvador.qldj.config.StatusBarUtil;
import com.elvador.qldj.newbet.activity.ForgetPasswordActivity;
import com.elvador.qldj.newbet.activity.WebActivity;
import com.elvador.qldj.newbet.bean.InitBean;
import com.elvador.qldj.newbet.bean.UserBean;
import com.elvador.qldj.newbet.config.AppData;
import com.elvador.qldj.newbet.config.AppTools;
import com.elvador.qldj.newbet.net.PostUtils;
import com.elvador.qldj.util.ChannelUtils;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

public class LoginsActivity extends Activity {

    @BindView(R.id.layout_registe_btn)
    LinearLayout layout_registe_btn;
    @BindView(R.id.text_zh)
    TextView text_zh;
    @BindView(R.id.text_login_name)
    EditText text_login_name;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.text_psd)
    TextView text_psd;
    @BindView(R.id.text_login_password)
    EditText text_login_password;
    @BindView(R.id.layout_yj)
    LinearLayout layout_yj;
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.layout_forgetpassword)
    LinearLayout layout_forgetpassword;
    @BindView(R.id.layout_login_btn)
    LinearLayout layout_login_btn;
    @BindView(R.id.layout_kf)
    LinearLayout layout_kf;
    @BindView(R.id.icon_yj)
    ImageView icon_yj;
    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.text_yhzcxy)
    TextView text_yhzcxy;
    @BindView(R.id.text_yszc)
    TextView text_yszc;

    /**
     * True while the password field shows plain text. It starts false, so the field opens masked,
     * and each tap on the eye toggle flips it.
     */
    private boolean isShowPsd = false;
    /**
     * Holds the raw response text of the last task that wrote it. It stays null if
     * PostUtils.gettask threw before any assignment, and each onPostExecute reads this field
     * rather than its own argument.
     */
    private String value;
    /**
     * Created and shown by LoginTask.onPreExecute and dismissed in its onPostExecute. It is null
     * until the first login attempt.
     */
    LoadingDailog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginss);
        ButterKnife.bind(this);
        // The init request runs in the background, so the listeners set up next are active while
        // it is still in flight.
        GetInitData();
        init();
        setLister();
    }

    /**
     * Wraps the device basic info in a JSON object and posts it to "/Api/GetInitData". If building
     * the request throws, the error is only printed, no request is made, and the Config fields
     * keep their earlier values.
     */
    public void GetInitData(){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("basicInfo", AppTools.getbasicInfo(this));
            GetInitDataTask task = new GetInitDataTask("/Api/GetInitData",jsonObject.toString());
            task.execute();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 375, the one used to start RegistesActivity, combined with result code
        // 1905 closes this screen. Any other result, such as backing out of registration, leaves
        // the login screen open.
        if(requestCode==375&&resultCode==1905){
            finish();
        }
    }

    public void init(){
       StatusBarUtil.setTransparentBlack(this);
       // The launching intent may carry "status" or "frogetStatus" set to "0", and each one shows
       // its own success dialog; if both are set, both dialogs appear. A missing extra comes back
       // as null, which "0".equals handles without error.
       if("0".equals(getIntent().getStringExtra("status"))){
           AppTools.setSucDialog(this,getResources().getString(R.string.text_zccgqdl));
       }
       if("0".equals(getIntent().getStringExtra("frogetStatus"))){
           AppTools.setSucDialog(this,getResources().getString(R.string.text_czmmcgqdl));
       }
    }

    public void setLister(){
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        layout_registe_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(LoginsActivity.this,RegistesActivity.class);
                startActivityForResult(intent,375);
            }
        });

        layout_kf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("title",LoginsActivity.this.getResources().getString(R.string.text_kf));
                // The URL joins four parts with "/": Config.customerService as it stands at tap
                // time, the AppData uid, a localized string and the device IMEI. GetInitDataTask
                // replaces Config.customerService only after a successful response.
                intent.putExtra("url", Config.customerService+"/"+ AppData.getUid()+"/"+ LoginsActivity.this.getResources().getString(R.string.text_yk)+"/"+ AppTools.getIMEI(LoginsActivity.this));
                intent.setClass(LoginsActivity.this,WebActivity.class);
                startActivity(intent);
            }
        });

        text_yhzcxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("title","用户注册协议");
                intent.putExtra("url","http://h5.vendor.example/agreement.html");
                intent.setClass(LoginsActivity.this,WebActivity.class);
                startActivity(intent);
            }
        });

        text_yszc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("title","隐私政策");
                intent.putExtra("url","http://h5.vendor.example/privacy.html");
                intent.setClass(LoginsActivity.this,WebActivity.class);
                startActivity(intent);
            }
        });

        layout_login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Login();
            }
        });

        layout_forgetpassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(LoginsActivity.this,ForgetPasswordActivity.class);
                startActivity(intent);
            }
        });

        layout_yj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches between the masked and visible password input types and swaps the eye
                // icon so the icon matches the new state.
                if(isShowPsd){
                    text_login_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    isShowPsd = false;
                    icon_yj.setImageResource(R.drawable.icon_yj);
                }else{
                    text_login_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    isShowPsd = true;
                    icon_yj.setImageResource(R.drawable.icon_unyj);
                }
                // Puts the cursor at the length of the trimmed text. For "abc  " the length is 5
                // and the trimmed length is 3, so the cursor lands at 3, before the trailing
                // spaces.
                text_login_password.setSelection(text_login_password.getText().toString().trim().length());
            }
        });

        text_login_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Only a gain of focus repaints the labels and underlines. A loss of focus is
                // ignored, because the password field's listener repaints both pairs when it gains
                // focus.
                if(b){
                    text_zh.setTextColor(LoginsActivity.this.getResources().getColor(R.color.text_bule));
                    line1.setBackgroundColor(LoginsActivity.this.getResources().getColor(R.color.password_bg));
                    text_psd.setTextColor(LoginsActivity.this.getResources().getColor(R.color.text_color));
                    line2.setBackgroundColor(LoginsActivity.this.getResources().getColor(R.color.line));
                }
            }
        });

        text_login_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // This mirrors the name field's listener: the password label and underline get the
                // highlight colours, and the name pair returns to the plain colours.
                if(b){
                    text_zh.setTextColor(LoginsActivity.this.getResources().getColor(R.color.text_color));
                    line1.setBackgroundColor(LoginsActivity.this.getResources().getColor(R.color.line));
                    text_psd.setTextColor(LoginsActivity.this.getResources().getColor(R.color.text_bule));
                    line2.setBackgroundColor(LoginsActivity.this.getResources().getColor(R.color.password_bg));
                }
            }
        });
    }

    /**
     * The name and password are both trimmed, and the password is sent only as its Md5OrSha1.sha
     * hash. Empty fields are not rejected here and are posted as they are.
     */
    private void Login(){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name",text_login_name.getText().toString().trim());
            jsonObject.put("password",Md5OrSha1.sha(text_login_password.getText().toString().trim()));
            jsonObject.put("basicInfo", AppTools.getbasicInfo(this));
            LoginTask loginTask = new LoginTask("/Api/LoginByName",jsonObject.toString());
            loginTask.execute();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /*登录*/
    private class LoginTask extends AsyncTask {
        /**
         * The endpoint path and JSON body passed to PostUtils.gettask, both fixed when the task is
         * constructed.
         */
        private String opts;
        private String infos;

        private LoginTask(String opt, String info) {
            this.opts = opt;
            this.infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog can't be cancelled by back or by an outside touch, so only onPostExecute
            // closes it.
            LoadingDailog.Builder loadBuilder=new LoadingDailog.Builder(LoginsActivity.this)
                    .setMessage(LoginsActivity.this.getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                // The response is stored in the activity's value field, and the method returns
                // null. onPostExecute therefore reads value and ignores its parameter.
                value = postUtils.gettask(LoginsActivity.this,this.opts,this.infos);
                Log.e("获取手机验证码","获取手机验证码"+value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object s) {
            super.onPostExecute(s);
            try {
                dialog.dismiss();
                Gson gson = new Gson();
                // Gson maps the whole response to UserBean. If value is null, fromJson returns
                // null and the getCode call throws, which is caught below.
                UserBean userBean = gson.fromJson(value,UserBean.class);
                if(userBean.getCode()==0){
                    // The user id, converted to a string, serves both as the analytics sign-in id
                    // (paired with the channel) and as the uid stored in AppData.
                    String uid=String.valueOf(userBean.getData().getId());
                    MobclickAgent.onProfileSignIn(uid,ChannelUtils.getChannel());
                    AppData.setUserInfo(uid,userBean.getData().name,userBean.getData().getRealityName(),userBean.getData().getMobile(),userBean.getData().getBalance(),userBean.getData().getBankName(),userBean.getData().getBankNum(),userBean.getData().getBirthday());
                    LoginsActivity.this.finish();
                }else{
                    // For a non-zero code, the raw response is parsed again to read "msg". If that
                    // field is missing, getString throws and the catch ends the task without any
                    // message.
                    AppTools.setTipDialog(LoginsActivity.this, new JSONObject(value).getString("msg"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Failures are always caught after the try block has started: either its
                // first-line dismiss has already run, or dismiss is retried here with any error
                // ignored.
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Fetches the app configuration and copies it into static Config fields that other screens
     * read. Config.customerService, for example, feeds the customer-service link on this screen.
     */
    private class GetInitDataTask extends AsyncTask {
        private String opts;
        private String infos;
        private String msg;
        private boolean load;

        private GetInitDataTask(String opt, String info) {
            this.opts = opt;
            this.infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder=new LoadingDailog.Builder(LoginsActivity.this)
                    .setMessage(LoginsActivity.this.getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
        }

        @Override
        protected String doInBackground(Object[] objects) {
                try {
                    PostUtils postUtils = new PostUtils();
                    // Writes the same shared value field that LoginTask uses and also returns it,
                    // although onPostExecute reads the field.
                    value = postUtils.gettask(LoginsActivity.this,this.opts,this.infos);
                    Log.e("初始化版本","初始化版本"+value);
                }catch (Exception e){
                    e.printStackTrace();
                    Log.e("异常","异常"+e.getMessage());
                }
            return value;
        }

        @Override
        protected void onPostExecute(Object s) {
            super.onPostExecute(s);
            try {
                // Config is updated only when the code is 0; any other code leaves every Config
                // field as it was. A null or non-JSON value makes the JSONObject constructor
                // throw, and that error is only printed.
                if(new JSONObject(value).getInt("code")==0){
                    Gson gson = new Gson();
                    InitBean initBean = gson.fromJson(value,InitBean.class);
                    Config.about=initBean.getData().getAbout();
                    Config.activity=initBean.getData().getActivity();
                    Config.playRules=initBean.getData().getPlayRules();
                    Config.recommend = initBean.getData().getRecommend();
                    Config.customerService=initBean.getData().getCustomerService();
                    Config.agent=initBean.getData().getAgent();
                    Config.agentDetail=initBean.getData().getAgentDetail();
                }else{
                    new JSONObject(value).getInt("code");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

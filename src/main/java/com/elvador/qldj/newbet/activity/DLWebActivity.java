/*
 * Shows a web page whose address and title come from the launching Intent, and offers an agent
 * application and an agent detail page depending on the "type" extra. onCreate binds the views,
 * then init picks which agent controls are visible, configures the WebView and loads the page, and
 * setLister wires the clicks. The apply control opens setDlDialog on whichever main screen
 * instance is live and finishes this activity at once. The dialog checks the input and hands it to
 * that screen's menu fragment.
 */
package com.elvador.qldj.newbet.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvador.qldj.R;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.config.StatusBarUtil;
import com.elvador.qldj.newbet.config.AppData;
import com.elvador.qldj.newbet.config.AppTools;
import com.elvador.qldj.newbet.config.Tools;
import com.elvador.qldj.newbet.fragement.MineFragement;

public class DLWebActivity extends Activity {

    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.layout_back)
    LinearLayout layout_back;  //返回
    @BindView(R.id.layout_dl)
    LinearLayout layout_dl;  //申请代理
    @BindView(R.id.text_dl)
    TextView text_dl;
    @BindView(R.id.text_title)
    TextView text_title;  //页面标题

    /**
     * Set in the constructor, so it points at the most recently created instance; nothing in this
     * class ever clears it.
     */
    public static DLWebActivity dlWebActivity;
    public DLWebActivity() {
        dlWebActivity = this;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dlwebviews);
        ButterKnife.bind(this);
        init();
        setLister();
    }

    /**
     * 初始化
     */
    private void init(){
        StatusBarUtil.setTransparentBlack(this);
        // A null or empty type shows the apply button and leaves text_dl as the layout has it; "1"
        // hides only the apply button; any other value hides both agent controls.
        String type = getIntent().getStringExtra("type");
        if(Tools.isEmpty(type)){
            layout_dl.setVisibility(View.VISIBLE);
        }else{
            if("1".equals(type)){
                layout_dl.setVisibility(View.GONE);
            }else{
                layout_dl.setVisibility(View.GONE);
                text_dl.setVisibility(View.GONE);
            }
        }
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        text_title.setText(title);
        // JavaScript and DOM storage are enabled for the loaded page, and LOAD_NO_CACHE makes each
        // load go to the network instead of using cached copies.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.loadUrl(url);
    }

    /**
     * 监听
     */
    private void setLister(){
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layout_dl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built on the open main screen's context (betting or news UI), not this activity's, so finishing
                // this activity right after does not take the dialog down with it.
                setDlDialog(MainActivity.mainActivity != null ? MainActivity.mainActivity : com.elvador.qldj.activity.MainActivity.mainActivity);
                finish();
            }
        });
        text_dl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Opens HYWebActivity on the agent detail address, with the user id and the device
        // identifier appended as the "id" and "identificationNumber" query parameters.
        text_dl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("title",getResources().getString(R.string.text_hynr));
                intent.putExtra("url",Config.agentDetail+"&id="+ AppData.getUid()+"&identificationNumber="+ AppTools.getIMEI(DLWebActivity.this));
                intent.setClass(DLWebActivity.this, HYWebActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 设置代理dialog
     * @param context
     */
    public void setDlDialog(Context context){
        // The context must be an Activity, because its window manager is taken through a cast
        // further down; the dialog uses that context for its inflater, its tip dialogs and its
        // size.
        final Dialog setDeBugDialog = new Dialog(context, R.style.myDialog);
        setDeBugDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_dl_bg, null);

        LinearLayout layout_close = view.findViewById(R.id.layout_close);
        final EditText text_name =  view.findViewById(R.id.text_name);
        final EditText text_qq =  view.findViewById(R.id.text_qq);
        final EditText text_net =  view.findViewById(R.id.text_net);
        final EditText text_info =  view.findViewById(R.id.text_info);
        LinearLayout layout_sure = view.findViewById(R.id.layout_sure);
        setDeBugDialog.setContentView(view);
        setDeBugDialog.setCanceledOnTouchOutside(true);

        // The name is filled from AppData and locked; it is only shown and is not part of what
        // gets submitted.
        text_name.setText(AppData.getNames());
        text_name.setEnabled(false);

        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDeBugDialog.dismiss();
            }
        });

        layout_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The QQ field and the description are required after trimming, and each failure
                // shows its own tip while the dialog stays open. The website field may be left
                // empty.
                if(Tools.isEmpty(text_qq.getText().toString().trim())){
                    AppTools.setTipDialog(context,getResources().getString(R.string.text_qsrqqh));
                    return;
                }
                if(Tools.isEmpty(text_info.getText().toString().trim())){
                    AppTools.setTipDialog(context,getResources().getString(R.string.text_qsrtgsm));
                    return;
                }
                // The dialog closes before the request is handed to the menu fragment of that main
                // screen (MineFragement or MinesFragement), which must already exist when the user confirms.
                setDeBugDialog.dismiss();
                // The choice depends on reference equality: only the newbet MainActivity instance
                // routes to MineFragement, and any other context goes to MinesFragement. All three
                // values are trimmed before they are sent.
                if (context == MainActivity.mainActivity) MineFragement.mineFragement.UserAgentApply(text_qq.getText().toString().trim(),text_net.getText().toString().trim(),text_info.getText().toString().trim());
                else com.elvador.qldj.fragement.MinesFragement.mineFragement.UserAgentApply(text_qq.getText().toString().trim(),text_net.getText().toString().trim(),text_info.getText().toString().trim());
            }
        });

        WindowManager windowManager = ((Activity) context).getWindowManager();
        final DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        Window window = setDeBugDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog is sized from the screen metrics, so a 1080x1920 display gives a 1026x1152
        // dialog, centred.
        lp.width = (int) (dm.widthPixels * 0.95);
        lp.height = (int) (dm.heightPixels * 0.6);
        window.setAttributes(lp);
        setDeBugDialog.show();
    }
}

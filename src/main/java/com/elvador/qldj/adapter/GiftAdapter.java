/*
 * Shows a list of gifts in a RecyclerView and lets a logged-in user redeem one by entering a phone
 * number. Each row binds a GiftBean.Data's picture, name and TtDiamond count. Tapping the row
 * opens a dialog whose confirm button checks login and the number, then posts the gift id, number
 * and basic info to /Api/UserExchange on an AsyncTask. A loading dialog covers the request. On a
 * response with code 0 the returned TtDiamond count goes into Config.tz_info and
 * ShopActivity.setText_tz is called.
 */
package com.elvador.qldj.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.elvador.qldj.App;
import com.elvador.qldj.R;
import com.elvador.qldj.activity.LoginActivity;
import com.elvador.qldj.activity.ShopActivity;
import com.elvador.qldj.bean.GiftBean;
import com.elvador.qldj.bean.GiftSucBean;
import com.elvador.qldj.config.AppTools;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.config.Tools;
import com.elvador.qldj.net.PostUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GiftAdapter extends RecyclerView.Adapter {
    /**
     * Context used to inflate rows, build both dialogs, show toasts and start LoginActivity.
     */
    public    Context  mContext;

    /**
     * Adapter-owned list; callers' elements are copied in by addAll, so later structural changes
     * to a caller's list don't reach the rows.
     */
    private List<GiftBean.Data> giftList;
    public GiftAdapter(Context context) {
        mContext=context;
        giftList=new ArrayList<GiftBean.Data>();
    }

    /**
     * Replaces every row, as on a refresh; an empty list clears the view, while null makes addAll
     * throw.
     */
    public void setItem(List<GiftBean.Data> list){
        giftList.clear();
        giftList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends a page after the existing rows without checking for duplicates, then redraws
     * everything rather than notifying an inserted range.
     */
    public void setMoreItem(List<GiftBean.Data> list){
        giftList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row gets its layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_gift,viewGroup,false);
        return new GiftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        GiftViewHolder giftViewHolder= (GiftViewHolder) viewHolder;
        giftViewHolder.setData(giftList.get(i),i);
    }

    @Override
    public int getItemCount() {
        // Both branches return the list size, so an empty list simply yields zero rows.
        if(giftList.size()!=0){
            return giftList.size();
        }else {
            return 0;
        }
    }

    class  GiftViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.icon_gift)
        ImageView icon_gift;
        @BindView(R.id.text_gift_title)
        TextView text_gift_title;
        @BindView(R.id.text_tz)
        TextView text_tz;
        @BindView(R.id.layout_gift)
        LinearLayout layout_gift;
        /**
         * Per-holder dialog state; a recycled holder reuses these fields, and each show_bet_dialog
         * call replaces the dialog and the EditText reference.
         */
        private Dialog  setDeBugDialog;
        private EditText edit_phone;
        private String value;
        LoadingDailog  dialog;
        // Toggles the soft keyboard once the phone dialog is shown
        private Handler handler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only message 1, sent from show_bet_dialog, is acted on; going through the
                // handler runs the toggle in a later message, after show and requestFocus have
                // finished.
                if(msg.what==1){
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        };
        public GiftViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void setData(final GiftBean.Data data, int i) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.tbd)
                    .fallback(R.drawable.tbd)
                    .error(R.drawable.tbd);
            // Glide is given the application context rather than mContext, and the tbd drawable is
            // shown while loading, for a null URL and on error.
            Glide.with(App.getContext()).load(data.getPic()).apply(requestOptions).into(icon_gift);
            text_gift_title.setText(data.getName());
            // The int count is turned into a String so setText shows the number instead of
            // treating it as a resource id.
            text_tz.setText(String.valueOf(data.getTtDiamond()));
            // The listener captures this row's data; rebinding a recycled row replaces it, so a
            // tap always redeems the item currently shown.
            layout_gift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    show_bet_dialog(mContext,data);
                }
            });
        }
        public void show_bet_dialog(Context t_context, final GiftBean.Data data) {
            // The dialog has no title and ignores taps outside it; its content view is inflated
            // with a null root because setContentView attaches it.
            setDeBugDialog = new Dialog(t_context, R.style.myDialog);
            setDeBugDialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // hide
            View v = LayoutInflater.from(t_context).inflate(R.layout.dialog_get_gtif, null);
            edit_phone= (EditText) v.findViewById(R.id.edit_phone);
            LinearLayout layout_close= (LinearLayout) v.findViewById(R.id.layout_close);
            LinearLayout layout_sure= (LinearLayout) v.findViewById(R.id.layout_sure);
            setDeBugDialog.setContentView(v);
            setDeBugDialog.setCanceledOnTouchOutside(false);
            setDeBugDialog.show();
            // Focus is requested after show so the dialog window exists when the keyboard is
            // toggled.
            edit_phone.setFocusable(true);
            edit_phone.setFocusableInTouchMode(true);
            edit_phone.requestFocus();
            handler.sendEmptyMessage(1);
            layout_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setDeBugDialog.dismiss();
                }
            });
            layout_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checks run in order: not logged in opens LoginActivity and leaves the dialog
                    // open, then an empty number, then an invalid one; for example "  " trims to
                    // empty and stops at the second check.
                    if(!AppTools.isLogin()){
                        Intent intent=new Intent();
                        intent.setClass(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                        return;
                    }
                    if(Tools.isEmpty(edit_phone.getText().toString().trim())){
                        Toast.makeText(mContext,"手机号码不能为空",Toast.LENGTH_LONG).show();
                        return;
                    }
                    if(!AppTools.checkMobile(edit_phone.getText().toString().trim())){
                        Toast.makeText(mContext,"手机号码不符合规范",Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Only the trimmed number is sent, and the dialog closes as soon as the task
                    // starts, so the result reaches the user only as a toast.
                    getGift(data.getId(),edit_phone.getText().toString().trim());
                    setDeBugDialog.dismiss();
                }
            });
        }

        /**
         * Builds the body {"id", "mobile", "basicInfo"} and starts the task; an exception while
         * building is printed and swallowed, so no loading dialog or toast appears then.
         */
        public void getGift(int id,String mobile){
            try {
                JSONObject jsonObject=new JSONObject();
                jsonObject.put("id",id);
                jsonObject.put("mobile",mobile);
                jsonObject.put("basicInfo",AppTools.getbasicInfo(mContext));
                getGiftInfo task = new getGiftInfo("/Api/UserExchange", jsonObject.toString());
                task.execute();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        /**
         * Raw AsyncTask: onPreExecute and onPostExecute run on the main thread and doInBackground
         * on a worker, with the response text handed over through the holder's value field.
         */
        private class getGiftInfo extends AsyncTask {
            private String opts;
            private String infos;
            private String msg;
            private boolean load;
            private getGiftInfo(String opt,String info){
                opts=opt;
                infos=info;
            }
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The loading dialog can't be cancelled by back or an outside tap, so it stays
                // until onPostExecute dismisses it.
                LoadingDailog.Builder loadBuilder=new LoadingDailog.Builder(mContext)
                        .setMessage("加载中...")
                        .setCancelable(false)
                        .setCancelOutside(false);
                dialog=loadBuilder.create();
                dialog.show();
            }

            @Override
            protected String doInBackground(Object[] objects) {
                try {
                    PostUtils postUtils = new PostUtils();
                    // The response is kept in the holder's value field, which onPostExecute reads
                    // instead of its argument; if gettask throws, value keeps whatever it held
                    // before.
                    value = postUtils.gettask(mContext, opts, infos);
                    Log.e("获取赛程数据", "获取赛程数据" + value);
                    return  value;
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("异常", "异常" + e.getMessage());
                    return value;
                }
            }

            @Override
            protected void onPostExecute(Object aBoolean) {
                super.onPostExecute(aBoolean);
                try {
                    // Dismissing first closes the loading dialog whatever the response contains.
                    dialog.dismiss();
                    // The server's msg is toasted for every parsed response, success or not; code
                    // 0 also updates the balance, e.g. data whose TtDiamond is 120 sets
                    // Config.tz_info to "120".
                    Toast.makeText(mContext,new JSONObject(value).getString("msg"),Toast.LENGTH_LONG).show();
                    if(new JSONObject(value).getInt("code")==0){
                        Gson gson=new Gson();
                        GiftSucBean   giftSucBean=gson.fromJson(new JSONObject(value).getString("data"),GiftSucBean.class);
                        Config.tz_info= String.valueOf(giftSucBean.getTtDiamond());
                        Log.e("获取用户新的T钻","获取用户新的T钻"+Config.tz_info);
                        ShopActivity.setText_tz();
                    }else {
                        new JSONObject(value).getInt("code");
                    }
                }catch (Exception e){
                    // Non-JSON text or missing keys land here, and a failure before the toast
                    // shows no message; the second dismiss ignores its own exceptions.
                    e.printStackTrace();
                    try {
                        dialog.dismiss();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

}

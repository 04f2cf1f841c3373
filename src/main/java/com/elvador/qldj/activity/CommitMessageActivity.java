/*
 * Lets a signed-in user pick up to four pictures from the camera or gallery and attach them to a
 * post about the game passed in the launching intent. A picked picture is decoded into the first
 * empty bitmap slot, compressed into the temp file and uploaded. Upload results come back through
 * UpLoadImageInterface. A successful upload stores the returned path in the first empty URL slot
 * and posts a numbered message to mHandler, which shows the thumbnail and reveals the next add
 * button. Deleting a picture asks the server to remove the file first. Only after the server
 * reports success does mHandler shift the later slots down, so filled slots stay contiguous from
 * slot one.
 */
package com.elvador.qldj.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;
import com.elvador.qldj.R;
import com.elvador.qldj.bean.DeleteBean;
import com.elvador.qldj.bean.PostImgBean;
import com.elvador.qldj.config.AppData;
import com.elvador.qldj.config.UpImageManager;
import com.elvador.qldj.interfaces.UpLoadImageInterface;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 提交消息界面
 *
 */
public class CommitMessageActivity extends Activity implements UpLoadImageInterface {


    /**
     * Back button; it only closes the screen.
     */
    @BindView(R.id.layout_back)
    LinearLayout layout_back;//返回

    /**
     * Commit button; it checks login state before accepting the post.
     */
    @BindView(R.id.layout_commit)
    LinearLayout layout_commit;//提交


    @BindView(R.id.text_game)
    TextView text_game;

    @BindView(R.id.icon_game)
    ImageView icon_game;

    /**
     * The four picture slots. Each shows either the add placeholder or a thumbnail, and they are
     * revealed one at a time as earlier slots fill.
     */
    @BindView(R.id.add_picture)
    ImageView addPicture;
    @BindView(R.id.add_picture_two)
    ImageView addPictureTwo;
    @BindView(R.id.add_picture_three)
    ImageView addPictureThree;
    @BindView(R.id.add_picture_four)
    ImageView addPictureFour;

    /**
     * Content URI of the last gallery pick, read later by the upload step when type is 0.
     */
    private Uri uri; //自定义uri
    int num = 0b11001000;


    /**
     * Created lazily on first use in hideSoftKeyBoard.
     */
    protected InputMethodManager imm;//软键盘管理


    /**
     * Request codes that onActivityResult uses to tell the gallery, camera and cropped-image
     * results apart.
     */
    private static final int PHOTO_REQUEST_GALLERY = 1;//" 相册"
    private static final int PHOTO_REQUEST_CAREMA = 2; // 相机"
    private static final String PHOTO_FILE_NAME = "temp_photo.jpg"; //照片名称
    /**
     * Camera output file; qualityCompress also writes the chosen bitmap here before upload. It
     * stays null until camera() runs with storage mounted.
     */
    private File tempFile;

    /**
     * Result code for a returned cropped bitmap, delivered in the intent's "data" extra.
     */
    private static final int PHOTO_REQUEST_CUT = 3;

    /**
     * Source of the pending picture: -1 before any pick, 0 for gallery, 1 for camera. It decides
     * which path the upload methods send.
     */
    private int type = -1;
    private String imgUrl;
    /**
     * Server endpoint every picture is uploaded to.
     */
    private String postUrl = com.elvador.qldj.config.Config.getUrl() + "/GateWay/uploadFile";

    /**
     * Server paths of the uploaded pictures, one per slot. A slot counts as filled only when both
     * its path and its matching bitmap are set.
     */
    private String PictureUrl;
    private String PictureTwoUrl;
    private String PictureThreeUrl;
    private String PictureFourUrl;

    /**
     * Decoded pictures per slot. A new picture lands in the first one that is null, so this order
     * must match the order of the path fields.
     */
    Bitmap bitmap;
    Bitmap bitmapTwo;
    Bitmap bitmapThree;
    Bitmap bitmapFour;
    /**
     * Delete badges, one per slot. Each is made visible once its slot's upload succeeds and hidden
     * again when the slot empties.
     */
    @BindView(R.id.delete_one)
    ImageView deleteOne;
    @BindView(R.id.delete_two)
    ImageView deleteTwo;
    @BindView(R.id.delete_three)
    ImageView deleteThree;
    @BindView(R.id.delete_four)
    ImageView deleteFour;

    /**
     * mHandler message codes for deletes, kept apart from codes 1 to 4, which mean "show the
     * uploaded picture in slot n".
     */
    private static final int DELETE_BITMAP = 5;
    private static final int DELETE_BITMAP_TWO = 6;
    private static final int DELETE_BITMAP_THREE = 7;
    private static final int DELETE_BITMAP_FOUR = 8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit_message);
        // Binding must happen before setLister and init, because both use the bound views and
        // would hit null fields otherwise.
        ButterKnife.bind(this);
        setLister();
        init();
    }


    /**
     * 显示数据
     */
    private void init() {
        // Any game value other than "LOL" or "DOTA2", including a missing extra, falls through to
        // the CSGO icon.
        String game = getIntent().getStringExtra("game");
        text_game.setText(game);
        if ("LOL".equals(game)) {
            icon_game.setImageResource(R.drawable.icon_lol_game);
        } else if ("DOTA2".equals(game)) {
            icon_game.setImageResource(R.drawable.icon_dota2_game);
        } else {//CSGO
            icon_game.setImageResource(R.drawable.icon_csgo_game);
        }
    }

    /**
     * Wires every click handler on the screen. Picture slots open a preview or the source picker,
     * and delete badges start the server-side delete.
     */
    private void setLister() {
        //返回退出
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layout_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user counts as logged out only when both AppData sources report "-1". If
                // either holds a real id, the confirmation toast shows and the screen closes.
                if ("-1".equals(AppData.getUid()) && "-1".equals(com.elvador.qldj.newbet.config.AppData.getUid())) {
                    Intent intent = new Intent();
                    intent.setClass(CommitMessageActivity.this, LoginsActivity.class);
                    startActivity(intent);
                    Toast.makeText(CommitMessageActivity.this, "请先登录", Toast.LENGTH_LONG).show();
                    // Returning here keeps this screen open under the login screen, so the user
                    // comes back to it after logging in.
                    return;
                } else {
                    Toast.makeText(CommitMessageActivity.this, "您的帖子已为您提交，正在审核", Toast.LENGTH_LONG).show();
                    finish();
                }


            }
        });

        addPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyBoard();
                // A filled slot opens the full-screen preview. Otherwise the picker opens, and the
                // new picture goes to the first empty slot, which is not always the one tapped.
                if (!TextUtils.isEmpty(PictureUrl) && bitmap != null) {
                    showPicturePop(1);
                } else {
                    showPopwindow();
                }

            }
        });
        addPictureTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyBoard();
                if (!TextUtils.isEmpty(PictureTwoUrl) && bitmapTwo != null) {
                    showPicturePop(2);
                } else {
                    showPopwindow();
                }
            }
        });
        addPictureThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyBoard();
                if (!TextUtils.isEmpty(PictureThreeUrl) && bitmapThree != null) {
                    showPicturePop(3);
                } else {
                    showPopwindow();
                }
            }
        });
        addPictureFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyBoard();
                if (!TextUtils.isEmpty(PictureFourUrl) && bitmapFour != null) {
                    showPicturePop(4);
                } else {
                    showPopwindow();
                }
            }
        });

        // Delete only asks the server. The slot is cleared later, in mHandler, once deleFile gets
        // an error code of "0" back.
        deleteOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteBitmapSuc();

            }
        });
        deleteTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteBitmapTwoSuc();

            }
        });
        deleteThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteBitmapThreeSuc();
            }
        });
        deleteFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteBitmapFourSuc();
            }
        });
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftKeyBoard() {
        //找到当前页面的焦点
        View localView = getCurrentFocus();
        // The keyboard is hidden before a popup opens, so it does not cover the picker or the
        // preview.
        if (imm == null) {
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        // If no view holds focus there is no window token to pass, so nothing is hidden.
        if (localView != null && imm != null) {
            //从控制软键盘的服务中把焦点隐藏掉
            imm.hideSoftInputFromWindow(localView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 查看图片
     *
     * @param num 查看第num张图片
     */
    private void showPicturePop(int num) {
        // The first child of the content frame serves only as the anchor view for showAtLocation.
        View parent = ((ViewGroup) CommitMessageActivity.this.findViewById(android.R.id.content)).getChildAt(0);
        View popView = View.inflate(this, R.layout.picture_pop, null);
        ImageView imageView = popView.findViewById(R.id.image_pop);
        RelativeLayout relative = popView.findViewById(R.id.relative);

        // If the requested slot has no bitmap, the preview opens with an empty image view.
        if (num == 1 && bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else if (num == 2 && bitmapTwo != null) {
            imageView.setImageBitmap(bitmapTwo);
        } else if (num == 3 && bitmapThree != null) {
            imageView.setImageBitmap(bitmapThree);
        } else if (num == 4 && bitmapFour != null) {
            imageView.setImageBitmap(bitmapFour);
        }

        // The popup covers the whole window, so the translucent background below dims everything
        // behind the picture.
        final PopupWindow popWindow = new PopupWindow(popView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        View.OnClickListener listener = new View.OnClickListener() {
            //点击事件
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        };
        // A tap anywhere on the preview's root layout closes it.
        relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        // 0x30000000 is black with an alpha of 0x30 out of 0xFF, a light dim.
        ColorDrawable dw = new ColorDrawable(0x30000000);
        popWindow.setBackgroundDrawable(dw);

        // Bottom and horizontal-center gravity with zero offsets, applied to a full-window popup.
        popWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 显示底部弹出式菜单
     */
    private void showPopwindow() {
        // Same anchor approach as the picture preview; this popup holds the camera, album and
        // cancel buttons.
        View parent = ((ViewGroup) CommitMessageActivity.this.findViewById(android.R.id.content)).getChildAt(0);
        View popView = View.inflate(this, R.layout.camera_pop_menu, null);
        //与xml中的id对应
        TextView btnCamera = popView.findViewById(R.id.btn_camera_pop_camera);
        TextView btnAlbum = popView.findViewById(R.id.btn_camera_pop_album);
        TextView btnCancel = popView.findViewById(R.id.btn_camera_pop_cancel);

        final PopupWindow popWindow = new PopupWindow(popView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);

        View.OnClickListener listener = new View.OnClickListener() {
            //点击事件
            @Override
            public void onClick(View v) {
                // One listener serves all three buttons and branches on the clicked view's id.
                switch (v.getId()) {  //与id对应
                    case R.id.btn_camera_pop_camera:
                        try {
                            // Any exception from starting the camera is dropped, so a device with
                            // no matching app leaves the screen as it was instead of crashing.
                            camera();
                        } catch (Exception e) {
                            // ignored
                        }
                        break;
                    case R.id.btn_camera_pop_album:
                        try {
                            gallery();
                        } catch (Exception e) {
                            // ignored
                        }
                        break;
                    case R.id.btn_camera_pop_cancel:
                        popWindow.dismiss();
                        break;
                }
                // The popup closes after every choice, including camera and album, so the picker
                // does not reappear when the result comes back.
                popWindow.dismiss();
            }
        };
        //设置点击事件
        btnCamera.setOnClickListener(listener);
        btnAlbum.setOnClickListener(listener);
        btnCancel.setOnClickListener(listener);

        ColorDrawable dw = new ColorDrawable(0x30000000);
        popWindow.setBackgroundDrawable(dw);

        popWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /***
     * 从相册中取图片
     */
    public void gallery() {
        // ACTION_PICK with an image MIME type lets the user choose an existing picture. The result
        // arrives in onActivityResult with the content URI in getData().
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, PHOTO_REQUEST_GALLERY);

    }

    /***
     * 从相机获取图片
     */
    public void camera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Intent intent1 = new Intent("android.media.action.IMAGE_CAPTURE");
            if (hasSdcard()) {
                // Each capture uses the same file in the Download folder of external storage, so a
                // new photo overwrites the previous one.
                tempFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download", PHOTO_FILE_NAME);
                //获取到当前应用的包名
                Uri uri = FileProvider.getUriForFile(CommitMessageActivity.this, AppUtils.getAppPackageName() + ".fileprovider", tempFile);
                intent1.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }
            // Without mounted storage, no EXTRA_OUTPUT is set, and onActivityResult's storage
            // check then skips the result.
            startActivityForResult(intent1, PHOTO_REQUEST_CAREMA);
        } else {

            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // 判断存储卡是否可以用，可用进行存储
            if (hasSdcard()) {
                tempFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download", PHOTO_FILE_NAME);
                // 从文件中创建uri
                Uri uri = Uri.fromFile(tempFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }
            startActivityForResult(intent, PHOTO_REQUEST_CAREMA);
        }
    }

    //判断内存卡是否存在
    private boolean hasSdcard() {
        // Only the MEDIA_MOUNTED state counts; read-only and unmounted storage both return false.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 相册或相机回调函数
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        回调数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gallery results are handled whenever data is present, without checking resultCode.
        if (requestCode == PHOTO_REQUEST_GALLERY) {
            if (data != null) {
                type = 0;
                uri = data.getData();
                //打印一下照片的地址
                Log.e("ImageUrl", "" + uri);
                try {
                    if (uri != null) {
                        // uncrop decodes the picture into the first free slot and schedules its
                        // upload. If all four slots hold bitmaps, the pick is ignored.
                        uncrop(uri);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.e("ImageUrl", "uncrop: uri = " + uri + "data =  " + data);
            }
        } else if (requestCode == PHOTO_REQUEST_CAREMA) {
            // Type is set to camera before the checks, so even a cancelled capture changes which
            // path a later upload will use.
            type = 1;
            // The photo is used only if storage is still mounted, a target file was chosen in
            // camera(), and the camera app reported success.
            if (hasSdcard() && tempFile != null && resultCode == RESULT_OK) {
                try {
                    if (Uri.fromFile(tempFile) != null) {
                        uncrop(Uri.fromFile(tempFile));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.e("ImageUrl", "uncrop: Uri.fromFile(tempFile) = " + Uri.fromFile(tempFile) + "data =  " + data);
                Log.e("ImageUrl", "" + Uri.fromFile(tempFile));
                // Asking the media scanner to index the saved photo makes it appear in gallery
                // apps.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(tempFile)));

            }
        } else if (requestCode == PHOTO_REQUEST_CUT) {
            // Only a successful crop result is used. Any other result code returns early and skips
            // super.onActivityResult.
            switch (resultCode) {
                case RESULT_OK:
                    if (data != null) {
                        // Same first-empty-slot rule as uncrop, but the bitmap comes straight from
                        // the intent's "data" extra instead of being decoded from a URI.
                        if (bitmap == null) {
                            bitmap = data.getParcelableExtra("data");
                            // Posting to the slot view defers compression and upload until after
                            // this callback returns, running them on the UI thread.
                            addPicture.post(new Runnable() {
                                @Override
                                public void run() {
                                    UpImageManager.getIntence().qualityCompress(bitmap, tempFile);
                                    upImage();
                                }
                            });
                        } else if (bitmapTwo == null) {
                            bitmapTwo = data.getParcelableExtra("data");
                            addPictureTwo.post(new Runnable() {
                                @Override
                                public void run() {
                                    UpImageManager.getIntence().qualityCompress(bitmapTwo, tempFile);
                                    upImage();
                                }
                            });
                        } else if (bitmapThree == null) {
                            bitmapThree = data.getParcelableExtra("data");
                            addPictureThree.post(new Runnable() {
                                @Override
                                public void run() {
                                    UpImageManager.getIntence().qualityCompress(bitmapThree, tempFile);
                                    upImage();
                                }
                            });
                        } else if (bitmapFour == null) {
                            bitmapFour = data.getParcelableExtra("data");
                            addPictureFour.post(new Runnable() {
                                @Override
                                public void run() {
                                    UpImageManager.getIntence().qualityCompress(bitmapFour, tempFile);
                                    upImage();
                                }
                            });
                        }
                    }
                    break;
                default:
                    return;
            }
        }
        // Reached for gallery, camera and successful crop results; a crop result with any other
        // code returned above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Decodes the URI through UpImageManager into the first null bitmap. It then posts a task that
     * compresses that bitmap into tempFile and uploads it. For example, with slots one and two
     * filled, a third pick fills bitmapThree and posts the job on addPictureThree.
     */
    private void uncrop(final Uri uri) throws IOException {
        if (bitmap == null) {
            bitmap = UpImageManager.getBitmapFormUri(this, uri);
            addPicture.post(new Runnable() {
                @Override
                public void run() {
                    Log.e("NetUrl", "uncrop " + bitmap);
                    UpImageManager.getIntence().qualityCompress(bitmap, tempFile);
                    uploadImage(uri);
                }
            });

        } else if (bitmapTwo == null) {
            bitmapTwo = UpImageManager.getBitmapFormUri(this, uri);
            addPictureTwo.post(new Runnable() {
                @Override
                public void run() {
                    UpImageManager.getIntence().qualityCompress(bitmapTwo, tempFile);
                    uploadImage(uri);

                }
            });
        } else if (bitmapThree == null) {
            bitmapThree = UpImageManager.getBitmapFormUri(this, uri);
            addPictureThree.post(new Runnable() {
                @Override
                public void run() {
                    UpImageManager.getIntence().qualityCompress(bitmapThree, tempFile);
                    uploadImage(uri);
                }
            });
        } else if (bitmapFour == null) {
            bitmapFour = UpImageManager.getBitmapFormUri(this, uri);
            addPictureFour.post(new Runnable() {
                @Override
                public void run() {
                    UpImageManager.getIntence().qualityCompress(bitmapFour, tempFile);
                    uploadImage(uri);
                }
            });
        }
    }

    /**
     * Upload used after a crop. For a gallery pick it resolves the stored uri field to a file
     * path; for a camera shot it sends tempFile's path. Any other type value uploads nothing.
     */
    private void upImage() {
        Log.e("NetUrl", "从剪切图片返回的数据");
        if (type == 0) {
            Log.e("NetUrl", "获取用户相册选中图片路径" + UpImageManager.getPath(this, uri));
            // Each upload is sent under the name PHOTO_FILE_NAME in the form field "file", and
            // this activity receives the result callbacks.
            UpImageManager.getIntence().upImage(postUrl, UpImageManager.getPath(this, uri), PHOTO_FILE_NAME, "file", this);
        } else if (type == 1) {
            Log.e("NetUrl", "获取相机路径然后上传图片至服务器" + tempFile.getAbsolutePath());
            UpImageManager.getIntence().upImage(postUrl, tempFile.getAbsolutePath(), PHOTO_FILE_NAME, "file", this);
        }
    }


    /**
     * Upload used by uncrop. It resolves the given URI through UpImageManager.getPath for both
     * gallery and camera picks.
     */
    private void uploadImage(Uri uri) {
        Log.e("NetUrl", "从剪切图片返回的数据");
        if (type == 0) {
            Log.e("NetUrl", "获取用户相册选中图片路径" + UpImageManager.getPath(this, uri));
            UpImageManager.getIntence().upImage(postUrl, UpImageManager.getPath(this, uri), PHOTO_FILE_NAME, "file", this);
        } else if (type == 1) {
            Log.e("NetUrl", "获取相机路径然后上传图片至服务器" + tempFile.getAbsolutePath());
            UpImageManager.getIntence().upImage(postUrl, UpImageManager.getPath(this, uri), PHOTO_FILE_NAME, "file", this);
        }
    }


    @Override
    public void upLoadImageSuccess(Response response) {

        try {
            // The body can be read only once. An IOException here is logged and leaves every slot
            // unchanged.
            String string = response.body().string();
            Gson gson = new Gson();

            PostImgBean saveImageBean = gson.fromJson(string, PostImgBean.class);
            // Gson returns null for an empty body, so nothing is recorded in that case.
            if (saveImageBean == null) {
            } else {
                if (saveImageBean.getError().equals("0")) {
                    if (TextUtils.isEmpty(PictureUrl)) {         //一号
                        PictureUrl = saveImageBean.getPath();
                        // The path is stored before this check, so an empty returned path leaves
                        // the slot still empty for the next reply.
                        if (TextUtils.isEmpty(PictureUrl) || bitmap == null) {
                            Log.e("NetUrl", "bitmap上传图片失败= " + PictureUrl);
                        } else {
                            // Screen changes go through mHandler; message 1 shows slot one's
                            // thumbnail and reveals slot two.
                            mHandler.sendEmptyMessage(1);
                            Log.e("NetUrl", "bitmap上传成功：PictureUrl = " + PictureUrl);
                        }
                    } else if (TextUtils.isEmpty(PictureTwoUrl)) {  //二号
                        PictureTwoUrl = saveImageBean.getPath();
                        if (TextUtils.isEmpty(PictureTwoUrl) || bitmapTwo == null) {
                            Log.e("NetUrl", "bitmapTwo上传图片失败= " + PictureTwoUrl);
                        } else {
                            mHandler.sendEmptyMessage(2);
                            Log.e("NetUrl", "bitmapTwo上传成功:PictureTwoUrl = " + PictureTwoUrl);
                        }
                    } else if (TextUtils.isEmpty(PictureThreeUrl)) { //三号
                        PictureThreeUrl = saveImageBean.getPath();
                        if (TextUtils.isEmpty(PictureThreeUrl) || bitmapThree == null) {
                            Log.e("NetUrl", "bitmapThree上传图片失败= " + PictureThreeUrl);
                        } else {
                            mHandler.sendEmptyMessage(3);
                            Log.e("NetUrl", "bitmapThree上传成功：PictureThreeUrl = " + PictureThreeUrl);
                        }
                    } else if (TextUtils.isEmpty(PictureFourUrl)) { //四号
                        PictureFourUrl = saveImageBean.getPath();
                        if (TextUtils.isEmpty(PictureFourUrl) || bitmapFour == null) {
                            Log.e("NetUrl", "bitmapFour上传图片失败= " + PictureFourUrl);
                        } else {
                            mHandler.sendEmptyMessage(4);
                            Log.e("NetUrl", "bitmapFour上传成功:PictureFourUrl = " + PictureFourUrl);
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void upLoadImageFialed(String errMsg) {
        // The bitmap fields are changed on the UI thread, the same thread mHandler uses to read
        // them.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The picture whose upload failed leaves its slot, so the next one takes it.
                if (TextUtils.isEmpty(PictureUrl)) {
                    bitmap = null;
                } else if (TextUtils.isEmpty(PictureTwoUrl)) {
                    bitmapTwo = null;
                } else if (TextUtils.isEmpty(PictureThreeUrl)) {
                    bitmapThree = null;
                } else if (TextUtils.isEmpty(PictureFourUrl)) {
                    bitmapFour = null;
                }
                Toast.makeText(CommitMessageActivity.this, "图片上传失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    //展示所有图片的
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Showing slot n also reveals the add button of slot n+1, so the user can fill
                    // only one more slot at a time.
                    addPicture.setImageBitmap(bitmap);
                    deleteOne.setVisibility(View.VISIBLE);
                    addPictureTwo.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    addPictureTwo.setImageBitmap(bitmapTwo);
                    deleteTwo.setVisibility(View.VISIBLE);
                    addPictureThree.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    addPictureThree.setImageBitmap(bitmapThree);
                    deleteThree.setVisibility(View.VISIBLE);
                    addPictureFour.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    addPictureFour.setImageBitmap(bitmapFour);
                    deleteFour.setVisibility(View.VISIBLE);
                    break;
                // Deleting slot one moves every later filled slot up by one and resets the last
                // filled slot to the placeholder. For example, with slots 1, 2 and 3 filled, slot
                // two's picture moves to one, slot three's to two, and slot three becomes the
                // placeholder with slot four and its delete badge hidden.
                case DELETE_BITMAP: //删除第一张图片后面的图片递补
                    // The outer test needs only slot two's path or bitmap, but each inner branch
                    // needs both for the slots it moves. A half-filled slot two therefore changes
                    // nothing.
                    if (!TextUtils.isEmpty(PictureTwoUrl) || bitmapTwo != null) {
                        if ((!TextUtils.isEmpty(PictureFourUrl) && bitmapFour != null)//1_2_3_4
                                && (!TextUtils.isEmpty(PictureThreeUrl) && bitmapThree != null)
                                && (!TextUtils.isEmpty(PictureTwoUrl) && bitmapTwo != null)) {

                            PictureUrl = null;
                            bitmap = null;
                            PictureUrl = PictureTwoUrl;
                            bitmap = bitmapTwo;

                            PictureTwoUrl = null;
                            bitmapTwo = null;
                            PictureTwoUrl = PictureThreeUrl;
                            bitmapTwo = bitmapThree;

                            PictureThreeUrl = null;
                            bitmapThree = null;
                            PictureThreeUrl = PictureFourUrl;
                            bitmapThree = bitmapFour;

                            PictureFourUrl = null;
                            bitmapFour = null;

                            // Slot four's image is set to null and then to the placeholder, so it
                            // becomes an add button again.
                            addPicture.setImageBitmap(bitmap);
                            addPictureTwo.setImageBitmap(bitmapTwo);
                            addPictureThree.setImageBitmap(bitmapThree);
                            addPictureFour.setImageBitmap(bitmapFour);
                            setNullBitmap(addPictureFour);
                            deleteFour.setVisibility(View.GONE);
                        } else if ((!TextUtils.isEmpty(PictureThreeUrl) && bitmapThree != null) //1_2_3
                                && (!TextUtils.isEmpty(PictureTwoUrl) && bitmapTwo != null)) {

                            PictureUrl = null;
                            bitmap = null;
                            PictureUrl = PictureTwoUrl;
                            bitmap = bitmapTwo;

                            PictureTwoUrl = null;
                            bitmapTwo = null;
                            PictureTwoUrl = PictureThreeUrl;
                            bitmapTwo = bitmapThree;

                            PictureThreeUrl = null;
                            bitmapThree = null;


                            addPicture.setImageBitmap(bitmap);
                            addPictureTwo.setImageBitmap(bitmapTwo);
                            addPictureThree.setImageBitmap(bitmapThree);

                            setNullBitmap(addPictureThree);

                            addPictureFour.setVisibility(View.GONE);
                            deleteFour.setVisibility(View.GONE);
                            deleteThree.setVisibility(View.GONE);

                        } else if (!TextUtils.isEmpty(PictureTwoUrl) && bitmapTwo != null) {  //1_2

                            PictureUrl = null;
                            bitmap = null;
                            PictureUrl = PictureTwoUrl;
                            bitmap = bitmapTwo;

                            PictureTwoUrl = null;
                            bitmapTwo = null;
                            addPicture.setImageBitmap(bitmap);
                            addPictureTwo.setImageBitmap(bitmapTwo);
                            setNullBitmap(addPictureTwo);
                            addPictureThree.setVisibility(View.GONE);
                            addPictureFour.setVisibility(View.GONE);

                            deleteTwo.setVisibility(View.GONE);
                        }
                    } else {
                        // With slot one the only picture, it returns to the placeholder and slot
                        // two's add button is hidden again.
                        PictureUrl = null;
                        bitmap = null;
                        addPicture.setImageBitmap(bitmap);
                        setNullBitmap(addPicture);
                        deleteOne.setVisibility(View.GONE);
                        addPictureTwo.setVisibility(View.GONE);
                    }
                    break;
                // Same shift as above, starting at slot two. Slot one is left untouched.
                case DELETE_BITMAP_TWO: //删除第二张图片后面的图片递补
                    if (!TextUtils.isEmpty(PictureThreeUrl) || bitmapThree != null) {
                        if ((!TextUtils.isEmpty(PictureFourUrl) && bitmapFour != null)
                                && (!TextUtils.isEmpty(PictureThreeUrl) && bitmapThree != null)) {

                            PictureTwoUrl = null;
                            bitmapTwo = null;
                            PictureTwoUrl = PictureThreeUrl;
                            bitmapTwo = bitmapThree;

                            PictureThreeUrl = null;
                            bitmapThree = null;
                            PictureThreeUrl = PictureFourUrl;
                            bitmapThree = bitmapFour;

                            PictureFourUrl = null;
                            bitmapFour = null;

                            addPictureTwo.setImageBitmap(bitmapTwo);
                            addPictureThree.setImageBitmap(bitmapThree);
                            addPictureFour.setImageBitmap(bitmapFour);
                            addPictureFour.setVisibility(View.VISIBLE);
                            setNullBitmap(addPictureFour);
                            deleteFour.setVisibility(View.GONE);
                        } else if (!TextUtils.isEmpty(PictureThreeUrl) && bitmapThree != null) {

                            PictureTwoUrl = null;
                            bitmapTwo = null;
                            PictureTwoUrl = PictureThreeUrl;
                            bitmapTwo = bitmapThree;

                            PictureThreeUrl = null;
                            bitmapThree = null;
                            addPictureTwo.setImageBitmap(bitmapTwo);
                            addPictureThree.setImageBitmap(bitmapThree);

                            addPictureThree.setVisibility(View.VISIBLE);
                            addPictureFour.setVisibility(View.GONE);
                            setNullBitmap(addPictureThree);
                            deleteThree.setVisibility(View.GONE);
                        }

                    } else {
                        PictureTwoUrl = null;
                        bitmapTwo = null;
                        addPictureTwo.setImageBitmap(bitmapTwo);
                        setNullBitmap(addPictureTwo);
                        deleteTwo.setVisibility(View.GONE);

                        addPictureThree.setVisibility(View.GONE);
                    }
                    break;
                case DELETE_BITMAP_THREE://删除第三张图片后面的图片递补
                    // With slot four filled, its picture moves into slot three and slot four
                    // resets to an add button. Otherwise slot three is cleared and slot four's add
                    // button is hidden.
                    if (!TextUtils.isEmpty(PictureFourUrl) || bitmapFour != null) {
                        PictureThreeUrl = null;
                        bitmapThree = null;
                        PictureThreeUrl = PictureFourUrl;
                        bitmapThree = bitmapFour;

                        PictureFourUrl = null;
                        bitmapFour = null;
                        addPictureThree.setImageBitmap(bitmapThree);
                        deleteFour.setVisibility(View.GONE);
                        setNullBitmap(addPictureFour);
                    } else if (!TextUtils.isEmpty(PictureThreeUrl) && bitmapThree != null) {
                        PictureThreeUrl = null;
                        bitmapThree = null;
                        addPictureThree.setImageBitmap(bitmapThree);
                        setNullBitmap(addPictureThree);
                        deleteThree.setVisibility(View.GONE);
                        addPictureFour.setVisibility(View.GONE);
                    }
                    break;
                case DELETE_BITMAP_FOUR: //删除第四张图片
                    // Slot four has no later slot to shift, so only it is cleared.
                    if (!TextUtils.isEmpty(PictureFourUrl) && bitmapFour != null) {
                        PictureFourUrl = null;
                        bitmapFour = null;
                        addPictureFour.setImageBitmap(bitmapFour);
                        setNullBitmap(addPictureFour);
                        deleteFour.setVisibility(View.GONE);
                    }
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage after this callback.
            return false;
        }
    });

    /**
     * Puts the add_picture drawable, decoded fresh on each call, into the given slot so it reads
     * as empty again.
     */
    void setNullBitmap(ImageView addImage) {
        Bitmap tmp = BitmapFactory.decodeResource(getResources(), R.drawable.add_picture);
        addImage.setImageBitmap(tmp);
    }

    /**
     * Each wrapper passes its slot's server path with the slot number, which decides the DELETE
     * message sent on success.
     */
    void deleteBitmapSuc() {
        deleFile(PictureUrl, 1);
    }

    void deleteBitmapTwoSuc() {
        deleFile(PictureTwoUrl, 2);
    }

    void deleteBitmapThreeSuc() {
        deleFile(PictureThreeUrl, 3);
    }

    void deleteBitmapFourSuc() {
        deleFile(PictureFourUrl, 4);
    }

    /**
     * 请求删除文件
     */
    private void deleFile(String url, int typeFile) {
        // Keeps the part of the path after "userUpload/"; the 11 removed characters are exactly
        // that prefix. For example, "…/userUpload/abc.jpg" becomes "abc.jpg". A path without that
        // prefix makes indexOf return -1, and substring then throws.
        String urlName = url.substring(url.indexOf("userUpload/"));
        urlName = urlName.substring(11);
        String fileUrl = com.elvador.qldj.config.Config.getUrl() + "/GateWay/deleteFile?fileName=" + urlName;
        //创建一个OkHttpClient对象
        final OkHttpClient mOkHttpClient = new OkHttpClient();
        //创建一个Request
        final Request request = new Request.Builder().url(fileUrl).build();
        //new call
        Call call = mOkHttpClient.newCall(request);
        //请求加入调度
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, IOException e) {
                // A failed request is only logged, so the picture stays in its slot.
                Log.e("TAG", "请求失败");
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                String htmlStr = response.body().string();
                Log.e("TAG", "htmlStr ==" + htmlStr);
                Gson gson = new Gson();
                DeleteBean result = gson.fromJson(htmlStr, DeleteBean.class);
                // Only an error field of "0" clears the slot; any other reply leaves the screen as
                // it is.
                if (result.getError().equals("0")) {
                    if (typeFile == 1) {
                        Log.e("deleteUrl", "bitmap删除成功");
                        mHandler.sendEmptyMessage(DELETE_BITMAP);
                    } else if (typeFile == 2) {
                        mHandler.sendEmptyMessage(DELETE_BITMAP_TWO);
                        Log.e("deleteUrl", "bitmapTwo删除成功");
                    } else if (typeFile == 3) {
                        mHandler.sendEmptyMessage(DELETE_BITMAP_THREE);
                        Log.e("deleteUrl", "bitmapThree删除成功");

                    } else if (typeFile == 4) {
                        mHandler.sendEmptyMessage(DELETE_BITMAP_FOUR);
                        Log.e("deleteUrl", "bitmapFour删除成功");
                    }
                }
            }
        });
    }

}

/*
 * Downloads a URL into a file under BaseConfig.FILE_FOLDER and reports the outcome through
 * OnDownloadListener. A single lazily created instance holds one OkHttpClient built through
 * ProgressManager. download() enqueues the request on OkHttp, so onFailure and onResponse run off
 * the main thread. It then registers a progress listener under the same URL, which forwards byte
 * progress to onDownloading. If the target file already exists, no request is made and success is
 * reported at once.
 */
package com.elvador.qldj.newbet.download;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.elvador.qldj.config.BaseConfig;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import me.jessyan.progressmanager.ProgressListener;
import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.progressmanager.body.ProgressInfo;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtils {


    private static DownloadUtils instance;
    private OkHttpClient okHttpClient;

    /**
     * Double-checked locking creates the instance on first use; every later call returns the same
     * object and therefore shares one client.
     */
    public static DownloadUtils getInstance() {
        if (instance == null) {
            synchronized (DownloadUtils.class) {
                if (instance == null) {
                    instance = new DownloadUtils();
                }
            }
        }
        return instance;
    }

    private DownloadUtils() {
        // with() hooks the builder into ProgressManager; the URL-keyed listener added in
        // download() only receives progress for calls made through this client.
        okHttpClient = ProgressManager.getInstance().with(new OkHttpClient.Builder()).build();
    }

    public void download(String url, final String fileName, final OnDownloadListener listener) {
        // A null or empty url or fileName, or a folder that cannot be created, goes straight to
        // onDownloadFailed without any request.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(fileName) && FileUtils.createOrExistsDir(BaseConfig.FILE_FOLDER)) {
            // Any existing file at this path counts as a finished download, whatever URL it came
            // from.
            if (FileUtils.isFileExists(BaseConfig.FILE_FOLDER + fileName)) {
                if (listener != null) {
                    listener.onDownloadSuccess();
                }
                return;
            }
            Request request = new Request.Builder().url(url).build();
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (listener != null) {
                        listener.onDownloadFailed();
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // A non-2xx status closes the response and reports failure; nothing is written
                    // to disk.
                    if (!response.isSuccessful()) {
                        response.close();
                        if (listener != null) {
                            listener.onDownloadFailed();
                        }
                        return;
                    }
                    InputStream inputStream = response.body().byteStream();
                    File file = new File(BaseConfig.FILE_FOLDER, fileName);
                    // Streams the body into the file; the returned boolean alone decides between
                    // the success and failure callbacks.
                    boolean isWriteFile = FileIOUtils.writeFileFromIS(file, inputStream);
                    if (isWriteFile) {
                        if (listener != null) {
                            listener.onDownloadSuccess();
                        }
                    }else{
                        if (listener != null){
                            listener.onDownloadFailed();
                        }
                    }

                }
            });
            // ProgressManager matches this listener to the download by URL string.
            ProgressManager.getInstance().addResponseListener(url, new ProgressListener() {
                @Override
                public void onProgress(ProgressInfo progressInfo) {
                    if (listener != null) {
                        listener.onDownloading(progressInfo);
                    }
                }

                @Override
                public void onError(long id, Exception e) {
                    if (listener != null) {
                        listener.onDownloadFailed();
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onDownloadFailed();
            }
        }
    }

    /**
     * Callbacks for download(); onDownloading receives ProgressInfo while bytes arrive, and
     * success or failure ends the call.
     */
    public interface OnDownloadListener {
        void onDownloadSuccess();

        void onDownloading(ProgressInfo progressInfo);

        void onDownloadFailed();
    }

}

/*
 * Prepares gallery pictures for upload and sends them. A uri is resolved to a file path or decoded
 * at reduced size. A Bitmap is written as a JPEG of about 200 KB at most, and that file is posted
 * as one multipart form part. Compression and decoding run on the calling thread, while the upload
 * reports back through UpLoadImageInterface from OkHttp's thread.
 */
package com.elvador.qldj.config;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.elvador.qldj.interfaces.UpLoadImageInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Forum pictures: read from the gallery, compress to a JPEG file, upload as multipart. */
public class UpImageManager {
    private static final UpImageManager INSTANCE = new UpImageManager();
    private static final int MAX_BYTES = 200 * 1024;
    private static final int MAX_SIDE = 1080;

    public static UpImageManager getIntence() {
        return INSTANCE;
    }

    /** Writes bitmap to file as a JPEG, lowering the quality until it is at most 200 KB (no file yet: nothing to write). */
    public void qualityCompress(Bitmap bitmap, File file) {
        if (file == null) return;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality drops in steps of 10 and stops at 10, so a picture still over the limit at 10 is
        // written as it is; if quality 70 gives 180 KB, the loop ends there after three retries.
        while (out.size() > MAX_BYTES && quality > 10) {
            // reset makes each attempt replace the previous bytes instead of appending to them.
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {
            out.writeTo(fos);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** POSTs the file as part formField; the callback runs on OkHttp's thread. */
    public void upImage(String url, String filePath, String fileName, String formField, final UpLoadImageInterface callback) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(formField, fileName, RequestBody.create(MediaType.parse("image/jpeg"), new File(filePath)))
                .build();
        new OkHttpClient().newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.upLoadImageFialed(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Any HTTP status reaches here, error statuses included; the callback must read
                // and close the response body.
                callback.upLoadImageSuccess(response);
            }
        });
    }

    /** File path of a gallery (content:) or file: uri. */
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        String[] column = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, column, null, null, null)) {
            // The cursor closes automatically; an empty result or a null cursor gives null.
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** Decodes the picture scaled down so that its longer side is at most 1080 px. */
    public static Bitmap getBitmapFormUri(Context context, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the width and height, no pixels.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) sample *= 2;
        // Fresh options reset inJustDecodeBounds so that the second pass decodes pixels; the
        // stream is reopened because the first one was used up.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}

// Stand-in replacement for the ProgressManager library (me.jessyan.progressmanager), written from this app's calls.
package me.jessyan.progressmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.progressmanager.body.ProgressInfo;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Reports download progress: a client built through with() wraps every response body so that
 * reading it tells the listeners added for the request's URL, on the main thread, each time the
 * percentage moves, when the body is done, and when reading fails.
 */
public final class ProgressManager {

    private static final ProgressManager INSTANCE = new ProgressManager();

    /**
     * A plain HashMap keeps every listener until the process ends, whereas the library holds them
     * in a WeakHashMap.
     */
    private final Map<String, List<ProgressListener>> responseListeners = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private final Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // Every response is wrapped here and its listeners are looked up while it is read,
            // whereas the library wraps a body only when its URL already has listeners, and it
            // also follows redirects.
            Response response = chain.proceed(chain.request());
            String url = chain.request().url().toString();
            return response.newBuilder().body(new ProgressBody(response.body(), url)).build();
        }
    };

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addNetworkInterceptor(interceptor);
    }

    /** Listens to every response for this URL from a client built through with(). */
    public void addResponseListener(String url, ProgressListener listener) {
        synchronized (responseListeners) {
            List<ProgressListener> list = responseListeners.get(url);
            if (list == null) {
                list = new ArrayList<>();
                responseListeners.put(url, list);
            }
            list.add(listener);
        }
    }

    /** The listeners for url at this moment; they may be added after the request was sent. */
    private List<ProgressListener> listeners(String url) {
        synchronized (responseListeners) {
            List<ProgressListener> list = responseListeners.get(url);
            return list == null ? new ArrayList<ProgressListener>() : new ArrayList<>(list);
        }
    }

    private final class ProgressBody extends ResponseBody {
        private final ResponseBody body;
        private final String url;
        private final long id = System.currentTimeMillis();
        private BufferedSource source;

        ProgressBody(ResponseBody body, String url) {
            this.body = body;
            this.url = url;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    private long read;
                    private int lastPercent = -1;
                    private boolean finished;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long n;
                        try {
                            n = super.read(sink, byteCount);
                        } catch (final IOException e) {
                            for (final ProgressListener l : listeners(url)) {
                                main.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onError(id, e);
                                    }
                                });
                            }
                            throw e;
                        }
                        if (n != -1) {
                            read += n;
                        }
                        final ProgressInfo info = new ProgressInfo(read, contentLength(), n == -1);
                        // Listeners hear of each new whole percent and of the end, whereas the
                        // library reports at a fixed refresh interval with speed figures.
                        if (!finished && (info.isFinish() || info.getPercent() != lastPercent)) {
                            finished = info.isFinish();
                            lastPercent = info.getPercent();
                            for (final ProgressListener l : listeners(url)) {
                                main.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        l.onProgress(info);
                                    }
                                });
                            }
                        }
                        return n;
                    }
                });
            }
            return source;
        }
    }
}

package com.elvador.qldj.newbet.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import com.elvador.qldj.config.Config;
import com.elvador.qldj.newbet.PostWebSocket.JWebSocketClient;
import com.elvador.qldj.newbet.config.AppData;

import java.net.URI;

/**
 * Keeps the push socket to ws://host:(port+1)/?token=TOKEN of the server in Config.getUrl() open:
 * every frame goes out as the local broadcast "com.dj.msg" (extra "message"); every 30 s it sends
 * "heartbeat", reconnects a closed socket, or opens a new one after closeConnect() (so a login
 * or logout gets a socket with the current token), until the service is destroyed.
 */
public class JWebSocketClientService extends Service {
    private static final long HEART_BEAT_RATE = 30 * 1000;
    public JWebSocketClient client;
    private final JWebSocketClientBinder binder = new JWebSocketClientBinder();
    private final Handler handler = new Handler();

    public class JWebSocketClientBinder extends Binder {
        public JWebSocketClientService getService() {
            return JWebSocketClientService.this;
        }
    }

    private final Runnable heartBeat = new Runnable() {
        @Override
        public void run() {
            if (client == null) {
                connect();
            } else if (client.isOpen()) {
                client.send("heartbeat");
            } else if (client.isClosed()) {
                final JWebSocketClient closed = client;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        closed.reconnect();
                    }
                }).start();
            }
            handler.postDelayed(this, HEART_BEAT_RATE);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** Connects on the first start, and again on a start after closeConnect(). */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (client == null) {
            connect();
            handler.removeCallbacks(heartBeat);
            handler.postDelayed(heartBeat, HEART_BEAT_RATE);
        }
        return START_STICKY;
    }

    private void connect() {
        Uri url = Uri.parse(Config.getUrl());
        client = new JWebSocketClient(URI.create("ws://" + url.getHost() + ":" + (url.getPort() + 1) + "/?token=" + AppData.getToken())) {
            @Override
            public void onMessage(String message) {
                super.onMessage(message);
                Intent intent = new Intent("com.dj.msg");
                intent.putExtra("message", message);
                LocalBroadcastManager.getInstance(JWebSocketClientService.this).sendBroadcast(intent);
            }
        };
        client.connect();
    }

    /** Closes the socket; the next heartbeat opens a new one. */
    public void closeConnect() {
        if (client != null) client.close();
        client = null;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(heartBeat);
        closeConnect();
        super.onDestroy();
    }
}

/*
 * Logs every socket event under one tag and does nothing else, leaving message handling to a
 * subclass.
 */
package com.elvador.qldj.newbet.PostWebSocket;

import com.elvador.qldj.util.LogUtil;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/** The push-channel socket; JWebSocketClientService overrides onMessage to pass frames on. */
public class JWebSocketClient extends WebSocketClient {
    public JWebSocketClient(URI serverUri) {
        // Constructing does not connect; connect or connectBlocking must be called first.
        super(serverUri);
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
        // The library calls these handlers on its own thread, not the UI thread.
        LogUtil.e("JWebSocketClient", "onOpen " + getURI());
    }

    @Override
    public void onMessage(String message) {
        LogUtil.e("JWebSocketClient", "onMessage " + message);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        LogUtil.e("JWebSocketClient", "onClose " + code + " " + reason);
    }

    @Override
    public void onError(Exception ex) {
        LogUtil.e("JWebSocketClient", "onError " + ex);
    }
}

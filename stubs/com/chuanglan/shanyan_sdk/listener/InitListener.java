// Stand-in replacement for the ShanYan one-key sign-in SDK (com.chuanglan.shanyan_sdk), written from this app's calls.
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}

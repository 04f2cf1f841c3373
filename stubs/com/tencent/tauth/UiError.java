// Stand-in replacement for the QQ SDK (com.tencent.tauth), written from this app's calls.
package com.tencent.tauth;

public class UiError {
    public final int errorCode;
    public final String errorMessage;

    /**
     * The library's UiError also carries errorDetail.
     */
    public UiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}

package com.elvador.qldj.util;

import com.blankj.utilcode.util.ToastUtils;

public class ToastUtil {
    /** A short toast; may be called from any thread. */
    public static void showShortToast(String msg) {
        ToastUtils.showShort(msg);
    }
}

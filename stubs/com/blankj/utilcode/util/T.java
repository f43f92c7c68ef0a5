package com.blankj.utilcode.util;

/** Stand-in for utilcodex's obfuscated toast helper: short toasts through ToastUtils. */
public final class T {

    public static void a(int stringId) {
        ToastUtils.showShort(stringId);
    }

    public static void b(String text) {
        ToastUtils.showShort(text);
    }
}

package com.blankj.utilcode.util;

/** Stand-in for utilcodex's obfuscated path helper: the app folder that holds every work file. */
public final class q_2 {

    public static String b() {
        return PathUtils.getExternalAppFilesPath();
    }
}

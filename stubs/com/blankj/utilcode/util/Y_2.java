package com.blankj.utilcode.util;

/** Stand-in for utilcodex's obfuscated string helper: hands on to StringUtils. */
public final class Y_2 {

    /** True when the text is null or only white space. */
    public static boolean h(String text) {
        return StringUtils.isSpace(text);
    }
}

package com.blankj.utilcode.util;

import java.io.File;
import java.io.FileFilter;

/** Stand-in for utilcodex's obfuscated file filter: kind 0 accepts every file. */
public final class i_2 implements FileFilter {
    public final int kind;

    public i_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        return kind == 0;
    }
}

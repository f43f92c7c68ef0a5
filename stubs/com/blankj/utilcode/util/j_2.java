package com.blankj.utilcode.util;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

/** Stand-in for utilcodex's obfuscated file helper: hands each call on to FileUtils. */
public final class j_2 {

    /** Copies the file at src to dest. */
    public static boolean a(String src, String dest) {
        return FileUtils.copy(src, dest);
    }

    public static boolean f(String path) {
        return FileUtils.delete(path);
    }

    /** The file at path, null for a blank path. */
    public static File i(String path) {
        return FileUtils.getFileByPath(path);
    }

    /** The extension without the dot. */
    public static String j(String path) {
        return FileUtils.getFileExtension(path);
    }

    public static List<File> o(File dir, FileFilter filter, boolean isRecursive) {
        return FileUtils.listFilesInDirWithFilter(dir, filter, isRecursive);
    }
}

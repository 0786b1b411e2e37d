/*
 * Stand-in for the file helper of the AndroidVideoCache copy the app used: deletes cache files.
 */
package com.danikula.videocache;

import java.io.File;

public class StorageUtils {

    /**
     * Deletes everything inside the folder; true when nothing is left in it.
     */
    public static boolean deleteFiles(File dir) {
        File[] files = dir.listFiles();
        boolean deleted = true;
        if (files != null) {
            for (File file : files) {
                deleted &= deleteFile(file.getAbsolutePath());
            }
        }
        return deleted;
    }

    /**
     * Deletes the file or folder at the path; true when it is gone.
     */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            deleteFiles(file);
        }
        return file.delete();
    }
}

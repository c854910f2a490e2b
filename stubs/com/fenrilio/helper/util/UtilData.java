// Stands in for the helper framework (com.fenrilio.helper), written from the app's calls.
package com.fenrilio.helper.util;

import com.fenrilio.helper.app.AppApplication;

import java.io.File;
import java.text.DecimalFormat;

/** Size and clearing of the app's cache directories (internal and external). */
public class UtilData {

    /** The size of the cache directories, e.g. "0B", "12.5KB", "1.2MB". */
    public static String getTotalCacheSize() {
        double size = 0;
        for (File dir : cacheDirs()) {
            size += size(dir);
        }
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return new DecimalFormat("0.#").format(size) + units[unit];
    }

    /** Deletes everything inside the cache directories. */
    public static void clearAllCache() {
        for (File dir : cacheDirs()) {
            File[] files = dir == null ? null : dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    delete(file);
                }
            }
        }
    }

    private static File[] cacheDirs() {
        return new File[]{AppApplication.INSTANCE.getCacheDir(), AppApplication.INSTANCE.getExternalCacheDir()};
    }

    private static long size(File file) {
        File[] files = file == null ? null : file.listFiles();
        if (files == null) {
            return file == null ? 0 : file.length();
        }
        long size = 0;
        for (File child : files) {
            size += size(child);
        }
        return size;
    }

    private static void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        file.delete();
    }
}

package com.norronia.tools.paper.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class NorroniaUtil {
    private NorroniaUtil() {
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, which counts as unavailable.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void DisplayToast(Context context, String message) {
        // Toasts are shown from the main thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Splits the list into pages of the given size, the last one holding what is left; a null list
     * gives no pages.
     */
    public static <T> List<List<T>> splitList(List<T> list, int size) {
        List<List<T>> pages = new ArrayList<>();
        if (list == null) {
            return pages;
        }
        // size must be above 0. For example, 7 items with size 3 give pages of 3, 3 and 1, and an
        // empty list gives no pages.
        for (int from = 0; from < list.size(); from += size) {
            // Each page is copied, so later changes to list do not reach the pages.
            pages.add(new ArrayList<>(list.subList(from, Math.min(from + size, list.size()))));
        }
        return pages;
    }

    /**
     * The app's folder for that kind of file under its own files on external storage, which is what
     * download_paper_base_path shows the user; made if missing.
     */
    public static String getAppFileCachePath(String type) {
        // Needs ResUtils.init first. type names one folder directly under the app's external files
        // dir.
        File dir = new File(ResUtils.getContext().getExternalFilesDir(null), type);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }
}

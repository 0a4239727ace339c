/*
 * Clears and measures Glide's disk image cache. clearCache moves the clearing to an IO thread when
 * it is called on the main thread, and runs it in place otherwise. getCacheSize adds up the file
 * lengths under Glide's cache folder with the recursive getDirSize, then turns the byte count into
 * a readable string with formatSize.
 */
package app.util;

import android.content.Context;
import android.os.Looper;

import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

public class CacheManager {

    public static CacheManager instance;

    public void clearCache(Context context) {
        try {
            // Glide's clearDiskCache must not run on the main thread, so a main-thread call hands
            // the work to ThreadUtils' IO pool and returns at once. The cache may still be full
            // when this method returns.
            boolean isMainThread = (Looper.myLooper() == Looper.getMainLooper());
            if (isMainThread) {
                ThreadUtils.SimpleTask<Void> task = new ThreadUtils.SimpleTask<Void>() {
                    @Override
                    public Void doInBackground() throws Throwable {
                        Glide.get(context).clearDiskCache();
                        return null;
                    }

                    @Override
                    public void onSuccess(Void result) {
                        onClearFinished();
                    }

                    public void onClearFinished() {
                    }
                };
                ThreadUtils.executeByIo(task);

            } else {
                Glide.get(context).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getCacheSize(Context context) {
        try {
            // Looks under the app cache directory for the folder name Glide uses for its default
            // disk cache. Any failure gives an empty string instead of a size.
            return formatSize(getDirSize(new File(context.getCacheDir() + "/" + "image_manager_disk_cache")));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public final long getDirSize(File file) throws Exception {
        long size = 0;
        //如果是目录怎重新调用，否则累加求和
        try {
            // Directories are summed recursively. If listFiles fails, for example when it is given
            // a plain file, the exception is caught and the total so far is returned, possibly 0.
            for (File f : file.listFiles()) {
                if (f.isDirectory()) {
                    size = size + getDirSize(f);
                } else {
                    size = size + f.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Divides by 1024 at each step and stops at the first unit in which the value is at least 1,
     * rounding to two places half up. For example, 1536 gives 1.5 KB, printed as "1.50KB". 500
     * stays in bytes and prints as "500.0Byte" because size is a double.
     */
    public static String formatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }
}

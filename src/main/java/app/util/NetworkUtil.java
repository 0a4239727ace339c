/*
 * Reports whether any network the ConnectivityManager knows of is currently connected, returning
 * false for a null context.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

public class NetworkUtil {

    /**
     * 判断网络是否连接
     */
    public static boolean isNetworkConnected(Context context) {

        if (context == null) {
            return false;
        }

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network[] networks = cm.getAllNetworks();
        // Connected when any network is; one that is gone has no info.
        for (Network network : networks) {
            NetworkInfo info = cm.getNetworkInfo(network);
            if (info != null && info.isConnected()) {
                return true;
            }
        }
        // Also reached when the device has no networks at all, since the loop then never runs.
        return false;
    }
}

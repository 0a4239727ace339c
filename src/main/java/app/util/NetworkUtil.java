package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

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
        // Only the first network is checked; an empty list means not connected.
        return networks.length > 0 && cm.getNetworkInfo(networks[0]).isConnected();
    }
}

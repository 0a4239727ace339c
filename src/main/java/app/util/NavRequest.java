/*
 * Holds a navigation target path together with the Bundle of extras to pass along.
 */
package app.util;

import android.os.Bundle;

public class NavRequest {
    public String path;
    public Bundle extras;

    public NavRequest(String path, Bundle extras) {
        this.path = path;
        this.extras = extras;
    }
}

/*
 * Broadcasts success, failure and cancel outcomes to every registered Listener. The list is
 * static, so all instances share it. getInstance lazily creates a single instance and ignores the
 * context.
 */
package app.util;

import android.content.Context;

import java.util.ArrayList;

public class ListenerManager {

    public static ListenerManager instance;

    public static final ArrayList<Listener> listeners = new ArrayList<>();

    public interface Listener {
        void onSuccess();

        void onFailure();

        void onCancel();
    }

    public static synchronized ListenerManager getInstance(Context context) {
        if (instance == null) {
            instance = new ListenerManager(context);
        }
        return instance;
    }

    public ListenerManager(Context context) {

    }

    /**
     * Duplicates, judged by equals, are ignored, so each listener is called at most once per
     * notification.
     */
    public void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    public void notifySuccess() {
        // Listeners run in registration order on the caller's thread. Adding or removing one from
        // inside a callback changes the list mid-loop, which ArrayList's iterator rejects with
        // ConcurrentModificationException.
        for (Listener listener : listeners) {
            listener.onSuccess();
        }
    }

    public void notifyFailure() {
        for (Listener listener : listeners) {
            listener.onFailure();
        }
    }

    public void notifyCancel() {
        for (Listener listener : listeners) {
            listener.onCancel();
        }
    }
}

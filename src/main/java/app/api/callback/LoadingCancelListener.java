/*
 * Turns a cancel of the loading dialog into cancelRequest on the handler's owner, which must be a
 * ProgressObserver or the cast fails.
 */
package app.api.callback;

import android.content.DialogInterface;

public class LoadingCancelListener implements DialogInterface.OnCancelListener {

    public final LoadingHandler owner;

    public LoadingCancelListener(LoadingHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        ((ProgressObserver) owner.owner).cancelRequest();
    }
}

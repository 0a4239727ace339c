package app.share.listener;

import com.ixleto.preread.activity.H5ReloadCallback;

/**
 * Calls showLoading first and then hides loadingView, so loadingView ends up hidden.
 */
public class RefreshLoadingRunnable implements Runnable {

    public final H5ReloadCallback parent;

    public RefreshLoadingRunnable(final H5ReloadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.owner.activity.showLoading();
        parent.owner.activity.loadingView.hide();
    }

}

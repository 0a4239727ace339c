package app.share.listener;

import com.ixleto.preread.activity.H5HideCallback;

/**
 * When run, this only hides the owning activity's photo dialog.
 */
public class HideLoadingRunnable implements Runnable {

    public final H5HideCallback parent;

    public HideLoadingRunnable(H5HideCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.owner.activity.pictureDialog.hide();
    }

}

/*
 * Reaches the activity through parent.owner.activity on each run, so that chain must be set when
 * the runnable executes; the camera call precedes hiding the dialog.
 */
package app.share.listener;

import com.ixleto.preread.activity.H5ReloadCallback;

/**
 * Opens the camera, then hides the photo dialog.
 */
public class RefreshLoadingRunnable implements Runnable {

    public final H5ReloadCallback parent;

    public RefreshLoadingRunnable(final H5ReloadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.owner.activity.openCamera();
        parent.owner.activity.pictureDialog.hide();
    }

}

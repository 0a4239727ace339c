/*
 * Subclasses supply onClick. The activity is fixed at construction and never reassigned, so every
 * callback built from one listener targets the same screen.
 */
package com.ixleto.preread.activity;

import android.view.View;

/**
 * The camera button of H5Activity's photo dialog; the permission callbacks reach the activity
 * through it.
 */
public abstract class H5CameraClickListener implements View.OnClickListener {
    public final H5Activity activity;

    public H5CameraClickListener(H5Activity activity) {
        this.activity = activity;
    }
}

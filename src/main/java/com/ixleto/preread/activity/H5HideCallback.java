/*
 * Subclasses supply onAction for the denied permission list. Because owner is final, the callback
 * always reaches the screen through owner.activity.
 */
package com.ixleto.preread.activity;

import com.yanzhenjie.permission.Action;

import java.util.List;

/**
 * Runs when the camera permissions are denied; HideLoadingRunnable reaches the activity through
 * owner.
 */
public abstract class H5HideCallback implements Action<List<String>> {
    public final H5CameraClickListener owner;

    public H5HideCallback(H5CameraClickListener owner) {
        this.owner = owner;
    }
}

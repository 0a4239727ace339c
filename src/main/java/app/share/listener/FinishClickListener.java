/*
 * Click handler that finishes the FlashShareActivity it was built with, whatever view was clicked.
 * It keeps that activity reference for as long as the listener lives.
 */
package app.share.listener;

import android.view.View;

import com.ixleto.preread.activity.FlashShareActivity;

public class FinishClickListener implements View.OnClickListener {

    public final FlashShareActivity activity;

    public FinishClickListener(FlashShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}

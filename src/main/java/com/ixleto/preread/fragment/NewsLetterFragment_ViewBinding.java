/*
 * Fills NewsLetterFragment's three view fields from a root view and clears them again later. The
 * constructor looks each view up by id and type; unbind nulls the fields and drops the target.
 */
package com.ixleto.preread.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixleto.preread.R;
import com.ixleto.preread.ui.CustomTablayout;

public class NewsLetterFragment_ViewBinding implements Unbinder {
    public NewsLetterFragment target;

    @UiThread
    public NewsLetterFragment_ViewBinding(NewsLetterFragment target, View source) {
        this.target = target;

        // The description string goes into the error raised when the id is missing or the view has
        // a different type.
        target.tabNewsletter = Utils.findRequiredViewAsType(source, R.id.tab_newsletter, "field 'tabNewsletter'", CustomTablayout.class);
        target.vpNewsletter = Utils.findRequiredViewAsType(source, R.id.vp_newsletter, "field 'vpNewsletter'", ViewPager.class);
        target.ivSend = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'ivSend'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsLetterFragment target = this.target;
        // The target is cleared right after this check, so a second unbind call throws instead of
        // running silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabNewsletter = null;
        target.vpNewsletter = null;
        target.ivSend = null;
    }
}

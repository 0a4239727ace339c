/*
 * View binding for NewsLetterActivity: the constructor assigns the back icon, header views, custom
 * tab layout and ViewPager from the inflated layout, and makes the back icon call the activity's
 * no-argument onViewClicked through a debounced listener. unbind clears those fields and the
 * single listener, and throws if it runs a second time. Construction must happen on the UI thread
 * once the layout is inflated.
 */
package com.ixleto.preread.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixleto.preread.R;
import com.ixleto.preread.ui.CustomTablayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewsLetterActivity_ViewBinding implements Unbinder {
    public NewsLetterActivity target;
    /**
     * The only clickable view, kept so unbind can remove its listener.
     */
    public View backView;

    @UiThread
    public NewsLetterActivity_ViewBinding(final NewsLetterActivity target, View source) {
        this.target = target;
        // Throws, naming ivBack, if the layout has no iv_back.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                // The clicked view p1 is not passed on, because the activity's handler takes no
                // arguments.
                target.onViewClicked();
            }
        });
        target.tvHeadtitle = Utils.findRequiredViewAsType(source, R.id.tv_headtitle, "field 'tvHeadtitle'", TextView.class);
        target.tvHeadfinish = Utils.findRequiredViewAsType(source, R.id.tv_headfinish, "field 'tvHeadfinish'", TextView.class);
        target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RelativeLayout.class);
        // Checked against CustomTablayout, so the layout must use that class for tab_newsletter or
        // the cast fails with this message.
        target.tabNewsletter = Utils.findRequiredViewAsType(source, R.id.tab_newsletter, "field 'tabNewsletter'", CustomTablayout.class);
        // No listener is set here; the activity wires the pager to the tabs itself in initData.
        target.vpNewsletter = Utils.findRequiredViewAsType(source, R.id.vp_newsletter, "field 'vpNewsletter'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsLetterActivity target = this.target;
        // A repeat call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivBack = null;
        target.tvHeadtitle = null;
        target.tvHeadfinish = null;
        target.rvHead = null;
        target.tabNewsletter = null;
        target.vpNewsletter = null;
        // Removing the listener before dropping the reference stops it keeping the activity
        // reachable.
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}

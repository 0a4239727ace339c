/*
 * Connects a CreateGroupActivity to its inflated layout. The constructor finds each view under
 * source by resource id and stores it in the matching public field of the activity. Clicks on five
 * views (back, finish, background change, head image change and city) go to the activity's
 * onViewClicked(View), which tells them apart by the clicked view. unbind reverses this by nulling
 * the activity's fields and detaching the five listeners; it may run only once per binding.
 */
package com.ixleto.preread.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleto.preread.R;
import com.ixleto.preread.ui.CreateGroupSpinner;
import com.ixleto.preread.ui.NoEnojiEditText;

public class CreateGroupActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  public CreateGroupActivity target;

  /**
   * The five *View fields keep the clickable views themselves, so unbind can still remove their
   * listeners after the activity's typed fields are cleared.
   */
  public View ivBackView;

  public View tvHeadfinishView;

  public View ivChangebgView;

  public View ivChangeheadimgView;

  public View etCityView;

  /**
   * Each required lookup throws IllegalStateException naming the field when the id is missing from
   * source. The lookup fails the same way when the view found has another type, so a layout
   * mismatch surfaces here and not as a later null.
   */
  @UiThread
  public CreateGroupActivity_ViewBinding(final CreateGroupActivity target, View source) {
    this.target = target;

    View view;
    target.statusbarutilFakeStatusBarView = Utils.findRequiredView(source, R.id.statusbarutil_fake_status_bar_view, "field 'statusbarutilFakeStatusBarView'");
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    // view is reused: the raw view found here is cast into the typed field and also kept in
    // ivBackView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener filters rapid repeat taps before forwarding. The view is passed on
    // so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHeadtitle = Utils.findRequiredViewAsType(source, R.id.tv_headtitle, "field 'tvHeadtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_headfinish, "field 'tvHeadfinish' and method 'onViewClicked'");
    target.tvHeadfinish = Utils.castView(view, R.id.tv_headfinish, "field 'tvHeadfinish'", TextView.class);
    tvHeadfinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RelativeLayout.class);
    target.ivGroupbg = Utils.findRequiredViewAsType(source, R.id.iv_groupbg, "field 'ivGroupbg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_changebg, "field 'ivChangebg' and method 'onViewClicked'");
    target.ivChangebg = Utils.castView(view, R.id.iv_changebg, "field 'ivChangebg'", ImageView.class);
    ivChangebgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivGroupheadimg = Utils.findRequiredViewAsType(source, R.id.iv_groupheadimg, "field 'ivGroupheadimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_changeheadimg, "field 'ivChangeheadimg' and method 'onViewClicked'");
    target.ivChangeheadimg = Utils.castView(view, R.id.iv_changeheadimg, "field 'ivChangeheadimg'", ImageView.class);
    ivChangeheadimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCommunityname = Utils.findRequiredViewAsType(source, R.id.et_communityname, "field 'etCommunityname'", NoEnojiEditText.class);
    target.rvName = Utils.findRequiredViewAsType(source, R.id.rv_name, "field 'rvName'", RelativeLayout.class);
    target.etCommunitylabel = Utils.findRequiredViewAsType(source, R.id.et_communitylabel, "field 'etCommunitylabel'", CreateGroupSpinner.class);
    target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'etIntroduce'", NoEnojiEditText.class);
    target.rvIntroduce = Utils.findRequiredViewAsType(source, R.id.rv_introduce, "field 'rvIntroduce'", RelativeLayout.class);
    // The city entry is bound as a TextView with a click handler, like the buttons above, and is
    // not treated as an editable field.
    view = Utils.findRequiredView(source, R.id.et_city, "field 'etCity' and method 'onViewClicked'");
    target.etCity = Utils.castView(view, R.id.et_city, "field 'etCity'", TextView.class);
    etCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGroupActivity target = this.target;
    // target is null only after an earlier unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields; the local copy is used for the rest of the method.
    this.target = null;

    target.statusbarutilFakeStatusBarView = null;
    target.llStatus = null;
    target.ivBack = null;
    target.tvHeadtitle = null;
    target.tvHeadfinish = null;
    target.rvHead = null;
    target.ivGroupbg = null;
    target.ivChangebg = null;
    target.ivGroupheadimg = null;
    target.ivChangeheadimg = null;
    target.etCommunityname = null;
    target.rvName = null;
    target.etCommunitylabel = null;
    target.etIntroduce = null;
    target.rvIntroduce = null;
    target.etCity = null;

    // Each anonymous listener captures the activity, so removing it before dropping the view
    // reference stops the view from keeping the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvHeadfinishView.setOnClickListener(null);
    tvHeadfinishView = null;
    ivChangebgView.setOnClickListener(null);
    ivChangebgView = null;
    ivChangeheadimgView.setOnClickListener(null);
    ivChangeheadimgView = null;
    etCityView.setOnClickListener(null);
    etCityView = null;
  }
}

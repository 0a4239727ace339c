/*
 * Binds each follow-list row: a circular avatar, the name and signature, and a button whose text
 * comes from followStatus and the list type. The button's colours then follow from that text.
 * Clicks on the avatar and the button are routed to the adapter's child click listener, which the
 * screen sets.
 */
package com.ixleto.preread.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixleto.preread.R;
import com.ixleto.preread.bean.MyFollowingorFansBean;

import java.util.List;

/**
 * 关注的人 / 推荐 (type 1) 和我的粉丝 (type 2) 的列表。The row's button text is its follow state,
 * which the screens read to pick follow or unfollow: followStatus 0 nobody follows, 1 one way (I
 * follow them; in the fans list, they follow me), 2 both ways.
 */
public class MyFollowingAdapter extends BaseQuickAdapter<MyFollowingorFansBean.DataBean.InteractionListBean, BaseViewHolder> {

    /**
     * 1 for the following list, 2 for the fans list; it only changes the text shown for status 1.
     */
    public int type;

    public MyFollowingAdapter(int type, int layoutResId, List<MyFollowingorFansBean.DataBean.InteractionListBean> data) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFollowingorFansBean.DataBean.InteractionListBean item) {
        Glide.with(mContext)
                .load(item.getImgUrl())
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.icon_headimg).error(R.drawable.icon_headimg))
                .into((ImageView) helper.getView(R.id.iv_following_headimg));
        helper.setText(R.id.tv_following_name, item.getNickName());
        helper.setText(R.id.tv_following_signature, item.getAutograph());
        Button button = helper.getView(R.id.btn_following);
        // Status 2 shows 互相关注 in both lists, and 0 always shows 关注. Status 1 shows 取消关注 only when
        // type is 1, so in the fans list a fan not followed back sees 关注.
        if (item.getFollowStatus() == 2) {
            button.setText("互相关注");
        } else if (item.getFollowStatus() == 1 && type == 1) {
            button.setText("取消关注");
        } else {
            button.setText("关注");
        }
        //已关注的按钮为灰色
        if ("关注".equals(button.getText().toString())) {
            // Only the 关注 text gets the blue style; every other text falls to the grey branch.
            button.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_attention));
            button.setTextColor(ContextCompat.getColor(mContext, R.color.color057BFF));
        } else {
            button.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_mutualconcern));
            button.setTextColor(ContextCompat.getColor(mContext, R.color.colorC7C7CD));
        }
        // Clicks on these two ids reach BaseQuickAdapter's child click listener with the clicked
        // view.
        helper.addOnClickListener(R.id.iv_following_headimg, R.id.btn_following);
    }
}

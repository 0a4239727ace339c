/*
 * Fixes the item layout to item_share_icon and fills each cell from its bean's drawable and title;
 * the list passed in becomes the adapter's data.
 */
package com.ixleto.preread.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixleto.preread.R;
import com.ixleto.preread.bean.ShareIconBean;

import java.util.List;

/**
 * One cell of the share grid: the target's icon and its name.
 */
public class ShareIconAdapter extends BaseQuickAdapter<ShareIconBean, BaseViewHolder> {

    public ShareIconAdapter(List<ShareIconBean> data) {
        super(R.layout.item_share_icon, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ShareIconBean item) {
        // setImageResource takes a resource id, so getPic must return a drawable id.
        helper.setImageResource(R.id.iv_share_icon, item.getPic())
                .setText(R.id.tv_share_name, item.getTitle());
    }
}

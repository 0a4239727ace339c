/*
 * Pairs a news list entry with a type code. getItemType returns that code so a multi-item adapter
 * can choose a row layout for each entry.
 */
package app.ui.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixleto.preread.bean.NewsBean;

public class NewsMultiItem implements MultiItemEntity {

    public int itemType;
    public NewsBean.DataBean.NewsListBean newsItem;

    public NewsMultiItem(int itemType, NewsBean.DataBean.NewsListBean newsItem) {
        this.itemType = itemType;
        this.newsItem = newsItem;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}

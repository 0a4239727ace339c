/*
 * Holds the user's collected news as one list inside data. Each entry has an id, title, publish
 * time, introduction and a select flag. The first four come from the response, but only client
 * code sets select, so it starts false for every fresh entry and is lost when the list is fetched
 * again. Callers reach the list through getData().getCollectionNewsList(); both are null until
 * set.
 */
package com.ixleto.preread.bean;

import java.util.List;

/**
 * Response envelope for the collected news: code, data and msg, as the other response beans.
 */
public class MyCollectionBean {

    public int code;
    public DataBean data;
    public String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        /**
         * Null when unset, so treat it as an empty list before iterating or counting.
         */
        public List<CollectionNewsListBean> collectionNewsList;

        public List<CollectionNewsListBean> getCollectionNewsList() {
            return collectionNewsList;
        }

        public void setCollectionNewsList(List<CollectionNewsListBean> collectionNewsList) {
            this.collectionNewsList = collectionNewsList;
        }

        /**
         * select is a client-side flag (the item picked for deletion).
         */
        public static class CollectionNewsListBean {

            /**
             * newsId is a long; keep it a long when passing it to other calls.
             */
            public long newsId;
            public String title;
            /**
             * publishTime is text as received; nothing here parses it or orders by it.
             */
            public String publishTime;
            public String introduce;
            /**
             * A new entry has select false until client code sets it.
             */
            public boolean select;

            public long getNewsId() {
                return newsId;
            }

            public String getTitle() {
                return title;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public String getIntroduce() {
                return introduce;
            }

            public boolean isSelect() {
                return select;
            }

            public void setNewsId(long newsId) {
                this.newsId = newsId;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}

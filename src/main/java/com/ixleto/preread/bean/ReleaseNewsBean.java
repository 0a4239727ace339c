/*
 * Models a three-level reply: the envelope holds a DataBean, which holds a list of
 * UserNewsListBean entries, each giving one news item's id, title and publish time. All fields are
 * public and mirrored by getters and setters, with no checks or defaults.
 */
package com.ixleto.preread.bean;

import java.util.List;

/**
 * Response envelope for the news I published: code, data and msg, as the other response beans.
 */
public class ReleaseNewsBean {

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
         * Stays null until set; no empty list is created here, so readers must check for null
         * before iterating.
         */
        public List<UserNewsListBean> userNewsList;

        public List<UserNewsListBean> getUserNewsList() {
            return userNewsList;
        }

        public void setUserNewsList(List<UserNewsListBean> userNewsList) {
            this.userNewsList = userNewsList;
        }

        public static class UserNewsListBean {

            public long newsId;
            public String title;
            /**
             * Kept as the text received rather than parsed into a date, so any formatting is up to
             * the reader.
             */
            public String publishTime;

            public long getNewsId() {
                return newsId;
            }

            public String getTitle() {
                return title;
            }

            public String getPublishTime() {
                return publishTime;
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
        }
    }
}

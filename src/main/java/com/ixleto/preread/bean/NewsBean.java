/*
 * Holds a news-list response as plain mutable objects: an outer envelope with an int code, a
 * String msg and a DataBean payload, whose DataBean carries a list of NewsListBean entries. Every
 * field is public, and each accessor reads or writes its field directly with no checks, conversion
 * or copying, so callers can bypass the methods entirely. Data is reached outer to inner: getData,
 * then getNewsList, then the per-entry getters. Unset fields keep Java defaults (0, false, null),
 * so a missing payload or list reaches callers as null.
 */
package com.ixleto.preread.bean;

import java.util.List;

public class NewsBean {

    /**
     * The code is an int, so an absent value reads as 0 and cannot be told apart from an explicit
     * 0.
     */
    public int code;
    public DataBean data;
    public String msg;

    public int getCode() {
        return code;
    }

    /**
     * Returns the same DataBean reference held in the field, so changes made through it show up in
     * this object; it is null when no payload was set.
     */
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
         * The list reference is stored and returned as is, with no defensive copy; it is null
         * until assigned.
         */
        public List<NewsListBean> newsList;

        public List<NewsListBean> getNewsList() {
            return newsList;
        }

        public void setNewsList(List<NewsListBean> newsList) {
            this.newsList = newsList;
        }

        /**
         * One entry in the list: the id is a long, counters and codes are ints, and text and time
         * values are kept as Strings with no parsing here.
         */
        public static class NewsListBean {

            public long newsId;
            public boolean isShow;
            public String title;
            public String introduce;
            public String newsLink;
            public String newsUrl;
            public String monthDayWeek;
            public String publishTime;
            public int labelCode;
            public int type;
            /**
             * The counters are plain ints with no bounds checks, so any value, including a
             * negative one, is stored as given.
             */
            public int appreciateCount;
            public int despiseCount;
            public int readCount;
            public int commentCount;
            public int shareCount;
            public int attitude;

            public long getNewsId() {
                return newsId;
            }

            /**
             * The getter and setter follow the is/setShow pattern, so by JavaBeans naming the
             * property is called show even though the field is named isShow.
             */
            public boolean isShow() {
                return isShow;
            }

            public String getTitle() {
                return title;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getNewsLink() {
                return newsLink;
            }

            public String getNewsUrl() {
                return newsUrl;
            }

            public String getMonthDayWeek() {
                return monthDayWeek;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public int getLabelCode() {
                return labelCode;
            }

            public int getType() {
                return type;
            }

            public int getAppreciateCount() {
                return appreciateCount;
            }

            public int getDespiseCount() {
                return despiseCount;
            }

            public int getReadCount() {
                return readCount;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public int getShareCount() {
                return shareCount;
            }

            public int getAttitude() {
                return attitude;
            }

            /**
             * The int argument widens into the long newsId field, so this setter only reaches ids
             * within int range; larger ids can only be written to the public field.
             */
            public void setNewsId(int newsId) {
                this.newsId = newsId;
            }

            public void setShow(boolean show) {
                isShow = show;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public void setNewsLink(String newsLink) {
                this.newsLink = newsLink;
            }

            public void setNewsUrl(String newsUrl) {
                this.newsUrl = newsUrl;
            }

            public void setMonthDayWeek(String monthDayWeek) {
                this.monthDayWeek = monthDayWeek;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public void setLabelCode(int labelCode) {
                this.labelCode = labelCode;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setAppreciateCount(int appreciateCount) {
                this.appreciateCount = appreciateCount;
            }

            public void setDespiseCount(int despiseCount) {
                this.despiseCount = despiseCount;
            }

            public void setReadCount(int readCount) {
                this.readCount = readCount;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public void setShareCount(int shareCount) {
                this.shareCount = shareCount;
            }

            public void setAttitude(int attitude) {
                this.attitude = attitude;
            }

            /**
             * isDespise is an int, unlike the boolean isShow. It is declared after the setters and
             * reads as 0 when unset.
             */
            public int isDespise;

            public int getIsDespise() {
                return isDespise;
            }

            public void setIsDespise(int isDespise) {
                this.isDespise = isDespise;
            }

            /**
             * Builds a debug string from the fields declared before the setters and wraps each
             * String value in single quotes; a null String prints as 'null'. isDespise is not
             * included, so its value never appears in this text.
             */
            @Override
            public String toString() {
                return "NewsListBean{" +
                        "newsId=" + newsId +
                        ", title='" + title + '\'' +
                        ", introduce='" + introduce + '\'' +
                        ", newsLink='" + newsLink + '\'' +
                        ", newsUrl='" + newsUrl + '\'' +
                        ", monthDayWeek='" + monthDayWeek + '\'' +
                        ", publishTime='" + publishTime + '\'' +
                        ", labelCode=" + labelCode +
                        ", type=" + type +
                        ", appreciateCount=" + appreciateCount +
                        ", despiseCount=" + despiseCount +
                        ", readCount=" + readCount +
                        ", commentCount=" + commentCount +
                        ", shareCount=" + shareCount +
                        ", attitude=" + attitude +
                        ", isShow=" + isShow +
                        '}';
            }
        }
    }
}

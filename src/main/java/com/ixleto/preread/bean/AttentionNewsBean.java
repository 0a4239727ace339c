/*
 * Holds the parsed reply listing news items, with the envelope's DataBean wrapping one list of
 * OriginalNewsListBean. Each entry carries the item's ids, texts, author details and a set of
 * integer counters and status values. The types only hold data: ordering, paging and the meaning
 * of the status numbers are left to whoever reads them. Fields are public and have setters, so an
 * entry can be changed in place, for example by flipping show, and the change is seen by everyone
 * holding the same list.
 */
package com.ixleto.preread.bean;

import java.util.List;

/**
 * Response envelope for the news of followed authors: code, data and msg, as the other response beans.
 */
public class AttentionNewsBean {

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
         * Null when the reply has no list; entries keep the order in which they were added, since
         * the list is only stored and never sorted here.
         */
        public List<OriginalNewsListBean> originalNewsList;

        public List<OriginalNewsListBean> getOriginalNewsList() {
            return originalNewsList;
        }

        public void setOriginalNewsList(List<OriginalNewsListBean> originalNewsList) {
            this.originalNewsList = originalNewsList;
        }

        /**
         * show is a client-side flag (the item is expanded); the server never sends it.
         */
        public static class OriginalNewsListBean {

            /**
             * Both ids are long, so values beyond 2147483647 fit without loss, while the counters
             * below are int.
             */
            public long newsId;
            public long userId;
            public String title;
            public String introduce;
            public String nickName;
            /**
             * publishTime is kept as the text received; nothing here parses or formats it, so any
             * date handling belongs to the reader.
             */
            public String publishTime;
            public String userImg;
            /**
             * The five counters default to 0 when a reply leaves them out, so an absent count and
             * a real count of zero look the same; they are plain int, so adding 1 to 2147483647
             * wraps to a negative number.
             */
            public int appreciateCount;
            public int despiseCount;
            public int readCount;
            public int shareCount;
            public int commentCount;
            /**
             * attitude, authorFollowStatus and isDespise are stored as raw int values with no
             * checks, so any value the reply carries, including unexpected ones, is kept as is.
             */
            public int attitude;
            public int authorFollowStatus;
            public int isDespise;
            public boolean show;

            public long getNewsId() {
                return newsId;
            }

            public long getUserId() {
                return userId;
            }

            public String getTitle() {
                return title;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getNickName() {
                return nickName;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public String getUserImg() {
                return userImg;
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

            public int getShareCount() {
                return shareCount;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public int getAttitude() {
                return attitude;
            }

            public int getAuthorFollowStatus() {
                return authorFollowStatus;
            }

            public int getIsDespise() {
                return isDespise;
            }

            /**
             * Uses the is prefix for the boolean getter, so JavaBeans tools see the property as
             * show.
             */
            public boolean isShow() {
                return show;
            }

            public void setNewsId(long newsId) {
                this.newsId = newsId;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public void setUserImg(String userImg) {
                this.userImg = userImg;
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

            public void setShareCount(int shareCount) {
                this.shareCount = shareCount;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public void setAttitude(int attitude) {
                this.attitude = attitude;
            }

            public void setAuthorFollowStatus(int authorFollowStatus) {
                this.authorFollowStatus = authorFollowStatus;
            }

            public void setIsDespise(int isDespise) {
                this.isDespise = isDespise;
            }

            public void setShow(boolean show) {
                this.show = show;
            }
        }
    }
}

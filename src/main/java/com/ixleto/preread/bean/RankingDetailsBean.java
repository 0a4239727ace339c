/*
 * Groups four ranked news lists in one response envelope: appreciate, comment, read and share
 * rankings. Each list holds the same ListBean type, with a newsId, title, count and newsUrl. All
 * fields are public and each accessor passes its field through unchanged. Any of the four lists
 * can be null independently of the others.
 */
package com.ixleto.preread.bean;

import java.util.List;

public class RankingDetailsBean {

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
         * The four lists share one element type, so code that handles a ListBean handles entries
         * from any of them; only the field that holds an entry tells which ranking it came from.
         */
        public List<ListBean> appreciateRankingsList;
        public List<ListBean> commentRankingsList;
        public List<ListBean> readRankingList;
        public List<ListBean> shareRankingsList;

        public List<ListBean> getAppreciateRankingsList() {
            return appreciateRankingsList;
        }

        public List<ListBean> getCommentRankingsList() {
            return commentRankingsList;
        }

        public List<ListBean> getReadRankingList() {
            return readRankingList;
        }

        public List<ListBean> getShareRankingsList() {
            return shareRankingsList;
        }

        public void setAppreciateRankingsList(List<ListBean> appreciateRankingsList) {
            this.appreciateRankingsList = appreciateRankingsList;
        }

        public void setCommentRankingsList(List<ListBean> commentRankingsList) {
            this.commentRankingsList = commentRankingsList;
        }

        public void setReadRankingList(List<ListBean> readRankingList) {
            this.readRankingList = readRankingList;
        }

        public void setShareRankingsList(List<ListBean> shareRankingsList) {
            this.shareRankingsList = shareRankingsList;
        }

        public static class ListBean {

            public long newsId;
            public String title;
            /**
             * Each entry has a single int count, whichever list it sits in; it reads as 0 when
             * unset.
             */
            public int count;
            public String newsUrl;

            public int getCount() {
                return count;
            }

            public long getNewsId() {
                return newsId;
            }

            /**
             * Returns the String field typed as Object, so callers need a cast or toString to use
             * it as text; a null field returns null.
             */
            public Object getNewsUrl() {
                return newsUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setCount(int count) {
                this.count = count;
            }

            /**
             * The int argument widens into the long newsId field, so only int-range ids can be set
             * this way.
             */
            public void setNewsId(int newsId) {
                this.newsId = newsId;
            }

            public void setNewsUrl(String newsUrl) {
                this.newsUrl = newsUrl;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}

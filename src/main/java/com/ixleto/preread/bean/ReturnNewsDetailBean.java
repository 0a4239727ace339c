/*
 * Models the reply that returns one news item for editing: the envelope's DataBean wraps a single
 * NewsBean whose five text fields carry the title, two links, an introduction and a label code.
 * Every field is public with a matching getter and setter, and nothing is validated or defaulted,
 * so unset strings stay null.
 */
package com.ixleto.preread.bean;

/**
 * Response envelope for a news draft to edit: code, data and msg, as the other response beans.
 */
public class ReturnNewsDetailBean {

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
         * Null until set, so callers reading the news fields must check it first.
         */
        public NewsBean news;

        public NewsBean getNews() {
            return news;
        }

        public void setNews(NewsBean news) {
            this.news = news;
        }

        public static class NewsBean {

            public String title;
            /**
             * newsLink and newsUrl are two separate fields with nothing tying them together in
             * this class; each is stored exactly as set.
             */
            public String newsLink;
            public String introduce;
            public String newsUrl;
            /**
             * Held as a String; no parsing or lookup of the code happens here.
             */
            public String labelCode;

            public String getTitle() {
                return title;
            }

            public String getNewsLink() {
                return newsLink;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getNewsUrl() {
                return newsUrl;
            }

            public String getLabelCode() {
                return labelCode;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setNewsLink(String newsLink) {
                this.newsLink = newsLink;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public void setNewsUrl(String newsUrl) {
                this.newsUrl = newsUrl;
            }

            public void setLabelCode(String labelCode) {
                this.labelCode = labelCode;
            }
        }
    }
}

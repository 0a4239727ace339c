/*
 * Holds the parsed author list reply as plain mutable objects. The envelope carries a numeric
 * code, a message and a DataBean, which wraps a list of AuthorListBean entries; each entry is one
 * author's id, nick name, image address and autograph text. Every method only reads or writes one
 * field, and every field is also public, so callers may use either path.
 */
package com.ixleto.preread.bean;

import java.util.List;

/**
 * Response envelope for the author list: code, data and msg, as the other response beans.
 */
public class AttentionAuthorBean {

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
         * Stays null when the reply holds no author list, so check it before iterating; an empty
         * list and an absent one are different cases here.
         */
        public List<AuthorListBean> authorList;

        public List<AuthorListBean> getAuthorList() {
            return authorList;
        }

        public void setAuthorList(List<AuthorListBean> authorList) {
            this.authorList = authorList;
        }

        public static class AuthorListBean {

            public long userId;
            public String nickName;
            public String imgUrl;
            public String autograph;

            public long getUserId() {
                return userId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getAutograph() {
                return autograph;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setAutograph(String autograph) {
                this.autograph = autograph;
            }
        }
    }
}

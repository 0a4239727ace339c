/*
 * Carries one list of users inside data, each with an id, nickname, image, signature and
 * followStatus. The same shape is used for followed users, fans and recommended users, so the list
 * does not say which of those it holds; only the caller knows. Reach it through
 * getData().getInteractionList(); both are null until set.
 */
package com.ixleto.preread.bean;

import java.util.List;

/**
 * Response envelope for a list of followed users, fans or recommended users: code, data and msg, as the other response beans.
 */
public class MyFollowingorFansBean {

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
         * Null until set; treat that as an empty list before iterating.
         */
        public List<InteractionListBean> interactionList;

        public List<InteractionListBean> getInteractionList() {
            return interactionList;
        }

        public void setInteractionList(List<InteractionListBean> interactionList) {
            this.interactionList = interactionList;
        }

        /**
         * followStatus 0 is not followed back, 1 followed, 2 mutual.
         */
        public static class InteractionListBean {

            /**
             * userId is a long, as in the other user beans.
             */
            public long userId;
            public String nickName;
            public String imgUrl;
            public String autograph;
            /**
             * When unset, followStatus reads 0, the not-followed-back value, so a missing field
             * and a real 0 look the same. Values 1 and 2 match FollowBean's status, so a follow
             * result can be copied straight into an entry.
             */
            public int followStatus;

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

            public int getFollowStatus() {
                return followStatus;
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

            public void setFollowStatus(int followStatus) {
                this.followStatus = followStatus;
            }
        }
    }
}

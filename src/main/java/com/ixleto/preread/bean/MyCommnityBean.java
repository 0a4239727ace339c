/*
 * Splits the user's communities into two lists in one response, those created and those joined.
 * Both lists use the same MyCommunityBean entry type, which has an id, name and image. Callers
 * reach them through getData() and the two getters, and either list stays null if nothing sets it.
 */
package com.ixleto.preread.bean;

import java.util.List;

/**
 * Response envelope for the communities I created and joined: code, data and msg, as the other response beans.
 */
public class MyCommnityBean {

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
         * Created and joined communities share one type, so one method can render both lists.
         * Nothing here stops the same community from appearing in both.
         */
        public List<MyCommunityBean> myCreateCommunity;
        public List<MyCommunityBean> myJoinCommunity;

        public List<MyCommunityBean> getMyCreateCommunity() {
            return myCreateCommunity;
        }

        public List<MyCommunityBean> getMyJoinCommunity() {
            return myJoinCommunity;
        }

        public void setMyCreateCommunity(List<MyCommunityBean> myCreateCommunity) {
            this.myCreateCommunity = myCreateCommunity;
        }

        public void setMyJoinCommunity(List<MyCommunityBean> myJoinCommunity) {
            this.myJoinCommunity = myJoinCommunity;
        }

        public static class MyCommunityBean {

            /**
             * communityId is a long, like the ids in the other beans.
             */
            public long communityId;
            public String communityName;
            /**
             * communityImg is text as received and is not checked here.
             */
            public String communityImg;

            public long getCommunityId() {
                return communityId;
            }

            public String getCommunityName() {
                return communityName;
            }

            public String getCommunityImg() {
                return communityImg;
            }

            public void setCommunityId(long communityId) {
                this.communityId = communityId;
            }

            public void setCommunityName(String communityName) {
                this.communityName = communityName;
            }

            public void setCommunityImg(String communityImg) {
                this.communityImg = communityImg;
            }
        }
    }
}

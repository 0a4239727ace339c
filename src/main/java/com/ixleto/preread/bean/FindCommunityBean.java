/*
 * Holds the parsed reply listing communities. DataBean wraps a list of CommunityListBean entries,
 * each with a long id, name, image, join status, member count and notice text. This
 * CommunityListBean is a different class from the one with the same simple name in CommunityBean,
 * which has only id, name and image, so imports must name the right outer class.
 */
package com.ixleto.preread.bean;

import java.util.List;

/**
 * Response envelope for the active communities: code, data and msg, as the other response beans.
 */
public class FindCommunityBean {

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

        public List<CommunityListBean> communityList;

        public List<CommunityListBean> getCommunityList() {
            return communityList;
        }

        public void setCommunityList(List<CommunityListBean> communityList) {
            this.communityList = communityList;
        }

        /**
         * joinStatus 0 is not joined.
         */
        public static class CommunityListBean {

            public long communityId;
            public String communityName;
            public String communityImg;
            /**
             * Only 0 has a stated meaning; any other value is kept as received, with no check.
             */
            public int joinStatus;
            /**
             * userCount is an int that reads 0 when the reply leaves it out, the same as a
             * community with no members.
             */
            public int userCount;
            /**
             * notice is plain text and may be null; nothing here trims it or limits its length.
             */
            public String notice;

            public long getCommunityId() {
                return communityId;
            }

            public String getCommunityName() {
                return communityName;
            }

            public String getCommunityImg() {
                return communityImg;
            }

            public int getJoinStatus() {
                return joinStatus;
            }

            public int getUserCount() {
                return userCount;
            }

            public String getNotice() {
                return notice;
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

            public void setJoinStatus(int joinStatus) {
                this.joinStatus = joinStatus;
            }

            public void setUserCount(int userCount) {
                this.userCount = userCount;
            }

            public void setNotice(String notice) {
                this.notice = notice;
            }
        }
    }
}

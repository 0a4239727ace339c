/*
 * Holds the parsed reply for one author's profile, reached through the usual envelope. The
 * envelope points to a single DataBean rather than a list; it holds the author's id, nick name,
 * image, autograph and three integer values about following. Every member just reads or writes its
 * field, so a null data means the reply held no profile.
 */
package com.ixleto.preread.bean;

/**
 * Response envelope for an author's home page: code, data and msg, as the other response beans.
 */
public class AuthorInfoBean {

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
         * Kept as long, like the userId in the author list and news beans, so ids can be compared
         * across them without casting.
         */
        public long userId;
        public String nickName;
        public String imgUrl;
        public String autograph;
        /**
         * followStatus is a raw int copied as received; followCount and fansCount are int totals
         * that read 0 both when the count is zero and when the reply leaves it out.
         */
        public int followStatus;
        public int followCount;
        public int fansCount;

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

        public int getFollowCount() {
            return followCount;
        }

        public int getFansCount() {
            return fansCount;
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

        public void setFollowCount(int followCount) {
            this.followCount = followCount;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }
    }
}

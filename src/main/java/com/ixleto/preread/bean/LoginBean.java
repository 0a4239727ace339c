/*
 * Maps the login response: code and msg wrap one DataBean with the signed-in user's profile,
 * account bindings and counters, together with the session token. Every field is public and also
 * has a getter and setter, so it can be filled directly or through accessors. Nothing here
 * validates, copies or derives values.
 */
package com.ixleto.preread.bean;

/**
 * Response envelope for a login; data is the signed-in user and the token: code, data and msg, as the other response beans.
 */
public class LoginBean {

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
         * userId is a long, as in the other beans, so ids beyond the int range fit; keep it a long
         * when passing it on.
         */
        public long userId;
        public String phone;
        public String nickName;
        public String imgUrl;
        public String autograph;
        public int plusV;
        public int userGrade;
        /**
         * The three binding fields are ints rather than booleans. Their values are passed through
         * as received and default to 0 when unset.
         */
        public int weChatBinding;
        public int blogBinding;
        public int qqbinding;
        public int vipAuthentication;
        /**
         * createTime is kept as text in whatever format the response uses; nothing here parses it.
         */
        public String createTime;
        /**
         * token is a plain String with no expiry or refresh logic here. The code that reads it
         * from this object decides how long it is kept.
         */
        public String token;
        /**
         * followCount and fansCount share names with InteractionCountBean; this bean holds only
         * the values present at login.
         */
        public int followCount;
        public int fansCount;
        /**
         * invitationCode is text and stays null if nothing sets it.
         */
        public String invitationCode;
        public int type;
        /**
         * type and firstLogin are int codes that this class does not interpret; both read as 0
         * when unset.
         */
        public int firstLogin;

        public long getUserId() {
            return userId;
        }

        public String getPhone() {
            return phone;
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

        public int getPlusV() {
            return plusV;
        }

        public int getUserGrade() {
            return userGrade;
        }

        public int getWeChatBinding() {
            return weChatBinding;
        }

        public int getBlogBinding() {
            return blogBinding;
        }

        public int getQqbinding() {
            return qqbinding;
        }

        public int getVipAuthentication() {
            return vipAuthentication;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getToken() {
            return token;
        }

        public int getFollowCount() {
            return followCount;
        }

        public int getFansCount() {
            return fansCount;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public int getType() {
            return type;
        }

        public int getFirstLogin() {
            return firstLogin;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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

        public void setPlusV(int plusV) {
            this.plusV = plusV;
        }

        public void setUserGrade(int userGrade) {
            this.userGrade = userGrade;
        }

        public void setWeChatBinding(int weChatBinding) {
            this.weChatBinding = weChatBinding;
        }

        public void setBlogBinding(int blogBinding) {
            this.blogBinding = blogBinding;
        }

        public void setQqbinding(int qqbinding) {
            this.qqbinding = qqbinding;
        }

        public void setVipAuthentication(int vipAuthentication) {
            this.vipAuthentication = vipAuthentication;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setFollowCount(int followCount) {
            this.followCount = followCount;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setFirstLogin(int firstLogin) {
            this.firstLogin = firstLogin;
        }
    }
}

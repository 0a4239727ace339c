/*
 * Carries one response whose data groups the user's follow, fan and collection counts with account
 * type, verification and grade values, all as plain ints. Callers reach them through getData(),
 * which is null until set, and then the DataBean getters. No field is validated or derived, so any
 * meaning of the numeric codes lives in the code that reads them.
 */
package com.ixleto.preread.bean;

/**
 * Response envelope for the user's counters and verification states: code, data and msg, as the other response beans.
 */
public class InteractionCountBean {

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
         * LoginBean has fields with the same names, but nothing here links the two or keeps these
         * counts non-negative.
         */
        public int followCount;
        public int fansCount;
        public int collectionCount;
        /**
         * userType through userGrade are codes that this class does not interpret. Each defaults
         * to 0 when unset, so a reader cannot tell a missing value from a 0 sent in the response.
         */
        public int userType;
        public int authenticationStatus;
        public int enterpriseAuthentication;
        public int plusV;
        public int userGrade;

        public int getFollowCount() {
            return followCount;
        }

        public int getFansCount() {
            return fansCount;
        }

        public int getCollectionCount() {
            return collectionCount;
        }

        public int getUserType() {
            return userType;
        }

        public int getAuthenticationStatus() {
            return authenticationStatus;
        }

        public int getEnterpriseAuthentication() {
            return enterpriseAuthentication;
        }

        public int getPlusV() {
            return plusV;
        }

        public int getUserGrade() {
            return userGrade;
        }

        public void setFollowCount(int followCount) {
            this.followCount = followCount;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        public void setCollectionCount(int collectionCount) {
            this.collectionCount = collectionCount;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public void setAuthenticationStatus(int authenticationStatus) {
            this.authenticationStatus = authenticationStatus;
        }

        public void setEnterpriseAuthentication(int enterpriseAuthentication) {
            this.enterpriseAuthentication = enterpriseAuthentication;
        }

        public void setPlusV(int plusV) {
            this.plusV = plusV;
        }

        public void setUserGrade(int userGrade) {
            this.userGrade = userGrade;
        }
    }
}

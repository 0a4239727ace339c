/*
 * Describes a community's membership as two lists in one response: current members, each with a
 * power value, and users still waiting to join, who have no power field. Callers read getData()
 * and then each list. Either list is null if nothing sets it, so both need a null check before
 * iterating. Members and waiting users share userId, nickName, autograph and userUrl, so code that
 * renders both can use the same fields.
 */
package com.ixleto.preread.bean;

import java.util.List;

/**
 * Response envelope for the members of a community and those waiting to join: code, data and msg, as the other response beans.
 */
public class MemberBean {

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
         * Power values other than the owner's carry no meaning in this class.
         */
        public List<UserListBean> userList;
        /**
         * Pending entries have their own type, so one cannot go into userList without copying its
         * four fields into a UserListBean.
         */
        public List<WaitUserListBean> waitUserList;

        public List<UserListBean> getUserList() {
            return userList;
        }

        public List<WaitUserListBean> getWaitUserList() {
            return waitUserList;
        }

        public void setUserList(List<UserListBean> userList) {
            this.userList = userList;
        }

        public void setWaitUserList(List<WaitUserListBean> waitUserList) {
            this.waitUserList = waitUserList;
        }

        /**
         * power 1 is the owner.
         */
        public static class UserListBean {

            public long userId;
            /**
             * power is an int, and its default of 0 when unset is not the owner value.
             */
            public int power;
            public String nickName;
            public String autograph;
            /**
             * userUrl is text as received; nothing here checks that it is a well-formed URL.
             */
            public String userUrl;

            public long getUserId() {
                return userId;
            }

            public int getPower() {
                return power;
            }

            public String getNickName() {
                return nickName;
            }

            public String getAutograph() {
                return autograph;
            }

            public String getUserUrl() {
                return userUrl;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }

            public void setPower(int power) {
                this.power = power;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setAutograph(String autograph) {
                this.autograph = autograph;
            }

            public void setUserUrl(String userUrl) {
                this.userUrl = userUrl;
            }
        }

        public static class WaitUserListBean {

            /**
             * userId is a long, as in UserListBean, so ids compare across the two lists without
             * conversion.
             */
            public long userId;
            public String nickName;
            public String autograph;
            public String userUrl;

            public long getUserId() {
                return userId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getAutograph() {
                return autograph;
            }

            public String getUserUrl() {
                return userUrl;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setAutograph(String autograph) {
                this.autograph = autograph;
            }

            public void setUserUrl(String userUrl) {
                this.userUrl = userUrl;
            }
        }
    }
}

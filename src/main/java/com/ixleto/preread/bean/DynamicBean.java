package com.ixleto.preread.bean;

import java.util.List;

/**
 * Response envelope for the posts of the followed (vip) users and my own: code, data and msg, as the other response beans.
 */
public class DynamicBean {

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

        public List<DynamicListBean> vipDynamicList;
        public List<DynamicListBean> myDynamicList;

        public List<DynamicListBean> getVipDynamicList() {
            return vipDynamicList;
        }

        public List<DynamicListBean> getMyDynamicList() {
            return myDynamicList;
        }

        public void setVipDynamicList(List<DynamicListBean> vipDynamicList) {
            this.vipDynamicList = vipDynamicList;
        }

        public void setMyDynamicList(List<DynamicListBean> myDynamicList) {
            this.myDynamicList = myDynamicList;
        }

        public static class DynamicListBean {

            public long userId;
            public long dynamicId;
            public long voteId;
            public int power;
            public int appreciateCount;
            public int isTop;
            public int isAppreciate;
            public String nickName;
            public String userUrl;
            public String title;
            public String content;
            public String voteTitle;
            public String createTime;
            public List<String> pictures;

            public long getUserId() {
                return userId;
            }

            public long getDynamicId() {
                return dynamicId;
            }

            public long getVoteId() {
                return voteId;
            }

            public int getPower() {
                return power;
            }

            public int getAppreciateCount() {
                return appreciateCount;
            }

            public int getIsTop() {
                return isTop;
            }

            public int getIsAppreciate() {
                return isAppreciate;
            }

            public String getNickName() {
                return nickName;
            }

            public String getUserUrl() {
                return userUrl;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getVoteTitle() {
                return voteTitle;
            }

            public String getCreateTime() {
                return createTime;
            }

            public List<String> getPictures() {
                return pictures;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }

            public void setDynamicId(long dynamicId) {
                this.dynamicId = dynamicId;
            }

            public void setVoteId(long voteId) {
                this.voteId = voteId;
            }

            public void setPower(int power) {
                this.power = power;
            }

            public void setAppreciateCount(int appreciateCount) {
                this.appreciateCount = appreciateCount;
            }

            public void setIsTop(int isTop) {
                this.isTop = isTop;
            }

            public void setIsAppreciate(int isAppreciate) {
                this.isAppreciate = isAppreciate;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setUserUrl(String userUrl) {
                this.userUrl = userUrl;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setVoteTitle(String voteTitle) {
                this.voteTitle = voteTitle;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setPictures(List<String> pictures) {
                this.pictures = pictures;
            }
        }
    }
}

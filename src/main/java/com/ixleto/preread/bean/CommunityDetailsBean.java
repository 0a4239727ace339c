/*
 * Holds the parsed reply for one community page. DataBean carries one CommunityDetailBean with the
 * community's own details and a list of DynamicListBean posts. DynamicListBean is also the item
 * type of both lists in DynamicBean, so any field added, removed or renamed here changes how those
 * replies are read too. Members only read or write fields; status values arrive as raw ints, and
 * no method checks them.
 */
package com.ixleto.preread.bean;

import java.util.List;

/**
 * Response envelope for a community and its posts: code, data and msg, as the other response beans.
 */
public class CommunityDetailsBean {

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
         * communityDetail is a single object and dynamicList is a list; either can be null on its
         * own when the reply leaves it out.
         */
        public CommunityDetailBean communityDetail;
        public List<DynamicListBean> dynamicList;

        public CommunityDetailBean getCommunityDetail() {
            return communityDetail;
        }

        public List<DynamicListBean> getDynamicList() {
            return dynamicList;
        }

        public void setCommunityDetail(CommunityDetailBean communityDetail) {
            this.communityDetail = communityDetail;
        }

        public void setDynamicList(List<DynamicListBean> dynamicList) {
            this.dynamicList = dynamicList;
        }

        /**
         * power 0 is a member, 1 the owner.
         */
        public static class CommunityDetailBean {

            public int power;
            /**
             * joinStatus is a raw int kept as received; FindCommunityBean describes a field of the
             * same name with 0 meaning not joined, but nothing here ties the two classes together.
             */
            public int joinStatus;
            public String backgroundImg;
            public String communityImg;
            public String communityName;
            public String notice;
            /**
             * userCount is an int total and userImgs is a separate list of image addresses;
             * nothing keeps them equal, so a userImgs of 5 entries with a userCount of 250 is
             * stored as is.
             */
            public int userCount;
            public List<String> userImgs;

            public int getPower() {
                return power;
            }

            public int getJoinStatus() {
                return joinStatus;
            }

            public String getBackgroundImg() {
                return backgroundImg;
            }

            public String getCommunityImg() {
                return communityImg;
            }

            public String getCommunityName() {
                return communityName;
            }

            public String getNotice() {
                return notice;
            }

            public int getUserCount() {
                return userCount;
            }

            public List<String> getUserImgs() {
                return userImgs;
            }

            public void setPower(int power) {
                this.power = power;
            }

            public void setJoinStatus(int joinStatus) {
                this.joinStatus = joinStatus;
            }

            public void setBackgroundImg(String backgroundImg) {
                this.backgroundImg = backgroundImg;
            }

            public void setCommunityImg(String communityImg) {
                this.communityImg = communityImg;
            }

            public void setCommunityName(String communityName) {
                this.communityName = communityName;
            }

            public void setNotice(String notice) {
                this.notice = notice;
            }

            public void setUserCount(int userCount) {
                this.userCount = userCount;
            }

            public void setUserImgs(List<String> userImgs) {
                this.userImgs = userImgs;
            }
        }

        public static class DynamicListBean {

            /**
             * The ids of the user, the post and the vote are longs that default to 0 when absent,
             * so a voteId of 0 cannot be told apart from a reply that left it out.
             */
            public long userId;
            public long dynamicId;
            public long voteId;
            /**
             * This power belongs to the post item and is separate from the power field of
             * CommunityDetailBean; it is stored as received, with no check.
             */
            public int power;
            public int appreciateCount;
            /**
             * isTop and isAppreciate are int, not boolean, so a reader must compare them to
             * numbers; any value, not only 0 and 1, is kept.
             */
            public int isTop;
            public int isAppreciate;
            public String nickName;
            public String userUrl;
            public String title;
            public String content;
            /**
             * voteTitle sits beside title and content as a plain string and is null when the reply
             * leaves it out.
             */
            public String voteTitle;
            /**
             * createTime is kept as the received text and nothing here parses it, so sorting posts
             * by time requires the reader to parse it or rely on list order.
             */
            public String createTime;
            /**
             * Null or empty when a post has no pictures; because DynamicBean shares this class,
             * the same null check applies to the entries of its lists.
             */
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

/*
 * Holds the parsed reply for the community page, whose DataBean carries three independent lists:
 * communityDynamicList, communityList and myCommunityList. Each list has its own nested item type,
 * and nothing links an entry in one list to an entry in another except ids or names that the
 * reader compares. All members are plain field access, so any of the three lists may be null when
 * the reply leaves it out, and each must be checked on its own.
 */
package com.ixleto.preread.bean;

import java.util.List;

/**
 * Response envelope for the community page: code, data and msg, as the other response beans.
 */
public class CommunityBean {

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
         * The three lists are filled separately; one being null or empty says nothing about the
         * other two.
         */
        public List<CommunityDynamicListBean> communityDynamicList;
        public List<CommunityListBean> communityList;
        public List<MyCommunityListBean> myCommunityList;

        public List<CommunityDynamicListBean> getCommunityDynamicList() {
            return communityDynamicList;
        }

        public List<CommunityListBean> getCommunityList() {
            return communityList;
        }

        public List<MyCommunityListBean> getMyCommunityList() {
            return myCommunityList;
        }

        public void setCommunityDynamicList(List<CommunityDynamicListBean> communityDynamicList) {
            this.communityDynamicList = communityDynamicList;
        }

        public void setCommunityList(List<CommunityListBean> communityList) {
            this.communityList = communityList;
        }

        public void setMyCommunityList(List<MyCommunityListBean> myCommunityList) {
            this.myCommunityList = myCommunityList;
        }

        /**
         * type 0 is a community post, 1 an official advert.
         */
        public static class CommunityDynamicListBean {

            /**
             * dynamicId is a long and is the only id on a post item; the item holds communityName
             * and communityImg but no communityId, so it cannot be matched to a CommunityListBean
             * entry by id.
             */
            public long dynamicId;
            public String createTime;
            public String title;
            public String communityName;
            public String communityImg;
            /**
             * imgPath is a single string while pictures is a list; both are kept as received and
             * nothing here chooses between them.
             */
            public String imgPath;
            public int replyCount;
            /**
             * type is a raw int with no check, so a value other than the two described above is
             * stored as is and the reader decides how to treat it.
             */
            public int type;
            /**
             * Null when an item has no picture list; an empty list and null are different cases,
             * and both need handling before reading the first picture.
             */
            public List<String> pictures;

            public long getDynamicId() {
                return dynamicId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getTitle() {
                return title;
            }

            public String getCommunityName() {
                return communityName;
            }

            public String getCommunityImg() {
                return communityImg;
            }

            public String getImgPath() {
                return imgPath;
            }

            public int getReplyCount() {
                return replyCount;
            }

            public int getType() {
                return type;
            }

            public List<String> getPictures() {
                return pictures;
            }

            public void setDynamicId(long dynamicId) {
                this.dynamicId = dynamicId;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setCommunityName(String communityName) {
                this.communityName = communityName;
            }

            public void setCommunityImg(String communityImg) {
                this.communityImg = communityImg;
            }

            public void setImgPath(String imgPath) {
                this.imgPath = imgPath;
            }

            public void setReplyCount(int replyCount) {
                this.replyCount = replyCount;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setPictures(List<String> pictures) {
                this.pictures = pictures;
            }
        }

        /**
         * CommunityListBean and MyCommunityListBean have the same three fields but are separate
         * types, so a list of one cannot be assigned to a field of the other; entries must be
         * copied one by one, field by field.
         */
        public static class CommunityListBean {

            public long communityId;
            public String communityName;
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

        /**
         * Same shape as CommunityListBean, but a field added to one class is not present in the
         * other.
         */
        public static class MyCommunityListBean {

            public long communityId;
            public String communityName;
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

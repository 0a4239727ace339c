/*
 * Holds the parsed reply with two post lists, vipDynamicList and myDynamicList, both typed with
 * the item class nested in CommunityDetailsBean. The lists are independent and either may be null;
 * nothing here merges or orders them.
 */
package com.ixleto.preread.bean;

import java.util.List;

/**
 * Response envelope for the posts of the followed (vip) users and my own: code, data and msg, as the other response beans.
 * A post is the same item as in CommunityDetailsBean.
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

        /**
         * Because the element type is shared, an entry taken from either list can be put into the
         * other, or into a CommunityDetailsBean reply, without conversion.
         */
        public List<CommunityDetailsBean.DataBean.DynamicListBean> vipDynamicList;
        public List<CommunityDetailsBean.DataBean.DynamicListBean> myDynamicList;

        public List<CommunityDetailsBean.DataBean.DynamicListBean> getVipDynamicList() {
            return vipDynamicList;
        }

        public List<CommunityDetailsBean.DataBean.DynamicListBean> getMyDynamicList() {
            return myDynamicList;
        }

        public void setVipDynamicList(List<CommunityDetailsBean.DataBean.DynamicListBean> vipDynamicList) {
            this.vipDynamicList = vipDynamicList;
        }

        public void setMyDynamicList(List<CommunityDetailsBean.DataBean.DynamicListBean> myDynamicList) {
            this.myDynamicList = myDynamicList;
        }
    }
}

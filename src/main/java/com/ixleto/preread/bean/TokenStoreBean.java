/*
 * Models a response envelope (code, msg, data) whose DataBean carries two independent lists:
 * bannerList of BannerListBean and vouchersList of VouchersListBean. Each accessor reads or writes
 * its public field directly, with no copying, parsing or checks, so either list may be null or
 * empty depending only on what was set. Voucher entries mix long ids, int price, count and status
 * values, and Strings for times and text.
 */
package com.ixleto.preread.bean;

import java.util.List;

public class TokenStoreBean {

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
         * The two lists are independent; nothing here requires them to be the same size or both to
         * be present.
         */
        public List<BannerListBean> bannerList;
        public List<VouchersListBean> vouchersList;

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public List<VouchersListBean> getVouchersList() {
            return vouchersList;
        }

        public void setBannerList(List<BannerListBean> bannerList) {
            this.bannerList = bannerList;
        }

        public void setVouchersList(List<VouchersListBean> vouchersList) {
            this.vouchersList = vouchersList;
        }

        public static class VouchersListBean {

            /**
             * vouchersId is a long with a long setter, so 64-bit ids pass through unchanged.
             */
            public long vouchersId;
            public String vouchersName;
            /**
             * price is an int with no unit or range enforced here; negative values are stored as
             * given.
             */
            public int price;
            /**
             * exchangeNumber is a String while vouchersNumber is an int, so only vouchersNumber
             * can be used in arithmetic without parsing first.
             */
            public String exchangeNumber;
            public int vouchersNumber;
            /**
             * endTime, createTime and startTime are raw Strings; any ordering or expiry check
             * would have to parse them elsewhere.
             */
            public String endTime;
            public String createTime;
            public String startTime;
            public String introduce;
            public String vouchersImg;
            public String thirdLink;
            /**
             * vouchersStatus is an int that reads as 0 when unset; no values are interpreted here.
             */
            public int vouchersStatus;

            public String getCreateTime() {
                return createTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getExchangeNumber() {
                return exchangeNumber;
            }

            public String getIntroduce() {
                return introduce;
            }

            public int getPrice() {
                return price;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getThirdLink() {
                return thirdLink;
            }

            public long getVouchersId() {
                return vouchersId;
            }

            public String getVouchersImg() {
                return vouchersImg;
            }

            public String getVouchersName() {
                return vouchersName;
            }

            public int getVouchersNumber() {
                return vouchersNumber;
            }

            public int getVouchersStatus() {
                return vouchersStatus;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setExchangeNumber(String exchangeNumber) {
                this.exchangeNumber = exchangeNumber;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setThirdLink(String thirdLink) {
                this.thirdLink = thirdLink;
            }

            public void setVouchersId(long vouchersId) {
                this.vouchersId = vouchersId;
            }

            public void setVouchersImg(String vouchersImg) {
                this.vouchersImg = vouchersImg;
            }

            public void setVouchersName(String vouchersName) {
                this.vouchersName = vouchersName;
            }

            public void setVouchersNumber(int vouchersNumber) {
                this.vouchersNumber = vouchersNumber;
            }

            public void setVouchersStatus(int vouchersStatus) {
                this.vouchersStatus = vouchersStatus;
            }
        }

        public static class BannerListBean {

            /**
             * bannerId is a boxed Long, unlike the primitive long ids elsewhere, so it can be
             * null; unboxing a null result from getBannerId into a long throws
             * NullPointerException.
             */
            public Long bannerId;
            /**
             * bannerImg and bannerTitle are stored and returned unchanged, with no checks.
             */
            public String bannerImg;
            public String bannerTitle;

            public Long getBannerId() {
                return bannerId;
            }

            public String getBannerImg() {
                return bannerImg;
            }

            public String getBannerTitle() {
                return bannerTitle;
            }

            public void setBannerId(Long bannerId) {
                this.bannerId = bannerId;
            }

            public void setBannerImg(String bannerImg) {
                this.bannerImg = bannerImg;
            }

            public void setBannerTitle(String bannerTitle) {
                this.bannerTitle = bannerTitle;
            }
        }
    }
}

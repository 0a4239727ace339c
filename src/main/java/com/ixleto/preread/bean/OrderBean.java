/*
 * Holds a list of orders inside data. Each entry links an order to its goods, extension and
 * notification through separate long ids. It also carries type, status and read codes, a title and
 * label, a price, a creation time and a budget range as text. Callers reach the list through
 * getData().getOrderList(); both stay null until set. Nothing here parses the text fields or
 * interprets the int codes.
 */
package com.ixleto.preread.bean;

import java.util.List;

/**
 * Response envelope for the orders: code, data and msg, as the other response beans.
 */
public class OrderBean {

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

        public List<OrderListBean> orderList;

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<OrderListBean> orderList) {
            this.orderList = orderList;
        }

        /**
         * budget is text in the form "min - max".
         */
        public static class OrderListBean {

            /**
             * These are four separate long ids, and any id that is not set reads 0.
             */
            public long orderId;
            public long goodsId;
            public long extensionId;
            public long notifyId;
            /**
             * type, status and isRead are int codes that this class does not interpret; all read 0
             * when unset.
             */
            public int type;
            public int status;
            /**
             * isRead is an int, not a boolean, as in PersonalMessageBean, so compare it against a
             * number.
             */
            public int isRead;
            public String title;
            public String labelName;
            /**
             * actualPrice is a double as received; nothing ties it to the budget text.
             */
            public double actualPrice;
            /**
             * createTime is text, so sorting by it compares strings rather than times unless it is
             * parsed first.
             */
            public String createTime;
            /**
             * To use the bounds, split on the hyphen and trim: "100 - 200" gives 100 and 200. A
             * value without the separator gives one part, so check the length before reading the
             * second.
             */
            public String budget;

            public long getOrderId() {
                return orderId;
            }

            public long getGoodsId() {
                return goodsId;
            }

            public long getExtensionId() {
                return extensionId;
            }

            public long getNotifyId() {
                return notifyId;
            }

            public int getType() {
                return type;
            }

            public int getStatus() {
                return status;
            }

            public int getIsRead() {
                return isRead;
            }

            public String getTitle() {
                return title;
            }

            public String getLabelName() {
                return labelName;
            }

            public double getActualPrice() {
                return actualPrice;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getBudget() {
                return budget;
            }

            public void setOrderId(long orderId) {
                this.orderId = orderId;
            }

            public void setGoodsId(long goodsId) {
                this.goodsId = goodsId;
            }

            public void setExtensionId(long extensionId) {
                this.extensionId = extensionId;
            }

            public void setNotifyId(long notifyId) {
                this.notifyId = notifyId;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setIsRead(int isRead) {
                this.isRead = isRead;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }

            public void setActualPrice(double actualPrice) {
                this.actualPrice = actualPrice;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setBudget(String budget) {
                this.budget = budget;
            }
        }
    }
}

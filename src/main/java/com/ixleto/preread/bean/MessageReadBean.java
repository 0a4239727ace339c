/*
 * Wraps one response whose data holds a nested MessageIsReadBean with five unread counters.
 * Reading a count takes three steps, getData().getMessageIsRead() and then the counter's getter,
 * and either of the first two may be null if nothing set it, so callers must check both. The
 * counters are independent ints; nothing here sums them or keeps them non-negative.
 */
package com.ixleto.preread.bean;

/**
 * Response envelope for the unread-message counters: code, data and msg, as the other response beans.
 */
public class MessageReadBean {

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
         * Null unless set, so a response that lacks it leaves every counter unreachable rather
         * than 0.
         */
        public MessageIsReadBean messageIsRead;

        public MessageIsReadBean getMessageIsRead() {
            return messageIsRead;
        }

        public void setMessageIsRead(MessageIsReadBean messageIsRead) {
            this.messageIsRead = messageIsRead;
        }

        public static class MessageIsReadBean {

            /**
             * Each count defaults to 0 when unset, which reads the same as nothing unread.
             */
            public int personalCount;
            public int systemCount;
            public int taskCount;
            public int fansCount;
            /**
             * orderCount sits beside the message counts, so a total of unread items must add all
             * five fields explicitly.
             */
            public int orderCount;

            public int getPersonalCount() {
                return personalCount;
            }

            public int getSystemCount() {
                return systemCount;
            }

            public int getTaskCount() {
                return taskCount;
            }

            public int getFansCount() {
                return fansCount;
            }

            public int getOrderCount() {
                return orderCount;
            }

            public void setPersonalCount(int personalCount) {
                this.personalCount = personalCount;
            }

            public void setSystemCount(int systemCount) {
                this.systemCount = systemCount;
            }

            public void setTaskCount(int taskCount) {
                this.taskCount = taskCount;
            }

            public void setFansCount(int fansCount) {
                this.fansCount = fansCount;
            }

            public void setOrderCount(int orderCount) {
                this.orderCount = orderCount;
            }
        }
    }
}

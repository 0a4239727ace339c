/*
 * Models a paged promotion response: an envelope with code, msg and data, where DataBean holds
 * pageNumber and pageSize beside a list of ExtensionListBean entries. Fields are public and the
 * accessors pass values straight through, so nothing checks the page values or the list contents.
 */
package com.ixleto.preread.bean;

import java.util.List;

public class PromotionBean {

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
         * pageNumber and pageSize are stored as given; nothing here ties them to the length of
         * extensionList.
         */
        public int pageNumber;
        public int pageSize;
        public List<ExtensionListBean> extensionList;

        /**
         * Returns the stored list reference itself, or null when none was set.
         */
        public List<ExtensionListBean> getExtensionList() {
            return extensionList;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setExtensionList(List<ExtensionListBean> extensionList) {
            this.extensionList = extensionList;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public static class ExtensionListBean {

            /**
             * extensionId is a long and its setter takes a long, so full 64-bit ids pass through
             * unchanged.
             */
            public long extensionId;
            public String title;
            /**
             * throwDate and budget are Strings, so any date formatting or number parsing is left
             * to callers.
             */
            public String throwDate;
            public String budget;
            /**
             * status is an int that reads as 0 when not set; no values are interpreted here.
             */
            public int status;
            public String labelName;

            public long getExtensionId() {
                return extensionId;
            }

            public String getTitle() {
                return title;
            }

            public String getThrowDate() {
                return throwDate;
            }

            public String getBudget() {
                return budget;
            }

            public int getStatus() {
                return status;
            }

            public String getLabelName() {
                return labelName;
            }

            public void setExtensionId(long extensionId) {
                this.extensionId = extensionId;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setThrowDate(String throwDate) {
                this.throwDate = throwDate;
            }

            public void setBudget(String budget) {
                this.budget = budget;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }
        }
    }
}

/*
 * Wraps a single ReturnFormBean inside DataBean within a code, msg and data envelope. Reading a
 * value takes getData, then getReturnForm, then a field getter, and any of these steps can yield
 * null. All ReturnFormBean fields are Strings kept exactly as set, with no parsing.
 */
package com.ixleto.preread.bean;

public class UpDateBean {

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
         * returnForm is the only payload field; it is null until set, and getReturnForm then
         * returns null.
         */
        public ReturnFormBean returnForm;

        public ReturnFormBean getReturnForm() {
            return returnForm;
        }

        public void setReturnForm(ReturnFormBean returnForm) {
            this.returnForm = returnForm;
        }

        public static class ReturnFormBean {

            public String systemType;
            /**
             * downloadPath is stored and returned unchanged, with no format check.
             */
            public String downloadPath;
            /**
             * editionNumber is a String, so comparing it with another value needs parsing by the
             * caller, because String order can differ from numeric order: "10" sorts before "9".
             */
            public String editionNumber;
            public String functionExplain;
            public String createTime;

            public String getCreateTime() {
                return createTime;
            }

            public String getDownloadPath() {
                return downloadPath;
            }

            public String getEditionNumber() {
                return editionNumber;
            }

            public String getFunctionExplain() {
                return functionExplain;
            }

            public String getSystemType() {
                return systemType;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDownloadPath(String downloadPath) {
                this.downloadPath = downloadPath;
            }

            public void setEditionNumber(String editionNumber) {
                this.editionNumber = editionNumber;
            }

            public void setFunctionExplain(String functionExplain) {
                this.functionExplain = functionExplain;
            }

            public void setSystemType(String systemType) {
                this.systemType = systemType;
            }
        }
    }
}

/*
 * Holds the parsed label reply: DataBean wraps a list of LabelListBean, each holding an int code
 * and a label name, plus a checked flag that no member here sets. Picks are marked by calling
 * setChecked on entries, so the list itself holds the selection state, and reading the chosen
 * labels means filtering on isChecked.
 */
package com.ixleto.preread.bean;

import java.util.List;

/**
 * Response envelope for the group labels: code, data and msg, as the other response beans.
 */
public class CreateGroupLabelBean {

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

        public List<LabelListBean> labelList;

        public List<LabelListBean> getLabelList() {
            return labelList;
        }

        public void setLabelList(List<LabelListBean> labelList) {
            this.labelList = labelList;
        }

        /**
         * checked is a client-side flag (the label picked).
         */
        public static class LabelListBean {

            /**
             * This int code belongs to one label and is separate from the envelope's code; it
             * reads 0 when the reply leaves it out.
             */
            public int code;
            public String labelName;
            public boolean checked;

            public int getCode() {
                return code;
            }

            public String getLabelName() {
                return labelName;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}

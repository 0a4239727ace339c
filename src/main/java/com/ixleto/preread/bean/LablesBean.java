/*
 * Holds the interest-label list and lets each label be passed between components as a Parcelable.
 * DataBean writes its four fields to a Parcel in writeToParcel and reads them back in the same
 * order in its Parcel constructor, which is reached through CREATOR. The checked flag is written
 * too, so a selection survives the trip.
 */
package com.ixleto.preread.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Response envelope for the interest labels. Unlike the other beans, data is the label list itself.
 */
public class LablesBean {

    public int code;
    public List<DataBean> data;
    public String msg;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * A label. Parcelable, as the picked labels travel in a Bundle; checked is a client-side flag.
     */
    public static class DataBean implements Parcelable {

        /**
         * A label's code is separate from the envelope's code field of the same name.
         */
        public int code;
        public String name;
        public String labelUrl;
        public boolean checked;

        public DataBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes: int, string, string, byte. Adding or
         * reordering a field in one method without the other shifts every later read.
         */
        protected DataBean(Parcel in) {
            code = in.readInt();
            name = in.readString();
            labelUrl = in.readString();
            // Any non-zero byte counts as true, which matches the 1 or 0 written in writeToParcel.
            checked = in.readByte() != 0;
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 says the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(code);
            dest.writeString(name);
            dest.writeString(labelUrl);
            dest.writeByte((byte) (checked ? 1 : 0));
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getLabelUrl() {
            return labelUrl;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLabelUrl(String labelUrl) {
            this.labelUrl = labelUrl;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}

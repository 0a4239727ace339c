/*
 * Holds the user's notifications as one list inside data. Each entry has an id, title, content,
 * time, read flag, kind codes, a related news id and a client-side select flag. The read flag and
 * kind codes are ints, and personalType describes only personal notices, so callers check type
 * first. Reach the list through getData().getMessageNotifyList(); both are null until set.
 */
package com.ixleto.preread.bean;

import java.util.List;

/**
 * Response envelope for the personal notifications: code, data and msg, as the other response beans.
 */
public class PersonalMessageBean {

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
         * Null until set; treat it as empty before iterating or counting selected rows.
         */
        public List<MessageNotifyListBean> messageNotifyList;

        public List<MessageNotifyListBean> getMessageNotifyList() {
            return messageNotifyList;
        }

        public void setMessageNotifyList(List<MessageNotifyListBean> messageNotifyList) {
            this.messageNotifyList = messageNotifyList;
        }

        /**
         * select is a client-side flag (the item picked for deletion).
         */
        public static class MessageNotifyListBean {

            /**
             * userNotifyId is a long and is separate from newsId; an entry carries both.
             */
            public long userNotifyId;
            /**
             * title and content are text and stay null when unset.
             */
            public String title;
            public String content;
            /**
             * createTime is text as received; nothing here parses it.
             */
            public String createTime;
            /**
             * isRead is an int, not a boolean, and reads 0 when unset.
             */
            public int isRead;
            /** 1 personal, 2 system, 3 task notice. */
            public int type;
            /** What a personal notice is about; it picks the screen the row opens. */
            public int personalType;
            /** The news a notice is about (for a system notice: its id). */
            public long newsId;
            /**
             * Starts false for each new entry and is set only from client code.
             */
            public boolean select;

            public long getUserNotifyId() {
                return userNotifyId;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getIsRead() {
                return isRead;
            }

            public int getType() {
                return type;
            }

            public int getPersonalType() {
                return personalType;
            }

            public long getNewsId() {
                return newsId;
            }

            public boolean isSelect() {
                return select;
            }

            public void setUserNotifyId(long userNotifyId) {
                this.userNotifyId = userNotifyId;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setIsRead(int isRead) {
                this.isRead = isRead;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}

/*
 * Bundles an int pic, a title and a Umeng SHARE_MEDIA value into one serializable item, set by the
 * constructor and passed through by accessors.
 */
package com.ixleto.preread.bean;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;

/**
 * Java enums serialize by name, so the SHARE_MEDIA field keeps this class serializable; no
 * serialVersionUID is declared, so the runtime derives one.
 */
public class ShareIconBean implements Serializable {
    public int pic;

    public String title;

    public SHARE_MEDIA type;

    public ShareIconBean(int pic, String title, SHARE_MEDIA type) {
        this.pic = pic;
        this.title = title;
        this.type = type;
    }

    public int getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public SHARE_MEDIA getType() {
        return type;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(SHARE_MEDIA type) {
        this.type = type;
    }
}

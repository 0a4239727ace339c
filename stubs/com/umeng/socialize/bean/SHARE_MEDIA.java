/*
 * Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize.bean): the platforms the app names.
 * LoginActivity tells platforms apart by ordinal (SINA 4, QQ 6, WEIXIN 8), so the order is kept;
 * SMS and EMAIL only hold the places between them.
 */
package com.umeng.socialize.bean;

/**
 * Only nine platforms; Umeng's enum also lists others, such as FACEBOOK and TWITTER.
 */
public enum SHARE_MEDIA {
    QZONE("QQ空间"),
    WEIXIN_CIRCLE("微信朋友圈"),
    WEIXIN_FAVORITE("微信收藏"),
    MORE("更多"),
    SINA("微博"),
    SMS("短信"),
    QQ("QQ"),
    EMAIL("邮件"),
    WEIXIN("微信");

    private final String label;

    SHARE_MEDIA(String label) {
        this.label = label;
    }

    /** The name shown on the share board. */
    public String getLabel() {
        return label;
    }
}

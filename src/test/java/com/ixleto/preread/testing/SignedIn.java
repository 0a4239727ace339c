/*
 * Creates a user on the given server, gives it a password and writes the token and profile values
 * into SPStaticUtils, so screens start signed in as that user.
 */
package com.ixleto.preread.testing;

import com.blankj.utilcode.util.SPStaticUtils;

import server.ReplacementServer;
import server.Users;

/** A user the server knows, signed in on the device as a login would leave it. */
public final class SignedIn {

    private SignedIn() {
    }

    public static Users.User as(ReplacementServer server, String phone) {
        // The nickname takes the phone's characters from index 7 on, so "13800000003" gives the
        // suffix "0003"; a phone shorter than 7 characters throws StringIndexOutOfBoundsException.
        Users.User user = server.users.create(phone, "读者" + phone.substring(7));
        user.loginPwd = "abc123";
        // The token comes from the server's own login, so authenticated requests from the app are
        // accepted.
        SPStaticUtils.put("token", server.users.login(user));
        SPStaticUtils.put("userId", user.userId);
        SPStaticUtils.put("phone", phone);
        SPStaticUtils.put("nickname", user.nickName);
        // Stored as the four-letter string "null", not as a missing value.
        SPStaticUtils.put("autograph", "null");
        SPStaticUtils.put("isLogin", true);
        return user;
    }
}

package server;

import com.google.gson.JsonObject;

/**
 * The account endpoints: SMS codes, login by code, by password and by a third-party account,
 * registration, a new password and a new phone.
 */
public final class AccountApi {

    private final ReplacementServer server;
    private final Users users;

    AccountApi(ReplacementServer server) {
        this.server = server;
        this.users = server.users;
        server.route("login/getphonecode", this::sendCode);
        server.route("login/getsms", this::checkCode);
        server.route("login/getlogin", this::login);
        server.route("login/thirdlogin", this::thirdLogin);
        server.route("register/postregister", this::register);
        server.route("register/updatepwd", this::updatePwd);
        server.route("personal/updatephone", this::updatePhone);
    }

    private String phone(Req req) {
        String phone = req.need("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError("手机号格式不正确");
        }
        return phone;
    }

    private Object sendCode(Req req) {
        users.sendCode(phone(req));
        return null;
    }

    private Object checkCode(Req req) {
        users.useCode(phone(req), req.need("phoneCode"));
        return null;
    }

    /** With loginPwd: a password login of a known user; else a code login, which signs a new phone up. */
    private Object login(Req req) {
        String phone = phone(req);
        Users.User user = users.byPhone(phone);
        if (!req.str("loginPwd").isEmpty()) {
            if (user == null) {
                throw new ApiError("用户不存在");
            }
            if (!req.str("loginPwd").equals(user.loginPwd)) {
                throw new ApiError("密码错误");
            }
        } else {
            users.useCode(phone, req.need("phoneCode"));
            if (user == null) {
                user = users.create(phone, nickName(phone));
            }
        }
        return session(user);
    }

    /** An unknown third-party account with no phone answers 203; with a phone and its code it is bound. */
    private Object thirdLogin(Req req) {
        String type = req.need("type");
        String openId = req.need("openId");
        Users.User user = users.byOpenId(type, openId);
        if (user == null) {
            if (req.str("phone").isEmpty()) {
                throw new ApiError(203, "请绑定手机号");
            }
            String phone = phone(req);
            users.useCode(phone, req.need("phoneCode"));
            user = users.byPhone(phone);
            if (user == null) {
                user = users.create(phone, req.str("userName").isEmpty() ? nickName(phone) : req.str("userName"));
                user.imgUrl = req.str("userHeadPortrait");
            }
            user.openIds.put(type, openId);
            if ("1".equals(type)) {
                user.weChatBinding = 1;
            } else if ("2".equals(type)) {
                user.qqbinding = 1;
            } else if ("3".equals(type)) {
                user.blogBinding = 1;
            }
        }
        return session(user);
    }

    private Object register(Req req) {
        String phone = phone(req);
        String pwd = req.need("loginPwd");
        if (users.byPhone(phone) != null) {
            throw new ApiError("该手机号已注册");
        }
        users.useCode(phone, req.need("phoneCode"));
        Users.User user = users.create(phone, nickName(phone));
        user.loginPwd = pwd;
        Users.User inviter = users.byInvitationCode(req.str("invitationCode"));
        if (inviter != null) {
            user.invitedBy = inviter.userId;
        }
        return null;
    }

    private Object updatePwd(Req req) {
        String phone = phone(req);
        String pwd = req.need("loginPwd");
        Users.User user = users.byPhone(phone);
        if (user == null) {
            throw new ApiError("用户不存在");
        }
        users.useCode(phone, req.need("phoneCode"));
        user.loginPwd = pwd;
        return null;
    }

    /** Moves the signed-in user to a new phone, checked by the code sent to it. */
    private Object updatePhone(Req req) {
        Users.User user = req.user();
        String phone = phone(req);
        Users.User holder = users.byPhone(phone);
        if (holder != null && holder != user) {
            throw new ApiError("该手机号已注册");
        }
        users.useCode(phone, req.need("phoneCode"));
        user.phone = phone;
        return null;
    }

    private String nickName(String phone) {
        return server.seed.getAsJsonObject("user").get("nickNamePrefix").getAsString() + phone.substring(7);
    }

    /** The user as LoginBean reads it, with a new token; firstLogin is 1 only on the first answer. */
    private JsonObject session(Users.User user) {
        JsonObject data = server.gson.toJsonTree(user).getAsJsonObject();
        data.addProperty("token", users.login(user));
        user.firstLogin = 0;
        return data;
    }
}

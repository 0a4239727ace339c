package server;

import com.google.gson.JsonObject;

/**
 * The signed-in user's own settings: nickname, signature, the third-party accounts linked to the
 * account, the version check of the app, and the static web pages the app opens (help, about,
 * contact, user agreement and the points/task page).
 */
public final class UserApi {

    private static final String[] PLATFORMS = {"", "微信", "QQ", "微博"};

    private final ReplacementServer server;
    private final Users users;

    UserApi(ReplacementServer server) {
        this.server = server;
        this.users = server.users;
        server.route("personal/updatename", this::updateName);
        server.route("personal/updateautograph", this::updateAutograph);
        server.route("personal/bindingthird", this::bindThird);
        server.route("personal/cancelbinding", this::cancelBinding);
        server.route("home/editionupgrade", this::edition);
        page("app/html/helpCenter.html", "帮助中心", "<p>常见问题：登录、绑定手机号、修改密码、清除缓存。</p>");
        page("app/html/aboutUs.html", "关于我们", "<p>预读：按兴趣标签阅读快讯、排行和社区。</p>"
                + "<button onclick=\"versionUpdate()\">检查更新</button>");
        page("app/html/contactUs.html", "联系我们", "<p>客服邮箱：service@newsapp.example</p>");
        String agreement = "<p>使用本应用即表示您同意遵守本协议。</p>";
        page("app/html/userAgreement.html", "用户协议", agreement);
        page("mobile-app/html/userAgreement.html", "用户协议", agreement);
        String tasks = "<ol>"
                + task(1, "阅读快讯") + task(2, "点赞快讯") + task(3, "评论快讯") + task(4, "分享快讯")
                + task(5, "邀请好友") + task(6, "修改昵称") + task(7, "设置个性签名")
                + task(8, "绑定第三方账号") + task(9, "绑定手机号") + "</ol>";
        page("app/html/myPoints.html", "我的积分", tasks);
        page("mobile-app/html/myPoints.html", "我的积分", tasks);
        String invite = "<p>邀请好友注册，填写您的邀请码即可获得积分。</p>";
        page("app/html/inviteFriends.html", "邀请好友", invite);
        page("mobile-app/html/inviteFriends.html", "邀请好友", invite);
    }

    private static String task(int type, String name) {
        return "<li><button onclick=\"doTasks('" + type + "')\">" + name + "</button></li>";
    }

    /** A page that takes the user's id and token from the app (userMessage) like every app page. */
    private void page(String path, String title, String body) {
        server.page(path, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title>"
                + "<script>var userId = '', token = '';"
                + "function userMessage(id, t) { userId = id; token = t; }</script></head>"
                + "<body><h1>" + title + "</h1>" + body + "</body></html>");
    }

    /** The signed-in user named by the call; the userId param must be that user. */
    private Users.User self(Req req) {
        Users.User user = req.user();
        if (!req.str("userId").isEmpty() && req.num("userId") != user.userId) {
            throw new ApiError("用户不一致");
        }
        return user;
    }

    private Object updateName(Req req) {
        String name = req.need("nickName").trim();
        if (name.isEmpty()) {
            throw new ApiError("昵称不能为空");
        }
        self(req).nickName = name;
        return null;
    }

    private Object updateAutograph(Req req) {
        self(req).autograph = req.need("autograph");
        return null;
    }

    private static int platform(Req req) {
        String type = req.need("type");
        if (!type.matches("[123]")) {
            throw new ApiError("不支持的账号类型");
        }
        return Integer.parseInt(type);
    }

    /** Links a WeChat (1), QQ (2) or Weibo (3) account that no other user has linked. */
    private Object bindThird(Req req) {
        Users.User user = self(req);
        int type = platform(req);
        String openId = req.need("openId");
        Users.User holder = users.byOpenId(String.valueOf(type), openId);
        if (holder != null && holder != user) {
            throw new ApiError("该" + PLATFORMS[type] + "账号已绑定其他用户");
        }
        user.openIds.put(String.valueOf(type), openId);
        setBinding(user, type, 1);
        return null;
    }

    private Object cancelBinding(Req req) {
        Users.User user = self(req);
        int type = platform(req);
        user.openIds.remove(String.valueOf(type));
        setBinding(user, type, 0);
        return null;
    }

    private static void setBinding(Users.User user, int type, int value) {
        if (type == 1) {
            user.weChatBinding = value;
        } else if (type == 2) {
            user.qqbinding = value;
        } else {
            user.blogBinding = value;
        }
    }

    /** The newest app version for the system asked about, from the seed (key "edition"). */
    private Object edition(Req req) {
        JsonObject edition = server.seed.getAsJsonObject("edition").deepCopy();
        edition.addProperty("systemType", req.need("systemType"));
        JsonObject data = new JsonObject();
        data.add("returnForm", edition);
        return data;
    }
}

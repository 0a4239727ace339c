package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The interest labels (all of them, or the ones a user picked) and authors: an author's home page,
 * follow and unfollow. The labels and the seed authors come from seed.json.
 */
public final class LabelAuthorApi {

    private final ReplacementServer server;
    private final Users users;
    private final JsonArray labels;
    /** The label codes each user picked. */
    private final Map<Long, Set<Integer>> userLabels = new HashMap<>();

    LabelAuthorApi(ReplacementServer server) {
        this.server = server;
        this.users = server.users;
        this.labels = server.seed.getAsJsonArray("labels");
        for (JsonElement element : server.seed.getAsJsonArray("authors")) {
            JsonObject seed = element.getAsJsonObject();
            Users.User author = users.create(seed.get("phone").getAsString(), seed.get("nickName").getAsString());
            author.autograph = seed.get("autograph").getAsString();
            author.type = 2;
        }
        server.route("home/getlabel", this::labels);
        server.route("news/postuserlabel", this::saveLabels);
        server.route("author/authorHome", this::authorHome);
        server.route("personal/postfollow", this::follow);
        server.route("personal/putcancelfollow", this::unfollow);
    }

    /** userId 0, or a user who picked none: every label; else the user's picks. */
    private synchronized Object labels(Req req) {
        Set<Integer> picked = userLabels.get(req.num("userId"));
        if (picked == null || picked.isEmpty()) {
            return labels;
        }
        JsonArray mine = new JsonArray();
        for (JsonElement label : labels) {
            if (picked.contains(label.getAsJsonObject().get("code").getAsInt())) {
                mine.add(label);
            }
        }
        return mine;
    }

    /** codeList is "3, 7, 12"; an unknown code is refused. */
    private synchronized Object saveLabels(Req req) {
        Users.User user = req.user();
        Set<Integer> codes = new LinkedHashSet<>();
        for (String code : req.str("codeList").split(",")) {
            if (!code.trim().isEmpty()) {
                codes.add(labelCode(code.trim()));
            }
        }
        userLabels.put(user.userId, codes);
        return null;
    }

    private int labelCode(String code) {
        for (JsonElement label : labels) {
            if (code.equals(label.getAsJsonObject().get("code").getAsString())) {
                return Integer.parseInt(code);
            }
        }
        throw new ApiError("标签不存在");
    }

    /** The author as AuthorInfoBean reads it, with the follow state seen by userId (0: nobody). */
    private synchronized Object authorHome(Req req) {
        Users.User author = author(req.num("authorId"));
        JsonObject data = new JsonObject();
        data.addProperty("userId", author.userId);
        data.addProperty("nickName", author.nickName);
        data.addProperty("imgUrl", author.imgUrl);
        data.addProperty("autograph", author.autograph);
        data.addProperty("followStatus", users.followStatus(req.num("userId"), author.userId));
        data.addProperty("followCount", author.followCount);
        data.addProperty("fansCount", author.fansCount);
        return data;
    }

    /** The signed-in user follows interactionId; status 2 when that user follows back. */
    private synchronized Object follow(Req req) {
        Users.User user = req.user();
        Users.User author = author(req.num("interactionId"));
        if (author == user) {
            throw new ApiError("不能关注自己");
        }
        if (users.followStatus(user.userId, author.userId) == 0) {
            server.messages.add(author.userId, MessageApi.PERSONAL, MessageApi.NEW_FAN, 0, "新的粉丝", user.nickName + " 关注了你");
        }
        users.follow(user, author);
        JsonObject data = new JsonObject();
        data.addProperty("status", users.followStatus(user.userId, author.userId));
        return data;
    }

    private synchronized Object unfollow(Req req) {
        Users.User user = req.user();
        Users.User author = author(req.num("interactionId"));
        users.unfollow(user, author);
        return null;
    }

    private Users.User author(long userId) {
        Users.User author = users.byId(userId);
        if (author == null) {
            throw new ApiError("用户不存在");
        }
        return author;
    }
}

package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's people, a page at a time: whom the user follows, the authors recommended to
 * follow, and the user's fans, each with the follow state between the two (Users.followStatus);
 * and the new-fan reminder, cleared when the fans list is opened.
 */
public final class FollowListApi {

    private final Users users;

    FollowListApi(ReplacementServer server) {
        this.users = server.users;
        server.route("personal/getfollowlist", this::following);
        server.route("personal/getrecommendfollow", this::recommended);
        server.route("personal/getfanslist", this::fans);
        server.route("personal/eliminateremindfans", this::clearReminder);
    }

    /** Those the user follows, latest first; status 1, or 2 when they follow back. */
    private Object following(Req req) {
        Users.User user = req.user();
        List<Users.User> people = new ArrayList<>();
        synchronized (users) {
            for (long id : users.followed(user.userId)) {
                people.add(0, users.byId(id));
            }
        }
        return page(req, people, user, true);
    }

    /** The authors the user does not follow yet. */
    private Object recommended(Req req) {
        Users.User user = req.user();
        List<Users.User> people = new ArrayList<>();
        for (Users.User author : users.all()) {
            if (author.type == 2 && author != user && users.followStatus(user.userId, author.userId) == 0) {
                people.add(author);
            }
        }
        return page(req, people, user, true);
    }

    /** Those who follow the user; status 1, or 2 when the user follows back. */
    private Object fans(Req req) {
        Users.User user = req.user();
        List<Users.User> people = new ArrayList<>();
        for (Users.User fan : users.all()) {
            if (users.followStatus(fan.userId, user.userId) != 0) {
                people.add(fan);
            }
        }
        return page(req, people, user, false);
    }

    private Object clearReminder(Req req) {
        Users.User user = req.user();
        synchronized (users) {
            user.newFans = 0;
        }
        return null;
    }

    /** The page asked for, as MyFollowingorFansBean reads it; the status is seen from the user (mine) or from each row. */
    private Object page(Req req, List<Users.User> people, Users.User user, boolean mine) {
        JsonArray rows = new JsonArray();
        for (Users.User person : req.page(people)) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", person.userId);
            row.addProperty("nickName", person.nickName);
            row.addProperty("imgUrl", person.imgUrl);
            row.addProperty("autograph", person.autograph);
            row.addProperty("followStatus", mine ? users.followStatus(user.userId, person.userId) : users.followStatus(person.userId, user.userId));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("interactionList", rows);
        return data;
    }
}

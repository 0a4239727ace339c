package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The news feeds and what is done to a news item: the feed of a label (0: every label) with its
 * ads, the authors' news with the reader's follow state, a read, a share, a like or step-on and
 * its undo (one attitude per user), and the news a user posts or edits, which wait for review;
 * the user's own news by review state, and their removal.
 */
public final class NewsApi {

    private final ReplacementServer server;
    private final News news;

    NewsApi(ReplacementServer server) {
        this.server = server;
        this.news = server.news;
        server.route("home/getshare", this::share);
        server.route("home/getnewslist", this::feed);
        server.route("home/getoriginalnewslist", this::authorsFeed);
        server.route("home/putreadcount", this::read);
        server.route("news/putappreciate", req -> attitude(req, 1, false));
        server.route("news/putdespisecount", req -> attitude(req, 2, false));
        server.route("news/cancelappreciate", req -> attitude(req, 1, true));
        server.route("news/deleteattitude", req -> attitude(req, 0, true));
        server.route("news/postnews", this::post);
        server.route("news/returnnewsdetail", this::detail);
        server.route("news/updatenews", this::update);
        server.route("news/usernewslist", this::mine);
        server.route("news/removenews", this::remove);
    }

    private Object share(Req req) {
        News.Item item = news.byId(req.num("newsId"));
        synchronized (news) {
            item.shareCount++;
        }
        return null;
    }

    private Object read(Req req) {
        News.Item item = news.byId(req.num("newsId"));
        synchronized (news) {
            item.readCount++;
        }
        return null;
    }

    /** Published news of the label (0: all, ads included), newest first, a page at a time. */
    private Object feed(Req req) {
        long label = req.num("labelCode");
        long reader = reader(req);
        JsonArray list = new JsonArray();
        synchronized (news) {
            for (News.Item item : req.page(published(label, true))) {
                JsonObject row = row(item, reader);
                row.addProperty("isShow", false);
                row.addProperty("newsLink", server.url(item.newsLink));
                row.addProperty("monthDayWeek", ReplacementServer.time("MM月dd日 EEEE", item.time));
                row.addProperty("labelCode", item.labelCode);
                row.addProperty("type", item.type);
                list.add(row);
            }
        }
        return data("newsList", list);
    }

    /** The authors' published news, newest first, with whether the reader follows each author. */
    private Object authorsFeed(Req req) {
        long reader = reader(req);
        JsonArray list = new JsonArray();
        synchronized (news) {
            for (News.Item item : req.page(published(0, false))) {
                Users.User author = server.users.byId(item.authorId);
                JsonObject row = row(item, reader);
                row.addProperty("userId", author.userId);
                row.addProperty("nickName", author.nickName);
                row.addProperty("userImg", author.imgUrl);
                row.addProperty("authorFollowStatus", server.users.followStatus(reader, author.userId));
                row.addProperty("show", false);
                list.add(row);
            }
        }
        return data("originalNewsList", list);
    }

    /** An answer's data: the one member the bean reads. */
    static JsonObject data(String key, JsonElement value) {
        JsonObject data = new JsonObject();
        data.add(key, value);
        return data;
    }

    /** What both feeds show of an item, with the reader's attitude. */
    private JsonObject row(News.Item item, long reader) {
        JsonObject row = new JsonObject();
        row.addProperty("newsId", item.newsId);
        row.addProperty("title", item.title);
        row.addProperty("introduce", item.introduce);
        row.addProperty("newsUrl", server.url(item.newsUrl));
        row.addProperty("publishTime", ReplacementServer.time("yyyy-MM-dd HH:mm:ss", item.time));
        row.addProperty("appreciateCount", item.appreciateCount);
        row.addProperty("despiseCount", item.despiseCount);
        row.addProperty("readCount", item.readCount);
        row.addProperty("commentCount", item.commentCount);
        row.addProperty("shareCount", item.shareCount);
        Integer attitude = item.attitudes.get(reader);
        row.addProperty("attitude", attitude == null ? 0 : attitude);
        row.addProperty("isDespise", item.isDespise);
        return row;
    }

    private List<News.Item> published(long label, boolean ads) {
        List<News.Item> list = new ArrayList<>();
        for (News.Item item : news.all()) {
            boolean ad = item.type == News.AD;
            if (item.published() && (label == 0 || item.labelCode == label) && (ads || (!ad && item.authorId != 0))) {
                list.add(item);
            }
        }
        Collections.sort(list, new Comparator<News.Item>() {
            @Override
            public int compare(News.Item a, News.Item b) {
                return Long.compare(b.time, a.time);
            }
        });
        return list;
    }

    /** The reader the list is for: userId, or 0 when absent (a logged-out reader). */
    private static long reader(Req req) {
        return req.str("userId").isEmpty() ? 0 : req.num("userId");
    }

    /** The signed-in user, who must be the userId the call names. */
    private static Users.User self(Req req, String key) {
        Users.User user = req.user();
        if (req.num(key) != user.userId) {
            throw new ApiError("用户不一致");
        }
        return user;
    }

    /**
     * Likes (1) or steps on (2) the news, or undoes the like (1) or whichever attitude the user has
     * (0); a user has one attitude to an item at a time, and its count follows.
     */
    private Object attitude(Req req, int attitude, boolean undo) {
        Users.User user = self(req, "userId");
        News.Item item = news.byId(req.num("newsId"));
        synchronized (news) {
            Integer now = item.attitudes.get(user.userId);
            if (!undo && now != null) {
                throw new ApiError(now == 1 ? "已经点过赞了" : "已经点过踩了");
            }
            if (undo && (now == null || (attitude != 0 && now != attitude))) {
                throw new ApiError(attitude == 1 ? "还没有点赞" : "还没有表态");
            }
            int changed = undo ? now : attitude;
            if (undo) {
                item.attitudes.remove(user.userId);
            } else {
                item.attitudes.put(user.userId, attitude);
            }
            if (!undo && attitude == 1 && item.authorId != 0 && item.authorId != user.userId) {
                server.messages.add(item.authorId, MessageApi.PERSONAL, MessageApi.LIKED, item.newsId, "快讯获赞", user.nickName + " 赞了你的快讯：" + item.title);
            }
            if (changed == 1) {
                item.appreciateCount += undo ? -1 : 1;
            } else {
                item.despiseCount += undo ? -1 : 1;
            }
        }
        return null;
    }

    /** An author (type 2) or a verified user posts; the news waits for review. */
    private Object post(Req req) {
        Users.User user = self(req, "author");
        if (user.type != 2 && user.approvalStatus != 2) {
            throw new ApiError("请先完成实名认证");
        }
        News.Item item = new News.Item();
        fill(item, req);
        item.authorId = user.userId;
        item.time = System.currentTimeMillis();
        item.state = News.REVIEWING;
        news.add(item);
        return null;
    }

    /** The author's own news, as the edit form reads it. */
    private Object detail(Req req) {
        News.Item item = own(req.user(), req.num("newsId"));
        JsonObject detail = new JsonObject();
        synchronized (news) {
            detail.addProperty("title", item.title);
            detail.addProperty("newsLink", item.newsLink);
            detail.addProperty("introduce", item.introduce);
            detail.addProperty("newsUrl", item.newsUrl);
            detail.addProperty("labelCode", String.valueOf(item.labelCode));
        }
        return data("news", detail);
    }

    /** An edit of news not yet published; it goes back under review. */
    private Object update(Req req) {
        Users.User user = self(req, "author");
        News.Item item = own(user, req.num("newsId"));
        synchronized (news) {
            if (item.published()) {
                throw new ApiError("已发布的快讯不能修改");
            }
            fill(item, req);
            item.state = News.REVIEWING;
        }
        return null;
    }

    /** The user's own news in one review state (type: 0 reviewing, 1 published, 2 refused), newest first. */
    private Object mine(Req req) {
        Users.User user = self(req, "userId");
        int state = (int) req.num("type");
        List<News.Item> list = new ArrayList<>();
        for (News.Item item : news.all()) {
            if (item.authorId == user.userId && item.state == state) {
                list.add(0, item);
            }
        }
        JsonArray rows = new JsonArray();
        synchronized (news) {
            for (News.Item item : req.page(list)) {
                JsonObject row = new JsonObject();
                row.addProperty("newsId", item.newsId);
                row.addProperty("title", item.title);
                row.addProperty("publishTime", ReplacementServer.time("yyyy-MM-dd HH:mm", item.time));
                rows.add(row);
            }
        }
        return data("userNewsList", rows);
    }

    /** The author removes one of their news not yet published (as the app offers it). */
    private Object remove(Req req) {
        News.Item item = own(req.user(), req.num("newsId"));
        if (item.published()) {
            throw new ApiError("已发布的快讯不能删除");
        }
        news.remove(item);
        return null;
    }

    private News.Item own(Users.User user, long newsId) {
        News.Item item = news.byId(newsId);
        if (item.authorId != user.userId) {
            throw new ApiError("只能修改自己的快讯");
        }
        return item;
    }

    /** The form's fields, checked as the app checks them: title up to 30, content up to 200. */
    private void fill(News.Item item, Req req) {
        String title = req.need("title").trim();
        String introduce = req.need("introduce").trim();
        if (title.length() > 30) {
            throw new ApiError("标题超过字数限制");
        }
        if (introduce.length() > 200) {
            throw new ApiError("快讯内容超过字数限制");
        }
        int label = (int) req.num("labelCode");
        boolean known = false;
        for (JsonElement code : server.seed.getAsJsonArray("labels")) {
            known |= label != 0 && code.getAsJsonObject().get("code").getAsInt() == label;
        }
        if (!known) {
            throw new ApiError("请选择行业分类");
        }
        synchronized (news) {
            item.title = title;
            item.introduce = introduce;
            item.labelCode = label;
            item.newsLink = req.str("newsLink");
            item.newsUrl = req.str("newsUrl");
        }
    }
}

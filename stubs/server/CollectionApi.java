package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The news each user collected, latest first. A news is collected on its detail page (a web page,
 * not the app), so here add() stands for that page; the app lists a page at a time, removes one
 * (message/deletecollection) or several ("1, 2, 3", message/batchdelete).
 */
public final class CollectionApi {

    private final ReplacementServer server;
    private final Map<Long, List<Long>> byUser = new HashMap<>();

    CollectionApi(ReplacementServer server) {
        this.server = server;
        server.route("message/collectionlist", this::list);
        server.route("message/deletecollection", this::remove);
        server.route("message/batchdelete", this::removeSeveral);
    }

    /** The user collects the news (again: it moves to the top). */
    public synchronized void add(long userId, long newsId) {
        server.news.byId(newsId);
        List<Long> ids = collected(userId);
        ids.remove(newsId);
        ids.add(0, newsId);
    }

    /** The news ids the user collected, latest first. */
    public synchronized List<Long> of(long userId) {
        return new ArrayList<>(collected(userId));
    }

    private synchronized List<Long> collected(long userId) {
        return byUser.computeIfAbsent(userId, id -> new ArrayList<>());
    }

    private synchronized Object list(Req req) {
        JsonArray rows = new JsonArray();
        for (long newsId : req.page(collected(req.user().userId))) {
            News.Item item = server.news.byId(newsId);
            JsonObject row = new JsonObject();
            row.addProperty("newsId", item.newsId);
            row.addProperty("title", item.title);
            row.addProperty("introduce", item.introduce);
            row.addProperty("publishTime", ReplacementServer.time("yyyy-MM-dd HH:mm", item.time));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("collectionNewsList", rows);
        return data;
    }

    private synchronized Object remove(Req req) {
        if (!collected(req.user().userId).remove((Long) req.num("newsId"))) {
            throw new ApiError("未收藏该快讯");
        }
        return null;
    }

    private synchronized Object removeSeveral(Req req) {
        List<Long> ids = collected(req.user().userId);
        for (String newsId : req.need("newsIds").split(",")) {
            try {
                ids.remove((Long) Long.parseLong(newsId.trim()));
            } catch (NumberFormatException e) {
                throw new ApiError("参数错误newsIds");
            }
        }
        return null;
    }
}

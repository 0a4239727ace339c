package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * What the news tab shows besides the news: the banners of a label (from seed.json's banners; their
 * pictures and pages, and those of the seed ads, are served here) and the authors recommended to a reader, the writers of the
 * published news whom the reader does not follow yet.
 */
public final class HomeApi {

    private final ReplacementServer server;

    HomeApi(ReplacementServer server) {
        this.server = server;
        for (JsonElement element : server.seed.getAsJsonArray("banners")) {
            JsonObject banner = element.getAsJsonObject();
            serve(banner.get("imgUrl").getAsString(), banner.get("link").getAsString(), banner.get("title").getAsString(), banner.get("body").getAsString());
        }
        for (JsonElement element : server.seed.getAsJsonArray("news")) {
            JsonObject ad = element.getAsJsonObject();
            if (ad.has("type")) {
                serve(ad.get("newsUrl").getAsString(), ad.get("newsLink").getAsString(), ad.get("title").getAsString(), ad.get("introduce").getAsString());
            }
        }
        server.route("home/getbanner", this::banners);
        server.route("home/getauthorlist", this::authors);
    }

    /** Serves a picture kept beside this class (seed/...) under its path, and a page under link. */
    private void serve(String path, String link, String title, String body) {
        server.page(link, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1><p>" + body + "</p></body></html>");
        try (InputStream in = HomeApi.class.getResourceAsStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            server.file(path, out.toByteArray());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Object banners(Req req) {
        long label = req.num("labelCode");
        JsonArray list = new JsonArray();
        for (JsonElement element : server.seed.getAsJsonArray("banners")) {
            JsonObject banner = element.getAsJsonObject();
            if (banner.get("labelCode").getAsLong() == label) {
                JsonObject row = new JsonObject();
                row.addProperty("imgUrl", server.url(banner.get("imgUrl").getAsString()));
                row.addProperty("title", banner.get("title").getAsString());
                row.addProperty("link", server.url(banner.get("link").getAsString()));
                list.add(row);
            }
        }
        return NewsApi.data("bannerList", list);
    }

    /** Authors of published news, newest news first; userId may be any number when logged out. */
    private Object authors(Req req) {
        long reader = req.num("userId");
        Set<Long> ids = new LinkedHashSet<>();
        List<News.Item> all = server.news.all();
        all.sort((a, b) -> Long.compare(b.time, a.time));
        for (News.Item item : all) {
            if (item.published() && item.authorId != 0 && item.authorId != reader
                    && server.users.followStatus(reader, item.authorId) == 0) {
                ids.add(item.authorId);
            }
        }
        JsonArray list = new JsonArray();
        for (long id : req.page(new ArrayList<>(ids))) {
            Users.User author = server.users.byId(id);
            JsonObject row = new JsonObject();
            row.addProperty("userId", author.userId);
            row.addProperty("nickName", author.nickName);
            row.addProperty("imgUrl", author.imgUrl);
            row.addProperty("autograph", author.autograph);
            list.add(row);
        }
        return NewsApi.data("authorList", list);
    }
}

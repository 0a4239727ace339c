package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The news rankings: the published news of a label (0: every label, ads left out) within the asked window,
 * ranked by reads, comments, shares or likes (type 1 to 4), the top 20.
 */
public final class RankingApi {

    private static final String[] LISTS = {"readRankingList", "commentRankingsList", "shareRankingsList", "appreciateRankingsList"};
    private static final int TOP = 20;

    private final ReplacementServer server;

    RankingApi(ReplacementServer server) {
        this.server = server;
        server.route("home/querynewsrankings", this::rankings);
    }

    private Object rankings(Req req) {
        final int type = (int) req.num("type");
        if (type < 1 || type > 4) {
            throw new ApiError("参数错误type");
        }
        long label = req.num("labelCode");
        long start = time(req, "startTime");
        long end = time(req, "endTime");
        List<News.Item> ranked = new ArrayList<>();
        for (News.Item item : server.news.all()) {
            if (item.published() && item.type != News.AD
                    && (label == 0 || item.labelCode == label) && item.time >= start && item.time <= end) {
                ranked.add(item);
            }
        }
        Collections.sort(ranked, new Comparator<News.Item>() {
            @Override
            public int compare(News.Item a, News.Item b) {
                int byCount = Integer.compare(count(b, type), count(a, type));
                return byCount != 0 ? byCount : Long.compare(b.time, a.time);
            }
        });
        JsonArray list = new JsonArray();
        for (News.Item item : ranked.subList(0, Math.min(TOP, ranked.size()))) {
            JsonObject row = new JsonObject();
            row.addProperty("newsId", item.newsId);
            row.addProperty("title", item.title);
            row.addProperty("count", count(item, type));
            row.addProperty("newsUrl", item.newsUrl);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add(LISTS[type - 1], list);
        return data;
    }

    private static int count(News.Item item, int type) {
        switch (type) {
            case 1:
                return item.readCount;
            case 2:
                return item.commentCount;
            case 3:
                return item.shareCount;
            default:
                return item.appreciateCount;
        }
    }

    private static long time(Req req, String key) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(req.need(key)).getTime();
        } catch (ParseException e) {
            throw new ApiError("参数错误" + key);
        }
    }
}

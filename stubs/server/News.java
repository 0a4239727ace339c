package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The news the server holds, with their counts. The seed news come from seed.json, each dated
 * hoursAgo before the server started and written by the seed author with that phone (an ad, type
 * 3, has none). News a user posts wait for review (state 0) until published (1) or refused (2),
 * the codes of the app's "my news" tabs.
 */
public final class News {

    public static final int REVIEWING = 0;
    public static final int PUBLISHED = 1;
    public static final int REFUSED = 2;
    /** An ad row of the feed: newsUrl is its picture, newsLink the page it opens. */
    public static final int AD = 3;

    /** A news item; the field names are the keys the news beans read. */
    public static final class Item {
        public long newsId;
        public String title;
        public String introduce;
        public String newsUrl;
        public String newsLink;
        public int labelCode;
        /** 1 a news flash (with a picture when newsUrl is set), 3 an ad, 4 a link. */
        public int type = 1;
        /** 1 shows the step-on button. */
        public int isDespise = 1;
        public int readCount;
        public int commentCount;
        public int shareCount;
        public int appreciateCount;
        public int despiseCount;
        public transient long authorId;
        /** When it was published, in milliseconds. */
        public transient long time;
        public transient int state = PUBLISHED;
        /** Each user's attitude: 1 liked, 2 stepped on. */
        public final transient Map<Long, Integer> attitudes = new HashMap<>();

        public boolean published() {
            return state == PUBLISHED;
        }
    }

    private final Map<Long, Item> byId = new LinkedHashMap<>();
    private long nextId = 1001;

    News(Iterable<JsonElement> seed, Users users) {
        long now = System.currentTimeMillis();
        for (JsonElement element : seed) {
            JsonObject json = element.getAsJsonObject();
            Item item = new Item();
            item.title = json.get("title").getAsString();
            item.introduce = json.get("introduce").getAsString();
            item.labelCode = json.get("labelCode").getAsInt();
            item.readCount = json.get("readCount").getAsInt();
            item.commentCount = json.get("commentCount").getAsInt();
            item.shareCount = json.get("shareCount").getAsInt();
            item.appreciateCount = json.get("appreciateCount").getAsInt();
            if (json.has("type")) {
                item.type = json.get("type").getAsInt();
                item.newsUrl = json.get("newsUrl").getAsString();
                item.newsLink = json.get("newsLink").getAsString();
            } else {
                item.authorId = users.byPhone(json.get("author").getAsString()).userId;
            }
            item.time = now - (long) (json.get("hoursAgo").getAsDouble() * 3600000L);
            add(item);
        }
    }

    /** Stores a new item under the next id. */
    public synchronized Item add(Item item) {
        item.newsId = nextId++;
        byId.put(item.newsId, item);
        return item;
    }

    public synchronized void remove(Item item) {
        byId.remove(item.newsId);
    }

    public synchronized Item byId(long newsId) {
        Item item = byId.get(newsId);
        if (item == null) {
            throw new ApiError("快讯不存在");
        }
        return item;
    }

    public synchronized List<Item> all() {
        return new ArrayList<>(byId.values());
    }
}

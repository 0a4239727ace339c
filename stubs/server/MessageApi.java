package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The notices each user gets, in one store: listed by type a page at a time
 * (message/personalnotify), read one (message/remindstatus, also an order row's notice) or several
 * at a time (message/batchremindstatus), deleted (message/batchdeletenotify), and counted for the
 * 我的 tab's dots (home/messageisread). They come from what users do: each step of an order tells
 * the side that acts next (OrderApi, task notices), a new fan and a like on one's news (personal
 * notices); the system notices of seed.json's `systemNotices` reach every user.
 */
public final class MessageApi {

    /** The notice types, as the message center's tabs ask for them. */
    public static final int PERSONAL = 1;
    public static final int SYSTEM = 2;
    public static final int TASK = 3;
    /** What a personal notice is about (it picks the screen the app opens): a like on a news. */
    public static final int LIKED = 1;
    /** A new fan. */
    public static final int NEW_FAN = 20;
    /** The personal notice types that open the orders screen, as the app routes them. */
    private static final int[] ORDER_TYPES = {15, 16, 17, 18, 19, 22, 23};

    /** A notice; the field names are the keys the message bean reads. */
    public static final class Notice {
        public long userNotifyId;
        public String title;
        public String content;
        public String createTime;
        public int isRead;
        public int type;
        public int personalType;
        /** The news it is about; for a system notice, that notice's id. */
        public long newsId;
        public transient long userId;
    }

    private final ReplacementServer server;
    private final List<Notice> notices = new ArrayList<>();
    /** The users who have been given the system notices. */
    private final Set<Long> delivered = new HashSet<>();
    private long nextId = 1;

    MessageApi(ReplacementServer server) {
        this.server = server;
        server.route("message/personalnotify", this::list);
        server.route("message/remindstatus", this::read);
        server.route("message/batchremindstatus", this::readSeveral);
        server.route("message/batchdeletenotify", this::delete);
        server.route("home/messageisread", this::counts);
    }

    /** A new unread notice for the user. */
    public synchronized Notice add(long userId, int type, int personalType, long newsId, String title, String content) {
        Notice notice = new Notice();
        notice.userNotifyId = nextId++;
        notice.userId = userId;
        notice.type = type;
        notice.personalType = personalType;
        notice.newsId = newsId;
        notice.title = title;
        notice.content = content;
        notice.createTime = ReplacementServer.time("yyyy-MM-dd HH:mm", System.currentTimeMillis());
        notices.add(notice);
        return notice;
    }

    public synchronized Notice byId(long userNotifyId) {
        for (Notice notice : notices) {
            if (notice.userNotifyId == userNotifyId) {
                return notice;
            }
        }
        return null;
    }

    /** Whether the notice was read; no notice (id 0) counts as read. */
    public synchronized boolean isRead(long userNotifyId) {
        Notice notice = byId(userNotifyId);
        return notice == null || notice.isRead == 1;
    }

    /** The user's notices, newest first; the first call gives the user the system notices. */
    public synchronized List<Notice> of(long userId) {
        if (delivered.add(userId)) {
            long id = 1;
            for (JsonElement element : server.seed.getAsJsonArray("systemNotices")) {
                JsonObject seed = element.getAsJsonObject();
                add(userId, SYSTEM, 0, id++, seed.get("title").getAsString(), seed.get("content").getAsString());
            }
        }
        List<Notice> list = new ArrayList<>();
        for (Notice notice : notices) {
            if (notice.userId == userId) {
                list.add(0, notice);
            }
        }
        return list;
    }

    /** The signed-in user, who must be the userId the call names. */
    private static Users.User self(Req req) {
        Users.User user = req.user();
        if (req.num("userId") != user.userId) {
            throw new ApiError("用户不一致");
        }
        return user;
    }

    private synchronized Object list(Req req) {
        int type = (int) req.num("type");
        List<Notice> ofType = new ArrayList<>();
        for (Notice notice : of(self(req).userId)) {
            if (notice.type == type) {
                ofType.add(notice);
            }
        }
        JsonObject data = new JsonObject();
        data.add("messageNotifyList", server.gson.toJsonTree(req.page(ofType)));
        return data;
    }

    /** The signed-in user's own notice. */
    private Notice own(Req req, long userNotifyId) {
        Notice notice = byId(userNotifyId);
        if (notice == null || notice.userId != req.user().userId) {
            throw new ApiError("没有这条提醒");
        }
        return notice;
    }

    private synchronized Object read(Req req) {
        own(req, req.num("userNotifyId")).isRead = 1;
        return null;
    }

    /** The notices "1, 2, 3" names, each the user's own. */
    private List<Notice> several(Req req) {
        self(req);
        List<Notice> list = new ArrayList<>();
        for (String id : req.need("notifyIds").split(",")) {
            try {
                list.add(own(req, Long.parseLong(id.trim())));
            } catch (NumberFormatException e) {
                throw new ApiError("参数错误notifyIds");
            }
        }
        return list;
    }

    private synchronized Object readSeveral(Req req) {
        for (Notice notice : several(req)) {
            notice.isRead = 1;
        }
        return null;
    }

    private synchronized Object delete(Req req) {
        notices.removeAll(several(req));
        return null;
    }

    /** Unread notices by type, unread ones about orders, and the fans who came since last looked. */
    private synchronized Object counts(Req req) {
        Users.User user = self(req);
        int[] unread = new int[4];
        int orders = 0;
        for (Notice notice : of(user.userId)) {
            if (notice.isRead == 0) {
                unread[notice.type]++;
                orders += notice.type == TASK || (notice.type == PERSONAL && orderType(notice.personalType)) ? 1 : 0;
            }
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("personalCount", unread[PERSONAL]);
        counts.addProperty("systemCount", unread[SYSTEM]);
        counts.addProperty("taskCount", unread[TASK]);
        counts.addProperty("fansCount", user.newFans);
        counts.addProperty("orderCount", orders);
        JsonObject data = new JsonObject();
        data.add("messageIsRead", counts);
        return data;
    }

    private static boolean orderType(int personalType) {
        for (int each : ORDER_TYPES) {
            if (each == personalType) {
                return true;
            }
        }
        return false;
    }
}

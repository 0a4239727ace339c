package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The communities: each with its owner, members, applicants, notice and posts; the posts with
 * their likes per user; the communities each user pinned. Seed communities, their users and posts,
 * the community labels and the provinces with their cities come from seed.json. A created
 * community waits for review: it is shown to its owner only.
 */
public final class CommunityApi {

    /** A community. */
    public static final class Community {
        public long communityId;
        public String name;
        public String img;
        public String backgroundImg;
        public int label;
        public long areaId;
        public String notice;
        public long ownerId;
        public boolean reviewed;
        /** Owner first, then in the order they joined. */
        public final Set<Long> members = new LinkedHashSet<>();
        public final Set<Long> applicants = new LinkedHashSet<>();
    }

    /** A post of a community. */
    public static final class Post {
        public long dynamicId;
        public long communityId;
        public long userId;
        public String title;
        public String content;
        public List<String> pictures = new ArrayList<>();
        public String voteTitle;
        public long voteId;
        public int isTop;
        public int replyCount;
        /** Likes from before the server started, by nobody it knows. */
        public int seedLikes;
        public final Set<Long> likers = new LinkedHashSet<>();
        /** When it was posted, in milliseconds. */
        public long time;

        public int appreciateCount() {
            return seedLikes + likers.size();
        }
    }

    private final ReplacementServer server;
    private final Users users;
    private final Map<Long, Community> communities = new LinkedHashMap<>();
    private final Map<Long, Post> posts = new LinkedHashMap<>();
    /** The communities each user pinned, the latest first. */
    private final Map<Long, List<Long>> pinned = new LinkedHashMap<>();
    private long nextCommunityId = 101;
    private long nextPostId = 5001;

    CommunityApi(ReplacementServer server) {
        this.server = server;
        this.users = server.users;
        for (JsonElement element : server.seed.getAsJsonArray("communityUsers")) {
            JsonObject seed = element.getAsJsonObject();
            users.create(seed.get("phone").getAsString(), seed.get("nickName").getAsString())
                    .autograph = seed.get("autograph").getAsString();
        }
        long now = System.currentTimeMillis();
        for (JsonElement element : server.seed.getAsJsonArray("communities")) {
            JsonObject seed = element.getAsJsonObject();
            Community community = add(seed.get("name").getAsString(), seedUser(seed.get("owner")));
            community.img = image(seed.get("img").getAsString());
            community.backgroundImg = image(seed.get("backgroundImg").getAsString());
            community.label = seed.get("label").getAsInt();
            community.areaId = seed.get("areaId").getAsLong();
            community.notice = seed.get("notice").getAsString();
            for (JsonElement member : seed.getAsJsonArray("members")) {
                community.members.add(seedUser(member).userId);
            }
            for (JsonElement postSeed : seed.getAsJsonArray("posts")) {
                JsonObject json = postSeed.getAsJsonObject();
                Post post = post(community, seedUser(json.get("author")), json.get("title").getAsString(), json.get("content").getAsString());
                for (JsonElement picture : json.getAsJsonArray("pictures")) {
                    post.pictures.add(image(picture.getAsString()));
                }
                if (json.has("voteTitle")) {
                    post.voteTitle = json.get("voteTitle").getAsString();
                    post.voteId = post.dynamicId;
                }
                post.isTop = json.has("isTop") ? json.get("isTop").getAsInt() : 0;
                post.replyCount = json.get("replyCount").getAsInt();
                post.seedLikes = json.get("likes").getAsInt();
                post.time = now - (long) (json.get("hoursAgo").getAsDouble() * 3600000L);
            }
        }
        server.route("user/communityshow", this::show);
        server.route("user/communitylist", this::list);
        server.route("user/communitydetail", this::detail);
        server.route("community/labellist", this::labels);
        server.route("community/basearea", this::areas);
        server.route("community/createcommunity", this::create);
        server.route("community/applyjoin", this::applyJoin);
        server.route("community/signoutcommunity", this::signOut);
        server.route("community/cancelcommunity", this::dissolve);
        server.route("community/communitytotop", this::pin);
        server.route("community/updatenotice", this::updateNotice);
        server.route("community/userappreciate", this::like);
        server.route("community/cancelappreciate", this::unlike);
        server.route("community/historydynamic", this::history);
        server.route("community/removedynamic", this::removePost);
        server.route("community/memberlist", this::memberList);
        server.route("community/adoptuser", this::adoptUser);
        server.route("community/removemember", this::removeMember);
        server.route("community/mycommunity", this::myCommunities);
    }

    /** A reviewed community of the owner, who is its first member. */
    public synchronized Community add(String name, Users.User owner) {
        Community community = new Community();
        community.communityId = nextCommunityId++;
        community.name = name;
        community.notice = "";
        community.ownerId = owner.userId;
        community.reviewed = true;
        community.members.add(owner.userId);
        communities.put(community.communityId, community);
        return community;
    }

    /** A new post of the user in the community, posted now. */
    public synchronized Post post(Community community, Users.User author, String title, String content) {
        Post post = new Post();
        post.dynamicId = nextPostId++;
        post.communityId = community.communityId;
        post.userId = author.userId;
        post.title = title;
        post.content = content;
        post.time = System.currentTimeMillis();
        posts.put(post.dynamicId, post);
        return post;
    }

    public synchronized Community byName(String name) {
        for (Community community : communities.values()) {
            if (community.name.equals(name)) {
                return community;
            }
        }
        return null;
    }

    public synchronized Post postById(long dynamicId) {
        return posts.get(dynamicId);
    }

    /** The ids of the communities the user pinned, the latest first. */
    public synchronized List<Long> pinnedBy(Users.User user) {
        return new ArrayList<>(pins(user.userId));
    }

    // ---- the screens' calls

    /** Hot communities, the viewer's communities and the discussion feed (newest first). */
    private synchronized Object show(Req req) {
        long viewer = viewer(req);
        List<Community> hot = reviewed();
        Collections.sort(hot, new Comparator<Community>() {
            @Override
            public int compare(Community a, Community b) {
                return Integer.compare(b.members.size(), a.members.size());
            }
        });
        JsonArray feed = new JsonArray();
        for (Post post : newestFirst(allPosts())) {
            Community community = communities.get(post.communityId);
            if (feed.size() < 20 && community.reviewed) {
                JsonObject row = new JsonObject();
                row.addProperty("dynamicId", post.dynamicId);
                row.addProperty("createTime", ReplacementServer.time("yyyy-MM-dd HH:mm:ss", post.time));
                row.addProperty("title", post.title);
                row.addProperty("communityName", community.name);
                row.addProperty("communityImg", server.url(community.img));
                row.addProperty("replyCount", post.replyCount);
                row.addProperty("type", 0);
                row.add("pictures", urls(post.pictures));
                feed.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("communityList", brief(hot.subList(0, Math.min(10, hot.size()))));
        data.add("myCommunityList", brief(mine(viewer, false)));
        data.add("communityDynamicList", feed);
        return data;
    }

    /** Every reviewed community, paged, with the viewer's join status. */
    private synchronized Object list(Req req) {
        long viewer = viewer(req);
        JsonArray list = new JsonArray();
        for (Community community : page(reviewed(), req)) {
            JsonObject row = brief(community);
            row.addProperty("joinStatus", community.members.contains(viewer) ? 1 : 0);
            row.addProperty("userCount", community.members.size());
            row.addProperty("notice", community.notice);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("communityList", list);
        return data;
    }

    /** The community as the viewer sees it, and a page of its posts (pinned first, then newest). */
    private synchronized Object detail(Req req) {
        long viewer = viewer(req);
        Community community = community(req);
        JsonObject detail = new JsonObject();
        detail.addProperty("power", community.ownerId == viewer ? 1 : 0);
        detail.addProperty("joinStatus", community.members.contains(viewer) ? 1 : 0);
        detail.addProperty("backgroundImg", server.url(community.backgroundImg));
        detail.addProperty("communityImg", server.url(community.img));
        detail.addProperty("communityName", community.name);
        detail.addProperty("notice", community.notice);
        detail.addProperty("userCount", community.members.size());
        JsonArray userImgs = new JsonArray();
        for (long member : community.members) {
            userImgs.add(users.byId(member).imgUrl);
        }
        detail.add("userImgs", userImgs);
        List<Post> list = newestFirst(postsOf(community));
        Collections.sort(list, new Comparator<Post>() {
            @Override
            public int compare(Post a, Post b) {
                return Integer.compare(b.isTop, a.isTop);
            }
        });
        JsonObject data = new JsonObject();
        data.add("communityDetail", detail);
        data.add("dynamicList", posts(page(list, req), viewer));
        return data;
    }

    private Object labels(Req req) {
        JsonObject data = new JsonObject();
        data.add("labelList", server.seed.getAsJsonArray("communityLabels"));
        return data;
    }

    private Object areas(Req req) {
        JsonArray areas = new JsonArray();
        for (JsonElement element : server.seed.getAsJsonArray("areas")) {
            JsonObject area = new JsonObject();
            area.addProperty("name", element.getAsJsonObject().get("name").getAsString());
            area.add("cityList", element.getAsJsonObject().get("cities"));
            areas.add(area);
        }
        JsonObject data = new JsonObject();
        data.add("areaList", areas);
        return data;
    }

    /** A new community of the signed-in user, waiting for review. */
    private synchronized Object create(Req req) {
        Users.User user = req.user();
        String name = req.need("name");
        if (byName(name) != null) {
            throw new ApiError("社区名称已存在");
        }
        int label = (int) req.num("label");
        if (!known(server.seed.getAsJsonArray("communityLabels"), "code", label)) {
            throw new ApiError("标签不存在");
        }
        long areaId = req.num("areaId");
        boolean city = false;
        for (JsonElement area : server.seed.getAsJsonArray("areas")) {
            city |= known(area.getAsJsonObject().getAsJsonArray("cities"), "code", areaId);
        }
        if (!city) {
            throw new ApiError("城市不存在");
        }
        Community community = add(name, user);
        community.reviewed = false;
        community.img = req.need("communityImg");
        community.backgroundImg = req.need("backgroundImg");
        community.label = label;
        community.areaId = areaId;
        community.notice = req.need("notice");
        return null;
    }

    private synchronized Object applyJoin(Req req) {
        Users.User user = req.user();
        Community community = community(req);
        if (community.members.contains(user.userId)) {
            throw new ApiError("你已是社区成员");
        }
        community.applicants.add(user.userId);
        return null;
    }

    private synchronized Object signOut(Req req) {
        Users.User user = req.user();
        Community community = community(req);
        if (community.ownerId == user.userId) {
            throw new ApiError("群主不能退出社区");
        }
        if (!community.members.remove(user.userId)) {
            throw new ApiError("你不是社区成员");
        }
        unpin(user.userId, community.communityId);
        return null;
    }

    /** The owner dissolves the community: it goes with its posts. */
    private synchronized Object dissolve(Req req) {
        Community community = owned(req);
        communities.remove(community.communityId);
        posts.values().removeAll(postsOf(community));
        for (List<Long> ids : pinned.values()) {
            ids.remove(community.communityId);
        }
        return null;
    }

    /** A member pins the community to the top of their communities. */
    private synchronized Object pin(Req req) {
        Users.User user = req.user();
        Community community = community(req);
        if (!community.members.contains(user.userId)) {
            throw new ApiError("加入社区后才能置顶");
        }
        unpin(user.userId, community.communityId);
        pins(user.userId).add(0, community.communityId);
        return null;
    }

    private synchronized Object updateNotice(Req req) {
        Community community = owned(req);
        community.notice = req.need("notice");
        return null;
    }

    private synchronized Object like(Req req) {
        Users.User user = req.user();
        if (!post(req).likers.add(user.userId)) {
            throw new ApiError("已经赞过了");
        }
        return null;
    }

    private synchronized Object unlike(Req req) {
        Users.User user = req.user();
        if (!post(req).likers.remove(user.userId)) {
            throw new ApiError("还没有赞过");
        }
        return null;
    }

    /** The posts of the community's owner (创建者) and of the user (我的), each newest first, paged. */
    private synchronized Object history(Req req) {
        long viewer = viewer(req);
        Community community = community(req);
        List<Post> owner = new ArrayList<>();
        List<Post> mine = new ArrayList<>();
        for (Post post : newestFirst(postsOf(community))) {
            if (post.userId == community.ownerId) {
                owner.add(post);
            }
            if (post.userId == viewer) {
                mine.add(post);
            }
        }
        JsonObject data = new JsonObject();
        data.add("vipDynamicList", posts(page(owner, req), viewer));
        data.add("myDynamicList", posts(page(mine, req), viewer));
        return data;
    }

    /** The signed-in user removes a post of their own. */
    private synchronized Object removePost(Req req) {
        Users.User user = req.user();
        Post post = post(req);
        if (post.userId != user.userId) {
            throw new ApiError("只能删除自己的帖子");
        }
        posts.remove(post.dynamicId);
        return null;
    }

    /** A page of the members (owner first); the applicants too when the owner asks. */
    private synchronized Object memberList(Req req) {
        long viewer = viewer(req);
        Community community = community(req);
        if (!community.members.contains(viewer)) {
            throw new ApiError("加入社区才能访问成员列表");
        }
        JsonArray members = new JsonArray();
        for (long member : page(new ArrayList<>(community.members), req)) {
            JsonObject row = person(users.byId(member));
            row.addProperty("power", member == community.ownerId ? 1 : 0);
            members.add(row);
        }
        JsonArray waiting = new JsonArray();
        if (community.ownerId == viewer) {
            for (long applicant : community.applicants) {
                waiting.add(person(users.byId(applicant)));
            }
        }
        JsonObject data = new JsonObject();
        data.add("userList", members);
        data.add("waitUserList", waiting);
        return data;
    }

    /** The owner accepts (type 1) or refuses (type 2) an applicant. */
    private synchronized Object adoptUser(Req req) {
        Community community = owned(req);
        long applicant = req.num("otherUserId");
        long type = req.num("type");
        if (type != 1 && type != 2) {
            throw new ApiError("参数错误type");
        }
        if (!community.applicants.remove(applicant)) {
            throw new ApiError("没有这个申请");
        }
        if (type == 1) {
            community.members.add(applicant);
        }
        return null;
    }

    private synchronized Object removeMember(Req req) {
        Community community = owned(req);
        long member = req.num("otherUserId");
        if (member == community.ownerId) {
            throw new ApiError("不能移除群主");
        }
        if (!community.members.remove(member)) {
            throw new ApiError("不是社区成员");
        }
        unpin(member, community.communityId);
        return null;
    }

    /** The communities the user created and the ones they joined, pinned ones first. */
    private synchronized Object myCommunities(Req req) {
        long viewer = viewer(req);
        List<Community> created = new ArrayList<>();
        List<Community> joined = new ArrayList<>();
        for (Community community : mine(viewer, true)) {
            (community.ownerId == viewer ? created : joined).add(community);
        }
        JsonObject data = new JsonObject();
        data.add("myCreateCommunity", brief(page(created, req)));
        data.add("myJoinCommunity", brief(page(joined, req)));
        return data;
    }

    // ---- helpers

    /** The userId param; -1 when it is absent (nobody signed in). */
    private static long viewer(Req req) {
        return req.str("userId").isEmpty() ? -1 : req.num("userId");
    }

    private Community community(Req req) {
        Community community = communities.get(req.num("communityId"));
        if (community == null) {
            throw new ApiError("社区不存在");
        }
        return community;
    }

    /** The community of the signed-in user, who must own it. */
    private Community owned(Req req) {
        Users.User user = req.user();
        Community community = community(req);
        if (community.ownerId != user.userId) {
            throw new ApiError("只有群主可以操作");
        }
        return community;
    }

    private Post post(Req req) {
        Post post = posts.get(req.num("dynamicId"));
        if (post == null) {
            throw new ApiError("帖子不存在");
        }
        return post;
    }

    /** The user's communities, pinned ones first; reviewed ones only unless asked for all. */
    private List<Community> mine(long userId, boolean withPending) {
        List<Community> mine = new ArrayList<>();
        for (long id : pins(userId)) {
            if (communities.get(id).reviewed || withPending) {
                mine.add(communities.get(id));
            }
        }
        for (Community community : communities.values()) {
            if (community.members.contains(userId) && !mine.contains(community)
                    && (community.reviewed || withPending)) {
                mine.add(community);
            }
        }
        return mine;
    }

    private List<Long> pins(long userId) {
        List<Long> ids = pinned.get(userId);
        if (ids == null) {
            ids = new ArrayList<>();
            pinned.put(userId, ids);
        }
        return ids;
    }

    private void unpin(long userId, long communityId) {
        pins(userId).remove(communityId);
    }

    private List<Community> reviewed() {
        List<Community> reviewed = new ArrayList<>();
        for (Community community : communities.values()) {
            if (community.reviewed) {
                reviewed.add(community);
            }
        }
        return reviewed;
    }

    private List<Post> allPosts() {
        return new ArrayList<>(posts.values());
    }

    private List<Post> postsOf(Community community) {
        List<Post> list = new ArrayList<>();
        for (Post post : posts.values()) {
            if (post.communityId == community.communityId) {
                list.add(post);
            }
        }
        return list;
    }

    private static List<Post> newestFirst(List<Post> list) {
        Collections.sort(list, new Comparator<Post>() {
            @Override
            public int compare(Post a, Post b) {
                return Long.compare(b.time, a.time);
            }
        });
        return list;
    }

    /** The page pageNumber (from 1) of pageSize rows (default: page 1 of 10). */
    private static <T> List<T> page(List<T> list, Req req) {
        int number = req.str("pageNumber").isEmpty() ? 1 : (int) req.num("pageNumber");
        int size = req.str("pageSize").isEmpty() ? 10 : (int) req.num("pageSize");
        int from = Math.max(0, (number - 1) * size);
        return from >= list.size() ? new ArrayList<T>() : list.subList(from, Math.min(list.size(), from + size));
    }

    private JsonArray posts(List<Post> list, long viewer) {
        JsonArray array = new JsonArray();
        for (Post post : list) {
            Community community = communities.get(post.communityId);
            Users.User author = users.byId(post.userId);
            JsonObject row = new JsonObject();
            row.addProperty("userId", post.userId);
            row.addProperty("dynamicId", post.dynamicId);
            row.addProperty("voteId", post.voteId);
            row.addProperty("power", post.userId == community.ownerId ? 1 : 0);
            row.addProperty("appreciateCount", post.appreciateCount());
            row.addProperty("isTop", post.isTop);
            row.addProperty("isAppreciate", post.likers.contains(viewer) ? 1 : 0);
            row.addProperty("nickName", author.nickName);
            row.addProperty("userUrl", author.imgUrl);
            row.addProperty("title", post.title);
            row.addProperty("content", post.content);
            row.addProperty("voteTitle", post.voteTitle);
            row.addProperty("createTime", ReplacementServer.time("yyyy-MM-dd HH:mm:ss", post.time));
            row.add("pictures", urls(post.pictures));
            array.add(row);
        }
        return array;
    }

    private JsonObject brief(Community community) {
        JsonObject row = new JsonObject();
        row.addProperty("communityId", community.communityId);
        row.addProperty("communityName", community.name);
        row.addProperty("communityImg", server.url(community.img));
        return row;
    }

    private JsonArray brief(List<Community> list) {
        JsonArray array = new JsonArray();
        for (Community community : list) {
            array.add(brief(community));
        }
        return array;
    }

    private static JsonObject person(Users.User user) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", user.userId);
        row.addProperty("nickName", user.nickName);
        row.addProperty("autograph", user.autograph);
        row.addProperty("userUrl", user.imgUrl);
        return row;
    }

    private static boolean known(JsonArray array, String key, long value) {
        for (JsonElement element : array) {
            if (element.getAsJsonObject().get(key).getAsLong() == value) {
                return true;
            }
        }
        return false;
    }

    private Users.User seedUser(JsonElement phone) {
        return users.byPhone(phone.getAsString());
    }

    /** Serves the seed picture (under img/ beside this class) and gives its path. */
    private String image(String path) {
        try (InputStream in = CommunityApi.class.getResourceAsStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            server.file(path, out.toByteArray());
            return path;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private JsonArray urls(List<String> paths) {
        JsonArray array = new JsonArray();
        for (String path : paths) {
            array.add(server.url(path));
        }
        return array;
    }
}

package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * The server's users, the SMS codes sent to phones and the tokens handed out at login.
 */
public final class Users {

    /** A user; the field names are the keys LoginBean reads. Transient fields are never sent. */
    public static final class User {
        public long userId;
        public String phone;
        public String nickName;
        public String imgUrl;
        public String autograph;
        public int plusV;
        public int userGrade = 1;
        public int weChatBinding;
        public int blogBinding;
        public int qqbinding;
        public int vipAuthentication;
        public String createTime;
        public int followCount;
        public int fansCount;
        public String invitationCode;
        public int type = 1;
        public int firstLogin = 1;
        public transient String loginPwd;
        /** Real-name verification: 0 none, 1 under review, 2 passed, 3 failed. */
        public transient int approvalStatus;
        public transient String realName;
        public transient String identityNum;
        /** Enterprise certification: 0 none, 1 under review, 2 passed, 3 failed. */
        public transient int enterpriseAuthentication;
        public transient String enterpriseName;
        public transient String businessLicenseImg;
        public transient long invitedBy;
        /** Fans who came since the user last looked at the fans list (the new-fan reminder). */
        public transient int newFans;
        public final transient Map<String, String> openIds = new HashMap<>();
    }

    private final Map<Long, User> byId = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    /** Whom each user follows. */
    private final Map<Long, Set<Long>> follows = new HashMap<>();
    private final Random random = new Random();
    private long nextId = 10001;

    /** Makes a new 6-digit code for the phone; it replaces any code sent before. */
    public synchronized String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        lastCodes.put(phone, code);
        return code;
    }

    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /** Checks the code sent to the phone; a right code is used up. */
    public synchronized void useCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) {
            throw new ApiError("验证码错误");
        }
        codes.remove(phone);
    }

    public synchronized User byId(long userId) {
        return byId.get(userId);
    }

    /** Every user, in the order made. */
    public synchronized List<User> all() {
        return new ArrayList<>(byId.values());
    }

    public synchronized User byPhone(String phone) {
        for (User user : byId.values()) {
            if (phone.equals(user.phone)) {
                return user;
            }
        }
        return null;
    }

    public synchronized User byOpenId(String type, String openId) {
        for (User user : byId.values()) {
            if (openId.equals(user.openIds.get(type))) {
                return user;
            }
        }
        return null;
    }

    public synchronized User byInvitationCode(String invitationCode) {
        for (User user : byId.values()) {
            if (invitationCode.equals(user.invitationCode)) {
                return user;
            }
        }
        return null;
    }

    public synchronized User create(String phone, String nickName) {
        User user = new User();
        user.userId = nextId++;
        user.phone = phone;
        user.nickName = nickName;
        user.invitationCode = Long.toString(user.userId * 7919, 36).toUpperCase();
        user.createTime = ReplacementServer.time("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
        byId.put(user.userId, user);
        return user;
    }

    /** Hands out a new token for the user; earlier tokens stay valid. */
    public synchronized String login(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.userId);
        return token;
    }

    public synchronized User byToken(String token) {
        Long userId = token == null ? null : tokens.get(token);
        return userId == null ? null : byId.get(userId);
    }

    /** The fan follows the author; their follow and fan counts move with it. */
    public synchronized void follow(User fan, User author) {
        if (followed(fan.userId).add(author.userId)) {
            fan.followCount++;
            author.fansCount++;
            author.newFans++;
        }
    }

    public synchronized void unfollow(User fan, User author) {
        if (followed(fan.userId).remove(author.userId)) {
            fan.followCount--;
            author.fansCount--;
        }
    }

    /** The ids the user follows, in the order followed (the live set: read it under this lock). */
    public synchronized Set<Long> followed(long userId) {
        Set<Long> set = follows.get(userId);
        if (set == null) {
            set = new LinkedHashSet<>();
            follows.put(userId, set);
        }
        return set;
    }

    /** 0 not followed, 1 followed, 2 followed both ways. */
    public synchronized int followStatus(long fan, long author) {
        if (!followed(fan).contains(author)) {
            return 0;
        }
        return followed(author).contains(fan) ? 2 : 1;
    }
}

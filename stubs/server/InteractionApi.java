package server;

import com.google.gson.JsonObject;

/**
 * The signed-in user's counts and states as the 我的 tab shows them (personal/getinteractioncount):
 * follows, fans and collected news, user type, grade, plus-V, and the real-name and enterprise
 * review states.
 */
public final class InteractionApi {

    private final ReplacementServer server;

    InteractionApi(ReplacementServer server) {
        this.server = server;
        server.route("personal/getinteractioncount", this::counts);
    }

    private Object counts(Req req) {
        Users.User user = req.user();
        JsonObject data = new JsonObject();
        synchronized (user) {
            data.addProperty("followCount", user.followCount);
            data.addProperty("fansCount", user.fansCount);
            data.addProperty("collectionCount", server.collections.of(user.userId).size());
            data.addProperty("userType", user.type);
            data.addProperty("userGrade", user.userGrade);
            data.addProperty("plusV", user.plusV);
            data.addProperty("authenticationStatus", user.approvalStatus);
            data.addProperty("enterpriseAuthentication", user.enterpriseAuthentication);
        }
        return data;
    }
}

package server;

/**
 * Real-name verification: what a user submits is kept and waits for review (status 1).
 */
public final class VerifyApi {

    VerifyApi(ReplacementServer server) {
        server.route("author/postauthentication", this::submit);
    }

    /** Needs the name, the ID number and the three photos. */
    private Object submit(Req req) {
        Users.User user = req.user();
        String realName = req.need("realName");
        String identityNum = req.need("identityNum");
        req.need("positivePicture");
        req.need("backPicture");
        req.need("holdPicture");
        synchronized (user) {
            user.realName = realName;
            user.identityNum = identityNum;
            user.approvalStatus = 1;
        }
        return null;
    }
}

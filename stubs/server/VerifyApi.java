package server;

import com.google.gson.JsonObject;

/**
 * Verification: the real-name record (what a user submits waits for review, status 1), the
 * author plus-V badge (granted once the real name has passed review and the user has enough fans
 * and a high enough grade) and the enterprise certification record (status 1 once submitted).
 */
public final class VerifyApi {

    /** Fans and grade an author needs for the plus-V badge. */
    public static final int PLUS_V_FANS = 100;
    public static final int PLUS_V_GRADE = 3;

    VerifyApi(ReplacementServer server) {
        server.route("author/postauthentication", this::submit);
        server.route("personal/authorplusvstatus", this::plusVStatus);
        server.route("personal/requestplusv", this::requestPlusV);
        server.route("personal/enterpriseauthentication", this::enterprise);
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

    /** Each criterion 1 when met, else 0; plusV as the user has it. */
    private static JsonObject criteria(Users.User user) {
        JsonObject data = new JsonObject();
        data.addProperty("plusV", user.plusV);
        data.addProperty("realNameAuthentication", user.approvalStatus == 2 ? 1 : 0);
        data.addProperty("fansStatus", user.fansCount >= PLUS_V_FANS ? 1 : 0);
        data.addProperty("userGrade", user.userGrade >= PLUS_V_GRADE ? 1 : 0);
        return data;
    }

    private Object plusVStatus(Req req) {
        Users.User user = req.user();
        synchronized (user) {
            return criteria(user);
        }
    }

    private Object requestPlusV(Req req) {
        Users.User user = req.user();
        synchronized (user) {
            if (user.approvalStatus != 2 || user.fansCount < PLUS_V_FANS || user.userGrade < PLUS_V_GRADE) {
                throw new ApiError("未满足加V条件");
            }
            user.plusV = 1;
        }
        return null;
    }

    /** Needs the enterprise name and the licence picture's URL. */
    private Object enterprise(Req req) {
        Users.User user = req.user();
        String name = req.need("enterpriseName");
        String licence = req.need("businessLicenseImg");
        synchronized (user) {
            user.enterpriseName = name;
            user.businessLicenseImg = licence;
            user.enterpriseAuthentication = 1;
        }
        return null;
    }
}

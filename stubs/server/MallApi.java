package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The points mall: its banners and vouchers (score/scoremall), from seed.json "mall", and each
 * user's redemptions (score/exchangerecord). A voucher is redeemed on its page with the user's
 * points while any are left; one with a third-party link is used there (isHref 0), any other on
 * its own page (isHref 1).
 */
public final class MallApi {

    /** A voucher of the mall; vouchersNumber is how many are left, exchangeNumber how many went. */
    public static final class Voucher {
        public long vouchersId;
        public String vouchersName;
        public int price;
        public String exchangeNumber = "0";
        public int vouchersNumber;
        public String startTime;
        public String endTime;
        public String createTime;
        public String introduce;
        public String vouchersImg;
        public String thirdLink;
    }

    private final ReplacementServer server;
    private final JsonArray banners;
    private final Map<Long, Voucher> vouchers = new LinkedHashMap<>();
    private final Map<Long, List<JsonObject>> records = new LinkedHashMap<>();

    MallApi(ReplacementServer server) {
        this.server = server;
        JsonObject mall = server.seed.getAsJsonObject("mall");
        banners = mall.getAsJsonArray("banners");
        for (JsonElement element : mall.getAsJsonArray("vouchers")) {
            Voucher voucher = server.gson.fromJson(element, Voucher.class);
            vouchers.put(voucher.vouchersId, voucher);
        }
        server.route("score/scoremall", this::mall);
        server.route("score/exchangerecord", this::records);
    }

    /** What the voucher's page (commodityDetails.html) does on 立即兑换: the points go, a record comes. */
    public synchronized JsonObject redeem(Users.User user, long vouchersId) {
        Voucher voucher = vouchers.get(vouchersId);
        if (voucher == null || voucher.vouchersNumber <= 0) {
            throw new ApiError("已兑换完");
        }
        server.wallets.move(user.userId, server.wallets.points, -voucher.price, "兑换" + voucher.vouchersName);
        voucher.vouchersNumber--;
        voucher.exchangeNumber = String.valueOf(Integer.parseInt(voucher.exchangeNumber) + 1);
        JsonObject record = new JsonObject();
        record.addProperty("vouchersId", voucher.vouchersId);
        record.addProperty("vouchersName", voucher.vouchersName);
        record.addProperty("startTime", voucher.startTime);
        record.addProperty("endTime", voucher.endTime);
        record.addProperty("vouchersImg", voucher.vouchersImg);
        record.addProperty("thirdLink", voucher.thirdLink);
        record.addProperty("isHref", voucher.thirdLink == null || voucher.thirdLink.isEmpty() ? 1 : 0);
        List<JsonObject> own = records.get(user.userId);
        if (own == null) {
            own = new ArrayList<>();
            records.put(user.userId, own);
        }
        own.add(0, record);
        return record;
    }

    private synchronized Object mall(Req req) {
        JsonObject data = new JsonObject();
        data.add("bannerList", banners);
        data.add("vouchersList", server.gson.toJsonTree(req.page(new ArrayList<>(vouchers.values()))));
        return data;
    }

    private Object records(Req req) {
        long userId = req.user().userId;
        JsonObject data = new JsonObject();
        synchronized (this) {
            List<JsonObject> own = records.get(userId);
            data.add("vouchersRecordList", server.gson.toJsonTree(req.page(own == null ? new ArrayList<JsonObject>() : own)));
        }
        return data;
    }
}

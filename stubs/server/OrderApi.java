package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Promotions (a job or an ad with a budget "min - max") and the orders they bring. The owner of
 * the promotion is the order's buyer; the user it is offered to is its provider, who names the
 * price within the budget (order/confirmorder) or refuses it; the buyer then pays it (PayApi) or
 * refuses it. Each side sees the order in its lists as its own type (1 buyer, 2 provider) and
 * with its own notice, a task notice of MessageApi (sent at each step to the side it concerns),
 * unread until it is opened (message/remindstatus).
 */
public final class OrderApi {

    /** Status 1 under review, 2 approved, 3 review failed, 4 order refused, 5 completed, 6 expired. */
    public static final class Promotion {
        public long extensionId;
        public String title;
        public String labelName;
        public String budget;
        public String throwDate;
        public int status = 1;
        public transient long ownerId;
    }

    /** Status 1 to confirm, 2 to pay, 3 paid, 4 refused, 5 completed, 6 timed out. */
    public static final class Order {
        public long orderId;
        public long goodsId;
        public int status = 1;
        public double actualPrice;
        public String createTime;
        public transient Promotion promotion;
        public transient long buyerId;
        public transient long providerId;
        /** Each side's latest notice of the order (MessageApi), 0 while it has none. */
        public final transient long[] notifyIds = new long[2];
    }

    /** The order statuses each list (listType 1 to 5) shows. */
    private static final int[][] LISTS = {{1}, {2}, {3}, {5}, {4, 6}};

    private final ReplacementServer server;
    private final Map<Long, Promotion> promotions = new LinkedHashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private long nextId = 1;

    OrderApi(ReplacementServer server) {
        this.server = server;
        server.route("extension/extensionlist", this::promotionList);
        server.route("extension/removeextension", this::removePromotion);
        server.route("order/orderlist", this::orderList);
        server.route("order/confirmorder", this::confirm);
        server.route("order/refuseorder", this::refuse);
    }

    /** A new id for an order, a notice or a payment. */
    public synchronized long nextId() {
        return nextId++;
    }

    private static String now() {
        return ReplacementServer.time("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
    }

    /** What the promotion page (extension.html) submits: a new promotion, under review. */
    public synchronized Promotion promote(Users.User owner, String title, String labelName, String budget) {
        Promotion promotion = new Promotion();
        promotion.extensionId = nextId();
        promotion.ownerId = owner.userId;
        promotion.title = title;
        promotion.labelName = labelName;
        promotion.budget = budget;
        promotion.throwDate = now();
        promotions.put(promotion.extensionId, promotion);
        return promotion;
    }

    /** Offers the promotion to a provider: a new order to confirm, unread by the provider. */
    public synchronized Order place(Promotion promotion, Users.User provider) {
        Order order = new Order();
        order.orderId = nextId();
        order.goodsId = nextId();
        order.promotion = promotion;
        order.buyerId = promotion.ownerId;
        order.providerId = provider.userId;
        order.createTime = now();
        tell(order, 1, "新订单待确认");
        orders.add(order);
        return order;
    }

    /** The provider names the price, a whole number within the budget; the buyer is told. */
    public synchronized void confirm(Order order, long userId, String price) {
        if (order.providerId != userId || order.status != 1) {
            throw new ApiError("订单不可确认");
        }
        String[] range = order.promotion.budget.split(" - ");
        int value;
        try {
            value = Integer.parseInt(price);
        } catch (NumberFormatException e) {
            throw new ApiError("价格错误");
        }
        if (value < Integer.parseInt(range[0]) || value > Integer.parseInt(range[1])) {
            throw new ApiError("请输入" + order.promotion.budget + "的价格");
        }
        order.actualPrice = value;
        order.status = 2;
        tell(order, 0, "订单待支付");
    }

    /** The buyer's order waiting for payment. */
    public synchronized Order toPay(long userId, long orderId) {
        for (Order order : orders) {
            if (order.orderId == orderId && order.buyerId == userId && order.status == 2) {
                return order;
            }
        }
        throw new ApiError("没有待支付的订单");
    }

    /** The order is paid; the provider is told. */
    public synchronized void paid(Order order) {
        order.status = 3;
        tell(order, 1, "订单已支付");
    }

    /** A new notice of the order to one side (0 buyer, 1 provider). */
    private void tell(Order order, int side, String title) {
        long userId = side == 0 ? order.buyerId : order.providerId;
        order.notifyIds[side] = server.messages.add(userId, MessageApi.TASK, 0, 0, title, order.promotion.title).userNotifyId;
    }

    private Object promotionList(Req req) {
        long userId = req.user().userId;
        List<Promotion> own = new ArrayList<>();
        synchronized (this) {
            for (Promotion promotion : promotions.values()) {
                if (promotion.ownerId == userId) {
                    own.add(0, promotion);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("pageNumber", req.num("pageNumber"));
        data.addProperty("pageSize", req.num("pageSize"));
        data.add("extensionList", req.server.gson.toJsonTree(req.page(own)));
        return data;
    }

    private synchronized Object removePromotion(Req req) {
        Promotion promotion = promotions.get(req.num("extensionId"));
        if (promotion == null || promotion.ownerId != req.user().userId) {
            throw new ApiError("没有这个推广");
        }
        promotions.remove(promotion.extensionId);
        return null;
    }

    private Object orderList(Req req) {
        long userId = req.user().userId;
        int listType = (int) req.num("listType");
        if (listType < 1 || listType > LISTS.length) {
            throw new ApiError("参数错误listType");
        }
        JsonArray rows = new JsonArray();
        synchronized (this) {
            List<Order> mine = new ArrayList<>();
            for (Order order : orders) {
                if ((order.buyerId == userId || order.providerId == userId) && in(order.status, LISTS[listType - 1])) {
                    mine.add(0, order);
                }
            }
            for (Order order : req.page(mine)) {
                int side = order.buyerId == userId ? 0 : 1;
                JsonObject row = req.server.gson.toJsonTree(order).getAsJsonObject();
                row.addProperty("extensionId", order.promotion.extensionId);
                row.addProperty("notifyId", order.notifyIds[side]);
                row.addProperty("type", side + 1);
                row.addProperty("isRead", server.messages.isRead(order.notifyIds[side]) ? 1 : 0);
                row.addProperty("title", order.promotion.title);
                row.addProperty("labelName", order.promotion.labelName);
                row.addProperty("budget", order.promotion.budget);
                rows.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("orderList", rows);
        return data;
    }

    private static boolean in(int status, int[] statuses) {
        for (int each : statuses) {
            if (each == status) {
                return true;
            }
        }
        return false;
    }

    private synchronized Order find(String key, long id) {
        for (Order order : orders) {
            if (("goodsId".equals(key) ? order.goodsId : order.orderId) == id) {
                return order;
            }
        }
        throw new ApiError("没有这个订单");
    }

    private Object confirm(Req req) {
        confirm(find("goodsId", req.num("goodsId")), req.user().userId, req.need("actualPrice"));
        return null;
    }

    /** refuseType 1: the provider refuses an order to confirm; 2: the buyer refuses one to pay. */
    private Object refuse(Req req) {
        long userId = req.user().userId;
        Order order = find("orderId", req.num("orderId"));
        String type = req.need("refuseType");
        synchronized (this) {
            boolean provider = "1".equals(type) && order.providerId == userId && order.status == 1;
            boolean buyer = "2".equals(type) && order.buyerId == userId && order.status == 2;
            if (!provider && !buyer) {
                throw new ApiError("订单不可拒绝");
            }
            order.status = 4;
            tell(order, provider ? 0 : 1, "订单已被拒绝");
            order.promotion.status = 4;
        }
        return null;
    }
}

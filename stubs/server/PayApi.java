package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The wallet (personal/mywallet, the bill list the bill page asks for), payments and withdrawals.
 * A recharge (wxpay/towechatpay, alipay/topay) or an order's price (wxpay/gowechatpay,
 * alipay/gotopay) becomes a payment that stays unpaid: no WeChat or Alipay payment can be made
 * here, so only a test's own markPaid marks one paid. The payment callbacks (wxpay/wxpaback,
 * alipay/payback) answer what the payment is. Paying an order from the balance (order/balancepay)
 * and withdrawing to Alipay (alipay/withdrawal, once the user's Alipay account is authorised through
 * alipay/aliUserData) are this server's own bookkeeping.
 */
public final class PayApi {

    /** WeChat (1) or Alipay (2) payment of a recharge or of an order. */
    public static final class Payment {
        public long orderId;
        public long userId;
        public double amount;
        public boolean recharge;
        public boolean paid;
    }

    private final ReplacementServer server;
    private final Wallets wallets;
    private final Map<Long, Payment> payments = new LinkedHashMap<>();

    PayApi(ReplacementServer server) {
        this.server = server;
        this.wallets = server.wallets;
        server.route("personal/mywallet", this::wallet);
        server.route("personal/billlist", this::bills);
        server.route("wxpay/towechatpay", req -> recharge(req, 1));
        server.route("alipay/topay", req -> recharge(req, 2));
        server.route("wxpay/gowechatpay", req -> payOrder(req, 1));
        server.route("alipay/gotopay", req -> payOrder(req, 2));
        server.route("wxpay/wxpaback", req -> state(req, "SUCCESS", "NOTPAY"));
        server.route("alipay/payback", req -> state(req, "TRADE_SUCCESS", "WAIT_BUYER_PAY"));
        server.route("order/balancepay", this::balancePay);
        server.route("alipay/withdrawal", this::withdraw);
        server.route("alipay/aliUserData", this::authorise);
    }

    /** For tests only: the user has paid this payment; a recharge reaches the balance, an order is paid. */
    public synchronized void markPaid(long orderId) {
        Payment payment = payments.get(orderId);
        if (payment.paid) {
            return;
        }
        payment.paid = true;
        if (payment.recharge) {
            wallets.move(payment.userId, Wallets.RMB, payment.amount, "充值");
        } else {
            server.orders.paid(server.orders.toPay(payment.userId, orderId));
        }
    }

    /** The user's newest payment, or null. */
    public synchronized Payment newest(long userId) {
        Payment newest = null;
        for (Payment payment : payments.values()) {
            if (payment.userId == userId) {
                newest = payment;
            }
        }
        return newest;
    }

    private Object wallet(Req req) {
        Wallets.Wallet wallet = wallets.of(req.user().userId);
        JsonArray list = new JsonArray();
        synchronized (wallets) {
            for (Map.Entry<String, Wallets.Account> entry : wallet.accounts.entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("currencyName", entry.getKey());
                row.addProperty("balance", entry.getValue().balance);
                row.addProperty("moneyNumber", entry.getValue().frozen);
                list.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("myWalletList", list);
        return data;
    }

    private Object bills(Req req) {
        Wallets.Wallet wallet = wallets.of(req.user().userId);
        JsonObject data = new JsonObject();
        synchronized (wallets) {
            data.add("billList", server.gson.toJsonTree(wallet.bills));
        }
        return data;
    }

    private static double amount(Req req, String key) {
        double value;
        try {
            value = Double.parseDouble(req.need(key));
        } catch (NumberFormatException e) {
            throw new ApiError("金额错误");
        }
        if (!(value > 0)) {
            throw new ApiError("金额错误");
        }
        return Wallets.cents(value);
    }

    private Object recharge(Req req, int channel) {
        Payment payment = new Payment();
        payment.userId = req.user().userId;
        payment.amount = amount(req, "price");
        payment.recharge = true;
        payment.orderId = server.orders.nextId();
        return order(payment, channel, "余额充值");
    }

    private Object payOrder(Req req, int channel) {
        OrderApi.Order order = server.orders.toPay(req.user().userId, req.num("orderId"));
        Payment payment = new Payment();
        payment.userId = order.buyerId;
        payment.amount = order.actualPrice;
        payment.orderId = order.orderId;
        return order(payment, channel, order.promotion.title);
    }

    /** The order the WeChat or Alipay app is handed; nothing here is signed. */
    private synchronized Object order(Payment payment, int channel, String subject) {
        payments.put(payment.orderId, payment);
        JsonObject data = new JsonObject();
        if (channel == 1) {
            data.addProperty("appid", "YOUR_WECHAT_APP_ID");
            data.addProperty("partnerid", "");
            data.addProperty("prepayid", "wx" + payment.orderId);
            data.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.addProperty("sign", "");
        } else {
            // An app-pay order string for Alipay's SDK also carries app_id, charset, timestamp,
            // version and a sign, with out_trade_no, total_amount and subject inside a biz_content
            // JSON. This one puts those three at the top level and has no sign, so the Alipay app
            // can't pay from it.
            data.addProperty("payPath", "method=alipay.trade.app.pay&out_trade_no=" + payment.orderId
                    + "&total_amount=" + payment.amount + "&subject=" + subject);
        }
        return new ReplacementServer.Root(data).with("orderId", payment.orderId);
    }

    private synchronized Object state(Req req, String paid, String unpaid) {
        Payment payment = payments.get(req.num("orderId"));
        if (payment == null || payment.userId != req.user().userId) {
            throw new ApiError("没有这个支付订单");
        }
        return payment.paid ? paid : unpaid;
    }

    private Object balancePay(Req req) {
        synchronized (server.orders) {
            OrderApi.Order order = server.orders.toPay(req.user().userId, req.num("orderId"));
            wallets.move(order.buyerId, Wallets.RMB, -order.actualPrice, "订单支付：" + order.promotion.title);
            server.orders.paid(order);
        }
        return null;
    }

    /**
     * Withdraws RMB (currencyCode 100) to the user's Alipay account: type 2 with the authorisation
     * to ask for while no account is authorised, else the money is frozen until it is paid out
     * (type 1).
     */
    private Object withdraw(Req req) {
        long userId = req.user().userId;
        double money = amount(req, "money");
        if (!"100".equals(req.str("currencyCode"))) {
            throw new ApiError("该币种不能提现");
        }
        req.need("accountType");
        synchronized (wallets) {
            if (wallets.account(userId, Wallets.RMB).balance < money) {
                throw new ApiError("余额不足");
            }
            if (wallets.of(userId).aliUserId == null) {
                // An Alipay account-authorisation string (com.alipay.account.auth) also needs the
                // app's app_id and pid and a sign. This one carries only the API name, the auth
                // type and the target id, so the Alipay app can't complete an authorisation from
                // it, and ailUserId only comes from the client's own call to alipay/aliUserData.
                return new ReplacementServer.Root("apiname=com.alipay.account.auth&auth_type=AUTHACCOUNT&target_id=" + userId).with("type", 2);
            }
            wallets.freeze(userId, Wallets.RMB, money, "提现到支付宝");
        }
        return new ReplacementServer.Root(null).with("type", 1);
    }

    private Object authorise(Req req) {
        Wallets.Wallet wallet = wallets.of(req.user().userId);
        String aliUserId = req.need("ailUserId");
        synchronized (wallets) {
            wallet.aliUserId = aliUserId;
        }
        return null;
    }
}

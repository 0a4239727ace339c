package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each user's money: per currency (RMB, and the points the mall takes) a balance and a frozen
 * part, the bill of every move, and the Alipay account a withdrawal goes to. A new user starts
 * with no RMB and the seed's points (seed.json "mall").
 */
public final class Wallets {

    public static final String RMB = "RMB";

    /** One currency of a wallet: what can be spent, and what is held (a withdrawal under way). */
    public static final class Account {
        public double balance;
        public double frozen;
    }

    /** One move of money: positive in, negative out. */
    public static final class Bill {
        public String currencyName;
        public double amount;
        public String title;
        public String createTime;
    }

    public static final class Wallet {
        public final Map<String, Account> accounts = new LinkedHashMap<>();
        /** Newest first. */
        public final List<Bill> bills = new ArrayList<>();
        /** The Alipay user the owner authorised (alipay/aliUserData), or null. */
        public String aliUserId;
    }

    public final String points;
    private final double newUserPoints;
    private final Map<Long, Wallet> byUser = new HashMap<>();

    Wallets(JsonObject mall) {
        points = mall.get("pointsName").getAsString();
        newUserPoints = mall.get("newUserPoints").getAsDouble();
    }

    public synchronized Wallet of(long userId) {
        Wallet wallet = byUser.get(userId);
        if (wallet == null) {
            wallet = new Wallet();
            wallet.accounts.put(RMB, new Account());
            wallet.accounts.put(points, new Account());
            wallet.accounts.get(points).balance = newUserPoints;
            byUser.put(userId, wallet);
        }
        return wallet;
    }

    public synchronized Account account(long userId, String currency) {
        return of(userId).accounts.get(currency);
    }

    /** Moves the amount into (positive) or out of (negative) the balance and bills it; a balance never goes below zero. */
    public synchronized void move(long userId, String currency, double amount, String title) {
        Account account = account(userId, currency);
        if (account.balance + amount < -0.001) {
            throw new ApiError(RMB.equals(currency) ? "余额不足" : currency + "不足");
        }
        account.balance = cents(account.balance + amount);
        Bill bill = new Bill();
        bill.currencyName = currency;
        bill.amount = amount;
        bill.title = title;
        bill.createTime = ReplacementServer.time("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
        of(userId).bills.add(0, bill);
    }

    /** Takes the amount out of the balance and holds it as frozen. */
    public synchronized void freeze(long userId, String currency, double amount, String title) {
        move(userId, currency, -amount, title);
        Account account = account(userId, currency);
        account.frozen = cents(account.frozen + amount);
    }

    static double cents(double value) {
        return Math.round(value * 100) / 100.0;
    }
}

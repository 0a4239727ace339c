package server;

/**
 * The web pages of the wallet, orders, promotions and the mall (under mobile-app/html/). Each
 * takes what the app hands it (userMessage and the page's own call) and calls the app back
 * through the bridge ("android" object) as its buttons say.
 */
final class MoneyPages {

    private final ReplacementServer server;

    MoneyPages(ReplacementServer server) {
        this.server = server;
        page("recharge.html", "充值", "",
                "<input id=\"price\" type=\"number\" placeholder=\"充值金额\">"
                + "<button onclick=\"recharge('1', price.value)\">微信支付</button>"
                + "<button onclick=\"recharge('2', price.value)\">支付宝支付</button>");
        page("applicationForCash.html", "提现",
                "var currency = '';"
                + "function getBalance(balance, isCurrency) { currency = isCurrency;"
                + " document.getElementById('balance').textContent = balance + ' ' + isCurrency; }",
                "<p>可提现余额：<span id=\"balance\"></span></p>"
                + "<input id=\"money\" type=\"number\" placeholder=\"提现金额\">"
                + "<button onclick=\"applicaitonForCash(money.value, currency, '2')\">提现到支付宝</button>"
                + "<a href=\"addBankCard.html\">添加银行卡</a>");
        page("addBankCard.html", "添加银行卡", "",
                "<input placeholder=\"银行卡号\"><button onclick=\"addBankSuccess()\">完成</button>");
        page("billDetails.html", "账单",
                "function bills() { var body = new URLSearchParams(); body.append('userId', userId);"
                + " fetch('/personal/billlist', {method: 'POST', headers: {token: token}, body: body})"
                + ".then(function (r) { return r.json(); }).then(function (answer) {"
                + " var list = document.getElementById('bills');"
                + " (answer.data ? answer.data.billList : []).forEach(function (bill) { var item = document.createElement('li');"
                + " item.textContent = bill.createTime + ' ' + bill.title + ' ' + bill.amount + ' ' + bill.currencyName;"
                + " list.appendChild(item); }); }); }",
                "<ul id=\"bills\"></ul>");
        page("orderPayment.html", "订单支付",
                "var order = '';"
                + "function getData(title, industry, money, time, orderId) { order = orderId;"
                + " document.getElementById('order').textContent = title + ' ' + industry + ' ' + money + '元 ' + time; }",
                "<p id=\"order\"></p>"
                + "<button onclick=\"paymentType('1', order)\">微信支付</button>"
                + "<button onclick=\"paymentType('2', order)\">支付宝支付</button>"
                + "<button onclick=\"paymentType('3', order)\">余额支付</button>");
        page("extension.html", "我要推广",
                "function obtainExtensionImg(url) { document.getElementById('image').src = url; }",
                "<input placeholder=\"推广标题\"><input placeholder=\"预算，如 100 - 500\">"
                + "<img id=\"image\" alt=\"\"><button onclick=\"addExtensionImg()\">上传图片</button>"
                + "<button onclick=\"backPromotionList()\">提交</button>");
        page("promotionDetails.html", "推广详情",
                "function getExtensionId(extensionId, isModify) {"
                + " document.getElementById('edit').style.display = isModify == '1' ? '' : 'none'; }",
                "<button id=\"edit\" onclick=\"backPromotionList()\">保存修改</button>");
        page("commodityDetails.html", "兑换详情", "",
                "<p>积分兑换代金券，兑换后可在兑换记录中查看。</p><button onclick=\"goBack()\">返回</button>");
    }

    /** A page that takes the user's id and token from the app (userMessage), then runs bills() if it has one. */
    private void page(String name, String title, String script, String body) {
        server.page("mobile-app/html/" + name, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title><script>var userId = '', token = '';"
                + "function userMessage(id, t) { userId = id; token = t; if (typeof bills == 'function') bills(); }"
                + script + "</script></head><body><h1>" + title + "</h1>" + body + "</body></html>");
    }
}

// Stand-in for the app's API server (not available): the core area's paths, answered from the stored
// state: login and the platform config; the user centre, portrait, password and feedback; the team;
// the messages (list, detail, delete); the banks, the user's cards, the commission wallet and
// withdrawals; the invitation; the privacy and help pages.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static apiserver.Rows.newestFirst;
import static apiserver.Rows.now;
import static apiserver.Rows.rows;
import static apiserver.Rows.text;

public final class CoreRoutes {

    /** Commission rows in "commissions": type "1" income, "2" withdrawal. */
    private static final String INCOME = "1";
    private static final String WITHDRAWAL = "2";

    private CoreRoutes() {
    }

    public static void register(ApiServer server) {
        server.route("member/app/login/index", CoreRoutes::login);
        server.route("member/app/user/config", req -> Store.object("config"));

        server.route("member/app/user/userCenter", CoreRoutes::userCenter);
        server.route("member/app/user/savePortrait", CoreRoutes::savePortrait);
        server.route("member/app/user/updatePass", CoreRoutes::updatePass);
        server.route("member/app/user/feedback", CoreRoutes::feedback);

        server.route("member/app/message/getList", CoreRoutes::messages);
        server.route("member/app/message/getInfo", CoreRoutes::message);
        server.route("member/app/message/delete", CoreRoutes::deleteMessage);

        server.route("member/app/user/bankList", req -> Store.table("banks"));
        server.route("member/app/user/myBank", CoreRoutes::myBanks);
        server.route("member/app/user/saveBank", CoreRoutes::saveBank);
        server.route("member/app/user/deleteBank", CoreRoutes::deleteBank);
        server.route("member/app/user/commissionInfo", CoreRoutes::commissionInfo);
        server.route("member/app/user/applyPutforward", CoreRoutes::applyPutforward);
        server.route("member/app/user/invitation", CoreRoutes::invitation);

        server.route("member/app/home/privacy_policy", req -> page("privacy_policy"));
        server.route("member/app/home/help", req -> page("help"));
    }

    private static Object login(Request req) {
        String loginName = req.require("loginName");
        String loginPass = req.require("loginPass");
        JsonObject user = Store.find("users", "loginName", loginName);
        if (user == null || !loginPass.equals(user.get("loginPass").getAsString())) {
            throw Failure.refused("账号或密码错误");
        }
        JsonObject bean = loginBean(user);
        bean.addProperty("sessionid", Store.login(user));
        return bean;
    }

    /** The LoginBean of a stored user: its fields without the password. */
    public static JsonObject loginBean(JsonObject user) {
        JsonObject bean = new JsonObject();
        for (Map.Entry<String, JsonElement> field : user.entrySet()) {
            if (!"loginPass".equals(field.getKey())) {
                bean.add(field.getKey(), field.getValue().deepCopy());
            }
        }
        return bean;
    }

    /**
     * The user's LoginBean with the request's session (the app stores it as its login) and isunread
     * true while any message of the user is unread.
     */
    private static Object userCenter(Request req) {
        JsonObject user = req.user();
        String memberId = text(user, "id");
        boolean unread = !rows("messages", msg -> memberId.equals(text(msg, "memberId")) && unread(msg)).isEmpty();
        JsonObject bean = loginBean(user);
        bean.addProperty("isunread", unread);
        bean.addProperty("sessionid", req.params.get("sessionid"));
        return bean;
    }

    /** Multipart sessionid + file portrait: keeps the file, makes it the user's portrait; data = its URL. */
    private static Object savePortrait(Request req) {
        JsonObject user = req.user();
        Request.Upload portrait = req.files.get("portrait");
        if (portrait == null || portrait.bytes.length == 0) {
            throw Failure.refused("请选择头像");
        }
        String url = Store.saveUpload(portrait);
        user.addProperty("portrait", url);
        return url;
    }

    /** loginPass must be the current password and surePass repeat newPass; newPass is the next login's. */
    private static Object updatePass(Request req) {
        JsonObject user = req.user();
        String loginPass = req.require("loginPass");
        String newPass = req.require("newPass");
        String surePass = req.require("surePass");
        if (!loginPass.equals(text(user, "loginPass"))) {
            throw Failure.refused("原密码错误");
        }
        if (!newPass.equals(surePass)) {
            throw Failure.refused("两次输入的新密码不一致");
        }
        user.addProperty("loginPass", newPass);
        return null;
    }

    /** Keeps the feedback (content) in "feedback" with the user and the time. */
    private static Object feedback(Request req) {
        JsonObject user = req.user();
        String content = req.require("content").trim();
        if (content.isEmpty()) {
            throw Failure.refused("请输入反馈内容");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", Store.newId());
        row.addProperty("memberId", text(user, "id"));
        row.addProperty("content", content);
        row.addProperty("addtime", now(Rows.SECONDS));
        Store.table("feedback").add(row);
        return null;
    }

    /** List<MsgBean>: the user's messages of one type (1 system, 3 reminder), newest first, paged. */
    private static Object messages(Request req) {
        String memberId = text(req.user(), "id");
        String type = req.require("type");
        List<JsonObject> found = rows("messages",
                msg -> memberId.equals(text(msg, "memberId")) && type.equals(text(msg, "type")));
        JsonArray list = new JsonArray();
        for (JsonObject msg : Rows.page(newestFirst(found), req)) {
            list.add(msgBean(msg));
        }
        return list;
    }

    /** MsgBean of one of the user's messages; reading it marks it read. */
    private static Object message(Request req) {
        JsonObject msg = ownMessage(req);
        msg.addProperty("isunread", false);
        return msgBean(msg);
    }

    private static Object deleteMessage(Request req) {
        JsonObject msg = ownMessage(req);
        Store.table("messages").remove(msg);
        return null;
    }

    private static JsonObject ownMessage(Request req) {
        String memberId = text(req.user(), "id");
        JsonObject msg = Store.find("messages", "id", req.require("id"));
        if (msg == null || !memberId.equals(text(msg, "memberId"))) {
            throw Failure.refused("消息不存在");
        }
        return msg;
    }

    private static JsonObject msgBean(JsonObject msg) {
        JsonObject bean = new JsonObject();
        for (String key : new String[]{"id", "title", "addtime", "abstract", "content", "parma"}) {
            bean.addProperty(key, text(msg, key));
        }
        bean.addProperty("isunread", unread(msg));
        return bean;
    }

    static boolean unread(JsonObject msg) {
        JsonElement value = msg.get("isunread");
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    /**
     * List<MyBankBean>: the user's cards. bankId is the card's id (what deleteBank and
     * applyPutforward send back), bankName and bankIcon its bank's, tail the last four digits.
     */
    private static Object myBanks(Request req) {
        String memberId = text(req.user(), "id");
        JsonArray list = new JsonArray();
        for (JsonObject card : rows("bankCards", card -> memberId.equals(text(card, "memberId")))) {
            JsonObject bank = Store.find("banks", "id", text(card, "bankId"));
            JsonObject bean = new JsonObject();
            bean.addProperty("bankId", text(card, "id"));
            bean.addProperty("bankName", bank == null ? "" : text(bank, "name"));
            bean.addProperty("bankIcon", bank == null ? "" : text(bank, "icon"));
            bean.addProperty("tail", tail(text(card, "cardNo")));
            list.add(bean);
        }
        return list;
    }

    /** A new card of the user: bankId (a bank of bankList), cardNo (12-19 digits, spaces ignored). */
    private static Object saveBank(Request req) {
        String memberId = text(req.user(), "id");
        String bankId = req.require("bankId");
        String cardNo = req.require("cardNo").replaceAll("\\s", "");
        if (Store.find("banks", "id", bankId) == null) {
            throw Failure.refused("请选择银行");
        }
        if (!cardNo.matches("\\d{12,19}")) {
            throw Failure.refused("银行卡号格式错误");
        }
        if (!rows("bankCards", card -> cardNo.equals(text(card, "cardNo"))).isEmpty()) {
            throw Failure.refused("该银行卡已添加");
        }
        JsonObject card = new JsonObject();
        card.addProperty("id", Store.newId());
        card.addProperty("memberId", memberId);
        card.addProperty("bankId", bankId);
        card.addProperty("cardNo", cardNo);
        Store.table("bankCards").add(card);
        return null;
    }

    /** Removes one of the user's cards (bankId = the card's id, as myBank answers it). */
    private static Object deleteBank(Request req) {
        Store.table("bankCards").remove(ownCard(req));
        return null;
    }

    private static JsonObject ownCard(Request req) {
        String memberId = text(req.user(), "id");
        JsonObject card = Store.find("bankCards", "id", req.require("bankId"));
        if (card == null || !memberId.equals(text(card, "memberId"))) {
            throw Failure.refused("银行卡不存在");
        }
        return card;
    }

    /**
     * AmountBean: balance = the user's income rows less his withdrawals (two decimals), list = his
     * rows (AmountBean.ListBean: id, cateName, addtime, type, number), newest first, paged.
     */
    private static Object commissionInfo(Request req) {
        String memberId = text(req.user(), "id");
        List<JsonObject> found = rows("commissions", row -> memberId.equals(text(row, "memberId")));
        found.sort(Comparator.comparing((JsonObject row) -> text(row, "addtime"))
                .thenComparing(row -> Long.parseLong(text(row, "id"))).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject row : Rows.page(found, req)) {
            JsonObject item = new JsonObject();
            for (String key : new String[]{"id", "cateName", "addtime", "type", "number"}) {
                item.addProperty(key, text(row, key));
            }
            list.add(item);
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("balance", balance(memberId).toPlainString());
        bean.add("list", list);
        return bean;
    }

    /** A withdrawal (bankId = one of the user's cards, number = the amount) within the balance. */
    private static Object applyPutforward(Request req) {
        String memberId = text(req.user(), "id");
        JsonObject card = ownCard(req);
        BigDecimal amount;
        try {
            amount = new BigDecimal(req.require("number").trim());
        } catch (NumberFormatException e) {
            throw Failure.refused("请输入正确的提现金额");
        }
        if (amount.signum() <= 0 || amount.scale() > 2) {
            throw Failure.refused("请输入正确的提现金额");
        }
        if (amount.compareTo(balance(memberId)) > 0) {
            throw Failure.refused("提现金额超过可提现余额");
        }
        JsonObject bank = Store.find("banks", "id", text(card, "bankId"));
        JsonObject row = new JsonObject();
        row.addProperty("id", Store.newId());
        row.addProperty("memberId", memberId);
        row.addProperty("type", WITHDRAWAL);
        row.addProperty("cateName", "提现-" + (bank == null ? "" : text(bank, "name")) + "(" + tail(text(card, "cardNo")) + ")");
        row.addProperty("number", amount.setScale(2, RoundingMode.UNNECESSARY).toPlainString());
        row.addProperty("addtime", now(Rows.SECONDS));
        row.addProperty("cardId", text(card, "id"));
        Store.table("commissions").add(row);
        return null;
    }

    private static BigDecimal balance(String memberId) {
        BigDecimal balance = BigDecimal.ZERO.setScale(2);
        for (JsonObject row : rows("commissions", row -> memberId.equals(text(row, "memberId")))) {
            BigDecimal number = new BigDecimal(text(row, "number"));
            if (INCOME.equals(text(row, "type"))) {
                balance = balance.add(number);
            } else if (WITHDRAWAL.equals(text(row, "type"))) {
                balance = balance.subtract(number);
            }
        }
        return balance.setScale(2, RoundingMode.HALF_UP);
    }

    /** The user's invitation link, made from his uniqueCode. */
    private static Object invitation(Request req) {
        return "http://app.example/public/member/app/home/invite?code=" + text(req.user(), "uniqueCode");
    }

    /** A page of the seed's "pages" (HTML), sent as it is. */
    private static Object page(String name) {
        String html = text(Store.object("pages"), name);
        return new ApiServer.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String tail(String cardNo) {
        return cardNo.length() <= 4 ? cardNo : cardNo.substring(cardNo.length() - 4);
    }
}

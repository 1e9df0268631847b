// Stand-in for the app's API server (not available): the home area's paths, answered from the stored
// state: the dashboard counters (the reports in "orders" of the user or his team, by status), the unread
// message counts, the version check and the served APK, the life articles, the identity verification,
// the rankings, star people, PK awards, honour list, life/champion/travel lists and the news.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static apiserver.Rows.newestFirst;
import static apiserver.Rows.number;
import static apiserver.Rows.page;
import static apiserver.Rows.rows;
import static apiserver.Rows.text;
import static apiserver.Rows.time;

public final class HomeRoutes {

    /** Report status codes in "orders": 1 to view (待看房), 2 to sign (待签约), 3 signed (已签约), 4 closed. */
    static final String STATUS_TO_VIEW = "1";
    static final String STATUS_TO_SIGN = "2";
    static final String STATUS_SIGNED = "3";

    /** Message types in "messages": 1 system message, 3 reminder. */
    private static final int MSG_SYSTEM = 1;
    private static final int MSG_REMIND = 3;

    private static final int RECENT_DAYS = 30;
    private static final byte[] APK = apk();

    private HomeRoutes() {
    }

    public static void register(ApiServer server) {
        server.route("member/app/home/index", req -> home(req, false));
        server.route("member/app/home/director", req -> home(req, true));
        server.route("member/app/message/newMsgCount", HomeRoutes::newMsgCount);
        server.route("member/app/home/version", req -> Store.object("version"));
        server.route("uploads/app.apk", req -> new ApiServer.Raw("application/vnd.android.package-archive", APK));
        server.route("member/app/home/auth", HomeRoutes::auth);

        server.route("member/app/life/getCategory", req -> Store.table("lifeCategories"));
        server.route("member/app/life/getList", HomeRoutes::lifeList);
        server.route("member/app/life/getInfo", HomeRoutes::lifeInfo);

        server.route("member/app/achievement/getList", HomeRoutes::achievements);
        server.route("member/app/home/figurespage", HomeRoutes::stars);
        server.route("member/app/home/figuresinfo", req -> info("stars", req));
        server.route("member/app/home/winningpro", req -> page(newestFirst(rows("pkProjects")), req));
        server.route("member/app/home/winning", HomeRoutes::winners);
        server.route("member/app/home/winninginfo", req -> info("pkWinners", req));
        server.route("member/app/home/weakpage", req -> page(newestFirst(rows("honours")), req));
        server.route("member/app/home/weakinfo", req -> info("honours", req));
        server.route("member/app/home/bigtree", HomeRoutes::bigtree);
        server.route("member/app/home/bigtreeinfo", req -> info("bigtree", req));
        server.route("member/app/news/getList", HomeRoutes::newsList);
        server.route("member/app/news/getInfo", req -> row("news", req.require("id")));
    }

    /**
     * HomeBean: number.dkf/dqy (reports to view / to sign) for the index, number.ybb/ywc (reports made /
     * signed in the last 30 days) for the director. Without a session (nobody logged in) all are 0.
     */
    private static Object home(Request req, boolean director) {
        String sessionid = req.params.get("sessionid");
        Set<String> members = sessionid == null || sessionid.isEmpty() ? new HashSet<>() : team(req.user());
        LocalDateTime since = LocalDateTime.now().minusDays(RECENT_DAYS);
        int toView = 0;
        int toSign = 0;
        int reported = 0;
        int signed = 0;
        for (JsonElement element : Store.table("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (!members.contains(text(order, "memberId"))) {
                continue;
            }
            String status = text(order, "status");
            if (STATUS_TO_VIEW.equals(status)) {
                toView++;
            } else if (STATUS_TO_SIGN.equals(status)) {
                toSign++;
            }
            if (after(time(text(order, "addtime")), since)) {
                reported++;
            }
            String signTime = text(order, "signTime").isEmpty() ? "addtime" : "signTime";
            if (STATUS_SIGNED.equals(status) && after(time(text(order, signTime)), since)) {
                signed++;
            }
        }
        JsonObject number = new JsonObject();
        if (director) {
            number.addProperty("ybb", String.valueOf(reported));
            number.addProperty("ywc", String.valueOf(signed));
        } else {
            number.addProperty("dkf", String.valueOf(toView));
            number.addProperty("dqy", String.valueOf(toSign));
        }
        JsonObject home = new JsonObject();
        home.add("number", number);
        return home;
    }

    /**
     * The ids whose reports count for the user: his own; a manager adds the salesmen of his department,
     * a director every manager and salesman.
     */
    private static Set<String> team(JsonObject user) {
        Set<String> ids = new HashSet<>();
        ids.add(text(user, "id"));
        int grade = user.get("grade").getAsInt();
        for (JsonElement element : Store.table("users")) {
            JsonObject other = element.getAsJsonObject();
            int otherGrade = other.get("grade").getAsInt();
            if (grade == 1 && (otherGrade == 2 || otherGrade == 3)) {
                ids.add(text(other, "id"));
            } else if (grade == 2 && otherGrade == 3
                    && text(other, "departmentId").equals(text(user, "departmentId"))) {
                ids.add(text(other, "id"));
            }
        }
        return ids;
    }

    /** MsgCountBean: the user's unread system messages (sTotal) and unread reminders (oTotal). */
    private static Object newMsgCount(Request req) {
        String memberId = text(req.user(), "id");
        int system = 0;
        int remind = 0;
        for (JsonElement element : Store.table("messages")) {
            JsonObject msg = element.getAsJsonObject();
            if (!memberId.equals(text(msg, "memberId")) || !CoreRoutes.unread(msg)) {
                continue;
            }
            int type = msg.get("type").getAsInt();
            if (type == MSG_SYSTEM) {
                system++;
            } else if (type == MSG_REMIND) {
                remind++;
            }
        }
        JsonObject count = new JsonObject();
        count.addProperty("sTotal", system);
        count.addProperty("oTotal", remind);
        return count;
    }

    /**
     * The verification form (multipart: sessionid, name, companyName, file portrait): keeps them on the
     * user, sets authStatus "3" (under review) and answers the user's LoginBean with the same session.
     */
    private static Object auth(Request req) {
        JsonObject user = req.user();
        String name = req.require("name");
        String companyName = req.require("companyName");
        Request.Upload portrait = req.files.get("portrait");
        user.addProperty("name", name);
        user.addProperty("companyName", companyName);
        if (portrait != null) {
            user.addProperty("portrait", Store.saveUpload(portrait));
        }
        user.addProperty("authStatus", "3");
        JsonObject bean = CoreRoutes.loginBean(user);
        bean.addProperty("sessionid", req.params.get("sessionid"));
        return bean;
    }

    /** List<LifeNewBean>, newest first, of one category (categoryId) or all, paged by page/pageSize. */
    private static Object lifeList(Request req) {
        String categoryId = req.params.get("categoryId");
        List<JsonObject> found = newestFirst(rows("lifeArticles",
                row -> categoryId == null || categoryId.isEmpty() || categoryId.equals(text(row, "categoryId"))));
        JsonArray list = new JsonArray();
        for (JsonObject article : page(found, req)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", text(article, "id"));
            item.add("iconList", article.get("iconList").deepCopy());
            item.addProperty("title", text(article, "title"));
            item.addProperty("viewsNumber", text(article, "viewsNumber"));
            item.addProperty("addtime", text(article, "addtime"));
            item.addProperty("categoryName", categoryName(article));
            list.add(item);
        }
        return list;
    }

    /** LifeInfoNewBean of one article; reading it counts one more view. */
    private static Object lifeInfo(Request req) {
        JsonObject article = row("lifeArticles", req.require("id"));
        article.addProperty("viewsNumber", article.get("viewsNumber").getAsInt() + 1);
        JsonObject info = new JsonObject();
        info.addProperty("title", text(article, "title"));
        info.addProperty("categoryName", categoryName(article));
        info.addProperty("viewsNumber", text(article, "viewsNumber"));
        info.addProperty("addtime", text(article, "addtime"));
        info.addProperty("content", text(article, "content"));
        return info;
    }

    private static String categoryName(JsonObject article) {
        JsonObject category = Store.find("lifeCategories", "id", text(article, "categoryId"));
        return category == null ? "" : text(category, "name");
    }

    /**
     * List<AchievementBean> of the teams (type 1) or persons (type 2): the stored monthly figures of the
     * chosen year (rankYear) and month (rankMonth), or of all periods, added up per name, highest first.
     */
    private static Object achievements(Request req) {
        String type = req.require("type");
        String year = req.params.getOrDefault("rankYear", "");
        String month = req.params.getOrDefault("rankMonth", "");
        Map<String, JsonObject> byName = new LinkedHashMap<>();
        Map<String, Double> amounts = new LinkedHashMap<>();
        for (JsonObject row : rows("achievements", row -> type.equals(text(row, "type"))
                && (year.isEmpty() || year.equals(text(row, "rankYear")))
                && (month.isEmpty() || number(month, 0) == row.get("rankMonth").getAsInt()))) {
            String name = text(row, "title");
            byName.putIfAbsent(name, row);
            amounts.merge(name, row.get("amount").getAsDouble(), Double::sum);
        }
        List<String> names = new ArrayList<>(byName.keySet());
        names.sort(Comparator.comparing(amounts::get).reversed());
        JsonArray list = new JsonArray();
        for (int i = 0; i < names.size(); i++) {
            JsonObject row = byName.get(names.get(i));
            JsonObject item = new JsonObject();
            item.addProperty("title", names.get(i));
            item.addProperty("department", text(row, "department"));
            item.addProperty("amount", amount(amounts.get(names.get(i))));
            item.addProperty("ranking", String.valueOf(i + 1));
            item.addProperty("icon", text(row, "icon"));
            item.addProperty("remarks", text(row, "remarks"));
            list.add(item);
        }
        return page(list, req);
    }

    private static String amount(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(Math.round(value * 100) / 100.0);
    }

    /**
     * StarBean of the teams (type 1) or persons (type 2) of a period (ranktime "yyyy" or "yyyy-MM", or
     * all): list = the stars by score, ranked, paged; rankdata = the first of them.
     */
    private static Object stars(Request req) {
        String type = req.require("type");
        String ranktime = req.params.getOrDefault("ranktime", "");
        List<JsonObject> found = rows("stars", row -> type.equals(text(row, "type"))
                && text(row, "ranktime").startsWith(ranktime));
        found.sort(Comparator.comparing((JsonObject row) -> row.get("score").getAsDouble()).reversed());
        JsonArray ranked = new JsonArray();
        for (int i = 0; i < found.size(); i++) {
            JsonObject row = found.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("id", text(row, "id"));
            item.addProperty("imgs", text(row, "imgs"));
            item.addProperty("title", text(row, "title"));
            item.addProperty("ranking", i + 1);
            ranked.add(item);
        }
        JsonObject bean = new JsonObject();
        bean.add("rankdata", ranked.size() == 0 ? null : ranked.get(0));
        JsonArray list = new JsonArray();
        for (JsonElement item : page(ranked, req)) {
            list.add(item);
        }
        bean.add("list", list);
        return bean;
    }

    /** List<WinBean>: the winners of one PK project (pid), teams (type 1) or persons (type 2), by rank. */
    private static Object winners(Request req) {
        String type = req.require("type");
        String pid = req.require("pid");
        List<JsonObject> found = rows("pkWinners",
                row -> type.equals(text(row, "type")) && pid.equals(text(row, "pid")));
        found.sort(Comparator.comparing(row -> row.get("ranking").getAsInt()));
        return found;
    }

    /** List<LifeBean> of the old life lists: type 1 life, 2 sales champion share, 3 travel (travel 1 trip, 2 outreach). */
    private static Object bigtree(Request req) {
        String type = req.require("type");
        String travel = req.params.getOrDefault("travel", "0");
        return page(newestFirst(rows("bigtree",
                row -> type.equals(text(row, "type")) && travel.equals(text(row, "travel")))), req);
    }

    /** NewsBean: every category, and the news of one category (categoryId) or of all, newest first, paged. */
    private static Object newsList(Request req) {
        String categoryId = req.params.get("categoryId");
        JsonObject bean = new JsonObject();
        bean.add("category", Store.table("newsCategories"));
        JsonArray news = new JsonArray();
        for (JsonObject row : page(newestFirst(rows("news",
                row -> categoryId == null || categoryId.isEmpty() || categoryId.equals(text(row, "categoryId")))), req)) {
            news.add(row);
        }
        bean.add("news", news);
        return bean;
    }

    /** {title, content} of a row of the table (the detail answers StarInfoBean, PKTeamInfo, FightInfoBean, LifeInfoBean). */
    private static Object info(String table, Request req) {
        JsonObject row = row(table, req.require("id"));
        JsonObject info = new JsonObject();
        info.addProperty("title", text(row, "title"));
        info.addProperty("content", text(row, "content"));
        return info;
    }

    private static JsonObject row(String table, String id) {
        JsonObject row = Store.find(table, "id", id);
        if (row == null) {
            throw Failure.refused("内容不存在");
        }
        return row;
    }

    private static boolean after(LocalDateTime time, LocalDateTime since) {
        return time != null && time.isAfter(since);
    }

    /** A small APK-like file (a zip with a manifest entry) served as the update download. */
    private static byte[] apk() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write("<manifest package=\"com.branetra.bigtree\"/>".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }
}

// Stand-in for the app's API server (not available): the deals area's paths. Intention customers
// ("needs"), house listings ("houses"), buildings ("buildings", "areas") and their project documents
// ("docs"), the reports ("orders") with their statistics, and the resident's screens, answered from
// the stored tables; a save, status change, deal or delete changes them.
// Report status codes: "1" 待看房 (dkf), "2" 待签约 (dqy), "3" 已签约 (yqy, the resident's ywc),
// "4" 已关闭 (ygb). Viewing confirmed (setStatus see) moves 1 -> 2; a deal (signing, listing deal or
// the customer's transaction info) moves 2 -> 3.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static apiserver.Rows.MINUTES;
import static apiserver.Rows.areaNames;
import static apiserver.Rows.configName;
import static apiserver.Rows.id;
import static apiserver.Rows.inArea;
import static apiserver.Rows.newestFirst;
import static apiserver.Rows.now;
import static apiserver.Rows.page;
import static apiserver.Rows.param;
import static apiserver.Rows.rows;
import static apiserver.Rows.text;
import static apiserver.Rows.time;

public final class DealRoutes {

    /** The status codes behind the tab keys of the report and resident lists. */
    private static final Map<String, String> STATUS_KEYS = new LinkedHashMap<>();
    private static final Map<String, String> STATUS_NAMES = new LinkedHashMap<>();

    static {
        STATUS_KEYS.put("dkf", "1");
        STATUS_KEYS.put("dqy", "2");
        STATUS_KEYS.put("yqy", "3");
        STATUS_KEYS.put("ywc", "3");
        STATUS_KEYS.put("ygb", "4");
        STATUS_NAMES.put("1", "待看房");
        STATUS_NAMES.put("2", "待签约");
        STATUS_NAMES.put("3", "已签约");
        STATUS_NAMES.put("4", "已关闭");
    }

    /** The String fields of OrderDetailBean, answered as Strings. */
    private static final String[] DETAIL_TEXTS = {"addtime", "buildingCommissionPoint", "buildingIcon", "buildingId",
            "buildingName", "buildingPrice", "customerId", "customerTelephone", "customerUsername", "huxingId",
            "huxingName", "id", "memberId", "memberName", "memberPortrait", "residentId", "residentName",
            "residentPortrait", "residentTelephone", "seeTime", "seeImg", "signImg", "status", "statusName",
            "isCommission", "customerSex", "signTime", "againReportSeeTime", "memberLoginName", "memberGradeName",
            "buildingArea", "buildingTotlePrice", "buildingCommiss", "achievement", "commis", "paidion", "finished",
            "sourcePrice", "sourceArea", "sourceTitle", "image", "sourceId", "customerArea", "customerNeed",
            "customerProfession", "customerAreas", "customerAreaStr", "customerProfessionStr", "customerNeedStr",
            "customerAreasStr"};

    private DealRoutes() {
    }

    public static void register(ApiServer server) {
        server.route("member/app/home/config", req -> {
            req.user();
            return Store.object("needConfig");
        });
        server.route("member/app/area/getList", req -> {
            req.user();
            return Store.table("areas");
        });
        server.route("member/app/home/uploadImge", DealRoutes::uploadImage);

        server.route("member/app/customer/getAllIntentionCustomer", DealRoutes::needList);
        server.route("member/app/customer/getIntentionCustomer", DealRoutes::needInfo);
        server.route("member/app/customer/addIntentionCustomer", DealRoutes::addNeed);

        server.route("member/app/building/getList", DealRoutes::buildingList);
        server.route("member/app/building/findBuildings", DealRoutes::findBuildings);
        server.route("member/app/building/getInfo", DealRoutes::buildingInfo);
        server.route("member/app/building/getDocList", DealRoutes::docList);
        server.route("member/app/building/getDocInfo", DealRoutes::docInfo);

        server.route("member/app/building/getSourceOption", req -> {
            req.user();
            return Store.object("houseOptions");
        });
        server.route("member/app/building/getSourceList", DealRoutes::houseList);
        server.route("member/app/building/getSourceInfo", DealRoutes::houseInfo);
        server.route("member/app/building/saveSource", DealRoutes::saveHouse);

        server.route("member/app/report/reportList", DealRoutes::reportList);
        server.route("member/app/report/reportInfo", DealRoutes::reportInfo);
        server.route("member/app/report/statistical", DealRoutes::statistical);
        server.route("member/app/report/setStatus", DealRoutes::setStatus);
        server.route("member/app/report/delete", DealRoutes::deleteReport);
        server.route("member/app/report/deal", DealRoutes::deal);
        server.route("member/app/report/dealSource", DealRoutes::dealSource);
        server.route("member/app/report/history", DealRoutes::history);
        server.route("member/app/report/historyMemberReportList", DealRoutes::memberReportList);

        server.route("member/app/home/resident", DealRoutes::residentList);
        server.route("member/app/user/getMyBuildingList", DealRoutes::myBuildingList);
    }

    // ---- uploads and profile

    /** One image of a multipart upload; an unknown session answers data.error_code "00001". */
    private static Object uploadImage(Request req) {
        JsonObject data = new JsonObject();
        if (Store.userBySession(req.params.get("sessionid")) == null) {
            data.addProperty("error_code", "00001");
            return data;
        }
        Request.Upload file = req.files.get("file");
        if (file == null) {
            throw Failure.refused("请选择图片");
        }
        data.addProperty("path", Store.saveUpload(file));
        return data;
    }

    // ---- intention customers

    private static Object needList(Request req) {
        JsonObject me = req.user();
        String need = param(req, "need");
        String size = param(req, "areas");
        String profession = param(req, "profession");
        String area = param(req, "area");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows("needs")) {
            if (!visible(row, me)
                    || !need.isEmpty() && !need.equals(text(row, "need"))
                    || !size.isEmpty() && !size.equals(text(row, "areas"))
                    || !profession.isEmpty() && !profession.equals(text(row, "profession"))
                    || !area.isEmpty() && !inArea(text(row, "area"), area)) {
                continue;
            }
            list.add(needBean(row));
        }
        list.sort(Comparator.comparing(n -> text(n, "username")));
        return list;
    }

    private static Object needInfo(Request req) {
        JsonObject me = req.user();
        JsonObject row = Store.find("needs", "id", req.require("id"));
        if (row == null || !visible(row, me)) {
            throw Failure.refused("客户不存在");
        }
        return needBean(row);
    }

    private static Object addNeed(Request req) {
        JsonObject me = req.user();
        JsonObject row = new JsonObject();
        row.addProperty("id", Store.newId());
        row.addProperty("need", req.require("need"));
        row.addProperty("username", req.require("username"));
        row.addProperty("telephone", req.require("telephone"));
        row.addProperty("remark", param(req, "remark"));
        row.addProperty("private", "1".equals(param(req, "private")) ? 1 : 2);
        row.addProperty("areas", param(req, "areas"));
        row.addProperty("profession", param(req, "profession"));
        row.addProperty("area", param(req, "area"));
        row.addProperty("memberId", id(me));
        row.addProperty("createTime", System.currentTimeMillis() / 1000);
        Store.table("needs").add(row);
        return needBean(row);
    }

    /** A private need (private 1) is seen by its owner only. */
    private static boolean visible(JsonObject need, JsonObject me) {
        return !"1".equals(text(need, "private")) || id(me).equals(text(need, "memberId"));
    }

    /** CustomerNeedBean and CustomerNeedDetailBean in one: the row with its labels. */
    private static JsonObject needBean(JsonObject row) {
        JsonObject bean = new JsonObject();
        bean.addProperty("id", text(row, "id"));
        bean.addProperty("type", text(row, "need"));
        bean.addProperty("need", text(row, "need"));
        bean.addProperty("username", text(row, "username"));
        bean.addProperty("telephone", text(row, "telephone"));
        bean.addProperty("remark", text(row, "remark"));
        bean.addProperty("private", "1".equals(text(row, "private")) ? 1 : 2);
        bean.addProperty("area", text(row, "area"));
        bean.addProperty("areas", text(row, "areas"));
        bean.addProperty("profession", text(row, "profession"));
        bean.addProperty("area_str", String.join("-", areaNames(text(row, "area"))));
        bean.addProperty("areas_str", configName("areas", text(row, "areas")));
        bean.addProperty("profession_str", configName("profession", text(row, "profession")));
        bean.addProperty("memberId", text(row, "memberId"));
        return bean;
    }

    // ---- areas and buildings

    private static Object buildingList(Request req) {
        req.user();
        String keywords = param(req, "keywords");
        String area = param(req, "area");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows("buildings")) {
            if (!area.isEmpty() && !inArea(text(row, "area"), area)
                    || !keywords.isEmpty() && !text(row, "name").contains(keywords)
                    && !text(row, "address").contains(keywords)) {
                continue;
            }
            list.add(buildBean(row));
        }
        return page(list, req);
    }

    private static Object findBuildings(Request req) {
        req.user();
        String area = param(req, "area");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows("buildings")) {
            if (area.isEmpty() || inArea(text(row, "area"), area)) {
                list.add(buildBean(row));
            }
        }
        return list;
    }

    /** BuildingInfoBean: the stored building, its 户型 as names (huxingList) and ids (huxingIds), its
     *  address as propertyAddress. */
    private static Object buildingInfo(Request req) {
        req.user();
        JsonObject row = Store.find("buildings", "id", req.require("id"));
        if (row == null) {
            throw Failure.refused("楼盘不存在");
        }
        JsonObject info = buildBean(row);
        JsonArray names = new JsonArray();
        JsonArray ids = new JsonArray();
        for (JsonElement huxing : array(row, "huxingList")) {
            names.add(text(huxing.getAsJsonObject(), "name"));
            ids.add(text(huxing.getAsJsonObject(), "id"));
        }
        info.add("huxingList", names);
        info.add("huxingIds", ids);
        if (text(info, "propertyAddress").isEmpty()) {
            info.addProperty("propertyAddress", text(row, "address"));
        }
        return info;
    }

    /** BuildBean: the stored building with its label (text), area names and current residents. */
    private static JsonObject buildBean(JsonObject row) {
        JsonObject bean = row.deepCopy();
        if (text(bean, "text").isEmpty()) {
            bean.addProperty("text", text(row, "name"));
        }
        bean.add("areaName", strings(areaNames(text(row, "area"))));
        bean.add("residentList", residents(row));
        return bean;
    }

    /** The building's residentList, with name, phone and portrait of those who are users. */
    private static JsonArray residents(JsonObject building) {
        JsonArray list = new JsonArray();
        for (JsonElement item : array(building, "residentList")) {
            JsonObject resident = item.getAsJsonObject().deepCopy();
            JsonObject user = Store.find("users", "id", text(resident, "id"));
            if (user != null) {
                resident.addProperty("name", text(user, "name"));
                resident.addProperty("loginName", text(user, "loginName"));
                resident.addProperty("portrait", text(user, "portrait"));
            }
            list.add(resident);
        }
        return list;
    }

    private static Object docList(Request req) {
        req.user();
        String building = param(req, "building_id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows("docs")) {
            if (building.isEmpty() || building.equals(text(row, "building_id"))) {
                list.add(docBean(row));
            }
        }
        return page(newestFirst(list), req);
    }

    private static Object docInfo(Request req) {
        req.user();
        JsonObject row = Store.find("docs", "id", req.require("id"));
        if (row == null) {
            throw Failure.refused("资料不存在");
        }
        return docBean(row);
    }

    private static JsonObject docBean(JsonObject row) {
        JsonObject bean = row.deepCopy();
        JsonObject building = Store.find("buildings", "id", text(row, "building_id"));
        bean.addProperty("buildingName", building == null ? "" : text(building, "name"));
        return bean;
    }

    // ---- house listings

    private static Object houseList(Request req) {
        req.user();
        String area = param(req, "area");
        String building = param(req, "building_id");
        String rooms = param(req, "rooms");
        String price = param(req, "price_range");
        List<JsonObject> matched = new ArrayList<>();
        for (JsonObject row : rows("houses")) {
            if (!area.isEmpty() && !inArea(houseArea(row), area)
                    || !building.isEmpty() && !building.equals(text(row, "building_id"))
                    || !rooms.isEmpty() && !inRange(text(row, "rooms"), rooms)
                    || !price.isEmpty() && !inRange(text(row, "price"), price)) {
                continue;
            }
            matched.add(row);
        }
        matched.sort(Comparator.comparing((JsonObject h) -> number(text(h, "createTime"))).reversed());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : matched) {
            list.add(houseBean(row));
        }
        return page(list, req);
    }

    private static Object houseInfo(Request req) {
        req.user();
        JsonObject row = Store.find("houses", "id", req.require("id"));
        if (row == null) {
            throw Failure.refused("房源不存在");
        }
        JsonObject bean = houseBean(row);
        bean.add("images", array(row, "images").deepCopy());
        for (String key : new String[]{"rooms", "halls", "guards", "description", "ownerName", "ownerPhone", "address"}) {
            bean.addProperty(key, text(row, key));
        }
        return bean;
    }

    /** saveSource: a new listing (id "") or the update of one, its photos the uploaded paths. */
    private static Object saveHouse(Request req) {
        JsonObject me = req.user();
        String buildingId = req.require("building_id");
        JsonObject building = Store.find("buildings", "id", buildingId);
        if (building == null) {
            throw Failure.refused("小区不存在");
        }
        JsonObject row = Store.find("houses", "id", param(req, "id"));
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", Store.newId());
            row.addProperty("memberId", id(me));
            row.addProperty("createTime", System.currentTimeMillis() / 1000);
            Store.table("houses").add(row);
        }
        row.addProperty("building_id", buildingId);
        row.addProperty("areas", param(req, "areas"));
        row.add("images", imageList(param(req, "images")));
        row.addProperty("price", req.require("price"));
        row.addProperty("rooms", param(req, "rooms"));
        row.addProperty("halls", param(req, "halls"));
        row.addProperty("guards", param(req, "guards"));
        row.addProperty("area", param(req, "area"));
        row.addProperty("address", param(req, "address"));
        row.addProperty("description", param(req, "description"));
        row.addProperty("ownerName", req.require("owner_name"));
        row.addProperty("ownerPhone", req.require("owner_phone"));
        row.addProperty("title", text(building, "name") + " " + text(row, "rooms") + "室" + text(row, "halls") + "厅");
        return houseBean(row);
    }

    /** The images parameter: the JSON array text of the uploaded paths (or a comma list). */
    private static JsonArray imageList(String images) {
        JsonArray list = new JsonArray();
        if (images.isEmpty()) {
            return list;
        }
        try {
            JsonElement parsed = JsonParser.parseString(images);
            if (parsed.isJsonArray()) {
                for (JsonElement item : parsed.getAsJsonArray()) {
                    list.add(item.getAsString());
                }
                return list;
            }
        } catch (RuntimeException notJson) {
            // a plain list follows
        }
        for (String image : images.split(",")) {
            if (!image.trim().isEmpty()) {
                list.add(image.trim());
            }
        }
        return list;
    }

    /** The second-level area of a listing, the last id of its areas ("parentId,childId"). */
    private static String houseArea(JsonObject house) {
        String[] ids = text(house, "areas").split(",");
        return ids[ids.length - 1].trim();
    }

    /** HouseBean: the listing's row text with its community, area names, icon and residents. */
    private static JsonObject houseBean(JsonObject row) {
        JsonObject building = Store.find("buildings", "id", text(row, "building_id"));
        JsonObject bean = new JsonObject();
        bean.addProperty("id", text(row, "id"));
        bean.addProperty("title", text(row, "title"));
        bean.addProperty("village_name", building == null ? "" : text(building, "name"));
        bean.addProperty("area", text(row, "area"));
        JsonArray images = array(row, "images");
        bean.addProperty("icon", images.size() > 0 ? images.get(0).getAsString()
                : building == null ? "" : text(building, "icon"));
        bean.addProperty("price", text(row, "price"));
        bean.addProperty("building_id", text(row, "building_id"));
        bean.add("areaName", strings(areaNames(houseArea(row))));
        bean.add("residentList", building == null ? new JsonArray() : residents(building));
        return bean;
    }

    /** An option value: "a-b" (either end may be empty), "a+" (a or more) or one value. */
    private static boolean inRange(String value, String option) {
        double v = number(value);
        if (option.endsWith("+")) {
            return v >= number(option.substring(0, option.length() - 1));
        }
        int dash = option.indexOf('-');
        if (dash < 0) {
            return option.equals(value);
        }
        String low = option.substring(0, dash).trim();
        String high = option.substring(dash + 1).trim();
        return (low.isEmpty() || v >= number(low)) && (high.isEmpty() || v <= number(high));
    }

    // ---- reports of salesmen and managers

    private static Object reportList(Request req) {
        JsonObject me = req.user();
        String status = statusOf(param(req, "status"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows("orders")) {
            if (id(me).equals(text(row, "memberId")) && (status.isEmpty() || status.equals(text(row, "status")))) {
                list.add(row);
            }
        }
        list.sort(Comparator.comparing(DealRoutes::addedAt).reversed());
        return page(details(list), req);
    }

    private static Object reportInfo(Request req) {
        req.user();
        return detail(order(req.require("id")));
    }

    /** 报备统计 of the user's team: counters and one row per member with the count of the tab. */
    private static Object statistical(Request req) {
        JsonObject me = req.user();
        List<JsonObject> team = team(me);
        Set<String> ids = new HashSet<>();
        for (JsonObject member : team) {
            ids.add(id(member));
        }
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject row : rows("orders")) {
            if (ids.contains(text(row, "memberId"))) {
                orders.add(row);
            }
        }
        JsonObject bean = counters(orders, req);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject member : team) {
            JsonObject item = person(member, count(orders, text(member, "id"), req));
            item.addProperty("grade", (int) number(text(member, "grade")));
            list.add(item);
        }
        list.sort(Comparator.comparing((JsonObject p) -> number(text(p, "number"))).reversed());
        bean.add("list", array(list));
        return bean;
    }

    /** The members whose reports a user sees counted: a director his department's managers and
     *  salesmen, a manager himself and his department's salesmen, anyone else himself. */
    private static List<JsonObject> team(JsonObject me) {
        int grade = (int) number(text(me, "grade"));
        List<JsonObject> team = new ArrayList<>();
        for (JsonObject user : rows("users")) {
            int g = (int) number(text(user, "grade"));
            boolean sameDepartment = text(me, "departmentId").equals(text(user, "departmentId"));
            if (id(user).equals(id(me)) && grade != 1
                    || grade == 1 && sameDepartment && (g == 2 || g == 3)
                    || grade == 2 && sameDepartment && g == 3) {
                team.add(user);
            }
        }
        return team;
    }

    // ---- the resident's screens

    /** member/app/home/resident: the reports on the resident's buildings, by kind, status, building,
     *  keywords, sorted by viewing time (order 1 ascending, else descending), paged. */
    private static Object residentList(Request req) {
        JsonObject me = req.user();
        String ttype = param(req, "ttype");
        String status = statusOf(param(req, "type"));
        String buildId = param(req, "buildId");
        String keywords = param(req, "keywords");
        Set<String> buildings = myBuildingIds(me);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows("orders")) {
            if (!residentOf(row, me, buildings)
                    || !ttype.isEmpty() && !ttype.equals(String.valueOf(typeOf(row)))
                    || !status.isEmpty() && !status.equals(text(row, "status"))
                    || !buildId.isEmpty() && !buildId.equals(buildingOf(row))) {
                continue;
            }
            JsonObject detail = detail(row);
            if (!keywords.isEmpty() && !matches(detail, keywords)) {
                continue;
            }
            list.add(detail);
        }
        Comparator<JsonObject> byTime = Comparator.comparing((JsonObject d) -> text(d, "seeTime"))
                .thenComparing(d -> text(d, "addtime"));
        list.sort("1".equals(param(req, "order")) ? byTime : byTime.reversed());
        return page(list, req);
    }

    private static boolean matches(JsonObject detail, String keywords) {
        for (String key : new String[]{"customerUsername", "customerTelephone", "buildingName", "sourceTitle",
                "memberName", "huxingName"}) {
            if (text(detail, key).contains(keywords)) {
                return true;
            }
        }
        return false;
    }

    private static Object myBuildingList(Request req) {
        JsonObject me = req.user();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : myBuildings(me)) {
            list.add(buildBean(row));
        }
        return list;
    }

    /** 确认看房: the proof photos, 带看量 and 顾问 are stored and the report moves from 1 to 2. */
    private static Object setStatus(Request req) {
        JsonObject me = req.user();
        JsonObject row = order(req.require("id"));
        checkResident(row, me);
        if (!"see".equals(req.require("type"))) {
            throw Failure.refused("不支持的操作");
        }
        if (!"1".equals(text(row, "status"))) {
            throw Failure.refused("该报备不是待看房状态");
        }
        String quantity = req.require("quantity");
        JsonArray images = uploads(req);
        row.add("seeImgList", images);
        row.addProperty("seeImg", join(images));
        row.addProperty("quantity", quantity);
        row.addProperty("adviser", param(req, "adviser"));
        row.addProperty("seeTime", now(MINUTES));
        row.addProperty("status", "2");
        return detail(row);
    }

    private static Object deleteReport(Request req) {
        JsonObject me = req.user();
        JsonObject row = order(req.require("id"));
        checkResident(row, me);
        Store.table("orders").remove(row);
        return null;
    }

    /** member/app/report/deal: the building signing (multipart, with dealtime and photos) or the
     *  customer's transaction info (rid, username, telephone, address, idcard); both make it 3. */
    private static Object deal(Request req) {
        if (req.params.containsKey("dealtime")) {
            return sign(req, "totleprice");
        }
        JsonObject me = req.user();
        JsonObject row = order(req.require("rid"));
        checkResident(row, me);
        String status = text(row, "status");
        if (!"2".equals(status) && !"3".equals(status)) {
            throw Failure.refused("该报备不能保存交易信息");
        }
        String[] keys = {"username", "telephone", "address", "idcard"};
        for (String key : keys) {
            req.require(key);
        }
        JsonObject deal = dealRecord(row);
        for (String key : keys) {
            deal.addProperty(key, req.params.get(key));
        }
        if (text(row, "signTime").isEmpty()) {
            row.addProperty("signTime", LocalDate.now().toString());
        }
        closeDeal(row);
        return detail(row);
    }

    private static Object dealSource(Request req) {
        return sign(req, "price");
    }

    /** A signing: the buyer, the deal figures and the voucher photos; the report moves from 2 to 3. */
    private static Object sign(Request req, String priceKey) {
        JsonObject me = req.user();
        JsonObject row = order(req.require("rid"));
        checkResident(row, me);
        if (!"2".equals(text(row, "status"))) {
            throw Failure.refused("该报备不是待签约状态");
        }
        for (String key : new String[]{"username", "telephone", "dealtime", "area", priceKey, "commis"}) {
            req.require(key);
        }
        JsonObject deal = dealRecord(row);
        for (Map.Entry<String, String> param : req.params.entrySet()) {
            if (!"sessionid".equals(param.getKey()) && !"rid".equals(param.getKey())) {
                deal.addProperty(param.getKey(), param.getValue());
            }
        }
        JsonArray images = uploads(req);
        row.add("signImgList", images);
        row.addProperty("signImg", join(images));
        row.addProperty("signTime", req.require("dealtime"));
        row.addProperty("buildingArea", req.require("area"));
        row.addProperty("buildingTotlePrice", req.require(priceKey));
        row.addProperty("achievement", param(req, "achievement"));
        row.addProperty("buildingCommiss", param(req, "commissionpoint"));
        row.addProperty("commis", req.require("commis"));
        row.addProperty("finished", req.require("commis"));
        row.addProperty("isCommission", "1");
        closeDeal(row);
        return detail(row);
    }

    private static JsonObject dealRecord(JsonObject row) {
        if (!row.has("deal") || !row.get("deal").isJsonObject()) {
            row.add("deal", new JsonObject());
        }
        return row.getAsJsonObject("deal");
    }

    private static void closeDeal(JsonObject row) {
        row.addProperty("isDeal", true);
        row.addProperty("status", "3");
    }

    /** 历史报备 of the resident: counters over the reports on his buildings and one row per reporter. */
    private static Object history(Request req) {
        JsonObject me = req.user();
        List<JsonObject> orders = new ArrayList<>();
        Set<String> members = new LinkedHashSet<>();
        Set<String> buildings = myBuildingIds(me);
        for (JsonObject row : rows("orders")) {
            if (residentOf(row, me, buildings)) {
                orders.add(row);
                members.add(text(row, "memberId"));
            }
        }
        JsonObject bean = counters(orders, req);
        List<JsonObject> list = new ArrayList<>();
        for (String memberId : members) {
            JsonObject user = Store.find("users", "id", memberId);
            if (user != null) {
                list.add(person(user, count(orders, memberId, req)));
            }
        }
        list.sort(Comparator.comparing((JsonObject p) -> number(text(p, "number"))).reversed());
        bean.add("list", array(list));
        return bean;
    }

    /** One reporter's reports on the resident's buildings, of the tab (type) and period (ptime). */
    private static Object memberReportList(Request req) {
        JsonObject me = req.user();
        String memberId = req.require("memberId");
        Set<String> buildings = myBuildingIds(me);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows("orders")) {
            if (residentOf(row, me, buildings) && memberId.equals(text(row, "memberId")) && ofTab(row, param(req, "type"))
                    && inPeriod(row, param(req, "ptime"), param(req, "stime"), param(req, "etime"))) {
                list.add(row);
            }
        }
        list.sort(Comparator.comparing(DealRoutes::addedAt).reversed());
        return details(list);
    }

    private static List<JsonObject> myBuildings(JsonObject me) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject building : rows("buildings")) {
            boolean mine = !text(me, "buildingName").isEmpty() && text(me, "buildingName").equals(text(building, "name"));
            for (JsonElement resident : array(building, "residentList")) {
                mine |= id(me).equals(text(resident.getAsJsonObject(), "id"));
            }
            if (mine) {
                list.add(building);
            }
        }
        return list;
    }

    /** The ids of myBuildings(me), read once per request. */
    private static Set<String> myBuildingIds(JsonObject me) {
        Set<String> ids = new HashSet<>();
        for (JsonObject building : myBuildings(me)) {
            ids.add(id(building));
        }
        return ids;
    }

    /** Whether the report is the resident's: he is its resident or it is on one of his buildings
     *  (myBuildingIds). */
    private static boolean residentOf(JsonObject order, JsonObject me, Set<String> myBuildingIds) {
        return id(me).equals(text(order, "residentId")) || myBuildingIds.contains(buildingOf(order));
    }

    private static void checkResident(JsonObject order, JsonObject me) {
        if (!residentOf(order, me, myBuildingIds(me))) {
            throw Failure.refused("无权操作该报备");
        }
    }

    // ---- counting

    /** The six counters: all-time reports (ybb) and signings (yqy), today's reports (jrbb), and the
     *  period's reports (bbnums), waiting signings (dqynums) and signings (yqynums). */
    private static JsonObject counters(List<JsonObject> orders, Request req) {
        String ptime = param(req, "ptime");
        String stime = param(req, "stime");
        String etime = param(req, "etime");
        int ybb = 0;
        int yqy = 0;
        int jrbb = 0;
        int bbnums = 0;
        int dqynums = 0;
        int yqynums = 0;
        for (JsonObject row : orders) {
            String status = text(row, "status");
            ybb++;
            yqy += "3".equals(status) ? 1 : 0;
            jrbb += inPeriod(row, "today", "", "") ? 1 : 0;
            if (inPeriod(row, ptime, stime, etime)) {
                bbnums++;
                dqynums += "2".equals(status) ? 1 : 0;
                yqynums += "3".equals(status) ? 1 : 0;
            }
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("ybb", ybb);
        bean.addProperty("yqy", yqy);
        bean.addProperty("jrbb", jrbb);
        bean.addProperty("bbnums", bbnums);
        bean.addProperty("dqynums", dqynums);
        bean.addProperty("yqynums", yqynums);
        return bean;
    }

    private static int count(List<JsonObject> orders, String memberId, Request req) {
        int n = 0;
        for (JsonObject row : orders) {
            if (memberId.equals(text(row, "memberId")) && ofTab(row, param(req, "type"))
                    && inPeriod(row, param(req, "ptime"), param(req, "stime"), param(req, "etime"))) {
                n++;
            }
        }
        return n;
    }

    /** A person row of the statistics: id, name, portrait, grade ("2"/"3") and the count. */
    private static JsonObject person(JsonObject user, int number) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id(user));
        item.addProperty("name", text(user, "name"));
        item.addProperty("portrait", text(user, "portrait"));
        item.addProperty("grade", text(user, "grade"));
        item.addProperty("gradeName", text(user, "gradeName"));
        item.addProperty("number", String.valueOf(number));
        return item;
    }

    /** The statistics tabs: report = every report, unsign = waiting for signing, signing = signed. */
    static boolean ofTab(JsonObject row, String type) {
        if ("unsign".equals(type)) {
            return "2".equals(text(row, "status"));
        }
        if ("signing".equals(type)) {
            return "3".equals(text(row, "status"));
        }
        return true;
    }

    /** Whether the report was made in the period: "" all, today, week, month, year, custom stime..etime. */
    static boolean inPeriod(JsonObject row, String ptime, String stime, String etime) {
        LocalDate day = addedAt(row).toLocalDate();
        LocalDate today = LocalDate.now();
        switch (ptime) {
            case "today":
                return day.equals(today);
            case "week":
                LocalDate monday = today.with(DayOfWeek.MONDAY);
                return !day.isBefore(monday) && day.isBefore(monday.plusDays(7));
            case "month":
                return day.getYear() == today.getYear() && day.getMonth() == today.getMonth();
            case "year":
                return day.getYear() == today.getYear();
            case "custom":
                return (stime.isEmpty() || !day.isBefore(date(stime))) && (etime.isEmpty() || !day.isAfter(date(etime)));
            default:
                return true;
        }
    }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text.length() > 10 ? text.substring(0, 10) : text);
        } catch (DateTimeParseException e) {
            throw Failure.refused("日期格式错误");
        }
    }

    // ---- orders

    private static JsonObject order(String id) {
        JsonObject row = Store.find("orders", "id", id);
        if (row == null) {
            throw Failure.refused("报备不存在");
        }
        return row;
    }

    /** A tab key (dkf, dqy, yqy, ywc, ygb) as its status code; "" stays "" (every status). */
    private static String statusOf(String key) {
        return STATUS_KEYS.containsKey(key) ? STATUS_KEYS.get(key) : key;
    }

    /** 1 for a building report, 2 for a listing report (a row with houseId or sourceId). */
    private static int typeOf(JsonObject row) {
        String type = text(row, "type");
        if (!type.isEmpty()) {
            return (int) number(type);
        }
        return houseId(row).isEmpty() ? 1 : 2;
    }

    private static String houseId(JsonObject row) {
        return text(row, "houseId").isEmpty() ? text(row, "sourceId") : text(row, "houseId");
    }

    /** The building of the report: its buildingId, or the community of its listing. */
    private static String buildingOf(JsonObject row) {
        if (!text(row, "buildingId").isEmpty()) {
            return text(row, "buildingId");
        }
        JsonObject house = Store.find("houses", "id", houseId(row));
        return house == null ? "" : text(house, "building_id");
    }

    /** The report time: addtime as "yyyy-MM-dd[ HH:mm[:ss]]" or epoch seconds. */
    private static LocalDateTime addedAt(JsonObject row) {
        LocalDateTime addtime = time(text(row, "addtime"));
        return addtime == null ? LocalDateTime.MIN : addtime;
    }

    private static List<JsonObject> details(List<JsonObject> rows) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows) {
            list.add(detail(row));
        }
        return list;
    }

    /** OrderDetailBean (and OrderBean) of a stored report: its own fields, the names of the status,
     *  member, resident, building, 户型, listing and customer it refers to, typed as the bean. */
    static JsonObject detail(JsonObject row) {
        JsonObject d = new JsonObject();
        for (String key : DETAIL_TEXTS) {
            d.addProperty(key, text(row, key));
        }
        int type = typeOf(row);
        d.addProperty("type", type);
        d.addProperty("isDeal", bool(row, "isDeal"));
        d.add("seeImgList", array(row, "seeImgList").deepCopy());
        d.add("signImgList", array(row, "signImgList").deepCopy());
        d.add("areas", new JsonArray());
        String status = text(row, "status");
        if (STATUS_NAMES.containsKey(status)) {
            d.addProperty("statusName", STATUS_NAMES.get(status));
        }
        LocalDateTime added = addedAt(row);
        if (!added.equals(LocalDateTime.MIN)) {
            d.addProperty("addtime", added.format(MINUTES));
        }

        JsonObject member = Store.find("users", "id", text(row, "memberId"));
        if (member != null) {
            d.addProperty("memberName", text(member, "name"));
            d.addProperty("memberLoginName", text(member, "loginName"));
            d.addProperty("memberPortrait", text(member, "portrait"));
            d.addProperty("memberGradeName", text(member, "gradeName"));
            d.addProperty("memberGrade", (int) number(text(member, "grade")));
        } else {
            d.addProperty("memberGrade", (int) number(text(row, "memberGrade")));
        }

        String buildingId = buildingOf(row);
        d.addProperty("buildingId", buildingId);
        JsonObject building = Store.find("buildings", "id", buildingId);
        if (building != null) {
            d.addProperty("buildingName", text(building, "name"));
            d.addProperty("buildingIcon", text(building, "icon"));
            d.addProperty("buildingPrice", text(building, "price"));
            d.addProperty("buildingCommissionPoint", text(building, "commissionPoint"));
            for (JsonElement huxing : array(building, "huxingList")) {
                if (text(row, "huxingId").equals(text(huxing.getAsJsonObject(), "id"))) {
                    d.addProperty("huxingName", text(huxing.getAsJsonObject(), "name"));
                }
            }
            for (JsonElement resident : residents(building)) {
                JsonObject r = resident.getAsJsonObject();
                if (text(row, "residentId").isEmpty() || text(row, "residentId").equals(text(r, "id"))) {
                    resident(d, r);
                    break;
                }
            }
        }
        JsonObject residentUser = Store.find("users", "id", text(row, "residentId"));
        if (residentUser != null) {
            resident(d, residentUser);
        }

        if (type != 1) {
            JsonObject house = Store.find("houses", "id", houseId(row));
            if (house != null) {
                d.addProperty("sourceId", text(house, "id"));
                d.addProperty("sourceTitle", text(house, "title"));
                d.addProperty("sourceArea", text(house, "area"));
                d.addProperty("sourcePrice", text(house, "price"));
                JsonArray images = array(house, "images");
                d.addProperty("image", images.size() > 0 ? images.get(0).getAsString() : d.get("buildingIcon").getAsString());
                d.add("areas", strings(areaNames(houseArea(house))));
            }
        }

        JsonObject customer = Store.find("customers", "id", text(row, "customerId"));
        if (customer != null) {
            if (text(row, "customerUsername").isEmpty()) {
                d.addProperty("customerUsername", text(customer, "name"));
            }
            if (text(row, "customerTelephone").isEmpty()) {
                d.addProperty("customerTelephone", text(customer, "telephone"));
            }
        }
        return d;
    }

    private static void resident(JsonObject detail, JsonObject resident) {
        detail.addProperty("residentId", text(resident, "id"));
        detail.addProperty("residentName", text(resident, "name"));
        detail.addProperty("residentTelephone", text(resident, "loginName"));
        detail.addProperty("residentPortrait", text(resident, "portrait"));
    }

    // ---- small helpers

    /** The uploaded files img_1..img_n, kept in their number order, as their URLs. */
    private static JsonArray uploads(Request req) {
        List<Map.Entry<String, Request.Upload>> files = new ArrayList<>(req.files.entrySet());
        files.sort(Comparator.comparing(e -> number(e.getKey().replaceAll("\\D", ""))));
        JsonArray urls = new JsonArray();
        for (Map.Entry<String, Request.Upload> file : files) {
            if (file.getKey().startsWith("img_")) {
                urls.add(Store.saveUpload(file.getValue()));
            }
        }
        return urls;
    }

    private static String join(JsonArray list) {
        List<String> parts = new ArrayList<>();
        for (JsonElement item : list) {
            parts.add(item.getAsString());
        }
        return String.join(",", parts);
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject item : list) {
            array.add(item);
        }
        return array;
    }

    private static JsonArray strings(List<String> list) {
        JsonArray array = new JsonArray();
        for (String item : list) {
            array.add(item);
        }
        return array;
    }

    private static JsonArray array(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    private static boolean bool(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value != null && value.isJsonPrimitive()
                && (value.getAsJsonPrimitive().isBoolean() ? value.getAsBoolean() : "1".equals(value.getAsString()));
    }

    private static double number(String text) {
        try {
            return text.isEmpty() ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

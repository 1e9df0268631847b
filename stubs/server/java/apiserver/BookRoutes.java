// Stand-in for the app's API server (not available): the contacts/customers area's paths (customer
// book, customer detail, follow-ups, reminders, tags, allocation, departments, employee profiles and
// reports of a customer), answered from the stored tables:
// - "customers": ConnecterData/CustomerBean.InfoBean fields plus memberId (owner), tags (tag ids),
//   createTime (epoch seconds) and valid (false: 失效). status (= mc_status) is the customer's kind:
//   1 system customer (follow-ups and reminders closed), 2 private customer.
// - "customerTags" {id, name, memberId}; "followUps" {id, customerId, memberId, content, lat, lng,
//   address, images, addtime}; "reminders" {id, customerId, memberId, notice_time, content, addtime}.
// - "departments" {id, name, parentId, userIds}; "staff" (members without a login) {id, departmentId,
//   name, telephone, portrait, gradeName}; "superiors" {userId: superior's userId}.
// - "orders" (reports), "buildings", "houses", "areas", "needConfig".
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static apiserver.Rows.MINUTES;
import static apiserver.Rows.areaNames;
import static apiserver.Rows.configName;
import static apiserver.Rows.findIn;
import static apiserver.Rows.id;
import static apiserver.Rows.inArea;
import static apiserver.Rows.millis;
import static apiserver.Rows.minutes;
import static apiserver.Rows.now;
import static apiserver.Rows.number;
import static apiserver.Rows.page;
import static apiserver.Rows.param;
import static apiserver.Rows.rows;
import static apiserver.Rows.text;

public final class BookRoutes {

    /** The first GB2312 character of each pinyin initial, in Chinese collation order. */
    private static final String BOUNDS = "啊芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    private static final Collator CHINESE = Collator.getInstance(Locale.CHINA);

    private BookRoutes() {
    }

    public static void register(ApiServer server) {
        server.route("member/app/user/customerList", BookRoutes::customerList);
        server.route("member/app/user/directorTeamList", BookRoutes::directorTeamList);
        server.route("member/app/user/customerInfo", BookRoutes::customerInfo);
        server.route("member/app/user/contactCustomer", BookRoutes::contactCustomer);
        server.route("member/app/user/addCustomerMarker", BookRoutes::addCustomerMarker);
        server.route("member/app/user/followUp", BookRoutes::followUp);
        server.route("member/app/user/addNotice", BookRoutes::addNotice);
        server.route("member/app/user/noticeList", BookRoutes::noticeList);
        server.route("member/app/user/noticeDelete", BookRoutes::noticeDelete);
        server.route("member/app/user/getAllTags", BookRoutes::getAllTags);
        server.route("member/app/user/addCustomerTags", BookRoutes::addCustomerTags);
        server.route("member/app/user/deleteTag", BookRoutes::deleteTag);
        server.route("member/app/user/saveTags", BookRoutes::saveTags);
        server.route("member/app/user/myTeam", BookRoutes::myTeam);
        server.route("member/app/user/allocateCustomer", BookRoutes::allocateCustomer);
        server.route("member/app/user/allocateCustomerAvg", BookRoutes::allocateCustomerAvg);
        server.route("member/app/user/allocateCustomerBatch", BookRoutes::allocateCustomerBatch);
        server.route("member/app/user/groupByDepartment", BookRoutes::groupByDepartment);
        server.route("member/app/user/getAllMemberByDepartment", BookRoutes::getAllMemberByDepartment);
        server.route("member/app/user/managerInfo", req -> employeeInfo(req, true));
        server.route("member/app/user/salesmanInfo", req -> employeeInfo(req, false));
        server.route("member/app/report/checkPhone", BookRoutes::checkPhone);
        server.route("member/app/report/index", BookRoutes::addReport);
    }

    // ---------------------------------------------------------------- customers

    /**
     * The user's customers. status: 0 all, 1 valid, 2 lapsed (失效), 3 system, 4 private; keywords
     * match name or telephone; tags holds tag ids; need/areas/profession/area are the business
     * filters (area also matches the children of a city). Lettered A-Z then "#"; with sort (1 newest
     * first, 2 oldest first) ordered by the last contact time (lastTime, shown in the rows) instead,
     * never contacted counting as oldest.
     */
    private static Object customerList(Request req) {
        JsonObject user = req.user();
        String keywords = param(req, "keywords");
        Set<String> tags = csv(param(req, "tags"));
        int status = number(param(req, "status"), 0);
        String need = param(req, "need");
        String areas = param(req, "areas");
        String profession = param(req, "profession");
        String area = param(req, "area");
        int sort = number(param(req, "sort"), 0);

        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject customer : customersOf(id(user))) {
            if (!keywords.isEmpty() && !text(customer, "name").contains(keywords)
                    && !text(customer, "telephone").contains(keywords)) {
                continue;
            }
            if (!tags.isEmpty() && !intersects(strings(customer.get("tags")), tags)) {
                continue;
            }
            boolean valid = customer.has("valid") && customer.get("valid").getAsBoolean();
            if ((status == 1 && !valid) || (status == 2 && valid)
                    || (status == 3 && customer.get("status").getAsInt() != 1)
                    || (status == 4 && customer.get("status").getAsInt() != 2)) {
                continue;
            }
            if ((!need.isEmpty() && !need.equals(text(customer, "need")))
                    || (!areas.isEmpty() && !areas.equals(text(customer, "areas")))
                    || (!profession.isEmpty() && !profession.equals(text(customer, "profession")))
                    || (!area.isEmpty() && !inArea(text(customer, "area"), area))) {
                continue;
            }
            rows.add(customer);
        }
        if (sort == 1 || sort == 2) {
            rows.sort(Comparator.comparingLong(c -> millis(text(c, "lastTime"))));
            if (sort == 1) {
                Collections.reverse(rows);
            }
            return connecters(rows, false);
        }
        return connecters(rows, true);
    }

    /** The user's whole team below him (all levels), searched by name or telephone. */
    private static Object directorTeamList(Request req) {
        JsonObject user = req.user();
        String keywords = param(req, "keywords");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject member : below(id(user))) {
            if (keywords.isEmpty() || text(member, "name").contains(keywords)
                    || text(member, "loginName").contains(keywords)) {
                rows.add(member);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject member : lettered(rows, "name")) {
            list.add(teamRow(member));
        }
        return list;
    }

    /** CustomerBean: the customer's info and its follow-ups (newest first, paged by 10). */
    private static Object customerInfo(Request req) {
        JsonObject user = req.user();
        JsonObject customer = visibleCustomer(user, req.require("customerId"));
        String memberId = param(req, "memberId");
        if (!memberId.isEmpty() && !memberId.equals(text(customer, "memberId"))) {
            throw Failure.refused("客户不存在");
        }
        JsonObject info = new JsonObject();
        info.addProperty("id", text(customer, "id"));
        info.addProperty("username", text(customer, "name"));
        info.addProperty("telephone", text(customer, "telephone"));
        info.addProperty("lastTime", text(customer, "lastTime"));
        info.addProperty("sex", text(customer, "sex"));
        info.add("markerArray", customer.has("markerArray") ? customer.get("markerArray").deepCopy() : new JsonArray());
        info.addProperty("mc_status", customer.get("status").getAsInt());
        info.addProperty("need", needName(text(customer, "need")));
        info.addProperty("area", areaName(text(customer, "area")));
        info.addProperty("areas", configName("areas", text(customer, "areas")));
        info.addProperty("profession", configName("profession", text(customer, "profession")));

        List<JsonObject> records = rows("followUps", record -> text(record, "customerId").equals(text(customer, "id")));
        Collections.reverse(records);
        records.sort(Comparator.comparingLong((JsonObject r) -> r.get("addtime").getAsLong()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject record : page(records, req)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", text(record, "id"));
            item.addProperty("content", text(record, "content"));
            item.addProperty("address", text(record, "address"));
            item.add("lat", record.get("lat"));
            item.add("lng", record.get("lng"));
            item.add("images", record.get("images").deepCopy());
            item.addProperty("addtime", minutes(record.get("addtime").getAsLong() * 1000L));
            JsonObject author = Store.find("users", "id", text(record, "memberId"));
            item.addProperty("memberName", author == null ? "" : text(author, "name"));
            list.add(item);
        }

        JsonObject bean = new JsonObject();
        bean.add("info", info);
        bean.add("list", list);
        bean.addProperty("can_act", id(user).equals(text(customer, "memberId")));
        return bean;
    }

    /** Logs a contact: the customer's last contact time becomes now, and a lapsed customer is valid again. */
    private static Object contactCustomer(Request req) {
        JsonObject customer = visibleCustomer(req.user(), req.require("customerId"));
        contacted(customer);
        return null;
    }

    /** Replaces the customer's marks with markers ("a|b|c"; empty clears them). */
    private static Object addCustomerMarker(Request req) {
        JsonObject customer = visibleCustomer(req.user(), req.require("customerId"));
        JsonArray marks = new JsonArray();
        for (String mark : param(req, "markers").split("\\|")) {
            if (!mark.trim().isEmpty()) {
                marks.add(mark.trim());
            }
        }
        customer.add("markerArray", marks);
        return null;
    }

    /** A follow-up record (also the plain record of AddRecordAty: no location, no images). */
    private static Object followUp(Request req) {
        JsonObject user = req.user();
        JsonObject customer = ownCustomer(user, req.require("customerId"));
        String content = req.require("content");
        if (customer.get("status").getAsInt() == 1) {
            throw Failure.refused("系统客户不能添加跟进记录");
        }
        JsonArray images = new JsonArray();
        String json = param(req, "images");
        if (!json.isEmpty()) {
            try {
                for (JsonElement image : JsonParser.parseString(json).getAsJsonArray()) {
                    images.add(image.getAsString());
                }
            } catch (RuntimeException e) {
                throw Failure.refused("图片格式不正确");
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", Store.newId());
        record.addProperty("customerId", text(customer, "id"));
        record.addProperty("memberId", id(user));
        record.addProperty("content", content);
        record.add("lat", coordinate(req.params.get("lat")));
        record.add("lng", coordinate(req.params.get("lng")));
        record.addProperty("address", param(req, "address"));
        record.add("images", images);
        record.addProperty("addtime", System.currentTimeMillis() / 1000L);
        Store.table("followUps").add(record);
        contacted(customer);
        return null;
    }

    // ---------------------------------------------------------------- reminders

    private static Object addNotice(Request req) {
        JsonObject user = req.user();
        JsonObject customer = ownCustomer(user, req.require("customer_id"));
        String time = req.require("notice_time");
        String content = req.require("content");
        if (customer.get("status").getAsInt() == 1) {
            throw Failure.refused("系统客户不能添加提醒");
        }
        if (millis(time) < 0) {
            throw Failure.refused("提醒时间格式不正确");
        }
        JsonObject reminder = new JsonObject();
        reminder.addProperty("id", Store.newId());
        reminder.addProperty("customerId", text(customer, "id"));
        reminder.addProperty("memberId", id(user));
        reminder.addProperty("notice_time", time);
        reminder.addProperty("content", content);
        reminder.addProperty("addtime", System.currentTimeMillis() / 1000L);
        Store.table("reminders").add(reminder);
        return null;
    }

    /** The user's reminders for the customer, soonest first: RemindBean rows. */
    private static Object noticeList(Request req) {
        JsonObject user = req.user();
        JsonObject customer = ownCustomer(user, req.require("customer_id"));
        List<JsonObject> reminders = rows("reminders", reminder -> text(reminder, "customerId").equals(text(customer, "id"))
                && text(reminder, "memberId").equals(id(user)));
        reminders.sort(Comparator.comparingLong(r -> millis(text(r, "notice_time"))));
        JsonArray list = new JsonArray();
        for (JsonObject reminder : reminders) {
            JsonObject item = new JsonObject();
            item.addProperty("id", text(reminder, "id"));
            item.addProperty("customer_id", text(reminder, "customerId"));
            item.addProperty("customerName", text(customer, "name"));
            item.addProperty("notice_time", text(reminder, "notice_time"));
            item.addProperty("content", text(reminder, "content"));
            list.add(item);
        }
        return list;
    }

    private static Object noticeDelete(Request req) {
        JsonObject user = req.user();
        JsonObject reminder = Store.find("reminders", "id", req.require("id"));
        if (reminder == null || !id(user).equals(text(reminder, "memberId"))) {
            throw Failure.refused("提醒不存在");
        }
        Store.table("reminders").remove(reminder);
        return null;
    }

    // ---------------------------------------------------------------- tags

    /** The user's customer tags: LablesManagerBean rows. */
    private static Object getAllTags(Request req) {
        JsonArray list = new JsonArray();
        for (JsonObject tag : tagsOf(id(req.user()))) {
            JsonObject item = new JsonObject();
            item.addProperty("id", text(tag, "id"));
            item.addProperty("name", text(tag, "name"));
            list.add(item);
        }
        return list;
    }

    private static Object addCustomerTags(Request req) {
        JsonObject user = req.user();
        String name = req.require("name").trim();
        if (name.isEmpty()) {
            throw Failure.refused("请输入标签名称");
        }
        for (JsonObject tag : tagsOf(id(user))) {
            if (name.equals(text(tag, "name"))) {
                throw Failure.refused("标签已存在");
            }
        }
        JsonObject tag = new JsonObject();
        tag.addProperty("id", Store.newId());
        tag.addProperty("name", name);
        tag.addProperty("memberId", id(user));
        Store.table("customerTags").add(tag);
        return null;
    }

    /** Deletes one of the user's tags and takes it off his customers. */
    private static Object deleteTag(Request req) {
        JsonObject user = req.user();
        JsonObject tag = ownTag(user, req.require("id"));
        Store.table("customerTags").remove(tag);
        for (JsonObject customer : customersOf(id(user))) {
            JsonArray kept = new JsonArray();
            for (String id : strings(customer.get("tags"))) {
                if (!id.equals(text(tag, "id"))) {
                    kept.add(id);
                }
            }
            customer.add("tags", kept);
        }
        return null;
    }

    /** Puts the customers (customerIds, CSV) into the tag group tagId: it becomes their one tag. */
    private static Object saveTags(Request req) {
        JsonObject user = req.user();
        JsonObject tag = ownTag(user, req.require("tagId"));
        for (JsonObject customer : ownCustomers(user, req.require("customerIds"))) {
            JsonArray tags = new JsonArray();
            tags.add(text(tag, "id"));
            customer.add("tags", tags);
        }
        return null;
    }

    // ---------------------------------------------------------------- team and allocation

    /**
     * MyTeamBean: list is the user's team (his direct subordinates; for someone with none, his
     * workmates under the same superior), parent his superior (himself at the top).
     */
    private static Object myTeam(Request req) {
        JsonObject user = req.user();
        JsonObject superior = superior(id(user));
        List<JsonObject> team = subordinates(id(user));
        if (team.isEmpty() && superior != null) {
            for (JsonObject mate : subordinates(id(superior))) {
                if (!id(mate).equals(id(user))) {
                    team.add(mate);
                }
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject member : lettered(team, "name")) {
            list.add(teamRow(member));
        }
        JsonObject bean = new JsonObject();
        bean.add("list", list);
        bean.add("parent", teamRow(superior == null ? user : superior));
        return bean;
    }

    /** Gives the user's customers (CSV) to one member of his team. */
    private static Object allocateCustomer(Request req) {
        JsonObject user = req.user();
        List<JsonObject> customers = ownCustomers(user, req.require("customers"));
        List<JsonObject> members = teamMembers(user, req.require("member_id"));
        if (members.size() != 1) {
            throw Failure.refused("请选择一名团队成员");
        }
        share(customers, members);
        return null;
    }

    /** Shares the user's customers (CSV) evenly among members of his team (CSV). */
    private static Object allocateCustomerAvg(Request req) {
        JsonObject user = req.user();
        share(ownCustomers(user, req.require("customers")), teamMembers(user, req.require("members")));
        return null;
    }

    /** Shares the first number of the user's customers (in book order) evenly among members of his team. */
    private static Object allocateCustomerBatch(Request req) {
        JsonObject user = req.user();
        int number = number(req.require("number").trim(), 0);
        if (number <= 0) {
            throw Failure.refused("请输入分配数量");
        }
        List<JsonObject> members = teamMembers(user, req.require("members"));
        List<JsonObject> customers = lettered(customersOf(id(user)), "name");
        if (customers.isEmpty()) {
            throw Failure.refused("暂无可分配的客户");
        }
        share(customers.subList(0, Math.min(number, customers.size())), members);
        return null;
    }

    // ---------------------------------------------------------------- departments

    /** The company's departments in tree order: DepartmentBean rows {id, name}. */
    private static Object groupByDepartment(Request req) {
        req.user();
        JsonArray list = new JsonArray();
        for (JsonElement row : Store.table("departments")) {
            if (text(row.getAsJsonObject(), "parentId").isEmpty()) {
                addDepartment(list, row.getAsJsonObject());
            }
        }
        return list;
    }

    /** The members of a department (its users and members without a login), searched by name. */
    private static Object getAllMemberByDepartment(Request req) {
        req.user();
        JsonObject department = Store.find("departments", "id", req.require("department_id"));
        if (department == null) {
            throw Failure.refused("部门不存在");
        }
        String name = param(req, "name");
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject member : departmentMembers(department)) {
            if (name.isEmpty() || text(member, "name").contains(name)) {
                members.add(member);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject member : lettered(members, "name")) {
            list.add(member);
        }
        return list;
    }

    // ---------------------------------------------------------------- employee profile

    /**
     * ManagerInfoBean of uid (the user or someone below him): info, his customers, his team and his
     * reports (a manager's include his team's), newest first, paged by 10. type: report (all),
     * unsign (待签约), signing (已签约); ptime today/week/month/year, or custom with stime/etime
     * (yyyy-MM-dd), on the report time.
     */
    private static Object employeeInfo(Request req, boolean manager) {
        JsonObject user = req.user();
        JsonObject employee = Store.find("users", "id", req.require("uid"));
        if (employee == null) {
            throw Failure.refused("员工不存在");
        }
        if (!id(employee).equals(id(user)) && !isBelow(id(employee), id(user))) {
            throw Failure.refused("无权查看该员工");
        }
        JsonObject info = new JsonObject();
        info.addProperty("id", id(employee));
        info.addProperty("name", text(employee, "name"));
        info.addProperty("portrait", text(employee, "portrait"));
        info.addProperty("telephone", text(employee, "loginName"));
        info.addProperty("gradeName", text(employee, "gradeName"));
        info.addProperty("grade", employee.get("grade").getAsInt());

        JsonArray team = new JsonArray();
        for (JsonObject member : lettered(subordinates(id(employee)), "name")) {
            team.add(teamRow(member));
        }

        Set<String> reporters = new HashSet<>();
        reporters.add(id(employee));
        if (manager) {
            for (JsonObject member : below(id(employee))) {
                reporters.add(id(member));
            }
        }
        List<JsonObject> reports = new ArrayList<>();
        for (JsonElement row : Store.table("orders")) {
            JsonObject order = row.getAsJsonObject();
            if (reporters.contains(text(order, "memberId")) && DealRoutes.ofTab(order, param(req, "type"))
                    && DealRoutes.inPeriod(order, param(req, "ptime"), param(req, "stime"), param(req, "etime"))) {
                reports.add(order);
            }
        }
        Collections.reverse(reports);
        reports.sort(Comparator.comparingLong((JsonObject o) -> millis(text(o, "addtime"))).reversed());
        JsonArray report = new JsonArray();
        for (JsonObject order : page(reports, req)) {
            report.add(DealRoutes.detail(order));
        }

        JsonObject bean = new JsonObject();
        bean.add("info", info);
        bean.add("customer", connecters(customersOf(id(employee)), true));
        bean.add("team", team);
        bean.add("report", report);
        return bean;
    }

    // ---------------------------------------------------------------- reports of a customer

    /**
     * Checks a typed customer before a report: answers 1001 with a message to confirm when the
     * telephone already belongs to a customer (the user's own, or someone else's).
     */
    private static Object checkPhone(Request req) {
        JsonObject user = req.user();
        req.require("username");
        String telephone = req.require("telephone");
        JsonObject own = null;
        JsonObject other = null;
        for (JsonElement row : Store.table("customers")) {
            JsonObject customer = row.getAsJsonObject();
            if (telephone.equals(text(customer, "telephone"))) {
                if (id(user).equals(text(customer, "memberId"))) {
                    own = customer;
                } else {
                    other = customer;
                }
            }
        }
        if (own != null) {
            throw Failure.refused("该电话已是您的客户「" + text(own, "name") + "」，确认提交将报备该客户");
        }
        if (other != null) {
            throw Failure.refused("该电话已被其他业务员录入为客户，是否继续报备？");
        }
        return null;
    }

    /**
     * Creates a report ("orders" row, status 1 待看房) of a customer for a building viewing (huxingId)
     * or a listing viewing (sourceId, with the customer's need/areas/profession/area). Without
     * customerId the user's customer with that telephone is used, or a new private customer made.
     */
    private static Object addReport(Request req) {
        JsonObject user = req.user();
        String username = req.require("username");
        String telephone = req.require("telephone");
        String seeTime = req.require("seeTime");
        String residentId = req.require("residentId");
        boolean house = !param(req, "sourceId").isEmpty();
        if (millis(seeTime) < 0) {
            throw Failure.refused("看房时间格式不正确");
        }

        JsonObject order = new JsonObject();
        order.addProperty("id", Store.newId());
        order.addProperty("type", house ? 2 : 1);
        order.addProperty("status", "1");
        JsonArray residents;
        if (house) {
            JsonObject source = Store.find("houses", "id", req.params.get("sourceId"));
            if (source == null) {
                throw Failure.refused("房源不存在");
            }
            String buildingId = param(req, "buildingId");
            // A stored listing names its community (building_id); the HouseBean's residentList,
            // which the resident is picked from, is the community's.
            JsonObject village = Store.find("buildings", "id", text(source, "building_id"));
            order.addProperty("buildingId", buildingId.isEmpty() ? text(source, "building_id") : buildingId);
            order.addProperty("houseId", text(source, "id"));
            order.addProperty("sourceId", text(source, "id"));
            residents = village != null && village.has("residentList") ? village.getAsJsonArray("residentList") : new JsonArray();
        } else {
            JsonObject building = Store.find("buildings", "id", req.require("buildingId"));
            if (building == null) {
                throw Failure.refused("楼盘不存在");
            }
            JsonObject huxing = findIn(building.getAsJsonArray("huxingList"), req.require("huxingId"));
            if (huxing == null) {
                throw Failure.refused("户型不存在");
            }
            order.addProperty("buildingId", text(building, "id"));
            order.addProperty("huxingId", text(huxing, "id"));
            residents = building.has("residentList") ? building.getAsJsonArray("residentList") : new JsonArray();
        }
        if (findIn(residents, residentId) == null) {
            throw Failure.refused("驻场人员不存在");
        }
        JsonObject resident = Store.find("users", "id", residentId);

        JsonObject customer;
        String customerId = param(req, "customerId");
        if (!customerId.isEmpty()) {
            customer = ownCustomer(user, customerId);
        } else {
            customer = null;
            for (JsonObject own : customersOf(id(user))) {
                if (telephone.equals(text(own, "telephone"))) {
                    customer = own;
                }
            }
            if (customer == null) {
                customer = newCustomer(user, username, telephone);
            }
        }
        if (house) {
            for (String field : new String[]{"need", "areas", "profession", "area"}) {
                String value = param(req, field);
                if (!value.isEmpty()) {
                    customer.addProperty(field, value);
                }
            }
            order.addProperty("customerNeed", text(customer, "need"));
            order.addProperty("customerNeedStr", needName(text(customer, "need")));
            order.addProperty("customerAreas", text(customer, "areas"));
            order.addProperty("customerAreasStr", configName("areas", text(customer, "areas")));
            order.addProperty("customerProfession", text(customer, "profession"));
            order.addProperty("customerProfessionStr", configName("profession", text(customer, "profession")));
            order.addProperty("customerArea", text(customer, "area"));
            order.addProperty("customerAreaStr", areaName(text(customer, "area")));
        }

        order.addProperty("memberId", id(user));
        order.addProperty("customerId", text(customer, "id"));
        order.addProperty("customerUsername", text(customer, "name"));
        order.addProperty("customerTelephone", text(customer, "telephone"));
        order.addProperty("customerSex", text(customer, "sex"));
        order.addProperty("residentId", residentId);
        order.addProperty("residentName", resident == null ? text(findIn(residents, residentId), "name") : text(resident, "name"));
        order.addProperty("residentPortrait", resident == null ? "" : text(resident, "portrait"));
        order.addProperty("residentTelephone", resident == null ? "" : text(resident, "loginName"));
        order.addProperty("seeTime", seeTime);
        order.addProperty("remarks", param(req, "remarks"));
        order.addProperty("addtime", now(MINUTES));
        order.add("seeImgList", new JsonArray());
        order.add("signImgList", new JsonArray());
        Store.table("orders").add(order);
        return order;
    }

    // ---------------------------------------------------------------- helpers: customers

    private static List<JsonObject> customersOf(String memberId) {
        return rows("customers", customer -> memberId.equals(text(customer, "memberId")));
    }

    /** A customer of the user or of someone below him. */
    private static JsonObject visibleCustomer(JsonObject user, String customerId) {
        JsonObject customer = Store.find("customers", "id", customerId);
        if (customer == null || (!id(user).equals(text(customer, "memberId")) && !isBelow(text(customer, "memberId"), id(user)))) {
            throw Failure.refused("客户不存在");
        }
        return customer;
    }

    private static JsonObject ownCustomer(JsonObject user, String customerId) {
        JsonObject customer = Store.find("customers", "id", customerId);
        if (customer == null || !id(user).equals(text(customer, "memberId"))) {
            throw Failure.refused("客户不存在");
        }
        return customer;
    }

    private static List<JsonObject> ownCustomers(JsonObject user, String ids) {
        List<JsonObject> customers = new ArrayList<>();
        for (String id : csv(ids)) {
            customers.add(ownCustomer(user, id));
        }
        if (customers.isEmpty()) {
            throw Failure.refused("请选择客户");
        }
        return customers;
    }

    private static JsonObject newCustomer(JsonObject user, String name, String telephone) {
        JsonObject customer = new JsonObject();
        customer.addProperty("id", Store.newId());
        customer.addProperty("name", name);
        customer.addProperty("username", name);
        customer.addProperty("telephone", telephone);
        customer.addProperty("portrait", "");
        customer.addProperty("sex", "");
        customer.addProperty("status", 2);
        customer.addProperty("mc_status", 2);
        customer.addProperty("valid", true);
        customer.addProperty("lastTime", "");
        customer.add("markerArray", new JsonArray());
        customer.addProperty("need", "");
        customer.addProperty("area", "");
        customer.addProperty("areas", "");
        customer.addProperty("profession", "");
        customer.addProperty("memberId", id(user));
        customer.add("tags", new JsonArray());
        customer.addProperty("createTime", System.currentTimeMillis() / 1000L);
        Store.table("customers").add(customer);
        return customer;
    }

    private static void contacted(JsonObject customer) {
        customer.addProperty("lastTime", now(MINUTES));
        customer.addProperty("valid", true);
    }

    /** Hands the customers round the members in turn; the new owner's tags start empty. */
    private static void share(List<JsonObject> customers, List<JsonObject> members) {
        for (int i = 0; i < customers.size(); i++) {
            JsonObject customer = customers.get(i);
            customer.addProperty("memberId", id(members.get(i % members.size())));
            customer.add("tags", new JsonArray());
        }
    }

    /** Customer rows as ConnecterData (the stored fields), lettered A-Z then "#" when asked. */
    private static JsonArray connecters(List<JsonObject> customers, boolean byLetter) {
        JsonArray list = new JsonArray();
        for (JsonObject customer : byLetter ? lettered(customers, "name") : customers) {
            JsonObject row = customer.deepCopy();
            row.addProperty("sortLetters", letter(text(customer, "name")));
            list.add(row);
        }
        return list;
    }

    private static JsonObject ownTag(JsonObject user, String tagId) {
        JsonObject tag = Store.find("customerTags", "id", tagId);
        if (tag == null || !id(user).equals(text(tag, "memberId"))) {
            throw Failure.refused("标签不存在");
        }
        return tag;
    }

    private static List<JsonObject> tagsOf(String memberId) {
        return rows("customerTags", tag -> memberId.equals(text(tag, "memberId")));
    }

    // ---------------------------------------------------------------- helpers: team and departments

    private static JsonObject superior(String userId) {
        JsonObject superiors = Store.object("superiors");
        JsonElement id = superiors == null ? null : superiors.get(userId);
        return id == null || id.isJsonNull() ? null : Store.find("users", "id", id.getAsString());
    }

    private static List<JsonObject> subordinates(String userId) {
        List<JsonObject> team = new ArrayList<>();
        for (JsonElement row : Store.table("users")) {
            JsonObject superior = superior(id(row.getAsJsonObject()));
            if (superior != null && userId.equals(id(superior))) {
                team.add(row.getAsJsonObject());
            }
        }
        return team;
    }

    /** Everyone below the user, all levels. */
    private static List<JsonObject> below(String userId) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject member : subordinates(userId)) {
            all.add(member);
            all.addAll(below(id(member)));
        }
        return all;
    }

    private static boolean isBelow(String userId, String ancestorId) {
        Set<String> seen = new HashSet<>();
        JsonObject superior = superior(userId);
        while (superior != null && seen.add(id(superior))) {
            if (ancestorId.equals(id(superior))) {
                return true;
            }
            superior = superior(id(superior));
        }
        return false;
    }

    /** The named members (CSV) of the user's team; refused if any is not in it. */
    private static List<JsonObject> teamMembers(JsonObject user, String ids) {
        List<JsonObject> team = subordinates(id(user));
        List<JsonObject> members = new ArrayList<>();
        for (String id : csv(ids)) {
            JsonObject member = null;
            for (JsonObject mate : team) {
                if (id.equals(id(mate))) {
                    member = mate;
                }
            }
            if (member == null) {
                throw Failure.refused("只能分配给自己团队的成员");
            }
            members.add(member);
        }
        if (members.isEmpty()) {
            throw Failure.refused("请选择团队成员");
        }
        return members;
    }

    /** A user as ConnecterData/TeanBeam. */
    private static JsonObject teamRow(JsonObject member) {
        JsonObject row = new JsonObject();
        row.addProperty("id", id(member));
        row.addProperty("name", text(member, "name"));
        row.addProperty("telephone", text(member, "loginName"));
        row.addProperty("portrait", text(member, "portrait"));
        row.addProperty("grade", member.get("grade").getAsInt());
        row.addProperty("gradeName", text(member, "gradeName"));
        row.addProperty("sortLetters", letter(text(member, "name")));
        return row;
    }

    private static void addDepartment(JsonArray list, JsonObject department) {
        JsonObject item = new JsonObject();
        item.addProperty("id", text(department, "id"));
        item.addProperty("name", text(department, "name"));
        list.add(item);
        for (JsonElement row : Store.table("departments")) {
            if (text(department, "id").equals(text(row.getAsJsonObject(), "parentId"))) {
                addDepartment(list, row.getAsJsonObject());
            }
        }
    }

    /** MemberBean rows: {id, name, telephone, portrait}. */
    private static List<JsonObject> departmentMembers(JsonObject department) {
        List<JsonObject> members = new ArrayList<>();
        for (String userId : strings(department.get("userIds"))) {
            JsonObject user = Store.find("users", "id", userId);
            if (user != null) {
                JsonObject member = new JsonObject();
                member.addProperty("id", userId);
                member.addProperty("name", text(user, "name"));
                member.addProperty("telephone", text(user, "loginName"));
                member.addProperty("portrait", text(user, "portrait"));
                members.add(member);
            }
        }
        for (JsonElement row : Store.table("staff")) {
            JsonObject staff = row.getAsJsonObject();
            if (text(department, "id").equals(text(staff, "departmentId"))) {
                JsonObject member = new JsonObject();
                member.addProperty("id", text(staff, "id"));
                member.addProperty("name", text(staff, "name"));
                member.addProperty("telephone", text(staff, "telephone"));
                member.addProperty("portrait", text(staff, "portrait"));
                members.add(member);
            }
        }
        return members;
    }

    // ---------------------------------------------------------------- helpers: reference data

    /** The name of the area of the id (a city's or a district's); "" when unknown. */
    private static String areaName(String areaId) {
        List<String> names = areaNames(areaId);
        return names.isEmpty() ? "" : names.get(names.size() - 1);
    }

    /** need "2" 求购, "1" 求租 (as the forms send them). */
    private static String needName(String need) {
        return "2".equals(need) ? "求购" : "1".equals(need) ? "求租" : "";
    }

    // ---------------------------------------------------------------- helpers: letters and values

    /** The initial of a name: A-Z for Latin letters and Chinese (by pinyin), "#" otherwise. */
    static String letter(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        char first = name.charAt(0);
        if ((first >= 'A' && first <= 'Z') || (first >= 'a' && first <= 'z')) {
            return String.valueOf(Character.toUpperCase(first));
        }
        if (first < '\u4e00' || first > '\u9fa5') {
            return "#";
        }
        int found = -1;
        for (int i = 0; i < BOUNDS.length(); i++) {
            if (CHINESE.compare(String.valueOf(BOUNDS.charAt(i)), String.valueOf(first)) <= 0) {
                found = i;
            }
        }
        return found < 0 ? "#" : String.valueOf(LETTERS.charAt(found));
    }

    /** Rows ordered by the initial of the field (A-Z, then "#"), then by the name in Chinese order. */
    private static List<JsonObject> lettered(List<JsonObject> rows, String field) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort((a, b) -> {
            String la = letter(text(a, field));
            String lb = letter(text(b, field));
            if (!la.equals(lb)) {
                return "#".equals(la) ? 1 : "#".equals(lb) ? -1 : la.compareTo(lb);
            }
            return CHINESE.compare(text(a, field), text(b, field));
        });
        return sorted;
    }

    private static JsonElement coordinate(String value) {
        try {
            return value == null || value.trim().isEmpty() ? JsonNull.INSTANCE
                    : new JsonPrimitive(Double.parseDouble(value.trim()));
        } catch (NumberFormatException e) {
            throw Failure.refused("位置信息不正确");
        }
    }

    private static Set<String> csv(String value) {
        Set<String> ids = new LinkedHashSet<>();
        for (String id : value.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    private static List<String> strings(JsonElement array) {
        List<String> values = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            for (JsonElement value : array.getAsJsonArray()) {
                values.add(value.getAsString());
            }
        }
        return values;
    }

    private static boolean intersects(List<String> values, Set<String> wanted) {
        for (String value : values) {
            if (wanted.contains(value)) {
                return true;
            }
        }
        return false;
    }
}

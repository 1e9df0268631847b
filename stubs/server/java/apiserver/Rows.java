// Stand-in for the app's API server (not available): the small helpers the routes share to read the
// stored rows and the request (a row's fields as text, the rows of a table, paging, stored times,
// the reference data of "needConfig" and "areas").
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

final class Rows {

    static final int PAGE_SIZE = 10;
    static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private Rows() {
    }

    /** The field as text: "" when the row or the field is absent, null or not a plain value. */
    static String text(JsonObject row, String key) {
        JsonElement value = row == null ? null : row.get(key);
        return value == null || value.isJsonNull() || !value.isJsonPrimitive() ? "" : value.getAsString();
    }

    static String id(JsonObject row) {
        return text(row, "id");
    }

    /** The request's parameter, trimmed; "" when not sent. */
    static String param(Request req, String name) {
        String value = req.params.get(name);
        return value == null ? "" : value.trim();
    }

    /** An int parameter: the fallback when not sent or empty, refused when not a number. */
    static int number(String value, int fallback) {
        try {
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw Failure.refused("参数格式错误");
        }
    }

    static List<JsonObject> rows(String table) {
        return rows(table, row -> true);
    }

    static List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : Store.table(table)) {
            if (filter.test(element.getAsJsonObject())) {
                found.add(element.getAsJsonObject());
            }
        }
        return found;
    }

    /** The row of the array whose id is the id, or null. */
    static JsonObject findIn(JsonArray rows, String id) {
        if (rows == null || id == null) {
            return null;
        }
        for (JsonElement row : rows) {
            if (id.equals(text(row.getAsJsonObject(), "id"))) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** The rows sorted by addtime text, newest first. */
    static List<JsonObject> newestFirst(List<JsonObject> found) {
        found.sort(Comparator.comparing((JsonObject row) -> text(row, "addtime")).reversed());
        return found;
    }

    /** The page (from 1) of pageSize rows (10 when not sent) that the request's page and pageSize name. */
    static <T> List<T> page(Iterable<T> all, Request req) {
        int page = number(req.params.get("page"), 1);
        int size = number(req.params.get("pageSize"), PAGE_SIZE);
        List<T> items = new ArrayList<>();
        for (T item : all) {
            items.add(item);
        }
        return page(items, page, size);
    }

    /** The page (from 1) of size items. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    // ---- times

    static String now(DateTimeFormatter form) {
        return LocalDateTime.now().format(form);
    }

    /** The millis as "yyyy-MM-dd HH:mm". */
    static String minutes(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()).format(MINUTES);
    }

    /** Millis of "yyyy-MM-dd[ HH:mm[:ss]]" or of epoch seconds; -1 when not a time. */
    static long millis(String value) {
        if (value == null || value.isEmpty()) {
            return -1;
        }
        if (value.matches("\\d{9,11}")) {
            return Long.parseLong(value) * 1000L;
        }
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            try {
                if (value.length() == pattern.length()) {
                    return format.parse(value).getTime();
                }
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return -1;
    }

    /** The same time as millis() reads, as a local time; null when not a time. */
    static LocalDateTime time(String value) {
        long millis = millis(value);
        return millis == -1 ? null : LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault());
    }

    // ---- reference data

    /** The name of the item of a "needConfig" list (areas, profession) with the id; "" when unknown. */
    static String configName(String list, String id) {
        JsonObject config = Store.object("needConfig");
        JsonObject item = config == null || !config.has(list) ? null : findIn(config.getAsJsonArray(list), id);
        return item == null ? "" : text(item, "name");
    }

    /** The names from the top of the area tree down to the area of the id (empty when unknown). */
    static List<String> areaNames(String areaId) {
        List<String> names = new ArrayList<>();
        for (JsonObject parent : rows("areas")) {
            if (areaId.equals(text(parent, "id"))) {
                names.add(text(parent, "name"));
                return names;
            }
            JsonObject child = parent.has("clist") ? findIn(parent.getAsJsonArray("clist"), areaId) : null;
            if (child != null) {
                names.add(text(parent, "name"));
                names.add(text(child, "name"));
                return names;
            }
        }
        return names;
    }

    /** Whether an area id is the filter area or one of its children. */
    static boolean inArea(String areaId, String filter) {
        if (filter.equals(areaId)) {
            return true;
        }
        for (JsonObject city : rows("areas")) {
            if (filter.equals(text(city, "id")) && city.has("clist") && findIn(city.getAsJsonArray("clist"), areaId) != null) {
                return true;
            }
        }
        return false;
    }
}

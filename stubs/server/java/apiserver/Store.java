// Stand-in for the app's API server (not available): the server's state, in memory. reset() loads
// seed.json (a JSON object: "users" and "config" now, the reference data of other areas as further
// top-level keys) and forgets sessions, uploads and everything added since.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class Store {
    private static JsonObject data;
    private static final Map<String, String> sessions = new HashMap<>();
    private static final Map<String, Request.Upload> uploads = new HashMap<>();
    private static int lastId;

    private Store() {
    }

    /** Back to the seed: tests call it before each test. */
    public static synchronized void reset() {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json");
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        sessions.clear();
        uploads.clear();
        lastId = 1000;
    }

    /** The list stored under the seed's top-level key (created empty if the seed has none). */
    public static synchronized JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The object stored under the seed's top-level key, e.g. "config". */
    public static synchronized JsonObject object(String name) {
        return data.getAsJsonObject(name);
    }

    /** The first row of the table whose key has the value, or null. */
    public static synchronized JsonObject find(String table, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement row : table(table)) {
            JsonElement field = row.getAsJsonObject().get(key);
            if (field != null && !field.isJsonNull() && value.equals(field.getAsString())) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** A fresh id for a new row, above the seed's ids. */
    public static synchronized String newId() {
        return String.valueOf(++lastId);
    }

    /** Opens a fresh session for the user and returns its sessionid. */
    public static synchronized String login(JsonObject user) {
        String sessionid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sessionid, user.get("id").getAsString());
        return sessionid;
    }

    /** The user of the session, or null when the session is unknown. */
    public static synchronized JsonObject userBySession(String sessionid) {
        String id = sessionid == null ? null : sessions.get(sessionid);
        return id == null ? null : find("users", "id", id);
    }

    /** Keeps an uploaded file and returns the URL it is served at. */
    public static synchronized String saveUpload(Request.Upload upload) {
        String name = newId() + "_" + upload.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(name, upload);
        return "http://api.example/public/uploads/" + name;
    }

    static synchronized Request.Upload upload(String name) {
        return uploads.get(name);
    }
}

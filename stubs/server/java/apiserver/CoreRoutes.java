// Stand-in for the app's API server (not available): the core area's paths, login and the platform
// config, answered from the stored users and config.
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public final class CoreRoutes {

    private CoreRoutes() {
    }

    public static void register(ApiServer server) {
        server.route("member/app/login/index", CoreRoutes::login);
        server.route("member/app/user/config", req -> Store.object("config"));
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
}

package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/** Login, the newest app version and its download. */
final class LoginApi implements Backend.Api {

    @Override
    public void register(Backend backend) {
        backend.route("www.homeapi.example", "/login", request -> login(backend, request));
        backend.route("www.homeapi.example", "/version", request -> {
            JsonArray versions = backend.table("versions");
            JsonArray newest = new JsonArray();
            if (versions.size() > 0) newest.add(versions.get(versions.size() - 1));
            JsonObject body = new JsonObject();
            body.add("list", newest);
            return Backend.ok(body);
        });
        backend.route("www.homeapi.example", "/download", request -> {
            JsonObject file = Backend.find(backend.table("versions"), "file", request.param("file", ""));
            if (file == null) return Backend.fail("404", "no such file");
            return file.get("content").getAsString().getBytes(StandardCharsets.UTF_8);
        });
    }

    private static Object login(Backend backend, Request request) {
        JsonObject user = Backend.find(backend.table("users"), "account", request.param("account", ""));
        if (user == null) return Backend.fail("1001", "该账户没有注册");
        if (!user.get("password").getAsString().equals(request.param("password"))) return Backend.fail("1007", "用户名或密码错误");
        if ("frozen".equals(user.get("state").getAsString())) return Backend.fail("1002", "账户已被冻结");
        JsonObject body = new JsonObject();
        for (String field : new String[]{"hallUserId", "decUserTag", "cityName", "city", "parentOrgName", "orgName"}) {
            JsonElement value = user.get(field);
            if (value != null) body.add(field, value);
        }
        // the sign-in points and days so far (HomeApi's daily sign-in keeps them)
        JsonObject signIn = Backend.find(backend.table("signIns"), "hallUserId", user.get("hallUserId").getAsString());
        if (signIn != null) {
            body.add("increase", signIn.get("increase"));
            body.add("number", signIn.get("number"));
        }
        return Backend.ok(body);
    }
}

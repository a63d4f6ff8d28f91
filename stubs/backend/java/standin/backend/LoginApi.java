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
            JsonObject newest = null;
            for (JsonElement row : backend.table("versions")) {
                if (newest == null || compare(row.getAsJsonObject().get("number").getAsString(), newest.get("number").getAsString()) > 0) {
                    newest = row.getAsJsonObject();
                }
            }
            JsonArray list = new JsonArray();
            if (newest != null) list.add(newest);
            JsonObject body = new JsonObject();
            body.add("list", list);
            return Backend.ok(body);
        });
        backend.route("www.homeapi.example", "/download", request -> {
            JsonObject file = Backend.find(backend.table("versions"), "file", request.param("file", ""));
            if (file == null) return Backend.fail("404", "no such file");
            return file.get("content").getAsString().getBytes(StandardCharsets.UTF_8);
        });
    }

    /** Compares dotted version numbers ("1.10.0" is after "1.9.2"). */
    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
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

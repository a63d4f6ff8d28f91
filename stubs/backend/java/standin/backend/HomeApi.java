package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * The home screens: banners, the daily sign-in, the standard house types with their Wi-Fi floor plans and
 * the download of the AR app (table arApps). A user's package orders are OrderApi's.
 */
final class HomeApi implements Backend.Api {

    /** Points a daily sign-in adds. */
    private static final int SIGN_POINTS = 5;

    @Override
    public void register(Backend backend) {
        backend.route("www.homeapi.example", "/banner/list", request -> {
            JsonObject body = new JsonObject();
            body.add("list", backend.table("banners"));
            return Backend.ok(body);
        });
        backend.route("www.homeapi.example", "/sign", request -> signIn(backend, request));
        backend.route("www.homeapi.example", "/house/search", request -> {
            // the standard house types serve every city: they are found by name
            JsonArray found = new JsonArray();
            for (JsonElement row : backend.table("standardHouses")) {
                JsonObject house = row.getAsJsonObject().deepCopy();
                if (!house.get("commName").getAsString().contains(request.param("commName", ""))) continue;
                house.remove("wifiImage");
                found.add(house);
            }
            JsonObject reply = Backend.ok(new JsonObject());
            reply.add("allHouse", found);
            return reply;
        });
        backend.route("www.homeapi.example", "/house/floorPlan", request -> {
            JsonObject house = Backend.find(backend.table("standardHouses"), "obsPlanId", request.param("obsPlanId", ""));
            if (house == null) return Backend.fail("1", "没有该户型的户型图");
            JsonObject body = new JsonObject();
            body.add("obsPlanId", house.get("obsPlanId"));
            body.add("wifiImage", house.get("wifiImage"));
            return Backend.ok(body);
        });
        backend.route("/downLoad/downloadApp", request -> {
            JsonObject app = Backend.find(backend.table("arApps"), "fileName", request.param("fileName", ""));
            if (app == null) return Backend.fail("404", "no such file");
            return app.get("content").getAsString().getBytes(StandardCharsets.UTF_8);
        });
    }

    /** Adds the day's points once a day and answers the points now held. */
    private static Object signIn(Backend backend, Request request) {
        JsonObject user = backend.user(request.param("userId"));
        if (user == null) return Backend.fail("1001", "该账户没有注册");
        JsonArray signIns = backend.table("signIns");
        JsonObject signIn = Backend.find(signIns, "hallUserId", user.get("hallUserId").getAsString());
        if (signIn == null) {
            signIn = new JsonObject();
            signIn.add("hallUserId", user.get("hallUserId"));
            signIn.addProperty("increase", 0);
            signIn.addProperty("number", 0);
            signIn.addProperty("lastSign", "");
            signIns.add(signIn);
        }
        String today = Backend.now().substring(0, 10);
        if (today.equals(signIn.get("lastSign").getAsString())) return Backend.fail("1", "今天已经签到过了");
        signIn.addProperty("increase", signIn.get("increase").getAsInt() + SIGN_POINTS);
        signIn.addProperty("number", signIn.get("number").getAsInt() + 1);
        signIn.addProperty("lastSign", today);
        JsonObject body = new JsonObject();
        body.add("increase", signIn.get("increase"));
        JsonObject reply = Backend.ok(body);
        reply.addProperty("msg", "签到成功，积分+" + SIGN_POINTS);
        return reply;
    }
}

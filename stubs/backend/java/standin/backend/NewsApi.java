package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * News, study circles and the case library: the news list pages by newsColumnid (1-based pages of
 * PAGE_SIZE, newest first) with each item's collected state for the asking user; a user collects a
 * news item once; shares of news and forwards of circle materials are recorded (a forward raises the
 * material's sourceMateZfNum); the case list filters by area and house type when they are given.
 * The headlines of a column (hlist) are its items flagged in table newsFlags, newest first, at most limit.
 */
final class NewsApi implements Backend.Api {

    static final int PAGE_SIZE = 10;

    @Override
    public void register(Backend backend) {
        backend.route("/article/tnews/list", request -> newsList(backend, request));
        backend.route("/article/tnews/hlist", request -> flaggedNews(backend, request));
        backend.route("/article/tnews/collection", request -> collect(backend, request));
        backend.route("/sgoods/myshari", request -> shareNews(backend, request));
        backend.route("/api/circle/sourceCircleList", request -> {
            if (backend.user(request.param("userId")) == null) return Backend.fail("1", "用户不存在");
            return Backend.ok(data(backend.table("sourceCircles")));
        });
        backend.route("/api/circle/studyCircleList", request -> {
            if (backend.user(request.param("userId")) == null) return Backend.fail("1", "用户不存在");
            return Backend.ok(data(backend.table("studyCircles")));
        });
        backend.route("/api/circle/keyForward", request -> forward(backend, request));
        backend.route("/casesManage/caselist", request -> caseList(backend, request));
    }

    private static Object newsList(Backend backend, Request request) {
        JsonObject user = backend.user(request.param("userId"));
        if (user == null) return Backend.fail("1", "用户不存在");
        int page = request.intParam("page", 1);
        if (page < 1) return Backend.fail("1", "页码从1开始");
        List<JsonObject> column = new ArrayList<>();
        for (JsonElement row : backend.table("news")) {
            if (row.getAsJsonObject().get("newsColumnid").getAsString().equals(request.param("newsColumnid", ""))) {
                column.add(row.getAsJsonObject());
            }
        }
        column.sort((a, b) -> b.get("newsTime").getAsString().compareTo(a.get("newsTime").getAsString()));
        String userId = user.get("hallUserId").getAsString();
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(column.size(), page * PAGE_SIZE); i++) {
            JsonObject item = column.get(i).deepCopy();
            item.addProperty("colState", collection(backend, userId, item.get("nId").getAsString()) == null ? 0 : 1);
            data.add(item);
        }
        JsonObject body = new JsonObject();
        body.addProperty("pageNum", page);
        body.addProperty("pages", (column.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        body.addProperty("total", column.size());
        body.add("data", data);
        return Backend.ok(body);
    }

    /** The newest items of a column that carry a flag (H: the home page's headlines, table newsFlags), at most limit. */
    private static Object flaggedNews(Backend backend, Request request) {
        if (backend.user(request.param("userId")) == null) return Backend.fail("1", "用户不存在");
        int limit = request.intParam("limit", PAGE_SIZE);
        if (limit < 1) return Backend.fail("1", "条数至少为1");
        List<JsonObject> flagged = new ArrayList<>();
        for (JsonElement row : backend.table("news")) {
            JsonObject item = row.getAsJsonObject();
            if (!item.get("newsColumnid").getAsString().equals(request.param("newsColumnid", ""))) continue;
            for (JsonElement flag : backend.table("newsFlags")) {
                JsonObject f = flag.getAsJsonObject();
                if (f.get("nId").getAsString().equals(item.get("nId").getAsString())
                        && f.get("newsFlag").getAsString().equals(request.param("newsFlag", ""))) flagged.add(item);
            }
        }
        flagged.sort((a, b) -> b.get("newsTime").getAsString().compareTo(a.get("newsTime").getAsString()));
        JsonArray data = new JsonArray();
        for (int i = 0; i < Math.min(limit, flagged.size()); i++) data.add(flagged.get(i));
        return Backend.ok(data(data));
    }

    /** Answers msg "0" when the item is collected now, as the app reads it. */
    private static Object collect(Backend backend, Request request) {
        JsonObject user = backend.user(request.param("collUserId", request.param("userId")));
        if (user == null) return Backend.fail("1", "用户不存在");
        String newsId = request.param("newId", "");
        if (Backend.find(backend.table("news"), "nId", newsId) == null) return Backend.fail("1", "资讯不存在");
        String userId = user.get("hallUserId").getAsString();
        if (collection(backend, userId, newsId) != null) return Backend.fail("1", "已收藏");
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("nId", Integer.parseInt(newsId));
        row.addProperty("collectTime", Backend.now());
        backend.table("newsCollections").add(row);
        JsonObject reply = Backend.ok(new JsonObject());
        reply.addProperty("msg", "0");
        return reply;
    }

    private static JsonObject collection(Backend backend, String userId, String newsId) {
        for (JsonElement row : backend.table("newsCollections")) {
            JsonObject r = row.getAsJsonObject();
            if (r.get("userId").getAsString().equals(userId) && r.get("nId").getAsString().equals(newsId)) return r;
        }
        return null;
    }

    /** The share record of a news item; the reply has the shape BeanResulObj reads (code, data, message). */
    private static Object shareNews(Backend backend, Request request) {
        JsonObject reply = new JsonObject();
        JsonObject user = backend.user(request.param("userId"));
        String newsId = request.param("nId", "");
        if (user == null || Backend.find(backend.table("news"), "nId", newsId) == null) {
            reply.addProperty("code", 100);
            reply.addProperty("data", "1");
            reply.addProperty("message", user == null ? "用户不存在" : "资讯不存在");
            return reply;
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", user.get("hallUserId").getAsString());
        row.addProperty("nId", Integer.parseInt(newsId));
        row.addProperty("shareTime", Backend.now());
        backend.table("newsShares").add(row);
        reply.addProperty("code", 200);
        reply.addProperty("data", "0");
        reply.addProperty("message", "分享成功");
        return reply;
    }

    private static Object forward(Backend backend, Request request) {
        JsonObject user = backend.user(request.param("userId"));
        if (user == null) return Backend.fail("1", "用户不存在");
        JsonObject material = Backend.find(backend.table("sourceCircles"), "sourceMateId", request.param("circleNewId", ""));
        if (material == null) return Backend.fail("1", "素材不存在");
        material.addProperty("sourceMateZfNum", material.get("sourceMateZfNum").getAsInt() + 1);
        JsonObject row = new JsonObject();
        row.addProperty("userId", user.get("hallUserId").getAsString());
        row.addProperty("sourceMateId", material.get("sourceMateId").getAsInt());
        row.addProperty("forwardTime", Backend.now());
        backend.table("circleForwards").add(row);
        JsonArray list = new JsonArray();
        list.add(material);
        return Backend.ok(data(list));
    }

    private static Object caseList(Backend backend, Request request) {
        if (backend.user(request.param("userId")) == null) return Backend.fail("1", "用户不存在");
        String area = request.param("area", "");
        String houseType = request.param("houseType", "");
        List<JsonObject> cases = new ArrayList<>();
        for (JsonElement row : backend.table("cases")) {
            JsonObject c = row.getAsJsonObject();
            if ((area.isEmpty() || c.get("area").getAsString().equals(area))
                    && (houseType.isEmpty() || c.get("houseType").getAsString().equals(houseType))) {
                cases.add(c);
            }
        }
        cases.sort((a, b) -> b.get("publishDate").getAsString().compareTo(a.get("publishDate").getAsString()));
        JsonArray list = new JsonArray();
        for (JsonObject c : cases) list.add(c);
        return Backend.ok(data(list));
    }

    private static JsonObject data(JsonArray rows) {
        JsonObject body = new JsonObject();
        body.add("data", rows);
        return body;
    }
}

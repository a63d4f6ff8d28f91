package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The personal centre's orders, points, collections, promotions, messages and reservations. Per-user rows are
 * keyed by the user's hallUserId (whatever id the request sends: hallUserId, decUserTag or account). The points
 * are computed from the rows: every score log adds its rule's score, every redemption takes the good's score off.
 */
final class PersonalApi implements Backend.Api {

    private static final String[] ORDER_STATES = {"1", "未完成", "11", "待付款", "2", "已完成", "3", "已取消"};

    @Override
    public void register(Backend backend) {
        // orders
        backend.route("/api/order/getJdOrderList", request -> {
            String user = userId(backend, request);
            if (user == null) return Backend.fail("1", "用户不存在");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject order : orders(backend, user, request.param("orderStatus"), request.param("orderDate", ""))) {
                if (!matches(order, "settleStatus", request.param("settleStatus"))) continue;
                JsonObject record = order.deepCopy();
                record.addProperty("status", state(order.get("orderStatus").getAsString()));
                found.add(record);
            }
            return Backend.ok(page(found, request.intParam("pageNum", 1), request.intParam("pageSize", 20), "record"));
        });
        backend.route("/api/order/getOrderList", request -> {
            String user = userId(backend, request);
            if (user == null) return Backend.fail("1", "用户不存在");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject order : orders(backend, user, request.param("status"), request.param("orderDate", ""))) {
                JsonObject item = new JsonObject();
                item.add("goodName", order.get("goodName"));
                item.add("goodPrice", order.get("gdPrice"));
                item.add("payTime", order.get("orderTime"));
                item.add("income", order.get("shopCommission"));
                item.add("goodNum", order.get("skuNum"));
                item.add("realPay", order.get("orderTotalFee"));
                item.add("imageName", order.get("imageName"));
                found.add(item);
            }
            return Backend.ok(page(found, request.intParam("pageNumber", 1), request.intParam("pageSize", 50), "list"));
        });
        // the order counts of the personal centre's badges, as text: 1 未完成, 11 待付款, 2 已完成, and all
        backend.route("/api/order/getMyOrderTotalByState", request -> {
            String user = userId(backend, request);
            if (user == null) return Backend.fail("1", "用户不存在");
            JsonObject counts = new JsonObject();
            for (String status : new String[]{"1", "11", "2"}) counts.addProperty("status_" + status, String.valueOf(orders(backend, user, status, "").size()));
            counts.addProperty("total", String.valueOf(orders(backend, user, "", "").size()));
            return Backend.ok(data(counts));
        });
        // appointments placed in the mall (order/prePayOrder keeps them under the user with their type and ext)
        backend.route("/payOrder/myPrePayOrder", request -> {
            String user = userId(backend, request);
            if (user == null) return Backend.fail("1", "用户不存在");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject appointment : rows(backend.table("appointments"), "hallUserId", user)) {
                JsonObject item = new JsonObject();
                for (String field : new String[]{"type", "ext", "tel", "tradeTime"}) item.add(field, appointment.get(field));
                found.add(item);
            }
            return Backend.ok(data(newestFirst(found, "tradeTime")));
        });
        // news collections, as /article/tnews/collection keeps them ({userId, nId, collectTime}); a collection's id is its news id
        backend.route("/article/tnews/myCollection", request -> {
            String user = userId(backend, request);
            if (user == null) return Backend.fail("1", "用户不存在");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject row : rows(backend.table("newsCollections"), "userId", user)) {
                JsonArray news = new JsonArray();
                JsonObject item = Backend.find(backend.table("news"), "nId", text(row, "nId"));
                if (item != null) news.add(item);
                JsonObject collection = new JsonObject();
                collection.add("collId", row.get("nId"));
                collection.add("newId", row.get("nId"));
                collection.addProperty("collUserId", Integer.parseInt(user));
                collection.add("collUserTime", row.get("collectTime"));
                collection.add("news", news);
                found.add(collection);
            }
            return Backend.ok(data(newestFirst(found, "collUserTime")));
        });
        backend.route("/article/tnews/delCollart", request -> {
            String user = userId(backend, request);
            List<String> ids = Arrays.asList(request.param("newIds", "").split(","));
            int removed = 0;
            JsonArray collections = backend.table("newsCollections");
            for (int i = collections.size() - 1; i >= 0; i--) {
                JsonObject row = collections.get(i).getAsJsonObject();
                if (user != null && user.equals(text(row, "userId")) && ids.contains(text(row, "nId"))) {
                    collections.remove(i);
                    removed++;
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("success", removed > 0 ? 200 : 100);
            reply.addProperty("errorCode", removed > 0 ? 0 : 1);
            reply.addProperty("msg", removed > 0 ? 0 : 1);
            reply.addProperty("message", removed > 0 ? "删除成功" : "没有找到要删除的收藏");
            return reply;
        });
        // promotions
        backend.route("/sgoods/extlist", request -> {
            String user = userId(backend, request);
            if (user == null) return Backend.fail("1", "用户不存在");
            return Backend.ok(data(newestFirst(rows(backend.table("extensions"), "hallUserId", user), "extTime")));
        });
        // points, the points shop and the redemptions
        backend.route("/sgoods/extGlist", request -> {
            if (userId(backend, request) == null) return Backend.fail("1", "用户不存在");
            return Backend.ok(data(backend.table("exchangeGoods")));
        });
        backend.route("/sgoods/extchange", request -> {
            String user = userId(backend, request);
            JsonObject good = Backend.find(backend.table("exchangeGoods"), "goodId", request.param("extgoodsId", "-"));
            JsonObject reply = new JsonObject();
            reply.addProperty("code", 200);
            if (user == null || good == null) {
                reply.addProperty("data", "2");
                reply.addProperty("message", user == null ? "用户不存在" : "商品不存在");
            } else if (score(backend, user) < good.get("goodScore").getAsInt()) {
                reply.addProperty("data", "1");
                reply.addProperty("message", "积分不足");
            } else {
                JsonObject record = new JsonObject();
                record.addProperty("hallUserId", Integer.parseInt(user));
                record.add("goodId", good.get("goodId"));
                record.add("extScore", good.get("goodScore"));
                record.addProperty("extTime", Backend.now());
                backend.table("exchangeRecords").add(record);
                reply.addProperty("data", "0");
                reply.addProperty("message", "兑换成功，消耗" + good.get("goodScore").getAsInt() + "积分");
            }
            return reply;
        });
        backend.route("/sgoods/extLog", request -> {
            String user = userId(backend, request);
            if (user == null) return Backend.fail("1", "用户不存在");
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject row : newestFirst(rows(backend.table("exchangeRecords"), "hallUserId", user), "extTime")) {
                JsonObject record = new JsonObject();
                record.add("good", Backend.find(backend.table("exchangeGoods"), "goodId", text(row, "goodId")));
                record.add("extScore", row.get("extScore"));
                record.add("extTime", row.get("extTime"));
                records.add(record);
            }
            JsonObject body = data(records);
            body.addProperty("currentScore", score(backend, user));
            return Backend.ok(body);
        });
        backend.route("/person/score/logs", request -> {
            String user = userId(backend, request);
            if (user == null) return Backend.fail("1", "用户不存在");
            return Backend.ok(data(newestFirst(rows(backend.table("scoreLogs"), "hallUserId", user), "createDate")));
        });
        backend.route("/person/detail", request -> {
            JsonObject user = backend.user(request.param("userId"));
            if (user == null) return Backend.fail("1", "用户不存在");
            JsonObject extUser = new JsonObject();
            extUser.addProperty("score", score(backend, user.get("hallUserId").getAsString()));
            JsonObject detail = new JsonObject();
            detail.add("account", user.get("account"));
            detail.add("extUser", extUser);
            JsonArray list = new JsonArray();
            list.add(detail);
            return Backend.ok(data(list));
        });
        backend.route("/integral", request -> {
            String user = userId(backend, request);
            JsonObject rule = Backend.find(backend.table("scoreRules"), "ruleCode", request.param("ruleId", "-"));
            if (user == null || rule == null) return Backend.fail("1", user == null ? "用户不存在" : "没有这项积分规则");
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
            for (JsonObject log : rows(backend.table("scoreLogs"), "hallUserId", user)) {
                if ("1".equals(text(rule, "ruleCode")) && "1".equals(text(log.getAsJsonObject("sing"), "ruleCode"))
                        && text(log, "createDate").startsWith(today)) return Backend.fail("2", "今天已经签到过了");
            }
            JsonObject log = new JsonObject();
            log.addProperty("hallUserId", Integer.parseInt(user));
            log.addProperty("linkType", "SI");
            log.add("sing", rule.deepCopy());
            log.addProperty("createDate", Backend.now());
            backend.table("scoreLogs").add(log);
            JsonObject reply = new JsonObject();
            reply.addProperty("success", 200);
            reply.addProperty("errorCode", "0");
            reply.addProperty("msg", rule.get("ruleName").getAsString() + "成功，积分+" + rule.get("ruleScore").getAsInt());
            return reply;
        });
        // messages and reservations
        backend.route("/notes/list", request -> {
            String user = userId(backend, request);
            if (user == null) return Backend.fail("1", "用户不存在");
            return Backend.ok(data(newestFirst(rows(backend.table("notes"), "hallUserId", user), "noteTime")));
        });
        // the home Wi-Fi reservations, as /api/house/reservation keeps them ({id, userId, phone, broadband, type, packageCode, date})
        backend.route("/api/reservation/findReservation", request -> {
            JsonObject user = backend.user(request.param("userId"));
            JsonObject reply = new JsonObject();
            if (user == null) {
                reply.addProperty("success", false);
                reply.addProperty("errorCode", "1");
                reply.addProperty("msg", "用户不存在");
                return reply;
            }
            String hallUserId = text(user, "hallUserId");
            String start = request.param("startTime", "");
            String end = request.param("endTime", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : backend.table("homeReservations")) {
                JsonObject row = element.getAsJsonObject();
                String day = text(row, "date").length() < 10 ? "" : text(row, "date").substring(0, 10);
                if (!hallUserId.equals(userId(backend, text(row, "userId"))) || day.isEmpty()
                        || !start.isEmpty() && day.compareTo(start) < 0 || !end.isEmpty() && day.compareTo(end) > 0) continue;
                JsonObject plan = Backend.find(backend.table("homePlans"), "packageCode", text(row, "packageCode"));
                JsonObject item = new JsonObject();
                item.add("id", row.get("id"));
                item.addProperty("hallUser", hallUserId);
                item.add("account", user.get("account"));
                item.add("telephone", row.get("broadband"));
                item.add("callNumber", row.get("phone"));
                item.add("behaviorTypeId", row.get("type"));
                item.addProperty("reportUrl", plan == null ? "" : text(plan, "name"));
                item.add("data", row.get("date"));
                found.add(item);
            }
            JsonObject body = new JsonObject();
            body.add("array", Backend.GSON.toJsonTree(newestFirst(found, "data")));
            reply.addProperty("success", true);
            reply.addProperty("errorCode", "0");
            reply.addProperty("msg", "成功");
            reply.add("body", body);
            return reply;
        });
    }

    /** Score logs less redemptions. */
    private static int score(Backend backend, String user) {
        int score = 0;
        for (JsonObject log : rows(backend.table("scoreLogs"), "hallUserId", user)) score += log.getAsJsonObject("sing").get("ruleScore").getAsInt();
        for (JsonObject record : rows(backend.table("exchangeRecords"), "hallUserId", user)) score -= record.get("extScore").getAsInt();
        return score;
    }

    /** The user's orders of a status ("" or none: all) placed in a month ("yyyy-MM", "": any), newest first. */
    private static List<JsonObject> orders(Backend backend, String user, String status, String month) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : newestFirst(rows(backend.table("myOrders"), "hallUserId", user), "orderTime")) {
            if (matches(order, "orderStatus", status) && text(order, "orderTime").startsWith(month)) found.add(order);
        }
        return found;
    }

    private static String state(String orderStatus) {
        for (int i = 0; i < ORDER_STATES.length; i += 2) if (ORDER_STATES[i].equals(orderStatus)) return ORDER_STATES[i + 1];
        return "处理中";
    }

    /** An empty or missing filter matches every row. */
    private static boolean matches(JsonObject row, String field, String wanted) {
        return wanted == null || wanted.isEmpty() || wanted.equals(text(row, field));
    }

    private static String userId(Backend backend, Request request) {
        return userId(backend, request.param("userId"));
    }

    /** The hallUserId of the user an id names. */
    private static String userId(Backend backend, String id) {
        JsonObject user = backend.user(id);
        return user == null ? null : user.get("hallUserId").getAsString();
    }

    private static String text(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static List<JsonObject> rows(JsonArray table, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement row : table) if (value.equals(text(row.getAsJsonObject(), field))) found.add(row.getAsJsonObject());
        return found;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows, String timeField) {
        rows.sort((a, b) -> text(b, timeField).compareTo(text(a, timeField)));
        return rows;
    }

    /** {data: rows} */
    private static JsonObject data(Object rows) {
        JsonObject body = new JsonObject();
        body.add("data", Backend.GSON.toJsonTree(rows));
        return body;
    }

    /** {data: {pageNum, pages, <listName>: the rows of the page asked for}} */
    private static JsonObject page(List<JsonObject> rows, int pageNum, int pageSize, String listName) {
        int size = Math.max(1, pageSize);
        int page = Math.max(1, pageNum);
        int from = Math.min(rows.size(), (page - 1) * size);
        JsonObject data = new JsonObject();
        data.addProperty("pageNum", page);
        data.addProperty("pages", (rows.size() + size - 1) / size);
        data.add(listName, Backend.GSON.toJsonTree(rows.subList(from, Math.min(rows.size(), from + size))));
        JsonObject body = new JsonObject();
        body.add("data", data);
        return body;
    }
}

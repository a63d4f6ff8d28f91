/*
 * Registers handlers on the Backend for SMS verify codes, password resets and changes, an SMS
 * gateway form, usage rankings and scene lists, all sharing state through the backend's tables.
 * sendCode puts a random six-digit code in smsCodes, replacing any earlier code for that account,
 * and resetWithCode needs that code. A successful reset removes the code and writes the new
 * password into the users row, which changePassword also reads and writes. rank adds up num for
 * each hallUserId over the records that fall in the period and area. It sorts the totals from
 * highest to lowest, with ties going to the lower id, and returns the top ten plus the caller's
 * own entry, which has rank 0 when the caller has no records. sceneTypes pages its matches with a
 * 1-based page number and a default page size of 20.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Accounts and content: SMS verify codes and the three password changes (www.homeapi.example), the SMS gateway
 * (api.189.cn), the usage rankings (www.service.example) and the scene showroom (www.server.example).
 * Codes sent are kept per phone and checked; passwords live in the users table; rankings are summed from the
 * rankExperience / rankOrders records (daysAgo counts back from today) by period and area.
 */
final class AccountContentApi implements Backend.Api {

    private final Random random = new Random();

    @Override
    public void register(Backend backend) {
        backend.route("/sendSms", request -> sendCode(backend, request));
        backend.route("/modforget2", request -> resetWithCode(backend, request));
        backend.route("/modifyPwd", request -> changePassword(backend, request));
        backend.route("/updatePassword", request -> changePassword(backend, request));
        backend.route("api.189.cn", "/v2/EMP/nsagSms/SendSms_inner", request -> gatewaySms(backend, request));
        backend.route("/api/usageRateRank/networkExperienceRank", request ->
                rank(backend, request, "rankExperience", "userNetworkExperienceRank"));
        backend.route("/api/usageRateRank/commodityOrderRank", request ->
                rank(backend, request, "rankOrders", "commodityOrderRank"));
        backend.route("/api/scene/getSceneList", request -> sceneTypes(backend, request));
        backend.route("/api/scene/getSceneDetailBySceneId", request -> scenes(backend, request));
    }

    // ---- verify codes and passwords ----

    private Object sendCode(Backend backend, Request request) {
        String account = request.param("account", "");
        if (Backend.find(backend.table("users"), "account", account) == null) {
            return Backend.fail("1", "该手机号未注册");
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        JsonObject row = new JsonObject();
        row.addProperty("account", account);
        row.addProperty("code", code);
        row.addProperty("time", Backend.now());
        JsonArray codes = backend.table("smsCodes");
        JsonObject old = Backend.find(codes, "account", account);
        if (old != null) codes.remove(old);
        codes.add(row);
        return Backend.ok(new JsonObject());
    }

    private Object resetWithCode(Backend backend, Request request) {
        String account = request.param("account", "");
        JsonObject user = Backend.find(backend.table("users"), "account", account);
        if (user == null) return Backend.fail("1", "该手机号未注册");
        JsonArray codes = backend.table("smsCodes");
        JsonObject sent = Backend.find(codes, "account", account);
        if (sent == null || !sent.get("code").getAsString().equals(request.param("verCode", ""))) {
            return Backend.fail("1", "验证码错误");
        }
        String password = request.param("newpassword", "");
        if (password.isEmpty()) return Backend.fail("1", "新密码不能为空");
        codes.remove(sent);
        user.addProperty("password", password);
        return Backend.ok(new JsonObject());
    }

    private Object changePassword(Backend backend, Request request) {
        JsonObject user = backend.user(request.param("account"));
        if (user == null) return Backend.fail("1", "用户不存在");
        if (!user.get("password").getAsString().equals(request.param("oldpassword", ""))) {
            return Backend.fail("1", "原密码错误");
        }
        String password = request.param("newpassword", "");
        if (password.isEmpty()) return Backend.fail("1", "新密码不能为空");
        user.addProperty("password", password);
        return Backend.ok(new JsonObject());
    }

    /**
     * The SMS gateway: checks the form and keeps each message as sent. Its callers encode the form with
     * URLEncoder, so a "+" here is a space (the timestamp is sent as "yyyy-MM-dd+HH%3Amm%3Ass").
     */
    private Object gatewaySms(Backend backend, Request request) throws Exception {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : request.text().split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        JsonObject reply = new JsonObject();
        String problem = null;
        for (String field : new String[]{"template_id", "app_id", "access_token"}) {
            if (form.getOrDefault(field, "").isEmpty()) problem = "missing " + field;
        }
        if (!form.getOrDefault("timestamp", "").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")) problem = "bad timestamp";
        if (!form.getOrDefault("acceptor_tel", "").matches("1\\d{10}")) problem = "bad acceptor_tel";
        if (problem != null) {
            reply.addProperty("res_code", 1);
            reply.addProperty("res_message", problem);
            return reply;
        }
        Matcher param = Pattern.compile("\"param1\"\\s*:\\s*\"([^\"]*)\"").matcher(form.getOrDefault("template_param", ""));
        JsonArray messages = backend.table("smsMessages");
        JsonObject message = new JsonObject();
        message.addProperty("identifier", String.valueOf(messages.size() + 1));
        message.addProperty("tel", form.get("acceptor_tel"));
        message.addProperty("templateId", form.get("template_id"));
        message.addProperty("param1", param.find() ? param.group(1) : "");
        message.addProperty("time", Backend.now());
        messages.add(message);
        reply.addProperty("res_code", 0);
        reply.addProperty("res_message", "Success");
        reply.addProperty("identifier", message.get("identifier").getAsString());
        return reply;
    }

    // ---- rankings ----

    private Object rank(Backend backend, Request request, String records, String listName) {
        JsonObject user = backend.user(request.param("userId"));
        if (user == null) return Backend.fail("1", "用户不存在");
        JsonArray agents = backend.table("rankAgents");
        JsonObject me = Backend.find(agents, "hallUserId", user.get("hallUserId").getAsString());
        String way = request.param("rankWay", "day");
        String when = request.param("dayOrWeek", "");
        String area = request.param("rankArea", "0");
        LocalDate today = LocalDate.now();

        Map<String, Integer> totals = new LinkedHashMap<>();
        for (JsonElement e : backend.table(records)) {
            JsonObject record = e.getAsJsonObject();
            LocalDate date = today.minusDays(record.get("daysAgo").getAsInt());
            if (!inPeriod(date, today, way, when)) continue;
            JsonObject agent = Backend.find(agents, "hallUserId", record.get("hallUserId").getAsString());
            if (agent == null || !inArea(agent, me, area)) continue;
            totals.merge(agent.get("hallUserId").getAsString(), record.get("num").getAsInt(), Integer::sum);
        }
        List<Map.Entry<String, Integer>> order = new ArrayList<>(totals.entrySet());
        order.sort((a, b) -> b.getValue().equals(a.getValue())
                ? Long.compare(Long.parseLong(a.getKey()), Long.parseLong(b.getKey()))
                : b.getValue() - a.getValue());

        JsonArray top = new JsonArray();
        JsonObject self = new JsonObject();
        self.add("account", null);
        self.addProperty("rank", 0);
        self.addProperty("num", 0);
        for (int i = 0; i < order.size(); i++) {
            JsonObject agent = Backend.find(agents, "hallUserId", order.get(i).getKey());
            if (i < 10) {
                JsonObject item = new JsonObject();
                item.addProperty("rank", i + 1);
                item.addProperty("tagId", agent.get("account").getAsString());
                item.addProperty("provName", agent.get("provName").getAsString());
                item.addProperty("cityName", agent.get("cityName").getAsString());
                item.addProperty("orgName", agent.get("orgName").getAsString());
                item.addProperty("num", order.get(i).getValue());
                top.add(item);
            }
            if (agent == me) {
                self.addProperty("account", user.get("account").getAsString());
                self.addProperty("rank", i + 1);
                self.addProperty("num", order.get(i).getValue());
            }
        }
        JsonObject data = new JsonObject();
        data.add(listName, top);
        data.add("selfUsageRateRank", self);
        JsonObject body = new JsonObject();
        body.add("data", data);
        return Backend.ok(body);
    }

    /** day: yyyy-MM-dd; week: the week-of-year number of the current week; month: yyyy-MM. */
    private static boolean inPeriod(LocalDate date, LocalDate today, String way, String when) {
        switch (way) {
            case "day":
                return date.toString().equals(when);
            case "month":
                return date.toString().startsWith(when + "-");
            case "week":
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant()));
                return !date.isBefore(today.minusDays(6))
                        && String.valueOf(calendar.get(Calendar.WEEK_OF_YEAR)).equals(when);
            default:
                return false;
        }
    }

    /** 0 national, 1 the asking user's province, 2 the asking user's city. */
    private static boolean inArea(JsonObject agent, JsonObject me, String area) {
        if ("1".equals(area)) return me != null && agent.get("provName").equals(me.get("provName"));
        if ("2".equals(area)) return me != null && agent.get("cityName").equals(me.get("cityName"));
        return true;
    }

    // ---- scenes ----

    private Object sceneTypes(Backend backend, Request request) {
        String name = request.param("sceneName", "");
        int page = Math.max(1, request.intParam("pageNumber", 1));
        int size = Math.max(1, request.intParam("pageSize", 20));
        List<JsonElement> matching = new ArrayList<>();
        for (JsonElement type : backend.table("sceneTypes")) {
            if (type.getAsJsonObject().get("sceneTypeName").getAsString().contains(name)) matching.add(type);
        }
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(matching.size(), page * size); i++) data.add(matching.get(i));
        JsonObject body = new JsonObject();
        body.add("data", data);
        JsonObject reply = Backend.ok(body);
        if (data.size() == 0) reply.addProperty("msg", "暂无场景分类");
        return reply;
    }

    private Object scenes(Backend backend, Request request) {
        String typeId = request.param("sceneTypeId", "");
        JsonArray data = new JsonArray();
        for (JsonElement e : backend.table("scenes")) {
            JsonObject scene = e.getAsJsonObject();
            if (!scene.get("sceneTypeId").getAsString().equals(typeId)) continue;
            JsonObject item = new JsonObject();
            item.add("imagesOfScene", scene.get("imagesOfScene"));
            item.add("videoOfScene", scene.get("videoOfScene"));
            item.add("goodsOfScene", scene.get("goodsOfScene"));
            item.addProperty("visible", false);
            data.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        JsonObject reply = Backend.ok(body);
        if (data.size() == 0) reply.addProperty("msg", "该分类暂无场景");
        return reply;
    }
}

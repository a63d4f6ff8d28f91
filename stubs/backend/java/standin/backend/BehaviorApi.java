package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Behaviour reporting: each record of what a user did is kept with its time and answered with its page type. */
final class BehaviorApi implements Backend.Api {

    @Override
    public void register(Backend backend) {
        backend.route("/api/behavior/addBehavior", request ->
                save(backend, request, request.param("behaviorId", "")));
        backend.route("/api/behavior/addOrderBehavior", request ->
                save(backend, request, "order-" + request.param("targetType", "")));
    }

    private static Object save(Backend backend, Request request, String behaviorId) {
        JsonObject type = Backend.find(backend.table("behaviorTypes"), "behaviorId", behaviorId);
        if (type == null) return Backend.fail("1", "未知的行为类型: " + behaviorId);
        JsonArray records = backend.table("behaviors");
        JsonObject record = new JsonObject();
        record.addProperty("id", records.size() + 1);
        record.addProperty("userId", request.param("userId", ""));
        record.addProperty("behaviorId", behaviorId);
        for (String field : new String[]{"targetType", "targetId", "goodsNum", "price", "totalPrice"}) {
            if (request.param(field) != null) record.addProperty(field, request.param(field));
        }
        record.addProperty("date", Backend.now());
        records.add(record);
        JsonObject body = new JsonObject();
        body.addProperty("date", record.get("date").getAsString());
        body.add("behviorType", type);
        return Backend.ok(body);
    }
}

package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * The mall: goods by category, keyword, labels and region with the sort orders of the goods tab, the two
 * category levels, the goods detail with its favourite state, favourites and their list, share records,
 * in-store orders against stock, recommendations, appointment SMS codes and appointments, the operator
 * account behind the order pages, and the store QR images the pay pages show.
 * Tables: mallGoods, mallClassifies, mallLabels, crmAccounts, mallGifts (seeded); goodsCollections, goodsShares,
 * shopInventoryOrders, smsCodes, appointments, faceOrders (written here; rows keyed by the user's hallUserId), and the
 * personal centre's extensions (promotions made from the old-style mall). The home page's goods grid lists the
 * mall goods of table templateGoods (seeded).
 */
final class MallApi implements Backend.Api {

    private static final String PLATFORM = "zhyt-android";
    private final Random random = new Random();

    @Override
    public void register(Backend backend) {
        backend.route("/api/good/goodLabelList", request -> {
            if (caller(backend, request) == null) return Backend.fail("1", "用户不存在");
            JsonObject data = new JsonObject();
            data.add("labelList", backend.table("mallLabels"));
            return Backend.ok(wrap(data));
        });
        backend.route("/api/mall/getClassifyInfo", request -> {
            if (caller(backend, request) == null) return Backend.fail("1", "用户不存在");
            return Backend.ok(wrap(backend.table("mallClassifies")));
        });
        backend.route("/api/good/getGoodsByTypeId", request -> goodsByType(backend, request));
        backend.route("/api/good/templateGoodsList", request -> templateGoods(backend, request));
        backend.route("/api/good/gdDetail", request -> detail(backend, request));
        backend.route("/api/good/goodCollection", request -> collect(backend, request, true));
        backend.route("/api/good/delGoodCollection", request -> collect(backend, request, false));
        backend.route("/api/good/goodCollectionList", request -> collections(backend, request));
        backend.route("/api/good/extgood", request -> share(backend, request));
        backend.route("/api/order/addShopInventoryOrder", request -> inventoryOrder(backend, request));
        backend.route("/goods/adviseList", request -> recommendations(backend, request));
        backend.route("www.shop.example", "/goods/sms", request -> smsCode(backend, request));
        backend.route("www.shop.example", "/order/prePayOrder", request -> appointment(backend, request));
        backend.route("www.server.example", "/user/userInfo", request -> userInfo(backend, request));
        // the old-style mall: goods and gift lists, the goods search, promotions, plan recommendations, face orders
        backend.route("www.shop.example", "/goods/glist", request -> goodsList(backend, request));
        backend.route("www.shop.example", "/goods/tlist", request -> giftList(backend, request));
        backend.route("www.shop.example", "/goods/extgood", request -> extend(backend, request));
        backend.route("/goods/advisePlanList", request -> planRecommendations(backend, request));
        backend.route("/goods/faceOrder", request -> faceOrder(backend, request));
        // the store QR images the goods and gifts name; each drawn from its pay link when asked for
        for (String[] table : new String[][]{{"mallGoods", "qrCode"}, {"mallGifts", "qr_code"}}) {
            for (JsonElement row : backend.table(table[0])) {
                String image = text(row.getAsJsonObject(), table[1]);
                if (image.isEmpty()) continue;
                URI uri = URI.create(image);
                backend.route(uri.getHost(), uri.getPath(), request -> qrImage(backend, image));
            }
        }
    }

    /** The signed-in caller: new-style calls carry appKey, old-style ones a token made from the user id. */
    private static JsonObject caller(Backend backend, Request request) {
        String id = request.param("userId", "");
        boolean signed = PLATFORM.equals(request.param("appKey")) || (id + "|" + PLATFORM).equals(request.param("token"));
        return signed ? backend.user(id) : null;
    }

    private static JsonObject goods(Backend backend, String goodId) {
        return goodId == null ? null : Backend.find(backend.table("mallGoods"), "goodId", goodId);
    }

    private static Object goodsByType(Backend backend, Request request) {
        JsonObject user = caller(backend, request);
        if (user == null) return Backend.fail("1", "用户不存在");
        String type = request.param("type", "");
        String subType = request.param("subType", "");
        String key = request.param("searchKey", "");
        String orgType = request.param("orgType", "");
        List<String> labels = Arrays.asList(request.param("labelIds", "").split(","));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : backend.table("mallGoods")) {
            JsonObject row = element.getAsJsonObject();
            if (!type.isEmpty() && !type.equals(text(row, "type"))) continue;
            if (!subType.isEmpty() && !subType.equals(text(row, "subType"))) continue;
            if (!key.isEmpty() && !text(row, "goodName").contains(key)) continue;
            if (!orgType.isEmpty() && !orgType.equals(text(row, "orgType"))) continue;
            // provincial goods are those of the caller's own province
            if ("sj".equals(orgType) && !text(row, "province").equals(text(user, "parentOrgName"))) continue;
            if (!labels.contains("") && !labels.contains(text(row, "labelId"))) continue;
            found.add(row);
        }
        // filter: [{"field":"ASC|DESC"}, ...], applied in order
        Comparator<JsonObject> order = null;
        for (JsonElement sort : JsonParser.parseString(request.param("filter", "[]")).getAsJsonArray()) {
            for (String field : sort.getAsJsonObject().keySet()) {
                Comparator<JsonObject> by = Comparator.comparing(row -> text(row, field));
                if (!"createTime".equals(field)) by = Comparator.comparingDouble(row -> row.get(field).getAsDouble());
                if ("DESC".equalsIgnoreCase(sort.getAsJsonObject().get(field).getAsString())) by = by.reversed();
                order = order == null ? by : order.thenComparing(by);
            }
        }
        if (order != null) found.sort(order);
        JsonArray data = new JsonArray();
        for (JsonObject row : found) {
            JsonObject item = new JsonObject();
            for (String field : new String[]{"goodId", "goodName", "price", "expenses", "itemImags", "isPackage", "haveFlag", "labelName"}) {
                item.add(field, row.get(field));
            }
            data.add(item);
        }
        return Backend.ok(wrap(data));
    }

    /** The home page's goods: the mall goods the template lists, in its order, with whether their expenses show. */
    private static Object templateGoods(Backend backend, Request request) {
        if (caller(backend, request) == null) return Backend.fail("1", "用户不存在");
        JsonArray list = new JsonArray();
        for (JsonElement element : backend.table("templateGoods")) {
            JsonObject row = goods(backend, text(element.getAsJsonObject(), "goodId"));
            if (row == null) continue;
            JsonObject item = new JsonObject();
            item.add("goodId", row.get("goodId"));
            item.add("goodName", row.get("goodName"));
            item.add("imgName", row.getAsJsonArray("itemImags").get(0));
            item.add("gdPrice", row.get("price"));
            item.add("expShow", element.getAsJsonObject().get("expShow"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("goodList", list);
        return Backend.ok(wrap(data));
    }

    private static Object detail(Backend backend, Request request) {
        JsonObject user = caller(backend, request);
        if (user == null) return Backend.fail("1", "用户不存在");
        JsonObject row = goods(backend, request.param("goodId"));
        if (row == null) return Backend.fail("1", "商品不存在");
        JsonObject data = new JsonObject();
        data.add("goodId", row.get("goodId"));
        data.add("goodName", row.get("goodName"));
        data.add("gdPrice", row.get("price"));
        data.add("itemImags", row.get("itemImags"));
        for (String field : new String[]{"brokerage", "qrUrl", "qrCode", "haveFlag", "labelName"}) data.add(field, row.get(field));
        data.addProperty("isCollection", collection(backend, user, text(row, "goodId")) == null ? 0 : 1);
        return Backend.ok(wrap(data));
    }

    private static JsonObject collection(Backend backend, JsonObject user, String goodId) {
        for (JsonElement element : backend.table("goodsCollections")) {
            JsonObject row = element.getAsJsonObject();
            if (text(row, "hallUserId").equals(text(user, "hallUserId")) && text(row, "gdId").equals(goodId)) return row;
        }
        return null;
    }

    private static Object collect(Backend backend, Request request, boolean add) {
        JsonObject user = caller(backend, request);
        if (user == null) return Backend.fail("1", "用户不存在");
        JsonObject row = goods(backend, request.param("gdId"));
        if (row == null) return Backend.fail("1", "商品不存在");
        JsonObject kept = collection(backend, user, text(row, "goodId"));
        JsonArray table = backend.table("goodsCollections");
        if (add) {
            if (kept != null) return Backend.fail("1", "已收藏该商品");
            JsonObject record = new JsonObject();
            record.add("hallUserId", user.get("hallUserId"));
            record.add("gdId", row.get("goodId"));
            record.add("gdName", row.get("goodName"));
            record.add("itemImag", row.getAsJsonArray("itemImags").get(0));
            record.addProperty("collTime", Backend.now());
            table.add(record);
        } else {
            if (kept == null) return Backend.fail("1", "未收藏该商品");
            table.remove(kept);
        }
        return done(add ? "收藏成功" : "已取消收藏");
    }

    /** The personal centre's goods collection list: the caller's favourites, newest first, a page at a time. */
    private static Object collections(Backend backend, Request request) {
        JsonObject user = caller(backend, request);
        if (user == null) return Backend.fail("1", "用户不存在");
        int size = Math.max(1, request.intParam("pageSize", 20));
        int from = (Math.max(1, request.intParam("pageNum", 1)) - 1) * size;
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement element : backend.table("goodsCollections")) {
            if (text(element.getAsJsonObject(), "hallUserId").equals(text(user, "hallUserId"))) mine.add(0, element.getAsJsonObject());
        }
        JsonArray data = new JsonArray();
        for (int i = from; i < Math.min(mine.size(), from + size); i++) {
            JsonObject item = mine.get(i).deepCopy();
            item.remove("hallUserId");
            data.add(item);
        }
        return Backend.ok(wrap(data));
    }

    /** A promotion or share of a goods: who shared what, and where (wx: a friend, pyq: moments). */
    private static Object share(Backend backend, Request request) {
        JsonObject user = caller(backend, request);
        if (user == null) return Backend.fail("1", "用户不存在");
        String type = request.param("extendType", "");
        String way = request.param("extendWay", "");
        if ("G".equals(type) && goods(backend, request.param("extendId")) == null) return Backend.fail("1", "商品不存在");
        if (type.isEmpty() || way.isEmpty()) return Backend.fail("1", "推广信息不完整");
        JsonArray table = backend.table("goodsShares");
        JsonObject record = new JsonObject();
        record.addProperty("id", table.size() + 1);
        record.add("hallUserId", user.get("hallUserId"));
        record.addProperty("extendId", request.param("extendId", ""));
        record.addProperty("extendType", type);
        record.addProperty("extendWay", way);
        record.addProperty("time", Backend.now());
        table.add(record);
        return done("推广成功");
    }

    /** An in-store order takes one piece off the goods' stock, and is refused when none is left. */
    private static Object inventoryOrder(Backend backend, Request request) {
        JsonObject user = caller(backend, request);
        if (user == null) return Backend.fail("1", "用户不存在");
        JsonObject row = goods(backend, request.param("goodsId"));
        if (row == null) return Backend.fail("1", "商品不存在");
        int stock = row.get("stock").getAsInt();
        if (stock <= 0) return Backend.fail("1", "库存不足");
        row.addProperty("stock", stock - 1);
        JsonArray table = backend.table("shopInventoryOrders");
        JsonObject order = new JsonObject();
        order.addProperty("id", table.size() + 1);
        order.add("hallUserId", user.get("hallUserId"));
        order.add("goodsId", row.get("goodId"));
        order.add("goodName", row.get("goodName"));
        order.add("price", row.get("price"));
        order.addProperty("createTime", Backend.now());
        table.add(order);
        JsonObject body = new JsonObject();
        body.add("orderId", order.get("id"));
        return Backend.ok(body);
    }

    /** Recommendations for a goods: the other goods of its category. */
    private static Object recommendations(Backend backend, Request request) {
        if (caller(backend, request) == null) return Backend.fail("1", "用户不存在");
        JsonObject of = goods(backend, request.param("goodsId"));
        if (of == null) return Backend.fail("1", "商品不存在");
        JsonArray data = new JsonArray();
        for (JsonElement element : backend.table("mallGoods")) {
            JsonObject row = element.getAsJsonObject();
            if (row == of || !text(row, "type").equals(text(of, "type"))) continue;
            JsonObject item = new JsonObject();
            item.add("gdId", row.get("goodId"));
            item.add("gdName", row.get("goodName"));
            item.add("gdPrice", row.get("price"));
            item.add("item_imgs", row.get("itemImags"));
            item.add("qr_code", row.get("qrCode"));
            item.add("cityId", row.get("cityId"));
            data.add(item);
        }
        return Backend.ok(wrap(data));
    }

    /** The goods list of the old-style mall, or the goods whose name holds gdName; a search finding nothing is refused. */
    private static Object goodsList(Backend backend, Request request) {
        if (caller(backend, request) == null) return Backend.fail("1", "用户不存在");
        String name = request.param("gdName", "");
        JsonArray data = new JsonArray();
        for (JsonElement element : backend.table("mallGoods")) {
            JsonObject row = element.getAsJsonObject();
            if (!text(row, "goodName").contains(name)) continue;
            JsonObject item = new JsonObject();
            item.add("gdId", row.get("goodId"));
            item.add("gdName", row.get("goodName"));
            item.add("gdPrice", row.get("price"));
            item.add("gdQuantity", row.get("volume"));
            JsonArray images = new JsonArray();
            // the old-style lists name their pictures relative to the image server's files
            for (JsonElement image : row.getAsJsonArray("itemImags")) images.add(image.getAsString().replaceFirst("^http://[^/]+/files/", ""));
            item.add("item_imgs", images);
            item.add("cityId", row.get("cityId"));
            item.add("qr_code", row.get("qrCode"));
            item.addProperty("gdType", "G");
            item.add("stork", row.get("stock"));
            data.add(item);
        }
        if (data.size() == 0) return Backend.fail("1", "未查询到相关商品");
        return Backend.ok(wrap(data));
    }

    /** The gifts (plans) carrying the flag asked for. */
    private static Object giftList(Backend backend, Request request) {
        if (caller(backend, request) == null) return Backend.fail("1", "用户不存在");
        JsonArray data = new JsonArray();
        for (JsonElement element : backend.table("mallGifts")) {
            if (text(element.getAsJsonObject(), "gdFlag").equals(request.param("gdFlag", ""))) data.add(element);
        }
        return Backend.ok(wrap(data));
    }

    /** A promotion of a goods (G) or gift (T): kept in the user's promotions, answered with its id (texFId). */
    private static Object extend(Backend backend, Request request) {
        JsonObject user = caller(backend, request);
        if (user == null) return Backend.fail("1", "用户不存在");
        String type = request.param("extendType", "");
        JsonObject row = "G".equals(type) ? goods(backend, request.param("extendId"))
                : "T".equals(type) ? Backend.find(backend.table("mallGifts"), "id", request.param("extendId", "")) : null;
        if (row == null) return Backend.fail("1", "推广的商品不存在");
        JsonArray table = backend.table("extensions");
        JsonObject named = new JsonObject();
        named.add("G".equals(type) ? "gdName" : "name", row.get("G".equals(type) ? "goodName" : "name"));
        JsonObject record = new JsonObject();
        record.addProperty("texFId", table.size() + 1);
        record.add("hallUserId", user.get("hallUserId"));
        record.add("exts", "G".equals(type) ? named : null);
        record.add("extsPlan", "G".equals(type) ? null : named);
        record.addProperty("readTimes", 0);
        record.addProperty("extTime", Backend.now());
        table.add(record);
        JsonObject reply = done("推广成功");
        reply.add("texFId", record.get("texFId"));
        return reply;
    }

    /** Recommendations for a plan: the other gifts of its flag. */
    private static Object planRecommendations(Backend backend, Request request) {
        if (caller(backend, request) == null) return Backend.fail("1", "用户不存在");
        JsonObject of = Backend.find(backend.table("mallGifts"), "id", request.param("planId", ""));
        if (of == null) return Backend.fail("1", "套餐不存在");
        JsonArray data = new JsonArray();
        for (JsonElement element : backend.table("mallGifts")) {
            if (element != of && text(element.getAsJsonObject(), "gdFlag").equals(text(of, "gdFlag"))) data.add(element);
        }
        return Backend.ok(wrap(data));
    }

    /** The face order (order sheet) a buy from a detail page opens with: kept under the user. */
    private static Object faceOrder(Backend backend, Request request) {
        JsonObject user = caller(backend, request);
        if (user == null) return Backend.fail("1", "用户不存在");
        String type = request.param("type", "");
        JsonObject row = "G".equals(type) ? goods(backend, request.param("id"))
                : Backend.find(backend.table("mallGifts"), "id", request.param("id", ""));
        if (row == null) return Backend.fail("1", "商品不存在");
        JsonObject sheet = new JsonObject();
        sheet.add("hallUserId", user.get("hallUserId"));
        sheet.addProperty("type", type);
        sheet.addProperty("id", request.param("id", ""));
        sheet.addProperty("time", Backend.now());
        backend.table("faceOrders").add(sheet);
        return Backend.ok(sheet);
    }

    /** Sends (keeps) a six-digit code for the phone; the reply is the SMS service's {errorCode:int, message}. */
    private Object smsCode(Backend backend, Request request) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", 200);
        String tel = request.param("tel", "");
        boolean known = caller(backend, request) != null;
        if (!known || !tel.matches("1[3-9]\\d{9}")) {
            reply.addProperty("errorCode", 1);
            reply.addProperty("message", known ? "手机号码有误" : "用户不存在");
            return reply;
        }
        JsonArray codes = backend.table("smsCodes");
        JsonObject old = Backend.find(codes, "account", tel);
        if (old != null) codes.remove(old);
        JsonObject code = new JsonObject();
        code.addProperty("account", tel);
        code.addProperty("code", String.format("%06d", random.nextInt(1_000_000)));
        code.addProperty("time", Backend.now());
        codes.add(code);
        reply.addProperty("errorCode", 0);
        reply.addProperty("message", "验证码已发送");
        return reply;
    }

    /** An appointment needs the code last sent to its phone (used up here); it is kept under the user. */
    private static Object appointment(Backend backend, Request request) {
        JsonObject user = caller(backend, request);
        if (user == null) return Backend.fail("1", "用户不存在");
        JsonObject code = Backend.find(backend.table("smsCodes"), "account", request.param("tel", ""));
        if (code == null || !text(code, "code").equals(request.param("verifyCode"))) return Backend.fail("1", "验证码错误");
        JsonObject ext = new JsonObject();
        if ("G".equals(request.param("proType"))) {
            JsonObject row = goods(backend, request.param("gdId"));
            if (row == null) return Backend.fail("1", "商品不存在");
            ext.add("gdName", row.get("goodName"));
            ext.add("item_imgs", row.get("itemImags"));
        } else {
            ext.addProperty("name", request.param("orderContext", ""));
            ext.add("item_imgs", new JsonArray());
        }
        backend.table("smsCodes").remove(code);
        JsonArray table = backend.table("appointments");
        JsonObject row = new JsonObject();
        row.addProperty("id", table.size() + 1);
        row.add("hallUserId", user.get("hallUserId"));
        row.addProperty("type", request.param("proType", ""));
        row.addProperty("gdId", request.intParam("gdId", 0));
        for (String field : new String[]{"customer", "tel", "tradeTime", "address", "areaCode", "orderContext", "proDescribe"}) {
            row.addProperty(field, request.param(field, ""));
        }
        row.addProperty("proCount", request.intParam("proCount", 1));
        row.addProperty("price", Double.parseDouble(request.param("price", "0")));
        row.addProperty("totalPrice", Double.parseDouble(request.param("totalPrice", "0")));
        row.add("ext", ext);
        table.add(row);
        return done("预约成功");
    }

    /** The operator (CRM) account of the user, which the operator order pages are opened with. */
    private static Object userInfo(Backend backend, Request request) {
        JsonObject user = caller(backend, request);
        if (user == null) return Backend.fail("1", "用户不存在");
        JsonObject account = Backend.find(backend.table("crmAccounts"), "hallUserId", text(user, "hallUserId"));
        if (account == null) return Backend.fail("1", "未开通CRM工号");
        JsonObject info = new JsonObject();
        info.add("province_key", account.get("province_key"));
        info.add("crm_account", account.get("crm_account"));
        JsonObject body = new JsonObject();
        body.add("userInfo", info);
        return Backend.ok(body);
    }

    /** A store QR image: the goods' or gift's pay link drawn as a QR code (PNG). */
    private static Object qrImage(Backend backend, String image) throws Exception {
        JsonObject row = Backend.find(backend.table("mallGoods"), "qrCode", image);
        if (row == null) row = Backend.find(backend.table("mallGifts"), "qr_code", image);
        if (row == null) return Backend.fail("404", "no such image");
        BitMatrix matrix = new QRCodeWriter().encode(text(row, "qrUrl"), BarcodeFormat.QR_CODE, 120, 120);
        BufferedImage picture = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 120; x++) picture.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        return png.toByteArray();
    }

    private static JsonObject wrap(JsonElement data) {
        JsonObject body = new JsonObject();
        body.add("data", data);
        return body;
    }

    private static JsonObject done(String msg) {
        JsonObject reply = Backend.ok(new JsonObject());
        reply.addProperty("msg", msg);
        return reply;
    }

    private static String text(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}

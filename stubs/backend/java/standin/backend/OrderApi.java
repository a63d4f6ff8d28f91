package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Pay orders and their payment: the orders each user placed (shop host), the pay gateway's WeChat scan page
 * and the payment made by scanning it (store.example / shop.example :8081), and the CRM ability gateway
 * (custquery.example:1801) with the customer record and the products attached to an account.
 */
final class OrderApi implements Backend.Api {

    /** The app's client id and the secrets the servers share with it. */
    private static final String CLIENT_IDENTIFIER = "YOUR_CLIENT_IDzhyt-android";
    private static final String PAY_KEY = "YOUR_PAY_KEY";
    private static final String CRM_QUERY_KEY = "YOUR_SIGN_KEY";
    private static final String CRM_ATTACH_KEY = "YOUR_SIGN_SALT";

    private static final String[] ORDER_TEXT = {"customer", "account", "accountType", "address", "areaCode",
            "orderContext", "proType", "proDescribe", "productId", "createTime"};
    private static final String[] SIGNED_PAY_FIELDS = {"pay_order_no", "pay_goods_remark", "pay_money", "pay_attach",
            "pay_channel_id", "pay_source", "pay_area", "pay_type", "yhbm"};
    private static final String GATEWAY = "/xjwt_webapp/UniformPayController/";

    @Override
    public void register(Backend backend) {
        backend.route("/order/addPayOrder", request -> addOrder(backend, request));
        backend.route("/order/queryPayOrder", request -> {
            Object refused = refuse(backend, request);
            if (refused != null) return refused;
            String owner = owner(backend, request);
            JsonArray mine = new JsonArray();
            for (JsonElement row : backend.table("payOrders")) {
                if (owner.equals(row.getAsJsonObject().get("userId").getAsString())) mine.add(row);
            }
            return payOrders(mine);
        });
        backend.route("/order/payStatus", request -> {
            Object refused = refuse(backend, request);
            if (refused != null) return refused;
            JsonObject order = order(backend, request);
            if (order == null) return Backend.fail("1", "订单不存在");
            JsonArray one = new JsonArray();
            one.add(order);
            JsonObject reply = payOrders(one);
            reply.addProperty("msg", order.get("status").getAsInt() == 1 ? "已支付" : "未支付");
            return reply;
        });
        backend.route("/order/delPayOrder", request -> {
            Object refused = refuse(backend, request);
            if (refused != null) return refused;
            JsonObject order = order(backend, request);
            if (order == null) return Backend.fail("1", "订单不存在");
            if (order.get("status").getAsInt() == 1) return Backend.fail("1", "订单已支付，不能删除");
            backend.table("payOrders").remove(order);
            return Backend.ok(order);
        });
        backend.route(GATEWAY + "getPayErweiMa.do", request -> payPage(backend, request));
        backend.route(GATEWAY + "wxScanPay.do", request -> scanPay(backend, request.param("pay_order_no", "")));
        backend.route("/AbilityOpenWeb/CustAllInfoQueryController/getCustAllInfos.do", request -> customer(backend, request));
        backend.route("/AbilityOpenWeb/CrmAttachedProController/attachedProductOrder.do", request -> attach(backend, request));
    }

    // ---- orders (old-style signed calls: userId, token, sign = md5(client id + timestamp), timestamp) ----

    private static Object addOrder(Backend backend, Request request) {
        Object refused = refuse(backend, request);
        if (refused != null) return refused;
        String outTradeNo = request.param("out_trade_no", "");
        if (outTradeNo.isEmpty()) return Backend.fail("1", "订单号不能为空");
        if (Backend.find(backend.table("payOrders"), "out_trade_no", outTradeNo) != null) return Backend.fail("1", "订单号已存在");
        JsonObject order = new JsonObject();
        order.addProperty("userId", owner(backend, request));
        order.addProperty("out_trade_no", outTradeNo);
        for (String field : ORDER_TEXT) order.addProperty(field, request.param(field, ""));
        order.addProperty("proCount", request.intParam("proCount", 1));
        order.addProperty("price", Double.parseDouble(request.param("price", "0")));
        order.addProperty("totalPrice", Double.parseDouble(request.param("totalPrice", "0")));
        order.addProperty("status", 0);
        backend.table("payOrders").add(order);
        return Backend.ok(order);
    }

    /** A refusal when the caller is no user or the signature is wrong; null when the call may go on. */
    private static Object refuse(Backend backend, Request request) {
        if (backend.user(request.param("userId")) == null) return Backend.fail("1", "用户不存在");
        // the older drawer home signs its order query with the app's other key
        String timestamp = request.param("timestamp", "");
        String sign = request.param("sign", "");
        if (!md5(CLIENT_IDENTIFIER + timestamp).equals(sign) && !md5(CRM_QUERY_KEY + timestamp).equals(sign)) {
            return Backend.fail("1003", "签名错误");
        }
        return null;
    }

    private static String owner(Backend backend, Request request) {
        return backend.user(request.param("userId")).get("hallUserId").getAsString();
    }

    /** The caller's order named by out_trade_no; null if it has none of that number. */
    private static JsonObject order(Backend backend, Request request) {
        JsonObject order = Backend.find(backend.table("payOrders"), "out_trade_no", request.param("out_trade_no", ""));
        return order != null && owner(backend, request).equals(order.get("userId").getAsString()) ? order : null;
    }

    private static JsonObject payOrders(JsonArray orders) {
        JsonObject body = new JsonObject();
        body.add("payOrder", orders);
        return Backend.ok(body);
    }

    // ---- pay gateway ----

    /**
     * The WeChat scan page of a pay order. The query is the signed pay string, URL-encoded as one piece: its
     * fields are checked against pay_sign (upper-case MD5 of the sorted "k=v" items, "&key=" and the
     * URL-encoded merchant key). A refused request gets a page titled "error", as the app expects.
     */
    private static Object payPage(Backend backend, Request request) throws UnsupportedEncodingException {
        Map<String, String> pay = new LinkedHashMap<>();
        for (String name : request.params.keySet()) {
            if (!name.contains("pay_order_no=")) continue;
            for (String pair : name.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) pay.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        List<String> items = new ArrayList<>();
        for (String field : SIGNED_PAY_FIELDS) items.add(field + "=" + pay.get(field));
        Collections.sort(items);
        String sign = md5(String.join("&", items) + "&key=" + URLEncoder.encode(PAY_KEY, "UTF-8")).toUpperCase();
        if (!pay.containsKey("pay_order_no") || !sign.equals(pay.get("pay_sign"))) {
            return "<html><head><title>error</title></head><body>验签失败</body></html>";
        }
        String payOrderNo = pay.get("pay_order_no");
        JsonObject payment = Backend.find(backend.table("payments"), "pay_order_no", payOrderNo);
        if (payment == null) {
            payment = new JsonObject();
            payment.addProperty("pay_order_no", payOrderNo);
            payment.addProperty("paid", false);
            backend.table("payments").add(payment);
        }
        for (String field : new String[]{"pay_money", "pay_goods_remark", "pay_area", "pay_attach"}) {
            payment.addProperty(field, pay.get(field));
        }
        String scan = "http://" + request.host + ":8081" + GATEWAY + "wxScanPay.do?pay_order_no=" + payOrderNo;
        return "<html><head><title>微信扫码支付</title></head><body><p>" + pay.get("pay_goods_remark") + " ¥"
                + pay.get("pay_money") + "</p><p>" + (payment.get("paid").getAsBoolean() ? "已支付" : "请使用微信扫码支付")
                + "</p><a href=\"" + scan + "\">" + scan + "</a></body></html>";
    }

    /** What WeChat tells the gateway when the code of a pay page is scanned and paid: the order becomes paid. */
    private static Object scanPay(Backend backend, String payOrderNo) {
        JsonObject payment = Backend.find(backend.table("payments"), "pay_order_no", payOrderNo);
        if (payment == null) return Backend.fail("1", "没有该支付单");
        payment.addProperty("paid", true);
        for (JsonElement row : backend.table("payOrders")) {
            if (payOrderNo.equals(row.getAsJsonObject().get("out_trade_no").getAsString())) row.getAsJsonObject().addProperty("status", 1);
        }
        return Backend.ok(payment);
    }

    // ---- CRM ability gateway: appId, infos (JSON), interKeyWord, reqId, sign = md5 of those + key ----

    /** The customer record of an account of the given product type (12 mobile, 11 broadband, 10 fixed line). */
    private static Object customer(Backend backend, Request request) {
        JsonObject infos = crmInfos(request, CRM_QUERY_KEY);
        if (infos == null) return crm("1002", "验签失败或报文格式错误");
        String accNbr = infos.get("accNbr").getAsString();
        JsonObject customer = null;
        for (JsonElement row : backend.table("crmCustomers")) {
            JsonObject r = row.getAsJsonObject();
            if (accNbr.equals(r.get("accNbr").getAsString()) && infos.get("product_type").getAsString().equals(r.get("productType").getAsString())) customer = r;
        }
        if (customer == null) return crm("1001", "未查询到客户资料");
        JsonArray proms = new JsonArray();
        for (JsonElement product : customer.getAsJsonArray("prods")) {
            JsonObject prod = new JsonObject();
            prod.add("PROD_NAME", list(product.getAsString()));
            prod.add("ACCOUNT_NAME", list(customer.get("accountName").getAsString()));
            prod.add("INSTALL_ADDRESS", list(customer.get("installAddress").getAsString()));
            prod.add("AREA_CODE", list(customer.get("areaCode").getAsString()));
            JsonObject prods = new JsonObject();
            prods.add("PROD", array(prod));
            JsonObject prom = new JsonObject();
            prom.add("PRODS", array(prods));
            proms.add(prom);
        }
        JsonObject promList = new JsonObject();
        promList.add("PROM", proms);
        JsonObject svcCont = new JsonObject();
        svcCont.add("PROMS", array(promList));
        JsonObject contractRoot = new JsonObject();
        contractRoot.add("SvcCont", array(svcCont));
        JsonObject info = new JsonObject();
        info.add("ContractRoot", contractRoot);
        JsonObject reply = crm("0000", "成功");
        reply.add("infos", array(info));
        return reply;
    }

    /** Attaches the products of infos.SvcCont.prodList[0].SubProduct[0].attr to a known account. */
    private static Object attach(Backend backend, Request request) {
        JsonObject infos = crmInfos(request, CRM_ATTACH_KEY);
        if (infos == null) return crm("1002", "验签失败或报文格式错误");
        JsonObject prod = infos.getAsJsonObject("SvcCont").getAsJsonArray("prodList").get(0).getAsJsonObject();
        String accNbr = prod.get("accNbr").getAsString();
        if (Backend.find(backend.table("crmCustomers"), "accNbr", accNbr) == null) return crm("1001", "未查询到客户资料");
        JsonObject subProduct = prod.getAsJsonArray("SubProduct").get(0).getAsJsonObject();
        JsonObject attached = new JsonObject();
        attached.addProperty("accNbr", accNbr);
        attached.addProperty("productCode", subProduct.get("productCode").getAsString());
        attached.add("attr", subProduct.get("attr"));
        attached.addProperty("reqId", request.param("reqId", ""));
        attached.addProperty("date", Backend.now());
        backend.table("crmAttachedProducts").add(attached);
        return crm("0000", "成功");
    }

    /** The request's infos when its signature holds and it is JSON; null otherwise. */
    private static JsonObject crmInfos(Request request, String key) {
        String infos = request.param("infos", "");
        String signed = "appId=" + request.param("appId", "") + "&infos=" + infos + "&interKeyWord="
                + request.param("interKeyWord", "") + "&reqId=" + request.param("reqId", "") + key;
        if (!md5(signed).equals(request.param("sign"))) return null;
        try {
            return JsonParser.parseString(infos).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }

    private static JsonObject crm(String resCode, String resDesc) {
        JsonObject reply = new JsonObject();
        reply.addProperty("resCode", resCode);
        reply.addProperty("resDesc", resDesc);
        return reply;
    }

    private static JsonArray list(String value) {
        JsonArray list = new JsonArray();
        list.add(value);
        return list;
    }

    private static JsonArray array(JsonObject element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    /** Lower-case hex MD5 of the text's bytes in the platform charset, as the app (Utils.md5) signs. */
    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes())) hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

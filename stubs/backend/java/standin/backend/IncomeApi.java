package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Income and withdrawals of the personal centre: the payee bank card and the bank pickers, the user's
 * order income (by month, by order, confirming it), the withdrawal records and a new withdrawal, which
 * needs a card, a signed contract and enough drawable money. Per-user rows are keyed by hallUserId; the
 * amounts are computed from them: drawable = settled income less the withdrawals not refused.
 */
final class IncomeApi implements Backend.Api {

    private static final String PROCESSING = "处理中";
    private static final String SUCCEEDED = "提现成功";
    private static final String REFUSED = "提现拒绝";
    private static final int SETTLED = 4;

    @Override
    public void register(Backend backend) {
        backend.route("/api/bank/getbranchBankProvList", request -> Backend.ok(data(backend.table("bankProvinces"))));
        backend.route("/api/bank/getbranchBankListByProvCode", request ->
                Backend.ok(data(rows(backend.table("bankCities"), "provCode", request.param("provCode")))));
        backend.route("/api/bank/getBankListByProAndCity", request -> {
            Map<String, JsonObject> banks = new LinkedHashMap<>();
            for (JsonObject branch : branches(backend, request)) {
                JsonObject bank = new JsonObject();
                bank.add("bankCode", branch.get("bankCode"));
                bank.add("bankName", branch.get("bankName"));
                banks.putIfAbsent(branch.get("bankCode").getAsString(), bank);
            }
            return Backend.ok(data(new ArrayList<>(banks.values())));
        });
        backend.route("/api/bank/getbranchBankListByProAndCityAndBankCode", request -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject branch : branches(backend, request)) {
                if (branch.get("bankCode").getAsString().equals(request.param("bankCode"))) found.add(branch);
            }
            return Backend.ok(data(found));
        });

        backend.route("/api/user/getUserCardInfo", forUser(backend, (request, user) ->
                Backend.ok(data(Backend.find(backend.table("userCards"), "hallUserId", user)))));
        backend.route("/api/user/updateUserInfo", forUser(backend, (request, user) -> saveCard(backend, request, user)));

        backend.route("/api/order/getSellThisMonthAndOther", forUser(backend, (request, user) -> {
            String month = Backend.now().substring(0, 7);
            BigDecimal all = BigDecimal.ZERO, thisMonth = BigDecimal.ZERO;
            for (JsonObject order : orders(backend, user)) {
                BigDecimal income = order.get("shopCommission").getAsBigDecimal();
                all = all.add(income);
                if (order.get("orderTime").getAsString().startsWith(month)) thisMonth = thisMonth.add(income);
            }
            JsonObject amounts = new JsonObject();
            amounts.addProperty("extractableAmount", drawable(backend, user));
            amounts.addProperty("allExtAmount", withdrawn(backend, user, false));
            amounts.addProperty("thisAmount", thisMonth);
            amounts.addProperty("allIncomeAmount", all);
            return Backend.ok(data(amounts));
        }));
        backend.route("/api/order/getRecentlyWithdraw", forUser(backend, (request, user) -> {
            List<JsonObject> records = withdrawals(backend, user);
            return Backend.ok(data(records.isEmpty() ? null : records.get(0)));
        }));
        backend.route("/api/user/getWithdrawList", forUser(backend, (request, user) -> {
            List<JsonObject> records = withdrawals(backend, user);
            int succeeded = 0;
            for (JsonObject record : records) if (SUCCEEDED.equals(record.get("cashState").getAsString())) succeeded++;
            JsonObject body = page(records, request);
            body.addProperty("sucessCount", succeeded);
            body.addProperty("sucessAmount", withdrawn(backend, user, true));
            body.add("newWithDraw", records.isEmpty() ? JsonNull.INSTANCE : records.get(0));
            return Backend.ok(body);
        }));
        backend.route("/api/order/withdrawInfo", forUser(backend, (request, user) -> withdraw(backend, request, user)));
        backend.route("/api/contract/sign", forUser(backend, (request, user) -> sign(backend, request, user)));

        backend.route("/api/order/getIncomeList", forUser(backend, (request, user) -> {
            Map<String, BigDecimal> months = new LinkedHashMap<>();
            for (JsonObject order : orders(backend, user)) {
                months.merge(order.get("orderTime").getAsString().substring(0, 7), order.get("shopCommission").getAsBigDecimal(), BigDecimal::add);
            }
            List<JsonObject> records = new ArrayList<>();
            for (Map.Entry<String, BigDecimal> month : months.entrySet()) {
                JsonObject record = new JsonObject();
                record.addProperty("incomeAmount", month.getValue());
                record.addProperty("incomeDate", month.getKey());
                records.add(record);
            }
            return Backend.ok(page(records, request));
        }));
        backend.route("/api/order/getIncomeDetailList", forUser(backend, (request, user) -> {
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject order : orders(backend, user)) {
                if (order.get("orderTime").getAsString().startsWith(request.param("incomeDate", "-"))) orders.add(order);
            }
            return Backend.ok(data(orders));
        }));
        backend.route("/api/order/getOrderIncomeList", forUser(backend, (request, user) -> {
            List<JsonObject> incomes = new ArrayList<>();
            for (JsonObject order : orders(backend, user)) {
                JsonObject income = new JsonObject();
                income.add("orderId", order.get("orderId"));
                income.addProperty("orderDate", order.get("orderTime").getAsString().substring(0, 10));
                income.add("income", order.get("shopCommission"));
                income.add("confirmStatus", order.get("confirmStatus"));
                income.add("flowStatus", order.get("flowStatus"));
                incomes.add(income);
            }
            return Backend.ok(data(incomes));
        }));
        backend.route("/api/order/updateOrderStatus", forUser(backend, (request, user) -> {
            JsonObject order = Backend.find(backend.table("incomeOrders"), "orderId", request.param("orderId", "-"));
            if (order == null || !order.get("hallUserId").getAsString().equals(user)) return Backend.fail("1", "订单不存在");
            if (order.get("flowStatus").getAsInt() != SETTLED) return Backend.fail("2", "订单尚未结算");
            if (order.get("confirmStatus").getAsInt() != 0) return Backend.fail("3", "该订单已确认收款");
            order.addProperty("confirmStatus", 1);
            return Backend.ok(new JsonObject());
        }));
    }

    private static Object saveCard(Backend backend, Request request, String user) {
        String cardNo = request.param("cardNo", "");
        String cardNumber = request.param("cardNumber", "");
        String cardName = request.param("cardName", "");
        if (cardNo.length() != 18) return Backend.fail("1", "身份证号码有误");
        if (cardName.length() < 2) return Backend.fail("1", "姓名有误");
        if (!cardNumber.matches("\\d{10,}")) return Backend.fail("1", "银行账号有误");
        JsonObject branch = Backend.find(backend.table("bankBranches"), "branchBankCode", request.param("cardAddress", "-"));
        if (branch == null || !branch.get("bankCode").getAsString().equals(request.param("cardBank"))) {
            return Backend.fail("1", "开户行或支行有误");
        }
        JsonArray cards = backend.table("userCards");
        JsonObject card = Backend.find(cards, "hallUserId", user);
        if (card == null) {
            card = new JsonObject();
            card.addProperty("hallUserId", user);
            cards.add(card);
        }
        card.addProperty("cardName", cardName);
        card.addProperty("cardNo", cardNo);
        card.addProperty("cardNumber", cardNumber);
        card.add("cardBank", branch.get("bankCode"));
        card.add("cardBankName", branch.get("bankName"));
        card.add("cardAddress", branch.get("branchBankCode"));
        card.add("cardAddressName", branch.get("branchBankName"));
        JsonObject reply = Backend.ok(new JsonObject());
        reply.addProperty("msg", "收款信息保存成功");
        return reply;
    }

    private static Object withdraw(Backend backend, Request request, String user) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(request.param("cashAmount", "").trim());
        } catch (NumberFormatException e) {
            return Backend.fail("1", "提现金额有误");
        }
        if (amount.signum() <= 0) return Backend.fail("1", "提现金额有误");
        if (Backend.find(backend.table("userCards"), "hallUserId", user) == null) return Backend.fail("2", "请先填写收款信息");
        if (Backend.find(backend.table("withdrawContracts"), "hallUserId", user) == null) {
            JsonObject reply = Backend.fail("3", "您还未签约，请先签约");
            reply.getAsJsonObject("body").addProperty("signH5Url",
                    "http://www.service.example:8899/api/contract/sign?userId=" + user);
            return reply;
        }
        BigDecimal drawable = drawable(backend, user);
        if (amount.compareTo(drawable) > 0) return Backend.fail("4", "提现金额超出可提现余额" + drawable + "元");
        JsonObject record = new JsonObject();
        record.addProperty("hallUserId", user);
        record.addProperty("cashAmount", amount);
        record.addProperty("cashRecordTime", Backend.now());
        record.addProperty("cashState", PROCESSING);
        backend.table("withdrawals").add(record);
        JsonObject reply = Backend.ok(new JsonObject());
        reply.addProperty("msg", "提现申请已提交");
        return reply;
    }

    /** The contract page the signing link opens: GET shows it, POST signs. */
    private static Object sign(Backend backend, Request request, String user) {
        if ("POST".equals(request.method)) {
            JsonArray contracts = backend.table("withdrawContracts");
            if (Backend.find(contracts, "hallUserId", user) == null) {
                JsonObject contract = new JsonObject();
                contract.addProperty("hallUserId", user);
                contract.addProperty("signTime", Backend.now());
                contracts.add(contract);
            }
            return "<html><body><p>签约成功，请返回继续提现。</p></body></html>";
        }
        return "<html><body><h3>提现服务协议</h3><p>本人同意按平台规则结算并提现推广收入。</p>"
                + "<form method=\"post\" action=\"/api/contract/sign?userId=" + user + "\">"
                + "<button type=\"submit\">同意并签约</button></form></body></html>";
    }

    /** Settled income less every withdrawal that was not refused. */
    private static BigDecimal drawable(Backend backend, String user) {
        BigDecimal settled = BigDecimal.ZERO;
        for (JsonObject order : orders(backend, user)) {
            if (order.get("flowStatus").getAsInt() == SETTLED) settled = settled.add(order.get("shopCommission").getAsBigDecimal());
        }
        return settled.subtract(withdrawn(backend, user, false));
    }

    /** The withdrawals that succeeded (or, onlySucceeded false, all that were not refused). */
    private static BigDecimal withdrawn(Backend backend, String user, boolean onlySucceeded) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject record : withdrawals(backend, user)) {
            String state = record.get("cashState").getAsString();
            if (onlySucceeded ? SUCCEEDED.equals(state) : !REFUSED.equals(state)) sum = sum.add(record.get("cashAmount").getAsBigDecimal());
        }
        return sum;
    }

    private static List<JsonObject> orders(Backend backend, String user) {
        return newestFirst(rows(backend.table("incomeOrders"), "hallUserId", user), "orderTime");
    }

    private static List<JsonObject> withdrawals(Backend backend, String user) {
        return newestFirst(rows(backend.table("withdrawals"), "hallUserId", user), "cashRecordTime");
    }

    /** Answers for the user the request's userId names (by hallUserId), or refuses an unknown one. */
    private static Backend.Handler forUser(Backend backend, UserHandler handler) {
        return request -> {
            JsonObject user = backend.user(request.param("userId"));
            return user == null ? Backend.fail("1", "用户不存在") : handler.handle(request, user.get("hallUserId").getAsString());
        };
    }

    private interface UserHandler {
        Object handle(Request request, String hallUserId) throws Exception;
    }

    private static List<JsonObject> branches(Backend backend, Request request) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject branch : rows(backend.table("bankBranches"), "provCode", request.param("provCode"))) {
            if (branch.get("cityCode").getAsString().equals(request.param("cityCode"))) found.add(branch);
        }
        return found;
    }

    private static List<JsonObject> rows(JsonArray table, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement row : table) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) found.add(row.getAsJsonObject());
        }
        return found;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows, String timeField) {
        rows.sort((a, b) -> b.get(timeField).getAsString().compareTo(a.get(timeField).getAsString()));
        return rows;
    }

    /** {data: rows} */
    private static JsonObject data(Object rows) {
        JsonObject body = new JsonObject();
        body.add("data", Backend.GSON.toJsonTree(rows));
        return body;
    }

    /** {data: {pageNum, pages, record: the rows of the page asked for}} */
    private static JsonObject page(List<JsonObject> rows, Request request) {
        int size = Math.max(1, request.intParam("pageSize", 20));
        int pageNum = Math.max(1, request.intParam("pageNum", 1));
        int from = Math.min(rows.size(), (pageNum - 1) * size);
        JsonObject data = new JsonObject();
        data.addProperty("pageNum", pageNum);
        data.addProperty("pages", (rows.size() + size - 1) / size);
        data.add("record", Backend.GSON.toJsonTree(rows.subList(from, Math.min(rows.size(), from + size))));
        JsonObject body = new JsonObject();
        body.add("data", data);
        return body;
    }
}

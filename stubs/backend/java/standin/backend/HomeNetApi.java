package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Home Wi-Fi planning (the house service the app calls at www.service.example:8899/api/house/...) and
 * the Baidu place search (api.map.baidu.com/place/v2/search) the Baidu SDK stand-in asks for the
 * residential quarters near a point. Cities, communities, house types, plans and equipment come from
 * the seed; uploaded house types, their pictures, coverage results and reservations are kept as they
 * arrive. The coverage is computed from the routers' positions on the floor plan and their power.
 */
final class HomeNetApi implements Backend.Api {

    private static final String BASE = "http://www.service.example:8899/api/house/";
    /** A spot counts as covered from this signal strength (dBm) up. */
    private static final double COVERED_DBM = -55;
    private static final int GRID_W = 32, GRID_H = 24;

    @Override
    public void register(Backend backend) {
        backend.route("/api/house/cityList", request -> cityList(backend));
        backend.route("/api/house/searchHouse", request -> searchHouse(backend, request));
        backend.route("/api/house/wifiFloorPlan", request -> wifiFloorPlan(backend, request));
        backend.route("/api/house/equipmentList", request -> equipmentList(backend, request));
        backend.route("/api/house/planList", request -> planList(backend, request));
        backend.route("/api/house/wifiCoverage", request -> wifiCoverage(backend, request));
        backend.route("/api/house/heatmap", request -> heatmap(backend, request));
        backend.route("/api/house/picture", request -> picture(backend, request));
        backend.route("/api/house/payCode", request -> payCode(backend, request));
        backend.route("/api/house/uploadHouse", request -> uploadHouse(backend, request));
        backend.route("/api/house/reservation", request -> reservation(backend, request));
        backend.route("api.map.baidu.com", "/place/v2/search", request -> placeSearch(backend, request));
    }

    /** {"allcity":[{"province","cities":[{"name","cityid"}]}]}, one entry per province. */
    private static Object cityList(Backend backend) {
        Map<String, JsonArray> byProvince = new LinkedHashMap<>();
        for (JsonElement row : backend.table("homeCities")) {
            JsonObject city = row.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("name", city.get("name"));
            item.add("cityid", city.get("cityid"));
            byProvince.computeIfAbsent(city.get("province").getAsString(), p -> new JsonArray()).add(item);
        }
        JsonArray allcity = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byProvince.entrySet()) {
            JsonObject province = new JsonObject();
            province.addProperty("province", e.getKey());
            province.add("cities", e.getValue());
            allcity.add(province);
        }
        JsonObject body = new JsonObject();
        body.add("allcity", allcity);
        return Backend.ok(body);
    }

    /**
     * The house types of the communities whose names hold commName (all, when it is empty), within
     * the city cityId names; a city id no city has (the map may ask before it knows its city) searches
     * every city.
     */
    private static Object searchHouse(Backend backend, Request request) {
        String keyword = request.param("commName", "");
        String cityId = request.param("cityId", "");
        boolean knownCity = Backend.find(backend.table("homeCities"), "cityid", cityId) != null;
        JsonArray found = new JsonArray();
        for (JsonElement row : backend.table("homeHouses")) {
            JsonObject house = row.getAsJsonObject();
            String commName = house.get("commName").getAsString();
            if (!commName.contains(keyword)) continue;
            JsonObject community = Backend.find(backend.table("homeCommunities"), "commName", commName);
            if (knownCity && (community == null || !community.get("cityId").getAsString().equals(cityId))) continue;
            found.add(house);
        }
        JsonObject body = new JsonObject();
        body.add("allHouse", found);
        return Backend.ok(body);
    }

    private static Object wifiFloorPlan(Backend backend, Request request) {
        JsonObject house = Backend.find(backend.table("homeHouses"), "obsPlanId", request.param("obsPlanId", ""));
        if (house == null) return Backend.fail("1", "户型不存在");
        JsonObject body = new JsonObject();
        body.add("wifiUrl", house.get("wifiPics"));
        return Backend.ok(body);
    }

    /**
     * One reply read two ways: the planning screens read body.data with equipTypeId, the assessment's
     * device tab reads body.list with equipType; both lists hold the same rows.
     */
    private static Object equipmentList(Backend backend, Request request) {
        if (backend.user(request.param("userId")) == null) return Backend.fail("2", "用户不存在");
        JsonArray rows = new JsonArray();
        for (JsonElement row : backend.table("homeEquipment")) {
            JsonObject item = row.getAsJsonObject().deepCopy();
            item.add("equipType", item.get("equipTypeId"));
            rows.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("data", rows);
        body.add("list", rows);
        return Backend.ok(body);
    }

    private static Object planList(Backend backend, Request request) {
        if (backend.user(request.param("userId")) == null) return Backend.fail("2", "用户不存在");
        JsonObject body = new JsonObject();
        body.add("planList", backend.table("homePlans"));
        return Backend.ok(body);
    }

    /**
     * Lays the floor plan out as a house of its area in 4:3 and gives each spot of a 32×24 grid the
     * strongest signal of the routers: power less the free-space loss at 2.4 GHz (40 dB at one metre,
     * 20 dB a decade) and 3 dB a metre for walls. The reliable rate is the share of spots covered.
     */
    private static Object wifiCoverage(Backend backend, Request request) {
        JsonObject house = house(backend, request.param("obsPlanId", ""));
        if (house == null) return Backend.fail("1", "户型不存在");
        double[][] routers;
        try {
            routers = routers(request.param("routers", ""));
        } catch (RuntimeException e) {
            return Backend.fail("3", "布点数据有误");
        }
        if (routers.length == 0) return Backend.fail("4", "您还没有布放评估设备！");
        double[][] signal = signalGrid(house.get("srcArea").getAsDouble(), routers);
        int covered = 0;
        for (double[] row : signal) for (double s : row) if (s >= COVERED_DBM) covered++;
        double rate = Math.round(covered * 10000.0 / (GRID_W * GRID_H)) / 10000.0;

        JsonArray coverages = backend.table("homeCoverages");
        JsonObject record = new JsonObject();
        record.addProperty("id", coverages.size() + 1);
        record.add("obsPlanId", house.get("obsPlanId"));
        record.addProperty("routers", request.param("routers"));
        record.addProperty("reliableRate", rate);
        record.addProperty("date", Backend.now());
        coverages.add(record);
        JsonObject body = new JsonObject();
        body.addProperty("wifiMap", BASE + "heatmap?id=" + record.get("id").getAsInt());
        body.addProperty("reliableRate", rate);
        return Backend.ok(body);
    }

    /** A house type of the house service, or a standard one (HomeApi's standardHouses, MainActivity's 本地套餐). */
    private static JsonObject house(Backend backend, String obsPlanId) {
        JsonObject house = Backend.find(backend.table("homeHouses"), "obsPlanId", obsPlanId);
        return house != null ? house : Backend.find(backend.table("standardHouses"), "obsPlanId", obsPlanId);
    }

    /** {"routers":[{"x","y","power"}]} as x, y, power rows; a malformed or non-finite one throws. */
    private static double[][] routers(String json) {
        JsonArray list = JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("routers");
        double[][] routers = new double[list.size()][];
        for (int i = 0; i < list.size(); i++) {
            JsonObject r = list.get(i).getAsJsonObject();
            routers[i] = new double[]{r.get("x").getAsDouble(), r.get("y").getAsDouble(), r.get("power").getAsDouble()};
            for (double v : routers[i]) if (Double.isNaN(v) || Double.isInfinite(v)) throw new IllegalArgumentException(json);
        }
        return routers;
    }

    private static double[][] signalGrid(double area, double[][] routers) {
        double width = Math.sqrt(area * 4 / 3), height = width * 3 / 4;
        double[][] grid = new double[GRID_H][GRID_W];
        for (int gy = 0; gy < GRID_H; gy++) {
            for (int gx = 0; gx < GRID_W; gx++) {
                double best = -200;
                for (double[] r : routers) {
                    double dx = ((gx + 0.5) / GRID_W - r[0]) * width, dy = ((gy + 0.5) / GRID_H - r[1]) * height;
                    double d = Math.max(0.5, Math.sqrt(dx * dx + dy * dy));
                    best = Math.max(best, r[2] - 40 - 20 * Math.log10(d) - 3 * d);
                }
                grid[gy][gx] = best;
            }
        }
        return grid;
    }

    /** The coverage of one result as a picture: green covered, yellow weak, red uncovered. */
    private static Object heatmap(Backend backend, Request request) throws IOException {
        JsonObject record = Backend.find(backend.table("homeCoverages"), "id", request.param("id", ""));
        if (record == null) return Backend.fail("1", "评估结果不存在");
        JsonObject house = house(backend, record.get("obsPlanId").getAsString());
        double[][] signal = signalGrid(house.get("srcArea").getAsDouble(), routers(record.get("routers").getAsString()));
        int cell = 10;
        BufferedImage image = new BufferedImage(GRID_W * cell, GRID_H * cell, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        for (int gy = 0; gy < GRID_H; gy++) {
            for (int gx = 0; gx < GRID_W; gx++) {
                double s = signal[gy][gx];
                g.setColor(s >= COVERED_DBM + 10 ? new Color(0x43a047) : s >= COVERED_DBM ? new Color(0xfdd835) : new Color(0xe53935));
                g.fillRect(gx * cell, gy * cell, cell, cell);
            }
        }
        g.dispose();
        return png(image);
    }

    /** An uploaded floor plan as it arrived; other pictures are a plain light sheet. */
    private static Object picture(Backend backend, Request request) throws IOException {
        JsonObject uploaded = Backend.find(backend.table("homePictures"), "obsPlanId", request.param("id", ""));
        if (uploaded != null) return Base64.getDecoder().decode(uploaded.get("data").getAsString());
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xeceff1));
        g.fillRect(0, 0, 320, 240);
        g.dispose();
        return png(image);
    }

    /** The QR code that pays for one piece of equipment: its order address. */
    private static Object payCode(Backend backend, Request request) throws Exception {
        JsonObject equipment = Backend.find(backend.table("homeEquipment"), "id", request.param("equipmentId", ""));
        if (equipment == null) return Backend.fail("1", "设备不存在");
        BitMatrix matrix = new QRCodeWriter().encode("http://www.shop.example:8899/order/equipment?productId="
                + equipment.get("productId").getAsString(), BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 240; y++) for (int x = 0; x < 240; x++) image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
        return png(image);
    }

    /** A house type the agent drew up: kept with its picture and listed with its community's. */
    private static Object uploadHouse(Backend backend, Request request) {
        if (backend.user(request.param("userId")) == null) return Backend.fail("2", "用户不存在");
        String commName = request.param("commName", "").trim();
        String houseType = request.param("houseType", "").trim();
        if (commName.isEmpty()) return Backend.fail("5", "小区名不能为空");
        if (houseType.isEmpty()) return Backend.fail("5", "户型不能为空");
        double area;
        try {
            area = Double.parseDouble(request.param("area", ""));
        } catch (NumberFormatException e) {
            return Backend.fail("5", "面积不正确");
        }
        if (area <= 0) return Backend.fail("5", "面积不正确");
        byte[] picture = request.files.get("file");
        if (picture == null || picture.length == 0) return Backend.fail("5", "请上传户型图片");
        if (Backend.find(backend.table("homeCommunities"), "commName", commName) == null) return Backend.fail("6", "小区不存在");

        JsonArray houses = backend.table("homeHouses");
        String obsPlanId = "U" + (backend.table("homePictures").size() + 1);
        JsonObject stored = new JsonObject();
        stored.addProperty("obsPlanId", obsPlanId);
        stored.addProperty("data", Base64.getEncoder().encodeToString(picture));
        backend.table("homePictures").add(stored);
        JsonObject house = new JsonObject();
        house.addProperty("obsPlanId", obsPlanId);
        house.addProperty("commName", commName);
        house.addProperty("specName", houseType);
        house.addProperty("name", commName + houseType);
        house.addProperty("srcArea", area);
        house.addProperty("area", area);
        house.addProperty("pics", BASE + "picture?id=" + obsPlanId);
        house.addProperty("wifiPics", BASE + "picture?id=" + obsPlanId);
        house.addProperty("uploadedBy", request.param("userId"));
        house.addProperty("formatCreated", Backend.now());
        houses.add(house);
        JsonObject reply = Backend.ok(new JsonObject());
        reply.addProperty("msg", "上传成功");
        return reply;
    }

    private static Object reservation(Backend backend, Request request) {
        if (backend.user(request.param("userId")) == null) return Backend.fail("2", "用户不存在");
        String broadband = request.param("broadband", "").trim();
        String phone = request.param("phone", "").trim();
        if (broadband.isEmpty()) return Backend.fail("5", "请先输入宽带号码");
        if (!phone.isEmpty() && !phone.matches("1\\d{10}")) return Backend.fail("5", "请输入11位的手机号码");
        JsonArray reservations = backend.table("homeReservations");
        JsonObject record = new JsonObject();
        record.addProperty("id", reservations.size() + 1);
        for (String field : new String[]{"userId", "phone", "broadband", "type", "packageCode"}) {
            record.addProperty(field, request.param(field, ""));
        }
        record.addProperty("date", Backend.now());
        reservations.add(record);
        JsonObject reply = Backend.ok(new JsonObject());
        reply.addProperty("msg", "预约成功");
        return reply;
    }

    /**
     * Baidu's place search, as the web API answers it: the communities within radius metres of
     * location, nearest first, page_size (10) a page; a query other than 小区 must be in the name.
     */
    private static Object placeSearch(Backend backend, Request request) {
        // The real Baidu place search refuses any request without a valid ak access key and
        // answers with an error status, while this stub never reads ak and answers every request
        // whose location parses.
        JsonObject reply = new JsonObject();
        double lat, lng, radius;
        try {
            String[] location = request.param("location", "").split(",");
            lat = Double.parseDouble(location[0].trim());
            lng = Double.parseDouble(location[1].trim());
            radius = Double.parseDouble(request.param("radius", "1000"));
        } catch (RuntimeException e) {
            reply.addProperty("status", 2);
            reply.addProperty("message", "Parameter Invalid");
            return reply;
        }
        String query = request.param("query", "");
        List<Object[]> near = new ArrayList<>();
        for (JsonElement row : backend.table("homeCommunities")) {
            JsonObject community = row.getAsJsonObject();
            if (community.get("lat").isJsonNull()) continue;
            String name = community.get("commName").getAsString();
            if (!query.equals("小区") && !name.contains(query)) continue;
            double d = metres(lat, lng, community.get("lat").getAsDouble(), community.get("lng").getAsDouble());
            // Only the seeded communities within radius are kept here, as if radius_limit were
            // always true; the real Baidu search, by default, uses radius only to weight results
            // and can also return places outside it.
            if (d <= radius) near.add(new Object[]{d, community});
        }
        near.sort((a, b) -> Double.compare((Double) a[0], (Double) b[0]));
        int pageSize = request.intParam("page_size", 10), page = request.intParam("page_num", 0);
        JsonArray results = new JsonArray();
        for (int i = page * pageSize; i < Math.min(near.size(), (page + 1) * pageSize); i++) {
            JsonObject community = (JsonObject) near.get(i)[1];
            JsonObject place = new JsonObject();
            place.add("name", community.get("commName"));
            JsonObject location = new JsonObject();
            location.add("lat", community.get("lat"));
            location.add("lng", community.get("lng"));
            place.add("location", location);
            place.add("address", community.get("address"));
            place.add("uid", community.get("uid"));
            results.add(place);
        }
        reply.addProperty("status", 0);
        reply.addProperty("message", "ok");
        reply.addProperty("total", near.size());
        reply.add("results", results);
        return reply;
    }

    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}

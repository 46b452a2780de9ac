/*
 * Keeps orders as JSON objects in an insertion-ordered map keyed by id and registers request
 * handlers that check the caller owns the order and its current indentType before changing it. An
 * application starts at 22 with a chosen driver, or at 18 with two generated driver quotes when a
 * logistics company is chosen. Acceptance, send-out, arrival, inspection and settlement then move
 * it through 26, 30, 34, 38 and 42, and cancelling turns 18/19/22 into 16 and 26 into 46. Each
 * step writes the new state, and steps started outside the app also send the owner a message and a
 * MESSAGE push. Inspection computes the payment that settlement later pays into the owner's
 * wallet. Tracking places the car on a straight line from origin to mill according to the state
 * and the minutes since send-out.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.stream.Collectors;

import static server.StandInServer.*;

/** The stand-in server's orders: their lifecycle, the order paths, tracking and evaluations. */
final class Orders {
    /** orderTwice2/orderList tabs; SupplierOrder/orderList's old menu 1..8; anything else (60, "") = all. */
    private static final Map<String, Set<Integer>> TABS = Map.of("22", Set.of(18, 19, 22), "26", Set.of(26), "30", Set.of(30), "38", Set.of(34, 38),
            "42", Set.of(42, 48)), OLD_TABS = Map.of("1", Set.of(18, 19), "2", Set.of(22), "3", Set.of(26), "4", Set.of(30), "5", Set.of(34),
            "6", Set.of(38), "7", Set.of(42, 48), "8", Set.of(16, 46));
    private static final String[] PHOTOS = {"balancePhoto", "carFrontPhoto", "cargoPhoto"}, PARTS = {"fileBalance", "fileCarFront", "fileCargo"},
            PHOTO_NAMES = {"磅单", "车头", "货物"};
    final Map<String, JSONObject> orders = new LinkedHashMap<>();
    private final StandInServer server;
    private final Catalogue catalogue;

    Orders(StandInServer server) {
        this.server = server;
        this.catalogue = server.catalogue;
        server.on("orderTwice2/applySupplierMaterial", r -> new Reply(apply(r.account, r), "申请供货成功"));
        server.on("orderTwice2/updateLogistics", r -> {
            JSONObject o = mine(r.account, r.param("orderId"));
            int t = o.getIntValue("indentType");
            if (t == 16 || t == 46) throw fail("订单已取消");
            if (t != 18 && t != 19 && t != 22) throw fail("订单当前状态不能修改");
            o.putAll(fields(r.account, r, Catalogue.find(catalogue.materials, "id", o.getString("steelMaterialId"), "料型不存在")));
            return new Reply(null, "订单修改成功");
        });
        server.on("orderTwice2/cancelOrder", r -> { cancel(r.account, r.param("id")); return new Reply(null, "取消成功"); });
        server.on("orderTwice2/confirmSendOut", r -> {
            JSONObject o = mine(r.account, r.param("orderId"));
            for (int i = 0; i < 3; i++) if (r.file(PARTS[i]) == null) throw fail("请上传" + PHOTO_NAMES[i] + "照片");
            sendOut(o.getString("id"), server.storeUpload(r, PARTS[0], ""), server.storeUpload(r, PARTS[1], ""), server.storeUpload(r, PARTS[2], ""));
            return new Reply(null, "确认发出成功");
        });
        server.on("orderTwice2/confirmSendOutCarriage", r -> {
            JSONObject o = mine(r.account, r.param("orderId"));
            if (o.getIntValue("indentType") != 30) throw fail("订单当前状态不能修改发货信息");
            if (Arrays.stream(PARTS).allMatch(p -> r.file(p) == null)) throw fail("请上传照片");
            for (int i = 0; i < 3; i++) if (r.file(PARTS[i]) != null) o.put(PHOTOS[i], server.storeUpload(r, PARTS[i], ""));
            return new Reply(null, "确认修改成功");
        });
        server.on("dirverOrders/toApplyForSettlement", r -> {
            JSONObject o = mine(r.account, r.param("orderId"));
            if (o.getIntValue("indentType") != 38) throw fail("订单当前状态不能结算");
            settle(o, false);
            return new Reply(null, "申请结算成功");
        });
        server.on("orderTwice2/orderList", r -> list(of(r.account).stream().filter(o -> in(TABS, r.param("indentType"), o)).collect(Collectors.toList()), r));
        server.on("SupplierOrder/orderList", r -> list(of(r.account).stream().filter(o -> in(OLD_TABS, r.param("indentType"), o)).collect(Collectors.toList()), r));
        server.on("orderTwice2/supplierSearchOrder", r -> {
            String from = r.param("startTime").isEmpty() ? "" : Catalogue.day(r.param("startTime")), to = r.param("endTime").isEmpty() ? "" : Catalogue.day(r.param("endTime")), q = r.param("content");
            List<JSONObject> found = of(r.account).stream().filter(o -> (from.isEmpty() || o.getString("createDate").substring(0, 10).compareTo(from) >= 0)
                    && (to.isEmpty() || o.getString("createDate").substring(0, 10).compareTo(to) <= 0)
                    && (r.param("type").isEmpty() || o.getString("indentType").equals(r.param("type")))
                    && (q.isEmpty() || List.of("id", "supplyId", "waybillId", "carId", "driverName", "driverPhone", "materialTypeName", "steelMillName")
                    .stream().anyMatch(k -> o.getString(k).contains(q)))).collect(Collectors.toList());
            JSONObject l = list(found, r);
            l.put("total", found.size());
            return l;
        });
        server.on("orderTwice2/supplierOrderDetails", r -> mine(r.account, r.param("orderId")));
        server.on("orderTwice2/selectMoreDriverQuoteList", r -> list(mine(r.account, r.param("orderId")).getJSONArray("driverQuoteList"), r));
        server.on("orderTwice2/confirmFreight", r -> {
            JSONObject o = mine(r.account, r.param("orderId"));
            if (o.getIntValue("indentType") != 18 && o.getIntValue("indentType") != 22) throw fail("订单当前状态不能确认运费");
            JSONObject q = o.getJSONArray("driverQuoteList").stream().map(x -> (JSONObject) x).filter(x -> x.getString("driverId").equals(r.param("driverId")))
                    .findFirst().orElseThrow(() -> fail("报价不存在"));
            setDriver(o, catalogue.driver(q.getString("driverId")), "");
            o.put("transportationCost", q.get("freightPrice"));
            o.put("indentType", 22);
            return new Reply(null, "确认运费成功");
        });
        server.on("SupplierOrder/selectLogistics", r -> tracking(mine(r.account, r.param("orderId"))));
        server.on("SupplierOrder/logisticsRealTimeInfo", r -> {
            JSONObject o = mine(r.account, r.param("orderId")), t = tracking(o);
            int st = o.getIntValue("indentType");
            String[] c = t.getString("coordinate").split(",");
            JSONObject near = catalogue.regions.values().stream().filter(x -> x.containsKey("lat")).min(Comparator.comparingDouble(x ->
                    km(new double[]{Double.parseDouble(c[0]), Double.parseDouble(c[1])}, new double[]{x.getDoubleValue("lat"), x.getDoubleValue("lng")}))).orElseThrow();
            JSONObject m = catalogue.mill(o.getString("steelMillId"));
            return obj("carId", o.get("carId"), "driverName", o.get("driverName"), "oneSupplierName", o.get("oneSupplierName"),
                    "address", m.getString("addressProvinceName") + m.getString("addressCityName") + m.getString("addressRegionName") + m.getString("addressInfo"),
                    "travelStatus", st < 30 ? "待发车" : st == 30 ? "运输中" : "已到达", "spd", st == 30 ? "60km/h" : "0km/h",
                    "currentPosition", catalogue.regions.get(near.getString("parent")).getString("name") + near.getString("name") + "附近");
        });
        server.on("logistics/evaluate/supplerOrderEvaluateCount", r -> obj("noEvaluateNum", unevaluated(r.account).size(), "yesEvaluateNum", r.account.evaluations.size()));
        server.on("logistics/evaluate/unEvaluateList", r -> list(unevaluated(r.account).stream().map(o -> obj("id", o.get("id"), "appraisee", o.get("driverName"),
                "materialTypeName", o.get("materialTypeName"), "cargoWeight", o.get("cargoWeight"), "carId", o.get("carId"), "time", o.get("settleTime"))).collect(Collectors.toList()), r));
        server.on("logistics/evaluate/evaluateList", r -> list(r.account.evaluations, r));
        server.on("logistics/evaluate/submit", r -> {
            JSONObject o = mine(r.account, r.param("ordersId"));
            if (o.getIntValue("indentType") != 42) throw fail("订单完成后才能评价");
            if (o.getIntValue("isEvaluate") != 0) throw fail("该订单已评价");
            JSONObject e = obj("id", o.get("id"), "appraisee", o.get("driverName"), "materialTypeName", o.get("materialTypeName"), "cargoWeight", o.get("cargoWeight"),
                    "carId", o.get("carId"), "time", now());
            for (String k : List.of("serviceAttitude", "cargoSafety", "transportSpeed", "workStandard")) {
                int v = r.intParam(k, 0);
                if (v < 1 || v > 5) throw fail("请为每一项打分");
                e.put(k, String.valueOf(v));
            }
            e.putAll(obj("content", r.param("content"), "evaluateType", r.intParam("evaluateType", 0), "isAnonymous", r.intParam("isAnonymous", 0),
                    "evaluator", r.account.att.getIntValue("attestationType") == 2 ? r.account.att.getString("companyName") : r.account.att.getString("principal")));
            r.account.evaluations.add(0, e);
            o.put("isEvaluate", 1);
            return new Reply(null, "评价成功");
        });
    }

    // ---- state ----

    List<JSONObject> of(Account a) {
        List<JSONObject> l = orders.values().stream().filter(o -> o.getIntValue("userId") == a.id).collect(Collectors.toList());
        Collections.reverse(l);
        return l;
    }

    JSONObject get(String id) {
        JSONObject o = orders.get(id);
        if (o == null) throw fail("订单不存在");
        return o;
    }

    private Account owner(JSONObject o) { return server.accounts.values().stream().filter(x -> x.id == o.getIntValue("userId")).findFirst().orElseThrow(); }

    private JSONObject mine(Account a, String id) {
        JSONObject o = orders.get(id);
        if (o == null || o.getIntValue("userId") != a.id) throw fail("订单不存在");
        return o;
    }

    private static boolean in(Map<String, Set<Integer>> tabs, String tab, JSONObject o) {
        return !tabs.containsKey(tab) || tabs.get(tab).contains(o.getIntValue("indentType"));
    }

    private List<JSONObject> unevaluated(Account a) {
        return of(a).stream().filter(o -> o.getIntValue("indentType") == 42 && o.getIntValue("isEvaluate") == 0).collect(Collectors.toList());
    }

    String apply(Account a, Req r) {
        if (a.att.getIntValue("passType") != 2) throw fail("请先完成实名认证");
        JSONObject m = catalogue.mill(r.param("steelMillId"));
        if (r.param("oneSupplierId").isEmpty()) throw fail("请选择一级供应商");
        JSONObject sup = catalogue.supplierOf(m, r.param("oneSupplierId"));
        JSONObject b = Catalogue.find(catalogue.business, "id", r.param("steelBusinessId"), "请选择业务代码");
        JSONObject x = Catalogue.find(catalogue.materials, "id", r.param("steelMaterialId"), "请选择料型");
        if (!b.getString("millId").equals(m.getString("id"))) throw fail("业务代码不属于此钢厂");
        if (!x.getString("millId").equals(m.getString("id")) || !x.get("supplierId").equals(sup.get("supplierId"))) throw fail("料型不属于此一级供应商");
        if (!x.getBooleanValue("canSupply")) throw fail("该废钢料型不能供货");
        if (!Personal.hasContract(a, sup.getString("supplierId"))) throw fail("请先签署供货合同");
        JSONObject f = fields(a, r, x);
        String id = String.valueOf(10000 + orders.size() + 1);
        JSONObject o = obj("id", id, "orderId", id, "supplyId", "GH" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + id, "waybillId", "",
                "indentType", 22, "userId", a.id, "createDate", now(), "steelMillId", m.getString("id"), "steelMillName", m.get("steelMillName"),
                "oneSupplierId", sup.get("supplierId"), "oneSupplierName", sup.get("supplierName"), "steelBusinessId", b.get("id"),
                "address", m.getString("steelMillName") + " " + b.getString("steelBusinessCode"), "steelMaterialId", x.getString("id"), "materialTypeName", x.get("materialTypeName"),
                "materialTypeModel", x.get("materialTypeModel"), "materialTypeDescription", x.get("materialTypeDescription"), "price", x.get("price"),
                "driverName", "", "headImg", "", "carId", "", "isEvaluate", 0, "carFrontPhoto", "", "cargoPhoto", "", "balancePhoto", "", "accessPhoto", "",
                "appearPhoto", "", "contractImage", "", "examineCargoDto1", null);
        o.putAll(f);
        orders.put(id, o);
        return id;
    }

    /** The logistics fields that applySupplierMaterial and updateLogistics write, checked before anything is changed. */
    private JSONObject fields(Account a, Req r, JSONObject material) {
        BigDecimal w = r.num("cargoWeight", "请填写供货重量");
        if (w.signum() <= 0) throw fail("请填写供货重量");
        String limit = material.getString("limitedSupply");
        if (!limit.isEmpty() && w.compareTo(new BigDecimal(limit)) > 0) throw fail("供货重量不能超过" + limit + "吨");
        JSONObject card = Catalogue.find(a.cards, "id", r.param("twoBankcardId"), "请选择银行卡");
        if (r.param("transportationDate").isEmpty()) throw fail("请选择装货时间");
        JSONObject f = obj("cargoWeight", w.stripTrailingZeros().toPlainString(), "twoBankcardId", card.getIntValue("id"), "bankName", card.get("bankName"),
                "bankCard", card.get("bankCard"), "transportationDate", r.param("transportationDate"), "transportationCost", r.param("transportationCost"),
                "carLength", r.param("carLength"), "carType", r.param("carType"), "driverQuoteList", new JSONArray());
        for (String k : List.of("goodsYardCityId", "goodsYardAdress", "goodsYardAreaId", "goodsYardAreaName", "provinceName", "particularAdress")) f.put(k, r.param(k));
        f.put("startProvince", r.param("provinceName").isEmpty() ? a.att.getString("addressProvinceName") : r.param("provinceName"));
        f.put("startCity", r.param("goodsYardAdress").isEmpty() ? a.att.getString("addressCityName") : r.param("goodsYardAdress"));
        if (!r.param("driverId").isEmpty()) {
            if (r.param("driverId").equals("1")) f.putAll(obj("driverId", "1", "driverName", "", "driverPhone", r.param("driverPhone"), "headImg", ""));
            else setDriver(f, catalogue.driver(r.param("driverId")), r.param("driverPhone"));
            f.putAll(obj("indentType", 22, "logisticsId", "", "logisticsName", ""));
        } else if (!r.param("logisticsId").isEmpty()) {
            JSONObject l = Catalogue.find(catalogue.logistics, "id", r.param("logisticsId"), "物流公司不存在");
            f.putAll(obj("driverId", "", "driverName", "", "driverPhone", "", "headImg", "", "indentType", 18, "logisticsId", l.get("id"), "logisticsName", l.get("companyName")));
            for (int i = 0; i < 2; i++) {
                JSONObject d = catalogue.drivers.get(i);
                f.getJSONArray("driverQuoteList").add(obj("id", r.param("logisticsId") + d.getString("userId"), "driverId", d.get("userId"), "realName", d.get("realName"),
                        "freightPrice", String.valueOf(55 + i * 5)));
            }
        } else throw fail("请选择司机或物流公司");
        double[] from = origin(a, f), to = catalogue.coords(catalogue.mill(material.getString("millId")).getString("addressCity"));
        f.put("distance", from == null || to == null ? "0KM" : Math.round(km(from, to)) + "KM");
        return f;
    }

    private void setDriver(JSONObject o, JSONObject d, String phone) {
        o.putAll(obj("driverId", d.get("userId"), "driverName", d.get("realName"), "driverPhone", phone.isEmpty() ? d.get("phone") : phone, "headImg", d.get("headImg")));
    }

    private double[] origin(Account a, JSONObject o) {
        for (String id : new String[]{o.getString("goodsYardAreaId"), o.getString("goodsYardCityId"), a.att.getString("addressCity")}) {
            double[] c = catalogue.coords(id);
            if (c != null) return c;
        }
        return null;
    }

    static double km(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    // ---- lifecycle ----

    void cancel(Account a, String id) {
        JSONObject o = mine(a, id);
        int t = o.getIntValue("indentType");
        if (t == 16 || t == 46) throw fail("订单已取消");
        if (t == 18 || t == 19 || t == 22) o.put("indentType", 16);
        else if (t == 26) o.put("indentType", 46);
        else throw fail("订单当前状态不能取消");
    }

    /** A change made outside the app: a message for the supplier and a MESSAGE push with the new state. */
    private void change(JSONObject o, int state, String text, boolean external) {
        o.put("indentType", state);
        if (!external) return;
        Account a = owner(o);
        server.message(a, 2, "订单" + o.getString("supplyId") + text, o.getString("id"));
        server.push(a, "{\"type\":\"MESSAGE\",\"orderType\":" + state + "}");
    }

    private JSONObject at(String id, int state, String message) {
        JSONObject o = get(id);
        if (o.getIntValue("indentType") != state) throw fail(message);
        return o;
    }

    void driverAccept(String id, String driverUserId) {
        JSONObject o = get(id);
        int t = o.getIntValue("indentType");
        if (t != 18 && t != 19 && t != 22) throw fail("订单当前状态不能接单");
        String did = driverUserId != null && !driverUserId.isEmpty() ? driverUserId
                : catalogue.drivers.stream().anyMatch(d -> d.get("userId").equals(o.get("driverId"))) ? o.getString("driverId") : catalogue.drivers.get(0).getString("userId");
        JSONObject d = catalogue.driver(did);
        setDriver(o, d, "");
        o.putAll(obj("carId", d.get("carId"), "waybillId", "YD" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + id, "acceptTime", now()));
        if (o.getString("carType").isEmpty()) o.putAll(obj("carType", d.get("carType"), "carLength", d.get("carLength")));
        change(o, 26, "：司机" + d.getString("realName") + "已接单，运单号" + o.getString("waybillId") + "，请及时发货", true);
    }

    void sendOut(String id, String balance, String carFront, String cargo) {
        JSONObject o = at(id, 26, "订单当前状态不能发货");
        o.putAll(obj("balancePhoto", balance, "carFrontPhoto", carFront, "cargoPhoto", cargo, "sendOutTime", now()));
        change(o, 30, "", false);
    }

    void sendOut(String id) { sendOut(id, server.image(0x999999), server.image(0x4477AA), server.image(0x996633)); }

    void arrive(String id) {
        JSONObject o = at(id, 30, "订单不在运输中");
        o.putAll(obj("accessPhoto", server.image(0x777777), "arriveTime", now()));
        change(o, 34, "：车辆已到厂，等待验货", true);
    }

    void inspect(String id) {
        JSONObject o = at(id, 34, "订单不在待验货状态");
        BigDecimal w = new BigDecimal(o.getString("cargoWeight")), unit = new BigDecimal(o.getString("price"));
        BigDecimal water = w.multiply(new BigDecimal("0.005")).setScale(2, RoundingMode.HALF_UP), sundries = w.multiply(new BigDecimal("0.01")).setScale(2, RoundingMode.HALF_UP);
        BigDecimal net = w.subtract(water).subtract(sundries);
        o.put("examineCargoDto1", obj("inFactoryTime", o.getString("arriveTime"), "driverName", o.get("driverName"),
                "endSteel", o.getString("materialTypeName") + " " + o.getString("materialTypeModel"), "cargoRank", "一级", "cargoPercentage", "100%",
                "unitPrice", money(unit), "secondUnitPrice", money(unit.subtract(BigDecimal.valueOf(20))), "netWeight", money(w), "deductWater", money(water),
                "deductSundries", money(sundries), "totalNewWeight", money(net), "differenceInPrice", "0.00", "sealPenalty", "0.00",
                "paymentAmount", money(net.multiply(unit))));
        o.putAll(obj("appearPhoto", server.image(0x666666), "contractImage", server.image(0xEEEEDD)));
        change(o, 38, "：验货完成，结算金额" + money(net.multiply(unit)) + "元，等待结算", true);
    }

    void settle(String id) { settle(at(id, 38, "订单不在待结算状态"), true); }

    private void settle(JSONObject o, boolean external) {
        BigDecimal pay = new BigDecimal(o.getJSONObject("examineCargoDto1").getString("paymentAmount"));
        server.pay(owner(o), pay, "交易转账", "1", "已到账");
        o.put("settleTime", now());
        change(o, 42, "：已结算，" + money(pay) + "元已转入钱包", external);
    }

    /** Seed orders of the seeded account: mill 1, its first supplier, the account's first card; a named driver or "1" (其他司机). */
    String seedOrder(Account a, int i) {
        JSONObject sup = catalogue.suppliers.get(0);
        Req r = new Req("steelMillId", "1", "oneSupplierId", sup.get("supplierId"), "steelBusinessId", "11", "steelMaterialId", catalogue.rows(1, sup).get(i % 3).get("id"),
                "cargoWeight", String.valueOf(28 + i * 1.5), "twoBankcardId", a.cards.get(0).get("id"), "transportationDate",
                LocalDateTime.now().plusDays(1).withMinute(0).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")), "transportationCost", "60",
                "carLength", "13米", "carType", "平板", "driverId", i % 2 == 0 ? catalogue.drivers.get(i).getString("userId") : "1", "driverPhone", i % 2 == 0 ? "" : "13700000009");
        return apply(a, r);
    }

    /** Tracking: origin, destination, the car's position and track ("lat,lng"), driver and car. */
    private JSONObject tracking(JSONObject o) {
        Account a = owner(o);
        double[] from = origin(a, o), to = catalogue.coords(catalogue.mill(o.getString("steelMillId")).getString("addressCity"));
        if (from == null) from = to;
        int t = o.getIntValue("indentType");
        double p = t < 30 || t == 46 || t == 16 ? 0 : t > 30 ? 1 : Math.min(0.9, 0.1 + java.time.Duration.between(LocalDateTime.parse(o.getString("sendOutTime"), TIME),
                LocalDateTime.now()).toMinutes() / 240.0);
        List<String> track = new ArrayList<>();
        for (int i = 0; i <= 4; i++) track.add(point(from, to, p * i / 4));
        JSONObject d = catalogue.drivers.stream().filter(x -> x.get("userId").equals(o.get("driverId"))).findFirst().orElse(obj());
        return obj("driverName", o.get("driverName"), "phone", o.get("driverPhone"), "carType", o.get("carType"),
                "carLength", o.get("carLength"), "carId", o.get("carId"), "maxLoad", d.getString("maxLoad"), "headImg", o.get("headImg"),
                "originCoordinates", point(from, to, 0), "destinationCoordinates", point(from, to, 1), "coordinate", point(from, to, p), "locationList", track);
    }

    private static String point(double[] a, double[] b, double p) {
        return String.format(Locale.ROOT, "%.6f,%.6f", a[0] + (b[0] - a[0]) * p, a[1] + (b[1] - a[1]) * p);
    }
}

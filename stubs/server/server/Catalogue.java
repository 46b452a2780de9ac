package server;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.*;
import java.util.stream.Collectors;

import static server.StandInServer.*;

/** The stand-in server's seed catalogue (regions, mills, suppliers, materials, prices, headlines, drivers,
 *  logistics companies) and the paths that read it. */
final class Catalogue {
    /** Province (id name initial) | city lat lng (area id name)... */
    private static final String[] REGIONS = {
            "370000 山东省 S | 370100 济南市 36.651 117.120 370102 历下区 370112 历城区 | 370200 青岛市 36.067 120.383 370202 市南区 370211 黄岛区",
            "130000 河北省 H | 130100 石家庄市 38.042 114.515 130102 长安区 130104 桥西区 | 130200 唐山市 39.631 118.180 130203 路北区 130208 丰润区",
            "320000 江苏省 J | 320100 南京市 32.060 118.797 320102 玄武区 320106 鼓楼区 | 320500 苏州市 31.299 120.585 320508 姑苏区 320505 虎丘区",
            "110000 北京市 B | 110100 北京市 39.904 116.407 110101 东城区 110105 朝阳区",
            "120000 天津市 T | 120100 天津市 39.084 117.201 120101 和平区 120116 滨海新区"};
    /** name, province, city, area, address, region group of supplierOffer/getMillList, casting plant. */
    private static final String[][] MILLS = {
            {"济南联合钢铁", "370000", "370100", "370112", "工业北路2000号", "山东/安徽", ""},
            {"唐山冀东钢铁", "130000", "130200", "130208", "钢城大街18号", "唐山", ""},
            {"石家庄华北特钢", "130000", "130100", "130104", "钢铁路6号", "河北/天津", ""},
            {"苏州江南钢铁", "320000", "320500", "320505", "钢港路9号", "江浙沪", ""},
            {"青岛海晟铸造", "370000", "370200", "370211", "铸造园3号", "山东/安徽", "casting"}};
    private static final String[] SUPPLIERS = {"济南恒通物资有限公司", "山东鲁源再生资源有限公司", "唐山丰达物资有限公司", "冀东环宇回收有限公司",
            "石家庄华信物资有限公司", "河北瑞丰再生资源有限公司", "苏州江源物资有限公司", "江苏恒达回收有限公司", "青岛海通物资有限公司", "青岛瑞祥再生资源有限公司"};
    /** Material types with their models. */
    private static final String[][] TYPES = {{"重型废钢", "≥6mm", "≥10mm"}, {"中型废钢", "≥4mm"}, {"破碎料", "一级", "二级"}, {"统料", "统货"}};
    private static final String[] DESCRIPTIONS = {"厚度达标，无油污、无封闭容器、无易燃易爆物", "厚度4mm以上，长宽不超过1.2米", "经破碎机加工，表面无涂层", "各类混合废钢，以实际验货为准"};
    /** type, model, base price, thickness; the last one can't be supplied. */
    private static final Object[][] PAIRS = {{0, 1, 2650, "6mm以上"}, {0, 2, 2720, "10mm以上"}, {1, 1, 2560, "4mm以上"},
            {2, 1, 2700, "2mm以上"}, {2, 2, 2600, "1mm以上"}, {3, 1, 2450, "不限"}};
    /** name, phone, car type, car length, plate, max load. */
    private static final String[][] DRIVERS = {{"王建国", "13900000001", "平板", "13米", "鲁A12345", "35"}, {"李明", "13900000002", "高栏", "9.6米", "鲁A23456", "25"},
            {"赵强", "13900000003", "平板", "17.5米", "冀B34567", "40"}, {"刘洋", "13900000004", "厢式", "6.8米", "冀B45678", "15"},
            {"陈刚", "13900000005", "高栏", "13米", "苏E56789", "32"}, {"孙磊", "13900000006", "平板", "13米", "鲁B67890", "35"}};
    private static final String[] LOGISTICS = {"顺达物流有限公司", "通远运输有限公司", "鲁通货运有限公司"};
    private static final String[][] HEADLINES = {
            {"1", "本周废钢价格稳中有升", "受钢厂补库带动，本周重型废钢主流价格上涨10-20元/吨，破碎料需求旺盛。"},
            {"1", "华北地区钢厂上调废钢采购价", "唐山、石家庄多家钢厂本周上调废钢采购价格，幅度20元/吨左右。"},
            {"1", "废钢供货安全须知", "供货车辆须遵守厂区限速，货物中严禁夹带封闭容器及易燃易爆物品。"},
            {"1", "供货合同签署说明", "供货商每年须签署一次供货合同，银行卡变更后需重新签署。"},
            {"2", "平台系统升级通知", "平台将于本周日凌晨进行系统升级，期间部分功能暂停使用。"},
            {"2", "节假日供货安排", "节假日期间各钢厂收货时间有所调整，请以钢厂通知为准。"}};

    final Map<String, JSONObject> regions = new LinkedHashMap<>();
    final List<JSONObject> mills = new ArrayList<>(), suppliers = new ArrayList<>(), materials = new ArrayList<>(), business = new ArrayList<>(),
            prices = new ArrayList<>(), headlines = new ArrayList<>(), drivers = new ArrayList<>(), logistics = new ArrayList<>();
    final Map<Integer, JSONObject> porters = new HashMap<>();
    private final StandInServer server;

    Catalogue(StandInServer server) {
        this.server = server;
        seed();
        server.pub("supplierIndex/supplierIndexData", r -> obj("informationList", headlines("1"), "noticeList", headlines("2"), "steelMillList", mills,
                "millList", mills.stream().map(m -> obj("list", rows(m.getIntValue("id"), suppliersOf(m).get(0)))).collect(Collectors.toList())));
        server.pub("supplierIndex/moreInformationList", r -> list(headlines("1"), r));
        server.pub("supplierIndex/informationNoticeInfo", r -> find(headlines, "id", r.param("id"), "资讯不存在"));
        server.pub("supplierIndex/indexFilterCriteria", r -> {
            List<JSONObject> l = types();
            // 全部 has an id of its own: the screens take -1 and 0 for "no chip chosen"
            l.add(0, obj("id", l.size() + 1, "materialTypeName", "全部"));
            return obj("list", l);
        });
        server.pub("supplierIndex/steelPriceComparison", r -> page(prices.stream().filter(p -> matches(p, r.param("param"))
                && (r.param("region").isEmpty() || same(p.getString("addressProvinceName"), r.param("region")) || same(p.getString("addressCityName"), r.param("region")))
                && (r.param("startDate").isEmpty() || p.getString("executionTime").compareTo(day(r.param("startDate"))) >= 0)
                && (r.param("endDate").isEmpty() || p.getString("executionTime").compareTo(day(r.param("endDate"))) <= 0)).collect(Collectors.toList()), r));
        server.pub("supplierIndex/transactionPriceDetails", r -> page(prices.stream().filter(p -> matches(p, r.param("paras"))).collect(Collectors.toList()), r));
        server.pub("supplierOffer/getMillList", r -> list(mills.stream().filter(m -> r.param("province").isEmpty() || r.param("province").equals("全国")
                || (r.param("province").equals("铸造厂") ? m.getBooleanValue("casting") : m.getString("regionGroup").equals(r.param("province")))).collect(Collectors.toList()), r));
        server.pub("supplierOffer/offerInfo", r -> {
            JSONObject m = mill(r.param("millId")), sup = supplierOf(m, r.param("supplierId"));
            Map<String, List<JSONObject>> groups = new LinkedHashMap<>();
            for (JSONObject row : rows(m.getIntValue("id"), sup)) groups.computeIfAbsent(row.getString("materialTypeName"), k -> new ArrayList<>()).add(row);
            return obj("offerDetailInfoDto", dto(m, sup), "millList", groups.values().stream().map(g -> obj("materialTypeName", g.get(0).getString("materialTypeName"),
                    "materialTypeDescription", g.get(0).getString("materialTypeDescription"), "list", g)).collect(Collectors.toList()));
        });
        server.pub("supplierOffer/offerInfoTwo", r -> {
            JSONObject m = mill(r.param("millId")), sup = supplierOf(m, r.param("supplierId"));
            return obj("offerDetailInfoDto", dto(m, sup), "list", rows(m.getIntValue("id"), sup), "steelMasterPorterDto", porters.get(m.getIntValue("id")));
        });
        server.pub("supplierOffer/getOfferList", r -> list(materials.stream().filter(x -> (r.param("millId").isEmpty() || x.getString("millId").equals(r.param("millId")))
                && all(r.param("materialTypeName"), x.getString("materialTypeName")) && all(r.param("materialTypeModel"), x.getString("materialTypeModel"))).map(x -> {
            JSONObject m = mill(x.getString("millId")), sup = supplier(x.getString("supplierId"));
            return obj("id", x.get("id"), "millId", m.get("id"), "steelMillName", m.get("steelMillName"), "price", x.get("price"), "companyName",
                    sup.get("supplierName"), "materialTypeDescription", x.get("materialTypeDescription"), "contactWay", sup.get("phone"));
        }).collect(Collectors.toList()), r));
        server.pub("supplierOffer/getMaterialTypeList", r -> types());
        server.pub("supplierOffer/getMaterialTypeModel", r -> {
            List<JSONObject> l = new ArrayList<>();
            for (int t = 0; t < TYPES.length; t++)
                for (int j = 1; j < TYPES[t].length; j++) if (all(r.param("materialTypeName"), TYPES[t][0])) l.add(obj("id", (t + 1) * 10 + j, "materialTypeModel", TYPES[t][j]));
            return l;
        });
        server.pub("SupplierOrder/switchOneSupplier", r -> suppliersOf(mill(r.param("steelMillId"))));
        server.on("SupplierOrder/selectOneSupplier", r -> suppliersOf(mill(r.param("steelMillId"))));
        server.on("SupplierOrder/selectSteelMill", r -> mills.stream().map(m -> obj("id", m.get("id"), "steelMillName", m.get("steelMillName"))).collect(Collectors.toList()));
        server.on("SupplierOrder/selectBusiness", r -> {
            String id = mill(r.param("steelMillId")).getString("id");
            return business.stream().filter(b -> b.getString("millId").equals(id)).collect(Collectors.toList());
        });
        server.on("SupplierOrder/selectMaterialType", r -> {
            JSONObject m = mill(r.param("steelMillId"));
            return rows(m.getIntValue("id"), supplierOf(m, r.param("oneSupplierId"))).stream().filter(x -> x.getBooleanValue("canSupply")).collect(Collectors.toList());
        });
        server.pub("SupplierOrder/selectProvinceList", r -> children(""));
        server.pub("SupplierOrder/selectCityList", r -> children(r.param("id")));
        server.pub("SupplierOrder/selectAreaList", r -> children(r.param("id")));
        server.pub("SupplierOrder/selectAddress", r -> {
            JSONObject p = named("", r.param("province"));
            if (p == null) throw fail("未找到该地区：" + r.param("province"));
            JSONObject c = named(p.getString("id"), r.param("city")), a = c == null ? null : named(c.getString("id"), r.param("area"));
            return obj("provinceId", p.get("id"), "cityId", c == null ? "" : c.get("id"), "areaId", a == null ? "" : a.get("id"));
        });
        server.on("orderTwice2/materialType", r -> {
            JSONObject x = find(materials, "id", r.param("id"), "料型不存在");
            return obj("type", x.getBooleanValue("canSupply"), "weight", x.getString("limitedSupply"));
        });
        server.on("orderTwice2/selectLogistics", r -> list(logistics, r));
        server.on("orderTwice/selectDriverList", r -> list(drivers(r, false), r));
        server.on("orderTwice2/selectDriverList", r -> list(drivers(r, true), r));
        server.on("SupplierOrder/collectDriver", r -> {
            driver(r.param("driverUserId"));
            if (r.intParam("type", 0) == 0) r.account.favourites.add(r.param("driverUserId"));
            else r.account.favourites.remove(r.param("driverUserId"));
            return new Reply(null, r.intParam("type", 0) == 0 ? "收藏成功" : "已取消收藏");
        });
    }

    private void seed() {
        for (String line : REGIONS) {
            String[] parts = line.split(" \\| ");
            String[] p = parts[0].split(" ");
            regions.put(p[0], obj("id", p[0], "name", p[1], "parent", "", "letter", p[2]));
            for (int i = 1; i < parts.length; i++) {
                String[] c = parts[i].split(" ");
                regions.put(c[0], obj("id", c[0], "name", c[1], "parent", p[0], "lat", Double.parseDouble(c[2]), "lng", Double.parseDouble(c[3])));
                for (int j = 4; j + 1 < c.length; j += 2) regions.put(c[j], obj("id", c[j], "name", c[j + 1], "parent", c[0]));
            }
        }
        LocalDate today = LocalDate.now();
        for (int mi = 0; mi < MILLS.length; mi++) {
            String[] m = MILLS[mi];
            int id = mi + 1;
            JSONObject mill = obj("id", id, "logo", server.image(0x3366AA + mi * 0x101010), "steelMillName", m[0], "regionGroup", m[5], "casting", !m[6].isEmpty());
            setRegion(mill, m[1], m[2], m[3]);
            mill.put("addressInfo", m[4]);
            mills.add(mill);
            for (int si = 0; si < 2; si++) {
                JSONObject sup = obj("supplierId", String.valueOf(id * 100 + si + 1), "supplierName", SUPPLIERS[mi * 2 + si], "subsidy", si == 0 ? "20" : "15",
                        "phone", "138053100" + mi + si, "millId", id);
                suppliers.add(sup);
                for (int k = 0; k < 4; k++) {
                    int pi = (mi + si + k) % PAIRS.length;
                    Object[] pair = PAIRS[pi];
                    String[] type = TYPES[(int) pair[0]];
                    int price = (int) pair[2] + mi * 15 - si * 10;
                    JSONObject row = obj("id", id * 100 + (si + 1) * 10 + k + 1, "millId", String.valueOf(id), "supplierId", sup.get("supplierId"),
                            "materialTypeName", type[0], "materialTypeModel", type[(int) pair[1]], "materialTypeDescription", DESCRIPTIONS[(int) pair[0]],
                            "price", String.valueOf(price), "thickness", pair[3], "limitedSupply", k == 3 ? "40" : "", "canSupply", pi != 5);
                    row.put("text", type[0] + " " + row.get("materialTypeModel") + "（" + price + "元/吨）");
                    materials.add(row);
                    for (int d = 0; si == 0 && d < 5; d++)
                        prices.add(obj("millId", id, "logo", mill.get("logo"), "steelMillName", m[0], "addressProvinceName", mill.get("addressProvinceName"),
                                "addressCityName", mill.get("addressCityName"), "materialTypeName", type[0], "materialTypeModel", row.get("materialTypeModel"),
                                "materialTypeDescription", row.get("materialTypeDescription"), "price", String.valueOf(price - d * 10 + (mi + k + d) % 3 * 5 - (mi + k) % 3 * 5),
                                "executionTime", today.minusDays(d).toString()));
                }
            }
            for (int j = 1; j <= 2; j++) business.add(obj("id", id * 10 + j, "millId", String.valueOf(id), "steelBusinessCode", "YW" + id + "0" + j));
            porters.put(id, obj("restricts", id % 2 == 0 ? "500" : "", "subsidy", "20", "monthlySupply", String.valueOf(2000 + id * 500), "steelMasterPorterEntityList", List.of(
                    obj("masterPorterName", "王经理", "masterPorterPhone", "0531-8888100" + id, "position", "采购经理"),
                    obj("masterPorterName", "李主管", "masterPorterPhone", "1390531000" + id, "position", "质检主管"))));
        }
        prices.sort(Comparator.comparing((JSONObject p) -> p.getString("executionTime")).reversed());
        for (int i = 0; i < HEADLINES.length; i++)
            headlines.add(obj("id", i + 1, "kind", HEADLINES[i][0], "title", HEADLINES[i][1], "createDate", today.minusDays(i).toString(),
                    "listPhoto", server.image(0x88AA66 + i * 0x0A0A0A), "content", HEADLINES[i][2]));
        for (int i = 0; i < DRIVERS.length; i++) {
            String[] d = DRIVERS[i];
            drivers.add(obj("userId", String.valueOf(2001 + i), "realName", d[0], "phone", d[1], "headImg", server.image(0xAA7755 + i * 0x050A0F),
                    "carType", d[2], "carLength", d[3], "carId", d[4], "maxLoad", d[5]));
        }
        for (int i = 0; i < LOGISTICS.length; i++) logistics.add(obj("id", String.valueOf(3001 + i), "companyName", LOGISTICS[i]));
    }

    // ---- lookups used by the other parts ----

    JSONObject mill(String id) { return find(mills, "id", id, "钢厂不存在"); }

    JSONObject supplier(String id) { return find(suppliers, "supplierId", id, "一级供应商不存在"); }

    JSONObject driver(String userId) { return find(drivers, "userId", userId, "司机不存在"); }

    static JSONObject find(List<JSONObject> l, String key, String value, String message) {
        return l.stream().filter(x -> x.getString(key).equals(value)).findFirst().orElseThrow(() -> fail(message));
    }

    /** Sets addressProvince/City/Region and their names on a record (empty where an id is unknown). */
    void setRegion(JSONObject o, String p, String c, String a) {
        String[] keys = {"Province", "City", "Region"}, ids = {p, c, a};
        for (int i = 0; i < 3; i++) {
            JSONObject r = regions.get(ids[i]);
            o.put("address" + keys[i], r == null ? "" : ids[i]);
            o.put("address" + keys[i] + "Name", r == null ? "" : r.getString("name"));
        }
    }

    String html(int id) {
        return headlines.stream().filter(h -> h.getIntValue("id") == id).findFirst().map(h -> page(h.getString("title"), "<p>" + h.getString("createDate")
                + "</p><img src=\"" + h.getString("listPhoto") + "\" width=\"96\"/><p>" + h.getString("content") + "</p>")).orElse(null);
    }

    /** The material types of supplierOffer/getMaterialTypeList (ids 1..n). */
    private static List<JSONObject> types() {
        List<JSONObject> l = new ArrayList<>();
        for (int t = 0; t < TYPES.length; t++) l.add(obj("id", t + 1, "materialTypeName", TYPES[t][0]));
        return l;
    }

    private List<JSONObject> headlines(String kind) {
        return headlines.stream().filter(h -> h.getString("kind").equals(kind)).collect(Collectors.toList());
    }

    JSONObject supplierOf(JSONObject m, String supplierId) {
        if (supplierId.isEmpty()) return suppliersOf(m).get(0);
        JSONObject sup = supplier(supplierId);
        if (sup.getIntValue("millId") != m.getIntValue("id")) throw fail("该一级供应商不属于此钢厂");
        return sup;
    }

    private List<JSONObject> suppliersOf(JSONObject m) {
        return suppliers.stream().filter(x -> x.getIntValue("millId") == m.getIntValue("id")).collect(Collectors.toList());
    }

    List<JSONObject> rows(int millId, JSONObject sup) {
        return materials.stream().filter(x -> x.getIntValue("millId") == millId && x.get("supplierId").equals(sup.get("supplierId"))).collect(Collectors.toList());
    }

    private JSONObject dto(JSONObject m, JSONObject sup) {
        return obj("steelMillName", m.get("steelMillName"), "companyName", sup.get("supplierName"), "oneSupplierId", sup.get("supplierId"), "phone", sup.get("phone"),
                "addressProvinceName", m.get("addressProvinceName"), "addressCityName", m.get("addressCityName"), "addressRegionName", m.get("addressRegionName"),
                "addressInfo", m.get("addressInfo"), "createDate", LocalDate.now().toString());
    }

    private List<JSONObject> children(String parent) {
        return regions.values().stream().filter(x -> x.getString("parent").equals(parent)).map(x -> obj("id", x.get("id"), "name", x.get("name"), "letter", x.get("letter")))
                .collect(Collectors.toList());
    }

    private JSONObject named(String parent, String name) {
        if (name.isEmpty()) return null;
        return regions.values().stream().filter(x -> x.getString("parent").equals(parent) && same(x.getString("name"), name)).findFirst().orElse(null);
    }

    /** The city's coordinates of a region id (an area takes its city's). */
    double[] coords(String id) {
        JSONObject r = regions.get(id);
        if (r != null && !r.containsKey("lat") && regions.containsKey(r.getString("parent"))) r = regions.get(r.getString("parent"));
        return r == null || !r.containsKey("lat") ? null : new double[]{r.getDoubleValue("lat"), r.getDoubleValue("lng")};
    }

    private List<JSONObject> drivers(StandInServer.Req r, boolean supply) {
        String q = r.param("identification");
        return drivers.stream().filter(d -> (q.isEmpty() || d.getString("realName").contains(q) || d.getString("phone").contains(q) || d.getString("carId").contains(q))
                        && (!supply || r.param("carType").isEmpty() || d.getString("carType").equals(r.param("carType")))
                        && (!supply || r.param("carLength").isEmpty() || d.getString("carLength").equals(r.param("carLength"))))
                .sorted(Comparator.comparing(d -> !r.account.favourites.contains(d.getString("userId"))))
                .map(d -> {
                    boolean can = !r.account.favourites.contains(d.getString("userId"));
                    return with(d, "collect", supply ? (Object) can : (Object) (can ? 1 : 0));
                }).collect(Collectors.toList());
    }

    private static boolean matches(JSONObject p, String q) {
        return q.isEmpty() || q.equals("全部") || p.getString("materialTypeName").contains(q) || p.getString("materialTypeModel").contains(q)
                || p.getString("steelMillName").contains(q);
    }

    private static boolean all(String q, String v) { return q.isEmpty() || q.equals("全部") || q.equals(v); }

    static boolean same(String a, String b) {
        return a.equals(b) || strip(a).equals(strip(b));
    }

    private static String strip(String s) { return s.replaceAll("(省|市|区|县)$", ""); }

    /** yyyy-MM-dd of a date in any of the app's forms (yyyy.MM.dd, yyyy/MM/dd, with or without a time). */
    static String day(String d) {
        String t = d.trim().replace('.', '-').replace('/', '-');
        String[] p = t.split("[ T]")[0].split("-");
        return p.length < 3 ? t : String.format("%s-%02d-%02d", p[0], Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }
}

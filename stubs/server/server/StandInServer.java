/*
 * start() binds the HTTP server and the socket, wires up Catalogue, Orders and the Personal
 * routes, seeds the demo account, and only then starts both listeners. exchange() serves stored
 * files, the h5 page and the legal pages itself, and sends every other path to call(). call()
 * holds the server lock, so no two handlers ever run at once. It maps the Authorization token to
 * an Account, refuses non-public paths with 401, and wraps the results, a Reply message or a Fail
 * code into the code/message/results envelope. The public hooks and the read-back methods also
 * lock the server, and most of the read-back methods return JSON copies of the state.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Stand-in for the supplier app's backend, which can't be had: a small working server on the JDK's own
 * HTTP server (127.0.0.1 only) plus the push socket, state in memory, seeded at start. Written from
 * the app's callers. Used by the tests and by the start command.
 *
 * HTTP: every path at /&lt;path&gt; (case-sensitive), POST (GET too); parameters are merged from the query,
 * a form body and multipart text parts (one layer of JSON quotes stripped). Every answer is
 * {"code":200,"message":"成功","results":...}; a failure has another code and a Chinese message; code 401
 * (missing/stale header Authorization) on every path below that is not marked [public].
 * Uploaded files are kept in memory and served at GET /files/&lt;name&gt;; GET /h5/information?id=N serves a
 * headline's page (HttpUtils.MESSAGE_HTML = base URL + "h5/information?id="); GET /file/law/{law,agreement,
 * privacy}.html serve the legal pages. R = results; [X] = bare array; {list} = {"list":[...]} paged by
 * pageNo or pageNumber (1-based) and pageSize.
 *
 * loginregister/ [public]
 *   sendCode {phone,type 1 register|2 login|3 reset} -> a fresh random 6-digit code (read by lastSmsCode / test/smsCode)
 *   login {phone,password}, codeLogin {phone,code} -> {token,id,phone,userName,headImg,attestationType,
 *     attestationType1,passType,serviceNumber}
 *   register {phone,code,password};  resetPassword {phone,code,password};  loginOut (drops the token)
 * personal/
 *   getSupplierInfo -> SupplierInfo (attestation, headImg, serviceNumber, contractSignTimeState,
 *     inTransportTunnage, totalShipment, amountToBeSettled, settledAmount, bankMoney)
 *   supplierDentityAttestation {[id],attestationType,principal,idCard,companyName,socialCreditCode,companyProvince,
 *     companyCity,companyRegion,companyAddress,headImg; part businessLicenseImg} -> passType 1 (审核中)
 *   supplierAttestation {attestationType,companyName,companyAddress,principal,idCard,phone; parts idCardFrontImg,
 *     idCardVersoImg,companyPhotoImg,businessLicenseImg}
 *   selectLogisticsOrder -> "true" (message says why) while an order is open, else "false"
 *   IDOCR {part file} -> {data:{idNo,name}};  OCR {part file} -> {data:{name,legalRepName,certNo,address}}
 *   updateHeadImg {part file} -> URL;  updatePassword {oldPassword,newPassword}
 *   userBankCardList -> [{id,bankName,bankInfo,name,bankCard,text}]; deleteBankCard {id}
 *   addBankCard {bankName,bankInfo,name,bankCard} (at most 3); updateBankCard {id,bankName,bankInfo,name,bankCard}
 *   userMessageList {pageNo,pageSize} -> {list:[{messageType,createDate,messageContent,orderId}]}; clearUserMessage
 *   contractList -> {contractDtos:[{oneSupplierId,title,type "0" valid|"1" expired,endTime,image}]}
 *   withdraw {amount,bankCardId}; withdrawList {pageNo,pageSize} -> {list:[{payTypeStr,payStatus,payStatusStr,
 *     payeeBalance,amount,createTime}]};  feedback {content}
 * aliFaceAttestation/ describeVerifyToken {bizId} -> token;  describeVerifyResult {bizId} -> face photo URL
 * supplierIndex/ [public] supplierIndexData -> {informationList,noticeList,steelMillList,millList};
 *   moreInformationList {list}; informationNoticeInfo {id}; indexFilterCriteria -> {list:[{id,materialTypeName}]};
 *   steelPriceComparison {param,startDate,endDate,region} -> [PricePoint]; transactionPriceDetails {paras} -> [PricePoint]
 * supplierOffer/ [public] getMillList {province group} -> {list:[Mill]}; offerInfo, offerInfoTwo {millId,supplierId};
 *   getOfferList {millId,materialTypeName,materialTypeModel} -> {list}; getMaterialTypeList -> [{id,materialTypeName}];
 *   getMaterialTypeModel {materialTypeName} -> [{id,materialTypeModel}]
 * SupplierOrder/ switchOneSupplier {steelMillId} [public]; selectProvinceList [public] -> [{id,name,letter}];
 *   selectCityList, selectAreaList {id} [public] -> [{id,name}]; selectAddress {province,city,area names} [public]
 *   -> {provinceId,cityId,areaId}; selectSteelMill -> [{id,steelMillName}]; selectOneSupplier {steelMillId}
 *   -> [{supplierId,supplierName,subsidy}]; selectBusiness {steelMillId} -> [{id,steelBusinessCode}];
 *   selectMaterialType {steelMillId,oneSupplierId} -> [{id,limitedSupply,text,...}]; collectDriver {driverUserId,
 *   type 0 add|1 remove}; selectLogistics {orderId} -> tracking; logisticsRealTimeInfo {orderId} -> car info;
 *   orderList {indentType ""|1..8} -> {list}
 * orderTwice/selectDriverList {identification} -> {list:[driver, collect 1 = not favourite]}
 * orderTwice2/ selectDriverList {carType,carLength,identification} -> {list:[driver, collect true = not favourite]};
 *   selectLogistics -> {list:[{id,companyName}]}; materialType {id} -> {type,weight}; applySupplierMaterial
 *   {steelMillId,oneSupplierId,steelBusinessId,steelMaterialId,cargoWeight,twoBankcardId,driverId,driverPhone,
 *   logisticsId,logisticsName,transportationDate,transportationCost,carLength,carType,goodsYardCityId,
 *   goodsYardAdress,goodsYardAreaId,goodsYardAreaName,provinceName,particularAdress} -> order id (22, or 18 with
 *   a logistics company); updateLogistics {orderId + the same};
 *   cancelOrder {id} (18/22 -> 16, 26 -> 46); confirmSendOut {orderId; parts fileBalance,fileCarFront,fileCargo}
 *   (26 -> 30); confirmSendOutCarriage (replaces the photos at 30); orderList {indentType 22|26|30|38|42|60} -> {list};
 *   supplierSearchOrder {startTime,endTime,type,content} -> {list,total}; supplierOrderDetails {orderId} -> order;
 *   selectMoreDriverQuoteList {orderId} -> {list}; confirmFreight {orderId,driverId}
 * dirverOrders/toApplyForSettlement {orderId} (38 -> 42)
 * ContractSeal/ makeContractSeal {oneSupplierId} -> {identification,image}; signContract {oneSupplierId} (a year)
 * logistics/evaluate/ supplerOrderEvaluateCount -> {noEvaluateNum,yesEvaluateNum}; unEvaluateList, evaluateList
 *   -> {list}; submit {ordersId,serviceAttitude,cargoSafety,transportSpeed,workStandard,evaluateType,isAnonymous,content}
 * test/ [public, for a person] driverAccept {orderId,driverId}, arrive, inspect, settle {orderId};
 *   approveAttestation, rejectAttestation {phone}; addMessage {phone,messageType,content,orderId}; smsCode {phone}
 * Order states: 16/46 cancelled, 18 logistics company, 22 待接单, 26 待发车, 30 运输中, 34 待验货, 38 待结算, 42 已完成.
 * The outside steps (driver accepts, arrive, inspect, settle, review) add a message and push on the socket.
 *
 * Socket (own port): JSON objects split by brace depth; OPEN {clientName} -> {"type":"OPEN","message":"连接成功"|"连接已存在"},
 * HeartBeat -> {"type":"HeartBeat"}, CLOSE drops the binding; pushes {"type":"MESSAGE","orderType":N} and {"type":"tongyi"}.
 */
public final class StandInServer {
    public static final String PHONE = "13800000001", PASSWORD = "123456";
    static final String SERVICE_NUMBER = "4008001234";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final SecureRandom RANDOM = new SecureRandom();

    interface Handler { Object handle(Req r); }

    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    static Fail fail(String message) { return new Fail(500, message); }

    /** A reply with its own message. */
    record Reply(Object results, String message) {}

    static final class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        Account account;
        String token = "";

        Req(Object... kv) { for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) params.put((String) kv[i], String.valueOf(kv[i + 1])); }

        String param(String k) {
            String v = params.get(k);
            return v == null || v.trim().equals("null") ? "" : v.trim();
        }

        int intParam(String k, int def) {
            try { return param(k).isEmpty() ? def : new BigDecimal(param(k)).intValue(); } catch (NumberFormatException e) { return def; }
        }

        BigDecimal num(String k, String message) {
            try { return new BigDecimal(param(k)); } catch (NumberFormatException e) { throw fail(message); }
        }

        byte[] file(String k) { byte[] b = files.get(k); return b == null || b.length == 0 ? null : b; }

        int pageNo() { return Math.max(1, intParam("pageNo", intParam("pageNumber", 1))); }
        int pageSize() { return Math.max(1, intParam("pageSize", 10)); }
    }

    static final class Account {
        int id;
        String phone, password, headImg = "";
        /** Name, ID number, company, credit code, address: what an OCR service would read off this user's papers. */
        String[] papers;
        final JSONObject att = new JSONObject(true);
        final List<JSONObject> cards = new ArrayList<>(), messages = new ArrayList<>(), contracts = new ArrayList<>(),
                evaluations = new ArrayList<>(), wallet = new ArrayList<>(), feedback = new ArrayList<>();
        final Set<String> favourites = new LinkedHashSet<>();
        BigDecimal balance = BigDecimal.ZERO.setScale(2);
        boolean cardChanged;
    }

    final Map<String, Handler> routes = new HashMap<>();
    final Set<String> open = new HashSet<>();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Account> tokens = new LinkedHashMap<>();
    final Map<String, String> sms = new HashMap<>(), lastSms = new HashMap<>();
    final Map<String, JSONObject> faces = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    int seq = 1000, fileSeq;
    private HttpServer http;
    private ExecutorService pool;
    private String baseUrl;
    Catalogue catalogue;
    Orders orders;
    SocketSide socket;

    public static StandInServer start(int httpPort, int socketPort) {
        StandInServer s = new StandInServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
            s.baseUrl = "http://127.0.0.1:" + s.http.getAddress().getPort() + "/";
            s.socket = new SocketSide(socketPort);
        } catch (IOException e) {
            if (s.http != null) s.http.stop(0);
            throw new IllegalStateException("服务启动失败", e);
        }
        s.catalogue = new Catalogue(s);
        s.orders = new Orders(s);
        Personal.register(s);
        s.seed();
        s.pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stand-in-http"); t.setDaemon(true); return t; });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::exchange);
        s.http.start();
        s.socket.start();
        return s;
    }

    public static void main(String[] args) {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? Integer.parseInt(args[1]) : 6666);
        System.out.println("Stand-in server at " + s.baseUrl() + ", socket on port " + s.socketPort()
                + "; account " + PHONE + " / " + PASSWORD);
    }

    public int httpPort() { return http.getAddress().getPort(); }
    public int socketPort() { return socket.port(); }
    public String baseUrl() { return baseUrl; }

    public void stop() {
        http.stop(0);
        socket.stop();
        pool.shutdownNow();
    }

    void on(String path, Handler h) { routes.put(path, h); }
    void pub(String path, Handler h) { routes.put(path, h); open.add(path); }

    // ---- HTTP plumbing ----

    private void exchange(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Req r = parse(ex);
            if (path.startsWith("files/")) {
                byte[] b;
                synchronized (this) { b = files.get(path.substring(6)); }
                if (b == null) send(ex, 404, "text/plain", "no such file".getBytes());
                else send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", b);
            } else if (path.equals("h5/information")) {
                String page;
                synchronized (this) { page = catalogue.html(r.intParam("id", 0)); }
                html(ex, page);
            } else if (path.startsWith("file/law/")) {
                String title = Map.of("law.html", "法律声明", "agreement.html", "用户协议", "privacy.html", "隐私政策").get(path.substring(9));
                html(ex, title == null ? null : page(title, "<p>本平台为废钢供货商提供报价、供货与物流服务。使用本平台即表示您同意遵守平台的各项规则。</p>"));
            } else {
                JSONObject env = call(path, Optional.ofNullable(ex.getRequestHeaders().getFirst("Authorization")).orElse(""), r);
                send(ex, 200, "application/json; charset=utf-8", JSON.toJSONString(env).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try { send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8)); } catch (IOException ignored) { }
        } finally {
            ex.close();
        }
    }

    private synchronized JSONObject call(String path, String token, Req r) {
        Handler h = routes.get(path);
        Object results;
        String message = "成功";
        int code = 200;
        try {
            if (h == null) throw new Fail(404, "接口不存在：" + path);
            r.token = token;
            r.account = tokens.get(token);
            if (r.account == null && !open.contains(path)) throw new Fail(401, token.isEmpty() ? "请先登录" : "登录已失效，请重新登录");
            results = h.handle(r);
            if (results instanceof Reply rep) { message = rep.message(); results = rep.results(); }
        } catch (Fail f) {
            code = f.code;
            message = f.getMessage();
            results = null;
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            message = "服务器错误：" + e;
            results = null;
        }
        return obj("code", code, "message", message, "results", results);
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        form(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("");
        if (ct.toLowerCase().startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
            if (m.find()) multipart(body, m.group(1), r);
        } else form(new String(body, StandardCharsets.UTF_8), r.params);
        return r;
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), blank = "\r\n\r\n".getBytes();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delim, start), head = indexOf(body, blank, start);
            if (next < 0 || head < 0 || head > next) break;
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, head + 4, Math.max(head + 4, next - 2));
            String name = attr(headers, "name"), fileName = attr(headers, "filename");
            if (name != null && fileName != null) { r.files.put(name, content); r.fileNames.put(name, fileName); }
            else if (name != null) r.params.put(name, unquote(new String(content, StandardCharsets.UTF_8)));
            pos = next;
        }
    }

    private static String attr(String headers, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static String unquote(String s) {
        if (s.length() < 2 || !s.startsWith("\"") || !s.endsWith("\"")) return s;
        try { return JSON.parseObject("{\"v\":" + s + "}").getString("v"); } catch (RuntimeException e) { return s.substring(1, s.length() - 1); }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static void html(HttpExchange ex, String page) throws IOException {
        send(ex, page == null ? 404 : 200, "text/html; charset=utf-8", (page == null ? "页面不存在" : page).getBytes(StandardCharsets.UTF_8));
    }

    static String page(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>" + title + "</h2>" + body + "</body></html>";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) ex.getResponseBody().write(b);
    }

    // ---- shared helpers ----

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    /** A copy of o with kv put over it. */
    static JSONObject with(JSONObject o, Object... kv) {
        JSONObject c = obj();
        c.putAll(o);
        c.putAll(obj(kv));
        return c;
    }

    static JSONObject list(List<?> all, Req r) { return obj("list", page(all, r)); }

    static <T> List<T> page(List<T> all, Req r) {
        int from = (r.pageNo() - 1) * r.pageSize();
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + r.pageSize())));
    }

    static String now() { return LocalDateTime.now().format(TIME); }

    static String money(BigDecimal b) { return b.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    static String newSmsCode() { return String.format("%06d", RANDOM.nextInt(1_000_000)); }

    int nextId() { return ++seq; }

    /** Keeps a file and answers its absolute URL on this server. */
    String store(byte[] b, String fileName) {
        String ext = fileName != null && fileName.toLowerCase().endsWith(".png") ? ".png" : ".jpg";
        String name = "f" + (++fileSeq) + ext;
        files.put(name, b);
        return baseUrl + "files/" + name;
    }

    String storeUpload(Req r, String part, String message) {
        byte[] b = r.file(part);
        if (b == null) throw fail(message);
        return store(b, r.fileNames.get(part));
    }

    /** A plain one-colour picture (seed logos, photos, contract pages). */
    String image(int rgb) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new IllegalStateException(e); }
        return store(out.toByteArray(), "x.png");
    }

    Account account(String phone) {
        Account a = accounts.get(phone);
        if (a == null) throw fail("账号不存在：" + phone);
        return a;
    }

    void message(Account a, int type, String content, String orderId) {
        a.messages.add(0, obj("messageType", type, "createDate", now(), "messageContent", content, "orderId", orderId == null ? "" : orderId));
    }

    /** Moves money into (or, negative, out of) the wallet and logs it for personal/withdrawList. */
    void pay(Account a, BigDecimal amount, String typeStr, String status, String statusStr) {
        a.balance = a.balance.add(amount);
        a.wallet.add(0, obj("payTypeStr", typeStr, "payStatus", status, "payStatusStr", statusStr, "payeeBalance", money(a.balance),
                "amount", money(amount.abs()), "createTime", now()));
    }

    void push(Account a, String json) { socket.push(String.valueOf(a.id), json); }

    Account newAccount(String phone, String password) {
        Account a = new Account();
        a.id = nextId();
        a.phone = phone;
        a.password = password;
        String tail = phone.substring(phone.length() - 4);
        a.papers = new String[]{"用户" + tail, "11010119900101" + tail, "用户" + tail + "再生资源有限公司", "9111000" + phone, "北京市东城区东华门街道示例路1号"};
        a.att.putAll(obj("attestationId", 0, "attestationType", 0, "passType", 0, "principal", "", "idCard", "", "phone", phone,
                "companyName", "", "companyAddress", "", "socialCreditCode", "", "addressProvince", "", "addressCity", "", "addressRegion", "",
                "addressProvinceName", "", "addressCityName", "", "addressRegionName", "", "businessLicense", ""));
        accounts.put(phone, a);
        return a;
    }

    int contractState(Account a) {
        if (a.contracts.isEmpty()) return 1;
        if (a.cardChanged) return 3;
        return a.contracts.stream().anyMatch(Personal::valid) ? 0 : 2;
    }

    /** The seeded account: company attestation passed, one bank card, contracts, and orders in several states. */
    private void seed() {
        Account a = newAccount(PHONE, PASSWORD);
        a.papers = new String[]{"张伟", "370102198507121234", "济南鑫源再生资源有限公司", "91370100MA3C4XYZ1K", "山东省青岛市市南区香港中路10号"};
        a.headImg = image(0x6A8CAF);
        a.att.putAll(obj("attestationId", nextId(), "attestationType", 2, "passType", 1, "principal", a.papers[0], "idCard", a.papers[1],
                "companyName", a.papers[2], "socialCreditCode", a.papers[3], "companyAddress", "香港中路10号", "businessLicense", image(0xD9C27E)));
        catalogue.setRegion(a.att, "370000", "370200", "370202");
        approveAttestation(PHONE);
        a.cards.add(Personal.label(obj("id", nextId(), "bankName", "工商银行", "bankInfo", "中国工商银行青岛市南支行", "name", "张伟", "bankCard", "6222021602001234567")));
        JSONObject s1 = catalogue.suppliers.get(0), s2 = catalogue.suppliers.get(3);
        a.contracts.add(Personal.contract(this, s1, LocalDateTime.now().minusMonths(1)));
        a.contracts.add(Personal.contract(this, s2, LocalDateTime.now().minusYears(2)));
        String[] ids = new String[6];
        for (int i = 0; i < 6; i++) ids[i] = orders.seedOrder(a, i);
        orders.driverAccept(ids[1], null);
        for (int i = 2; i < 5; i++) { orders.driverAccept(ids[i], null); orders.sendOut(ids[i]); }
        orders.arrive(ids[3]); orders.inspect(ids[3]);
        orders.arrive(ids[4]); orders.inspect(ids[4]); orders.settle(ids[4]);
        orders.cancel(a, ids[5]);
    }

    // ---- hooks for what happens outside the app (also under test/ for a person) ----

    /** A driver accepts: 18/19/22 -> 26 with a waybill, driver and car (driverUserId null = the order's driver or the first one). */
    public synchronized void driverAccept(String orderId, String driverUserId) { orders.driverAccept(orderId, driverUserId); }
    /** The truck arrives at the mill: 30 -> 34 with the weighbridge photo. */
    public synchronized void arrive(String orderId) { orders.arrive(orderId); }
    /** The mill inspects the goods: 34 -> 38 with the 14 inspection values, photo and contract image. */
    public synchronized void inspect(String orderId) { orders.inspect(orderId); }
    /** Settlement: 38 -> 42, the payment goes to the supplier's wallet. */
    public synchronized void settle(String orderId) { orders.settle(orderId); }

    public synchronized void approveAttestation(String phone) { review(account(phone), true); }
    public synchronized void rejectAttestation(String phone) { review(account(phone), false); }

    void review(Account a, boolean ok) {
        if (a.att.getIntValue("passType") != 1) throw fail("没有待审核的认证");
        a.att.put("passType", ok ? 2 : 3);
        message(a, 1, ok ? "您的实名认证已审核通过" : "您的实名认证被驳回，请核对资料后重新提交", null);
        push(a, "{\"type\":\"tongyi\"}");
    }

    public synchronized void addMessage(String phone, int messageType, String content, String orderId) { message(account(phone), messageType, content, orderId); }

    public synchronized String lastSmsCode(String phone) { return lastSms.get(phone); }

    public boolean socketClientBound(String userId) { return socket.bound(userId); }
    public List<String> socketFrames() { return socket.frames(); }
    public boolean pushSocket(String userId, String json) { return socket.push(userId, json); }

    // ---- state read back by tests (copies) ----

    static <T> T copy(Object o, Class<T> c) { return JSON.parseObject(JSON.toJSONString(o), c); }
    static List<JSONObject> copy(List<JSONObject> l) { return l.stream().map(o -> copy(o, JSONObject.class)).collect(Collectors.toList()); }

    public synchronized String userId(String phone) { return String.valueOf(account(phone).id); }
    public synchronized String password(String phone) { return account(phone).password; }
    public synchronized List<JSONObject> orders(String phone) { return copy(orders.of(account(phone))); }
    public synchronized JSONObject order(String orderId) { return copy(orders.get(orderId), JSONObject.class); }
    public synchronized List<JSONObject> bankCards(String phone) { return copy(account(phone).cards); }
    /** What personal/getSupplierInfo answers: attestation, head image, contract state, figures, balance. */
    public synchronized JSONObject supplierInfo(String phone) { return copy(Personal.info(this, account(phone)), JSONObject.class); }
    public synchronized String headImg(String phone) { return account(phone).headImg; }
    public synchronized BigDecimal balance(String phone) { return account(phone).balance; }
    public synchronized List<JSONObject> contracts(String phone) { return copy(account(phone).contracts); }
    public synchronized List<JSONObject> evaluations(String phone) { return copy(account(phone).evaluations); }
    public synchronized List<JSONObject> withdrawals(String phone) { return copy(account(phone).wallet); }
    public synchronized List<JSONObject> feedback(String phone) { return copy(account(phone).feedback); }
    public synchronized Set<String> favouriteDrivers(String phone) { return new LinkedHashSet<>(account(phone).favourites); }
    /** Tokens in force: token -> phone. */
    public synchronized Map<String, String> tokens() {
        Map<String, String> m = new LinkedHashMap<>();
        tokens.forEach((t, a) -> m.put(t, a.phone));
        return m;
    }
    /** An uploaded or seeded file by its URL, or null. */
    public synchronized byte[] file(String url) { return url == null ? null : files.get(url.substring(url.lastIndexOf('/') + 1)); }
}

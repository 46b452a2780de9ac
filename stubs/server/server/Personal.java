/*
 * Registers the account-side HTTP handlers on StandInServer. Each handler checks its request
 * parameters and throws fail(...) with a Chinese message on a bad value. Otherwise it changes the
 * caller's in-memory Account: password, the att attestation map, cards, messages, contracts or
 * wallet. SMS codes are kept in server.sms under "phone/type", and code() uses each one only once.
 * login() issues a random token that server.tokens maps to the account. Paths registered with pub
 * need no token, and the test/ paths call the server's hooks for steps that happen outside the
 * app.
 */
package server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import static server.StandInServer.*;

/** The stand-in server's account paths: login and SMS codes, profile and attestation, face and OCR, bank cards,
 *  messages, contracts, wallet, feedback; and the test/ paths. */
final class Personal {
    private static final Set<Integer> OPEN = Set.of(18, 19, 22, 26, 30, 34, 38);

    private Personal() { }

    static void register(StandInServer server) {
        server.pub("loginregister/sendCode", r -> {
            String phone = phone(r);
            int type = r.intParam("type", 0);
            if (type < 1 || type > 3) throw fail("验证码类型错误");
            if (type == 1 && server.accounts.containsKey(phone)) throw fail("该手机号已注册");
            if (type != 1 && !server.accounts.containsKey(phone)) throw fail("该手机号未注册");
            String code = newSmsCode();
            server.sms.put(phone + "/" + type, code);
            server.lastSms.put(phone, code);
            return new Reply(null, "验证码已发送");
        });
        server.pub("loginregister/login", r -> {
            Account a = server.accounts.get(phone(r));
            if (a == null) throw fail("该手机号未注册");
            if (!a.password.equals(r.param("password"))) throw fail("密码错误");
            return login(server, a);
        });
        server.pub("loginregister/codeLogin", r -> {
            Account a = server.accounts.get(phone(r));
            if (a == null) throw fail("该手机号未注册");
            code(server, r, 2);
            return login(server, a);
        });
        server.pub("loginregister/register", r -> {
            String phone = phone(r);
            if (server.accounts.containsKey(phone)) throw fail("该手机号已注册");
            code(server, r, 1);
            server.newAccount(phone, password(r.param("password")));
            return new Reply(null, "注册成功");
        });
        server.pub("loginregister/resetPassword", r -> {
            Account a = server.accounts.get(phone(r));
            if (a == null) throw fail("该手机号未注册");
            String pw = password(r.param("password"));
            code(server, r, 3);
            a.password = pw;
            return new Reply(null, "密码重置成功");
        });
        server.pub("loginregister/loginOut", r -> { server.tokens.remove(r.token); return new Reply(null, "退出成功"); });
        server.on("personal/updatePassword", r -> {
            if (!r.account.password.equals(r.param("oldPassword"))) throw fail("原密码错误");
            r.account.password = password(r.param("newPassword"));
            return new Reply(null, "密码修改成功");
        });

        server.on("personal/getSupplierInfo", r -> info(server, r.account));
        server.on("personal/supplierDentityAttestation", r -> {
            Account a = r.account;
            int type = r.intParam("attestationType", 0);
            if (type < 1 || type > 3) throw fail("认证类型错误");
            if (!r.param("id").isEmpty() && !r.param("id").equals(a.att.getString("attestationId"))) throw fail("认证信息不存在");
            idCard(r);
            if (r.param("headImg").isEmpty()) throw fail("请先完成人脸识别");
            if (r.param("companyProvince").isEmpty()) throw fail("请选择所在地区");
            String licence = a.att.getString("businessLicense");
            if (type == 2) {
                if (r.param("companyName").isEmpty()) throw fail("请填写企业名称");
                if (r.file("businessLicenseImg") != null) licence = server.storeUpload(r, "businessLicenseImg", "");
                if (licence.isEmpty()) throw fail("请上传营业执照");
            }
            a.att.putAll(obj("attestationId", r.param("id").isEmpty() ? server.nextId() : a.att.getIntValue("attestationId"), "attestationType", type, "passType", 1,
                    "principal", r.param("principal"), "idCard", r.param("idCard"), "companyName", r.param("companyName"), "socialCreditCode", r.param("socialCreditCode"),
                    "companyAddress", r.param("companyAddress"), "businessLicense", licence));
            server.catalogue.setRegion(a.att, r.param("companyProvince"), r.param("companyCity"), r.param("companyRegion"));
            a.headImg = r.param("headImg");
            return new Reply(null, "提交成功，请等待审核");
        });
        server.on("personal/supplierAttestation", r -> {
            Account a = r.account;
            int type = r.intParam("attestationType", 0);
            if (type != 1 && type != 2) throw fail("认证类型错误");
            if (r.param("companyName").isEmpty()) throw fail("请填写名称");
            idCard(r);
            List<String> parts = List.of("idCardFrontImg", "idCardVersoImg", "companyPhotoImg", "businessLicenseImg").subList(0, type == 2 ? 4 : 3);
            for (String part : parts) if (r.file(part) == null) throw fail("请上传完整的照片");
            JSONObject photos = obj();
            for (String part : parts) photos.put(part.equals("businessLicenseImg") ? "businessLicense" : part, server.storeUpload(r, part, ""));
            a.att.putAll(obj("attestationId", server.nextId(), "attestationType", type, "passType", 1, "principal", r.param("principal"), "idCard", r.param("idCard"),
                    "companyName", r.param("companyName"), "companyAddress", r.param("companyAddress"), "phone", r.param("phone").isEmpty() ? a.phone : r.param("phone")));
            a.att.putAll(photos);
            return new Reply(null, "提交成功，请等待审核");
        });
        server.on("personal/selectLogisticsOrder", r -> server.orders.of(r.account).stream().anyMatch(o -> OPEN.contains(o.getIntValue("indentType")))
                ? new Reply("true", "您有未完成的订单，暂不能修改认证信息") : new Reply("false", "成功"));
        server.on("personal/IDOCR", r -> {
            server.storeUpload(r, "file", "未识别到身份证信息，请重新上传");
            return obj("data", obj("idNo", r.account.papers[1], "name", r.account.papers[0]));
        });
        server.on("personal/OCR", r -> {
            server.storeUpload(r, "file", "营业执照识别错误");
            return obj("data", obj("name", r.account.papers[2], "legalRepName", r.account.papers[0], "certNo", r.account.papers[3], "address", r.account.papers[4]));
        });
        server.on("aliFaceAttestation/describeVerifyToken", r -> {
            if (r.param("bizId").isEmpty()) throw fail("缺少业务编号");
            String token = UUID.randomUUID().toString().replace("-", "");
            server.faces.put(r.param("bizId"), obj("token", token, "userId", r.account.id));
            return token;
        });
        server.on("aliFaceAttestation/describeVerifyResult", r -> {
            JSONObject f = server.faces.get(r.param("bizId"));
            if (f == null || f.getIntValue("userId") != r.account.id) throw fail("人脸识别未通过，请重新认证");
            return f.computeIfAbsent("photo", k -> server.image(0xE0C8B0));
        });
        server.on("personal/updateHeadImg", r -> {
            r.account.headImg = server.storeUpload(r, "file", "请选择头像图片");
            return new Reply(r.account.headImg, "头像修改成功");
        });

        server.on("personal/userBankCardList", r -> r.account.cards);
        server.on("personal/addBankCard", r -> {
            if (r.account.att.getIntValue("passType") != 2) throw fail("请先完成实名认证后再绑定银行卡");
            if (r.account.cards.size() >= 3) throw fail("最多只能绑定3张银行卡");
            r.account.cards.add(label(card(r, obj("id", server.nextId()))));
            return new Reply(null, "添加成功");
        });
        server.on("personal/updateBankCard", r -> {
            label(card(r, card(r.account, r.param("id"))));
            r.account.cardChanged = true;
            return new Reply(null, "修改成功");
        });
        server.on("personal/deleteBankCard", r -> {
            JSONObject c = card(r.account, r.param("id"));
            if (server.orders.of(r.account).stream().anyMatch(o -> OPEN.contains(o.getIntValue("indentType")) && o.getString("twoBankcardId").equals(c.getString("id"))))
                throw fail("该银行卡有未完成的订单，不能删除");
            r.account.cards.remove(c);
            r.account.cardChanged = true;
            return new Reply(null, "删除成功");
        });
        server.on("personal/userMessageList", r -> list(r.account.messages, r));
        server.on("personal/clearUserMessage", r -> { r.account.messages.clear(); return new Reply(null, "清空成功"); });

        server.on("ContractSeal/makeContractSeal", r -> {
            if (r.param("oneSupplierId").isEmpty()) throw fail("请选择一级供应商");
            JSONObject sup = server.catalogue.supplier(r.param("oneSupplierId"));
            return obj("identification", hasContract(r.account, sup.getString("supplierId")), "image", image(server, sup));
        });
        server.on("ContractSeal/signContract", r -> {
            if (r.account.att.getIntValue("passType") != 2) throw fail("请先完成实名认证");
            if (r.param("oneSupplierId").isEmpty()) throw fail("请选择一级供应商");
            JSONObject sup = server.catalogue.supplier(r.param("oneSupplierId"));
            r.account.contracts.removeIf(c -> c.get("oneSupplierId").equals(sup.get("supplierId")));
            r.account.contracts.add(0, contract(server, sup, LocalDateTime.now()));
            r.account.cardChanged = false;
            server.push(r.account, "{\"type\":\"tongyi\"}");
            return new Reply(null, "合同签署成功");
        });
        server.on("personal/contractList", r -> obj("contractDtos", r.account.contracts.stream().map(c -> with(c, "type", valid(c) ? "0" : "1")).collect(Collectors.toList())));

        server.on("personal/withdraw", r -> {
            if (r.account.att.getIntValue("passType") != 2) throw fail("请先完成实名认证");
            card(r.account, r.param("bankCardId"));
            BigDecimal amount = r.num("amount", "请输入提现金额");
            if (amount.signum() <= 0) throw fail("请输入提现金额");
            if (amount.compareTo(r.account.balance) > 0) throw fail("余额不足");
            server.pay(r.account, amount.negate(), "供应商提现", "0", "提现成功");
            return new Reply(null, "提现成功");
        });
        server.on("personal/withdrawList", r -> list(r.account.wallet, r));
        server.on("personal/feedback", r -> {
            if (r.param("content").isEmpty()) throw fail("请输入反馈内容");
            r.account.feedback.add(obj("content", r.param("content"), "createTime", now()));
            return new Reply(null, "提交成功，感谢您的反馈");
        });

        server.pub("test/driverAccept", r -> { server.driverAccept(r.param("orderId"), r.param("driverId")); return server.orders.get(r.param("orderId")); });
        server.pub("test/arrive", r -> { server.arrive(r.param("orderId")); return server.orders.get(r.param("orderId")); });
        server.pub("test/inspect", r -> { server.inspect(r.param("orderId")); return server.orders.get(r.param("orderId")); });
        server.pub("test/settle", r -> { server.settle(r.param("orderId")); return server.orders.get(r.param("orderId")); });
        server.pub("test/approveAttestation", r -> { server.approveAttestation(r.param("phone")); return info(server, server.account(r.param("phone"))); });
        server.pub("test/rejectAttestation", r -> { server.rejectAttestation(r.param("phone")); return info(server, server.account(r.param("phone"))); });
        server.pub("test/addMessage", r -> { server.addMessage(r.param("phone"), r.intParam("messageType", 2), r.param("content"), r.param("orderId")); return null; });
        server.pub("test/smsCode", r -> {
            if (server.lastSmsCode(r.param("phone")) == null) throw fail("没有发送过验证码");
            return server.lastSmsCode(r.param("phone"));
        });
    }

    private static String phone(Req r) {
        if (!r.param("phone").matches("1\\d{10}")) throw fail("请输入正确的手机号");
        return r.param("phone");
    }

    private static String password(String pw) {
        if (pw.length() < 6 || pw.length() > 16) throw fail("密码长度为6-16位");
        return pw;
    }

    private static void code(StandInServer server, Req r, int type) {
        String key = r.param("phone") + "/" + type;
        if (r.param("code").isEmpty() || !r.param("code").equals(server.sms.get(key))) throw fail("验证码错误或已失效");
        server.sms.remove(key);
    }

    private static void idCard(Req r) {
        if (r.param("principal").isEmpty()) throw fail("请填写真实姓名");
        if (!r.param("idCard").matches("\\d{15}|\\d{17}[\\dXx]")) throw fail("身份证号码错误");
    }

    private static Reply login(StandInServer server, Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        server.tokens.put(token, a);
        int type = a.att.getIntValue("attestationType"), pass = a.att.getIntValue("passType");
        return new Reply(obj("token", token, "id", a.id, "phone", a.phone, "userName", type == 2 ? a.att.getString("companyName") : a.att.getString("principal"),
                "headImg", a.headImg, "attestationType", type, "attestationType1", pass == 0 ? 0 : type, "passType", pass, "serviceNumber", SERVICE_NUMBER), "登录成功");
    }

    /** What personal/getSupplierInfo answers. */
    static JSONObject info(StandInServer server, Account a) {
        List<JSONObject> l = server.orders.of(a);
        return with(a.att, "headImg", a.headImg, "serviceNumber", SERVICE_NUMBER, "contractSignTimeState", server.contractState(a),
                "inTransportTunnage", sum(l, Set.of(30), "cargoWeight"), "totalShipment", sum(l, Set.of(30, 34, 38, 42, 48), "cargoWeight"),
                "amountToBeSettled", sum(l, Set.of(34, 38), "paymentAmount"), "settledAmount", sum(l, Set.of(42, 48), "paymentAmount"), "bankMoney", money(a.balance));
    }

    private static BigDecimal sum(List<JSONObject> l, Set<Integer> states, String key) {
        return l.stream().filter(o -> states.contains(o.getIntValue("indentType"))).map(o -> key.equals("cargoWeight") ? o.getString(key)
                : o.getJSONObject("examineCargoDto1") == null ? "0" : o.getJSONObject("examineCargoDto1").getString(key)).map(BigDecimal::new).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private static JSONObject card(Account a, String id) {
        return Catalogue.find(a.cards, "id", id, "请选择银行卡");
    }

    /** Checks and writes bankName, bankInfo, name, bankCard onto a card. */
    private static JSONObject card(Req r, JSONObject c) {
        for (String k : List.of("bankName", "bankInfo", "name", "bankCard")) if (r.param(k).isEmpty()) throw fail("请填写完整的银行卡信息");
        if (!r.param("bankCard").replace(" ", "").matches("\\d{12,19}")) throw fail("银行卡号格式不正确");
        c.putAll(obj("bankName", r.param("bankName"), "bankInfo", r.param("bankInfo"), "name", r.param("name"), "bankCard", r.param("bankCard").replace(" ", "")));
        return c;
    }

    /** The card's picker label, e.g. 工商银行(尾号4567). */
    static JSONObject label(JSONObject c) {
        String n = c.getString("bankCard");
        c.put("text", c.getString("bankName") + "(尾号" + n.substring(n.length() - 4) + ")");
        return c;
    }

    static boolean valid(JSONObject c) { return c.getString("endTime").compareTo(LocalDate.now().toString()) >= 0; }

    static boolean hasContract(Account a, String supplierId) {
        return !a.cardChanged && a.contracts.stream().anyMatch(c -> c.getString("oneSupplierId").equals(supplierId) && valid(c));
    }

    private static String image(StandInServer server, JSONObject sup) { return (String) sup.computeIfAbsent("contractImage", k -> server.image(0xF4F1E8)); }

    static JSONObject contract(StandInServer server, JSONObject sup, LocalDateTime signed) {
        return obj("oneSupplierId", sup.get("supplierId"), "title", sup.getString("supplierName") + "供货合同",
                "endTime", signed.plusYears(1).toLocalDate().toString(), "image", image(server, sup));
    }
}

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

    static void register(StandInServer s) {
        s.pub("loginregister/sendCode", r -> {
            String phone = phone(r);
            int type = r.i("type", 0);
            if (type < 1 || type > 3) throw fail("验证码类型错误");
            if (type == 1 && s.accounts.containsKey(phone)) throw fail("该手机号已注册");
            if (type != 1 && !s.accounts.containsKey(phone)) throw fail("该手机号未注册");
            String code = code6();
            s.sms.put(phone + "/" + type, code);
            s.lastSms.put(phone, code);
            return new Reply(null, "验证码已发送");
        });
        s.pub("loginregister/login", r -> {
            Account a = s.accounts.get(phone(r));
            if (a == null) throw fail("该手机号未注册");
            if (!a.password.equals(r.s("password"))) throw fail("密码错误");
            return login(s, a);
        });
        s.pub("loginregister/codeLogin", r -> {
            Account a = s.accounts.get(phone(r));
            if (a == null) throw fail("该手机号未注册");
            code(s, r, 2);
            return login(s, a);
        });
        s.pub("loginregister/register", r -> {
            String phone = phone(r);
            if (s.accounts.containsKey(phone)) throw fail("该手机号已注册");
            code(s, r, 1);
            s.newAccount(phone, password(r.s("password")));
            return new Reply(null, "注册成功");
        });
        s.pub("loginregister/resetPassword", r -> {
            Account a = s.accounts.get(phone(r));
            if (a == null) throw fail("该手机号未注册");
            String pw = password(r.s("password"));
            code(s, r, 3);
            a.password = pw;
            return new Reply(null, "密码重置成功");
        });
        s.pub("loginregister/loginOut", r -> { s.tokens.remove(r.token); return new Reply(null, "退出成功"); });
        s.on("personal/updatePassword", r -> {
            if (!r.a.password.equals(r.s("oldPassword"))) throw fail("原密码错误");
            r.a.password = password(r.s("newPassword"));
            return new Reply(null, "密码修改成功");
        });

        s.on("personal/getSupplierInfo", r -> info(s, r.a));
        s.on("personal/supplierDentityAttestation", r -> {
            Account a = r.a;
            int type = r.i("attestationType", 0);
            if (type < 1 || type > 3) throw fail("认证类型错误");
            if (!r.s("id").isEmpty() && !r.s("id").equals(a.att.getString("attestationId"))) throw fail("认证信息不存在");
            idCard(r);
            if (r.s("headImg").isEmpty()) throw fail("请先完成人脸识别");
            if (r.s("companyProvince").isEmpty()) throw fail("请选择所在地区");
            String licence = a.att.getString("businessLicense");
            if (type == 2) {
                if (r.s("companyName").isEmpty()) throw fail("请填写企业名称");
                if (r.file("businessLicenseImg") != null) licence = s.storeUpload(r, "businessLicenseImg", "");
                if (licence.isEmpty()) throw fail("请上传营业执照");
            }
            a.att.putAll(obj("attestationId", r.s("id").isEmpty() ? s.nextId() : a.att.getIntValue("attestationId"), "attestationType", type, "passType", 1,
                    "principal", r.s("principal"), "idCard", r.s("idCard"), "companyName", r.s("companyName"), "socialCreditCode", r.s("socialCreditCode"),
                    "companyAddress", r.s("companyAddress"), "businessLicense", licence));
            s.cat.setRegion(a.att, r.s("companyProvince"), r.s("companyCity"), r.s("companyRegion"));
            a.headImg = r.s("headImg");
            return new Reply(null, "提交成功，请等待审核");
        });
        s.on("personal/supplierAttestation", r -> {
            Account a = r.a;
            int type = r.i("attestationType", 0);
            if (type != 1 && type != 2) throw fail("认证类型错误");
            if (r.s("companyName").isEmpty()) throw fail("请填写名称");
            idCard(r);
            List<String> parts = List.of("idCardFrontImg", "idCardVersoImg", "companyPhotoImg", "businessLicenseImg").subList(0, type == 2 ? 4 : 3);
            for (String part : parts) if (r.file(part) == null) throw fail("请上传完整的照片");
            JSONObject photos = obj();
            for (String part : parts) photos.put(part.equals("businessLicenseImg") ? "businessLicense" : part, s.storeUpload(r, part, ""));
            a.att.putAll(obj("attestationId", s.nextId(), "attestationType", type, "passType", 1, "principal", r.s("principal"), "idCard", r.s("idCard"),
                    "companyName", r.s("companyName"), "companyAddress", r.s("companyAddress"), "phone", r.s("phone").isEmpty() ? a.phone : r.s("phone")));
            a.att.putAll(photos);
            return new Reply(null, "提交成功，请等待审核");
        });
        s.on("personal/selectLogisticsOrder", r -> s.orders.of(r.a).stream().anyMatch(o -> OPEN.contains(o.getIntValue("indentType")))
                ? new Reply("true", "您有未完成的订单，暂不能修改认证信息") : new Reply("false", "成功"));
        s.on("personal/IDOCR", r -> {
            s.storeUpload(r, "file", "未识别到身份证信息，请重新上传");
            return obj("data", obj("idNo", r.a.papers[1], "name", r.a.papers[0]));
        });
        s.on("personal/OCR", r -> {
            s.storeUpload(r, "file", "营业执照识别错误");
            return obj("data", obj("name", r.a.papers[2], "legalRepName", r.a.papers[0], "certNo", r.a.papers[3], "address", r.a.papers[4]));
        });
        s.on("aliFaceAttestation/describeVerifyToken", r -> {
            if (r.s("bizId").isEmpty()) throw fail("缺少业务编号");
            String token = UUID.randomUUID().toString().replace("-", "");
            s.faces.put(r.s("bizId"), obj("token", token, "userId", r.a.id));
            return token;
        });
        s.on("aliFaceAttestation/describeVerifyResult", r -> {
            JSONObject f = s.faces.get(r.s("bizId"));
            if (f == null || f.getIntValue("userId") != r.a.id) throw fail("人脸识别未通过，请重新认证");
            return f.computeIfAbsent("photo", k -> s.image(0xE0C8B0));
        });
        s.on("personal/updateHeadImg", r -> {
            r.a.headImg = s.storeUpload(r, "file", "请选择头像图片");
            return new Reply(r.a.headImg, "头像修改成功");
        });

        s.on("personal/userBankCardList", r -> r.a.cards);
        s.on("personal/addBankCard", r -> {
            if (r.a.att.getIntValue("passType") != 2) throw fail("请先完成实名认证后再绑定银行卡");
            if (r.a.cards.size() >= 3) throw fail("最多只能绑定3张银行卡");
            r.a.cards.add(label(card(r, obj("id", s.nextId()))));
            return new Reply(null, "添加成功");
        });
        s.on("personal/updateBankCard", r -> {
            label(card(r, card(r.a, r.s("id"))));
            r.a.cardChanged = true;
            return new Reply(null, "修改成功");
        });
        s.on("personal/deleteBankCard", r -> {
            JSONObject c = card(r.a, r.s("id"));
            if (s.orders.of(r.a).stream().anyMatch(o -> OPEN.contains(o.getIntValue("indentType")) && o.getString("twoBankcardId").equals(c.getString("id"))))
                throw fail("该银行卡有未完成的订单，不能删除");
            r.a.cards.remove(c);
            r.a.cardChanged = true;
            return new Reply(null, "删除成功");
        });
        s.on("personal/userMessageList", r -> list(r.a.messages, r));
        s.on("personal/clearUserMessage", r -> { r.a.messages.clear(); return new Reply(null, "清空成功"); });

        s.on("ContractSeal/makeContractSeal", r -> {
            if (r.s("oneSupplierId").isEmpty()) throw fail("请选择一级供应商");
            JSONObject sup = s.cat.supplier(r.s("oneSupplierId"));
            return obj("identification", hasContract(r.a, sup.getString("supplierId")), "image", image(s, sup));
        });
        s.on("ContractSeal/signContract", r -> {
            if (r.a.att.getIntValue("passType") != 2) throw fail("请先完成实名认证");
            if (r.s("oneSupplierId").isEmpty()) throw fail("请选择一级供应商");
            JSONObject sup = s.cat.supplier(r.s("oneSupplierId"));
            r.a.contracts.removeIf(c -> c.get("oneSupplierId").equals(sup.get("supplierId")));
            r.a.contracts.add(0, contract(s, sup, LocalDateTime.now()));
            r.a.cardChanged = false;
            s.push(r.a, "{\"type\":\"tongyi\"}");
            return new Reply(null, "合同签署成功");
        });
        s.on("personal/contractList", r -> obj("contractDtos", r.a.contracts.stream().map(c -> with(c, "type", valid(c) ? "0" : "1")).collect(Collectors.toList())));

        s.on("personal/withdraw", r -> {
            if (r.a.att.getIntValue("passType") != 2) throw fail("请先完成实名认证");
            card(r.a, r.s("bankCardId"));
            BigDecimal amount = r.num("amount", "请输入提现金额");
            if (amount.signum() <= 0) throw fail("请输入提现金额");
            if (amount.compareTo(r.a.balance) > 0) throw fail("余额不足");
            s.pay(r.a, amount.negate(), "供应商提现", "0", "提现成功");
            return new Reply(null, "提现成功");
        });
        s.on("personal/withdrawList", r -> list(r.a.wallet, r));
        s.on("personal/feedback", r -> {
            if (r.s("content").isEmpty()) throw fail("请输入反馈内容");
            r.a.feedback.add(obj("content", r.s("content"), "createTime", now()));
            return new Reply(null, "提交成功，感谢您的反馈");
        });

        s.pub("test/driverAccept", r -> { s.driverAccept(r.s("orderId"), r.s("driverId")); return s.orders.get(r.s("orderId")); });
        s.pub("test/arrive", r -> { s.arrive(r.s("orderId")); return s.orders.get(r.s("orderId")); });
        s.pub("test/inspect", r -> { s.inspect(r.s("orderId")); return s.orders.get(r.s("orderId")); });
        s.pub("test/settle", r -> { s.settle(r.s("orderId")); return s.orders.get(r.s("orderId")); });
        s.pub("test/approveAttestation", r -> { s.approveAttestation(r.s("phone")); return info(s, s.account(r.s("phone"))); });
        s.pub("test/rejectAttestation", r -> { s.rejectAttestation(r.s("phone")); return info(s, s.account(r.s("phone"))); });
        s.pub("test/addMessage", r -> { s.addMessage(r.s("phone"), r.i("messageType", 2), r.s("content"), r.s("orderId")); return null; });
        s.pub("test/smsCode", r -> {
            if (s.lastSmsCode(r.s("phone")) == null) throw fail("没有发送过验证码");
            return s.lastSmsCode(r.s("phone"));
        });
    }

    private static String phone(Req r) {
        if (!r.s("phone").matches("1\\d{10}")) throw fail("请输入正确的手机号");
        return r.s("phone");
    }

    private static String password(String pw) {
        if (pw.length() < 6 || pw.length() > 16) throw fail("密码长度为6-16位");
        return pw;
    }

    private static void code(StandInServer s, Req r, int type) {
        String key = r.s("phone") + "/" + type;
        if (r.s("code").isEmpty() || !r.s("code").equals(s.sms.get(key))) throw fail("验证码错误或已失效");
        s.sms.remove(key);
    }

    private static void idCard(Req r) {
        if (r.s("principal").isEmpty()) throw fail("请填写真实姓名");
        if (!r.s("idCard").matches("\\d{15}|\\d{17}[\\dXx]")) throw fail("身份证号码错误");
    }

    private static Reply login(StandInServer s, Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, a);
        int type = a.att.getIntValue("attestationType"), pass = a.att.getIntValue("passType");
        return new Reply(obj("token", token, "id", a.id, "phone", a.phone, "userName", type == 2 ? a.att.getString("companyName") : a.att.getString("principal"),
                "headImg", a.headImg, "attestationType", type, "attestationType1", pass == 0 ? 0 : type, "passType", pass, "serviceNumber", SERVICE_NUMBER), "登录成功");
    }

    /** What personal/getSupplierInfo answers. */
    static JSONObject info(StandInServer s, Account a) {
        List<JSONObject> l = s.orders.of(a);
        return with(a.att, "headImg", a.headImg, "serviceNumber", SERVICE_NUMBER, "contractSignTimeState", s.contractState(a),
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
        for (String k : List.of("bankName", "bankInfo", "name", "bankCard")) if (r.s(k).isEmpty()) throw fail("请填写完整的银行卡信息");
        if (!r.s("bankCard").replace(" ", "").matches("\\d{12,19}")) throw fail("银行卡号格式不正确");
        c.putAll(obj("bankName", r.s("bankName"), "bankInfo", r.s("bankInfo"), "name", r.s("name"), "bankCard", r.s("bankCard").replace(" ", "")));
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

    private static String image(StandInServer s, JSONObject sup) { return (String) sup.computeIfAbsent("contractImage", k -> s.image(0xF4F1E8)); }

    static JSONObject contract(StandInServer s, JSONObject sup, LocalDateTime signed) {
        return obj("oneSupplierId", sup.get("supplierId"), "title", sup.getString("supplierName") + "供货合同",
                "endTime", signed.plusYears(1).toLocalDate().toString(), "image", image(s, sup));
    }
}

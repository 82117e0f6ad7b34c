// Stand-in for the app's backend server, which cannot be had: the reply of every
// model/api/TravelService path, computed from the state BackendStub keeps and the request.
// Business errors are HTTP 200 with the code the app's toasts name; lists are empty, not null.
package stub.backend;

import stub.backend.BackendStub.Account;
import stub.backend.BackendStub.Device;
import stub.backend.BackendStub.DeviceOrder;
import stub.backend.BackendStub.Earning;
import stub.backend.BackendStub.Pack;
import stub.backend.BackendStub.PackageOrder;
import stub.backend.BackendStub.Pkg;
import stub.backend.BackendStub.Product;
import stub.backend.BackendStub.Recharge;
import stub.backend.BackendStub.Upload;
import stub.backend.BackendStub.Version;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Turns a request path, its query parameters and any uploaded parts into a reply map, reading and
 * changing the accounts, SMS codes, devices, orders and earnings that BackendStub holds. Login,
 * SMS, registration, reset-by-code and app-version paths are answered first; a path listed in
 * SIGNED_IN must first pass check with phonenumber and password, and otherwise gets that nonzero
 * code, while an unknown path gives null. Each reply is an ordered map of code and msg, and ok
 * adds data; money values are rounded to cents by round or formatted by money.
 */
class Routes {
    /** The paths that act for the account named by phonenumber and password. */
    private static final List<String> SIGNED_IN = Arrays.asList("/user/resetPass.do", "/user/getUserInfo.do",
            "/user/userinfo.do", "/user/userearn.do", "/user/agentEarn.do", "/user/historyearn.do",
            "/user/agentHistoryEarn.do", "/user/certification.do", "/user/accRecharge.do", "/device/getOrders.do",
            "/package/getPackOrders.do", "/device/getDevices.do", "/device/getMyDevices.do", "/device/register.do",
            "/device/move.do", "/device/getDevVersion.do", "/device/uploadAddress.do", "/device/getNearVifi.do",
            "/device/getOperatorMode.do", "/device/chooseCard.do", "/device/uploadFiles.do",
            "/package/getPackages.do", "/package/buyPackages.do", "/device/buyDevices.do");
    private final BackendStub b;

    Routes(BackendStub b) {
        this.b = b;
    }

    Map<String, Object> route(String path, Map<String, String> q, List<Upload> parts) {
        switch (path) {
            case "/user/login.do":
                return q.containsKey("username") ? login(q.get("username"), q.get("password"), true, q)
                        : login(q.get("phonenumber"), q.get("password"), false, q);
            case "/user/acqSms.do":
                return acqSms(q);
            case "/user/register.do":
                return register(q);
            case "/user/updatePass.do":
                return updatePass(q);
            case "/user/getVersion.do":
                return version(b.appVersions, q.get("type"));
            default:
        }
        if (!SIGNED_IN.contains(path)) return null;
        Account a = b.accounts.get(str(q.get("phonenumber")));
        int code = check(a, q.get("phonenumber"), q.get("password"), false, q);
        if (code != 0) return r(code, "authentication failed");
        switch (path) {
            case "/user/resetPass.do":
                if (empty(q.get("newpass"))) return r(4, "incomplete");
                a.password = q.get("newpass").toLowerCase();
                return r(0, "password changed");
            case "/user/getUserInfo.do":
                return ok(m("username", str(a.name), "mobile", a.phonenumber.replace(BackendStub.SUFFIX, ""),
                        "idcard", str(a.idcard), "address", str(a.address)));
            case "/user/userinfo.do":
                return userinfo(a);
            case "/user/userearn.do":
            case "/user/agentEarn.do":
                return earn(a, path.equals("/user/userearn.do"));
            case "/user/historyearn.do":
            case "/user/agentHistoryEarn.do":
                return history(a, path.equals("/user/historyearn.do") ? "user" : "agent");
            case "/user/certification.do":
                return certification(a, q, parts);
            case "/user/accRecharge.do":
                return recharge(a, q);
            case "/device/getOrders.do":
                return orders(a);
            case "/package/getPackOrders.do":
                return packOrders(a);
            case "/device/getDevices.do":
                return products();
            case "/device/getMyDevices.do":
                return myDevices(a);
            case "/device/register.do":
                return bind(a, q);
            case "/device/move.do":
                return move(a, q);
            case "/device/getDevVersion.do":
                return version(b.firmware, q.get("type"));
            case "/device/uploadAddress.do":
                return uploadAddress(a, q);
            case "/device/getNearVifi.do":
                return near(q);
            case "/device/getOperatorMode.do":
                return operatorMode(q);
            case "/device/chooseCard.do":
                return chooseCard(a, q);
            case "/device/uploadFiles.do":
                return uploadFiles(a, q, parts);
            case "/package/getPackages.do":
                return packages(q);
            case "/package/buyPackages.do":
                return buyPackage(a, q);
            case "/device/buyDevices.do":
                return buyDevice(a, q);
            default:
                return null;
        }
    }

    /** 4 missing, 5 no such account, 6 wrong password, 7 banned, 8 another agent's or another keyuserid. */
    private int check(Account a, String phonenumber, String password, boolean plain, Map<String, String> q) {
        if (empty(phonenumber) || empty(password)) return 4;
        if (a == null) return 5;
        if (!a.password.equalsIgnoreCase(plain ? BackendStub.md5(password) : password)) return 6;
        if (a.banned) return 7;
        if (q.containsKey("agentid") && !q.get("agentid").equals(a.agentid)) return 8;
        if (q.containsKey("keyuserid") && !q.get("keyuserid").equals(a.keyuserid)) return 8;
        return 0;
    }

    private Map<String, Object> login(String phonenumber, String password, boolean plain, Map<String, String> q) {
        Account a = b.accounts.get(str(phonenumber));
        int code = check(a, phonenumber, password, plain, q);
        if (code != 0) return r(code, "login refused");
        if (!plain) {
            a.lon = dbl(q.get("lon"));
            a.lat = dbl(q.get("lat"));
        }
        return ok(m("keyuserid", a.keyuserid, "authmode", a.authmode, "invitecode", a.invitecode,
                "userbalance", money(a.balance), "isuid", a.isuid));
    }

    private Map<String, Object> acqSms(Map<String, String> q) {
        String phone = q.get("phonenumber");
        if (empty(phone)) return r(4, "missing phonenumber");
        BackendStub.Sms s = new BackendStub.Sms();
        s.code = String.format("%06d", b.random.nextInt(1000000));
        s.issued = System.currentTimeMillis();
        b.sms.put(phone, s);
        System.out.println("[backend] SMS code for " + phone + ": " + s.code + " (valid " + b.smsValidSeconds
                + " s, until " + new SimpleDateFormat("HH:mm:ss").format(new Date(s.issued + b.smsValidSeconds * 1000L)) + ")");
        return r(0, "sent");
    }

    /** 5 no code issued or a different one, 6 expired, 0 right. */
    private int sms(String phone, String code) {
        BackendStub.Sms s = b.sms.get(phone);
        if (s == null || !s.code.equals(code)) return 5;
        return System.currentTimeMillis() - s.issued >= b.smsValidSeconds * 1000L ? 6 : 0;
    }

    private Map<String, Object> register(Map<String, String> q) {
        String phone = q.get("phonenumber");
        if (empty(phone) || empty(q.get("password")) || empty(q.get("code"))) return r(4, "missing parameters");
        int code = sms(phone, q.get("code"));
        if (code != 0) return r(code, code == 5 ? "wrong code" : "code expired");
        if (b.accounts.containsKey(phone)) return r(7, "user exists");
        b.sms.remove(phone);
        b.newAccount(phone, q.get("password"), q.get("agentid"));
        return r(0, "registered");
    }

    private Map<String, Object> updatePass(Map<String, String> q) {
        String phone = q.get("phonenumber");
        if (empty(phone) || empty(q.get("password")) || empty(q.get("code"))) return r(4, "missing parameters");
        Account a = b.accounts.get(phone);
        if (a == null) return r(7, "no such user");
        int code = sms(phone, q.get("code"));
        if (code != 0) return r(code, code == 5 ? "wrong code" : "code expired");
        b.sms.remove(phone);
        a.password = q.get("password").toLowerCase();
        return r(0, "password changed");
    }

    private Map<String, Object> version(Map<String, Version> all, String type) {
        Version v = all.containsKey(str(type)) ? all.get(type) : all.get("*");
        if (v == null) return r(5, "no version for this type");
        return ok(m("keyverid", v.keyverid, "downloadURL", b.fileUrl(v.file)));
    }

    private Map<String, Object> userinfo(Account a) {
        List<Object> pkg = new ArrayList<>();
        int flow = 0;
        for (Pkg p : a.pkg) {
            if (p.invalidDate.compareTo(LocalDate.now().toString()) >= 0) {
                pkg.add(m("pkgName", p.pkgName, "invalidDate", p.invalidDate));
                flow += p.flowMB;
            }
        }
        return ok(m("keyuserid", a.keyuserid, "nowRemin", String.valueOf(flow), "remainValue", String.valueOf(flow),
                "userBalance", a.balance, "benefit", sum(earnings(a, "user"), null), "pkg", pkg,
                "islow", flow < 100 ? 1 : 0));
    }

    private List<Earning> earnings(Account a, String kind) {
        List<Earning> out = new ArrayList<>();
        for (Earning e : b.earnings) {
            if (e.phonenumber.equals(a.phonenumber) && e.kind.equals(kind)) out.add(e);
        }
        return out;
    }

    private static double sum(List<Earning> list, String date) {
        double s = 0;
        for (Earning e : list) {
            if (date == null || date.equals(e.date)) s += e.rebate;
        }
        return round(s);
    }

    /** Sums of rebates grouped by fromuser, vifiid or date (key "f", "v" or "d"), as {name: key, rebate}. */
    private static List<Object> group(List<Earning> list, String by, String name) {
        Map<String, Double> g = by.equals("d") ? new TreeMap<String, Double>(java.util.Collections.reverseOrder())
                : new LinkedHashMap<String, Double>();
        for (Earning e : list) {
            String k = by.equals("f") ? e.fromuser : by.equals("v") ? e.vifiid : e.date;
            if (k != null) g.put(k, round(g.getOrDefault(k, 0.0) + e.rebate));
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Double> en : g.entrySet()) out.add(m(name, en.getKey(), "rebate", en.getValue()));
        return out;
    }

    private Map<String, Object> earn(Account a, boolean user) {
        List<Earning> list = earnings(a, user ? "user" : "agent");
        Map<String, Object> data = m("userBalance", a.balance, "benefit", sum(list, null),
                "yesearn", money(sum(list, LocalDate.now().minusDays(1).toString())));
        if (user) {
            data.put("userdetail", group(list, "f", "phonenumber"));
            data.put("devdetail", group(list, "v", "vifiid"));
        } else {
            data.put("detail", group(list, "f", "userid"));
        }
        return ok(data);
    }

    private Map<String, Object> history(Account a, String kind) {
        return ok(group(earnings(a, kind), "d", "crtTm"));
    }

    private Map<String, Object> certification(Account a, Map<String, String> q, List<Upload> parts) {
        if (empty(q.get("idcard")) || empty(q.get("name")) || parts.size() < 2) return r(4, "missing parameters or photos");
        BackendStub.Certification c = new BackendStub.Certification();
        c.userid = q.get("userid");
        c.idcard = a.idcard = q.get("idcard");
        c.name = a.name = q.get("name");
        c.photos.addAll(parts);
        a.certification = c;
        return r(0, "certified");
    }

    private Map<String, Object> orders(Account a) {
        List<Object> out = new ArrayList<>();
        for (DeviceOrder o : b.deviceOrders) {
            if (o.phonenumber.equals(a.phonenumber)) {
                out.add(m("name", o.name, "buynum", o.buynum, "ctm", o.ctm, "ordStat", o.ordStat, "price", o.price,
                        "stm", o.stm, "trackno", o.trackno, "express", o.express, "img", o.img));
            }
        }
        return ok(out);
    }

    private Map<String, Object> packOrders(Account a) {
        List<Object> out = new ArrayList<>();
        for (PackageOrder o : b.packageOrders) {
            if (o.phonenumber.equals(a.phonenumber)) {
                out.add(m("ctm", o.ctm, "orderid", o.orderid, "ordstat", o.ordstat, "pkgDesc", o.pkgDesc,
                        "pkgName", o.pkgName, "price", o.price));
            }
        }
        return ok(out);
    }

    private Map<String, Object> products() {
        List<Object> out = new ArrayList<>();
        for (Product p : b.shop) out.add(m("id", p.id, "price", p.price, "name", p.name, "img", p.img, "desc", p.desc));
        return ok(out);
    }

    private Map<String, Object> myDevices(Account a) {
        List<Object> out = new ArrayList<>();
        for (Device d : b.devices) {
            if (a.phonenumber.equals(d.owner)) out.add(m("idxvifiid", d.vifiid));
        }
        return ok(out);
    }

    private Map<String, Object> bind(Account a, Map<String, String> q) {
        if (empty(q.get("vifiid"))) return r(4, "device number missing");
        Device d = b.device(q.get("vifiid").trim());
        if (d == null) return r(5, "no such device");
        if (!d.agentid.equals(a.agentid)) return r(8, "not this company's product");
        if (!d.valid) return r(7, "device data wrong");
        if (d.owner != null) return r(6, "device already bound");
        d.owner = a.phonenumber;
        return r(0, "bound");
    }

    private Map<String, Object> move(Account a, Map<String, String> q) {
        String target = str(q.get("movphonenumber"));
        if (target.isEmpty() || target.equals(BackendStub.SUFFIX) || str(q.get("vifiid")).replace(",", "").trim().isEmpty()) {
            return r(4, "target or selection missing");
        }
        if (target.equals(a.phonenumber)) return r(5, "target is the same account");
        Account t = b.accounts.get(target);
        if (t == null) return r(6, "target does not exist");
        if (t.banned) return r(7, "target disabled");
        List<Device> list = new ArrayList<>();
        for (String id : q.get("vifiid").split(",")) {
            if (id.trim().isEmpty()) continue;
            Device d = b.device(id.trim());
            if (d == null || !a.phonenumber.equals(d.owner)) return r(8, "device not found: " + id);
            list.add(d);
        }
        for (Device d : list) d.owner = t.phonenumber;
        return r(0, "moved");
    }

    private Map<String, Object> uploadAddress(Account a, Map<String, String> q) {
        Double lon = dbl(q.get("lon")), lat = dbl(q.get("lat"));
        if (lon == null || lat == null) return r(4, "missing location");
        BackendStub.AddressReport ar = new BackendStub.AddressReport();
        ar.phonenumber = a.phonenumber;
        ar.userid = q.get("userid");
        ar.devid = q.get("devid");
        ar.lon = lon;
        ar.lat = lat;
        ar.time = now();
        b.addresses.add(ar);
        Device d = b.device(str(ar.devid));
        if (d != null) {
            d.lon = lon;
            d.lat = lat;
        }
        return r(0, "recorded");
    }

    private Map<String, Object> near(Map<String, String> q) {
        Double lon = dbl(q.get("lon")), lat = dbl(q.get("lat"));
        if (lon == null || lat == null) return r(4, "missing location");
        List<Object> out = new ArrayList<>();
        for (Device d : b.devices) {
            if (d.lon == null || d.lat == null) continue;
            double p1 = Math.toRadians(lat), p2 = Math.toRadians(d.lat);
            double h = Math.pow(Math.sin((p2 - p1) / 2), 2)
                    + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(d.lon - lon) / 2), 2);
            double km = 2 * 6371 * Math.asin(Math.sqrt(h));
            if (km <= b.nearRadiusKm) out.add(m("vifiid", d.vifiid, "lon", d.lon, "lat", d.lat, "distance", round(km)));
        }
        return ok(out);
    }

    private Map<String, Object> operatorMode(Map<String, String> q) {
        if (empty(q.get("vifiid"))) return r(4, "device number missing");
        Device d = b.device(q.get("vifiid"));
        if (d == null) return r(5, "no such device");
        if (d.locked) return r(6, "device is in card-taking state");
        return ok(m("vifiid", d.vifiid, "operator", d.operator));
    }

    private Map<String, Object> chooseCard(Account a, Map<String, String> q) {
        String op = str(q.get("operator"));
        if (empty(q.get("vifiid")) || !Arrays.asList("0", "46000", "46001", "46002").contains(op)) {
            return r(4, "device number or operator missing");
        }
        Device d = b.device(q.get("vifiid"));
        if (d == null) return r(5, "no such device");
        if (!a.phonenumber.equals(d.owner)) return r(6, "device not bound to this account");
        if (d.locked) return r(7, "device is in card-taking state");
        d.operator = Integer.parseInt(op);
        return r(0, "operator changed");
    }

    private Map<String, Object> uploadFiles(Account a, Map<String, String> q, List<Upload> parts) {
        if (empty(q.get("vifiid")) || parts.isEmpty()) return r(4, "device number or file missing");
        for (Upload u : parts) {
            u.vifiid = q.get("vifiid");
            u.phonenumber = a.phonenumber;
            b.uploads.add(u);
        }
        return r(0, "uploaded");
    }

    private Map<String, Object> packages(Map<String, String> q) {
        if (empty(q.get("type"))) return r(4, "type missing");
        List<Object> out = new ArrayList<>();
        for (Pack p : b.packages) {
            if (p.type.equals(q.get("type")) && (p.authmode == null || p.authmode.equals(q.get("authmode")))) {
                out.add(m("keyPackageID", p.keyPackageID, "price", p.price, "pkgName", p.pkgName, "pkgDesc", p.pkgDesc,
                        "isPreference", p.isPreference));
            }
        }
        return ok(out);
    }

    private Map<String, Object> buyPackage(Account a, Map<String, String> q) {
        if (empty(q.get("packid"))) return r(4, "package missing");
        Pack p = null;
        for (Pack x : b.packages) {
            if (x.keyPackageID.equals(q.get("packid"))) p = x;
        }
        if (p == null) return r(5, "no such package");
        int paytype = num(q.get("paytype"));
        double price = Double.parseDouble(p.price);
        if (paytype != 1 && paytype != 2 && !pay(a, price)) return r(8, "balance too low");
        PackageOrder o = new PackageOrder();
        o.orderid = b.nextOrderId();
        o.phonenumber = a.phonenumber;
        o.keyPackageID = p.keyPackageID;
        o.pkgName = p.pkgName;
        o.pkgDesc = p.pkgDesc;
        o.price = money(price);
        o.paytype = paytype;
        o.ctm = now();
        o.ordstat = paytype == 1 || paytype == 2 ? "0" : "1";
        b.packageOrders.add(o);
        if (o.ordstat.equals("1")) {
            Pkg k = new Pkg();
            k.pkgName = p.pkgName;
            k.flowMB = p.flowMB;
            k.invalidDate = LocalDate.now().plusDays(p.days).toString();
            a.pkg.add(k);
        }
        return payReply(paytype, o.orderid, price, p.pkgName);
    }

    private Map<String, Object> buyDevice(Account a, Map<String, String> q) {
        int n = num(q.get("num"));
        if (empty(q.get("productid")) || n < 1 || empty(q.get("buyername")) || empty(q.get("mobile"))
                || empty(q.get("address"))) {
            return r(4, "missing parameters");
        }
        Product p = null;
        for (Product x : b.shop) {
            if (String.valueOf(x.id).equals(q.get("productid"))) p = x;
        }
        if (p == null) return r(5, "no such product");
        int paytype = num(q.get("paytype"));
        double total = round(Double.parseDouble(p.price) * n);
        if (paytype != 1 && paytype != 2 && !pay(a, total)) return r(8, "balance too low");
        DeviceOrder o = new DeviceOrder();
        o.orderid = b.nextOrderId();
        o.phonenumber = a.phonenumber;
        o.productid = q.get("productid");
        o.name = p.name;
        o.img = p.img;
        o.buynum = String.valueOf(n);
        o.price = money(total);
        o.paytype = paytype;
        o.ordStat = paytype == 1 || paytype == 2 ? "0" : "1";
        o.ctm = now();
        o.buyername = q.get("buyername");
        o.idcard = q.get("idcard");
        o.mobile = q.get("mobile");
        o.address = q.get("address");
        b.deviceOrders.add(o);
        return payReply(paytype, o.orderid, total, p.name);
    }

    private Map<String, Object> recharge(Account a, Map<String, String> q) {
        double price = dbl(q.get("price")) == null ? 0 : dbl(q.get("price"));
        int paytype = num(q.get("paytype"));
        if (price <= 0 || (paytype != 1 && paytype != 2)) return r(4, "amount or pay type missing");
        Recharge o = new Recharge();
        o.orderid = b.nextOrderId();
        o.phonenumber = a.phonenumber;
        o.price = money(price);
        o.paytype = paytype;
        o.status = "0";
        o.ctm = now();
        b.recharges.add(o);
        return payReply(paytype, o.orderid, price, "recharge");
    }

    private static boolean pay(Account a, double price) {
        if (a.balance < price) return false;
        a.balance = round(a.balance - price);
        return true;
    }

    /** paytype 1: an Alipay order string; 2: WeChat pay parameters; otherwise (balance, paid): code only. */
    private Map<String, Object> payReply(int paytype, String orderid, double price, String subject) {
        if (paytype == 1) {
            String s = "app_id=" + b.pay.get("alipayAppId") + "&method=alipay.trade.app.pay&out_trade_no=" + orderid
                    + "&total_amount=" + money(price) + "&subject=" + subject + "&timestamp=" + now();
            return ok(m("alipayinfo", s + "&sign=" + BackendStub.md5(s)));
        }
        if (paytype == 2) {
            String ts = String.valueOf(System.currentTimeMillis() / 1000);
            Map<String, Object> wx = m("appid", b.pay.get("wxAppId"), "noncestr", BackendStub.md5(orderid).substring(0, 16),
                    "package", "Sign=WXPay", "partnerid", b.pay.get("wxPartnerId"), "prepayid", "wx" + orderid, "timestamp", ts);
            StringBuilder s = new StringBuilder();
            for (Map.Entry<String, Object> e : wx.entrySet()) s.append(e.getKey()).append('=').append(e.getValue()).append('&');
            wx.put("sign", BackendStub.md5(s + "key=stand-in").toUpperCase());
            return ok(m("wxpayinfo", wx));
        }
        return r(0, "paid");
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> r(int code, String msg) {
        return m("code", code, "msg", msg);
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> x = r(0, "ok");
        x.put("data", data);
        return x;
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String str(String s) {
        return s == null ? "" : s;
    }

    static Double dbl(String s) {
        try {
            return Double.valueOf(s);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    static String money(double d) {
        return String.format(java.util.Locale.ROOT, "%.2f", d);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}

// Stand-in for the app's backend server, which cannot be had: a small working replacement that
// answers every path of model/api/TravelService on 127.0.0.1 (default port 8060) from state it
// keeps in memory, seeded from stubs/server/stub/backend/seed.json. This file holds the state,
// the HTTP plumbing (query strings, multipart bodies, the files it serves) and the Java API tests
// use; Routes computes the replies.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendStub {
    public static final String SUFFIX = "_suixingtong";
    public static final String AGENTID = "eu.proxy.suixingtong";
    static final String SEED = "stubs/server/stub/backend/seed.json";

    public static class Account {
        public String phonenumber, password, keyuserid, authmode, invitecode, name, idcard, address, agentid;
        public int isuid;
        public double balance;
        public boolean banned;
        public Double lon, lat;
        public List<Pkg> pkg = new ArrayList<>();
        public Certification certification;
    }

    public static class Pkg {
        public String pkgName, invalidDate;
        public int flowMB;
        int daysLeft;
    }

    public static class Certification {
        public String userid, idcard, name;
        public List<Upload> photos = new ArrayList<>();
    }

    /** One multipart part received (certification photos, uploaded log zips). */
    public static class Upload {
        public String vifiid, phonenumber, part, filename;
        public int size;
        public byte[] data;
    }

    /** A device in the field. owner is the account's phonenumber, or null when unbound. */
    public static class Device {
        public String vifiid, owner, agentid = AGENTID;
        public int operator;
        public Double lon, lat;
        public boolean locked;
        public boolean valid = true;
    }

    public static class Product {
        public int id;
        public String name, price, img, desc;
    }

    public static class Pack {
        public String keyPackageID, type, authmode, pkgName, pkgDesc, price;
        public int isPreference, days, flowMB;
    }

    public static class Earning {
        public String phonenumber, kind, fromuser, vifiid, date;
        public double rebate;
        int daysAgo;
    }

    public static class Version {
        public String keyverid, file;
        public int size;
    }

    public static class DeviceOrder {
        public String orderid, phonenumber, productid, name, buynum, price, ordStat, ctm, img;
        public String stm = "", trackno = "", express = "", buyername, idcard, mobile, address;
        public int paytype;
    }

    public static class PackageOrder {
        public String orderid, phonenumber, keyPackageID, pkgName, pkgDesc, price, ordstat, ctm;
        public int paytype;
    }

    public static class Recharge {
        public String orderid, phonenumber, price, status, ctm;
        public int paytype;
    }

    public static class AddressReport {
        public String phonenumber, userid, devid, time;
        public double lon, lat;
    }

    static class Sms {
        String code;
        long issued;
    }

    static class Seed {
        List<Account> accounts;
        List<Product> shop;
        List<Device> devices;
        List<Pack> packages;
        List<Earning> earnings;
        Map<String, Version> appVersions, firmware;
        Map<String, String> pay;
        double nearRadiusKm;
        int smsValidSeconds;
    }

    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final List<Device> devices = new CopyOnWriteArrayList<>();
    public final List<Product> shop = new CopyOnWriteArrayList<>();
    public final List<Pack> packages = new CopyOnWriteArrayList<>();
    public final List<Earning> earnings = new CopyOnWriteArrayList<>();
    public final Map<String, Version> appVersions, firmware;
    public final List<DeviceOrder> deviceOrders = new CopyOnWriteArrayList<>();
    public final List<PackageOrder> packageOrders = new CopyOnWriteArrayList<>();
    public final List<Recharge> recharges = new CopyOnWriteArrayList<>();
    public final List<Upload> uploads = new CopyOnWriteArrayList<>();
    public final List<AddressReport> addresses = new CopyOnWriteArrayList<>();
    /** How long an SMS code stays valid; a test may set 0 to see codes expire. */
    public volatile int smsValidSeconds;
    public volatile double nearRadiusKm;
    final Map<String, String> pay;
    final Map<String, Sms> sms = new HashMap<>();
    final Random random = new Random();
    final int port;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Routes routes = new Routes(this);
    private HttpServer server;
    private int seq;

    public BackendStub(int port) {
        this.port = port;
        Seed s;
        try (Reader r = seedReader()) {
            s = gson.fromJson(r, Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + SEED, e);
        }
        String today = LocalDate.now().toString();
        for (Account a : s.accounts) {
            for (Pkg p : a.pkg) {
                if (p.invalidDate == null) p.invalidDate = LocalDate.now().plusDays(p.daysLeft).toString();
            }
            accounts.put(a.phonenumber, a);
        }
        for (Earning e : s.earnings) {
            if (e.date == null) e.date = LocalDate.now().minusDays(e.daysAgo).toString();
        }
        devices.addAll(s.devices);
        shop.addAll(s.shop);
        packages.addAll(s.packages);
        earnings.addAll(s.earnings);
        appVersions = s.appVersions;
        firmware = s.firmware;
        pay = s.pay;
        smsValidSeconds = s.smsValidSeconds;
        nearRadiusKm = s.nearRadiusKm;
    }

    private static Reader seedReader() throws IOException {
        File f = new File(SEED);
        InputStream in = f.exists() ? Files.newInputStream(f.toPath())
                : BackendStub.class.getResourceAsStream("/stub/backend/seed.json");
        if (in == null) throw new IOException("not found");
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        BackendStub stub = new BackendStub(args.length > 0 ? Integer.parseInt(args[0]) : 8060);
        stub.start();
        System.out.println("Backend stand-in listening on " + stub.baseUrl());
    }

    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    String fileUrl(String name) {
        return baseUrl() + "files/" + name;
    }

    /** The last SMS code issued to this number (with or without the suffix), or null. */
    public synchronized String smsCode(String phonenumber) {
        Sms s = sms.get(full(phonenumber));
        return s == null ? null : s.code;
    }

    public synchronized Account account(String phonenumber) {
        return accounts.get(full(phonenumber));
    }

    public synchronized Device device(String vifiid) {
        for (Device d : devices) {
            if (d.vifiid.equals(vifiid)) return d;
        }
        return null;
    }

    /** Adds an account as register.do would; the fields of the returned account can be changed. */
    public synchronized Account addAccount(String phonenumber, String plainPassword) {
        return newAccount(full(phonenumber), md5(plainPassword), AGENTID);
    }

    Account newAccount(String phonenumber, String md5Password, String agentid) {
        Account a = new Account();
        int id = 10001;
        while (hasKey(String.valueOf(id))) id++;
        a.phonenumber = phonenumber;
        a.password = md5Password.toLowerCase();
        a.keyuserid = String.valueOf(id);
        a.authmode = "F";
        a.invitecode = "STX" + id;
        a.agentid = agentid == null ? AGENTID : agentid;
        a.name = a.idcard = a.address = "";
        accounts.put(phonenumber, a);
        return a;
    }

    private boolean hasKey(String keyuserid) {
        for (Account a : accounts.values()) {
            if (keyuserid.equals(a.keyuserid)) return true;
        }
        return false;
    }

    static String full(String phonenumber) {
        return phonenumber.endsWith(SUFFIX) ? phonenumber : phonenumber + SUFFIX;
    }

    synchronized String nextOrderId() {
        return String.format("%1$tY%1$tm%1$td%1$tH%1$tM%1$tS%2$03d", new java.util.Date(), ++seq % 1000);
    }

    public static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/files/")) {
                byte[] file = file(path.substring("/files/".length()));
                if (file == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/octet-stream", file);
                return;
            }
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            List<Upload> parts = multipart(ex.getRequestHeaders().getFirst("Content-Type"), body);
            Map<String, Object> reply;
            synchronized (this) {
                reply = routes.route(path, q, parts);
            }
            if (reply == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            System.out.println("[backend] " + ex.getRequestMethod() + " " + path + " -> code " + reply.get("code"));
            send(ex, 200, "application/json;charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Content of a file named in a download URL: its version and name, repeated to the size the seed gives. */
    private synchronized byte[] file(String name) {
        List<Version> all = new ArrayList<>(appVersions.values());
        all.addAll(firmware.values());
        for (Version v : all) {
            if (v.file.equals(name)) {
                byte[] line = (v.keyverid + " " + name + "\n").getBytes(StandardCharsets.UTF_8);
                byte[] out = new byte[v.size];
                for (int i = 0; i < out.length; i++) out[i] = line[i % line.length];
                return out;
            }
        }
        return null;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            q.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return q;
    }

    static List<Upload> multipart(String type, byte[] body) {
        List<Upload> parts = new ArrayList<>();
        if (type == null || !type.startsWith("multipart/")) return parts;
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!bm.find()) return parts;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            start += 2;
            int next = indexOf(body, delim, start);
            int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || head < 0 || head > next) break;
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            Upload u = new Upload();
            u.part = attr(headers, "name");
            u.filename = attr(headers, "filename");
            u.data = Arrays.copyOfRange(body, head + 4, Math.max(head + 4, next - 2));
            u.size = u.data.length;
            parts.add(u);
            pos = next;
        }
        return parts;
    }

    private static String attr(String headers, String name) {
        Matcher m = Pattern.compile("(?i)[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}

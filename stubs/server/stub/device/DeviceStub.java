// Stand-in for the portable Wi-Fi device the app reaches on its local network (192.168.1.102):
// its UDP status/settings service (port 8090) and its HTTP side (port 8080: log folders,
// firmware upload, upgrade progress). Listens on 127.0.0.1 only and computes every answer
// from the state kept below. Start alone: java stub.device.DeviceStub [udpPort httpPort]
package stub.device;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DeviceStub {

    // Device state; public so tests can read what a request changed (or preset it).
    public volatile String vifiid = "860000000000001";
    public volatile String version = "1.0.0";
    public volatile int battery = 80;
    public volatile int charging = 0;
    public volatile int discharging = 1;
    public volatile int sigint = 20;        // mobile signal level (the app buckets 0..24+)
    public volatile int gsigint = 4;        // Wi-Fi signal level
    public volatile int wificonnt = 2;      // phones connected to its Wi-Fi
    public volatile String ispid = "46000"; // operator
    public volatile String wifiPassword = "12345678";
    public volatile int powerMode = 600;    // auto power-off, seconds
    public volatile boolean poweredOn = true;
    public volatile int restarts = 0;
    public volatile String firmwareName;    // last file taken by PUT /vad
    public volatile byte[] firmware;
    // Log folders vdc, vdg, vwa: file name -> content.
    public final Map<String, Map<String, byte[]>> logs = new LinkedHashMap<>();

    private final int udpPortWanted, httpPortWanted;
    private DatagramSocket udp;
    private HttpServer http;
    private ExecutorService pool;
    // Upgrade progress: the {state, progress} steps still to report, and the version they end on.
    private final List<int[]> steps = new ArrayList<>();
    private String pendingVersion;
    private boolean receiving;

    public DeviceStub(int udpPort, int httpPort) {
        this.udpPortWanted = udpPort;
        this.httpPortWanted = httpPort;
        for (String dir : new String[]{"vdc", "vdg", "vwa"}) {
            Map<String, byte[]> files = new LinkedHashMap<>();
            for (int i = 1; i <= 2; i++) {
                String name = dir + "_2019010" + i + ".log";
                files.put(name, (dir + " log " + i + " of device " + vifiid + "\nline 1\nline 2\n")
                        .getBytes(StandardCharsets.UTF_8));
            }
            logs.put(dir, files);
        }
    }

    public int udpPort() {
        return udp.getLocalPort();
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public synchronized void start() throws IOException {
        InetAddress lo = InetAddress.getByName("127.0.0.1");
        udp = new DatagramSocket(new InetSocketAddress(lo, udpPortWanted));
        http = HttpServer.create(new InetSocketAddress(lo, httpPortWanted), 0);
        http.createContext("/", this::handleHttp);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.start();
        final DatagramSocket socket = udp;
        Thread t = new Thread(() -> udpLoop(socket), "device-stub-udp");
        t.setDaemon(true);
        t.start();
    }

    public void stop() {
        if (udp != null) udp.close();
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    // ---------------------------------------------------------------- UDP

    private void udpLoop(DatagramSocket socket) {
        byte[] buf = new byte[4096];
        while (!socket.isClosed()) {
            try {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                socket.receive(p);
                String reply = answerUdp(new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8));
                if (reply != null) {
                    byte[] out = reply.getBytes(StandardCharsets.UTF_8);
                    socket.send(new DatagramPacket(out, out.length, p.getSocketAddress()));
                }
            } catch (IOException e) {
                if (!socket.isClosed()) System.err.println("device stub udp: " + e);
            }
        }
    }

    /** Answers one request; null (no reply) while powered off or for unreadable input. */
    synchronized String answerUdp(String text) {
        if (!poweredOn) return null;
        JsonObject req;
        try {
            req = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
        String msg = str(req, "msg");
        if ("GET".equals(msg)) {
            JsonObject d = new JsonObject();
            d.addProperty("device", vifiid);
            d.addProperty("version", version);
            d.addProperty("wificonnt", wificonnt);
            d.addProperty("battery", battery);
            d.addProperty("ispid", ispid);
            d.addProperty("sigint", sigint);
            d.addProperty("gsigint", gsigint);
            d.addProperty("charging", charging);
            d.addProperty("discharging", discharging);
            JsonObject r = new JsonObject();
            r.add("data", d);
            return r.toString();
        }
        if (!"SET".equals(msg)) return setReply(msg, req, 400, "unknown msg");
        String pwd = str(req, "wifipwd"), mode = str(req, "powermode"), init = str(req, "initdev");
        if (pwd == null && mode == null && init == null) return setReply(msg, req, 400, "nothing to set");
        // Check everything first: a request that cannot be applied changes nothing.
        if (pwd != null && (pwd.length() < 8 || pwd.length() > 63)) {
            return setReply(msg, req, 401, "wifipwd must be 8 to 63 characters");
        }
        int seconds = 0;
        if (mode != null) {
            try {
                seconds = Integer.parseInt(mode.trim());
            } catch (NumberFormatException e) {
                seconds = -1;
            }
            if (seconds <= 0) return setReply(msg, req, 402, "invalid powermode");
        }
        if (init != null && !"1".equals(init) && !"2".equals(init)) {
            return setReply(msg, req, 403, "unknown initdev");
        }
        if (pwd != null) wifiPassword = pwd;
        if (mode != null) powerMode = seconds;
        if ("1".equals(init)) restarts++;
        if ("2".equals(init)) poweredOn = false;
        return setReply(msg, req, 200, "success");
    }

    private static String setReply(String msg, JsonObject req, int code, String desc) {
        JsonObject r = new JsonObject();
        r.addProperty("msg", msg);
        r.addProperty("code", code);
        r.addProperty("desc", desc);
        r.add("seq", req.get("seq"));
        return r.toString();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // ---------------------------------------------------------------- HTTP

    private void handleHttp(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
            if ("GET".equals(method) && "/file_list.json".equals(path)) {
                Map<String, byte[]> files = logs.get(query(ex, "dir"));
                if (files == null) {
                    send(ex, 404, "text/plain", "no such dir".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                StringBuilder sb = new StringBuilder();
                synchronized (files) {
                    for (String name : files.keySet()) {
                        JsonObject f = new JsonObject();
                        f.addProperty("name", name);
                        sb.append(sb.length() == 0 ? "" : ",").append(f);
                    }
                    json(ex, "{\"file_num\":" + files.size() + ",\"files\":[" + sb + "]}");
                }
            } else if ("GET".equals(method) && "/progress.json".equals(path)) {
                int[] s = nextStep();
                json(ex, "{\"state\":" + s[0] + ",\"progress\":" + s[1] + "}");
            } else if ("PUT".equals(method) && "/vad".equals(path)) {
                json(ex, upload(ex));
            } else if ("GET".equals(method) && path.matches("/v(dc|dg|wa)/[^/]+")) {
                Map<String, byte[]> files = logs.get(path.substring(1, 4));
                byte[] body;
                synchronized (files) {
                    body = files.get(path.substring(5));
                }
                if (body == null) send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/octet-stream", body);
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (InterruptedException e) {
            send(ex, 503, "text/plain", new byte[0]);
        } finally {
            ex.close();
        }
    }

    /**
     * Takes the multipart part "vad". The firmware's version is written at its start, up to the
     * first blank ("V2.1.0 up.tgz..." -> "V2.1.0"); the device takes it on once the progress polls
     * have walked through uploading, saving and rebooting.
     */
    private String upload(HttpExchange ex) throws IOException {
        synchronized (this) {
            receiving = true;
            steps.clear();
        }
        try {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.ISO_8859_1);
            int b = type == null ? -1 : type.indexOf("boundary=");
            if (b < 0) return "{\"code\":400,\"reason\":\"not multipart\"}";
            String delim = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
            for (String part : body.split(java.util.regex.Pattern.quote(delim))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = new String(part.substring(0, h).getBytes(StandardCharsets.ISO_8859_1),
                        StandardCharsets.UTF_8);
                if (!head.matches("(?is).*\\bname=\"vad\".*")) continue;
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                String name = m.find() ? m.group(1) : "";
                String data = part.substring(h + 4);
                if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
                String v = data.split("\\s", 2)[0];
                if (v.isEmpty()) return "{\"code\":400,\"reason\":\"firmware has no version\"}";
                synchronized (this) {
                    firmwareName = name;
                    firmware = data.getBytes(StandardCharsets.ISO_8859_1);
                    pendingVersion = v;
                    int[][] walk = {{3, 50}, {3, 100}, {4, 50}, {4, 100}, {5, 50}, {5, 100}};
                    for (int[] s : walk) steps.add(s);
                }
                JsonObject r = new JsonObject();
                r.addProperty("code", 200);
                r.addProperty("reason", "received " + name + " (" + firmware.length + " bytes)");
                return r.toString();
            }
            return "{\"code\":400,\"reason\":\"no part vad\"}";
        } finally {
            synchronized (this) {
                receiving = false;
                notifyAll();
            }
        }
    }

    /**
     * One progress poll: the next step of a running upgrade, or {1, 0} when idle. The app sends
     * its first poll together with the upload, so an idle poll waits up to five seconds for one.
     */
    private synchronized int[] nextStep() throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (steps.isEmpty() && (receiving || System.currentTimeMillis() < end)) wait(100);
        if (steps.isEmpty()) return new int[]{1, 0};
        int[] s = steps.remove(0);
        if (steps.isEmpty()) { // rebooted on the new firmware
            version = pendingVersion;
            restarts++;
        }
        return s;
    }

    private static String query(HttpExchange ex, String key) {
        String q = ex.getRequestURI().getQuery();
        if (q != null) {
            for (String kv : q.split("&")) {
                if (kv.startsWith(key + "=")) return kv.substring(key.length() + 1);
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void json(HttpExchange ex, String body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    public static void main(String[] args) throws Exception {
        int udpPort = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        int httpPort = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        DeviceStub device = new DeviceStub(udpPort, httpPort);
        device.start();
        System.out.println("device stub: UDP 127.0.0.1:" + device.udpPort() + ", HTTP http://127.0.0.1:"
                + device.httpPort() + "/ (vifiid " + device.vifiid + ", version " + device.version + ")");
        Thread.currentThread().join();
    }
}

/*
 * Stands in for the app's backend and version server: a small HTTP server on 127.0.0.1 that keeps its
 * state in memory, seeded from stubserver/seed.json. HTTP by com.sun.net.httpserver, JSON by Gson.
 */
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

public class StubServer {
    static class Seed { Map<String, String> sorting; List<Cat> categories; List<Map<String, String>> recyclers; List<Driver> drivers; List<Fleet> fleet; List<Order> orders; }
    static class Cat { int id; String name, price, icon; }
    static class Driver { int id, status; String phone, passwd, name, avatar; List<Car> cars; List<Bill> bills; }
    static class Car { int id; String car_number, car_type, car_length; }
    /** orders: [serial, weight_time, freight]. */
    static class Bill { int id, status; long read; String serial, post_freight, create_time; String[][] orders; }
    static class Fleet { int id; String name, phone; }
    /** status 9 wait accept, 7 wait weight, 8 wait arrive, 6 finished, -1 refused, 5 dispatch; waste: [category id, weight, center weight]. */
    static class Order { int id, status, rec, driver = 1; long t, visit, wt, read; String comment = ""; String[][] waste; }

    static class Refuse extends RuntimeException {
        final int code;
        Refuse(int code, String msg) { super(msg); this.code = code; }
    }

    private static final Gson GSON = new Gson();
    private static final String U = "/sorting/driver-user/", O = "/sorting/driver-order/", D = "/sorting/driver-dispatch/",
            B = "/sorting/driver-bill/", C = "/sorting/driver-car/";
    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int version, nextId;
    private Seed s;
    // the request being handled (handling is synchronized)
    private Map<String, String> p;
    private Map<String, byte[]> up;
    private String sid;

    private StubServer(int port, int version) throws IOException {
        this.version = version;
        reset();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start(int port, int version) {
        try {
            return new StubServer(port, version);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? Integer.parseInt(args[1]) : 500);
        System.out.println("Stub server at " + server.url() + " (version " + server.version + ", check " + server.url() + "/version)");
        System.out.println("Demo account: phone 13800000001, password abc123");
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public synchronized void setVersion(int version) { this.version = version; }

    public synchronized String verifyCode(String phone) { return codes.get(phone); }

    public void stop() { http.stop(0); }

    /** Reseeds all state from seed.json and forgets sessions and codes. */
    public synchronized void reset() {
        try (Reader r = new InputStreamReader(StubServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            s = GSON.fromJson(r, Seed.class);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        sessions.clear();
        codes.clear();
        files.clear();
        nextId = 1;
        byte[] png = png();
        for (Driver d : s.drivers) {
            files.put(d.avatar, png);
            for (Car c : d.cars) nextId = Math.max(nextId, c.id + 1);
        }
        for (Cat c : s.categories) files.put(c.icon, png);
        // The update package built here is a few hundred bytes of repeated text, not an
        // installable Android package like the one the real version server delivers, even though
        // it is served with the package content type.
        StringBuilder apk = new StringBuilder();
        while (apk.length() < 400) apk.append("stand-in update package\n");
        files.put("/files/sort_driver.apk", apk.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] png() {
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64; i++) img.setRGB(i % 8, i / 8, 0x1FA463);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return out.toByteArray();
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/files/")) {
            byte[] f = files.get(path);
            String type = path.endsWith(".png") ? "image/png" : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/jpeg";
            send(ex, f == null ? 404 : 200, type, f == null ? new byte[0] : f);
            return;
        }
        p = new HashMap<>();
        up = new HashMap<>();
        sid = null;
        parseForm(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
        else parseForm(new String(body, StandardCharsets.UTF_8));
        for (String c : ex.getRequestHeaders().getOrDefault("Cookie", List.of()))
            for (String kv : c.split(";")) if (kv.trim().startsWith("SESSIONID=")) sid = kv.trim().substring(10);
        Object r;
        try {
            r = route(path, ex);
        } catch (Refuse e) {
            r = m("code", e.code, "msg", e.getMessage());
        } catch (NumberFormatException e) {
            r = m("code", 1, "msg", "参数错误");
        }
        if (r == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, "application/json;charset=utf-8", GSON.toJson(r).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    private void parseForm(String q) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** Text parts go to the parameters, file parts (with a filename) to the uploads. */
    private void parseMultipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1), sep = "--" + boundary.replace("\"", "");
        for (String part : all.split(sep)) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h);
            String data = part.substring(h + 4, Math.max(h + 4, part.length() - 2));
            String name = attr(head, "name");
            if (name == null) continue;
            byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
            if (attr(head, "filename") != null) up.put(name, bytes);
            else p.put(name, new String(bytes, StandardCharsets.UTF_8));
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int a = i + key.length() + 3;
        return head.substring(a, head.indexOf('"', a));
    }

    private Object route(String path, HttpExchange ex) {
        if (path.equals("/version")) {
            str("channel");
            return m("code", 0, "msg", "ok", "version", String.valueOf(version), "patch", url() + "/files/sort_driver.apk");
        }
        switch (path) {
            case U + "login": {
                Driver d = byPhone(str("phone"));
                if (d == null || !d.passwd.equalsIgnoreCase(str("passwd"))) throw new Refuse(1, "手机号或密码错误");
                String id = hex(16);
                sessions.put(id, d.id);
                ex.getResponseHeaders().add("Set-Cookie", "SESSIONID=" + id + "; Path=/");
                return ok(m("token", hex(16)));
            }
            case "/common/message/verify-code": {
                String phone = str("phone");
                if (byPhone(phone) == null) throw new Refuse(1, "手机号未注册");
                // The six-digit code is only printed to this server's console and kept in codes,
                // which tests can read through verifyCode, whereas the real backend sends it to
                // the phone by SMS.
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("[SMS] " + phone + " 验证码 " + code);
                return ok(m());
            }
            case U + "reset-password": {
                String phone = str("phone");
                Driver d = byPhone(phone);
                if (d == null || !str("verify_code").equals(codes.get(phone))) throw new Refuse(1, "验证码错误");
                d.passwd = str("passwd");
                codes.remove(phone);
                return ok(m());
            }
            case U + "logout": me(); sessions.remove(sid); return ok(m());
            case U + "info": {
                Driver d = me();
                return ok(m("avatar", d.avatar, "status", d.status, "phone", d.phone, "name", d.name));
            }
            case U + "modify-avatar": {
                Driver d = me();
                byte[] f = up.get("sorting_avatar");
                if (f == null || f.length == 0) throw new Refuse(1, "请选择头像");
                d.avatar = "/files/avatar/" + d.id + "_" + hex(4) + ".jpg";
                files.put(d.avatar, f);
                return ok(m("avatar", d.avatar));
            }
            case U + "modify-driver-status": {
                Driver d = me();
                int st = num("status");
                if (st != 1 && st != 2) throw new Refuse(1, "状态错误");
                d.status = st;
                return ok(m());
            }
            case U + "modify-name": me().name = str("name"); return ok(m());
            case U + "modify-password": {
                Driver d = me();
                if (!d.passwd.equalsIgnoreCase(str("old_passwd"))) throw new Refuse(1, "原密码错误");
                d.passwd = str("passwd");
                return ok(m());
            }
            case U + "opinion": {
                Driver d = me();
                System.out.println("[opinion] " + d.phone + ": " + str("content"));
                return ok(m());
            }
            case O + "total-unread": {
                Driver d = me();
                int[] n = {unread(d, 9), unread(d, 7), unread(d, 8), unread(d, 6), unread(d, -1)};
                return ok(m("wait_accept_unread", n[0], "wait_weight_unread", n[1], "wait_arrive_unread", n[2],
                        "finish_unread", n[3], "refuse_unread", n[4], "total_unread", Arrays.stream(n).sum()));
            }
            case O + "list": {
                Driver d = me();
                int st = num("status");
                if (st != 9 && st != 7 && st != 8 && st != 6) throw new Refuse(1, "状态错误");
                return orderList(d, st);
            }
            case O + "refuse-list": return orderList(me(), -1);
            case O + "details": return ok(detail(order(me(), "id", 9, 7, 8, 6, -1)));
            case O + "refuse-details": return ok(detail(order(me(), "id", -1)));
            case O + "accept-order": order(me(), "id", 9).status = 7; return ok(m());
            case O + "confirm-visit": {
                Order o = order(me(), "id", 7);
                o.status = 8;
                o.wt = now();
                return ok(m());
            }
            case O + "refuse-order": order(me(), "id", 9, 7).status = -1; return ok(m());
            case D + "dispatch-list": {
                Driver d = me();
                return page(orders(d, 5).stream().map(o -> m("id", o.id, "serial", serial(o), "create_time", fmt(o.t),
                        "visiting_day", fmt(o.visit), "address_recycling", s.recyclers.get(o.rec).get("address"),
                        "estimate_weight", sum(o, false), "fleet_read_at", o.read)).collect(Collectors.toList()));
            }
            case D + "dispatch-details": return ok(detail(order(me(), "id", 5)));
            case D + "refuse-dispatch": s.orders.remove(order(me(), "id", 5)); return ok(m());
            case D + "driver-list": me(); return page(s.fleet);
            case D + "choose-driver": {
                Order o = order(me(), "transport_id", 5);
                int id = num("driver_id");
                if (s.fleet.stream().noneMatch(f -> f.id == id)) throw new Refuse(1, "司机不存在");
                o.driver = id;
                o.status = 9;
                o.read = 0;
                return ok(m());
            }
            case B + "bill-list": {
                Driver d = me();
                int st = num("status");
                return page(d.bills.stream().filter(b -> b.status == st).map(b -> m("id", b.id, "serial", b.serial,
                        "post_freight", b.post_freight, "create_time", b.create_time, "driver_read_at", b.read)).collect(Collectors.toList()));
            }
            case B + "details": {
                Driver d = me();
                List<Object> rows = new ArrayList<>();
                for (String[] l : bill(d).orders)
                    rows.add(m("serial", l[0], "weight_time", l[1], "sorting_name", s.sorting.get("name"), "driver_name", d.name, "freight", l[2]));
                return page(rows);
            }
            case B + "confirmed-bill": {
                Bill b = bill(me());
                if (b.status != 0) throw new Refuse(1, "账单已确认");
                b.status = 1;
                return ok(m());
            }
            case C + "list": return page(me().cars);
            case C + "add-car": {
                Car c = new Car();
                List<Car> cars = me().cars;
                c.car_number = str("car_number");
                c.car_type = str("car_type");
                c.car_length = str("car_length");
                c.id = nextId++;
                cars.add(c);
                return ok(m("id", c.id));
            }
            case C + "delete-car": {
                List<Car> cars = me().cars, gone = new ArrayList<>();
                for (Map.Entry<String, String> e : p.entrySet()) {
                    if (!e.getKey().startsWith("ids[")) continue;
                    int id = Integer.parseInt(e.getValue());
                    Car c = cars.stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> new Refuse(1, "车辆不存在"));
                    gone.add(c);
                }
                if (gone.isEmpty()) throw new Refuse(1, "请选择车辆");
                cars.removeAll(gone);
                return ok(m());
            }
            default: return null;
        }
    }

    private Driver me() {
        Integer id = sid == null ? null : sessions.get(sid);
        if (id == null) throw new Refuse(403, "请先登录");
        return s.drivers.stream().filter(d -> d.id == id).findFirst().get();
    }

    private Driver byPhone(String phone) {
        return s.drivers.stream().filter(d -> d.phone.equals(phone)).findFirst().orElse(null);
    }

    private String str(String key) {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty()) throw new Refuse(1, "缺少参数 " + key);
        return v.trim();
    }

    private int num(String key) { return Integer.parseInt(str(key)); }

    private String hex(int bytes) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < bytes; i++) b.append(String.format("%02x", random.nextInt(256)));
        return b.toString();
    }

    private static long now() { return System.currentTimeMillis() / 1000; }

    private static String fmt(long seconds) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return f.format(new Date(seconds * 1000));
    }

    private static String serial(Order o) { return "DD" + fmt(o.t).substring(0, 10).replace("-", "") + o.id; }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static Map<String, Object> ok(Object data) { return m("code", 0, "msg", "ok", "data", data); }

    /** One page of the list (page from 1, page_num 10 when absent) with totalPage; extra key-values go into data. */
    private Map<String, Object> page(List<?> all, Object... extra) {
        int page = p.containsKey("page") ? num("page") : 1, size = p.containsKey("page_num") ? num("page_num") : 10;
        if (page < 1 || size < 1) throw new Refuse(1, "参数错误");
        List<?> rows = all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
        Map<String, Object> data = m(extra);
        data.put("list", new ArrayList<>(rows));
        Map<String, Object> r = ok(data);
        r.put("totalPage", (all.size() + size - 1) / size);
        return r;
    }

    private List<Order> orders(Driver d, int status) {
        return s.orders.stream().filter(o -> o.driver == d.id && o.status == status).collect(Collectors.toList());
    }

    private int unread(Driver d, int status) { return (int) orders(d, status).stream().filter(o -> o.read == 0).count(); }

    private Map<String, Object> orderList(Driver d, int status) {
        String carType = d.cars.isEmpty() ? "" : d.cars.get(0).car_type;
        return page(orders(d, status).stream().map(o -> m("id", o.id, "serial", serial(o), "create_time", fmt(o.t),
                "visiting_day", fmt(o.visit), "sorting_address", s.sorting.get("address_sorting"), "weight_amount", sum(o, true),
                "car_type", carType, "driver_read_at", o.read)).collect(Collectors.toList()), "unread", unread(d, status));
    }

    private Order order(Driver d, String key, int... statuses) {
        int id = num(key);
        Order o = s.orders.stream().filter(x -> x.id == id && x.driver == d.id).findFirst().orElseThrow(() -> new Refuse(1, "订单不存在"));
        if (Arrays.stream(statuses).noneMatch(st -> st == o.status)) throw new Refuse(1, "订单状态不符");
        return o;
    }

    private Bill bill(Driver d) {
        int id = num("id");
        return d.bills.stream().filter(b -> b.id == id).findFirst().orElseThrow(() -> new Refuse(1, "账单不存在"));
    }

    /** Sum of the weights, or of the center weights where the center has weighed. */
    private static String sum(Order o, boolean center) {
        BigDecimal t = BigDecimal.ZERO;
        for (String[] w : o.waste) t = t.add(new BigDecimal(center && w.length > 2 ? w[2] : w[1]));
        return t.stripTrailingZeros().toPlainString();
    }

    /** Marks the order read and gives the form that fills both NewOrderDetailsBean and OrderDetailBean. */
    private Map<String, Object> detail(Order o) {
        o.read = now();
        Driver d = me();
        List<Object> scrap = new ArrayList<>(), total = new ArrayList<>();
        for (String[] w : o.waste) {
            Cat c = s.categories.stream().filter(x -> String.valueOf(x.id).equals(w[0])).findFirst().get();
            String cw = w.length > 2 ? w[2] : "";
            scrap.add(m("category_id", c.id, "category_name", c.name, "weight", w[1], "center_weight", cw, "price", c.price, "icon", c.icon));
            total.add(m("icon", c.icon, "category_name", c.name, "weight", cw.isEmpty() ? w[1] : cw));
        }
        Map<String, String> so = s.sorting, r = s.recyclers.get(o.rec);
        String car = d.cars.isEmpty() ? "" : d.cars.get(0).car_number + " " + d.cars.get(0).car_type + " " + d.cars.get(0).car_length + "米";
        return m("order_info", m("id", o.id, "created_at", o.t, "serial", serial(o), "comment", o.comment, "status", o.status,
                        "visiting_day", o.visit, "weight_time", o.wt, "dispatch_name", so.get("dispatch_name"), "dispatch_phone", so.get("dispatch_phone"),
                        "car_info", car, "finance_name", so.get("finance_name"), "finance_phone", so.get("finance_phone")),
                "sorting_info", m("contacts", so.get("contacts"), "service_phone", so.get("service_phone"), "address_sorting", so.get("address_sorting")),
                "recycling_info", m("recycling_name", r.get("name"), "recycling_phone", r.get("phone"), "visiting_day", fmt(o.visit),
                        "address_recycling", r.get("address")),
                "estimate_weight", sum(o, false), "scrap_info", scrap, "count", scrap.size(), "weight_amount", sum(o, true),
                "waste_total_info", m("total_waste", total));
    }
}

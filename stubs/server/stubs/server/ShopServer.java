// Stand-in for the shop server that the app talks to (it cannot be had here): answers the app's
// /finder/public/*.do endpoints from an in-memory store seeded from stubs/seed.json.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stand-in for the shop server the app talks to. Routes by path only
 * ({@code /finder/public/<module>/<name>.do}), any host; the app POSTs forms or multipart.
 * The in-memory store is loaded afresh from {@code stubs/seed.json} at every {@link #start()}.
 */
public final class ShopServer {
    /** One table = list of rows; a row maps the app's column names to text values. */
    private static final class Store {
        List<String> bigCategories = new ArrayList<>();
        List<Map<String, String>> users = new ArrayList<>(), shops = new ArrayList<>(), cat2 = new ArrayList<>(),
                cat3 = new ArrayList<>(), goods = new ArrayList<>(), cart = new ArrayList<>(),
                addresses = new ArrayList<>(), orders = new ArrayList<>(), orderItems = new ArrayList<>(),
                withdrawals = new ArrayList<>(), coupons = new ArrayList<>();
    }

    public static final String SEED_FILE = "stubs/seed.json";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final byte[] PIXEL = onePixelPng();
    private static ShopServer running;

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store db;
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Long> idSeq = new HashMap<>();
    private int uploadSeq, paySeq;

    private ShopServer(Store db) throws IOException {
        this.db = db;
        // listens where the hosts setting points the app's names (127.0.0.1 in stubs/hosts)
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("www.shop-api.example"), 80), 50);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        Object[][] ids = {{db.users, "USER_ID"}, {db.shops, "DP_ID"}, {db.cat2, "FL_ID"}, {db.cat3, "FLE_ID"}, {db.goods, "GOODS_ID"},
                {db.cart, "CAR_ID"}, {db.addresses, "AD_ID"}, {db.orders, "OR_ID"}, {db.orderItems, "XQ_ID"},
                {db.withdrawals, "TX_ID"}, {db.coupons, "YH_ID"}};
        for (Object[] t : ids) { // remember the seed's highest ids so deletions never lead to reuse
            @SuppressWarnings("unchecked") List<Map<String, String>> rows = (List<Map<String, String>>) t[0];
            for (Map<String, String> r : rows) idSeq.merge((String) t[1], idOf(r, (String) t[1]), Math::max);
        }
    }

    /** Binds port 80 with a fresh store from stubs/seed.json (stops an instance still running). */
    public static synchronized ShopServer start() {
        if (running != null) running.stop();
        try {
            String text = new String(Files.readAllBytes(Paths.get(SEED_FILE)), StandardCharsets.UTF_8);
            Store db = GSON.fromJson(text, new TypeToken<Store>() {}.getType());
            ShopServer s = new ShopServer(db);
            s.http.start();
            running = s;
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start shop server: " + e, e);
        }
    }

    public synchronized void stop() {
        http.stop(0);
        pool.shutdownNow();
        synchronized (ShopServer.class) {
            if (running == this) running = null;
        }
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/finder/public/") && path.endsWith(".do")) {
                Map<String, String> p = new HashMap<>();
                Map<String, byte[]> files = new LinkedHashMap<>();
                byte[] body = readAll(ex.getRequestBody());
                String ct = ex.getRequestHeaders().getFirst("Content-Type");
                if (ct != null && ct.toLowerCase().startsWith("multipart/")) parseMultipart(body, ct, p, files);
                else parseForm(new String(body, StandardCharsets.UTF_8), p);
                String name = path.substring("/finder/public/".length());
                Object reply;
                synchronized (this) {
                    reply = dispatch(name, p, files);
                }
                if (reply == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else {
                String rel = path.replaceFirst("^/+", "");
                byte[] data;
                synchronized (this) {
                    data = uploads.get(rel);
                }
                String low = rel.toLowerCase();
                if (data != null) send(ex, 200, low.endsWith(".jpg") || low.endsWith(".jpeg") ? "image/jpeg" : "image/png", data);
                else if (low.matches(".*\\.(png|jpe?g|gif|webp|bmp)")) send(ex, 200, "image/png", PIXEL);
                else send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** application/x-www-form-urlencoded; a key sent several times keeps its FIRST value. */
    private static void parseForm(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = decode(i < 0 ? pair : pair.substring(0, i)), v = i < 0 ? "" : decode(pair.substring(i + 1));
            p.putIfAbsent(k, v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** multipart/form-data: text fields (first wins) and parts carrying a filename (kept in order). */
    private static void parseMultipart(byte[] body, String ct, Map<String, String> p, Map<String, byte[]> files) {
        int bi = ct.toLowerCase().indexOf("boundary=");
        if (bi < 0) return;
        String b = ct.substring(bi + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        int n = 0;
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int hs = start + 2; // skip CRLF after the delimiter
            int he = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), hs);
            if (he < 0 || he > next) break;
            String headers = new String(body, hs, he - hs, StandardCharsets.UTF_8);
            int end = next - 2; // CRLF before the next delimiter
            byte[] content = java.util.Arrays.copyOfRange(body, he + 4, Math.max(he + 4, end));
            String name = headerParam(headers, "name"), filename = headerParam(headers, "filename");
            if (filename != null) files.put((n++) + ":" + filename, content);
            else if (name != null) p.putIfAbsent(name, new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static String headerParam(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (a[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A 1x1 opaque grey PNG, built at class load. */
    private static byte[] onePixelPng() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, 0, 1, 0, 0, 0, 1, 8, 2, 0, 0, 0});
            Deflater d = new Deflater();
            d.setInput(new byte[]{0, (byte) 0xcc, (byte) 0xcc, (byte) 0xcc});
            d.finish();
            byte[] buf = new byte[64];
            int len = d.deflate(buf);
            d.end();
            chunk(out, "IDAT", java.util.Arrays.copyOf(buf, len));
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ------------------------------------------------------------------ small helpers

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> pick(Map<String, String> row, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, nz(row == null ? null : row.get(k)));
        return m;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static Map<String, String> find(List<Map<String, String>> t, String col, String val) {
        if (val == null) return null;
        for (Map<String, String> r : t) if (val.equals(r.get(col))) return r;
        return null;
    }

    private static List<Map<String, String>> where(List<Map<String, String>> t, Predicate<Map<String, String>> f) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : t) if (f.test(r)) out.add(r);
        return out;
    }

    /** Next id for a table's id column: never reuses an id, even after deletions. */
    private String nextId(List<Map<String, String>> t, String col, long base) {
        long max = Math.max(base, idSeq.getOrDefault(col, 0L));
        for (Map<String, String> r : t) {
            try {
                max = Math.max(max, Long.parseLong(r.get(col)));
            } catch (RuntimeException ignored) {
            }
        }
        idSeq.put(col, max + 1);
        return String.valueOf(max + 1);
    }

    private static Map<String, String> row(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    private static int num(String s, int dflt) {
        try {
            return (int) Math.floor(Double.parseDouble(s.trim()));
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    private static BigDecimal dec(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String money(BigDecimal v) {
        BigDecimal r = v.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return r.scale() < 0 ? r.setScale(0).toPlainString() : r.toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static long idOf(Map<String, String> r, String col) {
        try {
            return Long.parseLong(r.get(col));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Inclusive 1-based row window (ROWNUM style); [] when past the end. */
    private static <T> List<T> window(List<T> all, String first, String last) {
        int from = Math.max(1, num(first == null ? "1" : first, 1));
        int to = Math.min(all.size(), num(last == null ? String.valueOf(Integer.MAX_VALUE) : last, Integer.MAX_VALUE));
        return from > to ? new ArrayList<>() : new ArrayList<>(all.subList(from - 1, to));
    }

    private Map<String, String> user(Map<String, String> p, String idKey, String nameKey) {
        Map<String, String> u = idKey == null ? null : find(db.users, "USER_ID", p.get(idKey));
        return u != null || nameKey == null ? u : find(db.users, "USER_NAME", p.get(nameKey));
    }

    private List<Map<String, String>> shopsOf(Map<String, String> u) {
        return u == null ? new ArrayList<>() : where(db.shops, s -> u.get("USER_ID").equals(s.get("USER_ID")));
    }

    private List<Map<String, String>> sellingShops() {
        return where(db.shops, s -> "3".equals(s.get("DP_STYLE")));
    }

    private List<Map<String, String>> liveGoods(Predicate<Map<String, String>> f) {
        List<Map<String, String>> out = where(db.goods, g -> !"1".equals(g.get("DELETED")) && f.test(g));
        out.sort(Comparator.comparingLong(g -> idOf(g, "GOODS_ID")));
        return out;
    }

    private String bigCodeOf(Map<String, String> g) {
        Map<String, String> c3 = find(db.cat3, "FLE_ID", g.get("GOODS_FENLEI"));
        Map<String, String> c2 = c3 == null ? null : find(db.cat2, "FL_ID", c3.get("FL_ID"));
        return c2 == null ? null : c2.get("FL_PID");
    }

    private static final String[] GOODS_KEYS = {"GOODS_ID", "GOODS_NAME", "GOODS_CODE", "GOODS_PRICE", "GOODS_MODEL",
            "GOODS_PINPAI", "GOODS_NUMBER", "GOODS_LOGO", "GOODS_LOGOA", "GOODS_LOGOB", "GOODS_MIAOSHU"};
    private static final String[] SHOP_KEYS = {"DP_ID", "DP_DNAME", "DP_LXR", "DP_LOGO", "DP_ADDRESS", "DP_PHONE", "ISUSE"};

    /** goodsBean / ManGoodBean rows: RN (int, position in the full ordered result) + the 11 goods fields. */
    private static List<Object> goodsRows(List<Map<String, String>> all, String first, String last) {
        List<Object> out = new ArrayList<>();
        int from = Math.max(1, num(first == null ? "1" : first, 1));
        List<Map<String, String>> page = window(all, first, last);
        for (int i = 0; i < page.size(); i++) {
            Map<String, Object> m = obj("RN", from + i);
            m.putAll(pick(page.get(i), GOODS_KEYS));
            m.put("DP_ID", nz(page.get(i).get("DP_ID")));
            out.add(m);
        }
        return out;
    }

    private static List<Object> shopRows(List<Map<String, String>> shops) {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> s : shops) out.add(pick(s, SHOP_KEYS));
        return out;
    }

    private String saveUpload(String originalName, byte[] data) {
        String ext = "png";
        int dot = originalName.lastIndexOf('.');
        if (dot >= 0 && originalName.substring(dot + 1).toLowerCase().matches("png|jpe?g|gif|webp|bmp"))
            ext = originalName.substring(dot + 1).toLowerCase();
        String path = "upload/" + (++uploadSeq) + "." + ext;
        uploads.put(path, data);
        return path;
    }

    private BigDecimal balance(Map<String, String> u) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, String> s : shopsOf(u))
            for (Map<String, String> o : db.orders)
                if (s.get("DP_ID").equals(o.get("DP_ID")) && "4".equals(o.get("STYLE"))) {
                    BigDecimal m = dec(nz(o.get("MONEY")));
                    if (m != null) sum = sum.add(m);
                }
        for (Map<String, String> w : db.withdrawals)
            if (u.get("USER_ID").equals(w.get("TX_USER")) && ("0".equals(w.get("TX_STATE")) || "1".equals(w.get("TX_STATE")))) {
                BigDecimal m = dec(nz(w.get("TX_MONEY")));
                if (m != null) sum = sum.subtract(m);
            }
        return sum;
    }

    private List<Object> tree(List<Map<String, String>> cat2) {
        List<Map<String, String>> sorted = new ArrayList<>(cat2);
        sorted.sort(Comparator.comparingLong(c -> idOf(c, "FL_ID")));
        List<Object> out = new ArrayList<>();
        for (Map<String, String> c2 : sorted) {
            List<Object> se = new ArrayList<>();
            List<Map<String, String>> c3s = where(db.cat3, c -> c2.get("FL_ID").equals(c.get("FL_ID")));
            c3s.sort(Comparator.comparingLong(c -> idOf(c, "FLE_ID")));
            for (Map<String, String> c3 : c3s) se.add(pick(c3, "FLE_ID", "FLE_SML"));
            out.add(obj("fr", nz(c2.get("FL_NAME")), "se", se));
        }
        return out;
    }

    /** MyOrder (buyer lists, jo_id + dpname + dp) or MyOrder2 (seller lists, or_id + GOODS_CODE). */
    private Object orderRow(Map<String, String> o, boolean buyer) {
        List<Object> da = new ArrayList<>();
        for (Map<String, String> it : db.orderItems)
            if (o.get("OR_ID").equals(it.get("OR_ID")))
                da.add(buyer ? pick(it, "GOODS_ID", "GOODS_NAME", "GOODS_PRICE", "GOODS_LOGO", "XQ_NUM")
                        : pick(it, "GOODS_ID", "GOODS_NAME", "GOODS_CODE", "GOODS_PRICE", "GOODS_LOGO", "XQ_NUM"));
        List<Object> address = Collections.singletonList(pick(o, "AD_NAME", "AD_PHONE", "AD_ADDRESS"));
        Map<String, String> shop = find(db.shops, "DP_ID", o.get("DP_ID"));
        if (!buyer) return obj("or_id", o.get("OR_ID"), "creatime", nz(o.get("CREATIME")), "style", nz(o.get("STYLE")),
                "money", nz(o.get("MONEY")), "da", da, "address", address);
        return obj("jo_id", o.get("OR_ID"), "creatime", nz(o.get("CREATIME")), "style", nz(o.get("STYLE")),
                "dpname", shop == null ? "" : nz(shop.get("DP_DNAME")), "money", nz(o.get("MONEY")), "da", da,
                "address", address, "dp", Collections.singletonList(pick(shop, "DP_DNAME", "DP_ADDRESS", "DP_LXR", "DP_PHONE")));
    }

    private List<Object> orderList(Map<String, String> p, String style, boolean buyer) {
        Map<String, String> u = user(p, "user_id", null);
        List<Object> out = new ArrayList<>();
        if (u == null) return out;
        List<String> dps = new ArrayList<>();
        for (Map<String, String> s : shopsOf(u)) dps.add(s.get("DP_ID"));
        List<Map<String, String>> all = where(db.orders, o -> style.equals(o.get("STYLE"))
                && (buyer ? u.get("USER_ID").equals(o.get("USER_ID")) : dps.contains(o.get("DP_ID"))));
        all.sort(Comparator.comparingLong((Map<String, String> o) -> idOf(o, "OR_ID")).reversed());
        for (Map<String, String> o : window(all, p.get("page"), p.get("rows"))) out.add(orderRow(o, buyer));
        return out;
    }

    private boolean moveOrder(String id, String from, String to) {
        Map<String, String> o = find(db.orders, "OR_ID", id);
        if (o == null || !from.equals(o.get("STYLE"))) return false;
        o.put("STYLE", to);
        return true;
    }

    // ------------------------------------------------------------------ endpoints

    private Object dispatch(String name, Map<String, String> p, Map<String, byte[]> files) {
        switch (name) {
            // ---- yonghu
            case "yonghu/denglu.do": {
                Map<String, String> u = find(db.users, "USER_NAME", p.get("username"));
                if (u == null || !u.get("PASSWORD").equals(p.get("password"))) return obj("rtn", 1, "row", new ArrayList<>());
                return obj("rtn", 2, "row", Collections.singletonList(pick(u, "USER_ID", "USER_NAME", "ISUSE")));
            }
            case "yonghu/zhuce.do": {
                String n = p.get("username"), pw = p.get("password");
                if (blank(n) || blank(pw)) return obj("rtn", -1);
                if (find(db.users, "USER_NAME", n.trim()) != null) return obj("rtn", 0);
                db.users.add(row("USER_ID", nextId(db.users, "USER_ID", 0), "USER_NAME", n.trim(), "PASSWORD", pw,
                        "SEC_PASSWORD", pw, "ISUSE", "1"));
                return obj("rtn", 1);
            }
            case "yonghu/sc.do": {
                Map<String, String> u = user(p, null, "user_name");
                String dpName = p.get("dp_name"), style = "3".equals(p.get("dp_style")) ? "3" : "2";
                if (u == null || blank(dpName)) return obj("rtn", "0");
                if (find(db.shops, "DP_DNAME", dpName.trim()) != null) return obj("rtn", "-1");
                if (!shopsOf(u).isEmpty()) return obj("rtn", "-2");
                List<String> paths = new ArrayList<>();
                for (Map.Entry<String, byte[]> f : files.entrySet()) paths.add(saveUpload(f.getKey(), f.getValue()));
                String id = nextId(db.shops, "DP_ID", 100);
                db.shops.add(row("DP_ID", id, "USER_ID", u.get("USER_ID"), "DP_DNAME", dpName.trim(), "DP_LXR", nz(p.get("dp_lxr")),
                        "DP_ADDRESS", nz(p.get("dp_address")), "DP_PHONE", nz(p.get("dp_phone")), "DP_SHFZ", nz(p.get("shfz")),
                        "DP_STYLE", style, "ISUSE", "1", "DP_LOGO", paths.isEmpty() ? "images/shop/" + id + ".png" : paths.get(0),
                        "DP_PHOTOS", String.join(",", paths)));
                u.put("ISUSE", style);
                return obj("rtn", "1");
            }
            case "yonghu/image.do":
                return shopRows(window(sellingShops(), p.get("page"), p.get("rows")));
            // ---- shouye
            case "shouye/zhanShi.do":
                return shopRows(sellingShops());
            case "shouye/zhuYe.do": {
                String code = nz(p.get("Keyword")).trim();
                List<Object> data = goodsRows(liveGoods(g -> code.equals(bigCodeOf(g))), p.get("Second"), p.get("First"));
                return data.isEmpty() ? new ArrayList<>() : Collections.singletonList(obj("data", data));
            }
            // ---- address
            case "address/queryaddress.do": {
                Map<String, String> u = user(p, null, "username");
                List<Object> out = new ArrayList<>();
                if (u != null) for (Map<String, String> a : where(db.addresses, a -> u.get("USER_ID").equals(a.get("AD_USER_ID"))))
                    out.add(pick(a, "AD_ID", "AD_NAME", "AD_PHONE", "AD_ADDRESS", "AD_MOREN", "AD_USER_ID", "AD_TIME"));
                return out;
            }
            case "address/insertaddress.do": {
                Map<String, String> u = user(p, null, "username");
                if (u == null || blank(p.get("ad_name")) || blank(p.get("address")) || blank(p.get("phone"))) return obj("row", "-1");
                boolean first = where(db.addresses, a -> u.get("USER_ID").equals(a.get("AD_USER_ID"))).isEmpty();
                db.addresses.add(row("AD_ID", nextId(db.addresses, "AD_ID", 400), "AD_USER_ID", u.get("USER_ID"),
                        "AD_NAME", p.get("ad_name"), "AD_PHONE", p.get("phone"), "AD_ADDRESS", p.get("address"),
                        "AD_MOREN", first ? "1" : "0", "AD_TIME", now()));
                return obj("row", "1");
            }
            case "address/updataaddress.do": {
                Map<String, String> a = find(db.addresses, "AD_ID", p.get("ad_id"));
                if (a == null || blank(p.get("ad_name")) || blank(p.get("address")) || blank(p.get("phone"))) return obj("row", "0");
                a.put("AD_NAME", p.get("ad_name"));
                a.put("AD_ADDRESS", p.get("address"));
                a.put("AD_PHONE", p.get("phone"));
                return obj("row", "1");
            }
            case "address/deleteaddress.do": {
                Map<String, String> a = find(db.addresses, "AD_ID", p.get("ad_id"));
                if (a == null) return obj("row", "0");
                db.addresses.remove(a);
                List<Map<String, String>> rest = where(db.addresses, x -> a.get("AD_USER_ID").equals(x.get("AD_USER_ID")));
                if ("1".equals(a.get("AD_MOREN")) && !rest.isEmpty()) rest.get(0).put("AD_MOREN", "1");
                return obj("row", "1");
            }
            case "address/defaultaddress.do": {
                Map<String, String> a = find(db.addresses, "AD_ID", p.get("ad_id2"));
                String uid = p.get("ad_user_id");
                if (a == null || (uid != null && !uid.equals(a.get("AD_USER_ID")))) return obj("row", "0");
                for (Map<String, String> x : db.addresses)
                    if (a.get("AD_USER_ID").equals(x.get("AD_USER_ID"))) x.put("AD_MOREN", x == a ? "1" : "0");
                return obj("row", "1");
            }
            case "address/querybigclassification.do": {
                List<Object> out = new ArrayList<>();
                for (String t : db.bigCategories) out.add(obj("ZD_TEXT", t));
                return out;
            }
            case "address/qureygoods.do": {
                String kw = nz(p.get("Keyword")).trim();
                return goodsRows(liveGoods(g -> nz(g.get("GOODS_NAME")).contains(kw)), p.get("Second"), p.get("First"));
            }
            case "address/qureyshop.do": {
                String kw = nz(p.get("Keyword")).trim();
                return shopRows(window(where(sellingShops(), s -> nz(s.get("DP_DNAME")).contains(kw)), p.get("Second"), p.get("First")));
            }
            case "address/upSml.do": {
                Map<String, String> c3 = find(db.cat3, "FLE_ID", p.get("fle_id"));
                String n = p.get("fle_sml");
                if (c3 == null || blank(n)) return obj("row", "2");
                for (Map<String, String> x : db.cat3)
                    if (x != c3 && c3.get("FL_ID").equals(x.get("FL_ID")) && n.trim().equals(x.get("FLE_SML"))) return obj("row", "-1");
                c3.put("FLE_SML", n.trim());
                return obj("row", "1");
            }
            case "address/updatesecondpassword.do":
            case "address/updatepassword.do": {
                String col = name.contains("second") ? "SEC_PASSWORD" : "PASSWORD";
                Map<String, String> u = user(p, null, "username");
                if (u == null || blank(p.get("newpass"))) return obj("row", 0);
                if (!nz(u.get(col)).equals(p.get("oldpass"))) return obj("row", -1);
                u.put(col, p.get("newpass"));
                return obj("row", 1);
            }
            case "address/intixian.do": {
                Map<String, String> u = user(p, "tx_user", null);
                if (u == null) return obj("row", "-1");
                if (!nz(u.get("SEC_PASSWORD")).equals(p.get("tx_sepass"))) return obj("row", "-5");
                if (!where(db.withdrawals, w -> u.get("USER_ID").equals(w.get("TX_USER")) && "0".equals(w.get("TX_STATE"))).isEmpty())
                    return obj("row", "-2");
                BigDecimal amount = dec(nz(p.get("tx_money")));
                if (amount == null || amount.compareTo(new BigDecimal(100)) < 0
                        || amount.remainder(new BigDecimal(100)).compareTo(BigDecimal.ZERO) != 0
                        || blank(p.get("tx_payphone")) || blank(p.get("tx_payname"))) return obj("row", "-1");
                if (amount.compareTo(balance(u)) > 0) return obj("row", "-4");
                db.withdrawals.add(row("TX_ID", nextId(db.withdrawals, "TX_ID", 600), "TX_USER", u.get("USER_ID"),
                        "TX_MONEY", money(amount), "TX_PAYPHONE", p.get("tx_payphone"), "TX_PAYNAME", p.get("tx_payname"),
                        "TX_TIME", String.valueOf(System.currentTimeMillis()), "TX_STATE", "0", "TX_REMARKS", "审核中"));
                return obj("row", "1");
            }
            case "address/Querycash.do": {
                List<Map<String, String>> ws = where(db.withdrawals, w -> nz(p.get("tx_user")).equals(w.get("TX_USER")));
                ws.sort(Comparator.comparingLong((Map<String, String> w) -> idOf(w, "TX_ID")).reversed());
                List<Object> out = new ArrayList<>();
                for (Map<String, String> w : ws) {
                    Map<String, Object> m = pick(w, "TX_ID", "TX_MONEY", "TX_PAYPHONE", "TX_PAYNAME", "TX_REMARKS", "TX_STATE");
                    m.put("TX_TIME", idOf(w, "TX_TIME"));
                    out.add(m);
                }
                return out;
            }
            // ---- cart: categories and goods
            case "cart/getfl.do": {
                Map<String, String> u = user(p, null, "user_name");
                return u == null ? new ArrayList<>() : tree(where(db.cat2, c -> u.get("USER_ID").equals(c.get("USER_ID"))));
            }
            case "cart/getfenlei.do": {
                // the categories of the shop named dp_name (SeekActivity)
                String dp = nz(p.get("dp_name"));
                List<String> owners = new ArrayList<>();
                for (Map<String, String> s : db.shops) if (dp.equals(s.get("DP_DNAME"))) owners.add(s.get("USER_ID"));
                return tree(where(db.cat2, c -> owners.contains(c.get("USER_ID"))));
            }
            case "cart/fenlei.do": {
                Map<String, String> u = user(p, null, "user_name");
                String pid = nz(p.get("fl_pid")).trim(), n2 = nz(p.get("fl_name")).trim(), n3 = nz(p.get("fle_sml")).trim();
                int code = num(pid, 0);
                if (u == null || n2.isEmpty() || n3.isEmpty() || code < 1 || code > db.bigCategories.size()) return obj("rtn", "-1");
                Map<String, String> c2 = null;
                for (Map<String, String> c : db.cat2)
                    if (u.get("USER_ID").equals(c.get("USER_ID")) && n2.equals(c.get("FL_NAME"))) c2 = c;
                String rtn = "1";
                if (c2 == null) {
                    c2 = row("FL_ID", nextId(db.cat2, "FL_ID", 200), "FL_NAME", n2, "FL_PID", pid, "USER_ID", u.get("USER_ID"));
                    db.cat2.add(c2);
                    rtn = "0";
                } else if (!pid.equals(c2.get("FL_PID"))) return obj("rtn", "6");
                else {
                    String fl = c2.get("FL_ID");
                    if (!where(db.cat3, c -> fl.equals(c.get("FL_ID")) && n3.equals(c.get("FLE_SML"))).isEmpty()) return obj("rtn", "2");
                }
                db.cat3.add(row("FLE_ID", nextId(db.cat3, "FLE_ID", 3000), "FLE_SML", n3, "FL_ID", c2.get("FL_ID")));
                return obj("rtn", rtn);
            }
            case "cart/upFenLei.do": {
                Map<String, String> u = user(p, null, "user_name");
                String oldN = nz(p.get("oldName")).trim(), newN = nz(p.get("newName")).trim();
                if (u == null || newN.isEmpty()) return obj("rtn", "2");
                List<Map<String, String>> mine = where(db.cat2, c -> u.get("USER_ID").equals(c.get("USER_ID")));
                Map<String, String> c2 = find(mine, "FL_NAME", oldN);
                if (c2 == null) return obj("rtn", "2");
                Map<String, String> other = find(mine, "FL_NAME", newN);
                if (other != null && other != c2) return obj("rtn", "3");
                c2.put("FL_NAME", newN);
                return obj("rtn", "1");
            }
            case "cart/addgoods.do": {
                Map<String, String> u = user(p, null, "user_name");
                List<Map<String, String>> shops = shopsOf(u);
                Map<String, String> c3 = find(db.cat3, "FLE_ID", p.get("goods_fenlei"));
                Map<String, String> c2 = c3 == null ? null : find(db.cat2, "FL_ID", c3.get("FL_ID"));
                String gname = nz(p.get("goods_name")).trim(), gcode = nz(p.get("goods_code")).trim();
                if (shops.isEmpty() || c2 == null || !u.get("USER_ID").equals(c2.get("USER_ID")) || gname.isEmpty() || gcode.isEmpty()
                        || dec(nz(p.get("goods_price"))) == null || dec(nz(p.get("goods_number"))) == null) return obj("rtn", "-1");
                String dp = shops.get(0).get("DP_ID");
                if (!liveGoods(g -> gcode.equals(g.get("GOODS_CODE"))).isEmpty()) return obj("rtn", "2");
                if (!liveGoods(g -> dp.equals(g.get("DP_ID")) && gname.equals(g.get("GOODS_NAME"))).isEmpty()) return obj("rtn", "3");
                String id = nextId(db.goods, "GOODS_ID", 1000);
                List<String> paths = new ArrayList<>();
                for (Map.Entry<String, byte[]> f : files.entrySet()) paths.add(saveUpload(f.getKey(), f.getValue()));
                String dflt = "images/goods/" + id + ".png";
                String logo = paths.isEmpty() ? dflt : paths.get(0);
                db.goods.add(row("GOODS_ID", id, "DP_ID", dp, "GOODS_FENLEI", c3.get("FLE_ID"), "GOODS_NAME", gname, "GOODS_CODE", gcode,
                        "GOODS_PRICE", p.get("goods_price").trim(), "GOODS_MODEL", nz(p.get("goods_model")), "GOODS_PINPAI", nz(p.get("goods_pinpai")),
                        "GOODS_NUMBER", p.get("goods_number").trim(), "GOODS_MIAOSHU", nz(p.get("goods_miaoshu")), "GOODS_LOGO", logo,
                        "GOODS_LOGOA", paths.size() > 1 ? paths.get(1) : logo, "GOODS_LOGOB", paths.size() > 2 ? paths.get(2) : logo,
                        "CREATED", now(), "DELETED", "0"));
                return obj("rtn", "1");
            }
            case "cart/upGoods.do": {
                Map<String, String> g = find(db.goods, "GOODS_ID", p.get("goods_id"));
                String gname = nz(p.get("goods_name")).trim(), gcode = nz(p.get("goods_code")).trim();
                if (g == null || "1".equals(g.get("DELETED")) || gname.isEmpty() || gcode.isEmpty()
                        || dec(nz(p.get("goods_price"))) == null || dec(nz(p.get("goods_number"))) == null) return obj("rtn", 0);
                if (!liveGoods(x -> x != g && (gcode.equals(x.get("GOODS_CODE"))
                        || (g.get("DP_ID").equals(x.get("DP_ID")) && gname.equals(x.get("GOODS_NAME"))))).isEmpty()) return obj("rtn", 0);
                g.put("GOODS_NAME", gname);
                g.put("GOODS_CODE", gcode);
                g.put("GOODS_PRICE", p.get("goods_price").trim());
                g.put("GOODS_NUMBER", p.get("goods_number").trim());
                for (String k : new String[]{"goods_model", "goods_pinpai", "goods_miaoshu"})
                    if (p.get(k) != null) g.put(k.toUpperCase(), p.get(k));
                return obj("rtn", 1);
            }
            case "cart/shanChuGoods.do": {
                Map<String, String> g = find(db.goods, "GOODS_ID", p.get("goods_id"));
                if (g == null || "1".equals(g.get("DELETED"))) return obj("rtn", 0);
                g.put("DELETED", "1");
                db.cart.removeIf(c -> g.get("GOODS_ID").equals(c.get("CAR_GOODS_ID")));
                return obj("rtn", 1);
            }
            case "cart/showGoods.do": {
                List<String> dps = new ArrayList<>();
                for (Map<String, String> s : shopsOf(user(p, "user_id", null))) dps.add(s.get("DP_ID"));
                List<Map<String, String>> all = liveGoods(g -> dps.contains(g.get("DP_ID")));
                Collections.reverse(all);
                return goodsRows(all, p.get("page"), p.get("rows"));
            }
            case "cart/display.do": { // goods of a level-3 category (Seek2Activity)
                String f = nz(p.get("goods_fenlei"));
                return goodsRows(liveGoods(g -> f.equals(g.get("GOODS_FENLEI"))), p.get("page"), p.get("rows"));
            }
            case "cart/newGoods.do": {
                String dp = nz(p.get("dp_id"));
                List<Map<String, String>> all = liveGoods(g -> dp.equals(g.get("DP_ID")));
                Collections.reverse(all);
                return goodsRows(all, null, null);
            }
            // ---- cart rows
            case "cart/addCart.do": {
                Map<String, String> u = user(p, "car_name_id", null);
                Map<String, String> g = find(db.goods, "GOODS_ID", p.get("car_goods_id"));
                BigDecimal q = dec(nz(p.get("car_num")));
                if (u == null || g == null || "1".equals(g.get("DELETED")) || q == null || q.signum() <= 0
                        || q.stripTrailingZeros().scale() > 0) return obj("rtn", "0");
                Map<String, String> c = null;
                for (Map<String, String> x : db.cart)
                    if (u.get("USER_ID").equals(x.get("CAR_NAME_ID")) && g.get("GOODS_ID").equals(x.get("CAR_GOODS_ID"))) c = x;
                if (c != null) c.put("CAR_NUM", String.valueOf(num(c.get("CAR_NUM"), 0) + q.intValue()));
                else db.cart.add(row("CAR_ID", nextId(db.cart, "CAR_ID", 5000), "CAR_NAME_ID", u.get("USER_ID"),
                        "CAR_GOODS_ID", g.get("GOODS_ID"), "CAR_NUM", String.valueOf(q.intValue())));
                return obj("rtn", "1");
            }
            case "cart/showCart.do": {
                String uid = nz(p.get("user_id"));
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, String> c : db.cart) {
                    if (!uid.equals(c.get("CAR_NAME_ID"))) continue;
                    Map<String, String> g = find(db.goods, "GOODS_ID", c.get("CAR_GOODS_ID"));
                    if (g == null || "1".equals(g.get("DELETED"))) continue;
                    Map<String, String> s = find(db.shops, "DP_ID", g.get("DP_ID"));
                    Map<String, Object> m = obj("CAR_ID", c.get("CAR_ID"), "CAR_NUM", num(c.get("CAR_NUM"), 1));
                    m.putAll(pick(g, "GOODS_ID", "GOODS_NAME", "GOODS_LOGO", "GOODS_PRICE", "GOODS_NUMBER", "DP_ID"));
                    m.put("DP_DNAME", s == null ? "" : nz(s.get("DP_DNAME")));
                    rows.add(m);
                }
                rows.sort(Comparator.comparingLong((Map<String, Object> m) -> Long.parseLong((String) m.get("DP_ID")))
                        .thenComparingLong(m -> Long.parseLong((String) m.get("CAR_ID"))));
                List<Object> dpid = new ArrayList<>();
                for (Map<String, Object> m : rows) dpid.add(obj("DP_ID", m.get("DP_ID"), "DP_DNAME", m.get("DP_DNAME")));
                return obj("cart", rows, "dpid", dpid);
            }
            case "cart/upCart.do": {
                Map<String, String> c = find(db.cart, "CAR_ID", p.get("car_id"));
                int q = num(nz(p.get("car_num")), 0);
                if (c == null || q < 1 || (p.get("car_name_id") != null && !p.get("car_name_id").equals(c.get("CAR_NAME_ID"))))
                    return obj("rtn", "0");
                c.put("CAR_NUM", String.valueOf(q));
                return obj("rtn", "1");
            }
            case "cart/deleteCart.do": {
                Map<String, String> c = find(db.cart, "CAR_ID", p.get("car_id"));
                boolean ok = c != null && (p.get("car_name_id") == null || p.get("car_name_id").equals(c.get("CAR_NAME_ID")));
                if (ok) db.cart.remove(c);
                return Collections.singletonList(obj("rtn", ok ? "1" : "0")); // the caller handles a JSON array
            }
            // ---- orders
            case "order/queryAddress.do": {
                String uid = nz(p.get("user_id"));
                return obj("rtn", where(db.addresses, a -> uid.equals(a.get("AD_USER_ID"))).isEmpty() ? "0" : "1");
            }
            case "order/addorder.do":
                return addOrder(p);
            case "order/zhiFuSuccess.do": {
                int moved = 0;
                for (String k : new String[]{"order", "jo_id"}) {
                    String v = p.get(k);
                    if (blank(v)) continue;
                    for (Map<String, String> o : db.orders)
                        if ((v.equals(o.get("PAY_NO")) || v.equals(o.get("OR_ID"))) && "1".equals(o.get("STYLE"))) {
                            o.put("STYLE", "2");
                            moved++;
                        }
                }
                return obj("rtn", moved > 0 ? 1 : 0);
            }
            case "order/showOrder.do":
                return orderList(p, "1", true);
            case "order/daiFaHuoB.do":
                return orderList(p, "2", true);
            case "order/daiShouHuoB.do":
                return orderList(p, "3", true);
            case "order/wanChengB.do":
                return orderList(p, "4", true);
            case "order/daiFaHuoA.do":
                return orderList(p, "2", false);
            case "order/daiShouHuoA.do":
                return orderList(p, "3", false);
            case "order/wanChengA.do":
                return orderList(p, "4", false);
            case "order/faHuo.do":
                return obj("rtn", moveOrder(p.get("or_id"), "2", "3") ? "1" : "0");
            case "order/shouHuo.do": {
                boolean ok = moveOrder(p.get("or_id"), "3", "4");
                return obj("rtn", ok ? "1" : "0", "row", ok ? "100" : "0");
            }
            case "order/deleteOrder.do": {
                Map<String, String> o = find(db.orders, "OR_ID", p.get("jo_id"));
                if (o == null || !"1".equals(o.get("STYLE")) || (p.get("user_id") != null && !p.get("user_id").equals(o.get("USER_ID"))))
                    return obj("rtn", "0");
                db.orders.remove(o);
                db.orderItems.removeIf(it -> o.get("OR_ID").equals(it.get("OR_ID")));
                return obj("rtn", "1");
            }
            case "order/Money.do": {
                Map<String, String> u = user(p, "user_id", null);
                return obj("rtn", u == null ? "0" : money(balance(u)));
            }
            case "order/youHui.do": {
                List<Object> out = new ArrayList<>();
                for (Map<String, String> c : where(db.coupons, c -> nz(p.get("user_id")).equals(c.get("YH_USER_ID"))))
                    out.add(pick(c, "YH_ID", "YH_MONEY"));
                return out;
            }
            default:
                return null;
        }
    }

    /**
     * One ORDERS row per shop entry of {@code data} ([[{dp_id, goods_funtion: [{order_id, goods_id, num}]}], …],
     * a list per shop), a shared pay number, default-address snapshot; the ordered cart rows are removed.
     */
    private Object addOrder(Map<String, String> p) {
        Map<String, String> u = user(p, "user_id", null);
        Map<String, String> ad = find(where(db.addresses, a -> u.get("USER_ID").equals(a.get("AD_USER_ID"))), "AD_MOREN", "1");
        String payNo;
        do payNo = "PN" + (90001 + ++paySeq); while (find(db.orders, "PAY_NO", payNo) != null);
        for (JsonElement list : new JsonParser().parse(p.get("data")).getAsJsonArray()) {
            for (JsonElement entry : list.getAsJsonArray()) {
                JsonObject shop = entry.getAsJsonObject();
                String orId = nextId(db.orders, "OR_ID", 7000);
                BigDecimal total = BigDecimal.ZERO;
                for (JsonElement e : shop.getAsJsonArray("goods_funtion")) {
                    JsonObject it = e.getAsJsonObject();
                    String carId = it.get("order_id").getAsString();
                    Map<String, String> g = find(db.goods, "GOODS_ID", it.get("goods_id").getAsString());
                    int n = num(it.get("num").getAsString(), 0);
                    BigDecimal line = dec(g.get("GOODS_PRICE")).multiply(new BigDecimal(n));
                    total = total.add(line);
                    db.orderItems.add(row("XQ_ID", nextId(db.orderItems, "XQ_ID", 8000), "OR_ID", orId, "GOODS_ID", g.get("GOODS_ID"),
                            "GOODS_NAME", g.get("GOODS_NAME"), "GOODS_CODE", g.get("GOODS_CODE"), "GOODS_PRICE", g.get("GOODS_PRICE"),
                            "GOODS_LOGO", g.get("GOODS_LOGO"), "XQ_NUM", String.valueOf(n), "XQ_PRICE", money(line),
                            "CAR_ID", carId));
                    db.cart.removeIf(c -> carId.equals(c.get("CAR_ID")));
                }
                db.orders.add(row("OR_ID", orId, "PAY_NO", payNo, "USER_ID", u.get("USER_ID"), "DP_ID", shop.get("dp_id").getAsString(),
                        "MONEY", money(total), "STYLE", "1", "CREATIME", now(), "AD_NAME", ad.get("AD_NAME"), "AD_PHONE", ad.get("AD_PHONE"),
                        "AD_ADDRESS", ad.get("AD_ADDRESS")));
            }
        }
        return obj("rtn", 1, "order", payNo, "address", Collections.singletonList(pick(ad, "AD_NAME", "AD_PHONE", "AD_ADDRESS")));
    }
}

/*
 * Fakes the app's backend for tests. The constructor loads the JSON reference data from classpath
 * resources, maps each "METHOD path" key to a handler, and starts the JDK HttpServer on a
 * four-thread pool. exchange serves files/, img/ and pages/ directly; every other request is
 * parsed into a Req and handled while holding the instance lock, so handlers never run
 * concurrently over the shared maps. After a handler returns normally, if the X-TOKEN still names
 * a session, that account's pet-coin tasks are paid. Accounts, dogs, walks, orders, files and
 * messages take their ids from the one counter seq.
 */
package com.obnotra.youchong.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Stand-in of the app's HTTP server (the real service cannot be had): answers every API path the
 * app's Retrofit interfaces declare from in-memory state built by earlier requests, on 127.0.0.1.
 * Replies use the app's envelope {code, message, data}; code 200 is success, 401 means the
 * X-TOKEN header names no live session, 404 an unknown path. Uploaded files are kept in memory
 * and served back under files/ID; img/NAME.png serves a generated placeholder picture.
 */
public final class ApiServer {

    /** Price of a walk-for-me order, per minute and per dog (yuan). */
    static final double PRICE_PER_MINUTE = 0.2;
    /** Smallest cash-out amount (yuan). */
    static final double MIN_CASH = 1;
    static final String CASH_ALIPAY = "2";
    /** Pet coins of the new-user gift. */
    static final int GIFT_COINS = 50;
    /** Pet coins of the recall gift, offered after RECALL_DAYS days without a walk. */
    static final int RECALL_COINS = 30;
    static final int RECALL_DAYS = 3;
    /** Kilometres of walking needed to hatch a pet egg. */
    static final double EGG_KM = 5;
    static final int PAGE = 20;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;
    /**
     * The pool has four threads, but every API handler runs under the instance lock, so only file,
     * picture and page downloads actually proceed in parallel.
     */
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final JsonObject breeds;
    private final JsonArray cities, labels, catHouses, payMethods;
    private final JsonObject discover;
    /** Names of the codes in the app's area table (src/main/assets/area.json, copied in by the build). */
    private final Map<String, String> areaNames = new HashMap<>();

    // State: all of it lives in this instance.
    private int seq;
    /**
     * Nothing is persisted. Accounts, sessions, dogs, walks, orders and uploads exist only in
     * these maps and are gone once the process ends, so each run starts empty apart from the JSON
     * resources.
     */
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    /**
     * Maps a session token to an account uid. Each login adds a fresh token and login/out removes
     * it; tokens never expire, so one account can hold several live tokens.
     */
    private final Map<String, String> tokens = new HashMap<>();
    /**
     * Keeps the last code sent to each phone for lastSmsCode even after it has been used, whereas
     * liveCodes drops a code once a check succeeds.
     */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> credentials = new HashMap<>();
    private final Map<String, Dog> dogs = new LinkedHashMap<>();
    private final Map<String, Walk> walks = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, CatOrder> catOrders = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();

    private ApiServer(int port) throws IOException {
        breeds = resource("breeds.json").getAsJsonObject();
        cities = resource("cities.json").getAsJsonArray();
        labels = resource("labels.json").getAsJsonArray();
        discover = resource("discover.json").getAsJsonObject();
        catHouses = resource("cathouses.json").getAsJsonArray();
        payMethods = resource("paymethods.json").getAsJsonArray();
        addAreaNames(resource("area.json").getAsJsonObject());
        registerRoutes();
        // Binds to the loopback address only, so nothing off this machine can reach the server. A
        // backlog of 0 leaves the queue length to the system default.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the API server on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL for Retrofit, with the trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to the phone (also printed on stdout), or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /**
     * Places a cat order (type 1 foster, 2 rent, 3 fondle) for the account holding the token, at the
     * cat house catId, for the given number of days or hours; returns its id. The app has no
     * endpoint that creates cat orders (they were made elsewhere), so tests create them here.
     */
    public synchronized String placeCatOrder(String token, int type, String catId, int units) {
        Account a = accounts.get(tokens.get(token));
        if (a == null) throw new IllegalArgumentException("no session for token");
        JsonObject house = catHouse(catId);
        CatOrder o = new CatOrder();
        o.id = "C" + next();
        o.uid = a.uid;
        o.type = type;
        o.houseId = catId;
        o.units = Math.max(1, units);
        o.amount = round2(Double.parseDouble(house.getAsJsonObject("cat").get("price").getAsString()) * o.units);
        o.status = 1;
        o.created = System.currentTimeMillis();
        catOrders.put(o.id, o);
        return o.id;
    }

    /**
     * Credits the balance of the account holding the token (walkers earn it from finished walk
     * orders; tests that only need money to cash out put it here).
     */
    public synchronized void credit(String token, double amount, String desc) {
        Account a = accounts.get(tokens.get(token));
        if (a == null) throw new IllegalArgumentException("no session for token");
        entry(a.balance, desc, amount);
    }

    /**
     * Sends a system message to the account holding the token, as the server's own events (orders,
     * medals, withdrawals) do; a router "youchong://order/detail?orderId=..." makes it an order
     * message. For tests, which cannot reach those events cheaply.
     */
    public synchronized void sendMessage(String token, String title, String content, String router) {
        Account a = accounts.get(tokens.get(token));
        if (a == null) throw new IllegalArgumentException("no session for token");
        notify(a, title, content, router);
    }

    public static void main(String[] args) throws InterruptedException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- routing

    private interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** Failure reply: the envelope carries code and message. */
    private static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Success reply with its own message. */
    private static final class Reply {
        final String message;
        final Object data;

        Reply(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    private void on(String key, Handler h) {
        routes.put(key, h);
    }

    private void registerRoutes() {
        on("GET app/config", this::appConfig);
        on("GET app/announce", this::appAnnounce);
        on("POST login/index", this::loginIndex);
        on("POST login/weixin", this::loginWeixin);
        on("POST login/phoneLogin", this::loginPhone);
        on("POST login/out", this::loginOut);
        on("POST user/sendLoginSmsCode", r -> sendSms(r.need("phone")));
        on("POST user/sendSmsCode", r -> sendSms(r.need("phone")));
        on("POST user/sendSmsCodeToBindPhone", this::sendSmsToOwnPhone);
        on("POST user/checkOriginPhone", this::checkOriginPhone);
        on("POST user/checkUserMobileBind", this::checkMobileBind);
        on("POST user/bindPhone", this::bindPhone);
        on("POST user/savePhone", this::savePhone);
        on("GET user/info", r -> accountInfo(r.me(), r.token));
        on("POST user/editAvatar", this::editAvatar);
        on("POST user/editNickname", this::editNickname);
        on("POST user/editSex", this::editSex);
        on("POST user/editBirthday", this::editBirthday);
        on("POST user/editCity", this::editCity);
        on("POST user/authdoger", this::authDoger);
        on("GET user/welfare", this::welfare);
        on("GET user/reWelfare", this::reWelfare);
        on("GET clockout/action", this::clockoutAction);
        on("GET user/otherInfo", this::otherInfo);
        on("GET user/walkdogList", this::walkdogList);
        on("GET auth/alipay", this::authAlipay);
        on("POST auth/alipayBind", this::alipayBind);

        on("POST user/addDog", this::addDog);
        on("POST dog/delete", this::deleteDog);
        on("GET dog/info", r -> dogInfo(ownDog(r.me(), r.need("dogId"))));
        on("GET walkdog/mydogs", r -> myDogs(r.me()).stream().map(this::dogItem).collect(Collectors.toList()));
        on("GET dog/breedList", this::breedList);
        on("GET dog/dogLabels", this::dogLabels);
        on("GET dog/newDogLabels", this::newDogLabels);
        on("GET dog/addLabels", this::addLabel);
        on("GET dog/deleteLabels", this::deleteLabel);
        on("GET walkdog/cityList", this::cityList);
        on("GET walkdog/cityAreaList", this::cityAreaList);

        on("POST walkdog/start", this::walkStart);
        on("POST walkdog/upload", this::walkUpload);
        on("POST walkdog/end", this::walkEnd);
        on("GET walkdog/check", this::walkCheck);
        on("GET walkdog/calendar", this::walkCalendar);
        on("GET walkdog/specialDay", this::specialDay);
        on("GET walkdog/honour", this::honour);
        on("GET walkdog/rank", this::rank);
        on("GET walkdog/nearby", this::nearby);
        on("POST walkdog/openBox", this::openBox);
        on("GET walkdog/otherDog", this::otherDog);

        on("GET walkdog/prePublish", r -> map("price", PRICE_PER_MINUTE));
        on("POST walkdog/publish", this::publish);
        on("POST order/pay", this::orderPay);
        on("POST order/result", this::orderResult);
        on("GET walkdog/replaceList", this::replaceList);
        on("POST walkdog/receiveOrder", this::receiveOrder);
        on("GET walkdog/replacerReplaceInfo", this::replacerInfo);
        on("POST walkdog/replaceStart", this::replaceStart);
        on("POST walkdog/replaceCompletion", this::replaceCompletion);
        on("POST order/completion", this::orderCompletion);
        on("POST order/cancel", this::orderCancel);
        on("POST walkdog/evaluate", this::evaluate);
        on("GET walkdog/hostOrderList", this::hostOrderList);
        on("GET walkdog/hostOrderDetail", this::hostOrderDetail);
        on("GET order/replaceList", this::orderList);
        on("GET order/replaceDetail", this::orderDetail);

        on("GET wallet/balance", this::balance);
        on("GET wallet/balanceList", r -> page(r, ledger(r.me().balance, true)));
        on("GET wallet/cashConfig", this::cashConfig);
        on("POST wallet/cash", this::cash);
        on("GET wallet/paymentList", r -> payConfigs(r.me(), 0));
        on("GET wallet/petcoin", this::petcoin);
        on("GET wallet/petcoinList", r -> page(r, ledger(r.me().coins, false)));
        on("GET wallet/eggInfo", this::eggInfo);
        on("POST wallet/receiveEgg", this::receiveEgg);
        on("POST wallet/hatchEgg", this::hatchEgg);

        on("GET message/list", this::messageList);
        on("GET message/unread", r -> map("count", r.me().messages.stream().filter(m -> !m.read).count()));
        on("GET message/last", this::messageLast);
        on("GET message/orderList", this::messageOrderList);
        on("POST message/read", this::messageRead);

        on("GET discover/list", r -> page(r, items(discover.getAsJsonArray("banners"), "image")));
        on("GET discover/skillList", r -> page(r, items(discover.getAsJsonArray("skills"), "image", "url")));
        on("GET discover/actionList", this::actionList);
        on("GET discover/noviceList", this::noviceList);
        on("GET cathouse/list", this::catHouseList);
        on("GET cathouse/catDetail", this::catDetail);
        on("GET order/catList", this::catOrderList);
        on("GET order/fosterDetail", r -> catOrderDetail(r, 1));
        on("GET order/rentDetail", r -> catOrderDetail(r, 2));
        on("GET order/fondleDetail", r -> catOrderDetail(r, 3));
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String method = ex.getRequestMethod();
            if (method.equals("GET") && path.startsWith("files/")) {
                byte[] data;
                String type;
                // Only the two map reads hold the lock; the bytes are written outside it, so a
                // slow download does not stall API calls.
                synchronized (this) {
                    data = files.get(path.substring(6));
                    type = fileTypes.get(path.substring(6));
                }
                if (data == null) send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, type, data);
                return;
            }
            if (method.equals("GET") && path.startsWith("img/")) {
                // Pictures are generated, not stored. Any name gives a 64-pixel square of one
                // colour taken from the name's hash and brightened, so the same name always yields
                // the same picture.
                send(ex, 200, "image/png", placeholderPng(path.substring(4)));
                return;
            }
            if (method.equals("GET") && path.startsWith("pages/")) {
                // Pages have no content here: any pages/ path returns an HTML page whose only text
                // is the rest of the path as a heading.
                String page = "<html><head><meta charset=\"utf-8\"></head><body><h3>" + path.substring(6)
                        + "</h3></body></html>";
                send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, Object> env = new LinkedHashMap<>();
            Handler h = routes.get(method + " " + path);
            if (h == null) {
                env.put("code", 404);
                env.put("message", "unknown path: " + method + " " + path);
            } else {
                try {
                    Object out;
                    synchronized (this) {
                        Req req = parse(ex);
                        out = h.handle(req);
                        Account who = req.token == null ? null : accounts.get(tokens.get(req.token));
                        if (who != null) payTasks(who);
                    }
                    env.put("code", 200);
                    if (out instanceof Reply) {
                        env.put("message", ((Reply) out).message);
                        env.put("data", ((Reply) out).data);
                    } else {
                        env.put("message", "ok");
                        env.put("data", out);
                    }
                } catch (ApiError e) {
                    env.put("code", e.code);
                    env.put("message", e.getMessage());
                }
            }
            // The HTTP status is 200 for every API reply. Success and failure differ only in the
            // envelope's code, and an uncaught exception becomes code 500 in the branch below.
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            Map<String, Object> env = new LinkedHashMap<>();
            env.put("code", 500);
            env.put("message", String.valueOf(e));
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---------------------------------------------------------------- requests

    /** One parsed request: query, form and multipart text values together, file parts as URLs. */
    private final class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, List<String>> files = new HashMap<>();
        String token;

        String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        String need(String name) {
            String v = get(name);
            if (v.isEmpty()) throw new ApiError(400, "缺少参数 " + name);
            return v;
        }

        int intOf(String name, int def) {
            try {
                return Integer.parseInt(get(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double num(String name) {
            try {
                return Double.parseDouble(need(name));
            } catch (NumberFormatException e) {
                throw new ApiError(400, "参数 " + name + " 不是数字");
            }
        }

        String file(String name) {
            List<String> l = files.get(name);
            return l == null || l.isEmpty() ? null : l.get(0);
        }

        Account me() {
            Account a = token == null ? null : accounts.get(tokens.get(token));
            if (a == null) throw new ApiError(401, "请先登录");
            return a;
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.token = ex.getRequestHeaders().getFirst("X-TOKEN");
        form(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        // Without a Content-Type or a body, only the query string's values are kept.
        if (type == null || body.length == 0) return r;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), r.params);
        } else if (type.startsWith("multipart/")) {
            // The boundary is taken from the header by a regex, with or without quotes; it is used
            // as a string marker in the ISO-8859-1 text of the body.
            String boundary = type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
            multipart(body, boundary, r);
        }
        return r;
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart/form-data body: text parts become values, file parts stored files. */
    private void multipart(byte[] body, String boundary, Req r) {
        String all = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
        String delim = "--" + boundary;
        int pos = all.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (all.startsWith("--", start)) break;
            int next = all.indexOf("\r\n" + delim, start);
            if (next < 0) break;
            String part = all.substring(start + 2, next);
            int split = part.indexOf("\r\n\r\n");
            String head = split < 0 ? part : part.substring(0, split);
            String content = split < 0 ? "" : part.substring(split + 4);
            String name = head.replaceFirst("(?is).*\\bname=\"([^\"]*)\".*", "$1");
            boolean isFile = head.toLowerCase().contains("filename=");
            if (isFile) {
                String ctype = head.matches("(?is).*content-type:\\s*([^\\r\\n]+).*")
                        ? head.replaceFirst("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1").trim()
                        : "application/octet-stream";
                String url = storeFile(content.getBytes(StandardCharsets.ISO_8859_1), ctype);
                r.files.computeIfAbsent(name, k -> new ArrayList<>()).add(url);
            } else {
                r.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }

    private synchronized String storeFile(byte[] data, String type) {
        String id = "f" + next();
        files.put(id, data);
        fileTypes.put(id, type);
        return baseUrl() + "files/" + id;
    }

    private static byte[] placeholderPng(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(name.hashCode() & 0xFFFFFF).brighter().getRGB();
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- helpers

    private JsonElement resource(String name) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream(name)) {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
    }

    private void addAreaNames(JsonObject area) {
        areaNames.put(area.get("id").getAsString(), area.get("name").getAsString());
        if (area.has("children")) for (JsonElement e : area.getAsJsonArray("children")) addAreaNames(e.getAsJsonObject());
    }

    private int next() {
        return ++seq;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** One page of a list: the cursor is the offset of the next page, "" at the end. */
    private static Map<String, Object> page(Req r, List<?> all) {
        int from = Math.max(0, Math.min(r.intOf("next", 0), all.size()));
        int to = Math.min(all.size(), from + PAGE);
        boolean more = to < all.size();
        return map("next", more ? String.valueOf(to) : "", "hasMore", more, "items", new ArrayList<>(all.subList(from, to)));
    }

    private String img(String name) {
        return baseUrl() + "img/" + name + ".png";
    }

    /** Makes server-relative resource paths absolute. */
    private String abs(String path) {
        return path.startsWith("http") ? path : baseUrl() + path;
    }

    /** Copies resource entries, making the named path fields absolute URLs. */
    private List<JsonObject> items(JsonArray array, String... urlFields) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            for (String f : urlFields) o.addProperty(f, abs(o.get(f).getAsString()));
            out.add(o);
        }
        return out;
    }

    static String fmt(long ms, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    static String time(long ms) {
        return fmt(ms, "yyyy-MM-dd HH:mm");
    }

    static long parseTime(String s) {
        if (s.matches("\\d{12,}")) return Long.parseLong(s);
        if (s.matches("\\d{9,11}")) return Long.parseLong(s) * 1000;
        for (String p : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm"}) {
            try {
                return new SimpleDateFormat(p).parse(s).getTime();
            } catch (ParseException ignored) {
            }
        }
        throw new ApiError(400, "时间格式不正确: " + s);
    }

    static String hms(long seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static String km(double meters) {
        return String.format("%.2f", meters / 1000);
    }

    static long dayStart(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Age text from a yyyy-MM-dd birthday: "2岁3个月", "5个月", "" when unknown. */
    static String age(String birthday) {
        int months = ageMonths(birthday);
        if (months < 0) return "";
        if (months < 12) return months + "个月";
        return months / 12 + "岁" + (months % 12 > 0 ? months % 12 + "个月" : "");
    }

    static int ageMonths(String birthday) {
        if (birthday == null || birthday.isEmpty()) return -1;
        Calendar b = Calendar.getInstance();
        try {
            b.setTimeInMillis(parseTime(birthday));
        } catch (ApiError e) {
            return -1;
        }
        Calendar now = Calendar.getInstance();
        int m = (now.get(Calendar.YEAR) - b.get(Calendar.YEAR)) * 12 + now.get(Calendar.MONTH) - b.get(Calendar.MONTH);
        if (now.get(Calendar.DAY_OF_MONTH) < b.get(Calendar.DAY_OF_MONTH)) m--;
        return Math.max(0, m);
    }

    /** Great-circle distance in metres. */
    static double meters(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double pathLength(List<Map<String, Object>> points) {
        double d = 0;
        for (int i = 1; i < points.size(); i++) {
            Map<String, Object> a = points.get(i - 1), b = points.get(i);
            d += meters(n(a, "latitude"), n(a, "longitude"), n(b, "latitude"), n(b, "longitude"));
        }
        return d;
    }

    static double n(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : Double.parseDouble(String.valueOf(v));
    }

    /** A RoutesInfo-shaped point. */
    static Map<String, Object> point(double lat, double lon, long ms) {
        return map("course", 0f, "speed", 0f, "horizontalAccuracy", 0f, "latitude", lat, "longitude", lon,
                "altitude", 0.0, "timestamp", fmt(ms, "yyyy-MM-dd HH:mm:ss"));
    }

    private List<Map<String, Object>> routePoints(String json) {
        if (json.isEmpty()) return new ArrayList<>();
        try {
            List<Map<String, Object>> sent = gson.fromJson(json, new TypeToken<List<Map<String, Object>>>() {}.getType());
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : sent) {
                Map<String, Object> full = point(n(p, "latitude"), n(p, "longitude"), System.currentTimeMillis());
                full.putAll(p);
                out.add(full);
            }
            return out;
        } catch (RuntimeException e) {
            throw new ApiError(400, "route 格式不正确");
        }
    }

    private String newToken(Account a) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, a.uid);
        return t;
    }

    private void notify(Account a, String title, String content, String router) {
        Msg m = new Msg();
        m.id = "M" + next();
        m.title = title;
        m.content = content;
        m.router = router;
        m.time = System.currentTimeMillis();
        a.messages.add(0, m);
    }

    private static void entry(List<Entry> ledger, String desc, double amount) {
        Entry e = new Entry();
        e.desc = desc;
        e.amount = amount;
        e.time = System.currentTimeMillis();
        ledger.add(0, e);
    }

    static double sum(List<Entry> ledger) {
        return round2(ledger.stream().mapToDouble(e -> e.amount).sum());
    }

    private static List<Map<String, Object>> ledger(List<Entry> l, boolean money) {
        return l.stream().map(e -> map("desc", e.desc,
                "money", (e.amount >= 0 ? "+" : "") + (money ? money(e.amount) : String.valueOf((long) e.amount)),
                "time", fmt(e.time, "yyyy-MM-dd HH:mm:ss"))).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- accounts

    private Account newAccount() {
        Account a = new Account();
        a.uid = "u" + next();
        a.displayId = String.valueOf(100000 + accounts.size() + 1);
        // The invite code is computed from the display id rather than drawn at random, so it is
        // the same whenever an account gets the same display id.
        a.inviteCode = Long.toString(Long.parseLong(a.displayId) * 7919 % 1679616 + 46656, 36).toUpperCase();
        a.nickname = "遛友" + a.displayId;
        a.created = System.currentTimeMillis();
        accounts.put(a.uid, a);
        return a;
    }

    private Account findAccount(java.util.function.Predicate<Account> p) {
        return accounts.values().stream().filter(p).findFirst().orElse(null);
    }

    private Map<String, Object> accountInfo(Account a, String token) {
        return map("uid", a.uid, "displayId", a.displayId, "avatar", a.avatar, "nickname", a.nickname,
                "gender", a.gender, "mobile", a.mobile.isEmpty() ? null : a.mobile, "inviteCode", a.inviteCode,
                "totalDistance", km(finished(a, "").stream().mapToDouble(w -> w.distance).sum()), "token", token,
                "payExceptionUrl", abs("pages/pay-exception.html"), "birthday", a.birthday, "address", address(a),
                "canAuthDoger", !a.mobile.isEmpty(), "isAuthDoger", a.authDoger, "alipay", a.alipay.isEmpty() ? null : a.alipay,
                "im_account", "yc_" + a.uid,
                "im_token", UUID.nameUUIDFromBytes(("im" + a.uid).getBytes(StandardCharsets.UTF_8)).toString().replace("-", ""));
    }

    private static String address(Account a) {
        return String.join(" ", List.of(a.province, a.city, a.area).stream().filter(s -> !s.isEmpty())
                .distinct().collect(Collectors.toList()));
    }

    private Object loginIndex(Req r) {
        String m = r.need("m"), p = r.need("p");
        // An unknown login name registers a new account with the given password, so the first
        // login with any name succeeds.
        Account a = findAccount(x -> x.login.equals(m));
        if (a == null) {
            a = newAccount();
            a.login = m;
            a.password = p;
        } else if (!a.password.equals(p)) {
            throw new ApiError(400, "账号或密码错误");
        }
        return accountInfo(a, newToken(a));
    }

    private Object loginWeixin(Req r) {
        String credential = r.need("credential");
        // The WeChat credential is never checked with WeChat: any non-empty string finds the
        // account bound to it or creates one.
        Account a = findAccount(x -> x.wx.equals(credential));
        if (a == null) {
            a = newAccount();
            a.wx = credential;
            a.nickname = "微信用户" + a.displayId;
        }
        return accountInfo(a, newToken(a));
    }

    private Object loginPhone(Req r) {
        String phone = r.need("phone");
        useCode(phone, r.need("code"));
        Account a = findAccount(x -> x.mobile.equals(phone));
        if (a == null) {
            a = newAccount();
            a.mobile = phone;
        }
        return accountInfo(a, newToken(a));
    }

    private Object loginOut(Req r) {
        r.me();
        tokens.remove(r.token);
        return new Reply("已退出登录", null);
    }

    private final Map<String, String> liveCodes = new HashMap<>();

    private Object sendSms(String phone) {
        if (!phone.matches("1\\d{10}")) throw new ApiError(400, "手机号格式不正确");
        // No text message goes out. The six-digit code is printed on stdout and stored in both
        // maps, and a successful useCode removes it only from liveCodes.
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        liveCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return new Reply("验证码已发送", null);
    }

    /** Checks and consumes the code last sent to the phone. */
    private void useCode(String phone, String code) {
        if (!code.equals(liveCodes.get(phone))) throw new ApiError(400, "验证码错误或已失效");
        liveCodes.remove(phone);
    }

    private void phoneFree(Account a, String phone) {
        if (findAccount(x -> x != a && x.mobile.equals(phone)) != null) throw new ApiError(400, "该手机号已被其他账号绑定");
    }

    private Object sendSmsToOwnPhone(Req r) {
        Account a = r.me();
        if (a.mobile.isEmpty()) throw new ApiError(400, "尚未绑定手机号");
        return sendSms(a.mobile);
    }

    private Object checkOriginPhone(Req r) {
        Account a = r.me();
        useCode(a.mobile, r.need("code"));
        String credential = UUID.randomUUID().toString().replace("-", "");
        credentials.put(credential, a.uid);
        return map("credential", credential);
    }

    private void useCredential(Account a, String credential) {
        if (!a.uid.equals(credentials.get(credential))) throw new ApiError(400, "身份验证已失效，请重新验证");
    }

    private Object checkMobileBind(Req r) {
        String phone = r.need("phone");
        phoneFree(r.me(), phone);
        return new Reply("该手机号可以绑定", null);
    }

    private Object bindPhone(Req r) {
        Account a = r.me();
        String phone = r.need("phone");
        phoneFree(a, phone);
        useCode(phone, r.need("code"));
        a.mobile = phone;
        return new Reply("绑定成功", null);
    }

    private Object savePhone(Req r) {
        Account a = r.me();
        String credential = r.need("credential"), phone = r.need("phone");
        useCredential(a, credential);
        phoneFree(a, phone);
        useCode(phone, r.need("code"));
        credentials.remove(credential);
        a.mobile = phone;
        return new Reply("手机号已更换", null);
    }

    private Object editAvatar(Req r) {
        Account a = r.me();
        String url = r.file("avatar");
        if (url == null && !r.files.isEmpty()) url = r.files.values().iterator().next().get(0);
        if (url == null) throw new ApiError(400, "请上传头像");
        a.avatar = url;
        return new Reply("头像已更新", map("avatar", url));
    }

    private Object editNickname(Req r) {
        String name = r.need("nickname");
        if (name.length() > 16) throw new ApiError(400, "昵称不能超过16个字");
        r.me().nickname = name;
        return new Reply("昵称已更新", null);
    }

    private Object editSex(Req r) {
        String sex = r.need("sex");
        int g = sex.equals("男") ? 1 : sex.equals("女") ? 2 : sex.matches("[0-2]") ? Integer.parseInt(sex) : -1;
        if (g < 0) throw new ApiError(400, "性别不正确");
        r.me().gender = g;
        return new Reply("性别已更新", null);
    }

    private Object editBirthday(Req r) {
        long t = parseTime(r.need("birthday"));
        if (t > System.currentTimeMillis()) throw new ApiError(400, "生日不能晚于今天");
        r.me().birthday = fmt(t, "yyyy-MM-dd");
        return new Reply("生日已更新", null);
    }

    private Object editCity(Req r) {
        Account a = r.me();
        a.province = areaNames.getOrDefault(r.get("province"), r.get("province"));
        a.city = areaNames.getOrDefault(r.need("city"), r.get("city"));
        a.area = areaNames.getOrDefault(r.get("area"), r.get("area"));
        return new Reply("城市已更新", null);
    }

    private Object authDoger(Req r) {
        Account a = r.me();
        String name = r.need("truename"), card = r.need("idcard");
        // Identity checks stop at the number's format (17 digits, then a digit or X) and the
        // presence of three uploads. Nothing verifies the name against the number, and approval is
        // immediate and sends a notice.
        if (!card.matches("\\d{17}[\\dXx]")) throw new ApiError(400, "身份证号格式不正确");
        List<String> images = new ArrayList<>();
        for (String part : new String[]{"frontImage", "reverseImage", "peopleImage"}) {
            if (r.file(part) == null) throw new ApiError(400, "请上传" + part);
            images.add(r.file(part));
        }
        if (a.authDoger) throw new ApiError(400, "已认证为遛狗师");
        a.trueName = name;
        a.idCard = card;
        a.authImages = images;
        a.authDoger = true;
        notify(a, "遛狗师认证", "恭喜，你已通过遛狗师认证，可以承接代遛订单了", "youchong://replace/walkdog/order");
        return new Reply("认证成功", null);
    }

    private Object welfare(Req r) {
        Account a = r.me();
        if (r.intOf("type", 0) == 0) return a.giftClaimed ? null : map("coin", String.valueOf(GIFT_COINS), "coinImage", img("coin_gift"));
        if (a.giftClaimed) return new Reply("新人礼包已领取过", null);
        a.giftClaimed = true;
        entry(a.coins, "新人礼包", GIFT_COINS);
        return new Reply("领取成功，获得" + GIFT_COINS + "宠币", null);
    }

    /** The recall gift is offered once after RECALL_DAYS days without a walk. */
    private Object reWelfare(Req r) {
        Account a = r.me();
        long last = finished(a, "").stream().mapToLong(w -> w.end).max().orElse(0);
        boolean offered = last > 0 && System.currentTimeMillis() - last >= RECALL_DAYS * 86400000L && a.recallClaimed < last;
        if (r.intOf("type", 0) == 0) return offered ? map("coin", String.valueOf(RECALL_COINS), "coinImage", img("coin_recall")) : null;
        if (!offered) return new Reply("暂无可领取的礼包", null);
        a.recallClaimed = System.currentTimeMillis();
        entry(a.coins, "回归礼包", RECALL_COINS);
        return new Reply("领取成功，获得" + RECALL_COINS + "宠币", null);
    }

    /** Days in a row with a walk, ending today or yesterday. */
    private int streak(Account a) {
        Set<Long> days = finished(a, "").stream().map(w -> dayStart(w.start)).collect(Collectors.toSet());
        long day = dayStart(System.currentTimeMillis());
        if (!days.contains(day)) day = dayStart(day - 12 * 3600000L);
        int n = 0;
        while (days.contains(day)) {
            n++;
            day = dayStart(day - 12 * 3600000L);
        }
        return n;
    }

    private Object clockoutAction(Req r) {
        Account a = r.me();
        int n = streak(a);
        int status = n == 0 ? 1 : n < 3 ? 2 : n;
        String title = n == 0 ? "遛狗打卡活动" : "已连续打卡" + n + "天";
        String message = n == 0 ? "每天遛狗即可打卡，连续打卡3天解锁打卡卡片" : n < 3 ? "再连续打卡" + (3 - n) + "天解锁打卡卡片" : "坚持每天遛狗，明天继续打卡";
        return map("status", status, "title", title, "message", message, "tipsURL", abs("pages/clock-tips.html"),
                "qrcode", img("qrcode_" + a.inviteCode));
    }

    private Object otherInfo(Req r) {
        r.me();
        Account o = accounts.get(r.need("userId"));
        if (o == null) throw new ApiError(400, "用户不存在");
        List<Map<String, Object>> list = myDogs(o).stream().map(d -> map("id", d.id, "role", d.avatar, "name", d.nickname,
                "desc", d.disposition, "age", age(d.birthday), "avatar", d.avatar, "gender", gender(d),
                "category", breedName(d.breed))).collect(Collectors.toList());
        return map("avatar", o.avatar, "nickname", o.nickname, "gender", o.gender, "address", address(o),
                "age", age(o.birthday), "dogs", list);
    }

    private Object walkdogList(Req r) {
        Account a = r.me();
        List<Walk> mine = finished(a, "");
        Collections.reverse(mine);
        Map<String, Object> page = page(r, mine.stream().map(w -> map("trackImage", w.traceImage,
                "duration", hms((w.end - w.start) / 1000), "distance", km(w.distance), "time", time(w.start)))
                .collect(Collectors.toList()));
        page.put("totalDistance", km(mine.stream().mapToDouble(w -> w.distance).sum()));
        page.put("totalHour", String.format("%.1f", mine.stream().mapToLong(w -> w.end - w.start).sum() / 3600000.0));
        return page;
    }

    private Object authAlipay(Req r) {
        Account a = r.me();
        // The auth string is assembled here, without a signature, not obtained from Alipay;
        // target_id is just the uid followed by T and the current time.
        return map("content", "apiname=com.alipay.account.auth&app_name=mc&auth_type=AUTHACCOUNT&biz_type=openservice"
                + "&method=alipay.open.auth.sdk.code.get&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2"
                + "&target_id=" + a.uid + "T" + System.currentTimeMillis());
    }

    private Object alipayBind(Req r) {
        Account a = r.me();
        String code = r.need("authorizationCode"), credential = r.get("credential");
        // The first bind carries no credential; changing a bound account needs the one from
        // user/checkOriginPhone.
        if (!a.alipay.isEmpty() || !credential.isEmpty()) {
            useCredential(a, credential);
            credentials.remove(credential);
        }
        // No Alipay call is made. The bound account is 2088 followed by twelve digits; floorMod
        // keeps the value between 0 and 999999999999, so %012d always yields exactly twelve. The
        // same code and uid always give the same account.
        a.alipay = String.format("2088%012d", Math.floorMod((long) code.hashCode() * 31 + a.uid.hashCode(), 1000000000000L));
        return new Reply("支付宝已绑定", null);
    }

    // ---------------------------------------------------------------- dogs and reference data

    private List<Dog> myDogs(Account a) {
        return dogs.values().stream().filter(d -> d.owner.equals(a.uid)).collect(Collectors.toList());
    }

    private Dog ownDog(Account a, String id) {
        Dog d = dogs.get(id);
        if (d == null || !d.owner.equals(a.uid)) throw new ApiError(400, "狗狗不存在");
        return d;
    }

    private String breedName(String code) {
        for (JsonElement e : breeds.getAsJsonArray("dogs")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("code").getAsString().equals(code)) return b.get("name").getAsString();
        }
        return "";
    }

    /** The city holding the city or area code, or null. */
    private JsonObject city(String code, String name) {
        for (JsonElement e : cities) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("code").getAsString().equals(code) || c.get("name").getAsString().equals(name)) return c;
            for (JsonElement area : c.getAsJsonArray("areas")) {
                if (area.getAsJsonObject().get("code").getAsString().equals(code)) return c;
            }
        }
        return null;
    }

    /**
     * The city of a dog's cityCode: one city or area code, or the address picker's comma-joined
     * codes ("0,110000,110100" for a municipality, "440000,440300,440305" otherwise).
     */
    private JsonObject dogCity(String cityCode) {
        for (String code : cityCode.split(",")) {
            JsonObject c = city(code, "");
            if (c != null) return c;
        }
        return null;
    }

    private static int gender(Dog d) {
        return d.gender.matches("\\d") ? Integer.parseInt(d.gender) : d.gender.equals("公") ? 1 : d.gender.equals("母") ? 2 : 0;
    }

    private Object addDog(Req r) {
        Account a = r.me();
        String id = r.get("dogId");
        Dog d;
        if (id.isEmpty()) {
            d = new Dog();
            d.id = "d" + next();
            d.owner = a.uid;
            d.created = System.currentTimeMillis();
            d.nickname = r.need("nickname");
        } else {
            d = ownDog(a, id);
        }
        String breed = r.get("breed");
        if (!breed.isEmpty() && breedName(breed).isEmpty()) throw new ApiError(400, "品种不存在");
        String cityCode = r.get("cityCode");
        if (!cityCode.isEmpty() && dogCity(cityCode) == null) throw new ApiError(400, "城市不存在");
        String birthday = r.get("birthday");
        if (!birthday.isEmpty()) d.birthday = fmt(parseTime(birthday), "yyyy-MM-dd");
        if (!r.get("nickname").isEmpty()) d.nickname = r.get("nickname");
        if (!breed.isEmpty()) d.breed = breed;
        if (!cityCode.isEmpty()) d.cityCode = cityCode;
        if (!r.get("gender").isEmpty()) d.gender = r.get("gender");
        if (!r.get("disposition").isEmpty()) d.disposition = r.get("disposition");
        if (!r.get("isSterilization").isEmpty()) d.sterilization = r.get("isSterilization");
        if (!r.get("hasDogCard").isEmpty()) d.hasDogCard = r.get("hasDogCard");
        if (r.file("dogAvatar") != null) d.avatar = r.file("dogAvatar");
        dogs.put(d.id, d);
        return new Reply(id.isEmpty() ? "添加成功" : "保存成功", map("dogId", d.id));
    }

    private Object deleteDog(Req r) {
        Account a = r.me();
        Dog d = ownDog(a, r.need("dogId"));
        if (a.walkId != null && walks.get(a.walkId).dogIds.contains(d.id)) throw new ApiError(400, "狗狗正在遛弯，不能删除");
        dogs.remove(d.id);
        return new Reply("已删除", null);
    }

    private Map<String, Object> dogInfo(Dog d) {
        JsonObject c = dogCity(d.cityCode);
        return map("dogId", d.id, "dogAvatar", d.avatar, "nickname", d.nickname, "breed", d.breed,
                "breedName", breedName(d.breed), "gender", d.gender, "birthday", d.birthday, "disposition", d.disposition,
                "city", c == null ? "" : c.get("name").getAsString(), "hasDogCard", d.hasDogCard, "cityCode", d.cityCode,
                "isSterilization", d.sterilization);
    }

    /** MineDogListInfo. */
    private Map<String, Object> dogItem(Dog d) {
        return map("id", d.id, "avatar", d.avatar, "name", d.nickname, "gender", gender(d), "category", breedName(d.breed),
                "age", age(d.birthday), "desc", d.disposition, "role", d.avatar, "isSelector", false, "showAdd", false);
    }

    private Object breedList(Req r) {
        List<JsonElement> hot = new ArrayList<>();
        for (JsonElement code : breeds.getAsJsonArray("hot")) {
            for (JsonElement b : breeds.getAsJsonArray("dogs")) {
                if (b.getAsJsonObject().get("code").equals(code)) hot.add(b);
            }
        }
        return map("hot", hot, "dogs", breeds.getAsJsonArray("dogs"));
    }

    private Object dogLabels(Req r) {
        List<String> all = new ArrayList<>();
        labels.forEach(e -> all.add(e.getAsString()));
        for (String l : r.me().labels) if (!all.contains(l)) all.add(l);
        return all;
    }

    private Object newDogLabels(Req r) {
        List<String> hot = new ArrayList<>();
        labels.forEach(e -> hot.add(e.getAsString()));
        return map("hot", hot, "custom", r.me().labels);
    }

    private Object addLabel(Req r) {
        Account a = r.me();
        String label = r.need("label");
        if (label.length() > 8) throw new ApiError(400, "标签不能超过8个字");
        if (a.labels.contains(label)) throw new ApiError(400, "标签已存在");
        a.labels.add(label);
        return new Reply("已添加", null);
    }

    private Object deleteLabel(Req r) {
        if (!r.me().labels.remove(r.need("label"))) throw new ApiError(400, "标签不存在");
        return new Reply("已删除", null);
    }

    private Object cityList(Req r) {
        List<Map<String, Object>> hot = new ArrayList<>(), all = new ArrayList<>();
        for (JsonElement e : cities) {
            JsonObject c = e.getAsJsonObject();
            Map<String, Object> bean = map("code", c.get("code").getAsString(), "name", c.get("name").getAsString());
            all.add(bean);
            if (c.get("hot").getAsBoolean()) hot.add(bean);
        }
        return map("hot", hot, "city", all);
    }

    private Object cityAreaList(Req r) {
        JsonObject c = city(r.get("cityCode"), r.get("city"));
        if (c == null) throw new ApiError(400, "城市不存在");
        return c.getAsJsonArray("areas");
    }
    // ---------------------------------------------------------------- walks

    /** Energy per kilometre walked (the app shows metres / 20). */
    static final double PER_ENERGY = 50;

    /** Finished walks of the account, oldest first; with a dogId only the walks of that dog. */
    private List<Walk> finished(Account a, String dogId) {
        return walks.values().stream().filter(w -> w.uid.equals(a.uid) && w.end > 0
                && (dogId.isEmpty() || w.dogIds.contains(dogId))).collect(Collectors.toList());
    }

    private static int coinsFor(double meters) {
        return (int) (meters / 100);
    }

    private Map<String, Object> target(Account a) {
        double avg = finished(a, "").stream().mapToDouble(w -> w.distance).average().orElse(0);
        double goal = Math.max(1000, Math.round(avg * 1.2 / 100) * 100);
        return map("targetDistance", (float) goal, "targetPetCoin", String.valueOf(coinsFor(goal)),
                "targetEnergy", String.format("%.1f", goal / 1000 * PER_ENERGY), "perEnergy", (float) PER_ENERGY);
    }

    private void moveTo(Account a, double lat, double lon) {
        a.lat = lat;
        a.lon = lon;
        a.posAt = System.currentTimeMillis();
    }

    private Object walkStart(Req r) {
        Account a = r.me();
        if (a.walkId != null) return new Reply("正在遛狗中", target(a));
        List<String> ids = new ArrayList<>();
        for (String id : r.need("dogIds").split(",")) if (!id.trim().isEmpty()) ids.add(ownDog(a, id.trim()).id);
        if (ids.isEmpty()) throw new ApiError(400, "请选择要遛的狗狗");
        double lat = r.num("latitude"), lon = r.num("longitude");
        Walk w = new Walk();
        w.id = "w" + next();
        w.uid = a.uid;
        w.dogIds = ids;
        w.start = System.currentTimeMillis();
        w.routes.add(point(lat, lon, w.start));
        walks.put(w.id, w);
        a.walkId = w.id;
        moveTo(a, lat, lon);
        return new Reply("开始遛狗", target(a));
    }

    private Object walkUpload(Req r) {
        Account a = r.me();
        List<Map<String, Object>> points = routePoints(r.need("route"));
        List<Map<String, Object>> into;
        if (a.walkId != null) {
            into = walks.get(a.walkId).routes;
        } else {
            // With no walk and no order under way (the walker's map before 开始代遛), the fix is only the user's position.
            Order o = orders.values().stream().filter(x -> x.walker.equals(a.uid) && x.status == 3).findFirst().orElse(null);
            into = o == null ? new ArrayList<>() : o.routes;
        }
        into.addAll(points);
        if (!points.isEmpty()) {
            Map<String, Object> last = points.get(points.size() - 1);
            moveTo(a, n(last, "latitude"), n(last, "longitude"));
        }
        return new Reply("已上传" + points.size() + "个点", null);
    }

    private Object walkEnd(Req r) {
        Account a = r.me();
        if (a.walkId == null) throw new ApiError(400, "当前没有进行中的遛狗");
        Walk w = walks.get(a.walkId);
        Set<String> before = earned(a);
        long now = System.currentTimeMillis();
        if (!r.get("latitude").isEmpty() && !r.get("longitude").isEmpty()) {
            w.routes.add(point(r.num("latitude"), r.num("longitude"), now));
            moveTo(a, r.num("latitude"), r.num("longitude"));
        }
        double sent = r.get("distance").isEmpty() ? 0 : r.num("distance");
        w.distance = Math.max(pathLength(w.routes), sent);
        w.end = Math.max(now, w.start + 1);
        w.coins = coinsFor(w.distance);
        w.energy = w.distance / 1000 * PER_ENERGY;
        if (r.file("traceImage") != null) w.traceImage = r.file("traceImage");
        a.walkId = null;
        if (w.coins > 0) entry(a.coins, "遛狗奖励", w.coins);
        List<Map<String, Object>> honours = new ArrayList<>();
        for (Map<String, Object> m : medals(a, "")) {
            if (Boolean.TRUE.equals(m.get("isGet")) && !before.contains(m.get("key"))) {
                honours.add(map("image", m.get("image"), "title", m.get("title"), "desc", m.get("desc"), "time", time(now)));
                notify(a, "获得勋章", "恭喜获得勋章「" + m.get("title") + "」", "youchong://medal/rank");
            }
        }
        int n = streak(a);
        w.endInfo = map("distance", (float) round2(w.distance / 1000), "duration", hms((w.end - w.start) / 1000),
                "startTime", time(w.start), "userName", a.nickname, "userImage", a.avatar,
                "petCoin", String.valueOf(w.coins), "energy", String.format("%.1f", w.energy),
                "QRCode", img("qrcode_" + a.inviteCode),
                "tips", abs("pages/walk-tips.html"),
                "action", n >= 3 ? map("title", "连续打卡" + n + "天", "message", "坚持每天遛狗，明天继续打卡") : null,
                "dogs", w.dogIds.stream().map(id -> dogs.containsKey(id) ? dogs.get(id).avatar : "").collect(Collectors.toList()),
                "honours", honours);
        return new Reply("遛狗结束", w.endInfo);
    }

    private Object walkCheck(Req r) {
        Account a = r.me();
        List<Walk> done = finished(a, "");
        Object endInfo = done.isEmpty() ? null : done.get(done.size() - 1).endInfo;
        Walk w = a.walkId == null ? null : walks.get(a.walkId);
        return map("status", w == null ? 0 : 1, "routes", w == null ? List.of() : w.routes,
                "perEnergy", String.valueOf((int) PER_ENERGY), "endInfo", endInfo);
    }

    private Object walkCalendar(Req r) {
        Account a = r.me();
        String day = r.need("day");
        long from = dayStart(parseTime(day.length() > 10 ? day.substring(0, 10) : day));
        return page(r, finished(a, "").stream().filter(w -> dayStart(w.start) == from)
                .map(w -> map("title", "遛狗" + km(w.distance) + "公里", "time", fmt(w.start, "HH:mm") + "-" + fmt(w.end, "HH:mm")))
                .collect(Collectors.toList()));
    }

    private Object specialDay(Req r) {
        Account a = r.me();
        String month = r.need("month");
        String ym = fmt(parseTime((month.length() >= 7 ? month.substring(0, 7) : month) + "-01"), "yyyy-MM");
        List<String> days = new ArrayList<>(finished(a, "").stream().map(w -> fmt(w.start, "yyyy-MM-dd"))
                .filter(d -> d.startsWith(ym)).collect(Collectors.toCollection(TreeSet::new)));
        List<Map<String, Object>> special = medals(a, "").stream()
                .filter(m -> Boolean.TRUE.equals(m.get("isGet")) && fmt((Long) m.get("at"), "yyyy-MM").equals(ym))
                .map(m -> map("type", m.get("type"), "typeIcon", img("medal_type_" + m.get("type")),
                        "time", fmt((Long) m.get("at"), "yyyy-MM-dd"), "honourImage", m.get("image"), "desc", m.get("title")))
                .collect(Collectors.toList());
        return map("special", special, "days", days);
    }

    private Set<String> earned(Account a) {
        return medals(a, "").stream().filter(m -> Boolean.TRUE.equals(m.get("isGet"))).map(m -> (String) m.get("key"))
                .collect(Collectors.toSet());
    }

    /**
     * Medals of four kinds, derived from the finished walks: 1 distance, 2 walk days, 3 dogs kept,
     * 4 special walks. Each has isGet and the time it was earned ("at", 0 if not yet).
     */
    private List<Map<String, Object>> medals(Account a, String dogId) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Walk> list = finished(a, dogId);
        list.sort(Comparator.comparingLong(w -> w.end));
        int[] kms = {1, 5, 10, 50, 100};
        for (int i = 0; i < kms.length; i++) {
            double sum = 0;
            long at = 0;
            for (Walk w : list) {
                sum += w.distance;
                if (sum >= kms[i] * 1000.0) {
                    at = w.end;
                    break;
                }
            }
            out.add(medal(1, i, "神行" + kms[i] + "公里", "累计遛狗" + kms[i] + "公里", at));
        }
        int[] dayCounts = {1, 7, 30, 100};
        for (int i = 0; i < dayCounts.length; i++) {
            Set<Long> days = new HashSet<>();
            long at = 0;
            for (Walk w : list) {
                days.add(dayStart(w.start));
                if (days.size() >= dayCounts[i]) {
                    at = w.end;
                    break;
                }
            }
            out.add(medal(2, i, "陪伴" + dayCounts[i] + "天", "累计" + dayCounts[i] + "天遛狗", at));
        }
        List<Dog> kept = myDogs(a);
        kept.sort(Comparator.comparingLong(d -> d.created));
        int[] dogCounts = {1, 2, 3};
        for (int i = 0; i < dogCounts.length; i++) {
            out.add(medal(3, i, "好友" + dogCounts[i] + "只", "拥有" + dogCounts[i] + "只狗狗",
                    kept.size() >= dogCounts[i] ? kept.get(dogCounts[i] - 1).created : 0));
        }
        String[][] special = {{"早起遛狗", "早上7点前开始遛狗"}, {"夜间遛狗", "晚上9点后开始遛狗"},
                {"周末时光", "周末遛狗"}, {"长途跋涉", "单次遛狗5公里以上"}};
        for (int i = 0; i < special.length; i++) {
            long at = 0;
            for (Walk w : list) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(w.start);
                int h = c.get(Calendar.HOUR_OF_DAY), dow = c.get(Calendar.DAY_OF_WEEK);
                boolean ok = i == 0 ? h < 7 : i == 1 ? h >= 21 : i == 2 ? dow == Calendar.SATURDAY || dow == Calendar.SUNDAY
                        : w.distance >= 5000;
                if (ok) {
                    at = w.end;
                    break;
                }
            }
            out.add(medal(4, i, special[i][0], special[i][1], at));
        }
        return out;
    }

    private Map<String, Object> medal(int type, int i, String title, String desc, long at) {
        return map("key", type + "-" + i, "type", type, "title", title, "desc", desc, "isGet", at > 0, "at", at,
                "image", img("medal_" + type + "_" + i + (at > 0 ? "" : "_off")));
    }

    private Object honour(Req r) {
        Account a = r.me();
        int type = r.intOf("type", 0);
        String dogId = r.get("dogId");
        if (!dogId.isEmpty()) ownDog(a, dogId);
        return page(r, medals(a, dogId).stream().filter(m -> type == 0 || (int) m.get("type") == type)
                .map(m -> map("isGet", m.get("isGet"), "image", m.get("image"))).collect(Collectors.toList()));
    }

    /** Dogs of all accounts ranked by walk time (type 1), distance (2) or their owner's pet coins (3). */
    private Object rank(Req r) {
        Account me = r.me();
        int type = r.intOf("type", 1);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Dog d : dogs.values()) {
            Account owner = accounts.get(d.owner);
            List<Walk> ws = finished(owner, d.id);
            double value = type == 1 ? ws.stream().mapToLong(w -> (w.end - w.start) / 1000).sum()
                    : type == 2 ? ws.stream().mapToDouble(w -> w.distance).sum() : sum(owner.coins);
            String desc = type == 1 ? String.format("%d小时%d分钟", (long) value / 3600, (long) value / 60 % 60)
                    : type == 2 ? km(value) + "公里" : (long) value + "宠币";
            rows.add(map("dogId", d.id, "value", value, "nickname", d.nickname, "avatar", d.avatar,
                    "owner", owner.nickname, "desc", desc));
        }
        rows.sort((x, y) -> Double.compare((double) y.get("value"), (double) x.get("value")));
        List<Map<String, Object>> items = new ArrayList<>();
        String dogId = r.get("dogId").isEmpty() && !myDogs(me).isEmpty() ? myDogs(me).get(0).id : r.get("dogId");
        Map<String, Object> info = map("num", 0, "nickname", "", "avatar", "", "owner", me.nickname, "desc", "");
        for (int i = 0; i < rows.size(); i++) {
            Map<String, Object> row = rows.get(i);
            Map<String, Object> bean = map("num", i + 1, "nickname", row.get("nickname"), "avatar", row.get("avatar"),
                    "owner", row.get("owner"), "desc", row.get("desc"));
            items.add(bean);
            if (row.get("dogId").equals(dogId)) info = bean;
        }
        Map<String, Object> page = page(r, items);
        page.put("info", info);
        return page;
    }

    /** Treasure boxes of the day: one in each 0.01-degree cell around the position. */
    private List<Map<String, Object>> boxesNear(double lat, double lon) {
        String day = fmt(System.currentTimeMillis(), "yyyyMMdd");
        int cx = (int) Math.floor(lon / 0.01), cy = (int) Math.floor(lat / 0.01);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int x = cx - 1; x <= cx + 1; x++) {
            for (int y = cy - 1; y <= cy + 1; y++) {
                // Boxes are never stored. Each of the nine cells around the position has its box
                // recomputed from the date and the cell indexes, so a cell shows the same box all
                // day and a new one the next day; the date inside the id keeps an opened box from
                // hiding the next day's.
                long h = (Long.parseLong(day) * 1_000_003L + x) * 998_244_353L + y;
                h ^= h >>> 29;
                h *= 0xBF58476D1CE4E5B9L;
                h ^= h >>> 32;
                out.add(map("id", "b" + day + "_" + x + "_" + y, "latitude", (y + (h & 0xFFFF) / 65536.0) * 0.01,
                        "longitude", (x + ((h >>> 16) & 0xFFFF) / 65536.0) * 0.01, "coins", (int) Math.floorMod(h >>> 32, 10L) + 1));
            }
        }
        return out;
    }

    private Object nearby(Req r) {
        Account a = r.me();
        double lat = r.num("latitude"), lon = r.num("longitude");
        moveTo(a, lat, lon);
        List<Map<String, Object>> out = new ArrayList<>();
        long fresh = System.currentTimeMillis() - 30 * 60000L;
        for (Account o : accounts.values()) {
            if (o == a || o.posAt < fresh || meters(lat, lon, o.lat, o.lon) > 5000) continue;
            List<String> walking = new ArrayList<>();
            if (o.walkId != null) walking.addAll(walks.get(o.walkId).dogIds);
            orders.values().stream().filter(x -> x.walker.equals(o.uid) && x.status == 3).forEach(x -> walking.addAll(x.dogIds));
            for (String id : walking) {
                Dog d = dogs.get(id);
                if (d != null) out.add(map("id", d.id, "image", d.avatar, "longitude", o.lon, "latitude", o.lat, "type", 1));
            }
        }
        for (Map<String, Object> b : boxesNear(lat, lon)) {
            if (!a.openedBoxes.contains(b.get("id"))) {
                out.add(map("id", b.get("id"), "image", img("box"), "longitude", b.get("longitude"),
                        "latitude", b.get("latitude"), "type", 2));
            }
        }
        return out;
    }

    private Object openBox(Req r) {
        Account a = r.me();
        double lat = r.num("latitude"), lon = r.num("longitude");
        Map<String, Object> box = boxesNear(lat, lon).stream().filter(b -> !a.openedBoxes.contains(b.get("id")))
                .filter(b -> meters(lat, lon, n(b, "latitude"), n(b, "longitude")) <= 100)
                .min(Comparator.comparingDouble(b -> meters(lat, lon, n(b, "latitude"), n(b, "longitude"))))
                .orElseThrow(() -> new ApiError(400, "附近100米内没有可开启的宝箱"));
        a.openedBoxes.add((String) box.get("id"));
        int coins = (int) box.get("coins");
        entry(a.coins, "开启宝箱", coins);
        return map("title", "宠币宝箱", "desc", "恭喜获得" + coins + "宠币", "type", 1, "value", (double) coins, "image", img("box_open"));
    }

    private Object otherDog(Req r) {
        r.me();
        Dog d = dogs.get(r.need("id"));
        if (d == null) throw new ApiError(400, "狗狗不存在");
        return map("role", d.avatar, "sex", gender(d), "name", d.nickname, "category", breedName(d.breed), "age", age(d.birthday));
    }
    // ---------------------------------------------------------------- walk-for-me orders

    private Order order(String id) {
        Order o = orders.get(id);
        if (o == null) throw new ApiError(400, "订单不存在");
        return o;
    }

    private Order ownOrder(Account a, String id) {
        Order o = order(id);
        if (!o.owner.equals(a.uid)) throw new ApiError(400, "不是你的订单");
        return o;
    }

    private Order walkerOrder(Account a, String id) {
        Order o = order(id);
        if (!o.walker.equals(a.uid)) throw new ApiError(400, "不是你承接的订单");
        return o;
    }

    private String router(Order o) {
        return "youchong://order/detail?orderId=" + o.id;
    }

    private String period(Order o) {
        return time(o.startTime) + "-" + fmt(o.endTime, dayStart(o.startTime) == dayStart(o.endTime) ? "HH:mm" : "yyyy-MM-dd HH:mm");
    }

    private List<Map<String, Object>> payConfigs(Account a, double amount) {
        double bal = sum(a.balance);
        List<Map<String, Object>> out = new ArrayList<>();
        boolean selected = false;
        for (JsonElement e : payMethods) {
            JsonObject m = e.getAsJsonObject();
            String id = m.get("id").getAsString();
            boolean usable = !id.equals("balance") || bal >= amount;
            out.add(map("id", id, "name", m.get("name").getAsString(), "logo", abs(m.get("logo").getAsString()),
                    "desc", m.get("desc").getAsString(), "balance", money(bal), "status", usable, "isSelected", usable && !selected));
            selected |= usable;
        }
        return out;
    }

    private Object publish(Req r) {
        Account a = r.me();
        List<String> ids = new ArrayList<>();
        for (String id : r.need("dogIds").split(",")) if (!id.trim().isEmpty()) ids.add(ownDog(a, id.trim()).id);
        if (ids.isEmpty()) throw new ApiError(400, "请选择要代遛的狗狗");
        Order o = new Order();
        o.title = r.need("title");
        o.desc = r.get("desc");
        o.address = r.need("address");
        o.lat = r.num("latitude");
        o.lon = r.num("longitude");
        o.startTime = parseTime(r.need("startTime"));
        o.endTime = parseTime(r.need("endTime"));
        if (o.endTime <= o.startTime) throw new ApiError(400, "结束时间必须晚于开始时间");
        o.adCode = r.get("adCode");
        o.id = "R" + next();
        o.owner = a.uid;
        o.dogIds = ids;
        o.created = System.currentTimeMillis();
        long minutes = (o.endTime - o.startTime + 59999) / 60000;
        o.amount = round2(minutes * ids.size() * PRICE_PER_MINUTE);
        orders.put(o.id, o);
        return new Reply("发布成功", map("amount", money(o.amount), "replaceId", o.id, "methods", payConfigs(a, o.amount)));
    }

    /** Pays a walk order or a cat order; balance pays at once, alipay/wxpay once order/result is asked. */
    private Object orderPay(Req r) {
        Account a = r.me();
        String id = r.need("orderId"), method = r.need("method");
        boolean known = false;
        for (JsonElement e : payMethods) known |= e.getAsJsonObject().get("id").getAsString().equals(method);
        if (!known) throw new ApiError(400, "不支持的支付方式");
        Order o = orders.get(id);
        CatOrder c = catOrders.get(id);
        if (o == null && (c == null || !c.uid.equals(a.uid))) throw new ApiError(400, "订单不存在");
        if (o != null) ownOrder(a, id);
        if (o != null ? o.status != 0 : c.status != 1) throw new ApiError(400, "订单已支付或已关闭");
        double amount = o != null ? o.amount : c.amount;
        String credential = "";
        if (method.equals("balance")) {
            if (sum(a.balance) < amount) throw new ApiError(400, "余额不足");
            entry(a.balance, o != null ? "支付代遛订单" : "支付猫舍订单", -amount);
            paid(id, method);
        } else {
            // For alipay or wxpay, nothing reaches a payment platform. The credential is only
            // method:orderId:random, and the order stays unpaid until order/result is asked, which
            // then marks it paid with the pending method.
            credential = method + ":" + id + ":" + UUID.randomUUID().toString().replace("-", "");
            if (o != null) o.pendingMethod = method;
            else c.pendingMethod = method;
        }
        return map("orderId", id, "method", method, "credential", credential);
    }

    private void paid(String id, String method) {
        Order o = orders.get(id);
        if (o != null) {
            o.method = method;
            o.status = 1;
        } else {
            catOrders.get(id).method = method;
            catOrders.get(id).status = 2;
        }
    }

    private Object orderResult(Req r) {
        Account a = r.me();
        String id = r.need("orderId");
        Order o = orders.get(id);
        CatOrder c = catOrders.get(id);
        if (o == null && (c == null || !c.uid.equals(a.uid))) throw new ApiError(400, "订单不存在");
        if (o != null) ownOrder(a, id);
        boolean unpaid = o != null ? o.status == 0 : c.status == 1;
        String pending = o != null ? o.pendingMethod : c.pendingMethod;
        if (unpaid && !pending.isEmpty()) paid(id, pending); // the payment platform has confirmed
        String method = o != null ? o.method : c.method;
        return map("result", !method.isEmpty());
    }

    private Object replaceList(Req r) {
        Account a = r.me();
        String area = r.get("areaCode"), cityCode = r.get("cityCode");
        String prefix = cityCode.length() >= 4 ? cityCode.substring(0, 4) : cityCode;
        List<Order> open = orders.values().stream().filter(o -> o.status == 1 && !o.owner.equals(a.uid))
                .filter(o -> area.isEmpty() ? o.adCode.startsWith(prefix) : o.adCode.equals(area))
                .sorted(Comparator.comparingLong((Order o) -> o.created).reversed()).collect(Collectors.toList());
        return page(r, open.stream().map(o -> map("title", o.title, "time", period(o), "amount", money(o.amount),
                "orderId", o.id, "replaceNumber", String.valueOf(o.dogIds.size()), "avatar", accounts.get(o.owner).avatar,
                "address", o.address)).collect(Collectors.toList()));
    }

    private Object receiveOrder(Req r) {
        Account a = r.me();
        if (!a.authDoger) throw new ApiError(400, "请先完成遛狗师认证");
        Order o = order(r.need("id"));
        if (o.owner.equals(a.uid)) throw new ApiError(400, "不能承接自己的订单");
        if (o.status != 1) throw new ApiError(400, "订单已被承接或不可承接");
        o.walker = a.uid;
        o.status = 2;
        o.received = System.currentTimeMillis();
        notify(accounts.get(o.owner), "订单已被承接", "遛狗师" + a.nickname + "承接了你的订单「" + o.title + "」", router(o));
        return new Reply("接单成功", null);
    }

    /** 0 not started, 1 walking, 2 walked, 3 walked and evaluated. */
    private static int phase(Order o) {
        return o.status <= 2 ? 0 : o.status == 3 ? 1 : o.evaluated ? 3 : 2;
    }

    private List<Map<String, Object>> orderDogs(Order o) {
        return o.dogIds.stream().filter(dogs::containsKey).map(dogs::get)
                .map(d -> map("id", d.id, "role", d.avatar, "roleHead", d.avatar)).collect(Collectors.toList());
    }

    private Object replacerInfo(Req r) {
        Account a = r.me();
        return orders.values().stream().filter(o -> o.walker.equals(a.uid)
                && (o.status == 2 || o.status == 3 || ((o.status == 4 || o.status == 5) && !o.evaluated)))
                .map(o -> {
                    Account owner = accounts.get(o.owner);
                    return map("orderId", o.id, "status", phase(o), "latitude", o.lat, "longitude", o.lon, "time", period(o),
                            "duration", (o.endTime - o.startTime) / 1000, "hostIm", "yc_" + owner.uid, "hostPhone", owner.mobile,
                            "address", o.address, "mark", o.desc, "startTimestamp", (o.started > 0 ? o.started : o.startTime) / 1000,
                            "dogs", orderDogs(o), "routes", o.routes);
                }).collect(Collectors.toList());
    }

    private void addCoordinate(Req r, Account a, Order o) {
        String[] c = r.get("coordinate").split(",");
        if (c.length == 2) {
            try {
                double lat = Double.parseDouble(c[0].trim()), lon = Double.parseDouble(c[1].trim());
                o.routes.add(point(lat, lon, System.currentTimeMillis()));
                moveTo(a, lat, lon);
            } catch (NumberFormatException e) {
                throw new ApiError(400, "coordinate 格式不正确");
            }
        }
    }

    private Object replaceStart(Req r) {
        Account a = r.me();
        Order o = walkerOrder(a, r.need("orderId"));
        if (o.status != 2) throw new ApiError(400, "订单当前不能开始");
        o.status = 3;
        o.started = System.currentTimeMillis();
        addCoordinate(r, a, o);
        notify(accounts.get(o.owner), "代遛已开始", "遛狗师" + a.nickname + "已开始遛狗", router(o));
        return new Reply("开始代遛", null);
    }

    private Object replaceCompletion(Req r) {
        Account a = r.me();
        Order o = walkerOrder(a, r.need("orderId"));
        if (o.status != 3) throw new ApiError(400, "订单未在进行中");
        o.routes.addAll(routePoints(r.get("route")));
        addCoordinate(r, a, o);
        o.status = 4;
        o.ended = System.currentTimeMillis();
        notify(accounts.get(o.owner), "代遛已完成", "遛狗师" + a.nickname + "已完成代遛（" + km(pathLength(o.routes))
                + "公里），请确认订单", router(o));
        return new Reply("代遛已完成", null);
    }

    private Object orderCompletion(Req r) {
        Account a = r.me();
        String id = r.need("orderId");
        CatOrder c = catOrders.get(id);
        if (c != null && c.uid.equals(a.uid)) {
            if (c.status != 2) throw new ApiError(400, "订单当前不能完成");
            c.status = 3;
            return new Reply("订单已完成", null);
        }
        Order o = ownOrder(a, id);
        if (o.status != 4) throw new ApiError(400, "代遛尚未完成");
        o.status = 5;
        Account walker = accounts.get(o.walker);
        entry(walker.balance, "代遛收入", o.amount);
        notify(walker, "订单已确认", "订单「" + o.title + "」已确认完成，收入" + money(o.amount) + "元已转入余额", router(o));
        return new Reply("订单已完成", null);
    }

    private Object orderCancel(Req r) {
        Account a = r.me();
        String id = r.need("orderId");
        CatOrder c = catOrders.get(id);
        if (c != null && c.uid.equals(a.uid)) {
            if (c.status > 2) throw new ApiError(400, "订单当前不能取消");
            if (c.status == 2 && c.method.equals("balance")) entry(a.balance, "猫舍订单退款", c.amount);
            c.status = 4;
            return new Reply("订单已取消", null);
        }
        Order o = ownOrder(a, id);
        if (o.status > 2) throw new ApiError(400, "订单进行中或已结束，不能取消");
        // A refund is recorded only for balance payments. For other methods, no money moves here;
        // only the reply text says it will be returned.
        if (o.status >= 1 && o.method.equals("balance")) entry(a.balance, "代遛订单退款", o.amount);
        if (!o.walker.isEmpty()) notify(accounts.get(o.walker), "订单已取消", "订单「" + o.title + "」已被发布人取消", router(o));
        o.status = 7;
        return new Reply(o.method.isEmpty() || o.method.equals("balance") ? "订单已取消" : "订单已取消，款项将原路退回", null);
    }

    private Object evaluate(Req r) {
        Account a = r.me();
        Order o = order(r.need("orderId"));
        if (!o.walker.equals(a.uid) && !o.owner.equals(a.uid)) throw new ApiError(400, "不是你的订单");
        if (o.status != 4 && o.status != 5) throw new ApiError(400, "代遛完成后才能评价");
        if (o.evaluated) throw new ApiError(400, "已评价过");
        o.evaluated = true;
        o.evaluateState = r.intOf("state", 0);
        o.evaluateMark = r.get("mark");
        o.evaluateImages = r.files.getOrDefault("image[]", r.files.getOrDefault("image", new ArrayList<>()));
        Account other = accounts.get(o.owner.equals(a.uid) ? o.walker : o.owner);
        if (other != null) notify(other, "收到评价", a.nickname + "评价了订单「" + o.title + "」", router(o));
        return new Reply("评价成功", null);
    }

    private Object hostOrderList(Req r) {
        Account a = r.me();
        String[] tips = {"", "等待遛狗师接单", "遛狗师已接单，等待开始", "遛狗师正在遛狗", "代遛已完成，请确认"};
        return orders.values().stream().filter(o -> o.owner.equals(a.uid) && o.status >= 1 && o.status <= 4)
                .map(o -> map("orderId", o.id, "tips", tips[o.status])).collect(Collectors.toList());
    }

    private Object hostOrderDetail(Req r) {
        Account a = r.me();
        Order o = order(r.need("orderId"));
        if (!o.owner.equals(a.uid) && !o.walker.equals(a.uid)) throw new ApiError(400, "不是你的订单");
        Account w = accounts.get(o.walker);
        return map("status", phase(o), "duration", (o.endTime - o.startTime) / 1000,
                "recipientImg", w == null ? "" : w.avatar, "recipientIM", w == null ? "" : "yc_" + w.uid,
                "recipientPhone", w == null ? "" : w.mobile, "evaluateState", o.evaluateState, "evaluateMark", o.evaluateMark,
                "evaluateImages", o.evaluateImages,
                "dogs", orderDogs(o).stream().map(d -> map("roleHead", d.get("roleHead"), "role", d.get("role"))).collect(Collectors.toList()),
                "startTimestamp", (o.started > 0 ? o.started : o.startTime) / 1000, "routes", o.routes);
    }

    /** Tabs of the order lists: 0 all, 1 unpaid, 2 under way, 3 finished or closed. */
    private static boolean inTab(int status, int tab) {
        return tab == 0 || (tab == 1 && status == 0) || (tab == 2 && status >= 1 && status <= 4) || (tab == 3 && status >= 5);
    }

    private Object orderList(Req r) {
        Account a = r.me();
        int type = r.intOf("type", 0), tab = r.intOf("status", 0);
        List<Order> list = orders.values().stream().filter(o -> (type == 1 ? o.walker : o.owner).equals(a.uid))
                .filter(o -> inTab(o.status, tab)).sorted(Comparator.comparingLong((Order o) -> o.created).reversed())
                .collect(Collectors.toList());
        return page(r, list.stream().map(o -> {
            Account w = accounts.get(o.walker), other = type == 1 ? accounts.get(o.owner) : w;
            return map("status", o.status, "title", o.title, "time", period(o), "amount", money(o.amount), "orderId", o.id,
                    "replaceNumber", String.valueOf(o.dogIds.size()), "avatar", other == null ? "" : other.avatar, "address", o.address);
        }).collect(Collectors.toList()));
    }

    private Object orderDetail(Req r) {
        Account a = r.me();
        Order o = order(r.need("orderId"));
        // An order waiting for a walker is open to every walker, who views it before accepting.
        if (!o.owner.equals(a.uid) && !o.walker.equals(a.uid) && o.status != 1) throw new ApiError(400, "不是你的订单");
        Account owner = accounts.get(o.owner), w = accounts.get(o.walker);
        return map("orderId", o.id, "type", o.owner.equals(a.uid) ? 0 : 1, "title", o.title, "desc", o.desc,
                "address", o.address, "latitude", String.valueOf(o.lat), "longitude", String.valueOf(o.lon), "time", period(o),
                "status", o.status, "isEvaluate", o.evaluated, "receiveTimestamp", o.received / 1000, "amount", money(o.amount),
                "recipient", w == null ? "" : w.nickname, "initiator", owner.nickname,
                "recipientImg", w == null ? "" : w.avatar, "initiatorImg", owner.avatar,
                "recipientPhone", w == null ? "" : w.mobile, "initiatorPhone", owner.mobile,
                "recipientIM", w == null ? "" : "yc_" + w.uid, "initiatorIM", "yc_" + owner.uid,
                "dogs", o.dogIds.stream().filter(dogs::containsKey).map(id -> dogItem(dogs.get(id))).collect(Collectors.toList()));
    }
    // ---------------------------------------------------------------- wallet

    private Object balance(Req r) {
        Account a = r.me();
        double frozen = orders.values().stream().filter(o -> o.walker.equals(a.uid) && o.status >= 2 && o.status <= 4)
                .mapToDouble(o -> o.amount).sum();
        return map("balance", (float) sum(a.balance), "frozenAmount", (float) round2(frozen), "frozenRepay", 0f,
                "frozenTips", "代遛订单确认完成后，收入转入余额");
    }

    private Object cashConfig(Req r) {
        Account a = r.me();
        // Cash goes out to Alipay only; the app names that channel "2" (CashOutActivity).
        List<Map<String, Object>> methods = payConfigs(a, 0).stream().filter(m -> m.get("id").equals("alipay"))
                .peek(m -> { m.put("id", CASH_ALIPAY); m.put("status", !a.alipay.isEmpty()); }).collect(Collectors.toList());
        return map("amount", sum(a.balance), "minCash", MIN_CASH, "chargeRate", 0.0,
                "cashRule", "单次提现不少于" + (int) MIN_CASH + "元，提现到已绑定的支付宝账户，1-3个工作日到账", "methods", methods);
    }

    private Object cash(Req r) {
        Account a = r.me();
        double amount = round2(r.num("money"));
        if (!r.need("method").equals(CASH_ALIPAY)) throw new ApiError(400, "不支持的提现方式");
        if (a.alipay.isEmpty()) throw new ApiError(400, "请先绑定支付宝");
        if (amount < MIN_CASH) throw new ApiError(400, "单次提现不能少于" + (int) MIN_CASH + "元");
        if (amount > sum(a.balance)) throw new ApiError(400, "提现金额超过余额");
        // A withdrawal is only a negative ledger entry plus a message; no money is sent to the
        // bound Alipay account.
        entry(a.balance, "提现到支付宝", -amount);
        notify(a, "提现申请已提交", "提现" + money(amount) + "元到支付宝账户" + a.alipay, "youchong://balance/list");
        return new Reply("提现申请已提交", null);
    }

    /** Pet-coin tasks: key, title, reward, route, done. The daily one has the date in its key. */
    private List<Object[]> tasks(Account a) {
        long today = dayStart(System.currentTimeMillis());
        double walkedToday = finished(a, "").stream().filter(w -> dayStart(w.start) == today).mapToDouble(w -> w.distance).sum();
        return List.of(
                new Object[]{"profile", "完善头像和昵称", 10, "youchong://user/info", !a.avatar.isEmpty() && !a.nickname.isEmpty()},
                new Object[]{"phone", "绑定手机号", 10, "youchong://binding/phone", !a.mobile.isEmpty()},
                new Object[]{"dog", "添加一只狗狗", 10, "youchong://add/dog/info", !myDogs(a).isEmpty()},
                new Object[]{"walk", "完成第一次遛狗", 20, "youchong://dog", !finished(a, "").isEmpty()},
                new Object[]{"day" + fmt(today, "yyyyMMdd"), "今日遛狗满1公里", 5, "youchong://dog", walkedToday >= 1000});
    }

    /** Pays each task's reward once, when it is first seen done. */
    private void payTasks(Account a) {
        for (Object[] t : tasks(a)) {
            if ((Boolean) t[4] && a.tasksDone.add((String) t[0])) entry(a.coins, "任务奖励：" + t[1], (Integer) t[2]);
        }
    }

    private Object petcoin(Req r) {
        Account a = r.me();
        return map("petcoin", String.valueOf((long) sum(a.coins)), "items", tasks(a).stream()
                .map(t -> map("desc", "+" + t[2] + "宠币", "title", t[1], "url", t[3], "status", t[4])).collect(Collectors.toList()));
    }

    private double eggKm(Account a) {
        return finished(a, "").stream().filter(w -> w.start >= a.eggAt).mapToDouble(w -> w.distance).sum() / 1000;
    }

    /** Status 1 no egg yet, 2 egg growing, 3 ready to hatch or hatched (dogInfo set, shown by the egg screen). */
    private Object eggInfo(Req r) {
        Account a = r.me();
        double kms = a.eggAt == 0 ? 0 : eggKm(a);
        int status = a.eggAt == 0 ? 1 : a.eggDog != null ? 3 : kms >= EGG_KM ? 3 : 2;
        List<Map<String, Object>> items = a.eggAt == 0 ? new ArrayList<>() : finished(a, "").stream()
                .filter(w -> w.start >= a.eggAt).sorted(Comparator.comparingLong((Walk w) -> w.end).reversed())
                .map(w -> map("time", time(w.end), "title", "遛狗" + km(w.distance) + "公里，能量+" + String.format("%.1f", w.energy)))
                .collect(Collectors.toList());
        return map("status", status, "rule", "领取宠物蛋后累计遛狗" + (int) EGG_KM + "公里即可孵化",
                "progress", (float) Math.min(1, kms / EGG_KM), "progressDesc", String.format("%.2f/%d公里", Math.min(kms, EGG_KM), (int) EGG_KM),
                "next", "", "hasMore", false, "items", items, "dogInfo", a.eggDog);
    }

    private Object receiveEgg(Req r) {
        Account a = r.me();
        if (a.eggAt != 0) throw new ApiError(400, "已领取过宠物蛋");
        a.eggAt = System.currentTimeMillis();
        return new Reply("领取成功，遛狗" + (int) EGG_KM + "公里即可孵化", null);
    }

    private Object hatchEgg(Req r) {
        Account a = r.me();
        if (a.eggAt == 0) throw new ApiError(400, "请先领取宠物蛋");
        if (a.eggDog != null) throw new ApiError(400, "宠物蛋已孵化");
        double kms = eggKm(a);
        if (kms < EGG_KM) throw new ApiError(400, String.format("能量不足，还需遛狗%.2f公里", EGG_KM - kms));
        JsonArray all = breeds.getAsJsonArray("dogs");
        // The hatched breed is picked from the uid's hash, so an account always hatches the same
        // breed; the pet's gender comes from the hash of its new id.
        JsonObject breed = all.get(Math.floorMod(a.uid.hashCode(), all.size())).getAsJsonObject();
        String petId = "P" + next();
        a.eggDog = map("role", img("egg_" + breed.get("code").getAsString()), "name", "蛋蛋" + a.displayId.substring(3),
                "age", "0个月", "gender", 1 + Math.floorMod(petId.hashCode(), 2), "category", breed.get("name").getAsString(),
                "petId", petId, "time", time(System.currentTimeMillis()), "address", address(a));
        notify(a, "宠物蛋已孵化", "孵化出一只" + breed.get("name").getAsString(), "youchong://my/pet/coin");
        return new Reply("孵化成功", null);
    }

    // ---------------------------------------------------------------- messages

    private Map<String, Object> message(Msg m) {
        return map("title", m.title, "avatar", img("msg_system"), "content", m.content, "router", m.router,
                "time", fmt(m.time, "yyyy-MM-dd HH:mm:ss"));
    }

    private Object messageList(Req r) {
        Account a = r.me();
        Map<String, Object> page = page(r, a.messages);
        @SuppressWarnings("unchecked") List<Msg> shown = (List<Msg>) page.get("items");
        shown.forEach(m -> m.read = true);
        page.put("items", shown.stream().map(this::message).collect(Collectors.toList()));
        return page;
    }

    private static final String ORDER_ROUTER = "youchong://order/detail?orderId=";

    /** Order messages: the messages that open an order, newest first, with their read state. */
    private Object messageOrderList(Req r) {
        Account a = r.me();
        return page(r, a.messages.stream().filter(m -> m.router.startsWith(ORDER_ROUTER)).map(m -> {
            String orderId = m.router.substring(ORDER_ROUTER.length());
            Order o = orders.get(orderId);
            return map("title", m.title, "isRead", m.read, "status", o == null ? 0 : o.status, "orderId", orderId, "messageId", m.id);
        }).collect(Collectors.toList()));
    }

    /** Marks the messages of one order read. */
    private Object messageRead(Req r) {
        String orderId = r.need("orderId");
        r.me().messages.stream().filter(m -> m.router.equals(ORDER_ROUTER + orderId)).forEach(m -> m.read = true);
        return null;
    }

    private Object messageLast(Req r) {
        Account a = r.me();
        if (a.messages.isEmpty()) return map("title", "系统消息", "avatar", img("msg_system"), "content", "暂无消息", "router", "", "time", "");
        return message(a.messages.get(0));
    }

    // ---------------------------------------------------------------- discover and cat houses

    private Object appConfig(Req r) {
        // Every setting is fixed. wsServer points at /ws on this server, but no route exists for
        // it and the server does not speak WebSocket.
        return map("ncRuleUrl", abs("pages/nc-rule.html"), "yybAppraisal", false,
                "launch", map("logo", img("logo"), "image", img("launch"), "url", "", "isShowAd", false),
                "serviceHotLine", "400-000-0000", "serviceInfo", "客服时间 9:00-18:00", "serviceUrl", abs("pages/service.html"),
                "h5Agreement", abs("pages/agreement.html"), "wsServer", "ws://127.0.0.1:" + port() + "/ws",
                "huaWeiAppraisal", false, "baiduAppraisal", false, "oppoAppraisal", false, "xiaomiAppraisal", false,
                "aliAppraisal", false, "qihuAppraisal", false, "vivoAppraisal", false, "lenovoAppraisal", false,
                "meizuAppraisal", false, "isReplaceWalkdog", true);
    }

    /** 0 not started yet, 1 running, 2 over. */
    private static int actionStatus(JsonObject o) {
        long now = System.currentTimeMillis();
        return now < parseTime(o.get("start").getAsString()) ? 0
                : now < parseTime(o.get("end").getAsString()) + 86400000L ? 1 : 2;
    }

    /** The running activity, announced; none when no activity runs. */
    private Object appAnnounce(Req r) {
        for (JsonElement e : discover.getAsJsonArray("actions")) {
            JsonObject o = e.getAsJsonObject();
            if (actionStatus(o) == 1) {
                return map("title", "活动进行中", "content", "活动时间 " + o.get("start").getAsString() + " 至 " + o.get("end").getAsString(),
                        "nagativeText", "以后再说", "positiveText", "去看看", "positiveLink", abs(o.get("url").getAsString()), "isHtml", 0);
            }
        }
        return null;
    }

    private Object actionList(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : discover.getAsJsonArray("actions")) {
            JsonObject o = e.getAsJsonObject();
            list.add(map("image", abs(o.get("image").getAsString()), "status", actionStatus(o), "url", abs(o.get("url").getAsString())));
        }
        list.sort(Comparator.comparingInt(m -> Math.floorMod((int) m.get("status") - 1, 3)));
        return page(r, list);
    }

    /** Novice tips that fit the dog's age, with the dog's card. */
    private Object noviceList(Req r) {
        Account me = r.me();
        Dog d = r.get("dogId").isEmpty() && !myDogs(me).isEmpty() ? myDogs(me).get(0) : ownDog(me, r.need("dogId"));
        int months = ageMonths(d.birthday);
        List<JsonObject> fit = new ArrayList<>();
        for (JsonObject o : items(discover.getAsJsonArray("novice"), "image", "url")) {
            if (months < 0 || (months >= o.get("minMonths").getAsInt() && months <= o.get("maxMonths").getAsInt())) {
                o.remove("minMonths");
                o.remove("maxMonths");
                fit.add(o);
            }
        }
        Map<String, Object> page = page(r, fit);
        page.put("info", map("labels", List.of(d.disposition.split("[,，\\s]+")).stream().filter(s -> !s.isEmpty()).collect(Collectors.toList()),
                "id", d.id, "role", d.avatar, "category", breedName(d.breed), "age", age(d.birthday)));
        return page;
    }

    private JsonObject catHouse(String id) {
        for (JsonElement e : catHouses) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        throw new ApiError(400, "猫舍不存在");
    }

    private Object catHouseList(Req r) {
        String cityCode = r.get("cityCode"), areaCode = r.get("areaCode");
        boolean here = !r.get("latitude").isEmpty() && !r.get("longitude").isEmpty();
        List<Object[]> rows = new ArrayList<>();
        for (JsonElement e : catHouses) {
            JsonObject h = e.getAsJsonObject();
            if (!cityCode.isEmpty() && !h.get("cityCode").getAsString().equals(cityCode)) continue;
            if (!areaCode.isEmpty() && !h.get("areaCode").getAsString().equals(areaCode)) continue;
            double m = here ? meters(r.num("latitude"), r.num("longitude"), h.get("latitude").getAsDouble(), h.get("longitude").getAsDouble()) : 0;
            rows.add(new Object[]{m, map("id", h.get("id").getAsString(), "image", img("cathouse_" + h.get("id").getAsString()),
                    "title", h.get("title").getAsString(), "distance", !here ? "" : m < 1000 ? Math.round(m) + "m" : String.format("%.1fkm", m / 1000),
                    "address", h.get("address").getAsString())});
        }
        rows.sort(Comparator.comparingDouble(o -> (double) o[0]));
        return page(r, rows.stream().map(o -> o[1]).collect(Collectors.toList()));
    }

    private Object catDetail(Req r) {
        JsonObject h = catHouse(r.need("catId"));
        JsonObject c = h.getAsJsonObject("cat");
        String id = h.get("id").getAsString();
        return map("bigImages", List.of(img("cat_" + id + "_1"), img("cat_" + id + "_2")), "age", c.get("age").getAsString(),
                "image", img("cat_" + id), "name", c.get("name").getAsString(), "price", c.get("price").getAsString(),
                "unit", c.get("unit").getAsString(), "telNum", h.get("telNum").getAsString(),
                "category", c.get("category").getAsString(), "title", c.get("title").getAsString(), "desc", c.get("desc").getAsString());
    }

    private static final String[] CAT_STATUS = {"", "待付款", "进行中", "已完成", "已取消"};

    private Object catOrderList(Req r) {
        Account a = r.me();
        int type = r.intOf("type", 1), tab = r.intOf("status", 0);
        List<CatOrder> list = catOrders.values().stream().filter(o -> o.uid.equals(a.uid) && o.type == type)
                .filter(o -> tab == 0 || o.status == tab)
                .sorted(Comparator.comparingLong((CatOrder o) -> o.created).reversed()).collect(Collectors.toList());
        return page(r, list.stream().map(o -> {
            JsonObject h = catHouse(o.houseId);
            return map("status", o.status, "shopName", h.get("title").getAsString(), "shopId", o.houseId,
                    "name", h.getAsJsonObject("cat").get("name").getAsString(), "time", time(o.created),
                    "amount", money(o.amount), "orderId", o.id);
        }).collect(Collectors.toList()));
    }

    private Object catOrderDetail(Req r, int type) {
        Account a = r.me();
        CatOrder o = catOrders.get(r.need("orderId"));
        if (o == null || !o.uid.equals(a.uid) || o.type != type) throw new ApiError(400, "订单不存在");
        JsonObject h = catHouse(o.houseId), c = h.getAsJsonObject("cat");
        long end = o.created + o.units * 86400000L;
        // Vaccination data are fixed (vaccinated, three shots) for every cat. The end time adds
        // units whole days to the creation time.
        return map("orderId", o.id, "name", c.get("name").getAsString(), "category", c.get("category").getAsString(),
                "age", c.get("age").getAsString(), "status", o.status, "strStatus", CAT_STATUS[o.status], "vaccinate", true,
                "vaccinateCount", 3, "time", time(o.created), "userName", a.nickname, "userPhone", a.mobile,
                "amount", money(o.amount), "methods", payConfigs(a, o.amount), "shopName", h.get("title").getAsString(),
                "address", h.get("address").getAsString(), "price", c.get("price").getAsString(), "number", String.valueOf(o.units),
                "image", img("cat_" + o.houseId), "unit", c.get("unit").getAsString(), "startTime", time(o.created),
                "endTime", time(end), "day", String.valueOf(o.units));
    }

    // ---------------------------------------------------------------- model

    static final class Account {
        String uid, displayId, inviteCode, login = "", password = "", wx = "";
        String nickname = "", avatar = "", mobile = "", birthday = "", province = "", city = "", area = "";
        String alipay = "", trueName = "", idCard = "";
        List<String> authImages = new ArrayList<>();
        int gender;
        boolean authDoger, giftClaimed;
        long created, recallClaimed, eggAt, posAt;
        double lat, lon;
        String walkId;
        Map<String, Object> eggDog;
        final List<Entry> balance = new ArrayList<>(), coins = new ArrayList<>();
        final List<Msg> messages = new ArrayList<>();
        final List<String> labels = new ArrayList<>();
        final Set<String> openedBoxes = new HashSet<>(), tasksDone = new HashSet<>();
    }

    static final class Entry {
        String desc;
        double amount;
        long time;
    }

    static final class Msg {
        String id, title, content, router;
        long time;
        boolean read;
    }

    static final class Dog {
        String id, owner, avatar = "", nickname = "", breed = "", gender = "", birthday = "", disposition = "",
                cityCode = "", sterilization = "", hasDogCard = "";
        long created;
    }

    static final class Walk {
        String id, uid;
        List<String> dogIds = new ArrayList<>();
        long start, end;
        double distance, energy;
        int coins;
        String traceImage = "";
        final List<Map<String, Object>> routes = new ArrayList<>();
        Map<String, Object> endInfo;
    }

    static final class Order {
        String id, owner, walker = "", title, desc, address, adCode, method = "", pendingMethod = "";
        double lat, lon, amount;
        long startTime, endTime, created, received, started, ended;
        List<String> dogIds = new ArrayList<>();
        /** 0 unpaid, 1 waiting for a walker, 2 accepted, 3 walking, 4 walked (to confirm), 5 done, 7 cancelled. */
        int status;
        boolean evaluated;
        int evaluateState;
        String evaluateMark = "";
        List<String> evaluateImages = new ArrayList<>();
        final List<Map<String, Object>> routes = new ArrayList<>();
    }

    static final class CatOrder {
        String id, uid, houseId, method = "", pendingMethod = "";
        int type, status, units;
        double amount;
        long created;
    }
}

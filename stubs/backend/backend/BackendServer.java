/*
 * Each request is first parsed into a Req: query parameters, then either multipart fields and
 * files, a JSON body, or a form body; a JSON object body replaces the query parameters entirely.
 * Dispatch then runs under the db lock, so handlers change the shared JSON tables in place one
 * request at a time. Paths under /api/data/ go to gank. Registered routes go through api, which
 * looks up the user by the Authorization token and wraps the handler's result: an Err gives its
 * status and message, a JsonElement becomes data, and null becomes a 404 envelope. Other paths are
 * served from uploaded bytes or generated placeholders, with 404 when nothing matches and 500 with
 * the exception text on a runtime failure. Added rows take ids n1, n2 and so on from one shared
 * counter and go to the front of their table, and page counts startPage from 1, returns every row
 * when size is absent, and reports the full row count as total.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's backend (tests and the start only): the JSON endpoints the app calls, on 127.0.0.1,
 * data from seed.json kept in memory (a fresh copy per start). Answers {status, message, data}; lists page
 * with startPage/size into data.pageList and filter by the keys of "object". All POST endpoints except
 * /login/userLogin need the login token in the Authorization header. A refused login answers HTTP 401. GET: /api/data/<category>/<size>/<page>
 * (demo list, {error, results}), /load/downloadFile?url=, /*.apk, /upload/... files.
 * Tables (table(name)): users, roles, tailings (ponds), points (stations), sensors, realData, historyData,
 * alarmRecord, realAlarm, optionType, mines, mergencyDrill, publicityTraining, fileDirectory, load (files),
 * version (row 0's "version" is the current app version, 1.0), gank (demo items by "type").
 * Seed users (name / password): admin / 123456 (管理员), zhangsan / 111111 (值班员), lisi / 222222 (巡检员).
 */
public final class BackendServer {
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mOYsGQdVsQwtCQADgl4gfFF43IAAAAASUVORK5CYII=");
    private final HttpServer http;
    private final JsonObject db;
    private final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final AtomicInteger seq = new AtomicInteger();

    private record Err(int status, String message) { }

    private record Part(String name, byte[] data) { }

    private static final class Req {
        JsonObject params = new JsonObject();
        JsonElement body;
        List<Part> files = new ArrayList<>();
        JsonObject user;
        String host;

        String param(String k) {
            JsonElement e = params.get(k);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        JsonObject obj() {
            JsonElement e = params.get("object");
            if (e != null && e.isJsonPrimitive()) e = JsonParser.parseString(e.getAsString());
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
    }

    private BackendServer(int port) throws IOException {
        try (InputStreamReader r = new InputStreamReader(BackendServer.class.getResourceAsStream("/seed.json"), UTF_8)) {
            db = JsonParser.parseReader(r).getAsJsonObject();
        }
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(run -> {
            Thread t = new Thread(run, "backend");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The live rows of a table (see the class comment). */
    public JsonArray table(String name) {
        return db.getAsJsonArray(name);
    }

    /** Logs a seed user in without a request and returns the token the app would keep. */
    public String login(String userName) {
        String token = java.util.UUID.randomUUID().toString();
        JsonObject u = find("users", "userName", userName);
        if (u == null) throw new IllegalArgumentException("no user " + userName);
        tokens.put(token, u);
        return token;
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        System.out.println("backend stand-in: http://127.0.0.1:" + s.port());
        Thread.currentThread().join();
    }

    private void routes() {
        route("/login/userLogin", this::userLogin);
        route("/login/findUserById", q -> withoutPassword(find("users", "userId", q.param("userId"))));
        route("/register/findUserByConditionApp", q -> page(withoutPassword(filter("users", q.obj())), q));
        route("/register/addUser", this::addUser);
        route("/register/delUser", q -> delete("users", "userId", q.param("id")));
        route("/role/findAllRole", q -> table("roles"));
        route("/entityTailings/findAllList", q -> table("tailings"));
        route("/entityTailings/findListforMap", q -> mapList());
        route("/entityTailings/updateFixedPosition", this::fixedPosition);
        route("/entityPoint/findAllList", q -> table("points"));
        route("/entitymine/findAllList", q -> table("mines"));
        route("/entityRealdata/singleCheck", q -> check(q.param("id")));
        route("/entityRealdata/loopCheck", q -> check(null));
        route("/realAlarm/releaseAlarm", this::release);
        route("/tailingsIndex/findAllAlarmApp", q -> {
            JsonObject o = q.obj();
            if (o.has("id")) o.add("tailingsId", o.remove("id"));
            return page(filter("realAlarm", o), q);
        });
        route("/alarmrecord/findSensorByPage", q -> {
            Map<String, JsonElement> bySensor = new LinkedHashMap<>();
            filter("alarmRecord", q.obj()).forEach(e -> bySensor.putIfAbsent(str(e.getAsJsonObject(), "sensorId"), e));
            JsonArray rows = new JsonArray();
            bySensor.values().forEach(rows::add);
            return page(rows, q);
        });
        route("/entityHistorydata/update", q -> update("historyData", q));
        route("/optionType/getOptionType", q -> {
            if (q.body == null || !q.body.isJsonArray() || q.body.getAsJsonArray().isEmpty()) return table("optionType");
            JsonArray out = new JsonArray();
            q.body.getAsJsonArray().forEach(id -> out.add(find("optionType", "id", id.getAsString())));
            return out;
        });
        route("/fileDirectory/findDown", q -> tree(q.param("id") == null ? "0" : q.param("id")));
        route("/fileDirectory/add", q -> {
            if (q.param("pid") == null || q.param("pid").isEmpty()) q.params.addProperty("pid", "0");
            return add("fileDirectory", q.params);
        });
        route("/fileDirectory/delete", q -> deleteFolder(q.param("id")));
        route("/load/upload", q -> q.files.isEmpty() ? new Err(400, "请选择文件") : upload(q, true).get(0));
        route("/load/uploadFiles", q -> upload(q, false));
        route("/load/delete", q -> {
            JsonObject f = find("load", "id", q.param("id"));
            if (f != null) files.remove(str(f, "url"));
            return delete("load", "id", q.param("id"));
        });
        route("/app/updatedVersion", this::version);
        for (String pathAndTable : new String[]{"entityTailings/findAllByPageApp tailings", "entityPoint/findAllByPageApp points",
                "entitySensor/findAllByPageApp sensors", "entityRealdata/findAllByPageApp realData", "load/findAllByPageApp load",
                "entityHistorydata/findAllByPageApp historyData", "alarmrecord/findAllByPageApp alarmRecord",
                "entityRealdata/findAllAlarmApp realAlarm", "realAlarm/findAllApp realAlarm", "mergencyDrill/findAll mergencyDrill",
                "publicityTraining/FindAllByPage publicityTraining"}) {
            String[] parts = pathAndTable.split(" ");
            route("/" + parts[0], q -> page(filter(parts[1], q.obj()), q));
        }
        route("/entityTailings/findOne", q -> find("tailings", "id", q.param("id")));
        route("/entitySensor/findOne", q -> find("sensors", "id", q.param("id")));
        for (String t : new String[]{"mergencyDrill", "publicityTraining"}) {
            route("/" + t + "/add", q -> add(t, names(q.params)));
            route("/" + t + "/delete", q -> delete(t, "id", q.param("id")));
            route("/" + t + "/findOneDetails", q -> find(t, "id", q.param("id")));
        }
    }

    private void route(String path, Function<Req, Object> handler) {
        routes.put(path, handler);
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath(), type = "application/json;charset=utf-8";
            byte[] out;
            int code = 200;
            try {
                Req q = parse(ex);
                synchronized (db) {
                    if (path.startsWith("/api/data/")) {
                        out = gank(path.substring(10).split("/"), q).toString().getBytes(UTF_8);
                    } else if (routes.containsKey(path)) {
                        q.user = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("Authorization")));
                        JsonObject env = api(path, q);
                        out = env.toString().getBytes(UTF_8);
                        if (path.equals("/login/userLogin") && env.get("status").getAsInt() != 200) code = 401;
                    } else {
                        String name = path.equals("/load/downloadFile") ? q.param("url") : path;
                        out = file(name);
                        type = out == null ? null : URLConnection.guessContentTypeFromName(name);
                        if (type == null) type = "application/octet-stream";
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                out = e.toString().getBytes(UTF_8);
                code = 500;
            }
            if (out == null) code = 404;
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, out == null || out.length == 0 ? -1 : out.length);
            if (out != null) ex.getResponseBody().write(out);
        }
    }

    private JsonObject api(String path, Req q) {
        Object result = q.user == null && !path.equals("/login/userLogin") ? new Err(401, "未登录或登录已过期") : routes.get(path).apply(q);
        if (result == null) result = new Err(404, "数据不存在");
        JsonObject env = new JsonObject();
        env.addProperty("status", result instanceof Err e ? e.status() : 200);
        env.addProperty("message", result instanceof Err e ? e.message() : "操作成功");
        env.add("data", result instanceof JsonElement e ? e : JsonNull.INSTANCE);
        return env;
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req q = new Req();
        q.host = ex.getRequestHeaders().getFirst("Host");
        byte[] bytes = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        form(ex.getRequestURI().getRawQuery(), q.params);
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/") && m.find()) {
            multipart(bytes, ("--" + m.group(1)).getBytes(ISO_8859_1), q);
            return q;
        }
        String text = new String(bytes, UTF_8).trim();
        if (text.startsWith("{") || text.startsWith("[")) {
            q.body = JsonParser.parseString(text);
            if (q.body.isJsonObject()) q.params = q.body.getAsJsonObject();
        } else {
            form(text, q.params);
        }
        return q;
    }

    private static void form(String s, JsonObject o) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            String[] p = kv.split("=", 2);
            o.addProperty(URLDecoder.decode(p[0], UTF_8), p.length > 1 ? URLDecoder.decode(p[1], UTF_8) : "");
        }
    }

    private static void multipart(byte[] body, byte[] delim, Req q) {
        int i = indexOf(body, delim, 0);
        while (i >= 0 && i + delim.length + 1 < body.length && body[i + delim.length] != '-') {
            int start = i + delim.length + 2, headerEnd = indexOf(body, "\r\n\r\n".getBytes(ISO_8859_1), start);
            int next = headerEnd < 0 ? -1 : indexOf(body, delim, headerEnd + 4);
            if (next < 0) return;
            String header = new String(body, start, headerEnd - start, UTF_8);
            byte[] data = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = attr(header, "name"), file = attr(header, "filename");
            if (file == null) q.params.addProperty(name, new String(data, UTF_8));
            else q.files.add(new Part(file, data));
            i = next;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] b, byte[] p, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= b.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (b[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonElement e : table(table)) if (value != null && value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    /** Rows matching every non-empty key of f: *name keys as substrings, startTime/endTime as a time range, others equal. */
    private JsonArray filter(String table, JsonObject f) {
        JsonArray out = new JsonArray();
        for (JsonElement e : table(table)) {
            JsonObject r = e.getAsJsonObject();
            if (f.entrySet().stream().allMatch(kv -> match(r, kv.getKey(), kv.getValue()))) out.add(r);
        }
        return out;
    }

    private static boolean match(JsonObject r, String k, JsonElement v) {
        if (!v.isJsonPrimitive() || v.getAsString().isEmpty()) return true;
        String want = v.getAsString();
        if (k.equals("startTime") || k.equals("endTime")) {
            String t = str(r, r.has("insertTime") ? "insertTime" : r.has("startTime") ? "startTime" : r.has("saveTime") ? "saveTime" : "exerciseTime");
            return t == null || (k.equals("startTime") ? t.compareTo(want) >= 0 : t.compareTo(want) <= 0);
        }
        String have = str(r, k);
        return have == null || (k.toLowerCase().endsWith("name") ? have.contains(want) : have.equals(want));
    }

    private static JsonObject page(JsonArray rows, Req q) {
        int p = q.param("startPage") == null ? 1 : Math.max(1, Integer.parseInt(q.param("startPage")));
        int size = q.param("size") == null ? Integer.MAX_VALUE : Integer.parseInt(q.param("size"));
        JsonArray list = new JsonArray();
        for (long i = (long) (p - 1) * size; i < Math.min(rows.size(), (long) p * size); i++) list.add(rows.get((int) i));
        JsonObject data = new JsonObject();
        data.add("pageList", list);
        data.addProperty("total", rows.size());
        return data;
    }

    private JsonObject add(String table, JsonObject item) {
        JsonObject it = item.deepCopy();
        it.addProperty(table.equals("users") ? "userId" : "id", "n" + seq.incrementAndGet());
        table(table).asList().add(0, it);
        return it;
    }

    private Object delete(String table, String key, String id) {
        JsonObject it = find(table, key, id);
        return it != null && table(table).remove(it) ? JsonNull.INSTANCE : null;
    }

    private Object update(String table, Req q) {
        JsonObject it = find(table, "id", q.param("id"));
        if (it != null) q.params.entrySet().forEach(kv -> it.add(kv.getKey(), kv.getValue()));
        return it;
    }

    /** Adds the option names for option ids (exerciseForm -> exerciseFormName) and the mine's name; a drill keeps its level's name. */
    private JsonObject names(JsonObject o) {
        for (String k : new ArrayList<>(o.keySet())) {
            for (JsonElement g : table("optionType")) {
                for (JsonElement c : g.getAsJsonObject().getAsJsonArray("child")) {
                    if (str(c.getAsJsonObject(), "id").equals(str(o, k))) o.addProperty(k + "Name", str(c.getAsJsonObject(), "name"));
                }
            }
        }
        JsonObject mine = find("mines", "id", str(o, "associatedOreId"));
        if (mine != null) o.addProperty("associatedOreName", str(mine, "name"));
        if (o.has("exerciseLevelName")) {
            o.add("exerciseLevelId", o.get("exerciseLevel"));
            o.add("exerciseLevel", o.remove("exerciseLevelName"));
        }
        return o;
    }

    private static JsonArray withoutPassword(JsonArray users) {
        JsonArray out = new JsonArray();
        users.forEach(u -> out.add(withoutPassword(u.getAsJsonObject())));
        return out;
    }

    private static JsonObject withoutPassword(JsonObject user) {
        if (user == null) return null;
        JsonObject u = user.deepCopy();
        u.remove("password");
        return u;
    }

    private Object userLogin(Req q) {
        JsonObject u = find("users", "userName", q.param("userName"));
        if (u == null || q.param("password") == null || !q.param("password").equalsIgnoreCase(str(u, "password"))) return new Err(401, "用户名或密码错误");
        JsonObject data = new JsonObject();
        data.addProperty("userId", str(u, "userId"));
        data.addProperty("userName", str(u, "userName"));
        data.addProperty("token", login(str(u, "userName")));
        return data;
    }

    private Object addUser(Req q) {
        JsonObject same = find("users", "userName", q.param("userName")), u = find("users", "userId", q.param("userId"));
        if (q.param("userName") == null || q.param("userName").isEmpty()) return new Err(400, "请输入用户名");
        if (same != null && same != u) return new Err(400, "用户名已存在");
        if (u == null) {
            u = add("users", new JsonObject());
            u.addProperty("registerTime", now());
        }
        for (String k : new String[]{"userName", "phone", "role"}) u.addProperty(k, q.param(k));
        JsonObject role = find("roles", "id", q.param("role"));
        u.addProperty("roleName", role == null ? null : str(role, "roleName"));
        if (q.param("password") != null && !q.param("password").isEmpty()) u.addProperty("password", md5(q.param("password")));
        return withoutPassword(u);
    }

    private Object release(Req q) {
        JsonObject alarm = find("realAlarm", "id", q.param("id"));
        if (alarm == null) return null;
        alarm.addProperty("handleResult", q.param("handleResult") == null ? 0 : Integer.parseInt(q.param("handleResult")));
        alarm.addProperty("handleMeasures", q.param("handleMeasures"));
        alarm.addProperty("measures", q.param("handleMeasures"));
        alarm.addProperty("handlePersonName", str(q.user, "userName"));
        alarm.addProperty("handleTime", now());
        return alarm;
    }

    /** A check reads the sensors again: their real-time rows get the current time and a copy goes to the history. */
    private Object check(String pointId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : table("realData")) {
            JsonObject r = e.getAsJsonObject();
            if (pointId != null && !pointId.equals(str(r, "pointId"))) continue;
            r.addProperty("insertTime", now());
            JsonObject h = r.deepCopy();
            h.remove("alarmLevel");
            h.addProperty("artificialData", "");
            add("historyData", h);
            out.add(r);
        }
        return out;
    }

    private JsonArray mapList() {
        JsonArray out = new JsonArray();
        for (JsonElement e : table("tailings")) {
            JsonObject t = e.getAsJsonObject(), m = new JsonObject();
            if (str(t, "lat") == null || str(t, "lon") == null) continue;
            for (String[] k : new String[][]{{"id", "id"}, {"name", "name"}, {"latitude", "lat"}, {"longitude", "lon"}}) m.addProperty(k[0], str(t, k[1]));
            out.add(m);
        }
        return out;
    }

    /** Stores a pond's position (degrees) as sent. */
    private Object fixedPosition(Req q) {
        JsonObject t = find("tailings", "id", q.param("tailingsId"));
        if (t == null) return new Err(404, "尾矿库不存在");
        for (String[] k : new String[][]{{"locationLon", "lon"}, {"locationLat", "lat"}}) t.addProperty(k[1], q.param(k[0]));
        return JsonNull.INSTANCE;
    }

    private JsonArray tree(String pid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : table("fileDirectory")) {
            JsonObject d = e.getAsJsonObject();
            if (!pid.equals(str(d, "pid"))) continue;
            JsonObject c = d.deepCopy();
            JsonArray children = tree(str(d, "id"));
            if (children.size() > 0) c.add("children", children);
            out.add(c);
        }
        return out;
    }

    private Object deleteFolder(String id) {
        tree(String.valueOf(id)).forEach(c -> deleteFolder(str(c.getAsJsonObject(), "id")));
        filter("load", json("fileDir", id)).forEach(f -> delete("load", "id", str(f.getAsJsonObject(), "id")));
        return delete("fileDirectory", "id", id);
    }

    private static JsonObject json(String k, String v) {
        JsonObject o = new JsonObject();
        o.addProperty(k, v);
        return o;
    }

    /** Keeps each uploaded file under /upload/<id><ext>; the file library (load/upload) also lists it. */
    private JsonArray upload(Req q, boolean listed) {
        JsonArray out = new JsonArray();
        for (Part p : q.files) {
            String id = "n" + seq.incrementAndGet(), name = p.name().replace('\\', '/');
            String url = "/upload/" + id + (name.lastIndexOf('.') > name.lastIndexOf('/') ? name.substring(name.lastIndexOf('.')) : "");
            files.put(url, p.data());
            JsonObject f = json("id", id);
            f.addProperty("fileDir", q.param("fileDirectory"));
            f.addProperty("fileName", name.substring(name.lastIndexOf('/') + 1));
            f.addProperty("url", url);
            f.addProperty("fileSize", (p.data().length + 1023) / 1024 + "KB");
            f.addProperty("saveTime", now());
            if (listed) table("load").asList().add(0, f);
            out.add(f);
        }
        return out;
    }

    private Object version(Req q) {
        JsonObject cur = table("version").get(0).getAsJsonObject(), data = cur.deepCopy();
        String[] latest = str(cur, "version").split("\\."), installed = String.valueOf(q.param("version")).split("\\.");
        int order = 0;
        for (int i = 0; order == 0 && i < Math.max(latest.length, installed.length); i++) order = Integer.compare(num(latest, i), num(installed, i));
        data.addProperty("update", order > 0);
        data.addProperty("url", "/BasePlatform.apk");
        return data;
    }

    private static int num(String[] p, int i) {
        String s = i < p.length ? p[i].replaceAll("\\D", "") : "";
        return s.isEmpty() ? 0 : Integer.parseInt(s);
    }

    /** Demo list: items of the category (or the default items, type ""), image paths made absolute. */
    private JsonObject gank(String[] segments, Req q) {
        JsonArray rows = new JsonArray();
        for (String type : new String[]{segments[0], ""}) {
            if (rows.isEmpty()) for (JsonElement e : table("gank")) if (type.equals(str(e.getAsJsonObject(), "type"))) rows.add(e);
        }
        q.params.addProperty("size", segments.length > 1 ? segments[1] : "10");
        q.params.addProperty("startPage", segments.length > 2 ? segments[2] : "1");
        JsonArray results = new JsonArray();
        for (JsonElement e : page(rows, q).getAsJsonArray("pageList")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            JsonArray images = new JsonArray();
            g.getAsJsonArray("images").forEach(i -> images.add("http://" + q.host + i.getAsString()));
            g.add("images", images);
            g.addProperty("url", "http://" + q.host + str(g, "url"));
            results.add(g);
        }
        JsonObject out = new JsonObject();
        out.addProperty("error", false);
        out.add("results", results);
        return out;
    }

    /** Uploaded bytes, else a generated placeholder for /upload/ paths and the update package. */
    private byte[] file(String path) {
        if (path == null) return null;
        if (files.containsKey(path)) return files.get(path);
        if (path.endsWith(".apk")) return Arrays.copyOf("PK placeholder update package".getBytes(UTF_8), 4096);
        if (!path.startsWith("/upload/")) return null;
        return path.matches("(?i).*\\.(png|jpe?g|gif)") ? PNG : ("placeholder " + path).getBytes(UTF_8);
    }
}

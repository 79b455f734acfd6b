/*
 * Stand-in for the parents app's REST server (the real one can't be had here): a plain JDK HttpServer
 * with gson that answers every endpoint ChildApi, PolicyService, ReportService and UpdateService call,
 * under http://127.0.0.1:<port>/v1, from state kept in memory. What only a child's phone would send
 * (installed apps, call/SMS/browse/app/SIM reports) and the update info come from a seed JSON file.
 * Verification pins are printed on the console in place of the SMS. No persistence.
 *
 * Run (from /work/main; port 0 = any free port, the bound one is printed):
 *   java -cp ~/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar \
 *       stubs/server/src/main/java/stubserver/StubServer.java <port> [stubs/server/seed.json]
 * Tests: StubServer s = StubServer.start(0, seedPath); s.port(); s.pinFor(phone); s.stop();
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class StubServer {

    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final List<String> REPORT_TYPES = Arrays.asList("call", "sms", "browse", "app", "simcard");
    private static final List<String> POLICY_TYPES = Arrays.asList("contact", "browse", "apps");

    /** An error the handlers throw; sent as an ErrorResponse body (code, message, translatedMessage). */
    static class Failure extends RuntimeException {
        final int status;
        final int code;

        Failure(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }

        Failure(int status, String message) {
            this(status, status, message);
        }
    }

    static class Parent {
        final String phone;
        String pin;
        boolean verified;

        Parent(String phone) {
            this.phone = phone;
        }
    }

    static class Child {
        final String phone;
        String owner;            // key of the parent that added it, or null
        String name;
        String nationalId;
        boolean wipe;
        int refreshRequests;
        JsonArray installedApps = new JsonArray();
        final Map<String, JsonArray> reports = new HashMap<>();
        final Map<String, JsonObject> policies = new HashMap<>();

        Child(String phone) {
            this.phone = phone;
        }
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Parent> parents = new HashMap<>();
    private final Map<String, Child> children = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();    // token -> parent key
    private final List<String> requestLog = new ArrayList<>();
    private int updateVersionCode;
    private String updateUrl = "";
    private HttpServer http;

    public static void main(String[] args) throws IOException {
        if (args.length < 1 || args.length > 2) {
            System.err.println("usage: stubserver.StubServer <port> [seed.json]");
            System.exit(2);
        }
        StubServer server = start(Integer.parseInt(args[0]), args.length > 1 ? Paths.get(args[1]) : null);
        System.out.println("StubServer listening on port " + server.port()
                + " (base URL http://127.0.0.1:" + server.port() + "/v1)");
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port), loaded from the seed file if given. */
    public static StubServer start(int port, Path seed) throws IOException {
        StubServer server = new StubServer();
        if (seed != null) {
            try (Reader reader = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
                server.loadSeed(JsonParser.parseReader(reader).getAsJsonObject());
            }
        }
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/v1";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last pin made for this phone (what the SMS would have carried), or null. */
    public synchronized String pinFor(String phone) {
        Parent parent = parents.get(key(phone));
        return parent == null ? null : parent.pin;
    }

    /** Forgets every token handed out, so the next request with one gets 401. */
    public synchronized void revokeTokens() {
        tokens.clear();
    }

    /** Replaces the update info the seed gave. */
    public synchronized void setUpdate(int versionCode, String url) {
        updateVersionCode = versionCode;
        updateUrl = url;
    }

    /** One line per request served so far: "METHOD /path status". */
    public synchronized List<String> requestLog() {
        return new ArrayList<>(requestLog);
    }

    private void loadSeed(JsonObject seed) {
        JsonObject update = seed.getAsJsonObject("update");
        if (update != null) {
            updateVersionCode = update.get("versionCode").getAsInt();
            updateUrl = update.get("url").getAsString();
        }
        JsonObject seededChildren = seed.getAsJsonObject("children");
        if (seededChildren == null) {
            return;
        }
        for (Map.Entry<String, JsonElement> e : seededChildren.entrySet()) {
            JsonObject data = e.getValue().getAsJsonObject();
            Child child = new Child(e.getKey());
            if (data.has("name")) {
                child.name = data.get("name").getAsString();
            }
            if (data.has("parent")) {
                Parent parent = new Parent(data.get("parent").getAsString());
                parent.verified = true;
                parents.putIfAbsent(key(parent.phone), parent);
                child.owner = key(parent.phone);
            }
            if (data.has("installedApps")) {
                child.installedApps = data.getAsJsonArray("installedApps");
            }
            JsonObject reports = data.getAsJsonObject("reports");
            for (String type : REPORT_TYPES) {
                if (reports != null && reports.has(type)) {
                    for (JsonElement entry : reports.getAsJsonArray(type)) {
                        if (!entry.getAsJsonObject().has("dateTime")) {
                            throw new IllegalArgumentException("seed: a " + type + " report of " + e.getKey() + " has no dateTime");
                        }
                    }
                    child.reports.put(type, reports.getAsJsonArray(type));
                }
            }
            JsonObject policies = data.getAsJsonObject("policy");
            if (policies != null) {
                for (String type : POLICY_TYPES) {
                    if (policies.has(type)) {
                        child.policies.put(type, policies.getAsJsonObject(type));
                    }
                }
            }
            children.put(key(e.getKey()), child);
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        JsonElement reply;
        try {
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            if (!path.startsWith("/v1/")) {
                throw new Failure(404, "No such resource: " + path);
            }
            String[] s = path.substring(4).split("/");
            reply = route(method, s, body, exchange.getRequestHeaders().getFirst("Token"));
        } catch (Failure f) {
            status = f.status;
            reply = error(f.code, f.getMessage());
        } catch (RuntimeException ex) {
            status = 400;
            reply = error(400, "Bad request: " + ex);
        }
        requestLog.add(method + " " + path + " " + status);
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement route(String method, String[] s, String body, String token) {
        int n = s.length;
        if (s[0].equals("role")) {
            // Sent before the app can have a token: registering a phone and checking its pin.
            if (n == 2 && s[1].equals("parent")) {
                allow(method, "PUT");
                return register(parse(body));
            }
            if (n == 3 && s[2].equals("pin")) {
                allow(method, "POST");
                return checkPin(s[1], parse(body));
            }
            if (n == 3 && s[2].equals("authorize")) {
                allow(method, "GET");
                return authorize(s[1]);
            }
            if (n == 4 && s[1].equals("parent") && s[3].equals("kid")) {
                allow(method, "GET", "PUT");
                checkToken(token);
                return method.equals("GET") ? listKids(s[2]) : addKid(s[2], parse(body));
            }
            if (n == 4 && s[1].equals("parent") && s[3].equals("renew")) {
                allow(method, "PUT");
                checkToken(token);
                return renew(s[2], parse(body));
            }
            if (n == 5 && s[1].equals("parent") && s[3].equals("kid")) {
                allow(method, "DELETE");
                checkToken(token);
                return deleteKid(s[2], s[4]);
            }
            if (n == 4 && s[1].equals("kid") && s[3].equals("apps")) {
                allow(method, "GET");
                checkToken(token);
                JsonObject apps = new JsonObject();
                apps.add("appList", child(s[2]).installedApps);
                return apps;
            }
            if (n == 5 && s[1].equals("parent") && s[4].equals("wipe")) {
                allow(method, "GET", "POST");
                checkToken(token);
                return wipe(method, s[2], s[3], parse(body));
            }
        }
        if (n == 3 && s[0].equals("policy") && POLICY_TYPES.contains(s[2])) {
            allow(method, "GET", "POST");
            checkToken(token);
            return policy(method, s[1], s[2], parse(body));
        }
        if (n == 3 && s[0].equals("report") && REPORT_TYPES.contains(s[2])) {
            allow(method, "GET");
            checkToken(token);
            return reports(child(s[1]), s[2]);
        }
        if (n == 3 && s[0].equals("report") && s[2].equals("refresh")) {
            allow(method, "POST");
            checkToken(token);
            Child child = child(s[1]);
            child.refreshRequests++;
            return result("REFRESH_REQUESTED", "Refresh request " + child.refreshRequests + " sent to " + child.phone);
        }
        if (n == 2 && s[0].equals("app") && s[1].equals("update")) {
            allow(method, "GET");
            checkToken(token);
            JsonObject update = new JsonObject();
            update.addProperty("versionCode", updateVersionCode);
            update.addProperty("url", updateUrl);
            return update;
        }
        throw new Failure(404, "No such resource: /v1/" + String.join("/", s));
    }

    private JsonElement register(JsonObject request) {
        String phone = phoneField(request, "cellPhoneNumber");
        Parent parent = parents.computeIfAbsent(key(phone), k -> new Parent(phone));
        parent.pin = String.format(Locale.ROOT, "%05d", random.nextInt(100000));
        System.out.println("[StubServer] SMS to " + phone + ": verification code " + parent.pin);
        JsonObject reply = result("PIN_SENT", "Verification code sent to " + phone);
        reply.addProperty("refId", UUID.randomUUID().toString());
        return reply;
    }

    private JsonElement checkPin(String phone, JsonObject request) {
        Parent parent = parents.get(key(phone));
        if (parent == null || parent.pin == null) {
            throw new Failure(404, "Phone number " + phone + " is not registered");
        }
        if (!request.has("pin") || !parent.pin.equals(request.get("pin").getAsString())) {
            throw new Failure(400, "Wrong verification code");
        }
        parent.verified = true;
        return result("PIN_VERIFIED", "Phone number " + phone + " verified");
    }

    private JsonElement authorize(String phone) {
        Parent parent = parents.get(key(phone));
        if (parent == null) {
            throw new Failure(404, "Phone number " + phone + " is not registered");
        }
        if (!parent.verified) {
            throw new Failure(403, "Phone number " + phone + " is not verified");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, key(phone));
        JsonObject reply = new JsonObject();
        reply.addProperty("token", token);
        return reply;
    }

    private JsonElement listKids(String parentPhone) {
        String owner = key(parent(parentPhone).phone);
        JsonArray list = new JsonArray();
        for (Child child : children.values()) {
            if (owner.equals(child.owner)) {
                JsonObject info = new JsonObject();
                info.addProperty("name", child.name);
                info.addProperty("cellPhoneNumber", child.phone);
                // Payment can't be had here: a child's subscription is never paid, so renew is always offered.
                info.addProperty("isPaid", false);
                info.addProperty("showingRenew", true);
                list.add(info);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("children", list);
        return reply;
    }

    private JsonElement addKid(String parentPhone, JsonObject request) {
        Parent parent = parent(parentPhone);
        String name = request.has("name") ? request.get("name").getAsString().trim() : "";
        if (name.isEmpty()) {
            throw new Failure(400, "The child's name is empty");
        }
        String phone = phoneField(request, "cellPhoneNumber");
        Child child = children.computeIfAbsent(key(phone), k -> new Child(phone));
        if (child.owner != null) {
            throw new Failure(409, 510, "Phone number " + phone + " is already registered as a child");
        }
        child.owner = key(parent.phone);
        child.name = name;
        child.nationalId = request.has("nationalId") ? request.get("nationalId").getAsString() : null;
        return result("CHILD_ADDED", name + " (" + phone + ") added");
    }

    private JsonElement renew(String parentPhone, JsonObject request) {
        Child child = ownChild(parentPhone, phoneField(request, "cellPhoneNumber"));
        return result("RENEW_REQUESTED", "Renewal of " + child.phone + " requested");
    }

    private JsonElement deleteKid(String parentPhone, String kidPhone) {
        Child child = ownChild(parentPhone, kidPhone);
        child.owner = null;
        child.name = null;
        child.nationalId = null;
        return result("CHILD_DELETED", child.phone + " deleted");
    }

    private JsonElement wipe(String method, String parentPhone, String childPhone, JsonObject request) {
        Child child = ownChild(parentPhone, childPhone);
        if (method.equals("POST")) {
            if (!request.has("enable")) {
                throw new Failure(400, "The wipe flag is missing");
            }
            child.wipe = request.get("enable").getAsBoolean();
            return result(child.wipe ? "WIPE_ENABLED" : "WIPE_DISABLED",
                    "Wipe of " + child.phone + (child.wipe ? " enabled" : " disabled"));
        }
        JsonObject flag = new JsonObject();
        flag.addProperty("enable", child.wipe);
        return flag;
    }

    private JsonElement policy(String method, String childPhone, String type, JsonObject request) {
        Child child = child(childPhone);
        if (method.equals("POST")) {
            child.policies.put(type, request);
            return result("POLICY_SAVED", type + " policy of " + child.phone + " saved");
        }
        JsonObject stored = child.policies.get(type);
        if (stored == null) {
            stored = new JsonObject();
            stored.add("whiteList", new JsonArray());
            stored.addProperty("isAllWhite", false);
        }
        return stored;
    }

    /** The child's reports of one type, one {"reports": [...]} per day, newest day and entry first. */
    private JsonElement reports(Child child, String type) {
        List<JsonObject> entries = new ArrayList<>();
        for (JsonElement e : child.reports.getOrDefault(type, new JsonArray())) {
            entries.add(e.getAsJsonObject());
        }
        entries.sort((a, b) -> Long.compare(b.get("dateTime").getAsLong(), a.get("dateTime").getAsLong()));
        Map<Long, JsonArray> days = new TreeMap<>(Collections.reverseOrder());
        for (JsonObject entry : entries) {
            days.computeIfAbsent(entry.get("dateTime").getAsLong() / DAY, d -> new JsonArray()).add(entry);
        }
        JsonArray reply = new JsonArray();
        for (JsonArray day : days.values()) {
            JsonObject page = new JsonObject();
            page.add("reports", day);
            reply.add(page);
        }
        return reply;
    }

    private void checkToken(String token) {
        if (token == null || !tokens.containsKey(token)) {
            throw new Failure(401, "Not authorized");
        }
    }

    private static void allow(String method, String... methods) {
        if (!Arrays.asList(methods).contains(method)) {
            throw new Failure(405, "Method " + method + " not allowed here");
        }
    }

    private Parent parent(String phone) {
        Parent parent = parents.get(key(phone));
        if (parent == null || !parent.verified) {
            throw new Failure(404, "Unknown parent " + phone);
        }
        return parent;
    }

    private Child child(String phone) {
        Child child = children.get(key(phone));
        if (child == null) {
            throw new Failure(404, "Unknown child " + phone);
        }
        return child;
    }

    private Child ownChild(String parentPhone, String childPhone) {
        Child child = child(childPhone);
        if (!key(parent(parentPhone).phone).equals(child.owner)) {
            throw new Failure(404, childPhone + " is not a child of " + parentPhone);
        }
        return child;
    }

    private String phoneField(JsonObject request, String field) {
        String phone = request.has(field) && !request.get(field).isJsonNull() ? request.get(field).getAsString() : "";
        if (!key(phone).matches("\\d{10}")) {
            throw new Failure(400, "Invalid phone number: " + phone);
        }
        return phone;
    }

    /** A phone's key: its last ten digits, so 9121111111, 09121111111 and +989121111111 meet. */
    private static String key(String phone) {
        String digits = phone.replaceAll("\\D", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    private JsonObject parse(String body) {
        return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
    }

    private static JsonObject result(String messageCode, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.addProperty("messageCode", messageCode);
        reply.addProperty("translatedMessage", message);
        return reply;
    }

    private static JsonObject error(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        reply.addProperty("translatedMessage", message);
        return reply;
    }
}

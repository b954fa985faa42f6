// A loopback stand-in for the app's servers (REST, auth and CDN), for runs and tests.
package loopback;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Stream;

/**
 * A JSON store on 127.0.0.1 that keeps what it is sent and serves it back. Documents are keyed by
 * path: the query, repeated and trailing slashes and a trailing ".json" are dropped, so "/a/b.json"
 * and "/a/b/" are the same document. A collection is a JSON array, or an object with exactly one
 * array member; "/c/{id}" then also names the element of "/c" whose "id" or "_id" is {id}.
 * It issues tokens: every request but the auth routes and the open prefixes must carry one.
 * It does the server's part of a few calls: a POST of subscriptions ({"profileId","channels"}) to
 * ".../subscriptions" adds the channels to the list there and answers the list; a POST of step
 * results ({"actionsResults"}) answers the next step, the document stored at its path, or 201 with
 * the results when none is stored there (the steps are done); a POST under "/v3/products/" answers
 * the product stored at its path.
 */
public final class RestServer {

    /** One request as it came in. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final String authorization;
        public final String body;

        Request(String method, String path, String query, String authorization, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.authorization = authorization;
            this.body = body;
        }
    }

    private static final class Account {
        final String id, email, password, name, authToken;

        Account(String id, String email, String password, String name, String authToken) {
            this.id = id;
            this.email = email;
            this.password = password;
            this.name = name;
            this.authToken = authToken;
        }
    }

    private static final class Answer {
        final int status;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Answer(int status, byte[] body) {
            this.status = status;
            this.body = body;
        }
    }

    private static final int EXPIRES_IN = 3600;

    private final Map<String, JsonElement> documents = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, String> accessOfRefresh = new HashMap<>();
    private final Set<String> open = new LinkedHashSet<>();
    private final List<Request> requests = new ArrayList<>();
    private HttpServer server;
    private String realtimeUrl;

    public RestServer() {
    }

    /** Path -> document, e.g. "/v3/users/1000/tiles" -> {"tiles":[...]}. */
    public RestServer(Map<String, ? extends JsonElement> seeds) {
        seeds.forEach(this::put);
    }

    /**
     * Every "*.json" under the folder is the document at its relative path; "accounts.json" at its
     * root holds the accounts ([{"id","email","password"?,"name","authToken"?}]). Any other file is
     * served as bytes at its relative path, with and without its extension.
     */
    public RestServer(File seedDir) throws IOException {
        Path root = seedDir.toPath();
        try (Stream<Path> walk = Files.walk(root)) {
            for (Path file : (Iterable<Path>) walk.filter(Files::isRegularFile).sorted()::iterator) {
                String rel = "/" + root.relativize(file).toString().replace(File.separatorChar, '/');
                if (rel.equals("/accounts.json")) {
                    for (JsonElement a : JsonParser.parseString(Files.readString(file)).getAsJsonArray()) {
                        addAccount(str(a, "id"), str(a, "email"), str(a, "password"), str(a, "name"), str(a, "authToken"));
                    }
                } else if (rel.endsWith(".json")) {
                    put(rel, JsonParser.parseString(Files.readString(file)));
                } else {
                    byte[] bytes = Files.readAllBytes(file);
                    files.put(key(rel), bytes);
                    int dot = rel.lastIndexOf('.');
                    if (dot > rel.lastIndexOf('/') + 1) {
                        files.put(key(rel.substring(0, dot)), bytes);
                    }
                }
            }
        }
    }

    public synchronized RestServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/" */
    public String url() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Paths under this prefix need no token (the CDN). */
    public synchronized RestServer open(String prefix) {
        open.add(prefix);
        return this;
    }

    /** The "endpoints.realtime" of the authorizations given from now on. */
    public synchronized RestServer setRealtimeUrl(String url) {
        realtimeUrl = url;
        return this;
    }

    public synchronized void put(String path, JsonElement document) {
        documents.put(key(path), document.deepCopy());
    }

    public synchronized void putFile(String path, byte[] bytes) {
        files.put(key(path), bytes);
    }

    /** The document stored at the path, or null. */
    public synchronized JsonElement document(String path) {
        JsonElement d = documents.get(key(path));
        return d == null ? null : d.deepCopy();
    }

    /** Adds an account; a null id or auth token is made fresh. Answers the auth token. */
    public synchronized String addAccount(String id, String email, String password, String name, String authToken) {
        Account a = new Account(id == null ? fresh() : id, email, password, name, authToken == null ? fresh() : authToken);
        accounts.put(email.toLowerCase(Locale.ROOT), a);
        return a.authToken;
    }

    /** Every access token stops being valid; refresh tokens and Basic credentials stay. */
    public synchronized void expireTokens() {
        accessTokens.clear();
    }

    /** Whether the token is the user's auth token or one of the user's access tokens (for the realtime init). */
    public synchronized boolean isValid(String userId, String token) {
        Account a = byId(userId);
        return a != null && token != null && (token.equals(a.authToken) || userId.equals(accessTokens.get(token)));
    }

    public synchronized List<Request> requests() {
        return new ArrayList<>(requests);
    }

    public synchronized Request lastRequest() {
        return requests.isEmpty() ? null : requests.get(requests.size() - 1);
    }

    private synchronized void handle(HttpExchange x) throws IOException {
        String method = x.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = x.getRequestURI().getPath();
        String query = x.getRequestURI().getRawQuery();
        String auth = x.getRequestHeaders().getFirst("Authorization");
        String text = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        requests.add(new Request(method, path, query, auth, text));
        JsonElement body;
        try {
            body = text.isBlank() ? null : JsonParser.parseString(text);
        } catch (RuntimeException e) {
            body = null;
        }
        Answer a;
        try {
            a = answer(method, key(path), params(query), auth, body);
        } catch (RuntimeException e) {
            a = fail(500, String.valueOf(e));
        }
        a.headers.forEach(x.getResponseHeaders()::set);
        if (a.body == null || a.body.length == 0) {
            x.sendResponseHeaders(a.status, -1);
        } else {
            x.sendResponseHeaders(a.status, a.body.length);
            try (OutputStream out = x.getResponseBody()) {
                out.write(a.body);
            }
        }
        x.close();
    }

    private Answer answer(String method, String path, Map<String, String> q, String auth, JsonElement body) {
        if (method.equals("GET") && path.endsWith("/auth/authorize")) {
            Account a = accounts.get(lower(q.get("username")));
            return a == null || !matches(a, q.get("password")) ? fail(401, "Wrong username or password") : ok(grant(a.id, null));
        }
        if (method.equals("GET") && path.endsWith("/auth/exchange")) {
            String owner = refreshTokens.get(q.get("refresh_token"));
            return owner == null ? fail(401, "Unknown refresh token") : ok(grant(owner, q.get("refresh_token")));
        }
        if (method.equals("POST") && path.endsWith("/signin")) {
            Account a = accounts.get(lower(str(body, "email")));
            return a == null || !matches(a, str(body, "password")) ? fail(401, "Wrong e-mail or password") : ok(user(a, false));
        }
        if (method.equals("POST") && path.endsWith("/account")) {
            String email = str(body, "email");
            if (email == null) {
                return fail(400, "An e-mail is needed");
            }
            if (accounts.containsKey(lower(email))) {
                return fail(409, "This e-mail is already taken");
            }
            addAccount(null, email, str(body, "password"), str(body, "name"), null);
            return ok(user(accounts.get(lower(email)), true));
        }
        if (method.equals("POST") && path.endsWith("/sendreset")) {
            return accounts.containsKey(lower(str(body, "email"))) ? new Answer(204, null) : fail(404, "No account with this e-mail");
        }
        if (open.stream().noneMatch(p -> key(p).equals("/") || (path + "/").startsWith(key(p) + "/")) && caller(auth) == null) {
            return fail(401, "Unauthorized");
        }
        switch (method) {
            case "GET":
                return get(path);
            case "DELETE":
                return delete(path);
            case "POST":
            case "PUT":
            case "PATCH":
                return body == null ? new Answer(204, null) : write(method, path, body);
            default:
                return fail(405, "Method not allowed");
        }
    }

    private Answer get(String path) {
        JsonElement doc = documents.get(path);
        if (doc != null && doc.isJsonObject() && doc.getAsJsonObject().size() == 2
                && str(doc, "location") != null && str(doc, "status") != null) {
            Answer a = new Answer(doc.getAsJsonObject().get("status").getAsInt(), null);
            a.headers.put("Location", str(doc, "location"));
            return a;
        }
        if (doc != null) {
            return ok(doc);
        }
        byte[] bytes = files.get(path);
        if (bytes != null) {
            String sha = sha256(bytes);
            Answer a = new Answer(200, bytes);
            a.headers.put("Content-Type", "application/octet-stream");
            a.headers.put("Etag", sha);
            a.headers.put("Content-SHA256", sha);
            return a;
        }
        JsonArray items = items(documents.get(parent(path)));
        int i = indexOf(items, last(path));
        return i < 0 ? fail(404, "not found") : ok(items.get(i));
    }

    private Answer write(String method, String path, JsonElement body) {
        JsonElement doc = documents.get(path);
        if (method.equals("POST") && body.isJsonObject() && body.getAsJsonObject().has("actionsResults")) {
            return doc == null ? json(201, body) : ok(doc);
        }
        if (method.equals("POST") && path.startsWith("/v3/products/")) {
            return doc == null ? fail(404, "not found") : ok(doc);
        }
        if (method.equals("POST") && path.endsWith("/subscriptions") && body.isJsonObject() && body.getAsJsonObject().has("channels")) {
            JsonArray subscribed = items(doc);
            if (subscribed == null) {
                subscribed = new JsonArray();
                documents.put(path, subscribed);
            }
            for (JsonElement channel : body.getAsJsonObject().getAsJsonArray("channels")) {
                channel.getAsJsonObject().add("profileId", body.getAsJsonObject().get("profileId"));
                subscribed.add(channel);
            }
            return ok(subscribed);
        }
        JsonArray items = items(doc);
        if (method.equals("POST") && items != null) {
            if (body.isJsonObject() && str(body, "id") == null && str(body, "_id") == null) {
                body.getAsJsonObject().addProperty("id", fresh());
            }
            items.add(body);
            return ok(body);
        }
        if (doc == null) {
            JsonArray siblings = items(documents.get(parent(path)));
            int i = indexOf(siblings, last(path));
            if (i >= 0) {
                JsonElement old = siblings.get(i);
                JsonElement now = method.equals("PATCH") ? merge(old, body) : body;
                for (String id : new String[]{"id", "_id"}) {
                    if (now.isJsonObject() && old.getAsJsonObject().has(id)) {
                        now.getAsJsonObject().add(id, old.getAsJsonObject().get(id));
                    }
                }
                siblings.set(i, now);
                return ok(now);
            }
        }
        JsonElement now = method.equals("PATCH") && doc != null ? merge(doc, body) : body;
        documents.put(path, now);
        return ok(now);
    }

    private Answer delete(String path) {
        JsonElement doc = documents.remove(path);
        if (doc != null) {
            return ok(doc);
        }
        JsonArray items = items(documents.get(parent(path)));
        int i = indexOf(items, last(path));
        return i < 0 ? fail(404, "not found") : ok(items.remove(i));
    }

    private JsonObject grant(String owner, String refresh) {
        if (refresh == null) {
            refresh = fresh();
        } else {
            accessTokens.remove(accessOfRefresh.get(refresh));
        }
        String access = fresh();
        accessTokens.put(access, owner);
        refreshTokens.put(refresh, owner);
        accessOfRefresh.put(refresh, access);
        JsonObject endpoints = new JsonObject();
        endpoints.addProperty("http", url().substring(0, url().length() - 1));
        if (realtimeUrl != null) {
            endpoints.addProperty("realtime", realtimeUrl);
        }
        JsonObject g = new JsonObject();
        g.addProperty("access_token", access);
        g.addProperty("refresh_token", refresh);
        g.addProperty("owner_id", owner);
        g.addProperty("expires_in", EXPIRES_IN);
        g.add("endpoints", endpoints);
        return g;
    }

    private static JsonObject user(Account a, boolean newUser) {
        JsonObject u = new JsonObject();
        u.addProperty("id", a.id);
        u.addProperty("authToken", a.authToken);
        u.addProperty("email", a.email);
        u.addProperty("name", a.name);
        u.addProperty("newUser", newUser);
        JsonObject o = new JsonObject();
        o.add("user", u);
        return o;
    }

    /** The account behind an "OAuth2.0"/"Bearer" access token or "Basic base64(userId:authToken)". */
    private Account caller(String header) {
        int space = header == null ? -1 : header.indexOf(' ');
        if (space < 0) {
            return null;
        }
        String scheme = header.substring(0, space), value = header.substring(space + 1).trim();
        if (scheme.equalsIgnoreCase("OAuth2.0") || scheme.equalsIgnoreCase("Bearer")) {
            return byId(accessTokens.get(value));
        }
        if (scheme.equalsIgnoreCase("Basic")) {
            try {
                String pair = new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8);
                int colon = pair.indexOf(':');
                Account a = colon < 0 ? null : byId(pair.substring(0, colon));
                return a != null && a.authToken.equals(pair.substring(colon + 1)) ? a : null;
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }

    private Account byId(String id) {
        return accounts.values().stream().filter(a -> a.id.equals(id)).findFirst().orElse(null);
    }

    private static boolean matches(Account a, String password) {
        return a.password == null || a.password.equals(password);
    }

    private static Answer ok(JsonElement json) {
        return json(200, json);
    }

    private static Answer fail(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("message", message);
        return json(status, o);
    }

    private static Answer json(int status, JsonElement json) {
        Answer a = new Answer(status, json.toString().getBytes(StandardCharsets.UTF_8));
        a.headers.put("Content-Type", "application/json; charset=utf-8");
        return a;
    }

    /** The array of a collection: the document itself, or its one array member. */
    private static JsonArray items(JsonElement doc) {
        if (doc != null && doc.isJsonArray()) {
            return doc.getAsJsonArray();
        }
        JsonArray found = null;
        if (doc != null && doc.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : doc.getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonArray()) {
                    if (found != null) {
                        return null;
                    }
                    found = e.getValue().getAsJsonArray();
                }
            }
        }
        return found;
    }

    private static int indexOf(JsonArray items, String id) {
        for (int i = 0; items != null && i < items.size(); i++) {
            if (id.equals(str(items.get(i), "id")) || id.equals(str(items.get(i), "_id"))) {
                return i;
            }
        }
        return -1;
    }

    private static JsonElement merge(JsonElement old, JsonElement body) {
        if (!old.isJsonObject() || !body.isJsonObject()) {
            return body;
        }
        JsonObject m = old.deepCopy().getAsJsonObject();
        body.getAsJsonObject().entrySet().forEach(e -> m.add(e.getKey(), e.getValue()));
        return m;
    }

    /** A member as a string, when the element is an object holding it as a primitive. */
    private static String str(JsonElement o, String name) {
        JsonElement v = o != null && o.isJsonObject() ? o.getAsJsonObject().get(name) : null;
        return v != null && v.isJsonPrimitive() ? v.getAsString() : null;
    }

    static String key(String path) {
        String p = ("/" + (path == null ? "" : path)).replaceAll("/+", "/");
        if (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p.endsWith(".json") ? p.substring(0, p.length() - 5) : p;
    }

    private static String parent(String path) {
        int slash = path.lastIndexOf('/');
        return slash <= 0 ? "/" : path.substring(0, slash);
    }

    private static String last(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static String lower(String s) {
        return s == null ? null : s.toLowerCase(Locale.ROOT);
    }

    private static Map<String, String> params(String query) {
        Map<String, String> m = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static String fresh() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String sha256(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

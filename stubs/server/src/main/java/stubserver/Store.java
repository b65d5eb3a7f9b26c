// Part of the stand-in for the app's backend server: the state it keeps in memory, seeded at
// start from the data set it ships (resources/stubserver/seed.json), plus tokens and file bytes.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public final class Store {
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, JsonElement> singles = new LinkedHashMap<>();
    private final Map<String, Long> seq = new LinkedHashMap<>();
    /** access token -> {user_id, expires_at (epoch ms), refresh_token} */
    final Map<String, JsonObject> accessTokens = new LinkedHashMap<>();
    /** refresh token -> user id */
    final Map<String, Long> refreshTokens = new LinkedHashMap<>();
    /** stored file id -> bytes */
    final Map<String, byte[]> blobs = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    long tokenTtlSeconds = 3600;

    Store() {
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json missing from the class path");
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("singles").entrySet()) singles.put(e.getKey(), e.getValue());
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("tables").entrySet()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement r : e.getValue().getAsJsonArray()) rows.add(r.getAsJsonObject());
                tables.put(e.getKey(), rows);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonObject f : table("files")) {
            String content = J.s(f, "content");
            f.remove("content");
            byte[] data = content == null ? new byte[0] : content.getBytes(StandardCharsets.UTF_8);
            blobs.put(J.s(f, "id"), data);
            f.addProperty("size", data.length);
        }
        for (JsonObject u : table("users")) Tasks.assignTasks(this, J.l(u, "id"));
        Content.campaigns(this);
        Content.pictures(this);
    }

    // ---- tables

    /** The rows of one table (created empty when unknown); callers hold the store's lock. */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized JsonElement single(String name) {
        return singles.get(name);
    }

    synchronized void putSingle(String name, JsonElement e) {
        singles.put(name, e);
    }

    JsonObject find(String table, long id) {
        for (JsonObject r : table(table)) if (J.has(r, "id") && J.l(r, "id", -1) == id) return r;
        return null;
    }

    JsonObject findBy(String table, String key, String value) {
        if (value == null) return null;
        for (JsonObject r : table(table)) if (value.equalsIgnoreCase(J.s(r, key))) return r;
        return null;
    }

    JsonObject get(String table, long id, String what) {
        JsonObject r = find(table, id);
        if (r == null) throw ApiError.notFound(what);
        return r;
    }

    JsonObject getBy(String table, String key, String value, String what) {
        JsonObject r = findBy(table, key, value);
        if (r == null) throw ApiError.notFound(what);
        return r;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : table(table)) if (p.test(o)) r.add(o);
        return r;
    }

    long nextId(String table) {
        long max = seq.computeIfAbsent(table, t -> {
            long m = 0;
            for (JsonObject r : table(t)) m = Math.max(m, J.l(r, "id", 0));
            return m;
        });
        seq.put(table, max + 1);
        return max + 1;
    }

    /** Adds a row, giving it the next number id when it has none, and a creation time. */
    JsonObject insert(String table, JsonObject row) {
        if (!J.has(row, "id")) row.addProperty("id", nextId(table));
        if (!J.has(row, "created_at")) row.addProperty("created_at", J.now());
        if (!J.has(row, "updated_at")) row.addProperty("updated_at", J.s(row, "created_at"));
        table(table).add(row);
        return row;
    }

    String uuid() {
        return UUID.randomUUID().toString();
    }

    static List<JsonObject> newestFirst(List<JsonObject> rows, String key) {
        List<JsonObject> r = new ArrayList<>(rows);
        r.sort(Comparator.comparing((JsonObject o) -> String.valueOf(J.s(o, key))).thenComparing(o -> J.l(o, "id", 0)));
        Collections.reverse(r);
        return r;
    }

    // ---- users and tokens

    JsonObject user(long id) {
        return find("users", id);
    }

    String token() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    /** Issues an access/refresh token pair for a user. */
    JsonObject issueTokens(long userId) {
        String access = token(), refresh = token();
        accessTokens.put(access, J.o("user_id", userId, "expires_at", System.currentTimeMillis() + tokenTtlSeconds * 1000,
                "refresh_token", refresh));
        refreshTokens.put(refresh, userId);
        return J.o("access_token", access, "refresh_token", refresh, "expires_in", tokenTtlSeconds, "token_type", "bearer");
    }

    /** The user of a valid, unexpired access token, or null. */
    JsonObject userOfToken(String access) {
        JsonObject t = access == null ? null : accessTokens.get(access);
        if (t == null || J.l(t, "expires_at") < System.currentTimeMillis()) return null;
        return user(J.l(t, "user_id"));
    }

    boolean tokenExpired(String access) {
        JsonObject t = access == null ? null : accessTokens.get(access);
        return t != null && J.l(t, "expires_at") < System.currentTimeMillis();
    }

    void revoke(String access) {
        JsonObject t = accessTokens.remove(access);
        if (t != null) refreshTokens.remove(J.s(t, "refresh_token"));
    }

    // ---- collections in the Hydra shape

    /** A Hydra collection of all items on one page. */
    static JsonObject all(Req q, List<? extends JsonElement> items) {
        return page(q, items, 0);
    }

    /**
     * A Hydra collection page; pageSize 0 puts every item on one page. The page comes from the
     * "page" query key and the size may be changed with "items_per_page". hydra:next is a path from
     * the root with the same query and the next page number.
     */
    static JsonObject page(Req q, List<? extends JsonElement> items, int pageSize) {
        int size = pageSize <= 0 ? Math.max(1, items.size()) : Math.max(1, q.qInt("items_per_page", pageSize));
        int pages = Math.max(1, (items.size() + size - 1) / size);
        int page = Math.max(1, q.qInt("page", 1));
        JsonArray member = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) member.add(items.get(i));
        String path = "/" + q.path;
        JsonObject view = J.o("@id", link(q, page), "@type", "hydra:PartialCollectionView",
                "hydra:first", link(q, 1), "hydra:last", link(q, pages),
                "hydra:next", page < pages ? link(q, page + 1) : null,
                "hydra:previous", page > 1 ? link(q, page - 1) : null);
        return J.o("@context", "/api/contexts/Collection", "@id", path, "@type", "hydra:Collection", "id", 0,
                "hydra:member", member, "hydra:totalItems", items.size(), "hydra:view", view);
    }

    private static String link(Req q, int page) {
        StringBuilder sb = new StringBuilder("/").append(q.path).append('?');
        for (String part : q.rawQuery.split("&")) {
            if (part.isEmpty() || part.equals("page") || part.startsWith("page=")) continue;
            sb.append(part).append('&');
        }
        return sb.append("page=").append(page).toString();
    }
}

// Part of the stand-in for the app's backend server: small JSON helpers over Gson's tree model.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

final class J {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx");

    private J() {
    }

    /** Builds an object from key/value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> c) {
            JsonArray a = new JsonArray();
            for (Object x : c) a.add(el(x));
            return a;
        }
        if (v instanceof Map<?, ?> m) {
            JsonObject o = new JsonObject();
            m.forEach((k, x) -> o.add(String.valueOf(k), el(x)));
            return o;
        }
        return GSON.toJsonTree(v);
    }

    static JsonArray arr(Collection<?> c) {
        return (JsonArray) el(c);
    }

    static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    static String s(JsonObject o, String k) {
        if (!has(o, k)) return null;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long l(JsonObject o, String k, long def) {
        if (!has(o, k)) return def;
        try {
            return o.get(k).getAsLong();
        } catch (RuntimeException e) {
            return idOf(o.get(k).getAsString(), def);
        }
    }

    static long l(JsonObject o, String k) {
        return l(o, k, 0);
    }

    static int i(JsonObject o, String k, int def) {
        return (int) l(o, k, def);
    }

    static boolean b(JsonObject o, String k) {
        return has(o, k) && o.get(k).isJsonPrimitive() && (o.get(k).getAsJsonPrimitive().isBoolean()
                ? o.get(k).getAsBoolean() : "true".equals(o.get(k).getAsString()) || "1".equals(o.get(k).getAsString()));
    }

    static JsonObject obj(JsonObject o, String k) {
        return has(o, k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : null;
    }

    static JsonArray a(JsonObject o, String k) {
        if (!has(o, k) || !o.get(k).isJsonArray()) {
            JsonArray a = new JsonArray();
            if (o != null) o.add(k, a);
            return a;
        }
        return o.getAsJsonArray(k);
    }

    static List<Long> longs(JsonObject o, String k) {
        List<Long> r = new ArrayList<>();
        if (has(o, k) && o.get(k).isJsonArray()) for (JsonElement e : o.getAsJsonArray(k)) r.add(idOf(e.getAsString(), -1));
        return r;
    }

    static List<String> strings(JsonObject o, String k) {
        List<String> r = new ArrayList<>();
        if (has(o, k) && o.get(k).isJsonArray())
            for (JsonElement e : o.getAsJsonArray(k)) r.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
        return r;
    }

    static boolean containsId(JsonObject o, String k, long id) {
        return longs(o, k).contains(id);
    }

    /** Adds or removes a number in an array field; answers whether the array changed. */
    static boolean toggle(JsonObject o, String k, long id, boolean on) {
        JsonArray a = a(o, k);
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i).getAsLong() == id) {
                if (!on) a.remove(i);
                return !on;
            }
        }
        if (on) a.add(id);
        return on;
    }

    /** Reads an id from "12", "/api/users/12" or a number; def when none. */
    static long idOf(String s, long def) {
        if (s == null) return def;
        String t = s.substring(s.lastIndexOf('/') + 1).trim();
        try {
            return Long.parseLong(t);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static String now() {
        return TIME.format(ZonedDateTime.now(ZoneOffset.UTC));
    }

    static boolean contains(String hay, String needle) {
        return needle == null || needle.isBlank() || (hay != null && hay.toLowerCase().contains(needle.trim().toLowerCase()));
    }
}

// Part of the stand-in for the app's backend server: one incoming request (path, query, headers,
// body) and the signed-in user it carries.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {
    final String method;
    /** Path without the leading slash, still percent-encoded. */
    final String path;
    final String rawQuery;
    final Map<String, List<String>> query = new LinkedHashMap<>();
    final Headers headers;
    final byte[] body;
    final Map<String, String> params = new LinkedHashMap<>();
    final Store store;
    JsonObject user;
    String token;
    private JsonElement json;

    Req(Store store, String method, String rawPath, String rawQuery, Headers headers, byte[] body) {
        this.store = store;
        this.method = method;
        this.path = rawPath.replaceAll("^/+", "").replaceAll("/+$", "");
        this.rawQuery = rawQuery == null ? "" : rawQuery;
        this.headers = headers;
        this.body = body;
        for (String part : this.rawQuery.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = decode(eq < 0 ? part : part.substring(0, eq));
            String v = eq < 0 ? "" : decode(part.substring(eq + 1));
            query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    /**
     * Plus signs are escaped before decoding, so a '+' in a query or form value stays a literal
     * plus; URLDecoder on its own, following form encoding, would turn it into a space.
     */
    static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    String header(String name) {
        return headers.getFirst(name);
    }

    /** The address the client used, ending in "/". */
    String base() {
        String host = header("Host");
        return "http://" + (host == null ? "127.0.0.1" : host) + "/";
    }

    boolean has(String name) {
        return query.containsKey(name);
    }

    String q(String name) {
        List<String> v = query.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    List<String> qs(String name) {
        List<String> r = new ArrayList<>();
        for (String v : query.getOrDefault(name, List.of())) if (!v.isEmpty()) r.add(v);
        return r;
    }

    List<Long> qLongs(String name) {
        List<Long> r = new ArrayList<>();
        for (String v : qs(name)) r.add(J.idOf(v, -1));
        return r;
    }

    int qInt(String name, int def) {
        try {
            String v = q(name);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    String param(String name) {
        return decode(params.get(name));
    }

    long id(String name) {
        long id = J.idOf(param(name), -1);
        if (id < 0 && "me".equals(param(name)) && user != null) return J.l(user, "id");
        if (id < 0) throw ApiError.notFound("Resource");
        return id;
    }

    long userId() {
        return J.l(user, "id");
    }

    String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    JsonElement json() {
        if (json == null) {
            String t = text().trim();
            try {
                json = t.isEmpty() ? new JsonObject() : JsonParser.parseString(t);
            } catch (RuntimeException e) {
                json = formBody(t);
            }
        }
        return json;
    }

    /** The body as an object: JSON, or an url-encoded form read as one. */
    JsonObject obj() {
        JsonElement e = json();
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static JsonObject formBody(String t) {
        JsonObject o = new JsonObject();
        for (String part : t.split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) o.addProperty(decode(part.substring(0, eq)), decode(part.substring(eq + 1)));
        }
        return o;
    }

    /** One part of a multipart/form-data body. */
    record Part(String name, String fileName, String contentType, byte[] data) {
    }

    List<Part> parts() {
        List<Part> parts = new ArrayList<>();
        String ct = header("Content-Type");
        if (ct == null || !ct.contains("boundary=")) return parts;
        String boundary = ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2;
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
            String name = attr(head, "name"), file = attr(head, "filename"), type = null;
            for (String line : head.split("\r\n"))
                if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
            parts.add(new Part(name, file, type, data));
            pos = next;
        }
        return parts;
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}

// Part of the stand-in for the app's backend server: an answer (status, type, body bytes).
package stubserver;

import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;

record Res(int status, String contentType, byte[] body, String location) {
    static Res json(int status, JsonElement e) {
        return new Res(status, "application/ld+json; charset=utf-8", J.GSON.toJson(e).getBytes(StandardCharsets.UTF_8), null);
    }

    static Res created(JsonElement e) {
        return json(201, e);
    }

    static Res noContent() {
        return new Res(204, null, new byte[0], null);
    }

    static Res bytes(String type, byte[] data) {
        return new Res(200, type == null ? "application/octet-stream" : type, data, null);
    }

    static Res html(String text) {
        return new Res(200, "text/html; charset=utf-8", text.getBytes(StandardCharsets.UTF_8), null);
    }

    static Res redirect(String to) {
        return new Res(302, null, new byte[0], to);
    }
}

// Part of the stand-in for the app's backend server: start and access endpoints (configuration,
// catalogue, languages, navigation, analytics parameters, OAuth token, partner logins, sign-up,
// e-mail check, password, rules, devices, push stats) and the own profile and settings.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Access {
    private Access() {
    }

    static void routes(Router r) {
        r.open("GET", "api/public/config", q -> J.o("config", q.store.single("config")));
        r.open("GET", "api/public/translation/catalogue/{lang}", Access::catalogue);
        r.get("api/users/me/languages", q -> Store.all(q, q.store.table("languages")));
        r.get("api/mobile-navigation/items", Access::navigation);
        r.open("GET", "api/parameters/analytics", q -> J.arr(q.store.table("analytics_parameters")));

        r.open("POST", "oauth/v2/token", Access::token);
        r.open("POST", "api/public/login/{provider}", q -> partner(q, q.param("provider"),
                J.s(q.obj(), "code") != null ? J.s(q.obj(), "code") : J.s(q.obj(), "token")));
        r.open("POST", "api/sso/login", q -> partner(q, "sso", q.q("sso_token")));
        r.get("api/users/me", q -> View.user(q, q.user));
        r.get("api/logout", q -> {
            q.store.revoke(q.token);
            return null;
        });
        r.post("api/akamai/logout", q -> {
            q.store.revoke(q.token);
            return null;
        });

        r.open("GET", "api/public/sign-up/config", q -> q.store.single("sign_up_config"));
        r.open("POST", "api/public/sign-up", Access::signUp);
        r.post("api/users/resend-email-verification-email", q -> {
            if (J.b(q.user, "is_email_verified")) throw ApiError.bad("The e-mail address is already verified.");
            mailVerification(q, q.user);
            return null;
        });
        r.open("GET", "verify-email/{token}", Access::verifyEmail);
        r.open("POST", "api/public/recover_password", Access::recoverPassword);
        r.put("api/users/me/change_password", Access::changePassword);
        r.get("api/users/me/requires-reset", q -> J.o("requires-reset", J.b(q.user, "requires_reset")));
        r.post("api/users/me/rules_agree", q -> {
            q.user.addProperty("is_rules_agreed", true);
            return null;
        });
        r.put("api/users/me/config-parameters", q -> {
            JsonObject b = q.obj();
            if (J.s(b, "key") == null) throw ApiError.violation("key", "This value should not be blank.");
            JsonObject params = J.obj(q.user, "config_parameters");
            if (params == null) q.user.add("config_parameters", params = new JsonObject());
            params.add(J.s(b, "key"), b.get("value"));
            return null;
        });
        r.post("api/users/me/deletion-request", q -> {
            q.user.addProperty("deletion_requested_at", J.now());
            mail(q, J.s(q.user, "email"), "Account deletion request", "We got your request to delete your account.");
            return null;
        });

        r.post("api/users/me/devices", Access::registerDevice);
        r.post("api/users/me/devices/unset_firebase_token", q -> {
            String token = J.s(q.obj(), "firebaseToken");
            for (JsonObject d : q.store.where("devices", d -> J.l(d, "user_id") == q.userId())) {
                if (token == null || token.equals(J.s(d, "firebaseToken"))) d.add("firebaseToken", null);
            }
            return null;
        });
        r.open("POST", "api/public/notifications/stat/push", q -> {
            for (String id : J.strings(q.obj(), "id")) q.store.insert("push_stats", J.o("push_id", id, "opened_at", J.now()));
            return null;
        });

        r.get("api/users/{id}/profile", q -> {
            JsonObject u = q.store.get("users", q.id("id"), "User");
            // the app switches its user's language by asking for the own profile in that locale
            if (u == q.user && q.q("_locale") != null) u.addProperty("lang_code", q.q("_locale"));
            return View.user(q, u);
        });
        r.put("api/users/me/profile", Access::updateProfile);
        r.get("api/data_attributes", q -> Store.all(q, q.store.table("data_attributes")));
        r.get("api/users/me/notification_preferences", Access::preferences);
        r.put("api/users/me/notification_preferences", q -> {
            JsonObject b = q.obj();
            if (!J.has(b, "preferences") || !b.get("preferences").isJsonArray())
                throw ApiError.violation("preferences", "This value should not be null.");
            q.user.add("notification_preferences", b.get("preferences"));
            return preferences(q);
        });
        r.get("api/users/me/identities", q -> Store.all(q, identities(q)));
        r.delete("api/users/me/identities/{id}", q -> {
            JsonObject i = q.store.get("identities", q.id("id"), "Identity");
            if (J.l(i, "user_id") != q.userId()) throw ApiError.notFound("Identity");
            q.store.table("identities").remove(i);
            return null;
        });
        r.post("api/users/me/identities/bind/google", Access::bindGoogle);
    }

    private static Object catalogue(Req q) {
        String lang = q.param("lang");
        JsonObject all = q.store.single("catalogues").getAsJsonObject();
        JsonObject cat = J.obj(all, lang);
        if (cat == null && lang.contains("_")) cat = J.obj(all, lang.substring(0, lang.indexOf('_')));
        if (cat == null) throw ApiError.notFound("Catalogue \"" + lang + "\"");
        JsonObject out = cat.deepCopy();
        out.addProperty("locale", lang);
        out.addProperty("translationVersion", J.l(q.store.single("config").getAsJsonObject(), "translation_version"));
        return out;
    }

    private static Object navigation(Req q) {
        List<JsonObject> items = new ArrayList<>(q.store.where("navigation_items", n -> (!n.has("enabled") || J.b(n, "enabled")) && Crm.shown(q, n)));
        items.sort((a, b) -> Long.compare(J.l(a, "priority"), J.l(b, "priority")));
        return Store.all(q, items);
    }

    /** The body of a successful sign-in: the user plus a new token pair. */
    static JsonObject signedIn(Req q, JsonObject u) {
        u.addProperty("last_login", J.now());
        q.user = u;
        JsonObject out = View.user(q, u);
        JsonObject tokens = q.store.issueTokens(J.l(u, "id"));
        for (String k : tokens.keySet()) out.add(k, tokens.get(k));
        out.addProperty("tokenExpiresAt", System.currentTimeMillis() + J.l(tokens, "expires_in") * 1000);
        return out;
    }

    private static Object token(Req q) {
        JsonObject b = q.obj();
        String grant = J.s(b, "grant_type");
        if ("password".equals(grant)) {
            JsonObject u = q.store.findBy("users", "email", J.s(b, "username"));
            if (u == null || !String.valueOf(J.s(b, "password")).equals(J.s(u, "password")))
                throw ApiError.oauth(400, "invalid_grant", "Invalid username and password combination");
            if (J.has(u, "deletion_requested_at")) throw ApiError.oauth(400, "invalid_grant", "This account is being deleted.");
            return signedIn(q, u);
        }
        if ("refresh_token".equals(grant)) {
            Long id = q.store.refreshTokens.remove(String.valueOf(J.s(b, "refresh_token")));
            if (id == null) throw ApiError.oauth(400, "invalid_grant", "Invalid refresh token");
            q.store.accessTokens.values().removeIf(t -> String.valueOf(J.s(b, "refresh_token")).equals(J.s(t, "refresh_token")));
            return signedIn(q, q.store.user(id));
        }
        throw ApiError.oauth(400, "unsupported_grant_type", "Invalid grant_type parameter or parameter missing");
    }

    private static Object partner(Req q, String provider, String code) {
        for (JsonObject p : q.store.table("partner_logins"))
            if (provider.equals(J.s(p, "provider")) && code != null && code.equals(J.s(p, "code")))
                return signedIn(q, q.store.user(J.l(p, "user_id")));
        throw ApiError.oauth(401, "invalid_grant", "Unknown " + provider + " credentials");
    }

    // ---- sign-up and e-mail check

    /** Finds a field by name in the list of sign-up entries, looking into nested fields too. */
    private static JsonElement field(JsonArray fields, String name) {
        for (JsonElement e : fields) {
            JsonObject f = e.getAsJsonObject();
            if (name.equals(J.s(f, "name"))) return f.get("value");
        }
        return null;
    }

    private static String str(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    private static Object signUp(Req q) {
        JsonElement body = q.json();
        if (!body.isJsonArray()) throw ApiError.bad("The body must be a list of fields.");
        JsonArray fields = body.getAsJsonArray();
        String email = str(field(fields, "email")), first = str(field(fields, "first_name"));
        String pass = str(field(fields, "password_first")), pass2 = str(field(fields, "password_second"));
        if (pass == null) pass = str(field(fields, "password"));
        if (pass2 == null) pass2 = pass;
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.violation("email", "This value is not a valid email address.");
        if (q.store.findBy("users", "email", email) != null) throw ApiError.violation("email", "This e-mail is already used.");
        if (first == null || first.isEmpty()) throw ApiError.violation("first_name", "This value should not be blank.");
        if (pass == null || pass.length() < 6) throw ApiError.violation("password_first", "This value is too short. It should have 6 characters or more.");
        if (!pass.equals(pass2)) throw ApiError.violation("password_first", "The password fields must match.");
        // a choice comes as the list of the chosen values
        List<String> country = valueList(field(fields, "country"));
        JsonObject attrs = new JsonObject();
        JsonObject u = J.o("email", email, "password", pass, "first_name", first, "last_name", str(field(fields, "last_name")),
                "lang_code", q.q("_locale") == null ? "en" : q.q("_locale"), "country_code", country.isEmpty() ? null : country.get(0),
                "scores", 0, "is_activated", true, "is_email_verified", false,
                "is_rules_agreed", "true".equals(str(field(fields, "is_rules_agreed"))),
                "is_email_consent_agreed", "true".equals(str(field(fields, "is_email_consent_agreed"))),
                "permissions", J.arr(List.of()), "online", true, "attributes", attrs);
        u.addProperty("track_id", q.store.uuid());
        q.store.insert("users", u);
        long id = J.l(u, "id");
        for (JsonElement e : fields) {
            JsonObject f = e.getAsJsonObject();
            JsonArray nested = J.has(f, "fields") && f.get("fields").isJsonArray() ? f.getAsJsonArray("fields") : null;
            if (nested == null) continue;
            for (JsonElement n : nested) {
                JsonObject nf = n.getAsJsonObject();
                if ("communities".equals(J.s(f, "name"))) {
                    for (String cid : valueList(nf.get("value"))) {
                        JsonObject c = q.store.find("communities", J.idOf(cid, -1));
                        if (c != null) J.toggle(c, J.b(c, "is_open") ? "members" : "requests", id, true);
                    }
                } else if (J.s(nf, "name") != null) {
                    attrs.add(J.s(nf, "name"), nf.get("value"));
                }
            }
        }
        for (JsonObject c : q.store.where("communities", c -> J.b(c, "default_for_new_users"))) J.toggle(c, "members", id, true);
        Tasks.assignTasks(q.store, id);
        mailVerification(q, u);
        return Res.created(signedIn(q, u));
    }

    private static List<String> valueList(JsonElement v) {
        List<String> r = new ArrayList<>();
        if (v == null || v.isJsonNull()) return r;
        if (v.isJsonArray()) for (JsonElement e : v.getAsJsonArray()) r.add(e.getAsString());
        else r.add(v.getAsString());
        return r;
    }

    static void mail(Req q, String to, String subject, String body) {
        q.store.insert("emails", J.o("to", to, "subject", subject, "body", body));
    }

    private static void mailVerification(Req q, JsonObject u) {
        String token = q.store.token();
        u.addProperty("verification_token", token);
        mail(q, J.s(u, "email"), "Confirm your e-mail address", "Open " + q.base() + "verify-email/" + token);
    }

    private static Object verifyEmail(Req q) {
        JsonObject u = q.store.getBy("users", "verification_token", q.param("token"), "Verification link");
        u.addProperty("is_email_verified", true);
        u.remove("verification_token");
        return Res.html("<p>Your e-mail address is confirmed.</p>");
    }

    private static Object recoverPassword(Req q) {
        JsonObject b = q.obj();
        String email = J.s(b, "email");
        JsonObject u = q.store.findBy("users", "email", email);
        if (u == null) throw ApiError.violation("email", "No account uses this e-mail address.");
        String token = q.store.token();
        u.addProperty("reset_token", token);
        mail(q, email, "Reset your password", "Open " + q.base() + "reset-password/" + token);
        return J.o("email", email, "message", "We sent a link to reset your password to " + email + ".");
    }

    private static Object changePassword(Req q) {
        JsonObject b = q.obj();
        JsonObject np = J.obj(b, "newPassword");
        if (!String.valueOf(J.s(b, "oldPassword")).equals(J.s(q.user, "password")))
            throw ApiError.violation("oldPassword", "This value should be the user's current password.");
        String first = np == null ? null : J.s(np, "first"), second = np == null ? null : J.s(np, "second");
        if (first == null || first.length() < 6) throw ApiError.violation("newPassword", "This value is too short. It should have 6 characters or more.");
        if (!first.equals(second)) throw ApiError.violation("newPassword", "The password fields must match.");
        q.user.addProperty("password", first);
        q.user.addProperty("requires_reset", false);
        return null;
    }

    private static Object registerDevice(Req q) {
        JsonObject b = q.obj();
        if (J.s(b, "platform") == null) throw ApiError.violation("platform", "This value should not be blank.");
        String token = J.s(b, "firebaseToken");
        JsonObject d = token == null ? null : q.store.findBy("devices", "firebaseToken", token);
        if (d == null) d = q.store.insert("devices", new JsonObject());
        d.addProperty("user_id", q.userId());
        d.addProperty("platform", J.s(b, "platform"));
        d.addProperty("appVersion", J.s(b, "appVersion"));
        d.addProperty("firebaseToken", token);
        d.addProperty("updated_at", J.now());
        return null;
    }

    // ---- profile and settings

    private static Object updateProfile(Req q) {
        JsonObject b = q.obj();
        if (b.has("first_name")) {
            String first = J.s(b, "first_name");
            if (first == null || first.isBlank()) throw ApiError.violation("first_name", "This value should not be blank.");
            q.user.addProperty("first_name", first.trim());
        }
        if (b.has("last_name")) q.user.add("last_name", b.get("last_name"));
        if (J.has(b, "user_data_attributes") && b.get("user_data_attributes").isJsonArray()) {
            JsonObject attrs = J.obj(q.user, "attributes");
            if (attrs == null) q.user.add("attributes", attrs = new JsonObject());
            for (JsonElement e : b.getAsJsonArray("user_data_attributes")) {
                JsonObject a = e.getAsJsonObject();
                JsonObject def = q.store.findBy("data_attributes", "name", J.s(a, "name"));
                if (def == null) def = q.store.find("data_attributes", J.l(a, "id", -1));
                if (def == null) throw ApiError.violation("user_data_attributes", "Unknown attribute " + J.s(a, "name") + ".");
                if (J.b(def, "required") && (!J.has(a, "value") || J.s(a, "value").isBlank()))
                    throw ApiError.violation(J.s(def, "name"), "This value should not be blank.");
                attrs.add(J.s(def, "name"), a.get("value"));
            }
        }
        q.user.addProperty("updated_at", J.now());
        return View.user(q, q.user);
    }

    private static Object preferences(Req q) {
        JsonElement prefs = q.user.has("notification_preferences") ? q.user.get("notification_preferences")
                : q.store.single("notification_preferences");
        return J.o("expiresAt", System.currentTimeMillis() + 600_000, "preferences", prefs);
    }

    private static List<JsonObject> identities(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : q.store.where("identities", i -> J.l(i, "user_id") == q.userId())) {
            JsonObject o = i.deepCopy();
            o.remove("user_id");
            o.addProperty("isConnected", true);
            out.add(o);
        }
        return out;
    }

    private static Object bindGoogle(Req q) {
        JsonObject b = q.obj();
        String proof = J.s(b, "token") != null ? J.s(b, "token") : J.s(b, "code");
        if (proof == null || proof.isBlank()) throw ApiError.violation("token", "This value should not be blank.");
        for (JsonObject i : q.store.where("identities", i -> J.l(i, "user_id") == q.userId() && "google".equals(J.s(i, "type"))))
            q.store.table("identities").remove(i);
        String email = J.s(q.user, "email");
        JsonObject i = q.store.insert("identities", J.o("user_id", q.userId(), "type", "google",
                "identity_id", Integer.toHexString(proof.hashCode()),
                "scope", J.has(b, "scope") ? J.arr(List.of(J.s(b, "scope").split("[ ,]+"))) : J.arr(List.of()),
                "identity_data", J.o("id", Integer.toHexString(proof.hashCode()), "email", email,
                        "first_name", J.s(q.user, "first_name"), "last_name", J.s(q.user, "last_name"))));
        JsonObject out = i.deepCopy();
        out.remove("user_id");
        out.addProperty("isConnected", true);
        return Res.created(out);
    }
}

// Part of the stand-in for the app's backend server: the contacts CRM (contacts, labels, types,
// communication methods, import, activity log), sales scripts and their messages, and to-dos.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Crm {
    private Crm() {
    }

    static void routes(Router r) {
        // contacts
        r.get("api/users/me/contacts", opp(Crm::contacts));
        r.get("api/users/me/contacts/recent", opp(q -> {
            List<JsonObject> rows = Store.newestFirst(mine(q, "contacts"), "viewed_at");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : rows.subList(0, Math.min(5, rows.size()))) out.add(contact(q, c));
            return Store.all(q, out);
        }));
        r.post("api/users/me/contacts/import", opp(q -> {
            JsonArray list = J.a(q.obj(), "contacts");
            if (list.isEmpty()) throw ApiError.violation("contacts", "This collection should contain 1 element or more.");
            for (JsonElement e : list) {
                JsonObject b = e.getAsJsonObject();
                String vcard = J.s(b, "vcard_id");
                if (vcard != null && !q.store.where("contacts", c -> J.l(c, "owner_id") == q.userId() && vcard.equals(J.s(c, "vcard_id"))).isEmpty())
                    continue;
                createContact(q, b);
            }
            return null;
        }));
        r.post("api/users/me/contacts", opp(q -> Res.created(contact(q, createContact(q, q.obj())))));
        r.get("api/users/me/contacts/{id}", opp(q -> {
            JsonObject c = myContact(q);
            c.addProperty("viewed_at", J.now());
            return contact(q, c);
        }));
        r.patch("api/users/me/contacts/{id}", opp(Crm::editContact));
        r.delete("api/users/me/contacts/{id}", opp(q -> {
            JsonObject c = myContact(q);
            q.store.table("contacts").remove(c);
            q.store.table("activities").removeIf(a -> J.s(c, "uuid").equals(J.s(a, "contact_uuid")));
            return null;
        }));
        r.post("api/users/me/contacts/{id}/communication-methods", opp(q -> {
            JsonObject c = myContact(q);
            J.a(c, "communication_methods").add(method(q, q.obj(), null));
            c.addProperty("updated_at", J.now());
            return Res.created(contact(q, c));
        }));
        r.patch("api/users/me/contacts/{id}/communication-methods/{m}", opp(q -> {
            JsonObject c = myContact(q);
            JsonArray methods = J.a(c, "communication_methods");
            for (int i = 0; i < methods.size(); i++)
                if (q.param("m").equals(J.s(methods.get(i).getAsJsonObject(), "uuid"))) {
                    methods.set(i, method(q, q.obj(), q.param("m")));
                    c.addProperty("updated_at", J.now());
                    return contact(q, c);
                }
            throw ApiError.notFound("Communication method");
        }));
        r.delete("api/users/me/contacts/{id}/communication-methods/{m}", opp(q -> {
            JsonArray methods = J.a(myContact(q), "communication_methods");
            for (int i = 0; i < methods.size(); i++)
                if (q.param("m").equals(J.s(methods.get(i).getAsJsonObject(), "uuid"))) {
                    methods.remove(i);
                    return null;
                }
            throw ApiError.notFound("Communication method");
        }));
        r.get("api/users/me/contact_labels", opp(q -> Store.all(q, labels(q))));
        r.post("api/users/me/contact_labels", opp(q -> {
            String title = J.s(q.obj(), "title");
            if (title == null || title.isBlank()) throw ApiError.violation("title", "This value should not be blank.");
            for (JsonObject l : labels(q))
                if (title.trim().equalsIgnoreCase(J.s(l, "title"))) throw ApiError.violation("title", "This label already exists.");
            JsonObject l = q.store.insert("contact_labels", J.o("id", q.store.uuid(), "owner_id", q.userId(), "title", title.trim()));
            return Res.created(J.o("id", J.s(l, "id"), "title", J.s(l, "title")));
        }));
        r.get("api/contact_types", q -> Store.all(q, q.store.table("contact_types")));

        // activity log
        r.post("api/users/me/contacts/{id}/activity/messages", opp(q -> Res.created(activity(q, log(q, myContact(q), "message", "draft")))));
        r.post("api/users/me/contacts/{id}/activity/digital-library-message",
                opp(q -> Res.created(activity(q, log(q, myContact(q), "digital_library_message", "draft")))));
        r.post("api/users/me/contacts/{id}/activity/notes", opp(q -> {
            String message = J.s(q.obj(), "message");
            if (message == null || message.isBlank()) throw ApiError.violation("message", "This value should not be blank.");
            JsonObject a = log(q, myContact(q), "note", "done");
            a.addProperty("message", message);
            return Res.created(activity(q, a));
        }));
        r.get("api/users/me/contacts/{id}/activity", opp(q -> {
            String uuid = J.s(myContact(q), "uuid");
            return activities(q, a -> uuid.equals(J.s(a, "contact_uuid")));
        }));
        r.get("api/users/me/activity", opp(q -> activities(q, a -> true)));
        r.post("api/users/me/activity/{id}/done", opp(q -> {
            JsonObject a = myActivity(q);
            a.addProperty("state", "done");
            a.addProperty("updated_at", J.now());
            return activity(q, a);
        }));
        r.delete("api/users/me/activity/{id}", opp(q -> {
            q.store.table("activities").remove(myActivity(q));
            return null;
        }));

        // sales scripts
        r.get("api/users/me/sales_scripts", opp(Crm::scripts));
        r.post("api/users/me/sales_scripts/{id}/generate-message", opp(q -> {
            JsonObject s = q.store.getBy("sales_scripts", "id", q.param("id"), "Sales script");
            if (J.b(s, "is_dir")) throw ApiError.bad("A folder has no message.");
            return J.o("message", fill(q, J.s(s, "text")), "link", null);
        }));
        r.post("api/users/me/digital_library/{id}/generate-message", q -> {
            JsonObject d = q.store.get("dl_items", q.id("id"), "Item");
            if (!Content.canSeeItem(q, d)) throw ApiError.forbidden("Access Denied.");
            String uuid = q.store.uuid();
            q.store.insert("shares", J.o("uuid", uuid, "type", "digital_library_item", "resource_id", J.l(d, "id"), "views", 0,
                    "user_id", q.userId(), "path", "/s/" + uuid));
            String text = J.s(d, "sales_script") != null ? J.s(d, "sales_script") : "Hi {{first_name}}, have a look at \"" + J.s(d, "name") + "\".";
            return J.o("message", fill(q, text), "link", q.base() + "s/" + uuid);
        });
        r.get("api/sales-scripts/digital-library", q -> {
            String name = q.q("name");
            long pid = Content.folderParam(q, "parent_id");
            List<JsonObject> out = new ArrayList<>();
            // One folder level: its files that have a script, and its folders, which the app's picker opens.
            for (JsonObject d : q.store.where("dl_items", d -> (J.has(d, "sales_script") || J.b(d, "is_dir"))
                    && J.l(d, "parent_id", -1) == pid && Content.canSeeItem(q, d) && J.contains(J.s(d, "name"), name))) {
                out.add(View.dlItem(q, d));
            }
            return Store.page(q, out, 10);
        });

        // to-dos
        r.get("api/users/me/todos", Crm::todos);
        r.get("api/action_themes", q -> Store.all(q, q.store.table("action_themes")));
        r.get("api/users/me/todos/{id}", q -> todo(q, myTodo(q)));
        r.put("api/users/me/todos/{id}/complete", q -> setTodo(q, "completed"));
        r.put("api/users/me/todos/{id}/decline", q -> setTodo(q, "declined"));
    }

    // ---- contacts

    /** The contacts, their log and the sales scripts answer only users with opportunity_manager.use. */
    private static Router.Handler opp(Router.Handler h) {
        return q -> {
            if (!J.strings(q.user, "permissions").contains("opportunity_manager.use")) throw ApiError.forbidden("Access Denied.");
            return h.handle(q);
        };
    }

    /** The Contacts item of the navigation shows only to users with opportunity_manager.use. */
    static boolean shown(Req q, JsonObject item) {
        return !"opportunity_manager".equals(J.s(J.obj(item, "data"), "screen")) || q.user != null
                && J.strings(q.user, "permissions").contains("opportunity_manager.use");
    }

    private static List<JsonObject> mine(Req q, String table) {
        return q.store.where(table, x -> J.l(x, "owner_id") == q.userId());
    }

    private static JsonObject myContact(Req q) {
        JsonObject c = q.store.getBy("contacts", "uuid", q.param("id"), "Contact");
        if (J.l(c, "owner_id") != q.userId()) throw ApiError.notFound("Contact");
        return c;
    }

    private static List<JsonObject> labels(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : q.store.where("contact_labels", l -> !J.has(l, "owner_id") || J.l(l, "owner_id") == q.userId()))
            out.add(J.o("@id", "/api/contact_labels/" + J.s(l, "id"), "id", J.s(l, "id"), "title", J.s(l, "title")));
        return out;
    }

    /** ContactEntity. */
    static JsonObject contact(Req q, JsonObject c) {
        if (c == null) return null;
        JsonArray labels = new JsonArray();
        for (String id : J.strings(c, "labels")) {
            JsonObject l = q.store.findBy("contact_labels", "id", id);
            if (l != null) labels.add(J.o("id", J.s(l, "id"), "title", J.s(l, "title")));
        }
        JsonObject type = q.store.findBy("contact_types", "id", J.s(c, "type"));
        return J.o("@id", "/api/users/me/contacts/" + J.s(c, "uuid"), "uuid", J.s(c, "uuid"), "vcard_id", J.s(c, "vcard_id"),
                "avatar", J.s(c, "avatar"), "type", type, "first_name", J.s(c, "first_name"), "last_name", J.s(c, "last_name"),
                "address", J.s(c, "address"), "description", J.s(c, "description"), "birth_date", J.s(c, "birth_date"),
                "labels", labels, "communication_methods", c.has("communication_methods") ? c.get("communication_methods") : new JsonArray(),
                "preferred_language_code", J.s(c, "preferred_language_code"), "avatar_id", J.s(c, "avatar_id"));
    }

    private static JsonObject method(Req q, JsonObject b, String uuid) {
        String type = J.s(b, "type"), data = J.s(b, "data");
        if (type == null || type.isBlank()) throw ApiError.violation("type", "This value should not be blank.");
        if (data == null || data.isBlank()) throw ApiError.violation("data", "This value should not be blank.");
        String link = switch (type) {
            case "email" -> "mailto:" + data;
            case "phone" -> "sms:" + data;
            case "call" -> "tel:" + data;
            case "whats_app" -> "https://wa.me/" + data.replaceAll("[^0-9]", "");
            default -> J.s(b, "deep_link");
        };
        return J.o("uuid", uuid != null ? uuid : J.s(b, "uuid") != null ? J.s(b, "uuid") : q.store.uuid(), "type", type, "data", data,
                "deep_link", link);
    }

    private static void checkLabelsAndType(Req q, JsonObject b) {
        List<String> known = new ArrayList<>();
        for (JsonObject l : labels(q)) known.add(J.s(l, "id"));
        for (String l : J.strings(b, "labels")) if (!known.contains(l)) throw ApiError.violation("labels", "Unknown label " + l + ".");
        if (J.s(b, "type") != null && q.store.findBy("contact_types", "id", J.s(b, "type")) == null)
            throw ApiError.violation("type", "Unknown contact type.");
    }

    private static JsonObject createContact(Req q, JsonObject b) {
        String first = J.s(b, "first_name");
        if (first == null || first.isBlank()) throw ApiError.violation("first_name", "This value should not be blank.");
        checkLabelsAndType(q, b);
        JsonArray methods = new JsonArray();
        for (JsonElement m : J.a(b, "communication_methods")) methods.add(method(q, m.getAsJsonObject(), null));
        JsonObject c = q.store.insert("contacts", J.o("uuid", q.store.uuid(), "owner_id", q.userId(), "vcard_id", J.s(b, "vcard_id"),
                "avatar", avatarUrl(q, J.s(b, "avatar_id")), "avatar_id", J.s(b, "avatar_id"), "type", J.s(b, "type"),
                "first_name", first.trim(), "last_name", J.s(b, "last_name"), "address", J.s(b, "address"),
                "description", J.s(b, "description"), "birth_date", J.s(b, "birth_date"), "labels", J.arr(J.strings(b, "labels")),
                "communication_methods", methods, "preferred_language_code", J.s(b, "preferred_language_code")));
        c.addProperty("viewed_at", J.s(c, "created_at"));
        log(q, c, "contact_created", "done");
        return c;
    }

    private static String avatarUrl(Req q, String fileId) {
        JsonObject f = fileId == null ? null : q.store.findBy("files", "id", fileId);
        return f == null ? null : J.s(View.file(q, f), "url");
    }

    private static Object editContact(Req q) {
        JsonObject c = myContact(q);
        JsonObject b = q.obj();
        if (b.has("first_name") && (J.s(b, "first_name") == null || J.s(b, "first_name").isBlank()))
            throw ApiError.violation("first_name", "This value should not be blank.");
        checkLabelsAndType(q, b);
        for (String k : List.of("first_name", "last_name", "vcard_id", "type", "description", "address", "preferred_language_code",
                "birth_date", "labels"))
            if (b.has(k)) c.add(k, b.get(k));
        if (b.has("avatar_id")) {
            c.add("avatar_id", b.get("avatar_id"));
            c.addProperty("avatar", avatarUrl(q, J.s(b, "avatar_id")));
        }
        c.addProperty("updated_at", J.now());
        return contact(q, c);
    }

    private static Object contacts(Req q) {
        String name = q.q("full_name");
        List<String> labels = q.qs("label[]"), types = q.qs("type[]");
        List<JsonObject> rows = q.store.where("contacts", c -> J.l(c, "owner_id") == q.userId()
                && J.contains(J.s(c, "first_name") + " " + J.s(c, "last_name"), name)
                && (labels.isEmpty() || J.strings(c, "labels").stream().anyMatch(labels::contains))
                && (types.isEmpty() || types.contains(J.s(c, "type"))));
        rows.sort(Comparator.comparing((JsonObject c) -> (J.s(c, "first_name") + " " + J.s(c, "last_name")).toLowerCase()));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : rows) out.add(contact(q, c));
        return Store.page(q, out, 10);
    }

    // ---- activity

    private static JsonObject log(Req q, JsonObject contact, String type, String state) {
        JsonObject b = "contact_created".equals(type) ? new JsonObject() : q.obj();
        // The app sends the id of the contact's communication method; the log keeps that method's type.
        String methodType = null;
        for (JsonElement m : J.a(contact, "communication_methods"))
            if (J.s(b, "communication_method") != null && J.s(b, "communication_method").equals(J.s(m.getAsJsonObject(), "uuid")))
                methodType = J.s(m.getAsJsonObject(), "type");
        JsonObject a = J.o("id", q.store.uuid(), "owner_id", q.userId(), "contact_uuid", J.s(contact, "uuid"), "type", type,
                "state", state, "message", null, "communication_method_type", methodType,
                "sales_script_id", J.s(b, "sales_script"), "dl_item_id", J.has(b, "digital_library_item") ? J.l(b, "digital_library_item") : null);
        if (J.s(b, "sales_script") != null) q.store.getBy("sales_scripts", "id", J.s(b, "sales_script"), "Sales script");
        if (J.has(b, "digital_library_item")) q.store.get("dl_items", J.l(b, "digital_library_item"), "Item");
        return q.store.insert("activities", a);
    }

    private static JsonObject activity(Req q, JsonObject a) {
        JsonObject script = J.s(a, "sales_script_id") == null ? null : q.store.findBy("sales_scripts", "id", J.s(a, "sales_script_id"));
        JsonObject item = J.has(a, "dl_item_id") ? q.store.find("dl_items", J.l(a, "dl_item_id")) : null;
        return J.o("@id", "/api/users/me/activity/" + J.s(a, "id"), "id", J.s(a, "id"), "type", J.s(a, "type"), "state", J.s(a, "state"),
                "message", J.s(a, "message"), "contact", contact(q, q.store.findBy("contacts", "uuid", J.s(a, "contact_uuid"))),
                "communication_method_type", J.s(a, "communication_method_type"), "sales_script", script(q, script),
                "digital_library_item", View.dlItem(q, item), "created_at", J.s(a, "created_at"), "updated_at", J.s(a, "updated_at"));
    }

    private static JsonObject myActivity(Req q) {
        JsonObject a = q.store.getBy("activities", "id", q.param("id"), "Activity");
        if (J.l(a, "owner_id") != q.userId()) throw ApiError.notFound("Activity");
        return a;
    }

    private static Object activities(Req q, java.util.function.Predicate<JsonObject> p) {
        String state = q.q("state");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : Store.newestFirst(q.store.where("activities", a -> J.l(a, "owner_id") == q.userId()
                && (state == null || state.isEmpty() || state.equals(J.s(a, "state"))) && p.test(a)), "created_at"))
            out.add(activity(q, a));
        return Store.page(q, out, 10);
    }

    // ---- sales scripts

    static JsonObject script(Req q, JsonObject s) {
        if (s == null) return null;
        String id = J.s(s, "id");
        return J.o("@id", "/api/users/me/sales_scripts/" + id, "id", id, "name", J.s(s, "name"), "text", J.s(s, "text"),
                "parent", J.s(s, "parent"), "children_count", q.store.where("sales_scripts", x -> id.equals(J.s(x, "parent"))).size(),
                "is_dir", J.b(s, "is_dir"));
    }

    private static Object scripts(Req q) {
        String parent = q.q("parent_id"), name = q.q("name");
        boolean search = name != null && !name.isBlank();
        List<JsonObject> rows = q.store.where("sales_scripts", s -> search
                ? !J.b(s, "is_dir") && J.contains(J.s(s, "name"), name)
                : (parent == null || parent.isEmpty() || "null".equals(parent) ? J.s(s, "parent") == null : parent.equals(J.s(s, "parent"))));
        rows.sort(Comparator.comparing((JsonObject s) -> !J.b(s, "is_dir")).thenComparing(s -> J.s(s, "name")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : rows) out.add(script(q, s));
        return Store.page(q, out, 10);
    }

    /** Fills {{first_name}}, {{last_name}} (the contact's, from the "contact" body key) and {{sender_name}}. */
    private static String fill(Req q, String text) {
        String contactId = J.s(q.obj(), "contact");
        JsonObject c = contactId == null ? null : q.store.findBy("contacts", "uuid", contactId);
        if (contactId != null && (c == null || J.l(c, "owner_id") != q.userId())) throw ApiError.notFound("Contact");
        String first = c == null ? "" : String.valueOf(J.s(c, "first_name"));
        String last = c == null || J.s(c, "last_name") == null ? "" : J.s(c, "last_name");
        return String.valueOf(text).replace("{{first_name}}", first).replace("{{last_name}}", last)
                .replace("{{sender_name}}", J.s(q.user, "first_name") + " " + J.s(q.user, "last_name")).replaceAll(" +,", ",");
    }

    // ---- to-dos

    private static JsonObject myTodo(Req q) {
        JsonObject t = q.store.getBy("todos", "id", q.param("id"), "To-do");
        if (J.l(t, "owner_id") != q.userId()) throw ApiError.notFound("To-do");
        return t;
    }

    static boolean expired(JsonObject t) {
        String at = J.s(t, "expired_at");
        return at != null && at.compareTo(J.now()) < 0;
    }

    /** ToDoItemEntity, with the fields of its type. */
    static JsonObject todo(Req q, JsonObject t) {
        JsonObject theme = q.store.findBy("action_themes", "id", J.s(t, "action_theme"));
        JsonObject o = J.o("@id", "/api/users/me/todos/" + J.s(t, "id"), "id", J.s(t, "id"), "title", J.s(t, "title"),
                "message", J.s(t, "message"), "reason", J.s(t, "reason"), "status", J.s(t, "status"), "action_theme", theme,
                "type", J.s(t, "type"), "created_at", J.s(t, "created_at"), "updated_at", J.s(t, "updated_at"),
                "expired_at", J.s(t, "expired_at"), "is_expired", expired(t));
        String type = J.s(t, "type");
        if (!"basic".equals(type)) {
            o.add("contact", contact(q, q.store.findBy("contacts", "uuid", J.s(t, "contact_uuid"))));
            o.add("target_user_id", t.get("target_user_id"));
        }
        if ("digital_library_item".equals(type)) o.add("digital_library_item", View.dlItem(q, q.store.find("dl_items", J.l(t, "dl_item_id"))));
        if ("sales_script".equals(type)) o.add("sales_script", script(q, q.store.findBy("sales_scripts", "id", J.s(t, "sales_script_id"))));
        return o;
    }

    private static Object todos(Req q) {
        String status = q.q("status");
        List<String> themes = q.qs("action_theme[]");
        List<JsonObject> rows = q.store.where("todos", t -> J.l(t, "owner_id") == q.userId()
                && (status == null || status.isEmpty() || status.equals(J.s(t, "status")))
                && (themes.isEmpty() || themes.contains(J.s(t, "action_theme"))));
        Comparator<JsonObject> byCreated = Comparator.comparing((JsonObject t) -> J.s(t, "created_at"));
        if (q.has("order[expired_at]")) {
            // Soonest expiry first, to-dos without one last; "asc" turns it round.
            rows.sort(Comparator.comparing((JsonObject t) -> J.s(t, "expired_at") == null ? "9" : J.s(t, "expired_at")));
            if ("asc".equalsIgnoreCase(q.q("order[expired_at]"))) java.util.Collections.reverse(rows);
        } else {
            rows.sort("asc".equalsIgnoreCase(q.q("order[created_at]")) ? byCreated : byCreated.reversed());
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : rows) out.add(todo(q, t));
        return Store.page(q, out, 10);
    }

    private static Object setTodo(Req q, String status) {
        JsonObject t = myTodo(q);
        if (!"new".equals(J.s(t, "status"))) throw ApiError.bad("This to-do is already " + J.s(t, "status") + ".");
        if (expired(t)) throw ApiError.bad("This to-do has expired.");
        t.addProperty("status", status);
        t.addProperty("updated_at", J.now());
        return null;
    }
}

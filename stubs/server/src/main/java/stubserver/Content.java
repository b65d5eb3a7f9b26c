// Part of the stand-in for the app's backend server: digital library (items, folders, sharing,
// downloads), uploads and files (S3-style signed form, avatar, cover, contact-us attachments),
// help pages, contact us, widgets, dashboards, commission statements, orders, report pages,
// search and the campaign calendar.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

final class Content {
    private Content() {
    }

    static void routes(Router r) {
        // digital library
        r.get("api/users/me/digital_library/items", Content::dlItems);
        r.get("api/digital_library/items/{id}", q -> View.dlItem(q, visibleItem(q, q.id("id"))));
        r.post("api/digital_library/items", Content::createItem);
        r.post("api/content-sharings", Content::share);
        r.open("GET", "s/{uuid}", q -> {
            JsonObject sh = q.store.getBy("shares", "uuid", q.param("uuid"), "Shared content");
            sh.addProperty("views", J.l(sh, "views") + 1);
            JsonObject item = q.store.find("dl_items", J.l(sh, "resource_id"));
            JsonObject file = item == null || !J.has(item, "file_id") ? null : q.store.findBy("files", "id", J.s(item, "file_id"));
            if (file != null) return Res.redirect(J.s(View.file(q, file), "url"));
            return Res.html("<h1>" + (item == null ? "" : J.s(item, "name")) + "</h1>");
        });

        // files and uploads
        r.open("GET", "files/{id}/{name}", Content::download);
        r.get("api/files/{id}", q -> View.file(q, q.store.getBy("files", "id", q.param("id"), "File")));
        r.get("api/s3/post_signed/{type}", Content::postSigned);
        r.open("POST", "s3/upload", Content::s3Upload);
        r.post("api/s3/file/save", Content::saveFile);
        r.post("api/contact_us/upload", q -> Res.created(View.file(q, rawUpload(q, "contact_us"))));
        r.post("api/users/me/avatar", q -> {
            JsonObject f = rawUpload(q, "avatars");
            q.user.addProperty("avatar", J.s(View.file(q, f), "url"));
            return Res.created(View.file(q, f));
        });
        r.post("api/users/me/cover", q -> {
            JsonObject f = rawUpload(q, "covers");
            q.user.addProperty("cover", J.s(View.file(q, f), "url"));
            return Res.created(View.file(q, f));
        });

        // help pages
        r.get("api/help_pages", q -> Store.page(q, faqs(q, p -> !J.has(p, "parent_id")), 10));
        r.get("api/help_pages/{id}", q -> View.faq(q, q.store.get("help_pages", q.id("id"), "Help page")));
        r.get("api/help_page_groups/{id}/help_pages", q -> {
            long gid = q.id("id");
            q.store.get("help_page_groups", gid, "Help page group");
            return Store.all(q, faqs(q, p -> J.l(p, "group_id", -1) == gid && !J.has(p, "parent_id")));
        });
        r.get("api/help-page/{slug}", q -> {
            List<JsonObject> out = faqs(q, p -> q.param("slug").equals(J.s(p, "slug")));
            if (out.isEmpty()) throw ApiError.notFound("Help page");
            return Store.all(q, out);
        });

        // contact us, widgets, dashboards, statements, orders, report pages
        r.post("api/contact_us_email", Content::contactUs);
        r.get("api/users/{id}/widgets", Content::widgets);
        r.get("api/dashboard/widgets/{w}/user/{u}/overview/{o}", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : dashAttributes(q)) {
                String aid = J.s(a, "id");
                out.add(J.o("id", aid, "title", J.s(a, "title"), "icon", J.s(a, "icon"),
                        "count", downlines(q, m -> J.strings(m, "attributes").contains(aid)).size()));
            }
            return Store.all(q, out);
        });
        r.get("api/dashboard/widgets/{w}/user/{u}/downlines/{o}", q -> dashboardUsers(q, m -> true));
        r.get("api/dashboard/widgets/{w}/user/{u}/attributes/{a}/downlines",
                q -> dashboardUsers(q, m -> J.strings(m, "attributes").contains(q.param("a"))));
        r.get("api/commission_statements", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : q.store.where("commission_statements", s -> J.l(s, "user_id") == q.userId()))
                out.add(J.o("file_name", J.s(s, "file_name"), "file_size", J.l(s, "file_size"), "modified_date", J.s(s, "modified_date")));
            return Store.all(q, out);
        });
        r.get("api/melaleuca/users/{id}/orders_history", q -> {
            long uid = q.id("id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : Store.newestFirst(q.store.where("orders", o -> J.l(o, "user_id") == uid), "order_date")) {
                JsonObject c = o.deepCopy();
                c.remove("user_id");
                for (JsonElement i : J.a(c, "order_items")) {
                    JsonObject item = i.getAsJsonObject();
                    item.addProperty("product_image_url", J.s(View.file(q, q.store.findBy("files", "id", J.s(item, "image_file_id"))), "url"));
                    item.remove("image_file_id");
                }
                out.add(c);
            }
            return Store.page(q, out, 10);
        });
        r.get("api/reports-page/{id}", q -> report(q.store.get("report_pages", q.id("id"), "Report page")));
        r.get("api/reports-page/slug/{slug}", q -> report(q.store.getBy("report_pages", "slug", q.param("slug"), "Report page")));

        // search
        r.get("api/searching", Content::searchPreview);
        for (String kind : SEARCH_KINDS)
            r.get("api/searching/" + kind, q -> Store.page(q, search(q, kind, q.q("s")), 10));

        // campaign calendar of the maker the app is built for (the maker's name is the middle segment)
        r.get("api/{maker}/calendar", Content::calendar);
    }

    // ---- campaign calendar

    /**
     * Fills the "campaigns" table from the seeded cycle: back-to-back campaigns of a fixed length
     * from its first start until a year from now, numbered within the year each one starts in.
     */
    static void campaigns(Store st) {
        JsonElement seeded = st.single("campaign_cycle");
        if (seeded == null) return;
        JsonObject cycle = seeded.getAsJsonObject();
        int days = J.i(cycle, "days", 21), number = 0;
        LocalDate start = LocalDate.parse(J.s(cycle, "first_start")), until = LocalDate.now(ZoneOffset.UTC).plusYears(1);
        for (int year = start.getYear(); !start.isAfter(until); start = start.plusDays(days)) {
            number = start.getYear() == year ? number + 1 : 1;
            year = start.getYear();
            st.insert("campaigns", J.o("title", J.s(cycle, "title") + " " + number,
                    "name", String.format("%s%02d-%d", J.s(cycle, "name_prefix"), number, year),
                    "start_date", start.toString(), "end_date", start.plusDays(days - 1).toString()));
        }
    }

    /** The campaign running today, with the three before and the three after it. */
    private static Object calendar(Req q) {
        String today = LocalDate.now(ZoneOffset.UTC).toString();
        List<JsonObject> rows = new ArrayList<>(q.store.table("campaigns"));
        rows.sort(Comparator.comparing((JsonObject c) -> J.s(c, "start_date")));
        List<JsonObject> before = new ArrayList<>(), after = new ArrayList<>();
        JsonObject current = null;
        for (JsonObject c : rows) {
            JsonObject out = J.o("title", J.s(c, "title"), "name", J.s(c, "name"),
                    "start_date", J.s(c, "start_date"), "end_date", J.s(c, "end_date"));
            if (J.s(c, "end_date").compareTo(today) < 0) before.add(out);
            else if (J.s(c, "start_date").compareTo(today) > 0) after.add(out);
            else current = out;
        }
        return J.o("previous_campaigns", before.subList(Math.max(0, before.size() - 3), before.size()),
                "current_campaign", current, "next_campaigns", after.subList(0, Math.min(3, after.size())));
    }

    // ---- digital library

    static boolean canSeeItem(Req q, JsonObject d) {
        List<Long> shared = J.longs(d, "shared_communities");
        List<Long> mine = View.myCommunities(q, q.userId());
        return J.l(d, "owner_id") == q.userId() || shared.isEmpty() || shared.stream().anyMatch(mine::contains);
    }

    private static JsonObject visibleItem(Req q, long id) {
        JsonObject d = q.store.get("dl_items", id, "Item");
        if (!canSeeItem(q, d)) throw ApiError.forbidden("Access Denied.");
        return d;
    }

    /** The folder id of that query parameter: -1 for none (the top level, also sent as "null"). */
    static long folderParam(Req q, String name) {
        String parent = q.q(name);
        return parent == null || parent.isEmpty() || "null".equals(parent) ? -1 : J.idOf(parent, -2);
    }

    private static Object dlItems(Req q) {
        long pid = folderParam(q, "parent.id");
        if (pid >= 0) visibleItem(q, pid);
        List<JsonObject> rows = q.store.where("dl_items", d -> J.l(d, "parent_id", -1) == pid && canSeeItem(q, d));
        Comparator<JsonObject> order;
        if (q.has("order[createdAt]")) order = Comparator.comparing((JsonObject d) -> J.s(d, "created_at")).reversed();
        else if (q.has("order[updatedAt]")) order = Comparator.comparing((JsonObject d) -> J.s(d, "updated_at")).reversed();
        else order = Comparator.comparing((JsonObject d) -> J.s(d, "name").toLowerCase());
        rows.sort(Comparator.comparing((JsonObject d) -> !J.b(d, "is_dir")).thenComparing(order));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : rows) out.add(View.dlItem(q, d));
        return Store.page(q, out, 20);
    }

    private static Object createItem(Req q) {
        JsonObject b = q.obj();
        String name = J.s(b, "name");
        if (name == null || name.isBlank()) throw ApiError.violation("name", "This value should not be blank.");
        Long parent = null;
        if (J.s(b, "parent") != null) {
            JsonObject p = visibleItem(q, J.idOf(J.s(b, "parent"), -1));
            if (!J.b(p, "is_dir")) throw ApiError.violation("parent", "The parent must be a folder.");
            parent = J.l(p, "id");
        }
        JsonObject d = q.store.insert("dl_items", J.o("name", name.trim(), "description", J.s(b, "description"),
                "is_dir", !b.has("is_dir") || J.b(b, "is_dir"), "parent_id", parent, "owner_id", q.userId(),
                "tags", b.has("tags") ? b.get("tags") : new JsonArray(), "shared_communities", J.arr(J.longs(b, "shared_communities")),
                "sharable", true, "cover_file_id", J.s(picture(q.store, "covers", name.trim()), "id")));
        return Res.created(View.dlItem(q, d));
    }

    private static Object share(Req q) {
        JsonObject b = q.obj();
        long rid = J.l(b, "resource_id", -1);
        String type = J.s(b, "type") == null ? "digital_library_item" : J.s(b, "type");
        JsonObject item = visibleItem(q, rid);
        if (!J.b(item, "sharable")) throw ApiError.bad("This item may not be shared.");
        String uuid = q.store.uuid();
        JsonObject sh = q.store.insert("shares", J.o("uuid", uuid, "type", type, "resource_id", rid, "views", 0,
                "user_id", q.userId(), "path", "/s/" + uuid));
        JsonObject out = sh.deepCopy();
        out.remove("user_id");
        out.addProperty("url", q.base() + "s/" + uuid);
        return Res.created(out);
    }

    // ---- files

    private static Object download(Req q) {
        JsonObject f = q.store.getBy("files", "id", q.param("id"), "File");
        return Res.bytes(J.s(f, "mime_type"), q.store.blobs.getOrDefault(J.s(f, "id"), new byte[0]));
    }

    static JsonObject addFile(Req q, String name, String mime, byte[] data, String folder) {
        String id = q.store.uuid();
        q.store.blobs.put(id, data);
        return q.store.insert("files", J.o("id", id, "original_name", name, "mime_type", mime == null ? "application/octet-stream" : mime,
                "size", data.length, "path", folder + "/" + id + "/" + name, "author_id", q.user == null ? null : q.userId()));
    }

    private static JsonObject rawUpload(Req q, String folder) {
        String name = q.header("Evrinex-data-Filename");
        if (name == null || name.isBlank()) throw ApiError.bad("The Evrinex-data-Filename header is missing.");
        if (q.body.length == 0) throw ApiError.bad("The file is empty.");
        String mime = java.net.URLConnection.guessContentTypeFromName(name);
        return addFile(q, name, mime, q.body, folder);
    }

    private static Object postSigned(Req q) {
        String name = q.q("filename");
        if (name == null || name.isBlank()) throw ApiError.violation("filename", "This value should not be blank.");
        String fileId = q.store.uuid(), dir = "uploads/" + q.param("type") + "/" + fileId + "/";
        q.store.insert("pending_uploads", J.o("file_id", fileId, "key", dir + name, "user_id", q.userId(), "name", name));
        return J.o("formAttributes", J.o("action", q.base() + "s3/upload", "method", "POST", "enctype", "multipart/form-data"),
                "formInputs", J.o("acl", "private", "success_action_status", "201"), "fileId", fileId,
                "s3Path", dir + name, "dbPath", dir, "s3Key", dir + name, "s3Filename", name);
    }

    private static Object s3Upload(Req q) {
        String key = null;
        Req.Part file = null;
        for (Req.Part p : q.parts()) {
            if ("key".equals(p.name())) key = new String(p.data(), java.nio.charset.StandardCharsets.UTF_8);
            if ("file".equals(p.name())) file = p;
        }
        JsonObject pending = q.store.findBy("pending_uploads", "key", key);
        // An unknown key or a missing file part gets a JSON body with status 400, while Amazon S3
        // answers its POST upload errors with an XML error document.
        if (pending == null || file == null) return Res.json(400, J.o("error", "InvalidArgument", "message", "Unknown key or no file."));
        q.store.blobs.put("pending:" + J.s(pending, "file_id"), file.data());
        pending.addProperty("mime_type", file.contentType());
        // Asked for success_action_status 201, Amazon S3 returns a PostResponse with Location,
        // Bucket, Key and ETag, whereas this one carries only Key, and the bytes are kept under
        // the pending blob of the file id rather than stored under the key.
        return new Res(201, "application/xml", StubServer.utf8("<PostResponse><Key>" + key + "</Key></PostResponse>"), null);
    }

    private static Object saveFile(Req q) {
        JsonObject b = q.obj();
        JsonObject pending = q.store.findBy("pending_uploads", "file_id", J.s(b, "fileId"));
        byte[] data = pending == null ? null : q.store.blobs.remove("pending:" + J.s(pending, "file_id"));
        if (data == null) throw ApiError.violation("fileId", "No file was uploaded under this id.");
        q.store.blobs.put(J.s(pending, "file_id"), data);
        JsonObject f = q.store.insert("files", J.o("id", J.s(pending, "file_id"), "original_name", J.s(pending, "name"),
                "mime_type", J.s(b, "mimeType") != null ? J.s(b, "mimeType") : J.s(pending, "mime_type"), "size", data.length,
                "path", J.s(b, "path") != null ? J.s(b, "path") : J.s(pending, "key"), "author_id", q.userId()));
        q.store.table("pending_uploads").remove(pending);
        return Res.created(View.file(q, f));
    }

    // ---- pictures

    /**
     * Gives the seeded library items and order products the pictures a real backend serves for
     * them: one small PNG each, kept under "files" and served from there.
     */
    static void pictures(Store st) {
        for (JsonObject d : st.table("dl_items"))
            if (!J.has(d, "cover_file_id")) d.addProperty("cover_file_id", J.s(picture(st, "covers", J.s(d, "name")), "id"));
        for (JsonObject o : st.table("orders"))
            for (JsonElement i : J.a(o, "order_items")) {
                JsonObject item = i.getAsJsonObject();
                if (!J.has(item, "image_file_id"))
                    item.addProperty("image_file_id", J.s(picture(st, "products", J.s(item, "product_name")), "id"));
            }
    }

    /** A 16x16 PNG in one colour taken from the name, kept as a file of the store. */
    static JsonObject picture(Store st, String folder, String name) {
        int rgb = 0x808080 | (name.hashCode() & 0x7f7f7f);
        byte[] rows = new byte[16 * (1 + 16 * 3)];
        for (int y = 0, at = 0; y < 16; y++) {
            rows[at++] = 0;
            for (int x = 0; x < 16; x++) {
                rows[at++] = (byte) (rgb >> 16);
                rows[at++] = (byte) (rgb >> 8);
                rows[at++] = (byte) rgb;
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        png.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        pngChunk(png, "IHDR", java.nio.ByteBuffer.allocate(13).putInt(16).putInt(16).put((byte) 8).put((byte) 2).array());
        java.util.zip.Deflater deflater = new java.util.zip.Deflater();
        deflater.setInput(rows);
        deflater.finish();
        byte[] buf = new byte[rows.length + 64];
        pngChunk(png, "IDAT", java.util.Arrays.copyOf(buf, deflater.deflate(buf)));
        pngChunk(png, "IEND", new byte[0]);
        String id = st.uuid(), file = name + ".png";
        st.blobs.put(id, png.toByteArray());
        return st.insert("files", J.o("id", id, "original_name", file, "mime_type", "image/png", "size", png.size(),
                "path", folder + "/" + id + "/" + file));
    }

    private static void pngChunk(java.io.ByteArrayOutputStream out, String type, byte[] data) {
        byte[] head = java.nio.ByteBuffer.allocate(8).putInt(data.length).put(type.getBytes(java.nio.charset.StandardCharsets.US_ASCII)).array();
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(head, 4, 4);
        crc.update(data);
        out.writeBytes(head);
        out.writeBytes(data);
        out.writeBytes(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---- help pages and contact us

    private static List<JsonObject> faqs(Req q, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> rows = q.store.where("help_pages", p);
        rows.sort(Comparator.comparing((JsonObject x) -> J.l(x, "sort_order", J.l(x, "id"))));
        for (JsonObject f : rows) out.add(View.faq(q, f));
        return out;
    }

    private static Object contactUs(Req q) {
        JsonObject b = q.obj();
        String message = J.s(b, "message");
        if (message == null || message.isBlank()) throw ApiError.violation("message", "This value should not be blank.");
        long recipient = J.l(b, "recipient", -1);
        String to = null;
        for (JsonObject w : q.store.table("widgets"))
            for (JsonElement rcp : J.a(J.obj(w, "data"), "recipients"))
                if (J.l(rcp.getAsJsonObject(), "id") == recipient) to = J.s(rcp.getAsJsonObject(), "email");
        if (to == null) throw ApiError.violation("recipient", "Unknown recipient.");
        JsonArray files = new JsonArray();
        for (String uuid : J.strings(b, "file_uuids")) files.add(View.file(q, q.store.getBy("files", "id", uuid, "File")));
        q.store.insert("emails", J.o("to", to, "from", J.s(q.user, "email"), "subject", "Contact us", "body", message,
                "attachments", files));
        return null;
    }

    // ---- widgets

    private static Object widgets(Req q) {
        JsonObject owner = q.store.get("users", q.id("id"), "User");
        List<String> locations = q.qs("location[]");
        List<String> types = q.qs("type[]");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : q.store.table("widgets")) {
            if (!locations.isEmpty() && J.strings(w, "locations").stream().noneMatch(locations::contains)) continue;
            if (!types.isEmpty() && !types.contains(J.s(w, "type"))) continue;
            out.add(widget(q, w, owner));
        }
        out.sort(Comparator.comparing((JsonObject x) -> J.l(x, "priority")));
        return Store.all(q, out);
    }

    /** WidgetEntity with its data filled from the kept state of the widget's user. */
    static JsonObject widget(Req q, JsonObject w, JsonObject owner) {
        Store st = q.store;
        long uid = J.l(owner, "id"), wid = J.l(w, "id");
        String type = J.s(w, "type");
        JsonObject data = J.has(w, "data") ? J.obj(w, "data").deepCopy() : new JsonObject();
        data.addProperty("widgetId", wid);
        data.addProperty("dataCategory", "widget");
        data.addProperty("dataType", type);
        if (!data.has("title")) data.addProperty("title", J.s(w, "title"));
        if (!data.has("description")) data.addProperty("description", J.s(w, "description") == null ? "" : J.s(w, "description"));
        JsonObject user = View.user(q, owner);
        switch (type) {
            case "ext.badge.widget" -> {
                JsonArray badges = new JsonArray();
                for (JsonObject b : st.table("badges")) badges.add(View.badge(q, b, uid));
                data.add("badges", badges);
                data.addProperty("badgesCount", badges.size());
                data.addProperty("userBadgeCount", st.where("user_badges", x -> J.l(x, "user_id") == uid).size());
                data.add("user", user);
            }
            case "ext.level.widget" -> {
                JsonArray all = st.single("levels").getAsJsonArray();
                JsonArray levels = new JsonArray();
                for (JsonElement l : all) levels.add(View.level(q, J.l(l.getAsJsonObject(), "min")));
                JsonObject cur = View.level(q, J.l(owner, "scores"));
                int key = J.i(cur, "id", 1) - 1;
                data.add("levels", levels);
                data.add("currentLevel", cur);
                data.add("nextLevel", key + 1 < levels.size() ? levels.get(key + 1) : null);
                data.add("topLevel", levels.get(levels.size() - 1));
                data.addProperty("currentLevelKey", key);
                long pts = J.l(owner, "scores");
                long next = key + 1 < all.size() ? J.l(all.get(key + 1).getAsJsonObject(), "min") : pts;
                long top = J.l(all.get(all.size() - 1).getAsJsonObject(), "min");
                data.add("nextLevelProgress", progress(J.l(all.get(key).getAsJsonObject(), "min"), next, pts));
                data.add("topLevelProgress", progress(0, top, pts));
            }
            case "ext.task.program_progress" -> {
                JsonArray programs = new JsonArray();
                for (JsonObject p : st.table("programs")) {
                    long pid = J.l(p, "id");
                    List<JsonObject> uts = st.where("user_tasks", ut -> J.l(ut, "user_id") == uid
                            && J.l(st.find("tasks", J.l(ut, "task_id")), "program_id") == pid);
                    long done = uts.stream().filter(ut -> "completed".equals(J.s(ut, "status"))).count();
                    programs.add(J.o("id", pid, "title", J.s(p, "title"), "cover", J.s(p, "cover"), "task_count", uts.size(),
                            "completed_task_count", done, "completed_user_task_count", done,
                            "not_failed_user_task_count", uts.stream().filter(ut -> !"failed".equals(J.s(ut, "status"))).count()));
                }
                data.add("task_programs", programs);
            }
            case "widget.user_communities" -> {
                JsonArray cs = new JsonArray();
                for (JsonObject c : st.where("communities", c -> J.containsId(c, "members", uid))) cs.add(View.community(q, c));
                data.add("communities", cs);
            }
            case "widget.user_activity" -> {
                JsonArray items = new JsonArray();
                for (JsonObject f : Store.newestFirst(st.where("feed_items", f -> J.l(f, "user_id") == uid), "created_at")) {
                    JsonObject item = Social.feedItem(q, f);
                    if (item != null && items.size() < 5) items.add(item);
                }
                data.add("feed_items", items);
            }
            case "company.mel.widget.order_history" ->
                data.addProperty("order_count", st.where("orders", o -> J.l(o, "user_id") == uid).size());
            case "widget.to_do" -> {
                JsonArray items = new JsonArray();
                for (JsonObject t : st.where("todos", t -> J.l(t, "owner_id") == uid && "new".equals(J.s(t, "status"))))
                    items.add(Crm.todo(q, t));
                data.add("items", items);
            }
            case "widget.dashboard" -> {
                JsonArray items = new JsonArray();
                for (JsonObject d : st.where("dashboards", d -> J.l(d, "widget_id") == wid)) {
                    String overview = J.s(d, "id");
                    List<JsonObject> members = st.where("dashboard_members", m -> J.l(m, "widget_id") == wid
                            && J.l(m, "upline_id") == uid && overview.equals(J.s(m, "overview")));
                    JsonArray avatars = new JsonArray();
                    for (JsonObject m : members.subList(0, Math.min(3, members.size()))) {
                        JsonObject u = st.user(J.l(m, "user_id"));
                        if (u != null && J.s(u, "avatar") != null) avatars.add(J.s(u, "avatar"));
                    }
                    items.add(J.o("id", overview, "dashboard_uuid", J.s(d, "uuid"), "dashboard_downlines_count", members.size(),
                            "title", J.s(d, "title"), "avatars", avatars));
                }
                data.add("dashboard_items", items);
            }
            case "widget.information" -> {
                JsonArray attrs = new JsonArray();
                int i = 0;
                for (JsonElement a : user.getAsJsonArray("user_data_attributes")) {
                    JsonObject ao = a.getAsJsonObject();
                    attrs.add(J.o("sort_order", i++, "data_attribute_value", ao.get("value"),
                            "data_attribute_title", J.s(ao, "title"), "data_attribute_type", J.s(ao, "type")));
                }
                data.add("attribute_configurations", attrs);
            }
            case "ext.digital_library.file_download" -> {
                JsonArray items = new JsonArray();
                for (long id : J.longs(w, "item_ids")) {
                    JsonObject d = st.find("dl_items", id);
                    if (d != null && canSeeItem(q, d)) items.add(View.dlItem(q, d));
                }
                data.add("items", items);
            }
            default -> {
            }
        }
        for (String k : List.of("user", "widgetUser")) if (data.has(k) && data.get(k).isJsonNull()) data.add(k, user);
        return J.o("@id", "/api/widgets/" + wid, "id", wid, "title", J.s(w, "title"), "description", J.s(w, "description"),
                "description_html", J.s(w, "description_html"), "description_markdown", J.s(w, "description_markdown"),
                "info", J.s(w, "info"), "type", type, "priority", J.l(w, "priority"), "data", data);
    }

    /** LevelProgressEntity: the points done of the points the level's end asks, e.g. "340/600 points". */
    private static JsonObject progress(long from, long to, long points) {
        long span = Math.max(1, to - from);
        return J.o("beginning", from, "end", to, "term", "points", "done", points,
                "percents", (int) Math.max(0, Math.min(100, (points - from) * 100 / span)), "finished", points >= to);
    }

    private static List<JsonObject> dashAttributes(Req q) {
        long wid = q.id("w");
        return q.store.where("dashboard_attributes", a -> J.l(a, "widget_id") == wid && q.param("o").equals(J.s(a, "overview")));
    }

    /** The members of the dashboard's overview whose upline is the user in the URL. */
    private static List<JsonObject> downlines(Req q, Predicate<JsonObject> p) {
        long wid = q.id("w"), uid = q.id("u");
        String overview = q.params.containsKey("o") ? q.param("o") : null;
        return q.store.where("dashboard_members", m -> J.l(m, "widget_id") == wid && J.l(m, "upline_id") == uid
                && (overview == null || overview.equals(J.s(m, "overview"))) && p.test(m));
    }

    private static Object dashboardUsers(Req q, Predicate<JsonObject> p) {
        String search = q.q("search");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : downlines(q, p)) {
            JsonObject u = q.store.user(J.l(m, "user_id"));
            if (u == null) continue;
            String name = J.s(u, "first_name") + " " + J.s(u, "last_name");
            if (!J.contains(name, search) && !J.contains(J.s(u, "email"), search)) continue;
            out.add(J.o("user_id", J.l(u, "id"), "first_name", J.s(u, "first_name"), "last_name", J.s(u, "last_name"),
                    "email", J.s(u, "email"), "avatar", J.s(u, "avatar"), "level_title", J.s(View.level(q, J.l(u, "scores")), "title"),
                    "conversation_url", J.l(u, "id") == q.userId() ? null : "/api/users/me/conversations", "contact_card", null));
        }
        return Store.page(q, out, 10);
    }

    private static JsonObject report(JsonObject page) {
        return J.o("@id", "/api/reports-page/" + J.l(page, "id"), "id", J.l(page, "id"), "title", J.s(page, "title"),
                "report_tabs", page.get("report_tabs"));
    }

    // ---- search

    static final List<String> SEARCH_KINDS = List.of("tasks", "badges", "documents", "communities", "help_pages", "posts", "users");

    private static List<JsonObject> search(Req q, String kind, String s) {
        Store st = q.store;
        List<JsonObject> out = new ArrayList<>();
        Function<JsonObject, JsonObject> wrap = o -> J.o("object", o, "result_model", J.o("imageUrl", null));
        switch (kind) {
            case "users" -> {
                for (JsonObject u : st.table("users"))
                    if (J.contains(J.s(u, "first_name") + " " + J.s(u, "last_name"), s) || J.contains(J.s(u, "email"), s))
                        out.add(wrap.apply(View.user(q, u)));
            }
            case "communities" -> {
                for (JsonObject c : st.table("communities"))
                    if (!J.b(c, "hidden") && (J.contains(J.s(c, "title"), s) || J.contains(J.s(c, "description"), s)))
                        out.add(wrap.apply(View.community(q, c)));
            }
            case "tasks" -> {
                for (JsonObject ut : st.where("user_tasks", ut -> J.l(ut, "user_id") == q.userId())) {
                    JsonObject t = st.find("tasks", J.l(ut, "task_id"));
                    if (J.contains(J.s(t, "title"), s) || J.contains(J.s(t, "summary"), s)) {
                        JsonObject o = wrap.apply(View.userTask(q, ut));
                        J.obj(o, "result_model").addProperty("imageUrl", J.s(t, "background"));
                        out.add(o);
                    }
                }
            }
            case "documents" -> {
                for (JsonObject d : st.table("dl_items"))
                    if (canSeeItem(q, d) && (J.contains(J.s(d, "name"), s) || J.contains(J.s(d, "description"), s)))
                        out.add(wrap.apply(View.dlItem(q, d)));
            }
            case "posts" -> {
                for (JsonObject p : Store.newestFirst(st.table("posts"), "updated_at"))
                    if (Social.canSee(q, p) && (J.contains(J.s(p, "title"), s) || J.contains(J.s(p, "content"), s)))
                        out.add(wrap.apply(View.post(q, p)));
            }
            case "help_pages" -> {
                for (JsonObject f : st.table("help_pages"))
                    if (J.contains(J.s(f, "title"), s) || J.contains(J.s(f, "content"), s)) out.add(wrap.apply(View.faq(q, f)));
            }
            case "badges" -> {
                for (JsonObject b : st.table("badges"))
                    if (J.contains(J.s(b, "title"), s) || J.contains(J.s(b, "subtitle"), s)) out.add(wrap.apply(View.badge(q, b, q.userId())));
            }
            default -> throw ApiError.notFound("Search provider");
        }
        return out;
    }

    private static Object searchPreview(Req q) {
        String s = q.q("s");
        List<JsonObject> out = new ArrayList<>();
        for (String kind : SEARCH_KINDS) {
            List<JsonObject> hits = search(q, kind, s);
            if (hits.isEmpty()) continue;
            out.add(J.o("provider_code", kind, "total_items", hits.size(), "items", J.arr(hits.subList(0, Math.min(3, hits.size())))));
        }
        return Store.all(q, out);
    }

}

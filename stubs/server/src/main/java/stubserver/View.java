// Part of the stand-in for the app's backend server: turns kept rows into the JSON shapes the
// app's entity classes read (their Gson names), computed for the user who asks.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class View {
    private View() {
    }

    static long viewer(Req q) {
        return q.user == null ? -1 : J.l(q.user, "id");
    }

    // ---- users

    /** A user in the shape of ProfileEntity/UserEntity, with the MemberEntity counts too. */
    static JsonObject user(Req q, JsonObject u) {
        if (u == null) return null;
        Store st = q.store;
        long id = J.l(u, "id");
        boolean self = id == viewer(q);
        List<JsonObject> tasks = st.where("user_tasks", t -> J.l(t, "user_id") == id);
        long completed = tasks.stream().filter(t -> "completed".equals(J.s(t, "status"))).count();
        List<JsonObject> badges = st.where("user_badges", b -> J.l(b, "user_id") == id);
        JsonArray badgeIds = new JsonArray();
        for (JsonObject b : badges) badgeIds.add("/api/badges/" + J.l(b, "badge_id"));
        JsonArray attrs = new JsonArray();
        JsonObject values = J.obj(u, "attributes");
        for (JsonObject d : st.table("data_attributes")) {
            String name = J.s(d, "name");
            if (!self && !J.b(d, "public")) continue;
            JsonObject a = d.deepCopy();
            a.add("value", values != null && values.has(name) ? values.get(name) : null);
            attrs.add(a);
        }
        String first = J.s(u, "first_name"), last = J.s(u, "last_name");
        JsonObject level = level(q, J.l(u, "scores"));
        return J.o("@id", "/api/users/" + id, "@type", "User", "id", id,
                "email", J.s(u, "email"), "first_name", first, "last_name", last,
                "full_name", ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim(),
                "lang_code", J.s(u, "lang_code"), "country_code", J.s(u, "country_code"), "state_code", J.s(u, "state_code"),
                "last_login", J.s(u, "last_login"), "scores", J.l(u, "scores"), "cover", J.s(u, "cover"), "avatar", J.s(u, "avatar"),
                "counters", self ? counters(q, id) : null,
                "is_email_verified", J.b(u, "is_email_verified"), "is_activated", J.b(u, "is_activated"),
                "is_rules_agreed", J.b(u, "is_rules_agreed"), "external_id", J.s(u, "external_id"),
                "provisioning_member", J.b(u, "provisioning_member"), "online", J.b(u, "online"),
                "permissions", u.has("permissions") ? u.get("permissions") : new JsonArray(),
                "community_permissions", new JsonArray(), "badges", badgeIds, "user_data_attributes", attrs,
                "level", level, "kpi", J.arr(List.of(
                        J.o("type", "kpi.type.earned_points", "value", String.valueOf(J.l(u, "scores")), "icon", null, "tooltip", "Points"),
                        J.o("type", "kpi.type.completed_tasks", "value", String.valueOf(completed), "icon", null, "tooltip", "Completed tasks"),
                        J.o("type", "kpi.type.unlocked_badges", "value", String.valueOf(badges.size()), "icon", null, "tooltip", "Badges"))),
                "greeting_text", self ? "Hello, " + first + "!" : null, "assistant_icon", null, "use_profile_picture", true,
                "conversation_url", self ? null : "/api/users/me/conversations", "track_id", J.s(u, "track_id"),
                "profile_tabs", st.single("profile_tabs"), "contact_card", null, "isHeaderEnabled", false, "isSelected", false,
                "badges_count", badges.size(), "badges_total", st.table("badges").size(),
                "tasks_count", tasks.size(), "tasks_completed_count", completed);
    }

    static JsonObject counters(Req q, long id) {
        Store st = q.store;
        long tasks = st.where("user_tasks", t -> J.l(t, "user_id") == id && "available".equals(J.s(t, "status"))).size();
        long messages = 0;
        for (JsonObject c : st.table("conversations")) if (J.containsId(c, "participants", id)) messages += unread(q, c, id);
        List<Long> mine = myCommunities(q, id);
        long posts = st.where("posts", p -> !J.containsId(p, "read_by", id) && J.l(p, "author_id") != id
                && J.longs(p, "communities").stream().anyMatch(mine::contains)).size();
        return J.o("new_available_tasks", tasks, "new_messages", messages, "new_posts", posts);
    }

    /** UserLevelEntity/LevelEntity: the highest level whose "min" the points reach. */
    static JsonObject level(Req q, long points) {
        JsonArray levels = q.store.single("levels").getAsJsonArray();
        int idx = 0;
        for (int i = 0; i < levels.size(); i++) if (points >= J.l(levels.get(i).getAsJsonObject(), "min")) idx = i;
        JsonObject cur = levels.get(idx).getAsJsonObject();
        JsonObject next = idx + 1 < levels.size() ? levels.get(idx + 1).getAsJsonObject() : null;
        int percents = 100;
        if (next != null) {
            long from = J.l(cur, "min"), to = J.l(next, "min");
            percents = (int) Math.min(100, (points - from) * 100 / Math.max(1, to - from));
        }
        return J.o("id", idx + 1, "title", J.s(cur, "title"), "goal_title", next == null ? null : J.s(next, "title"),
                "color", J.s(cur, "color"), "finished", next == null, "percents", percents);
    }

    static List<Long> myCommunities(Req q, long userId) {
        List<Long> r = new ArrayList<>();
        for (JsonObject c : q.store.table("communities")) if (J.containsId(c, "members", userId)) r.add(J.l(c, "id"));
        return r;
    }

    static long unread(Req q, JsonObject conv, long userId) {
        JsonObject read = J.obj(conv, "read_upto");
        long upto = read == null ? 0 : J.l(read, String.valueOf(userId), 0);
        long convId = J.l(conv, "id");
        return q.store.where("messages", m -> J.l(m, "conversation_id") == convId && J.l(m, "id") > upto
                && J.l(m, "sender_id") != userId).size();
    }

    // ---- communities and programs

    static JsonObject community(Req q, JsonObject c) {
        long id = J.l(c, "id");
        long children = q.store.where("communities", x -> J.l(x, "parent_id", -1) == id).size();
        JsonObject out = J.o("@id", "/api/communities/" + id, "@type", "Community", "id", id, "title", J.s(c, "title"),
                "description", J.s(c, "description"), "is_open", J.b(c, "is_open"), "external_id", J.s(c, "external_id"),
                "children_count", children, "participants_count", J.a(c, "members").size(),
                "community_group", c.get("community_group"), "avatar", J.s(c, "avatar"), "cover", J.s(c, "cover"),
                "display_participants", J.b(c, "display_participants"), "isChecked", false,
                "community_participation", participation(q, c));
        return out;
    }

    /** ParticipationStatusEntity: what the asking user may do with a community. */
    static JsonObject participation(Req q, JsonObject c) {
        long me = viewer(q);
        boolean member = J.containsId(c, "members", me);
        boolean requested = J.containsId(c, "requests", me);
        boolean open = J.b(c, "is_open");
        return J.o("id", J.l(c, "id"), "join", !member && open, "leave", member,
                "create_membership_request", !member && !open && !requested,
                "remove_membership_request", !member && requested, "is_participant", member);
    }

    static JsonObject program(Req q, JsonObject p) {
        if (p == null) return null;
        return J.o("@id", "/api/task_programs/" + J.l(p, "id"), "@type", "TaskProgram", "id", J.l(p, "id"),
                "title", J.s(p, "title"), "description", J.s(p, "description"), "cover", J.s(p, "cover"),
                "created_at", J.s(p, "created_at"), "updated_at", J.s(p, "updated_at"),
                "bookmarked", J.containsId(p, "bookmarked_by", viewer(q)), "isChecked", false);
    }

    static JsonObject tag(JsonObject t) {
        JsonObject o = t.deepCopy();
        o.addProperty("@id", "/api/tags/" + J.l(t, "id"));
        return o;
    }

    // ---- tasks

    /** TaskEntity: the task a user task is made from. */
    static JsonObject task(Req q, JsonObject t) {
        long id = J.l(t, "id");
        long comments = q.store.where("comments", c -> "task".equals(J.s(c, "subject")) && J.l(c, "subject_id") == id
                && !J.b(c, "deleted")).size();
        return J.o("@id", "/api/tasks/" + id, "id", id, "title", J.s(t, "title"), "action_titles", t.get("action_titles"),
                "status_titles", t.get("status_titles"), "task_program", program(q, q.store.find("programs", J.l(t, "program_id"))),
                "comments_count", comments, "task_status", J.s(t, "task_status"));
    }

    /** UserTaskEntity. */
    static JsonObject userTask(Req q, JsonObject ut) {
        Store st = q.store;
        JsonObject t = st.find("tasks", J.l(ut, "task_id"));
        long utId = J.l(ut, "id");
        String status = J.s(ut, "status");
        JsonArray units = new JsonArray();
        JsonArray allResults = new JsonArray();
        int unitsDone = 0, unitCount = 0;
        for (JsonElement e : J.a(t, "units")) {
            JsonObject u = e.getAsJsonObject();
            JsonArray results = new JsonArray();
            for (JsonObject r : unitResults(q, utId, J.l(u, "id"))) {
                JsonObject rr = unitResult(q, r);
                results.add(rr);
                allResults.add(rr);
            }
            unitCount++;
            if (Tasks.unitApproved(st, utId, J.l(u, "id"))) unitsDone++;
            JsonObject unit = J.o("id", J.l(u, "id"), "@id", "/api/unit_configs/" + J.l(u, "id"), "title", J.s(u, "title"),
                    "type", J.s(u, "type"), "summary", J.s(u, "summary"), "scores", J.l(u, "scores"),
                    "is_archival", false, "is_required", J.b(u, "is_required"),
                    "points_for_additional_submit", J.l(u, "points_for_additional_submit"),
                    "max_results_count", J.i(u, "max_results_count", 1), "action_title", J.s(u, "action_title"),
                    "allowed_attempts_count", u.get("allowed_attempts_count"), "unit_results", results,
                    "internal_config", u.get("internal_config"));
            units.add(unit);
        }
        JsonArray tags = new JsonArray();
        for (long tagId : J.longs(t, "tags")) tags.add("/api/tags/" + tagId);
        JsonArray transitions = new JsonArray();
        if ("available".equals(status) && !J.b(t, "locked")) transitions.add("start");
        if ("in_progress".equals(status) && Tasks.canComplete(st, ut)) transitions.add("complete");
        long users = st.where("user_tasks", x -> J.l(x, "task_id") == J.l(t, "id")).size();
        long done = st.where("user_tasks", x -> J.l(x, "task_id") == J.l(t, "id") && "completed".equals(J.s(x, "status"))).size();
        JsonArray history = new JsonArray();
        for (JsonElement h : J.a(ut, "history")) history.add(h);
        return J.o("@id", "/api/user_tasks/" + utId, "@type", "UserTask", "id", utId, "task", task(q, t),
                "title", J.s(t, "title"), "summary", J.s(t, "summary"), "description", J.s(t, "description"),
                "scores", J.l(t, "scores"), "due_date", J.s(t, "due_date"), "status", status, "unit_configs", units,
                "min_points_for_completion", J.l(t, "min_points_for_completion"),
                "max_points_for_completion", J.l(t, "max_points_for_completion"),
                "points_awarded", J.l(ut, "points_awarded"), "progress_by_units", unitCount == 0 ? 0 : unitsDone * 100 / unitCount,
                "background", J.s(t, "background"), "tags", tags, "@workflow_transitions", transitions,
                "users_count", users, "users_complete_percent", users == 0 ? "0" : String.valueOf(done * 100 / users),
                "recurring", J.b(t, "recurring"), "recurring_interval", J.s(t, "recurring_interval"),
                "finished", "completed".equals(status) || "failed".equals(status), "fail_reason", J.s(ut, "fail_reason"),
                "history_records", history, "user", null, "unit_results", allResults,
                "display_when_locked", J.b(t, "display_when_locked"), "featured", J.b(t, "featured"), "expiresAt", null,
                "action_titles", t.get("action_titles"), "status_titles", t.get("status_titles"),
                "task_program", program(q, st.find("programs", J.l(t, "program_id"))),
                "last_updated_date", J.s(ut, "updated_at"), "show_unlocking_clues", false, "unlocking_clues", null);
    }

    static JsonObject combined(Req q, JsonObject ut) {
        return J.o("@id", "/api/combined_tasks/" + J.l(ut, "id"), "id", J.l(ut, "id"), "item", userTask(q, ut));
    }

    /** A unit's results for a user task, newest first: the app takes the first as the current one. */
    static List<JsonObject> unitResults(Req q, long userTaskId, long unitId) {
        List<JsonObject> r = q.store.where("unit_results", x -> J.l(x, "user_task_id") == userTaskId && J.l(x, "unit_id") == unitId);
        r.sort((a, b) -> Long.compare(J.l(b, "id"), J.l(a, "id")));
        return r;
    }

    static JsonObject unitResult(Req q, JsonObject r) {
        Store st = q.store;
        JsonObject ut = st.find("user_tasks", J.l(r, "user_task_id"));
        JsonObject unit = Tasks.unit(st, J.l(r, "unit_id"));
        String status = J.s(r, "status");
        int allowed = J.i(unit, "allowed_attempts_count", 0);
        int attempts = unitResults(q, J.l(r, "user_task_id"), J.l(r, "unit_id")).size();
        JsonArray transitions = new JsonArray();
        if ("draft".equals(status)) {
            transitions.add("save_draft");
            transitions.add("submit");
        }
        if ("rejected".equals(status) && (allowed == 0 || attempts < allowed)) transitions.add("retry");
        JsonObject cfg = J.o("max_results_count", J.i(unit, "max_results_count", 1),
                "points_for_additional_submit", J.l(unit, "points_for_additional_submit"), "scores", J.l(unit, "scores"),
                "summary", J.s(unit, "summary"), "title", J.s(unit, "title"), "type", J.s(unit, "type"),
                "is_archival", false, "is_required", J.b(unit, "is_required"), "internal_config", unit.get("internal_config"));
        // The app reads a result's unit config by its type and knows no e-mail one there
        if ("email".equals(J.s(unit, "type"))) cfg = null;
        return J.o("@id", "/api/unit_results/" + J.l(r, "id"), "user_task", "/api/user_tasks/" + J.l(ut, "id"), "id", J.l(r, "id"),
                "data", r.get("data"), "status", status, "points", J.l(r, "points"), "editable", "draft".equals(status),
                "@workflow_transitions", transitions, "created_at", J.s(r, "created_at"), "updated_at", J.s(r, "updated_at"),
                "unit_config", cfg, "retry_attempts_left", allowed == 0 ? null : Math.max(0, allowed - attempts));
    }

    /**
     * ReportReviewEntity: a unit result with its user task, unit (as in the user task) and author
     * embedded; the transitions are the reviewer's.
     */
    static JsonObject review(Req q, JsonObject r, boolean canDecide) {
        JsonObject out = unitResult(q, r);
        JsonObject ut = userTask(q, q.store.find("user_tasks", J.l(r, "user_task_id")));
        JsonObject unit = null;
        for (JsonElement e : ut.getAsJsonArray("unit_configs")) if (J.l(e.getAsJsonObject(), "id") == J.l(r, "unit_id")) unit = e.getAsJsonObject();
        JsonArray transitions = new JsonArray();
        if (canDecide && "in_review".equals(J.s(r, "status"))) {
            transitions.add("approve");
            transitions.add("reject");
        }
        out.addProperty("@type", "UnitResult");
        out.add("@workflow_transitions", transitions);
        out.add("user_task", ut);
        out.add("unit_config", unit);
        out.add("user", user(q, q.store.user(J.l(r, "user_id"))));
        return out;
    }

    // ---- posts and comments

    /** A post in the shape the discussion entity reads. */
    static JsonObject post(Req q, JsonObject p) {
        if (p == null) return null;
        long id = J.l(p, "id"), me = viewer(q);
        JsonArray communities = new JsonArray();
        for (long c : J.longs(p, "communities")) {
            JsonObject row = q.store.find("communities", c);
            if (row != null) communities.add(community(q, row));
        }
        List<JsonObject> comments = q.store.where("comments", c -> "post".equals(J.s(c, "subject")) && J.l(c, "subject_id") == id
                && !J.b(c, "deleted"));
        java.util.Set<Long> people = new java.util.HashSet<>();
        people.add(J.l(p, "author_id"));
        for (JsonObject c : comments) people.add(J.l(c, "author_id"));
        boolean read = J.containsId(p, "read_by", me) || J.l(p, "author_id") == me;
        return J.o("@id", "/api/posts/" + id, "@type", "Post", "id", id, "author", user(q, q.store.user(J.l(p, "author_id"))),
                "created_at", J.s(p, "created_at"), "updated_at", J.s(p, "updated_at"), "title", J.s(p, "title"),
                "content", J.s(p, "content"), "flags_count", J.a(p, "flagged_by").size(), "comments_count", comments.size(),
                "likes_count", J.a(p, "liked_by").size(), "communities", communities, "participants_count", people.size(),
                "is_flagged_by_you", flaggedBy(p, me), "is_liked_by_you", J.containsId(p, "liked_by", me),
                "isHeaderEnabled", false, "is_read", read, "marked_as_read", read);
    }

    static boolean flaggedBy(JsonObject row, long userId) {
        for (JsonElement f : J.a(row, "flagged_by")) if (J.l(f.getAsJsonObject(), "user_id") == userId) return true;
        return false;
    }

    static JsonObject comment(Req q, JsonObject c) {
        long id = J.l(c, "id"), me = viewer(q);
        boolean onTask = "task".equals(J.s(c, "subject"));
        JsonObject task = onTask ? q.store.find("tasks", J.l(c, "subject_id")) : null;
        JsonObject post = onTask ? null : q.store.find("posts", J.l(c, "subject_id"));
        long replies = q.store.where("comments", x -> J.l(x, "thread_id", -1) == id && !J.b(x, "deleted")).size();
        boolean deleted = J.b(c, "deleted");
        return J.o("@id", "/api/comments/" + id, "@type", "Comment", "id", id,
                "thread", J.has(c, "thread_id") ? "/api/comments/" + J.l(c, "thread_id") : null,
                "parent", J.has(c, "parent_id") ? "/api/comments/" + J.l(c, "parent_id") : null,
                "task", task == null ? null : task(q, task), "post", post == null ? null : post(q, post),
                "subject_type", onTask ? "task" : "post",
                "author", user(q, q.store.user(J.l(c, "author_id"))), "created_at", J.s(c, "created_at"),
                "body", deleted ? null : J.s(c, "body"), "is_flagged_by_you", flaggedBy(c, me),
                "is_liked_by_you", J.containsId(c, "liked_by", me), "is_deleted", deleted, "comments_count", replies,
                "flags_count", J.a(c, "flagged_by").size(), "likes_count", J.a(c, "liked_by").size());
    }

    // ---- badges, files, library

    static JsonObject badge(Req q, JsonObject b, long userId) {
        long id = J.l(b, "id");
        JsonObject unlocked = null;
        for (JsonObject ub : q.store.table("user_badges"))
            if (J.l(ub, "user_id") == userId && J.l(ub, "badge_id") == id) unlocked = ub;
        JsonArray tags = new JsonArray();
        for (long t : J.longs(b, "tags")) {
            JsonObject row = q.store.find("tags", t);
            if (row != null) tags.add(tag(row));
        }
        return J.o("@id", "/api/badges/" + id, "id", id, "title", J.s(b, "title"), "subtitle", J.s(b, "subtitle"),
                "locked_description", J.s(b, "locked_description"), "unlocked_description", J.s(b, "unlocked_description"),
                "sort_order", J.l(b, "sort_order"), "unlocked_image", J.s(b, "unlocked_image"), "locked_image", J.s(b, "locked_image"),
                "show_people_who_unlocked_the_badge", J.b(b, "show_people_who_unlocked_the_badge"), "is_unlocked", unlocked != null,
                "pdf_link", J.s(b, "pdf_link"), "unlocked_at", unlocked == null ? null : J.s(unlocked, "created_at"),
                "unlocked_at_formatted", unlocked == null ? null : J.s(unlocked, "created_at").substring(0, 10),
                "category", b.get("category"), "tags", tags,
                "program", J.has(b, "program_id") ? program(q, q.store.find("programs", J.l(b, "program_id"))) : null,
                "pdf_certificate_image", null);
    }

    /** RWFileEntity, with an url this server answers. */
    static JsonObject file(Req q, JsonObject f) {
        if (f == null) return null;
        String id = J.s(f, "id");
        return J.o("@id", "/api/files/" + id, "id", id, "original_name", J.s(f, "original_name"), "mime_type", J.s(f, "mime_type"),
                "size", J.l(f, "size"), "url", q.base() + "files/" + id + "/" + java.net.URLEncoder.encode(J.s(f, "original_name"), java.nio.charset.StandardCharsets.UTF_8).replace("+", "%20"),
                "storage", "local", "path", J.s(f, "path"),
                "author", J.has(f, "author_id") ? user(q, q.store.user(J.l(f, "author_id"))) : null, "created_at", J.s(f, "created_at"));
    }

    /** TorvoViaItemEntity: a library folder or file. */
    static JsonObject dlItem(Req q, JsonObject d) {
        if (d == null) return null;
        Store st = q.store;
        long id = J.l(d, "id");
        List<JsonObject> children = st.where("dl_items", x -> J.l(x, "parent_id", -1) == id);
        long dirs = children.stream().filter(x -> J.b(x, "is_dir")).count();
        JsonObject parent = J.has(d, "parent_id") ? st.find("dl_items", J.l(d, "parent_id")) : null;
        JsonArray shared = new JsonArray();
        for (long c : J.longs(d, "shared_communities")) {
            JsonObject row = st.find("communities", c);
            if (row != null) shared.add(community(q, row));
        }
        JsonObject file = J.has(d, "file_id") ? st.findBy("files", "id", J.s(d, "file_id")) : null;
        JsonObject cover = J.has(d, "cover_file_id") ? st.findBy("files", "id", J.s(d, "cover_file_id")) : null;
        return J.o("@id", "/api/digital_library/items/" + id, "id", id, "name", J.s(d, "name"), "description", J.s(d, "description"),
                "is_dir", J.b(d, "is_dir"), "created_at", J.s(d, "created_at"), "updated_at", J.s(d, "updated_at"),
                "tags", d.has("tags") ? d.get("tags") : new JsonArray(), "file", file(q, file), "owner_id", J.l(d, "owner_id"),
                "parent_id", parent == null ? null : J.l(parent, "id"), "parent_name", parent == null ? null : J.s(parent, "name"),
                "children_count", children.size(), "children_files_count", children.size() - dirs,
                "children_directories_count", dirs, "owner", user(q, st.user(J.l(d, "owner_id"))),
                "shared_communities", shared, "shared_groups", new JsonArray(), "shared_roles", new JsonArray(),
                "parent", parent == null ? null : "/api/digital_library/items/" + J.l(parent, "id"),
                "sharable", J.b(d, "sharable"), "cover_image_path", cover == null ? null : J.s(file(q, cover), "url"), "sales_script", J.s(d, "sales_script"));
    }

    static JsonObject faq(Req q, JsonObject f) {
        long id = J.l(f, "id");
        JsonArray children = new JsonArray();
        for (JsonObject c : q.store.where("help_pages", x -> J.l(x, "parent_id", -1) == id)) children.add(faq(q, c));
        return J.o("@id", "/api/help_pages/" + id, "id", id, "title", J.s(f, "title"), "content", J.s(f, "content"),
                "slug", J.s(f, "slug"), "children", children);
    }
}

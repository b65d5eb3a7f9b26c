// Part of the stand-in for the app's backend server: comments, likes, flags, discussions (posts),
// communities and membership, leaderboards computed from points, badges, the activity feed, chat
// and the notification centre.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Social {
    private Social() {
    }

    static void routes(Router r) {
        // comments, likes, flags
        r.get("api/tasks/{id}/comments", q -> comments(q, "task", q.store.get("tasks", q.id("id"), "Task")));
        r.post("api/tasks/{id}/comments", q -> addComment(q, "task", q.store.get("tasks", q.id("id"), "Task")));
        r.get("api/posts/{id}/comments", q -> comments(q, "post", visiblePost(q)));
        r.post("api/posts/{id}/comments", q -> addComment(q, "post", visiblePost(q)));
        r.delete("api/comments/{id}", q -> {
            JsonObject c = q.store.get("comments", q.id("id"), "Comment");
            if (J.l(c, "author_id") != q.userId()) throw ApiError.forbidden("Only the author may delete a comment.");
            c.addProperty("deleted", true);
            return null;
        });
        likes(r, "api/comments/{id}/likes", "comments", "Comment");
        likes(r, "api/posts/{id}/likes", "posts", "Post");
        likes(r, "api/messages/{id}/likes", "messages", "Message");
        flags(r, "api/comments/{id}/flags", "comments", "Comment");
        flags(r, "api/posts/{id}/flags", "posts", "Post");
        r.get("api/flag_reasons", q -> Store.all(q, withIds(q.store.table("flag_reasons"), "/api/flag_reasons/")));

        // discussions
        r.get("api/posts", Social::posts);
        r.post("api/posts", Social::createPost);
        r.get("api/posts/{id}", q -> View.post(q, visiblePost(q)));
        r.post("api/posts/{id}/read", q -> {
            J.toggle(visiblePost(q), "read_by", q.userId(), true);
            return null;
        });
        r.get("api/posts/{id}/participants", q -> {
            JsonObject p = visiblePost(q);
            List<JsonObject> users = new ArrayList<>();
            users.add(q.store.user(J.l(p, "author_id")));
            for (JsonObject c : q.store.where("comments", c -> "post".equals(J.s(c, "subject")) && J.l(c, "subject_id") == J.l(p, "id"))) {
                JsonObject u = q.store.user(J.l(c, "author_id"));
                if (!users.contains(u)) users.add(u);
            }
            return people(q, users);
        });
        r.get("api/posts/communities", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : myCommunities(q))
                if (!q.store.where("posts", p -> J.containsId(p, "communities", J.l(c, "id"))).isEmpty()) out.add(View.community(q, c));
            return Store.all(q, out);
        });
        r.get("api/users/me/communities/all-for-posts", q -> Store.all(q, communities(q, myCommunities(q))));

        // communities
        r.get("api/users/me/communities", q -> {
            boolean featured = "featured".equals(q.q("visibility"));
            return Store.page(q, communities(q, myCommunities(q).stream().filter(c -> !featured || J.b(c, "featured")).toList()), 10);
        });
        r.get("api/communities/possible-to-join", q -> Store.page(q, communities(q,
                q.store.where("communities", c -> !J.containsId(c, "members", q.userId()) && !J.b(c, "hidden"))), 10));
        r.get("api/communities/{id}", q -> View.community(q, q.store.get("communities", q.id("id"), "Community")));
        r.get("api/communities/{id}/tabs", q -> {
            JsonObject c = q.store.get("communities", q.id("id"), "Community");
            List<JsonObject> tabs = new ArrayList<>();
            for (JsonElement t : J.a(c, "tabs")) {
                JsonObject o = t.getAsJsonObject().deepCopy();
                o.addProperty("@id", "/api/community_tabs/" + J.s(o, "id"));
                tabs.add(o);
            }
            tabs.sort((a, b) -> Long.compare(J.l(a, "priority"), J.l(b, "priority")));
            return Store.all(q, tabs);
        });
        r.get("api/communities/{id}/participants", q -> {
            JsonObject c = q.store.get("communities", q.id("id"), "Community");
            List<JsonObject> users = new ArrayList<>();
            for (long u : J.longs(c, "members")) users.add(q.store.user(u));
            return people(q, users);
        });
        r.get("api/communities/{id}/participation", q -> View.participation(q, q.store.get("communities", q.id("id"), "Community")));
        r.post("api/communities/{id}/participation", Social::join);
        r.delete("api/communities/{id}/participation", q -> {
            JsonObject c = q.store.get("communities", q.id("id"), "Community");
            if (!J.toggle(c, "members", q.userId(), false) && !J.toggle(c, "requests", q.userId(), false))
                throw ApiError.bad("You are not a member of this community.");
            return View.participation(q, c);
        });
        r.get("api/users/{id}/communities", q -> {
            long uid = q.id("id");
            return Store.page(q, communities(q, q.store.where("communities", c -> J.containsId(c, "members", uid))), 10);
        });

        // leaderboards and badges
        r.get("api/leaderboards", Social::leaderboards);
        r.get("api/leaderboards/{id}", q -> leaderboard(q, q.store.get("leaderboards", q.id("id"), "Leaderboard")));
        r.get("api/leaderboards/{id}/ranks", q -> {
            JsonObject lb = q.store.get("leaderboards", q.id("id"), "Leaderboard");
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<Long, List<JsonObject>> e : ranks(q, lb, q.qLongs("filter_communities[]")).entrySet())
                out.add(rank(q, lb, e.getKey(), e.getValue()));
            return Store.page(q, out, 10);
        });
        r.get("api/leaderboards/{id}/ranks/{rank}/positions", q -> {
            JsonObject lb = q.store.get("leaderboards", q.id("id"), "Leaderboard");
            List<JsonObject> members = ranks(q, lb, q.qLongs("filter_communities[]")).get(J.idOf(q.param("rank"), -1));
            if (members == null) throw ApiError.notFound("Rank");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : members) out.add(position(q, lb, J.l(m, "rank"), m));
            return Store.page(q, out, 10);
        });
        r.get("api/users/{id}/badges/available", q -> {
            long uid = q.id("id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : q.store.table("badges")) out.add(View.badge(q, b, uid));
            out.sort((a, b) -> Long.compare(J.l(a, "sort_order"), J.l(b, "sort_order")));
            return Store.all(q, out);
        });
        r.get("api/badges/{id}/users", q -> {
            long bid = q.store.get("badges", q.id("id"), "Badge").get("id").getAsLong();
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject ub : q.store.where("user_badges", x -> J.l(x, "badge_id") == bid)) users.add(q.store.user(J.l(ub, "user_id")));
            return people(q, users);
        });

        // feed
        r.get("api/feeds/config", q -> q.store.single("feed_filters"));
        r.get("api/feed_items", q -> feedItems(q, q.has("user") && !q.q("user").isEmpty() ? J.idOf(q.q("user"), -1) : -1));
        r.get("api/users/me/feed_items", q -> feedItems(q, q.userId()));

        // chat
        r.get("api/users/me/conversations", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : Store.newestFirst(q.store.where("conversations", c -> J.containsId(c, "participants", q.userId())), "updated_at"))
                out.add(conversation(q, c));
            return Store.all(q, out);
        });
        r.post("api/users/me/conversations", Social::openConversation);
        r.get("api/users/me/conversations/{id}/messages", q -> {
            JsonObject c = myConversation(q);
            List<JsonObject> msgs = Store.newestFirst(q.store.where("messages", m -> J.l(m, "conversation_id") == J.l(c, "id")), "created_at");
            if (!msgs.isEmpty()) {
                if (J.obj(c, "read_upto") == null) c.add("read_upto", new JsonObject());
                J.obj(c, "read_upto").addProperty(String.valueOf(q.userId()), J.l(msgs.get(0), "id"));
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : msgs) out.add(message(q, m));
            return Store.page(q, out, 20);
        });
        r.post("api/users/me/conversations/{id}/messages", Social::sendMessage);
        r.get("api/users/me/teammates-for-new-conversation", q -> {
            List<Long> mine = View.myCommunities(q, q.userId());
            List<JsonObject> users = q.store.where("users", u -> J.l(u, "id") != q.userId()
                    && View.myCommunities(q, J.l(u, "id")).stream().anyMatch(mine::contains));
            return people(q, users);
        });

        // notification centre
        r.get("api/notifications", q -> {
            List<String> types = q.qs("type[]");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : Store.newestFirst(q.store.where("notifications", n -> J.l(n, "user_id") == q.userId()
                    && (types.isEmpty() || types.contains(J.s(n, "type")))), "created_at")) out.add(notification(n));
            return Store.page(q, out, 10);
        });
        r.get("api/notifications/types", q -> J.o("types", q.store.single("notification_types"),
                "expiresAt", System.currentTimeMillis() + 600_000));
        r.post("api/notifications/mark-as-read", q -> {
            for (JsonObject n : selectedNotifications(q)) if (!J.has(n, "read_at")) n.addProperty("read_at", J.now());
            return null;
        });
        r.post("api/notifications/batch_delete", q -> {
            q.store.table("notifications").removeAll(selectedNotifications(q));
            return null;
        });
    }

    // ---- shared helpers

    /** A page of users in the ProfileEntity shape, filtered on the "full_name" query. */
    static Object people(Req q, List<JsonObject> users) {
        String name = q.q("full_name");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : users) {
            if (u == null) continue;
            JsonObject v = View.user(q, u);
            if (J.contains(J.s(v, "full_name"), name)) out.add(v);
        }
        return Store.page(q, out, 10);
    }

    /** Adds an activity feed item. */
    static void feed(Req q, String type, long userId, Object... refs) {
        JsonObject f = J.o(refs);
        f.addProperty("type", type);
        f.addProperty("user_id", userId);
        q.store.insert("feed_items", f);
    }

    /** Adds an entry to a user's notification centre. */
    static void notify(Store st, long userId, String type, JsonObject data, String link) {
        st.insert("notifications", J.o("user_id", userId, "type", type, "read_at", null, "targetLink", link,
                "notificationLink", link, "image", null, "in_app_data", data));
    }

    /** NCenterAuthorEntity of the asking user. */
    private static JsonObject author(Req q) {
        return J.o("firstName", J.s(q.user, "first_name"), "lastName", J.s(q.user, "last_name"),
                "fullName", J.s(q.user, "first_name") + " " + J.s(q.user, "last_name"));
    }

    private static List<JsonObject> withIds(List<JsonObject> rows, String prefix) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            JsonObject o = r.deepCopy();
            o.addProperty("@id", prefix + J.l(r, "id"));
            out.add(o);
        }
        return out;
    }

    private static List<JsonObject> myCommunities(Req q) {
        return q.store.where("communities", c -> J.containsId(c, "members", q.userId()));
    }

    private static List<JsonObject> communities(Req q, List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : rows) out.add(View.community(q, c));
        return out;
    }

    private static void likes(Router r, String path, String table, String what) {
        r.post(path, q -> {
            if (!J.toggle(q.store.get(table, q.id("id"), what), "liked_by", q.userId(), true)) throw ApiError.bad("Already liked.");
            return null;
        });
        r.delete(path, q -> {
            if (!J.toggle(q.store.get(table, q.id("id"), what), "liked_by", q.userId(), false)) throw ApiError.bad("Not liked.");
            return null;
        });
    }

    private static void flags(Router r, String path, String table, String what) {
        r.post(path, q -> {
            JsonObject row = q.store.get(table, q.id("id"), what);
            JsonObject b = q.obj();
            if (View.flaggedBy(row, q.userId())) throw ApiError.bad("Already flagged.");
            if (J.s(b, "reason") == null && J.s(b, "comment") == null) throw ApiError.violation("reason", "This value should not be blank.");
            J.a(row, "flagged_by").add(J.o("user_id", q.userId(), "reason", J.s(b, "reason"), "comment", J.s(b, "comment"), "created_at", J.now()));
            return null;
        });
        r.delete(path, q -> {
            JsonArray flags = J.a(q.store.get(table, q.id("id"), what), "flagged_by");
            for (int i = 0; i < flags.size(); i++)
                if (J.l(flags.get(i).getAsJsonObject(), "user_id") == q.userId()) {
                    flags.remove(i);
                    return null;
                }
            throw ApiError.bad("Not flagged.");
        });
    }

    // ---- comments

    private static Object comments(Req q, String subject, JsonObject on) {
        long id = J.l(on, "id");
        String thread = q.q("thread");
        long threadId = thread == null || thread.isEmpty() ? -1 : J.idOf(thread, -2);
        List<JsonObject> rows = q.store.where("comments", c -> subject.equals(J.s(c, "subject")) && J.l(c, "subject_id") == id
                && (threadId == -1 ? !J.has(c, "thread_id") : J.l(c, "thread_id", -1) == threadId));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Store.newestFirst(rows, "updated_at")) out.add(View.comment(q, c));
        return Store.page(q, out, 10);
    }

    private static Object addComment(Req q, String subject, JsonObject on) {
        JsonObject b = q.obj();
        String body = J.s(b, "body");
        if (body == null || body.isBlank()) throw ApiError.violation("body", "This value should not be blank.");
        JsonObject c = J.o("subject", subject, "subject_id", J.l(on, "id"), "author_id", q.userId(), "body", body.trim());
        JsonObject parent = null;
        if (J.s(b, "parent") != null) {
            parent = q.store.get("comments", J.idOf(J.s(b, "parent"), -1), "Parent comment");
            c.addProperty("parent_id", J.l(parent, "id"));
            c.addProperty("thread_id", J.l(parent, "thread_id", J.l(parent, "id")));
            JsonObject root = q.store.find("comments", J.l(c, "thread_id"));
            root.addProperty("updated_at", J.now());
        }
        q.store.insert("comments", c);
        long cid = J.l(c, "id");
        feed(q, "post".equals(subject) ? "ext.post.comment.created" : "ext.task.comment.created", q.userId(), "comment_id", cid,
                "post".equals(subject) ? "post_id" : "task_id", J.l(on, "id"));
        if (parent != null && J.l(parent, "author_id") != q.userId())
            notify(q.store, J.l(parent, "author_id"), "ext.comment.reply", J.o("subject", J.o("title", J.s(on, "title"))),
                    "/api/comments/" + cid);
        else if ("post".equals(subject) && J.l(on, "author_id") != q.userId())
            notify(q.store, J.l(on, "author_id"), "ext.post_comment.new", J.o("post", J.o("title", J.s(on, "title")),
                    "comment", J.o("body", body, "author", author(q))), "/api/posts/" + J.l(on, "id"));
        if ("post".equals(subject)) on.addProperty("updated_at", J.now());
        return Res.created(View.comment(q, c));
    }

    // ---- posts

    static boolean canSee(Req q, JsonObject p) {
        List<Long> communities = J.longs(p, "communities");
        List<Long> mine = View.myCommunities(q, q.userId());
        return communities.isEmpty() || J.l(p, "author_id") == q.userId() || communities.stream().anyMatch(mine::contains);
    }

    private static JsonObject visiblePost(Req q) {
        JsonObject p = q.store.get("posts", q.id("id"), "Post");
        if (!canSee(q, p)) throw ApiError.forbidden("Access Denied.");
        return p;
    }

    private static Object posts(Req q) {
        List<Long> filter = q.qLongs("communities[]");
        List<JsonObject> rows = q.store.where("posts", p -> canSee(q, p)
                && (filter.isEmpty() || J.longs(p, "communities").stream().anyMatch(filter::contains)));
        String order = q.q("order[updatedAt]") != null ? "updated_at" : "created_at";
        List<JsonObject> sorted = Store.newestFirst(rows, order);
        if ("asc".equalsIgnoreCase(q.q("order[updatedAt]"))) java.util.Collections.reverse(sorted);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : sorted) out.add(View.post(q, p));
        return Store.page(q, out, 10);
    }

    private static Object createPost(Req q) {
        JsonObject b = q.obj();
        String title = J.s(b, "title"), content = J.s(b, "content");
        if (title == null || title.isBlank()) throw ApiError.violation("title", "This value should not be blank.");
        if (content == null || content.isBlank()) throw ApiError.violation("content", "This value should not be blank.");
        List<Long> ids = J.longs(b, "communities");
        if (ids.isEmpty()) ids = J.longs(b, "community_ids");
        if (ids.isEmpty()) throw ApiError.violation("communities", "Choose at least one community.");
        List<Long> mine = View.myCommunities(q, q.userId());
        for (long c : ids) if (!mine.contains(c)) throw ApiError.violation("communities", "You are not a member of community " + c + ".");
        JsonObject p = q.store.insert("posts", J.o("author_id", q.userId(), "title", title.trim(), "content", content,
                "communities", J.arr(ids), "liked_by", new JsonArray(), "flagged_by", new JsonArray(), "read_by", new JsonArray()));
        feed(q, "ext.post.created", q.userId(), "post_id", J.l(p, "id"));
        java.util.Set<Long> told = new java.util.HashSet<>();
        for (long c : ids)
            for (long u : J.longs(q.store.find("communities", c), "members"))
                if (u != q.userId() && told.add(u))
                    notify(q.store, u, "ext.post.new", J.o("post", J.o("title", title)), "/api/posts/" + J.l(p, "id"));
        return Res.created(View.post(q, p));
    }

    // ---- communities

    private static Object join(Req q) {
        JsonObject c = q.store.get("communities", q.id("id"), "Community");
        long me = q.userId();
        if (J.containsId(c, "members", me)) throw ApiError.bad("You are already a member of this community.");
        if (J.b(c, "is_open")) J.toggle(c, "members", me, true);
        else if (!J.toggle(c, "requests", me, true)) throw ApiError.bad("A membership request is already pending.");
        return View.participation(q, c);
    }

    // ---- leaderboards

    /** Ranks of a leaderboard: rank number -> participants {id, kind, points, rank}, best first. */
    private static TreeMap<Long, List<JsonObject>> ranks(Req q, JsonObject lb, List<Long> filter) {
        List<JsonObject> entries = new ArrayList<>();
        long scope = J.l(lb, "community_id", -1);
        if ("community".equals(J.s(lb, "participant_type"))) {
            for (JsonObject c : q.store.table("communities")) {
                if (!filter.isEmpty() && !filter.contains(J.l(c, "id"))) continue;
                long pts = 0;
                for (long u : J.longs(c, "members")) pts += J.l(q.store.user(u), "scores");
                entries.add(J.o("id", J.l(c, "id"), "points", pts));
            }
        } else {
            for (JsonObject u : q.store.table("users")) {
                long uid = J.l(u, "id");
                List<Long> of = View.myCommunities(q, uid);
                if (scope >= 0 && !of.contains(scope)) continue;
                if (!filter.isEmpty() && of.stream().noneMatch(filter::contains)) continue;
                entries.add(J.o("id", uid, "points", J.l(u, "scores")));
            }
        }
        entries.sort((a, b) -> Long.compare(J.l(b, "points"), J.l(a, "points")));
        TreeMap<Long, List<JsonObject>> ranks = new TreeMap<>();
        long rank = 0, last = Long.MIN_VALUE;
        for (JsonObject e : entries) {
            if (J.l(e, "points") != last) {
                rank++;
                last = J.l(e, "points");
            }
            e.addProperty("rank", rank);
            ranks.computeIfAbsent(rank, k -> new ArrayList<>()).add(e);
        }
        return ranks;
    }

    private static JsonObject position(Req q, JsonObject lb, long rank, JsonObject e) {
        boolean community = "community".equals(J.s(lb, "participant_type"));
        JsonObject p;
        if (community) {
            JsonObject c = q.store.find("communities", J.l(e, "id"));
            p = J.o("@id", "/api/communities/" + J.l(c, "id"), "@type", "Community", "id", J.l(c, "id"), "title", J.s(c, "title"),
                    "is_open", J.b(c, "is_open"), "participants_count", J.a(c, "members").size(), "avatar", J.s(c, "avatar"),
                    "external_id", J.s(c, "external_id"), "online", false);
        } else {
            JsonObject u = View.user(q, q.store.user(J.l(e, "id")));
            p = J.o("@id", J.s(u, "@id"), "@type", "User", "id", J.l(u, "id"), "avatar", J.s(u, "avatar"),
                    "external_id", J.s(u, "external_id"), "first_name", J.s(u, "first_name"), "last_name", J.s(u, "last_name"),
                    "full_name", J.s(u, "full_name"), "online", J.b(u, "online"), "level", u.get("level"),
                    "is_open", false, "participants_count", 0, "title", J.s(u, "full_name"));
        }
        return J.o("@id", "/api/leaderboards/" + J.l(lb, "id") + "/positions/" + J.l(e, "id"), "position", rank, "participant", p,
                "direction", 0, "participant_type", community ? "community" : "user", "points", J.l(e, "points"));
    }

    private static JsonObject rank(Req q, JsonObject lb, long rank, List<JsonObject> members) {
        JsonArray top = new JsonArray();
        for (JsonObject m : members.subList(0, Math.min(3, members.size()))) top.add(position(q, lb, rank, m));
        return J.o("@id", "/api/leaderboards/" + J.l(lb, "id") + "/ranks/" + rank, "rank", rank,
                "points", J.l(members.get(0), "points"), "participants_count", members.size(),
                "data_attribute_values", J.arr(List.of(String.valueOf(J.l(members.get(0), "points")))), "top_positions", top);
    }

    private static JsonObject leaderboard(Req q, JsonObject lb) {
        TreeMap<Long, List<JsonObject>> ranks = ranks(q, lb, List.of());
        JsonArray top = new JsonArray();
        JsonObject mine = null;
        boolean community = "community".equals(J.s(lb, "participant_type"));
        List<Long> myIds = community ? View.myCommunities(q, q.userId()) : List.of(q.userId());
        for (Map.Entry<Long, List<JsonObject>> e : ranks.entrySet()) {
            JsonObject rank = rank(q, lb, e.getKey(), e.getValue());
            if (top.size() < 3) top.add(rank);
            if (mine == null && e.getValue().stream().anyMatch(x -> myIds.contains(J.l(x, "id")))) mine = rank;
        }
        JsonObject scope = J.has(lb, "community_id") ? q.store.find("communities", J.l(lb, "community_id")) : null;
        JsonArray filters = new JsonArray();
        for (long c : J.longs(lb, "community_filters")) {
            JsonObject row = q.store.find("communities", c);
            if (row != null) filters.add(View.community(q, row));
        }
        return J.o("@id", "/api/leaderboards/" + J.l(lb, "id"), "@type", "Leaderboard", "id", String.valueOf(J.l(lb, "id")),
                "leaderboard_type", J.s(lb, "leaderboard_type"), "participant_type", J.s(lb, "participant_type"),
                "title", J.s(lb, "title"), "leaderboard_title", J.s(lb, "title"),
                "community_title", scope == null ? null : J.s(scope, "title"), "description", J.s(lb, "description"),
                "cover", J.s(lb, "cover"), "top_ranks", top, "current_user_rank", mine, "data_attributes", J.arr(List.of("Points")),
                "community_filters", filters);
    }

    private static Object leaderboards(Req q) {
        String community = q.q("community");
        long cid = community == null || community.isEmpty() ? -1 : J.idOf(community, -2);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject lb : q.store.table("leaderboards")) {
            long scope = J.l(lb, "community_id", -1);
            if (cid == -1 ? scope >= 0 && !View.myCommunities(q, q.userId()).contains(scope) : scope != cid) continue;
            out.add(leaderboard(q, lb));
        }
        return q.q("page") == null ? Store.all(q, out) : Store.page(q, out, 10);
    }

    // ---- feed

    private static Object feedItems(Req q, long userId) {
        List<String> types = q.qs("type[]");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : Store.newestFirst(q.store.where("feed_items", f -> (userId < 0 || J.l(f, "user_id") == userId)
                && (types.isEmpty() || types.contains(J.s(f, "type")))), "created_at")) {
            JsonObject item = feedItem(q, f);
            if (item != null) out.add(item);
        }
        return Store.page(q, out, 10);
    }

    /** FeedItemEntity of a kept feed row; null when the asking user may not see what it points at. */
    static JsonObject feedItem(Req q, JsonObject f) {
        JsonObject post = J.has(f, "post_id") ? q.store.find("posts", J.l(f, "post_id")) : null;
        JsonObject comment = J.has(f, "comment_id") ? q.store.find("comments", J.l(f, "comment_id")) : null;
        JsonObject ut = J.has(f, "user_task_id") ? q.store.find("user_tasks", J.l(f, "user_task_id")) : null;
        JsonObject badge = J.has(f, "badge_id") ? q.store.find("badges", J.l(f, "badge_id")) : null;
        if (comment != null && J.b(comment, "deleted")) return null;
        if (comment != null && post == null && "post".equals(J.s(comment, "subject"))) post = q.store.find("posts", J.l(comment, "subject_id"));
        if (post != null && !canSee(q, post)) return null;
        JsonObject user = q.store.user(J.l(f, "user_id"));
        return J.o("@id", "/api/feed_items/" + J.l(f, "id"), "id", J.l(f, "id"), "type", J.s(f, "type"), "user", View.user(q, user),
                "comment", comment == null ? null : View.comment(q, comment), "post", View.post(q, post),
                "user_task", ut == null ? null : View.userTask(q, ut),
                "badge", badge == null ? null : View.badge(q, badge, J.l(f, "user_id")),
                "level", J.has(f, "level") ? f.get("level") : View.level(q, J.l(user, "scores")), "created_at", J.s(f, "created_at"));
    }

    // ---- chat

    private static JsonObject myConversation(Req q) {
        JsonObject c = q.store.get("conversations", q.id("id"), "Conversation");
        if (!J.containsId(c, "participants", q.userId())) throw ApiError.forbidden("Access Denied.");
        return c;
    }

    private static JsonObject message(Req q, JsonObject m) {
        long me = q.userId();
        JsonObject c = q.store.find("conversations", J.l(m, "conversation_id"));
        boolean read = J.l(m, "sender_id") == me;
        JsonObject upto = J.obj(c, "read_upto");
        if (upto != null) for (String k : upto.keySet())
            if (!k.equals(String.valueOf(J.l(m, "sender_id"))) && J.l(upto, k) >= J.l(m, "id")) read = true;
        return J.o("@id", "/api/messages/" + J.l(m, "id"), "id", J.l(m, "id"), "sender", View.user(q, q.store.user(J.l(m, "sender_id"))),
                "body", J.s(m, "body"), "created_at", J.s(m, "created_at"), "read", read,
                "conversation", "/api/users/me/conversations/" + J.l(m, "conversation_id"),
                "is_liked_by_you", J.containsId(m, "liked_by", me), "likes_count", J.a(m, "liked_by").size());
    }

    private static JsonObject conversation(Req q, JsonObject c) {
        long id = J.l(c, "id");
        JsonArray participants = new JsonArray();
        for (long u : J.longs(c, "participants")) participants.add(View.user(q, q.store.user(u)));
        List<JsonObject> msgs = Store.newestFirst(q.store.where("messages", m -> J.l(m, "conversation_id") == id), "created_at");
        String title = J.s(c, "title");
        if (title == null) {
            StringBuilder sb = new StringBuilder();
            for (long u : J.longs(c, "participants"))
                if (u != q.userId()) sb.append(sb.length() > 0 ? ", " : "").append(J.s(q.store.user(u), "first_name"));
            title = sb.toString();
        }
        return J.o("@id", "/api/users/me/conversations/" + id, "id", id, "title", title,
                "creator", View.user(q, q.store.user(J.l(c, "creator_id"))), "participants", participants,
                "last_message", msgs.isEmpty() ? null : message(q, msgs.get(0)), "unread_messages_count", View.unread(q, c, q.userId()));
    }

    private static Object openConversation(Req q) {
        List<Long> ids = new ArrayList<>(J.longs(q.obj(), "participants"));
        ids.removeIf(x -> x < 0 || x == q.userId());
        if (ids.isEmpty()) throw ApiError.violation("participants", "Choose at least one participant.");
        for (long id : ids) q.store.get("users", id, "User");
        ids.add(q.userId());
        java.util.Set<Long> wanted = new java.util.HashSet<>(ids);
        for (JsonObject c : q.store.table("conversations"))
            if (new java.util.HashSet<>(J.longs(c, "participants")).equals(wanted)) return conversation(q, c);
        JsonObject c = q.store.insert("conversations", J.o("title", null, "creator_id", q.userId(), "participants", J.arr(ids),
                "read_upto", new JsonObject()));
        return Res.created(conversation(q, c));
    }

    private static Object sendMessage(Req q) {
        JsonObject c = myConversation(q);
        String body = J.s(q.obj(), "body");
        if (body == null || body.isBlank()) throw ApiError.violation("body", "This value should not be blank.");
        JsonObject m = q.store.insert("messages", J.o("conversation_id", J.l(c, "id"), "sender_id", q.userId(), "body", body,
                "liked_by", new JsonArray()));
        c.addProperty("updated_at", J.s(m, "created_at"));
        if (J.obj(c, "read_upto") == null) c.add("read_upto", new JsonObject());
        J.obj(c, "read_upto").addProperty(String.valueOf(q.userId()), J.l(m, "id"));
        for (long u : J.longs(c, "participants"))
            if (u != q.userId()) notify(q.store, u, "ext.message.new", J.o("message", J.o("body", body, "author", author(q))),
                    "/api/users/me/conversations/" + J.l(c, "id"));
        return Res.created(message(q, m));
    }

    // ---- notifications

    private static JsonObject notification(JsonObject n) {
        JsonObject o = n.deepCopy();
        o.remove("user_id");
        o.remove("updated_at");
        o.addProperty("@id", "/api/notifications/" + J.l(n, "id"));
        o.addProperty("user", "/api/users/" + J.l(n, "user_id"));
        JsonObject data = J.obj(n, "in_app_data");
        o.add("data", data == null ? new JsonObject() : data);
        return o;
    }

    private static List<JsonObject> selectedNotifications(Req q) {
        List<Long> ids = J.longs(q.obj(), "id");
        return q.store.where("notifications", n -> J.l(n, "user_id") == q.userId() && (ids.isEmpty() || ids.contains(J.l(n, "id"))));
    }
}

// Part of the stand-in for the app's backend server: tasks and programs (grouped, lists, filters,
// history, suggestions), starting and completing a user task, unit results (drafts, submits with e-mail units sent,
// quiz grading, retries, managers' review of reports), points, levels and badges earned by them.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

final class Tasks {
    private Tasks() {
    }

    static void routes(Router r) {
        r.get("api/user_task/me/grouped", Tasks::grouped);
        r.get("api/me/tasks_models", q -> Store.page(q, combined(q, myTasks(q, filter(q, false))), 10));
        r.get("api/me/history_tasks", q -> {
            boolean hideArchived = "true".equals(q.q("hideArchived"));
            List<JsonObject> list = myTasks(q, filter(q, true).and(ut -> !"available".equals(J.s(ut, "status"))
                    && !(hideArchived && "archived".equals(J.s(task(q, ut), "task_status")))));
            return Store.page(q, combined(q, Store.newestFirst(list, "updated_at")), 10);
        });
        r.get("api/users/me/user_tasks", Tasks::userTasks);
        r.get("api/users/{id}/suggested", Tasks::suggested);
        r.get("api/users/me/task_programs", q -> {
            Set<Long> ids = new HashSet<>();
            for (JsonObject ut : myTasks(q, x -> true)) ids.add(J.l(task(q, ut), "program_id"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : q.store.table("programs")) if (ids.contains(J.l(p, "id"))) out.add(View.program(q, p));
            return Store.all(q, out);
        });
        r.get("api/task_programs/{id}", q -> View.program(q, q.store.get("programs", q.id("id"), "TaskProgram")));
        r.get("api/tags/for-tasks", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : q.store.table("tags")) out.add(View.tag(t));
            out.sort((a, b) -> Long.compare(J.l(a, "sort_order"), J.l(b, "sort_order")));
            return Store.all(q, out);
        });
        r.get("api/user_tasks/{id}", q -> View.userTask(q, mine(q)));
        r.put("api/user_tasks/{id}/start", Tasks::start);
        r.put("api/user_tasks/{id}/complete", Tasks::complete);
        r.get("api/user_tasks/{id}/participants", q -> {
            JsonObject ut = q.store.get("user_tasks", q.id("id"), "UserTask");
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject x : q.store.where("user_tasks", x -> J.l(x, "task_id") == J.l(ut, "task_id")
                    && !"available".equals(J.s(x, "status")))) users.add(q.store.user(J.l(x, "user_id")));
            return Social.people(q, users);
        });
        r.post("api/unit_results/submit", q -> Res.created(newResult(q, "submit")));
        r.post("api/unit_results/save_draft", q -> Res.created(newResult(q, "draft")));
        r.post("api/unit_results/external_link", q -> Res.created(newResult(q, "draft")));
        r.put("api/unit_results/{id}/submit", q -> updateResult(q, "submit"));
        r.put("api/unit_results/{id}/save_draft", q -> updateResult(q, "draft"));
        r.put("api/unit_results/{id}/external_link", q -> updateResult(q, "draft"));
        r.put("api/unit_results/{id}/retry", q -> updateResult(q, "retry"));
        r.get("api/unit_results", Tasks::forReview);
        r.put("api/unit_results/{id}/approve", q -> review(q, "approve"));
        r.put("api/unit_results/{id}/reject", q -> review(q, "reject"));
    }

    // ---- state helpers used elsewhere

    /** Gives a user one user task per task they don't have yet. */
    static void assignTasks(Store st, long userId) {
        for (JsonObject t : st.table("tasks")) {
            long taskId = J.l(t, "id");
            if (st.where("user_tasks", ut -> J.l(ut, "user_id") == userId && J.l(ut, "task_id") == taskId).isEmpty())
                st.insert("user_tasks", J.o("user_id", userId, "task_id", taskId, "status", "available",
                        "points_awarded", 0, "history", J.arr(List.of(J.o("id", st.nextId("history_records"),
                                "status", "available", "transition", null, "createdAt", J.now())))));
        }
    }

    static JsonObject unit(Store st, long unitId) {
        for (JsonObject t : st.table("tasks"))
            for (JsonElement u : J.a(t, "units")) if (J.l(u.getAsJsonObject(), "id") == unitId) return u.getAsJsonObject();
        return null;
    }

    static boolean unitApproved(Store st, long userTaskId, long unitId) {
        return !st.where("unit_results", r -> J.l(r, "user_task_id") == userTaskId && J.l(r, "unit_id") == unitId
                && "approved".equals(J.s(r, "status"))).isEmpty();
    }

    /** A user task may complete when every required unit (or, with none required, any unit) is approved. */
    static boolean canComplete(Store st, JsonObject ut) {
        JsonObject t = st.find("tasks", J.l(ut, "task_id"));
        boolean anyRequired = false, anyApproved = false;
        for (JsonElement e : J.a(t, "units")) {
            JsonObject u = e.getAsJsonObject();
            boolean ok = unitApproved(st, J.l(ut, "id"), J.l(u, "id"));
            anyApproved |= ok;
            if (J.b(u, "is_required")) {
                anyRequired = true;
                if (!ok) return false;
            }
        }
        return anyRequired || anyApproved || J.a(t, "units").isEmpty();
    }

    static JsonObject task(Req q, JsonObject ut) {
        return q.store.find("tasks", J.l(ut, "task_id"));
    }

    // ---- lists

    private static List<JsonObject> myTasks(Req q, Predicate<JsonObject> p) {
        List<JsonObject> r = q.store.where("user_tasks", ut -> J.l(ut, "user_id") == q.userId() && p.test(ut));
        r.sort((a, b) -> Long.compare(J.l(task(q, a), "sort_order", J.l(a, "task_id")), J.l(task(q, b), "sort_order", J.l(b, "task_id"))));
        return r;
    }

    private static List<JsonObject> combined(Req q, List<JsonObject> uts) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject ut : uts) r.add(View.combined(q, ut));
        return r;
    }

    /** The filters the task list endpoints share: statuses, programs, tags, locked, featured, community. */
    private static Predicate<JsonObject> filter(Req q, boolean history) {
        List<String> statuses = q.qs("status[]");
        List<Long> programs = q.qLongs("taskProgram[]");
        List<Long> tags = q.qLongs("tag[]");
        String locked = q.q("locked");
        boolean featured = "true".equals(q.q("featured"));
        String community = q.q("community");
        return ut -> {
            JsonObject t = task(q, ut);
            if (!statuses.isEmpty() && !statuses.contains(J.s(ut, "status"))) return false;
            if (!programs.isEmpty() && !programs.contains(J.l(t, "program_id"))) return false;
            if (!tags.isEmpty() && J.longs(t, "tags").stream().noneMatch(tags::contains)) return false;
            if (locked != null && !locked.isEmpty() && J.b(t, "locked") != "true".equals(locked)) return false;
            if (featured && !J.b(t, "featured")) return false;
            if (!history && !featured && J.b(t, "locked") && !J.b(t, "display_when_locked")) return false;
            if (community != null && !community.isEmpty()) {
                JsonObject p = q.store.find("programs", J.l(t, "program_id"));
                if (p == null || !J.containsId(p, "communities", J.idOf(community, -1))) return false;
            }
            return true;
        };
    }

    private static Object grouped(Req q) {
        boolean hideInactive = "true".equals(q.q("hide-inactive"));
        List<Long> communities = q.qLongs("communities[]");
        List<JsonObject> groups = new ArrayList<>();
        for (JsonObject p : q.store.table("programs")) {
            long pid = J.l(p, "id");
            if (!communities.isEmpty() && J.longs(p, "communities").stream().noneMatch(communities::contains)) continue;
            List<JsonObject> uts = myTasks(q, ut -> J.l(task(q, ut), "program_id") == pid);
            if (uts.isEmpty()) continue;
            long active = uts.stream().filter(ut -> "in_progress".equals(J.s(ut, "status"))).count();
            long completed = uts.stream().filter(ut -> "completed".equals(J.s(ut, "status"))).count();
            List<JsonObject> open = new ArrayList<>();
            for (JsonObject ut : uts) {
                String s = J.s(ut, "status");
                JsonObject t = task(q, ut);
                if (("available".equals(s) || "in_progress".equals(s)) && (!J.b(t, "locked") || J.b(t, "display_when_locked")))
                    open.add(View.combined(q, ut));
            }
            if (hideInactive && open.isEmpty()) continue;
            groups.add(J.o("@id", "/api/user_task/me/grouped/" + pid, "id", pid, "program", View.program(q, p),
                    "combined_tasks", J.arr(open), "user_task_left_count", uts.size() - completed,
                    "active_tasks_count", active, "completed_tasks_count", completed));
        }
        return Store.all(q, groups);
    }

    private static Object userTasks(Req q) {
        List<String> statuses = q.qs("status[]");
        long taskId = q.has("task.id") ? J.idOf(q.q("task.id"), -1) : -1;
        List<Long> programs = q.qLongs("task.taskProgram[]");
        List<Long> tags = q.qLongs("task.tags[]");
        String finished = q.q("finished");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ut : myTasks(q, x -> true)) {
            JsonObject t = task(q, ut);
            String s = J.s(ut, "status");
            if (!statuses.isEmpty() && !statuses.contains(s)) continue;
            if (taskId >= 0 && J.l(t, "id") != taskId) continue;
            if (!programs.isEmpty() && !programs.contains(J.l(t, "program_id"))) continue;
            if (!tags.isEmpty() && J.longs(t, "tags").stream().noneMatch(tags::contains)) continue;
            boolean fin = "completed".equals(s) || "failed".equals(s);
            if (finished != null && !finished.isEmpty() && fin != ("1".equals(finished) || "true".equals(finished))) continue;
            out.add(View.userTask(q, ut));
        }
        return Store.page(q, out, 10);
    }

    private static Object suggested(Req q) {
        JsonObject ut = q.store.get("user_tasks", q.id("id"), "UserTask");
        long pid = J.l(task(q, ut), "program_id");
        List<JsonObject> same = myTasks(q, x -> J.l(x, "id") != J.l(ut, "id") && "available".equals(J.s(x, "status"))
                && !J.b(task(q, x), "locked"));
        List<JsonObject> first = new ArrayList<>(), rest = new ArrayList<>();
        for (JsonObject x : same) (J.l(task(q, x), "program_id") == pid ? first : rest).add(x);
        first.addAll(rest);
        return Store.all(q, combined(q, first.subList(0, Math.min(3, first.size()))));
    }

    // ---- one user task

    private static JsonObject mine(Req q) {
        JsonObject ut = q.store.get("user_tasks", q.id("id"), "UserTask");
        if (J.l(ut, "user_id") != q.userId()) throw ApiError.forbidden("Access Denied.");
        return ut;
    }

    private static void history(Req q, JsonObject ut, String transition) {
        J.a(ut, "history").add(J.o("id", q.store.nextId("history_records"), "status", J.s(ut, "status"),
                "transition", transition, "createdAt", J.now()));
        ut.addProperty("updated_at", J.now());
    }

    private static Object start(Req q) {
        JsonObject ut = mine(q);
        if (J.b(task(q, ut), "locked")) throw ApiError.bad("This task is locked.");
        if (!"available".equals(J.s(ut, "status"))) throw ApiError.bad("Transition \"start\" is not allowed from \"" + J.s(ut, "status") + "\".");
        ut.addProperty("status", "in_progress");
        history(q, ut, "start");
        Social.feed(q, "ext.task.started", q.userId(), "user_task_id", J.l(ut, "id"));
        return View.userTask(q, ut);
    }

    private static Object complete(Req q) {
        JsonObject ut = mine(q);
        if (!"in_progress".equals(J.s(ut, "status"))) throw ApiError.bad("Transition \"complete\" is not allowed from \"" + J.s(ut, "status") + "\".");
        if (!canComplete(q.store, ut)) throw ApiError.bad("Every required unit must be approved before the task is completed.");
        ut.addProperty("status", "completed");
        history(q, ut, "complete");
        JsonObject t = task(q, ut);
        Social.feed(q, "ext.task.completed", q.userId(), "user_task_id", J.l(ut, "id"));
        Social.notify(q.store, q.userId(), "ext.task.completed", J.o("task", J.o("title", J.s(t, "title")),
                "pointsReceived", J.l(ut, "points_awarded")), "/api/user_tasks/" + J.l(ut, "id"));
        awardBadges(q, q.user);
        return View.userTask(q, ut);
    }

    // ---- unit results

    private static JsonObject newResult(Req q, String action) {
        JsonObject b = q.obj();
        JsonObject ut = q.store.get("user_tasks", J.idOf(J.s(b, "user_task"), -1), "UserTask");
        if (J.l(ut, "user_id") != q.userId()) throw ApiError.forbidden("Access Denied.");
        long unitId = J.idOf(J.s(b, "unit_config"), -1);
        JsonObject t = task(q, ut);
        JsonObject unit = null;
        for (JsonElement e : J.a(t, "units")) if (J.l(e.getAsJsonObject(), "id") == unitId) unit = e.getAsJsonObject();
        if (unit == null) throw ApiError.violation("unit_config", "This unit does not belong to the task.");
        if ("available".equals(J.s(ut, "status"))) {
            ut.addProperty("status", "in_progress");
            history(q, ut, "start");
        }
        if ("completed".equals(J.s(ut, "status")) || "failed".equals(J.s(ut, "status")))
            throw ApiError.bad("The task is finished.");
        List<JsonObject> previous = View.unitResults(q, J.l(ut, "id"), unitId);
        JsonObject draft = null;
        for (JsonObject p : previous) if ("draft".equals(J.s(p, "status"))) draft = p;
        if (draft != null) return updateWith(q, draft, unit, b.get("data"), action);
        long counted = previous.stream().filter(p -> !"rejected".equals(J.s(p, "status"))).count();
        if (!"draft".equals(action) && counted >= J.i(unit, "max_results_count", 1))
            throw ApiError.bad("No more results can be sent for this unit.");
        JsonObject r = q.store.insert("unit_results", J.o("user_task_id", J.l(ut, "id"), "unit_id", unitId, "user_id", q.userId(),
                "data", b.has("data") ? b.get("data") : new JsonObject(), "status", "draft", "points", 0));
        return updateWith(q, r, unit, r.get("data"), action);
    }

    private static Object updateResult(Req q, String action) {
        JsonObject r = q.store.get("unit_results", q.id("id"), "UnitResult");
        if (J.l(r, "user_id") != q.userId()) throw ApiError.forbidden("Access Denied.");
        JsonObject unit = unit(q.store, J.l(r, "unit_id"));
        JsonElement data = q.obj().has("data") ? q.obj().get("data") : r.get("data");
        String status = J.s(r, "status");
        if ("retry".equals(action)) {
            if (!"rejected".equals(status)) throw ApiError.bad("Only a rejected result can be retried.");
            int allowed = J.i(unit, "allowed_attempts_count", 0);
            int attempts = View.unitResults(q, J.l(r, "user_task_id"), J.l(r, "unit_id")).size();
            if (allowed > 0 && attempts >= allowed) throw ApiError.bad("No attempts are left for this unit.");
            JsonObject next = q.store.insert("unit_results", J.o("user_task_id", J.l(r, "user_task_id"), "unit_id", J.l(r, "unit_id"),
                    "user_id", q.userId(), "data", data, "status", "draft", "points", 0));
            return updateWith(q, next, unit, data, "submit");
        }
        if (!"draft".equals(status)) throw ApiError.bad("Only a draft can be changed.");
        return updateWith(q, r, unit, data, action);
    }

    /** Stores the data and, on submit, checks required fields, grades and awards the points. */
    private static JsonObject updateWith(Req q, JsonObject r, JsonObject unit, JsonElement data, String action) {
        JsonObject values = data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
        r.add("data", data == null ? new JsonObject() : data);
        r.addProperty("updated_at", J.now());
        if (!"draft".equals(action)) {
            JsonObject cfg = J.obj(unit, "internal_config");
            String type = J.s(unit, "type");
            if ("report".equals(type) && cfg != null)
                for (JsonElement f : J.a(cfg, "fields")) {
                    JsonObject fo = f.getAsJsonObject();
                    String v = J.s(values, J.s(fo, "uuid"));
                    if (J.b(fo, "is_required") && (v == null || v.isBlank() || "[]".equals(v)))
                        throw ApiError.violation(J.s(fo, "uuid"), "\"" + J.s(fo, "title") + "\" should not be blank.");
                }
            if ("email".equals(type)) sendEmail(q, values);
            boolean pass = !"quiz".equals(type) || quizPassed(cfg, values);
            if (pass && J.b(unit, "manual_review")) toReview(q, r, unit);
            else if (pass) approve(q, r, unit, q.user);
            else r.addProperty("status", "rejected");
        }
        return View.unitResult(q, r);
    }

    /** An e-mail unit's message goes out from the user's linked Google identity, which must hold the Gmail send scope. */
    private static void sendEmail(Req q, JsonObject values) {
        JsonObject identity = q.store.find("identities", J.l(values, "user_identity_id", -1));
        if (identity == null || J.l(identity, "user_id") != q.userId()
                || !J.strings(identity, "scope").contains("https://www.googleapis.com/auth/gmail.send"))
            throw ApiError.violation("user_identity_id", "Connect a Google account that may send e-mail.");
        List<String> recipients = J.strings(values, "recipients");
        if (recipients.isEmpty()) throw ApiError.violation("recipients", "This value should not be blank.");
        for (String to : recipients)
            if (!to.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.violation("recipients", to + " is not a valid email address.");
        for (String to : recipients)
            q.store.insert("emails", J.o("to", to, "from", J.s(J.obj(identity, "identity_data"), "email"), "subject", J.s(values, "subject"),
                    "body", J.s(values, "body"), "attachment", J.s(values, "attachment")));
    }

    /** Approves a result and awards its points (the unit's score, or the additional-submit points after the first). */
    private static long approve(Req q, JsonObject r, JsonObject unit, JsonObject author) {
        r.addProperty("status", "approved");
        long ut = J.l(r, "user_task_id"), unitId = J.l(r, "unit_id");
        boolean before = q.store.where("unit_results", x -> x != r && J.l(x, "user_task_id") == ut
                && J.l(x, "unit_id") == unitId && "approved".equals(J.s(x, "status"))).size() > 0;
        long points = before ? J.l(unit, "points_for_additional_submit") : J.l(unit, "scores");
        r.addProperty("points", points);
        JsonObject userTask = q.store.find("user_tasks", ut);
        userTask.addProperty("points_awarded", J.l(userTask, "points_awarded") + points);
        userTask.addProperty("updated_at", J.now());
        addPoints(q, author, points);
        return points;
    }

    // ---- review of reports by managers

    /** A submitted report of a unit that needs a manager: kept in review, and its reviewers and author told. */
    private static void toReview(Req q, JsonObject r, JsonObject unit) {
        r.addProperty("status", "in_review");
        for (JsonObject u : q.store.table("users")) {
            Predicate<JsonObject> may = reviewScope(q, u, false);
            if (may != null && may.test(r))
                Social.notify(q.store, J.l(u, "id"), "ext.task.unit_result.in_review", reviewNote(q, r, unit, "pointsPending", J.l(unit, "scores")),
                        "/api/unit_results/" + J.l(r, "id"));
        }
        Social.notify(q.store, J.l(r, "user_id"), "ext.task.unit_result.in_review.for_user",
                reviewNote(q, r, unit, "pointsPending", J.l(unit, "scores")), "/api/user_tasks/" + J.l(r, "user_task_id"));
    }

    private static JsonObject reviewNote(Req q, JsonObject r, JsonObject unit, String pointsKey, long points) {
        JsonObject t = q.store.find("tasks", J.l(q.store.find("user_tasks", J.l(r, "user_task_id")), "task_id"));
        return J.o("task", J.o("title", J.s(t, "title")), "unitConfig", J.o("title", J.s(unit, "title")), pointsKey, points);
    }

    /**
     * Whose results a user may see (decide false) or approve and reject (decide true): everyone's
     * but their own with the ".all" unit result keys, else those of the members of their
     * communities with the own-scope progress keys; null without any of them.
     */
    static Predicate<JsonObject> reviewScope(Req q, JsonObject reviewer, boolean decide) {
        List<String> perms = J.strings(reviewer, "permissions");
        long me = J.l(reviewer, "id");
        if (perms.contains("ext.task.unit_result.manage.all") || !decide && perms.contains("ext.task.unit_result.view.all"))
            return r -> J.l(r, "user_id") != me;
        if (perms.contains("manageTaskProgress") || !decide && perms.contains("readTaskProgress")) {
            List<Long> mine = View.myCommunities(q, me);
            return r -> J.l(r, "user_id") != me && View.myCommunities(q, J.l(r, "user_id")).stream().anyMatch(mine::contains);
        }
        return null;
    }

    /** The results the asking user may review, filtered on "status[]", newest first. */
    private static Object forReview(Req q) {
        Predicate<JsonObject> may = reviewScope(q, q.user, false);
        if (may == null) throw ApiError.forbidden("Access Denied.");
        Predicate<JsonObject> decide = reviewScope(q, q.user, true);
        List<String> statuses = q.qs("status[]");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : Store.newestFirst(q.store.table("unit_results"), "updated_at"))
            if (may.test(r) && (statuses.isEmpty() || statuses.contains(J.s(r, "status"))))
                out.add(View.review(q, r, decide != null && decide.test(r)));
        return Store.page(q, out, 10);
    }

    /** The "approve" and "reject" transitions of a result in review; a rejection keeps the given reason. */
    private static Object review(Req q, String transition) {
        JsonObject r = q.store.get("unit_results", q.id("id"), "UnitResult");
        Predicate<JsonObject> decide = reviewScope(q, q.user, true);
        if (decide == null || !decide.test(r)) throw ApiError.forbidden("Access Denied.");
        if (!"in_review".equals(J.s(r, "status")))
            throw ApiError.bad("Transition \"" + transition + "\" is not allowed from \"" + J.s(r, "status") + "\".");
        JsonObject unit = unit(q.store, J.l(r, "unit_id"));
        long author = J.l(r, "user_id");
        r.addProperty("reviewer_id", q.userId());
        r.addProperty("updated_at", J.now());
        if ("approve".equals(transition)) {
            long points = approve(q, r, unit, q.store.user(author));
            Social.notify(q.store, author, "ext.task.unit_result.approved", reviewNote(q, r, unit, "pointsReceived", points),
                    "/api/user_tasks/" + J.l(r, "user_task_id"));
        } else {
            r.addProperty("status", "rejected");
            r.addProperty("reject_reason", J.s(q.obj(), "reason"));
            Social.notify(q.store, author, "ext.task.unit_result.rejected", reviewNote(q, r, unit, "pointsWithheld", J.l(unit, "scores")),
                    "/api/user_tasks/" + J.l(r, "user_task_id"));
        }
        return View.review(q, r, false);
    }

    /** Counts the questions answered right: the chosen options (by index or text) equal the correct ones. */
    private static boolean quizPassed(JsonObject cfg, JsonObject answers) {
        if (cfg == null) return true;
        JsonArray questions = J.a(cfg, "questions");
        int right = 0;
        for (JsonElement qe : questions) {
            JsonObject question = qe.getAsJsonObject();
            Set<String> correctIdx = new HashSet<>(), correctText = new HashSet<>(), chosen = new HashSet<>();
            JsonArray options = J.a(question, "options");
            for (int i = 0; i < options.size(); i++) {
                JsonObject o = options.get(i).getAsJsonObject();
                if (J.b(o, "is_correct")) {
                    correctIdx.add(String.valueOf(i));
                    correctText.add(J.s(o, "option_text"));
                }
            }
            JsonElement a = answers.get(J.s(question, "uuid"));
            if (a != null && a.isJsonArray()) for (JsonElement x : a.getAsJsonArray()) chosen.add(norm(x));
            else if (a != null && !a.isJsonNull()) chosen.add(norm(a));
            if (chosen.equals(correctIdx) || chosen.equals(correctText)) right++;
        }
        int needed = J.has(cfg, "requiredCorrectAnswersCount") ? J.i(cfg, "requiredCorrectAnswersCount", 0) : questions.size();
        return right >= needed;
    }

    private static String norm(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) return String.valueOf(e.getAsLong());
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    // ---- points, levels, badges

    static void addPoints(Req q, JsonObject user, long points) {
        if (points == 0) return;
        long before = J.l(user, "scores");
        String oldLevel = J.s(View.level(q, before), "title");
        user.addProperty("scores", before + points);
        JsonObject level = View.level(q, before + points);
        if (!oldLevel.equals(J.s(level, "title"))) {
            long uid = J.l(user, "id");
            Social.feed(q, "ext.level.achieved", uid, "level", level);
            Social.notify(q.store, uid, "ext.level.achieved", J.o("level", J.o("title", J.s(level, "title"), "color", J.s(level, "color"))), null);
        }
        awardBadges(q, user);
    }

    /** Unlocks the badges whose rule the user now meets: completed tasks, points, or a whole program done. */
    static void awardBadges(Req q, JsonObject user) {
        long uid = J.l(user, "id");
        List<JsonObject> uts = q.store.where("user_tasks", ut -> J.l(ut, "user_id") == uid);
        long completed = uts.stream().filter(ut -> "completed".equals(J.s(ut, "status"))).count();
        for (JsonObject b : q.store.table("badges")) {
            long bid = J.l(b, "id");
            if (!q.store.where("user_badges", x -> J.l(x, "user_id") == uid && J.l(x, "badge_id") == bid).isEmpty()) continue;
            JsonObject rule = J.obj(b, "rule");
            if (rule == null) continue;
            boolean met = false;
            if (J.has(rule, "completed_tasks")) met = completed >= J.l(rule, "completed_tasks");
            if (J.has(rule, "points")) met = J.l(user, "scores") >= J.l(rule, "points");
            if (J.has(rule, "program_id")) {
                long pid = J.l(rule, "program_id");
                List<JsonObject> inProgram = uts.stream().filter(ut -> J.l(task(q, ut), "program_id") == pid).toList();
                met = !inProgram.isEmpty() && inProgram.stream().allMatch(ut -> "completed".equals(J.s(ut, "status")));
            }
            if (!met) continue;
            q.store.insert("user_badges", J.o("user_id", uid, "badge_id", bid));
            Social.feed(q, "ext.badge.awarded", uid, "badge_id", bid);
            Social.notify(q.store, uid, "ext.badge.new", J.o("greeting", "Congratulations!", "badge", J.o("id", bid, "title", J.s(b, "title"), "subtitle", J.s(b, "subtitle"),
                            "unlockedImage", J.s(b, "unlocked_image"), "unlockedDescription", J.s(b, "unlocked_description"),
                            "show_people_who_unlocked_the_badge", J.b(b, "show_people_who_unlocked_the_badge"))), null);
        }
    }
}

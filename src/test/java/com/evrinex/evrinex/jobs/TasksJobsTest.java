package com.evrinex.evrinex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evrinex.data.config.entity.ParametersEntity;
import com.evrinex.evrinex.AppStart;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import stubserver.StubServer;

/** Tasks: browsing tasks, doing a task, reviewing reports, camera and media, the campaign calendar. */
@RunWith(AppStart.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TasksJobsTest {
    private final AppStart app = new AppStart();

    @After
    public void tearDown() {
        app.tearDown();
    }

    @Test
    public void browsingTasksShowsTheProgramsAndTheirTasks() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        click(home, "Home");
        assertTrue(screen(home), shows(home, "Onboarding"));
        assertTrue(screen(home), shows(home, "Welcome aboard"));
    }

    @Test
    public void submittingAReportSendsItToTheServer() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        click(home, "Home");
        click(home, "Watch the intro video");
        Activity task = app.follow(home);
        check(task, "I watched it");
        int mark = mark();
        click(task, "Submit");
        assertTrue(screen(task), serverGot(mark, "PUT", "/submit") || serverGot(mark, "POST", "/api/unit_results/submit"));
        assertTrue(screen(task), shows(task, "*Successful"));
    }

    @Test
    public void approvingAReportTellsTheServer() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        click(home, "More");
        click(home, "Management");
        click(home, "Pending points");
        Activity review = app.follow(home);
        click(review, "Mar\u00eda Garc\u00eda");
        Activity details = app.follow(review);
        int mark = mark();
        click(details, "Approve task unit");
        assertTrue(screen(details), serverGot(mark, "PUT", "/api/unit_results/6/approve"));
        assertTrue(screen(details), shows(details, "Approved"));
    }

    @Test
    public void pickingAPhotoFromTheGalleryUploadsIt() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        click(home, "Home");
        click(home, "Share your first story");
        Activity task = app.follow(home);
        tapInRow(task, "A photo", "ivUpload");
        click(task, "Select image");
        ShadowActivity.IntentForResult pick = shadowOf(task).getNextStartedActivityForResult();
        assertTrue(screen(task), pick != null);
        File photo = new File(task.getCacheDir(), "story.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        int mark = mark();
        shadowOf(task).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(screen(task), serverGot(mark, "POST", "/api/s3/file/save"));
    }

    /**
     * The calendar shows only where the configuration turns it on. The switch's key is the app's own (read from the
     * configuration entity by its suffix), turned on at the stand-in server for this test.
     */
    @Test
    public void theHomeTabShowsTheRunningCampaign() throws Exception {
        String key = null;
        for (Field field : ParametersEntity.class.getDeclaredFields()) {
            SerializedName name = field.getAnnotation(SerializedName.class);
            if (name != null && name.value().endsWith(".campaign_calendar.display_current_campaign_info_in_home_page_user_header")) {
                key = name.value();
            }
        }
        assertTrue("no calendar switch in the configuration entity", key != null);
        StubServer server = AppStart.StandIn.server();
        JsonObject parameters = server.store().single("config").getAsJsonObject().getAsJsonObject("parameters");
        JsonObject on = new JsonObject();
        on.addProperty("title", "Campaign calendar");
        on.addProperty("type", "boolean");
        on.addProperty("value", true);
        String today = LocalDate.now(ZoneOffset.UTC).toString();
        String running = null;
        synchronized (server.store()) {
            parameters.add(key, on);
            for (JsonObject campaign : server.store().table("campaigns")) {
                if (campaign.get("start_date").getAsString().compareTo(today) <= 0
                        && campaign.get("end_date").getAsString().compareTo(today) >= 0) {
                    running = campaign.get("name").getAsString();
                }
            }
        }
        try {
            int mark = mark();
            Activity home = app.signIn("demo@example.com", "demo1234");
            click(home, "Home");
            assertTrue(screen(home), serverGot(mark, "GET", "/calendar"));
            assertTrue(screen(home), shows(home, running));
        } finally {
            synchronized (server.store()) {
                parameters.remove(key);
            }
        }
    }

    @Test
    public void sendingAnInvitationByEmailSendsItToTheRecipients() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        Activity task = openFromTheActivityFeed(home, "Invite a friend");
        assertTrue(screen(task), shows(task, "demo@example.com"));
        type(task, "value_recipient", "ana@example.com, ben@example.com ");
        int mark = mark();
        click(task, "Submit");
        assertTrue(screen(task), serverGot(mark, "POST", "/api/unit_results/submit"));
        assertEquals(screen(task), "[\"ana@example.com\",\"ben@example.com\"]",
                sentData(mark, "/api/unit_results/submit").get("recipients").toString());
        assertTrue(screen(task), shows(task, "*Successful"));
    }

    @Test
    public void ratingTheTrainingOnTheSliderSendsTheRating() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        Activity task = openFromTheActivityFeed(home, "Rate the training");
        assertTrue(screen(task), shows(task, "*How useful was it?"));
        View bar = null;
        for (View root : windows(task)) {
            bar = bar != null ? bar : root.findViewById(AppStart.id(task, "seekBar"));
        }
        assertTrue(screen(task), bar != null && bar.getWidth() > 0);
        // drags the pin from 0 to the seventh of its ten ticks, as a finger does
        float density = task.getResources().getDisplayMetrics().density;
        float left = bar.getPaddingLeft() + 16 * density;
        float right = bar.getWidth() - bar.getPaddingRight() - 16 * density;
        float x = left + (right - left) * 7 / 10;
        float y = bar.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, left, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(screen(task), shows(task, "7"));
        int mark = mark();
        click(task, "Submit");
        assertTrue(screen(task), serverGot(mark, "POST", "/api/unit_results/submit"));
        assertEquals(screen(task), "7", sentData(mark, "/api/unit_results/submit").get("f-801-1").getAsString());
    }

    // --- rules the jobs rest on ---

    @Test
    public void submittingWithoutARequiredAnswerShowsWhatIsMissing() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        click(home, "Home");
        click(home, "Complete your profile");
        Activity task = app.follow(home);
        int mark = mark();
        click(task, "Submit");
        assertTrue(screen(task), shows(task, "*is required"));
        assertFalse(screen(task), serverGot(mark, "PUT", "/submit", 0) || serverGot(mark, "POST", "/submit", 0));
    }

    // --- helpers ---

    /** How many requests the stand-in server got so far; serverGot looks at the ones after. */
    static int mark() {
        return AppStart.StandIn.server().requests().size();
    }

    /** Waits up to 10 s for the stand-in server to get a request of that method whose path contains the part. */
    static boolean serverGot(int mark, String method, String pathPart) throws InterruptedException {
        return serverGot(mark, method, pathPart, 10_000);
    }

    /** As serverGot, waiting at most waitMs (0: looks once). */
    static boolean serverGot(int mark, String method, String pathPart, long waitMs) throws InterruptedException {
        long end = System.currentTimeMillis() + waitMs;
        do {
            idle();
            List<StubServer.Recorded> requests = AppStart.StandIn.server().requests();
            for (StubServer.Recorded r : requests.subList(mark, requests.size())) {
                if (r.method().equals(method) && r.path().contains(pathPart)) {
                    return true;
                }
            }
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        return false;
    }

    /**
     * Opens the task from the item of the activity feed that tells it was started: the screen the app opens there
     * (and from links and notifications) is the one that shows e-mail units and the slider field.
     */
    Activity openFromTheActivityFeed(Activity home, String task) throws Exception {
        click(home, "Activity");
        click(home, "*" + task);
        return app.follow(home);
    }

    /** The "data" of the body of the first request after the mark whose path contains the part. */
    static JsonObject sentData(int mark, String pathPart) {
        List<StubServer.Recorded> requests = AppStart.StandIn.server().requests();
        for (StubServer.Recorded r : requests.subList(mark, requests.size())) {
            if (r.path().contains(pathPart)) {
                return JsonParser.parseString(r.body()).getAsJsonObject().getAsJsonObject("data");
            }
        }
        return new JsonObject();
    }

    /** Types the text into the field with that view id. */
    static void type(Activity activity, String idName, String text) {
        View field = null;
        for (View root : windows(activity)) {
            field = field != null ? field : root.findViewById(AppStart.id(activity, idName));
        }
        assertTrue("no field " + idName + " on\n" + screen(activity), field instanceof TextView);
        ((TextView) field).setText(text);
        idle();
    }

    /** Taps the view with that view id. */
    static void tapId(Activity activity, String idName) {
        View view = null;
        for (View root : windows(activity)) {
            view = view != null ? view : root.findViewById(AppStart.id(activity, idName));
        }
        assertTrue("no " + idName + " on\n" + screen(activity), view != null && view.isShown());
        tap(view);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity's screen with the texts of the dialog shown over it, if any. */
    static String screen(Activity activity) {
        StringBuilder out = new StringBuilder(AppStart.describe(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("dialog:\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The windows a user sees: the dialog on top, if one is shown, then the activity. */
    private static List<View> windows(Activity activity) {
        List<View> roots = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        roots.add(activity.getWindow().getDecorView());
        return roots;
    }

    /** Waits up to 10 s until the screen shows a text equal to the text; returns whether it did. */
    static boolean shows(Activity activity, String text) throws InterruptedException {
        return shows(activity, text, 10_000);
    }

    /** As shows, waiting at most waitMs (0: looks once). */
    static boolean shows(Activity activity, String text, long waitMs) throws InterruptedException {
        long end = System.currentTimeMillis() + waitMs;
        do {
            idle();
            if (seek(activity, text) != null) {
                return true;
            }
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        return false;
    }

    /** Clicks the shown view that displays the text, or the part of its row that takes the tap. */
    static void click(Activity activity, String text) throws InterruptedException {
        assertTrue("no \"" + text + "\" on\n" + screen(activity), shows(activity, text));
        View view = seek(activity, text);
        while (view != null && !view.isClickable()) {
            if (view.getParent() instanceof RecyclerView) {
                view = firstClickable(view);
            } else {
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
        }
        assertTrue("\"" + text + "\" is not clickable on\n" + screen(activity), view != null);
        tap(view);
    }

    /** Taps the part of the list row showing the text that takes the tap. */
    static void tapInRow(Activity activity, String text, String idName) throws InterruptedException {
        View view = null;
        long end = System.currentTimeMillis() + 10_000;
        while (view == null && System.currentTimeMillis() < end) {
            idle();
            view = seek(activity, "*" + text);
        }
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        View target = view == null ? null : view.findViewById(AppStart.id(activity, idName));
        assertTrue("nothing to tap by \"" + text + "\" on\n" + screen(activity), target != null);
        tap(target);
    }

    /** Taps the view as a finger does: pressed, clicked, released. */
    static void tap(View view) {
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
        idle();
    }

    /** Ticks the check box in the list row that shows the text. */
    static void check(Activity activity, String text) throws InterruptedException {
        View view = null;
        long end = System.currentTimeMillis() + 10_000;
        while (view == null && System.currentTimeMillis() < end) {
            idle();
            view = seek(activity, "*" + text);
        }
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        View box = view == null ? null : checkBox(view);
        assertTrue("no check box by \"" + text + "\" on\n" + screen(activity), box != null);
        tap(box);
    }

    /** Finds the text on the screen, scrolling its lists through when it is not in view, as a user would. */
    static View seek(Activity activity, String text) {
        for (View root : windows(activity)) {
            View found = find(root, text);
            List<RecyclerView> lists = new ArrayList<>();
            collectLists(root, lists);
            for (RecyclerView list : lists) {
                int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
                for (int i = 0; found == null && i < count; i++) {
                    list.scrollToPosition(i);
                    list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                    list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                    found = find(root, text);
                }
            }
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void collectLists(View root, List<RecyclerView> out) {
        if (!root.isShown()) {
            return;
        }
        if (root instanceof RecyclerView) {
            out.add((RecyclerView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collectLists(((ViewGroup) root).getChildAt(i), out);
            }
        }
    }

    private static View firstClickable(View root) {
        if (root.isClickable()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = firstClickable(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View checkBox(View root) {
        if (root instanceof android.widget.CompoundButton) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = checkBox(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown TextView under the root whose text is the text. */
    static View find(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && (text.contentEquals(((TextView) root).getText())
                || text.startsWith("*") && ((TextView) root).getText().toString().contains(text.substring(1)))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

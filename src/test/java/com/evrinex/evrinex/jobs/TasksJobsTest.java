/*
 * Drives the app through its task screens under Robolectric: signing in, opening tasks from the
 * home tab, notifications or the activity feed, answering them, and reviewing other users'
 * reports. The JUnit runner from AppStart does the setup, and the AppStart helpers tap and find
 * views by their shown text. Each test takes mark(), the number of requests StubServer has
 * recorded so far, just before the step it checks. serverGot and sentData then look only at the
 * requests made after that index. Some tests change StubServer's JSON store, always inside a block
 * synchronized on the store.
 */
package com.evrinex.evrinex.jobs;

import static com.evrinex.evrinex.AppStart.find;
import static com.evrinex.evrinex.AppStart.mark;
import static com.evrinex.evrinex.AppStart.serverGot;
import static com.evrinex.evrinex.AppStart.tap;
import static com.evrinex.evrinex.AppStart.tapText;
import static com.evrinex.evrinex.AppStart.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.evrinex.data.config.entity.ParametersEntity;
import com.evrinex.evrinex.AppStart;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import stubserver.StubServer;

/** Tasks: browsing tasks, doing a task, reviewing reports, camera and media, the campaign calendar. */
@RunWith(AppStart.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TasksJobsTest {
    /**
     * A new AppStart per test instance, released in tearDown after every test whether it passed or
     * failed.
     */
    private final AppStart app = new AppStart();

    @After
    public void tearDown() {
        app.tearDown();
    }

    /**
     * The home tab lists the programs. A task not started yet opens from the notification that it is available, on
     * the legacy task screen, tick box included.
     */
    @Test
    public void browsingTasksShowsTheProgramsAndTheirTasks() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        tapText("Home");
        assertTrue(AppStart.screen(), AppStart.shows("Onboarding"));
        assertTrue(AppStart.screen(), AppStart.shows("Welcome aboard"));
        AppStart.tapId(home, "btnNotifications");
        Activity notifications = app.follow(home);
        tapText("*Watch the intro video");
        Activity task = app.follow(notifications);
        // The class name is compared because the text checks alone would pass on any screen that
        // shows the same task.
        assertEquals(AppStart.screen(), "UserTaskDetailsScreen", task.getClass().getSimpleName());
        assertTrue(AppStart.screen(), AppStart.shows("*I watched it"));
    }

    @Test
    public void submittingAReportSendsItToTheServer() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        tapText("Home");
        tapText("Watch the intro video");
        app.follow(home);
        tap(inRow("I watched it", "checkbox"));
        int mark = mark();
        tapText("Submit");
        // Either endpoint counts as the submit, the PUT to a path ending in /submit or the POST to
        // /api/unit_results/submit.
        assertTrue(AppStart.screen(), serverGot(mark, "PUT", "/submit") || serverGot(mark, "POST", "/api/unit_results/submit"));
        assertTrue(AppStart.screen(), AppStart.shows("*Successful"));
    }

    /** A failed quiz is withheld; its retry, once passed, shows the new result. */
    @Test
    public void aPassedRetryShowsItsNewResult() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        tapText("Home");
        tapText("Product quiz");
        app.follow(home);
        // The first answers are wrong on purpose, so the submit leaves the quiz withheld and a
        // Retry button appears.
        tapText("Basic");
        tapText("Face cream");
        tapText("Submit");
        assertTrue(AppStart.screen(), AppStart.shows("*Withheld"));
        tapText("Premium");
        tapText("Shampoo");
        int mark = mark();
        tapText("Retry");
        assertTrue(AppStart.screen(), serverGot(mark, "PUT", "/retry"));
        assertTrue(AppStart.screen(), AppStart.shows("*Successful"));
        // After the passed retry, both the withheld label and the Retry button must be gone, not
        // only the new result shown.
        assertFalse(AppStart.screen(), find("*Withheld") != null || find("Retry") != null);
    }

    @Test
    public void approvingAReportTellsTheServer() throws Exception {
        openMariasReport();
        int mark = mark();
        tapText("Approve task unit");
        assertTrue(AppStart.screen(), serverGot(mark, "PUT", "/api/unit_results/6/approve"));
        assertTrue(AppStart.screen(), AppStart.shows("Approved"));
    }

    @Test
    public void withholdingAReportSendsTheWrittenReason() throws Exception {
        Activity details = openMariasReport();
        tapText("Reject task unit");
        AppStart.type(view(details, "editor"), "Blurry photo");
        int mark = mark();
        AppStart.tapId(details, "button_withhold");
        assertTrue(AppStart.screen(), serverGot(mark, "PUT", "/api/unit_results/6/reject"));
        // Compares the whole request body to the JSON with the typed reason, so any extra field or
        // change to the text fails the test.
        assertTrue(AppStart.StandIn.server().requests().stream()
                .anyMatch(r -> r.path().endsWith("/reject") && r.body().equals("{\"reason\":\"Blurry photo\"}")));
        assertTrue(AppStart.screen(), AppStart.shows("Withheld"));
    }

    @Test
    public void pickingAPhotoFromTheGalleryUploadsIt() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        tapText("Home");
        tapText("Share your first story");
        Activity task = app.follow(home);
        tap(inRow("A photo", "ivUpload"));
        tapText("Select image");
        ShadowActivity.IntentForResult pick = shadowOf(task).getNextStartedActivityForResult();
        assertTrue(AppStart.screen(), pick != null);
        // The non-ASCII name checks how the upload encodes the filename: é is U+00E9, which is C3
        // A9 in UTF-8, so the query must carry caf%C3%A9.png.
        File photo = new File(task.getCacheDir(), "café.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            // An 8×8 PNG is written so that the picked file holds a real, decodable image.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        int mark = mark();
        // Sends the result to the intent the app started, as the gallery would. The app should
        // then ask for a signed upload and save the file.
        shadowOf(task).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(AppStart.screen(), serverGot(mark, "POST", "/api/s3/file/save"));
        List<StubServer.Recorded> requests = AppStart.StandIn.server().requests();
        // Only requests after the mark are searched, so an earlier upload in the same run cannot
        // satisfy the check.
        assertTrue(requests.toString(), requests.subList(mark, requests.size()).stream()
                .anyMatch(r -> r.path().contains("/api/s3/post_signed/") && r.query().contains("filename=caf%C3%A9.png")));
    }

    /** A file picked while the screen turns (its activity made again) is still uploaded to its field. */
    @Test
    public void aFilePickedWhileTheScreenTurnsIsStillUploaded() throws Exception {
        StubServer server = AppStart.StandIn.server();
        // The server answers on other threads, so the store is locked while this task's field list
        // is changed.
        synchronized (server.store()) {
            // Task 3 is the one the test opens as "Share your first story". The added field goes
            // into its first unit's fields, so a "A document" row appears next to the photo field.
            JsonObject story = server.store().table("tasks").stream().filter(t -> t.get("id").getAsLong() == 3).findFirst().get();
            story.getAsJsonArray("units").get(0).getAsJsonObject().getAsJsonObject("internal_config").getAsJsonArray("fields")
                    .add(JsonParser.parseString("{\"uuid\":\"f-301-3\",\"type\":\"file\",\"fieldType\":\"file\",\"title\":\"A document\","
                            + "\"is_required\":false,\"is_sharable\":false,\"options\":{\"max\":0,\"min\":0,\"step\":0,\"choices\":[]}}"));
        }
        Activity home = app.signIn("demo@example.com", "demo1234");
        tapText("Home");
        tapText("Share your first story");
        Activity task = app.follow(home);
        tap(inRow("A document", "ivUpload"));
        ShadowActivity.IntentForResult pick = shadowOf(task).getNextStartedActivityForResult();
        assertTrue(AppStart.screen(), pick != null);
        // The activity is made again after the picker was started and before its result comes
        // back. The result therefore reaches an activity that never started the pick, and it must
        // still know which field asked.
        Activity turned = app.recreate();
        // The old activity's cache directory is used after recreation; both activities belong to
        // the same application.
        File document = new File(task.getCacheDir(), "notes.txt");
        Files.write(document.toPath(), "notes".getBytes());
        int mark = mark();
        // The old request code is delivered to the new activity, because the system returns the
        // result to the recreated screen.
        shadowOf(turned).callOnActivityResult(pick.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(document)));
        assertTrue(AppStart.screen(), serverGot(mark, "POST", "/api/s3/file/save"));
    }

    /** "Take photo" asks for the camera, which the app declares; the picture the camera takes is uploaded. */
    @Test
    public void takingAPhotoAsksForTheCameraAndUploadsIt() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        tapText("Home");
        tapText("Share your first story");
        Activity task = app.follow(home);
        tap(inRow("A photo", "ivUpload"));
        tapText("Take photo");
        ShadowActivity.PermissionsRequest asked = shadowOf(task).getLastRequestedPermission();
        // The request must name CAMERA, and the manifest must declare it (checked below), or a
        // real device would refuse it without asking.
        assertTrue(AppStart.screen(), asked != null && Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CAMERA));
        List<String> declared = Arrays.asList(task.getPackageManager()
                .getPackageInfo(task.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        assertTrue(declared.toString(), declared.contains(Manifest.permission.CAMERA));
        shadowOf(task.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // requested permission is reported as granted.
        int[] granted = new int[asked.requestedPermissions.length];
        task.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        // Runs the queued work, so the app can start the camera intent after the grant.
        AppStart.idle();
        ShadowActivity.IntentForResult camera = shadowOf(task).getNextStartedActivityForResult();
        assertTrue(AppStart.screen(), camera != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.intent.getAction()));
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, picture);
        // The app chooses where the camera writes. The PNG bytes are registered at that
        // EXTRA_OUTPUT uri so that the app reads a picture there.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(task.getContentResolver()).registerInputStream(output, new ByteArrayInputStream(picture.toByteArray()));
        int mark = mark();
        // The result intent is empty because the picture is at the output uri, not in the result.
        shadowOf(task).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        assertTrue(AppStart.screen(), serverGot(mark, "POST", "/api/s3/file/save"));
    }

    /**
     * The calendar shows only where the configuration turns it on. The switch's key is the app's own (read from the
     * configuration entity by its suffix), turned on at the stand-in server for this test.
     */
    @Test
    public void theHomeTabShowsTheRunningCampaign() throws Exception {
        String key = null;
        // Scans every field's @SerializedName. If more than one ends with the suffix, the last one
        // found wins.
        for (Field field : ParametersEntity.class.getDeclaredFields()) {
            SerializedName name = field.getAnnotation(SerializedName.class);
            if (name != null && name.value().endsWith(".campaign_calendar.display_current_campaign_info_in_home_page_user_header")) {
                key = name.value();
            }
        }
        assertTrue("no calendar switch in the configuration entity", key != null);
        StubServer server = AppStart.StandIn.server();
        // The parameters object is fetched without the lock, but it is only changed inside the
        // synchronized blocks below.
        JsonObject parameters = server.store().single("config").getAsJsonObject().getAsJsonObject("parameters");
        JsonObject on = new JsonObject();
        on.addProperty("title", "Campaign calendar");
        on.addProperty("type", "boolean");
        on.addProperty("value", true);
        // ISO dates of the same form sort as strings in calendar order, so the string comparisons
        // below find the campaigns whose start and end span today in UTC.
        String today = LocalDate.now(ZoneOffset.UTC).toString();
        String running = null;
        synchronized (server.store()) {
            parameters.add(key, on);
            for (JsonObject campaign : server.store().table("campaigns")) {
                if (campaign.get("start_date").getAsString().compareTo(today) <= 0
                        && campaign.get("end_date").getAsString().compareTo(today) >= 0) {
                    // If several campaigns span today, the last one in the table is the one
                    // expected on screen.
                    running = campaign.get("name").getAsString();
                }
            }
        }
        // Taking the mark before sign-in makes the calendar request that sign-in and the home tab
        // trigger count.
        try {
            int mark = mark();
            app.signIn("demo@example.com", "demo1234");
            tapText("Home");
            assertTrue(AppStart.screen(), serverGot(mark, "GET", "/calendar"));
            assertTrue(AppStart.screen(), AppStart.shows(running));
        } finally {
            synchronized (server.store()) {
                // The switch is removed even when an assertion fails, so it does not stay on in
                // the store.
                parameters.remove(key);
            }
        }
    }

    /** The invitation goes to its recipients, and the home tab still lists its programs afterwards. */
    @Test
    public void sendingAnInvitationByEmailSendsItToTheRecipients() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        Activity task = openFromTheActivityFeed(home, "Invite a friend");
        // The screen shows the signed-in user's own address before anything is typed.
        assertTrue(AppStart.screen(), AppStart.shows("demo@example.com"));
        // The comma, the space and the trailing space must all be dropped: the data sent lists
        // exactly the two trimmed addresses, in typed order.
        AppStart.type(view(task, "value_recipient"), "ana@example.com, ben@example.com ");
        int mark = mark();
        tapText("Submit");
        assertTrue(AppStart.screen(), serverGot(mark, "POST", "/api/unit_results/submit"));
        assertEquals(AppStart.screen(), "[\"ana@example.com\",\"ben@example.com\"]",
                sentData(mark, "/api/unit_results/submit").get("recipients").toString());
        assertTrue(AppStart.screen(), AppStart.shows("*Successful"));
        tapText("Home");
        // Returning to Home after the submit must still list the programs.
        assertTrue(AppStart.screen(), AppStart.shows("Onboarding"));
    }

    /** The slider's value and ends read as numbers, and the value sent is the one shown. */
    @Test
    public void ratingTheTrainingOnTheSliderSendsTheRating() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        tapText("Home");
        tapText("Rate the training");
        Activity task = app.follow(home);
        assertTrue(AppStart.screen(), AppStart.shows("*How useful was it?"));
        View bar = view(task, "seekBar");
        // Scrolls the bar into view and lets layout settle, so its position on screen is real
        // before touches are aimed at it.
        bar.requestRectangleOnScreen(new Rect(0, 0, bar.getWidth(), bar.getHeight()), true);
        AppStart.idle();
        // drags the pin from 0 to the seventh of its ten ticks, as a finger does
        float density = task.getResources().getDisplayMetrics().density;
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        // The ends sit 16 dp inside the padding, the same inset RangeBar in this document gives
        // its first and last tick.
        float left = at[0] + bar.getPaddingLeft() + 16 * density;
        float right = at[0] + bar.getWidth() - bar.getPaddingRight() - 16 * density;
        // Seven tenths of the way between the ends. With ends at 100 and 300 px, x is 100 + 200 ×
        // 7 / 10 = 240.
        float x = left + (right - left) * 7 / 10;
        float y = at[1] + bar.getHeight() / 2f;
        // Events go to the root view with window coordinates, so they reach the bar through normal
        // touch dispatch.
        View window = bar.getRootView();
        long now = SystemClock.uptimeMillis();
        // Down at the left end grabs the pin there; the move and the up at x leave it on the
        // seventh tick.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, left, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(AppStart.screen(), AppStart.shows("7"));
        // The top end must read "10", not "10.0", so whole tick values must show without a
        // fraction.
        assertTrue(AppStart.screen(), AppStart.shows("10") && find("10.0") == null);
        int mark = mark();
        tapText("Submit");
        assertTrue(AppStart.screen(), serverGot(mark, "POST", "/api/unit_results/submit") || serverGot(mark, "PUT", "/submit"));
        // "/submit" matches either submit endpoint, and the value sent for the slider's field must
        // be the "7" shown.
        assertEquals(AppStart.screen(), "7", sentData(mark, "/submit").get("f-801-1").getAsString());
    }

    // --- rules the jobs rest on ---

    /** Leaving a text answer saves it as a draft the server keeps; a submit without the required answers is refused. */
    @Test
    public void submittingWithoutARequiredAnswerShowsWhatIsMissing() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        tapText("Home");
        tapText("Complete your profile");
        app.follow(home);
        int mark = mark();
        // The answer is typed and then focus moves to another field; leaving the first field is
        // what should save the draft.
        AppStart.type(inRow("Your favourite product", "value_input"), "Face cream");
        tap(inRow("Phone", "value_input"));
        assertTrue(AppStart.screen(), serverGot(mark, "POST", "/save_draft") || serverGot(mark, "PUT", "/save_draft"));
        // Reads the answer from the server's store, so the check covers what the server kept and
        // not only that a request was made.
        assertEquals(AppStart.screen(), "Face cream", keptAnswer("f-601-3"));
        mark = mark();
        tapText("Submit");
        // The missing required answer must be shown, and no submit request may follow the second
        // mark.
        assertTrue(AppStart.screen(), AppStart.shows("*is required"));
        assertFalse(AppStart.screen(), serverGot(mark, "PUT", "/submit", 0) || serverGot(mark, "POST", "/submit", 0));
    }

    // --- helpers ---

    /**
     * Opens the task from the item of the activity feed that tells it was started: the screen the app opens there
     * (and from links and notifications) is the one that shows e-mail units.
     */
    private Activity openFromTheActivityFeed(Activity home, String task) throws Exception {
        tapText("Activity");
        // The star-prefixed text is the same form the tests pass to shows and find.
        tapText("*" + task);
        return app.follow(home);
    }

    /** More, Management, Pending points, then María García's report, as demo: the screen that reviews it. */
    private Activity openMariasReport() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        tapText("More");
        tapText("Management");
        tapText("Pending points");
        // The pending list opens in a new activity, and tapping the name opens the report in
        // another one, which is returned.
        Activity review = app.follow(home);
        tapText("Mar\u00eda Garc\u00eda");
        return app.follow(review);
    }

    /** The "data" of the body of the first request after the mark whose path contains the part. */
    private static JsonObject sentData(int mark, String pathPart) {
        // Searches from the mark to the end and returns the body's "data" object from the first
        // request whose path contains the part. An empty object means nothing matched.
        List<StubServer.Recorded> requests = AppStart.StandIn.server().requests();
        for (StubServer.Recorded r : requests.subList(mark, requests.size())) {
            if (r.path().contains(pathPart)) {
                return JsonParser.parseString(r.body()).getAsJsonObject().getAsJsonObject("data");
            }
        }
        return new JsonObject();
    }

    /** The answer to that field that the stand-in server keeps in demo's latest unit result. */
    private static String keptAnswer(String field) {
        StubServer server = AppStart.StandIn.server();
        String kept = null;
        synchronized (server.store()) {
            // Rows are read in table order, and each later match for user 1 replaces the earlier
            // one, so the last row that holds the field wins. Null means no row has it.
            for (JsonObject r : server.store().table("unit_results")) {
                if (r.get("user_id").getAsLong() == 1 && r.getAsJsonObject("data").has(field)) {
                    kept = r.getAsJsonObject("data").get(field).getAsString();
                }
            }
        }
        return kept;
    }

    /** The view of that id in the list row that shows the text. */
    private static View inRow(String text, String idName) {
        // Asserting first gives a readable failure with the screen dump when the text is absent.
        assertTrue(AppStart.screen(), AppStart.shows("*" + text));
        View row = find("*" + text);
        // Climbs from the text's view to the ancestor whose parent is a RecyclerView, which is the
        // row holding it. Null means the text is not inside a list.
        while (row != null && !(row.getParent() instanceof RecyclerView)) {
            row = row.getParent() instanceof View ? (View) row.getParent() : null;
        }
        // The id is looked up by name through AppStart.id, then searched only within that row, so
        // equal ids in other rows are not found.
        View target = row == null ? null : row.findViewById(AppStart.id(row.getContext(), idName));
        assertTrue("no " + idName + " by \"" + text + "\" on\n" + AppStart.screen(), target != null);
        return target;
    }
}

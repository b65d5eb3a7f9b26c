/*
 * Drives the app's access screens under Robolectric with taps and typing, then checks what the
 * stub HTTP server received, stored or mailed. AppStart launches the app, signs in, follows to the
 * next activity and waits while idling. StubServer keeps tables such as users, communities and
 * identities, a log of requests and an outbox of mails. Helpers create verified users through the
 * server's own API, open mail links over HTTP and search view trees for fields, boxes and links.
 * Server state outlives a test, so generated users get unique e-mails, and the password test
 * restores the seeded password.
 */
package com.evrinex.evrinex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;
import com.evrinex.evrinex.AppStart;
import com.evrinex.evrinex.core.deeplink.DeeplinkHandlerActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import stubserver.StubServer;

/**
 * Start and access: signing in, signing up, activation, the rules, passwords, the home shell, settings, account
 * deletion, push messages and deep links.
 */
@RunWith(AppStart.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h2000dp")
public class AccessJobsTest {
    private static final AtomicInteger USERS = new AtomicInteger();

    private final AppStart app = new AppStart();
    /**
     * The same server is used both to call its HTTP API directly and to read its tables, outbox
     * and request log.
     */
    private final StubServer server = AppStart.StandIn.server();

    @After
    public void tearDown() {
        app.tearDown();
    }

    @Test
    public void signingInLandsOnHome() throws Exception {
        // The mark taken before signing in is passed to serverGot, so the device registration is
        // looked for only from that point on.
        int before = AppStart.mark();
        Activity landed = app.signIn("demo@example.com", "demo1234");
        assertEquals(AppStart.describe(landed), "com.evrinex.evrinex.core.home.view.HomeScreen",
                landed.getClass().getName());
        // the selected tab's screen shows on arrival, not the empty placeholder
        waitFor(() -> "FragmentMenuTask".equals(homeTab(landed)), landed);
        // the device is registered even though this device gives no push token (no Play services)
        assertTrue(AppStart.screen(), AppStart.serverGot(before, "POST", "api/users/me/devices"));
    }

    @Test
    public void signingUpSendsTheFormAndAsksToConfirmTheEmail() throws Exception {
        String email = "signup" + USERS.incrementAndGet() + "." + System.nanoTime() + "@example.com";
        Activity access = app.launch();
        // The sign-up form opens through the link inside the no-account label, so the tap must
        // land on the link itself.
        tapLink(AppStart.view(access, "no_account_label"));

        // the first name is touched and left empty: the form refuses it until it is filled
        AppStart.tap(field(access, "First name"));
        AppStart.type(field(access, "Last name"), "Signup");
        AppStart.type(field(access, "E-mail"), email);
        AppStart.type(field(access, "Password"), "secret123");
        AppStart.type(field(access, "Repeat password"), "secret123");
        AppStart.type(field(access, "Region"), "South");
        AppStart.tap(field(access, "Country"));
        AppStart.tapText("Spain");
        AppStart.tapId(access, "confirm_button");
        AppStart.tap(field(access, "Communities"));
        AppStart.tapText("Product Updates");
        AppStart.tapId(access, "confirm_button");
        // The consent box inside check_box_layout is tapped on the box rather than on its label.
        tapBox(findByType(AppStart.view(access, "check_box_layout"), CompoundButton.class));
        // The first submit happens with the first name still empty and must show the required
        // marker. The second submit, after filling it in, goes through.
        AppStart.tapId(access, "button");
        assertTrue(AppStart.screen(), AppStart.shows("*required"));
        AppStart.type(field(access, "First name"), "Sandra");
        AppStart.tapId(access, "button");

        // The server must then hold the user with the chosen country stored as code ES, the region
        // under attributes, membership in the chosen community, and a verification mail.
        waitFor(() -> fragmentShown(access, "EmailConfirmationFragment"), access);
        JsonObject user = user(email);
        assertNotNull("the server keeps no user " + email, user);
        assertEquals("Sandra", user.get("first_name").getAsString());
        assertEquals("ES", user.get("country_code").getAsString());
        assertEquals("South", user.getAsJsonObject("attributes").get("region").getAsString());
        // get() throws if the seeded community is missing, which fails the test there.
        JsonObject updates = server.store().table("communities").stream()
                .filter(c -> c.get("title").getAsString().equals("Product Updates")).findFirst().get();
        assertTrue(updates.toString(), updates.getAsJsonArray("members").contains(user.get("id")));
        assertTrue(server.outbox().toString(), mailTo(email, "verify-email/"));
    }

    @Test
    public void confirmingTheEmailFromTheActivationScreenLetsTheUserIn() throws Exception {
        Activity access = app.signIn("new.user@example.com", "newuser1");
        assertTrue(AppStart.describe(access), fragmentShown(access, "ActivationStatusFragment"));
        // The outbox size before the resend lets the wait detect the new mail. The last mail is
        // then taken to be the resent one.
        int mails = server.outbox().size();

        AppStart.tapId(access, "resend_email_label");
        waitFor(() -> server.outbox().size() > mails, access);
        String mail = server.outbox().get(server.outbox().size() - 1);
        assertTrue(mail, mail.contains("new.user@example.com"));
        openLink(mail);

        // back from the mail app: the screen checks the status again
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(access);
        system.callActivityOnResume(access);
        // onPostResume is protected, so reflection calls it to finish the resume the way the
        // framework would after onResume.
        ReflectionHelpers.callInstanceMethod(access, "onPostResume");
        Activity landed = app.follow(access);
        assertEquals(AppStart.describe(landed), "com.evrinex.evrinex.core.home.view.HomeScreen",
                landed.getClass().getName());
    }

    @Test
    public void acceptingTheRulesTellsTheServerAndOpensHome() throws Exception {
        // The user has not agreed to the rules, so signing in must land on the rules activity
        // rather than home.
        String email = verifiedUser(false);
        Activity rules = app.signIn(email, "secret123");
        assertEquals(AppStart.describe(rules), "com.evrinex.evrinex.bundleAppAccess.view.DortaDorActivity",
                rules.getClass().getName());

        tapBox(findByType(AppStart.view(rules, "terms_check_box"), CompoundButton.class));
        AppStart.tapId(rules, "accept_button");
        Activity landed = app.follow(rules);

        assertEquals(AppStart.describe(landed), "com.evrinex.evrinex.core.home.view.HomeScreen",
                landed.getClass().getName());
        assertTrue(user(email).toString(), user(email).get("is_rules_agreed").getAsBoolean());
    }

    @Test
    public void aUserWhoMustResetThePasswordIsSentTheResetMail() throws Exception {
        // This seeded user is flagged to reset the password, so sign-in opens the forgot-password
        // form, which must mail a reset link.
        Activity access = app.signIn("reset.me@example.com", "reset1234");
        assertEquals(AppStart.describe(access), "com.evrinex.evrinex.bundleAppAccess.view.AccessAppActivity",
                access.getClass().getName());
        assertTrue(AppStart.describe(access), fragmentShown(access, "ForgotPasswordFragment"));

        AppStart.type(AppStart.view(access, "email_editor"), "reset.me@example.com");
        AppStart.tapId(access, "recover_button_root");

        waitFor(() -> mailTo("reset.me@example.com", "reset-password/"), access);
    }

    @Test
    public void theHomeTabsComeFromTheServerAndLogoutLeavesFromTheMoreMenu() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        assertTrue(AppStart.screen(), AppStart.shows("Home") && AppStart.shows("Library"));
        AppStart.tapText("More");
        assertTrue(AppStart.screen(), AppStart.shows("Settings") && AppStart.shows("Log out"));

        AppStart.tapText("Log out");
        Activity landed = app.follow(home);

        assertEquals(AppStart.describe(landed), "com.evrinex.evrinex.bundleAppAccess.view.AccessAppActivity",
                landed.getClass().getName());
        // Offset 0 makes serverGot search every recorded request, not just those after a mark.
        assertTrue(AppStart.serverGot(0, "GET", "api/logout"));
    }

    @Test
    public void backOnTheHomeTabLeavesTheApp() throws Exception {
        Activity home = app.signIn("alex.rivera@example.com", "alex1234");
        // Waits until the shell shows a real tab and not EvrinexFragment, so Back acts on that
        // tab.
        waitFor(() -> homeTab(home) != null && !"EvrinexFragment".equals(homeTab(home)), home);
        Activity shell = home;
        int shells = 1;
        // Presses Back at most four times, stopping once the current shell finishes. When Back
        // opens another activity, it must be the same home class and it becomes the shell.
        // Example: a first press that restarts the shell makes shells 2, and a second press
        // finishes that shell. Anything beyond one restart fails.
        for (int press = 0; press < 4 && !shell.isFinishing(); press++) {
            AppStart.pressBack();
            Activity next = app.follow(shell);
            if (next != shell) {
                assertEquals(AppStart.describe(next), home.getClass(), next.getClass());
                shells++;
                shell = next;
            }
        }
        assertTrue(AppStart.describe(shell), shell.isFinishing());
        assertTrue("the home shell was started " + shells + " times", shells <= 2);
    }

    @Test
    public void turningANotificationOffInSettingsTellsTheServer() throws Exception {
        Activity home = app.signIn("sam.lee@example.com", "sam12345");
        Activity settings = openSettings(home);
        AppStart.tapId(settings, "edit_notifications_option");
        Activity menu = app.follow(settings);
        AppStart.tapId(menu, "push_menu_root");
        Activity transports = app.follow(menu);
        // the top category header names the first group (the seeded "New tasks" is under "Tasks")
        assertEquals(AppStart.screen(), "Tasks",
                ((TextView) AppStart.view(transports, "category_title")).getText().toString());
        // Takes the first notification switch. The PUT body must then hold the flipped value as
        // the text true or false.
        CompoundButton first = (CompoundButton) AppStart.view(transports, "notification_switch");
        boolean was = first.isChecked();
        int before = AppStart.mark();

        AppStart.tap(first);

        assertTrue(AppStart.screen(), AppStart.serverGot(before, "PUT", "api/users/me/notification_preferences"));
        String sent = lastBody("PUT", "api/users/me/notification_preferences");
        assertTrue(sent, sent.contains(String.valueOf(!was)));
    }

    @Test
    public void requestingAccountDeletionTellsTheServer() throws Exception {
        String email = verifiedUser(true);
        Activity home = app.signIn(email, "secret123");
        Activity settings = openSettings(home);
        AppStart.tapId(settings, "account_deletion_option");
        Activity deletion = app.follow(settings);
        assertEquals(AppStart.describe(deletion), "com.evrinex.evrinex.core.settings.ui.AccountDeletionScreen",
                deletion.getClass().getName());

        AppStart.tapId(deletion, "btnDelete");
        // The latest dialog must be the confirmation. Its positive button sends the deletion
        // request.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull("no confirmation asked", confirm);
        AppStart.tap(((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE));

        // The server must record deletion_requested_at, and the deletion screen must then close
        // itself.
        waitFor(() -> user(email).has("deletion_requested_at"), deletion);
        waitFor(deletion::isFinishing, deletion);
    }

    @Test
    public void tappingACustomPushOpensTheScreenItLinksTo() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        // The shell is stopped first, so the push arrives while the app is in the background.
        leaveTheApp(home);
        AppStart.push("core.notification.custom", "{\"stat_uuid\":\"stat-kickoff\",\"title\":\"Spring kick-off\","
                + "\"message\":\"Meet the communities\",\"targetLink\":\"" + server.baseUrl() + "communities\"}");

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Exactly one notification may be shown. Sending its content intent must open home on the
        // communities tab and report the stat_uuid to the server.
        assertEquals(1, shown.size());
        assertEquals("Meet the communities", shadowOf(shown.get(0)).getContentText().toString());
        shown.get(0).contentIntent.send();
        Activity landed = app.follow(home);

        assertEquals(AppStart.describe(landed), "com.evrinex.evrinex.core.home.view.HomeScreen",
                landed.getClass().getName());
        waitFor(() -> "MenuCommunitiesHostFragment".equals(homeTab(landed)), landed);
        waitFor(() -> lastBody("POST", "api/public/notifications/stat/push").contains("stat-kickoff"), landed);

        // a chat message: its push opens the conversation with its messages
        AppStart.push("ext.message.new", "{\"title\":\"Alex Rivera\",\"data\":{\"id\":3,\"body\":\"Thanks, will do!\","
                + "\"conversation\":{\"id\":1}},\"message\":{\"id\":3,\"conversation\":{\"id\":1}}}");
        // the user taps the chat's notification: the shown list is not in the order they were posted
        shown = shadowOf(manager).getAllNotifications();
        // Keeps only the notification whose text is the chat message's body, since list order
        // cannot be relied on.
        shown.removeIf(notification -> !"Thanks, will do!".equals(
                String.valueOf(shadowOf(notification).getContentText())));
        shown.get(0).contentIntent.send();
        app.follow(landed);
        assertTrue(AppStart.screen(), AppStart.shows("Ping me if a question is unclear."));
    }

    // ---- further branches of these jobs

    @Test
    public void changingThePasswordInSettingsTellsTheServer() throws Exception {
        // the main seeded user may change the password: Settings shows it
        Activity home = app.signIn("demo@example.com", "demo1234");
        Activity settings = openSettings(home);
        AppStart.tapId(settings, "change_password_option");
        Activity change = app.follow(settings);
        // The finally block puts the seeded password back in the server's user row, even if the
        // change fails.
        try {
            AppStart.type(AppStart.view(change, "old_password_input"), "demo1234");
            AppStart.type(AppStart.view(change, "new_password_input"), "newer4567");
            AppStart.type(AppStart.view(change, "confirm_password_input"), "newer4567");
            AppStart.tapId(change, "submit_button");

            // The stub keeps the password in the user row, so the new one can be compared
            // directly.
            waitFor(() -> "newer4567".equals(user("demo@example.com").get("password").getAsString()), change);
        } finally {
            // the other tests sign in with the seeded password
            user("demo@example.com").addProperty("password", "demo1234");
        }
    }

    @Test
    public void choosingAnotherLanguageInSettingsSwitchesTheUsersLanguage() throws Exception {
        String email = verifiedUser(true);
        Activity home = app.signIn(email, "secret123");
        Activity settings = openSettings(home);
        AppStart.tapId(settings, "edit_language_option");
        Activity languages = app.follow(settings);

        AppStart.tapText("Español");
        // Save is tapped only after the chosen language row's check control shows as checked.
        waitFor(() -> findByType(rowOf(AppStart.find("Español")), CompoundButton.class).isChecked(), languages);
        AppStart.tapId(languages, "save_button");

        waitFor(() -> "es".equals(user(email).get("lang_code").getAsString()), languages);
    }

    @Test
    public void unlinkingTheGoogleAccountInSettingsTellsTheServer() throws Exception {
        String email = verifiedUser(true);
        // A password-grant token lets the test bind a Google identity directly on the server
        // before the app loads Settings. The app then shows a linked account, listed by its
        // e-mail.
        String token = JsonParser.parseString(http("POST", "oauth/v2/token",
                "{\"grant_type\":\"password\",\"username\":\"" + email + "\",\"password\":\"secret123\"}", null))
                .getAsJsonObject().get("access_token").getAsString();
        http("POST", "api/users/me/identities/bind/google", "{\"token\":\"google-id-token\",\"scope\":\"email\"}", token);

        Activity home = app.signIn(email, "secret123");
        Activity settings = openSettings(home);
        AppStart.tapId(settings, "social_account_option");
        Activity social = app.follow(settings);

        // The identity id is read before unlinking, so the DELETE path can be checked.
        // googleIdentity returns -1 once the user has no identity left.
        long linked = googleIdentity(email);
        AppStart.tapText(email);
        waitFor(() -> googleIdentity(email) == -1, social);
        assertTrue(AppStart.serverGot(0, "DELETE", "api/users/me/identities/" + linked));
    }

    @Test
    public void openingAPortalLinkFromOutsideOpensItsScreen() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        leaveTheApp(home);
        // The link points at a server URL and is sent explicitly to DeeplinkHandlerActivity. It is
        // started from the stopped home shell's context.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(server.baseUrl() + "leaderboards"))
                .setClass(home, DeeplinkHandlerActivity.class);
        home.startActivity(link);
        Activity landed = app.follow(home);

        assertEquals(AppStart.describe(landed), "com.evrinex.evrinex.core.home.view.HomeScreen",
                landed.getClass().getName());
        waitFor(() -> "FragmentMenuLeaderboards".equals(homeTab(landed)), landed);
    }

    @Test
    public void aWrongPasswordKeepsTheUserOnSignInWithTheServersMessage() throws Exception {
        Activity landed = app.signIn("demo@example.com", "not-the-password");
        assertTrue(AppStart.describe(landed), fragmentShown(landed, "SignInFragment"));
        assertTrue(AppStart.screen(), AppStart.shows("Invalid username and password combination"));
    }

    // ---- helpers

    /** Opens Settings the way the user does: the More tab, then its Settings row. */
    private Activity openSettings(Activity home) throws Exception {
        AppStart.tapText("More");
        AppStart.tapText("Settings");
        waitFor(() -> "FragmentMenuSettings".equals(homeTab(home)), home);
        // Settings is a tab inside the shell, so the same activity is returned.
        return home;
    }

    /** A user signed up on the server, whose e-mail link was opened; rules agreed or not. */
    private String verifiedUser(boolean rulesAgreed) throws IOException {
        String email = "user" + USERS.incrementAndGet() + "." + System.nanoTime() + "@example.com";
        // Sign-up fields are posted as a list of name/value pairs. Every verification mail for the
        // e-mail is then opened, which marks the user verified.
        http("POST", "api/public/sign-up?_locale=en", "[{\"name\":\"email\",\"value\":\"" + email + "\"},"
                + "{\"name\":\"first_name\",\"value\":\"Test\"},{\"name\":\"last_name\",\"value\":\"User\"},"
                + "{\"name\":\"password_first\",\"value\":\"secret123\"},"
                + "{\"name\":\"password_second\",\"value\":\"secret123\"},"
                + "{\"name\":\"is_rules_agreed\",\"value\":\"" + rulesAgreed + "\"}]");
        for (String mail : server.outbox()) {
            if (mail.contains(email) && mail.contains("verify-email/")) {
                openLink(mail);
            }
        }
        return email;
    }

    /** Opens the server link a mail holds, as the user does from the mail app. */
    private void openLink(String mail) throws IOException {
        int start = mail.indexOf(server.baseUrl());
        assertTrue(mail, start >= 0);
        int end = start;
        // The link runs from the base URL to the first space, double quote or backslash, or to the
        // end of the mail. Only the part after the base URL is requested, for example
        // verify-email/<id> when a quote closes it.
        while (end < mail.length() && " \"\\".indexOf(mail.charAt(end)) < 0) {
            end++;
        }
        http("GET", mail.substring(start + server.baseUrl().length(), end), null);
    }

    private String http(String method, String path, String body) throws IOException {
        return http(method, path, body, null);
    }

    private String http(String method, String path, String body, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = c.getResponseCode();
        // Error answers are read from the error stream, so the server's message appears in the
        // assertion. Any status of 400 or above fails the test. A null stream gives an empty
        // answer.
        try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
            String answer = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(method + " " + path + " answered " + code + ": " + answer, code < 400);
            return answer;
        }
    }

    private JsonObject user(String email) {
        // Scans the table under the store's lock, so it is not iterated while another holder of
        // that lock changes it. Returns null when no user has the e-mail.
        synchronized (server.store()) {
            for (JsonObject u : server.store().table("users")) {
                if (u.has("email") && email.equals(u.get("email").getAsString())) {
                    return u;
                }
            }
        }
        return null;
    }

    private long googleIdentity(String email) {
        // Returns the id of the user's first identity of any kind, or -1 when there is none. It
        // throws if the user is missing.
        long userId = user(email).get("id").getAsLong();
        synchronized (server.store()) {
            for (JsonObject i : server.store().table("identities")) {
                if (i.get("user_id").getAsLong() == userId) {
                    return i.get("id").getAsLong();
                }
            }
        }
        return -1;
    }

    private boolean mailTo(String email, String link) {
        for (String mail : server.outbox()) {
            if (mail.contains(email) && mail.contains(link)) {
                return true;
            }
        }
        return false;
    }

    private String lastBody(String method, String path) {
        String body = "";
        for (StubServer.Recorded r : server.requests()) {
            // The last matching request wins. A leading slash is stripped before comparing, and
            // the result is empty when nothing matched, so contains checks keep waiting.
            if (r.method().equals(method) && r.path().replaceFirst("^/", "").equals(path)) {
                body = r.body();
            }
        }
        return body;
    }

    /** The user leaves the app for the launcher: the home shell stops in the background. */
    private void leaveTheApp(Activity home) {
        // Takes AppStart's private list of opened controllers. pause().stop() returns the
        // controller, so the predicate is true for the home shell: it is paused, stopped and
        // removed from the list.
        List<ActivityController<? extends Activity>> opened = ReflectionHelpers.getField(app, "opened");
        opened.removeIf(controller -> controller.get() == home && controller.pause().stop() != null);
        AppStart.idle();
    }

    /** The screen the home shell shows in its navigation host. */
    private static String homeTab(Activity home) {
        // Finds the navigation host by its id and returns the simple class name of its primary
        // navigation fragment. Returns null until both exist.
        Fragment host = ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentById(AppStart.id(home, "evrinex_navigation_parent"));
        Fragment shown = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
        return shown == null ? null : shown.getClass().getSimpleName();
    }

    private static boolean fragmentShown(Activity activity, String simpleName) {
        Fragment shown = AppStart.shownFragment(activity);
        return shown != null && shown.getClass().getSimpleName().equals(simpleName);
    }

    /** The clickable view a text sits in (its row or button). */
    private static View rowOf(View view) {
        // Climbs to the first clickable ancestor. It stops at the topmost View when none is
        // clickable.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the first link of a text where it shows, as a finger does. */
    private static void tapLink(View view) {
        TextView text = (TextView) view;
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertTrue("no link in " + spanned, links.length > 0);
        // Aims at the middle offset of the first link: spanning offsets 10 to 20, it taps at
        // offset 15. x is that offset's horizontal position and y is its line's baseline, each
        // shifted by the text's total padding.
        int middle = (spanned.getSpanStart(links[0]) + spanned.getSpanEnd(links[0])) / 2;
        int line = text.getLayout().getLineForOffset(middle);
        AppStart.tapAt(text, text.getTotalPaddingLeft() + text.getLayout().getPrimaryHorizontal(middle),
                text.getTotalPaddingTop() + text.getLayout().getLineBaseline(line));
    }

    /** Taps a check box on its box: its label may hold links that a tap there follows. */
    private static void tapBox(CompoundButton box) {
        // Half the left compound padding lands inside the button drawable, at the box's vertical
        // middle.
        AppStart.tapAt(box, box.getCompoundPaddingLeft() / 2f, box.getHeight() / 2f);
    }

    /** The input of the form field of that label, waiting for it to show. */
    private static EditText field(Activity activity, String label) throws InterruptedException {
        // Waits for the labelled field to show, then returns its input.
        waitFor(() -> findLayout(activity.getWindow().getDecorView(), label) != null, activity);
        return findLayout(activity.getWindow().getDecorView(), label).getEditText();
    }

    private static TextInputLayout findLayout(View view, String label) {
        // A hidden view and its whole subtree are skipped.
        if (!view.isShown()) {
            return null;
        }
        // a required field's label ends in " *"
        if (view instanceof TextInputLayout && ((TextInputLayout) view).getHint() != null
                && ((TextInputLayout) view).getHint().toString().replaceFirst(" \\*$", "").equals(label)) {
            return (TextInputLayout) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextInputLayout found = findLayout(group.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T> T findByType(View view, Class<T> type) {
        if (view == null) {
            return null;
        }
        // A view of the type that is not shown is not returned, but its children are still
        // searched. The first match in depth-first child order wins.
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findByType(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Idles the main looper until the condition holds (background work included), at most 10 s. */
    private static void waitFor(BooleanSupplier condition, Activity shown) throws InterruptedException {
        // AppStart.waitFor returns false on timeout. The error then describes the screen and the
        // last toast text.
        if (AppStart.waitFor(condition)) {
            return;
        }
        throw new AssertionError("timed out on\n" + AppStart.describe(shown) + "last toast: "
                + ShadowToast.getTextOfLatestToast());
    }
}

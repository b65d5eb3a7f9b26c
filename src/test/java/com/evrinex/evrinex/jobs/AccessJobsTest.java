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
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;
import com.evrinex.evrinex.AppStart;
import com.evrinex.evrinex.core.common.firebase.FirebasePushNotificationService;
import com.evrinex.evrinex.core.deeplink.DeeplinkHandlerActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.RemoteMessage;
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
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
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
    private final StubServer server = AppStart.StandIn.server();

    @After
    public void tearDown() {
        app.tearDown();
    }

    @Test
    public void signingInLandsOnHome() throws Exception {
        int before = server.requests().size();
        Activity landed = app.signIn("demo@example.com", "demo1234");
        assertEquals(AppStart.describe(landed), "com.evrinex.evrinex.core.home.view.HomeScreen",
                landed.getClass().getName());
        // the device is registered even though this device gives no push token (no Play services)
        waitFor(() -> requestedSince(before, "POST", "api/users/me/devices"), landed);
    }

    @Test
    public void signingUpSendsTheFormAndAsksToConfirmTheEmail() throws Exception {
        String email = "signup" + USERS.incrementAndGet() + "." + System.nanoTime() + "@example.com";
        Activity access = app.launch();
        tapLink(access.findViewById(AppStart.id(access, "no_account_label")));
        waitFor(() -> findLayout(access.getWindow().getDecorView(), "Repeat password") != null, access);

        type(access, "First name", "Sandra");
        type(access, "Last name", "Signup");
        type(access, "E-mail", email);
        type(access, "Password", "secret123");
        type(access, "Repeat password", "secret123");
        check(findByType(access.findViewById(AppStart.id(access, "check_box_layout")), CompoundButton.class));
        click(access, AppStart.id(access, "button"));

        waitFor(() -> fragmentShown(access, "EmailConfirmationFragment"), access);
        JsonObject user = user(email);
        assertNotNull("the server keeps no user " + email, user);
        assertEquals("Sandra", user.get("first_name").getAsString());
        assertTrue(server.outbox().toString(), mailTo(email, "verify-email/"));
    }

    @Test
    public void confirmingTheEmailFromTheActivationScreenLetsTheUserIn() throws Exception {
        Activity access = app.signIn("new.user@example.com", "newuser1");
        assertTrue(AppStart.describe(access), fragmentShown(access, "ActivationStatusFragment"));
        int mails = server.outbox().size();

        click(access, AppStart.id(access, "resend_email_label"));
        waitFor(() -> server.outbox().size() > mails, access);
        String mail = server.outbox().get(server.outbox().size() - 1);
        assertTrue(mail, mail.contains("new.user@example.com"));
        openLink(mail);

        // back from the mail app: the screen checks the status again
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(access);
        system.callActivityOnResume(access);
        ReflectionHelpers.callInstanceMethod(access, "onPostResume");
        Activity landed = app.follow(access);
        assertEquals(AppStart.describe(landed), "com.evrinex.evrinex.core.home.view.HomeScreen",
                landed.getClass().getName());
    }

    @Test
    public void acceptingTheRulesTellsTheServerAndOpensHome() throws Exception {
        String email = verifiedUser(false);
        Activity rules = app.signIn(email, "secret123");
        assertEquals(AppStart.describe(rules), "com.evrinex.evrinex.bundleAppAccess.view.DortaDorActivity",
                rules.getClass().getName());

        check(findByType(rules.findViewById(AppStart.id(rules, "terms_check_box")), CompoundButton.class));
        click(rules, AppStart.id(rules, "accept_button"));
        Activity landed = app.follow(rules);

        assertEquals(AppStart.describe(landed), "com.evrinex.evrinex.core.home.view.HomeScreen",
                landed.getClass().getName());
        assertTrue(user(email).toString(), user(email).get("is_rules_agreed").getAsBoolean());
    }

    @Test
    public void aUserWhoMustResetThePasswordIsSentTheResetMail() throws Exception {
        Activity access = app.signIn("reset.me@example.com", "reset1234");
        assertEquals(AppStart.describe(access), "com.evrinex.evrinex.bundleAppAccess.view.AccessAppActivity",
                access.getClass().getName());
        assertTrue(AppStart.describe(access), fragmentShown(access, "ForgotPasswordFragment"));

        ((EditText) access.findViewById(AppStart.id(access, "email_editor"))).setText("reset.me@example.com");
        click(access, AppStart.id(access, "recover_button_root"));

        waitFor(() -> mailTo("reset.me@example.com", "reset-password/"), access);
    }

    @Test
    public void theHomeTabsComeFromTheServerAndLogoutLeavesFromTheMoreMenu() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        assertTrue(AppStart.describe(home), textShown(home, "Home") && textShown(home, "Library"));
        clickText(home, "More");
        waitFor(() -> textShown(home, "Settings") && textShown(home, "Log out"), home);

        clickText(home, "Log out");
        Activity landed = app.follow(home);

        assertEquals(AppStart.describe(landed), "com.evrinex.evrinex.bundleAppAccess.view.AccessAppActivity",
                landed.getClass().getName());
        assertTrue(requested("GET", "api/logout"));
    }

    @Test
    public void turningANotificationOffInSettingsTellsTheServer() throws Exception {
        Activity home = app.signIn("sam.lee@example.com", "sam12345");
        Activity settings = openSettings(home);
        click(settings, AppStart.id(settings, "edit_notifications_option"));
        Activity menu = app.follow(settings);
        click(menu, AppStart.id(menu, "push_menu_root"));
        Activity transports = app.follow(menu);
        waitFor(() -> transports.findViewById(AppStart.id(transports, "notification_switch")) != null, transports);
        int before = server.requests().size();

        CompoundButton first = transports.findViewById(AppStart.id(transports, "notification_switch"));
        boolean was = first.isChecked();
        // a finger on the switch: it is pressed while the click lands
        first.setPressed(true);
        first.performClick();
        first.setPressed(false);

        waitFor(() -> requestedSince(before, "PUT", "api/users/me/notification_preferences"), transports);
        String sent = lastBody("PUT", "api/users/me/notification_preferences");
        assertTrue(sent, sent.contains(String.valueOf(!was)));
    }

    @Test
    public void requestingAccountDeletionTellsTheServer() throws Exception {
        String email = verifiedUser(true);
        Activity home = app.signIn(email, "secret123");
        Activity settings = openSettings(home);
        click(settings, AppStart.id(settings, "account_deletion_option"));
        Activity deletion = app.follow(settings);
        assertEquals(AppStart.describe(deletion), "com.evrinex.evrinex.core.settings.ui.AccountDeletionScreen",
                deletion.getClass().getName());

        click(deletion, AppStart.id(deletion, "btnDelete"));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull("no confirmation asked", confirm);
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(() -> user(email).has("deletion_requested_at"), deletion);
        waitFor(deletion::isFinishing, deletion);
    }

    @Test
    public void tappingACustomPushOpensTheScreenItLinksTo() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        leaveTheApp(home);
        FirebasePushNotificationService service =
                Robolectric.buildService(FirebasePushNotificationService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("000000000000@fcm.googleapis.com")
                .setMessageId("push-1")
                .addData("event", "core.notification.custom")
                .addData("json_encoded", "{\"stat_uuid\":\"stat-kickoff\",\"title\":\"Spring kick-off\","
                        + "\"message\":\"Meet the communities\",\"targetLink\":\"" + server.baseUrl() + "communities\"}")
                .build());

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Meet the communities", shadowOf(shown.get(0)).getContentText().toString());
        shown.get(0).contentIntent.send();
        Activity landed = app.follow(home);

        assertEquals(AppStart.describe(landed), "com.evrinex.evrinex.core.home.view.HomeScreen",
                landed.getClass().getName());
        waitFor(() -> "MenuCommunitiesHostFragment".equals(homeTab(landed)), landed);
        waitFor(() -> lastBody("POST", "api/public/notifications/stat/push").contains("stat-kickoff"), landed);
    }

    // ---- further branches of these jobs

    @Test
    public void changingThePasswordInSettingsTellsTheServer() throws Exception {
        String email = verifiedUser(true);
        Activity home = app.signIn(email, "secret123");
        Activity settings = openSettings(home);
        click(settings, AppStart.id(settings, "change_password_option"));
        Activity change = app.follow(settings);

        ((EditText) change.findViewById(AppStart.id(change, "old_password_input"))).setText("secret123");
        ((EditText) change.findViewById(AppStart.id(change, "new_password_input"))).setText("newer4567");
        ((EditText) change.findViewById(AppStart.id(change, "confirm_password_input"))).setText("newer4567");
        click(change, AppStart.id(change, "submit_button"));

        waitFor(() -> "newer4567".equals(user(email).get("password").getAsString()), change);
    }

    @Test
    public void choosingAnotherLanguageInSettingsSwitchesTheUsersLanguage() throws Exception {
        String email = verifiedUser(true);
        Activity home = app.signIn(email, "secret123");
        Activity settings = openSettings(home);
        click(settings, AppStart.id(settings, "edit_language_option"));
        Activity languages = app.follow(settings);
        waitFor(() -> textShown(languages, "Español"), languages);

        clickText(languages, "Español");
        waitFor(() -> findByType(rowOf(findText(languages.getWindow().getDecorView(), "Español")),
                CompoundButton.class).isChecked(), languages);
        click(languages, AppStart.id(languages, "save_button"));

        waitFor(() -> "es".equals(user(email).get("lang_code").getAsString()), languages);
    }

    @Test
    public void unlinkingTheGoogleAccountInSettingsTellsTheServer() throws Exception {
        String email = verifiedUser(true);
        String token = JsonParser.parseString(http("POST", "oauth/v2/token",
                "{\"grant_type\":\"password\",\"username\":\"" + email + "\",\"password\":\"secret123\"}", null))
                .getAsJsonObject().get("access_token").getAsString();
        http("POST", "api/users/me/identities/bind/google", "{\"token\":\"google-id-token\",\"scope\":\"email\"}", token);

        Activity home = app.signIn(email, "secret123");
        Activity settings = openSettings(home);
        click(settings, AppStart.id(settings, "social_account_option"));
        Activity social = app.follow(settings);
        waitFor(() -> textShown(social, email), social);

        long linked = googleIdentity(email);
        clickText(social, email);
        waitFor(() -> googleIdentity(email) == -1, social);
        assertTrue(requested("DELETE", "api/users/me/identities/" + linked));
    }

    @Test
    public void openingAPortalLinkFromOutsideOpensItsScreen() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        leaveTheApp(home);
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
        assertTrue(AppStart.describe(landed), textShown(landed, "Invalid username and password combination"));
    }

    // ---- helpers

    /** Opens Settings the way the user does: the More tab, then its Settings row. */
    private Activity openSettings(Activity home) throws Exception {
        clickText(home, "More");
        waitFor(() -> textShown(home, "Settings"), home);
        clickText(home, "Settings");
        waitFor(() -> "FragmentMenuSettings".equals(homeTab(home)), home);
        return home;
    }

    /** A user signed up on the server, whose e-mail link was opened; rules agreed or not. */
    private String verifiedUser(boolean rulesAgreed) throws IOException {
        String email = "user" + USERS.incrementAndGet() + "." + System.nanoTime() + "@example.com";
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
        try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
            String answer = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(method + " " + path + " answered " + code + ": " + answer, code < 400);
            return answer;
        }
    }

    private JsonObject user(String email) {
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

    private boolean requested(String method, String path) {
        return requestedSince(0, method, path);
    }

    private boolean requestedSince(int from, String method, String path) {
        List<StubServer.Recorded> all = server.requests();
        for (StubServer.Recorded r : all.subList(Math.min(from, all.size()), all.size())) {
            if (r.method().equals(method) && r.path().replaceFirst("^/", "").equals(path)) {
                return true;
            }
        }
        return false;
    }

    private String lastBody(String method, String path) {
        String body = "";
        for (StubServer.Recorded r : server.requests()) {
            if (r.method().equals(method) && r.path().replaceFirst("^/", "").equals(path)) {
                body = r.body();
            }
        }
        return body;
    }

    /** The user leaves the app with Back: the home shell closes. */
    private static void leaveTheApp(Activity home) {
        ((ComponentActivity) home).getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(AppStart.describe(home), home.isFinishing());
    }

    /** The screen the home shell shows in its navigation host. */
    private static String homeTab(Activity home) {
        Fragment host = ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentById(AppStart.id(home, "evrinex_navigation_parent"));
        Fragment shown = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
        return shown == null ? null : shown.getClass().getSimpleName();
    }

    private static boolean fragmentShown(Activity activity, String simpleName) {
        Fragment shown = AppStart.shownFragment(activity);
        return shown != null && shown.getClass().getSimpleName().equals(simpleName);
    }

    private static boolean textShown(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text) != null;
    }

    private static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(AppStart.describe(activity), view);
        view.performClick();
        idle();
    }

    private static void clickText(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" on\n" + AppStart.describe(activity), view);
        rowOf(view).performClick();
        idle();
    }

    /** The clickable view a text sits in (its row or button). */
    private static View rowOf(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the first link of a text, as a tap on it does. */
    private static void tapLink(TextView text) {
        assertNotNull(text);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.getText().length(), ClickableSpan.class);
        assertTrue("no link in " + text.getText(), links.length > 0);
        links[0].onClick(text);
        idle();
    }

    private static void check(CompoundButton box) {
        assertNotNull(box);
        if (!box.isChecked()) {
            box.performClick();
        }
        idle();
    }

    /** Types into the field of that label; leaving it (focus moves on) is when forms keep the value. */
    private static void type(Activity activity, String label, String text) {
        TextInputLayout layout = findLayout(activity.getWindow().getDecorView(), label);
        assertNotNull("no field \"" + label + "\" on\n" + AppStart.describe(activity), layout);
        EditText editor = layout.getEditText();
        editor.requestFocus();
        editor.setText(text);
        editor.clearFocus();
        idle();
    }

    private static TextInputLayout findLayout(View view, String label) {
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

    private static View findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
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
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out on\n" + AppStart.describe(shown) + "last toast: "
                + ShadowToast.getTextOfLatestToast());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

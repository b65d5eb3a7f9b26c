package com.evrinex.evrinex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.evrinex.evrinex.AppStart;
import com.github.mikephil.charting.charts.PieChart;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

/** Content: the digital library, help, contact us, progress widgets, report pages, the profile, search. */
@RunWith(AppStart.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentJobsTest {
    private final AppStart app = new AppStart();

    @After
    public void tearDown() {
        app.tearDown();
    }

    @Test
    public void openingALibraryFileFromItsFolderShowsTheFile() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        tap(home, "Library");
        tap(home, "Marketing");
        Activity folder = app.follow(home);
        tap(folder, "Brand guide.pdf");
        Activity file = app.follow(folder);
        assertEquals(AppStart.describe(file), "ViewPDFFileScreen", file.getClass().getSimpleName());
        assertTrue(AppStart.describe(file), waitFor(() -> shows(file, "Brand guide.pdf")));
    }

    @Test
    public void sharingALibraryFileAsksTheServerForALink() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        tap(home, "Library");
        tap(home, "Welcome.html");
        Activity file = app.follow(home);
        tap(file, "Share");
        View sheet = dialogRoot(file);
        sheet.findViewById(AppStart.id(file, "share_public_link")).performClick();
        assertTrue(AppStart.describe(file), waitFor(() -> received("POST", "/api/content-sharings")));
    }

    @Test
    public void downloadingALibraryFileFromItsMenuFetchesIt() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        tap(home, "Library");
        View file = row(home, "Welcome.html");
        file.findViewById(AppStart.id(home, "icon_menu_more")).performClick();
        tapIn(dialogRoot(home), "Download", home);
        assertTrue(AppStart.describe(home), waitFor(() -> received("GET", "/files/f-welcome/Welcome.html")));
    }

    @Test
    public void readingAHelpQuestionShowsItsAnswer() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        openFromMore(home, "Help");
        tap(home, "How are points counted?");
        Activity details = app.follow(home);
        assertTrue(AppStart.describe(details), waitFor(() -> webText(details).contains("Each approved unit gives its points")));
    }

    @Test
    public void aHelpGroupFromTheMoreMenuListsItsQuestions() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        openFromMore(home, "Getting started");
        assertTrue(AppStart.describe(home), waitFor(() -> shows(home, "How do I start a task?")));
        assertTrue(AppStart.describe(home), received("GET", "/api/help_page_groups/1/help_pages"));
    }

    @Test
    public void writingToContactUsSendsTheMail() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        openFromMore(home, "Contact us");
        View form = row(home, "Write to us");
        EditText message = form.findViewById(AppStart.id(home, "your_message_input"));
        message.setText("Where can I find the spring catalogue?");
        form.findViewById(AppStart.id(home, "action_button_container")).performClick();
        assertTrue(AppStart.describe(home), waitFor(() -> AppStart.StandIn.server().outbox().stream()
                .anyMatch(mail -> mail.contains("Where can I find the spring catalogue?"))));
    }

    @Test
    public void aTooShortContactMessageIsRefusedOnTheForm() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        openFromMore(home, "Contact us");
        View form = row(home, "Write to us");
        int mails = AppStart.StandIn.server().outbox().size();
        ((EditText) form.findViewById(AppStart.id(home, "your_message_input"))).setText("Hi");
        form.findViewById(AppStart.id(home, "action_button_container")).performClick();
        assertTrue(texts(form), waitFor(() -> texts(form).contains("Enter at least")));
        assertEquals(mails, AppStart.StandIn.server().outbox().size());
    }

    @Test
    public void aPictureAttachedToTheContactMailIsUploadedAndSentWithIt() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "receipt.png");
        Files.write(picture.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        Activity home = app.signIn("demo@example.com", "demo1234");
        openFromMore(home, "Contact us");
        View form = row(home, "Write to us");
        form.findViewById(AppStart.id(home, "contact_us_attachment")).performClick();
        tapIn(dialogRoot(home), "Select image", home);
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertNotNull(AppStart.describe(home), pick);
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
        EditText message = form.findViewById(AppStart.id(home, "your_message_input"));
        message.setText("My order receipt is attached.");
        form.findViewById(AppStart.id(home, "action_button_container")).performClick();
        assertTrue(AppStart.describe(home), waitFor(() -> AppStart.StandIn.server().outbox().stream()
                .anyMatch(mail -> mail.contains("My order receipt is attached.") && mail.contains("receipt.png"))));
    }

    @Test
    public void theProgressTabShowsTheUsersWidgetsWithTheirData() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        openFromMore(home, "Progress");
        String programs = texts(row(home, "Programs"));
        assertTrue(programs, programs.contains("Onboarding") && programs.contains("1/3"));
        String level = texts(row(home, "Your level"));
        assertTrue(level, level.contains("120/600"));
        View categories = row(home, "Shopping by category");
        assertTrue(texts(categories), texts(categories).contains("Skin care"));
        PieChart chart = categories.findViewById(AppStart.id(home, "chart"));
        assertEquals(3, chart.getData().getDataSet().getEntryCount());
        assertEquals(250f, chart.getData().getYValueSum(), 0.01f);
    }

    @Test
    public void theHomeTabShowsTheNewsBannerAndTheLevelWidget() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        tap(home, "Home");
        int pagerId = AppStart.id(home, "banner_view_pager");
        View root = home.getWindow().getDecorView();
        assertTrue(AppStart.describe(home), waitFor(() -> root.findViewById(pagerId) != null
                || scrollUntil(root, list -> list.findViewById(pagerId) != null)));
        ViewPager banners = root.findViewById(pagerId);
        assertEquals(2, ((LoopingPagerAdapter<?>) banners.getAdapter()).getListCount());
        assertNotNull(banners.findViewById(AppStart.id(home, "banner_image")));
        String level = texts(row(home, "Your level"));
        assertTrue(level, level.contains("120/600"));
    }

    @Test
    public void openingTheTeamDashboardShowsItsMembersByAttribute() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        openFromMore(home, "Progress");
        row(home, "My team");
        RecyclerView items = home.findViewById(AppStart.id(home, "rvDashboardItems"));
        clickIn(items.getChildAt(0));
        Activity details = app.follow(home);
        assertTrue(AppStart.describe(details), waitFor(() -> listed(details, "New this month")));
        tap(details, "New this month");
        Activity members = app.follow(details);
        assertTrue(AppStart.describe(members), waitFor(() -> shows(members, "Sam") && !shows(members, "Alex")));
    }

    @Test
    public void openingAReportPageShowsItsTabsAndWidgets() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        openFromMore(home, "Reports");
        tap(home, "Monthly report");
        assertTrue(AppStart.describe(home), waitFor(() -> shows(home, "Overview") && shows(home, "Team")));
        assertTrue(AppStart.describe(home), waitFor(() -> webText(home).contains("Sales are up 12%")));
    }

    @Test
    public void editingTheOwnProfileTellsTheServer() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        tap(home, "Home");
        assertTrue(AppStart.describe(home), waitFor(() -> shownView(home, "user_avatar") != null));
        shownView(home, "user_avatar").performClick();
        Activity profile = app.follow(home);
        assertTrue(AppStart.describe(profile), waitFor(() -> shows(profile, "Dana")));
        tap(profile, "Edit profile");
        Activity edit = app.follow(profile);
        View form = edit.getWindow().getDecorView();
        assertTrue(AppStart.describe(edit), waitFor(() -> editTextWith(form, "+1 555 0100") != null
                || scrollUntil(form, list -> editTextWith(list, "+1 555 0100") != null)));
        editTextWith(form, "+1 555 0100").setText("+1 555 0111");
        shownView(edit, "save_button").performClick();
        assertTrue(AppStart.describe(edit), waitFor(() -> AppStart.StandIn.server().requests().stream()
                .anyMatch(r -> r.method().equals("PUT") && r.path().equals("/api/users/me/profile")
                        && r.body().contains("+1 555 0111"))));
    }

    @Test
    public void changingTheProfilePictureUploadsTheCroppedImage() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "me.png");
        Files.write(picture.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        Activity home = app.signIn("demo@example.com", "demo1234");
        tap(home, "Home");
        assertTrue(AppStart.describe(home), waitFor(() -> shownView(home, "user_avatar") != null));
        shownView(home, "user_avatar").performClick();
        Activity profile = app.follow(home);
        assertTrue(AppStart.describe(profile), waitFor(() -> shownView(profile, "ivUserAvatar") != null));
        shownView(profile, "ivUserAvatar").performClick();
        Activity avatar = app.follow(profile);
        assertEquals(AppStart.describe(avatar), "AvatarScreen", avatar.getClass().getSimpleName());
        shownView(avatar, "change_photo_fab").performClick();
        tapIn(dialogRoot(avatar), "Select image", avatar);
        ShadowActivity.IntentForResult pick = shadowOf(avatar).getNextStartedActivityForResult();
        assertNotNull(AppStart.describe(avatar), pick);
        shadowOf(avatar).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
        ShadowActivity.IntentForResult crop = shadowOf(avatar).getNextStartedActivityForResult();
        assertNotNull(AppStart.describe(avatar), crop);
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        clickIn(cropper.getWindow().getDecorView());
        shadowOf(avatar).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertTrue(AppStart.describe(avatar), waitFor(() -> received("POST", "/api/users/me/avatar")));
    }

    @Test
    public void searchingFromTheLibraryShowsMatchingDocuments() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        tap(home, "Library");
        waitFor(() -> shows(home, "Marketing"));
        shownView(home, "search_button").performClick();
        Activity search = app.follow(home);
        EditText bar = search.findViewById(AppStart.id(search, "search_bar"));
        bar.setText("price");
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppStart.describe(search), waitFor(() -> shows(search, "Price list.txt")));
        tap(search, "See all");
        Activity documents = app.follow(search);
        assertEquals(AppStart.describe(documents), "DocumentSearchScreen", documents.getClass().getSimpleName());
        assertTrue(AppStart.describe(documents), waitFor(() -> listed(documents, "Price list.txt")));
    }

    @Test
    public void searchingForATeammateOpensTheirProfile() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        openFromMore(home, "Progress");
        shownView(home, "search_icon").performClick();
        Activity search = app.follow(home);
        EditText bar = search.findViewById(AppStart.id(search, "search_bar"));
        bar.setText("sam");
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        tap(search, "Sam Lee");
        Activity profile = app.follow(search);
        assertEquals(AppStart.describe(profile), "ProfileScreen", profile.getClass().getSimpleName());
        assertTrue(AppStart.describe(profile), waitFor(() -> shows(profile, "Sam Lee")
                && shows(profile, "Send message") && shows(profile, "South")));
    }

    // --- helpers ---

    /** True once the stand-in server got a request of that method and path. */
    private static boolean received(String method, String path) {
        return AppStart.StandIn.server().requests().stream()
                .anyMatch(r -> r.method().equals(method) && r.path().equals(path));
    }

    /** The shown view of that id name, or null. */
    private static View shownView(Activity activity, String name) {
        return shownView(activity.getWindow().getDecorView(), AppStart.id(activity, name));
    }

    private static View shownView(View view, int id) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownView(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (or other view under a list) that shows the text, scrolled into place. */
    private static View row(Activity activity, String text) throws Exception {
        View root = activity.getWindow().getDecorView();
        waitFor(() -> findText(root, text) != null || scrollTo(root, text));
        View view = findText(root, text);
        assertNotNull("no \"" + text + "\" on\n" + AppStart.describe(activity), view);
        while (!(view.getParent() instanceof RecyclerView) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The window of the dialog the activity shows last. */
    private static View dialogRoot(Activity activity) throws Exception {
        waitFor(() -> shownDialog(activity) != null);
        DialogFragment dialog = shownDialog(activity);
        assertNotNull("no dialog on\n" + AppStart.describe(activity), dialog);
        return dialog.getDialog().getWindow().getDecorView();
    }

    private static DialogFragment shownDialog(Activity activity) {
        return shownDialog(((FragmentActivity) activity).getSupportFragmentManager().getFragments());
    }

    private static DialogFragment shownDialog(List<Fragment> fragments) {
        DialogFragment shown = null;
        for (Fragment f : fragments) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                shown = (DialogFragment) f;
            }
            if (f.isAdded()) {
                DialogFragment inner = shownDialog(f.getChildFragmentManager().getFragments());
                if (inner != null) {
                    shown = inner;
                }
            }
        }
        return shown;
    }

    /** The HTML that the shown web views of the activity were given. */
    private static String webText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collectWeb(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collectWeb(View view, StringBuilder out) {
        if (view instanceof WebView) {
            ShadowWebView web = shadowOf((WebView) view);
            if (web.getLastLoadDataWithBaseURL() != null) {
                out.append(web.getLastLoadDataWithBaseURL().data);
            }
            if (web.getLastLoadData() != null) {
                out.append(web.getLastLoadData().data);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWeb(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static EditText editTextWith(View view, String text) {
        if (view instanceof EditText && ((EditText) view).getText().toString().equals(text)) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editTextWith(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of a view tree, separated by '|'. */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Opens the More tab (the last bottom tab) and taps the menu row of that title. */
    private void openFromMore(Activity home, String title) throws Exception {
        RecyclerView tabs = home.findViewById(AppStart.id(home, "recycler_view"));
        clickIn(tabs.getChildAt(tabs.getChildCount() - 1));
        tap(home, title);
    }

    /** Taps the shown text: the nearest clickable view around it (in a list row, the row's clickable part). */
    private static void tap(Activity activity, String text) throws Exception {
        tapIn(activity.getWindow().getDecorView(), text, activity);
    }

    private static void tapIn(View root, String text, Activity activity) throws Exception {
        waitFor(() -> findText(root, text) != null || scrollTo(root, text));
        View view = findText(root, text);
        assertNotNull("no \"" + text + "\" on\n" + AppStart.describe(activity), view);
        while (view != null) {
            if (view.hasOnClickListeners()) {
                view.performClick();
                idle();
                return;
            }
            if (view.getParent() instanceof RecyclerView) {
                clickIn(view);
                return;
            }
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        throw new AssertionError("nothing to tap at \"" + text + "\" on\n" + AppStart.describe(activity));
    }

    /** True when the activity shows the text, after scrolling its lists if need be. */
    private static boolean listed(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        return findText(root, text) != null || scrollTo(root, text);
    }

    /** Scrolls the shown lists row by row until a row shows the text; true when one does. */
    private static boolean scrollTo(View view, String text) {
        return scrollUntil(view, list -> findText(list, text) != null);
    }

    /** Scrolls the shown lists row by row until the condition holds for one of them. */
    private static boolean scrollUntil(View view, Predicate<View> found) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                idle();
                if (found.test(list)) {
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (scrollUntil(group.getChildAt(i), found)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Clicks the first view in this tree that listens to clicks. */
    private static void clickIn(View root) {
        View target = clickable(root);
        assertNotNull("nothing clickable in the row", target);
        target.performClick();
        idle();
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = clickable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean shows(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text) != null;
    }

    private static View findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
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

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for at most 10 s. */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}

/*
 * Drives the app through its screens under Robolectric and checks library files, help pages,
 * contact mail, progress widgets, reports, the profile and search. Each test signs in through its
 * own AppStart instance. It then moves on by tapping texts, ids or list rows, and takes each newly
 * opened activity from follow(). It finishes by checking what is shown, which requests the server
 * recorded, or which mail reached the server's outbox. The helpers at the end do the shared work:
 * row lifts a shown text to its list item, texts and webText turn a view tree into searchable
 * strings, and openFromMore and openContact repeat the common navigation.
 */
package com.evrinex.evrinex.jobs;

import static com.evrinex.evrinex.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.profile.fields.BooleanAttributeViewHolder;
import app.ui2.ClipboardKtKt;
import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.evrinex.evrinex.AppStart;
import com.github.mikephil.charting.charts.PieChart;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;
import profile.edit.FormItem;

/** Content: the digital library, help, contact us, progress widgets, report pages, the profile, search. */
@RunWith(AppStart.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentJobsTest {
    /**
     * JUnit 4 makes a new test-class instance for every test method, so each test gets its own
     * AppStart and never sees another test's screens through this field.
     */
    private final AppStart app = new AppStart();

    /**
     * Runs after every test, including one that fails, so the next test starts from a released
     * AppStart.
     */
    @After
    public void tearDown() {
        app.tearDown();
    }

    @Test
    public void openingALibraryFileFromItsFolderShowsTheFile() throws Exception {
        // Every test signs in with the same demo account, so all of them expect the same seeded
        // library, contacts, orders and points.
        Activity home = app.signIn("demo@example.com", "demo1234");
        AppStart.tapText("Library");
        AppStart.tapText("Marketing");
        // The folder opens as a separate activity; follow is given the activity it came from, and
        // the activity it returns is the one later steps look at.
        Activity folder = app.follow(home);
        AppStart.tapText("Brand guide.pdf");
        Activity file = app.follow(folder);
        // describe(file) is the failure message, so a failed check prints what the screen held
        // instead of only the two class names.
        assertEquals(AppStart.describe(file), "ViewPDFFileScreen", file.getClass().getSimpleName());
        assertTrue(AppStart.describe(file), AppStart.shows("*Brand guide.pdf"));
    }

    @Test
    public void sharingALibraryFileAsksTheServerForALink() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        AppStart.tapText("Library");
        AppStart.tapText("Welcome.html");
        Activity file = app.follow(home);
        AppStart.tapText("Share");
        AppStart.tapId(file, "share_public_link");
        // Passes only if the sharing call reached the server; the test does not check for a link
        // on screen.
        assertTrue(AppStart.describe(file), AppStart.serverGot(0, "POST", "/api/content-sharings"));
    }

    @Test
    public void downloadingALibraryFileFromItsMenuFetchesIt() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        AppStart.tapText("Library");
        // The icon is looked up inside that file's own row, so the menu that opens belongs to
        // Welcome.html and not to the first row that has such an icon.
        AppStart.tap(row("Welcome.html").findViewById(AppStart.id(home, "icon_menu_more")));
        AppStart.tapText("Download");
        assertTrue(AppStart.describe(home), AppStart.serverGot(0, "GET", "/files/f-welcome/Welcome.html"));
    }

    @Test
    public void sendingALibraryFileToAContactFromThePickerLogsIt() throws Exception {
        openContact("Ava Brooks");
        // This contact shows a prompt first, and it must be answered before the send action can be
        // tapped.
        AppStart.tapText("Not yet");
        AppStart.tapText("Send file from dl");
        AppStart.tapText("Product sheets");
        AppStart.tapText("Spring catalogue.pdf");
        // The picker has two steps after a file is chosen, so Next is tapped twice before the
        // share choice appears.
        AppStart.tapText("Next");
        AppStart.tapText("Next");
        AppStart.tapText("Share via");
        // c-01 is the contact opened above; the message is logged as activity on that contact.
        assertTrue(AppStart.screen(), AppStart.serverGot(0, "POST", "/api/users/me/contacts/c-01/activity/digital-library-message"));
    }

    @Test
    public void backInTheLibraryPickerStepsBackInsideItThenClosesIt() throws Exception {
        // Chloe has no send to confirm: "Not yet" on Ava's prompt would delete her one seeded draft, which the
        // sending test (one stand-in server for the class) needs.
        openContact("Chloe Diaz");
        AppStart.tapText("Send file from dl");
        // The sheet opens on the library root, so its title at this point is "Digital library".
        assertTrue(AppStart.screen(), AppStart.shows("Digital library"));
        AppStart.tapText("Product sheets");
        // The folder opens inside the sheet, which stays open, with the folder's name as its title and its files.
        assertTrue(AppStart.screen(), waitFor(() -> AppStart.find("Digital library") == null));
        assertTrue(AppStart.screen(), AppStart.shows("Spring catalogue.pdf") && AppStart.find("Marketing") == null);
        AppStart.pressBack();
        assertTrue(AppStart.screen(), AppStart.shows("Digital library") && AppStart.shows("Marketing"));
        // Exactly one line reading "Marketing" must remain, so stepping back rebuilds the root
        // list once and does not add it a second time under the old one.
        assertEquals(AppStart.screen(), 1, AppStart.screen().lines().filter(line -> line.trim().equals("Marketing")).count());
        AppStart.pressBack();
        // The second back closes the whole sheet, so even the folder row that was tapped is gone,
        // and the contact's own screen with its send action shows again.
        assertTrue(AppStart.screen(), waitFor(() -> AppStart.find("Product sheets") == null));
        assertTrue(AppStart.screen(), AppStart.shows("Send file from dl"));
    }

    @Test
    public void aRelativeFileAddressKeepsItsFoldersWhenJoinedToTheServersAddress() {
        assertEquals("https://portal.example/media/thumbs/brand.png",
                ClipboardKtKt.resolveUrlOf("/media/thumbs/brand.png", "https://portal.example/"));
    }

    @Test
    public void aToDoToShareALibraryFileSendsItToItsContact() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        openFromMore(home, "To-dos");
        AppStart.tapText("Share the spring catalogue with Ben");
        assertTrue(AppStart.screen(), AppStart.shows("Spring catalogue.pdf"));
        AppStart.tapText("Send to contact");
        AppStart.tapText("Share via");
        // c-02 is the contact named in the to-do. The send goes to that contact without choosing
        // one, unlike the c-01 send from a contact's screen.
        assertTrue(AppStart.screen(), AppStart.serverGot(0, "POST", "/api/users/me/contacts/c-02/activity/digital-library-message"));
    }

    @Test
    public void readingAHelpQuestionShowsItsAnswer() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        openFromMore(home, "Help");
        AppStart.tapText("How are points counted?");
        Activity details = app.follow(home);
        // webText reads the HTML handed to the page's web views, not rendered text, and waitFor
        // keeps polling until the answer has been loaded.
        assertTrue(AppStart.describe(details), waitFor(() -> webText(details).contains("Each approved unit gives its points")));
    }

    @Test
    public void aHelpGroupFromTheMoreMenuListsItsQuestionsAndAPageItsSubPages() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        openFromMore(home, "Getting started");
        assertTrue(AppStart.describe(home), AppStart.shows("How do I start a task?"));
        // The group's questions come from this group's endpoint; group 1 is the one behind
        // "Getting started".
        assertTrue(AppStart.describe(home), AppStart.serverGot(0, "GET", "/api/help_page_groups/1/help_pages"));
        AppStart.tapText("How do I start a task?");
        // Tapping the question shows its sub-page link on the same screen, so the sub-page is then
        // followed from home.
        AppStart.tapText("Task units explained");
        Activity page = app.follow(home);
        assertTrue(AppStart.describe(page), waitFor(() -> webText(page).contains("Reports, quizzes and courses are units.")));
    }

    @Test
    public void writingToContactUsSendsTheMail() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        openFromMore(home, "Contact us");
        // row gives the whole form item, so the ids below find the input and button of this form
        // only.
        View form = row("Write to us");
        AppStart.type(form.findViewById(AppStart.id(home, "your_message_input")), "Where can I find the spring catalogue?");
        AppStart.tap(form.findViewById(AppStart.id(home, "action_button_container")));
        // Outbox entries are searched as text, so the check passes once any mail holds the typed
        // message.
        assertTrue(AppStart.describe(home), waitFor(() -> AppStart.StandIn.server().outbox().stream()
                .anyMatch(mail -> mail.contains("Where can I find the spring catalogue?"))));
    }

    @Test
    public void aTooShortContactMessageIsRefusedOnTheForm() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        openFromMore(home, "Contact us");
        View form = row("Write to us");
        // The outbox size is taken before typing, so the later equality shows that nothing new was
        // sent, whatever mail was already there.
        int mails = AppStart.StandIn.server().outbox().size();
        AppStart.type(form.findViewById(AppStart.id(home, "your_message_input")), "Hi");
        AppStart.tap(form.findViewById(AppStart.id(home, "action_button_container")));
        // "Hi" has 2 characters, under the 10 the form requires; the error is looked for among the
        // form's own texts.
        assertTrue(texts(form), waitFor(() -> texts(form).contains("Enter at least 10 characters")));
        assertEquals(mails, AppStart.StandIn.server().outbox().size());
    }

    @Test
    public void aPictureAttachedToTheContactMailIsUploadedAndSentWithIt() throws Exception {
        // A small file is written into the app's files folder, so the picked address points at a
        // file that really exists for the upload to read.
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "receipt.png");
        Files.write(picture.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        Activity home = app.signIn("demo@example.com", "demo1234");
        openFromMore(home, "Contact us");
        View form = row("Write to us");
        AppStart.tap(form.findViewById(AppStart.id(home, "contact_us_attachment")));
        AppStart.tapText("Select image");
        // The form starts the picker for a result; that request is taken here and answered with
        // RESULT_OK and the file's address, as if the user had chosen it.
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertNotNull(AppStart.describe(home), pick);
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Lets the work queued by the result run before the message is typed and sent.
        AppStart.idle();
        AppStart.type(form.findViewById(AppStart.id(home, "your_message_input")), "My order receipt is attached.");
        AppStart.tap(form.findViewById(AppStart.id(home, "action_button_container")));
        assertTrue(AppStart.describe(home), waitFor(() -> AppStart.StandIn.server().outbox().stream()
                .anyMatch(mail -> mail.contains("My order receipt is attached.") && mail.contains("receipt.png"))));
    }

    @Test
    public void theProgressTabShowsTheUsersWidgetsWithTheirData() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        openFromMore(home, "Progress");
        String programs = texts(row("Programs"));
        // "1/3" is the step count shown for the Onboarding program.
        assertTrue(programs, programs.contains("Onboarding") && programs.contains("1/3"));
        String level = texts(row("Your level"));
        // Both 120/600 and 120/300 must appear, so the widget shows the points against two
        // different targets.
        assertTrue(level, level.contains("120/600 points") && level.contains("120/300 points"));
        View categories = row("Shopping by category");
        assertTrue(texts(categories), texts(categories).contains("Skin care"));
        PieChart chart = categories.findViewById(AppStart.id(home, "chart"));
        // The pie must hold 3 category slices whose values add up to 250, within 0.01.
        assertEquals(3, chart.getData().getDataSet().getEntryCount());
        assertEquals(250f, chart.getData().getYValueSum(), 0.01f);
    }

    @Test
    public void theHomeTabShowsTheNewsBannerAndTheLevelWidget() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        AppStart.tapText("Home");
        ViewPager banners = (ViewPager) AppStart.view(home, "banner_view_pager");
        // getListCount counts the real banners; a looping adapter's own page count need not be the
        // same number.
        assertEquals(2, ((LoopingPagerAdapter<?>) banners.getAdapter()).getListCount());
        assertNotNull(banners.findViewById(AppStart.id(home, "banner_image")));
        String level = texts(row("Your level"));
        assertTrue(level, level.contains("120/600"));
    }

    @Test
    public void openingTheTeamDashboardShowsItsMembersByAttribute() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        openFromMore(home, "Progress");
        // The result is not needed: the call fails if the team widget is missing and scrolls it
        // into place before the dashboard list is read.
        row("My team");
        RecyclerView items = (RecyclerView) AppStart.view(home, "rvDashboardItems");
        // Only the first dashboard entry is opened, so the test depends on the order of the seeded
        // dashboard items.
        AppStart.tap(items.getChildAt(0));
        Activity details = app.follow(home);
        AppStart.tapText("New this month");
        Activity members = app.follow(details);
        // Sam must be listed and Alex must not, which shows that the list is narrowed by the
        // chosen attribute and not just showing the whole team.
        assertTrue(AppStart.describe(members), AppStart.shows("*Sam")
                && !AppStart.describe(members).contains("Alex"));
    }

    @Test
    public void anOrderFromTheOrdersWidgetShowsItsProducts() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        openFromMore(home, "Progress");
        assertTrue(texts(row("My orders")), texts(row("My orders")).contains("3"));
        AppStart.tap(row("My orders").findViewById(AppStart.id(home, "see_all_button")));
        Activity orders = app.follow(home);
        AppStart.tapText("#1003");
        // The order opens inside the orders activity, so no follow is needed; the line item shows
        // quantity and points together.
        assertTrue(AppStart.screen(), AppStart.shows("Order #1003") && AppStart.shows("Face cream") && AppStart.shows("*3 • 40 points"));
        // Turning the phone recreates the screen; it comes back on the order, not on the list again.
        orders.recreate();
        assertTrue(AppStart.screen(), AppStart.shows("Order #1003"));
    }

    @Test
    public void openingAReportPageShowsItsTabsAndWidgets() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        openFromMore(home, "Reports");
        AppStart.tapText("Monthly report");
        // The report opens in the home activity with its tabs, and its page content is read from
        // home's web views.
        assertTrue(AppStart.describe(home), AppStart.shows("Overview") && AppStart.shows("Team"));
        assertTrue(AppStart.describe(home), waitFor(() -> webText(home).contains("Sales are up 12%")));
    }

    @Test
    public void editingTheOwnProfileTellsTheServer() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        AppStart.tapText("Home");
        AppStart.tapId(home, "user_avatar");
        Activity profile = app.follow(home);
        assertTrue(AppStart.describe(profile), AppStart.shows("*Dana"));
        String kpis = texts(AppStart.view(profile, "rvPoints"));
        // texts puts '|' after each text view, so "120|Points|" means the value view comes
        // straight before its label.
        assertTrue(kpis, kpis.contains("120|Points|"));
        AppStart.tapText("Edit profile");
        Activity edit = app.follow(profile);
        assertTrue(AppStart.describe(edit), AppStart.shows("+1 555 0100"));
        // find returns the field that shows the current number, and the new number is typed over
        // it.
        AppStart.type(AppStart.find("+1 555 0100"), "+1 555 0111");
        AppStart.tapId(edit, "save_button");
        // Passes only for a PUT to the own profile whose body carries the new number, so a save
        // that sends the old value fails.
        assertTrue(AppStart.describe(edit), waitFor(() -> AppStart.StandIn.server().requests().stream()
                .anyMatch(r -> r.method().equals("PUT") && r.path().equals("/api/users/me/profile")
                        && r.body().contains("+1 555 0111"))));
    }

    @Test
    public void changingTheProfilePictureUploadsTheCroppedImage() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "me.png");
        Files.write(picture.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        Activity home = app.signIn("demo@example.com", "demo1234");
        AppStart.tapText("Home");
        AppStart.tapId(home, "user_avatar");
        Activity profile = app.follow(home);
        AppStart.tapId(profile, "ivUserAvatar");
        Activity avatar = app.follow(profile);
        // The avatar opens its own screen, and the photo is changed from there, not from the
        // profile.
        assertEquals(AppStart.describe(avatar), "AvatarScreen", avatar.getClass().getSimpleName());
        AppStart.tapId(avatar, "change_photo_fab");
        AppStart.tapText("Select image");
        ShadowActivity.IntentForResult pick = shadowOf(avatar).getNextStartedActivityForResult();
        assertNotNull(AppStart.describe(avatar), pick);
        shadowOf(avatar).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AppStart.idle();
        // After the pick, the avatar screen starts a second activity for its result, the cropper,
        // and its intent is taken here.
        ShadowActivity.IntentForResult crop = shadowOf(avatar).getNextStartedActivityForResult();
        assertNotNull(AppStart.describe(avatar), crop);
        // The cropper is built and run directly from that intent, because a started activity is
        // only recorded and never runs on its own.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        ArrayList<View> cropButton = new ArrayList<>();
        // The crop button is found by its content description; get(0) throws if no view has that
        // description.
        cropper.getWindow().getDecorView().findViewsWithText(cropButton, "Crop", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        AppStart.tap(cropButton.get(0));
        // The cropper's own result code and data are handed back to the avatar screen, completing
        // the chain that ends in the upload.
        shadowOf(avatar).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertTrue(AppStart.describe(avatar), AppStart.serverGot(0, "POST", "/api/users/me/avatar"));
    }

    @Test
    public void aYesNoProfileAttributeShowsTheErrorItCarries() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        // The layout is looked up by name; the FrameLayout only supplies layout params, and the
        // view is not attached to it.
        View item = LayoutInflater.from(home).inflate(home.getResources().getIdentifier(
                "item_edit_profile_custom_attribute_type_boolean", "layout", home.getPackageName()), new FrameLayout(home), false);
        // Only the holder and one item are used, with no list; the message passed here is the
        // error the title must carry.
        new BooleanAttributeViewHolder(item).bind(new FormItem.CustomAttributeTypeBoolean(
                "smoker", 1L, "smoker", null, "Smoker", false, true, "Please choose yes or no", null));
        TextView title = item.findViewById(AppStart.id(home, "title_text"));
        // getError returns a CharSequence, and valueOf turns null into "null", so a missing error
        // fails the comparison.
        assertEquals("Please choose yes or no", String.valueOf(title.getError()));
    }

    @Test
    public void searchingFromTheLibraryShowsMatchingDocuments() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        AppStart.tapText("Library");
        AppStart.shows("Marketing");
        AppStart.tapId(home, "search_button");
        Activity search = app.follow(home);
        EditText bar = (EditText) AppStart.view(search, "search_bar");
        AppStart.type(bar, "price");
        // Typing alone does not search; the keyboard's search action is sent to the bar to start
        // it.
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppStart.describe(search), AppStart.shows("Price list.txt"));
        AppStart.tapText("See all");
        Activity documents = app.follow(search);
        assertEquals(AppStart.describe(documents), "DocumentSearchScreen", documents.getClass().getSimpleName());
        // The full results open as their own activity, and the file found in the short list must
        // appear there too.
        assertTrue(AppStart.describe(documents), AppStart.shows("Price list.txt"));
    }

    @Test
    public void searchingForATeammateOpensTheirProfile() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        openFromMore(home, "Progress");
        // The people search starts from the progress tab's search icon, not from the library.
        AppStart.tapId(home, "search_icon");
        Activity search = app.follow(home);
        EditText bar = (EditText) AppStart.view(search, "search_bar");
        AppStart.type(bar, "sam");
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppStart.tapText("Sam Lee");
        Activity profile = app.follow(search);
        assertEquals(AppStart.describe(profile), "ProfileScreen", profile.getClass().getSimpleName());
        // The profile must show name, a send-message action and a value from the teammate's
        // details.
        assertTrue(AppStart.describe(profile), AppStart.shows("*Sam Lee")
                && AppStart.shows("*Send message") && AppStart.shows("*South"));
    }

    // --- helpers ---

    /** The list row (or other view under a list) that shows the text, scrolled into place. */
    private static View row(String text) throws Exception {
        // Fails with the whole screen text in the message, not with a null pointer from find when
        // the text is absent.
        assertTrue("no \"" + text + "\" on\n" + AppStart.screen(), AppStart.shows(text));
        View view = AppStart.find(text);
        // Climbs until the parent is a RecyclerView, which leaves the view on the list item. If no
        // list encloses the text, the top view of the window is returned.
        while (!(view.getParent() instanceof RecyclerView) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The HTML that the shown web views of the activity were given. */
    private static String webText(Activity activity) {
        StringBuilder out = new StringBuilder();
        // Starts from the window's top view, so web views in every part of the activity are
        // searched.
        collectWeb(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collectWeb(View view, StringBuilder out) {
        if (view instanceof WebView) {
            ShadowWebView web = shadowOf((WebView) view);
            // Each kind of load keeps only its last call, so earlier loads are not seen; when both
            // kinds were used, both texts are joined.
            if (web.getLastLoadDataWithBaseURL() != null) {
                out.append(web.getLastLoadDataWithBaseURL().data);
            }
            if (web.getLastLoadData() != null) {
                out.append(web.getLastLoadData().data);
            }
        }
        if (view instanceof ViewGroup) {
            // Walks every child, so web views nested at any depth are found.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWeb(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The texts of a view tree, separated by '|'. */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            // Edit fields are text views too, so typed input appears in the result. Example: a
            // value view "120" then a label "Points" give "120|Points|".
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first, parent before children, so the order of texts follows the order of
                // the view tree.
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Signs in and opens the contact's details: More, Contacts, its Contacts list, the contact. */
    private void openContact(String name) throws Exception {
        // Signs in on its own, so a test that calls this must not sign in first.
        Activity home = app.signIn("demo@example.com", "demo1234");
        openFromMore(home, "Contacts");
        // "Contacts" is tapped a second time on the screen the More row opened, which starts the
        // list activity followed next.
        AppStart.tapText("Contacts");
        app.follow(home);
        AppStart.tapText(name);
    }

    /** Opens the More tab (the last bottom tab) and taps the menu row of that title. */
    private void openFromMore(Activity home, String title) throws Exception {
        // The bottom tabs are a RecyclerView, and getChildAt only reaches laid-out children, so
        // the last one is taken as the More tab.
        RecyclerView tabs = (RecyclerView) AppStart.view(home, "recycler_view");
        AppStart.tap(tabs.getChildAt(tabs.getChildCount() - 1));
        AppStart.tapText(title);
    }
}

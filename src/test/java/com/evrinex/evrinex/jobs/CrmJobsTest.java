/*
 * Drives the CRM screens end to end under Robolectric. Each test signs in through its own AppStart
 * and taps through contacts, sales scripts and to-dos by visible text and view ids. It then checks
 * the requests the stub server recorded, or the contacts it stored. A request check counts from a
 * mark taken just before the action under test, and stored reads the server's contacts table under
 * the store's lock. Tests that need extra data seed the store or register the PhoneContacts
 * provider before signing in, because the screens read that data when they open.
 */
package com.evrinex.evrinex.jobs;

import static com.evrinex.evrinex.AppStart.find;
import static com.evrinex.evrinex.AppStart.mark;
import static com.evrinex.evrinex.AppStart.serverGot;
import static com.evrinex.evrinex.AppStart.screen;
import static com.evrinex.evrinex.AppStart.shows;
import static com.evrinex.evrinex.AppStart.tap;
import static com.evrinex.evrinex.AppStart.tapId;
import static com.evrinex.evrinex.AppStart.tapText;
import static com.evrinex.evrinex.AppStart.type;
import static com.evrinex.evrinex.AppStart.view;
import static com.evrinex.evrinex.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.evrinex.evrinex.AppStart;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import org.robolectric.shadows.ShadowToast;

/** CRM: contacts, sales scripts, the to-do list. */
@RunWith(AppStart.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CrmJobsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own AppStart, which tearDown
     * releases afterwards.
     */
    private final AppStart app = new AppStart();

    @After
    public void tearDown() {
        app.tearDown();
    }

    @Test
    public void addingAContactSendsItToTheServer() throws Exception {
        // The seeded contact must show before anything is added, which proves the list has loaded.
        Activity contacts = openContacts(app.signIn("demo@example.com", "demo1234"));
        assertTrue(screen(), shows("Ava Brooks"));
        tapId(contacts, "fabAddContact");
        type(view(contacts, "etFirstName"), "Zoe");
        type(view(contacts, "etLastName"), "Quinn");
        // Each pick is checked at the end by the id the server stores. Partner must become type
        // t-partner, Español language es, and the VIP label l-vip.
        tapText("Partner");
        tapText("Español");
        tapId(contacts, "tvLabelsEdit");
        tapText("VIP");
        tapText("Done");
        // The email value field is found through the row that shows its placeholder. Masking its
        // input type keeps only the class bits, so the class must be plain text whatever variation
        // bits sit beside it.
        EditText email = (EditText) inRow("name@example.com", "etValue");
        assertEquals(InputType.TYPE_CLASS_TEXT, email.getInputType() & InputType.TYPE_MASK_CLASS);
        type(email, "zoe@example.com");
        // The mark is taken right before Save, so serverGot is asked only about what followed that
        // tap.
        int mark = mark();
        tapText("Save");
        assertTrue(screen(), serverGot(mark, "POST", "/api/users/me/contacts"));
        // stored returns a copy of the first contact with that first name, or null; the next line
        // rules out null before any field is read.
        JsonObject zoe = stored("first_name", "Zoe");
        assertNotNull(screen(), zoe);
        assertTrue(zoe.toString(), zoe.get("communication_methods").toString().contains("zoe@example.com"));
        assertEquals("t-partner", zoe.get("type").getAsString());
        assertEquals("es", zoe.get("preferred_language_code").getAsString());
        // labels is compared as raw JSON, so the list must hold exactly that one id and nothing
        // more.
        assertEquals("[\"l-vip\"]", zoe.get("labels").toString());
    }

    @Test
    public void anEmptyPhotoPickedForANewContactIsRefused() throws Exception {
        // A zero-byte file in the app cache. Its file Uri is what the answered picker hands back.
        File empty = new File(RuntimeEnvironment.getApplication().getCacheDir(), "empty.png");
        Files.write(empty.toPath(), new byte[0]);
        Activity contacts = openContacts(app.signIn("demo@example.com", "demo1234"));
        tapId(contacts, "fabAddContact");
        tapId(contacts, "ivAvatar");
        tapText("Select image");
        // Robolectric does not run the picker. The started-for-result intent is taken from the
        // shadow, must be a GET_CONTENT request, and is answered by hand.
        ShadowActivity.IntentForResult pick = shadowOf(contacts).getNextStartedActivityForResult();
        assertNotNull(screen(), pick);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(contacts).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(empty)));
        // Lets the result handler run; that handler is what starts the crop screen checked next.
        AppStart.idle();
        ShadowActivity.IntentForResult crop = shadowOf(contacts).getNextStartedActivityForResult();
        assertNotNull(screen(), crop);
        // The crop activity is built from the intent the app sent, and its Crop action is found by
        // content description and tapped. Its result code and intent are then delivered back to
        // the contact screen, the same way a real return would be.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        ArrayList<View> cropButton = new ArrayList<>();
        cropper.getWindow().getDecorView().findViewsWithText(cropButton, "Crop", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        tap(cropButton.get(0));
        // Toasts are counted before the crop result is delivered, so the wait below passes only on
        // a toast raised by that result.
        int toasts = ShadowToast.shownToastCount();
        shadowOf(contacts).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertTrue(screen(), waitFor(() -> ShadowToast.shownToastCount() > toasts));
        assertEquals("This image could not be read. Please choose another one.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aContactsDetailsShowItsHeaderAndLogAndAnEditKeepsItsTypeAndLanguage() throws Exception {
        Activity contacts = openContacts(app.signIn("demo@example.com", "demo1234"));
        // Opens the seeded contact's details. The header must show both Lead and Customer, as well
        // as the button that sends a script.
        tapText("Ava Brooks");
        assertTrue(screen(), shows("Lead") && shows("Customer") && shows("Send sales script"));
        int mark = mark();
        type(view(contacts, "etNote"), "Call back on Monday");
        tapId(contacts, "ivSend");
        assertTrue(screen(), serverGot(mark, "POST", "/api/users/me/contacts/c-01/activity/notes"));
        // The note just sent is found by its text, and its row's overflow is opened. The DELETE
        // check names only the path prefix, not an activity id.
        tapInRow("Call back on Monday", "ivMore");
        tapText("Delete");
        assertTrue(screen(), serverGot(mark, "DELETE", "/api/users/me/activity/"));
        // After the PATCH, the stored contact must hold the new description and still carry type
        // t-lead and language en.
        tapId(contacts, "tvEdit");
        type(view(contacts, "etDescription"), "Met at the spring fair");
        tapText("Save");
        assertTrue(screen(), serverGot(mark, "PATCH", "/api/users/me/contacts/c-01"));
        JsonObject ava = stored("uuid", "c-01");
        assertEquals("Met at the spring fair", ava.get("description").getAsString());
        assertEquals("t-lead", ava.get("type").getAsString());
        assertEquals("en", ava.get("preferred_language_code").getAsString());
    }

    @Test
    public void aContactWithoutALastNameIsListedByItsFirstNameAlone() throws Exception {
        // The store is written under its own lock, the same lock stored takes. The contact has no
        // last_name key at all and is added before sign-in, so the list shows it on its first
        // load.
        synchronized (AppStart.StandIn.server().store()) {
            AppStart.StandIn.server().store().table("contacts").add(JsonParser.parseString("{\"uuid\":\"c-90\","
                    + "\"owner_id\":1,\"type\":\"t-lead\",\"first_name\":\"Nora\",\"labels\":[],"
                    + "\"communication_methods\":[],\"preferred_language_code\":\"en\"}").getAsJsonObject());
        }
        openContacts(app.signIn("demo@example.com", "demo1234"));
        assertTrue(screen(), shows("Nora"));
    }

    @Test
    public void aDeleteSheetRecreatedByARotationClosesInsteadOfOfferingADeleteThatDoesNothing() throws Exception {
        Activity contacts = openContacts(app.signIn("demo@example.com", "demo1234"));
        tapText("Ava Brooks");
        int mark = mark();
        type(view(contacts, "etNote"), "Call back on Monday");
        tapId(contacts, "ivSend");
        assertTrue(screen(), serverGot(mark, "POST", "/api/users/me/contacts/c-01/activity/notes"));
        tapInRow("Call back on Monday", "ivMore");
        assertTrue(screen(), shows("Cancel"));
        // recreate stands for a rotation while the action sheet is open. The recreated sheet must
        // then close, so Cancel has to disappear.
        app.recreate();
        assertTrue(screen(), waitFor(() -> find("Cancel") == null));
    }

    @Test
    public void importingAPhoneContactSendsIt() throws Exception {
        // The contacts permission is granted before the import, so the app may query the address
        // book.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Registers PhoneContacts under the contacts authority, so the app's queries to that
        // authority get its fixed rows.
        Robolectric.buildContentProvider(PhoneContacts.class).create(ContactsContract.AUTHORITY);
        // This test uses a different account from the others, and the imported contact must be
        // stored with owner_id 3.
        openContacts(app.signIn("sam.lee@example.com", "sam12345"));
        tapText("Import phone contacts");
        tapText("Nora Lake");
        int mark = mark();
        tapText("Import");
        assertTrue(screen(), serverGot(mark, "POST", "/api/users/me/contacts/import"));
        // stored finds the import by its first name; null would mean the POST left no such contact
        // in the store.
        JsonObject nora = stored("first_name", "Nora");
        assertNotNull(screen(), nora);
        assertEquals(3, nora.get("owner_id").getAsLong());
    }

    @Test
    public void aUserWithoutThePermissionIsOfferedNoContacts() throws Exception {
        // This account reaches the More menu, proven by the To-dos entry, yet must see no Contacts
        // entry.
        app.signIn("alex.rivera@example.com", "alex1234");
        tapText("More");
        assertTrue(screen(), shows("To-dos"));
        assertNull(screen(), find("Contacts"));
    }

    @Test
    public void sendingASalesScriptToAContactLogsIt() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        tapText("More");
        tapText("Contacts");
        tapText("Sales scripts");
        // Sales scripts opens a new activity, and follow moves the test onto it before its list is
        // tapped.
        app.follow(home);
        tapText("Thank you");
        tapText("Send to contact");
        // Picking the contact is what asks the server to generate the message. Sharing it then
        // logs the message on that contact.
        int mark = mark();
        tapText("Ava Brooks");
        assertTrue(screen(), serverGot(mark, "POST", "/api/users/me/sales_scripts/s-thanks/generate-message"));
        tapText("Share via");
        assertTrue(screen(), serverGot(mark, "POST", "/api/users/me/contacts/c-01/activity/messages"));
    }

    @Test
    public void sendingASalesScriptFromAContactsDetailsLogsIt() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        openContacts(home);
        tapText("Ava Brooks");
        // Declines what the details screen offers first with Not yet, so the script button can be
        // reached.
        tapText("Not yet");
        tapText("Send sales script");
        tapText("Thank you");
        tapText("Next");
        // The mark sits before the second Next, so only requests from the last steps count.
        int mark = mark();
        tapText("Next");
        tapText("Share via");
        assertTrue(screen(), serverGot(mark, "POST", "/api/users/me/contacts/c-01/activity/messages"));
    }

    @Test
    public void backInTheSalesScriptSheetStepsBackInsideItThenClosesIt() throws Exception {
        openContacts(app.signIn("demo@example.com", "demo1234"));
        tapText("Chloe Diaz");
        tapText("Send sales script");
        tapText("Introductions");
        // Choosing a script replaces the list, so the other title must be gone before Back is
        // tested.
        assertTrue(screen(), AppStart.waitFor(() -> find("Thank you") == null));
        AppStart.pressBack();
        assertTrue(screen(), shows("Thank you") && shows("Introductions"));
        // Counts the lines equal to the title. After stepping back, the list must show it once,
        // not on top of a second copy.
        assertEquals(screen(), 1, screen().lines().filter(line -> line.trim().equals("Introductions")).count());
        AppStart.pressBack();
        // A second Back closes the sheet and leaves the details screen with its script button.
        assertTrue(screen(), AppStart.waitFor(() -> find("Introductions") == null));
        assertTrue(screen(), shows("Send sales script"));
    }

    @Test
    public void completingAToDoTellsTheServer() throws Exception {
        app.signIn("demo@example.com", "demo1234");
        tapText("More");
        tapText("To-dos");
        tapText("Follow up with Ava");
        tapText("Complete");
        // Complete only asks for confirmation, so the mark goes before the Yes that sends the PUT.
        int mark = mark();
        tapText("Yes, mark completed");
        assertTrue(screen(), serverGot(mark, "PUT", "/api/users/me/todos/td-2/complete"));
    }

    @Test
    public void aUserWithoutToDosIsToldThereIsNothingToDo() throws Exception {
        app.signIn("alex.rivera@example.com", "alex1234");
        tapText("More");
        tapText("To-dos");
        assertTrue(screen(), shows("No to-dos"));
        assertTrue(screen(), shows("Nothing to do for now. Check back later."));
        // No shown text may still hold the raw %username% placeholder.
        assertNull(screen(), find("*%username%"));
    }

    // --- rules the jobs rest on ---

    @Test
    public void anExpiredToDoCanNoLongerBeCompleted() throws Exception {
        app.signIn("demo@example.com", "demo1234");
        tapText("More");
        tapText("To-dos");
        tapText("Invite Dylan to the fair");
        // An expired to-do shows the expiry notice and offers no Complete action.
        assertTrue(screen(), shows("*already expired"));
        assertNull(screen(), find("Complete"));
    }

    // --- helpers ---

    /** More, then Contacts, then its Contacts list: the screen that lists the contacts. */
    private Activity openContacts(Activity home) throws Exception {
        // Contacts is tapped twice: first the entry in the More menu, then the Contacts list on
        // the screen that opens. follow returns the activity that home started.
        tapText("More");
        tapText("Contacts");
        tapText("Contacts");
        return app.follow(home);
    }

    /** Taps the view of that id in the list row that shows the text. */
    private static void tapInRow(String text, String idName) {
        tap(inRow(text, idName));
    }

    /** The view of that id in the list row that shows the text. */
    private static View inRow(String text, String idName) {
        // Fails with the screen dump when the text is absent, before any row is looked up.
        assertTrue(screen(), shows("*" + text));
        View row = find("*" + text);
        // Climbs from the text's view to the ancestor whose parent is the RecyclerView, which is
        // the list row itself. Running past the root leaves null, which the assert below reports.
        while (row != null && !(row.getParent() instanceof RecyclerView)) {
            row = row.getParent() instanceof View ? (View) row.getParent() : null;
        }
        assertNotNull(screen(), row);
        // The id is resolved by name and searched only inside that row, so a view with the same id
        // in another row is never returned.
        return row.findViewById(AppStart.id(row.getContext(), idName));
    }

    /** A copy of the contact the stand-in server keeps whose key has that value; null when none. */
    private static JsonObject stored(String key, String value) {
        // Scans under the store's lock. Entries that lack the key or hold JSON null are skipped,
        // because getAsString would throw on them. The deep copy lets callers read the contact
        // after the lock is released.
        synchronized (AppStart.StandIn.server().store()) {
            return AppStart.StandIn.server().store().table("contacts").stream()
                    .filter(c -> c.has(key) && !c.get(key).isJsonNull() && value.equals(c.get(key).getAsString()))
                    .map(JsonObject::deepCopy).findFirst().orElse(null);
        }
    }

    /** The phone's address book with one contact, Nora Lake. */
    public static class PhoneContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports that the provider loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Answers every query the same way, whatever the uri, projection or selection. It
            // returns two data rows for contact 7: a structured name, with display, given and
            // family name in DATA1 to DATA3, and a phone row.
            MatrixCursor rows = new MatrixCursor(new String[] {ContactsContract.Data.CONTACT_ID,
                    ContactsContract.Data.MIMETYPE, ContactsContract.Data.DATA1, ContactsContract.Data.DATA2,
                    ContactsContract.Data.DATA3});
            rows.addRow(new Object[] {7L, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
                    "Nora Lake", "Nora", "Lake"});
            rows.addRow(new Object[] {7L, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "+15555550199", "2",
                    null});
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // No writes are backed: getType and insert return null, and delete and update report
            // zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}

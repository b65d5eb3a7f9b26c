package com.evrinex.evrinex.jobs;

import static com.evrinex.evrinex.jobs.TasksJobsTest.click;
import static com.evrinex.evrinex.jobs.TasksJobsTest.mark;
import static com.evrinex.evrinex.jobs.TasksJobsTest.screen;
import static com.evrinex.evrinex.jobs.TasksJobsTest.serverGot;
import static com.evrinex.evrinex.jobs.TasksJobsTest.shows;
import static com.evrinex.evrinex.jobs.TasksJobsTest.tapId;
import static com.evrinex.evrinex.jobs.TasksJobsTest.type;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.evrinex.evrinex.AppStart;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/** CRM: contacts, sales scripts, the to-do list. */
@RunWith(AppStart.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CrmJobsTest {
    private final AppStart app = new AppStart();

    @After
    public void tearDown() {
        app.tearDown();
    }

    @Test
    public void addingAContactSendsItToTheServer() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        click(home, "More");
        click(home, "Contacts");
        click(home, "Contacts");
        Activity contacts = app.follow(home);
        assertTrue(screen(contacts), shows(contacts, "Ava Brooks"));
        tapId(contacts, "fabAddContact");
        type(contacts, "etFirstName", "Zoe");
        type(contacts, "etLastName", "Quinn");
        int mark = mark();
        click(contacts, "Save");
        assertTrue(screen(contacts), serverGot(mark, "POST", "/api/users/me/contacts"));
        boolean kept;
        synchronized (AppStart.StandIn.server().store()) {
            kept = AppStart.StandIn.server().store().table("contacts").stream()
                    .anyMatch(c -> c.has("first_name") && "Zoe".equals(c.get("first_name").getAsString()));
        }
        assertTrue(screen(contacts), kept);
    }

    @Test
    public void sendingASalesScriptToAContactLogsIt() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        click(home, "More");
        click(home, "Contacts");
        click(home, "Sales scripts");
        Activity scripts = app.follow(home);
        click(scripts, "Thank you");
        click(scripts, "Send to contact");
        int mark = mark();
        click(scripts, "Ava Brooks");
        assertTrue(screen(scripts), serverGot(mark, "POST", "/api/users/me/sales_scripts/s-thanks/generate-message"));
        click(scripts, "Share via");
        assertTrue(screen(scripts), serverGot(mark, "POST", "/api/users/me/contacts/c-01/activity/messages"));
    }

    @Test
    public void completingAToDoTellsTheServer() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        click(home, "More");
        click(home, "To-dos");
        click(home, "Follow up with Ava");
        click(home, "Complete");
        int mark = mark();
        click(home, "Yes, mark completed");
        assertTrue(screen(home), serverGot(mark, "PUT", "/api/users/me/todos/td-2/complete"));
    }

    // --- rules the jobs rest on ---

    @Test
    public void anExpiredToDoCanNoLongerBeCompleted() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        click(home, "More");
        click(home, "To-dos");
        click(home, "Invite Dylan to the fair");
        assertTrue(screen(home), shows(home, "*already expired"));
        assertFalse(screen(home), shows(home, "Complete", 0));
    }
}

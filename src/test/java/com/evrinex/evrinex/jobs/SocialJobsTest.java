/*
 * Drives the social screens end to end under Robolectric on a tall screen. Each test signs in and
 * moves between activities by following the one the current activity started. It taps views found
 * by text or id, then checks the requests the stub server recorded or the text now on screen. The
 * helpers find a view by climbing from a text to the nearest shown view with the wanted id, and
 * wait until list rows stop being rebound before tapping. Waiting works by polling: idle advances
 * the main looper in 16 ms frames while real time passes, and waitFor gives up after ten seconds
 * with the screen and the recent requests in its message.
 */
package com.evrinex.evrinex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.evrinex.evrinex.AppStart;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stubserver.StubServer;

/** Social: comments, discussions, communities, leaderboards, badges, the activity feed, chat, notifications. */
@RunWith(AppStart.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
public class SocialJobsTest {
    /**
     * JUnit builds a fresh instance for each test, so each test has its own AppStart, which
     * tearDown releases.
     */
    private final AppStart app = new AppStart();

    @After
    public void tearDown() {
        app.tearDown();
    }

    @Test
    public void commentingOnADiscussionAndLikingACommentReachTheServer() throws Exception {
        Activity home = signIn();
        openFromMore(home, "Discussions");
        AppStart.tapText("Welcome to the Sales Team");
        // next follows into the activity that home started and asserts its simple class name. A
        // wrong screen therefore fails here, not at a later tap.
        Activity details = next(home, "DiscussionDetailsActivity");
        AppStart.tapId(details, "write_comment");
        Activity comments = next(details, "CommentsActivity");
        waitForText(comments, "Hi all, I'm Sam. Goal: five new customers.");

        AppStart.type(AppStart.view(comments, "text_editor"), "Goal: ten calls a week.");
        AppStart.tapId(comments, "send_button");
        // The POST must target the post's comments path, and its decoded query or body must hold
        // the typed text.
        waitForServer(comments, "POST", "api/posts/1/comments", "ten calls a week");
        waitForText(comments, "Goal: ten calls a week.");

        // The like icon is looked up beside the earlier comment's text, and the request must name
        // comment 3.
        tapInRow("Hi all, I'm Sam. Goal: five new customers.", "icon_like_root");
        waitForServer(comments, "POST", "api/comments/3/likes", "");
    }

    @Test
    public void creatingADiscussionInTwoStepsPublishesIt() throws Exception {
        Activity home = signIn();
        openFromMore(home, "Discussions");
        waitForText(home, "Welcome to the Sales Team");
        AppStart.tapId(home, "fabCreateDiscussion");
        Activity step1 = next(home, "CreateDiscussionStep1Activity");
        // The community is picked on step one before Next. Step two takes the title and content,
        // and its Next must publish the discussion and open it.
        AppStart.tapText("Sales Team");
        AppStart.tapId(step1, "next_button");
        Activity step2 = next(step1, "CreateDiscussionStep2Activity");
        AppStart.type(AppStart.view(step2, "title"), "Morning routine");
        AppStart.type(AppStart.view(step2, "content"), "Share how you start the day.");
        AppStart.tapId(step2, "next_button");
        waitForServer(step2, "POST", "api/posts", "Morning routine");
        Activity shown = next(step2, "DiscussionDetailsActivity");
        waitForText(shown, "Morning routine");
    }

    @Test
    public void joiningAnAvailableCommunityTellsTheServerAndListsItsMembers() throws Exception {
        Activity home = signIn();
        openTab(home, "Communities");
        // Position 1 is the second tab of the communities screen. selectTab first waits until the
        // shown tab row holds that many tabs.
        selectTab(home, 1);
        AppStart.tapText("Newcomers");
        Activity details = next(home, "CommunityDetailsActivity");
        waitForText(details, "Start here: questions welcome.");
        AppStart.tapId(details, "btn_community_action");
        // Only the participation path is checked, not a body. Afterwards, the members screen must
        // list the expected member.
        waitForServer(details, "POST", "api/communities/4/participation", "");
        AppStart.tapId(details, "btn_members");
        Activity members = next(details, "ParticipantsListScreen");
        waitForText(members, "Sam Lee");
    }

    @Test
    public void openingATeammatesCommunitiesFromTheirProfileListsThem() throws Exception {
        Activity home = signIn();
        openTab(home, "Communities");
        AppStart.tapText("Sales Team");
        Activity details = next(home, "CommunityDetailsActivity");
        AppStart.tapId(details, "btn_members");
        Activity members = next(details, "ParticipantsListScreen");
        AppStart.tapText("Sam Lee");
        Activity profile = next(members, "ProfileScreen");
        // The See all link is the one nearest the Communities heading on the profile. It opens a
        // generic widget screen, whose shown fragment must be the user communities one before its
        // list is read.
        tapInRow("Communities", "tvSeeAll");
        Activity theirs = next(profile, "WidgetDetailsActivity");
        waitFor(theirs, () -> AppStart.shownFragment(theirs) != null
                && AppStart.shownFragment(theirs).getClass().getSimpleName().equals("UserCommunitiesFragment"));
        waitForText(theirs, "Newcomers");
    }

    @Test
    public void openingALeaderboardAndItsSharedRankShowsWhoIsThere() throws Exception {
        Activity home = signIn();
        openFromMore(home, "Leaderboards");
        waitForText(home, "Top performers");
        AppStart.tapId(home, "leaderboard_container");
        Activity details = next(home, "LeaderboardDetailsScreen");
        // The ranks must be requested before a row is tapped, since the list shows what comes
        // back.
        waitForServer(details, "GET", "api/leaderboards/1/ranks", "");
        tapInRow("5", "content_layout"); // the shared rank 5: the row of several participants
        Activity rank = next(details, "RankDetailsScreen");
        waitForServer(rank, "GET", "api/leaderboards/1/ranks/5/positions", "");
        waitForText(rank, "Nico New");
        waitForText(rank, "Rita Reset");
    }

    @Test
    public void openingABadgeFromTheProgressWidgetShowsWhoUnlockedIt() throws Exception {
        Activity home = signIn();
        openFromMore(home, "Progress");
        tapInRow("Badges", "view_all_button");
        Activity badges = next(home, "BadgeListScreen");
        waitForServer(badges, "GET", "api/users/1/badges/available", "");
        AppStart.tapText("Centurion");
        // The dialog opens on the tapped badge's card, at rest and shown whole.
        ViewPager2 pager = (ViewPager2) AppStart.view(badges, "badge_cards_pager");
        // ViewPager2 holds its pages in an inner RecyclerView, its first child. The card for the
        // current item is taken from that list's layout manager.
        View card = ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(pager.getCurrentItem());
        assertEquals("Centurion", ((TextView) card.findViewById(AppStart.id(badges, "title"))).getText().toString());
        Rect shown = new Rect();
        // Shown whole means three things: the pager is idle, the card's visible rect is as wide as
        // the pager, and the card itself is as wide as the pager. A card caught mid-scroll or
        // clipped fails.
        assertTrue("the card is not shown whole, at rest", pager.getScrollState() == ViewPager2.SCROLL_STATE_IDLE
                && card.getGlobalVisibleRect(shown)
                && shown.width() == pager.getWidth() && card.getWidth() == pager.getWidth());
        AppStart.tapText("*users unlocked this badge");
        Activity unlockedBy = next(badges, "BadgeParticipantsScreen");
        waitForText(unlockedBy, "Alex Rivera");
    }

    @Test
    public void filteringTheActivityFeedAsksTheServerForThatType() throws Exception {
        Activity home = signIn();
        openTab(home, "Activity");
        waitForText(home, "María García posted New catalogue is out");
        waitForText(home, "Dana Demo completed Welcome aboard");
        AppStart.tapId(home, "feed_filter_root");
        AppStart.tapText("Posts");
        AppStart.tapId(home, "button_done");
        // got URL-decodes what was recorded, so the filter matches as type[]=ext.post.created even
        // when the brackets were sent percent-encoded.
        waitForServer(home, "GET", "api/feed_items", "type[]=ext.post.created");
        waitForText(home, "Alex Rivera posted Welcome to the Sales Team");
    }

    @Test
    public void startingAConversationWithATeammateAndWritingSendsTheMessage() throws Exception {
        Activity home = signIn();
        openFromMore(home, "Messages");
        waitForText(home, "¡Yo! From 10 to 2.");
        AppStart.tapId(home, "create_chat_button");
        Activity recipients = next(home, "RecipientSelectorScreen");
        // A mark is taken before the first Start. With nobody picked, the latest toast must read
        // No members, and no conversation POST may follow the mark.
        int nobodyPicked = AppStart.mark();
        AppStart.tapId(recipients, "start_chat_button");
        assertEquals("No members", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(AppStart.serverGot(nobodyPicked, "POST", "api/users/me/conversations", 0));
        // The list asks for its next page until one comes back empty; a pick made before then is
        // replaced by the rows the empty page re-submits.
        RecyclerView rows = (RecyclerView) AppStart.view(recipients, "participants_list");
        waitFor(recipients, () -> got("GET", "teammates-for-new-conversation", "page=2") && rows.getAdapter().getItemCount() > 0
                && rows.getAdapter().getItemViewType(rows.getAdapter().getItemCount() - 1) != 0);
        AppStart.tapText("Sam Lee");
        AppStart.tapId(recipients, "start_chat_button");
        // The conversation POST must name the picked teammate, by a reference holding /api/users/3
        // somewhere in its decoded body or query.
        waitForServer(recipients, "POST", "api/users/me/conversations", "/api/users/3");
        Activity messaging = next(recipients, "MessagingActivity");
        AppStart.type(AppStart.view(messaging, "text_editor"), "See you at the fair?");
        AppStart.tapId(messaging, "send_button");
        // Any path that contains /messages matches, and the decoded body must hold the sent text.
        waitForServer(messaging, "POST", "/messages", "See you at the fair?");
        waitForText(messaging, "See you at the fair?");
    }

    @Test
    public void tappingTheHeartsOfAReceivedAndAnOwnMessageLikesThem() throws Exception {
        Activity messaging = openConversation("Thanks, will do!");
        // A received message and then an own message are liked in turn. likesShown settles the app
        // and reads the count in each row, which must be 1 and then 2.
        tapInRow("Ping me if a question is unclear.", "like");
        waitForServer(messaging, "POST", "api/messages/2/likes", "");
        assertEquals(AppStart.screen(), "1", likesShown("Ping me if a question is unclear."));
        tapInRow("Thanks, will do!", "like");
        waitForServer(messaging, "POST", "api/messages/3/likes", "");
        assertEquals(AppStart.screen(), "2", likesShown("Thanks, will do!"));
    }

    @Test
    public void markingAllNotificationsReadTellsTheServer() throws Exception {
        Activity centre = openNotifications();
        // The list must be fetched and shown before Mark all read is tapped. After that, a row
        // must still open its task's details.
        waitForServer(centre, "GET", "api/notifications", "");
        waitForText(centre, "Tips for first calls");
        AppStart.tapId(centre, "button_mark_all_as_read");
        waitForServer(centre, "POST", "api/notifications/mark-as-read", "");
        tapInRow("Watch the intro video", "content_layout");
        waitForText(next(centre, "UserTaskDetailsScreen"), "Watch the intro video");
    }

    @Test
    public void tappingANotificationOpensWhatItTellsOf() throws Exception {
        Activity centre = openNotifications();
        // Each tap target is the named view nearest the notification's text. The two badge
        // notifications must open a dialog over the centre, which Back closes; the reply one must
        // open its discussion.
        tapInRow("Silver", "notification_container");
        waitFor(centre, () -> inDialog("Silver"));
        pressBack();
        tapInRow("Centurion", "content_layout");
        waitFor(centre, () -> inDialog("Centurion"));
        pressBack();
        tapInRow("Tips for first calls", "reply_container");
        waitForText(next(centre, "DiscussionDetailsActivity"), "Tips for first calls");
    }

    // ---- rules the jobs rest on

    @Test
    public void anUnreadAcceptedMembershipShowsItsUnreadMark() throws Exception {
        // Added straight to the server's notifications before sign-in, so the centre's first load
        // contains it.
        addNotification("{\"id\":90,"
                + "\"user_id\":1,\"type\":\"core.community.membership_request.accepted\","
                + "\"created_at\":\"2025-02-21T09:00:00+0000\","
                + "\"in_app_data\":{\"community\":{\"title\":\"Spring sellers\"}}}");
        openNotifications();
        // No assert is needed here: inRow itself fails when no shown unread mark sits near the
        // community title.
        inRow("Spring sellers", "community_read_mark_icon");
    }

    @Test
    public void notificationsOfPeopleWithoutALastNameShowTheFirstNameAlone() throws Exception {
        // Both authors carry only firstName, so each line must show the first name alone.
        addNotification("{\"id\":91,"
                + "\"user_id\":1,\"type\":\"ext.message.new\",\"created_at\":\"2025-02-21T09:00:00+0000\","
                + "\"in_app_data\":{\"message\":{\"body\":\"See you at ten\",\"author\":{\"firstName\":\"Nora\"}}}}");
        addNotification("{\"id\":92,"
                + "\"user_id\":1,\"type\":\"ext.flag.new\",\"created_at\":\"2025-02-21T10:00:00+0000\","
                + "\"in_app_data\":{\"submitter\":{\"firstName\":\"Omar\"}}}");
        openNotifications();
        assertTrue(AppStart.screen(), AppStart.shows("*Nora: See you at ten"));
        assertTrue(AppStart.screen(), AppStart.shows("Omar flagged content"));
    }

    @Test
    public void flaggingACommentForAnotherReasonSendsTheWrittenReason() throws Exception {
        Activity home = signIn();
        openFromMore(home, "Discussions");
        AppStart.tapText("Welcome to the Sales Team");
        Activity details = next(home, "DiscussionDetailsActivity");
        AppStart.tapId(details, "write_comment");
        Activity comments = next(details, "CommentsActivity");
        tapInRow("¡Hola! María here, goal: a new team member.", "icon_flag_root");
        AppStart.tapText("Other");
        Activity other = next(comments, "OtherFlagReasonActivity");
        AppStart.type(AppStart.view(other, "flag_reason_message_editor"), "Advertises another shop");
        AppStart.tapId(other, "button_send_message");
        // Sending must finish the reason screen. Robolectric does not route its result back, so
        // the result is handed to the comments screen by hand, which must then post the flag with
        // the written reason.
        assertTrue(AppStart.describe(other), other.isFinishing());
        shadowOf(comments).receiveResult(other.getIntent(), shadowOf(other).getResultCode(), shadowOf(other).getResultIntent());
        waitForServer(comments, "POST", "api/comments/4/flags", "Advertises another shop");
    }

    @Test
    public void filteringDiscussionsByACommunityShowsOnlyItsPosts() throws Exception {
        Activity home = signIn();
        openFromMore(home, "Discussions");
        waitForText(home, "Tips for first calls");
        AppStart.tapId(home, "chipCommunities");
        AppStart.tapText("Product Updates");
        AppStart.tapId(home, "button_done");
        // The chosen community must go out as communities[]=2 in the decoded query. A post from
        // another community must then be gone from the screen.
        waitForServer(home, "GET", "api/posts", "communities[]=2");
        waitForText(home, "New catalogue is out");
        assertNull(AppStart.describe(home), AppStart.find("Tips for first calls"));
    }

    @Test
    public void askingToJoinAClosedCommunityLeavesAPendingRequest() throws Exception {
        Activity home = signIn();
        openTab(home, "Communities");
        selectTab(home, 1);
        AppStart.tapText("Leaders Circle");
        Activity details = next(home, "CommunityDetailsActivity");
        waitForText(details, "Team leaders only.");
        AppStart.tapId(details, "btn_community_action");
        waitForServer(details, "POST", "api/communities/3/participation", "");
        StubServer server = AppStart.StandIn.server();
        // Read under the store's lock. Community 3 must list user 1 in its requests.
        synchronized (server.store()) {
            String community = server.store().table("communities").stream()
                    .filter(c -> c.get("id").getAsLong() == 3).findFirst().get().toString();
            assertTrue(community, community.contains("\"requests\":[1]"));
        }
        // A pending request is no membership: the screen offers to withdraw it.
        waitForText(details, "Community withdraw membership");
        // The toolbar's back chevron leaves the screen for the list it was opened from, and opens nothing.
        AppStart.tapId(details, "back_button");
        assertNull(AppStart.describe(details), shadowOf(details).peekNextStartedActivity());
        assertTrue(AppStart.describe(details), details.isFinishing());
    }

    @Test
    public void aNewChatMessagePushedWhileTheConversationIsOpenShowsInIt() throws Exception {
        Activity messaging = openConversation("¡Yo! From 10 to 2.");
        // The payload carries the same message twice, under data and under message, both for
        // conversation 2, the one that is open. The message must then show there.
        AppStart.push("ext.message.new", "{\"title\":\"María García\",\"data\":{\"id\":42,\"body\":\"On my way!\","
                + "\"sender\":{\"id\":4,\"firstName\":\"María\",\"lastName\":\"García\"},"
                + "\"conversation\":{\"id\":2}},\"message\":{\"id\":42,\"body\":\"On my way!\","
                + "\"sender\":{\"id\":4,\"firstName\":\"María\",\"lastName\":\"García\"},"
                + "\"conversation\":{\"id\":2}}}");
        waitForText(messaging, "On my way!");
    }

    @Test
    public void aBlankChatMessageIsNotSent() throws Exception {
        Activity messaging = openConversation("¡Yo! From 10 to 2.");
        // Requests are counted before the blank send, so only the ones after it are scanned.
        int before = AppStart.StandIn.server().requests().size();
        AppStart.type(AppStart.view(messaging, "text_editor"), "   ");
        AppStart.tapId(messaging, "send_button");
        // Half a second of frames gives any send time to go out before the checks.
        idle(500);
        com.google.android.material.textfield.TextInputLayout input =
                (com.google.android.material.textfield.TextInputLayout) AppStart.view(messaging, "text_input_layout");
        // The blank text must raise an error on the input layout. No request after the count may
        // be a POST to a path ending in /messages.
        assertNotNull(AppStart.describe(messaging), input.getError());
        for (StubServer.Recorded r : AppStart.StandIn.server().requests().subList(before, AppStart.StandIn.server().requests().size())) {
            assertTrue(r.toString(), !(r.method().equals("POST") && r.path().endsWith("/messages")));
        }
    }

    @Test
    public void anEmptyLastPageOfRepliesKeepsTheCommentsCount() throws Exception {
        Activity home = signIn();
        openTab(home, "Home");
        AppStart.tapText("Welcome aboard");
        Activity task = next(home, "UserTaskDetailsActivity");
        // Opens the first comment's replies. The empty second page is awaited, then settle lets
        // the app finish before the count is read.
        tapInRow("Welcome! Take your time with the rules.", "show_more_root");
        waitForText(task, "Thanks Alex!");
        // The loader row under the first page of replies asks for the next, which comes back empty.
        waitForServer(task, "GET", "api/tasks/1/comments", "thread=/api/comments/1&page=2");
        AppStart.settle(10_000);
        TextView count = task.findViewById(AppStart.id(task, "comments_count"));
        // After the empty page arrives, the comments count must still read 2 and still be shown.
        assertEquals(AppStart.screen(), "2", count.getText().toString());
        assertTrue(AppStart.screen(), count.isShown());
    }

    // ---- helpers


    private Activity signIn() throws Exception {
        // Signs in as the account these tests use. The first screen must be the home screen class,
        // or the test stops here.
        Activity home = app.signIn("demo@example.com", "demo1234");
        assertEquals(AppStart.describe(home), "com.evrinex.evrinex.core.home.view.HomeScreen", home.getClass().getName());
        return home;
    }

    /** Signs in and opens, from the Messages list, the conversation whose last message is that one. */
    /** Signs in, then the bell on the Home tab: the notification centre. */
    private Activity openNotifications() throws Exception {
        // The Home tab is opened first, since the bell is found on it.
        Activity home = signIn();
        openTab(home, "Home");
        AppStart.tapId(home, "btnNotifications");
        return next(home, "NCenterScreen");
    }

    /** Adds the notification (its JSON) to those the stand-in server keeps. */
    private static void addNotification(String json) {
        // Written under the store's lock, the same lock the other store access in this file takes.
        synchronized (AppStart.StandIn.server().store()) {
            AppStart.StandIn.server().store().table("notifications").add(JsonParser.parseString(json).getAsJsonObject());
        }
    }

    private Activity openConversation(String lastMessage) throws Exception {
        // The conversation is picked by its last message text, and that text must then show inside
        // it.
        Activity home = signIn();
        openFromMore(home, "Messages");
        AppStart.tapText(lastMessage);
        Activity messaging = next(home, "MessagingActivity");
        waitForText(messaging, lastMessage);
        return messaging;
    }

    /** Opens the activity that the current one started and checks which it is. */
    private Activity next(Activity current, String simpleName) throws Exception {
        // follow gives the activity the current one started. Checking its simple name catches a
        // tap that opened the wrong screen.
        Activity opened = app.follow(current);
        assertEquals(AppStart.describe(opened), simpleName, opened.getClass().getSimpleName());
        return opened;
    }

    private static void openTab(Activity home, String title) throws Exception {
        // Tabs are picked as the menu_item view nearest their title.
        tapInRow(title, "menu_item");
    }

    /** Taps the tab at that position of the shown tab row. */
    private static void selectTab(Activity a, int position) throws Exception {
        // Polls until a shown TabLayout has more tabs than the position, so position 1 needs two
        // tabs. It then taps that tab's own view.
        waitFor(a, () -> {
            TabLayout tabs = tabs(a.getWindow().getDecorView());
            return tabs != null && tabs.getTabCount() > position;
        });
        AppStart.tap(tabs(a.getWindow().getDecorView()).getTabAt(position).view);
    }

    private static TabLayout tabs(View v) {
        // Hidden subtrees are skipped, so a tab row on a hidden page is never picked; the first
        // shown one found depth-first wins.
        if (!v.isShown()) return null;
        if (v instanceof TabLayout) return (TabLayout) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TabLayout r = tabs(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    private static void openFromMore(Activity home, String title) throws Exception {
        openTab(home, "More");
        AppStart.tapText(title);
    }

    /**
     * Taps the shown view of that id nearest up from where the text shows: in the same list row, once the row holds
     * still (a list given its rows again, as read, binds them anew).
     */
    private static void tapInRow(String text, String idName) throws Exception {
        View target = inRow(text, idName);
        // Up to 50 rounds of about 100 ms each. A rebind puts a different view instance in place,
        // so the loop stops only when two lookups in a row return the same view. If that never
        // happens, the last view found is tapped.
        for (int i = 0; i < 50; i++) {
            idle(100);
            View again = inRow(text, idName);
            if (again == target) {
                break;
            }
            target = again;
        }
        AppStart.tap(target);
    }

    private static View inRow(String text, String idName) {
        assertTrue("no \"" + text + "\" on\n" + AppStart.screen(), AppStart.shows(text));
        View row = AppStart.find(text);
        // The id is resolved by name against the text view's context.
        int id = AppStart.id(row.getContext(), idName);
        View target = null;
        // Searches the shown subtree of each ancestor in turn, starting at the text's own view.
        // The first ancestor that holds the id gives the nearest match. Running past the root with
        // no match leaves null for the assert below.
        while (row != null && (target = shownById(row, id)) == null) {
            row = row.getParent() instanceof View ? (View) row.getParent() : null;
        }
        assertNotNull("no " + idName + " by \"" + text + "\" on\n" + AppStart.screen(), target);
        return target;
    }

    private static View shownById(View v, int id) {
        // isShown is false for a hidden view and for any view under a hidden ancestor, so whole
        // hidden subtrees are cut off.
        if (!v.isShown()) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = shownById(((ViewGroup) v).getChildAt(i), id);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** The likes count that the row of the message shows, once the app rests; "" when it shows none. */
    private static String likesShown(String message) throws Exception {
        // Settles first so the count read is the final one. The search covers only the message
        // body's parent, so a count from another row is never read.
        AppStart.settle(10_000);
        View body = AppStart.find(message);
        View count = shownById((View) body.getParent(), AppStart.id(body.getContext(), "likes_count"));
        return count == null ? "" : ((TextView) count).getText().toString();
    }

    /** Whether a window over the activity (a dialog or sheet) shows the text. */
    private static boolean inDialog(String text) {
        java.util.List<View> windows = AppStart.windows();
        View found = AppStart.find(text);
        // The first listed window is taken as the top one, as pressBack also assumes. The text
        // must sit in that window, and at least one other window must exist beneath it.
        return windows.size() > 1 && found != null && found.getRootView() == windows.get(0);
    }

    /** Presses the back key on the top window, as a user closes a dialog. */
    private static void pressBack() {
        View top = AppStart.windows().get(0);
        // Both the down and the up event are sent, since dialogs act on the back key's release.
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppStart.idle();
    }

    private static void waitForText(Activity a, String text) {
        // Checked once through shows. On failure, the message adds the activity and the last 15
        // requests.
        assertTrue("no \"" + text + "\" on " + AppStart.describe(a) + lastRequests(), AppStart.shows(text));
    }

    private static void waitForServer(Activity a, String method, String path, String part) throws Exception {
        waitFor(a, () -> got(method, path, part));
    }

    private static boolean got(String method, String path, String part) {
        StubServer server = AppStart.StandIn.server();
        for (StubServer.Recorded r : server.requests()) {
            // Path, query and body are joined and URL-decoded together, so a query of
            // type%5B%5D=ext.post.created reads as type[]=ext.post.created. An empty part matches
            // any request with the given method and path. Decoding also turns each + into a space.
            String where = r.path() + "?" + r.query() + " " + r.body();
            if (r.method().equals(method) && r.path().contains(path) && (part.isEmpty() || java.net.URLDecoder.decode(where,
                    java.nio.charset.StandardCharsets.UTF_8).contains(part))) {
                return true;
            }
        }
        return false;
    }

    private static void waitFor(Activity a, BooleanSupplier condition) throws Exception {
        // Allows ten seconds of wall-clock time, checked before each 50 ms idle. When time runs
        // out it throws, rather than returning false, and the error carries the latest toast, the
        // screen and the recent requests.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("waited in vain; " + AppStart.describe(a) + "toast: "
                        + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + "\n" + AppStart.screen() + lastRequests());
            }
            idle(50);
        }
    }

    private static String lastRequests() {
        StringBuilder out = new StringBuilder("requests:\n");
        java.util.List<StubServer.Recorded> all = AppStart.StandIn.server().requests();
        // Lists only the last 15 requests, or all of them when there are fewer; Math.max keeps the
        // start index at 0.
        for (StubServer.Recorded r : all.subList(Math.max(0, all.size() - 15), all.size())) {
            out.append("  ").append(r.method()).append(' ').append(r.path()).append('?').append(r.query()).append('\n');
        }
        return out.toString();
    }

    private static void idle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        // The do-while runs at least one frame, so idle(0) still advances the looper by 16 ms.
        // Each round moves the looper clock and real time together, so both main-thread tasks and
        // background work can progress.
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(16);
        } while (System.currentTimeMillis() < end);
    }
}

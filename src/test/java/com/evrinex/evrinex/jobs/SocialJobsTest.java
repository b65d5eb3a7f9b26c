package com.evrinex.evrinex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evrinex.evrinex.AppStart;
import com.google.android.material.tabs.TabLayout;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import stubserver.StubServer;

/** Social: comments, discussions, communities, leaderboards, badges, the activity feed, chat, notifications. */
@RunWith(AppStart.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
public class SocialJobsTest {
    private final AppStart app = new AppStart();

    @After
    public void tearDown() {
        app.tearDown();
    }

    @Test
    public void commentingOnADiscussionAndLikingACommentReachTheServer() throws Exception {
        Activity home = signIn();
        openFromMore(home, "Discussions");
        clickText(home, "Welcome to the Sales Team");
        Activity details = next(home, "DiscussionDetailsActivity");
        clickId(details, "write_comment");
        Activity comments = next(details, "CommentsActivity");
        waitForText(comments, "Hi all, I'm Sam. Goal: five new customers.");

        type(comments, "text_editor", "Goal: ten calls a week.");
        clickId(comments, "send_button");
        waitForServer(comments, "POST", "api/posts/1/comments", "ten calls a week");
        waitForText(comments, "Goal: ten calls a week.");

        clickIn(rowOf(comments, "Hi all, I'm Sam. Goal: five new customers."), "icon_like_root");
        waitForServer(comments, "POST", "api/comments/3/likes", "");
    }

    @Test
    public void creatingADiscussionInTwoStepsPublishesIt() throws Exception {
        Activity home = signIn();
        openFromMore(home, "Discussions");
        waitForText(home, "Welcome to the Sales Team");
        clickId(home, "fabCreateDiscussion");
        Activity step1 = next(home, "CreateDiscussionStep1Activity");
        clickText(step1, "Sales Team");
        clickId(step1, "next_button");
        Activity step2 = next(step1, "CreateDiscussionStep2Activity");
        type(step2, "title", "Morning routine");
        type(step2, "content", "Share how you start the day.");
        clickId(step2, "next_button");
        waitForServer(step2, "POST", "api/posts", "Morning routine");
        Activity shown = next(step2, "DiscussionDetailsActivity");
        waitForText(shown, "Morning routine");
    }

    @Test
    public void joiningAnAvailableCommunityTellsTheServerAndListsItsMembers() throws Exception {
        Activity home = signIn();
        openTab(home, "Communities");
        selectTab(home, 1);
        clickText(home, "Newcomers");
        Activity details = next(home, "CommunityDetailsActivity");
        waitForText(details, "Start here: questions welcome.");
        clickId(details, "btn_community_action");
        waitForServer(details, "POST", "api/communities/4/participation", "");
        clickId(details, "btn_members");
        Activity members = next(details, "ParticipantsListScreen");
        waitForText(members, "Sam Lee");
    }

    @Test
    public void openingATeammatesCommunitiesFromTheirProfileListsThem() throws Exception {
        Activity home = signIn();
        openTab(home, "Communities");
        clickText(home, "Sales Team");
        Activity details = next(home, "CommunityDetailsActivity");
        clickId(details, "btn_members");
        Activity members = next(details, "ParticipantsListScreen");
        clickText(members, "Sam Lee");
        Activity profile = next(members, "ProfileScreen");
        clickIdAfter(profile, "Communities", "tvSeeAll");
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
        clickId(home, "leaderboard_container");
        Activity details = next(home, "LeaderboardDetailsScreen");
        waitForServer(details, "GET", "api/leaderboards/1/ranks", "");
        clickInRowOf(details, "HighlightedRankViewHolder", "content_layout");
        Activity rank = next(details, "RankDetailsScreen");
        waitForServer(rank, "GET", "api/leaderboards/1/ranks/5/positions", "");
        waitForText(rank, "Nico New");
        waitForText(rank, "Rita Reset");
    }

    @Test
    public void openingABadgeFromTheProgressWidgetShowsWhoUnlockedIt() throws Exception {
        Activity home = signIn();
        openFromMore(home, "Progress");
        clickIdAfter(home, "Badges", "view_all_button");
        Activity badges = next(home, "BadgeListScreen");
        waitForServer(badges, "GET", "api/users/1/badges/available", "");
        clickText(badges, "Centurion");
        clickDialogText(badges, "users unlocked this badge");
        Activity unlockedBy = next(badges, "BadgeParticipantsScreen");
        waitForText(unlockedBy, "Alex Rivera");
    }

    @Test
    public void filteringTheActivityFeedAsksTheServerForThatType() throws Exception {
        Activity home = signIn();
        openTab(home, "Activity");
        waitForText(home, "María García posted New catalogue is out");
        clickId(home, "feed_filter_root");
        clickDialogText(home, "Posts");
        clickDialogId(home, "button_done");
        waitForServer(home, "GET", "api/feed_items", "type[]=ext.post.created");
        waitForText(home, "Alex Rivera posted Welcome to the Sales Team");
    }

    @Test
    public void startingAConversationWithATeammateAndWritingSendsTheMessage() throws Exception {
        Activity home = signIn();
        openFromMore(home, "Messages");
        waitForText(home, "¡Yo! From 10 to 2.");
        clickId(home, "create_chat_button");
        Activity recipients = next(home, "RecipientSelectorScreen");
        clickText(recipients, "Sam Lee");
        clickId(recipients, "start_chat_button");
        waitForServer(recipients, "POST", "api/users/me/conversations", "/api/users/3");
        Activity messaging = next(recipients, "MessagingActivity");
        type(messaging, "text_editor", "See you at the fair?");
        clickId(messaging, "send_button");
        waitForServer(messaging, "POST", "/messages", "See you at the fair?");
        waitForText(messaging, "See you at the fair?");
    }

    @Test
    public void markingAllNotificationsReadTellsTheServer() throws Exception {
        Activity home = signIn();
        openTab(home, "Home");
        clickId(home, "btnNotifications");
        Activity centre = next(home, "NCenterScreen");
        waitForServer(centre, "GET", "api/notifications", "");
        waitForText(centre, "Tips for first calls");
        clickId(centre, "button_mark_all_as_read");
        waitForServer(centre, "POST", "api/notifications/mark-as-read", "");
    }

    @Test
    public void tappingALevelNotificationShowsTheLevel() throws Exception {
        Activity home = signIn();
        openTab(home, "Home");
        clickId(home, "btnNotifications");
        Activity centre = next(home, "NCenterScreen");
        clickIdAfter(centre, "Silver", "notification_container");
        waitForDialogText(centre, "Silver");
    }

    // ---- rules the jobs rest on

    @Test
    public void flaggingACommentForAnotherReasonSendsTheWrittenReason() throws Exception {
        Activity home = signIn();
        openFromMore(home, "Discussions");
        clickText(home, "Welcome to the Sales Team");
        Activity details = next(home, "DiscussionDetailsActivity");
        clickId(details, "write_comment");
        Activity comments = next(details, "CommentsActivity");
        clickIn(rowOf(comments, "¡Hola! María here, goal: a new team member."), "icon_flag_root");
        clickDialogText(comments, "Other");
        Activity other = next(comments, "OtherFlagReasonActivity");
        type(other, "flag_reason_message_editor", "Advertises another shop");
        clickId(other, "button_send_message");
        assertTrue(AppStart.describe(other), other.isFinishing());
        shadowOf(comments).receiveResult(other.getIntent(), shadowOf(other).getResultCode(), shadowOf(other).getResultIntent());
        waitForServer(comments, "POST", "api/comments/4/flags", "Advertises another shop");
    }

    @Test
    public void filteringDiscussionsByACommunityShowsOnlyItsPosts() throws Exception {
        Activity home = signIn();
        openFromMore(home, "Discussions");
        waitForText(home, "Tips for first calls");
        clickId(home, "chipCommunities");
        clickDialogText(home, "Product Updates");
        clickDialogId(home, "button_done");
        waitForServer(home, "GET", "api/posts", "communities[]=2");
        waitForText(home, "New catalogue is out");
        assertEquals(AppStart.describe(home), null, findText(home.getWindow().getDecorView(), "Tips for first calls"));
    }

    @Test
    public void askingToJoinAClosedCommunityLeavesAPendingRequest() throws Exception {
        Activity home = signIn();
        openTab(home, "Communities");
        selectTab(home, 1);
        clickText(home, "Leaders Circle");
        Activity details = next(home, "CommunityDetailsActivity");
        waitForText(details, "Team leaders only.");
        clickId(details, "btn_community_action");
        waitForServer(details, "POST", "api/communities/3/participation", "");
        StubServer server = AppStart.StandIn.server();
        synchronized (server.store()) {
            String community = server.store().table("communities").stream()
                    .filter(c -> c.get("id").getAsLong() == 3).findFirst().get().toString();
            assertTrue(community, community.contains("\"requests\":[1]"));
            assertTrue(community, !community.contains("\"members\":[2,4,1]"));
        }
    }

    @Test
    public void aBlankChatMessageIsNotSent() throws Exception {
        Activity home = signIn();
        openFromMore(home, "Messages");
        clickText(home, "¡Yo! From 10 to 2.");
        Activity messaging = next(home, "MessagingActivity");
        waitForText(messaging, "¡Yo! From 10 to 2.");
        int before = AppStart.StandIn.server().requests().size();
        type(messaging, "text_editor", "   ");
        clickId(messaging, "send_button");
        idle(500);
        com.google.android.material.textfield.TextInputLayout input =
                (com.google.android.material.textfield.TextInputLayout) waitForView(messaging, "text_input_layout");
        assertNotNull(AppStart.describe(messaging), input.getError());
        for (StubServer.Recorded r : AppStart.StandIn.server().requests().subList(before, AppStart.StandIn.server().requests().size())) {
            assertTrue(r.toString(), !(r.method().equals("POST") && r.path().endsWith("/messages")));
        }
    }

    // ---- helpers

    private Activity signIn() throws Exception {
        Activity home = app.signIn("demo@example.com", "demo1234");
        assertEquals(AppStart.describe(home), "com.evrinex.evrinex.core.home.view.HomeScreen", home.getClass().getName());
        return home;
    }

    /** Opens the activity that the current one started and checks which it is. */
    private Activity next(Activity current, String simpleName) throws Exception {
        Activity opened = app.follow(current);
        assertEquals(AppStart.describe(opened), simpleName, opened.getClass().getSimpleName());
        return opened;
    }

    private void openTab(Activity home, String title) throws Exception {
        RecyclerView tabs = home.findViewById(AppStart.id(home, "recycler_view"));
        waitFor(home, () -> findText(tabs, title) != null);
        View row = findText(tabs, title);
        while (row.getParent() != tabs) row = (View) row.getParent();
        row.findViewById(AppStart.id(home, "menu_item")).performClick();
        idle(300);
    }

    /** Selects the tab at that position of the shown tab row. */
    private static void selectTab(Activity a, int position) throws Exception {
        waitFor(a, () -> {
            TabLayout tabs = find(a.getWindow().getDecorView(), TabLayout.class);
            return tabs != null && tabs.getTabCount() > position;
        });
        find(a.getWindow().getDecorView(), TabLayout.class).getTabAt(position).view.performClick();
        idle(200);
    }

    private void openFromMore(Activity home, String title) throws Exception {
        openTab(home, "More");
        RecyclerView menu = (RecyclerView) waitForView(home, "menu_list");
        waitFor(home, () -> {
            if (findText(menu, title) != null) return true;
            scrollLists(menu);
            return false;
        });
        click(findText(menu, title));
        idle(300);
    }

    private static void clickText(Activity a, String text) throws Exception {
        waitForText(a, text);
        click(findText(a.getWindow().getDecorView(), text));
        idle(200);
    }

    private static void clickId(Activity a, String id) throws Exception {
        waitForView(a, id).performClick();
        idle(200);
    }

    /** Clicks the view of that id in the list row that shows the text. */
    private static void clickIdAfter(Activity a, String text, String id) throws Exception {
        waitForText(a, text);
        View row = findText(a.getWindow().getDecorView(), text);
        View target = null;
        while (row != null && (target = shownById(row, AppStart.id(a, id))) == null) {
            row = row.getParent() instanceof View ? (View) row.getParent() : null;
        }
        assertNotNull(AppStart.describe(a), target);
        target.performClick();
        idle(200);
    }

    /** Clicks the view of that id in the row, or the nearest view above it that listens for clicks. */
    private static void clickIn(View row, String id) throws Exception {
        View target = shownById(row, AppStart.id(row.getContext(), id));
        assertNotNull("no " + id + " in the row", target);
        click(target);
        idle(200);
    }

    /** Clicks the view of that id in the first list row that the holder class of that name shows. */
    private static void clickInRowOf(Activity a, String holder, String id) throws Exception {
        View[] row = new View[1];
        waitFor(a, () -> {
            row[0] = rowOfHolder(a.getWindow().getDecorView(), holder);
            if (row[0] != null) return true;
            scrollLists(a.getWindow().getDecorView());
            return false;
        });
        clickIn(row[0], id);
    }

    private static View rowOfHolder(View v, String holder) {
        if (!v.isShown()) return null;
        if (v instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) v;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildViewHolder(list.getChildAt(i)).getClass().getSimpleName().equals(holder)) return list.getChildAt(i);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = rowOfHolder(((ViewGroup) v).getChildAt(i), holder);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** The row of a list that shows the text. */
    private static View rowOf(Activity a, String text) throws Exception {
        waitForText(a, text);
        View v = findText(a.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static void type(Activity a, String id, String text) throws Exception {
        ((EditText) waitForView(a, id)).setText(text);
        idle(100);
    }

    /** The window of the dialog on top: of a dialog fragment of the activity, else the latest dialog. */
    private static View dialogRoot(Activity a) {
        View shown = null;
        if (a instanceof androidx.fragment.app.FragmentActivity) {
            shown = dialogOf(((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager());
        }
        Dialog d = ShadowDialog.getLatestDialog();
        return shown != null ? shown : d != null && d.isShowing() ? d.getWindow().getDecorView() : null;
    }

    private static View dialogOf(androidx.fragment.app.FragmentManager manager) {
        View shown = null;
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null
                    && ((androidx.fragment.app.DialogFragment) f).getDialog().isShowing()) {
                shown = ((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView();
            }
            View inner = f.isAdded() ? dialogOf(f.getChildFragmentManager()) : null;
            if (inner != null) shown = inner;
        }
        return shown;
    }

    /** Waits until the dialog on top shows the text, scrolling its lists meanwhile. */
    private static void waitForDialogText(Activity a, String text) throws Exception {
        waitFor(a, () -> {
            if (dialogRoot(a) == null) return false;
            if (findText(dialogRoot(a), text) != null) return true;
            scrollLists(dialogRoot(a));
            return false;
        });
    }

    private static void clickDialogText(Activity a, String text) throws Exception {
        waitForDialogText(a, text);
        click(findText(dialogRoot(a), text));
        idle(200);
    }

    private static void clickDialogId(Activity a, String id) throws Exception {
        waitFor(a, () -> dialogRoot(a) != null && shownById(dialogRoot(a), AppStart.id(a, id)) != null);
        shownById(dialogRoot(a), AppStart.id(a, id)).performClick();
        idle(200);
    }

    /** Clicks the nearest view up from v that listens for clicks. */
    private static void click(View v) {
        View target = v;
        while (target != null && !target.hasOnClickListeners()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        (target == null ? v : target).performClick();
    }

    private static View waitForView(Activity a, String id) throws Exception {
        int viewId = AppStart.id(a, id);
        assertTrue("no view id " + id, viewId != 0);
        waitFor(a, () -> {
            if (shownById(a.getWindow().getDecorView(), viewId) != null) return true;
            scrollLists(a.getWindow().getDecorView());
            return false;
        });
        return shownById(a.getWindow().getDecorView(), viewId);
    }

    private static View shownById(View v, int id) {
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

    /** The shown text view whose text is the text, else the first that contains it. */
    private static View findText(View v, String text) {
        View exact = findText(v, text, true);
        return exact != null ? exact : findText(v, text, false);
    }

    private static View findText(View v, String text, boolean exact) {
        if (!v.isShown()) return null;
        if (v instanceof TextView) {
            String shown = ((TextView) v).getText().toString().trim();
            if (exact ? shown.equals(text) : shown.contains(text)) return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = findText(((ViewGroup) v).getChildAt(i), text, exact);
                if (r != null) return r;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> type) {
        if (!v.isShown()) return null;
        if (type.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T r = find(((ViewGroup) v).getChildAt(i), type);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Waits until the text is shown, scrolling the shown lists through their rows meanwhile. */
    private static void waitForText(Activity a, String text) throws Exception {
        waitFor(a, () -> {
            if (findText(a.getWindow().getDecorView(), text) != null) return true;
            scrollLists(a.getWindow().getDecorView());
            return false;
        });
    }

    private static void scrollLists(View v) {
        if (!v.isShown()) return;
        if (v instanceof RecyclerView && ((RecyclerView) v).getLayoutManager() != null
                && ((RecyclerView) v).getLayoutManager().canScrollVertically()) {
            RecyclerView list = (RecyclerView) v;
            if (list.canScrollVertically(1)) list.scrollBy(0, Math.max(50, list.getHeight() / 2));
            else list.scrollToPosition(0);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scrollLists(((ViewGroup) v).getChildAt(i));
        }
    }

    private static void waitForServer(Activity a, String method, String path, String part) throws Exception {
        waitFor(a, () -> got(method, path, part));
    }

    private static boolean got(String method, String path, String part) {
        StubServer server = AppStart.StandIn.server();
        for (StubServer.Recorded r : server.requests()) {
            String where = r.path() + "?" + r.query() + " " + r.body();
            if (r.method().equals(method) && r.path().contains(path) && (part.isEmpty() || java.net.URLDecoder.decode(where,
                    java.nio.charset.StandardCharsets.UTF_8).contains(part))) {
                return true;
            }
        }
        return false;
    }

    private static void waitFor(Activity a, BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("waited in vain; " + AppStart.describe(a) + "toast: "
                        + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + "\ndialog: " + (dialogRoot(a) == null ? "none" : texts(dialogRoot(a))) + "\n" + lists(a.getWindow().getDecorView())
                        + lastRequests());
            }
            idle(50);
        }
    }

    private static String texts(View v) {
        if (!v.isShown()) return "";
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText()).append(" | ");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    private static String lists(View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof RecyclerView) {
            RecyclerView r = (RecyclerView) v;
            String name;
            try {
                name = v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                name = String.valueOf(v.getId());
            }
            out.append("list ").append(name)
                    .append(" shown=").append(v.isShown()).append(" items=")
                    .append(r.getAdapter() == null ? -1 : r.getAdapter().getItemCount()).append(" children=")
                    .append(r.getChildCount()).append(" size=").append(v.getWidth()).append('x').append(v.getHeight())
                    .append(" lm=").append(r.getLayoutManager()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(lists(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    private static String lastRequests() {
        StringBuilder out = new StringBuilder("requests:\n");
        java.util.List<StubServer.Recorded> all = AppStart.StandIn.server().requests();
        for (StubServer.Recorded r : all.subList(Math.max(0, all.size() - 15), all.size())) {
            out.append("  ").append(r.method()).append(' ').append(r.path()).append('?').append(r.query()).append('\n');
        }
        return out.toString();
    }

    private static void idle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(16);
        } while (System.currentTimeMillis() < end);
    }
}

package com.evrinex.evrinex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.RecyclerView;
import com.evrinex.evrinex.core.common.firebase.FirebasePushNotificationService;
import com.google.firebase.messaging.RemoteMessage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import stubserver.StubServer;

/**
 * Starts the app as the system would: Robolectric creates RWApplication from the manifest, the launcher activity is
 * opened, and every activity the start flow starts is opened in turn, against the stand-in server, until the flow
 * rests. The screen it lands on is printed with its visible texts and drawn to a PNG (system property
 * "app.start.png", default target/app-start.png). Signed out, it lands on sign-in.
 *
 * <p>Run it with {@code mvn -B -o test -pl build/app -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false}.
 * Tests of the app's jobs take the same runner ({@code @RunWith(AppStart.Runner.class)}), start from
 * {@link #launch()} and reach the server through {@link StandIn#server()}.
 */
@RunWith(AppStart.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** How long the start flow may run before the screen it shows counts as where it landed. */
    private static final long FLOW_TIMEOUT_MS = 60_000;
    /** How long nothing new may be started before the flow counts as resting. */
    private static final long QUIET_MS = 3_000;

    /**
     * The stand-in server, one per JVM, started before any sandbox loads an app class: the app reads its base URL
     * (com.evrinex.data.BuildConfig.BASE_URL, from the system property "app.base.url") once per sandbox. The class
     * and the server's package are shared by every sandbox, so tests reach the same server.
     */
    public static final class StandIn {
        private static StubServer server;

        public static synchronized StubServer server() {
            if (server == null) {
                try {
                    server = StubServer.start(0);
                } catch (IOException e) {
                    throw new IllegalStateException("the stand-in server did not start", e);
                }
                System.setProperty("app.base.url", server.baseUrl());
            }
            return server;
        }
    }

    /** Robolectric's runner that starts the stand-in server first and shares it with the sandboxes. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
            StandIn.server();
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquireClass(StandIn.class)
                    .doNotAcquirePackage("stubserver.")
                    .doNotAcquirePackage("com.google.gson.")
                    .build();
        }
    }

    /** The activities the start flow opened, the last one on top. */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @After
    public void tearDown() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the flow
            }
        }
        GlobalContext.INSTANCE.stopKoin();
        // Each test starts from the seeded state: what one test posted is no other's start.
        StandIn.server().reset();
    }

    @Test
    public void signedOutTheStartLandsOnSignIn() throws Exception {
        Activity landed = launch();
        String screen = describe(landed);
        System.out.println(screen);
        File png = drawPng(landed);
        System.out.println("picture: " + png.getAbsolutePath());

        assertEquals(screen, "com.evrinex.evrinex.bundleAppAccess.view.AccessAppActivity",
                landed.getClass().getName());
        Fragment shown = shownFragment(landed);
        assertNotNull(screen, shown);
        assertEquals(screen, "com.evrinex.evrinex.bundleAppAccess.view.SignInFragment", shown.getClass().getName());
    }

    /**
     * Opens the launcher activity of the manifest and follows the activities it starts until the flow rests; returns
     * the activity it landed on.
     */
    public Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        countDiffs();
        createProviders(context);
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("the manifest names no launcher activity", launcher);
        return follow(open(launcher));
    }

    /**
     * Signs in through the sign-in screen the start lands on, as a user would, and follows the flow until it rests;
     * returns the activity it landed on.
     */
    public Activity signIn(String email, String password) throws Exception {
        Activity access = launch();
        type(view(access, "identity_input"), email);
        type(view(access, "password_input"), password);
        tap(view(access, "sign_in_button"));
        return follow(access);
    }

    /** How long a user looks at the screen before a tap, in the looper's clock. */
    private static final long USER_PAUSE_MS = 1_000;

    /** How long the finders wait for a view to show. */
    private static final long SHOW_TIMEOUT_MS = 10_000;

    /**
     * Taps the view as a finger does: the view must be shown, have a size and lie inside its window (a scrolling
     * parent is scrolled to it first, as a user would); a touch (down, then up) is dispatched to the window at the
     * centre of the view's visible part, so the view that gets it is the one a finger would hit there.
     */
    public static void tap(View view) {
        tapAt(view, Float.NaN, Float.NaN);
    }

    /**
     * As {@link #tap(View)}, at that place of the view (from its top left corner), which must lie in its visible
     * part: a link inside a text, the box of a check box. NaN taps the centre of the visible part.
     */
    public static void tapAt(View view, float atX, float atY) {
        assertNotNull("nothing to tap", view);
        settle(SHOW_TIMEOUT_MS);
        String name = name(view);
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " has no size (" + view.getWidth() + "x" + view.getHeight() + ")",
                view.getWidth() > 0 && view.getHeight() > 0);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        View window = view.getRootView();
        Rect visible = new Rect();
        assertTrue(name + " lies outside its window", view.getGlobalVisibleRect(visible)
                && visible.intersect(0, 0, window.getWidth(), window.getHeight()) && !visible.isEmpty());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = Float.isNaN(atX) ? visible.exactCenterX() : at[0] + atX;
        float y = Float.isNaN(atY) ? visible.exactCenterY() : at[1] + atY;
        assertTrue(name + " is not in view at " + atX + "," + atY, visible.contains((int) x, (int) y));
        long down = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent release = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0);
        window.dispatchTouchEvent(press);
        window.dispatchTouchEvent(release);
        press.recycle();
        release.recycle();
        idle();
    }

    /** Presses the device's Back key: a key down and up dispatched to the top shown window (a sheet over its screen). */
    public static void pressBack() {
        settle(SHOW_TIMEOUT_MS);
        View window = windows().get(0);
        long down = SystemClock.uptimeMillis();
        window.dispatchKeyEvent(new KeyEvent(down, down, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        window.dispatchKeyEvent(new KeyEvent(down, down + 50, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        idle();
    }

    /** The system hands the app a push message of that event and JSON, as Firebase Messaging does. */
    public static void push(String event, String json) {
        Robolectric.buildService(FirebasePushNotificationService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("000000000000@fcm.googleapis.com")
                        .setMessageId(event).addData("event", event).addData("json_encoded", json).build());
    }

    /** Taps the field, as a user does before typing, and types the text into it. */
    public static void type(View field, String text) {
        tap(field);
        assertTrue(name(field) + " takes no text", field instanceof TextView);
        ((TextView) field).setText(text);
        idle();
    }

    /** Waits for the shown view of that id name (the top window first: a dialog over the activity) and taps it. */
    public static void tapId(Activity activity, String idName) {
        look();
        tap(view(activity, idName));
    }

    /** Waits for the shown text (see {@link #find(String)}) and taps where it shows. */
    public static void tapText(String text) {
        look();
        View view = waitForView(() -> find(text));
        assertNotNull("no \"" + text + "\" on\n" + screen(), view);
        tap(view);
    }

    /**
     * A user looks at the screen before looking for what to tap: the looper's clock moves on, so a sheet's slide-in
     * settles and a button that takes one tap a second (SafeClickListener) takes the next one.
     */
    private static void look() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(USER_PAUSE_MS));
        idle();
    }

    /** Waits for the shown view of that id name, the top window first; fails when none shows. */
    public static View view(Activity activity, String idName) {
        int id = id(activity, idName);
        View view = waitForView(() -> {
            for (View window : windows()) {
                View found = shown(window, id);
                if (found != null) {
                    return found;
                }
            }
            return null;
        });
        assertNotNull("no " + idName + " on\n" + screen(), view);
        return view;
    }

    /**
     * The shown TextView whose text is the text ("*text": contains it), the top window first, scrolling the shown
     * lists through as a user would when it is not in view; null when none shows it.
     */
    public static View find(String text) {
        for (View window : windows()) {
            View found = findText(window, text);
            List<RecyclerView> lists = new ArrayList<>();
            collectLists(window, lists);
            for (RecyclerView list : lists) {
                int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
                for (int i = 0; found == null && i < count; i++) {
                    list.scrollToPosition(i);
                    list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                    list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                    found = findText(window, text);
                }
            }
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits up to 10 s for the text to show (see {@link #find(String)}); returns whether it did. */
    public static boolean shows(String text) {
        return waitForView(() -> find(text)) != null;
    }

    /** The shown windows, the top one first: dialogs, sheets and pop-ups over the activity. */
    @SuppressWarnings("unchecked")
    public static List<View> windows() {
        List<View> all = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        List<View> shown = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).isShown()) {
                shown.add(all.get(i));
            }
        }
        return shown;
    }

    /** The texts of the shown windows, the top one first. */
    public static String screen() {
        StringBuilder out = new StringBuilder();
        for (View window : windows()) {
            out.append("window:\n");
            collectTexts(window, out);
        }
        return out.toString();
    }

    /** The view the finder gives once it gives one, waiting as {@link #waitFor(BooleanSupplier)}; null when none. */
    private static View waitForView(java.util.function.Supplier<View> finder) {
        View[] found = new View[1];
        try {
            waitFor(() -> (found[0] = finder.get()) != null);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return found[0];
    }

    private static View shown(View view, int id) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view showing the text in view of the user, else one a user scrolls to (or a pager's other page). */
    private static View findText(View window, String text) {
        View inView = findText(window, text, true);
        return inView != null ? inView : findText(window, text, false);
    }

    private static View findText(View view, String text, boolean inView) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && (!inView || view.getGlobalVisibleRect(new Rect()))) {
            String shown = ((TextView) view).getText().toString();
            if (text.startsWith("*") ? shown.contains(text.substring(1)) : shown.equals(text)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text, inView);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collectLists(View view, List<RecyclerView> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof RecyclerView) {
            out.add((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectLists(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static String name(View view) {
        String id = "";
        try {
            id = view.getResources().getResourceEntryName(view.getId()) + " ";
        } catch (Resources.NotFoundException e) {
            // no id, or one made at run time
        }
        String text = view instanceof TextView ? "\"" + ((TextView) view).getText() + "\" " : "";
        return view.getClass().getSimpleName() + " " + id + text;
    }

    /** How many requests the stand-in server got so far; serverGot looks at the ones after. */
    public static int mark() {
        return StandIn.server().requests().size();
    }

    /** Waits up to 10 s for the stand-in server to get a request of that method whose path contains the part. */
    public static boolean serverGot(int mark, String method, String pathPart) throws InterruptedException {
        return serverGot(mark, method, pathPart, 10_000);
    }

    /** As serverGot, waiting at most waitMs (0: looks once). */
    public static boolean serverGot(int mark, String method, String pathPart, long waitMs) throws InterruptedException {
        return waitFor(() -> {
            List<StubServer.Recorded> requests = StandIn.server().requests();
            return requests.subList(mark, requests.size()).stream()
                    .anyMatch(r -> r.method().equals(method) && r.path().contains(pathPart));
        }, waitMs);
    }

    /** Waits for the app to rest (see {@link #settle(long)}) until the condition holds, for at most 10 s; returns whether it did. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return waitFor(condition, SHOW_TIMEOUT_MS);
    }

    /** As waitFor, for at most waitMs (0: looks once, once the app rests or a second has gone). */
    public static boolean waitFor(BooleanSupplier condition, long waitMs) throws InterruptedException {
        long end = System.currentTimeMillis() + waitMs;
        do {
            settle(Math.max(end - System.currentTimeMillis(), 1_000));
            if (condition.getAsBoolean()) {
                return true;
            }
        } while (System.currentTimeMillis() < end);
        return false;
    }

    /** How long, in real time, the app must stay at rest before a user looks for what to tap. */
    private static final long REST_MS = 60;

    /**
     * Waits on the real clock, at most maxMs, until the app is at rest, as a user looks at the screen until it has
     * stopped changing: the main looper has nothing due (but for the frames of an endless animation, see
     * {@link #idle()}), the stand-in server has answered every request it got, no list diff is pending and none of
     * the app's worker threads is running, all of it for REST_MS on end. Returns whether the app came to rest.
     */
    public static boolean settle(long maxMs) {
        long end = System.currentTimeMillis() + maxMs;
        long restSince = -1;
        while (true) {
            boolean looperAtRest = idle();
            long now = System.currentTimeMillis();
            if (looperAtRest && DIFFS.get() == 0 && StandIn.server().unanswered() == 0 && !workerRunning()) {
                if (restSince < 0) {
                    restSince = now;
                } else if (now - restSince >= REST_MS) {
                    return true;
                }
            } else {
                restSince = -1;
            }
            if (now >= end) {
                return false;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** The app's background work: requests, coroutines, Rx schedulers, executors' pools, list diffs. */
    private static final String[] WORKERS = {"OkHttp", "Rx", "DefaultDispatcher-worker", "AsyncTask", "pool-", "list-diff"};

    /** Whether one of the app's worker threads runs (a thread awaiting an answer on its socket runs too). */
    private static boolean workerRunning() {
        ThreadGroup all = Thread.currentThread().getThreadGroup();
        while (all.getParent() != null) {
            all = all.getParent();
        }
        Thread[] threads = new Thread[all.activeCount() + 16];
        int count = all.enumerate(threads, true);
        for (int i = 0; i < count; i++) {
            Thread.State state = threads[i].getState();
            if (state == Thread.State.RUNNABLE || state == Thread.State.BLOCKED) {
                for (String worker : WORKERS) {
                    if (threads[i].getName().startsWith(worker)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** List diffs that ListAdapters handed their shared background executor and that have not handed on their result. */
    private static final AtomicInteger DIFFS = new AtomicInteger();

    /** Two threads, as AsyncDifferConfig's own executor, one pool for the sandbox's every launch. */
    private static final Executor DIFF_THREADS = Executors.newFixedThreadPool(2, task -> {
        Thread thread = new Thread(task, "list-diff");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Has the executor that AsyncDifferConfig shares among the ListAdapters that give none count the diffs it runs,
     * so that {@link #settle(long)} sees one pending.
     */
    private static void countDiffs() {
        ReflectionHelpers.setStaticField(AsyncDifferConfig.Builder.class, "sDiffExecutor", (Executor) diff -> {
            DIFFS.incrementAndGet();
            DIFF_THREADS.execute(() -> {
                try {
                    diff.run();
                } finally {
                    DIFFS.decrementAndGet();
                }
            });
        });
    }

    /** The number of the view id of that name in the app's resources. */
    public static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    /**
     * Follows the activities that the flow starts from the current one, opening each in turn, until nothing new is
     * started for a while; returns the activity on top.
     */
    public Activity follow(Activity current) throws Exception {
        long end = System.currentTimeMillis() + FLOW_TIMEOUT_MS;
        // Counted in waits only: an idle of a busy screen takes time of its own, in which the app does not rest.
        long quiet = 0;
        while (System.currentTimeMillis() < end) {
            idle();
            // Robolectric hands the started activities back last first: open them in the order they were started
            // (startActivities puts the target over the home screen).
            List<Intent> started = new ArrayList<>();
            for (Intent next; (next = shadowOf(current).getNextStartedActivity()) != null; ) {
                started.add(0, next);
            }
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                started.add(0, next);
            }
            started.removeIf(next -> next.getComponent() == null);
            if (!started.isEmpty()) {
                for (Intent next : started) {
                    current = open(next);
                }
                quiet = 0;
            } else if (quiet > QUIET_MS) {
                break;
            } else {
                Thread.sleep(50);
                quiet += 50;
            }
        }
        idle();
        return current;
    }

    /** Recreates the activity on top, as a rotation does, and returns the new one. */
    public Activity recreate() {
        ActivityController<? extends Activity> top = opened.get(opened.size() - 1);
        top.recreate();
        idle();
        return top.get();
    }

    /** Creates the content providers that the manifest declares, as the system does when the process starts. */
    @SuppressWarnings("unchecked")
    private static void createProviders(Context context) throws Exception {
        PackageInfo info = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
        if (info.providers == null) {
            return;
        }
        for (ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
        }
    }

    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!opened.isEmpty()) {
            ActivityController<? extends Activity> previous = opened.get(opened.size() - 1);
            previous.pause();
            if (previous.get().isFinishing()) {
                previous.stop().destroy();
                opened.remove(previous);
            }
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        idle();
        return controller.get();
    }

    /**
     * Runs the main looper's tasks that are due, as the device would before the user's next touch; a screen that
     * animates without end (a banner carousel) keeps posting frames, so at most IDLE_TASKS are run at a time.
     * Returns whether the looper was at rest: nothing was due, or it only animates without end.
     */
    public static boolean idle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        int run = 0;
        for (; run < IDLE_TASKS && !looper.isIdle(); run++) {
            looper.runOneTask();
        }
        return run == 0 || run == IDLE_TASKS;
    }

    private static final int IDLE_TASKS = 20_000;

    /** The fragment the activity shows: the innermost visible one of its fragment tree. */
    public static Fragment shownFragment(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return null;
        }
        Fragment shown = null;
        List<Fragment> level = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        while (true) {
            Fragment visible = null;
            for (Fragment f : level) {
                if (f.isVisible()) {
                    visible = f;
                }
            }
            if (visible == null) {
                return shown;
            }
            shown = visible;
            level = visible.getChildFragmentManager().getFragments();
        }
    }

    /** The activity, the fragment it shows and the texts a user sees on it, one a line. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("screen: ").append(activity.getClass().getName()).append('\n');
        Fragment shown = shownFragment(activity);
        if (shown != null) {
            out.append("fragment: ").append(shown.getClass().getName()).append('\n');
        }
        out.append("texts:\n");
        collectTexts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                out.append("  ").append(text.getText()).append('\n');
            } else if (view instanceof EditText && text.getHint() != null && text.getHint().length() > 0) {
                out.append("  [").append(text.getHint()).append("]\n");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into a PNG file and returns the file. */
    public static File drawPng(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 720;
        int height = root.getHeight() > 0 ? root.getHeight() : 1280;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("app.start.png", "target/app-start.png")).getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (OutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return file;
    }
}

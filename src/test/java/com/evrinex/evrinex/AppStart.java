package com.evrinex.evrinex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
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
        View root = access.getWindow().getDecorView();
        ((EditText) root.findViewById(id(access, "identity_input"))).setText(email);
        ((EditText) root.findViewById(id(access, "password_input"))).setText(password);
        root.findViewById(id(access, "sign_in_button")).performClick();
        return follow(access);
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
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            idle();
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                current = open(next);
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > QUIET_MS) {
                break;
            } else {
                Thread.sleep(50);
            }
        }
        idle();
        return current;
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

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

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

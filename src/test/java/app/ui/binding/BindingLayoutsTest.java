/*
 * Reads binding_layouts.tsv from the test classpath, one binding class and its comma-separated
 * layouts per line. For each class it can load, it inflates each layout in a Robolectric activity
 * and calls the class's static bind(View) on the result. Problems are gathered into one list that
 * must end empty. At least one bind must succeed.
 */
package app.ui.binding;

import static org.junit.Assert.assertTrue;

import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.xmlpull.v1.XmlPullParser;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every binding class in the build binds to each layout it is used with: each view it looks up is there, of the
 * class it casts it to (binding_layouts.tsv: binding class, then its layouts).
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    @After
    public void stopKoin() {
        // RWApplication starts Koin for each test; the next test's application starts it again.
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void everyBindingBindsToItsInflatedLayouts() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failures = new ArrayList<>();
        int bound = 0;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                getClass().getResourceAsStream("/binding_layouts.tsv"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                // Every line needs a tab. Without one, cells[1] throws outside any catch and the
                // test errors.
                String[] cells = line.split("\t");
                Class<?> binding;
                try {
                    binding = Class.forName(cells[0]);
                } catch (ClassNotFoundException stillOutOfTheBuild) {
                    // The whole line is skipped while its binding class cannot be loaded.
                    continue;
                }
                for (String layout : cells[1].split(",")) {
                    // An unknown layout name gives 0. Resolving 0 throws
                    // Resources.NotFoundException, which is recorded as a failure below.
                    int id = activity.getResources().getIdentifier(layout, "layout", activity.getPackageName());
                    try {
                        FrameLayout parent = new FrameLayout(activity);
                        // A merge root can only be inflated into a parent, so it is attached and
                        // the returned parent is bound. Other roots are inflated detached and
                        // bound directly.
                        View root = isMerge(activity, id) ? inflater.inflate(id, parent, true)
                                : inflater.inflate(id, parent, false);
                        // bind is static, hence the null receiver. Exceptions from bind come
                        // wrapped in InvocationTargetException. A class with no bind(View) throws
                        // NoSuchMethodException, which escapes the catch and ends the test.
                        binding.getMethod("bind", View.class).invoke(null, root);
                        bound++;
                    } catch (InvocationTargetException | RuntimeException e) {
                        // Walks to the innermost cause, so a wrapped NullPointerException from
                        // bind is reported as itself.
                        Throwable cause = e;
                        while (cause.getCause() != null) cause = cause.getCause();
                        if (cause instanceof ClassNotFoundException) continue; // a view class still out of the build
                        failures.add(cells[0] + " / " + layout + ": " + cause);
                    }
                }
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // Keeps the test from passing when every line was skipped.
        assertTrue("no binding class is in the build", bound > 0);
    }

    private static boolean isMerge(AppCompatActivity activity, int layout) throws Exception {
        try (XmlResourceParser parser = activity.getResources().getLayout(layout)) {
            // Skips events before the root element.
            int event = parser.next();
            while (event != XmlPullParser.START_TAG) event = parser.next();
            return "merge".equals(parser.getName());
        }
    }
}

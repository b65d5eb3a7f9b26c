package com.evrinex.evrinex.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import com.evrinex.evrinex.AppStart;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/** Start and access: signing in, signing up, activation, the rules, passwords, the home shell, settings. */
@RunWith(AppStart.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccessJobsTest {
    private final AppStart app = new AppStart();

    @After
    public void tearDown() {
        app.tearDown();
    }

    @Test
    public void signingInLandsOnHome() throws Exception {
        Activity landed = app.signIn("demo@example.com", "demo1234");
        assertEquals(AppStart.describe(landed), "com.evrinex.evrinex.core.home.view.HomeScreen",
                landed.getClass().getName());
    }
}

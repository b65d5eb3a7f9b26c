/*
 * Checks that the StringIds and ResourceIds constants equal the generated R numbers. It also
 * checks that the resources Robolectric loads map those numbers back to the same entry names.
 */
package app.resources;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import com.yanbal.android.maya.pe.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

/** The linked resources keep the numbers that the code holds, and Robolectric loads them by those numbers. */
@RunWith(RobolectricTestRunner.class)
public class ResourceNumbersTest {
    @After
    public void stopKoin() {
        // Stops the global Koin context, so the next test can start one again.
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void stringAndIdKeepTheCodesNumbers() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(StringIds.title_to_do, R.string.title_to_do);
        // The name lookup shows that the number resolves in the loaded resources, not only that it
        // matches R.
        assertEquals("title_to_do", context.getResources().getResourceEntryName(StringIds.title_to_do));
        assertEquals(ResourceIds.aac, R.id.aac);
        assertEquals("aac", context.getResources().getResourceEntryName(ResourceIds.aac));
    }
}

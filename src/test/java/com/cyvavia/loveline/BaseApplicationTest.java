/*
 * Checks the stored user record across two application objects, one written through setUserData
 * and a fresh one attached to the same base context, which sees the record only by reading it back
 * from preferences.
 */
package com.cyvavia.loveline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The signed-in user's record in preferences. */
@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void userRecordPersistsUntilLogout() throws Exception {
        BaseApplication app = BaseApplication.getApplication(AppStartTest.launch());
        assertFalse(app.isUserLogin());

        app.setUserData(new JSONObject("{\"entity\":{\"id\":7,\"name\":\"kim\"}}"));
        // Sharing the base context shows the record comes from storage, not from a field of app.
        BaseApplication fresh = new BaseApplication();
        fresh.attachBaseContext(app.getBaseContext());
        for (BaseApplication a : new BaseApplication[]{app, fresh}) {
            assertTrue(a.isUserLogin());
            assertEquals(7, a.getUserNumber());
            assertEquals("kim", a.getUserData().getString("name"));
        }

        // A reply without an entity leaves the stored user unchanged.
        app.setUserData(new JSONObject("{\"returnCode\":1}"));
        assertEquals(7, app.getUserNumber());

        app.logout();
        assertFalse(fresh.isUserLogin());
        assertEquals(0, app.getUserData().length());

        // An entity without an id does not count as signed in, and the number falls back to 0.
        app.setUserData(new JSONObject("{\"entity\":{\"name\":\"lee\"}}"));
        assertFalse(app.isUserLogin());
        assertEquals(0, app.getUserNumber());
    }
}

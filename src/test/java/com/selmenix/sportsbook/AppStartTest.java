package com.selmenix.sportsbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.EncryptionEngine;
import com.selmenix.core.network.GoogleTokenHandler;
import com.selmenix.sportsbook.ui.activities.HomeActivity;
import com.selmenix.sportsbook.ui.activities.LaunchActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import server.StandInServer;

/**
 * The start (README: mvn test -Dtest=AppStartTest): the app from the launcher activity to the home
 * screen against the stand-in server, each screen's texts printed and the home screen drawn into
 * target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTest {

    @Test
    public void launcherReachesHomeScreen() throws Exception {
        StandInServer.setModules("sports", "race", "parlay");
        Activity home = AppRun.start(HomeActivity.class);
        assertTrue("reached " + home.getClass().getName(), home instanceof HomeActivity);
        List<String> shown = AppRun.settle(home);
        AppRun.screenshot(home, new File("target/start.png"));
        // the modules of the server's menu, and only those
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Sports", "Racing", "Parlay cards")));
        assertFalse(shown.toString(), shown.contains("Fantasy") || shown.contains("In play") || shown.contains("Exchange"));
        // the location gate passed on the device's own state: inside Nevada, nothing suspicious
        assertEquals(1, SportsbookApp.getInstance().getStorage().getLocationStatus());
        // the home screen's own location check ran on top of it and let the app run
        assertEquals(AppState.RUNNING, LaunchActivity.appState);
        assertNull("left queued", shadowOf(home.getApplication()).peekNextStartedActivity());
        // the Google token fetched at the start is stored encrypted under the install's own key,
        // not under one that the app's code holds
        String token = GoogleTokenHandler.getInstance().getToken();
        String stored = home.getSharedPreferences(LaunchActivity.class.getName().substring(home.getPackageName().length() + 1), Context.MODE_PRIVATE).getString("actype", null);
        assertEquals(token, new String(new EncryptionEngine().decrypt(stored), StandardCharsets.UTF_8));
        Cipher codeKey = Cipher.getInstance("AES/ECB/PKCS5Padding");
        codeKey.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("SHA-256")
                .digest(EncryptionEngine.class.getName().getBytes(StandardCharsets.UTF_8)), 0, 16, "AES"));
        assertNotEquals(EncryptionEngine.encode(codeKey.doFinal(token.getBytes(StandardCharsets.UTF_8))), stored);
    }

    @Test
    public void menuRowsKeepTheirModulesSideBySide() throws Exception {
        // the server's menu sets its rows apart by a blank line: each row's three modules share it
        StandInServer.setModules("sports", "inplay", "race", "fantasy", "parlay", "mioffer");
        Activity home = AppRun.start(HomeActivity.class);
        AppRun.settle(home);
        RecyclerView grid = home.findViewById(R.id.recycler_view);
        View sports = tile(grid, "Sports");
        for (String module : Arrays.asList("In play", "Racing", "Fantasy", "Parlay cards", "Exchange")) {
            assertEquals(module, sports.getWidth(), tile(grid, module).getWidth());
        }
        assertEquals(tile(grid, "Fantasy").getTop(), tile(grid, "Exchange").getTop());
    }

    /** The grid's tile that shows {@code text}. */
    private static View tile(RecyclerView grid, String text) {
        View view = AppRun.findText(grid, text);
        while (view.getParent() != grid) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void emptyMenuShowsNoModules() throws Exception {
        // a menu with no modules: the home screen's list shows, empty, in the spinner's place
        StandInServer.setModules();
        Activity home = AppRun.start(HomeActivity.class);
        List<String> shown = AppRun.settle(home);
        assertFalse(shown.toString(), shown.contains("Sports") || shown.contains("Settings"));
        assertTrue(home.findViewById(R.id.recycler_view).isShown());
    }
}

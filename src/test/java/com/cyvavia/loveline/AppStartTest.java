/*
 * Robolectric test that starts the app as a launcher would and checks the main screen's shape.
 * launch() resolves the launcher intent through the package manager and builds whichever activity
 * it names, and other tests reuse it to get a fully set-up app. The test then checks the drawer
 * holds a single MenuView, prints button labels found by a recursive walk, and renders the decor
 * view to a PNG at a fixed 360x640 dp xhdpi screen.
 */
package com.cyvavia.loveline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.cyvavia.loveline.ui.MainActivity;
import com.cyvavia.loveline.ui.view.MenuView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start: launches the app from the manifest's launcher intent, prints the buttons
 * that the main screen and its drawer show, and writes target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    /** Starts the activity that the launcher intent names, as the launcher does. */
    public static Activity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // Null here means the manifest declares no MAIN/LAUNCHER activity for this package.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", intent);
        // Loading the class by name makes the test follow whatever the manifest points at;
        // asSubclass fails at once if it is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, post-create, resume and visible, so views are laid out
        // before they are queried.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void launcherOpensMainScreenWithDrawerMenu() throws Exception {
        Activity activity = launch();
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        assertTrue(activity instanceof MainActivity);

        FrameLayout content = activity.findViewById(R.id.contentFrame);
        FrameLayout drawer = activity.findViewById(R.id.drawerFrame);
        assertNotNull(content.findViewById(R.id.btnSlide));
        // Exactly one child: the MenuView placed in the drawer frame.
        assertEquals(1, drawer.getChildCount());
        assertTrue(drawer.getChildAt(0) instanceof MenuView);

        System.out.println("Main screen: " + buttons(content));
        System.out.println("Drawer menu: " + buttons(drawer));

        View root = activity.getWindow().getDecorView();
        // The decor view has a non-zero size only because setup() made it visible and laid it out;
        // native graphics mode lets draw render real pixels into this bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory, so the target folder must exist or FileOutputStream
        // throws.
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getPath());
    }

    /**
     * Collects button texts depth-first in child order; any Button subclass counts.
     */
    private static List<String> buttons(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof Button) {
            texts.add(((Button) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(buttons(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}

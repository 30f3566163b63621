/*
 * Starts the launcher activity under Robolectric with native graphics. It prints every visible
 * non-empty text, first of the main screen and then of the opened drawer, and renders the window
 * to a PNG after each step. setup drives the activity through its lifecycle up to a visible,
 * laid-out window, which the drawing depends on.
 */
package com.dalralin.camblockerantispyware;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric (README's start command, left out of the test run): opens the
 * launcher activity, prints the texts its screen and drawer show, and draws the screen to a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // setup runs create, start, resume and makes the window visible, so the decor view has a
        // real size for createBitmap.
        MainCamBlockerActivity activity = Robolectric.buildActivity(MainCamBlockerActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        System.out.println("== Main screen");
        printTexts(screen);
        draw(screen, new File("target/main-screen.png"));

        // Opening without animation puts the drawer straight into the open state; the idle then
        // runs any work posted by opening it.
        activity.drawerLayout.openDrawer(Gravity.LEFT, false);
        shadowOf(activity.getMainLooper()).idle();
        System.out.println("== Drawer");
        printTexts(activity.findViewById(R.id.listViewDrawer));
        draw(screen, new File("target/main-screen-drawer.png"));
    }

    private static void printTexts(View view) {
        // A hidden view ends the walk for its whole subtree, so rows inside a closed drawer are
        // not printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void draw(View view, File file) throws Exception {
        // A view that was never laid out has zero width or height, and createBitmap rejects that,
        // so draw needs the activity set up first.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The target directory must already exist; FileOutputStream does not create missing
        // directories.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen drawn to " + file.getAbsolutePath());
    }
}

/*
 * Prints the started root actor's class and the texts AppRun finds under the decor view, then
 * draws that view onto an ARGB bitmap and saves it as a PNG.
 */
package com.garnetec.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The README's start command: runs the app to its root screen, prints the screen's texts and writes target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void run() throws Exception {
        MainActivity activity = AppRun.start();
        View root = activity.getWindow().getDecorView();
        System.out.println("Root screen: " + activity.getRealRootActor().getClass().getSimpleName());
        for (String text : AppRun.visibleTexts(root)) {
            System.out.println("  " + text);
        }
        // The bitmap takes the decor view's laid-out size, so a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

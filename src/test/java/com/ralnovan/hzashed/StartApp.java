/*
 * Launches the app in Robolectric with native graphics at 600x900 dp and waits until both texts
 * are on screen. It then measures, lays out and draws the window's decor view into a bitmap, saves
 * that as a PNG and prints the file's path.
 */
package com.ralnovan.hzashed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command, not a test: starts the stub API, launches MainActivity under
 * Robolectric and leaves a PNG of its Home screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w600dp-h900dp")
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        launch();
        waitForText("18541");
        waitFor(() -> screenText().contains("11850"));
        View screen = activity.getWindow().getDecorView();
        // EXACTLY specs at the window's current size force a fresh layout pass, so draw() paints
        // every view at its final size.
        screen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, screen.getWidth(), screen.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the test run's working directory; getAbsoluteFile only makes the
        // printed path absolute.
        File png = new File("target/hzashed-home.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen: " + png);
    }
}

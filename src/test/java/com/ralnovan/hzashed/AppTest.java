/*
 * Base for the UI tests: before each test a StubApi is started with the app's key and MainActivity
 * is pointed at it, and after each test it is stopped. Helpers launch the activity, pump the
 * paused main looper while the stub answers on real time, and read or search the visible view
 * tree. Calls to the stub are asynchronous, so every check that depends on data goes through
 * waitFor or findView, which poll until the condition holds or fail with the current screen text.
 */
package com.ralnovan.hzashed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import com.ralnovan.hzashed.stub.StubApi;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** Starts the stub API, points the app at it and launches MainActivity as the launcher does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public abstract class AppTest {

    protected StubApi stub;
    protected MainActivity activity;

    @Before
    public void startStub() throws Exception {
        // Given the same key the app sends, so its calls are accepted.
        stub = new StubApi(BuildConfig.API_KEY);
        // Must be set before launch, because onCreate reads it once to build the ApiService.
        MainActivity.apiBaseUrl = stub.url();
    }

    @After
    public void stopStub() {
        stub.stop();
    }

    protected MainActivity launch() {
        // setup drives the activity through create, start and resume, so the first loads and the
        // update check have already been sent.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return activity;
    }

    /** Runs the main looper until done holds, while the stub's answers come in. */
    protected void waitFor(BooleanSupplier done) {
        // Up to 1000 rounds of 50 ms of looper time plus 10 ms of real sleep, roughly ten seconds
        // of real time at the least, before the final assert.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out; the screen shows:\n" + screenText(), done.getAsBoolean());
    }

    /** Lets calls that nothing on screen waits for come back. */
    protected void settle() {
        // Lets about 1.5 seconds of real time pass while the looper keeps running the callbacks
        // that arrive.
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    protected void idle() {
        // Advances the paused main looper's clock by 50 ms and runs the tasks that fall due,
        // including callbacks posted by Retrofit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    protected void waitForText(String text) {
        waitFor(() -> screenText().contains(text));
    }

    protected String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected String screenText() {
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        // A view that is gone or invisible hides its whole subtree from the text.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) text.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** The shown TextView whose text is exactly text. */
    protected TextView findText(String text) {
        // contentEquals compares the CharSequence from getText without converting it to a String
        // first.
        return (TextView) findView(view -> view instanceof TextView && text.contentEquals(((TextView) view).getText()));
    }

    protected View findView(Predicate<View> wanted) {
        // A one-element array lets the lambda keep what it found.
        View[] found = new View[1];
        // Searches from the window's root, so dialogs in other windows are not searched.
        waitFor(() -> (found[0] = find(activity.getWindow().getDecorView(), wanted)) != null);
        return found[0];
    }

    private static View find(View view, Predicate<View> wanted) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (wanted.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), wanted);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected void openScreen(int menuItemId) {
        // Goes through onOptionsItemSelected as a real menu pick would.
        shadowOf(activity).clickMenuItem(menuItemId);
        idle();
    }

    protected void search(String text) {
        ((SearchView) findView(view -> view instanceof SearchView)).setQuery(text, false);
        idle();
    }
}

/*
 * Checks the home screen against the stub's data: the locomotive list and, for each shed, the
 * stock of its newest row. It also checks that a call refused with HTTP 401 shows its status in a
 * toast and leaves the views empty.
 */
package com.ralnovan.hzashed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralnovan.hzashed.stub.StubApi;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTest {

    @Test
    public void homeShowsLocomotivesAndTheNewestStockOfEachShed() {
        launch();
        waitForText("WDM2 18541");
        assertTrue(screenText().contains("DEMU 1405"));
        // The stock loads finish separately from the list, so each is awaited before its values
        // are read.
        waitFor(() -> "545".equals(text(R.id.hzaPttBalTextView)));
        waitFor(() -> "11850".equals(text(R.id.hzaHsdBalTextView)));
        // HZA's older HSD row (close balance 12400) is not the one shown
        assertEquals("12400", text(R.id.hzaHsdPbTextView));
        assertEquals("1500", text(R.id.hzaHsdRecTextView));
        assertEquals("Normal", text(R.id.hzaHsdRemarkTextView));
        // TY has rows only for HSD in the shown grid; KK exists only in the PTT grid.
        assertEquals("4300", text(R.id.tyHsdBalTextView));
        assertEquals("138", text(R.id.kkPttBalTextView));
    }

    @Test
    public void aRefusedCallShowsItsReasonAndLeavesTheScreenEmpty() throws Exception {
        // A stub expecting another key refuses the app's key, so every call answers 401.
        stub.stop();
        stub = new StubApi("another key");
        MainActivity.apiBaseUrl = stub.url();
        launch();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("401"));
        // The error path never calls onRows, so the stock views keep their empty text.
        assertEquals("", text(R.id.hzaHsdBalTextView));
        assertFalse(screenText().contains("18541"));
    }
}

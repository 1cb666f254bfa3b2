/*
 * Drives the locomotive, EP and edit screens against the stub: record fields and search on the
 * loco data screen, tapping EP dates and the toast for a date with no entries, saving a new EP and
 * seeing it on the EP screen and Home, and a save that fails because the stub has stopped.
 */
package com.ralnovan.hzashed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnovan.hzashed.utils.BatteryLifeCalculator;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LocoTest extends AppTest {

    @Test
    public void aRecordShowsItsBatteryLifeAndTheTmRowOnlyInGroupLocomotive() {
        launch();
        openScreen(R.id.nav_loco_data);
        // The record's parent holds the fields of that one record, so views are looked up under
        // it.
        View record = (View) findText("WDM2 18541 ( Record : 2026-12-10 )").getParent();
        // Compared with BatteryLifeCalculator's own result for the same date rather than a fixed
        // text.
        assertEquals(BatteryLifeCalculator.calculateBatteryLife("2025-03-10"), text(record, R.id.batteryLife));
        assertEquals(View.VISIBLE, record.findViewById(R.id.tmCountRow).getVisibility());
        assertEquals("6", text(record, R.id.tmCount));

        search("1405");
        View demu = (View) findText("DEMU 1405").getParent();
        // A DEMU record hides the TM count row that the WDM2 record shows.
        assertEquals(View.GONE, demu.findViewById(R.id.tmCountRow).getVisibility());
        assertEquals("-", text(demu, R.id.hrOutTurn));
    }

    @Test
    public void searchNarrowsTheListAndAnEmptyTextRestoresIt() {
        launch();
        openScreen(R.id.nav_loco_data);
        findText("WDM2 18541 ( Record : 2026-12-10 )");
        RecyclerView list = activity.findViewById(R.id.recyclerView);

        search("186");
        // Only one of the stub's locomotives has "186" in its number.
        assertEquals(1, list.getAdapter().getItemCount());
        // The item count changes at once, but the drawn rows follow only after the looper runs.
        waitFor(() -> !screenText().contains("18541"));
        // no record date: 0000-00-00 adds no "( Record : ... )"
        findText("WDM2 18620");

        search("");
        // An empty text brings back all four of the stub's locomotives.
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void anEpTapShowsItsEntriesAndARowWithNoneGivesTheToast() {
        launch();
        openScreen(R.id.nav_loco_ep);
        findText("2026-12-01").performClick();
        assertEquals("Date : 2026-12-01 ( 3 )", text(R.id.dateTextView));
        assertEquals("13071 : EP-03\n\n18541 : EP-12\n\n18620 : EP-07\n\n",
                text(R.id.epTextView));

        findText("2026-11-05").performClick();
        // A date with no entries shows the toast and leaves the previous summary in place.
        assertEquals("No loco EP available", ShadowToast.getTextOfLatestToast());
        assertEquals("Date : 2026-12-01 ( 3 )", text(R.id.dateTextView));

        search("11-2");
        // Only one EP date contains "11-2".
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.epRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aSavedEpReachesTheStubAndShowsInTheEpListAndOnHome() {
        launch();
        openScreen(R.id.nav_loco_ep);
        findText("Add EP").performClick();
        findText("Last EP : 2026-12-01");
        View row = (View) findText("18541").getParent();
        ((EditText) row.findViewById(R.id.editPresentEP)).setText("EP-13");
        ((EditText) row.findViewById(R.id.editRemark)).setText("Fresh EP");
        findText("Save").performClick();

        // Formatted like EditLocoFragment.save, so it matches the date row the save creates,
        // unless the date changes between the two.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        findText(today).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("EP of " + today + " saved"));
        assertTrue(text(R.id.epTextView).contains("18541 : EP-13"));

        openScreen(R.id.nav_home);
        // Home loads loco_data again, so the saved present EP and remark show there.
        View home = (View) findText("EP-13").getParent();
        assertEquals("Fresh EP", text(home, R.id.remarkTextView));
    }

    @Test
    public void aSaveThatFailsShowsTheReasonAndStaysOnTheEditScreen() {
        launch();
        openScreen(R.id.nav_loco_ep);
        findText("Add EP").performClick();
        findText("18541");
        // With the stub gone, the save fails in onFailure with a connection error.
        stub.stop();
        findText("Save").performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "));
        // "Add EP" absent means the back stack was not popped, so the edit screen is still shown.
        assertFalse(screenText().contains("Add EP"));
        assertTrue(screenText().contains("Last EP : 2026-12-01"));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}

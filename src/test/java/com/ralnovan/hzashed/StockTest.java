/*
 * Drives the fuel, lubricant and store screens against the stub tables, checking the detail fields
 * a row tap fills, the search counts and the store's year headers. Rows are added to stub.tables
 * before launch(), so they are part of the data the screens load.
 */
package com.ralnovan.hzashed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.ralnovan.hzashed.adapter.StoreItemAdapter;
import com.ralnovan.hzashed.datamodel.StoreItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class StockTest extends AppTest {

    @Test
    public void anHsdTapShowsTheSummedReceiveWithItsUnit() {
        launch();
        openScreen(R.id.nav_fuel);
        findText("2026-12-15").performClick();
        assertEquals("HSD", text(R.id.nameTextView));
        assertEquals("2026-12-15", text(R.id.dateTextView));
        assertEquals("12400 Gals", text(R.id.prevBalanceTextView));
        // 120 from locos, 1200 from supply and 180 from other sheds
        assertEquals("1500 Gals", text(R.id.receiveTextView));
        assertEquals("2050 Gals", text(R.id.issueTextView));
        assertEquals("11850 Gals", text(R.id.closeBalanceTextView));
        assertEquals("Normal", text(R.id.remarkTextView));

        // The search matches part of the date, so "12-1" keeps three rows and "12-14" keeps only
        // one.
        search("12-1");
        assertEquals(3, itemCount());
        search("12-14");
        assertEquals(1, itemCount());
    }

    @Test
    public void blankOrNonNumericPartsCountAsZeroAndARowWithNoListedKeyGivesTheToast() {
        // Receive adds up the three parts. '40' counts, while ' ' and even '2.5' count as zero, as
        // the 40 Gals result shows. The empty previous_balance shows 0, and the missing issue key
        // also gives 0.
        stub.tables.getAsJsonArray("hsd_usage").add(JsonParser.parseString(
                "{id: '4', hsd_date: '2026-12-16', hsdUsage: {loco_receive: '40', supply_receive: '2.5',"
                        + " transfer_receive: ' ', previous_balance: '', balance: '11810'}}"));
        // This row has only density and none of the keys the details read.
        stub.tables.getAsJsonArray("hsd_usage").add(JsonParser.parseString(
                "{id: '5', hsd_date: '2026-12-17', hsdUsage: {density: '0.83'}}"));
        launch();
        openScreen(R.id.nav_fuel);
        findText("2026-12-16").performClick();
        assertEquals("40 Gals", text(R.id.receiveTextView));
        assertEquals("0 Gals", text(R.id.prevBalanceTextView));
        assertEquals("0 Gals", text(R.id.issueTextView));

        // Tapping that row gives the toast and leaves the earlier row's date in place.
        findText("2026-12-17").performClick();
        assertEquals("No valid HSD Usage data available", ShadowToast.getTextOfLatestToast());
        assertEquals("2026-12-16", text(R.id.dateTextView));
    }

    @Test
    public void anotherLubricantChangesTheRowsTheNameAndTheUnit() {
        launch();
        openScreen(R.id.nav_lub);
        findText("2026-12-15").performClick();
        assertEquals("Axle Oil", text(R.id.nameTextView));
        assertEquals("5 Ltrs", text(R.id.receiveTextView));
        assertEquals("Two locos topped up", text(R.id.remarkTextView));

        // Choosing another lubricant reloads the list, so the Axle Oil date disappears and the
        // unit becomes Kg.
        findText("SPFT Grease").performClick();
        findText("2026-12-11").performClick();
        assertFalse(screenText().contains("2026-12-15"));
        assertEquals("SPFT Grease", text(R.id.nameTextView));
        assertEquals("25 Kg", text(R.id.receiveTextView));
        assertEquals("112 Kg", text(R.id.closeBalanceTextView));

        // No SPFT Grease date contains "12-20", so the filtered list is empty.
        search("12-20");
        assertEquals(0, itemCount());
    }

    @Test
    public void storeRowsStandUnderTheirYearAndATapShowsTheBalances() {
        // A name of only a space counts as blank.
        stub.tables.getAsJsonArray("store_items").add(JsonParser.parseString("{id: '5', year: '2024', material_name: ' '}"));
        launch();
        openScreen(R.id.nav_store);
        findText("Brake Block( 85 )");
        String screen = screenText();
        // Order is checked by position in the screen text. The trailing newline in "2025\n" makes
        // it match the header line itself.
        assertTrue(screen.indexOf("2026") < screen.indexOf("Brake Block( 85 )"));
        assertTrue(screen.indexOf("Fuel Injector( 18 )") < screen.indexOf("2025\n"));
        assertTrue(screen.indexOf("2025\n") < screen.indexOf("Brake Block( 100 )"));
        // a row with a blank name is dropped, and its year gets no header
        assertFalse(screen.contains("2024"));

        findText("Brake Block( 85 )").performClick();
        // The title is the bare name without the count. Only the two balances carry the unit, so
        // Receive reads just 80.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Brake Block", shadowOf(dialog).getTitle().toString());
        assertEquals("Previous Balance: 100 Nos\nReceive: 80\nIssue: 95\nClosing Balance: 85 Nos",
                shadowOf(dialog).getMessage().toString());
        dialog.dismiss();

        // After the filter, two items remain and the 2025 header no longer shows.
        search("inject");
        assertEquals(2, itemCount());
        assertFalse(screenText().contains("2025\n"));

        // a row rebound to an item with no name keeps no other item's text
        ((StoreItemAdapter) recyclerView().getAdapter()).updateData(Arrays.asList(
                new StoreItem("6", "2026", null, "", "Nos", "", "", "", "4", ""),
                new StoreItem("7", "2026", " ", "", "Nos", "", "", "", "5", "")));
        idle();
        assertFalse(screenText().contains("Fuel Injector"));
    }

    private int itemCount() {
        return recyclerView().getAdapter().getItemCount();
    }

    private RecyclerView recyclerView() {
        return activity.findViewById(R.id.recyclerView);
    }
}

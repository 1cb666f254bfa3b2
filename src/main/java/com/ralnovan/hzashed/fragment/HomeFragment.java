/*
 * Shows the loco_data rows in a list and, for each shed, the HSD and PTT stock of its latest dated
 * row. Three independent loads run at once and may finish in any order; each stock load reduces
 * its rows to one array per shed with keepNewest, then writes that array into the fixed grid of
 * TextViews with showStock. Sheds with no row keep their views unchanged.
 */
package com.ralnovan.hzashed.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovan.hzashed.MainActivity;
import com.ralnovan.hzashed.R;
import com.ralnovan.hzashed.adapter.HomeAdapter;
import com.ralnovan.hzashed.datamodel.HsdData;
import com.ralnovan.hzashed.datamodel.PttData;

import java.util.HashMap;
import java.util.Map;

/**
 * The locomotives, and the HSD and PTT stock of each shed as its newest row gives it.
 */
public class HomeFragment extends Fragment {

    /**
     * The index of a shed here selects its row of views in HSD_VIEWS, so the two arrays must stay
     * in the same order.
     */
    private static final String[] HSD_SHEDS = {"HZA", "PT", "TY"};
    /**
     * Each row's columns are previous balance, receive, issue, close balance and remark, the same
     * order as the values passed to keepNewest.
     */
    private static final int[][] HSD_VIEWS = {
            {R.id.hzaHsdPbTextView, R.id.hzaHsdRecTextView, R.id.hzaHsdIsTextView, R.id.hzaHsdBalTextView, R.id.hzaHsdRemarkTextView},
            {R.id.ptHsdPbTextView, R.id.ptHsdRecTextView, R.id.ptHsdIsTextView, R.id.ptHsdBalTextView, R.id.ptHsdRemarkTextView},
            {R.id.tyHsdPbTextView, R.id.tyHsdRecTextView, R.id.tyHsdIsTextView, R.id.tyHsdBalTextView, R.id.tyHsdRemarkTextView}};
    /**
     * PTT adds KK, so its arrays have four sheds against HSD's three.
     */
    private static final String[] PTT_SHEDS = {"HZA", "KK", "PT", "TY"};
    private static final int[][] PTT_VIEWS = {
            {R.id.hzaPttPbTextView, R.id.hzaPttRecTextView, R.id.hzaPttIsTextView, R.id.hzaPttBalTextView, R.id.hzaPttRemarkTextView},
            {R.id.kkPttPbTextView, R.id.kkPttRecTextView, R.id.kkPttIsTextView, R.id.kkPttBalTextView, R.id.kkPttRemarkTextView},
            {R.id.ptPttPbTextView, R.id.ptPttRecTextView, R.id.ptPttIsTextView, R.id.ptPttBalTextView, R.id.ptPttRemarkTextView},
            {R.id.tyPttPbTextView, R.id.tyPttRecTextView, R.id.tyPttIsTextView, R.id.tyPttBalTextView, R.id.tyPttRemarkTextView}};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Both the HSD and the PTT views are looked up under this one view.
        View hsdTable = view.findViewById(R.id.hsdTable);

        MainActivity main = (MainActivity) getActivity();
        main.loadTable("loco_data", main.api::getLocoData,
                rows -> recyclerView.setAdapter(new HomeAdapter(rows)));
        main.loadTable("hsd_stock", main.api::getHsdData, rows -> {
            // Maps each shed to {date, previous balance, receive, issue, close balance, remark}.
            Map<String, String[]> newest = new HashMap<>();
            for (HsdData row : rows) {
                keepNewest(newest, row.getShed(), row.getHsdUsageDate(), row.getPrevBalance(),
                        row.getReceive(), row.getIssue(), row.getCloseBalance(), row.getRemark());
            }
            showStock(hsdTable, HSD_SHEDS, HSD_VIEWS, newest);
        });
        main.loadTable("ptt_stock", main.api::getPttData, rows -> {
            Map<String, String[]> newest = new HashMap<>();
            for (PttData row : rows) {
                keepNewest(newest, row.getShed(), row.getPttUsageDate(), row.getPrevBalance(),
                        row.getReceive(), row.getIssue(), row.getCloseBalance(), row.getRemark());
            }
            showStock(hsdTable, PTT_SHEDS, PTT_VIEWS, newest);
        });
        return view;
    }

    /** Keeps, for each shed, the date and values of its row with the latest date. */
    private static void keepNewest(Map<String, String[]> newest, String shed, String date, String... values) {
        String[] kept = newest.get(shed);
        // Dates compare as strings, which orders yyyy-MM-dd correctly: "2026-12-01" beats
        // "2026-11-30" at the month digit; on an equal date the row seen first is kept.
        if (kept == null || String.valueOf(date).compareTo(String.valueOf(kept[0])) > 0) {
            String[] row = new String[values.length + 1];
            row[0] = date;
            // The values follow the date, so index 0 is always the date.
            System.arraycopy(values, 0, row, 1, values.length);
            newest.put(shed, row);
        }
    }

    private static void showStock(View table, String[] sheds, int[][] views, Map<String, String[]> newest) {
        for (int i = 0; i < sheds.length; i++) {
            String[] row = newest.get(sheds[i]);
            // A shed with no row in the table keeps whatever text its views already had.
            if (row == null) continue;
            // row[j + 1] skips the date, which has no view.
            for (int j = 0; j < views[i].length; j++) {
                ((TextView) table.findViewById(views[i][j])).setText(row[j + 1]);
            }
        }
    }
}

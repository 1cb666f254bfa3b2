/*
 * Records the EP of today for every locomotive: it shows the last EP date, lists the loco_data
 * rows in an editable adapter, and on Save sends the entries with updateLocoData. A successful
 * save or Cancel pops the back stack, returning to the screen that opened this one with showOnTop;
 * a failed save keeps the edits on screen.
 */
package com.ralnovan.hzashed.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovan.hzashed.MainActivity;
import com.ralnovan.hzashed.R;
import com.ralnovan.hzashed.adapter.EditLocoAdapter;
import com.ralnovan.hzashed.datamodel.LocoData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Records today's EP: each locomotive's present EP and remark, sent with updateLocoData.
 */
public class EditLocoFragment extends Fragment {

    private EditLocoAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_loco, container, false);
        TextView lastEpTextView = view.findViewById(R.id.dateTextView);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        MainActivity main = (MainActivity) getActivity();
        // The date arrives as a plain String body, read as it is by the scalars converter.
        main.call(main.api.getLastEpDate(), date -> lastEpTextView.setText("Last EP : " + date));
        // The adapter exists only once the rows arrive; until then Save does nothing because of
        // the null check below.
        main.loadTable("loco_data", main.api::getLocoData, rows -> {
            adapter = new EditLocoAdapter(rows);
            recyclerView.setAdapter(adapter);
        });
        view.findViewById(R.id.btnSave).setOnClickListener(v -> {
            if (adapter != null) save(main, adapter.getUpdatedList());
        });
        // Works because LocoEPFragment opens this screen with showOnTop, which put the previous
        // screen on the back stack.
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> main.getFragmentManager().popBackStack());
        return view;
    }

    /**
     * colUpdates fills the EP row of the date, one column a loco number; rowUpdates names each
     * locomotive's own fields as field[id], which no loco number and not ep_date can clash with.
     */
    private void save(MainActivity main, List<LocoData> locos) {
        // Formatted in the device's time zone with US digits, giving for example "2026-12-01" as
        // the row date sent to the API.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        Map<String, String> colUpdates = new HashMap<>();
        Map<String, String> rowUpdates = new HashMap<>();
        for (LocoData loco : locos) {
            // A null EP is sent as an empty string, both as the date-row column and as the
            // locomotive's present_ep.
            String presentEp = loco.getPresent_ep() != null ? loco.getPresent_ep() : "";
            // Two locomotives with the same number share one key, so the later one's EP is the one
            // sent.
            colUpdates.put(loco.getLoco_number(), presentEp);
            rowUpdates.put("present_ep[" + loco.getId() + "]", presentEp);
            rowUpdates.put("remark[" + loco.getId() + "]", loco.getRemark() != null ? loco.getRemark() : "");
        }
        main.call(main.api.updateLocoData(today, colUpdates, rowUpdates), response -> {
            Toast.makeText(main, response.getMessage(), Toast.LENGTH_LONG).show();
            // The server's message is toasted either way; on failure the screen stays so the
            // entries can be saved again.
            if (response.isSuccess()) {
                main.getFragmentManager().popBackStack();
            }
        });
    }
}

/*
 * Lists the hsd_usage rows through FuelOilAdapter, which receives the summary TextViews at
 * construction and fills them when a date is tapped. The adapter starts empty and is refilled when
 * the table arrives, labelled "HSD" in "Gals"; search text is passed straight to the adapter.
 */
package com.ralnovan.hzashed.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovan.hzashed.MainActivity;
import com.ralnovan.hzashed.R;
import com.ralnovan.hzashed.adapter.FuelOilAdapter;

import java.util.ArrayList;

/**
 * The HSD dates; a tap fills the summary with that date's usage.
 */
public class FuelFragment extends Fragment implements MainActivity.Searchable {

    private FuelOilAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fuel, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Built before any data, with an empty list, so search and taps work on an empty list
        // until loadTable answers.
        adapter = new FuelOilAdapter(getActivity(), new ArrayList<>(),
                view.findViewById(R.id.nameTextView), view.findViewById(R.id.dateTextView),
                view.findViewById(R.id.prevBalanceTextView), view.findViewById(R.id.receiveTextView),
                view.findViewById(R.id.issueTextView), view.findViewById(R.id.closeBalanceTextView),
                view.findViewById(R.id.remarkTextView));
        recyclerView.setAdapter(adapter);

        MainActivity main = (MainActivity) getActivity();
        // A failed load leaves the list empty and shows the error toast from MainActivity.call.
        main.loadTable("hsd_usage", main.api::getFuelOil, rows -> adapter.updateData(rows, "HSD", "Gals"));
        return view;
    }

    @Override
    public void filter(String text) {
        // No null check is needed because the adapter is created together with the view.
        adapter.filter(text);
    }
}

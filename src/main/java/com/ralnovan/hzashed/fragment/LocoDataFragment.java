/*
 * Lists every locomotive's full record through LocoDataAdapter, built only once the loco_data rows
 * arrive. Search text goes to the adapter and is dropped while the rows are still loading.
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
import com.ralnovan.hzashed.adapter.LocoDataAdapter;

/**
 * Every locomotive's full record; search matches the loco number.
 */
public class LocoDataFragment extends Fragment implements MainActivity.Searchable {

    private LocoDataAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loco_data, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        MainActivity main = (MainActivity) getActivity();
        main.loadTable("loco_data", main.api::getLocoData, rows -> {
            // The adapter filters from the list it is built with, so it waits for the rows.
            adapter = new LocoDataAdapter(rows);
            recyclerView.setAdapter(adapter);
        });
        return view;
    }

    @Override
    public void filter(String text) {
        // A search typed before the rows arrive is lost; it is not applied once the adapter
        // exists.
        if (adapter != null) {
            adapter.filter(text);
        }
    }
}

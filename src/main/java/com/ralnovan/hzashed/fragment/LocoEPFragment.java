/*
 * Lists the loco_EP dates; tapping one lets LocoEPAdapter fill the date and EP TextViews it was
 * given, and the add button opens EditLocoFragment above this screen. Returning from that screen
 * creates this view again, so loco_EP is loaded afresh and a newly saved EP appears.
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
import com.ralnovan.hzashed.adapter.LocoEPAdapter;

import java.util.ArrayList;

/**
 * The EP dates; a tap shows that date's entries, and addEpButton opens the screen that records a
 * new EP.
 */
public class LocoEPFragment extends Fragment implements MainActivity.Searchable {

    private LocoEPAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loco_ep, container, false);
        TextView dateTextView = view.findViewById(R.id.dateTextView);
        TextView epTextView = view.findViewById(R.id.epTextView);
        RecyclerView recyclerView = view.findViewById(R.id.epRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Created empty before the load, so filter can run at any time.
        adapter = new LocoEPAdapter(getActivity(), new ArrayList<>(), dateTextView, epTextView);
        recyclerView.setAdapter(adapter);

        MainActivity main = (MainActivity) getActivity();
        // showOnTop keeps this screen on the back stack, which the edit screen's Cancel and
        // successful save pop back to.
        view.findViewById(R.id.addEpButton).setOnClickListener(v -> main.showOnTop(new EditLocoFragment()));
        // The adapter's updateData receives the List of rows directly.
        main.loadTable("loco_ep", main.api::getLocoEP, adapter::updateData);
        return view;
    }

    @Override
    public void filter(String text) {
        adapter.filter(text);
    }
}

/*
 * Lets the user switch between several lubricant tables, one button each; a tap loads that table
 * with getLubOil and refills the shared LubOilAdapter with its rows, name and unit. The adapter
 * fills the summary TextViews when a date is tapped, and the first button is clicked once so the
 * screen opens with data.
 */
package com.ralnovan.hzashed.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovan.hzashed.MainActivity;
import com.ralnovan.hzashed.R;
import com.ralnovan.hzashed.adapter.LubOilAdapter;

import java.util.ArrayList;

/**
 * One button a lubricant; each loads its own table. A tap on a date fills the summary.
 */
public class LubFragment extends Fragment implements MainActivity.Searchable {

    /**
     * Paired with LUBRICANTS by index: both arrays must have the same length and order.
     */
    private static final int[] BUTTONS = {R.id.axleButton, R.id.cThirtyTwoTyButton, R.id.epNineTyButton,
            R.id.epOneFourTyButton, R.id.pttButton, R.id.residueButton, R.id.spftGreaseButton};
    /** Table, name and unit of each button's lubricant, in the order of BUTTONS. */
    private static final String[][] LUBRICANTS = {
            {"axle_oil", "Axle Oil", "Ltrs"},
            {"c_320", "C 320", "Ltrs"},
            {"ep_90", "EP 90", "Ltrs"},
            {"ep_140", "EP 140", "Ltrs"},
            {"ptt", "PTT", "Ltrs"},
            {"residue", "Residue", "Ltrs"},
            {"spft_grease", "SPFT Grease", "Kg"}};

    /**
     * Shared by all buttons; each load replaces its rows, name and unit.
     */
    private LubOilAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lub, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LubOilAdapter(getActivity(), new ArrayList<>(),
                view.findViewById(R.id.nameTextView), view.findViewById(R.id.dateTextView),
                view.findViewById(R.id.prevBalanceTextView), view.findViewById(R.id.receiveTextView),
                view.findViewById(R.id.issueTextView), view.findViewById(R.id.closeBalanceTextView),
                view.findViewById(R.id.remarkTextView));
        recyclerView.setAdapter(adapter);

        MainActivity main = (MainActivity) getActivity();
        for (int i = 0; i < BUTTONS.length; i++) {
            // A fresh local on each pass, so each button's listener keeps its own lubricant.
            String[] lubricant = LUBRICANTS[i];
            Button button = view.findViewById(BUTTONS[i]);
            // The label comes from this array, not from the layout.
            button.setText(lubricant[1]);
            // Each tap starts a new load; if taps overlap, the response that arrives last decides
            // what the list shows.
            button.setOnClickListener(v -> main.loadTable(lubricant[0], main.api::getLubOil,
                    rows -> adapter.updateData(rows, lubricant[1], lubricant[2])));
        }
        // The screen opens on the first lubricant
        view.findViewById(BUTTONS[0]).performClick();
        return view;
    }

    @Override
    public void filter(String text) {
        // Narrows the rows of whichever lubricant was loaded last.
        adapter.filter(text);
    }
}

/*
 * Lists the store_items rows through StoreItemAdapter, which groups them under year headers,
 * newest year first, and shows an item's balances on a tap. The adapter starts empty; after the
 * rows arrive, filtering with an empty text builds the headers, and search text afterwards is
 * passed to the same filter.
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
import com.ralnovan.hzashed.adapter.StoreItemAdapter;

import java.util.ArrayList;

/**
 * The store items under a header a year, newest year first; a tap shows an item's balances.
 */
public class StoreFragment extends Fragment implements MainActivity.Searchable {

    private StoreItemAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Created empty so that filter calls before the load have a list to work on.
        adapter = new StoreItemAdapter(getActivity(), new ArrayList<>());
        recyclerView.setAdapter(adapter);

        MainActivity main = (MainActivity) getActivity();
        main.loadTable("store_items", main.api::getStoreItems, rows -> {
            adapter.updateData(rows);
            // filter rebuilds the year headers that updateData leaves out
            adapter.filter("");
        });
        return view;
    }

    @Override
    public void filter(String text) {
        // Search goes through the same filter that builds the year headers, so results keep their
        // headers.
        adapter.filter(text);
    }
}

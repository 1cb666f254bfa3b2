/*
 * Shows store items in a RecyclerView as year header rows followed by material rows, with each
 * material row labelled by its name and closing balance. getItemViewType reads each entry's header
 * flag, onCreateViewHolder picks the matching layout and holder, and onBindViewHolder fills it and
 * attaches a click that opens an AlertDialog with the item's balances. The shown list and a
 * snapshot copied at construction are kept side by side. updateData replaces both, while filter
 * selects named items from the snapshot and passes them through getItemsWithHeaders to rebuild
 * grouped rows with fresh headers.
 */
package com.ralnovan.hzashed.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovan.hzashed.R;
import com.ralnovan.hzashed.datamodel.StoreItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class StoreItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Entries are shown in the order given, so after the constructor or updateData any header rows
     * must already be in the list. Only filter inserts headers itself. The list is the caller's
     * own object and is cleared and refilled in place.
     */
    private final List<StoreItem> storeItemList;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private final List<StoreItem> allItem; // To hold all items for filtering

    public StoreItemAdapter(Context context, List<StoreItem> storeItemList) {
        this.context = context;
        this.storeItemList = storeItemList;
        this.allItem = new ArrayList<>(storeItemList); // Initialize allItem with storeItemList
    }

    @Override
    public int getItemViewType(int position) {
        // The header flag alone decides the row layout, so an entry with the flag set is drawn as
        // a year header whatever else it holds.
        return storeItemList.get(position).isHeader() ? TYPE_HEADER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_year_header, parent, false);
            return new YearHeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store, parent, false);
            return new StoreItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StoreItem item = storeItemList.get(position);

        // Dispatching on the holder class matches the layout picked in onCreateViewHolder. Header
        // rows get no click listener.
        if (holder instanceof YearHeaderViewHolder) {
            ((YearHeaderViewHolder) holder).yearTextView.setText(item.getYear());
        } else if (holder instanceof StoreItemViewHolder) {
            StoreItemViewHolder itemHolder = (StoreItemViewHolder) holder;

            // Check if the MaterialName is not null and not empty
            if (item.getMaterialName() != null && !item.getMaterialName().trim().isEmpty()) {
                // Shown as the name followed by the closing balance in parentheses; for example,
                // name "Bolt" with balance "12" becomes "Bolt( 12 )". A blank name clears the
                // text, which matters because a reused holder may still show a previous row's
                // text.
                itemHolder.itemTextView.setText(item.getMaterialName() + "( " + item.getCloseBalance() + " )");
                Log.d("StoreItemAdapter", "Material Name: " + item.getMaterialName());
            } else {
                itemHolder.itemTextView.setText("");
                Log.d("StoreItemAdapter", "Material Name is null or empty");
            }

            // The listener captures this bind's item and is replaced on every bind, so a reused
            // row never opens an earlier item's dialog. A null name is titled "Unknown".
            holder.itemView.setOnClickListener(v -> {
                // Show the dialog
                showStoreItemDialog(
                        item.getMaterialName() != null ? item.getMaterialName() : "Unknown",
                        item.getUnit(),
                        item.getPrevBalance(),
                        item.getReceive(),
                        item.getIssue(),
                        item.getCloseBalance()
                );
            });
        }
    }


    @Override
    public int getItemCount() {
        return storeItemList.size();
    }

    /**
     * The unit is appended only to the previous and closing balances, not to receive or issue; for
     * example, "Previous Balance: 5 Kg". Each click builds and shows a new dialog.
     */
    private void showStoreItemDialog(String title, String unit, String previousBalance, String receive, String issue, String closeBalance) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);

        // Formatting the message
        String message = "Previous Balance: " + previousBalance + " " + unit +  "\n" +
                "Receive: " + receive + "\n" +
                "Issue: " + issue + "\n" +
                "Closing Balance: " + closeBalance + " " + unit;
        builder.setMessage(message);

        builder.setPositiveButton("OK", (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    // ViewHolder for StoreItem
    public static class StoreItemViewHolder extends RecyclerView.ViewHolder {
        TextView itemTextView;

        public StoreItemViewHolder(@NonNull View itemView) {
            super(itemView);
            itemTextView = itemView.findViewById(R.id.itemTextView);
        }
    }

    public static class YearHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView yearTextView;

        public YearHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            yearTextView = itemView.findViewById(R.id.yearTextView);
        }
    }

    // Replaces the shown and the filterable data
    @SuppressLint("NotifyDataSetChanged")
    public void updateData(List<StoreItem> newData) {
        // The shown list gets newData unchanged, with no headers added, while allItem keeps the
        // same entries for later filtering.
        storeItemList.clear();
        storeItemList.addAll(newData);
        allItem.clear(); // Clear all items for filtering
        allItem.addAll(newData); // Add new data to allItem for filtering
        notifyDataSetChanged(); // Notify adapter that data has changed
    }

    @SuppressLint("NotifyDataSetChanged")
    public void filter(String text) {
        Log.d("SearchFilter", "Search text: " + text);

        List<StoreItem> filteredList = new ArrayList<>();

        // Even with an empty query, entries whose material name is null or blank are left out, so
        // the result can be shorter than the snapshot.
        if (text.isEmpty()) {
            // Add all valid items if the search query is empty
            for (StoreItem item : allItem) {
                if (item.getMaterialName() != null && !item.getMaterialName().trim().isEmpty()) {
                    filteredList.add(item);
                }
            }
            Log.d("SearchFilter", "Showing all valid items: " + filteredList.size());
        } else {
            // Filter items based on the material name
            text = text.toLowerCase();
            for (StoreItem item : allItem) {
                String materialName = item.getMaterialName();
                // Case-insensitive substring match on the material name; for example, "bo" matches
                // both "Bolt" and "ELBOW".
                if (materialName != null && !materialName.trim().isEmpty() && materialName.toLowerCase().contains(text)) {
                    filteredList.add(item);
                    Log.d("SearchFilter", "Match found: " + materialName); // Log matched item
                }
            }
        }

        // Update the storeItemList with the filtered list
        storeItemList.clear();
        // Headers are rebuilt from the matching items' years, so a year with no matches gets no
        // header row.
        storeItemList.addAll(getItemsWithHeaders(filteredList)); // Re-add headers

        // Log the total items in the filtered list including headers
        Log.d("SearchFilter", "Total items after filtering: " + storeItemList.size());

        notifyDataSetChanged(); // Notify adapter of data change
    }

    /**
     * Groups the given items by year, emitting one header entry per year followed by that year's
     * items in their input order.
     */
    private List<StoreItem> getItemsWithHeaders(List<StoreItem> contentList) {
        List<StoreItem> storeItems = new ArrayList<>();

        // Group items by year
        Map<String, List<StoreItem>> itemsByYear = new TreeMap<>(Collections.reverseOrder());

        // The map compares year keys as text in reverse natural order, so the greater year string
        // comes first. Items are appended to their year's list in the order they arrive.
        for (StoreItem item : contentList) {
            String year = item.getYear();
            if (!itemsByYear.containsKey(year)) {
                itemsByYear.put(year, new ArrayList<>());
            }
            itemsByYear.get(year).add(item);
        }

        // Add a header and items for each year
        for (String year : itemsByYear.keySet()) {
            List<StoreItem> itemGroup = itemsByYear.get(year);
            if (!itemGroup.isEmpty()) {
                // Add header for the year
                StoreItem headerItem = new StoreItem();
                // Each header is a new StoreItem with only its year and header flag set, so
                // getItemViewType draws it with the header layout.
                headerItem.setYear(year);
                headerItem.setHeader(true);
                storeItems.add(headerItem);

                // Add items for this year
                storeItems.addAll(itemGroup);
            }
        }

        return storeItems;
    }
}

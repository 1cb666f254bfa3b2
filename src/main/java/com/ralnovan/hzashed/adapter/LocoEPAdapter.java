package com.ralnovan.hzashed.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovan.hzashed.R;
import com.ralnovan.hzashed.datamodel.LocoEP;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Lists EP dates. Tapping a row writes that date's entries into the two TextViews supplied by the
 * caller.
 */
public class LocoEPAdapter extends RecyclerView.Adapter<LocoEPAdapter.ViewHolder> {

    private final Context context;
    private final List<LocoEP> locoEPList;
    private final List<LocoEP> allEp;

    private TextView epDateTextView;
    private TextView epTextView;

    public LocoEPAdapter(Context context, List<LocoEP> locoEPList,TextView epDateTextView,TextView epTextView) {
        this.context = context;
        this.locoEPList = locoEPList;
        // This copy is the source for filter. updateData refreshes both lists.
        this.allEp = new ArrayList<>(locoEPList);
        this.epDateTextView = epDateTextView;
        this.epTextView = epTextView;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_loco_ep, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LocoEP locoEP = locoEPList.get(position);
        holder.dateTextView.setText(locoEP.getEpDate());
        Log.d("LocoEpAdapter", "DateTextView : " + locoEP.getEpDate());
        // The listener is replaced on every bind, so a recycled row always shows the item it is
        // currently bound to.
        holder.itemView.setOnClickListener(v -> {
            // Pass both the date and the loco EP data to the dialog
            showLocoEpDialog(locoEP.getEpDate(), locoEP.getLocoEp());
        });
    }

    @Override
    public int getItemCount() {
        return locoEPList.size();
    }

    // Shows the date and the loco EP entries that have a value
    private void showLocoEpDialog(String date, Map<String, String> locoEp) {
        // Sort the locoEp map by keys
        Map<String, String> sortedLocoEp = new TreeMap<>(locoEp);

        // Create a StringBuilder to format the loco EP data
        StringBuilder formattedLocoEP = new StringBuilder();
        int validCount = 0; // Counter for valid entries

        // The TreeMap iterates keys in ascending order, so the entries are listed alphabetically
        // by key.
        for (Map.Entry<String, String> entry : sortedLocoEp.entrySet()) {
            // Skip fields with null or empty values
            if (entry.getValue() == null || entry.getValue().trim().isEmpty()) {
                continue;
            }

            formattedLocoEP.append(entry.getKey())
                    .append(" : ")
                    .append(entry.getValue())
                    .append("\n\n"); // Add spacing between entries
            validCount++; // Increment valid entry count
        }

        // Only update UI if there are valid entries
        if (validCount > 0) {
            // With three non-blank entries on date D, this shows "Date : D ( 3 )".
            epDateTextView.setText("Date : " + date + " ( " + validCount + " )");
            epTextView.setText(formattedLocoEP.toString());
        } else {
            // Here the two TextViews are left as they were, so they still show the previously
            // tapped date.
            Toast.makeText(context, "No loco EP available", Toast.LENGTH_SHORT).show();
        }
    }





    // Replaces the shown and the filterable data
    @SuppressLint("NotifyDataSetChanged")
    public void updateData(List<LocoEP> newData) {
        // newData must not be the list that was passed to the constructor. Clearing first would
        // empty it before addAll runs.
        locoEPList.clear();
        locoEPList.addAll(newData);
        allEp.clear();
        allEp.addAll(newData);
        notifyDataSetChanged();
    }

    /**
     * query must not be null. It matches as a case-insensitive substring of epDate, and a null
     * date never matches.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void filter(String query) {
        locoEPList.clear();

        if (query.isEmpty()) {
            locoEPList.addAll(allEp); // Show original list
        } else {
            query = query.toLowerCase();
            for (LocoEP item : allEp) {
                // Check for null before accessing the epDate field
                if (item.getEpDate() != null && item.getEpDate().toLowerCase().contains(query)) {
                    locoEPList.add(item); // Add matched items to the filtered list
                }
            }
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView dateTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            dateTextView = itemView.findViewById(R.id.dateTextView);
        }
    }

}

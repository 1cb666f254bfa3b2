package com.ralnovan.hzashed.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovan.hzashed.R;
import com.ralnovan.hzashed.datamodel.LubOil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists lubrication dates and highlights one selected row. Tapping a row fills caller-owned
 * TextViews with that date's balances.
 */
public class LubOilAdapter extends RecyclerView.Adapter<LubOilAdapter.ViewHolder> {

    private final Context context;
    private final List<LubOil> lubOilList;
    private final List<LubOil> allLubOil;

    /**
     * The unit is appended to every amount except the remark. It stays "Gals" until updateData
     * replaces it.
     */
    private String unit = "Gals";
    private String name = "";
    private String lubDate = "";
    /**
     * These fields keep the last tapped values, so setTextData can write them out again.
     */
    String previousBalance = "";
    String totalAllReceive = "";
    String totalIssue = "";
    String closeBalance = "";
    String remark = "";

    TextView nameTextView;
    TextView dateTextView;
    TextView prevBalanceTextView;
    TextView totalReceiveTextView;
    TextView issueTextView;
    TextView closeBalanceTextView;
    TextView remarkTextView;
    /**
     * -1 means no row is selected. The value is an index into the shown list, not an item, so
     * filter and updateData reset it.
     */
    private int selectedPosition = -1; // To track the selected position

    public LubOilAdapter(Context context, List<LubOil> lubOilList, TextView nameTextView, TextView dateTextView,
                         TextView preBalTextView, TextView totalReceiveTextView, TextView issueTextView,
                         TextView closeBalTextView, TextView remarkTextView) {
        this.context = context;
        this.lubOilList = lubOilList;
        this.allLubOil = new ArrayList<>(lubOilList);

        // Assigning passed TextViews to local fields
        this.nameTextView = nameTextView;
        this.dateTextView = dateTextView;
        this.prevBalanceTextView = preBalTextView;
        this.totalReceiveTextView = totalReceiveTextView;
        this.issueTextView = issueTextView;
        this.closeBalanceTextView = closeBalTextView;
        this.remarkTextView = remarkTextView;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This uses the EP row layout, which must contain R.id.dateTextView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_loco_ep, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LubOil lubOil = lubOilList.get(position);
        holder.dateTextView.setText(lubOil.getLubDate());

        // Highlight the selected item
        if (selectedPosition == position) {
            // Both branches set the background, so a recycled row does not keep another row's
            // highlight.
            holder.itemView.setBackgroundColor(context.getResources().getColor(android.R.color.holo_blue_light));
        } else {
            holder.itemView.setBackgroundColor(Color.WHITE); // default background color
        }

        // The position is captured at bind time. notifyDataSetChanged in filter and updateData
        // rebinds every row, which refreshes the captured value.
        holder.itemView.setOnClickListener(v -> {
            // Update selected position
            int previousSelected = selectedPosition;
            selectedPosition = position;

            // Show the dialog for the clicked LubOil item
            showLubUsageDialog(lubOil.getLubDate(), lubOil.getLubUsage());

            // Notify adapter of the changes
            notifyItemChanged(previousSelected); // Update previously selected item
            // Both the old and the new row are redrawn, so only one row stays highlighted.
            notifyItemChanged(selectedPosition); // Update the clicked item
        });
    }

    @Override
    public int getItemCount() {
        return lubOilList.size();
    }

    /**
     * Keys missing from lubUsage are skipped. Keys that are present but blank show "0".
     */
    private void showLubUsageDialog(String date, Map<String, String> lubUsage) {
        // Define the fields to display with their formatted labels
        Map<String, String> fieldLabels = new HashMap<>();
        fieldLabels.put("previous_balance", "Prev Balance");
        fieldLabels.put("loco_receive", "Receive from Loco");
        fieldLabels.put("isn_receive", "Receive from ISN");
        fieldLabels.put("transfer_receive", "Receive from Other Shed");
        fieldLabels.put("total_receive", "Total Receive");
        fieldLabels.put("total_issue", "Total Issue");
        fieldLabels.put("balance", "Close Balance");
        fieldLabels.put("remark", "Remark");

        // Use StringBuilder to format the message
        StringBuilder formattedMessage = new StringBuilder();

        // List of fields you want to display, in the desired order
        List<String> desiredOrder = Arrays.asList("previous_balance", "loco_receive", "isn_receive", "transfer_receive", "total_receive", "total_issue", "balance", "remark");

        // desiredOrder sets the display order, because a HashMap has no order of its own.
        for (String field : desiredOrder) {
            if (lubUsage.containsKey(field)) {
                String value = lubUsage.get(field);
                if (value == null || value.trim().isEmpty()) {
                    value = "0"; // If the field is null or empty, set the value to "0"
                }

                // Append field label and value to the message
                formattedMessage.append(fieldLabels.get(field))
                        .append(" : ")
                        .append(value);

                // A blank remark still shows "0", but never with a unit.
                if(!field.equals("remark")){
                    formattedMessage.append( " " + unit ); // Add unit
                }

                formattedMessage.append("\n\n"); // Add spacing between fields
            }
        }

        // Only update the views if there is valid data to display
        if (formattedMessage.length() > 0) {

            // Calculate totalReceive
            int isnReceive = parseIntOrDefault(lubUsage.get("isn_receive"), 0);
            // The total is rebuilt from its three parts instead of using total_receive. Blank or
            // non-integer parts count as 0, so "10", "2.5" and "5" give 15.
            int transferReceive = parseIntOrDefault(lubUsage.get("transfer_receive"), 0);
            int locoReceive = parseIntOrDefault(lubUsage.get("loco_receive"), 0);
            int totalReceive = isnReceive + transferReceive + locoReceive;

            // update TextView data
            lubDate = date;
            // getOrDefault applies only when a key is absent. A key holding null or "" keeps that
            // value until setTextData turns it into "0".
            previousBalance = lubUsage.getOrDefault("previous_balance","0");
            totalAllReceive = String.valueOf(totalReceive);
            totalIssue = lubUsage.getOrDefault("total_issue","0");
            closeBalance = lubUsage.getOrDefault("balance","0");
            remark = lubUsage.getOrDefault("remark","");

            // The totals for the tapped date replace whatever the caller's views showed before.
            setTextData();

        } else {
            // Reached only when none of the keys in desiredOrder is present in lubUsage.
            Toast.makeText(context, "No valid Lub Usage data available", Toast.LENGTH_SHORT).show();
        }
    }

    // Helper method to safely parse Integer values with a default value.
    private int parseIntOrDefault(String value, int defaultValue) {
        // parseInt does not trim, so " 5" throws and returns the default instead of 5.
        if (value == null || value.trim().isEmpty()) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue; // Return the default value if parsing fails
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView dateTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            dateTextView = itemView.findViewById(R.id.dateTextView);
        }
    }

    // Replaces the data, name and unit
    @SuppressLint("NotifyDataSetChanged")
    public void updateData(List<LubOil> newData, String newName, String newUnit) {
        // The new name and unit appear only after the next setTextData call, which runs on the
        // next tap.
        name = newName;
        unit = newUnit;
        selectedPosition = -1;
        this.lubOilList.clear();
        this.lubOilList.addAll(newData);
        allLubOil.clear(); // Clear all items for filtering
        allLubOil.addAll(newData); // Add new data to allLubOil for filtering
        notifyDataSetChanged(); // Notify adapter that data has changed
    }

    // Filter method to handle the search query
    @SuppressLint("NotifyDataSetChanged")
    public void filter(String text) {
        // text must not be null. It matches as a case-insensitive substring of the date, and a
        // null date never matches.
        selectedPosition = -1;
        lubOilList.clear(); // Clear the current list
        if (text.isEmpty()) {
            lubOilList.addAll(allLubOil); // Show original list if search query is empty
        } else {
            text = text.toLowerCase(); // Convert search text to lowercase for case-insensitive comparison
            for (LubOil item : allLubOil) {
                // Check if the LubOil date contains the search text
                if (item.getLubDate() != null && item.getLubDate().toLowerCase().contains(text)) {
                    lubOilList.add(item); // Add matched items to the filtered list
                }
            }
        }
        notifyDataSetChanged(); // Notify adapter about the data change
    }

    /**
     * Empty or null amounts are written back to the fields as "0" before display, so every amount
     * shows a number and the unit.
     */
    public void setTextData(){

        nameTextView.setText(name);
        dateTextView.setText(lubDate);

        previousBalance = TextUtils.isEmpty(previousBalance) ? "0" : previousBalance;
        totalAllReceive = TextUtils.isEmpty(totalAllReceive) ? "0" : totalAllReceive;
        totalIssue = TextUtils.isEmpty(totalIssue) ? "0" : totalIssue;
        closeBalance = TextUtils.isEmpty(closeBalance) ? "0" : closeBalance;

        prevBalanceTextView.setText(previousBalance + " " + unit);
        totalReceiveTextView.setText(totalAllReceive + " " + unit);
        issueTextView.setText(totalIssue + " " + unit);
        closeBalanceTextView.setText(closeBalance + " " + unit);

        remarkTextView.setText(remark);
    }

}

/*
 * Lists fuel records by date, and tapping a row highlights it and copies that record's usage
 * figures into seven TextViews that the caller owns, outside the list. Two lists are kept:
 * fuelOilList is the caller's list and is the one displayed, while allFuelOil is a full copy used
 * as the source for filter. updateData replaces both and sets the fuel name and unit, which stay
 * "HSD" and "Gals" until it is called. Any change to the rows clears the highlighted position.
 */
package com.ralnovan.hzashed.adapter;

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
import com.ralnovan.hzashed.datamodel.FuelOil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FuelOilAdapter extends RecyclerView.Adapter<FuelOilAdapter.ViewHolder> {

    private final Context context;
    private final List<FuelOil> fuelOilList;
    /**
     * Unfiltered snapshot taken in the constructor; filter always rebuilds the displayed list from
     * it.
     */
    private final List<FuelOil> allFuelOil;
    /**
     * -1 means no row has been tapped yet, or the rows have changed since.
     */
    private int selectedPosition = -1;
    /**
     * These views belong to the caller's summary area, not to a row; setTextData writes into them.
     */
    TextView nameTextView, dateTextView, prevBalanceTextView, totalReceiveTextView;
    TextView issueTextView, closeBalanceTextView, remarkTextView;
    private String unit = "Gals", name = "HSD";
    private String fuelDate = "";
    /**
     * These hold the figures of the last tapped record, so setTextData can redraw them later.
     */
    String previousBalance = "";
    String totalAllReceive = "";
    String totalIssue = "";
    String closeBalance = "";
    String remark = "";

    public FuelOilAdapter(Context context, List<FuelOil> fuelOilList,
                          TextView nameTextView, TextView dateTextView,
                          TextView prevBalanceTextView, TextView totalReceiveTextView,
                          TextView issueTextView, TextView closeBalanceTextView,
                          TextView remarkTextView) {
        this.context = context;
        this.fuelOilList = fuelOilList;
        this.allFuelOil = new ArrayList<>(fuelOilList);
        this.nameTextView = nameTextView;
        this.dateTextView = dateTextView;
        this.prevBalanceTextView = prevBalanceTextView;
        this.totalReceiveTextView = totalReceiveTextView;
        this.issueTextView = issueTextView;
        this.closeBalanceTextView = closeBalanceTextView;
        this.remarkTextView = remarkTextView;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_loco_ep, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FuelOil fuelOil = fuelOilList.get(position);

        holder.dateTextView.setText(fuelOil.getHsdDate());

        // The highlight is redrawn on every bind because rows are recycled and would otherwise
        // keep a stale colour.
        if (selectedPosition == position) {
            holder.itemView.setBackgroundColor(
                    context.getResources().getColor(android.R.color.holo_blue_light));
        } else {
            holder.itemView.setBackgroundColor(Color.WHITE);
        }

        holder.itemView.setOnClickListener(view -> {
            // Both the old and the new position are refreshed, so one row loses its highlight and
            // the other gains it.
            int previousPosition = selectedPosition;
            selectedPosition = position;
            showHsdUsageDialog(fuelOil.getHsdDate(), fuelOil.getHsdUsage());
            notifyItemChanged(previousPosition);
            notifyItemChanged(selectedPosition);
        });
    }

    @Override
    public int getItemCount() {
        return fuelOilList.size();
    }

    /**
     * Fills the summary views from the tapped record's usage map rather than opening a dialog.
     */
    private void showHsdUsageDialog(String fuelDate, Map<String, String> usageMap) {
        Map<String, String> labelMap = new HashMap<>();
        labelMap.put("previous_balance", "Prev Balance");
        labelMap.put("loco_receive", "Receive from Loco");
        labelMap.put("supply_receive", "Receive from Supply");
        labelMap.put("transfer_receive", "Receive from Other Shed");
        labelMap.put("total_receive", "Total Receive");
        labelMap.put("total_issue", "Total Issue");
        labelMap.put("balance", "Close Balance");
        labelMap.put("remark", "Remark");

        List<String> usageOrder = Arrays.asList(
                "previous_balance", "loco_receive", "supply_receive", "transfer_receive",
                "total_receive", "total_issue", "balance", "remark"
        );

        StringBuilder usageMessage = new StringBuilder();

        // Keys are read in this fixed order; keys outside the list are ignored.
        for (String key : usageOrder) {
            if (usageMap.containsKey(key)) {
                String value = usageMap.get(key);
                if (value == null || value.trim().isEmpty()) value = "0";
                usageMessage.append(labelMap.get(key)).append(" : ").append(value);
                if (!key.equals("remark")) {
                    usageMessage.append(" ").append(unit);
                }
                usageMessage.append("\n\n");
            }
        }

        // The text is non-empty exactly when the map holds at least one of the eight known keys,
        // which chooses between updating the summary and showing the toast.
        if (usageMessage.length() > 0) {
            int locoReceive = parseIntOrDefault(usageMap.get("loco_receive"), 0);
            int supplyReceive = parseIntOrDefault(usageMap.get("supply_receive"), 0);
            int transferReceive = parseIntOrDefault(usageMap.get("transfer_receive"), 0);
            // The total is summed from the three receive entries and not read from
            // "total_receive". For example, with loco "10", supply "" and transfer "5", the sum is
            // 10 + 0 + 5 = 15, shown as "15 Gals".
            int totalReceive = locoReceive + supplyReceive + transferReceive;

            this.fuelDate = fuelDate;
            // getOrDefault supplies "0" only when a key is absent; setTextData then turns null or
            // empty values into "0".
            this.previousBalance = usageMap.getOrDefault("previous_balance", "0");
            this.totalAllReceive = String.valueOf(totalReceive);
            this.totalIssue = usageMap.getOrDefault("total_issue", "0");
            this.closeBalance = usageMap.getOrDefault("balance", "0");
            this.remark = usageMap.getOrDefault("remark", "");

            setTextData();
        } else {
            Toast.makeText(context, "No valid HSD Usage data available", Toast.LENGTH_SHORT).show();
        }
    }

    public void setTextData() {
        nameTextView.setText(name);
        dateTextView.setText(fuelDate);

        // TextUtils.isEmpty counts null and "" as empty, but a value of only spaces is kept as it
        // is.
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

    private int parseIntOrDefault(String value, int defaultValue) {
        try {
            // The value is not trimmed before parsing, so " 7" or "12.5" throws and falls back to
            // the default of 0.
            return (value != null && !value.trim().isEmpty()) ? Integer.parseInt(value) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * The caller's list is cleared and refilled in place, and the snapshot is reset to the same
     * rows. The selection is dropped because its position referred to the old rows.
     */
    public void updateData(List<FuelOil> newFuelOilList, String name, String unit) {
        this.name = name;
        this.unit = unit;
        selectedPosition = -1;
        fuelOilList.clear();
        fuelOilList.addAll(newFuelOilList);
        allFuelOil.clear();
        allFuelOil.addAll(newFuelOilList);
        notifyDataSetChanged();
    }

    /**
     * The match is a case-insensitive substring test on the date string, and an empty query
     * restores all rows. Records with a null date never match a non-empty query.
     */
    public void filter(String query) {
        selectedPosition = -1;
        fuelOilList.clear();
        if (query.isEmpty()) {
            fuelOilList.addAll(allFuelOil);
        } else {
            query = query.toLowerCase();
            for (FuelOil item : allFuelOil) {
                if (item.getHsdDate() != null && item.getHsdDate().toLowerCase().contains(query)) {
                    fuelOilList.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView dateTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            dateTextView = itemView.findViewById(R.id.dateTextView);
        }
    }
}

/*
 * Feeds a RecyclerView with one row per LocoData record, showing its identity, maintenance,
 * mileage, hours, battery and remark values. onCreateViewHolder inflates item_loco_data,
 * ViewHolder looks up every field view once, and onBindViewHolder copies one record's values into
 * those views, putting "-" in place of any null or empty value. The shown list and a snapshot
 * copied in the constructor are kept side by side; filter rebuilds the shown list from the
 * snapshot and redraws every row.
 */
package com.ralnovan.hzashed.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovan.hzashed.R;
import com.ralnovan.hzashed.datamodel.LocoData;
import com.ralnovan.hzashed.utils.BatteryLifeCalculator;

import java.util.ArrayList;
import java.util.List;

public class LocoDataAdapter extends RecyclerView.Adapter<LocoDataAdapter.ViewHolder> {

    /**
     * The list the RecyclerView reads from. It is the caller's own list object, so when filter
     * clears and refills it, the caller's list changes as well.
     */
    private final List<LocoData> locoDataList;
    /**
     * The copy is made once, in the constructor. Changes made to the caller's list outside filter
     * never reach it, so filter can only show records that were present at construction.
     */
    private final List<LocoData> allLocoDataList; // To hold original list for filtering

    public LocoDataAdapter(List<LocoData> locoDataList) {
        this.locoDataList = locoDataList;
        this.allLocoDataList = new ArrayList<>(locoDataList); // Create a copy of the original list
    }

    @NonNull
    @Override
    public LocoDataAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself. The parent
        // is still passed so the layout's params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loco_data, parent, false);
        return new LocoDataAdapter.ViewHolder(view);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull LocoDataAdapter.ViewHolder holder, int position) {
        LocoData data = locoDataList.get(position);
        // If mh_date is null, the concatenation yields the text "null". The check below replaces
        // that with an empty suffix, as it does for "0000-00-00" and for empty values.
        String with_date = " ( Record : " + data.getMh_date() + " )";
        if (data.getMh_date()==null ||
                data.getMh_date().equals("0000-00-00") ||
                data.getMh_date().isEmpty()
        ) {
            with_date = ""; // Set with_date to empty if mh_date is invalid
        }

        // A missing type or number each becomes "-". For example, a record with no type, number
        // "17" and an invalid record date shows "- 17".
        String locoTypeNo = (data.getLoco_type() != null && !data.getLoco_type().isEmpty() ? data.getLoco_type() : "-") +
                " " +
                (data.getLoco_number() != null && !data.getLoco_number().isEmpty() ? data.getLoco_number() : "-") +
                with_date;
        // Each display value falls back to "-" when the getter returns null or an empty string.
        // Whitespace-only values are kept as they are.
        String arrivalDate = data.getArrival_date() != null && !data.getArrival_date().isEmpty() ? data.getArrival_date() : "-";
        String hrOut = data.getHr_out_turn() != null && !data.getHr_out_turn().isEmpty() ? data.getHr_out_turn() : "-";
        String hrType = data.getHr_type() != null && !data.getHr_type().isEmpty() ? data.getHr_type() : "-";
        String hrMile = data.getMile() != null && !data.getMile().isEmpty() ? data.getMile() : "-";
        String hrHour = data.getHour() != null && !data.getHour().isEmpty() ? data.getHour() : "-";
        String hrShop = data.getShop() != null && !data.getShop().isEmpty() ? data.getShop() : "-";
        String lastMH = data.getLast_maintenance() != null && !data.getLast_maintenance().isEmpty() ? data.getLast_maintenance() : "-";
        String maintenanceDate = data.getMaintenance_date() != null && !data.getMaintenance_date().isEmpty() ? data.getMaintenance_date() : "-";
        String mhMile = data.getMaintenance_mile() != null && !data.getMaintenance_mile().isEmpty() ? data.getMaintenance_mile() : "-";
        String mhHour = data.getMaintenance_hour() != null && !data.getMaintenance_hour().isEmpty() ? data.getMaintenance_hour() : "-";
        String presentMile = data.getPresent_mile() != null && !data.getPresent_mile().isEmpty() ? data.getPresent_mile() : "-";
        String presentHour = data.getPresent_hour() != null && !data.getPresent_hour().isEmpty() ? data.getPresent_hour() : "-";
        String lubHour = data.getLub_hour() != null && !data.getLub_hour().isEmpty() ? data.getLub_hour() : "-";
        String presentEp = data.getPresent_ep() != null && !data.getPresent_ep().isEmpty() ? data.getPresent_ep() : "-";
        String tyreThickness = data.getTyre_thickness() != null && !data.getTyre_thickness().isEmpty() ? data.getTyre_thickness() : "-";
        String batteryInstalledDate = data.getBattery_installed_date() != null && !data.getBattery_installed_date().isEmpty() ? data.getBattery_installed_date() : "-";
        String tractionMotor = data.getTraction_motor() != null && !data.getTraction_motor().isEmpty() ? data.getTraction_motor() : "-";
        String remark = data.getRemark() != null && !data.getRemark().isEmpty() ? data.getRemark() : "-";

        // Calculate the battery life using the BatteryLifeCalculator
        String batteryLife = BatteryLifeCalculator.calculateBatteryLife(batteryInstalledDate);

        holder.locoNumber.setText(locoTypeNo);
        holder.arrivalDate.setText(arrivalDate);
        holder.hrOutTurn.setText(hrOut);
        holder.hrType.setText(hrType);
        holder.hrMile.setText(hrMile);
        holder.hrHour.setText(hrHour);
        holder.hrShop.setText(hrShop);
        holder.lastMaintenance.setText(lastMH);
        holder.maintenanceDate.setText(maintenanceDate);
        holder.maintenanceMile.setText(mhMile);
        holder.maintenanceHour.setText(mhHour);
        holder.presentMile.setText(presentMile);
        holder.presentHour.setText(presentHour);
        holder.lubHour.setText(lubHour);
        holder.presentEp.setText(presentEp);
        holder.tyreThickness.setText(tyreThickness);
        // The raw installed date, possibly "-", is shown here. The same value is the one passed to
        // calculateBatteryLife above.
        holder.batteryDate.setText(batteryInstalledDate);
        holder.batteryLife.setText(batteryLife); // Set the computed battery life
        holder.tmCount.setText(tractionMotor);

        // Both branches set visibility because holders are reused across positions. Without the
        // GONE branch, a row that once showed a locomotive would keep the traction-motor row
        // visible for other groups. The comparison is exact and case-sensitive.
        if(data.getGroup().equals("LOCOMOTIVE")){
            holder.tmCountRow.setVisibility(View.VISIBLE);
        }else{
            holder.tmCountRow.setVisibility(View.GONE);
        }

        holder.remark.setText(remark);
    }

    @Override
    public int getItemCount() {
        // Counts the currently shown list, which may be filtered, rather than the snapshot.
        return locoDataList.size();
    }

    /**
     * Holds the row's views so each findViewById lookup happens once per inflated row instead of
     * on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView locoNumber, arrivalDate, hrOutTurn, hrType, hrMile, hrHour, hrShop, lastMaintenance,
                maintenanceDate, maintenanceMile, maintenanceHour, presentMile, presentHour,
                lubHour, presentEp, tyreThickness, batteryDate,batteryLife, tmCount, remark;

        TableRow tmCountRow;

        public ViewHolder(View itemView) {
            super(itemView);
            locoNumber = itemView.findViewById(R.id.locoNumber);
            arrivalDate = itemView.findViewById(R.id.arrivalDate);
            hrOutTurn = itemView.findViewById(R.id.hrOutTurn);
            hrType = itemView.findViewById(R.id.hrType);
            hrMile = itemView.findViewById(R.id.hrMile);
            hrHour = itemView.findViewById(R.id.hrHour);
            hrShop = itemView.findViewById(R.id.hrShop);
            lastMaintenance = itemView.findViewById(R.id.lastMaintenance);
            maintenanceDate = itemView.findViewById(R.id.maintenanceDate);
            maintenanceMile = itemView.findViewById(R.id.maintenanceMile);
            maintenanceHour = itemView.findViewById(R.id.maintenanceHour);
            presentMile = itemView.findViewById(R.id.presentMile);
            presentHour = itemView.findViewById(R.id.presentHour);
            lubHour = itemView.findViewById(R.id.lubHour);
            presentEp = itemView.findViewById(R.id.presentEp);
            tyreThickness = itemView.findViewById(R.id.tyreThickness);
            batteryDate = itemView.findViewById(R.id.batteryDate);
            batteryLife = itemView.findViewById(R.id.batteryLife);
            tmCount = itemView.findViewById(R.id.tmCount);
            tmCountRow = itemView.findViewById(R.id.tmCountRow);
            remark = itemView.findViewById(R.id.remark);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void filter(String text) {
        // The shown list is cleared first and then refilled from the snapshot, so calling filter
        // again never narrows an already-filtered result.
        locoDataList.clear();

        // An empty query restores every snapshot record in its original order.
        if (text.isEmpty()) {
            locoDataList.addAll(allLocoDataList); // Show original list
        } else {
            // Matching is a case-insensitive substring test on the loco number only. For example,
            // "a12" matches "A1234". Records with a null number never match.
            text = text.toLowerCase();
            for (LocoData item : allLocoDataList) {
                if (item.getLoco_number() != null && item.getLoco_number().toLowerCase().contains(text)) {
                    locoDataList.add(item); // Add matched items to the filtered list
                }
            }
        }
        // Notify the adapter about data change after filtering
        notifyDataSetChanged();
    }
}

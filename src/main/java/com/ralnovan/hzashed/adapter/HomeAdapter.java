/*
 * Shows a read-only list of LocoData, one row each, with the id, the type and number joined by a
 * space, the present EP and the remark. The list is held as given and never copied or changed
 * here, so any change the caller makes appears only after the caller notifies the adapter.
 */
package com.ralnovan.hzashed.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovan.hzashed.R;
import com.ralnovan.hzashed.datamodel.LocoData;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {

    private final List<LocoData> locoList;

    public HomeAdapter(List<LocoData> locoList) {
        this.locoList = locoList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LocoData data = locoList.get(position);
        holder.idTextView.setText(data.getId());
        // Type and number are concatenated, so a null in either part is shown as the text "null".
        holder.locoNumberTextView.setText(data.getLoco_type() + " " + data.getLoco_number());
        holder.trainTextView.setText(data.getPresent_ep());
        holder.remarkTextView.setText(data.getRemark());
    }

    @Override
    public int getItemCount() {
        return locoList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView idTextView;
        TextView locoNumberTextView;
        TextView trainTextView;
        TextView remarkTextView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            idTextView = itemView.findViewById(R.id.idTextView);
            // The field is looked up under the id locNumberTextView, which must match the id used
            // in item_home.
            locoNumberTextView = itemView.findViewById(R.id.locNumberTextView);
            trainTextView = itemView.findViewById(R.id.trainTextView);
            remarkTextView = itemView.findViewById(R.id.remarkTextView);
        }
    }
}

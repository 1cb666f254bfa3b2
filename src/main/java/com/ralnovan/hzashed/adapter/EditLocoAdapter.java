/*
 * Binds a list of LocoData to editable rows and writes every edit straight back into the LocoData
 * object shown in that row, so the list passed to the constructor is changed in place as the user
 * types. On each bind, the watchers of the row's previous item are detached first, then the fields
 * are filled, then new watchers are attached. getUpdatedList hands back that same edited list.
 */
package com.ralnovan.hzashed.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovan.hzashed.R;
import com.ralnovan.hzashed.datamodel.LocoData;
import com.ralnovan.hzashed.utils.SimpleTextWatcher;

import java.util.List;

public class EditLocoAdapter extends RecyclerView.Adapter<EditLocoAdapter.ViewHolder> {

    private List<LocoData> locoList;

    /**
     * The list is kept as given, not copied, so the caller's list receives the edits.
     */
    public EditLocoAdapter(List<LocoData> locoList) {
        this.locoList = locoList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_edit_loco, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LocoData loco = locoList.get(position);

        // Detach the watchers of a previous binding so a recycled row does not write into another item
        if (holder.locoNumberWatcher != null) holder.editLocoNumber.removeTextChangedListener(holder.locoNumberWatcher);
        if (holder.presentEpWatcher != null) holder.editPresentEP.removeTextChangedListener(holder.presentEpWatcher);
        if (holder.remarkWatcher != null) holder.editRemark.removeTextChangedListener(holder.remarkWatcher);

        // The text is set before the new watchers are attached, because a TextWatcher fires on
        // setText and would otherwise write the values straight back into the item while the row
        // is being filled.
        holder.editLocoNumber.setText(loco.getLoco_number());
        holder.editPresentEP.setText(loco.getPresent_ep());
        holder.editRemark.setText(loco.getRemark());

        // Each lambda captures this binding's loco, so later typing updates that item even after
        // the list order changes.
        holder.locoNumberWatcher = new SimpleTextWatcher(s -> loco.setLoco_number(s));
        holder.editLocoNumber.addTextChangedListener(holder.locoNumberWatcher);

        holder.presentEpWatcher = new SimpleTextWatcher(s -> loco.setPresent_ep(s));
        holder.editPresentEP.addTextChangedListener(holder.presentEpWatcher);

        holder.remarkWatcher = new SimpleTextWatcher(s -> loco.setRemark(s));
        holder.editRemark.addTextChangedListener(holder.remarkWatcher);
    }

    @Override
    public int getItemCount() {
        return locoList.size();
    }

    /**
     * Returns the same list object given to the constructor, now holding whatever the watchers
     * wrote, not a copy.
     */
    public List<LocoData> getUpdatedList() {
        return locoList;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView editLocoNumber;
        EditText editPresentEP, editRemark;
        /**
         * Kept on the holder so that the next bind can remove exactly these listeners.
         */
        SimpleTextWatcher locoNumberWatcher, presentEpWatcher, remarkWatcher;

        ViewHolder(View itemView) {
            super(itemView);
            editLocoNumber = itemView.findViewById(R.id.editLocoNumber);
            editPresentEP = itemView.findViewById(R.id.editPresentEP);
            editRemark = itemView.findViewById(R.id.editRemark);
        }
    }
}

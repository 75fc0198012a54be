/*
 * Displays a list of reward history records, one row per element of the list passed in. Each row
 * shows the record's label, extra text and quantity, plus a status that depends on the record's
 * type. The adapter keeps the given list reference rather than a copy, so later changes to that
 * list appear after a notify call.
 */
package com.lantaza.rikdevpat.core.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantaza.rikdevpat.R;
import com.lantaza.rikdevpat.core.model.RewardRecord;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

    private List<RewardRecord> items;

    /**
     * A null list makes getItemCount throw.
     */
    public HistoryAdapter(List<RewardRecord> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHistoryViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder historyViewHolder, int i) {
        bindHistoryItem(historyViewHolder, i);
    }

    public void bindHistoryItem(HistoryViewHolder holder, int position) {
        holder.dateText.setText(items.get(position).getLabel());
        holder.nameText.setText(items.get(position).getExtra());
        holder.priceText.setText(String.valueOf(items.get(position).getQuantity()));

        // Coupons get a time-based status, while backgrounds always read Completed.
        switch (items.get(position).getType()) {
            case COUPON:
                // 1000*60*60*72 is 72 hours in milliseconds, 259,200,000, which fits in an int
                // before it is added to the long timestamp. A coupon saved at time T reads
                // On-going until T plus 72 hours and Completed afterwards; for example, one saved
                // 80 hours ago reads Completed.
                holder.statusText.setText(items.get(position).getTimestamp() + (1000 * 60 * 60 * 72) < System.currentTimeMillis() ? "Completed" : "On-going");
                break;
            case BACKGROUND:
                holder.statusText.setText("Completed");
                break;
            default:
                break;
        }
    }

    public HistoryViewHolder createHistoryViewHolder(ViewGroup viewGroup, int i) {
        View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_history, viewGroup, false);
        return new HistoryViewHolder(root);
    }

    public static class HistoryViewHolder extends RecyclerView.ViewHolder {

        TextView dateText;
        TextView nameText;
        TextView priceText;
        TextView statusText;

        public HistoryViewHolder(View itemView) {
            super(itemView);

            dateText = itemView.findViewById(R.id.text_history_reward_date);
            nameText = itemView.findViewById(R.id.text_history_reward_name);
            priceText = itemView.findViewById(R.id.text_history_reward_price);
            statusText = itemView.findViewById(R.id.text_history_reward_status);
        }
    }
}

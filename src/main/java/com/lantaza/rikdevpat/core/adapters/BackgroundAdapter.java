/*
 * Shows six purchasable backgrounds and handles buying and selecting them. Each row takes its
 * image and price from two parallel arrays indexed by adapter position, while ownership and the
 * current selection come from the injected preferences. A click on an unowned row opens a
 * confirmation dialog whose positive button runs purchaseBackground, which checks the coin
 * balance, unlocks the item, charges for it, stores a history record and then selects it. A click
 * on an owned row selects it directly. The constructor needs AmazonApplication's component to be
 * built already.
 */
package com.lantaza.rikdevpat.core.adapters;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.rikdevpat.R;
import com.lantaza.rikdevpat.core.AmazonApplication;
import com.lantaza.rikdevpat.core.RecordSaver;
import com.lantaza.rikdevpat.core.dialog.AppPreferences;
import com.lantaza.rikdevpat.core.dialog.CoinManager;
import com.lantaza.rikdevpat.core.dialog.DialogHelper;
import com.lantaza.rikdevpat.core.model.RewardRecord;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder> {

    @Inject
    AppPreferences profile;
    @Inject
    DialogHelper dialogs;
    @Inject
    CoinManager wallet;
    @Inject
    RecordSaver recordSaver;

    /**
     * Parallel to prices: index i of both arrays describes the same item, and getItemCount uses
     * this array's length, so both arrays must keep the same length.
     */
    private int[] imageIds = {
            R.drawable.image_1,
            R.drawable.image_2,
            R.drawable.image_3,
            R.drawable.image_4,
            R.drawable.image_5,
            R.drawable.image_6
    };
    private int[] prices = {200, 200, 300, 300, 400, 400};

    private Activity activity;

    public BackgroundAdapter(Activity activity) {
        AmazonApplication.getComponent().inject(this);
        this.activity = activity;
    }

    /**
     * Runs from the dialog's positive button. Example: with 250 coins, position 2 (price 300) only
     * shows the not-enough-coins message, while position 0 (price 200) unlocks it, spends 200
     * coins, saves a RewardRecord stamped with the current month label and time, carrying the
     * background title and the price, and then selects it.
     */
    private void purchaseBackground(final int position, DialogInterface dialog, int id) {
        if (wallet.getCoins() < prices[position]) {
            dialogs.showResourceMessage(activity, R.string.alert_sorry_title, R.string.alert_not_enough_coins_buy_card);
        } else {
            notifyDataSetChanged();
            profile.unlockBackground(position);
            wallet.spendCoins(activity, prices[position]);
            recordSaver.save(activity, new RewardRecord(1, new SimpleDateFormat("MMM/yyyy").format(new Date()), System.currentTimeMillis(), activity.getString(R.string.title_backgroung), prices[position]));
            claimBackground(position);
        }
    }

    /**
     * position is final so the anonymous dialog listener can capture it.
     */
    private void onBackgroundClicked(final int position, View v) {
        if (!profile.hasBackground(position)) {
            dialogs.postDialogWithResources(activity, R.string.alert_buy_title, R.string.alert_buy_content, R.string.alert_cancel, R.string.alert_buy_title, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    purchaseBackground(position, dialog, id);
                }
            });
        } else {
            claimBackground(position);
        }
    }

    /**
     * Shared by a completed purchase and by clicks on owned rows; notifyDataSetChanged rebinds
     * every row so the highlight moves to the newly selected position.
     */
    private void claimBackground(int position) {
        Toast.makeText(activity, "You will receive a gift card with your special design", Toast.LENGTH_LONG).show();
        notifyDataSetChanged();
        profile.setSelectedBackground(position);
    }


    @Override
    public int getItemCount() {
        return imageIds.length;
    }

    @Override
    public BackgroundViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createBackgroundViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(BackgroundViewHolder backgroundViewHolder, int i) {
        bindBackground(backgroundViewHolder, i);
    }

    public void bindBackground(BackgroundViewHolder holder, final int position) {

        holder.coverImage.setImageResource(imageIds[position]);
        holder.priceText.setText(String.valueOf(prices[position]));

        // Owned rows hide the price and show the redeemed label, and only the row equal to
        // getSelectedBackground gets the chosen_item foreground. Unowned rows clear the foreground
        // explicitly because a recycled holder can still carry it from an earlier binding.
        if (profile.hasBackground(position)) {
            holder.redeemedText.setVisibility(View.VISIBLE);
            holder.priceLayout.setVisibility(View.GONE);
            holder.coverLayout.setForeground(profile.getSelectedBackground() == position ? activity.getResources().getDrawable(R.drawable.chosen_item) : null);
        } else {
            holder.redeemedText.setVisibility(View.GONE);
            holder.priceLayout.setVisibility(View.VISIBLE);
            holder.coverLayout.setForeground(null);
        }

        // A new listener is set on every bind so a recycled view always acts on the position it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackgroundClicked(position, v);
            }
        });
    }

    public BackgroundViewHolder createBackgroundViewHolder(ViewGroup viewGroup, int i) {
        View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_background, viewGroup, false);
        return new BackgroundViewHolder(root);
    }

    /**
     * Looks up the row's views once per inflated layout so binding does not repeat findViewById.
     */
    public static class BackgroundViewHolder extends RecyclerView.ViewHolder {

        FrameLayout coverLayout;
        ImageView coverImage;
        TextView priceText;
        LinearLayout priceLayout;
        TextView redeemedText;

        public BackgroundViewHolder(View itemView) {
            super(itemView);

            coverLayout = itemView.findViewById(R.id.layout_cover);
            coverImage = itemView.findViewById(R.id.image_bg_cover);
            priceText = itemView.findViewById(R.id.text_bg_price);
            priceLayout = itemView.findViewById(R.id.layout_price);
            redeemedText = itemView.findViewById(R.id.layout_redeemed);
        }
    }
}

/*
 * Offers seven gift amounts and a send-gift action. Three parallel arrays share the same index and
 * pair each gift button id with a price and a value label. rewards finds the clicked button's
 * index and opens the redeem screen with that price and value, while the send button passes both
 * whole arrays to a dialog. onCreateView binds the buttons and builds a list of CountedKey objects
 * from the same arrays.
 */
package com.lantaza.rikdevpat.activity.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantaza.rikdevpat.R;
import com.lantaza.rikdevpat.core.model.CountedKey;

import java.util.ArrayList;
import java.util.List;

public class RewardsFragment extends BaseFragment {

    // list of gift button ids
    private int[] giftButtonIds = new int[] {R.id.button_gift_10, R.id.button_gift_25, R.id.button_gift_50,
            R.id.button_gift_75, R.id.button_gift_100, R.id.button_gift_200, R.id.button_gift_500};

    // list of prices. it is used in intent which opens redeem activity
    private int[] giftPrices = new int[] {5000, 11000, 18000, 25000, 30000, 50000, 100000};

    // list of values. it is used in intent which opens redeem activity
    private String[] giftValues = new String[] {"$10", "$25", "$50", "$75", "$100", "$200", "$500"};

    // list of gifts
    List<CountedKey> gifts = new ArrayList<>();

    // method creates list of gifts (prices and descriptions)
    private List<CountedKey> buildGiftList() {
        List<CountedKey> giftList = new ArrayList<>();
        // The loop runs over giftPrices.length and reads giftValues at the same index, so both
        // arrays must keep equal lengths.
        for (int index = 0; index < giftPrices.length; index++) {
            // Index 0 gives new CountedKey("$10", 5000), and index 6 gives new CountedKey("$500",
            // 100000).
            CountedKey gift = new CountedKey(giftValues[index], giftPrices[index]);
            giftList.add(gift);
        }

        return giftList;
    }

    @OnClick({R.id.button_gift_10, R.id.button_gift_25, R.id.button_gift_50, R.id.button_gift_75,
            R.id.button_gift_100, R.id.button_gift_200, R.id.button_gift_500, R.id.button_send_gift})
    public void rewards(View v) {
        switch (v.getId()) {
            case R.id.button_send_gift:
                // The dialog receives the whole value and price arrays rather than a single gift.
                alertDialogs.postRewardsDialog(getActivity(), giftValues, giftPrices);
                break;
            default:
                // Linear search by id: a click on button_gift_50 matches index 2 and sends price
                // 18000 with value "$50".
                for (int index = 0; index < giftValues.length; index++) {
                    if (v.getId() == giftButtonIds[index]) {
                        // The redeem screen receives the price as an int extra under "price" and
                        // the label as a string extra under "value".
                        startActivity(new Intent(getString(R.string.activity_redeem)).putExtra("price", giftPrices[index])
                                .putExtra("value", giftValues[index]));
                        // This break leaves only the for loop, and the break after it leaves the
                        // switch.
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rewards, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The list is rebuilt from the arrays each time the view is created, replacing the one
        // made when the field was initialised.
        gifts = buildGiftList();
        return view;
    }
}

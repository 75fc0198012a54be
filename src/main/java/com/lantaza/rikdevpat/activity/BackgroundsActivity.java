/*
 * Shows the card designs as a vertical list. After the shared base setup it inflates its layout,
 * binds views, titles the toolbar with the free-coins button hidden, and hands the list to a
 * BackgroundAdapter built with this activity.
 */
package com.lantaza.rikdevpat.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lantaza.rikdevpat.R;
import com.lantaza.rikdevpat.core.adapters.BackgroundAdapter;

/**
 * Shows the gift card designs to buy or choose.
 */
public class BackgroundsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backgrounds);
        ButterKnife.bind(this);
        setToolbarTitle(R.string.title_backgrounds, false);
        RecyclerView backgrounds = findViewById(R.id.recycler_backgrounds);
        backgrounds.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the activity itself, so clicks on its rows can open dialogs and change
        // the stored design on this screen.
        backgrounds.setAdapter(new BackgroundAdapter(this));
    }
}

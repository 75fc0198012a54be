/*
 * Lists every stored RewardRecord. It sets up the shared toolbar without the free-coins button and
 * feeds a vertical RecyclerView with a HistoryAdapter built over a Realm query of all records.
 */
package com.lantaza.rikdevpat.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lantaza.rikdevpat.R;
import com.lantaza.rikdevpat.core.adapters.HistoryAdapter;
import com.lantaza.rikdevpat.core.model.RewardRecord;

import io.realm.Realm;

/**
 * Lists the saved reward records (gift cards and designs).
 */
public class HistoryActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ButterKnife.bind(this);
        setToolbarTitle(R.string.title_history, false);
        RecyclerView history = findViewById(R.id.recycler_history);
        history.setLayoutManager(new LinearLayoutManager(this));
        // The query has no filter or sort: every RewardRecord in the default Realm reaches the
        // adapter.
        history.setAdapter(new HistoryAdapter(Realm.getDefaultInstance().where(RewardRecord.class).findAll()));
    }
}

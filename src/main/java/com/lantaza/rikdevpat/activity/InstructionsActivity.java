/*
 * Static help screen: it shows its layout and titles the toolbar with the get-free-coins button
 * hidden, with no other logic.
 */
package com.lantaza.rikdevpat.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.lantaza.rikdevpat.R;

/**
 * Tells how coins are earned and spent.
 */
public class InstructionsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions);
        ButterKnife.bind(this);
        setToolbarTitle(R.string.title_instructions, false);
    }
}

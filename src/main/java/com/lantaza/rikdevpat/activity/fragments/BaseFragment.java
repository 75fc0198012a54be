/*
 * Shared base for the coin screens. It fills the injected helpers when the fragment is attached,
 * asks the coin manager to refresh on each resume, and releases view bindings when the view is
 * destroyed. Subclasses must assign unbinder in onCreateView, because onDestroyView calls unbind
 * on it.
 */
package com.lantaza.rikdevpat.activity.fragments;

import android.content.Context;
import android.support.v4.app.Fragment;

import butterknife.Unbinder;

import com.lantaza.rikdevpat.core.AmazonApplication;
import com.lantaza.rikdevpat.core.dialog.AnimationHelper;
import com.lantaza.rikdevpat.core.dialog.AppPreferences;
import com.lantaza.rikdevpat.core.dialog.CoinManager;
import com.lantaza.rikdevpat.core.dialog.DialogHelper;
import com.lantaza.rikdevpat.core.dialog.DialogManager;

import javax.inject.Inject;

public abstract class BaseFragment extends Fragment {
    @Inject
    AppPreferences appPreferences;
    @Inject
    DialogHelper alertDialogs;
    @Inject
    DialogManager dialogManager;
    @Inject
    AnimationHelper animationHelper;
    @Inject
    CoinManager coinsManager;
    protected Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach so that the fields are set before onCreateView and onResume
        // use them.
        AmazonApplication.getComponent().inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        coinsManager.refreshCoins(getActivity());
    }
}

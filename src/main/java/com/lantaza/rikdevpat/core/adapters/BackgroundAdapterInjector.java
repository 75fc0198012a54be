/*
 * Dagger members injector that fills BackgroundAdapter's four @Inject fields. A component passes
 * one Provider per dependency through create. injectMembers first runs the injector for the
 * adapter's supertype, then asks each provider for an instance and writes it straight into the
 * matching field. That direct field access is why the adapter's fields are package-visible and
 * this class lives in the same package.
 */
package com.lantaza.rikdevpat.core.adapters;

import android.support.v7.widget.RecyclerView;

import com.lantaza.rikdevpat.core.RecordSaver;
import com.lantaza.rikdevpat.core.dialog.AppPreferences;
import com.lantaza.rikdevpat.core.dialog.CoinManager;
import com.lantaza.rikdevpat.core.dialog.DialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackgroundAdapterInjector implements MembersInjector<BackgroundAdapter> {
  /**
   * Injector for the RecyclerView.Adapter supertype, run before the adapter's own fields are set.
   */
  private final MembersInjector<RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder>> superInjector;

  private final Provider<AppPreferences> profileProvider;

  private final Provider<DialogHelper> dialogsProvider;

  private final Provider<CoinManager> walletProvider;

  private final Provider<RecordSaver> recordSaverProvider;

  public BackgroundAdapterInjector(MembersInjector<RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder>> superInjector, Provider<AppPreferences> profileProvider, Provider<DialogHelper> dialogsProvider, Provider<CoinManager> walletProvider, Provider<RecordSaver> recordSaverProvider) {
    // assert statements only run when assertions are enabled at runtime.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert profileProvider != null;
    this.profileProvider = profileProvider;
    assert dialogsProvider != null;
    this.dialogsProvider = dialogsProvider;
    assert walletProvider != null;
    this.walletProvider = walletProvider;
    assert recordSaverProvider != null;
    this.recordSaverProvider = recordSaverProvider;
  }

  @Override
  public void injectMembers(BackgroundAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get decides whether a shared or a new instance is returned; this class keeps
    // no instances itself.
    superInjector.injectMembers(instance);
    instance.profile = profileProvider.get();
    instance.dialogs = dialogsProvider.get();
    instance.wallet = walletProvider.get();
    instance.recordSaver = recordSaverProvider.get();
  }

  public static MembersInjector<BackgroundAdapter> create(MembersInjector<RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder>> superInjector, Provider<AppPreferences> profileProvider, Provider<DialogHelper> dialogsProvider, Provider<CoinManager> walletProvider, Provider<RecordSaver> recordSaverProvider) {
    return new BackgroundAdapterInjector(superInjector, profileProvider, dialogsProvider, walletProvider, recordSaverProvider);
  }
}

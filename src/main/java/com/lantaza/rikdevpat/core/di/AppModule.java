/*
 * Supplies the objects that DaggerAppComponent hands out, each built from the Context given to the
 * constructor. The helper, preference and record-saver methods build a new object on every call.
 * The coin manager comes from CoinManager's shared getInstance instead.
 */
package com.lantaza.rikdevpat.core.di;

import android.content.Context;

import com.lantaza.rikdevpat.core.RecordSaver;
import com.lantaza.rikdevpat.core.dialog.AnimationHelper;
import com.lantaza.rikdevpat.core.dialog.AppPreferences;
import com.lantaza.rikdevpat.core.dialog.CoinManager;
import com.lantaza.rikdevpat.core.dialog.DialogHelper;
import com.lantaza.rikdevpat.core.dialog.DialogManager;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    private Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    AppPreferences providePrefs(){
        return new AppPreferences(context);
    }

    @Provides
    DialogHelper provideDialogHelper(){
        return new DialogHelper(context);
    }

    @Provides
    AnimationHelper provideAnimationHelper() { return new AnimationHelper(context); }

    /**
     * Every request yields the same CoinManager, which keeps the Context passed on the first
     * getInstance call.
     */
    @Provides
    CoinManager provideCoinManager() { return CoinManager.getInstance(context); }

    @Provides
    DialogManager provideDialogManager() { return DialogManager.getInstance(); }

    @Provides
    RecordSaver provideRecordSaver() { return new RecordSaver(); }
}

package com.lantaza.rikdevpat.core;

import android.content.Context;

import com.lantaza.rikdevpat.core.model.RewardRecord;

import io.realm.Realm;

public class RecordSaver {

    /**
     * Writes a copy of the record to the default Realm in a single transaction, cancelled if the
     * write fails, and closes the instance. Realm.init is repeated so this also works from any
     * Context.
     */
    public void save(Context context, RewardRecord record) {
        Realm.init(context);
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            realm.copyToRealm(record);
            realm.commitTransaction();
        } catch (RuntimeException e) {
            realm.cancelTransaction();
            throw e;
        } finally {
            realm.close();
        }
    }

}

/*
 * Realm-stored pair of key and value strings, with the no-argument constructor that Realm needs
 * and a getter for the key only.
 */
package com.lantaza.rikdevpat.core.model;

import io.realm.RealmObject;

public class CouponCode extends RealmObject {

    private String key;
    private String value;

    public CouponCode() {
    }

    public CouponCode(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }
}

/*
 * Pairs a key string with an int count; both fields are private and have no accessors.
 */
package com.lantaza.rikdevpat.core.model;

public class CountedKey {
    private String key;
    private int count;

    public CountedKey(String key, int count) {
        this.key = key;
        this.count = count;
    }
}

/*
 * Realm-stored history entry holding an int type code, a label, a timestamp, extra text and a
 * quantity. getType maps the stored code to the RewardType enum.
 */
package com.lantaza.rikdevpat.core.model;

import io.realm.RealmObject;

public class RewardRecord extends RealmObject {

    private int typeCode;
    private String label;
    private long timestamp;
    private String extra;
    private int quantity;

    public RewardRecord() {
    }

    public RewardRecord(int typeCode, String label, long timestamp, String extra, int quantity) {
        this.typeCode = typeCode;
        this.label = label;
        this.timestamp = timestamp;
        this.extra = extra;
        this.quantity = quantity;
    }

    /**
     * Only codes 0 (COUPON) and 1 (BACKGROUND) are mapped; any other code, such as 2, leaves type
     * null, so callers receive null.
     */
    public RewardType getType() {
        RewardType type = null;
        switch (typeCode) {
            case 0:
                type = RewardType.COUPON;
                break;
            case 1:
                type = RewardType.BACKGROUND;
                break;
        }
        return type;
    }

    public String getLabel() {
        return label;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getExtra() {
        return extra;
    }

    public int getQuantity() {
        return quantity;
    }

    public enum RewardType {
        COUPON, BACKGROUND,
    }
}

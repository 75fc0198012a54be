/*
 * Wraps one private SharedPreferences store behind typed getters and setters for coins, timers,
 * attempts, boosts, codes, coupons and unlocked backgrounds. Every setter writes with apply(),
 * which updates the in-memory values at once and saves to disk in the background, so a getter
 * called right afterwards sees the new value. Some entries are grouped by adding '_' and an
 * argument to a base key, such as one boolean per background number or one string per coupon.
 * Getters fall back to a default for each key when nothing is stored.
 */
package com.lantaza.rikdevpat.core.dialog;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {


    /**
     * Stored values are found only by these key strings, so changing one leaves existing values
     * under the old string unreachable, and the getter returns its default.
     */
    public static String isFirstTimeKey = "is_first_time";
    /**
     * startTimeKey holds the slots start time, currentTimeKey holds the value from
     * setLastWelcomeDay, and isFirstTimeKey holds the first-run-done flag.
     */
    public static String startTimeKey = "start_time";
    public static String currentTimeKey = "current_time";
    public static String referralCodeKey = "referral_code";
    public static String inviteCodeKey = "invite_code";
    public static String couponKey = "coupon";
    public static String coinsAmountKey = "coins_amount";
    public static String slotsTimeKey = "slots_time";
    public static String spentCoinsKey = "spent_coins";
    public static String earnedCoinsKey = "earned_coins";
    public static String validationCodeKey = "validation_code";
    public static String pigTimeKey = "pig_time";
    public static String isDoubleKey = "is_double";
    public static String coinsForDoubleKey = "coins_for_double";
    public static String pigStartTimeKey = "pig_start_time";
    public static String slotsAttemptKey = "slots_attempt";
    public static String pigBoostAttemptKey = "pig_boost_attempt";
    public static String backgroundKey = "background";
    public static String selectedBackgroundKey = "selected_background";
    public static String mbBoostRewardKey = "mb_boost_reward";
    public static String slotsBoostRewardKey = "slots_boost_reward";
    public static String slotsCountKey = "slots_count";
    public static String friendCouponKey = "friend_coupon";
    public static String wheelSpinCountKey = "wheel_spin_count";
    public static String rouletteWheelTimeKey = "roulette_wheel_time";
    public static String rouletteStartTimeKey = "roulette_start_time";
    public static String rouletteAttemptKey = "roulette_attempt";
    public static String rouletteBoostRewardKey = "roulette_boost_reward";
    public static String saleCardIdKey = "sale_card_id";
    public static String saleTimerFinishKey = "sale_timer_finish";
    public static String saleTimerKey = "sale_timer";
    public static String discountDateKey = "discount_date";


    private SharedPreferences preferences;

    public AppPreferences(Context context) {
        // Every instance passes the same name and mode, so all instances read and write one shared
        // store.
        preferences = context.getSharedPreferences((String) null, Context.MODE_PRIVATE);
    }

    public int getSelectedBackground() {
        // Returns -1 while no background has been selected.
        return preferences.getInt(selectedBackgroundKey, -1);
    }

    public void setSelectedBackground(int number) {
        preferences.edit().putInt(selectedBackgroundKey, number).apply();
    }

    public void setRouletteStartTime(long time) {
        preferences.edit().putLong(rouletteStartTimeKey, time).apply();
    }

    public long getRouletteStartTime() {
        return preferences.getLong(rouletteStartTimeKey, 0);
    }

    public int getRouletteWheelTime() {
        // Defaults to 3 before any value is stored, the same default used for the pig and slots
        // times.
        return preferences.getInt(rouletteWheelTimeKey, 3);
    }

    public void setRouletteWheelTime(int time) {
        preferences.edit().putInt(rouletteWheelTimeKey, time).apply();
    }

    public boolean isRouletteAttempt() {
        // The roulette, slots and pig-boost attempt flags default to true, while the boost-reward
        // flags default to false.
        return preferences.getBoolean(rouletteAttemptKey, true);
    }

    public void setRouletteAttempt(boolean attempt) {
        preferences.edit().putBoolean(rouletteAttemptKey, attempt).apply();
    }

    public void setRouletteBoostReward(boolean rouletteBoostReward) {
        preferences.edit().putBoolean(rouletteBoostRewardKey, rouletteBoostReward).apply();
    }

    public boolean isRouletteBoostReward() {
        return preferences.getBoolean(rouletteBoostRewardKey, false);
    }

    public int getWheelSpinCount() {
        // Returns 0 until a spin count has been stored.
        return preferences.getInt(wheelSpinCountKey, 0);
    }

    public void setWheelSpinCount(int spinCount) {
        preferences.edit().putInt(wheelSpinCountKey, spinCount).apply();
    }

    /**
     * Each coupon gets its own entry, named 'friend_coupon_' plus the coupon and holding the
     * coupon itself, so the result is either that same string or null. For example,
     * putFriendCoupon("AB") stores "AB" under friend_coupon_AB.
     */
    public String getFriendCoupon(String coupon) {
        return preferences.getString(friendCouponKey+"_"+coupon, null);
    }

    public void putFriendCoupon(String coupon) {
        preferences.edit().putString(friendCouponKey+"_"+coupon, coupon).apply();
    }

    public void removeFriendCoupon(String coupon) {
        // Putting null through the editor removes the entry, so getFriendCoupon returns null
        // again.
        preferences.edit().putString(friendCouponKey+"_"+coupon, null).apply();
    }

    public boolean isMbBoostReward() {
        return preferences.getBoolean(mbBoostRewardKey, false);
    }

    public void setMbBoostReward(boolean mbBoostReward) {
        preferences.edit().putBoolean(mbBoostRewardKey, mbBoostReward).apply();
    }

    public boolean isSlotsBoostReward() {
        return preferences.getBoolean(slotsBoostRewardKey, false);
    }

    public void setSlotsBoostReward(boolean slotsBoostReward) {
        preferences.edit().putBoolean(slotsBoostRewardKey, slotsBoostReward).apply();
    }

    /**
     * Defaults to 1 before the first spin.
     */
    public int getSlotsCount() {
        return preferences.getInt(slotsCountKey, 1);
    }

    public void setSlotsCount(int count) {
        preferences.edit().putInt(slotsCountKey, count).apply();
    }

    public boolean hasBackground(int number) {
        // Holds one boolean per background number under 'background_' plus the number. For
        // example, unlockBackground(2) makes hasBackground(2) true and leaves hasBackground(3)
        // false.
        return preferences.getBoolean( backgroundKey+"_"+number, false);
    }

    public void unlockBackground(int number) {
        preferences.edit().putBoolean(backgroundKey+"_"+number, true).apply();
    }

    public boolean isPigBoostAttempt() {
        return preferences.getBoolean(pigBoostAttemptKey, true);
    }

    public void setPigBoostAttempt(boolean pigBoostAttempt) {
        preferences.edit().putBoolean(pigBoostAttemptKey, pigBoostAttempt).apply();
    }

    public void setSlotsAttempt(boolean slotsAttempt) {
        preferences.edit().putBoolean(slotsAttemptKey, slotsAttempt).apply();
    }

    public boolean isSlotsAttempt() {
        return preferences.getBoolean(slotsAttemptKey, true);
    }

    public long getPigStartTime() {
        return preferences.getLong(pigStartTimeKey, 0);
    }

    public void setPigStartTime(long time) {
        preferences.edit().putLong(pigStartTimeKey, time).apply();
    }

    /**
     * Stores the count and raises the double flag together, so isDouble() stays true until
     * consumeCoinsForDouble runs.
     */
    public void setCoinsForDouble(int count) {
        preferences.edit().putInt(coinsForDoubleKey, count).apply();
        setIsDouble(true);
    }

    /**
     * Clears the flag but leaves the stored count, so a second call returns the same count;
     * isDouble() is the only record that it was consumed. Returns 0 if no count was ever stored.
     */
    public int consumeCoinsForDouble() {
        setIsDouble(false);
        return preferences.getInt(coinsForDoubleKey, 0);
    }

    public void setIsDouble(boolean isDouble) {
        preferences.edit().putBoolean(isDoubleKey, isDouble).apply();
    }

    public boolean isDouble() {
        return preferences.getBoolean(isDoubleKey, false);
    }

    public int getPigTime() {
        return preferences.getInt(pigTimeKey, 3);
    }

    public void setPigTime(int time) {
        preferences.edit().putInt(pigTimeKey, time).apply();
    }

    public int getSpentCoins() { return preferences.getInt(spentCoinsKey, 0); }

    public void setSpentCoins(int coins) {
        preferences.edit().putInt(spentCoinsKey, coins).apply();
    }

    public int getEarnedCoins() { return preferences.getInt(earnedCoinsKey, 0); }

    public void setEarnedCoins(int coins) {
        preferences.edit().putInt(earnedCoinsKey, coins).apply();
    }

    public String getValidationCode() {
        return preferences.getString(validationCodeKey, null);
    }

    public void setValidationCode(String code) {
        preferences.edit().putString(validationCodeKey, code).apply();
    }

    public String getCoupon(String discount) {
        return preferences.getString(couponKey+"_"+discount, null);
    }

    public void putCoupon(String discount) {
        // Coupons use the same scheme as friend coupons, keyed 'coupon_' plus the discount string.
        preferences.edit().putString(couponKey+"_"+discount, discount).apply();
    }

    public void removeCoupon(String discount) {
        preferences.edit().putString(couponKey+"_"+discount, null).apply();
    }


    public void setLastWelcomeDay(long day) {
        preferences.edit().putLong(currentTimeKey, day).apply();
    }

    /**
     * 0 means no day has been stored; 0 also means no wait for the slots, pig and roulette start
     * times.
     */
    public long getLastWelcomeDay() {
        return preferences.getLong(currentTimeKey, 0);
    }

    // True once setFirstRunDone() has been called; false by default.
    public boolean isFirstRunDone() {
        return preferences.getBoolean(isFirstTimeKey, false);
    }

    public void setFirstRunDone() {
        preferences.edit().putBoolean(isFirstTimeKey, true).apply();
    }

    public long getSlotsStartTime() {
        return preferences.getLong(startTimeKey, 0);
    }

    public void setSlotsStartTime(long time) {
        preferences.edit().putLong(startTimeKey, time).apply();
    }


    public void setReferralCode(String code) {
        preferences.edit().putString(referralCodeKey, code).apply();
    }

    public String getReferralCode() { return preferences.getString(referralCodeKey, null); }

    public void setInviteCode(String code) {
        preferences.edit().putString(inviteCodeKey, code).apply();
    }

    public String getInviteCode() { return preferences.getString(inviteCodeKey, null); }

    /**
     * setRawPref and putRawPref write identically, and getRawPref and getPrefValue read
     * identically: a string under the caller's key, or null when absent. A key that already holds
     * an int, long or boolean must not be reused here, because its typed getter would then find a
     * string and SharedPreferences throws ClassCastException.
     */
    public void setRawPref(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getRawPref(String key) {
        return preferences.getString(key, null);
    }

    public void putRawPref(String key, String raw) {
        preferences.edit().putString(key, raw).apply();
    }

    public String getPrefValue(String key) {
        return preferences.getString(key, null);
    }

    public int getCoinsAmount() {
        // Defaults to 0; CoinManager keeps the balance here, alongside the spent and earned
        // totals.
        return preferences.getInt(coinsAmountKey, 0);
    }

    public void setCoinsAmount(int amount) {
        preferences.edit().putInt(coinsAmountKey, amount).apply();
    }

    public int getSlotsTime() {
        return preferences.getInt(slotsTimeKey, 3);
    }

    public void setSlotsTime(int time) {
        preferences.edit().putInt(slotsTimeKey, time).apply();
    }
}

/*
 * Robolectric tests of the design screen. Each opens BackgroundsActivity through its manifest
 * action and lays the list out at a fixed size so rows exist. It then clicks a row and checks
 * dialogs, balance, spent total, selected design and the Realm record count. The cases are: buying
 * at exactly the price, buying one coin short, picking an owned design, and rebinding a row to a
 * locked design.
 */
package com.lantaza.rikdevpat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.lantaza.rikdevpat.activity.BackgroundsActivity;
import com.lantaza.rikdevpat.core.adapters.BackgroundAdapter;
import com.lantaza.rikdevpat.core.model.RewardRecord;

import io.realm.Realm;
import io.realm.RealmResults;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class BackgroundsTest extends AppTest {

    private static RecyclerView designs() {
        BackgroundsActivity activity = start(action(R.string.activity_backgrounds));
        RecyclerView rv = activity.findViewById(R.id.recycler_backgrounds);
        // Without measure and layout the RecyclerView holds no view holders, and
        // findViewHolderForAdapterPosition returns null. The tests rely on rows up to position 4
        // fitting in this 1000 by 4000 px box.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
        return rv;
    }

    private static void clickDesign(int position) {
        // Each call starts a new activity, so the click lands on a freshly laid-out list.
        designs().findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(0);
    }

    private static void assertTitle(int title) {
        idle(0);
        // Idling first lets the dialog posted by the click appear before the latest alert dialog
        // is read.
        assertEquals(RuntimeEnvironment.getApplication().getString(title),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    private static int records() {
        return Realm.getDefaultInstance().where(RewardRecord.class).findAll().size();
    }

    @Test
    public void buyingALockedDesignWithExactlyItsPriceUnlocksChargesRecordsAndSelectsIt() {
        prefs().setCoinsAmount(300);
        // With 300 coins, buying design 2 leaves 0, so the balance check accepts a balance equal
        // to the price.
        clickDesign(2);
        assertTitle(R.string.alert_buy_title);
        assertFalse(prefs().hasBackground(2));
        // This one positive click produces the unlock, the charge, the spent total, the selection
        // and a single BACKGROUND record of quantity 300.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(prefs().hasBackground(2));
        assertEquals(0, prefs().getCoinsAmount());
        assertEquals(300, prefs().getSpentCoins());
        assertEquals(2, prefs().getSelectedBackground());
        RealmResults<RewardRecord> records = Realm.getDefaultInstance().where(RewardRecord.class).findAll();
        assertEquals(1, records.size());
        assertEquals(RewardRecord.RewardType.BACKGROUND, records.get(0).getType());
        assertEquals(300, records.get(0).getQuantity());
    }

    @Test
    public void buyingWithoutEnoughCoinsSaysSorryAndChangesNothing() {
        // 299 is one short of design 2's 300, so confirming shows the sorry dialog instead.
        prefs().setCoinsAmount(299);
        int before = records();
        clickDesign(2);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTitle(R.string.alert_sorry_title);
        assertFalse(prefs().hasBackground(2));
        assertEquals(299, prefs().getCoinsAmount());
        // -1 is the stored selection while no design has been chosen.
        assertEquals(-1, prefs().getSelectedBackground());
        // Comparing against the count taken before the click keeps the check independent of
        // records saved earlier.
        assertEquals(before, records());
    }

    @Test
    public void anOwnedDesignIsSelectedAtOnce() {
        prefs().setCoinsAmount(1000);
        // Design 4 is owned, so the click selects it without a dialog and the 1000 coins stay.
        prefs().unlockBackground(4);
        clickDesign(4);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(4, prefs().getSelectedBackground());
        assertEquals(1000, prefs().getCoinsAmount());
    }

    @Test
    public void aRowReboundFromTheSelectedOwnedDesignToALockedOneShowsItsPriceAgain() {
        prefs().unlockBackground(4);
        prefs().setSelectedBackground(4);
        RecyclerView rv = designs();
        BackgroundAdapter.BackgroundViewHolder row = (BackgroundAdapter.BackgroundViewHolder) rv.findViewHolderForAdapterPosition(4);
        // Position 4 is owned and selected, so its cover carries a foreground.
        assertNotNull(((FrameLayout) row.itemView.findViewById(R.id.layout_cover)).getForeground());
        ((BackgroundAdapter) rv.getAdapter()).onBindViewHolder(row, 3);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.layout_price).getVisibility());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.layout_redeemed).getVisibility());
        assertNull(((FrameLayout) row.itemView.findViewById(R.id.layout_cover)).getForeground());
    }
}

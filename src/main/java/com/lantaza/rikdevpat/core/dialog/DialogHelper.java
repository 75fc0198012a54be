/*
 * Builds and shows AlertDialogs for an activity: plain messages, a quit confirmation, a reward
 * picker, a coin total, a gift message editor, a referral code with a copy button, and a
 * validation code entry. The public post methods are the entry points, and each hands a static
 * show method to activity.runOnUiThread, so the dialog is built on the UI thread whatever thread
 * calls. Several post methods chain into one another: showMessage goes through postOkDialog and
 * postMessageDialog to showSimpleDialog, and postDialogWithNeutral and postDialogWithResources go
 * through postDialogWithTwoButtons to showMessageDialog. Button clicks are lambdas that forward to
 * small static helpers which dismiss, finish the activity, copy to the clipboard, submit a code or
 * open the redeem screen.
 */
package com.lantaza.rikdevpat.core.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.rikdevpat.R;
import com.lantaza.rikdevpat.activity.BaseActivity;

public class DialogHelper {

    private Context context;

    public DialogHelper(Context context) {
        this.context = context;
    }

    /**
     * Receives the text typed into the validation dialog together with its EditText, so the
     * receiver can act on that field as well as the value; submitCode is the only caller here.
     */
    public interface CodeCallback {
        void submit(String phrase, EditText view);
    }

    /**
     * Show non-cancelable dialog with neutral and positive button
     */
    static void showMessageDialog(final Activity activity, int title, String msg, int neutralStringId, DialogInterface.OnClickListener neutralListener, int positiveStringId, DialogInterface.OnClickListener positiveListener) {

        // The positive button is the one colored red below. The dialog is not cancelable, so one
        // of the two buttons must close it.
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setNeutralButton(neutralStringId, neutralListener)
                .setPositiveButton(positiveStringId, positiveListener)
                .create();
        // getButton returns the dialog's button only once show() has created the dialog's views,
        // so the color is applied after showing.
        alertDialog.show();
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(android.R.color.holo_red_light));

    }

    /**
     * Show gift dialog
     */
    static void showRewardsDialog(Activity activity, String[] rewards, int[] prices) {

        LinearLayout giftSelectionViewLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.dialog_rewards, null);

        // Ids in the order that matches rewards and prices: the Nth id is bound to index N, so
        // both arrays need at least seven entries for every button to work.
        int[] resources = {R.id.button_gift_10, R.id.button_gift_25, R.id.button_gift_50, R.id.button_gift_75, R.id.button_gift_100, R.id.button_gift_200, R.id.button_gift_500};

        // Assign onclick listener for reward buttons
        int counter = 0;
        for (final int resource : resources) {
            // The lambda needs an effectively final value, and counter keeps changing, so each
            // pass takes its own copy; for example button_gift_50 is the third id and gets
            // position 2.
            final int position = counter;
            giftSelectionViewLayout.findViewById(resource).setOnClickListener(view -> openRedeemFriendsGift(activity, rewards, position, prices, view));
            counter++;
        }

        // The dialog has no buttons and keeps the default cancelable setting, so back or an
        // outside touch closes it; tapping a gift opens the redeem screen without dismissing it.
        new AlertDialog.Builder(activity)
                .setView(giftSelectionViewLayout)
                .create()
                .show();
    }

    /**
     * Has the OnClickListener signature so a button lambda can forward to it; dialog and which are
     * ignored.
     */
    static void finishActivity(Activity activity, DialogInterface dialog, int which) {
        activity.finish();
    }

    /**
     * dismissDialog, dismissOnNeutral, dismissOnCancel and dismissOnOk all just dismiss; they
     * differ only in which dialog uses them (quit, showMessage, postDialogWithNeutral and
     * postDialogWithResources).
     */
    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Show quit dialog with AlertDialog
     */
    static void showQuitDialog(final Activity activity) {
        // The negative slot carries the alert_yes label and finishes the activity, while the
        // positive slot carries alert_not and only dismisses.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.quit_title)
                .setMessage(R.string.quit_content)
                .setNegativeButton(R.string.alert_yes, (dialog, which) -> finishActivity(activity, dialog, which))
                .setPositiveButton(R.string.alert_not, (dialog, which) -> dismissDialog(dialog, which))
                .create()
                .show();
    }

    /**
     * A single positive button; the dialog stays cancelable, so back closes it without calling the
     * listener.
     */
    static void showSimpleDialog(final Activity activity, String title, final String msg, int stringResource, DialogInterface.OnClickListener listener) {

        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(stringResource, listener)
                .create()
                .show();

    }

    /**
     * Same shape as showSimpleDialog but with resource ids, and not cancelable, so the OK button
     * is the only way to close it.
     */
    static void showTitledDialog(final Activity activity, int title, int msg, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(R.string.alert_ok, listener)
                .create()
                .show();
    }

    /**
     * The amount is shown as plain digits, for example 150 becomes "150", in the layout's
     * text_coins_earned view.
     */
    static void showMoneyBox(Activity activity, int moneyAmount, int title, DialogInterface.OnClickListener listener) {
        LinearLayout moneyBoxLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.dialog_money_box, null);
        ((TextView) moneyBoxLayout.findViewById(R.id.text_coins_earned)).setText(String.valueOf(moneyAmount));
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setCancelable(false)
                .setPositiveButton(R.string.action_cool, listener)
                .setView(moneyBoxLayout)
                .create()
                .show();
    }

    static void dismissOnNeutral(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static void dismissOnCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static void dismissOnOk(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Lets the user edit the text of giftMessageTextView in a dialog and writes the result back to
     * that same view when Ok is tapped.
     */
    private static void showGiftMessageDialog(Activity activity, TextView giftMessageTextView) {

        LinearLayout giftMessageViewLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.dialog_gift_message, null);

        EditText messageEditText = giftMessageViewLayout.findViewById(R.id.edit_text_gift_message);
        // While the view still shows the hint, the editor starts empty instead of holding the
        // placeholder as if it were a message.
        if (!giftMessageTextView.getText().toString().equals(activity.getString(R.string.hint_enter_message))) {
            messageEditText.setText(giftMessageTextView.getText());
        }

        // The builder adds no buttons and the dialog cannot be cancelled, so only button_ok from
        // the layout closes it.
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setView(giftMessageViewLayout)
                .create();

        alertDialog.show();

        // the Ok button belongs to the custom layout, so its click listener is set on the view
        giftMessageViewLayout.findViewById(R.id.button_ok).setOnClickListener(v -> applyGiftMessage(giftMessageTextView, messageEditText, activity, alertDialog, v));
    }

    private static void applyGiftMessage(TextView giftMessageTextView, EditText messageEditText, Activity activity, AlertDialog alertDialog, View v) {

        // Empty input puts the hint back, which lets the check in showGiftMessageDialog treat it
        // as no message next time; for example, clearing the field and tapping Ok shows the hint
        // again, and the next editor opens empty.
        giftMessageTextView.setText(messageEditText.getText().toString().isEmpty() ? activity.getString(R.string.hint_enter_message) : messageEditText.getText());
        alertDialog.dismiss();
    }

    /**
     * The clip is plain text with the label "Validation code"; the dialog and which arguments are
     * ignored, and the dialog closes as after any AlertDialog button click.
     */
    private static void copyToClipboard(Activity activity, String code, DialogInterface alertDialog, int which) {

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Validation code", code);
        clipboard.setPrimaryClip(clip);

        Toast.makeText(activity, R.string.msg_copied_to_clipboard, Toast.LENGTH_LONG).show();
    }

    /**
     * Reads the field when the button is clicked, so an empty field is passed on as an empty
     * string; the dialog then closes like any AlertDialog button.
     */
    private static void submitCode(CodeCallback codeCallback, EditText validationEditText, DialogInterface alertDialog, int id) {

        String validationCode = validationEditText.getText().toString();
        codeCallback.submit(validationCode, validationEditText);
    }

    /**
     * The Intent action comes from a string resource, and both extras use the same index, e.g.
     * position 2 sends rewards[2] as "value" and prices[2] as "price".
     */
    private static void openRedeemFriendsGift(Activity activity, String[] rewards, int position, int[] prices, View v) {

        activity.startActivity(new Intent(activity.getString(R.string.activity_redeem_friends_gift))
                .putExtra("value", rewards[position])
                .putExtra("price", prices[position])
        );

    }

    /**
     * Not cancelable, so the copy button is the only way out: it copies the code and then the
     * dialog closes.
     */
    private static void showReferralDialog(Activity activity, String referralCode) {

        LinearLayout referralDialogLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.dialog_referral, null);

        TextView referralCodeTextView = referralDialogLayout.findViewById(R.id.text_my_code);
        referralCodeTextView.setText(referralCode);

        // show referral code
        android.support.v7.app.AlertDialog alertDialog = new android.support.v7.app.AlertDialog.Builder(activity)
                .setTitle(R.string.action_validation_pass)
                .setPositiveButton(R.string.action_copy_to_clipboard, (dialog, which) -> copyToClipboard(activity, referralCode, dialog, which))
                .setCancelable(false)
                .setView(referralDialogLayout)
                .create();

        alertDialog.show();
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.colorPrimary));

    }

    /**
     * Cancelable, so back closes it without calling codeCallback; only the validate button
     * submits.
     */
    private static void showValidationDialog(BaseActivity activity, CodeCallback codeCallback) {

        LinearLayout validationCodeViewLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.dialog_validation, null);

        // set listener for the validation code EditText
        EditText validationEditText = validationCodeViewLayout.findViewById(R.id.edit_text_code);
        // The key listener comes from BaseActivity.createKeyListener, which is why this dialog
        // takes a BaseActivity rather than any Activity.
        validationEditText.setOnKeyListener(activity.createKeyListener(validationEditText));

        // show validation dialog
        android.support.v7.app.AlertDialog alertDialog = new android.support.v7.app.AlertDialog.Builder(activity)
                .setTitle(R.string.action_validation_pass)
                .setPositiveButton(R.string.action_validate, (dialog, id) -> submitCode(codeCallback, validationEditText, dialog, id))
                .setView(validationCodeViewLayout)
                .create();

        alertDialog.show();
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Argument order differs from showMessageDialog: both string ids come before both listeners
     * here, and the lambda reorders them.
     */
    public void postDialogWithTwoButtons(Activity context, int title, final String msg, int neutralStringId, int positiveStringId, DialogInterface.OnClickListener neutralListener, DialogInterface.OnClickListener positiveListener) {
        // runOnUiThread runs the lambda at once when already on the UI thread and queues it
        // otherwise.
        context.runOnUiThread(() -> showMessageDialog(context, title, msg, neutralStringId, neutralListener, positiveStringId, positiveListener));
    }

    public void postDialogWithNeutral(Activity context, int title, final String msg, int neutralStringId, int positiveStringId, DialogInterface.OnClickListener positiveListener) {
        // The neutral button just dismisses; only the positive listener is caller supplied.
        postDialogWithTwoButtons(context, title, msg, neutralStringId, positiveStringId, (dialog, which) -> dismissOnCancel(dialog, which), positiveListener);
    }

    /**
     * The message resource is resolved on the calling thread before the dialog is posted.
     */
    public void postDialogWithResources(Activity context, int title, int msg, int neutralStringId, int positiveStringId, DialogInterface.OnClickListener positiveListener) {
        postDialogWithTwoButtons(context, title, context.getString(msg), neutralStringId, positiveStringId, (dialog, which) -> dismissOnOk(dialog, which), positiveListener);
    }

    public void postMessageDialog(final Activity activity, String title, final String msg, int stringResource, DialogInterface.OnClickListener listener) {
        activity.runOnUiThread(() -> showSimpleDialog(activity, title, msg, stringResource, listener));
    }

    public void showMessage(final Activity activity, String title, final String msg) {
        // Despite its name this posts the dialog like the other post methods; the OK button just
        // dismisses.
        postOkDialog(activity, title, msg, (dialog, which) -> dismissOnNeutral(dialog, which));
    }

    /**
     * Both resource ids are turned into strings here, then passed to showMessage.
     */
    public void showResourceMessage(final Activity activity, int title, int msg) {
        showMessage(activity, activity.getResources().getString(title), activity.getResources().getString(msg));
    }

    public void postOkDialog(final Activity activity, String title, final String msg, DialogInterface.OnClickListener listener) {
        postMessageDialog(activity, title, msg, R.string.alert_ok, listener);
    }

    public void postTitledDialog(final Activity activity, int title, int msg, DialogInterface.OnClickListener listener) {
        activity.runOnUiThread(() -> showTitledDialog(activity, title, msg, listener));
    }

    /**
     * Posts the rewards dialog to the UI thread
     */
    public void postRewardsDialog(final Activity activity, final String[] rewards, final int[] prices) {
        // The arrays themselves are captured, so changes made to them before the queued lambda
        // runs are what the dialog uses.
        activity.runOnUiThread(() -> showRewardsDialog(activity, rewards, prices));
    }

    public void postGiftMessageDialog(final Activity activity, final TextView giftMessageTextView) {
        activity.runOnUiThread(() -> showGiftMessageDialog(activity, giftMessageTextView));
    }

    public void postReferralDialog(final Activity activity, final String referralCode) {
        activity.runOnUiThread(() -> showReferralDialog(activity, referralCode));
    }

    public void postValidationDialog(final BaseActivity activity, final CodeCallback codeCallback) {
        activity.runOnUiThread(() -> showValidationDialog(activity, codeCallback));
    }

    public void postQuitDialog(Activity activity) {
        activity.runOnUiThread(() -> showQuitDialog(activity));
    }

    public void postMoneyBox(final Activity activity, final int moneyAmount, final int title, DialogInterface.OnClickListener onClickListener) {
        activity.runOnUiThread(() -> showMoneyBox(activity, moneyAmount, title, onClickListener));
    }

}

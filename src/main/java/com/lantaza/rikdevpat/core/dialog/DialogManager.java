/*
 * Holds a single lazily created instance that owns one each of five dialog handlers and forwards
 * lifecycle calls to them. attachActivity, attachAnswerCallback and detachActivity pass the same
 * argument to all five in one fixed order, and the getters return those same handler objects on
 * every call. The handlers are built once in the private constructor, so whatever they keep
 * outlives any one activity.
 */
package com.lantaza.rikdevpat.core.dialog;

import android.app.Activity;
import android.util.Log;

import com.lantaza.rikdevpat.core.dialog.handler.ActionHandler;
import com.lantaza.rikdevpat.core.dialog.handler.DialogHandler;
import com.lantaza.rikdevpat.core.dialog.handler.DoubleSpinReward;
import com.lantaza.rikdevpat.core.dialog.handler.RewardHandler;
import com.lantaza.rikdevpat.core.dialog.handler.ValidationHandler;
import com.lantaza.rikdevpat.core.dialog.handler.callback.AnswerCallback;

public final class DialogManager
{
    /**
     * Stays null until the first getInstance call.
     */
    private static DialogManager ourInstance = null;

    private final ActionHandler actionHandler;
    private final DialogHandler dialogHandler;
    private final ValidationHandler validationHandler;
    private final RewardHandler rewardHandler;
    private final DoubleSpinReward doubleSpinReward;

    /**
     * Synchronized so two threads calling it first at the same moment still create only one
     * instance; every later call returns that object.
     */
    public static synchronized DialogManager getInstance()
    {
        if( ourInstance == null )
        {
            ourInstance = new DialogManager();
        }
        return ourInstance;
    }

    private DialogManager()
    {
        this.actionHandler = new ActionHandler();
        this.dialogHandler = new DialogHandler();
        this.validationHandler = new ValidationHandler();
        this.rewardHandler = new RewardHandler();
        this.doubleSpinReward = new DoubleSpinReward();
        // Logs the identity hash under the tag SINGLETON, one line for each instance created.
        Log.d("SINGLETON", "hash: " + this.hashCode());
    }

    /**
     * Every handler receives the activity, as detachActivity detaches each.
     */
    public void attachActivity(final Activity activity)
    {
        this.validationHandler.attach(activity);
        this.dialogHandler.attach(activity);
        this.actionHandler.attach(activity);
        this.rewardHandler.attach(activity);
        this.doubleSpinReward.attach(activity);
    }

    /**
     * The same callback goes to every handler.
     */
    public void attachAnswerCallback(final AnswerCallback callback)
    {
        this.validationHandler.attach(callback);
        this.dialogHandler.attach(callback);
        this.actionHandler.attach(callback);
        this.rewardHandler.attach(callback);
        this.doubleSpinReward.attach(callback);
    }

    public ActionHandler getActionHandler()
    {
        return this.actionHandler;
    }

    /**
     * Mirrors attachActivity, passing the activity to the handlers in the same order.
     */
    public void detachActivity(final Activity activity)
    {
        this.validationHandler.detach(activity);
        this.dialogHandler.detach(activity);
        this.actionHandler.detach(activity);
        this.rewardHandler.detach(activity);
        this.doubleSpinReward.detach(activity);
    }

    public DialogHandler getDialogHandler()
    {
        return this.dialogHandler;
    }

    public ValidationHandler getValidationHandler()
    {
        return this.validationHandler;
    }

    public RewardHandler getRewardHandler()
    {
        return this.rewardHandler;
    }

    public DoubleSpinReward getDoubleSpinReward()
    {
        return this.doubleSpinReward;
    }

    /**
     * Only the two reward handlers are reset; the validation, dialog and action handlers are not
     * touched.
     */
    public void reset()
    {
        this.rewardHandler.reset();
        this.doubleSpinReward.reset();
    }
}

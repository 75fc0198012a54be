/*
 * Loads view animations through the Context given at construction and chains them with listeners.
 * One path plays a press-with-bounce animation on a view and only then starts another activity.
 * The other slides a TextView's old text out and its new text in. SimpleAnimationListener supplies
 * empty callbacks, so callers override only the one they need.
 */
package com.lantaza.rikdevpat.core.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.lantaza.rikdevpat.R;

public class AnimationHelper {

    private Context context;

    public AnimationHelper(Context context) {
        this.context = context;
    }

    public Animation loadAnimation(int key) {
        return AnimationUtils.loadAnimation(context, key);
    }

    /**
     * The intent starts in onAnimationEnd, so navigation waits for the bounce to finish. When
     * finish is true, the calling activity closes after the slide transition has been requested.
     */
    public void startWithBounce(Activity activity, View view, Intent intent, boolean finish) {
        Animation animation = loadAnimation(R.anim.press_with_bounce);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                if (finish) activity.finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    /**
     * The in animation's listener is attached only after the out animation ends, and the text and
     * visibility change when the in animation starts. The old text therefore stays visible until
     * it has slid away. TOP_TO_BOTTOM slides the old text out at the bottom and the new text in
     * from the top; BOTTOM_TO_TOP does the reverse.
     */
    public void animateText(TextView textView, String text, AnimationDirection direction) {
        Animation inAnimation = loadAnimation(direction == AnimationDirection.TOP_TO_BOTTOM ?
                R.anim.slide_in_top : R.anim.slide_in_bottom);
        Animation outAnimation = loadAnimation(direction == AnimationDirection.TOP_TO_BOTTOM ?
                R.anim.slide_out_bottom : R.anim.slide_out_top);
        outAnimation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                textView.setVisibility(View.INVISIBLE);
                inAnimation.setAnimationListener(new SimpleAnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        textView.setText(text);
                        textView.setVisibility(View.VISIBLE);
                    }
                });
                textView.startAnimation(inAnimation);
            }
        });
        textView.startAnimation(outAnimation);
    }

    public enum AnimationDirection {
        TOP_TO_BOTTOM, BOTTOM_TO_TOP
    }

    public static class SimpleAnimationListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}

/*
 * Shows and hides a view by animating its layout width between 0 and its natural width. The
 * constructor measures the view once with unspecified specs and stores that width. animOpen and
 * animClose each build a ValueAnimator through createDropAnim, which writes every animated value
 * into the view's LayoutParams.
 */
package com.branetra.bigtree.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public class TranslationAnimUtils {

    private int viewWidth;
    private View view;

    public TranslationAnimUtils(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Measured only once, so later content changes do not update the width that animOpen grows
        // to.
        viewWidth = view.getMeasuredWidth();
        this.view = view;
    }

    /**
     * 打开动画
     */
    public void animOpen() {
        ValueAnimator animator = createDropAnim(view, 0, viewWidth);
        animator.start();
    }

    /**
     * 隐藏动画
     */
    public void animClose() {
        ValueAnimator animator = createDropAnim(view, viewWidth, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs after the width reaches 0; until then each update keeps the view VISIBLE,
                // so it disappears only at the end.
                view.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    private  ValueAnimator createDropAnim(final View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // getLayoutParams must return non-null here, so the view needs layout params
                // before either animation starts.
                layoutParams.width = value;
                view.setLayoutParams(layoutParams);
                // Setting VISIBLE on each frame lets animOpen reveal a view that starts out GONE.
                view.setVisibility(View.VISIBLE);
            }
        });
        return animator;
    }
}

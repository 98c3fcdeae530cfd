package com.obnotra.youchong.common.widget;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import java.text.DecimalFormat;

/**
 * Uses animator to increase/decrease number.
 */
public class RiseAnimator extends ValueAnimator {
    /**
     * One-second linear animator that interpolates doubles between two values.
     */
    private double targetValue = 0;
    private double initialValue = 0;
    private final DecimalFormat formatter;
    private AnimatorUpdateListener updateListener;

    static TypeEvaluator<Double> diffEvaluator = new TypeEvaluator<Double>() {

        // Method is used to interpolate the counter.
        @Override
        public Double evaluate(float fraction, Double number1, Double number2) {
            // Runs backwards, from number2 at fraction 0 to number1 at 1. For example, 2 to 10 at
            // 0.25 gives 8.
            return number2 - (number2 - number1) * fraction;
        }

    };

    static TypeEvaluator<Double> sumEvaluator = new TypeEvaluator<Double>() {

        // Method is used to interpolate the counter.
        @Override
        public Double evaluate(float fraction, Double number1, Double number2) {
            // Runs forwards: 2 to 10 at 0.25 gives 4.
            return number1 + (number2 - number1) * fraction;
        }

    };

    //Constructor
    public RiseAnimator() {
        super();
        setInterpolator(new LinearInterpolator());
        setDuration(1000);

        formatter = new DecimalFormat();
    }

    /**
     * Sets the update listener of the animator, replacing the previously set one.
     * @param listener the listener on animator update
     * @return this animator
     */
    public RiseAnimator setUpdateListener(AnimatorUpdateListener listener) {
        // Keeps at most one listener; the previous one is removed first.
        if (this.updateListener != null) {
            removeUpdateListener(updateListener);
        }
        updateListener = listener;
        addUpdateListener(updateListener);
        return this;
    }

    /**
     * Sets the initial value and the target one for the animation
     *  in order to determine how the number would/could change.
     * @param initialValue the initial value
     * @param targetValue the target value
     */
    public void animateValue(double initialValue, double targetValue) {
        // A NaN at either end skips the call, and any running animation goes on.
        if (Double.isNaN(initialValue) || Double.isNaN(targetValue)) {
            return;
        }
        this.targetValue = targetValue;

        this.setObjectValues(initialValue, targetValue);

        // Let the animator know which TypeEvaluator to use.
        this.setEvaluator(sumEvaluator);

        // Let the animator restart.
        this.start();
    }



}

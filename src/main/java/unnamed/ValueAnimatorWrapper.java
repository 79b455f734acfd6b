package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

/**
 * Adapts a platform ValueAnimator to the Animator2 API. Every call goes to the single animator
 * created with this wrapper.
 */
class ValueAnimatorWrapper extends AnimatorCompat.Animator2 {
    final ValueAnimator animator = new ValueAnimator();

    @Override
    public void start() {
        animator.start();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void setInterpolator(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    @Override
    public void addUpdateListener(final AnimatorUpdateListener listener) {
        // Each call registers a new platform listener, so adding the same listener twice calls it
        // twice per frame.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                listener.onAnimationUpdate();
            }
        });
    }

    @Override
    public void addListener(final AnimatorListener listener) {
        // Only start, end and cancel are forwarded, and repeat events are dropped. The platform
        // reports end after cancel, so a cancelled run calls both.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel();
            }
        });
    }

    @Override
    public void setIntValues(int min, int max) {
        animator.setIntValues(min, max);
    }

    @Override
    public int getIntValue() {
        // Valid only after setIntValues. With float values the animated value is a Float and this
        // cast throws ClassCastException.
        return (int)animator.getAnimatedValue();
    }

    @Override
    public void setFloatValues(float min, float max) {
        animator.setFloatValues(min, max);
    }

    @Override
    public float getFloatValue() {
        // Valid only after setFloatValues. With int values this cast throws ClassCastException.
        return (float)animator.getAnimatedValue();
    }

    @Override
    public void setDuration(int duration) {
        animator.setDuration(duration);
    }

    @Override
    public void cancel() {
        animator.cancel();
    }

    @Override
    public float getFraction() {
        return animator.getAnimatedFraction();
    }

    @Override
    public long getDuration() {
        return animator.getDuration();
    }
}

/*
 * Builds a vertical, centered stack of a spinner, a message line and a retry button in code, then
 * hides itself until a caller picks a state. Each show method sets the visibility of all three
 * children before showing the container, so switching between loading and error leaves no stale
 * child visible.
 */
package ir.tallabex.parents.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ir.tallabex.parents.R;

/**
 * Loading / error state of a screen: showLoading() shows a progress bar, showError(message) the
 * message with a retry button that calls the OnTryAgainListener, hide() hides the whole view.
 */
public class TryAgainView extends LinearLayout {

    public interface OnTryAgainListener {
        void onTryAgain();
    }

    private final ProgressBar progressBar;

    private final TextView messageView;

    private final Button tryAgainButton;

    private OnTryAgainListener listener;

    public TryAgainView(Context context) {
        this(context, null);
    }

    /**
     * The children are added in spinner, message, button order, which is their top-to-bottom order
     * on screen.
     */
    public TryAgainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        tryAgainButton = new Button(context);
        tryAgainButton.setText(R.string.retry);
        // The listener is read at click time, so it may be set after construction; without one a
        // retry click does nothing.
        tryAgainButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTryAgain();
                }
            }
        });
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(tryAgainButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Starts hidden, so the view takes no space until showLoading or showError is called.
        hide();
    }

    public void setOnTryAgainListener(OnTryAgainListener listener) {
        this.listener = listener;
    }

    /**
     * Only the container changes; the children keep their last visibility, and the next show
     * method sets them again.
     */
    public void hide() {
        setVisibility(GONE);
    }

    /**
     * The message is shown as given, so a null or empty message leaves a blank line above the
     * retry button.
     */
    public void showError(String message) {
        progressBar.setVisibility(GONE);
        messageView.setText(message);
        messageView.setVisibility(VISIBLE);
        tryAgainButton.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    public void showLoading() {
        progressBar.setVisibility(VISIBLE);
        messageView.setVisibility(GONE);
        tryAgainButton.setVisibility(GONE);
        setVisibility(VISIBLE);
    }
}

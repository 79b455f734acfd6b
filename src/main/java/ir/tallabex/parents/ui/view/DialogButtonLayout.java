/*
 * Builds a horizontal row of three buttons in code and forwards their clicks to one
 * OnButtonClickListener. The constructor adds the buttons in commit, neutral, cancel order, which
 * is their order in the row. setButtonTexts fills all three at once, and setOnClickListener sets
 * the single receiver for every click.
 */
package ir.tallabex.parents.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Row of the three dialog buttons (commit, neutral, cancel). A button whose text is null or
 * empty is hidden.
 */
public class DialogButtonLayout extends LinearLayout {

    public interface OnButtonClickListener {
        void onCommitClick();

        void onCancelClick();

        void onNeutralClick();
    }

    private final Button commitButton;

    private final Button neutralButton;

    private final Button cancelButton;

    private OnButtonClickListener listener;

    public DialogButtonLayout(Context context) {
        this(context, null);
    }

    /**
     * Each click handler reads the listener field at click time, so a listener set or replaced
     * after construction still gets the clicks; with none set, a click does nothing.
     */
    public DialogButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        commitButton = addButton(context);
        neutralButton = addButton(context);
        cancelButton = addButton(context);
        commitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCommitClick();
                }
            }
        });
        neutralButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNeutralClick();
                }
            }
        });
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelClick();
                }
            }
        });
    }

    /**
     * Width 0 with weight 1 gives each visible button an equal share of the row; a GONE button
     * takes no share, so two visible buttons split the width in half.
     */
    private Button addButton(Context context) {
        Button button = new Button(context);
        addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }

    public void setButtonTexts(String commit, String neutral, String cancel) {
        setButtonText(commitButton, commit);
        setButtonText(neutralButton, neutral);
        setButtonText(cancelButton, cancel);
    }

    /**
     * Visibility is worked out again on every call, so a hidden button shows again once a later
     * call gives it text.
     */
    private static void setButtonText(Button button, String text) {
        button.setText(text);
        button.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /**
     * This takes an OnButtonClickListener, so it overloads View's setOnClickListener rather than
     * replacing it and sets no click handler on the row itself.
     */
    public void setOnClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }
}

/*
 * Single-line text view that keeps its marquee scrolling permanently. configure turns on marquee
 * ellipsizing and selection. The focus overrides always report focus and ignore focus-loss
 * callbacks, so moving focus elsewhere never stops the scroll.
 */
package ir.zennetro.core.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

public class AlwaysMarqueeTextView extends CustomTextView {
    public AlwaysMarqueeTextView(Context context) {
        super(context);
        this.configure();
    }
    public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.configure();
    }
    private void configure() {
        setMaxLines(1);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setFreezesText(true);
        setSelected(true);
    }
    /**
     * Reporting focus unconditionally lets TextView treat the marquee as active even while another
     * view holds focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        if (focused) super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }
    @Override
    public void onWindowFocusChanged(boolean focused) {
        if (focused) super.onWindowFocusChanged(focused);
    }
}

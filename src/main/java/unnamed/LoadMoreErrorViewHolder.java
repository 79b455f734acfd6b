/*
 * Binds a LoadMoreItem to a list footer with three states: hidden at the end of the list, a
 * spinner while loading, and an error row with message and retry. Retry switches the row back to
 * the spinner before running the action, so the row shows loading until the next bind sets the
 * result state.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import ir.zennetro.core.ui.view.CustomTextView;

/**
 * Footer like ProgressViewHolder that also shows the item's error message. The retry action is fixed when
 * the holder is constructed.
 */
public class LoadMoreErrorViewHolder extends BaseViewHolder<LoadMoreItem> {

    private final ProgressBar progressBar;
    private final LinearLayout loadingContainer;
    private final View rootView;
    private CustomTextView errorText;

    public LoadMoreErrorViewHolder(View itemView, final Runnable action) {
        super(itemView);
        rootView = itemView;
        progressBar = (ProgressBar) rootView.findViewById(R.id.loading_indicator);
        ImageView retryButton = (ImageView) rootView.findViewById(R.id.retry_button);
        loadingContainer = (LinearLayout) rootView.findViewById(R.id.loading_container);
        errorText = (CustomTextView) rootView.findViewById(R.id.err_message);

        // The listener captures the action once, so rebinding the holder to another item does not
        // change what retry runs.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBar.setVisibility(View.VISIBLE);
                loadingContainer.setVisibility(View.GONE);
                action.run();
            }
        });

        // A new holder shows loading until its first bind.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void bind(LoadMoreItem item) {
        // Only the root view is hidden here; the children keep their last state, which the next
        // bind that is not end-of-list overwrites.
        if (item.endOfList) rootView.setVisibility(View.GONE);
        else {
            rootView.setVisibility(View.VISIBLE);
            if (item.hasError) {
                errorText.setText(item.errorMessage);
                // INVISIBLE keeps the spinner's layout space while the container with the message
                // and retry button shows.
                progressBar.setVisibility(View.INVISIBLE);
                loadingContainer.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                loadingContainer.setVisibility(View.GONE);
            }
        }
    }
}

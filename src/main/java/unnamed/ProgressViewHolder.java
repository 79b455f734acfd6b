/*
 * Footer holder for a LoadMoreItem that switches between a spinner and a bare retry button and
 * hides itself at the end of the list. Unlike LoadMoreErrorViewHolder, it shows no error text.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

public class ProgressViewHolder extends BaseViewHolder<LoadMoreItem> {

    private final ProgressBar progressBar;
    private final ImageView retryButton;

    public ProgressViewHolder(View itemView, final Runnable action, Placeholders.Placeholder placeholder) {
        super(itemView);
        progressBar = (ProgressBar) itemView.findViewById(R.id.loading_indicator);
        retryButton = (ImageView) itemView.findViewById(R.id.retry_button);

        // Retry hides the button before running the action, so it cannot be tapped again until a
        // bind with an error shows it.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBar.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.GONE);
                action.run();
            }
        });

        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void bind(LoadMoreItem item) {
        if (item.endOfList) itemView.setVisibility(View.GONE);
        else {
            itemView.setVisibility(View.VISIBLE);
            if (item.hasError) {
                // INVISIBLE keeps the spinner's layout space while the retry button takes its
                // turn.
                progressBar.setVisibility(View.INVISIBLE);
                retryButton.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.GONE);
            }
        }
    }
}

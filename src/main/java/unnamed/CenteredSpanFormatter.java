/*
 * Helper for subclasses that sets a notification's title and body as spans aligned with
 * Layout.Alignment.ALIGN_NORMAL.
 */
package unnamed;

import android.support.v4.app.NotificationCompat;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AlignmentSpan;

public abstract class CenteredSpanFormatter {

  protected void formatTitleAndBody(NotificationCompat.Builder builder, CharSequence title, CharSequence body) {
    if(title != null) {
      Spannable spanTitle = new SpannableString(title);
      // The span covers the whole text. SPAN_INCLUSIVE_EXCLUSIVE makes it also cover text later
      // inserted at its start.
      spanTitle.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spanTitle.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
      builder.setContentTitle(spanTitle);
    }

    if(body != null) {
      Spannable spanBody = new SpannableString(body);
      spanBody.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spanBody.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
      // The body also becomes BigTextStyle text, so the expanded notification shows it in full. A
      // null title or body leaves that part of the builder unchanged.
      builder.setContentText(spanBody).setStyle(new NotificationCompat.BigTextStyle().bigText(spanBody));
    }
  }
}

package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * The error of a request: read from the server's error body, or made by AbstractService when the
 * server could not be reached or its answer could not be read. translatedMessage is the text for the user.
 */
public class ErrorResponse implements Serializable {
  private int code;
  private String message;
  private String translatedMessage;

  public ErrorResponse(int code, String message, String translatedMessage) {
    this.code = code;
    this.message = message;
    this.translatedMessage = translatedMessage;
  }

  public int getCode() {
    return code;
  }

  /**
   * The text to show: the translated message when there is one, else the plain message.
   */
  public String getMessage() {
    return TextUtils.isEmpty(translatedMessage) ? message : translatedMessage;
  }

  public String getTranslatedMessage() {
    return translatedMessage;
  }

  public void show(Context context) {
    ToastMessage.makeToast(context, getMessage()).show();
  }

  @Override
  public String toString() {
    return "ErrorResponse{" +
        "code=" + code +
        ", message='" + message + '\'' +
        ", translatedMessage='" + translatedMessage + '\'' +
        '}';
  }
}

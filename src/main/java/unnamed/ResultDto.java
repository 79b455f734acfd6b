/*
 * Serializable result holder with a numeric code, a message code and a translated message.
 */
package unnamed;

import java.io.Serializable;

public class ResultDto implements Serializable {
    private String translatedMessage;
    private String messageCode;

    private int code;
    public static final int CODE_ALREADY_OWNED = 510;

    /**
     * translatedMessage is left out of this text.
     */
    @Override
    public String toString() {
        return "ResultDto{" +
                "code=" + code +
                ", messageCode='" + messageCode + '\'' +
                '}';
    }
}

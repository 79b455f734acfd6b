/*
 * ResultDto subclass adding a private refId string that has no accessor.
 */
package unnamed;

public class ReferenceId extends ResultDto {
    private String refId;
}

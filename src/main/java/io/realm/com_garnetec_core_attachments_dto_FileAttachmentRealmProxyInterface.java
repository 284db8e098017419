/*
 * Declares paired realmGet$ and realmSet$ accessors for each stored field of the file attachment
 * model, which Realm's proxy objects implement to read and write those values.
 */
package io.realm;

public interface com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    /**
     * Size and imageRatio use boxed Long and Float, so unlike primitives they can hold null.
     */
    public Long realmGet$size();
    public void realmSet$size(Long value);
    public Float realmGet$imageRatio();
    public void realmSet$imageRatio(Float value);
    public String realmGet$fileId();
    public void realmSet$fileId(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$videoFileId();
    public void realmSet$videoFileId(String value);
}

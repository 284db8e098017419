/*
 * Defines Realm's accessors for an event catalog entry, with one realmGet$ and one realmSet$ of
 * the same type for each persisted property. Calls on a managed instance go to its stored row, so
 * a setter there must run inside a write transaction. On an unmanaged instance they touch ordinary
 * fields. The event-specific properties come first, followed by the id, compoundKey, timestamp and
 * collection properties that other items also carry.
 */
package io.realm;

import java.util.Date;

public interface com_garnetec_core_dal_dto_EventCatalogItemRealmProxyInterface {
    /**
     * orderIndex is a boxed Integer, so unlike a primitive int it can be stored and returned as
     * null.
     */
    public Integer realmGet$orderIndex();
    public void realmSet$orderIndex(Integer value);
    /**
     * beginAt and endAt are stored as Date, whereas updatedAt and createdAt further down are
     * Strings.
     */
    public Date realmGet$beginAt();
    public void realmSet$beginAt(Date value);
    public Date realmGet$endAt();
    public void realmSet$endAt(Date value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$titleNormalized();
    public void realmSet$titleNormalized(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$descriptionNormalized();
    public void realmSet$descriptionNormalized(String value);
    public String realmGet$promoDescription();
    public void realmSet$promoDescription(String value);
    public String realmGet$imageFileId();
    public void realmSet$imageFileId(String value);
    public String realmGet$registrationType();
    public void realmSet$registrationType(String value);
    public String realmGet$tagsIds();
    public void realmSet$tagsIds(String value);
    public String realmGet$groupIds();
    public void realmSet$groupIds(String value);
    /**
     * The three flags are boxed Boolean, so each has a third, null state besides true and false.
     */
    public Boolean realmGet$isCanceled();
    public void realmSet$isCanceled(Boolean value);
    public Boolean realmGet$isApproximateTime();
    public void realmSet$isApproximateTime(Boolean value);
    public String realmGet$areaId();
    public void realmSet$areaId(String value);
    public String realmGet$organizerEmail();
    public void realmSet$organizerEmail(String value);
    public Boolean realmGet$isCommentsUnavailable();
    public void realmSet$isCommentsUnavailable(Boolean value);
    public String realmGet$viewParams();
    public void realmSet$viewParams(String value);
    public String realmGet$agendaSchemaId();
    public void realmSet$agendaSchemaId(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$externParams();
    public void realmSet$externParams(String value);
    public String realmGet$compoundKey();
    public void realmSet$compoundKey(String value);
    public String realmGet$updatedAt();
    public void realmSet$updatedAt(String value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public String realmGet$collectionName();
    public void realmSet$collectionName(String value);
}

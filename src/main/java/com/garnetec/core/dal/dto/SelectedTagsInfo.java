/*
 * Realm record that stores one list of TagItem objects for each actorHash, which is the primary
 * key.
 */
package com.garnetec.core.dal.dto;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class SelectedTagsInfo extends RealmObject
        implements com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxyInterface {
    /**
     * Equals the name of the primary key field.
     */
    public static String REALM_KEY_TITLE = "actorHash";

    @PrimaryKey
    private String actorHash;
    /**
     * Realm stores this as a to-many link to TagItem objects.
     */
    private RealmList<TagItem> tagItems;

    public SelectedTagsInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getActorHash() {
        return realmGet$actorHash();
    }

    public void setActorHash(String hash) {
        this.realmSet$actorHash(hash);
    }


    public RealmList<TagItem> getTagItems() {
        return realmGet$tagItems();
    }

    public void setTagItems(RealmList<TagItem> tagItems) {
        this.realmSet$tagItems(tagItems);
    }

    /**
     * Replaces any existing list with a new unmanaged RealmList and copies the items into it. A
     * RealmList argument selects the other overload instead, because it is the more specific type.
     */
    public void setTagItems(final List<TagItem> items) {
        this.realmSet$tagItems(new RealmList<>());
        this.realmGet$tagItems().addAll(items);
    }

    @Override
    public String realmGet$actorHash() {
        return actorHash;
    }

    /**
     * On an unmanaged object this returns the list just stored by realmSet$tagItems, which
     * setTagItems(List) then fills.
     */
    @Override
    public RealmList realmGet$tagItems() {
        return tagItems;
    }

    @Override
    public void realmSet$actorHash(String actorHash) {
        this.actorHash = actorHash;
    }

    @Override
    public void realmSet$tagItems(RealmList<TagItem> tagItems) {
        this.tagItems = tagItems;
    }
}

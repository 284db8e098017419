/*
 * Declares Realm's accessors for a list of TagItem objects and an actorHash String.
 */
package io.realm;

import com.garnetec.core.dal.dto.TagItem;

public interface com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxyInterface {
    public RealmList<TagItem> realmGet$tagItems();
    public void realmSet$tagItems(RealmList<TagItem> value);
    public String realmGet$actorHash();
    public void realmSet$actorHash(String value);
}

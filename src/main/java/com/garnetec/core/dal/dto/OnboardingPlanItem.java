/*
 * Stores an onboarding plan as a Realm object: its id, title, description, image file id and a
 * list of user ids. It also carries a changed flag that lives only in memory.
 */
package com.garnetec.core.dal.dto;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class OnboardingPlanItem extends RealmObject
        implements com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxyInterface {
    /**
     * Matches the name of the primary key field id.
     */
    public static final String ID_KEY = "id";

    @PrimaryKey
    private String id;
    private String title;
    private String description;
    private String imageFileId;
    /**
     * Starts as an empty list in the constructor, so getUserIds on a new object returns a list
     * rather than null.
     */
    private RealmList<Integer> userIds;

    @Ignore
    private transient boolean changed;

    /**
     * The context is injected before the list is set, because realmSet$userIds may be the proxy's
     * version once this object is managed.
     */
    public OnboardingPlanItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$userIds(new RealmList<Integer>());
        changed = false;
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public RealmList<Integer> getUserIds() {
        return realmGet$userIds();
    }

    public void setUserIds(RealmList<Integer> userIds) {
        realmSet$userIds(userIds);
    }

    /**
     * Only the caller sets this flag; no persisted field in the class changes it.
     */
    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public boolean getChanged() {
        return this.changed;
    }

    public String getImageFileId() {
        return realmGet$imageFileId();
    }

    public void setImageFileId(String imageFileId) {
        realmSet$imageFileId(imageFileId);
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$imageFileId() {
        return imageFileId;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    /**
     * Plain field accessors for the Realm proxy interface; the public getters and setters above
     * route through them.
     */
    @Override
    public RealmList<Integer> realmGet$userIds() {
        return userIds;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$imageFileId(String imageFileId) {
        this.imageFileId = imageFileId;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$userIds(RealmList<Integer> userIds) {
        this.userIds = userIds;
    }
}

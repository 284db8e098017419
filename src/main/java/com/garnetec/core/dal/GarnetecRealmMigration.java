/*
 * Upgrades an on-device Realm database, one schema version at a time, from whatever version the
 * file holds to the current layout. migrate reads the stored oldVersion and walks a chain of
 * if-blocks. Each block matches exactly one version, edits the shared RealmSchema, then increments
 * oldVersion so the next block fires. A file at version 5 therefore passes through blocks 5, 6, 7
 * and onward, in order, within one call. Most edits are guarded by contains, hasField, hasIndex or
 * isNullable, so a step that meets an already-changed class leaves it alone. addNormalizedField
 * adds a lowercase copy of a text field and fills it for every stored row.
 */
package com.garnetec.core.dal;

import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.dal.dto.AgendaItem;
import com.garnetec.core.dal.dto.EventCatalogItem;
import com.garnetec.core.dal.dto.GeneralCatalogItem;
import com.garnetec.core.dal.dto.MessageItem;
import com.garnetec.core.dal.dto.MessengerRoomItem;
import com.garnetec.core.dal.dto.NewsCatalogItem;
import com.garnetec.core.dal.dto.PhotoCatalogItem;
import com.garnetec.core.dal.dto.SocialFeedPostItem;
import com.garnetec.core.dal.dto.TagItem;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.dal.dto.VideoCatalogItem;
import com.garnetec.core.eventmemberships.dto.ParticipantsCacheInfo;
import com.garnetec.core.mvna.navigationactors.OnboardingTaskListActor;
import com.garnetec.core.utilities.DataBaseItemsUtils;
import com.garnetec.core.utilities.DateUtils;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmFieldType;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;

/**
 * Realm calls migrate when the schema version stored in the file is lower than the one the
 * configuration asks for, and opens the file only after migrate returns without throwing.
 */
public class GarnetecRealmMigration implements RealmMigration
{
    /**
     * Every edit goes through class and field names given as strings on the DynamicRealm schema,
     * because the typed model classes only describe the newest layout. A block must spell each
     * name exactly as the schema held it at that version, so names inside old blocks must not be
     * updated to match later renames.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion)
    {
        // This one schema object is shared by all the blocks below. Each block fetches its
        // RealmObjectSchema handles from it afresh, so a class created or renamed by an earlier
        // block is already visible to the later blocks in the same call.
        RealmSchema schema = realm.getSchema();

        /*
            1 - add refs to DataSettings
         */
        if (oldVersion == 0)
        {
            RealmObjectSchema settings = schema.get("DataSettings");
            if (!settings.hasField("refs"))
            {
                // The field is added with REQUIRED and then made nullable straight away, so refs
                // ends up as an optional String. Rows that existed before the step get null in it.
                settings.addField("refs", String.class, FieldAttribute.REQUIRED);
                settings.setNullable("refs", true);
            }
            // Incrementing instead of returning lets the oldVersion == 1 block run next in the
            // same call. Every block below ends the same way, so skipping an increment would stop
            // the chain at that version.
            oldVersion++;
        }

        /*
            2 - Change VideoCatalogItem description to subtitle, thumbnailUrl to imageUrl
         */
        if (oldVersion == 1)
        {
            RealmObjectSchema schemaVideoCatalogItem = schema.get("VideoCatalogItem");
            // renameField keeps each row's stored value, so existing videos keep their text under
            // subtitle and imageUrl. The hasField guards skip any rename that has already
            // happened.
            if (schemaVideoCatalogItem.hasField("description"))
                schemaVideoCatalogItem.renameField("description", "subtitle");
            if (schemaVideoCatalogItem.hasField("thumbnailUrl"))
                schemaVideoCatalogItem.renameField("thumbnailUrl", "imageUrl");
            oldVersion++;
        }
        /*
           3 - create news
         */

        if(oldVersion==2){
            // The create runs only for a class not yet in the schema, so a file that already has
            // NewsCatalogItem passes through this step with only the version bump.
            if (!schema.contains("NewsCatalogItem")) {
                // Uniqueness is enforced only on compoundKey; id is an ordinary String, so two
                // rows may share an id. orderIndex uses the boxed Integer and so is nullable.
                schema.create("NewsCatalogItem")
                        .addField("compoundKey", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("id", String.class)
                        .addField("collectionName", String.class)
                        .addField("externParams", String.class)
                        .addField("createdAt", String.class)
                        .addField("updatedAt", String.class)
                        .addField("title", String.class)
                        .addField("subtitle", String.class)
                        .addField("description", String.class)
                        .addField("imageUrl", String.class)
                        .addField("publishedAt", String.class)
                        .addField("orderIndex", Integer.class);
            }
            oldVersion++;
        }



        /*
             4- create photo catalog
          */

        if(oldVersion==3){
            if (!schema.contains("PhotoCatalogItem")) {
                // The url column created here is renamed to imageFileId at version 8, and
                // conferencesIds, groupIds and tagsIds are added to this class in later steps.
                schema.create("PhotoCatalogItem")
                        .addField("compoundKey", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("id", String.class)
                        .addField("parentId", String.class)
                        .addField("collectionName", String.class)
                        .addField("externParams", String.class)
                        .addField("createdAt", String.class)
                        .addField("updatedAt", String.class)
                        .addField("title", String.class)
                        .addField("subtitle", String.class)
                        .addField("url", String.class)
                        .addField("publishedAt", String.class)
                        .addField("orderIndex", Integer.class);
            }
            oldVersion++;
        }

        /*
            5- added events, tags, areas and messages
         */
        if(oldVersion==4){
            // beginAt and endAt start out as Strings, and participantsIds as a single String.
            // Version 51 later drops participantsIds and replaces beginAt and endAt with Date
            // columns, and version 67 removes parentId again.
            if (!schema.contains("EventCatalogItem")) {
                schema.create("EventCatalogItem")
                        .addField("compoundKey", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("id", String.class)
                        .addField("collectionName", String.class)
                        .addField("externParams", String.class)
                        .addField("createdAt", String.class)
                        .addField("updatedAt", String.class)
                        .addField("title", String.class)
                        .addField("beginAt", String.class)
                        .addField("endAt", String.class)
                        .addField("description", String.class)
                        .addField("areaId", String.class)
                        .addField("participantsIds", String.class)
                        .addField("tagsIds", String.class) //can be null
                        .addField("parentId", String.class) //can be null
                        .addField("orderIndex", Integer.class);
            }

            if (!schema.contains("TagItem")) {
                // TagItem starts without parentId or groupIds; versions 18 and 21 add those
                // columns to existing tag rows.
                schema.create("TagItem")
                        .addField("compoundKey", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("id", String.class)
                        .addField("collectionName", String.class)
                        .addField("externParams", String.class)
                        .addField("createdAt", String.class)
                        .addField("updatedAt", String.class)
                        .addField("title", String.class)
                        .addField("color", String.class)
                        .addField("orderIndex", Integer.class);
            }

            if (!schema.contains("AreaCatalogItem")) {
                // AreaCatalogItem keeps address and coordinates as plain Strings. No later step in
                // this migration touches the class.
                schema.create("AreaCatalogItem")
                        .addField("compoundKey", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("id", String.class)
                        .addField("collectionName", String.class)
                        .addField("externParams", String.class)
                        .addField("createdAt", String.class)
                        .addField("updatedAt", String.class)
                        .addField("title", String.class)
                        .addField("description", String.class)
                        .addField("parentId", String.class) //can be null
                        .addField("address", String.class)
                        .addField("coordinates", String.class)
                        .addField("orderIndex", Integer.class);
            }
            // These are the same renames as in the version 1 block. Once that block has run, both
            // hasField checks are false and nothing changes here.
            RealmObjectSchema schemaVideoCatalogItem = schema.get("VideoCatalogItem");
            if (schemaVideoCatalogItem.hasField("description"))
                schemaVideoCatalogItem.renameField("description", "subtitle");
            if (schemaVideoCatalogItem.hasField("thumbnailUrl"))
                schemaVideoCatalogItem.renameField("thumbnailUrl", "imageUrl");

            if (!schema.contains("MessageItem")) {
                // int.class makes userId and type non-nullable primitive columns. This whole class
                // is dropped and rebuilt with a different key at version 23, so these fields
                // matter only for files that stop between versions 5 and 23.
                schema.create("MessageItem")
                        .addField("compoundKey", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("id", String.class)
                        .addField("collectionName", String.class)
                        .addField("externParams", String.class)
                        .addField("createdAt", String.class)
                        .addField("updatedAt", String.class)
                        .addField("message", String.class)
                        .addField("roomId", String.class)
                        .addField("localId", String.class)
                        .addField("userId", int.class)
                        .addField("type", int.class);
            }
            oldVersion++;
        }

/*
            6- added favorite
         */
        if(oldVersion==5)
        {



            if (!schema.contains("FavoriteItem")) {
                // FavoriteItem links to its target only through the objectId String. Version 25
                // later adds isMandatory.
                schema.create("FavoriteItem")
                        .addField("compoundKey", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("id", String.class)
                        .addField("collectionName", String.class)
                        .addField("externParams", String.class)
                        .addField("createdAt", String.class)
                        .addField("updatedAt", String.class)
                        .addField("objectId", String.class);
            }
            oldVersion++;
        }

        /*
            7- added photoFileId, company, tagsIds and orderIndex to UserProfileItem
         */
        if(oldVersion==6){
            // Despite its name, this local holds the UserProfileItem schema. Each of the four
            // fields below is made nullable right after it is created, so existing profiles get
            // null in all of them.
            RealmObjectSchema schemaVideoCatalogItem = schema.get("UserProfileItem");
            if (!schemaVideoCatalogItem.hasField("photoFileId"))
            {
                schemaVideoCatalogItem.addField("photoFileId", String.class, FieldAttribute.REQUIRED);
                schemaVideoCatalogItem.setNullable("photoFileId", true);
            }
            if (!schemaVideoCatalogItem.hasField("company"))
            {
                schemaVideoCatalogItem.addField("company", String.class, FieldAttribute.REQUIRED);
                schemaVideoCatalogItem.setNullable("company", true);
            }
            if (!schemaVideoCatalogItem.hasField("tagsIds"))
            {
                schemaVideoCatalogItem.addField("tagsIds", String.class, FieldAttribute.REQUIRED);
                schemaVideoCatalogItem.setNullable("tagsIds", true);
            }
            if (!schemaVideoCatalogItem.hasField("orderIndex"))
            {
                // orderIndex follows the same REQUIRED-then-nullable pair, which leaves a nullable
                // Integer column rather than a primitive int.
                schemaVideoCatalogItem.addField("orderIndex", Integer.class, FieldAttribute.REQUIRED);
                schemaVideoCatalogItem.setNullable("orderIndex", true);
            }

            oldVersion++;
        }

        // Versions 7, 8 and 9 toggle biography and description. Starting at 7: biography is added;
        // at 8 description is added and biography is removed; at 9 biography is added again and
        // description is removed. Any start from 7 to 9 ends with biography present and
        // description absent, and biography values from before version 9 are lost.
        if(oldVersion==7){
            RealmObjectSchema schemaVideoCatalogItem = schema.get("UserProfileItem");
            if (!schemaVideoCatalogItem.hasField("biography"))
            {
                // A plain String.class field is nullable by default, so no
                // REQUIRED-then-setNullable pair is needed.
                schemaVideoCatalogItem.addField("biography", String.class);

            }
            oldVersion++;
        }

        if(oldVersion==8){
            RealmObjectSchema schemaVideoCatalogItem = schema.get("VideoCatalogItem");
            if (schemaVideoCatalogItem.hasField("imageUrl")){
                schemaVideoCatalogItem.renameField("imageUrl","imageFileId");//Meant fileId instead of url
            }
            // orderIndex is rebuilt only when it is a non-nullable primitive; a column that is
            // already nullable is left as it is.
            if (schemaVideoCatalogItem.hasField("orderIndex"))
                if (!schemaVideoCatalogItem.isNullable("orderIndex")) {
                    // Making the column nullable goes through a temporary column: add
                    // orderIndex_tmp as a boxed Integer, copy every row into it, drop the old
                    // column, then rename the copy. Removing the old column first would throw the
                    // values away before they could be copied.
                    schemaVideoCatalogItem.addField("orderIndex_tmp", Integer.class);
                    schemaVideoCatalogItem.transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // getInt returns a long, hence the cast back to int; a row holding 3
                            // gets orderIndex_tmp = 3.
                            obj.setInt("orderIndex_tmp", (int) obj.getInt("orderIndex"));
                        }
                    });
                    // The old column must be gone before renameField can reuse the name
                    // orderIndex.
                    schemaVideoCatalogItem.removeField("orderIndex");
                    schemaVideoCatalogItem.renameField("orderIndex_tmp", "orderIndex");
                }

            RealmObjectSchema schemaNewsCatalogItem = schema.get("NewsCatalogItem");
            // The rename keeps every stored news image value under the new column name.
            if (schemaNewsCatalogItem.hasField("imageUrl")){
                schemaNewsCatalogItem.renameField("imageUrl","imageFileId");//Meant fileId instead of url
            }

            RealmObjectSchema schemaPhotoCatalogItem = schema.get("PhotoCatalogItem");
            if (schemaPhotoCatalogItem!=null&&schemaPhotoCatalogItem.hasField("url")){
                schemaPhotoCatalogItem.renameField("url","imageFileId");//Meant fileId instead of url
            }
            RealmObjectSchema schemaUserProfileItem = schema.get("UserProfileItem");
            // The added description column starts null on existing profiles. Removing biography
            // next discards every stored biography value, and nothing copies them into
            // description.
            if (!schemaUserProfileItem.hasField("description")){
                schemaUserProfileItem.addField("description", String.class);
            }
            if (schemaUserProfileItem.hasField("biography")){
                schemaUserProfileItem.removeField("biography");
            }
            oldVersion++;
        }
        if(oldVersion==9){
            RealmObjectSchema schemaUserProfileItem = schema.get("UserProfileItem");
            // This step swaps back: biography returns empty on existing rows, and removing
            // description discards whatever was written there since version 8.
            if (!schemaUserProfileItem.hasField("biography")){
                schemaUserProfileItem.addField("biography", String.class);
            }
            if (schemaUserProfileItem.hasField("description")){
                schemaUserProfileItem.removeField("description");
            }
            oldVersion++;
        }
        if(oldVersion==10){
            if (!schema.contains("UserActivityItem"))
            {
                // The class is keyed by userId, so it holds one row per user. lastActivity is
                // created as a Date; block 13 still converts the column for a file where it is
                // stored as a String.
                schema.create("UserActivityItem")
                        .addField("userId", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("updatedAt", String.class)
                        .addField("lastActivity", Date.class);
            }
            oldVersion++;
        }

        if(oldVersion==11){
            RealmObjectSchema settings = schema.get("DataSettings");
            // stringRefs is added empty and refs is removed, so existing refs values are not
            // carried over. Block 12 then renames stringRefs back to refs. A file starting at 11
            // therefore ends at 12 with a nullable, empty refs column.
            if (!settings.hasField("stringRefs"))
            {
                settings.addField("stringRefs", String.class, FieldAttribute.REQUIRED);
                settings.setNullable("stringRefs", true);
            }

            if (settings.hasField("refs"))
            {
                settings.removeField("refs");
            }
            oldVersion++;
        }
        if (oldVersion==12)
        {
            RealmObjectSchema settings = schema.get("DataSettings");
            // Each class in this block is null-checked before use, so a file lacking any of these
            // classes still completes the step.
            if (settings != null)
            {
                if (settings.hasField("stringRefs"))
                    settings.renameField("stringRefs", "refs");
                // The nullability check comes after the rename, so it applies to the final refs
                // column.
                if (!settings.isNullable("refs"))
                    settings.setNullable("refs", true);
                // refs and type get search indexes; the hasIndex guards keep each addIndex from
                // running when the index is already there.
                if (!settings.hasIndex("refs"))
                    settings.addIndex("refs");
                if (!settings.hasIndex("type"))
                    settings.addIndex("type");
            }
            RealmObjectSchema event = schema.get("EventCatalogItem");
            if (event != null)
            {
                // areaId, participantsIds and parentId are indexed for lookups by those columns.
                // The parentId index is removed again at version 67, right before that column is
                // dropped.
                if (!event.hasIndex("areaId"))
                    event.addIndex("areaId");
                if (!event.hasIndex("participantsIds"))
                    event.addIndex("participantsIds");
                if (!event.hasIndex("parentId"))
                    event.addIndex("parentId");

                // Some stored events hold the four-letter text "null" in parentId. This pass
                // replaces that text with a real null, so null checks and the parentId index both
                // treat those rows as having no parent.
                event.transform(new RealmObjectSchema.Function()
                {
                    @Override
                    public void apply(DynamicRealmObject obj)
                    {
                        String parentId = obj.getString("parentId");
                        // Checking for null first avoids calling equals on a null value. A row
                        // whose parentId is "42" is left unchanged; one holding "null" becomes
                        // null.
                        if(parentId != null && parentId.equals("null"))
                            obj.set("parentId", null);
                    }
                });
                // The normalized twins are added after the parentId pass. Each call adds a column
                // and fills it in a full pass over the events.
                addNormalizedField(event, "title");
                addNormalizedField(event, "description");
            }

            RealmObjectSchema user = schema.get("UserProfileItem");
            if (user != null)
            {
                // Each profile text field gets a lowercase twin; for example, position "Sales
                // Lead" fills its normalized field with "sales lead".
                addNormalizedField(user, "firstName");
                addNormalizedField(user, "lastName");
                addNormalizedField(user, "position");
                addNormalizedField(user, "company");
            }

            RealmObjectSchema news = schema.get("NewsCatalogItem");
            if (news != null)
            {
                addNormalizedField(news, "title");
                addNormalizedField(news, "subtitle");
                addNormalizedField(news, "description");
            }

            RealmObjectSchema photo = schema.get("PhotoCatalogItem");
            if (photo != null)
            {
                addNormalizedField(photo, "title");
                addNormalizedField(photo, "subtitle");
            }

            RealmObjectSchema video = schema.get("VideoCatalogItem");
            if (video != null)
            {
                addNormalizedField(video, "title");
                addNormalizedField(video, "subtitle");
            }

            RealmObjectSchema base = schema.get("BaseItem");
            // BaseItem only gets a normalized title when that class exists in the file; the null
            // check skips it otherwise.
            if (base != null)
            {
                addNormalizedField(base, "title");
            }
            oldVersion++;
        }

        if (oldVersion==13)
        {
            // The conversion runs only when lastActivity is still stored as a STRING. A file where
            // the column is already a Date gets only the version bump.
            if (schema.contains("UserActivityItem"))
            {
                RealmObjectSchema activity = schema.get("UserActivityItem");
                if (activity.hasField("lastActivity") && activity.getFieldType("lastActivity") == RealmFieldType.STRING)
                {
                    // Both guards let this run whether or not lastActivity_tmp already exists. The
                    // column must be nullable, because rows whose string is null get a null date.
                    if (!activity.hasField("lastActivity_tmp"))
                        activity.addField("lastActivity_tmp", Date.class);
                    if (!activity.isNullable("lastActivity_tmp"))
                        activity.setNullable("lastActivity_tmp", true);

                    activity.transform(new RealmObjectSchema.Function()
                    {
                        @Override
                        public void apply(DynamicRealmObject obj)
                        {
                            String dateString = obj.getString("lastActivity");
                            // A null string maps straight to a null Date without calling
                            // DateUtils.parseDate. Any other string goes through parseDate, and
                            // its result is stored as returned.
                            Date date = dateString != null ? DateUtils.parseDate(dateString) : null;
                            obj.setDate("lastActivity_tmp", date);
                        }
                    });
                    // Dropping the String column before the rename frees the name lastActivity for
                    // the Date copy; the reverse order would fail because the name is still taken.
                    activity.removeField("lastActivity");
                    activity.renameField("lastActivity_tmp", "lastActivity");
                }
            }
            oldVersion++;
        }

        if (oldVersion==14)
        {
            if (!schema.contains("GeneralCatalogItem")) {
                // The class is created with its normalized twins already in place, using the same
                // DataBaseItemsUtils.getNormalizedFieldName naming as addNormalizedField. It
                // starts with no rows, so there is nothing to backfill.
                schema.create("GeneralCatalogItem")
                        .addField("compoundKey", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("id", String.class)
                        .addField("collectionName", String.class)
                        .addField("externParams", String.class)
                        .addField("createdAt", String.class)
                        .addField("updatedAt", String.class)
                        .addField("parentId", String.class)
                        .addField("title", String.class)
                        .addField(DataBaseItemsUtils.getNormalizedFieldName("title"), String.class)
                        .addField("subtitle", String.class)
                        .addField(DataBaseItemsUtils.getNormalizedFieldName("subtitle"), String.class)
                        .addField("groupTitle", String.class)
                        .addField(DataBaseItemsUtils.getNormalizedFieldName("groupTitle"), String.class)
                        .addField("imageUrl", String.class)
                        .addField("orderIndex", Integer.class)
                        .addField("description", String.class)
                        .addField(DataBaseItemsUtils.getNormalizedFieldName("description"), String.class)
                        .addField("childrenViewType", String.class)
                        .addField("tagsIds", String.class);
        }
            oldVersion++;
        }

        if (oldVersion==15)
        {
            // deleteItems is a list of links to OnDemandItemInfo. This step expects that class to
            // exist whenever OnDemandInfo does, because the list needs a target schema.
            if (schema.contains("OnDemandInfo"))
            {
                RealmObjectSchema onDemandSchema = schema.get("OnDemandInfo");
                if (!onDemandSchema.hasField("deleteItems"))
                    onDemandSchema.addRealmListField("deleteItems", schema.get("OnDemandItemInfo"));
            }
            oldVersion++;
        }

        if (oldVersion==16)
        {
            // For each content class present, conferencesIds is added only when missing, and
            // CollectionManager.addRemoveOnStartItemsByType is called for that item type inside
            // the same guard. A class that already has the column is not registered again.
            RealmObjectSchema eventSchema = schema.get("EventCatalogItem");
            if (eventSchema != null)
            {
                if (!eventSchema.hasField("conferencesIds")) {

                    CollectionManager.addRemoveOnStartItemsByType(EventCatalogItem.class);
                    eventSchema.addField("conferencesIds", String.class);
                    if (!eventSchema.isNullable("conferencesIds"))
                        eventSchema.setNullable("conferencesIds", true);
                }
            }

            RealmObjectSchema newsSchema = schema.get("NewsCatalogItem");
            if (newsSchema != null)
            {
                if (!newsSchema.hasField("conferencesIds")) {

                    CollectionManager.addRemoveOnStartItemsByType(NewsCatalogItem.class);
                    newsSchema.addField("conferencesIds", String.class);
                    if (!newsSchema.isNullable("conferencesIds"))
                        newsSchema.setNullable("conferencesIds", true);
                }
            }

            RealmObjectSchema videoSchema = schema.get("VideoCatalogItem");
            if (videoSchema != null)
            {
                if (!videoSchema.hasField("conferencesIds")) {

                    CollectionManager.addRemoveOnStartItemsByType(VideoCatalogItem.class);
                    videoSchema.addField("conferencesIds", String.class);
                    if (!videoSchema.isNullable("conferencesIds"))
                        videoSchema.setNullable("conferencesIds", true);
                }
            }

            RealmObjectSchema userSchema = schema.get("UserProfileItem");
            if (userSchema != null)
            {
                if (!userSchema.hasField("conferencesIds")) {

                    CollectionManager.addRemoveOnStartItemsByType(UserProfileItem.class);
                    // Profiles also call UserProfileManager.requestClearCacheUpdateTimeOnInit,
                    // again only when the column is new.
                    UserProfileManager.requestClearCacheUpdateTimeOnInit();
                    userSchema.addField("conferencesIds", String.class);
                    if (!userSchema.isNullable("conferencesIds"))
                        userSchema.setNullable("conferencesIds", true);
                }
            }

            RealmObjectSchema generalSchema = schema.get("GeneralCatalogItem");
            if (generalSchema != null)
            {
                if (!generalSchema.hasField("conferencesIds")) {

                    CollectionManager.addRemoveOnStartItemsByType(GeneralCatalogItem.class);
                    generalSchema.addField("conferencesIds", String.class);
                    if (!generalSchema.isNullable("conferencesIds"))
                        generalSchema.setNullable("conferencesIds", true);
                }
            }

            RealmObjectSchema photoSchema = schema.get("PhotoCatalogItem");
            if (photoSchema != null)
            {
                if (!photoSchema.hasField("conferencesIds")) {

                    CollectionManager.addRemoveOnStartItemsByType(PhotoCatalogItem.class);
                    photoSchema.addField("conferencesIds", String.class);
                    if (!photoSchema.isNullable("conferencesIds")) {
                        photoSchema.setNullable("conferencesIds", true);
                    }
                }
            }
            oldVersion++;
        }

        if (oldVersion==17){

            // The rename needs both conditions: imageFileId must be absent, so the target name is
            // free, and imageUrl must be present. A class created at version 14 has imageUrl and
            // keeps its stored values under the new name.
            if(schema.contains("GeneralCatalogItem")){
            RealmObjectSchema generalSchema = schema.get("GeneralCatalogItem");
            if((!generalSchema.hasField("imageFileId"))&&generalSchema.hasField("imageUrl"))
                generalSchema.renameField("imageUrl", "imageFileId");
            }
            oldVersion++;
        }
        if (oldVersion==18){
            if(schema.contains("TagItem")){
                RealmObjectSchema generalSchema = schema.get("TagItem");
                // parentId is added only when missing, and TagItem is registered with
                // CollectionManager only in that case. Existing tags start with parentId null.
                if(!generalSchema.hasField("parentId")){
                    CollectionManager.addRemoveOnStartItemsByType(TagItem.class);
                    generalSchema.addField("parentId", String.class);
                    if (!generalSchema.isNullable("parentId")) {
                        generalSchema.setNullable("parentId", true);
                    }
                }
            }
            oldVersion++;
        }
        if(oldVersion==19){
            if (!schema.contains("SocialFeedPostItem"))
            {
                // The conferencesIds index is chained right after its field. Block 20 checks for
                // the index again, and block 21 removes conferencesIds altogether in favour of
                // groupIds.
                schema.create("SocialFeedPostItem")
                        .addField("compoundKey", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("id", String.class)
                        .addField("ownerId", Integer.class)
                        .addField("collectionName", String.class)
                        .addField("externParams", String.class)
                        .addField("createdAt", String.class)
                        .addField("updatedAt", String.class)
                        .addField("text", String.class)
                        .addField(DataBaseItemsUtils.getNormalizedFieldName("text"), String.class)
                        .addField("conferencesIds", String.class).addIndex("conferencesIds")
                        .addField("attachments", String.class) //can be null
                ;
            }

            oldVersion++;
        }
        if(oldVersion==20){
            // Adds the conferencesIds index to a SocialFeedPostItem class that lacks it; where
            // block 19 has just created the class, the hasIndex check is already true.
            if(schema.contains("SocialFeedPostItem")) {
                RealmObjectSchema socialFeedPostItemSchema = schema.get("SocialFeedPostItem");
                if(!socialFeedPostItemSchema.hasIndex("conferencesIds"))
                    socialFeedPostItemSchema.addIndex("conferencesIds");
            }
            oldVersion++;
        }
        // Replaces per-conference scoping with group scoping. Each content class drops
        // conferencesIds along with its values and gains a nullable, indexed groupIds that is null
        // on existing rows. DataSettings trades dependsOnUserRole for allowedGroups and
        // forbiddenGroups.
        if(oldVersion==21){
            if(schema.contains("DataSettings")) {
                RealmObjectSchema dataSettingsItemSchema = schema.get("DataSettings");
                if(dataSettingsItemSchema.hasField("dependsOnUserRole")){
                    dataSettingsItemSchema.removeField("dependsOnUserRole");
                }
                if (!dataSettingsItemSchema.hasField("allowedGroups")) {
                    dataSettingsItemSchema.addField("allowedGroups", String.class);
                }
                if (!dataSettingsItemSchema.hasField("forbiddenGroups")) {
                    dataSettingsItemSchema.addField("forbiddenGroups", String.class);
                }
            }
            if(schema.contains("UserProfileItem")) {
                RealmObjectSchema userProfileItemSchema = schema.get("UserProfileItem");
                if(userProfileItemSchema.hasField("conferencesIds")){
                    userProfileItemSchema.removeField("conferencesIds");
                }
                // The CollectionManager and UserProfileManager calls sit inside the groupIds
                // guard, so running this block against a class that already has groupIds changes
                // nothing beyond the conferencesIds removal.
                if (!userProfileItemSchema.hasField("groupIds")) {
                    CollectionManager.addRemoveOnStartItemsByType(UserProfileItem.class);
                    UserProfileManager.requestClearCacheUpdateTimeOnInit();
                    userProfileItemSchema.addField("groupIds", String.class);
                    if (!userProfileItemSchema.isNullable("groupIds"))
                        userProfileItemSchema.setNullable("groupIds", true);
                    if(!userProfileItemSchema.hasIndex("groupIds"))
                        userProfileItemSchema.addIndex("groupIds");
                }
            }
            if(schema.contains("EventCatalogItem")) {
                RealmObjectSchema eventCatalogItemSchema = schema.get("EventCatalogItem");
                if(eventCatalogItemSchema.hasField("conferencesIds")){
                    eventCatalogItemSchema.removeField("conferencesIds");
                }
                if (!eventCatalogItemSchema.hasField("groupIds")) {
                    CollectionManager.addRemoveOnStartItemsByType(EventCatalogItem.class);
                    eventCatalogItemSchema.addField("groupIds", String.class);
                    if (!eventCatalogItemSchema.isNullable("groupIds"))
                        eventCatalogItemSchema.setNullable("groupIds", true);
                    if(!eventCatalogItemSchema.hasIndex("groupIds"))
                        eventCatalogItemSchema.addIndex("groupIds");
                }
            }
            if(schema.contains("NewsCatalogItem")) {
                RealmObjectSchema newsCatalogSchema = schema.get("NewsCatalogItem");
                if(newsCatalogSchema.hasField("conferencesIds")){
                    newsCatalogSchema.removeField("conferencesIds");
                }
                if (!newsCatalogSchema.hasField("groupIds")) {
                    CollectionManager.addRemoveOnStartItemsByType(NewsCatalogItem.class);
                    newsCatalogSchema.addField("groupIds", String.class);
                    if (!newsCatalogSchema.isNullable("groupIds"))
                        newsCatalogSchema.setNullable("groupIds", true);
                    if(!newsCatalogSchema.hasIndex("groupIds"))
                        newsCatalogSchema.addIndex("groupIds");
                }
            }
            if(schema.contains("PhotoCatalogItem")) {
                RealmObjectSchema photoCatalogSchema = schema.get("PhotoCatalogItem");
                if(photoCatalogSchema.hasField("conferencesIds")){
                    photoCatalogSchema.removeField("conferencesIds");
                }
                if (!photoCatalogSchema.hasField("groupIds")) {
                    CollectionManager.addRemoveOnStartItemsByType(PhotoCatalogItem.class);
                    photoCatalogSchema.addField("groupIds", String.class);
                    if (!photoCatalogSchema.isNullable("groupIds"))
                        photoCatalogSchema.setNullable("groupIds", true);
                    if(!photoCatalogSchema.hasIndex("groupIds"))
                        photoCatalogSchema.addIndex("groupIds");
                }
            }
            if(schema.contains("VideoCatalogItem")) {
                RealmObjectSchema videoCatalogSchema = schema.get("VideoCatalogItem");
                if(videoCatalogSchema.hasField("conferencesIds")){
                    videoCatalogSchema.removeField("conferencesIds");
                }
                if (!videoCatalogSchema.hasField("groupIds")) {
                    CollectionManager.addRemoveOnStartItemsByType(VideoCatalogItem.class);
                    videoCatalogSchema.addField("groupIds", String.class);
                    if (!videoCatalogSchema.isNullable("groupIds"))
                        videoCatalogSchema.setNullable("groupIds", true);
                    if(!videoCatalogSchema.hasIndex("groupIds"))
                        videoCatalogSchema.addIndex("groupIds");
                }
            }
            if(schema.contains("SocialFeedPostItem")) {
                RealmObjectSchema socialFeedPostItemSchema = schema.get("SocialFeedPostItem");
                if(socialFeedPostItemSchema.hasField("conferencesIds")){
                    socialFeedPostItemSchema.removeField("conferencesIds");
                }
                if (!socialFeedPostItemSchema.hasField("groupIds")) {
                    CollectionManager.addRemoveOnStartItemsByType(SocialFeedPostItem.class);
                    socialFeedPostItemSchema.addField("groupIds", String.class);
                    if (!socialFeedPostItemSchema.isNullable("groupIds"))
                        socialFeedPostItemSchema.setNullable("groupIds", true);
                    if(!socialFeedPostItemSchema.hasIndex("groupIds"))
                        socialFeedPostItemSchema.addIndex("groupIds");
                }
            }
            if(schema.contains("GeneralCatalogItem")) {
                RealmObjectSchema generalCatalogItemSchema = schema.get("GeneralCatalogItem");
                if(generalCatalogItemSchema.hasField("conferencesIds")){
                    generalCatalogItemSchema.removeField("conferencesIds");
                }
                if (!generalCatalogItemSchema.hasField("groupIds")) {
                    CollectionManager.addRemoveOnStartItemsByType(GeneralCatalogItem.class);
                    generalCatalogItemSchema.addField("groupIds", String.class);
                    if (!generalCatalogItemSchema.isNullable("groupIds"))
                        generalCatalogItemSchema.setNullable("groupIds", true);
                    if(!generalCatalogItemSchema.hasIndex("groupIds"))
                        generalCatalogItemSchema.addIndex("groupIds");
                }
            }
            // TagItem never had conferencesIds, so it only gains the indexed groupIds.
            if(schema.contains("TagItem")) {
                RealmObjectSchema tagSchema = schema.get("TagItem");
                if (!tagSchema.hasField("groupIds")) {
                    CollectionManager.addRemoveOnStartItemsByType(TagItem.class);
                    tagSchema.addField("groupIds", String.class);
                    if (!tagSchema.isNullable("groupIds"))
                        tagSchema.setNullable("groupIds", true);
                    if(!tagSchema.hasIndex("groupIds"))
                        tagSchema.addIndex("groupIds");
                }
            }
            oldVersion++;
        }
        if(oldVersion==22){
            if(schema.contains("NewsCatalogItem")) {
                RealmObjectSchema newsSchema = schema.get("NewsCatalogItem");
                if(!newsSchema.hasField("tagsIds")){
                    // tagsIds on news follows the REQUIRED-then-nullable pair and so ends as an
                    // optional String.
                    newsSchema.addField("tagsIds", String.class, FieldAttribute.REQUIRED);
                    newsSchema.setNullable("tagsIds", true);
                }
            }
            // SelectedTagsInfo is keyed by actorHash and holds a list of links to TagItem.
            // schema.get("TagItem") must return an existing class for that list to be created.
            if(!schema.contains("SelectedTagsInfo")) {
                schema.create("SelectedTagsInfo")
                        .addField("actorHash",String.class, FieldAttribute.PRIMARY_KEY)
                        .addRealmListField("tagItems", schema.get("TagItem"));
            }
            oldVersion++;
        }
        if(oldVersion==23){
            if(!schema.contains("FileAttachment")) {
                // FileAttachment is created before MessageItem is rebuilt, because the new
                // MessageItem's attachments list links to it.
                schema.create("FileAttachment")
                        .addField("fileId", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("type", String.class)
                        .addField("imageRatio",Float.class)
                        .addField("size",Long.class)
                        .addField("name", String.class);
            }

            // schema.remove deletes the MessageItem class together with every stored message. The
            // following contains check is then false, so the class is always rebuilt with id as
            // its primary key.
            if(schema.contains("MessageItem")) {
                schema.remove("MessageItem");
                CollectionManager.addRemoveOnStartItemsByType(MessageItem.class);
            }
            // If MessageItem was never there, the remove is skipped and this create still runs, so
            // both paths end with the same layout.
            if(!schema.contains("MessageItem")) {
                schema.create("MessageItem")
                        .addField("id",String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("type",Integer.class)
                        .addField("userId",Integer.class, FieldAttribute.REQUIRED)
                        .addField("roomId",String.class)
                        .addField("localId", String.class)
                        .addField("message", String.class)
                        .addField("createdAt",String.class)
                        .addField("updatedAt",String.class)
                        .addField("isSeen", Boolean.class)
                        .addRealmListField("attachments", schema.get("FileAttachment"));
            }
            if(!schema.contains("MessengerRoomItem")) {
                // lastMessage links to MessageItem, which is why MessageItem is rebuilt just
                // above. Version 24 repoints this link to LastMessageItem.
                schema.create("MessengerRoomItem")
                        .addField("id",String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("title",String.class)
                        .addField("type",String.class)
                        .addField("groupId",String.class)
                        .addField("ownerId",Integer.class)
                        .addField("userId",Integer.class)
                        .addField("isMember",Boolean.class)
                        .addField("createdAt",String.class)
                        .addField("updatedAt",String.class)
                        .addField("isDeleted",Boolean.class)
                        .addField("notifications",Boolean.class)
                        .addRealmObjectField("lastMessage", schema.get("MessageItem"));
            }
            oldVersion++;
        }

        if(oldVersion==24){
            // Both messaging types are registered with CollectionManager outside any guard, so the
            // calls happen whenever a file passes version 24.
            CollectionManager.addRemoveOnStartItemsByType(MessageItem.class);
            CollectionManager.addRemoveOnStartItemsByType(MessengerRoomItem.class);
            if(!schema.contains("LastMessageItem")) {
                // LastMessageItem repeats MessageItem's field list, so a room's last message is
                // stored apart from the message history.
                schema.create("LastMessageItem")
                        .addField("id",String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("type",Integer.class)
                        .addField("userId",Integer.class, FieldAttribute.REQUIRED)
                        .addField("roomId",String.class)
                        .addField("localId", String.class)
                        .addField("message", String.class)
                        .addField("createdAt",String.class)
                        .addField("updatedAt",String.class)
                        .addField("isSeen", Boolean.class)
                        .addRealmListField("attachments", schema.get("FileAttachment"));
            }

            if(schema.contains("MessengerRoomItem")) {
                RealmObjectSchema roomSchema = schema.get("MessengerRoomItem");
                // The link cannot be retargeted in place, so lastMessage is dropped and re-added
                // pointing at LastMessageItem. Existing links are not carried over, and every
                // room's lastMessage starts null.
                if(roomSchema.hasField("lastMessage")) {
                    roomSchema.removeField("lastMessage");
                    roomSchema.addRealmObjectField("lastMessage", schema.get("LastMessageItem"));
                }
            }
            oldVersion++;
        }
        if(oldVersion==25)
        {
            if(schema.contains("FavoriteItem")) {
                RealmObjectSchema favoriteSchema = schema.get("FavoriteItem");
                // isMandatory is added as a nullable String, so existing favourites get null.
                if (!favoriteSchema.hasField("isMandatory")) {
                    favoriteSchema.addField("isMandatory", String.class);
                }
            }
            oldVersion++;
        }
        if(oldVersion==26)
        {
            // The CollectionManager call comes before the contains check, so it runs even when
            // GeneralCatalogItem is absent.
            CollectionManager.addRemoveOnStartItemsByType(GeneralCatalogItem.class);
            if(schema.contains("GeneralCatalogItem")) {
                RealmObjectSchema generalSchema = schema.get("GeneralCatalogItem");
                if (!generalSchema.hasField("userProfileIds")) {
                    generalSchema.addField("userProfileIds", String.class);
                }
                // The index check is outside the field guard, so a userProfileIds column that
                // already exists without an index still gets one.
                if(!generalSchema.hasIndex("userProfileIds"))
                    generalSchema.addIndex("userProfileIds");
            }
            oldVersion++;
        }
        if(oldVersion==27)
        {
            CollectionManager.addRemoveOnStartItemsByType(NewsCatalogItem.class);
            if(schema.contains("NewsCatalogItem")) {
                RealmObjectSchema newsSchema = schema.get("NewsCatalogItem");
                // News gains an attachments String, NewsBannerItem is created with an indexed
                // groupIds, and FileAttachment gains url, each only when missing.
                if (!newsSchema.hasField("attachments")) {
                    newsSchema.addField("attachments", String.class);
                }
            }
            if(!schema.contains("NewsBannerItem"))
            {
                schema.create("NewsBannerItem")
                        .addField("compoundKey", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("id", String.class)
                        .addField("collectionName", String.class)
                        .addField("externParams", String.class)
                        .addField("createdAt", String.class)
                        .addField("updatedAt", String.class)
                        .addField("title", String.class)
                        .addField(DataBaseItemsUtils.getNormalizedFieldName("title"), String.class)
                        .addField("deepLink", String.class)
                        .addField("imageFileId", String.class)
                        .addField("orderIndex", Integer.class)
                        .addField("groupIds", String.class).addIndex("groupIds")
                ;
            }
            if(schema.contains("FileAttachment")) {
                RealmObjectSchema fileSchema = schema.get("FileAttachment");
                if(!fileSchema.hasField("url")) {
                    fileSchema.addField("url", String.class);
                }
            }
            oldVersion++;
        }
        if(oldVersion==28){
            if(!schema.contains("NotificationItem")) {
                // NotificationItem is keyed by id and keeps its payload in the data String.
                schema.create("NotificationItem")
                        .addField("id",String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("createdAt", String.class)
                        .addField("updatedAt", String.class)
                        .addField("isDeleted", Boolean.class)
                        .addField("type", String.class)
                        .addField("isRead", Boolean.class)
                        .addField("data", String.class)
                        .addField("title", String.class)
                        .addField("body", String.class)
                        .addField("deepLink", String.class)
                ;
            }
            oldVersion++;
        }
        if(oldVersion==29){
            // subtitle and membersCount are added to rooms only when missing; the
            // CollectionManager call for MessengerRoomItem is not guarded.
            CollectionManager.addRemoveOnStartItemsByType(MessengerRoomItem.class);
            if(schema.contains("MessengerRoomItem")) {
                RealmObjectSchema messengerSchema = schema.get("MessengerRoomItem");
                if (!messengerSchema.hasField("subtitle")) {
                    messengerSchema.addField("subtitle",String.class);
                }
                if (!messengerSchema.hasField("membersCount")) {
                    messengerSchema.addField("membersCount",Integer.class);
                }
            }
            oldVersion++;
            }
        // Repeats the version 29 additions. When both fields are already present, only the
        // unguarded CollectionManager call runs.
        if (oldVersion == 30)
        {
            CollectionManager.addRemoveOnStartItemsByType(MessengerRoomItem.class);
            if (schema.contains("MessengerRoomItem"))
            {
                RealmObjectSchema messengerRoomItem = schema.get("MessengerRoomItem");
                if (!messengerRoomItem.hasField("subtitle"))
                    messengerRoomItem.addField("subtitle", String.class);
                if (!messengerRoomItem.hasField("membersCount"))
                    messengerRoomItem.addField("membersCount", Integer.class);
            }
            oldVersion++;
        }
        if (oldVersion == 31)
        {
            CollectionManager.addRemoveOnStartItemsByType(MessengerRoomItem.class);
            if (schema.contains("MessengerRoomItem"))
            {
                RealmObjectSchema messengerRoomItem = schema.get("MessengerRoomItem");
                // unreadCount is a nullable Integer, so existing rooms get null rather than zero.
                if (!messengerRoomItem.hasField("unreadCount"))
                    messengerRoomItem.addField("unreadCount", Integer.class);
            }
            oldVersion++;
        }
        if (oldVersion == 32)
        {
            CollectionManager.addRemoveOnStartItemsByType(MessengerRoomItem.class);
            if (schema.contains("MessengerRoomItem"))
            {
                RealmObjectSchema messengerRoomItem = schema.get("MessengerRoomItem");
                // hidden is added and isDeleted is dropped. Stored isDeleted values are not copied
                // into hidden, which starts null on every existing room.
                if (!messengerRoomItem.hasField("hidden"))
                    messengerRoomItem.addField("hidden", Boolean.class);
                if (messengerRoomItem.hasField("isDeleted"))
                    messengerRoomItem.removeField("isDeleted");
            }
            oldVersion++;
        }

        if(oldVersion==33){
            // Both classes are keyed by compoundKey. Version 44 replaces them with ObjectViewEvent
            // and ObjectViewInfo, dropping their rows.
            if(!schema.contains("ObjectReadEvent")) {
                schema.create("ObjectReadEvent")
                        .addField("compoundKey",String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("schemaId", String.class)
                        .addField("objectId", String.class)
                        .addField("readAction", String.class)
                        .addField("eventTime", Date.class)
                        .addField("clientKey",String.class)
                ;
            }
            if(!schema.contains("ObjectReadInfo")) {
                schema.create("ObjectReadInfo")
                        .addField("compoundKey",String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("schemaId", String.class)
                        .addField("objectId", String.class)
                        .addField("readCount", Integer.class)
                        .addField("isRead", Boolean.class)
                        .addField("updateTime", Date.class)
                ;
            }
            oldVersion++;
        }
        if(oldVersion==34){
            if(!schema.contains("Installation")) {
                // Installation is keyed by id. UTCTimeOffset is a nullable Float and channels a
                // single String.
                schema.create("Installation")
                        .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("timeZone", String.class)
                        .addField("deviceType", String.class)
                        .addField("devicePushToken", String.class)
                        .addField("appVersion", String.class)
                        .addField("language", String.class)
                        .addField("UTCTimeOffset", Float.class)
                        .addField("channels", String.class);
            }
            oldVersion++;
        }

        if(oldVersion==35){

            // isOnboardingUser and mentorId are added to profiles as nullable columns. Version 73
            // later drops mentorId in favour of mentorIds.
            if(schema.contains("UserProfileItem")){
                RealmObjectSchema userProfileItem = schema.get("UserProfileItem");
                if (!userProfileItem.hasField("isOnboardingUser")) {
                    userProfileItem.addField("isOnboardingUser", Boolean.class);
                }

                if (!userProfileItem.hasField("mentorId")) {
                    userProfileItem.addField("mentorId", String.class);
                }
            }

            if (!schema.contains("OnboardingTaskItem"))
            {
                // beginAt and endAt on onboarding tasks are Integers, unlike the Date columns used
                // on events. reward is removed again at version 53.
                schema.create("OnboardingTaskItem")
                        .addField("compoundKey", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("id", String.class)
                        .addField("blockId", String.class)
                        .addField("userId", Integer.class)
                        .addField("title", String.class)
                        .addField("subtitle", String.class)
                        .addField("imageFileId", String.class)
                        .addField("description", String.class)
                        .addField("isRequired", Boolean.class)
                        .addField("beginAt", Integer.class)
                        .addField("endAt", Integer.class)
                        .addField("orderIndex", Integer.class)
                        .addField("createdAt", String.class)
                        .addField("updatedAt", String.class)
                        .addField("active", Boolean.class)
                        .addField("completed", Boolean.class)
                        .addField("isDeleted", Boolean.class)
                        .addField("reward", String.class);
            }
            if (!schema.contains("OnboardingBlockItem"))
            {
                // OnboardingBlockItem's tasks list links to OnboardingTaskItem, so the task class
                // is created first.
                schema.create("OnboardingBlockItem")
                        .addField("compoundKey", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("id", String.class)
                        .addField("userId", Integer.class)
                        .addField("title", String.class)
                        .addField("orderIndex", Integer.class)
                        .addField("createdAt", String.class)
                        .addField("updatedAt", String.class)
                        .addField("active", Boolean.class)
                        .addField("completed", Boolean.class)
                        .addField("icons", String.class)
                        .addRealmListField("tasks", schema.get("OnboardingTaskItem"));
            }


            oldVersion++;

        }



        // Makes no schema change; the step only calls OnboardingTaskListActor.clearCacheOnCreate
        // before moving on.
        if(oldVersion==36){
            OnboardingTaskListActor.clearCacheOnCreate();
            oldVersion++;
        }


        if(oldVersion==37){
            // isDeleted is added to onboarding blocks only when missing and starts null on
            // existing rows.
            if(schema.contains("OnboardingBlockItem")){
                RealmObjectSchema onboardingBlockItem = schema.get("OnboardingBlockItem");
                if (!onboardingBlockItem.hasField("isDeleted")) {
                    onboardingBlockItem.addField("isDeleted", Boolean.class);
                }

            }
            oldVersion++;
        }

        if(oldVersion==38){
            if(schema.contains("OnboardingTaskItem")){
                RealmObjectSchema onboardingTaskItem = schema.get("OnboardingTaskItem");
                // Both confirmation columns are nullable Strings added to existing tasks as null.
                if (!onboardingTaskItem.hasField("confirmationType")) {
                    onboardingTaskItem.addField("confirmationType", String.class);
                }
                if (!onboardingTaskItem.hasField("confirmationFormId")) {
                    onboardingTaskItem.addField("confirmationFormId", String.class);
                }
            }
            oldVersion++;
        }

        if(oldVersion==39){
            if(schema.contains("GeneralCatalogItem")){
                RealmObjectSchema generalCatalogItem = schema.get("GeneralCatalogItem");
                // This column is spelled deeplink, in lowercase, unlike the deepLink columns on
                // NewsBannerItem and NotificationItem, and must stay spelled that way.
                // GeneralCatalogItem is registered with CollectionManager only when the column is
                // new.
                if (!generalCatalogItem.hasField("deeplink")) {
                    CollectionManager.addRemoveOnStartItemsByType(GeneralCatalogItem.class);
                    generalCatalogItem.addField("deeplink", String.class);
                }

            }
            oldVersion++;
        }

        if(oldVersion==40)
        {
            if (!schema.contains("CommentCountInfo"))
            {
                // CommentCountInfo mirrors the compoundKey, schemaId and objectId layout of the
                // view-tracking classes, with a nullable count.
                schema.create("CommentCountInfo")
                        .addField("compoundKey", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("schemaId", String.class)
                        .addField("objectId", String.class)
                        .addField("count", Integer.class)
                        .addField("updateTime", Date.class);
            }
            oldVersion++;
        }

        if(oldVersion==41)
        {
            // The existing cacheValidPeriod column is made nullable only when it exists and is not
            // already nullable; its stored values stay.
            RealmObjectSchema objectSchema = schema.get("DataSettings");
            if (objectSchema.hasField("cacheValidPeriod") && !objectSchema.isNullable("cacheValidPeriod"))
                objectSchema.setNullable("cacheValidPeriod", true);

            oldVersion++;
        }
        if(oldVersion==42)
        {
            if (!schema.contains("RemovingFromBaseItem"))
            {
                // RemovingFromBaseItem carries only the common base columns plus title and its
                // normalized twin.
                schema.create("RemovingFromBaseItem")
                        .addField("compoundKey", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("id", String.class)
                        .addField("collectionName", String.class)
                        .addField("externParams", String.class)
                        .addField("createdAt", String.class)
                        .addField("updatedAt", String.class)
                        .addField("title", String.class)
                        .addField(DataBaseItemsUtils.getNormalizedFieldName("title"), String.class);
            }
            oldVersion++;
        }
        if(oldVersion==43)
        {
            // The news change is nested inside the SocialFeedPostItem check, so news gains
            // isCommentsUnavailable only when SocialFeedPostItem also exists.
            if(schema.contains("SocialFeedPostItem"))
            {
                RealmObjectSchema socialFeedPostItemSchema = schema.get("SocialFeedPostItem");
                if (!socialFeedPostItemSchema.hasField("isCommentsUnavailable"))
                {
                    socialFeedPostItemSchema.addField("isCommentsUnavailable", Boolean.class);
                    CollectionManager.addRemoveOnStartItemsByType(SocialFeedPostItem.class);
                }
                RealmObjectSchema newsSchema = schema.get("NewsCatalogItem");
                if (!newsSchema.hasField("isCommentsUnavailable"))
                {
                    newsSchema.addField("isCommentsUnavailable", Boolean.class);
                    CollectionManager.addRemoveOnStartItemsByType(NewsCatalogItem.class);
                }
            }
            oldVersion++;
        }
        if(oldVersion==44){
            // schema.remove drops both read-tracking classes with all their rows; the view classes
            // are then created empty in their place.
            if(schema.contains("ObjectReadEvent")) {
                schema.remove("ObjectReadEvent");
            }
            if(!schema.contains("ObjectViewEvent")) {
                schema.create("ObjectViewEvent")
                        .addField("compoundKey",String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("schemaId", String.class)
                        .addField("objectId", String.class)
                        .addField("viewAction", String.class)
                        .addField("eventTime", Date.class)
                        .addField("clientKey",String.class)
                ;
            }
            if(schema.contains("ObjectReadInfo")) {
                schema.remove("ObjectReadInfo");
            }
            if(!schema.contains("ObjectViewInfo")) {
                schema.create("ObjectViewInfo")
                        .addField("compoundKey",String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("schemaId", String.class)
                        .addField("objectId", String.class)
                        .addField("viewCount", Integer.class)
                        .addField("isViewed", Boolean.class)
                        .addField("updateTime", Date.class)
                ;
            }
            oldVersion++;
        }

        if(oldVersion==45)
        {
            if(schema.contains("ObjectViewInfo"))
            {
                RealmObjectSchema objectSchema = schema.get("ObjectViewInfo");
                // The rename keeps each row's count under viewsCount.
                if (objectSchema.hasField("viewCount"))
                    objectSchema.renameField("viewCount", "viewsCount");
            }
            oldVersion++;
        }

        if(oldVersion==46)
        {
            if (schema.contains("GeneralCatalogItem"))
            {
                RealmObjectSchema generalCatalogItemSchema = schema.get("GeneralCatalogItem");
                // iconFileId is added as a nullable String, and GeneralCatalogItem is registered
                // with CollectionManager only when the column is new.
                if (!generalCatalogItemSchema.hasField("iconFileId"))
                {
                    generalCatalogItemSchema.addField("iconFileId", String.class);
                    CollectionManager.addRemoveOnStartItemsByType(GeneralCatalogItem.class);
                }
            }
            oldVersion++;
        }
        if(oldVersion==47)
        {
            if(schema.contains("UserProfileItem"))
            {
                RealmObjectSchema userProfileItemSchema = schema.get("UserProfileItem");
                // relatedUserProfileIds is added as a nullable String, and both cache calls run
                // only when the column is new.
                if (!userProfileItemSchema.hasField("relatedUserProfileIds"))
                {
                    CollectionManager.addRemoveOnStartItemsByType(UserProfileItem.class);
                    UserProfileManager.requestClearCacheUpdateTimeOnInit();
                    userProfileItemSchema.addField("relatedUserProfileIds", String.class);
                }
            }
            oldVersion++;
        }
        if(oldVersion==48)
        {
            if(schema.contains("ObjectViewEvent"))
            {
                RealmObjectSchema objectSchema = schema.get("ObjectViewEvent");
                // Both renames keep the stored values, so event times and view kinds survive under
                // dateTime and viewType.
                if (objectSchema.hasField("eventTime"))
                    objectSchema.renameField("eventTime", "dateTime");
                if (objectSchema.hasField("viewAction"))
                    objectSchema.renameField("viewAction", "viewType");
            }
            oldVersion++;
        }
        if(oldVersion==49)
        {
            if(!schema.contains("GembaFeedPostItem"))
            {
                // GembaFeedPostItem is created with normalized twins for title and area, and an
                // indexed groupIds chained onto its field.
                schema.create("GembaFeedPostItem")
                        .addField("compoundKey", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("id", String.class)
                        .addField("collectionName", String.class)
                        .addField("externParams", String.class)
                        .addField("updatedAt", String.class)
                        .addField("ownerId", Integer.class)
                        .addField("createdAt", String.class)
                        .addField("title", String.class)
                        .addField(DataBaseItemsUtils.getNormalizedFieldName("title"), String.class)
                        .addField("area", String.class)
                        .addField(DataBaseItemsUtils.getNormalizedFieldName("area"), String.class)
                        .addField("date", Date.class)
                        .addField("task", String.class)
                        .addField("report", String.class)
                        .addField("attachments", String.class) //can be null
                        .addField("groupIds", String.class).addIndex("groupIds")
                        .addField("isCommentsUnavailable", Boolean.class);

            }
            oldVersion++;
        }

        if(oldVersion==50)
        {
            if(schema.contains("GembaFeedPostItem"))
            {
                RealmObjectSchema gembaSchema = schema.get("GembaFeedPostItem");
                // The class as created at version 49 has no text column, so this removal only
                // affects a stored class that has one.
                if (gembaSchema.hasField("text"))
                {
                    gembaSchema.removeField("text");
                }
            }
            oldVersion++;
        }

        if(oldVersion==51)
        {
            if(schema.contains("EventCatalogItem"))
            {
                // EventCatalogItem is registered with CollectionManager as soon as the class
                // exists, whether or not any column below is missing.
                RealmObjectSchema eventSchema = schema.get("EventCatalogItem");
                if(eventSchema!=null)
                {
                    CollectionManager.addRemoveOnStartItemsByType(EventCatalogItem.class);
                    if (!eventSchema.hasField("isApproximateTime"))
                    {
                        eventSchema.addField("isApproximateTime", Boolean.class);
                        if (!eventSchema.isNullable("isApproximateTime"))
                            eventSchema.setNullable("isApproximateTime", true);
                    }
                    if(!eventSchema.hasField("promoDescription"))
                    {
                        eventSchema.addField("promoDescription", String.class);
                        if (!eventSchema.isNullable("promoDescription"))
                            eventSchema.setNullable("promoDescription", true);
                    }
                    if(!eventSchema.hasField("imageFileId"))
                    {
                        eventSchema.addField("imageFileId", String.class);
                        if (!eventSchema.isNullable("imageFileId"))
                            eventSchema.setNullable("imageFileId", true);
                    }
                    if(!eventSchema.hasField("registrationType"))
                    {
                        eventSchema.addField("registrationType", String.class);
                        if (!eventSchema.isNullable("registrationType"))
                            eventSchema.setNullable("registrationType", true);
                    }
                    if(!eventSchema.hasField("organizerEmail"))
                    {
                        eventSchema.addField("organizerEmail", String.class);
                        if (!eventSchema.isNullable("organizerEmail"))
                            eventSchema.setNullable("organizerEmail", true);
                    }
                    if(!eventSchema.hasField("isCanceled"))
                    {
                        eventSchema.addField("isCanceled", Boolean.class);
                        if (!eventSchema.isNullable("isCanceled"))
                            eventSchema.setNullable("isCanceled", true);
                    }
                    if(!eventSchema.hasField("isCommentsUnavailable"))
                    {
                        eventSchema.addField("isCommentsUnavailable", Boolean.class);
                        if (!eventSchema.isNullable("isCommentsUnavailable"))
                            eventSchema.setNullable("isCommentsUnavailable", true);
                    }
                    // Removing participantsIds discards the id lists stored on events; membership
                    // rows in the new EventMemberships class start empty.
                    if(eventSchema.hasField("participantsIds"))
                    {
                        eventSchema.removeField("participantsIds");
                    }
                    // beginAt and endAt change from String to Date by being dropped and re-added.
                    // No transform copies the old strings, so existing events have null dates
                    // after this step.
                    if(eventSchema.hasField("beginAt"))
                    {
                        eventSchema.removeField("beginAt");
                        eventSchema.addField("beginAt", Date.class);
                    }
                    if(eventSchema.hasField("endAt"))
                    {
                        eventSchema.removeField("endAt");
                        eventSchema.addField("endAt", Date.class);
                    }
                }
            }

            if(!schema.contains("EventMemberships"))
            {
                schema.create("EventMemberships")
                        .addField("compoundKey", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("id", String.class)
                        .addField("createdAt", Date.class)
                        .addField("updatedAt", Date.class)
                        .addField("isDeleted", Boolean.class)
                        .addField("updatedBy", Integer.class)
                        .addField("userId", Integer.class)
                        .addField("eventObjectId", String.class)
                        .addField("eventSchemaId", String.class)
                        .addField("status", String.class)
                        .addField("type", String.class)
                        .addField("cacheUpdatedAt", Date.class);
            }
            if (!schema.contains("ParticipantsCacheInfo"))
            {
                // participantsIds here is a list of primitive Integers, not of links. Version 52
                // replaces it with a list of UserProfileItem links.
                schema.create("ParticipantsCacheInfo")
                        .addField("compoundKey", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("userId", Integer.class)
                        .addField("eventObjectId", String.class)
                        .addField("eventSchemaId", String.class)
                        .addField("cacheUpdatedAt", Date.class)
                        .addRealmListField("participantsIds", Integer.class);
            }

            if (!schema.contains("UserEventsCacheInfo"))
            {
                // eventObjectIds is a list of primitive Strings, one entry per event id cached for
                // the user and schema.
                schema.create("UserEventsCacheInfo")
                        .addField("compoundKey", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("userId", Integer.class)
                        .addField("eventSchemaId", String.class)
                        .addField("cacheUpdatedAt", Date.class)
                        .addRealmListField("eventObjectIds", String.class);
            }
            oldVersion++;
        }

        if(oldVersion==52)
        {
            if (schema.contains("ParticipantsCacheInfo"))
            {
                RealmObjectSchema schemaEventParticipants = schema.get("ParticipantsCacheInfo");
                if (schemaEventParticipants!=null)
                {
                    CollectionManager.addRemoveOnStartItemsByType(ParticipantsCacheInfo.class);
                    // participants links to UserProfileItem rows. Removing participantsIds
                    // afterwards discards the stored ids without turning them into links.
                    if (!schemaEventParticipants.hasField("participants"))
                    {
                        schemaEventParticipants.addRealmListField("participants", schema.get("UserProfileItem"));
                    }
                    if (schemaEventParticipants.hasField("participantsIds"))
                    {
                        schemaEventParticipants.removeField("participantsIds");
                    }
                }
            }
            oldVersion++;
        }

        if(oldVersion==53)
        {
            if (schema.contains("OnboardingTaskItem"))
            {
                RealmObjectSchema onboardingTaskSchema = schema.get("OnboardingTaskItem");
                if (onboardingTaskSchema!=null)
                {
                    // clearCacheOnCreate runs whenever the class exists, even if both field
                    // changes below are skipped. reward values are dropped, and the two rating
                    // counts start null.
                    OnboardingTaskListActor.clearCacheOnCreate();
                    if (onboardingTaskSchema.hasField("reward"))
                    {
                        onboardingTaskSchema.removeField("reward");
                    }
                    if (!onboardingTaskSchema.hasField("maxRatingPointsCount"))
                    {
                        onboardingTaskSchema.addField("maxRatingPointsCount", Integer.class);
                        if (!onboardingTaskSchema.isNullable("maxRatingPointsCount"))
                            onboardingTaskSchema.setNullable("maxRatingPointsCount", true);
                    }
                    if (!onboardingTaskSchema.hasField("earnedRatingPointsCount"))
                    {
                        onboardingTaskSchema.addField("earnedRatingPointsCount", Integer.class);
                        if (!onboardingTaskSchema.isNullable("earnedRatingPointsCount"))
                            onboardingTaskSchema.setNullable("earnedRatingPointsCount", true);
                    }
                }
            }
            if (schema.contains("OnboardingBlockItem"))
            {
                RealmObjectSchema onboardingBlockSchema = schema.get("OnboardingBlockItem");
                if (onboardingBlockSchema!=null)
                {
                    // Block icons are dropped and a nullable subtitle is added. clearCacheOnCreate
                    // runs again whenever the class exists.
                    OnboardingTaskListActor.clearCacheOnCreate();
                    if (onboardingBlockSchema.hasField("icons"))
                    {
                        onboardingBlockSchema.removeField("icons");
                    }
                    if (!onboardingBlockSchema.hasField("subtitle"))
                    {
                        onboardingBlockSchema.addField("subtitle", String.class);
                        if (!onboardingBlockSchema.isNullable("subtitle"))
                            onboardingBlockSchema.setNullable("subtitle", true);
                    }
                }
            }
            if (!schema.contains("OnboardingPlanItem"))
            {
                // OnboardingPlanItem is keyed by id; userIds is a list of primitive Integers.
                schema.create("OnboardingPlanItem")
                        .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("title", String.class)
                        .addField("description", String.class)
                        .addRealmListField("userIds", Integer.class);
            }
            oldVersion++;
        }

        if (oldVersion==54)
        {
            if (schema.contains("PhotoCatalogItem"))
            {
                RealmObjectSchema photoSchema = schema.get("PhotoCatalogItem");
                if (photoSchema != null)
                {
                    // Photos and videos gain an optional tagsIds through the
                    // REQUIRED-then-nullable pair. CollectionManager is called as soon as each
                    // class exists, before the field check.
                    CollectionManager.addRemoveOnStartItemsByType(PhotoCatalogItem.class);
                    if (!photoSchema.hasField("tagsIds"))
                    {
                        photoSchema.addField("tagsIds", String.class, FieldAttribute.REQUIRED);
                        photoSchema.setNullable("tagsIds", true);
                    }
                }
            }
            if (schema.contains("VideoCatalogItem"))
            {
                RealmObjectSchema videoSchema = schema.get("VideoCatalogItem");
                if (videoSchema != null)
                {
                    CollectionManager.addRemoveOnStartItemsByType(VideoCatalogItem.class);
                    if (!videoSchema.hasField("tagsIds"))
                    {
                        videoSchema.addField("tagsIds", String.class, FieldAttribute.REQUIRED);
                        videoSchema.setNullable("tagsIds", true);
                    }
                }
            }

            oldVersion++;
        }

        if (oldVersion==55)
        {
            if (!schema.contains("AnalyticsEvent"))
            {
                // Field names are kept exactly as they stand. v is a primitive int and cannot be
                // null, while qt, createTime and ev are nullable Longs.
                schema.create("AnalyticsEvent")
                        .addField("primaryKey", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("v", int.class)
                        .addField("tid", String.class)
                        .addField("uid", String.class)
                        .addField("cid", String.class)
                        .addField("sr", String.class)
                        .addField("an", String.class)
                        .addField("av", String.class)
                        .addField("ul", String.class)
                        .addField("t", String.class)
                        .addField("cd", String.class)
                        .addField("cd1", String.class)
                        .addField("cd2", String.class)
                        .addField("cd4", String.class)
                        .addField("cd5", String.class)
                        .addField("cd6", String.class)
                        .addField("ec", String.class)
                        .addField("ea", String.class)
                        .addField("el", String.class)
                        .addField("sc", String.class)
                        .addField("qt", Long.class)
                        .addField("createTime", Long.class)
                        .addField("ev", Long.class);
            }
            oldVersion++;
        }

        if (oldVersion==56)
        {
            if (schema.contains("OnboardingBlockItem"))
            {
                RealmObjectSchema onboardingBlockSchema = schema.get("OnboardingBlockItem");
                // planId is added only when missing, and clearCacheOnCreate is called only in that
                // case.
                if (!onboardingBlockSchema.hasField("planId"))
                {
                    OnboardingTaskListActor.clearCacheOnCreate();
                    onboardingBlockSchema.addField("planId", String.class);
                }
            }
            oldVersion++;
        }

        if (oldVersion==57)
        {
            // clearCacheOnCreate is called before the create, and only when
            // OnboardingUpdateCacheInfo does not exist yet.
            if (!schema.contains("OnboardingUpdateCacheInfo"))
            {
                OnboardingTaskListActor.clearCacheOnCreate();
                schema.create("OnboardingUpdateCacheInfo")
                        .addField("compoundKey", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("userId", Integer.class)
                        .addField("planId", String.class)
                        .addField("updateDate", String.class);
            }
            oldVersion++;
        }


        if (oldVersion==58)
        {
            RealmObjectSchema dataSettingsSchema = schema.get("DataSettings");

            // loadError is a nullable Boolean, so existing settings rows get null rather than
            // false.
            if (!dataSettingsSchema.hasField("loadError"))
            {
                dataSettingsSchema.addField("loadError", Boolean.class);
            }

            oldVersion++;
        }

        if (oldVersion==59)
        {
            if(schema.contains("OnboardingTaskItem"))
            {
                RealmObjectSchema onboardingTaskItemSchema = schema.get("OnboardingTaskItem");
                // Tasks gain planId the same way blocks did at version 56, clearing the onboarding
                // cache only when the column is new.
                if (!onboardingTaskItemSchema.hasField("planId"))
                {
                    OnboardingTaskListActor.clearCacheOnCreate();
                    onboardingTaskItemSchema.addField("planId", String.class);
                }
            }
            oldVersion++;
        }

        if (oldVersion==60)
        {
            if (schema.contains("OnboardingPlanItem"))
            {
                RealmObjectSchema onboardingPlanItemSchema = schema.get("OnboardingPlanItem");
                // imageFileId is added to plans without any cache call.
                if (!onboardingPlanItemSchema.hasField("imageFileId"))
                {
                    onboardingPlanItemSchema.addField("imageFileId", String.class);
                }
            }
            oldVersion++;
        }

        if (oldVersion==61)
        {
            if (!schema.contains("WebviewBasicAuthentication"))
            {
                // WebviewBasicAuthentication stores one row per compoundKey, with updateTime as a
                // nullable Long.
                schema.create("WebviewBasicAuthentication")
                        .addField("compoundKey", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("host", String.class)
                        .addField("basicRealm", String.class)
                        .addField("pageUrl", String.class)
                        .addField("userName", String.class)
                        .addField("password", String.class)
                        .addField("updateTime", Long.class);
            }
            oldVersion++;
        }

        if (oldVersion==62)
        {
            RealmObjectSchema onboardingBlockSchema = schema.get("OnboardingBlockItem");

            if (onboardingBlockSchema != null)
            {
                OnboardingTaskListActor.clearCacheOnCreate();
                // completed is removed and two nullable Booleans take its place; stored completed
                // values are not copied into either.
                if (onboardingBlockSchema.hasField("completed"))
                {
                    onboardingBlockSchema.removeField("completed");
                }
                if(!onboardingBlockSchema.hasField("allRequiredTasksCompleted"))
                {
                    onboardingBlockSchema.addField("allRequiredTasksCompleted", Boolean.class);
                    if(!onboardingBlockSchema.isNullable("allRequiredTasksCompleted"))
                        onboardingBlockSchema.setNullable("allRequiredTasksCompleted",true);
                }
                if(!onboardingBlockSchema.hasField("allAdditionalTasksCompleted"))
                {
                    onboardingBlockSchema.addField("allAdditionalTasksCompleted", Boolean.class);
                    if(!onboardingBlockSchema.isNullable("allAdditionalTasksCompleted"))
                        onboardingBlockSchema.setNullable("allAdditionalTasksCompleted",true);
                }
            }
            oldVersion++;
        }

        // Partly reverses version 62: completed returns empty, allRequiredTasksCompleted is
        // dropped, and allAdditionalTasksCompleted stays. A file starting at 62 ends here with
        // completed null and allAdditionalTasksCompleted null on every block, because block 62
        // discarded the old completed values.
        if (oldVersion==63)
        {
            RealmObjectSchema onboardingBlockSchema = schema.get("OnboardingBlockItem");

            if (onboardingBlockSchema != null)
            {
                OnboardingTaskListActor.clearCacheOnCreate();
                if (!onboardingBlockSchema.hasField("completed"))
                    onboardingBlockSchema.addField("completed", Boolean.class);

                if(onboardingBlockSchema.hasField("allRequiredTasksCompleted"))
                {
                    onboardingBlockSchema.removeField("allRequiredTasksCompleted");
                }
                if(!onboardingBlockSchema.hasField("allAdditionalTasksCompleted"))
                {
                    onboardingBlockSchema.addField("allAdditionalTasksCompleted", Boolean.class);
                    if(!onboardingBlockSchema.isNullable("allAdditionalTasksCompleted"))
                        onboardingBlockSchema.setNullable("allAdditionalTasksCompleted",true);
                }
            }
            oldVersion++;
        }

        if (oldVersion==64)
        {
            if(!schema.contains("AgendaItem"))
            {
                // The CollectionManager call registers EventCatalogItem, not AgendaItem, and runs
                // only when AgendaItem is about to be created.
                CollectionManager.addRemoveOnStartItemsByType(EventCatalogItem.class);
                schema.create("AgendaItem")
                        .addField("compoundKey", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("id", String.class)
                        .addField("collectionName", String.class)
                        .addField("externParams", String.class)
                        .addField("createdAt", String.class)
                        .addField("updatedAt", String.class)
                        .addField("title", String.class)
                        .addField("beginAt", Date.class)
                        .addField("endAt", Date.class)
                        .addField("description", String.class)
                        .addField("areaId", String.class).addIndex("areaId")
                        .addField("tagsIds", String.class) //can be null
                        .addField("parentId", String.class).addIndex("parentId")
                        .addField("eventId", String.class).addIndex("eventId")
                        .addField("orderIndex", Integer.class)
                        .addField("isCommentsUnavailable", Boolean.class)
                        .addField("groupIds", String.class).addIndex("groupIds");


                // The normalized twins are added after the create. The class has no rows yet, so
                // the fill pass inside addNormalizedField has nothing to visit.
                RealmObjectSchema agenda = schema.get("AgendaItem");
                if (agenda != null)
                {
                    addNormalizedField(agenda, "title");
                    addNormalizedField(agenda, "description");
                }
            }
            oldVersion++;
        }

        if(oldVersion==65)
        {
            RealmObjectSchema eventSchema = schema.get("EventCatalogItem");
            if (eventSchema != null)
            {
                // viewParams is added as a nullable String, and events are registered with
                // CollectionManager only when the column is new.
                if (!eventSchema.hasField("viewParams")) {

                    CollectionManager.addRemoveOnStartItemsByType(EventCatalogItem.class);
                    eventSchema.addField("viewParams", String.class);
                    if (!eventSchema.isNullable("viewParams"))
                        eventSchema.setNullable("viewParams", true);
                }
            }
            oldVersion++;
        }

        if(oldVersion==66)
        {
            RealmObjectSchema generalSchema = schema.get("GeneralCatalogItem");
            if (generalSchema != null)
            {
                // widgetParams follows the same pattern for GeneralCatalogItem.
                if (!generalSchema.hasField("widgetParams"))
                {
                    CollectionManager.addRemoveOnStartItemsByType(GeneralCatalogItem.class);
                    generalSchema.addField("widgetParams", String.class);
                    if (!generalSchema.isNullable("widgetParams"))
                        generalSchema.setNullable("widgetParams", true);
                }
            }
            oldVersion++;
        }

        if(oldVersion==67)
        {
            RealmObjectSchema agendaSchema = schema.get("EventCatalogItem");

            if (agendaSchema != null)
            {
                // The index is removed before the field; parentId has carried an index since
                // version 12. Every stored parent id is discarded.
                if (agendaSchema.hasField("parentId"))
                {
                    CollectionManager.addRemoveOnStartItemsByType(EventCatalogItem.class);
                    agendaSchema.removeIndex("parentId");
                    agendaSchema.removeField("parentId");
                }
            }
            oldVersion++;
        }

        if(oldVersion==68)
        {
            RealmObjectSchema fileSchema = schema.get("FileAttachment");

            if (fileSchema != null)
            {
                // videoFileId is a nullable String, so existing attachments get null.
                if (!fileSchema.hasField("videoFileId"))
                {
                    fileSchema.addField("videoFileId", String.class);
                    if (!fileSchema.isNullable("videoFileId"))
                        fileSchema.setNullable("videoFileId", true);
                }
            }
            oldVersion++;
        }

        if(oldVersion==69)
        {
            if(schema.contains("VideoCatalogItem"))
            {
                RealmObjectSchema videoSchema = schema.get("VideoCatalogItem");

                // videos gain isCommentsUnavailable, registering with CollectionManager only when
                // the column is new.
                if (!videoSchema.hasField("isCommentsUnavailable"))
                {
                    videoSchema.addField("isCommentsUnavailable", Boolean.class);
                    CollectionManager.addRemoveOnStartItemsByType(VideoCatalogItem.class);
                }
            }
            oldVersion++;
        }

        if(oldVersion==70)
        {
            if (schema.contains("UserProfileItem"))
            {
                RealmObjectSchema userSchema = schema.get("UserProfileItem");
                if (!userSchema.hasField("middleName"))
                {
                    userSchema.addField("middleName", String.class);
                }
                // addNormalizedField sits outside the hasField check, so the twin is added, and
                // filled from existing values, even when middleName was already there.
                addNormalizedField(userSchema, "middleName");
            }

            oldVersion++;
        }

        if(oldVersion==71)
        {
            if(schema.contains("EventCatalogItem"))
            {
                RealmObjectSchema eventSchema = schema.get("EventCatalogItem");
                // agendaSchemaId is added as a nullable String and starts null on existing events.
                if (!eventSchema.hasField("agendaSchemaId"))
                {
                    eventSchema.addField("agendaSchemaId", String.class);
                    CollectionManager.addRemoveOnStartItemsByType(EventCatalogItem.class);
                }
            }

            oldVersion++;
        }

        if(oldVersion==72)
        {
            if (schema.contains("UserProfileItem"))
            {
                RealmObjectSchema userSchema = schema.get("UserProfileItem");
                if (!userSchema.hasField("branch"))
                    userSchema.addField("branch", String.class);
                // Each of the three fields gets its twin right after its own guard; the twins for
                // branch, direction and workPhoneNumber are filled from any values those columns
                // already hold.
                addNormalizedField(userSchema, "branch");
                if (!userSchema.hasField("direction"))
                    userSchema.addField("direction", String.class);
                addNormalizedField(userSchema, "direction");
                if (!userSchema.hasField("workPhoneNumber"))
                    userSchema.addField("workPhoneNumber", String.class);
                addNormalizedField(userSchema, "workPhoneNumber");
            }

            oldVersion++;
        }

        if(oldVersion==73)
        {
            if (schema.contains("UserProfileItem"))
            {
                RealmObjectSchema userSchema = schema.get("UserProfileItem");
                // mentorIds is added empty, and mentorId is then dropped. Single mentor ids are
                // not moved into the new column, and the cache calls run only when mentorId was
                // present.
                if(!userSchema.hasField("mentorIds"))
                {
                    userSchema.addField("mentorIds", String.class);
                    if (!userSchema.isNullable("mentorIds"))
                        userSchema.setNullable("mentorIds", true);
                }
                if(userSchema.hasField("mentorId"))
                {
                    CollectionManager.addRemoveOnStartItemsByType(UserProfileItem.class);
                    UserProfileManager.requestClearCacheUpdateTimeOnInit();
                    userSchema.removeField("mentorId");
                }
            }

            oldVersion++;
        }

        if(oldVersion==74)
        {
            if(schema.contains("SocialFeedPostItem"))
            {
                RealmObjectSchema socialFeedPostItemSchema = schema.get("SocialFeedPostItem");
                // ownerIds is added empty before ownerId is dropped, and single owner ids are not
                // carried over.
                if(!socialFeedPostItemSchema.hasField("ownerIds"))
                {
                    socialFeedPostItemSchema.addField("ownerIds", String.class);
                    if (!socialFeedPostItemSchema.isNullable("ownerIds"))
                        socialFeedPostItemSchema.setNullable("ownerIds", true);
                }
                if(socialFeedPostItemSchema.hasField("ownerId"))
                {
                    CollectionManager.addRemoveOnStartItemsByType(SocialFeedPostItem.class);
                    socialFeedPostItemSchema.removeField("ownerId");
                }
            }
            oldVersion++;
        }

        if(oldVersion==75)
        {
            RealmObjectSchema messageSchema = schema.get("MessageItem");

            if(messageSchema != null)
            {
                // gap is a nullable Boolean, so existing messages get null.
                if(!messageSchema.hasField("gap"))
                {
                    messageSchema.addField("gap", Boolean.class);
                    if (!messageSchema.isNullable("gap"))
                        messageSchema.setNullable("gap", true);
                }
            }
            oldVersion++;
        }

        if(oldVersion==76)
        {
            RealmObjectSchema messageSchema = schema.get("MessageItem");
            if(messageSchema != null)
            {
                // createdAt changes from String to Date through createdAtD: add the column, fill
                // it from each row's string with DateUtils.parseDate, drop the String column, then
                // rename. The calls can be chained because each RealmObjectSchema call returns the
                // schema it acts on.
                messageSchema.addField("createdAtD", Date.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                obj.setDate("createdAtD", DateUtils.parseDate(obj.getString("createdAt")));
                            }
                        })
                        .removeField("createdAt")
                        .renameField("createdAtD", "createdAt");
            }

            RealmObjectSchema lastMessageSchema = schema.get("LastMessageItem");
            if(lastMessageSchema != null)
            {
                // LastMessageItem goes through the same String-to-Date conversion, so a room's
                // last message and the message history keep the same createdAt type.
                lastMessageSchema.addField("createdAtD", Date.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                obj.setDate("createdAtD", DateUtils.parseDate(obj.getString("createdAt")));
                            }
                        })
                        .removeField("createdAt")
                        .renameField("createdAtD", "createdAt");
            }
            oldVersion++;
        }

        if(oldVersion==77)
        {
            if(schema.contains("AgendaItem"))
            {
                RealmObjectSchema agendaItemSchema = schema.get("AgendaItem");
                if (!agendaItemSchema.hasField("onlineProvider"))
                {
                    // Each of the four guards calls CollectionManager for AgendaItem when its own
                    // field is new, so a file missing all four makes the call four times.
                    CollectionManager.addRemoveOnStartItemsByType(AgendaItem.class);
                    agendaItemSchema.addField("onlineProvider", String.class);
                    if (!agendaItemSchema.isNullable("onlineProvider"))
                        agendaItemSchema.setNullable("onlineProvider", true);
                }

                if (!agendaItemSchema.hasField("isStarted"))
                {
                    CollectionManager.addRemoveOnStartItemsByType(AgendaItem.class);
                    agendaItemSchema.addField("isStarted", Boolean.class);
                    if (!agendaItemSchema.isNullable("isStarted"))
                        agendaItemSchema.setNullable("isStarted", true);
                }

                if (!agendaItemSchema.hasField("isClosed"))
                {
                    CollectionManager.addRemoveOnStartItemsByType(AgendaItem.class);
                    agendaItemSchema.addField("isClosed", Boolean.class);
                    if (!agendaItemSchema.isNullable("isClosed"))
                        agendaItemSchema.setNullable("isClosed", true);
                }

                if (!agendaItemSchema.hasField("isManualControlled"))
                {
                    CollectionManager.addRemoveOnStartItemsByType(AgendaItem.class);
                    agendaItemSchema.addField("isManualControlled", Boolean.class);
                    if (!agendaItemSchema.isNullable("isManualControlled"))
                        agendaItemSchema.setNullable("isManualControlled", true);
                }

            }
            oldVersion++;
        }

        if(oldVersion==78)
        {
            RealmObjectSchema userSchema = schema.get("UserProfileItem");

            // code is added as a nullable String, and profiles are registered with
            // CollectionManager only when the column is new.
            if(!userSchema.hasField("code"))
            {
                CollectionManager.addRemoveOnStartItemsByType(UserProfileItem.class);
                userSchema.addField("code", String.class);
            }
        }



    }

    /**
     * Adds a lowercase copy of a String field under the name
     * DataBaseItemsUtils.getNormalizedFieldName(fieldName) and fills it for rows already stored.
     */
    private void addNormalizedField(RealmObjectSchema schema, final String fieldName)
    {
        // The name comes from the same helper the create blocks use, so a twin added here matches
        // one created directly with the class.
        final String normalizedFieldName = DataBaseItemsUtils.getNormalizedFieldName(fieldName);
        // When the twin already exists nothing happens, including no refill, so running the helper
        // again never overwrites stored normalized values.
        if (!schema.hasField(normalizedFieldName))
        {
            // transform visits every stored object of the class right after the nullable String
            // column is added.
            schema.addField(normalizedFieldName, String.class).transform(new RealmObjectSchema.Function()
            {
                @Override
                public void apply(DynamicRealmObject obj)
                {
                    // fieldName must name a String column. Rows whose source value is null are
                    // skipped, and their twin stays null.
                    String fieldValue = obj.getString(fieldName);
                    if(fieldValue != null)
                    {
                        // The no-argument toLowerCase follows the default locale; for example,
                        // "Annual Report" is stored as "annual report".
                        fieldValue = fieldValue.toLowerCase();
                        obj.set(normalizedFieldName, fieldValue);
                    }
                }
            });
        }
    }
}

package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.garnetec.core.attachments.dto.FileAttachment;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class com_garnetec_core_attachments_dto_FileAttachmentRealmProxy extends FileAttachment
    implements RealmObjectProxy, com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface {

    static final class FileAttachmentColumnInfo extends ColumnInfo {
        long urlColKey;
        long nameColKey;
        long sizeColKey;
        long typeColKey;
        long fileIdColKey;
        long videoFileIdColKey;
        long imageRatioColKey;

        FileAttachmentColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FileAttachment");
            this.urlColKey = addColumnDetails("url", "url", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.sizeColKey = addColumnDetails("size", "size", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.fileIdColKey = addColumnDetails("fileId", "fileId", objectSchemaInfo);
            this.videoFileIdColKey = addColumnDetails("videoFileId", "videoFileId", objectSchemaInfo);
            this.imageRatioColKey = addColumnDetails("imageRatio", "imageRatio", objectSchemaInfo);
        }

        FileAttachmentColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FileAttachmentColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FileAttachmentColumnInfo src = (FileAttachmentColumnInfo) rawSrc;
            final FileAttachmentColumnInfo dst = (FileAttachmentColumnInfo) rawDst;
            dst.urlColKey = src.urlColKey;
            dst.nameColKey = src.nameColKey;
            dst.sizeColKey = src.sizeColKey;
            dst.typeColKey = src.typeColKey;
            dst.fileIdColKey = src.fileIdColKey;
            dst.videoFileIdColKey = src.videoFileIdColKey;
            dst.imageRatioColKey = src.imageRatioColKey;
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private FileAttachmentColumnInfo columnInfo;
    private ProxyState<FileAttachment> proxyState;

    com_garnetec_core_attachments_dto_FileAttachmentRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FileAttachmentColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<FileAttachment>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$url() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.urlColKey);
    }

    @Override
    public void realmSet$url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.urlColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.urlColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.urlColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.urlColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Long realmGet$size() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.sizeColKey)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.sizeColKey);
    }

    @Override
    public void realmSet$size(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sizeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.sizeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sizeColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.sizeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeColKey);
    }

    @Override
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.typeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.typeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$fileId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fileIdColKey);
    }

    @Override
    public void realmSet$fileId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'fileId' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$videoFileId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.videoFileIdColKey);
    }

    @Override
    public void realmSet$videoFileId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.videoFileIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.videoFileIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.videoFileIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.videoFileIdColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Float realmGet$imageRatio() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.imageRatioColKey)) {
            return null;
        }
        return (float) proxyState.getRow$realm().getFloat(columnInfo.imageRatioColKey);
    }

    @Override
    public void realmSet$imageRatio(Float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imageRatioColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setFloat(columnInfo.imageRatioColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imageRatioColKey);
            return;
        }
        proxyState.getRow$realm().setFloat(columnInfo.imageRatioColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FileAttachment", false, 7, 0);
        builder.addPersistedProperty("url", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("name", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("size", RealmFieldType.INTEGER, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("type", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("fileId", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("videoFileId", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("imageRatio", RealmFieldType.FLOAT, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static FileAttachmentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FileAttachmentColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "FileAttachment";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "FileAttachment";
    }

    @SuppressWarnings("cast")
    public static FileAttachment createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        FileAttachment obj = null;
        if (update) {
            Table table = realm.getTable(FileAttachment.class);
            FileAttachmentColumnInfo columnInfo = (FileAttachmentColumnInfo) realm.getSchema().getColumnInfo(FileAttachment.class);
            long pkColumnKey = columnInfo.fileIdColKey;
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("fileId")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("fileId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(FileAttachment.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_garnetec_core_attachments_dto_FileAttachmentRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("fileId")) {
                if (json.isNull("fileId")) {
                    obj = (io.realm.com_garnetec_core_attachments_dto_FileAttachmentRealmProxy) realm.createObjectInternal(FileAttachment.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_garnetec_core_attachments_dto_FileAttachmentRealmProxy) realm.createObjectInternal(FileAttachment.class, json.getString("fileId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'fileId'.");
            }
        }

        final com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface objProxy = (com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface) obj;
        if (json.has("url")) {
            if (json.isNull("url")) {
                objProxy.realmSet$url(null);
            } else {
                objProxy.realmSet$url((String) json.getString("url"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("size")) {
            if (json.isNull("size")) {
                objProxy.realmSet$size(null);
            } else {
                objProxy.realmSet$size((long) json.getLong("size"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("videoFileId")) {
            if (json.isNull("videoFileId")) {
                objProxy.realmSet$videoFileId(null);
            } else {
                objProxy.realmSet$videoFileId((String) json.getString("videoFileId"));
            }
        }
        if (json.has("imageRatio")) {
            if (json.isNull("imageRatio")) {
                objProxy.realmSet$imageRatio(null);
            } else {
                objProxy.realmSet$imageRatio((float) json.getDouble("imageRatio"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static FileAttachment createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final FileAttachment obj = new FileAttachment();
        final com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface objProxy = (com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("url")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$url((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$url(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("size")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$size((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$size(null);
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                }
            } else if (name.equals("fileId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fileId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fileId(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("videoFileId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$videoFileId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$videoFileId(null);
                }
            } else if (name.equals("imageRatio")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$imageRatio((float) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$imageRatio(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'fileId'.");
        }
        return realm.copyToRealm(obj);
    }

    static com_garnetec_core_attachments_dto_FileAttachmentRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(FileAttachment.class), false, Collections.<String>emptyList());
        io.realm.com_garnetec_core_attachments_dto_FileAttachmentRealmProxy obj = new io.realm.com_garnetec_core_attachments_dto_FileAttachmentRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static FileAttachment copyOrUpdate(Realm realm, FileAttachmentColumnInfo columnInfo, FileAttachment object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FileAttachment) cachedRealmObject;
        }

        io.realm.com_garnetec_core_attachments_dto_FileAttachmentRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(FileAttachment.class);
            long pkColumnKey = columnInfo.fileIdColKey;
            String value = ((com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface) object).realmGet$fileId();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_garnetec_core_attachments_dto_FileAttachmentRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static FileAttachment copy(Realm realm, FileAttachmentColumnInfo columnInfo, FileAttachment newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FileAttachment) cachedRealmObject;
        }

        com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface realmObjectSource = (com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface) newObject;

        Table table = realm.getTable(FileAttachment.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.urlColKey, realmObjectSource.realmGet$url());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addInteger(columnInfo.sizeColKey, realmObjectSource.realmGet$size());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.fileIdColKey, realmObjectSource.realmGet$fileId());
        builder.addString(columnInfo.videoFileIdColKey, realmObjectSource.realmGet$videoFileId());
        builder.addFloat(columnInfo.imageRatioColKey, realmObjectSource.realmGet$imageRatio());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        io.realm.com_garnetec_core_attachments_dto_FileAttachmentRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    public static long insert(Realm realm, FileAttachment object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(FileAttachment.class);
        long tableNativePtr = table.getNativePtr();
        FileAttachmentColumnInfo columnInfo = (FileAttachmentColumnInfo) realm.getSchema().getColumnInfo(FileAttachment.class);
        long pkColumnKey = columnInfo.fileIdColKey;
        String primaryKeyValue = ((com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface) object).realmGet$fileId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$url = ((com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface) object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, rowIndex, realmGet$url, false);
        }
        String realmGet$name = ((com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        Number realmGet$size = ((com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface) object).realmGet$size();
        if (realmGet$size != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.sizeColKey, rowIndex, realmGet$size.longValue(), false);
        }
        String realmGet$type = ((com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        }
        String realmGet$videoFileId = ((com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface) object).realmGet$videoFileId();
        if (realmGet$videoFileId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoFileIdColKey, rowIndex, realmGet$videoFileId, false);
        }
        Float realmGet$imageRatio = ((com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface) object).realmGet$imageRatio();
        if (realmGet$imageRatio != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.imageRatioColKey, rowIndex, realmGet$imageRatio, false);
        }
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FileAttachment.class);
        long tableNativePtr = table.getNativePtr();
        FileAttachmentColumnInfo columnInfo = (FileAttachmentColumnInfo) realm.getSchema().getColumnInfo(FileAttachment.class);
        long pkColumnKey = columnInfo.fileIdColKey;
        FileAttachment object = null;
        while (objects.hasNext()) {
            object = (FileAttachment) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface) object).realmGet$fileId();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$url = ((com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface) object).realmGet$url();
            if (realmGet$url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, rowIndex, realmGet$url, false);
            }
            String realmGet$name = ((com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            }
            Number realmGet$size = ((com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface) object).realmGet$size();
            if (realmGet$size != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.sizeColKey, rowIndex, realmGet$size.longValue(), false);
            }
            String realmGet$type = ((com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
            }
            String realmGet$videoFileId = ((com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface) object).realmGet$videoFileId();
            if (realmGet$videoFileId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.videoFileIdColKey, rowIndex, realmGet$videoFileId, false);
            }
            Float realmGet$imageRatio = ((com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface) object).realmGet$imageRatio();
            if (realmGet$imageRatio != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.imageRatioColKey, rowIndex, realmGet$imageRatio, false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, FileAttachment object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(FileAttachment.class);
        long tableNativePtr = table.getNativePtr();
        FileAttachmentColumnInfo columnInfo = (FileAttachmentColumnInfo) realm.getSchema().getColumnInfo(FileAttachment.class);
        long pkColumnKey = columnInfo.fileIdColKey;
        String primaryKeyValue = ((com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface) object).realmGet$fileId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$url = ((com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface) object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlColKey, rowIndex, false);
        }
        String realmGet$name = ((com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        Number realmGet$size = ((com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface) object).realmGet$size();
        if (realmGet$size != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.sizeColKey, rowIndex, realmGet$size.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sizeColKey, rowIndex, false);
        }
        String realmGet$type = ((com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
        }
        String realmGet$videoFileId = ((com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface) object).realmGet$videoFileId();
        if (realmGet$videoFileId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoFileIdColKey, rowIndex, realmGet$videoFileId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.videoFileIdColKey, rowIndex, false);
        }
        Float realmGet$imageRatio = ((com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface) object).realmGet$imageRatio();
        if (realmGet$imageRatio != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.imageRatioColKey, rowIndex, realmGet$imageRatio, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageRatioColKey, rowIndex, false);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FileAttachment.class);
        long tableNativePtr = table.getNativePtr();
        FileAttachmentColumnInfo columnInfo = (FileAttachmentColumnInfo) realm.getSchema().getColumnInfo(FileAttachment.class);
        long pkColumnKey = columnInfo.fileIdColKey;
        FileAttachment object = null;
        while (objects.hasNext()) {
            object = (FileAttachment) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface) object).realmGet$fileId();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$url = ((com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface) object).realmGet$url();
            if (realmGet$url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, rowIndex, realmGet$url, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.urlColKey, rowIndex, false);
            }
            String realmGet$name = ((com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
            }
            Number realmGet$size = ((com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface) object).realmGet$size();
            if (realmGet$size != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.sizeColKey, rowIndex, realmGet$size.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sizeColKey, rowIndex, false);
            }
            String realmGet$type = ((com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
            }
            String realmGet$videoFileId = ((com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface) object).realmGet$videoFileId();
            if (realmGet$videoFileId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.videoFileIdColKey, rowIndex, realmGet$videoFileId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.videoFileIdColKey, rowIndex, false);
            }
            Float realmGet$imageRatio = ((com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface) object).realmGet$imageRatio();
            if (realmGet$imageRatio != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.imageRatioColKey, rowIndex, realmGet$imageRatio, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.imageRatioColKey, rowIndex, false);
            }
        }
    }

    public static FileAttachment createDetachedCopy(FileAttachment realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FileAttachment unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FileAttachment();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (FileAttachment) cachedObject.object;
            }
            unmanagedObject = (FileAttachment) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface unmanagedCopy = (com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface) unmanagedObject;
        com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface realmSource = (com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$url(realmSource.realmGet$url());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$size(realmSource.realmGet$size());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$fileId(realmSource.realmGet$fileId());
        unmanagedCopy.realmSet$videoFileId(realmSource.realmGet$videoFileId());
        unmanagedCopy.realmSet$imageRatio(realmSource.realmGet$imageRatio());

        return unmanagedObject;
    }

    static FileAttachment update(Realm realm, FileAttachmentColumnInfo columnInfo, FileAttachment realmObject, FileAttachment newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface realmObjectTarget = (com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface) realmObject;
        com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface realmObjectSource = (com_garnetec_core_attachments_dto_FileAttachmentRealmProxyInterface) newObject;
        Table table = realm.getTable(FileAttachment.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.urlColKey, realmObjectSource.realmGet$url());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addInteger(columnInfo.sizeColKey, realmObjectSource.realmGet$size());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.fileIdColKey, realmObjectSource.realmGet$fileId());
        builder.addString(columnInfo.videoFileIdColKey, realmObjectSource.realmGet$videoFileId());
        builder.addFloat(columnInfo.imageRatioColKey, realmObjectSource.realmGet$imageRatio());

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FileAttachment = proxy[");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{size:");
        stringBuilder.append(realmGet$size() != null ? realmGet$size() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileId:");
        stringBuilder.append(realmGet$fileId() != null ? realmGet$fileId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoFileId:");
        stringBuilder.append(realmGet$videoFileId() != null ? realmGet$videoFileId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageRatio:");
        stringBuilder.append(realmGet$imageRatio() != null ? realmGet$imageRatio() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_garnetec_core_attachments_dto_FileAttachmentRealmProxy aFileAttachment = (com_garnetec_core_attachments_dto_FileAttachmentRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aFileAttachment.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFileAttachment.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aFileAttachment.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}

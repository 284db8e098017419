// Stand-in for Realm (io.realm): an in-memory replacement written from this project's callers.
package io.realm;

import io.realm.internal.OsSharedRealm;

/**
 * The untyped instance that a migration receives.
 */
public class DynamicRealm extends BaseRealm {
    private final RealmSchema schema = new RealmSchema(this);

    DynamicRealm(RealmConfiguration configuration, OsSharedRealm sharedRealm) {
        super(configuration, sharedRealm);
    }

    @Override
    public RealmSchema getSchema() {
        return schema;
    }
}

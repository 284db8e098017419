// Stand-in for Realm (io.realm): an in-memory replacement written from this project's callers.
package io.realm;

import io.realm.internal.RealmProxyMediator;

import java.io.File;
import java.util.Set;

/**
 * Which store an instance opens (by path) and which module's model classes it holds. The schema
 * version and migration only matter to a store that outlives a process, which this one does not.
 */
public class RealmConfiguration {
    private final String path;
    private final RealmProxyMediator mediator;

    private RealmConfiguration(Builder builder) {
        File directory = Realm.applicationContext != null ? Realm.applicationContext.getFilesDir() : new File(".");
        this.path = new File(directory, builder.name).getAbsolutePath();
        this.mediator = mediatorOf(builder.module);
    }

    /**
     * The annotation processor names a module's mediator after the module: io.realm.XMediator.
     */
    private static RealmProxyMediator mediatorOf(Object module) {
        if (module == null) {
            throw new IllegalStateException("No Realm module was given with modules(...).");
        }
        try {
            java.lang.reflect.Constructor<?> constructor = Class.forName("io.realm." + module.getClass().getSimpleName() + "Mediator").getDeclaredConstructor();
            constructor.setAccessible(true);
            return (RealmProxyMediator) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not find the mediator of " + module.getClass().getName(), e);
        }
    }

    public String getPath() {
        return path;
    }

    public Set<Class<? extends RealmModel>> getRealmObjectClasses() {
        return mediator.getModelClasses();
    }

    RealmProxyMediator getSchemaMediator() {
        return mediator;
    }

    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion;
        private RealmMigration migration;
        private Object module;

        public Builder name(String filename) {
            this.name = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public Builder modules(Object baseModule) {
            this.module = baseModule;
            return this;
        }

        /**
         * An in-memory store has no file that could be compacted when it is opened.
         */
        public Builder compactOnLaunch(CompactOnLaunchCallback compactOnLaunch) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}

// Stand-in for Realm (io.realm): an in-memory replacement written from this project's callers.
package io.realm;

import io.realm.internal.RealmProxyMediator;

import java.io.File;
import java.util.Set;

/**
 * Which store an instance opens (by path) and which module's model classes it holds.
 */
public class RealmConfiguration {
    private final String path;
    private final String name;
    private final long schemaVersion;
    private final RealmMigration migration;
    private final RealmProxyMediator mediator;
    private final CompactOnLaunchCallback compactOnLaunch;

    private RealmConfiguration(Builder builder) {
        this.name = builder.name;
        File directory = Realm.applicationContext != null ? Realm.applicationContext.getFilesDir() : new File(".");
        this.path = new File(directory, name).getAbsolutePath();
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
        this.compactOnLaunch = builder.compactOnLaunch;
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

    public String getRealmFileName() {
        return name;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public RealmMigration getMigration() {
        return migration;
    }

    public CompactOnLaunchCallback getCompactOnLaunchCallback() {
        return compactOnLaunch;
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
        private CompactOnLaunchCallback compactOnLaunch;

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

        public Builder compactOnLaunch(CompactOnLaunchCallback compactOnLaunch) {
            this.compactOnLaunch = compactOnLaunch;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}

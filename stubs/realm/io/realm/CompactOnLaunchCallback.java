// Stand-in for Realm (io.realm): an in-memory replacement written from this project's callers.
package io.realm;

public interface CompactOnLaunchCallback {
    boolean shouldCompact(long totalBytes, long usedBytes);
}

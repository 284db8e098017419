package com.garnetec.core.utilities.classes;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A map that keeps insertion order and can be shared between threads: every call holds the map's
 * lock. Iteration runs over a snapshot of the entries, so keys may be put or removed while
 * iterating.
 */
public class LinkedBlockingMap<K, V> implements Iterable<Map.Entry<K, V>> {

    private final LinkedHashMap<K, V> map = new LinkedHashMap<>();

    public synchronized V get(Object key) {
        return map.get(key);
    }

    public synchronized boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    public synchronized V put(K key, V value) {
        return map.put(key, value);
    }

    public synchronized V removeKey(Object key) {
        return map.remove(key);
    }

    public synchronized int size() {
        return map.size();
    }

    public synchronized boolean isEmpty() {
        return map.isEmpty();
    }

    public synchronized void clear() {
        map.clear();
    }

    @Override
    public synchronized Iterator<Map.Entry<K, V>> iterator() {
        List<Map.Entry<K, V>> entries = new ArrayList<>(map.size());
        for (Map.Entry<K, V> entry : map.entrySet()) {
            entries.add(new AbstractMap.SimpleImmutableEntry<>(entry));
        }
        return entries.iterator();
    }
}

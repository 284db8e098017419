package com.garnetec.core.utilities.classes;

/**
 * An immutable key and value pair. Equality is identity, so a queue can remove exactly the entry
 * it holds.
 */
public class Entry<K, V> {

    private final K key;
    private final V value;

    public Entry(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }
}

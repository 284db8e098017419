/*
 * Lifetime options passed to GarnetecIoC registrations; actor views register as Unique.
 */
package com.garnetec.core.ioc;

public enum Scope {
    Singleton,
    Unique,
}

/*
 * Declares a Realm library module that takes in every Realm model class here.
 */
package com.garnetec.core;

import io.realm.annotations.RealmModule;

@RealmModule(allClasses = true, library = true)
public class GarnetecModule {
}

package com.garnetec.core.utilities.gson;

/**
 * An object that finishes itself after Gson has filled its fields, e.g. by copying JSON values
 * that are not stored into the String columns that are.
 */
public interface GsonPostProcessable {

    void postProcess();
}

package com.garnetec.app;

/**
 * Trigger Data Binding
 */
public class DataBindingTriggerClass {
}

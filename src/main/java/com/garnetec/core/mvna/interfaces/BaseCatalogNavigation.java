/*
 * Navigates through a NavigationController for an item of type T. All implementations share one
 * fair semaphore with a single permit.
 */
package com.garnetec.core.mvna.interfaces;

import java.util.concurrent.Semaphore;

public interface BaseCatalogNavigation<T> {

    public static Semaphore navigationSemaphore = new Semaphore(1, true);

    public void navigate(NavigationController controller, T item);
}

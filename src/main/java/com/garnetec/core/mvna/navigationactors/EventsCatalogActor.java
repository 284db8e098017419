/*
 * Events catalog whose behaviour comes entirely from AgendaCatalogActor.
 */
package com.garnetec.core.mvna.navigationactors;

public class EventsCatalogActor extends AgendaCatalogActor {
}

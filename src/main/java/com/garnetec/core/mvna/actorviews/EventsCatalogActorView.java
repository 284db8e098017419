/*
 * Adds nothing to AgendaCatalogActorView; all of its behaviour is inherited from that class.
 */
package com.garnetec.core.mvna.actorviews;

public class EventsCatalogActorView extends AgendaCatalogActorView {
}

/*
 * Maps each kind of data collection to the item class that holds its records, and finds the kind
 * for a given class. Each constant overrides getObjectClass. getObjectInstance creates an empty
 * item of that class by reflection, getObjectType returns the same class typed as a RealmObject,
 * and getCollectionType searches the constants for one whose class accepts a given class. DEFAULT
 * covers any collection without its own item class.
 */
package com.garnetec.core.configuration.dto;

import com.garnetec.core.dal.dto.AgendaItem;
import com.garnetec.core.dal.dto.AreaCatalogItem;
import com.garnetec.core.dal.dto.BaseItem;
import com.garnetec.core.dal.dto.DataBaseItem;
import com.garnetec.core.dal.dto.EventCatalogItem;
import com.garnetec.core.dal.dto.GembaFeedPostItem;
import com.garnetec.core.dal.dto.GeneralCatalogItem;
import com.garnetec.core.dal.dto.HtmlPageItem;
import com.garnetec.core.dal.dto.Item;
import com.garnetec.core.dal.dto.NewsBannerItem;
import com.garnetec.core.dal.dto.NewsCatalogItem;
import com.garnetec.core.dal.dto.PhotoCatalogItem;
import com.garnetec.core.dal.dto.SocialFeedPostItem;
import com.garnetec.core.dal.dto.TagItem;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.dal.dto.VideoCatalogItem;
import com.garnetec.core.utilities.GarnetecLogger;

import io.realm.RealmObject;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public enum CollectionType {
    htmlPage {
        @Override
        Class<? extends DataBaseItem> getObjectClass() {
            return HtmlPageItem.class;
        }
    },
    userProfile {
        @Override
        Class<? extends DataBaseItem> getObjectClass() {
            return UserProfileItem.class;
        }
    },
    baseItem {
        @Override
        Class<? extends DataBaseItem> getObjectClass() {
            return BaseItem.class;
        }
    },
    videoCatalogItem {
        @Override
        Class<? extends DataBaseItem> getObjectClass() {
            return VideoCatalogItem.class;
        }
    },
    eventCatalogItem {
        @Override
        Class<? extends DataBaseItem> getObjectClass() {
            return EventCatalogItem.class;
        }
    },
    tag {
        @Override
        Class<? extends DataBaseItem> getObjectClass() {
            return TagItem.class;
        }
    },
    areaCatalogItem {
        @Override
        Class<? extends DataBaseItem> getObjectClass() {
            return AreaCatalogItem.class;
        }
    },
    photoCatalogItem {
        @Override
        Class<? extends DataBaseItem> getObjectClass() {
            return PhotoCatalogItem.class;
        }
    },
    newsCatalogItem {
        @Override
        Class<? extends DataBaseItem> getObjectClass() {
            return NewsCatalogItem.class;
        }
    },
    generalCatalogItem {
        @Override
        Class<? extends DataBaseItem> getObjectClass() {
            return GeneralCatalogItem.class;
        }
    },
    socialFeedPost {
        @Override
        Class<? extends DataBaseItem> getObjectClass() {
            return SocialFeedPostItem.class;
        }
    },
    newsBannerItem {
        @Override
        Class<? extends DataBaseItem> getObjectClass() {
            return NewsBannerItem.class;
        }
    },
    /**
     * feedbackMessage, conference and DEFAULT all map to Item, so they create the same kind of
     * item.
     */
    feedbackMessage {
        @Override
        Class<? extends DataBaseItem> getObjectClass() {
            return Item.class;
        }
    },
    conference {
        @Override
        Class<? extends DataBaseItem> getObjectClass() {
            return Item.class;
        }
    },
    gembaFeedPost {
        @Override
        Class<? extends DataBaseItem> getObjectClass() {
            return GembaFeedPostItem.class;
        }
    },
    agendaItem {
        @Override
        Class<? extends DataBaseItem> getObjectClass() {
            return AgendaItem.class;
        }
    },
    DEFAULT {
        @Override
        Class<? extends DataBaseItem> getObjectClass() {
            return Item.class;
        }
    };

    /**
     * Log tag used when reflective instantiation fails.
     */
    private static String TAG = CollectionType.class.getSimpleName();

    /**
     * Package-private and overridden by every constant; for getObjectInstance to succeed it must
     * return a class with an accessible no-argument constructor.
     */
    abstract Class<? extends DataBaseItem> getObjectClass();

    /**
     * Calls Class.newInstance on the mapped class. If that fails with InstantiationException or
     * IllegalAccessException, such as for an abstract class or an inaccessible constructor, the
     * error is logged and null is returned.
     */
    @Nullable
    public DataBaseItem getObjectInstance() {
        try {
            return getObjectClass().newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            GarnetecLogger.logError(TAG, e);
            return null;
        }
    }

    /**
     * A null type falls back to DEFAULT, so the result is an Item instance, though it is still
     * null if instantiation fails.
     */
    public static DataBaseItem getObjectInstance(@Nullable CollectionType currentItem) {
        return currentItem != null ? currentItem.getObjectInstance() : DEFAULT.getObjectInstance();
    }

    /**
     * Walks the constants in declaration order and returns the first whose class is clazz or a
     * supertype of it. Order decides ties: for a class that Item accepts, feedbackMessage is found
     * before conference and DEFAULT, so those two are never returned here. A constant mapped to a
     * supertype also matches before any later, more specific one. No match returns null.
     */
    @Nullable
    public static CollectionType getCollectionType(@Nullable Class clazz) {
        if (clazz == null) {
            return null;
        }

        for (CollectionType currenType : CollectionType.values()) {
            if (currenType.getObjectClass().isAssignableFrom(clazz)) {
                return currenType;
            }
        }
        return null;
    }

    /**
     * The cast through raw Class checks nothing at runtime, so callers rely on each mapped class
     * extending RealmObject.
     */
    @SuppressWarnings("unchecked")
    @Nonnull
    public Class<? extends RealmObject> getObjectType() {
        return (Class<? extends RealmObject>) (Class) getObjectClass();
    }
}

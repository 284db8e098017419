/*
 * Creates and refreshes navigation actors from the ActorConfiguration rows stored in the database.
 * An actor is found by id or name, instantiated by reflection from the full class name held in the
 * IoC container, and initialised with its JSON parameter string. Whenever an actor cannot be
 * found, created or initialised, a FallbackActor takes its place. initActor stamps each actor with
 * an MD5 hash of its class name and parameter dictionary, and isActorConfigurationChanged
 * recomputes that hash from the current configuration to spot changes. The dictionary helpers
 * convert between the parameter JSON and a flat string map.
 */
package com.garnetec.core.utilities;

import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.dal.DataBaseManager;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.NavigationActorView;
import com.garnetec.core.mvna.navigationactors.FallbackActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.ListUtils;
import org.apache.commons.collections4.Predicate;

public final class NavigationActorUtils {

    private static final String TAG = NavigationActorUtils.class.getSimpleName();

    /**
     * Pairs an actor with its view. The actor is fixed at construction, while the view can be null
     * and replaced later.
     */
    public static final class ActorViewTuple {

        private BaseNavigationActor actor;
        private NavigationActorView actorView;

        public ActorViewTuple(BaseNavigationActor actor, NavigationActorView actorView) {
            this.actor = actor;
            this.actorView = actorView;
        }

        public BaseNavigationActor getActor() {
            return actor;
        }

        @Nullable
        public NavigationActorView getActorView() {
            return actorView;
        }

        public void setActorView(NavigationActorView actorView) {
            this.actorView = actorView;
        }
    }

    @Nullable
    public static Integer getActorIdByName(final String actorName) {

        List<ActorConfiguration> actorConfigs = DataBaseManager.getInstance().getItems(ActorConfiguration.class);
        // Scans every stored configuration; the first one whose name matches exactly supplies the
        // id.
        List<ActorConfiguration> foundActorConfigs = ListUtils.select(actorConfigs, new Predicate<ActorConfiguration>() {
            @Override
            public boolean evaluate(ActorConfiguration actorConfig) {
                return actorConfig.getName().equals(actorName);
            }
        });

        // Returns null when no configuration has that name.
        return foundActorConfigs != null && (foundActorConfigs.size() > 0) ? Integer.valueOf(foundActorConfigs.get(0).getKey()) : null;
    }

    @Nonnull
    public static BaseNavigationActor getNavigationActor(final int actorId) {
        // Never null: a missing id yields the FallbackActor configuration with empty params.
        ActorConfiguration actorConfig = getActorConfiguration(actorId);

        BaseNavigationActor navigationActor = getActorInstance(actorConfig.getName());
        if (navigationActor == null) {
            GarnetecLogger.logError(TAG, "Actor instance is null");
            navigationActor = new FallbackActor();
        }

        // The id is set before init, so even a fallback substitute keeps the requested id.
        return initActor(actorId, navigationActor, actorConfig.getParamsString());
    }

    @Nonnull
    public static BaseNavigationActor getNavigationActor(ActorConfiguration actorConfig) {
        BaseNavigationActor navigationActor = getActorInstance(actorConfig.getName());
        if (navigationActor == null) {
            GarnetecLogger.logError(TAG, "Actor instance is null");
            navigationActor = new FallbackActor();
        }

        // No id is passed, so the actor keeps whatever id it already has.
        return initActor(null, navigationActor, actorConfig.getParamsString());
    }

    public static boolean isActorClassChanged(final BaseNavigationActor actor) {

        ActorConfiguration actorConfig = getActorConfiguration(actor.getActorId());
        String actorClassName = actor.getClass().getSimpleName();
        // Compares the simple class name with the configured name. An actor whose id has no
        // configuration is compared with "FallbackActor".
        return !actorClassName.equals(actorConfig.getName());
    }

    /**
     * Returns false for a null actor and for an actor that has never been hashed. Otherwise it
     * returns true when the recomputed hash differs from the one stored by initActor.
     */
    public static boolean isActorConfigurationChanged(final BaseNavigationActor actor) {
        if (actor == null) {
            return false;
        }
        ActorConfiguration actorConfig = getActorConfiguration(actor.getActorId());
        String actorCurrentHash = actor.getActorHash();

        //Compute hash for actor class name and dictionary
        String computedNewHash = generateNavigationActorHash(actor.getClass().getName(), generateNavigationActorDictionary(actorConfig.getParamsString()));

        return actorCurrentHash != null && !actorCurrentHash.equals(computedNewHash);
    }

    /**
     * Re-initialises the same instance with the current params. The result can be a new
     * FallbackActor if init fails, so callers must use the returned actor.
     */
    public static BaseNavigationActor updateActorParams(final BaseNavigationActor updatingActor) {
        ActorConfiguration actorConfig = getActorConfiguration(updatingActor.getActorId());
        if (actorConfig == null) {
            GarnetecLogger.logError(TAG, "Actor not found");
            actorConfig = new ActorConfiguration() {
                {
                    setName(FallbackActor.class.getSimpleName());
                    setParamsString("");
                }
            };
        }
        return initActor(updatingActor.getActorId(), updatingActor, actorConfig.getParamsString());
    }

    @Nonnull
    public static BaseNavigationActor initActor(@Nullable Integer actorId, @Nonnull BaseNavigationActor actor, @Nonnull String actorParams) {
        if (actorId != null) {
            actor.setActorId(actorId);
        }
        boolean callSuccess = false;
        try {
            callSuccess = actor.init(actorParams);
        } catch (Exception exception) {
            GarnetecLogger.logError(TAG, "Actor initialise exception");
        }

        if (!callSuccess) {
            actor = new FallbackActor();
            if (actorId != null) {
                actor.setActorId(actorId);
            }
            actor.init("");
        }
        // The hash is taken from the final actor, so a substituted fallback carries its own class
        // name and dictionary in the hash.
        String hashString = generateNavigationActorHash(actor.getClass().getName(), actor.getJsonDictionary());
        actor.setActorHash(hashString);
        return actor;
    }

    @Nullable
    private static BaseNavigationActor getActorInstance(@Nonnull String actorName) {

        String fullNameIOCtag = null;
        // Every returned tag is checked, and the first whose last dot segment equals the name is
        // used. For "LoginActor", a tag ending in ".MyLoginActor" is passed over.
        List<String> allOfTags = GarnetecIoC.getAllTags(actorName);

        if (allOfTags != null && allOfTags.size() > 0) {
            for (String tag : allOfTags) {
                String[] tagArray = tag.split("\\.");
                if (tagArray[tagArray.length - 1].equals(actorName)) {
                    fullNameIOCtag = tag;
                    break;
                }
            }
        }

        BaseNavigationActor result = null;
        if (fullNameIOCtag != null && !fullNameIOCtag.isEmpty()) {
            try {
                // The registered class must have an accessible no-argument constructor and extend
                // BaseNavigationActor. Otherwise the exception is logged and null is returned.
                result = (BaseNavigationActor) Class.forName(fullNameIOCtag).newInstance();
            } catch (Exception exception) {
                GarnetecLogger.logError(TAG, exception);
            }
        } else {
            GarnetecLogger.logError(TAG, "Actor not registered");
        }
        return result;
    }

    @Nonnull
    public static ActorConfiguration getActorConfiguration(final int actorId) {
        List<ActorConfiguration> actorConfigs = DataBaseManager.getInstance().getItems(ActorConfiguration.class);
        ActorConfiguration actorConfig = IterableUtils.find(actorConfigs, new Predicate<ActorConfiguration>() {
            @Override
            public boolean evaluate(ActorConfiguration actorConfig) {
                // The stored key is compared directly with the requested id.
                return actorConfig.getKey() == actorId;
            }
        });

        if (actorConfig == null) {
            GarnetecLogger.logError(TAG, "Actor not found");
            // Gives a FallbackActor configuration with empty params instead of null, so every
            // caller can read a name and params string without checking.
            actorConfig = new ActorConfiguration() {
                {
                    setName(FallbackActor.class.getSimpleName());
                    setParamsString("");
                }
            };
        }

        return actorConfig;
    }

    @Nonnull
    public static String generateNavigationActorHash(@Nonnull String actorName, @Nullable Map<String, String> actorParams) {

        StringBuilder paramString = new StringBuilder();
        paramString.append(actorName);
        if (actorParams != null) {
            // Sorting keys with TreeMap makes the hash independent of the map's iteration order.
            // The "isUseInheritance" entry is left out, so changing only that entry keeps the hash
            // the same.
            Map<String, String> parameters = new TreeMap<>(actorParams);
            for (Map.Entry<String, String> param : parameters.entrySet()) {
                if (!param.getKey().equals("isUseInheritance")) {
                    paramString.append(param.getKey());
                    paramString.append(param.getValue());
                }
            }
        }
        // Create MD5 Hash
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            GarnetecLogger.logError(TAG, e);
            // Without MD5, a random UUID is returned, so two calls then never give the same value
            // and every comparison reports a change.
            return UUID.randomUUID().toString();
        }

        digest.reset();
        digest.update(paramString.toString().getBytes());
        byte[] digestedBytes = digest.digest();
        // The signum of 1 keeps the number positive, and leading zero nibbles are dropped: a
        // digest starting with byte 0x0a gives 31 hex digits.
        String digestedString = new BigInteger(1, digestedBytes).toString(16);

        // Zero pad to the full 32 chars
        while (digestedString.length() < 32) {
            digestedString = "0" + digestedString;
        }

        return digestedString;
    }

    @Nonnull
    public static Map<String, String> generateNavigationActorDictionary(@Nonnull String inputParams) {

        // The custom String deserializer lets values of any JSON type fill a string map. Numbers
        // and booleans keep their text, so 5 becomes "5", and arrays or objects become their JSON
        // text, so [1,2] stays "[1,2]".
        Gson gsonObj = new GsonBuilder().registerTypeAdapter(String.class, new JsonDeserializer<String>() {
            @Override
            public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                return !json.isJsonArray() && !json.isJsonObject() ? json.getAsString() : json.toString();
            }
        }).create();

        Type type = new TypeToken<Map<String, String>>(){}.getType();
        Map<String, String> paramsDict = gsonObj.fromJson(inputParams, type);

        // Gson returns null for empty input, such as the fallback's "" params, so that case yields
        // an empty map.
        return paramsDict == null ? new HashMap<String, String>() : paramsDict;
    }

    public static String getJsonParamsFromNavigationActorDictionary(Map<String, String> paramDict) {
        // Writes the flat string map back as JSON. Values that started as arrays or objects come
        // back as quoted strings, not nested JSON.
        return new Gson().toJson(paramDict);
    }
}

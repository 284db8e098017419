/*
 * Installation is a Realm-persisted record of one device install: its time zone, device type, app
 * version, language, push token, subscribed channels and UTC offset. The public getters and
 * setters go through the realmGet$/realmSet$ accessors at the end of the class, so the code that
 * reads or writes the data goes through one place. Channels are stored as one JSON-array string,
 * which getChannelsArray parses into a list and setChannelsArray builds from an array. The
 * five-argument constructor also works out the UTC offset from the device's default time zone at
 * the moment the object is created.
 */
package com.garnetec.core.configuration.dto;

import com.garnetec.core.dal.dto.utils.ObjectStringDeserializer;
import com.garnetec.core.utilities.GarnetecLogger;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garnetec_core_configuration_dto_InstallationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.Type;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Describes a mobile device on which the application is installed.
 */
public class Installation extends RealmObject
		implements com_garnetec_core_configuration_dto_InstallationRealmProxyInterface
{

	/**
	 * Log tag passed to GarnetecLogger when parsing the channel list fails.
	 */
	public static final String TAG = Installation.class.getSimpleName();
	public static final String STRING_EMPTY_ARRAY = "[]";

	@PrimaryKey
	private String id;
	private String timeZone;
	private String deviceType;
	private String appVersion;
	private String language;
	private String devicePushToken;
	/**
	 * Gson reads this field through ObjectStringDeserializer rather than as a plain string; the
	 * value held is JSON array text such as ["news","sales"].
	 */
	@JsonAdapter(ObjectStringDeserializer.class)
	private String channels;
	/**
	 * Offset from UTC in hours, with minutes as a fraction, for example 5.5 for +05:30.
	 */
	private Float UTCTimeOffset;

	public Installation()
	{
		// For a Realm proxy subclass the object context must be injected before any accessor runs;
		// a plain instance skips this.
		if(this instanceof RealmObjectProxy)
		{
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	/**
	 * Sets every field except id and channels, which stay null until set separately.
	 */
	public Installation(String timeZone, String deviceType, String devicePushToken, String appVersion, String language)
	{
		if(this instanceof RealmObjectProxy)
		{
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		realmSet$timeZone(timeZone);
		realmSet$deviceType(deviceType);
		realmSet$devicePushToken(devicePushToken);
		realmSet$appVersion(appVersion);
		realmSet$language(language);
		realmSet$UTCTimeOffset(getUTCOffset());
	}

	/**
	 * <i>Channels</i> - an array List of String values specifying the push notification channels the installation is subscribed to.
	 * You can work with this field as JSON array, but internally it's String type
	 */

	@Nullable
	public String getChannels()
	{
		return realmGet$channels();
	}

	public void setChannels(String channels)
	{
		realmSet$channels(channels);
	}

	@Nullable
	public List<String> getChannelsArray()
	{
		// A null or empty string returns null before any parsing is attempted.
		if(getChannels() == null||getChannels().isEmpty()) return null;

		try
		{
			JsonParser jsonParser = new JsonParser();
			// Malformed text, or valid JSON that is not an array, throws here, and the catch below
			// turns that into a logged null.
			JsonArray jsonArray = (JsonArray) jsonParser.parse(getChannels());

			// An empty array such as "[]" also yields null, the same as having no channels.
			if(jsonArray != null && jsonArray.size() != 0)
			{
				// The anonymous TypeToken subclass keeps the List<String> element type, so Gson
				// can build a typed list.
				Type type = new TypeToken<List<String>>()
				{
				}.getType();
				return new Gson().fromJson(jsonArray, type);
			}
			else return null;
		}catch(Exception e)
		{
			GarnetecLogger.logError(TAG, e);
			return null;
		}
	}
	public void setChannelsArray(@Nonnull String[] channelsArray)
	{
		// For example {"a","b"} is stored as ["a","b"], and an empty array is stored as "[]".
		JsonElement jsonElement = new Gson().toJsonTree(channelsArray);
		JsonArray jsonArray = jsonElement.getAsJsonArray();
		realmSet$channels(jsonArray.toString());
	}
	/**
	 * Uses the raw offset, which leaves out daylight saving. +05:30 is 19,800,000 ms, giving 5
	 * hours plus 30/60 = 5.5.
	 */
	private float getUTCOffset()
	{
		TimeZone timez = new GregorianCalendar().getTimeZone();
		int offsetInMillis = timez.getRawOffset();

		// toHours truncates toward zero, so the minute remainder keeps the same sign: −03:30 gives
		// −3 + (−0.5) = −3.5.
		long hours = TimeUnit.MILLISECONDS.toHours(offsetInMillis);
		float minutes = TimeUnit.MILLISECONDS.toMinutes(offsetInMillis - TimeUnit.HOURS.toMillis(hours)) / 60f;
		return hours + minutes;
	}

	public String getId()
	{
		return realmGet$id();
	}

	public void setId(String id)
	{
		realmSet$id(id);
	}

	public String getTimeZone()
	{
		return realmGet$timeZone();
	}

	public void setTimeZone(String timeZone)
	{
		realmSet$timeZone(timeZone);
	}

	public String getDeviceType()
	{
		return realmGet$deviceType();
	}

	public void setDeviceType(String deviceType)
	{
		realmSet$deviceType(deviceType);
	}

	public String getDevicePushToken()
	{
		return realmGet$devicePushToken();
	}

	public void setDevicePushToken(String devicePushToken)
	{
		realmSet$devicePushToken(devicePushToken);
	}

	public String getAppVersion()
	{
		return realmGet$appVersion();
	}

	public void setAppVersion(String appVersion)
	{
		realmSet$appVersion(appVersion);
	}

	public String getLanguage()
	{
		return realmGet$language();
	}

	public void setLanguage(String language)
	{
		realmSet$language(language);
	}

	public Float getUTCTimeOffset()
	{
		return realmGet$UTCTimeOffset();
	}

	public void setUTCTimeOffset(Float UTCTimeOffset)
	{
		realmSet$UTCTimeOffset(UTCTimeOffset);
	}

	//region property implementations
	@Override
	public String realmGet$id()
	{
		// These accessors read and write the fields directly; for objects managed by Realm, the
		// proxy subclass overrides them to reach the database instead.
		return id;
	}

	@Override
	public void realmSet$id(String id)
	{
		this.id = id;
	}

	@Override
	public String realmGet$timeZone()
	{
		return timeZone;
	}

	@Override
	public void realmSet$timeZone(String timeZone)
	{
		this.timeZone = timeZone;
	}

	@Override
	public String realmGet$deviceType()
	{
		return deviceType;
	}

	@Override
	public void realmSet$deviceType(String deviceType)
	{
		this.deviceType = deviceType;
	}

	@Override
	public String realmGet$appVersion()
	{
		return appVersion;
	}

	@Override
	public void realmSet$appVersion(String appVersion)
	{
		this.appVersion = appVersion;
	}

	@Override
	public String realmGet$language()
	{
		return language;
	}

	@Override
	public void realmSet$language(String language)
	{
		this.language = language;
	}

	@Override
	public String realmGet$devicePushToken()
	{
		return devicePushToken;
	}

	@Override
	public void realmSet$devicePushToken(String devicePushToken)
	{
		this.devicePushToken = devicePushToken;
	}

	@Override
	public String realmGet$channels()
	{
		return channels;
	}

	@Override
	public void realmSet$channels(String channels)
	{
		this.channels = channels;
	}

	@Override
	public Float realmGet$UTCTimeOffset()
	{
		return UTCTimeOffset;
	}

	@Override
	public void realmSet$UTCTimeOffset(Float UTCTimeOffset)
	{
		this.UTCTimeOffset = UTCTimeOffset;
	}

	//endregion
}

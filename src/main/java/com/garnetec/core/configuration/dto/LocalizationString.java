/*
 * LocalizationString is a Realm-persisted key/value pair for one localized text, with the key as
 * its primary key. It meets the ConfigurationDataBaseItem contract by reporting the key's value,
 * its type (String) and the field name "key".
 */
package com.garnetec.core.configuration.dto;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garnetec_core_configuration_dto_LocalizationStringRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class LocalizationString extends RealmObject implements ConfigurationDataBaseItem<String>,
		com_garnetec_core_configuration_dto_LocalizationStringRealmProxyInterface
{
	/**
	 * Holds the name of the key field, the same text that getPrimaryKeyName returns.
	 */
	public static String REALM_KEY_TITLE = "key";

	@PrimaryKey
	private String key;

	private String value;

	public LocalizationString()
	{
		if(this instanceof RealmObjectProxy)
		{
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		realmSet$key("");
		realmSet$value("");
	}

	public String getKey()
	{
		return realmGet$key();
	}

	public String getValue()
	{
		return realmGet$value();
	}

	@Override
	public String getPrimaryKeyValue()
	{
		return realmGet$key();
	}

    @Override
    public Class<String> getKeyType() {
        return String.class;
    }

    @Override
    public String getPrimaryKeyName() {
        // Must match the primary-key field name, or lookups by this name will not find the key
        // column.
        return "key";
    }

    @Override
	public String realmGet$key()
	{
		return key;
	}

	@Override
	public String realmGet$value()
	{
		return value;
	}

	@Override
	public void realmSet$key(String key)
	{
		this.key = key;
	}

	@Override
	public void realmSet$value(String value)
	{
		this.value = value;
	}
}

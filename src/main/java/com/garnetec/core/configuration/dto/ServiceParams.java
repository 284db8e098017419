/*
 * ServiceParams is a Realm-persisted, named set of service parameters. The params JSON object is
 * not stored; postProcess serializes it into paramsString, which Realm does store. getParamsMap
 * later parses that string back into a map, and keeps the result once it is non-empty.
 */
package com.garnetec.core.configuration.dto;

import com.garnetec.core.utilities.gson.GsonPostProcessable;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_garnetec_core_configuration_dto_ServiceParamsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class ServiceParams extends RealmObject implements Serializable, GsonPostProcessable,
		com_garnetec_core_configuration_dto_ServiceParamsRealmProxyInterface
{
	private String name;

	private String paramsString;
	@Ignore
	private Map<String, Object> paramsMap;
	/**
	 * Holds the raw JSON object before it is flattened into paramsString; Realm ignores this
	 * field.
	 */
	@Ignore
	private JsonObject params;

	public ServiceParams()
	{
		if(this instanceof RealmObjectProxy)
		{
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		realmSet$name("");
		realmSet$paramsString("");
		paramsMap = new HashMap<>();
	}

	public String getName()
	{
		return realmGet$name();
	}

	public Map<String, Object> getParamsMap()
	{
		// The map is parsed only while it is empty; a string whose JSON holds no entries is parsed
		// again on every call.
		if(paramsMap.size() == 0)
		{
			Gson gson = new Gson();
			Type type = new TypeToken<Map<String, Object>>()
			{
			}.getType();

			// With default Gson, JSON numbers become Double, so {"timeout":30} maps timeout to
			// 30.0. An empty string parses to null, which leaves the empty map in place.
			Map<String, Object> parsed = gson.fromJson(realmGet$paramsString(), type);
			if(parsed != null)
				paramsMap = parsed;
		}

		return paramsMap;
	}

	@Nullable
	public String getParamsString()
	{
		return realmGet$paramsString();
	}

	@Override
	public void postProcess()
	{
		// When params is null, the stored string keeps its earlier value.
		JsonObject params = this.params;
		if(params != null)
			realmSet$paramsString(params.toString());
	}

	@Override
	public String realmGet$name()
	{
		return name;
	}

	@Override
	public String realmGet$paramsString()
	{
		return paramsString;
	}

	@Override
	public void realmSet$name(String name)
	{
		this.name = name;
	}

	@Override
	public void realmSet$paramsString(String paramsString)
	{
		this.paramsString = paramsString;
	}
}

/*
 * Language is a Realm-persisted language entry with a title, a code and a set of ISO identifiers.
 * The identifiers are held in two forms: a transient list that Realm ignores, and a persisted
 * comma-joined string. postProcess copies the list into the string, and getIsoList rebuilds the
 * list from the string when the list is empty.
 */
package com.garnetec.core.configuration.dto;

import android.text.TextUtils;

import com.garnetec.core.utilities.gson.GsonPostProcessable;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_garnetec_core_configuration_dto_LanguageRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class Language extends RealmObject implements Serializable, GsonPostProcessable,
		com_garnetec_core_configuration_dto_LanguageRealmProxyInterface
{

	private String title;
	private String code;

	private String isoString;
	/**
	 * Not stored by Realm; only isoString survives persistence.
	 */
	@Ignore
	private List<String> iso;

	public Language()
	{
		if(this instanceof RealmObjectProxy)
		{
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		realmSet$title("");
		realmSet$code("");
		realmSet$isoString("");
		iso = new LinkedList<>();
	}

	public String getTitle()
	{
		return realmGet$title();
	}

	public String getCode()
	{
		return realmGet$code();
	}

	public List<String> getIsoList()
	{
		// Splits on commas and trims the whitespace around them, so "en, fr ,de" becomes [en, fr,
		// de]. An empty isoString gives a one-element list holding "". The list from Arrays.asList
		// cannot grow or shrink.
		if(iso.size() == 0)
			iso = Arrays.asList(realmGet$isoString().split("\\s*,\\s*"));

		return iso;
	}

	@Override
	public void postProcess()
	{
		// Joins with no spaces, so [en, fr] is stored as "en,fr". A null list leaves isoString as
		// it was.
		List<String> iso = this.iso;
		if(iso != null)
			realmSet$isoString(TextUtils.join(",", iso));
	}

	@Override
	public String realmGet$code()
	{
		return code;
	}

	@Override
	public String realmGet$isoString()
	{
		return isoString;
	}

	@Override
	public String realmGet$title()
	{
		return title;
	}

	@Override
	public void realmSet$code(String code)
	{
		this.code = code;
	}

	@Override
	public void realmSet$isoString(String iso)
	{
		this.isoString = iso;
	}

	@Override
	public void realmSet$title(String title)
	{
		this.title = title;
	}

}

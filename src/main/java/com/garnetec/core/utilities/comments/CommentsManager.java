/*
 * Reads the comments settings from the current app configuration, answers whether comments are
 * enabled and visible for a collection, item and user group, and performs comment and count
 * operations against the remote service. Every remote call is issued through AuthenticationManager
 * with a RequestListener, and the calling thread then blocks on a per-call monitor until the
 * listener, or a retry dialog button, clears the wait flag. Comment counts are cached in the local
 * database for fifteen minutes. Listeners registered per collection and object are told whenever a
 * stored count changes. init must run after the configuration is loaded, because until then
 * nothing is enabled.
 */
package com.garnetec.core.utilities.comments;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.configuration.dto.AppConfiguration;
import com.garnetec.core.configuration.dto.ServiceParams;
import com.garnetec.core.dal.DataBaseManager;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.RequestListener;
import com.garnetec.core.sal.RestServiceRequest;
import com.garnetec.core.sal.dto.RestServiceRequestResult;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.DataBaseItemsUtils;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.NetworkErrorHandlingUtils;
import com.garnetec.core.utilities.comments.dto.Comment;
import com.garnetec.core.utilities.comments.dto.CommentCountInfo;
import com.garnetec.core.utilities.comments.dto.CommentingItem;
import com.garnetec.core.utilities.comments.dto.CommentsTuple;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.net.HttpURLConnection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Predicate;

/**
 * Single shared instance; configuration state set by init and the listener registry live on it, so
 * every caller sees the same settings and listeners.
 */
public class CommentsManager
{
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	static private CommentsManager instance;
	static public CommentsManager getInstance()
	{
		if (instance == null)
			instance = new CommentsManager();
		return instance;
	}
	
	/**
	 * Rebuilds the enabled-collection, question-filter and group settings from the service entry
	 * named by JSON_SERVICE_KEY. A missing configuration, missing entry or empty params string
	 * returns after the reset, leaving comments disabled everywhere and both group lists null. The
	 * params string is a JSON object whose "schemas" keys enable collections and whose optional
	 * "allowedGroups" and "forbiddenGroups" hold string lists. A parse error is logged and keeps
	 * whatever was added before it failed.
	 */
	public void init()
	{
		// The enabled-collections list, the question-filter list and the group lists are reset
		// here, so nothing stored by earlier calls stays in force.
		enabledCommentsForCollection.clear();
		enabledQuestionFilterForCollection.clear();
		allowedGroups = null;
		forbiddenGroups = null;
		
		AppConfigurationManager appConfigurationManager = AppConfigurationManager.getInstance();
		AppConfiguration appConfiguration = appConfigurationManager.getCurrentConfiguration();

		if (appConfiguration == null || appConfiguration.getServicesParams() == null )
			return;

		// Picks the first ServiceParams whose name equals JSON_SERVICE_KEY; IterableUtils.find
		// returns null when none matches, which the next check handles.
		ServiceParams commentsServiceParams = IterableUtils.find(appConfiguration.getServicesParams(), new Predicate<ServiceParams>() {
			@Override
			public boolean evaluate(ServiceParams commentsService) {
				return commentsService.getName().equals(JSON_SERVICE_KEY);
			}
		});

		if (commentsServiceParams == null || commentsServiceParams.getParamsString() == null || commentsServiceParams.getParamsString().isEmpty())
			return;
		
		JsonParser parser = new JsonParser();
		try
		{
			// Throws if the text is not valid JSON or not an object, landing in the catch below
			// with the lists still empty.
			JsonObject commentsJson = parser.parse(commentsServiceParams.getParamsString()).getAsJsonObject();

			if (commentsJson.has(JSON_COMMENTS_SCHEMAS_KEY))
			{
				JsonElement schemasJson = commentsJson.get(JSON_COMMENTS_SCHEMAS_KEY);
				// Only an object form is read; an array or primitive under "schemas" enables
				// nothing.
				if (schemasJson.isJsonObject())
				{
					for (Map.Entry<String, JsonElement> schemaJson : schemasJson.getAsJsonObject().entrySet())
					{
						// Every key enables comments for that collection, whatever its value, so a
						// schema mapped to null or to an empty object is still enabled.
						enabledCommentsForCollection.add(schemaJson.getKey());
						
						// The question filter is on only when the schema value is an object
						// holding questionFilter that reads as true; a value that cannot be read
						// as a boolean throws, which stops the loop and leaves later schemas
						// unlisted.
						if (!schemaJson.getValue().isJsonNull() && schemaJson.getValue().isJsonObject() &&
							schemaJson.getValue().getAsJsonObject().has(JSON_COMMENTS_QUESTION_FILTER_KEY) && 
							schemaJson.getValue().getAsJsonObject().get(JSON_COMMENTS_QUESTION_FILTER_KEY).getAsBoolean())
						{
							enabledQuestionFilterForCollection.add(schemaJson.getKey());
						}
					}
				}
			}
			
			if (commentsJson.has(JSON_COMMENTS_ALLOWED_GROUPS_KEY))
			{
				// Gson turns the JSON array into a List of String; a JSON null here yields a null
				// list, just as if the key were absent.
				allowedGroups = new Gson().fromJson(commentsJson.get(JSON_COMMENTS_ALLOWED_GROUPS_KEY), new TypeToken<List<String>>(){}.getType());
			}
			
			if (commentsJson.has(JSON_COMMENTS_FORBIDDEN_GROUPS_KEY))
			{
				forbiddenGroups = new Gson().fromJson(commentsJson.get(JSON_COMMENTS_FORBIDDEN_GROUPS_KEY), new TypeToken<List<String>>(){}.getType());
			}
		}
		catch (Exception e)
		{
			GarnetecLogger.logError(TAG, e);
		}
	}
	
	/**
	 * Name of the ServiceParams entry that init searches for.
	 */
	private static final String JSON_SERVICE_KEY = "comments";
	/**
	 * Top-level key whose object maps collection ids to per-collection settings.
	 */
	private static final String JSON_COMMENTS_SCHEMAS_KEY = "schemas";
	private static final String JSON_COMMENTS_QUESTION_FILTER_KEY = "questionFilter";
	private static final String JSON_COMMENTS_ALLOWED_GROUPS_KEY = "allowedGroups";
	private static final String JSON_COMMENTS_FORBIDDEN_GROUPS_KEY = "forbiddenGroups";
	
	/**
	 * Collection ids from the schemas object; membership alone decides whether comments are on for
	 * a collection.
	 */
	private List<String> enabledCommentsForCollection = new LinkedList<String>();
	/**
	 * Subset of the enabled collections whose settings set questionFilter to true.
	 */
	private List<String> enabledQuestionFilterForCollection = new LinkedList<String>();

	/**
	 * Stays null unless the configuration supplies the key; both lists are handed unchanged to
	 * AuthenticationManager.checkAccessByGroup.
	 */
	private List<String> allowedGroups;
	private List<String> forbiddenGroups;
	
	/**
	 * True only for collections that init listed with questionFilter set; answers false for all
	 * collections before init runs.
	 */
	public boolean isEnabledQuestionFilterForCollection(@Nonnull String schemaId)
	{
		return enabledQuestionFilterForCollection.contains(schemaId);
	}
	
	/**
	 * With a null item only the collection is checked; with an item, its comments-unavailable flag
	 * also has to be false. The user-group check is not applied here.
	 */
	public boolean isEnabledForCollectionAndItem(@Nonnull String schemaId, @Nullable CommentingItem commentingItem)
	{
		return enabledCommentsForCollection.contains(schemaId) && (commentingItem == null || !commentingItem.getIsCommentsUnavailable());
	}
	
	/**
	 * Same test as isEnabledForCollectionAndItem with the group check placed first, so the group
	 * check always runs and the rest is skipped when it fails.
	 */
	public boolean isAccessibleAndEnabledForCollectionAndItem(@Nonnull String schemaId, @Nullable CommentingItem commentingItem)
	{
		return isAccessibleForUserGroup() && enabledCommentsForCollection.contains(schemaId) && (commentingItem == null || !commentingItem.getIsCommentsUnavailable());
	}
	
	/**
	 * Delegates to AuthenticationManager with the group lists read by init, which are null when
	 * the configuration did not set them.
	 */
	public boolean isAccessibleForUserGroup()
	{
		return AuthenticationManager.getInstance().checkAccessByGroup(allowedGroups, forbiddenGroups);
	}
	
	/**
	 * Fetches counts for several objects of one collection in a single request, stores them and
	 * fires the count listeners, blocking the caller until the response has been handled. An empty
	 * array returns at once without a request, and nothing is stored when the request fails or the
	 * response is empty.
	 */
	public void preloadCommentsCount(@Nonnull final String schemaId, @Nonnull final String[] objectRefs)
	{
		// Lock and one-element flag shared with the anonymous listener; the array lets the
		// listener change a value captured from this method.
		final Object requestMonitor = new Object();
		final boolean[] awaitRequestMonitor = new boolean[] { false };
		
		if (objectRefs.length == 0)
			return;
		
		RestServiceRequest request = GarnetecServiceClient.getCommentCountRequest(schemaId, objectRefs);
		// Set before sending, so a callback that completes before the wait loop is reached has
		// already cleared it and the loop is skipped.
		awaitRequestMonitor[0] = true;		
		
		AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, new RequestListener()
		{
			@Override
			public void requestResult(@Nonnull String requestEndpoint,	@Nonnull RestServiceRequestResult requestResult) 
			{
				synchronized (requestMonitor)
				{
					// Only the success branch stores data; failures leave any cached counts
					// untouched.
					if (requestResult.getSuccess())
					{
						try
						{
							JsonElement jsonElement = new JsonParser().parse(requestResult.getResponse());
							List<CommentCountInfo> commentCountInfos = new Gson()
									.fromJson(jsonElement.getAsJsonArray(), new TypeToken<List<CommentCountInfo>>(){}.getType());
							
							// The response must be a JSON array; any other shape throws and is
							// logged by the catch below.
							if (commentCountInfos != null && commentCountInfos.size() > 0)
							{
								for(CommentCountInfo commentCountInfo : commentCountInfos)
								{
									// The server's records carry neither timestamp nor schema, so
									// both are stamped here; the timestamp starts the
									// fifteen-minute freshness window that getCommentsCount
									// checks.
									commentCountInfo.setUpdateTime(new Date());
									commentCountInfo.setSchemaId(schemaId);
								}
								
								// All records are written before any listener runs, so a listener
								// reading a count sees the new value.
								DataBaseManager.getInstance().addOrUpdateRealmItems(commentCountInfos);
								
								for(CommentCountInfo commentCountInfo : commentCountInfos)
								{
									notifyCommentsCountUpdate(schemaId, commentCountInfo.getObjectId());
								}
							}
						}
						catch (Exception e)
						{
							GarnetecLogger.logError(TAG, e);
						}
					}					
					else if (requestResult.getResponseCode() != HttpURLConnection.HTTP_UNAUTHORIZED && requestResult.getResponseCode() != HttpURLConnection.HTTP_NOT_FOUND)
					{
						// 401 and 404 are skipped silently; any other failure is logged and shown
						// to the user with the load-comments message.
						GarnetecLogger.logError(TAG, requestResult.getWebException());
						NetworkErrorHandlingUtils.getInstance().showNetworkError(
								LocalizationManager.getCoreLocalizedString(LOCALIZATION_LOAD_COMMENTS_ERROR));
					}
					
					// Cleared on every path, success or failure, so the waiting thread is always
					// released once the response arrives.
					awaitRequestMonitor[0] = false;
					
					requestMonitor.notifyAll();
				}
				
			}
		});
        
        // Block until the request callback signals completion
        synchronized (requestMonitor)
        {
        	// Loops rather than waiting once, so an early wake-up returns to waiting while the
        	// flag is still set; an interrupt is logged and the wait goes on.
        	while(awaitRequestMonitor[0])
        	{
        		try
        		{
        			requestMonitor.wait();
        		}
        		catch (InterruptedException e)
        		{
        			GarnetecLogger.logError(TAG, e);
        		}
        	}
        	
        }	
	}
	
	/**
	 * Fifteen minutes: 15 × 60 × 1000 = 900000 milliseconds.
	 */
	private static final int COMMENT_INFO_CACHE_TIMEOUT = 15 * 60 * 1000; // milliseconds
	
	/**
	 * Returns the stored count when it is fresh, otherwise fetches it synchronously and reads the
	 * store again. For example, a count stored at 10:00 is served from the store up to 10:15 and
	 * refetched afterwards. Returns 0 when the fetch stored nothing for this object.
	 */
	public int getCommentsCount(@Nonnull String schemaId, @Nonnull String objectRef)
	{
		CommentCountInfo countInfo = DataBaseManager.getInstance().getObject(CommentCountInfo.class, 
				"compoundKey", DataBaseItemsUtils.getCompoundKeyValue(schemaId, objectRef));
		
		// Fresh when updateTime plus 900000 ms is at or after now, so a count exactly fifteen
		// minutes old still counts as cached.
		if (countInfo != null && countInfo.getUpdateTime().getTime() + COMMENT_INFO_CACHE_TIMEOUT >= new Date().getTime())
		{
			return countInfo.getCount();
		}
		
		// Blocks until the request finishes, so the second lookup below sees whatever the response
		// stored.
		preloadCommentsCount(schemaId, new String[] { objectRef });
		
		countInfo = DataBaseManager.getInstance().getObject(CommentCountInfo.class, 
				"compoundKey", DataBaseItemsUtils.getCompoundKeyValue(schemaId, objectRef));
		
		return countInfo != null ? countInfo.getCount() : 0;
	}
	
	/**
	 * Adjusts only the locally stored count, with no server call, and notifies the listeners for
	 * this object. A missing record is created with a count of 1.
	 */
	public void increaseCommentsCount(@Nonnull String schemaId, @Nonnull String objectRef)
	{
		CommentCountInfo countInfo = DataBaseManager.getInstance().getObject(CommentCountInfo.class, 
				"compoundKey", DataBaseItemsUtils.getCompoundKeyValue(schemaId, objectRef));
		
		if (countInfo == null)
		{
			countInfo = new CommentCountInfo();
			countInfo.setSchemaId(schemaId);
			countInfo.setObjectId(objectRef);
			countInfo.setCount(1);
		}
		else
		{
			countInfo.setCount(countInfo.getCount() + 1);
		}
		
		// Restamping makes the local value count as fresh for another fifteen minutes, so
		// getCommentsCount will not refetch it in that window.
		countInfo.setUpdateTime(new Date());
		
		DataBaseManager.getInstance().addOrUpdate(countInfo);
		
		notifyCommentsCountUpdate(schemaId, objectRef);
	}
	
	/**
	 * First page of the object's comments, using the default skip of 0 and take of 20.
	 */
	@Nullable
	public CommentsTuple getComments(@Nonnull String schemaId, @Nonnull String objectRef)
	{
		return getComments(schemaId, objectRef, null, null, null, null, null, null);
	}
	
	@Nullable
	public CommentsTuple getComments(@Nonnull String schemaId, @Nonnull String objectRef, @Nullable String questionFilterTag)
	{
		return getComments(schemaId, objectRef, null, null, questionFilterTag, null, null, null);
	}
	
	@Nullable
	public CommentsTuple getComments(@Nonnull String schemaId, @Nonnull String objectRef, @Nonnull Directions direction)
	{
		return getComments(schemaId, objectRef, null, null, null, direction, null, null);
	}
	
	@Nullable
	public CommentsTuple getComments(@Nonnull String schemaId, @Nonnull String objectRef,
			@Nonnull String childCommentId, @Nullable String questionFilterTag, @Nonnull Directions direction)
	{
		return getComments(schemaId, objectRef, null, childCommentId, questionFilterTag, direction, null, null);
	}
	
	@Nullable
	public CommentsTuple getComments(@Nonnull String schemaId, @Nonnull String objectRef, @Nonnull String parentCommentId,
			@Nonnull String childCommentId, @Nullable String questionFilterTag, @Nonnull Directions direction)
	{
		return getComments(schemaId, objectRef, parentCommentId, childCommentId, questionFilterTag, direction, null, null);
	}
	
	/**
	 * Loads one page of comments and blocks until the response is handled. Returns null when the
	 * request fails, when the response cannot be parsed, or on 401 and 404. The reply, child,
	 * filter and direction arguments are passed to the request builder as given, nulls included.
	 */
	@Nullable
	public CommentsTuple getComments(@Nonnull final String schemaId, @Nonnull final String objectRef, 
    		@Nullable final String replyCommentId, @Nullable final String childCommentId, @Nullable final String questionFilterTag,
    		@Nullable final Directions direction, @Nullable Integer skip, @Nullable Integer take)
	{
		// Defaults give the first page: skip 0, take 20; a caller passing skip 40 and take 20 asks
		// for items 41 to 60.
		final Integer skipValue = skip == null ? Integer.valueOf(0) : skip;
		final Integer takeValue = take == null ? Integer.valueOf(20) : take;
		
		final CommentsTuple[] result = new CommentsTuple[] { null };
		final Object requestMonitor = new Object();
		final boolean[] awaitRequestMonitor = new boolean[] { false };
		
		// The request builder takes take before skip, the reverse of this method's parameter
		// order.
		RestServiceRequest request = GarnetecServiceClient.loadCommentsRequest(schemaId, objectRef, 
    			replyCommentId, childCommentId, questionFilterTag, direction, takeValue, skipValue);
		awaitRequestMonitor[0] = true;
		
		final RequestListener requestListener = new RequestListener()
		{
			@Override
			public void requestResult(@Nonnull String requestEndpoint,
					@Nonnull RestServiceRequestResult requestResult)
			{
				synchronized (requestMonitor)
				{
					if (requestResult.getSuccess())
					{
						try
						{
							JsonElement jsonElement = new JsonParser().parse(requestResult.getResponse());
							result[0] = new Gson().fromJson(jsonElement, new TypeToken<CommentsTuple>(){}.getType());
						}
						catch (Exception e)
						{
							GarnetecLogger.logError(TAG, e);
						}
					}
					else if (requestResult.getResponseCode() != HttpURLConnection.HTTP_UNAUTHORIZED && requestResult.getResponseCode() != HttpURLConnection.HTTP_NOT_FOUND)
					{
						GarnetecLogger.logError(TAG, requestResult.getWebException());
						NetworkErrorHandlingUtils.getInstance().showNetworkError(
								LocalizationManager.getCoreLocalizedString(LOCALIZATION_LOAD_COMMENTS_ERROR));
						// A failed load always returns null, even though no dialog is shown for
						// 401 and 404.
						result[0] = null;
					}
					
					awaitRequestMonitor[0] = false;
					
					requestMonitor.notifyAll();
				}
			}
		};
		
		AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, requestListener);
        
        synchronized (requestMonitor)
        {
        	while(awaitRequestMonitor[0])
        	{
        		try
        		{
        			requestMonitor.wait();
        		}
        		catch (InterruptedException e)
        		{
        			GarnetecLogger.logError(TAG, e);
        		}
        	}
        	
        }
        
        // Read after the wait loop ends, when the listener has set the result and cleared the flag
        // under the same lock.
        return result[0];
	}
	
	/**
	 * Loads the thread around one comment and blocks until done. Unlike getComments, a 404 also
	 * opens the retry dialog; only 401 returns null with no message. In the retry case the caller
	 * stays blocked until the user chooses a button in the dialog.
	 */
	@Nullable
	public CommentsTuple getThreadComments(final String schemaId, final String objectRef, final String commentId)
	{
		final CommentsTuple[] result = new CommentsTuple[] { null };
		final Object requestMonitor = new Object();
		final boolean[] awaitRequestMonitor = new boolean[] { false };
		
		final RestServiceRequest request = GarnetecServiceClient.loadThreadCommentsRequest(schemaId, objectRef, commentId);
		
		awaitRequestMonitor[0] = true;
		
		AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, new RequestListener()
		{
			@Override
			public void requestResult(@Nonnull String requestEndpoint,
					@Nonnull RestServiceRequestResult requestResult)
			{
				synchronized (requestMonitor)
				{
					if (requestResult.getSuccess())
					{
						try
						{
							JsonElement jsonElement = new JsonParser().parse(requestResult.getResponse());
							result[0] = new Gson().fromJson(jsonElement, new TypeToken<CommentsTuple>(){}.getType());
						}
						catch (Exception e)
						{
							GarnetecLogger.logError(TAG, e);
						}
						
						// Released even when parsing failed, so the caller gets null rather than
						// waiting forever.
						awaitRequestMonitor[0] = false;
						requestMonitor.notifyAll();
					}
					else if (requestResult.getResponseCode() != HttpURLConnection.HTTP_UNAUTHORIZED)
					{
						// In this branch the flag stays set when the callback returns; only one of
						// the two dialog handlers below releases the waiting caller.
						GarnetecLogger.logError(TAG, requestResult.getWebException());
						NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure()
						{
							
							@Override
							public void onPositive()
							{
								synchronized (requestMonitor)
								{
									// Retrying calls this method again, which sends a new request
									// and blocks inside this handler, still holding the lock,
									// until the new call ends; its result, possibly null, replaces
									// this one.
									result[0] = getThreadComments(schemaId, objectRef, commentId);
									awaitRequestMonitor[0] = false;
									requestMonitor.notifyAll();
								}
							}
							
							@Override
							public void onNegative()
							{
								synchronized (requestMonitor)
								{
									// Declining falls back to the object's first comment page
									// through the short getComments overload rather than returning
									// null.
									result[0] = getComments(schemaId, objectRef);
									awaitRequestMonitor[0] = false;
									requestMonitor.notifyAll();
								}
							}
						}, true, true, request, requestResult, false);
					}
					else
					{				
						// Reached only on 401: returns null with no message.
						awaitRequestMonitor[0] = false;
						requestMonitor.notifyAll();
					}
				}
			}
		});
        
        synchronized (requestMonitor)
        {
        	while(awaitRequestMonitor[0])
        	{
        		try
        		{
        			requestMonitor.wait();
        		}
        		catch (InterruptedException e)
        		{
        			GarnetecLogger.logError(TAG, e);
        		}
        	}
        	
        }
        
    	return result[0];
	}
	
	/**
	 * Deletes a comment and returns true only on success. 400 and 404 show a modal message and
	 * return false, 401 returns false silently, and any other failure offers a retry that can
	 * change the result.
	 */
	public boolean deleteComment(final String commentId)
	{
		final boolean[] result = new boolean[] { false };
		final Object requestMonitor = new Object();
		final boolean[] awaitRequestMonitor = new boolean[] { false };
    	
		final RestServiceRequest request = GarnetecServiceClient.deleteCommentRequest(commentId);
        awaitRequestMonitor[0] = true;
    	
    	AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, new RequestListener()
		{
			@Override
			public void requestResult(@Nonnull String requestEndpoint,
					@Nonnull RestServiceRequestResult requestResult)
			{
				synchronized (requestMonitor)
				{
					if (requestResult.getSuccess())
					{
						result[0] = true;
						awaitRequestMonitor[0] = false;
						requestMonitor.notifyAll();
					}
					else if (requestResult.getResponseCode() == HttpURLConnection.HTTP_BAD_REQUEST)
					{
						// 400 is shown as a deletion-forbidden message, not as a generic network
						// error.
						NetworkErrorHandlingUtils.getInstance().showModalNetworkError(
								LocalizationManager.getLocalizedString("Comments", 
										"DeletingForbidden"));
						
						awaitRequestMonitor[0] = false;
						requestMonitor.notifyAll();
					}
					else if (requestResult.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND)
					{
						NetworkErrorHandlingUtils.getInstance().showModalNetworkError(
								LocalizationManager.getLocalizedString("Comments", 
										"NotFound"));
						
						awaitRequestMonitor[0] = false;
						requestMonitor.notifyAll();
					}
					else if (requestResult.getResponseCode() != HttpURLConnection.HTTP_UNAUTHORIZED && requestResult.getResponseCode() != HttpURLConnection.HTTP_NOT_FOUND)
					{
						// Reached for any code other than 400, 404 and 401; the caller stays
						// blocked until the user answers the dialog.
						GarnetecLogger.logError(TAG, requestResult.getWebException());
						NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure()
						{
							
							@Override
							public void onPositive()
							{
								synchronized (requestMonitor)
								{
									// A retry runs a full, nested delete with its own request and
									// wait; its boolean becomes this call's result.
									result[0] = deleteComment(commentId);
									awaitRequestMonitor[0] = false;
									requestMonitor.notifyAll();
								}
							}
							
							@Override
							public void onNegative()
							{
								synchronized (requestMonitor)
								{
									// Declining leaves the result false.
									awaitRequestMonitor[0] = false;
									requestMonitor.notifyAll();
								}
							}
						}, request, requestResult);
					}
					else
					{
						// Only 401 gets here, returning false with no message.
						awaitRequestMonitor[0] = false;
						requestMonitor.notifyAll();
					}
				}
			}
		});
        
        synchronized (requestMonitor)
        {
        	while(awaitRequestMonitor[0])
        	{
        		try
        		{
        			requestMonitor.wait();
        		}
        		catch (InterruptedException e)
        		{
        			GarnetecLogger.logError(TAG, e);
        		}
        	}
        	
        }
        
    	return result[0];
	}
	
	/**
	 * Sends edited text and the optional question filter tag, returning true only on success.
	 * Responses are handled as in deleteComment, except that 400 shows the editing-forbidden
	 * message.
	 */
	public boolean editComment(final String commentId, final String commentText, @Nullable String questionFilterTag)
	{
		final boolean[] result = new boolean[] { false };
		final Object requestMonitor = new Object();
		final boolean[] awaitRequestMonitor = new boolean[] { false };
		
		final RestServiceRequest request = GarnetecServiceClient.editCommentRequest(commentId, commentText, questionFilterTag);
		
		awaitRequestMonitor[0] = true;
		
		AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, new RequestListener()
		{
			@Override
			public void requestResult(@Nonnull String requestEndpoint,
					@Nonnull RestServiceRequestResult requestResult)
			{
				synchronized (requestMonitor)
				{
					if (requestResult.getSuccess())
					{
						result[0] = true;
						awaitRequestMonitor[0] = false;
						requestMonitor.notifyAll();
					}
					else if (requestResult.getResponseCode() == HttpURLConnection.HTTP_BAD_REQUEST)
					{
						NetworkErrorHandlingUtils.getInstance().showModalNetworkError(
								LocalizationManager.getLocalizedString("Comments", 
										"EditingForbidden"));
						
						awaitRequestMonitor[0] = false;
						requestMonitor.notifyAll();
					}
					else if (requestResult.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND)
					{
						NetworkErrorHandlingUtils.getInstance().showModalNetworkError(
								LocalizationManager.getLocalizedString("Comments", 
										"NotFound"));
						
						awaitRequestMonitor[0] = false;
						requestMonitor.notifyAll();
					}
					else if (requestResult.getResponseCode() != HttpURLConnection.HTTP_UNAUTHORIZED && requestResult.getResponseCode() != HttpURLConnection.HTTP_NOT_FOUND)
					{
						GarnetecLogger.logError(TAG, requestResult.getWebException());
						NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure()
						{
							
							@Override
							public void onPositive()
							{
								synchronized (requestMonitor)
								{
									// A retry re-sends the same text and tag in a nested call
									// whose outcome becomes this call's result.
									result[0] = editComment(commentId, commentText, questionFilterTag);
									awaitRequestMonitor[0] = false;
									requestMonitor.notifyAll();
								}
							}
							
							@Override
							public void onNegative()
							{
								synchronized (requestMonitor)
								{
									awaitRequestMonitor[0] = false;
									requestMonitor.notifyAll();
								}
							}
						}, request, requestResult);
					}
					else
					{				
						awaitRequestMonitor[0] = false;
						requestMonitor.notifyAll();
					}
				}
			}
		});
        
        synchronized (requestMonitor)
        {
        	while(awaitRequestMonitor[0])
        	{
        		try
        		{
        			requestMonitor.wait();
        		}
        		catch (InterruptedException e)
        		{
        			GarnetecLogger.logError(TAG, e);
        		}
        	}
        	
        }
        
    	return result[0];
	}
	
	/**
	 * Creates a comment with no question filter tag; replyId may be null.
	 */
	@Nullable
	public Comment createComment(final String schemaId, final String objectRef, @Nullable final String replyId, final String commentText)
    {
		return createComment(schemaId, objectRef, replyId, commentText, null);
    }
	
	/**
	 * Posts a new comment or a reply and returns the comment object parsed from the response, or
	 * null on any failure. 400 is shown as a length-exceeded message and 404 as not found; other
	 * errors except 401 offer a retry. The stored comment count is not touched here.
	 */
	@Nullable
	public Comment createComment(final String schemaId, final String objectRef, 
			@Nullable final String replyId, final String commentText, @Nullable String questionFilterTag)
	{
		final Comment[] result = new Comment[] { null };
		final Object requestMonitor = new Object();
		final boolean[] awaitRequestMonitor = new boolean[] { false };
		
		final RestServiceRequest request = GarnetecServiceClient.createCommentRequest(schemaId, objectRef, replyId, commentText, questionFilterTag);
		
		awaitRequestMonitor[0] = true;
		
		AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, new RequestListener()
		{
			@Override
			public void requestResult(@Nonnull String requestEndpoint,
					@Nonnull RestServiceRequestResult requestResult)
			{
				synchronized (requestMonitor)
				{
					if (requestResult.getSuccess())
					{
						try
						{
							JsonElement jsonElement = new JsonParser().parse(requestResult.getResponse());
							// A response that fails to parse is logged and null is returned, even
							// though the server reported success.
							result[0] = new Gson().fromJson(jsonElement, new TypeToken<Comment>(){}.getType());
						}
						catch (Exception e)
						{
							GarnetecLogger.logError(TAG, e);
						}
						
						awaitRequestMonitor[0] = false;
						requestMonitor.notifyAll();
					}
					else if (requestResult.getResponseCode() == HttpURLConnection.HTTP_BAD_REQUEST)
					{
						NetworkErrorHandlingUtils.getInstance().showModalNetworkError(
								LocalizationManager.getLocalizedString("Comments", 
										"CommentLengthExceeded"));
						
						awaitRequestMonitor[0] = false;
						requestMonitor.notifyAll();
					}
					else if (requestResult.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND)
					{
						NetworkErrorHandlingUtils.getInstance().showModalNetworkError(
								LocalizationManager.getLocalizedString("Comments", 
										"NotFound"));
						
						awaitRequestMonitor[0] = false;
						requestMonitor.notifyAll();
					}
					else if (requestResult.getResponseCode() != HttpURLConnection.HTTP_UNAUTHORIZED && requestResult.getResponseCode() != HttpURLConnection.HTTP_NOT_FOUND)
					{
						GarnetecLogger.logError(TAG, requestResult.getWebException());
						NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure()
						{
							
							@Override
							public void onPositive()
							{
								synchronized (requestMonitor)
								{
									// A retry posts the comment again in a nested blocking call;
									// its result, possibly null, becomes this call's result.
									result[0] = createComment(schemaId, objectRef, replyId, commentText, questionFilterTag);
									awaitRequestMonitor[0] = false;
									requestMonitor.notifyAll();
								}
							}
							
							@Override
							public void onNegative()
							{
								synchronized (requestMonitor)
								{
									awaitRequestMonitor[0] = false;
									requestMonitor.notifyAll();
								}
							}
						}, request, requestResult);
					}
					else
					{				
						awaitRequestMonitor[0] = false;
						requestMonitor.notifyAll();
					}
				}
			}
		});
        
        synchronized (requestMonitor)
        {
        	while(awaitRequestMonitor[0])
        	{
        		try
        		{
        			requestMonitor.wait();
        		}
        		catch (InterruptedException e)
        		{
        			GarnetecLogger.logError(TAG, e);
        		}
        	}
        	
        }
        
    	return result[0];
	}
	
	/**
	 * Sends a like rating for a comment and returns true only on success. 401 and 404 return false
	 * silently; other failures offer a retry whose result becomes the return value.
	 */
	public boolean setLike(final String schemaId, final String objectRef, final String commentId, final Integer likeRating)
	{
		final boolean[] result = new boolean[] { false };
		final Object requestMonitor = new Object();
		final boolean[] awaitRequestMonitor = new boolean[] { false };
		
		final RestServiceRequest request = GarnetecServiceClient
				.postCommentLikeRequest(schemaId, objectRef, commentId, likeRating);
		awaitRequestMonitor[0] = true;
    	
		final RequestListener likeRequestListener = new RequestListener() 
		{
			@Override
			public void requestResult(@Nonnull String requestEndpoint,
					@Nonnull RestServiceRequestResult requestResult)
			{
				synchronized (requestMonitor)
				{
					if (requestResult.getSuccess())
					{
						result[0] = true;
						awaitRequestMonitor[0] = false;
						requestMonitor.notifyAll();
					}
					else if (requestResult.getResponseCode() != HttpURLConnection.HTTP_UNAUTHORIZED && requestResult.getResponseCode() != HttpURLConnection.HTTP_NOT_FOUND)
					{
						// The caller stays blocked here until one of the dialog handlers below
						// clears the flag.
						GarnetecLogger.logError(TAG, requestResult.getWebException());
						NetworkErrorHandlingUtils.getInstance().showNetworkErrorWithRetry(new ErrorDialogButtonClosure()
						{
							
							@Override
							public void onPositive()
							{
								synchronized (requestMonitor)
								{
									// A retry re-sends the same rating in a nested blocking call.
									result[0] = setLike(schemaId, objectRef, commentId, likeRating);
									awaitRequestMonitor[0] = false;
									requestMonitor.notifyAll();
								}
							}
							
							@Override
							public void onNegative()
							{
								synchronized (requestMonitor)
								{
									awaitRequestMonitor[0] = false;
									requestMonitor.notifyAll();
								}
							}
						}, request, requestResult);
					}
					else
					{
						// Only 401 and 404 reach here, returning false with no message.
						awaitRequestMonitor[0] = false;
						requestMonitor.notifyAll();
					}
				}
			}
		};
		
    	AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, likeRequestListener);
        
        synchronized (requestMonitor)
        {
        	while(awaitRequestMonitor[0])
        	{
        		try
        		{
        			requestMonitor.wait();
        		}
        		catch (InterruptedException e)
        		{
        			GarnetecLogger.logError(TAG, e);
        		}
        	}
        	
        }
        
    	return result[0];
	}
	
	/**
	 * Listeners keyed first by collection (schema id) and then by object id; both
	 * preloadCommentsCount and increaseCommentsCount notify through it.
	 */
	private Map<String, Map<String, LinkedBlockingQueue<CommentsCountUpdateListener>>> commentsCountUpdateListeners
			=	new HashMap<String, Map<String, LinkedBlockingQueue<CommentsCountUpdateListener>>>();
	
	/**
	 * Adds a listener for one object, creating the inner map and the queue when missing. Adding
	 * the same listener twice puts it in the queue twice, so it is then called twice per update.
	 */
	public void addCommentsCountUpdateListener(@Nonnull final String collection, @Nonnull final String objectId, 
			@Nonnull final CommentsCountUpdateListener updateListener)
	{
		if (!commentsCountUpdateListeners.containsKey(collection))
		{
			// Double-brace initialisation: anonymous subclasses of HashMap and LinkedBlockingQueue
			// whose initialiser blocks insert the first entry.
			commentsCountUpdateListeners.put(collection, new HashMap<String, LinkedBlockingQueue<CommentsCountUpdateListener>>(){{
							put(objectId, new LinkedBlockingQueue<CommentsCountUpdateListener>(){{
								add(updateListener);}
							});}
						});
		}
		else if (!commentsCountUpdateListeners.get(collection).containsKey(objectId))
		{
			commentsCountUpdateListeners.get(collection).put(objectId, 
					new LinkedBlockingQueue<CommentsCountUpdateListener>(){{add(updateListener);}});
		}
		else
		{
			commentsCountUpdateListeners.get(collection).get(objectId).add(updateListener);
		}
	}
	
	/**
	 * Removes one occurrence of the listener, so a listener added twice stays registered once;
	 * unknown collections or objects are ignored.
	 */
	public void removeCommentsCountUpdateListener(@Nonnull final String collection, @Nonnull final String objectId, 
			@Nonnull CommentsCountUpdateListener updateListener)
	{
		if (commentsCountUpdateListeners.containsKey(collection) && 
				commentsCountUpdateListeners.get(collection).containsKey(objectId))
		{
			commentsCountUpdateListeners.get(collection).get(objectId).remove(updateListener);
		}
	}
	
	/**
	 * Drops every listener for the object but keeps the empty queue and map entries, so a later
	 * add reuses them.
	 */
	public void removeCommentsCountUpdateListener(@Nonnull final String collection, @Nonnull final String objectId)
	{
		if (commentsCountUpdateListeners.containsKey(collection) && 
				commentsCountUpdateListeners.get(collection).containsKey(objectId))
		{
			commentsCountUpdateListeners.get(collection).get(objectId).clear();
		}
	}
	
	/**
	 * Calls each listener registered for the object in insertion order, on the thread that
	 * triggered the update: the request callback thread for preloads, the caller's thread for
	 * increaseCommentsCount.
	 */
	private void notifyCommentsCountUpdate(@Nonnull final String collection, @Nonnull final String objectId)
	{		
		if (commentsCountUpdateListeners.containsKey(collection) && 
				commentsCountUpdateListeners.get(collection).containsKey(objectId))
		{			
			// A LinkedBlockingQueue iterator is weakly consistent, so a listener that adds or
			// removes listeners during this loop causes no ConcurrentModificationException.
			for(CommentsCountUpdateListener listener : commentsCountUpdateListeners.get(collection).get(objectId))
			{
				listener.onItemUpdate();
			}
		}
	}

	/**
	 * Callback that carries no data; the new count sits in the stored CommentCountInfo, which
	 * getCommentsCount can read.
	 */
	public interface CommentsCountUpdateListener
	{
		void onItemUpdate();
	}
	
	/**
	 * Localisation key for the message shown when loading comments or counts fails with a code
	 * other than 401 or 404.
	 */
	public static final String LOCALIZATION_LOAD_COMMENTS_ERROR = "NetworkIgnorableError.LoadComments";
	
    /**
     * Log tag for every error logged in this class.
     */
    private static final String TAG = "CommentsManager";
    
    /**
     * Paging direction passed unchanged to the load-comments request; getComments leaves it null
     * when the caller gives none.
     */
    public enum Directions {Newer, Older}
}

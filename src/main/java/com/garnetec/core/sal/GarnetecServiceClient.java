/*
 * Builds unsent RestServiceRequest objects for the backend's REST endpoints, one static method per
 * endpoint, with no instance state. Each method turns its arguments into a relative path and
 * passes it to makeUrl, picks an HttpMethod, usually calls setDefaultJsonPostHeaders, and adds
 * query parameters or a byte body as the endpoint needs. The one piece of shared state is the
 * cached base URL: getBaseUrl derives it from AppConfigurationManager on first use and keeps it
 * until clearBaseUrl resets it. JSON bodies come from Gson, JsonObject or plain string building.
 * The image and file helpers return a Uri or String download address instead of a request.
 */
package com.garnetec.core.sal;

import android.net.Uri;
import android.text.TextUtils;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.configuration.dto.Installation;
import com.garnetec.core.dal.dto.MessageItem;
import com.garnetec.core.dal.dto.MessengerRoomItem;
import com.garnetec.core.eventmemberships.dto.EventMemberships;
import com.garnetec.core.sal.dto.BackendImageStretch;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.comments.CommentsManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Static factory for RestServiceRequest objects aimed at the Garnetec backend. Every backend path
 * is resolved through makeUrl against one shared base URL; only the analytics batch request uses
 * an absolute URL of its own.
 */
public final class GarnetecServiceClient {
	/**
	 * Log tag used by each GarnetecLogger.logError call in this class.
	 */
	private static final String TAG = "GarnetecServiceClient";

	/**
	 * Store names for postFileRequest: only FILE_STORE_USER_PROFILES_PHOTO and
	 * FILE_STORE_MESSENGER_FILE are forwarded as the fileStore parameter there, so
	 * FILE_STORE_GENERAL or any other value sends no fileStore at all.
	 */
	public static final String FILE_STORE_USER_PROFILES_PHOTO = "userProfilesPhoto";
	public static final String FILE_STORE_MESSENGER_FILE = "messengerFile";
	public static final String FILE_STORE_GENERAL = "general";

	/**
	 * Public, static and not final, so any caller can reassign it at run time; nothing in this
	 * class reads it.
	 */
	public static String ITEMS_COUNT_HEADER = "X-Garnetec-TotalItems";

	/**
	 * Cached result of getBaseUrl. It is null before the first successful build, after
	 * clearBaseUrl, and whenever the last build threw MalformedURLException.
	 */
	private static URL baseUrl;

	/**
	 * Builds the base URL once and caches it. A non-empty backend URL wins and gets a trailing
	 * slash. Otherwise the project name plus "/" is resolved against the server base URL. The
	 * slash matters because java.net.URL resolution replaces the last path segment: with a base
	 * path of /api, makeUrl("files") would give /files, while /api/ gives /api/files.
	 */
	public static URL getBaseUrl() {
		if (baseUrl == null) {
			try {
				// Null and empty are treated alike here, so an empty backend URL falls through to
				// the server-URL-plus-project branch.
				if (AppConfigurationManager.getInstance().getBackendUrl() != null && !AppConfigurationManager.getInstance().getBackendUrl().isEmpty()) {
					String baseUrlString = AppConfigurationManager.getInstance().getBackendUrl();

					String urlWithSlash;
					if (!baseUrlString.endsWith("/")) {
						urlWithSlash = baseUrlString + "/";
					} else {
						urlWithSlash = baseUrlString;
					}

					baseUrl = new URL(urlWithSlash);
				} else {
					// If the server base URL lacks a trailing slash, its last segment is replaced.
					// A server path of /root with project demo yields /demo/, while /root/ yields
					// /root/demo/.
					URL serverBaseUrl = new URL(AppConfigurationManager.getInstance().getServerBaseUrl());
					baseUrl = new URL(serverBaseUrl, AppConfigurationManager.getInstance().getProjectName() + "/");
				}
			} catch (MalformedURLException e) {
				// The field stays null, so the next call tries again. Until a build succeeds,
				// makeUrl gets null from here and also returns null.
				GarnetecLogger.logError(TAG, "Make URL exception:" + e.getMessage());
			}
		}
		return baseUrl;
	}

	/**
	 * Forces the next getBaseUrl call to rebuild from the current configuration. Without this
	 * call, a changed backend URL, server URL or project name has no effect on URLs built later in
	 * the process.
	 */
	public static void clearBaseUrl() {
		baseUrl = null;
	}

	/**
	 * Passes an empty map to addHeaders and returns whatever addHeaders returns. No header entries
	 * are supplied from here.
	 */
	@Nonnull
	public static RestServiceRequest setGarnetecDefaultHeaders(@Nonnull RestServiceRequest request) {
		return request.addHeaders(new HashMap<>());
	}

	/**
	 * Does not call setDefaultJsonPostHeaders. Instead it sets Accept plus the platform and
	 * app-version headers itself. The double-brace map is an anonymous HashMap subclass filled in
	 * its initializer.
	 */
	@Nonnull
	public static RestServiceRequest getConfigurationRequest() {
		RestServiceRequest request = new RestServiceRequest(makeUrl("app/appropriateConfiguration"), HttpMethod.Get);

		request.addHeaders(new HashMap<String, String>() {{
			put("Accept", "application/json");
			put("X-Garnetec-Platform", AppConfigurationManager.getInstance().getPlatform());
			put("X-Garnetec-Version", AppConfigurationManager.getInstance().getAppVersion());
		}});
		return request;
	}

	/**
	 * Sends the same three headers as getConfigurationRequest plus the requested language.
	 * lastUpdatedAt and configurationId go to addParameter even when null, so how null is handled
	 * is up to addParameter. forcedId becomes the text "true" or "false".
	 */
	@Nonnull
	public static RestServiceRequest getAppUpdatesRequest(@Nullable final String configurationId, final String configurationLastUpdateDate, @Nonnull final String forLang, @Nonnull boolean forcedId) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("app/updates"), HttpMethod.Get);

		request.addHeaders(new HashMap<String, String>() {{
			put("Accept", "application/json");
			put("X-Garnetec-Platform", AppConfigurationManager.getInstance().getPlatform());
			put("X-Garnetec-Version", AppConfigurationManager.getInstance().getAppVersion());
			put("X-Garnetec-Language", forLang);
		}});
		request.addParameter("lastUpdatedAt", configurationLastUpdateDate);
		request.addParameter("forcedId", forcedId ? "true" : "false");
		request.addParameter("configurationId", configurationId);

		return request;
	}

	/**
	 * Gson serializes the Installation through its declared class. A null installation serializes
	 * to the JSON text null. getBytes uses the platform default charset, which is UTF-8 on Android
	 * and matches the declared content type.
	 */
	@Nonnull
	public static RestServiceRequest postInstallationRequest(@Nullable final Installation installation) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("installations"), HttpMethod.Post);
		request.setDefaultJsonPostHeaders();
		byte[] postData = new Gson()
				.toJson(installation, Installation.class)
				.getBytes();
		request.setContentType(MediaType.parse("application/json; charset=utf-8"));
		request.setContent(postData);
		return request;
	}

	@Nonnull
	public static RestServiceRequest putInstallationRequest(@Nonnull String installationId, @Nullable final Installation installation) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("installations/" + installationId), HttpMethod.Update);
		request.setDefaultJsonPostHeaders();
		byte[] postData = new Gson()
				.toJson(installation, Installation.class)
				.toString()
				.getBytes();
		request.setContentType(MediaType.parse("application/json; charset=utf-8"));
		request.setContent(postData);
		return request;
	}

	@Nonnull
	public static RestServiceRequest changeChannelRequest(@Nonnull String installationId, @Nonnull String ChannelName, boolean enable) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("v2/installations/" + installationId), HttpMethod.Update);
		String postData = "{\"channels\":{\"" + ChannelName + "\":\"" + enable + "\"}}";
		request.setDefaultJsonPostHeaders();
		request.setContentType(MediaType.parse("application/json; charset=utf-8"));
		request.setContent(postData.getBytes());
		return request;
	}

	@Nonnull
	public static RestServiceRequest refreshSession(@Nonnull String sessionToken) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("login/byToken"), HttpMethod.Post);
		request.setDefaultJsonPostHeaders();
		request.setContentType(MediaType.parse("application/json; charset=utf-8"));
		request.setContent(("\"" + sessionToken + "\"").getBytes());
		return request;
	}

	@Nonnull
	public static RestServiceRequest loginAsAnonymous(@Nonnull String installationId) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("login/anonymous"), HttpMethod.Post);
		request.setDefaultJsonPostHeaders();
		request.setContentType(MediaType.parse("application/json; charset=utf-8"));
		request.setContent(("\"" + installationId + "\"").getBytes());
		return request;
	}

	@Nonnull
	public static RestServiceRequest loadCollectionUpdates(@Nonnull String schemeName) {
		return loadCollectionUpdates(schemeName, null);
	}

	@Nonnull
	public static RestServiceRequest loadCollectionUpdates(@Nonnull String schemeName, @Nullable String clientLastUpdatedAt) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("objects/" + schemeName + "/updates"), HttpMethod.Get);
		request.setDefaultJsonPostHeaders();
		if (clientLastUpdatedAt != null && !clientLastUpdatedAt.isEmpty()) {
			request.addParameter("lastUpdatedAt", clientLastUpdatedAt);
		}
		return request;
	}

	@Nonnull
	public static RestServiceRequest loadCollectionItem(@Nonnull String schemeName, @Nonnull String itemId) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("objects/" + schemeName + "/" + itemId), HttpMethod.Get);
		request.setDefaultJsonPostHeaders();
		return request;
	}

	@Nonnull
	public static RestServiceRequest loadCollectionWithQuery(@Nonnull String schemeName) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("objects/" + schemeName + "/query"), HttpMethod.Post);
		request.setDefaultJsonPostHeaders();
		return request;
	}

	@Nonnull
	public static RestServiceRequest loadCollectionWithBatchQuery(@Nonnull String schemeName) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("objects/" + schemeName + "/batch/query"), HttpMethod.Post);
		request.setDefaultJsonPostHeaders();
		return request;
	}

	@Nonnull
	public static RestServiceRequest getSessionRequest() {
		RestServiceRequest request = new RestServiceRequest(makeUrl("sessions/own"), HttpMethod.Get);
		request.setDefaultJsonPostHeaders();
		return request;
	}

	/**
	 * The body is concatenated, so id 42 gives {"installId": "42"}.
	 */
	public static RestServiceRequest updateInstallationInSessionRequest(String installationId) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("sessions"), HttpMethod.Update);
		request.setDefaultJsonPostHeaders();
		request.setContentType(MediaType.parse("application/json; charset=utf-8"));
		request.setContent(("{\"installId\": \"" + installationId + "\"}").getBytes());
		return request;
	}

	@Nonnull
	public static RestServiceRequest getUserProfileRequest(String userId) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("users/" + userId + "/profiles"), HttpMethod.Get);
		request.setDefaultJsonPostHeaders();
		return request;
	}

	@Nonnull
	public static RestServiceRequest getUserLogoutRequest() {
		RestServiceRequest request = new RestServiceRequest(makeUrl("logout"), HttpMethod.Get);
		request.setDefaultJsonPostHeaders();
		return request;
	}

	@Nonnull
	public static RestServiceRequest updateCollectionObjectRequest(@Nonnull String schemeName, @Nonnull String collectionId, @Nonnull String updateString) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("objects/" + schemeName + "/" + collectionId), HttpMethod.Update);
		request.setDefaultJsonPostHeaders();
		request.setContentType(MediaType.parse("application/json; charset=utf-8"));
		request.setContent(updateString.getBytes());
		return request;
	}

	@Nonnull
	public static RestServiceRequest createCollectionObjectRequest(@Nonnull String schemeName, @Nonnull String createString) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("objects/" + schemeName), HttpMethod.Post);
		request.setDefaultJsonPostHeaders();
		request.setContentType(MediaType.parse("application/json; charset=utf-8"));
		request.setContent(createString.getBytes());
		return request;
	}

	@Nonnull
	public static RestServiceRequest deleteCollectionObjectRequest(@Nonnull String schemeName, @Nonnull String collectionId) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("objects/" + schemeName + "/" + collectionId), HttpMethod.Delete);
		request.setDefaultJsonPostHeaders();
		return request;
	}

	/**
	 * Empty or null title and topic are left out rather than sent as "". Topic is stored under the
	 * subtitle key. Title Team, no topic, members {3, 7} gives
	 * {"title":"Team","members":[3,7],"type":…}. Gson's toJsonTree turns the int array into a JSON
	 * array, and type comes from type.toString().
	 */
	public static RestServiceRequest createMessengerRoomCreationRequest(@Nullable String title, @Nullable String topic, @Nonnull MessengerRoomItem.MessengerRoomType type, @Nonnull int[] members) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("v2/messenger/rooms"), HttpMethod.Post);

		JsonObject json = new JsonObject();
		if (title != null && !title.isEmpty()) {
			json.addProperty("title", title);
		}
		if (topic != null && !topic.isEmpty()) {
			json.addProperty("subtitle", topic);
		}
		json.add("members", new Gson().toJsonTree(members));
		json.addProperty("type", type.toString());

		request.setDefaultJsonPostHeaders();
		request.setContentType(MediaType.parse("application/json; charset=utf-8"));
		request.setContent(json.toString().getBytes());
		return request;
	}

	/**
	 * Update with no body. The room id in the path is the only input.
	 */
	public static RestServiceRequest createLeaveRoomsRequest(String groupId) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("v2/messenger/rooms/" + groupId + "/members/remove"), HttpMethod.Update);
		request.setDefaultJsonPostHeaders();
		return request;
	}

	/**
	 * Mirror of createLeaveRoomsRequest with the members/add suffix.
	 */
	public static RestServiceRequest createJoinRoomsRequest(String groupId) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("v2/messenger/rooms/" + groupId + "/members/add"), HttpMethod.Update);
		request.setDefaultJsonPostHeaders();
		return request;
	}

	/**
	 * groupIds go out as an array parameter only when non-empty. The early return skips
	 * lastUpdatedAt when the timestamp is null or empty, and both exits return the same request.
	 */
	public static RestServiceRequest createMessengerRoomsUpdatesRequest(@Nullable List<String> groupIds, @Nullable String lastUpdatedTimestamp) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("v2/messenger/rooms/updates"), HttpMethod.Get);
		request.setDefaultJsonPostHeaders();
		if (groupIds != null && !groupIds.isEmpty()) {
			request.addArrayParameter("groupIds", groupIds.toArray(new String[groupIds.size()]));
		}

		if (lastUpdatedTimestamp == null || lastUpdatedTimestamp.isEmpty()) {
			return request;
		}

		request.addParameter("lastUpdatedAt", lastUpdatedTimestamp);

		return request;
	}

	/**
	 * Pages rooms the caller is not a member of, since isMember is always "false". take 20 with
	 * skip 40 asks for the third page of 20. takeCount and skipCount must be non-null because
	 * toString is called on them.
	 */
	public static RestServiceRequest createMessengerAvailableRoomsRequest(@Nullable List<String> roomTypes,
																		  @Nonnull MessengerRoomItem.MessengerRoomType viewType,
																		  @Nonnull Integer takeCount,
																		  @Nonnull Integer skipCount) {

		RestServiceRequest request = new RestServiceRequest(makeUrl("v2/messenger/rooms"), HttpMethod.Get);
		request.setDefaultJsonPostHeaders();

		if (roomTypes != null && !roomTypes.isEmpty()) {
			// The roomTypes list is sent under the groupIds parameter name.
			request.addArrayParameter("groupIds", roomTypes.toArray(new String[roomTypes.size()]));
		}
		request.addParameter("type", viewType.toString());
		request.addParameter("isMember", "false");
		// Only the channel view type adds the member-count sort flag. Other types leave ordering
		// to the server's default.
		if (viewType == MessengerRoomItem.MessengerRoomType.channel) {
			request.addParameter("membersCountSortAsc", "false");
		}
		request.addParameter("take", takeCount.toString());
		request.addParameter("skip", skipCount.toString());

		return request;
	}

	public static RestServiceRequest createGetRoomsMembersRequest(@Nullable String roomId) {
		// A null roomId is concatenated as the text null in the path.
		RestServiceRequest request = new RestServiceRequest(makeUrl("v2/messenger/rooms/" + roomId + "/members"), HttpMethod.Get);
		request.setDefaultJsonPostHeaders();
		return request;
	}

	public static RestServiceRequest createSearchRoomsMembersRequest(@Nonnull String roomId) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("v2/messenger/rooms/" + roomId + "/members/query"), HttpMethod.Post);
		request.setDefaultJsonPostHeaders();
		return request;
	}

	/**
	 * DELETE with a body: Gson writes the ids as a JSON array, so {4, 9} becomes [4,9].
	 */
	public static RestServiceRequest createRemoveRoomsMemberRequest(@Nullable String roomId, int[] ids) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("v2/messenger/rooms/" + roomId + "/members"), HttpMethod.Delete);
		request.setDefaultJsonPostHeaders();

		Gson gson = new Gson();
		String jsonArray = gson.toJson(ids);

		request.setContentType(MediaType.parse("application/json; charset=utf-8"));
		request.setContent(jsonArray.getBytes());

		return request;
	}

	/**
	 * Same body shape as createRemoveRoomsMemberRequest, sent as POST to add members.
	 */
	public static RestServiceRequest createAddRoomsMemberRequest(@Nullable String roomId, int[] ids) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("v2/messenger/rooms/" + roomId + "/members"), HttpMethod.Post);
		request.setDefaultJsonPostHeaders();

		Gson gson = new Gson();
		String jsonArray = gson.toJson(ids);

		request.setContentType(MediaType.parse("application/json; charset=utf-8"));
		request.setContent(jsonArray.getBytes());
		return request;
	}

	public static RestServiceRequest loadMessagesRequest(@Nonnull String groupId,
														 @Nullable String lastMessageId,
														 @Nullable Boolean newer,
														 @Nullable Integer take) {
		// Each filter is sent only when meaningful: a non-empty lastMessageId, a take above zero,
		// and newer only when true. take 0 or a negative take sends no take. newer false and null
		// both send no direction. Note the parameter is spelled lastMessageID.
		RestServiceRequest request = new RestServiceRequest(makeUrl(String.format("v2/messenger/message/list/%s", groupId)), HttpMethod.Get);
		request.setDefaultJsonPostHeaders();
		if (lastMessageId != null && !lastMessageId.isEmpty()) {
			request.addParameter("lastMessageID", lastMessageId);
		}
		if (take != null && take > 0) {
			request.addParameter("take", take.toString());
		}
		if (newer != null && newer) {
			request.addParameter("direction", "newer");
		}
		return request;
	}

	public static RestServiceRequest loadInitMessagesRequest(final String groupId, @Nullable MessageItem lastMessage) {
		// A fresh SimpleDateFormat is made per call, so no non-thread-safe formatter is shared. It
		// formats with the device's default locale and time zone. Without a last message or its
		// creation date, no lastMessageAt is sent.
		RestServiceRequest request = new RestServiceRequest(makeUrl(String.format("v2/messenger/message/list/%s/initial", groupId)), HttpMethod.Get);
		request.setDefaultJsonPostHeaders();
		if (lastMessage != null && lastMessage.getCreatedAt() != null) {
			request.addParameter("lastMessageAt",
					new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZZZZZ").format(lastMessage.getCreatedAt()));
		}
		return request;
	}

	/**
	 * Puts the session id and selected language into the query string, then adds the platform and
	 * version headers after the default JSON headers. The path has no v2 prefix.
	 */
	public static RestServiceRequest messengerSocketRequest() {
		RestServiceRequest request = new RestServiceRequest(makeUrl("messenger/socket"), HttpMethod.Get);

		AppConfigurationManager appConfigurationManager = AppConfigurationManager.getInstance();
		AuthenticationManager authenticationManager = AuthenticationManager.getInstance();
		String sessionId = authenticationManager.getSessionId();
		String selectedLanguage = appConfigurationManager.getSelectedLanguage();

		request.addParameter("sessionId", sessionId);
		request.addParameter("language", selectedLanguage);
		request.setDefaultJsonPostHeaders();
		request.addHeaders(new HashMap<String, String>() {{
			put("X-Garnetec-Platform", AppConfigurationManager.getInstance().getPlatform());
			put("X-Garnetec-Version", AppConfigurationManager.getInstance().getAppVersion());
		}});

		return request;
	}

	@Nonnull
	public static RestServiceRequest updateMessengerRoomRequest(@Nonnull String schemeName, @Nonnull String updateString) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("v2/messenger/rooms/" + schemeName), HttpMethod.Update);
		request.setDefaultJsonPostHeaders();
		request.setContentType(MediaType.parse("application/json; charset=utf-8"));
		request.setContent(updateString.getBytes());
		return request;
	}

	@Nonnull
	public static RestServiceRequest deleteMessengerRoomRequest(@Nonnull String roomId) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("v2/messenger/rooms/" + roomId + "/clearHistoryAndDelete"), HttpMethod.Update);
		request.setDefaultJsonPostHeaders();
		return request;
	}

	@Nonnull
	public static RestServiceRequest deleteMessengerMessageRequest(@Nonnull String messageId) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("messenger/message/" + messageId), HttpMethod.Delete);
		request.setDefaultJsonPostHeaders();
		return request;
	}

	@Nonnull
	public static RestServiceRequest getFavoritesRequest() {
		RestServiceRequest request = new RestServiceRequest(makeUrl("favorites/updates"), HttpMethod.Get);
		request.setDefaultJsonPostHeaders();
		return request;
	}

	@Nonnull
	public static RestServiceRequest getRatingsRequest(@Nonnull String schema, @Nonnull String[] ratingObjectIds) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("ratings/" + schema + "/query"), HttpMethod.Post);
		request.setContentType(MediaType.parse("application/json; charset=utf-8"));
		StringBuilder postDataBuilder = new StringBuilder();
		postDataBuilder.append("[");
		for (String ratingObjectId : ratingObjectIds) {
			postDataBuilder.append("\"");
			postDataBuilder.append(ratingObjectId);
			postDataBuilder.append("\",");
		}
		postDataBuilder.deleteCharAt(postDataBuilder.length() - 1);
		postDataBuilder.append("]");
		request.setContent(postDataBuilder.toString().getBytes());
		request.setDefaultJsonPostHeaders();
		return request;
	}

	@Nonnull
	public static RestServiceRequest postRatingsRequest(@Nonnull String schema, @Nonnull String ratingObjectId, @Nullable Integer rating) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("ratings/" + schema + "/" + ratingObjectId), HttpMethod.Post);
		request.setDefaultJsonPostHeaders();
		request.setContentType(MediaType.parse("application/json; charset=utf-8"));
		request.setContent(rating != null ? rating.toString().getBytes() : "null".getBytes());
		return request;
	}

	@Nonnull
	public static RestServiceRequest createFavoriteRequest(@Nonnull String schema, @Nonnull String objectId) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("favorites/" + schema + "/" + objectId), HttpMethod.Post);
		request.setDefaultJsonPostHeaders();
		request.setContentType(MediaType.parse("application/json; charset=utf-8"));
		// Sets an explicit null content, so the POST carries no payload from this method.
		request.setContent(null);
		return request;
	}

	@Nonnull
	public static RestServiceRequest deleteFavoriteRequest(@Nonnull String schema, @Nonnull String objectId) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("favorites/" + schema + "/" + objectId), HttpMethod.Delete);
		request.setDefaultJsonPostHeaders();
		return request;
	}

	@Nullable
	public static Uri getBackendImageUri(@Nonnull String imageFileId, @Nullable Integer width, @Nullable Integer height) {
		// Delegates with uniformToFill as the stretch mode.
		return getBackendImageUri(imageFileId, width, height, BackendImageStretch.uniformToFill);
	}

	@Nonnull
	public static String getBackendImageDownloadUrl(@Nonnull String imageFileId, @Nonnull String fileName) {
		URL url = makeUrl("images/" + imageFileId + "/download/" + fileName);
		return url.toString();
	}

	/**
	 * Builds images/<id>/download? and then appends width, height and stretch in that order. Id
	 * f1, width 200, no height, uniformToFill gives
	 * images/f1/download?width=200&stretch=uniformToFill. With a null stretch, a trailing &
	 * remains. With all three null, the path ends in a bare ?. Returns null when makeUrl cannot
	 * resolve a base.
	 */
	@Nullable
	public static Uri getBackendImageUri(@Nonnull String imageFileId, @Nullable Integer width, @Nullable Integer height, @Nullable BackendImageStretch stretch) {
		StringBuilder resultBuilder = new StringBuilder();
		resultBuilder.append("images/");
		resultBuilder.append(imageFileId);
		resultBuilder.append("/");
		resultBuilder.append("download?");

		if (width != null) {
			resultBuilder.append("width=");
			resultBuilder.append(width);
			resultBuilder.append("&");
		}

		if (height != null) {
			resultBuilder.append("height=");
			resultBuilder.append(height);
			resultBuilder.append("&");
		}

		if (stretch != null) {
			resultBuilder.append("stretch=");
			resultBuilder.append(stretch.name());
		}

		URL url = makeUrl(resultBuilder.toString());
		if (url == null) {
			return null;
		}
		return Uri.parse(url.toString());
	}

	@Nullable
	public static Uri getBackendFileUri(@Nonnull String fileId) {
		StringBuilder resultBuilder = new StringBuilder();
		resultBuilder.append("files/");
		resultBuilder.append(fileId);
		resultBuilder.append("/download?");

		URL url = makeUrl(resultBuilder.toString());

		if (url == null) {
			return null;
		}
		return Uri.parse(url.toString());
	}

	@Nonnull
	public static RestServiceRequest postFileRequest(@Nonnull String fileName, String fileType) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("files"), HttpMethod.Post);
		request.setDefaultJsonPostHeaders();
		request.setContentType(MediaType.parse("application/json; charset=utf-8"));

		if (fileType.equals(FILE_STORE_USER_PROFILES_PHOTO) || fileType.equals(FILE_STORE_MESSENGER_FILE)) {
			request.addParameter("fileStore", fileType);
		}

		JsonObject jsonRights = new JsonObject();
		jsonRights.addProperty("READ", true);

		JsonObject postObject = new JsonObject();
		postObject.addProperty("name", fileName);
		postObject.addProperty("isFile", true);
		postObject.add("rights", jsonRights);
		postObject.addProperty("shareStatus", "shared");

		request.setContent(postObject.toString().getBytes());

		return request;
	}

	@Nonnull
	public static RestServiceRequest deleteFileRequest(@Nonnull String fileId) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("files/" + fileId), HttpMethod.Delete);
		request.setDefaultJsonPostHeaders();
		request.addParameter("markupAsDeleted", "false");
		return request;
	}

	@Nonnull
	public static RestServiceRequest postAttachmentFileRequest(@Nonnull String fileName, @Nullable String roomId) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("files"), HttpMethod.Post);
		request.setDefaultJsonPostHeaders();
		request.setContentType(MediaType.parse("application/json; charset=utf-8"));

		request.addParameter("fileStore", FILE_STORE_MESSENGER_FILE);

		JsonObject jsonRights = new JsonObject();

		if (roomId != null) {
			jsonRights.addProperty("read.room." + roomId, true);
		} else {
			jsonRights.addProperty("read", true);
		}

		JsonObject postObject = new JsonObject();
		postObject.addProperty("name", fileName);
		postObject.addProperty("isFile", true);
		postObject.add("rights", jsonRights);
		postObject.addProperty("shareStatus", "local");

		request.setContent(postObject.toString().getBytes());

		return request;
	}

	@Nonnull
	public static RestServiceRequest uploadFileRequest(@Nonnull String fileId,
													   @Nonnull String fileName,
													   @Nonnull byte[] fileByteArray,
													   MediaType contentType) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("files/" + fileId + "/upload"),
				HttpMethod.Post);
		request.setDefaultJsonPostHeaders();
		request.setContentType(MediaType.parse("multipart/form-data; charset=utf-8"));

		try {
			request.setMultipartContent(new MultipartBody.Builder()
					.setType(MultipartBody.FORM)
					.addFormDataPart("file", URLEncoder.encode(fileName, "utf-8"),
							RequestBody.create(contentType, fileByteArray))
					.build());
		} catch (Exception e) {
			GarnetecLogger.logError(TAG, e);
		}

		return request;
	}

	@Nonnull
	public static RestServiceRequest createUserActivityRequest(@Nonnull List<Integer> userIds) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("users/activity/query"),
				HttpMethod.Post);

		String requestContent = "[" + String.valueOf(userIds.get(0)) + "]";

		if (userIds.size() > 1) {
			requestContent = "[" + TextUtils.join(", ", userIds) + "]";
		}

		request.setDefaultJsonPostHeaders();
		request.setContentType(MediaType.parse("application/json; charset=utf-8"));
		request.setContent(requestContent.getBytes());

		return request;
	}

	@Nonnull
	public static RestServiceRequest getBadgesCountRequest() {
		RestServiceRequest request = new RestServiceRequest(makeUrl("users/badgesCount"), HttpMethod.Get);
		request.setDefaultJsonPostHeaders();
		return request;
	}

	@Nonnull
	public static RestServiceRequest getNotificationsCountRequest() {
		RestServiceRequest request = new RestServiceRequest(makeUrl("notifications/count"), HttpMethod.Get);
		request.setDefaultJsonPostHeaders();
		return request;
	}

	@Nonnull
	public static RestServiceRequest getMarkNotificationsAsReadRequest(@Nullable String lastUpdateTime, @Nullable String deepLink) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("notifications/markAsRead"), HttpMethod.Update);
		request.setDefaultJsonPostHeaders();

		if (lastUpdateTime != null && !lastUpdateTime.isEmpty()) {
			request.addParameter("lastUpdatedAt", lastUpdateTime);
		} else if (deepLink != null && !deepLink.isEmpty()) {
			request.addParameter("deepLink", deepLink);
		}

		return request;
	}

	@Nonnull
	public static RestServiceRequest getNotificationsRequest(@Nullable String lastUpdateTime) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("notifications/updates"), HttpMethod.Get);
		request.setDefaultJsonPostHeaders();
		if (lastUpdateTime != null && !lastUpdateTime.isEmpty()) {
			request.addParameter("lastUpdatedAt", lastUpdateTime);
		}
		return request;
	}

	@Nonnull
	public static RestServiceRequest getObjectReadInfoRequest(@Nonnull String schemeName, @Nonnull String[] itemIds) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("views/" + schemeName + "/query"), HttpMethod.Post);
		String postBody;
		if (itemIds.length > 1) {
			StringBuilder postDataBuilder = new StringBuilder();
			postDataBuilder.append("[");
			for (String itemId : itemIds) {
				postDataBuilder.append("\"");
				postDataBuilder.append(itemId);
				postDataBuilder.append("\",");
			}
			postDataBuilder.deleteCharAt(postDataBuilder.length() - 1);
			postDataBuilder.append("]");
			postBody = postDataBuilder.toString();
		} else {
			postBody = "[\"" + itemIds[0] + "\"]";
		}
		request.setDefaultJsonPostHeaders();
		request.setContentType(MediaType.parse("application/json; charset=utf-8"));
		request.setContent(postBody.getBytes());
		return request;
	}

	@Nonnull
	public static RestServiceRequest getSendObjectReadEventsRequest(@Nonnull String events) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("views/userEvents"), HttpMethod.Post);
		request.setDefaultJsonPostHeaders();
		request.setContentType(MediaType.parse("application/json; charset=utf-8"));
		request.setContent(events.getBytes());
		return request;
	}

	@Nonnull
	public static RestServiceRequest getUnreadObjectIdsRequest(@Nonnull String schemaName) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("views/badges/" + schemaName), HttpMethod.Get);
		request.setDefaultJsonPostHeaders();
		return request;
	}

	@Nonnull
	public static RestServiceRequest getRemoveUnreadBadgesForSchemaRequest(@Nonnull String schemaName) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("views/badges/" + schemaName), HttpMethod.Delete);
		request.setDefaultJsonPostHeaders();
		return request;
	}

	@Nonnull
	public static RestServiceRequest getOnboardingUpdatesRequest(@Nonnull Integer userId, @Nullable String lastUpdate, @Nullable String lastPlanId, @Nullable String selectedPlanId) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("v2/onboarding/roadmaps/updates"), HttpMethod.Get);
		request.setDefaultJsonPostHeaders();
		request.addParameter("userId", String.valueOf(userId));
		if (lastUpdate != null && !lastUpdate.isEmpty()) {
			request.addParameter("lastUpdate", lastUpdate);
		}
		if (lastPlanId != null && !lastPlanId.isEmpty()) {
			request.addParameter("lastPlanId", lastPlanId);
		}
		if (selectedPlanId != null && !selectedPlanId.isEmpty()) {
			request.addParameter("selectedPlanId", selectedPlanId);
		}
		return request;
	}

	@Nonnull
	public static RestServiceRequest getOnboardingAddTraineeRequest(@Nonnull Integer traineeId) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("onboarding/trainee/" + traineeId), HttpMethod.Update);
		request.setDefaultJsonPostHeaders();
		return request;
	}

	public static RestServiceRequest getOnboardingRemoveTraineeRequest(Integer traineeId) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("onboarding/trainee/" + traineeId), HttpMethod.Delete);
		request.setDefaultJsonPostHeaders();
		return request;
	}

	@Nonnull
	public static RestServiceRequest getOnboardingCompleteTaskRequest(@Nonnull String taskId, @Nonnull String blockId, @Nonnull Integer userId, @Nonnull Boolean completed) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("onboarding/tasks/" + taskId + "/complete"), HttpMethod.Update);
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("blockId", blockId);
		jsonObject.addProperty("userId", userId);
		jsonObject.addProperty("completed", completed);
		request.setDefaultJsonPostHeaders();
		request.setContentType(MediaType.parse("application/json; charset=utf-8"));
		request.setContent(jsonObject.toString().getBytes());
		return request;
	}

	@Nonnull
	public static RestServiceRequest getOnboardingTaskCompleteStateRequest(@Nonnull String taskId, @Nonnull String blockId){
		RestServiceRequest request = new RestServiceRequest(makeUrl("onboarding/tasks/" + taskId + "/status"), HttpMethod.Get);
		request.addParameter("blockId", blockId);
		request.setDefaultJsonPostHeaders();
		return request;
	}

	@Nonnull
	public static RestServiceRequest getOnboardingFormResponsesRequest(@Nonnull String currentUserId, @Nonnull String taskId){
		RestServiceRequest request = new RestServiceRequest(makeUrl("onboarding/" + currentUserId +"/" + taskId + "/responses/query"), HttpMethod.Post);
		request.setDefaultJsonPostHeaders();
		request.setContentType(MediaType.parse("application/json; charset=utf-8"));
		request.setContent(new JsonObject().toString().getBytes());
		return request;
	}

	/**
	 * Every filter is optional and appears only when set. Strings must also be non-empty, while
	 * the integers are checked only for null, so skip 0 is still sent. threadId t1, take 20, skip
	 * 0 gives {"threadId":"t1","take":20,"skip":0}. direction is sent as the enum constant's
	 * name().
	 */
	public static RestServiceRequest loadCommentsRequest(String schemeName, String objectId, @Nullable String threadId,
															@Nullable String commentId, @Nullable final String commentsType,
															@Nullable CommentsManager.Directions direction,
															@Nullable Integer take, @Nullable Integer skip) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("comments/" + schemeName + "/" + objectId + "/query"), HttpMethod.Post);
		request.setDefaultJsonPostHeaders();
		request.setContentType(MediaType.parse("application/json; charset=utf-8"));

		JsonObject jsonObject = new JsonObject();

		if (threadId != null && !threadId.isEmpty()) {
			jsonObject.addProperty("threadId", threadId);
		}
		if (commentId != null && !commentId.isEmpty()) {
			jsonObject.addProperty("commentId", commentId);
		}
		if (commentsType != null && !commentsType.isEmpty()) {
			jsonObject.addProperty("type", commentsType);
		}

		if (direction != null) {
			jsonObject.addProperty("direction", direction.name());
		}

		if (take != null) {
			jsonObject.addProperty("take", take);
		}
		if (skip != null) {
			jsonObject.addProperty("skip", skip);
		}
		request.setContent(jsonObject.toString().getBytes());

		return request;

	}

	public static RestServiceRequest loadThreadCommentsRequest(String schemeName, String objectId, String threadId){
		// GET of one thread, with scheme, object and thread ids as consecutive path segments.
		RestServiceRequest request = new RestServiceRequest(makeUrl("comments/" + schemeName + "/" + objectId + "/" + threadId + "/thread"), HttpMethod.Get);
		request.setDefaultJsonPostHeaders();
		return request;
	}

	public static RestServiceRequest deleteCommentRequest(String commentId) {
		// Uses the comments path without the v2 prefix used by edit and create.
		RestServiceRequest request = new RestServiceRequest(makeUrl("comments/" + commentId), HttpMethod.Delete);
		request.setDefaultJsonPostHeaders();
		return request;
	}

	/**
	 * text and type are added only when non-empty. An empty text sends a body without a text key,
	 * and with neither field the body is {}.
	 */
	public static RestServiceRequest editCommentRequest(String commentId, String text, @Nullable String type) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("v2/comments/" + commentId), HttpMethod.Update);
		request.setDefaultJsonPostHeaders();
		request.setContentType(MediaType.parse("application/json; charset=utf-8"));

		JsonObject jsonObject = new JsonObject();
		if (text != null && !text.isEmpty()) {
			jsonObject.addProperty("text", text.replace("\"", "\\\""));
		}

		if (type != null && !type.isEmpty()) {
			jsonObject.addProperty("type", type);
		}

		request.setContent(jsonObject.toString().getBytes());
		return request;
	}

	/**
	 * A non-empty threadId selects the thread path v2/comments/<scheme>/<object>/<thread>.
	 * Otherwise the comment goes to the object path. The body follows the same optional-field rule
	 * as editCommentRequest.
	 */
	public static RestServiceRequest createCommentRequest(String schemeName, String objectId, @Nullable String threadId, String text, @Nullable String type){
		RestServiceRequest request;
		if(threadId != null && !threadId.isEmpty()) {
			request = new RestServiceRequest(makeUrl("v2/comments/" + schemeName + "/" + objectId + "/" + threadId), HttpMethod.Post);
		}
		else {
			request = new RestServiceRequest(makeUrl("v2/comments/" + schemeName + "/" + objectId), HttpMethod.Post);
		}
		request.setDefaultJsonPostHeaders();
		request.setContentType(MediaType.parse("application/json; charset=utf-8"));

		JsonObject jsonObject = new JsonObject();
		if (text != null && !text.isEmpty()) {
			jsonObject.addProperty("text", text);
		}

		if (type != null && !type.isEmpty()) {
			jsonObject.addProperty("type", type);
		}

		request.setContent(jsonObject.toString().getBytes());
		return request;
	}

	public static RestServiceRequest getCommentCountRequest(String schemeName, @Nonnull String[] commentsObjectId) {
		// Same array building and empty-array behaviour as getObjectReadInfoRequest, on the
		// comments query path.
		RestServiceRequest request = new RestServiceRequest(makeUrl("comments/" + schemeName + "/query"), HttpMethod.Post);
		String postBody;
		if (commentsObjectId.length > 1) {
			StringBuilder postDataBuilder = new StringBuilder();
			postDataBuilder.append("[");
			for (String objectId : commentsObjectId) {
				postDataBuilder.append("\"");
				postDataBuilder.append(objectId);
				postDataBuilder.append("\",");
			}
			postDataBuilder.deleteCharAt(postDataBuilder.length() - 1);
			postDataBuilder.append("]");
			postBody = postDataBuilder.toString();
		} else {
			postBody = "[\"" + commentsObjectId[0] + "\"]";
		}
		request.setDefaultJsonPostHeaders();
		request.setContentType(MediaType.parse("application/json; charset=utf-8"));
		request.setContent(postBody.getBytes());
		return request;
	}

	@Nonnull
	public static RestServiceRequest postCommentLikeRequest(@Nonnull String schemeName, @Nonnull String objectId, @Nonnull String commentId, @Nullable Integer rating) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("comments/" + schemeName + "/" + objectId + "/" + commentId + "/likes"), HttpMethod.Post);
		request.setDefaultJsonPostHeaders();
		request.setContentType(MediaType.parse("application/json; charset=utf-8"));
		request.setContent(rating != null ? rating.toString().getBytes() : "null".getBytes());
		return request;
	}

	public static RestServiceRequest getParticipantsRequest(String schemeName, @Nullable String[] itemIds) {
		// postBody stays null for a null or empty array, so objectIds is then left out. types is
		// always ["speaker"]. {a} gives {"objectIds":["a"],"types": ["speaker"]}, and no ids give
		// {"types": ["speaker"]}.
		RestServiceRequest request = new RestServiceRequest(makeUrl("eventMemberships/" + schemeName + "/participants/query"), HttpMethod.Post);
		String postBody = null;
		if (itemIds != null && itemIds.length > 1) {
			StringBuilder postDataBuilder = new StringBuilder();
			postDataBuilder.append("[");
			for (String itemId : itemIds) {
				postDataBuilder.append("\"");
				postDataBuilder.append(itemId);
				postDataBuilder.append("\",");
			}
			postDataBuilder.deleteCharAt(postDataBuilder.length() - 1);
			postDataBuilder.append("]");
			postBody = postDataBuilder.toString();
		} else if (itemIds != null && itemIds.length == 1) {
			postBody = "[\"" + itemIds[0] + "\"]";
		}

		// This second builder wraps the array from above into the final object. The comma is
		// written only when objectIds was added.
		StringBuilder postDataBuilder = new StringBuilder();
		postDataBuilder.append("{");
		if (postBody != null) {
			postDataBuilder.append("\"objectIds\":");
			postDataBuilder.append(postBody);
			postDataBuilder.append(",");
		}
		postDataBuilder.append("\"types\": [\"speaker\"]").append("}");

		request.setDefaultJsonPostHeaders();
		request.setContentType(MediaType.parse("application/json; charset=utf-8"));
		request.setContent(postDataBuilder.toString().getBytes());
		return request;
	}

	/**
	 * Both keys are optional and joined by hand. ids {a, b} with isOnlyOwn true gives
	 * {"objectIds": ["a","b"],"onlyOwn":true}. With neither, the body is {}.
	 */
	public static RestServiceRequest getMembershipsRequest(String schemeName, @Nullable String[] itemIds, @Nullable Boolean isOnlyOwn) {

		StringBuilder postDataBuilder = new StringBuilder();
		RestServiceRequest request = new RestServiceRequest(makeUrl("eventMemberships/" + schemeName + "/query"), HttpMethod.Post);

		String postBody = null;
		if (itemIds != null && itemIds.length > 0) {

			if (itemIds.length > 1) {
				StringBuilder stringBuilder = new StringBuilder();
				stringBuilder.append("[");
				for (String itemId : itemIds) {
					stringBuilder.append("\"");
					stringBuilder.append(itemId);
					stringBuilder.append("\",");
				}
				stringBuilder.deleteCharAt(stringBuilder.length() - 1);
				stringBuilder.append("]");
				postBody = stringBuilder.toString();
			} else {
				postBody = "[\"" + itemIds[0] + "\"]";
			}

			postDataBuilder.append("\"objectIds\": ").append(postBody);

		}

		if (isOnlyOwn != null) {
			// A comma is needed only when objectIds was already written. That is why the length
			// check runs before onlyOwn is appended.
			if (postDataBuilder.length() > 0) {
				postDataBuilder.append(",");
			}

			postDataBuilder.append("\"onlyOwn\":").append(isOnlyOwn);
		}

		String content = "{" + postDataBuilder.toString() + "}";

		request.setDefaultJsonPostHeaders();
		request.setContentType(MediaType.parse("application/json; charset=utf-8"));
		request.setContent(content.getBytes());

		return request;
	}

	/**
	 * Filters go out as query parameters. schemaNames is sent under the name schemaIds as an array
	 * parameter, and type under types via toString. Null or empty filters are left out.
	 */
	public static RestServiceRequest getMembershipsForUserRequest(@Nonnull int userId, @Nullable String[] schemaNames,
																  @Nullable Boolean isOnlyActual, @Nullable EventMemberships.MembershipType type) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("eventMemberships/user/" + userId),
				HttpMethod.Get);

		if (schemaNames != null && schemaNames.length > 0) {
			request.addArrayParameter("schemaIds", schemaNames);
		}

		if (isOnlyActual != null) {
			request.addParameter("isOnlyActual", String.valueOf(isOnlyActual));
		}

		if (type != null) {
			request.addParameter("types", type.toString());
		}

		request.setDefaultJsonPostHeaders();
		return request;
	}

	/**
	 * Register and unregister share one path and differ only in method: POST to register, DELETE
	 * to unregister.
	 */
	public static RestServiceRequest getEventRegistrationRequest(String schemeName, @Nonnull String itemId, boolean isRegister) {
		RestServiceRequest request;
		if (isRegister) {
			request = new RestServiceRequest(makeUrl("eventMemberships/" + schemeName + "/" + itemId + "/registration"), HttpMethod.Post);
		} else {
			request = new RestServiceRequest(makeUrl("eventMemberships/" + schemeName + "/" + itemId + "/registration"), HttpMethod.Delete);
		}

		request.setDefaultJsonPostHeaders();
		return request;
	}

	public static RestServiceRequest createUnreadRoomsRequest() {
		// GET on the messenger/rooms/unread path, which has no v2 prefix.
		RestServiceRequest request = new RestServiceRequest(makeUrl("messenger/rooms/unread"), HttpMethod.Get);
		request.setDefaultJsonPostHeaders();
		return request;
	}

	@Nullable
	public static RestServiceRequest getSendAnalyticsEventsRequest(String json) {
		// Stays null only when URL construction throws, so callers must handle a null return. A
		// null analytics URL from configuration falls back to the fixed batch address.
		RestServiceRequest request = null;
		try {
			// Reached only with a malformed analyticsUrl in config.json.
			request = new RestServiceRequest(new URL(AppConfigurationManager.getAnalyticsUrl() != null
					? AppConfigurationManager.getAnalyticsUrl() : "https://www.google-analytics.com/batch"), HttpMethod.Post);
			// The JSON is sent as given. setWithoutHeaders(true) is set, while
			// setDefaultJsonPostHeaders is never called here, unlike the backend requests.
			request.setContentType(MediaType.parse("application/json; charset=utf-8"));
			request.setContent(json.getBytes());
			request.setWithoutHeaders(true);
		} catch (MalformedURLException e) {
			GarnetecLogger.logError(TAG, "Make URL exception:" + e.getMessage());
		}
		return request;
	}

	public static RestServiceRequest getCurrentUserProfileRequest() {
		// Reads the current user's profile via the users/me/profile path, with no id argument.
		RestServiceRequest request = new RestServiceRequest(makeUrl("users/me/profile"), HttpMethod.Get);
		request.setDefaultJsonPostHeaders();
		return request;
	}

	public static RestServiceRequest getUpdateCurrentUserProfileRequest(String dtoString) {
		// Same path as getCurrentUserProfileRequest, sent as Update with dtoString as the JSON
		// body.
		RestServiceRequest request = new RestServiceRequest(makeUrl("users/me/profile"), HttpMethod.Update);
		request.setDefaultJsonPostHeaders();
		request.setContentType(MediaType.parse("application/json; charset=utf-8"));
		request.setContent(dtoString.getBytes());
		return request;
	}

	public static RestServiceRequest getFormQueryRequest() {
		// POST with the JSON content type but no body. Any form query has to be set on the
		// returned request.
		RestServiceRequest request = new RestServiceRequest(makeUrl("v2/forms/query"), HttpMethod.Post);
		request.setDefaultJsonPostHeaders();
		request.setContentType(MediaType.parse("application/json; charset=utf-8"));
		return request;
	}

	/**
	 * Resolves subModuleName with java.net.URL against the cached base, so a relative path such as
	 * objects/news/updates is appended below /api/. A path starting with / would replace the base
	 * path instead, and an absolute URL would ignore the base. On MalformedURLException it logs
	 * and returns the bare base URL, which is null when no base could be built.
	 */
	public static URL makeUrl(String subModuleName) {
		URL url;
		try {
			url = new URL(getBaseUrl(), subModuleName);
		} catch (MalformedURLException e) {
			url = getBaseUrl();
			GarnetecLogger.logError(TAG, "Make URL exception:" + e.getMessage());
		}
		return url;
	}

	public static RestServiceRequest getWebinarInfoRequest(@Nonnull String schemeName, @Nonnull String streamId) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("sessions/" + schemeName + "/webinar/query"), HttpMethod.Post);
		// Sends a single-element JSON array, so stream s1 becomes ["s1"].
		String postBody = "[\"" + streamId + "\"]";
		request.setDefaultJsonPostHeaders();
		request.setContentType(MediaType.parse("application/json; charset=utf-8"));
		request.setContent(postBody.getBytes());
		return request;
	}

	public static RestServiceRequest getCreateQuickMeetingRequest(@Nonnull String[] userIds) {
		RestServiceRequest request = new RestServiceRequest(makeUrl("meetings/public"), HttpMethod.Post);
		// Ids are inserted unquoted, so they must be numeric text for the body to be valid JSON:
		// {3, 8} gives {"userIds":[3, 8]}. An empty array throws ArrayIndexOutOfBoundsException at
		// userIds[0].
		String postBody = "{\"userIds\":[" + userIds[0] + "]}";

		if (userIds.length > 1) {
			postBody = "{\"userIds\":[" + TextUtils.join(", ", userIds) + "]}";
		}

		request.setDefaultJsonPostHeaders();
		request.setContentType(MediaType.parse("application/json; charset=utf-8"));
		request.setContent(postBody.getBytes());
		return request;
	}
}

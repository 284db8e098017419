// Stand-in for the app's back-end: the server state, kept in memory and seeded from the JSON files
// under data/ (class path). Every response is computed from this state and the request.
package com.garnetec.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers the back-end's requests from in-memory state that is guarded by synchronized methods.
 * The constructor seeds the configuration, actors, collections and social data; handlers then read
 * or change the maps and mostly return deep copies, and they refuse a request by throwing Fail
 * with its HTTP status. Changes are recorded through Coll with times from tick(), which rises by
 * at least one millisecond on each call, so the updates handlers can return only what changed
 * after the client's cursor and list deletions separately. Sessions come from newSession and are
 * looked up by session(), which throws 401 for an unknown id and records the user's last activity;
 * created and updated collection items are passed to the optional ItemListener.
 */
public final class Store {
    /** A request the stand-in refuses: HTTP status and a message. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final class Session {
        final String id;
        final int userId;
        final boolean anonymous;
        String installId = "";

        Session(String id, int userId, boolean anonymous) {
            this.id = id;
            this.userId = userId;
            this.anonymous = anonymous;
        }
    }

    static final class FileEntry {
        String name;
        String type;
        byte[] data;
    }

    /** Told when an item of a collection changes (the SignalR hub pushes it). */
    interface ItemListener {
        void itemChanged(String schemaId, JsonObject item);
    }

    /** Items keyed by id with change times and deletions, so "updates since" can be answered. */
    static final class Coll {
        final LinkedHashMap<String, JsonObject> items = new LinkedHashMap<>();
        final Map<String, Long> ts = new HashMap<>();
        final Map<String, Long> deleted = new HashMap<>();

        void put(String id, JsonObject item, long time) {
            items.put(id, item);
            ts.put(id, time);
            deleted.remove(id);
        }

        JsonObject remove(String id, long time) {
            JsonObject removed = items.remove(id);
            if (removed != null) {
                ts.remove(id);
                deleted.put(id, time);
            }
            return removed;
        }

        /** {"updated":[…],"deleted":[…]} of what changed after since. */
        JsonObject changes(long since) {
            JsonObject result = new JsonObject();
            JsonArray updated = new JsonArray();
            items.forEach((id, item) -> {
                if (ts.get(id) > since) {
                    updated.add(item);
                }
            });
            JsonArray gone = new JsonArray();
            deleted.forEach((id, time) -> {
                if (time > since) {
                    gone.add(id);
                }
            });
            result.add("updated", updated);
            result.add("deleted", gone);
            return result;
        }
    }

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'.000000+00:00'").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter CURSOR = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'+00:00'").withZone(ZoneOffset.UTC);
    private static final int ANONYMOUS_USER_BASE = 900000;

    final String baseUrl;
    private long clock;
    private ItemListener itemListener;

    private JsonObject configuration;
    private long configTs;
    private final Coll actors = new Coll();
    private JsonObject strings;
    private long stringsTs;
    private final Map<String, Coll> collections = new HashMap<>();
    private final JsonArray accounts;
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Integer> refreshTokens = new HashMap<>();
    private final Set<Integer> anonymousUsers = new HashSet<>();
    private final Map<String, Integer> anonymousByInstallation = new HashMap<>();
    private final Map<String, JsonObject> installations = new HashMap<>();
    private final Map<Integer, Long> lastActivity = new HashMap<>();
    private final Map<Integer, Coll> favorites = new HashMap<>();
    private final Map<String, Map<Integer, Integer>> ratings = new HashMap<>();
    private final Map<String, List<JsonObject>> comments = new HashMap<>();
    private final Map<String, String> commentKeys = new HashMap<>();
    private final Map<String, Map<Integer, Integer>> commentLikes = new HashMap<>();
    private final List<JsonObject> memberships = new ArrayList<>();
    private final Map<String, Set<Integer>> viewers = new HashMap<>();
    /** Items whose badge a user cleared by opening their list, viewed or not. */
    private final Map<String, Set<Integer>> badgesCleared = new HashMap<>();
    private final Map<Integer, Coll> notifications = new HashMap<>();
    private final List<JsonObject> broadcastNotifications = new ArrayList<>();
    private final Coll rooms = new Coll();
    private final Map<String, LinkedHashSet<Integer>> members = new HashMap<>();
    private final Map<String, Set<Integer>> muted = new HashMap<>();
    private final Map<String, List<JsonObject>> messages = new HashMap<>();
    private final Map<String, Set<Integer>> seenBy = new HashMap<>();
    private final Map<Integer, Coll> roomRemovals = new HashMap<>();
    private final JsonObject plan;
    private long planTs;
    private final Map<String, Boolean> taskDone = new HashMap<>();
    private final Map<String, FileEntry> files = new HashMap<>();
    private final JsonObject webinars;
    private final JsonObject forms;
    private final List<String> analyticsBatches = new ArrayList<>();
    private int counter;

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        long now = tick();
        JsonObject config = load("configuration.json");
        configuration = config.getAsJsonObject("configuration");
        configTs = now;
        for (JsonElement actor : config.getAsJsonArray("actors")) {
            actors.put(actor.getAsJsonObject().get("key").getAsString(), actor.getAsJsonObject(), now);
        }
        strings = config.getAsJsonObject("strings");
        stringsTs = now;
        for (Map.Entry<String, JsonElement> c : load("collections.json").entrySet()) {
            if (c.getKey().startsWith("_")) {
                continue;
            }
            Coll coll = coll(c.getKey(), true);
            for (JsonElement item : c.getValue().getAsJsonArray()) {
                JsonObject o = item.getAsJsonObject();
                stampNew(o);
                coll.put(o.get("id").getAsString(), o, now);
            }
        }
        JsonObject social = load("social.json");
        accounts = social.getAsJsonArray("accounts");
        for (JsonElement r : social.getAsJsonArray("rooms")) {
            JsonObject room = r.getAsJsonObject();
            String id = room.get("id").getAsString();
            LinkedHashSet<Integer> ids = new LinkedHashSet<>();
            room.remove("members").getAsJsonArray().forEach(m -> ids.add(m.getAsInt()));
            members.put(id, ids);
            muted.put(id, new HashSet<>());
            stampNew(room);
            rooms.put(id, room, now);
            List<JsonObject> list = new ArrayList<>();
            String previous = null;
            for (JsonElement m : room.remove("messages").getAsJsonArray()) {
                JsonObject msg = m.getAsJsonObject();
                msg.addProperty("id", "m" + (++counter));
                msg.addProperty("roomID", id);
                msg.addProperty("type", msg.has("type") ? msg.get("type").getAsInt() : 1);
                msg.addProperty("updatedAt", msg.get("createdAt").getAsString());
                msg.addProperty("previousMessageId", previous);
                previous = msg.get("id").getAsString();
                seenBy.put(previous, new HashSet<>(ids));
                list.add(msg);
            }
            if (!list.isEmpty()) {
                // the last seeded message of a room is still unread for the other members
                JsonObject last = list.get(list.size() - 1);
                seenBy.put(last.get("id").getAsString(), new HashSet<>(Set.of(last.get("userID").getAsInt())));
            }
            messages.put(id, list);
        }
        for (JsonElement n : social.getAsJsonArray("notifications")) {
            JsonObject o = n.getAsJsonObject();
            if (o.get("userId").getAsInt() == 0) {
                o.remove("userId");
                stampNew(o);
                broadcastNotifications.add(o);
            }
        }
        for (JsonElement n : social.getAsJsonArray("notifications")) {
            JsonObject o = n.getAsJsonObject();
            if (o.has("userId")) {
                addNotification(o.remove("userId").getAsInt(), o);
            }
        }
        for (JsonElement c : social.getAsJsonArray("comments")) {
            JsonObject o = c.getAsJsonObject();
            String key = o.remove("schemaId").getAsString() + "/" + o.remove("objectId").getAsString();
            addComment(key, o);
        }
        for (JsonElement m : social.getAsJsonArray("memberships")) {
            JsonObject o = m.getAsJsonObject();
            o.addProperty("id", "em" + (++counter));
            o.addProperty("isDeleted", false);
            stampNew(o);
            memberships.add(o);
        }
        for (JsonElement f : social.getAsJsonArray("favorites")) {
            JsonObject o = f.getAsJsonObject();
            addFavorite(o.get("userId").getAsInt(), o.get("schemaId").getAsString(), o.get("objectId").getAsString(), true);
        }
        for (JsonElement r : social.getAsJsonArray("ratings")) {
            JsonObject o = r.getAsJsonObject();
            ratings.computeIfAbsent(o.get("schemaId").getAsString() + "/" + o.get("objectId").getAsString(), k -> new HashMap<>())
                    .put(o.get("userId").getAsInt(), o.get("rating").getAsInt());
        }
        for (JsonElement f : social.getAsJsonArray("files")) {
            JsonObject o = f.getAsJsonObject();
            FileEntry entry = new FileEntry();
            entry.name = o.get("name").getAsString();
            entry.type = o.get("type").getAsString();
            entry.data = o.has("base64") ? java.util.Base64.getDecoder().decode(o.get("base64").getAsString())
                    : o.get("text").getAsString().getBytes(StandardCharsets.UTF_8);
            files.put(o.get("id").getAsString(), entry);
        }
        plan = social.getAsJsonObject("onboardingPlan");
        planTs = now;
        webinars = social.getAsJsonObject("webinars");
        forms = social.getAsJsonObject("forms");
    }

    // ---------------------------------------------------------------- time, seed and helpers

    private synchronized long tick() {
        clock = Math.max(System.currentTimeMillis(), clock + 1);
        return clock;
    }

    static String iso(long ms) {
        return DATE.format(Instant.ofEpochMilli(ms));
    }

    private synchronized String cursor() {
        return CURSOR.format(Instant.ofEpochMilli(clock));
    }

    private static long since(String cursor) {
        Long time = Query.parseIso(cursor);
        return time == null ? Long.MIN_VALUE : time;
    }

    /** Sets createdAt/updatedAt of a new item where they are missing. */
    private void stampNew(JsonObject o) {
        String now = iso(tick());
        if (!o.has("createdAt")) {
            o.addProperty("createdAt", now);
        }
        if (!o.has("updatedAt")) {
            o.addProperty("updatedAt", o.get("createdAt").getAsString());
        }
    }

    /** A new updatedAt, whole seconds, always later than the previous one of this item. */
    private void stampChanged(JsonObject o) {
        long seconds = System.currentTimeMillis() / 1000;
        Long previous = o.has("updatedAt") ? Query.parseIso(o.get("updatedAt").getAsString()) : null;
        if (previous != null) {
            seconds = Math.max(seconds, previous / 1000 + 1);
        }
        o.addProperty("updatedAt", iso(seconds * 1000));
    }

    private synchronized String newId(String prefix) {
        return prefix + (++counter);
    }

    private JsonObject load(String name) {
        try (InputStream in = Store.class.getResourceAsStream("data/" + name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return JsonParser.parseString(expand(out.toString("UTF-8"))).getAsJsonObject();
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("seed file data/" + name + " missing", e);
        }
    }

    /** Seed placeholders: {baseUrl}, {year}, {season} and {season+1} (the years of the July-to-June season), {d+N} or {d-N} (today ± N days, optional Thh:mm, UTC). */
    private String expand(String text) {
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        int season = today.getMonthValue() < 7 ? today.getYear() - 1 : today.getYear();
        text = text.replace("{baseUrl}", baseUrl).replace("{year}", String.valueOf(today.getYear()))
                .replace("{season+1}", String.valueOf(season + 1)).replace("{season}", String.valueOf(season));
        Matcher m = Pattern.compile("\\{d([+-]\\d+)(?:T(\\d\\d):(\\d\\d))?\\}").matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            LocalDate day = LocalDate.now(ZoneOffset.UTC).plusDays(Integer.parseInt(m.group(1)));
            int hour = m.group(2) == null ? 0 : Integer.parseInt(m.group(2));
            int minute = m.group(3) == null ? 0 : Integer.parseInt(m.group(3));
            m.appendReplacement(out, iso(day.atTime(hour, minute).toInstant(ZoneOffset.UTC).toEpochMilli()));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** A deep copy where every object whose keys all start with "@" is replaced by its "@lang" (or "@en") value. */
    static JsonElement localize(JsonElement e, String lang) {
        if (e == null) {
            return JsonNull.INSTANCE;
        }
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            e.getAsJsonArray().forEach(x -> copy.add(localize(x, lang)));
            return copy;
        }
        if (!e.isJsonObject()) {
            return e;
        }
        JsonObject o = e.getAsJsonObject();
        boolean translations = o.size() > 0 && o.keySet().stream().allMatch(k -> k.startsWith("@"));
        if (translations) {
            JsonElement value = o.has("@" + lang) ? o.get("@" + lang) : o.has("@en") ? o.get("@en") : o.entrySet().iterator().next().getValue();
            return localize(value, lang);
        }
        JsonObject copy = new JsonObject();
        o.entrySet().forEach(x -> copy.add(x.getKey(), localize(x.getValue(), lang)));
        return copy;
    }

    private static Coll userColl(Map<Integer, Coll> map, int userId) {
        return map.computeIfAbsent(userId, k -> new Coll());
    }

    private static JsonArray ints(Set<Integer> values) {
        JsonArray array = new JsonArray();
        values.forEach(array::add);
        return array;
    }

    synchronized void setItemListener(ItemListener listener) {
        this.itemListener = listener;
    }

    // ---------------------------------------------------------------- configuration

    synchronized JsonObject configuration() {
        return configuration.deepCopy();
    }

    /** app/updates: what changed after lastUpdatedAt (everything for the sentinel date), strings in lang. */
    synchronized JsonObject appUpdates(String lastUpdatedAt, String configurationId, boolean forcedId, String lang) {
        long since = since(lastUpdatedAt);
        JsonObject result = new JsonObject();
        boolean sendConfig = forcedId || configTs > since || !configuration.get("id").getAsString().equals(configurationId);
        result.add("configuration", sendConfig ? configuration.deepCopy() : JsonNull.INSTANCE);
        JsonObject changes = actors.changes(since);
        JsonArray list = changes.getAsJsonArray("updated");
        for (JsonElement key : changes.getAsJsonArray("deleted")) {
            JsonObject gone = new JsonObject();
            gone.addProperty("key", key.getAsInt());
            gone.addProperty("isDeleted", true);
            list.add(gone);
        }
        result.add("actors", list);
        JsonArray values = new JsonArray();
        if (stringsTs > since) {
            JsonObject source = strings.has(lang) ? strings.getAsJsonObject(lang) : strings.getAsJsonObject("en");
            source.entrySet().forEach(e -> {
                JsonObject string = new JsonObject();
                string.addProperty("key", e.getKey());
                string.add("value", e.getValue());
                values.add(string);
            });
        }
        result.add("strings", values.size() > 0 ? values : JsonNull.INSTANCE);
        result.add("deletedStrings", JsonNull.INSTANCE);
        result.addProperty("updatedAt", cursor());
        return result;
    }

    /** Removes an actor (app/updates then sends it with "isDeleted":true). */
    public synchronized void deleteActor(int key) {
        actors.remove(String.valueOf(key), tick());
    }

    /** Merges the given top-level keys into the served configuration. */
    public synchronized void updateConfiguration(JsonObject patch) {
        patch.entrySet().forEach(e -> configuration.add(e.getKey(), e.getValue()));
        configTs = tick();
    }

    /** Adds or replaces an actor ({"key","name","params"}). */
    public synchronized void putActor(JsonObject actor) {
        actors.put(actor.get("key").getAsString(), actor, tick());
    }

    /** Adds or replaces localization strings of one language. */
    public synchronized void putStrings(String lang, JsonObject values) {
        JsonObject target = strings.has(lang) ? strings.getAsJsonObject(lang) : new JsonObject();
        values.entrySet().forEach(e -> target.add(e.getKey(), e.getValue()));
        strings.add(lang, target);
        stringsTs = tick();
    }

    private JsonObject serviceParams(String name) {
        for (JsonElement s : configuration.getAsJsonArray("servicesParams")) {
            if (s.getAsJsonObject().get("name").getAsString().equals(name)) {
                return s.getAsJsonObject().getAsJsonObject("params");
            }
        }
        return new JsonObject();
    }

    private String collectionType(String name) {
        for (JsonElement d : configuration.getAsJsonArray("dataSettings")) {
            if (d.getAsJsonObject().get("collectionName").getAsString().equals(name)) {
                return d.getAsJsonObject().get("type").getAsString();
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- installations, sessions, login

    synchronized JsonObject createInstallation(JsonObject body) {
        JsonObject installation = body == null ? new JsonObject() : body.deepCopy();
        String id = newId("inst-");
        installation.addProperty("id", id);
        JsonArray channels = new JsonArray();
        JsonObject configured = serviceParams("pushChannels");
        if (configured.has("channels")) {
            configured.getAsJsonObject("channels").keySet().forEach(channels::add);
        }
        installation.add("channels", channels);
        installations.put(id, installation);
        return installation.deepCopy();
    }

    /** A registered installation as the stand-in stores it (null if unknown). */
    public synchronized JsonObject installation(String id) {
        JsonObject installation = installations.get(id);
        return installation == null ? null : installation.deepCopy();
    }

    synchronized JsonObject updateInstallation(String id, JsonObject body) {
        JsonObject installation = installations.get(id);
        if (installation == null) {
            // an installation registered before the stand-in restarted: taken over with its id
            installation = createInstallation(new JsonObject());
            installations.remove(installation.get("id").getAsString());
            installation.addProperty("id", id);
            installations.put(id, installation);
        }
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!e.getKey().equals("id") && !e.getKey().equals("channels")) {
                installation.add(e.getKey(), e.getValue());
            }
        }
        if (body.has("channels") && body.get("channels").isJsonObject()) {
            JsonArray channels = installation.getAsJsonArray("channels");
            for (Map.Entry<String, JsonElement> c : body.getAsJsonObject("channels").entrySet()) {
                JsonPrimitive name = new JsonPrimitive(c.getKey());
                channels.remove(name);
                if (Boolean.parseBoolean(c.getValue().getAsString())) {
                    channels.add(name);
                }
            }
        }
        return installation.deepCopy();
    }

    synchronized Session session(String sessionId) {
        Session s = sessionId == null ? null : sessions.get(sessionId);
        if (s == null) {
            throw new Fail(401, "Unauthorized");
        }
        lastActivity.put(s.userId, System.currentTimeMillis());
        return s;
    }

    /** A new session and refresh token for the user: {"sessionId","refreshToken","userId","isAnonymous"}. */
    public synchronized JsonObject newSession(int userId) {
        boolean anonymous = anonymousUsers.contains(userId);
        Session s = new Session(UUID.randomUUID().toString(), userId, anonymous);
        sessions.put(s.id, s);
        String refresh = UUID.randomUUID().toString();
        refreshTokens.put(refresh, userId);
        JsonObject result = new JsonObject();
        result.addProperty("sessionId", s.id);
        result.addProperty("refreshToken", refresh);
        result.addProperty("userId", userId);
        result.addProperty("isAnonymous", anonymous);
        return result;
    }

    synchronized JsonObject loginAnonymous(String installationId) {
        if (installationId == null || installationId.isEmpty()) {
            throw new Fail(400, "installation id required");
        }
        Integer userId = anonymousByInstallation.get(installationId);
        if (userId == null) {
            userId = ANONYMOUS_USER_BASE + anonymousByInstallation.size() + 1;
            anonymousByInstallation.put(installationId, userId);
            anonymousUsers.add(userId);
        }
        return newSession(userId);
    }

    /** Exchanges a refresh token for a new session; the token is used up. */
    synchronized JsonObject loginByToken(String refreshToken) {
        Integer userId = refreshToken == null ? null : refreshTokens.remove(refreshToken);
        if (userId == null) {
            throw new Fail(401, "Unauthorized");
        }
        return newSession(userId);
    }

    /** The stand-in's own login for a server-supplied authForm: {"login","password"}. */
    synchronized JsonObject loginForm(JsonObject body) {
        for (JsonElement a : accounts) {
            JsonObject account = a.getAsJsonObject();
            if (body != null && body.has("login") && body.has("password")
                    && account.get("login").getAsString().equalsIgnoreCase(body.get("login").getAsString())
                    && account.get("password").getAsString().equals(body.get("password").getAsString())) {
                return newSession(account.get("userId").getAsInt());
            }
        }
        throw new Fail(401, "Unauthorized");
    }

    /** Forgets a session, as a server does when it expires; its refresh token stays valid. */
    public synchronized void expireSession(String sessionId) {
        sessions.remove(sessionId);
    }

    synchronized void logout(Session s) {
        sessions.remove(s.id);
    }

    synchronized JsonObject ownSession(Session s) {
        JsonObject result = new JsonObject();
        result.addProperty("installId", s.installId);
        return result;
    }

    synchronized void linkInstallation(Session s, JsonObject body) {
        s.installId = body != null && body.has("installId") ? body.get("installId").getAsString() : "";
    }

    synchronized JsonObject activity(JsonArray userIds) {
        JsonObject result = new JsonObject();
        for (JsonElement id : userIds) {
            Long time = lastActivity.get(id.getAsInt());
            result.add(id.getAsString(), time == null ? JsonNull.INSTANCE : new JsonPrimitive(iso(time)));
        }
        return result;
    }

    // ---------------------------------------------------------------- collections

    /** A collection named in the configuration's dataSettings (or the seed); otherwise 404. */
    private Coll coll(String name, boolean create) {
        Coll coll = collections.get(name);
        if (coll == null) {
            if (!create && collectionType(name) == null) {
                throw new Fail(404, "collection " + name + " not found");
            }
            coll = new Coll();
            collections.put(name, coll);
        }
        return coll;
    }

    synchronized JsonObject collectionUpdates(String name, String lastUpdatedAt) {
        JsonObject result = coll(name, false).changes(since(lastUpdatedAt));
        result.addProperty("updatedAt", cursor());
        return result;
    }

    /** All items that match the query (ordered, not paged). */
    synchronized List<JsonObject> query(String name, JsonObject query) {
        List<JsonObject> result = new ArrayList<>();
        Query.filter(coll(name, false).items.values(), query).forEach(i -> result.add(i.deepCopy()));
        return result;
    }

    synchronized JsonObject item(String name, String id) {
        JsonObject item = coll(name, false).items.get(id);
        if (item == null) {
            throw new Fail(404, "item not found");
        }
        return item.deepCopy();
    }

    /** Creates an item; posts of the social and Gemba feeds get their author from the session. */
    public synchronized JsonObject createItem(String name, JsonObject body, Integer userId) {
        Coll coll = coll(name, false);
        JsonObject item = body == null ? new JsonObject() : body.deepCopy();
        String id = item.has("id") ? item.get("id").getAsString() : newId(name + "-");
        item.addProperty("id", id);
        String type = collectionType(name);
        if (userId != null && ("socialFeedPost".equals(type) || "gembaFeedPost".equals(type))) {
            JsonArray owners = new JsonArray();
            owners.add(userId);
            item.add("ownerIds", owners);
            item.addProperty("ownerId", userId);
            JsonObject profile = profile(userId);
            if (profile != null) {
                item.addProperty("authorName", (str(profile, "firstName") + " " + str(profile, "lastName")).trim());
            }
        }
        stampNew(item);
        coll.put(id, item, tick());
        changed(name, item);
        return item.deepCopy();
    }

    /** Merges the changed fields (a null value removes the field) and tells the hub. */
    public synchronized JsonObject updateItem(String name, String id, JsonObject patch) {
        Coll coll = coll(name, false);
        JsonObject item = coll.items.get(id);
        if (item == null) {
            throw new Fail(404, "item not found");
        }
        patch.entrySet().forEach(e -> {
            if (e.getValue().isJsonNull()) {
                item.remove(e.getKey());
            } else if (!e.getKey().equals("id")) {
                item.add(e.getKey(), e.getValue());
            }
        });
        stampChanged(item);
        coll.put(id, item, tick());
        changed(name, item);
        return item.deepCopy();
    }

    public synchronized void deleteItem(String name, String id) {
        if (coll(name, false).remove(id, tick()) == null) {
            throw new Fail(404, "item not found");
        }
    }

    private void changed(String name, JsonObject item) {
        if (itemListener != null) {
            itemListener.itemChanged(name, item.deepCopy());
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    // ---------------------------------------------------------------- profiles

    private String profileSchema() {
        JsonObject params = serviceParams("userProfile");
        return params.has("schemaId") ? params.get("schemaId").getAsString() : "profiles";
    }

    private JsonObject profile(int userId) {
        for (JsonObject p : coll(profileSchema(), true).items.values()) {
            if (p.has("userId") && p.get("userId").getAsInt() == userId) {
                return p;
            }
        }
        return null;
    }

    synchronized JsonObject ownProfile(Session s) {
        JsonObject p = profile(s.userId);
        if (p == null) {
            throw new Fail(404, "profile not found");
        }
        return p.deepCopy();
    }

    synchronized JsonObject updateOwnProfile(Session s, JsonObject patch) {
        patch.addProperty("userId", s.userId);
        JsonObject p = profile(s.userId);
        if (p == null) {
            patch.addProperty("id", "profile-" + s.userId);
            return createItem(profileSchema(), patch, null);
        }
        return updateItem(profileSchema(), p.get("id").getAsString(), patch);
    }

    /** Profiles of the given user ids matching the query (messenger member search). */
    synchronized List<JsonObject> profiles(Set<Integer> userIds, JsonObject query) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject p : Query.filter(coll(profileSchema(), true).items.values(), query)) {
            if (p.has("userId") && userIds.contains(p.get("userId").getAsInt())) {
                result.add(p.deepCopy());
            }
        }
        return result;
    }

    // ---------------------------------------------------------------- favorites, ratings, views

    synchronized JsonObject favoriteUpdates(Session s, String lastUpdatedAt) {
        JsonObject result = userColl(favorites, s.userId).changes(since(lastUpdatedAt));
        result.addProperty("updatedAt", cursor());
        return result;
    }

    synchronized void addFavorite(int userId, String schema, String objectId, boolean mandatory) {
        Coll coll = userColl(favorites, userId);
        String id = schema + ":" + objectId;
        if (!coll.items.containsKey(id)) {
            JsonObject f = new JsonObject();
            f.addProperty("id", id);
            f.addProperty("schemaId", schema);
            f.addProperty("objectId", objectId);
            f.addProperty("isMandatory", mandatory);
            stampNew(f);
            coll.put(id, f, tick());
        }
    }

    synchronized void removeFavorite(int userId, String schema, String objectId) {
        userColl(favorites, userId).remove(schema + ":" + objectId, tick());
    }

    synchronized JsonArray ratings(Session s, String schema, JsonArray objectIds) {
        JsonArray result = new JsonArray();
        for (JsonElement id : objectIds) {
            result.add(ratingStats(s.userId, schema, id.getAsString()));
        }
        return result;
    }

    synchronized JsonObject rate(Session s, String schema, String objectId, JsonElement rating) {
        Map<Integer, Integer> votes = ratings.computeIfAbsent(schema + "/" + objectId, k -> new HashMap<>());
        if (rating == null || rating.isJsonNull()) {
            votes.remove(s.userId);
        } else {
            votes.put(s.userId, rating.getAsInt());
        }
        return ratingStats(s.userId, schema, objectId);
    }

    private JsonObject ratingStats(int userId, String schema, String objectId) {
        Map<Integer, Integer> votes = ratings.getOrDefault(schema + "/" + objectId, new HashMap<>());
        JsonObject r = new JsonObject();
        r.addProperty("schemaId", schema);
        r.addProperty("objectId", objectId);
        r.addProperty("rating", votes.get(userId));
        r.addProperty("count", votes.size());
        r.addProperty("average", votes.isEmpty() ? 0 : (int) Math.round(votes.values().stream().mapToInt(i -> i).average().orElse(0)));
        r.addProperty("min", votes.values().stream().mapToInt(i -> i).min().orElse(0));
        r.addProperty("max", votes.values().stream().mapToInt(i -> i).max().orElse(0));
        return r;
    }

    synchronized JsonArray views(Session s, String schema, JsonArray objectIds) {
        JsonArray result = new JsonArray();
        for (JsonElement id : objectIds) {
            Set<Integer> users = viewers.getOrDefault(schema + "/" + id.getAsString(), new HashSet<>());
            JsonObject v = new JsonObject();
            v.addProperty("objectId", id.getAsString());
            v.addProperty("isViewed", users.contains(s.userId));
            v.addProperty("viewsCount", users.size());
            result.add(v);
        }
        return result;
    }

    /** views/userEvents: every event marks its object viewed by the user. */
    synchronized void viewEvents(Session s, JsonArray events) {
        for (JsonElement e : events) {
            JsonObject event = e.getAsJsonObject();
            if (event.has("schemaId") && event.has("objectId")) {
                viewers.computeIfAbsent(event.get("schemaId").getAsString() + "/" + event.get("objectId").getAsString(), k -> new HashSet<>()).add(s.userId);
            }
        }
    }

    /** views/badges/{schema}: ids of the collection's items the user has not viewed, nor cleared from the badge. */
    synchronized JsonArray unviewed(Session s, String schema) {
        JsonArray ids = new JsonArray();
        for (String id : coll(schema, false).items.keySet()) {
            if (!viewers.getOrDefault(schema + "/" + id, new HashSet<>()).contains(s.userId)
                    && !badgesCleared.getOrDefault(schema + "/" + id, new HashSet<>()).contains(s.userId)) {
                ids.add(id);
            }
        }
        return ids;
    }

    /** DELETE views/badges/{schema}: the badge is cleared; the items stay unviewed until each is opened. */
    synchronized void clearBadges(Session s, String schema) {
        for (String id : coll(schema, false).items.keySet()) {
            badgesCleared.computeIfAbsent(schema + "/" + id, k -> new HashSet<>()).add(s.userId);
        }
    }

    // ---------------------------------------------------------------- comments

    private void addComment(String key, JsonObject comment) {
        if (!comment.has("id")) {
            comment.addProperty("id", "c" + (++counter));
        }
        if (!comment.has("isDeleted")) {
            comment.addProperty("isDeleted", false);
        }
        stampNew(comment);
        comments.computeIfAbsent(key, k -> new ArrayList<>()).add(comment);
        commentKeys.put(comment.get("id").getAsString(), key);
    }

    private List<JsonObject> thread(String key, String threadId, String type) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject c : comments.getOrDefault(key, new ArrayList<>())) {
            String t = c.has("threadId") && !c.get("threadId").isJsonNull() ? c.get("threadId").getAsString() : null;
            boolean sameThread = threadId == null ? t == null : threadId.equals(t);
            if (sameThread && (type == null || type.equals(str(c, "type")))) {
                result.add(c);
            }
        }
        return result;
    }

    private JsonObject commentView(JsonObject c, int userId, boolean withThread) {
        JsonObject view = c.deepCopy();
        Map<Integer, Integer> likes = commentLikes.getOrDefault(c.get("id").getAsString(), new HashMap<>());
        JsonObject like = new JsonObject();
        like.addProperty("count", likes.size());
        like.addProperty("rating", likes.get(userId));
        view.add("likes", like);
        if (!view.has("attachments")) {
            view.add("attachments", new JsonArray());
        }
        if (withThread) {
            List<JsonObject> replies = thread(commentKeys.get(str(c, "id")), str(c, "id"), null);
            view.add("thread", tuple(replies, replies.size() - Math.min(3, replies.size()), replies.size(), userId, false));
        }
        return view;
    }

    private JsonObject tuple(List<JsonObject> list, int from, int to, int userId, boolean withThread) {
        from = Math.max(0, Math.min(from, list.size()));
        to = Math.max(from, Math.min(to, list.size()));
        JsonObject t = new JsonObject();
        t.addProperty("previousCount", from);
        t.addProperty("nextCount", list.size() - to);
        JsonArray page = new JsonArray();
        for (JsonObject c : list.subList(from, to)) {
            page.add(commentView(c, userId, withThread));
        }
        t.add("comments", page);
        return t;
    }

    private static int indexOf(List<JsonObject> list, String id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).get("id").getAsString().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /** comments/{schema}/{objectId}/query: a page of top-level comments or of one thread's replies. */
    synchronized JsonObject comments(Session s, String schema, String objectId, JsonObject body) {
        String threadId = body.has("threadId") ? body.get("threadId").getAsString() : null;
        String type = body.has("type") ? body.get("type").getAsString() : null;
        List<JsonObject> list = thread(schema + "/" + objectId, threadId, type);
        int take = body.has("take") ? body.get("take").getAsInt() : 20;
        int skip = body.has("skip") ? body.get("skip").getAsInt() : 0;
        int index = body.has("commentId") ? indexOf(list, body.get("commentId").getAsString()) : -1;
        String direction = body.has("direction") ? body.get("direction").getAsString() : "";
        boolean topLevel = threadId == null;
        if (index < 0) {
            int to = list.size() - skip;
            return tuple(list, to - take, to, s.userId, topLevel);
        } else if (direction.equals("Older")) {
            return tuple(list, index - take, index, s.userId, topLevel);
        } else if (direction.equals("Newer")) {
            return tuple(list, index + 1, index + 1 + take, s.userId, topLevel);
        }
        return tuple(list, index, index + take, s.userId, topLevel);
    }

    /** comments/{schema}/{objectId}/{commentId}/thread: the top-level page that starts at the comment's thread. */
    synchronized JsonObject commentThread(Session s, String schema, String objectId, String commentId) {
        List<JsonObject> list = thread(schema + "/" + objectId, null, null);
        String key = commentKeys.get(commentId);
        if (key == null) {
            throw new Fail(404, "comment not found");
        }
        JsonObject c = comments.get(key).get(indexOf(comments.get(key), commentId));
        String root = c.has("threadId") && !c.get("threadId").isJsonNull() ? c.get("threadId").getAsString() : commentId;
        int index = Math.max(0, indexOf(list, root));
        JsonObject page = tuple(list, index, index + 20, s.userId, true);
        if (!root.equals(commentId)) {
            // a reply: its thread is shown from that reply on
            List<JsonObject> replies = thread(key, root, null);
            int at = indexOf(replies, commentId);
            page.getAsJsonArray("comments").get(0).getAsJsonObject().add("thread", tuple(replies, at, at + 3, s.userId, false));
        }
        return page;
    }

    synchronized JsonArray commentCounts(String schema, JsonArray objectIds) {
        JsonArray result = new JsonArray();
        for (JsonElement id : objectIds) {
            JsonObject count = new JsonObject();
            count.addProperty("objectId", id.getAsString());
            count.addProperty("count", comments.getOrDefault(schema + "/" + id.getAsString(), new ArrayList<>()).stream()
                    .filter(c -> !c.get("isDeleted").getAsBoolean()).count());
            result.add(count);
        }
        return result;
    }

    synchronized JsonObject postComment(Session s, String schema, String objectId, String threadId, JsonObject body) {
        String text = body.has("text") ? body.get("text").getAsString() : "";
        if (text.trim().isEmpty() || text.length() > 4000) {
            throw new Fail(400, "comment text empty or too long");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", newId("c"));
        c.addProperty("userId", s.userId);
        c.addProperty("threadId", threadId);
        c.addProperty("parentId", threadId);
        c.addProperty("text", text);
        if (body.has("type")) {
            c.add("type", body.get("type"));
        }
        addComment(schema + "/" + objectId, c);
        return commentView(c, s.userId, threadId == null);
    }

    private JsonObject ownComment(Session s, String commentId) {
        String key = commentKeys.get(commentId);
        if (key == null) {
            throw new Fail(404, "comment not found");
        }
        JsonObject c = comments.get(key).get(indexOf(comments.get(key), commentId));
        if (c.get("userId").getAsInt() != s.userId || c.get("isDeleted").getAsBoolean()) {
            throw new Fail(400, "not allowed");
        }
        return c;
    }

    synchronized JsonObject editComment(Session s, String commentId, JsonObject body) {
        JsonObject c = ownComment(s, commentId);
        if (body.has("text")) {
            c.add("text", body.get("text"));
        }
        if (body.has("type")) {
            c.add("type", body.get("type"));
        }
        stampChanged(c);
        return commentView(c, s.userId, false);
    }

    synchronized void deleteComment(Session s, String commentId) {
        JsonObject c = ownComment(s, commentId);
        c.addProperty("isDeleted", true);
        c.addProperty("text", "");
        stampChanged(c);
    }

    synchronized JsonObject likeComment(Session s, String commentId, JsonElement rating) {
        if (!commentKeys.containsKey(commentId)) {
            throw new Fail(404, "comment not found");
        }
        Map<Integer, Integer> likes = commentLikes.computeIfAbsent(commentId, k -> new HashMap<>());
        if (rating == null || rating.isJsonNull()) {
            likes.remove(s.userId);
        } else {
            likes.put(s.userId, rating.getAsInt());
        }
        JsonObject like = new JsonObject();
        like.addProperty("count", likes.size());
        like.addProperty("rating", likes.get(s.userId));
        return like;
    }

    /** v2/forms/query: [{"title":…}] of the forms matched by the query. */
    synchronized JsonArray forms(JsonObject query) {
        List<JsonObject> all = new ArrayList<>();
        forms.entrySet().forEach(e -> {
            JsonObject form = e.getValue().getAsJsonObject().deepCopy();
            form.addProperty("id", e.getKey());
            all.add(form);
        });
        JsonArray result = new JsonArray();
        Query.filter(all, query).forEach(f -> result.add(Query.project(f, query.get("include"))));
        return result;
    }

    // ---------------------------------------------------------------- event memberships

    private static boolean isLive(JsonObject m) {
        return !m.get("isDeleted").getAsBoolean();
    }

    synchronized JsonObject participants(String schema, JsonObject body) {
        JsonArray types = body.has("types") ? body.getAsJsonArray("types") : null;
        JsonObject result = new JsonObject();
        for (JsonObject m : memberships) {
            String objectId = m.get("eventObjectId").getAsString();
            boolean wanted = !body.has("objectIds") || body.getAsJsonArray("objectIds").contains(new JsonPrimitive(objectId));
            if (isLive(m) && wanted && schema.equals(str(m, "eventSchemaId")) && (types == null || types.contains(m.get("type")))) {
                JsonObject profile = profile(m.get("userId").getAsInt());
                if (profile != null) {
                    if (!result.has(objectId)) {
                        result.add(objectId, new JsonArray());
                    }
                    result.getAsJsonArray(objectId).add(profile.deepCopy());
                }
            }
        }
        return result;
    }

    synchronized JsonArray membershipQuery(Session s, String schema, JsonObject body) {
        boolean onlyOwn = body.has("onlyOwn") && body.get("onlyOwn").getAsBoolean();
        JsonArray result = new JsonArray();
        for (JsonObject m : memberships) {
            boolean wanted = !body.has("objectIds") || body.getAsJsonArray("objectIds").contains(m.get("eventObjectId"));
            if (isLive(m) && wanted && schema.equals(str(m, "eventSchemaId")) && (!onlyOwn || m.get("userId").getAsInt() == s.userId)) {
                result.add(m.deepCopy());
            }
        }
        return result;
    }

    synchronized JsonArray userMemberships(int userId, List<String> schemaIds, String isOnlyActual, String type) {
        JsonArray result = new JsonArray();
        for (JsonObject m : memberships) {
            String schema = str(m, "eventSchemaId");
            if (!isLive(m) || m.get("userId").getAsInt() != userId || (schemaIds != null && !schemaIds.contains(schema))
                    || (type != null && !type.equals(str(m, "type")))) {
                continue;
            }
            if ("true".equals(isOnlyActual) && collections.containsKey(schema)) {
                JsonObject event = collections.get(schema).items.get(m.get("eventObjectId").getAsString());
                Long end = event == null || !event.has("endAt") ? null : Query.parseIso(event.get("endAt").getAsString());
                if (end != null && end < System.currentTimeMillis()) {
                    continue;
                }
            }
            result.add(m.deepCopy());
        }
        return result;
    }

    synchronized JsonObject register(Session s, String schema, String objectId, boolean register) {
        JsonObject own = null;
        for (JsonObject m : memberships) {
            if (isLive(m) && m.get("userId").getAsInt() == s.userId && objectId.equals(str(m, "eventObjectId")) && schema.equals(str(m, "eventSchemaId"))
                    && "participant".equals(str(m, "type"))) {
                own = m;
            }
        }
        if (register && own == null) {
            own = new JsonObject();
            own.addProperty("id", newId("em"));
            own.addProperty("isDeleted", false);
            own.addProperty("updatedBy", s.userId);
            own.addProperty("userId", s.userId);
            own.addProperty("eventObjectId", objectId);
            own.addProperty("eventSchemaId", schema);
            own.addProperty("status", "confirmed");
            own.addProperty("type", "participant");
            stampNew(own);
            memberships.add(own);
        } else if (!register && own != null) {
            own.addProperty("isDeleted", true);
            own.addProperty("status", "none");
            stampChanged(own);
        } else if (own == null) {
            throw new Fail(404, "not registered");
        }
        return own.deepCopy();
    }

    synchronized JsonObject webinars(String schema, JsonArray ids) {
        JsonObject result = new JsonObject();
        for (JsonElement id : ids) {
            if (webinars.has(id.getAsString())) {
                JsonObject w = webinars.getAsJsonObject(id.getAsString()).deepCopy();
                JsonObject item = collections.containsKey(schema) ? collections.get(schema).items.get(id.getAsString()) : null;
                if (item != null && item.has("onlineProvider")) {
                    w.add("onlineProvider", item.get("onlineProvider"));
                }
                result.add(id.getAsString(), w);
            }
        }
        return result;
    }

    // ---------------------------------------------------------------- notifications

    /** The user's notifications; a user's list starts with a copy of the notifications seeded for every user. */
    private Coll notificationsOf(int userId) {
        Coll coll = notifications.get(userId);
        if (coll == null) {
            coll = new Coll();
            notifications.put(userId, coll);
            for (JsonObject template : broadcastNotifications) {
                addNotification(userId, template);
            }
        }
        return coll;
    }

    synchronized JsonObject notificationUpdates(Session s, String lastUpdatedAt) {
        JsonObject result = notificationsOf(s.userId).changes(since(lastUpdatedAt));
        result.addProperty("updatedAt", cursor());
        return result;
    }

    public synchronized int unreadNotifications(int userId) {
        return (int) notificationsOf(userId).items.values().stream().filter(n -> !n.get("isRead").getAsBoolean()).count();
    }

    /** Marks read the notifications up to lastUpdatedAt, or those with the deep link; returns the unread count. */
    synchronized int markNotificationsRead(Session s, String lastUpdatedAt, String deepLink) {
        Coll coll = notificationsOf(s.userId);
        long until = lastUpdatedAt == null ? Long.MAX_VALUE : since(lastUpdatedAt);
        for (JsonObject n : new ArrayList<>(coll.items.values())) {
            String id = n.get("id").getAsString();
            boolean hit = deepLink != null ? deepLink.equals(str(n, "deepLink")) : since(str(n, "updatedAt")) <= until;
            if (hit && !n.get("isRead").getAsBoolean()) {
                n.addProperty("isRead", true);
                stampChanged(n);
                coll.put(id, n, tick());
            }
        }
        return unreadNotifications(s.userId);
    }

    /** Adds a notification for a user (e.g. from a test). */
    public synchronized JsonObject addNotification(int userId, JsonObject notification) {
        JsonObject n = notification.deepCopy();
        n.addProperty("id", newId("n"));
        n.addProperty("isDeleted", false);
        if (!n.has("isRead")) {
            n.addProperty("isRead", false);
        }
        stampNew(n);
        notificationsOf(userId).put(n.get("id").getAsString(), n, tick());
        return n.deepCopy();
    }

    // ---------------------------------------------------------------- messenger

    private JsonObject roomBase(String roomId) {
        JsonObject room = rooms.items.get(roomId);
        if (room == null) {
            throw new Fail(404, "room not found");
        }
        return room;
    }

    private void touchRoom(String roomId) {
        JsonObject room = roomBase(roomId);
        stampChanged(room);
        rooms.put(roomId, room, tick());
    }

    synchronized Set<Integer> members(String roomId) {
        roomBase(roomId);
        return new LinkedHashSet<>(members.get(roomId));
    }

    private JsonObject messageView(JsonObject m) {
        JsonObject view = m.deepCopy();
        Set<Integer> seen = seenBy.getOrDefault(str(m, "id"), new HashSet<>());
        view.addProperty("isSeen", seen.stream().anyMatch(u -> u != m.get("userID").getAsInt()));
        return view;
    }

    private int unreadCount(String roomId, int userId) {
        int count = 0;
        for (JsonObject m : messages.get(roomId)) {
            if (m.get("userID").getAsInt() != userId && !seenBy.getOrDefault(str(m, "id"), new HashSet<>()).contains(userId)) {
                count++;
            }
        }
        return count;
    }

    private JsonObject roomView(String roomId, int userId) {
        JsonObject view = roomBase(roomId).deepCopy();
        Set<Integer> ids = members.get(roomId);
        if ("direct".equals(str(view, "type"))) {
            ids.stream().filter(u -> u != userId).findFirst().ifPresent(u -> view.addProperty("userId", u));
        }
        view.addProperty("notifications", !muted.get(roomId).contains(userId));
        view.addProperty("isHidden", false);
        view.addProperty("isMember", ids.contains(userId));
        view.addProperty("membersCount", ids.size());
        view.addProperty("unreadCount", ids.contains(userId) ? unreadCount(roomId, userId) : 0);
        List<JsonObject> list = messages.get(roomId);
        view.add("lastMessage", list.isEmpty() ? JsonNull.INSTANCE : messageView(list.get(list.size() - 1)));
        return view;
    }

    private boolean joinable(String roomId, int userId) {
        String type = str(roomBase(roomId), "type");
        return !members.get(roomId).contains(userId) && ("publicGroup".equals(type) || "channel".equals(type));
    }

    synchronized JsonObject roomUpdates(Session s, String lastUpdatedAt) {
        long since = since(lastUpdatedAt);
        JsonObject result = new JsonObject();
        JsonArray updated = new JsonArray();
        int available = 0;
        for (String id : rooms.items.keySet()) {
            if (members.get(id).contains(s.userId) && rooms.ts.get(id) > since) {
                updated.add(roomView(id, s.userId));
            }
            available += joinable(id, s.userId) ? 1 : 0;
        }
        result.add("updated", updated);
        result.add("deleted", userColl(roomRemovals, s.userId).changes(since).get("deleted"));
        result.addProperty("updatedAt", cursor());
        result.addProperty("availableCount", available);
        return result;
    }

    synchronized JsonArray availableRooms(Session s, String type, int take, int skip, boolean byMembersDesc) {
        List<String> ids = new ArrayList<>();
        for (String id : rooms.items.keySet()) {
            if (joinable(id, s.userId) && (type == null || type.equals(str(roomBase(id), "type")))) {
                ids.add(id);
            }
        }
        if (byMembersDesc) {
            ids.sort((a, b) -> members.get(b).size() - members.get(a).size());
        }
        JsonArray result = new JsonArray();
        ids.stream().skip(Math.max(skip, 0)).limit(take > 0 ? take : Long.MAX_VALUE).forEach(id -> result.add(roomView(id, s.userId)));
        return result;
    }

    synchronized JsonObject createRoom(Session s, JsonObject body) {
        String type = body.has("type") ? body.get("type").getAsString() : "privateGroup";
        LinkedHashSet<Integer> ids = new LinkedHashSet<>();
        ids.add(s.userId);
        if (body.has("members")) {
            body.getAsJsonArray("members").forEach(m -> ids.add(m.getAsInt()));
        }
        if ("direct".equals(type)) {
            for (String id : rooms.items.keySet()) {
                if ("direct".equals(str(roomBase(id), "type")) && members.get(id).equals(ids)) {
                    return roomView(id, s.userId);
                }
            }
        }
        JsonObject room = new JsonObject();
        String id = newId("room-");
        room.addProperty("id", id);
        room.addProperty("type", type);
        room.addProperty("ownerId", s.userId);
        for (String key : new String[]{"title", "subtitle"}) {
            if (body.has(key)) {
                room.add(key, body.get(key));
            }
        }
        stampNew(room);
        rooms.put(id, room, tick());
        members.put(id, ids);
        muted.put(id, new HashSet<>());
        messages.put(id, new ArrayList<>());
        return roomView(id, s.userId);
    }

    synchronized void updateRoom(Session s, String roomId, JsonObject body) {
        JsonObject room = roomBase(roomId);
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (e.getKey().equals("notifications")) {
                if (e.getValue().getAsBoolean()) {
                    muted.get(roomId).remove(s.userId);
                } else {
                    muted.get(roomId).add(s.userId);
                }
            } else if (!e.getKey().equals("id")) {
                room.add(e.getKey(), e.getValue());
            }
        }
        touchRoom(roomId);
    }

    /** Adds users to a room; returns the "user joined" messages (type 1000) to push. */
    synchronized List<JsonObject> addMembers(String roomId, Set<Integer> userIds) {
        List<JsonObject> events = new ArrayList<>();
        roomBase(roomId);
        for (int userId : userIds) {
            if (members.get(roomId).add(userId)) {
                userColl(roomRemovals, userId).deleted.remove(roomId);
                events.add(storeMessage(roomId, userId, 1000, "", null, null));
            }
        }
        touchRoom(roomId);
        return events;
    }

    /** Removes users from a room; returns the "user left" messages (type 1001) to push. */
    synchronized List<JsonObject> removeMembers(String roomId, Set<Integer> userIds) {
        roomBase(roomId);
        List<JsonObject> events = new ArrayList<>();
        for (int userId : userIds) {
            if (members.get(roomId).remove(userId)) {
                events.add(storeMessage(roomId, userId, 1001, "", null, null));
                userColl(roomRemovals, userId).deleted.put(roomId, tick());
            }
        }
        touchRoom(roomId);
        return events;
    }

    synchronized JsonObject initialMessages(Session s, String roomId, String lastMessageAt) {
        roomBase(roomId);
        Long from = lastMessageAt == null ? null : Query.parseIso(lastMessageAt);
        List<JsonObject> list = messages.get(roomId);
        JsonArray page = new JsonArray();
        String lastReadAt = null;
        for (int i = list.size() - 1; i >= 0 && page.size() < 50; i--) {
            JsonObject m = list.get(i);
            if (from != null && Query.parseIso(m.get("createdAt").getAsString()) < from / 1000 * 1000) {
                break;
            }
            page.add(messageView(m));
        }
        for (JsonObject m : list) {
            if (seenBy.getOrDefault(str(m, "id"), new HashSet<>()).contains(s.userId) || m.get("userID").getAsInt() == s.userId) {
                lastReadAt = m.get("createdAt").getAsString();
            }
        }
        JsonObject result = new JsonObject();
        result.add("messages", page);
        result.addProperty("unreadCount", unreadCount(roomId, s.userId));
        result.addProperty("lastReadAt", lastReadAt);
        return result;
    }

    /** A page of messages, newest first: the latest ones, those before lastMessageID, or (newer) those after it. */
    synchronized JsonArray messagePage(String roomId, String lastMessageId, boolean newer, int take) {
        roomBase(roomId);
        List<JsonObject> list = messages.get(roomId);
        int index = lastMessageId == null ? list.size() : indexOf(list, lastMessageId);
        if (index < 0) {
            throw new Fail(404, "message not found");
        }
        int from = newer ? index + 1 : Math.max(0, index - take);
        int to = newer ? Math.min(list.size(), index + 1 + take) : index;
        JsonArray page = new JsonArray();
        for (int i = to - 1; i >= from; i--) {
            page.add(messageView(list.get(i)));
        }
        return page;
    }

    synchronized JsonObject storeMessage(String roomId, int userId, int type, String text, String localId, JsonElement attachments) {
        List<JsonObject> list = messages.get(roomId);
        JsonObject m = new JsonObject();
        m.addProperty("id", newId("m"));
        m.addProperty("roomID", roomId);
        m.addProperty("userID", userId);
        m.addProperty("localID", localId);
        m.addProperty("message", text);
        m.addProperty("type", type);
        m.addProperty("previousMessageId", list.isEmpty() ? null : str(list.get(list.size() - 1), "id"));
        m.add("attachments", attachments == null ? new JsonArray() : attachments);
        stampNew(m);
        list.add(m);
        seenBy.put(m.get("id").getAsString(), new HashSet<>(Set.of(userId)));
        touchRoom(roomId);
        return messageView(m);
    }

    /** A message sent over the socket by a member of the room. */
    synchronized JsonObject sendMessage(int userId, JsonObject data) {
        String roomId = data.get("roomID").getAsString();
        if (!members(roomId).contains(userId)) {
            throw new Fail(403, "not a member");
        }
        return storeMessage(roomId, userId, data.has("type") ? data.get("type").getAsInt() : 1,
                data.has("message") && !data.get("message").isJsonNull() ? data.get("message").getAsString() : "",
                data.has("localID") ? data.get("localID").getAsString() : null, data.get("attachments"));
    }

    synchronized void openMessages(int userId, JsonArray messageIds) {
        for (JsonElement id : messageIds) {
            Set<Integer> seen = seenBy.get(id.getAsString());
            if (seen != null) {
                seen.add(userId);
            }
        }
    }

    synchronized void deleteMessage(Session s, String messageId) {
        for (List<JsonObject> list : messages.values()) {
            int index = indexOf(list, messageId);
            if (index >= 0) {
                if (list.get(index).get("userID").getAsInt() != s.userId) {
                    throw new Fail(403, "not the author");
                }
                list.remove(index);
                return;
            }
        }
        throw new Fail(404, "message not found");
    }

    /** Ids of the user's rooms that have unread messages. */
    synchronized JsonArray unreadRooms(int userId) {
        JsonArray result = new JsonArray();
        for (String id : rooms.items.keySet()) {
            if (members.get(id).contains(userId) && unreadCount(id, userId) > 0) {
                result.add(id);
            }
        }
        return result;
    }

    public synchronized int badgesCount(int userId) {
        int count = unreadNotifications(userId);
        for (String id : rooms.items.keySet()) {
            count += members.get(id).contains(userId) ? unreadCount(id, userId) : 0;
        }
        return count;
    }

    // ---------------------------------------------------------------- onboarding

    /** v2/onboarding/roadmaps/updates: the plan with the user's own copy of blocks and tasks. */
    synchronized JsonObject roadmap(int userId) {
        JsonObject profile = profile(userId);
        if (profile == null || !profile.has("isOnboardingUser") || !profile.get("isOnboardingUser").getAsBoolean()) {
            JsonObject error = new JsonObject();
            error.addProperty("code", "onboarding.UserDontHavePlans");
            throw new Fail(400, error.toString());
        }
        JsonObject result = new JsonObject();
        JsonArray blocks = new JsonArray();
        JsonArray tasks = new JsonArray();
        String planId = plan.get("id").getAsString();
        for (JsonElement b : plan.getAsJsonArray("blocks")) {
            JsonObject block = b.getAsJsonObject().deepCopy();
            JsonArray blockTasks = block.has("tasks") ? (JsonArray) block.remove("tasks") : new JsonArray();
            boolean allRequired = true;
            boolean allOptional = true;
            JsonArray own = new JsonArray();
            for (JsonElement t : blockTasks) {
                JsonObject task = t.getAsJsonObject().deepCopy();
                boolean done = taskDone.getOrDefault(userId + "/" + task.get("id").getAsString(), false);
                task.addProperty("blockId", block.get("id").getAsString());
                task.addProperty("planId", planId);
                task.addProperty("userId", userId);
                task.addProperty("completed", done);
                task.addProperty("active", true);
                task.addProperty("isDeleted", false);
                task.addProperty("earnedRatingPointsCount", done && task.has("maxRatingPointsCount") ? task.get("maxRatingPointsCount").getAsInt() : 0);
                stampNew(task);
                boolean required = task.has("isRequired") && task.get("isRequired").getAsBoolean();
                allRequired &= !required || done;
                allOptional &= required || done;
                tasks.add(task);
                own.add(task);
            }
            block.add("tasks", own);
            block.addProperty("planId", planId);
            block.addProperty("userId", userId);
            block.addProperty("active", true);
            block.addProperty("completed", allRequired);
            block.addProperty("allAdditionalTasksCompleted", allOptional);
            block.addProperty("isDeleted", false);
            stampNew(block);
            blocks.add(block);
        }
        result.add("tasks", tasks);
        result.add("blocks", blocks);
        for (String key : new String[]{"title", "description", "imageFileId"}) {
            result.add(key, plan.get(key));
        }
        result.addProperty("planId", planId);
        result.addProperty("updatedAt", CURSOR.format(Instant.ofEpochMilli(planTs)));
        return result;
    }

    private JsonObject task(String taskId) {
        for (JsonElement b : plan.getAsJsonArray("blocks")) {
            for (JsonElement t : b.getAsJsonObject().getAsJsonArray("tasks")) {
                if (t.getAsJsonObject().get("id").getAsString().equals(taskId)) {
                    return t.getAsJsonObject();
                }
            }
        }
        throw new Fail(404, "task not found");
    }

    synchronized void completeTask(String taskId, JsonObject body) {
        task(taskId);
        taskDone.put(body.get("userId").getAsInt() + "/" + taskId, body.get("completed").getAsBoolean());
        planTs = tick();
    }

    synchronized JsonObject taskStatus(Session s, String taskId) {
        JsonObject task = task(taskId);
        boolean done = taskDone.getOrDefault(s.userId + "/" + taskId, false);
        JsonObject result = new JsonObject();
        result.addProperty("completed", done);
        result.addProperty("earnedRatingPointsCount", done && task.has("maxRatingPointsCount") ? task.get("maxRatingPointsCount").getAsInt() : 0);
        return result;
    }

    /** onboarding/trainee/{id}: the session user becomes (or stops being) a mentor of the trainee; profile ids on both sides. */
    synchronized void setTrainee(Session s, int traineeId, boolean add) {
        JsonObject trainee = profile(traineeId);
        JsonObject mentor = profile(s.userId);
        if (trainee == null || mentor == null) {
            throw new Fail(404, "user not found");
        }
        JsonArray mentors = trainee.has("mentorIds") && trainee.get("mentorIds").isJsonArray() ? trainee.getAsJsonArray("mentorIds").deepCopy() : new JsonArray();
        JsonArray related = mentor.has("relatedUserProfileIds") ? JsonParser.parseString(mentor.get("relatedUserProfileIds").getAsString()).getAsJsonArray() : new JsonArray();
        mentors.remove(mentor.get("id"));
        related.remove(trainee.get("id"));
        if (add) {
            mentors.add(mentor.get("id"));
            related.add(trainee.get("id"));
        }
        JsonObject patch = new JsonObject();
        patch.add("mentorIds", mentors);
        patch.addProperty("isOnboardingUser", true);
        updateItem(profileSchema(), trainee.get("id").getAsString(), patch);
        JsonObject own = new JsonObject();
        own.addProperty("relatedUserProfileIds", related.toString());
        updateItem(profileSchema(), mentor.get("id").getAsString(), own);
    }

    // ---------------------------------------------------------------- files

    synchronized JsonObject createFile(JsonObject body) {
        FileEntry entry = new FileEntry();
        entry.name = body != null && body.has("name") ? body.get("name").getAsString() : "file";
        String id = UUID.randomUUID().toString();
        files.put(id, entry);
        JsonObject result = new JsonObject();
        result.addProperty("id", id);
        return result;
    }

    synchronized void upload(String fileId, String contentType, byte[] data) {
        FileEntry entry = files.get(fileId);
        if (entry == null) {
            throw new Fail(404, "file not found");
        }
        entry.type = contentType;
        entry.data = data;
    }

    synchronized FileEntry file(String fileId) {
        return files.get(fileId);
    }

    synchronized void deleteFile(String fileId) {
        if (files.remove(fileId) == null) {
            throw new Fail(404, "file not found");
        }
    }

    // ---------------------------------------------------------------- analytics receiver

    synchronized void addAnalyticsBatch(String body) {
        analyticsBatches.add(body);
    }

    /** The analytics batches received so far (bodies as sent). */
    public synchronized List<String> analyticsBatches() {
        return new ArrayList<>(analyticsBatches);
    }
}

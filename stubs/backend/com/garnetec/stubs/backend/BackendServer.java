// Stand-in for the app's back-end: the REST API under one base URL, the messenger WebSocket
// (messenger/socket) and the SignalR hub (realtime), served by NanoHTTPD on a loopback port.
// State lives in Store, seeded from data/*.json on the class path.
package com.garnetec.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Method;
import fi.iki.elonen.NanoHTTPD.Response;
import fi.iki.elonen.NanoHTTPD.ResponseException;
import fi.iki.elonen.NanoWSD;
import fi.iki.elonen.NanoWSD.WebSocket;
import fi.iki.elonen.NanoWSD.WebSocketFrame;

public final class BackendServer {
    /** Path under which the API is served: the base URL is http://127.0.0.1:{port}/api/. */
    public static final String BASE_PATH = "/api/";
    private static final String JSON = "application/json; charset=utf-8";
    private static final char RS = '\u001e';
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Wsd http;
    private Store store;
    private final List<MessengerSocket> messengerSockets = new CopyOnWriteArrayList<>();
    private final List<HubSocket> hubSockets = new CopyOnWriteArrayList<>();
    private final Set<String> hubTokens = ConcurrentHashMap.newKeySet();
    private volatile int outageStatus;
    private final Map<String, CountDownLatch[]> heldPaths = new ConcurrentHashMap<>();
    private final ScheduledExecutorService pusher = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "backend-stand-in-push");
        t.setDaemon(true);
        return t;
    });

    private BackendServer(int port) {
        http = new Wsd(port);
    }

    /** The embedded NanoHTTPD server; requests are handled by the enclosing BackendServer. */
    private final class Wsd extends NanoWSD {
        Wsd(int port) {
            super("127.0.0.1", port);
        }

        @Override
        public Response serve(IHTTPSession session) {
            Response refused = refuseSocket(session, isWebsocketRequested(session));
            return refused != null ? refused : super.serve(session);
        }

        @Override
        protected WebSocket openWebSocket(IHTTPSession handshake) {
            return BackendServer.this.openWebSocket(handshake);
        }

        @Override
        protected Response serveHttp(IHTTPSession session) {
            return BackendServer.this.serveHttp(session);
        }

        @Override
        protected boolean useGzipWhenAccepted(Response r) {
            return false;
        }
    }

    /** Starts the stand-in on 127.0.0.1 (port 0 = any free port) with the seed state. */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start(0, true);
        server.store = new Store(server.baseUrl());
        server.store.setItemListener(server::pushItemUpdate);
        server.pusher.scheduleAtFixedRate(server::pingHubs, 10, 10, TimeUnit.SECONDS);
        return server;
    }

    /** Runs the stand-in alone: port from the first argument or -Dbackend.port (default 18080). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 18080);
        BackendServer server = start(port);
        System.out.println("Back-end stand-in at " + server.baseUrl());
        Thread.currentThread().join();
    }

    /** The base URL the app's config.json "backendUrl" names, e.g. http://127.0.0.1:18080/api/. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + BASE_PATH;
    }

    public int port() {
        return http.getListeningPort();
    }

    /** The in-memory state (for tests that change data on the server side). */
    public Store store() {
        return store;
    }

    /** While set, every API request is answered with this HTTP status, as in a server outage; 0 ends it. */
    public void setOutage(int status) {
        outageStatus = status;
    }

    /**
     * Holds back the answers to requests for the path (below the base path, e.g. objects/events/updates): each request
     * counts down the first latch returned as it arrives, then waits until the test counts down the second one.
     */
    public CountDownLatch[] holdBackPath(String path) {
        CountDownLatch[] arrivedAndRelease = {new CountDownLatch(1), new CountDownLatch(1)};
        heldPaths.put(path, arrivedAndRelease);
        return arrivedAndRelease;
    }

    public void stop() {
        pusher.shutdownNow();
        http.stop();
    }

    private static String relative(String uri) {
        return uri.startsWith(BASE_PATH) ? uri.substring(BASE_PATH.length()) : null;
    }

    // ---------------------------------------------------------------- WebSocket entry points

    /** A 401 (messenger socket, unknown session) or 404 (unknown socket path or hub token) instead of the upgrade. */
    private Response refuseSocket(IHTTPSession http, boolean websocket) {
        if (websocket) {
            String path = relative(http.getUri());
            if ("messenger/socket".equals(path)) {
                try {
                    store.session(param(http, "sessionId"));
                } catch (Store.Fail fail) {
                    return text(401, "Unauthorized");
                }
            } else if (!"realtime".equals(path) || !hubTokens.contains(String.valueOf(param(http, "id")))) {
                return text(404, "Not Found");
            }
        }
        return null;
    }

    private WebSocket openWebSocket(IHTTPSession handshake) {
        if ("realtime".equals(relative(handshake.getUri()))) {
            return new HubSocket(handshake);
        }
        return new MessengerSocket(handshake, store.session(param(handshake, "sessionId")).userId);
    }

    private static String param(IHTTPSession http, String name) {
        List<String> values = http.getParameters().get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    // ---------------------------------------------------------------- HTTP

    /** One HTTP request: method, path segments below the base path, body and language. */
    private final class Req {
        final IHTTPSession http;
        final String method;
        final String[] seg;
        final String lang;
        String body = "";
        byte[] upload;
        String uploadName;

        Req(IHTTPSession http, String path) throws IOException, ResponseException {
            this.http = http;
            this.method = http.getMethod().name();
            this.seg = path.split("/");
            String language = http.getHeaders().get("x-garnetec-language");
            this.lang = language != null ? language : BackendServer.param(http, "language") != null ? BackendServer.param(http, "language") : "en";
            String type = String.valueOf(http.getHeaders().get("content-type"));
            if (type.startsWith("multipart/")) {
                Map<String, String> files = new HashMap<>();
                http.parseBody(files);
                if (files.containsKey("file")) {
                    upload = Files.readAllBytes(Paths.get(files.get("file")));
                    uploadName = BackendServer.param(http, "file");
                }
            } else {
                int length = Integer.parseInt(http.getHeaders().getOrDefault("content-length", "0"));
                byte[] bytes = new byte[length];
                InputStream in = http.getInputStream();
                for (int read = 0, n; read < length && (n = in.read(bytes, read, length - read)) > 0; read += n) {
                    // reads the whole entity
                }
                body = new String(bytes, StandardCharsets.UTF_8);
            }
        }

        boolean is(String method, String pattern) {
            String[] p = pattern.split("/");
            if (!this.method.equals(method) || p.length != seg.length) {
                return false;
            }
            for (int i = 0; i < p.length; i++) {
                if (!p[i].equals("*") && !p[i].equals(seg[i])) {
                    return false;
                }
            }
            return true;
        }

        String param(String name) {
            return BackendServer.param(http, name);
        }

        List<String> params(String name) {
            return http.getParameters().get(name);
        }

        int intParam(String name, int fallback) {
            String value = param(name);
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        }

        JsonElement json() {
            return body.trim().isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(body);
        }

        JsonObject obj() {
            JsonElement e = json();
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        JsonArray arr() {
            JsonElement e = json();
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }

        Store.Session session() {
            return store.session(http.getHeaders().get("x-garnetec-session-token"));
        }
    }

    private Response serveHttp(IHTTPSession http) {
        String path = relative(http.getUri());
        Req r = null;
        try {
            if (path == null) {
                if (http.getMethod() == Method.POST && http.getUri().equals("/batch")) {
                    r = new Req(http, "batch");
                    store.addAnalyticsBatch(r.body);
                    return text(200, "");
                }
                return text(404, "Not Found");
            }
            r = new Req(http, path);
            CountDownLatch[] held = heldPaths.get(path);
            if (held != null) {
                held[0].countDown();
                held[1].await();
            }
            if (outageStatus != 0) {
                return text(outageStatus, "outage");
            }
            Object result = route(r);
            if (result instanceof Response) {
                return (Response) result;
            }
            if (result == null) {
                return json(200, new JsonObject(), r.lang);
            }
            return json(200, (JsonElement) result, r.lang);
        } catch (Store.Fail fail) {
            String message = fail.getMessage();
            JsonElement body;
            if (message.startsWith("{")) {
                body = JsonParser.parseString(message);
            } else {
                JsonObject error = new JsonObject();
                error.addProperty("code", fail.status);
                error.addProperty("message", message);
                body = new JsonObject();
                body.getAsJsonObject().add("error", error);
            }
            return json(fail.status, body, "en");
        } catch (Exception e) {
            return text(e instanceof IllegalStateException || e instanceof com.google.gson.JsonParseException
                    || e instanceof NumberFormatException || e instanceof ClassCastException ? 400 : 500, String.valueOf(e));
        }
    }

    private static Response text(int status, String text) {
        return NanoHTTPD.newFixedLengthResponse(Response.Status.lookup(status), "text/plain; charset=utf-8", text);
    }

    private static Response json(int status, JsonElement body, String lang) {
        return NanoHTTPD.newFixedLengthResponse(Response.Status.lookup(status), JSON, GSON.toJson(Store.localize(body, lang)));
    }

    /** A bare integer body (the client parses it with Integer.parseInt). */
    private static Response number(int value) {
        return NanoHTTPD.newFixedLengthResponse(Response.Status.OK, JSON, String.valueOf(value));
    }

    private static Response bytes(String type, byte[] data) {
        return NanoHTTPD.newFixedLengthResponse(Response.Status.OK, type, new ByteArrayInputStream(data), data.length);
    }

    private static Set<Integer> intSet(JsonArray array) {
        Set<Integer> result = new LinkedHashSet<>();
        array.forEach(e -> result.add(e.getAsInt()));
        return result;
    }

    private static String bareString(JsonElement e) {
        return e.isJsonPrimitive() ? e.getAsString() : null;
    }

    private Object route(Req r) throws IOException {
        String[] s = r.seg;
        // configuration, installations, sessions, login (no session header)
        if (r.is("GET", "app/appropriateConfiguration")) {
            return store.configuration();
        }
        if (r.is("GET", "app/updates")) {
            return store.appUpdates(r.param("lastUpdatedAt"), r.param("configurationId"), "true".equals(r.param("forcedId")), r.lang);
        }
        if (r.is("POST", "installations")) {
            return store.createInstallation(r.obj());
        }
        if (r.is("POST", "login/anonymous")) {
            return store.loginAnonymous(bareString(r.json()));
        }
        if (r.is("POST", "login/byToken")) {
            return store.loginByToken(bareString(r.json()));
        }
        if (r.is("POST", "login/form")) {
            return store.loginForm(r.obj());
        }
        if (r.is("POST", "realtime/negotiate")) {
            String token = UUID.randomUUID().toString();
            hubTokens.add(token);
            JsonObject transport = new JsonObject();
            transport.addProperty("transport", "WebSockets");
            JsonArray formats = new JsonArray();
            formats.add("Text");
            transport.add("transferFormats", formats);
            JsonObject negotiate = new JsonObject();
            negotiate.addProperty("negotiateVersion", 1);
            negotiate.addProperty("connectionId", UUID.randomUUID().toString());
            negotiate.addProperty("connectionToken", token);
            JsonArray transports = new JsonArray();
            transports.add(transport);
            negotiate.add("availableTransports", transports);
            return negotiate;
        }
        // downloads: Fresco and DownloadManager send no session header
        if (r.is("GET", "images/*/download") || r.is("GET", "images/*/download/*")) {
            Store.FileEntry file = store.file(s[1]);
            if (file != null && file.data != null && String.valueOf(file.type).startsWith("image/")) {
                return bytes(file.type, file.data);
            }
            return bytes("image/png", placeholderImage(s[1], r.intParam("width", 64), r.intParam("height", 64)));
        }
        if (r.is("GET", "files/*/download")) {
            Store.FileEntry file = store.file(s[1]);
            if (file == null || file.data == null) {
                throw new Store.Fail(404, "file not found");
            }
            return bytes(file.type == null ? "application/octet-stream" : file.type, file.data);
        }

        // everything below needs a known session
        Store.Session session = r.session();
        if (r.is("PUT", "installations/*") || r.is("PUT", "v2/installations/*")) {
            return store.updateInstallation(s[s.length - 1], r.obj());
        }
        if (r.is("GET", "sessions/own")) {
            return store.ownSession(session);
        }
        if (r.is("PUT", "sessions")) {
            store.linkInstallation(session, r.obj());
            return null;
        }
        if (r.is("GET", "logout")) {
            store.logout(session);
            return null;
        }
        // users
        if (r.is("GET", "users/me/profile")) {
            return store.ownProfile(session);
        }
        if (r.is("PUT", "users/me/profile")) {
            return store.updateOwnProfile(session, r.obj());
        }
        if (r.is("POST", "users/activity/query")) {
            return store.activity(r.arr());
        }
        if (r.is("GET", "users/badgesCount")) {
            return number(store.badgesCount(session.userId));
        }
        // collections
        if (r.is("GET", "objects/*/updates")) {
            return store.collectionUpdates(s[1], r.param("lastUpdatedAt"));
        }
        if (r.is("POST", "objects/*/query")) {
            JsonObject query = r.obj();
            List<com.google.gson.JsonObject> all = store.query(s[1], query);
            JsonArray page = new JsonArray();
            Query.page(all, query).forEach(i -> page.add(Query.project(i, query.get("include"))));
            Response response = json(200, page, r.lang);
            response.addHeader("X-Garnetec-TotalItems", String.valueOf(all.size()));
            return response;
        }
        if (r.is("POST", "objects/*/batch/query")) {
            JsonArray result = new JsonArray();
            for (JsonElement q : r.arr()) {
                JsonObject query = q.getAsJsonObject();
                JsonArray list = new JsonArray();
                Query.page(store.query(s[1], query), query).forEach(i -> list.add(Query.project(i, query.get("include"))));
                JsonObject entry = new JsonObject();
                entry.add("list", list);
                result.add(entry);
            }
            return result;
        }
        if (r.is("GET", "objects/*/*")) {
            String include = r.param("include");
            return Query.project(store.item(s[1], s[2]), include == null ? null : JsonParser.parseString(include));
        }
        if (r.is("POST", "objects/*")) {
            return store.createItem(s[1], r.obj(), session.userId);
        }
        if (r.is("PUT", "objects/*/*")) {
            return store.updateItem(s[1], s[2], r.obj());
        }
        if (r.is("DELETE", "objects/*/*")) {
            store.deleteItem(s[1], s[2]);
            return null;
        }
        // favorites, ratings, views
        if (r.is("GET", "favorites/updates")) {
            return store.favoriteUpdates(session, r.param("lastUpdatedAt"));
        }
        if (r.is("POST", "favorites/*/*")) {
            store.addFavorite(session.userId, s[1], s[2], false);
            return null;
        }
        if (r.is("DELETE", "favorites/*/*")) {
            store.removeFavorite(session.userId, s[1], s[2]);
            return null;
        }
        if (r.is("POST", "ratings/*/query")) {
            return store.ratings(session, s[1], r.arr());
        }
        if (r.is("POST", "ratings/*/*")) {
            return store.rate(session, s[1], s[2], r.json());
        }
        if (r.is("POST", "views/userEvents")) {
            store.viewEvents(session, r.arr());
            return null;
        }
        if (r.is("GET", "views/badges/*")) {
            return store.unviewed(session, s[2]);
        }
        if (r.is("DELETE", "views/badges/*")) {
            store.clearBadges(session, s[2]);
            return null;
        }
        if (r.is("POST", "views/*/query")) {
            return store.views(session, s[1], r.arr());
        }
        // comments and forms
        if (r.is("POST", "comments/*/query")) {
            return store.commentCounts(s[1], r.arr());
        }
        if (r.is("POST", "comments/*/*/query")) {
            return store.comments(session, s[1], s[2], r.obj());
        }
        if (r.is("GET", "comments/*/*/*/thread")) {
            return store.commentThread(session, s[1], s[2], s[3]);
        }
        if (r.is("POST", "comments/*/*/*/likes")) {
            return store.likeComment(session, s[3], r.json());
        }
        if (r.is("DELETE", "comments/*")) {
            store.deleteComment(session, s[1]);
            return null;
        }
        if (r.is("POST", "v2/comments/*/*") || r.is("POST", "v2/comments/*/*/*")) {
            return store.postComment(session, s[2], s[3], s.length > 4 ? s[4] : null, r.obj());
        }
        if (r.is("PUT", "v2/comments/*")) {
            return store.editComment(session, s[2], r.obj());
        }
        if (r.is("POST", "v2/forms/query")) {
            return store.forms(r.obj());
        }
        // event memberships and webinars
        if (r.is("POST", "eventMemberships/*/participants/query")) {
            return store.participants(s[1], r.obj());
        }
        if (r.is("GET", "eventMemberships/user/*")) {
            return store.userMemberships(Integer.parseInt(s[2]), r.params("schemaIds"), r.param("isOnlyActual"), r.param("types"));
        }
        if (r.is("POST", "eventMemberships/*/query")) {
            return store.membershipQuery(session, s[1], r.obj());
        }
        if (r.is("POST", "eventMemberships/*/*/registration") || r.is("DELETE", "eventMemberships/*/*/registration")) {
            return store.register(session, s[1], s[2], r.method.equals("POST"));
        }
        if (r.is("POST", "sessions/*/webinar/query")) {
            return store.webinars(s[1], r.arr());
        }
        // notifications
        if (r.is("GET", "notifications/updates")) {
            return store.notificationUpdates(session, r.param("lastUpdatedAt"));
        }
        if (r.is("GET", "notifications/count")) {
            return number(store.unreadNotifications(session.userId));
        }
        if (r.is("PUT", "notifications/markAsRead")) {
            return number(store.markNotificationsRead(session, r.param("lastUpdatedAt"), r.param("deepLink")));
        }
        // messenger
        if (r.is("GET", "v2/messenger/rooms/updates")) {
            return store.roomUpdates(session, r.param("lastUpdatedAt"));
        }
        if (r.is("GET", "v2/messenger/rooms")) {
            return store.availableRooms(session, r.param("type"), r.intParam("take", -1), r.intParam("skip", 0),
                    "false".equals(r.param("membersCountSortAsc")));
        }
        if (r.is("POST", "v2/messenger/rooms")) {
            return store.createRoom(session, r.obj());
        }
        if (r.is("PUT", "v2/messenger/rooms/*")) {
            store.updateRoom(session, s[3], r.obj());
            return null;
        }
        if (r.is("PUT", "v2/messenger/rooms/*/members/add")) {
            broadcastMembers(s[3], "newUser", store.addMembers(s[3], Set.of(session.userId)), Set.of(session.userId));
            return null;
        }
        if (r.is("PUT", "v2/messenger/rooms/*/members/remove") || r.is("PUT", "v2/messenger/rooms/*/clearHistoryAndDelete")) {
            broadcastMembers(s[3], "userLeft", store.removeMembers(s[3], Set.of(session.userId)), Set.of(session.userId));
            return null;
        }
        if (r.is("GET", "v2/messenger/rooms/*/members")) {
            JsonArray ids = new JsonArray();
            store.members(s[3]).forEach(ids::add);
            return ids;
        }
        if (r.is("POST", "v2/messenger/rooms/*/members")) {
            Set<Integer> ids = intSet(r.arr());
            broadcastMembers(s[3], "newUser", store.addMembers(s[3], ids), ids);
            return null;
        }
        if (r.is("DELETE", "v2/messenger/rooms/*/members")) {
            Set<Integer> ids = intSet(r.arr());
            broadcastMembers(s[3], "userLeft", store.removeMembers(s[3], ids), ids);
            return null;
        }
        if (r.is("POST", "v2/messenger/rooms/*/members/query")) {
            JsonObject query = r.obj();
            JsonArray page = new JsonArray();
            Query.page(store.profiles(store.members(s[3]), query), query).forEach(i -> page.add(Query.project(i, query.get("include"))));
            return page;
        }
        if (r.is("GET", "v2/messenger/message/list/*/initial")) {
            return store.initialMessages(session, s[4], r.param("lastMessageAt"));
        }
        if (r.is("GET", "v2/messenger/message/list/*")) {
            return store.messagePage(s[4], r.param("lastMessageID"), "newer".equals(r.param("direction")), r.intParam("take", 50));
        }
        if (r.is("DELETE", "messenger/message/*")) {
            store.deleteMessage(session, s[2]);
            return null;
        }
        if (r.is("GET", "messenger/rooms/unread")) {
            return store.unreadRooms(session.userId);
        }
        if (r.is("POST", "meetings/public")) {
            JsonObject meeting = new JsonObject();
            meeting.addProperty("title", "Meeting");
            JsonArray members = r.obj().has("userIds") ? r.obj().getAsJsonArray("userIds") : new JsonArray();
            meeting.add("members", members);
            meeting.addProperty("type", "privateGroup");
            return store.createRoom(session, meeting);
        }
        // files
        if (r.is("POST", "files")) {
            return store.createFile(r.obj());
        }
        if (r.is("POST", "files/*/upload")) {
            if (r.upload == null) {
                throw new Store.Fail(400, "multipart part \"file\" missing");
            }
            String type = r.uploadName == null ? null : URLConnection.guessContentTypeFromName(r.uploadName);
            store.upload(s[1], type == null ? "application/octet-stream" : type, r.upload);
            return null;
        }
        if (r.is("DELETE", "files/*")) {
            store.deleteFile(s[1]);
            return null;
        }
        // onboarding
        if (r.is("GET", "v2/onboarding/roadmaps/updates")) {
            return store.roadmap(r.intParam("userId", session.userId));
        }
        if (r.is("PUT", "onboarding/trainee/*") || r.is("DELETE", "onboarding/trainee/*")) {
            store.setTrainee(session, Integer.parseInt(s[2]), r.method.equals("PUT"));
            return null;
        }
        if (r.is("PUT", "onboarding/tasks/*/complete")) {
            store.completeTask(s[2], r.obj());
            return null;
        }
        if (r.is("GET", "onboarding/tasks/*/status")) {
            return store.taskStatus(session, s[2]);
        }
        if (r.is("POST", "onboarding/*/*/responses/query")) {
            Response response = json(200, new JsonArray(), r.lang);
            response.addHeader("X-Garnetec-TotalItems", "0");
            return response;
        }
        throw new Store.Fail(404, "no such endpoint: " + r.method + " " + String.join("/", s));
    }

    /** A PNG of one colour (from the id) for image ids that have no uploaded picture. */
    private static byte[] placeholderImage(String id, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(Math.max(1, Math.min(width, 512)), Math.max(1, Math.min(height, 512)), BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((id.hashCode() & 0xff) / 255f, 0.5f, 0.9f));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- messenger socket

    /** Sends [command, payload] to every socket of the room's members and of the extra users. */
    private void broadcast(String roomId, String command, JsonElement payload, Set<Integer> extraUsers, MessengerSocket except) {
        Set<Integer> users = store.members(roomId);
        users.addAll(extraUsers);
        JsonArray frame = new JsonArray();
        frame.add(command);
        frame.add(payload);
        String text = GSON.toJson(frame);
        for (MessengerSocket socket : messengerSockets) {
            if (socket != except && users.contains(socket.userId)) {
                socket.sendText(text);
            }
        }
    }

    private void broadcastMembers(String roomId, String command, List<JsonObject> events, Set<Integer> users) {
        for (JsonObject event : events) {
            broadcast(roomId, command, event, users, null);
        }
    }

    private final class MessengerSocket extends WebSocket {
        final int userId;

        MessengerSocket(IHTTPSession handshake, int userId) {
            super(handshake);
            this.userId = userId;
        }

        void sendText(String text) {
            try {
                send(text);
            } catch (IOException e) {
                messengerSockets.remove(this);
            }
        }

        @Override
        protected void onOpen() {
            messengerSockets.add(this);
        }

        @Override
        protected void onClose(WebSocketFrame.CloseCode code, String reason, boolean initiatedByRemote) {
            messengerSockets.remove(this);
        }

        @Override
        protected void onMessage(WebSocketFrame frame) {
            try {
                JsonObject message = JsonParser.parseString(frame.getTextPayload()).getAsJsonObject();
                String event = message.get("event").getAsString();
                JsonObject data = message.getAsJsonObject("data");
                if (event.equals("sendMessage")) {
                    JsonObject stored = store.sendMessage(userId, data);
                    broadcast(stored.get("roomID").getAsString(), "newMessage", stored, Set.of(), null);
                } else if (event.equals("sendTyping")) {
                    JsonObject typing = new JsonObject();
                    typing.add("roomID", data.get("roomID"));
                    typing.add("roomId", data.get("roomID"));
                    typing.addProperty("userID", userId);
                    typing.addProperty("userId", userId);
                    typing.add("type", data.get("type"));
                    broadcast(data.get("roomID").getAsString(), "sendTyping", typing, Set.of(), this);
                } else if (event.equals("openMessage")) {
                    store.openMessages(userId, data.getAsJsonArray("messageIDs"));
                }
            } catch (RuntimeException e) {
                JsonArray error = new JsonArray();
                error.add("socketerror");
                error.add(String.valueOf(e.getMessage()));
                sendText(GSON.toJson(error));
            }
        }

        @Override
        protected void onPong(WebSocketFrame pong) {
        }

        @Override
        protected void onException(IOException exception) {
            messengerSockets.remove(this);
        }
    }

    // ---------------------------------------------------------------- SignalR hub (JSON hub protocol)

    private void pingHubs() {
        for (HubSocket socket : hubSockets) {
            socket.sendRecord("{\"type\":6}");
        }
    }

    /** Pushes object.updated to every hub connection subscribed to object.{schema}.{id}.{lang}. */
    private void pushItemUpdate(String schemaId, JsonObject item) {
        if (!item.has("id")) {
            return;
        }
        String prefix = "object." + schemaId + "." + item.get("id").getAsString() + ".";
        pusher.execute(() -> {
            for (HubSocket socket : hubSockets) {
                for (String channel : socket.channels) {
                    if (channel.startsWith(prefix)) {
                        JsonObject update = new JsonObject();
                        update.addProperty("schemaId", schemaId);
                        update.add("objectId", item.get("id"));
                        update.add("data", Store.localize(item, channel.substring(prefix.length())));
                        JsonArray updates = new JsonArray();
                        updates.add(update);
                        JsonArray arguments = new JsonArray();
                        arguments.add(updates);
                        JsonObject invocation = new JsonObject();
                        invocation.addProperty("type", 1);
                        invocation.addProperty("target", "object.updated");
                        invocation.add("arguments", arguments);
                        socket.sendRecord(GSON.toJson(invocation));
                    }
                }
            }
        });
    }

    private final class HubSocket extends WebSocket {
        final Set<String> channels = ConcurrentHashMap.newKeySet();
        private boolean handshakeDone;

        HubSocket(IHTTPSession handshake) {
            super(handshake);
        }

        void sendRecord(String json) {
            try {
                send(json + RS);
            } catch (IOException e) {
                hubSockets.remove(this);
            }
        }

        @Override
        protected void onOpen() {
            hubSockets.add(this);
        }

        @Override
        protected void onClose(WebSocketFrame.CloseCode code, String reason, boolean initiatedByRemote) {
            hubSockets.remove(this);
        }

        @Override
        protected void onMessage(WebSocketFrame frame) {
            for (String record : frame.getTextPayload().split(String.valueOf(RS))) {
                if (record.trim().isEmpty()) {
                    continue;
                }
                JsonObject message = JsonParser.parseString(record).getAsJsonObject();
                if (!handshakeDone) {
                    handshakeDone = true;
                    sendRecord("{}");
                    continue;
                }
                int type = message.get("type").getAsInt();
                if (type == 7) {
                    hubSockets.remove(this);
                } else if (type == 1) {
                    String result = invoke(message.get("target").getAsString(), message.getAsJsonArray("arguments"));
                    if (message.has("invocationId")) {
                        JsonObject completion = new JsonObject();
                        completion.addProperty("type", 3);
                        completion.add("invocationId", message.get("invocationId"));
                        completion.add("result", new JsonPrimitive(result));
                        sendRecord(GSON.toJson(completion));
                    }
                }
            }
        }

        /** Subscribe/Unsubscribe(sessionId, channels): "{}" on success, {"error":{"code":…}} otherwise. */
        private String invoke(String target, JsonArray arguments) {
            try {
                store.session(arguments.get(0).isJsonNull() ? null : arguments.get(0).getAsString());
            } catch (Store.Fail fail) {
                return "{\"error\":{\"code\":" + fail.status + "}}";
            }
            for (JsonElement channel : arguments.get(1).getAsJsonArray()) {
                if (target.equals("Subscribe")) {
                    channels.add(channel.getAsString());
                } else if (target.equals("Unsubscribe")) {
                    channels.remove(channel.getAsString());
                } else {
                    return "{\"error\":{\"code\":404}}";
                }
            }
            return "{}";
        }

        @Override
        protected void onPong(WebSocketFrame pong) {
        }

        @Override
        protected void onException(IOException exception) {
            hubSockets.remove(this);
        }
    }
}

/*
 * Builds an OkHttp request from an endpoint, HTTP method, headers, query parameters and an
 * optional body, then sends it asynchronously and hands the outcome to registered listeners as a
 * RestServiceRequestResult. Callers configure the instance through the chained setters and then
 * call send, which builds the request, picks one of two lazily created static clients and enqueues
 * the call. Transport failures are mapped to the negative error codes declared below, and HTTP
 * responses carry their real status code. Both static clients share one connection pool. send
 * stores the built Request, so the URL and body getters report the sent request afterwards and
 * rebuild from the current fields before that.
 */
package com.garnetec.core.sal;

import android.os.Looper;

import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.queries.BaseQuery;
import com.garnetec.core.sal.dto.RestServiceRequestResult;
import com.garnetec.core.sal.utils.ServiceQueryConverter;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.NetworkUtils;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * <p>
 * Класс для создания и отправки запросов для работы с REST сервисами.
 */
public final class RestServiceRequest implements Cloneable {
    /**
     * These codes are negative so they cannot be confused with HTTP status codes, which are always
     * positive; only onFailure and a failed body read in onResponse set them.
     */
    public static final int UNAVAILABLE_NETWORK_ERROR_CODE = -3;
    public static final int IO_ERROR_CODE = -2;
    public static final int TIMEOUT_ERROR_CODE = -1;
    public static final int SSL_PEER_UNVERIFIED_ERROR_CODE = -4;
    public static final String SSL_PEER_UNVERIFIED_ERROR_MESSAGE = "SSL_UNVERIFIED";
    private static final String TAG = RestServiceRequest.class.getSimpleName();
    /**
     * Used both as the pool size limit and as the denominator in the connection pool debug log in
     * send.
     */
    private static final int MAX_IDLE_CONNECTIONS = 30;
    /**
     * In seconds. send compares the effective timeouts against these defaults and derives a new
     * client only when they differ.
     */
    private static final int DEFAULT_TIMEOUT = 30;
    private static final int DEFAULT_CONNECTION_TIMEOUT = 10;
    /**
     * Shared by every client built from getDefaultOkHttpBuilder, including clients derived in
     * send, so connections are reused across all requests. Idle connections are kept for 10
     * seconds.
     */
    private static ConnectionPool connectionPool = new ConnectionPool(MAX_IDLE_CONNECTIONS, 10, TimeUnit.SECONDS);
    /**
     * Created on first use by getOrCreateClient and reused for every later request that keeps its
     * headers.
     */
    private static OkHttpClient okHttpClient;
    private static OkHttpClient okHttpClientWithoutHeaders;

    private URL requestEndpoint;
    private HttpMethod requestMethod = HttpMethod.Get;
    private Map<String, String> requestHeaders = new HashMap<>();
    private Map<String, String> requestParameters = new HashMap<>();
    private Map<String, String[]> requestArrayParameters = new HashMap<>();
    private byte[] requestContent;
    private RequestBody requestMultipartContent;
    /**
     * Set by send and used by cancelRequest; it stays null until the request has been sent.
     */
    private Call requestCall;
    private BaseQuery query = null;
    private boolean isBodyQuery = false;
    /**
     * Null until send runs; the URL and body getters use it to choose between the sent request and
     * a rebuild from the fields.
     */
    private Request request;
    /**
     * Zero until set; getTimeout and getConnectionTimeout replace any value of zero or below with
     * the defaults.
     */
    private int timeout;
    private int connectionTimeout;
    private MediaType requestContentType;
    private LinkedBlockingQueue<RequestListener> listeners = new LinkedBlockingQueue<>();
    private boolean withoutHeaders = false;
    private List<BaseQuery> queries;

    /**
     * Конструктор.
     *
     * @param endpoint точка входа в REST сервис
     * @param method   метод доступа к сервису
     */
    public RestServiceRequest(@Nonnull URL endpoint, @Nonnull HttpMethod method) {
        this.requestEndpoint = endpoint;
        this.requestMethod = method;
    }

    @Override
    public RestServiceRequest clone() {
        // super.clone makes a shallow copy, so a clone shares the header and parameter maps, the
        // listener queue and any built request or call with the original. Adding a header to the
        // clone therefore also changes the original. InternalError cannot be reached because the
        // class implements Cloneable.
        try {
            return (RestServiceRequest) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    /**
     * Добавляет коллекцию заголовков к запросу.
     *
     * @param headers коллекция заголовков
     * @return ссылка на запрос
     */
    @Nonnull
    public RestServiceRequest addHeaders(@Nonnull Map<String, String> headers) {
        // Existing keys are overwritten, so each header name holds one value.
        requestHeaders.putAll(headers);
        return this;
    }

    /**
     * Добавляет заголовок к запросу
     *
     * @param name  ключ заголовка
     * @param value значение заголовка
     * @return ссылка на запрос
     */
    @Nonnull
    public RestServiceRequest addHeader(@Nonnull String name, @Nonnull String value) {
        requestHeaders.put(name, value);
        return this;
    }

    /**
     * Добавляет коллекцию параметров к запросу
     *
     * @param parameters коллекция параметров
     * @return ссылка на запрос
     */
    @Nonnull
    public RestServiceRequest addParameters(@Nonnull Map<String, String> parameters) {
        // Existing keys are overwritten; for a repeated name with several values use
        // addArrayParameter.
        requestParameters.putAll(parameters);
        return this;
    }

    /**
     * Добавляет параметр к запросу
     *
     * @param name  ключ параметра
     * @param value значение параметра
     * @return ссылка на запрос
     */
    @Nonnull
    public RestServiceRequest addParameter(@Nonnull String name, @Nonnull String value) {
        requestParameters.put(name, value);
        return this;
    }

    /**
     * Only touches single-valued parameters; entries added through addArrayParameter stay in
     * place.
     */
    public void removeParameter(@Nonnull String key) {
        if (requestParameters.containsKey(key)) {
            requestParameters.remove(key);
        }

    }

    public RestServiceRequest addArrayParameter(String name, String[] values) {
        // Each element becomes its own query pair with the same name, for example name ids with
        // values 1 and 2 gives ids=1&ids=2. The array is read only when the URL is built, so the
        // values must not be null at that point.
        requestArrayParameters.put(name, values);
        return this;
    }

    /**
     * Задает содержимое запроса.
     *
     * @param content содержимое запроса
     * @return ссылка на запрос
     */
    public RestServiceRequest setContent(byte[] content) {
        // buildRequest uses this only when a content type is also set; without one it falls back
        // to the multipart body or an empty body.
        requestContent = content;
        return this;
    }

    /**
     * Задает содержимое запроса в виде mulipart файла.
     *
     * @param requestMultipartContent содержимое запроса
     * @sample Пример:
     * try {
     * MediaType MEDIA_TYPE_JPG = MediaType.parse("image/jpg");
     * File sourceFile = new File(getResources().getString(R.string.fileName));
     * RequestBody synthFileBody = RequestBody.create(MEDIA_TYPE_JPG, sourceFile);
     * endpoint = appContext.getSettings().getFilesURL();
     * RestServiceRequest request = new RestServiceRequest(endpoint, HttpMethod.Post);
     * request.addHeader("X-Garnetec-Session-Token", appContext.getAuthMembersManager().getSessionToken())
     * .addHeader("File-Path", getResources().getString(R.string.uploadPath));
     * request.setMultipartContent(synthFileBody);
     * request.send();
     * } catch (Exception e) {}
     */
    public void setMultipartContent(RequestBody requestMultipartContent) {
        // Used only when requestContent and requestContentType are not both set, because that pair
        // takes precedence in buildRequest.
        this.requestMultipartContent = requestMultipartContent;
    }

    /**
     * Задает тип содержимого запроса.
     *
     * @param contentType тип запроса
     * @return ссылка на запрос
     */
    public RestServiceRequest setContentType(MediaType contentType) {
        requestContentType = contentType;
        return this;
    }

    /**
     * Задает значение таймаута запроса
     *
     * @param timeout таймаут запроса (с)
     * @return ссылка на запрос
     */
    public RestServiceRequest setTimeout(int timeout) {
        // Applied to both read and write timeouts in send; zero or negative means the 30-second
        // default.
        this.timeout = timeout;
        return this;
    }

    /**
     * Задает значение таймаута подключения запроса.
     *
     * @param connectionTimeout таймаут подключения запроса (с)
     * @return ссылка на запрос
     */
    public RestServiceRequest setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
        return this;
    }

    /**
     * Метод вызывающий отправку запроса в отдельном потоке
     */
    public void send() {
        // Only logs. The call is enqueued asynchronously anyway, so a call from the UI thread does
        // not block it.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            GarnetecLogger.logInfo(TAG, "Send network request from UI thread!");
        }
        // Stored in the field so that getRequestFullUrl and the other getters report what was
        // actually sent.
        request = buildRequest();
        // buildRequest returns null when the endpoint is missing or the method has no matching
        // branch. Listeners are notified immediately and no call is made.
        if (request == null) {
            RestServiceRequestResult requestResult = new RestServiceRequestResult();
            requestResult.setSuccess(false);
            requestResult.setWebException("Exception without message");

            notifyListeners(requestResult);
            return;
        }
        OkHttpClient client = getOrCreateClient(withoutHeaders);
        // newBuilder keeps the shared pool, the pinner and the interceptors. For example,
        // setConnectionTimeout(5) gives a 5-second connect timeout while read and write stay at
        // 30.
        if (getConnectionTimeout() != DEFAULT_CONNECTION_TIMEOUT) {
            client = client.newBuilder()
                    .connectTimeout(getConnectionTimeout(), TimeUnit.SECONDS)
                    .build();
        }
        // Runs after the connect-timeout step, so both overrides can apply to the same derived
        // client.
        if (getTimeout() != DEFAULT_TIMEOUT) {
            client = client.newBuilder()
                    .writeTimeout(getTimeout(), TimeUnit.SECONDS)
                    .readTimeout(getTimeout(), TimeUnit.SECONDS)
                    .build();
        }

        GarnetecLogger.logInfo("Connection pool debug", "\nIdle connection count:"
                + connectionPool.idleConnectionCount() + "/"
                + MAX_IDLE_CONNECTIONS + "\nConnection count:"
                + connectionPool.connectionCount());

        // Kept so cancelRequest can cancel this exact call later.
        requestCall = client.newCall(request);

        // The wrapper records performance traces and enqueues the call on OkHttp's dispatcher.
        // Both callbacks, and therefore all listeners, run on a background thread, not the main
        // thread.
        FirebasePerfOkHttpClient.enqueue(requestCall, new Callback() {
            // One result object per send, shared by whichever callback fires.
            RestServiceRequestResult requestResult = new RestServiceRequestResult();

            @Override
            public void onFailure(Call call, IOException e) {
                // The checks run in order: timeout, then unverified SSL peer, then unknown host or
                // no network, then any other IOException. The network branch sets no message,
                // unlike the others.
                if (e instanceof SocketTimeoutException) {
                    requestResult.setResponceCode(TIMEOUT_ERROR_CODE);
                    requestResult.setWebException(e.getMessage() != null ? e.getMessage() : "Socket timeout exception");
                } else if (e instanceof SSLPeerUnverifiedException) {
                    requestResult.setResponceCode(SSL_PEER_UNVERIFIED_ERROR_CODE);
                    requestResult.setWebException(e.getMessage() != null ? e.getMessage() : SSL_PEER_UNVERIFIED_ERROR_MESSAGE);
                } else if (e instanceof UnknownHostException
                        || !NetworkUtils.getInstance().isNetworkAvailable()) {
                    requestResult.setResponceCode(UNAVAILABLE_NETWORK_ERROR_CODE);
                } else {
                    requestResult.setResponceCode(IO_ERROR_CODE);
                    requestResult.setWebException(e.getMessage() != null ? e.getMessage() : "Exception without message");
                }

                requestResult.setSuccess(false);
                RestServiceRequest.this.notifyListeners(requestResult);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // isSuccessful is true only for codes 200 to 299. For other codes the body,
                // headers and code are still recorded, with success false.
                requestResult.setSuccess(response.isSuccessful());
                try {
                    requestResult.setHeaders(response.headers());
                    // string reads the whole body and closes it. An IOException during the read
                    // replaces the HTTP code with IO_ERROR_CODE.
                    requestResult.setResponse(response.body().string());
                    requestResult.setResponceCode(response.code());
                    // Holds the HTTP reason phrase, even for successful responses.
                    requestResult.setWebException(response.message());
                } catch (IOException e) {
                    requestResult.setResponceCode(IO_ERROR_CODE);
                    requestResult.setSuccess(false);
                    requestResult.setWebException(e.getMessage());
                }
                RestServiceRequest.this.notifyListeners(requestResult);
            }
        });
    }

    private static OkHttpClient getOrCreateClient(boolean withoutHeaders) {
        if (withoutHeaders) {
            if (okHttpClientWithoutHeaders == null) {
                okHttpClientWithoutHeaders = getDefaultOkHttpBuilder()
                        .addNetworkInterceptor(new Interceptor() {
                            @Override
                            public Response intercept(Chain chain) throws IOException {
                                Request request = chain.request();
                                request = request.newBuilder().removeHeader("Accept-Encoding").removeHeader("User-Agent").removeHeader("Content-Type").removeHeader("Connection").build(); //do any header modification here;
                                return chain.proceed(request);
                            }
                        })
                        .build();
            }
            return okHttpClientWithoutHeaders;
        }

        if (okHttpClient == null) {
            okHttpClient = getDefaultOkHttpBuilder().build();
        }
        return okHttpClient;
    }

    private static OkHttpClient.Builder getDefaultOkHttpBuilder() {
        // Added as an application interceptor, so it logs requests before the header-stripping
        // network interceptor changes them.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                GarnetecLogger.logInfo(TAG, message);
            }
        });
        // Level BODY passes every request and response line, header and body to GarnetecLogger.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Every client built here uses the certificate pinner from NetworkUtils and the shared
        // connectionPool.
        return new OkHttpClient.Builder()
                .certificatePinner(NetworkUtils.getInstance().getCertificatePinner())
                .connectionPool(connectionPool)
                .connectTimeout(DEFAULT_CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(logging);
    }

    public RestServiceRequest setAcceptEncoding() {
        return this;
    }

    /**
     * Строит запрос.
     *
     * @return запрос
     */
    public Request buildRequest() {
        // send turns this null into a failed result for the listeners.
        if (requestEndpoint == null) {
            return null;
        }
        Request.Builder requestBuilder = new Request.Builder();

        HttpUrl.Builder urlBuilder = HttpUrl.get(requestEndpoint).newBuilder();

        // Values are percent-encoded by addQueryParameter. HashMap iteration order is unspecified,
        // so the order of the query pairs is not fixed.
        for (Map.Entry<String, String> parameter : requestParameters.entrySet()) {
            urlBuilder.addQueryParameter(parameter.getKey(), parameter.getValue());
        }

        for (Map.Entry<String, String[]> parameter : requestArrayParameters.entrySet()) {
            for (String element : parameter.getValue()) {
                urlBuilder.addQueryParameter(parameter.getKey(), element);
            }
        }

        requestBuilder.url(urlBuilder.build());

        for (Map.Entry<String, String> header : requestHeaders.entrySet()) {
            requestBuilder.addHeader(header.getKey(), header.getValue());
        }

        RequestBody body;
        // Body choice, for example: content plus type gives a typed body. Content without a type
        // falls to the multipart body if one is set, and otherwise to an empty body with no media
        // type.
        if (requestContent != null && requestContentType != null) {
            body = RequestBody.create(requestContentType, requestContent);
        } else {
            body = requestMultipartContent != null ? requestMultipartContent : RequestBody.create(null, new byte[]{});
        }

        Request request = null;
        // Get attaches no body, so any content is ignored. Update maps to PUT. Any other
        // HttpMethod value leaves request null.
        switch (requestMethod) {
            case Post:
                request = requestBuilder.post(body).build();
                break;
            case Get:
                request = requestBuilder.build();
                break;
            case Delete:
                request = requestBuilder.delete(body).build();
                break;
            case Update:
                request = requestBuilder.put(body).build();
                break;
            default:
                break;
        }
        return request;
    }

    /**
     * true makes send use the client whose network interceptor strips Accept-Encoding, User-Agent,
     * Content-Type and Connection.
     */
    public void setWithoutHeaders(boolean withoutHeaders) {
        this.withoutHeaders = withoutHeaders;
    }

    /**
     * When the configuration manager is not initialized, nothing is added. The language header
     * takes the currently selected language.
     */
    public void setDefaultJsonPostHeaders() {
        if (AppConfigurationManager.isInitialized()) {
            addHeaders(new HashMap<String, String>() {{
                put("Content-Type", "application/json");
                put("Accept", "application/json");
                put("X-Garnetec-Language", AppConfigurationManager.getInstance().getSelectedLanguage());
            }});
        }
    }

    /**
     * Before send, rebuilds the URL from the current parameters; afterwards, uses the sent
     * request's URL. The body text is appended directly after the URL with no separator.
     */
    public String getRequestFullUrlWithBody() {
        if (request == null) {

            Request.Builder requestBuilder = new Request.Builder();

            HttpUrl.Builder urlBuilder = HttpUrl.get(requestEndpoint).newBuilder();

            for (Map.Entry<String, String> parameter : requestParameters.entrySet()) {
                urlBuilder.addQueryParameter(parameter.getKey(), parameter.getValue());
            }

            for (Map.Entry<String, String[]> parameter : requestArrayParameters.entrySet()) {
                for (String element : parameter.getValue()) {
                    urlBuilder.addQueryParameter(parameter.getKey(), element);
                }
            }

            requestBuilder.url(urlBuilder.build());

            StringBuilder result = new StringBuilder();
            result.append(requestBuilder.build().url());

            if (isBodyQuery()) {
                if (query != null) {
                    String requestBodyString = ServiceQueryConverter.convertToRequestBody(query);
                    result.append(requestBodyString);
                }
            }

            return result.toString();
        } else {
            StringBuilder result = new StringBuilder();
            result.append(request.url());

            if (isBodyQuery()) {
                String requestBodyString = ServiceQueryConverter.convertToRequestBody(query);
                result.append(requestBodyString);
            }

            return result.toString();
        }
    }

    /**
     * Возвращает строку представления запроса
     *
     * @return Возвращает строку представления запроса
     */
    @Nonnull
    public String getRequestFullUrl() {
        // A fresh Request.Builder defaults to GET, so before send the prefix is GET whatever
        // requestMethod holds. After send, the real method is reported.
        String result;

        if (request == null) {

            Request.Builder requestBuilder = new Request.Builder();

            HttpUrl.Builder urlBuilder = HttpUrl.get(requestEndpoint).newBuilder();

            for (Map.Entry<String, String> parameter : requestParameters.entrySet()) {
                urlBuilder.addQueryParameter(parameter.getKey(), parameter.getValue());
            }

            for (Map.Entry<String, String[]> parameter : requestArrayParameters.entrySet()) {
                for (String element : parameter.getValue()) {
                    urlBuilder.addQueryParameter(parameter.getKey(), element);
                }
            }

            requestBuilder.url(urlBuilder.build());

            result = requestBuilder.build().method() + " " + requestBuilder.build().url().toString();
        } else {
            result = request.method() + " " + request.url().toString();
        }

        return result;
    }

    @Nonnull
    public String getRequestBody() {
        String result = "";
        if (request == null) {
            if (isBodyQuery()) {
                if (query != null) {
                    result = ServiceQueryConverter.convertToRequestBody(query);
                }
            }
        } else {
            if (isBodyQuery()) {
                result = ServiceQueryConverter.convertToRequestBody(query);
            }
        }


        return result;
    }

    @Nonnull
    public Map<String, String> getRequestParameters() {
        // Returns the live map, so changes made through it affect requests built later.
        return requestParameters;
    }

    /**
     * Добавляет реализацию интерфейса слушающего результаты выполнения запроса
     *
     * @param listener реализация слушателя
     * @return ссылка на запрос
     */
    @Nonnull
    public RestServiceRequest addListener(@Nonnull RequestListener listener) {
        // The queue accepts duplicates, so a listener added twice is called twice per result.
        listeners.add(listener);
        return this;
    }

    /**
     * Очищает список слушателей
     *
     * @return ссылка на запрос
     */
    @Nonnull
    public RestServiceRequest clearListener() {
        listeners.clear();
        return this;
    }

    /**
     * Уведомляет всех подписчиков
     *
     * @param requestResult результат запроса
     */
    private void notifyListeners(@Nonnull RestServiceRequestResult requestResult) {
        // With a null endpoint, each listener gets an empty URL and a fresh failed result instead
        // of requestResult.
        for (RequestListener oneListener : listeners) {
            if (requestEndpoint != null) {
                oneListener.requestResult(requestEndpoint.toString(), requestResult);
            } else {
                oneListener.requestResult("", new RestServiceRequestResult() {{
                    setSuccess(false);
                }});
            }
        }
    }

    public BaseQuery getQuery() {
        return query;
    }

    public boolean isBodyQuery() {
        return isBodyQuery;
    }

    /**
     * Marks the request as a body query even when query is null; in that case no content is set.
     */
    public void setBodyQuery(BaseQuery query) {
        this.query = query;

        this.isBodyQuery = true;

        if (query != null) {
            String requestBodyString = ServiceQueryConverter.convertToRequestBody(query);
            // An empty conversion leaves any earlier content and content type unchanged.
            if (!requestBodyString.isEmpty()) {
                setContentType(MediaType.parse("application/json; charset=utf-8"));
                setContent(requestBodyString.getBytes());
            }
            // getIsCount returns a Boolean that may be null, so it is checked before unboxing;
            // only true adds count=true to the query string.
            if (query.getIsCount() != null && query.getIsCount()) {
                requestParameters.put("count", String.valueOf(true));
            }
        }
    }

    /**
     * Sets isBodyQuery even for a null or empty list, in which case no content is written. The
     * query field is not changed, so getRequestBody does not see these queries.
     */
    public void setBatchBodyQuery(List<BaseQuery> queries) {
        this.queries = queries;
        this.isBodyQuery = true;

        if (queries != null && queries.size() > 0) {
            StringBuilder baseBuilder = new StringBuilder();
            baseBuilder.append("[");
            for (BaseQuery query : queries) {
                String requestBodyString = ServiceQueryConverter.convertToRequestBody(query);
                baseBuilder.append(requestBodyString);
                baseBuilder.append(",");
            }
            // Every loop pass appends a comma, so for a non-empty list this removes the trailing
            // one. For example, queries A and B give [A,B].
            if (baseBuilder.lastIndexOf(",") == baseBuilder.length() - 1) {
                baseBuilder.deleteCharAt(baseBuilder.length() - 1);
            }
            baseBuilder.append("]");
            setContentType(MediaType.parse("application/json; charset=utf-8"));
            setContent(baseBuilder.toString().getBytes());
        }
    }

    /**
     * Unlike the BaseQuery overload, this sets neither query nor isBodyQuery, so getRequestBody
     * stays empty.
     */
    public void setBodyQuery(String requestBodyString) {
        setContentType(MediaType.parse("application/json; charset=utf-8"));
        // getBytes uses the platform default charset, which is UTF-8 on Android and matches the
        // declared charset.
        setContent(requestBodyString.getBytes());
    }

    public int getTimeout() {
        // Stores the default back into the field, so later calls and send see 30 instead of zero
        // or a negative value.
        if (timeout <= 0) {
            timeout = DEFAULT_TIMEOUT;
        }
        return timeout;
    }

    public int getConnectionTimeout() {
        if (connectionTimeout <= 0) {
            connectionTimeout = DEFAULT_CONNECTION_TIMEOUT;
        }
        return connectionTimeout;
    }

    public void cancelRequest() {
        // Does nothing before send. OkHttp reports a canceled call through onFailure, so listeners
        // still receive a failed result.
        if (requestCall != null && !requestCall.isCanceled()) {
            requestCall.cancel();
        }
    }
}

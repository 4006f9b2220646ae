/*
 * A Volley Request subclass. The constructor fixes the target type and serialises the body once.
 * When Volley sends the request, getHeaders and getBody supply the token and the UTF-8 bytes.
 * parseNetworkResponse turns the reply into T via read on Volley's worker thread, and
 * deliverResponse passes it to the listener. Any failure while reading, including one thrown by
 * Gson, becomes a ParseError, so the error listener gets it instead.
 */
package com.teltalor.api;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.teltalor.dao.DataManager;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.sql.Time;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * The one request behind every ApiRequests call. It sends the session token of DataManager in the
 * Authorization header and the body, if any, as JSON, and reads the reply into the model types.
 *
 * <p>The server answers with a JSON array of objects, or an object, or nothing. The type to read
 * into is the success listener's own type argument when it names one, otherwise the type the
 * ApiRequests method gives. A list of Integer gets the HTTP status alone (callers check for 200),
 * a list type gets every item, and a single type gets the first item of an array (an empty body
 * reads as "{}").
 */
class ApiRequest<T> extends com.android.volley.Request<T> {
    /** Reads and writes the models: exposed fields only, with the app's three date adapters. */
    static final com.google.gson.Gson gson = new com.google.gson.GsonBuilder().excludeFieldsWithoutExposeAnnotation()
            .registerTypeAdapter(java.util.Date.class, new DateAdapter())
            .registerTypeAdapter(java.sql.Date.class, new SqlDateAdapter("yyyy-MM-dd"))
            .registerTypeAdapter(Time.class, new TimeAdapter()).create();

    /**
     * May be null; deliverResponse then drops the result.
     */
    private final Response.Listener<T> listener;
    /**
     * Resolved once in the constructor by listenerType and used by read for every reply.
     */
    private final Type type;
    /**
     * Serialised at construction, so later changes to the object passed in do not reach the
     * request.
     */
    private final String body;

    /**
     * @param body null for none, a String sent as it is, or an object written as JSON
     */
    ApiRequest(int method, String url, Object body, Type type, Response.Listener<T> listener,
                      Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.type = listenerType(listener, type);
        // A String is sent as given, not quoted again as a JSON string.
        this.body = body == null ? null : body instanceof String ? (String) body : gson.toJson(body);
        // With caching off, every send goes to the network.
        setShouldCache(false);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        String token = DataManager.getInstance().getToken();
        // A null or empty token means no Authorization header at all.
        if (!TextUtils.isEmpty(token)) {
            headers.put("Authorization", "Token " + token);
        }
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        try {
            return body == null ? null : body.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every JVM must support UTF-8, so this only wraps a checked exception.
            throw new IllegalStateException(e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, or UTF-8 when none is given.
            String text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            return Response.success((T) read(type, response.statusCode, text), null);
        } catch (UnsupportedEncodingException | RuntimeException e) {
            // Malformed JSON or a model mismatch from Gson arrives here as a RuntimeException and
            // goes to the error listener.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    /** Reads a reply of the given status and text as the given type (see the class comment). */
    static Object read(Type type, int status, String text) {
        // rawClass turns List<Foo> into List, and anything it cannot resolve into Object.
        Class<?> raw = rawClass(type);
        // Blank or whitespace-only text leaves json null instead of throwing; any other text must
        // parse as JSON.
        JsonElement json = TextUtils.isEmpty(text.trim()) ? null : JsonParser.parseString(text);
        if (Collection.class.isAssignableFrom(raw)) {
            Class<?> item = type instanceof ParameterizedType
                    ? rawClass(((ParameterizedType) type).getActualTypeArguments()[0]) : Object.class;
            if (item == Integer.class) {
                // For example, a 200 reply read as ArrayList<Integer> yields [200] whatever the
                // body holds, but the body has already been parsed, so it must be blank or valid
                // JSON.
                return new ArrayList<Integer>(Arrays.asList(status));
            }
            // A lone object becomes a one-item list, and JSON null or no body becomes an empty
            // list.
            JsonArray items = new JsonArray();
            if (json != null && json.isJsonArray()) {
                items = json.getAsJsonArray();
            } else if (json != null && !json.isJsonNull()) {
                items.add(json);
            }
            // Gson reads into an array of the item class, because a runtime Class cannot carry the
            // generic list type.
            Object array = gson.fromJson(items.toString(), Array.newInstance(item, 0).getClass());
            return new ArrayList<Object>(Arrays.asList((Object[]) array));
        }
        if (json != null && json.isJsonArray()) {
            // An empty array becomes null and so reads as "{}" below, which gives an object with
            // default field values rather than null.
            json = json.getAsJsonArray().size() > 0 ? json.getAsJsonArray().get(0) : null;
        }
        return gson.fromJson(json == null || json.isJsonNull() ? "{}" : json.toString(), raw);
    }

    /** The listener's type argument for Response.Listener, or the fallback when it has none. */
    static Type listenerType(Object listener, Type fallback) {
        // Walks the listener's class and its superclasses; interfaces that extend
        // Response.Listener are not searched.
        for (Class<?> c = listener == null ? null : listener.getClass(); c != null; c = c.getSuperclass()) {
            for (Type face : c.getGenericInterfaces()) {
                if (face instanceof ParameterizedType
                        && ((ParameterizedType) face).getRawType() == Response.Listener.class) {
                    Type argument = ((ParameterizedType) face).getActualTypeArguments()[0];
                    // Object, type variables and wildcards tell nothing, so the search goes on;
                    // for SmsSendSuccessListener the result is ArrayList<Integer>, so read returns
                    // the status list.
                    if (argument != Object.class && (argument instanceof Class || argument instanceof ParameterizedType)) {
                        return argument;
                    }
                }
            }
        }
        // A null listener always gets the fallback.
        return fallback;
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        // Generic array types, type variables and wildcards all become Object, so read treats them
        // as a single plain object.
        return type instanceof Class ? (Class<?>) type : Object.class;
    }
}

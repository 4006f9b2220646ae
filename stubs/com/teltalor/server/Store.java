/*
 * Stand-in for the app's server side (not part of the app): the in-memory store of
 * StandInServer. It keeps JSON objects by kind ("user", "sport", "region", ...), each with an
 * integer "id", and files by path. Callers get copies, so only the methods here change it.
 */
package com.teltalor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Store {
    private final Map<String, List<JsonObject>> kinds = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    /** Adds every object of every kind in the seed, an object of kind name to object array. */
    public synchronized void load(Reader seed) {
        for (Map.Entry<String, JsonElement> kind : JsonParser.parseReader(seed).getAsJsonObject().entrySet()) {
            for (JsonElement item : kind.getValue().getAsJsonArray()) {
                add(kind.getKey(), item.getAsJsonObject());
            }
        }
    }

    /** The objects of a kind that pass the test, in the order they were added. */
    public synchronized List<JsonObject> find(String kind, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : kinds.getOrDefault(kind, new ArrayList<>())) {
            if (test.test(item)) {
                found.add(item.deepCopy());
            }
        }
        return found;
    }

    public List<JsonObject> all(String kind) {
        return find(kind, item -> true);
    }

    /** The object of a kind with the id, or null. */
    public synchronized JsonObject get(String kind, int id) {
        JsonObject item = stored(kind, id);
        return item == null ? null : item.deepCopy();
    }

    /** Stores a copy of item, giving it the next id of its kind unless it has one; returns it. */
    public synchronized JsonObject add(String kind, JsonObject item) {
        JsonObject copy = item.deepCopy();
        int last = lastIds.getOrDefault(kind, 0);
        int id = copy.has("id") ? copy.get("id").getAsInt() : last + 1;
        copy.addProperty("id", id);
        lastIds.put(kind, Math.max(last, id));
        kinds.computeIfAbsent(kind, k -> new ArrayList<>()).add(copy);
        return copy.deepCopy();
    }

    /** Sets the given fields on the stored object; returns it, or null when there is none. */
    public synchronized JsonObject update(String kind, int id, JsonObject fields) {
        JsonObject item = stored(kind, id);
        if (item == null) {
            return null;
        }
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            if (!field.getKey().equals("id")) {
                item.add(field.getKey(), field.getValue().deepCopy());
            }
        }
        return item.deepCopy();
    }

    /** Removes the objects of a kind that pass the test; returns how many. */
    public synchronized int remove(String kind, Predicate<JsonObject> test) {
        List<JsonObject> items = kinds.getOrDefault(kind, new ArrayList<>());
        int before = items.size();
        items.removeIf(test);
        return before - items.size();
    }

    public synchronized void putFile(String path, byte[] data) {
        files.put(path, data.clone());
    }

    /** The file at path, or null. */
    public synchronized byte[] file(String path) {
        byte[] data = files.get(path);
        return data == null ? null : data.clone();
    }

    /** The objects as a JSON array. */
    public static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    private JsonObject stored(String kind, int id) {
        for (JsonObject item : kinds.getOrDefault(kind, new ArrayList<>())) {
            if (item.get("id").getAsInt() == id) {
                return item;
            }
        }
        return null;
    }
}

// Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): a copy of one node's
// value, taken when it was delivered; Gson maps it onto the asked class.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

public class DataSnapshot {

    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(at(value, path));
    }

    /** The children in the order of their keys, as the real client gives them. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JsonObject) {
            // Keys come in plain string order here, whereas the real client sorts integer keys
            // numerically ahead of other keys, so "10" follows "2" there but precedes it here.
            for (String key : new TreeSet<>(((JsonObject) value).keySet())) {
                children.add(child(key));
            }
        }
        return children;
    }

    /** Null when the node does not exist. */
    public <T> T getValue(Class<T> valueType) {
        return new Gson().fromJson(value, valueType);
    }

    /** A String, Double, Boolean, Map or List; null when the node does not exist. */
    public Object getValue() {
        return getValue(Object.class);
    }

    static JsonElement at(JsonElement node, String path) {
        for (String key : keys(path)) {
            node = node instanceof JsonObject ? ((JsonObject) node).get(key) : null;
        }
        return node;
    }

    static String[] keys(String path) {
        return Arrays.stream(path.split("/")).filter(key -> !key.isEmpty()).toArray(String[]::new);
    }
}

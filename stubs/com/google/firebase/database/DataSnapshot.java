// Stand-in for the Firebase Realtime Database client that serves a JSON file.
// A snapshot is one node of the parsed JSON document: its key, its children in the
// database's key order, and its value as plain Java objects.
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    /** Keys that are whole numbers come first, in numeric order, then the rest in string order. */
    private static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Long na = asWholeNumber(a);
            Long nb = asWholeNumber(b);
            if (na != null && nb != null) {
                return na.compareTo(nb);
            }
            if (na != null) {
                return -1;
            }
            if (nb != null) {
                return 1;
            }
            return a.compareTo(b);
        }
    };

    private final String key;
    private final Object value;
    private final List<DataSnapshot> children = new ArrayList<>();

    /** Builds the node with this key from a value produced by org.json. */
    private DataSnapshot(String key, Object json) {
        this.key = key;
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            List<String> keys = new ArrayList<>();
            Iterator<String> it = object.keys();
            while (it.hasNext()) {
                keys.add(it.next());
            }
            Collections.sort(keys, KEY_ORDER);
            Map<String, Object> map = new LinkedHashMap<>();
            for (String childKey : keys) {
                Object childJson = object.opt(childKey);
                // A null child does not exist in the database.
                if (JSONObject.NULL.equals(childJson)) {
                    continue;
                }
                DataSnapshot child = new DataSnapshot(childKey, childJson);
                children.add(child);
                map.put(childKey, child.getValue());
            }
            value = map;
        } else if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                Object childJson = array.opt(i);
                if (JSONObject.NULL.equals(childJson)) {
                    list.add(null);
                    continue;
                }
                DataSnapshot child = new DataSnapshot(String.valueOf(i), childJson);
                children.add(child);
                list.add(child.getValue());
            }
            value = list;
        } else if (json instanceof Integer || json instanceof Long) {
            value = ((Number) json).longValue();
        } else if (json instanceof Number) {
            value = ((Number) json).doubleValue();
        } else if (JSONObject.NULL.equals(json)) {
            value = null;
        } else {
            // String or Boolean.
            value = json;
        }
    }

    /** Parses a whole JSON document into the root snapshot, whose key is null. */
    static DataSnapshot parse(String text) throws JSONException {
        JSONTokener tokener = new JSONTokener(text);
        Object root = tokener.nextValue();
        if (tokener.nextClean() != 0) {
            throw tokener.syntaxError("Unexpected text after the JSON value");
        }
        return new DataSnapshot(null, root);
    }

    public Iterable<DataSnapshot> getChildren() {
        return Collections.unmodifiableList(children);
    }

    public String getKey() {
        return key;
    }

    /**
     * String, Long, Double or Boolean for a leaf, a List for a JSON array, a Map for any other
     * JSON object, null for JSON null.
     */
    public Object getValue() {
        return value;
    }

    private static Long asWholeNumber(String key) {
        try {
            long n = Long.parseLong(key);
            // "+5", "05" and "-0" are strings, not numbers.
            return String.valueOf(n).equals(key) ? n : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

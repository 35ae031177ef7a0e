// Part of the Firebase Realtime Database stand-in: the form of its data.
package com.google.firebase.database;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The database is one tree of plain values. A node is a Boolean, Long, Double or String, or a map
 * of child keys to nodes sorted in key order; a missing or empty node is null. Lists are stored
 * as maps keyed "0", "1", ... These helpers bring callers' values into that form and back.
 */
final class Data {

    /** Keys that read as 32-bit integers come first, by number; the others follow as strings. */
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer intA = intKey(a);
            Integer intB = intKey(b);
            if (intA != null && intB != null) {
                return intA.compareTo(intB);
            }
            if (intA != null || intB != null) {
                return intA != null ? -1 : 1;
            }
            return a.compareTo(b);
        }
    };

    /** Writes objects through their public getters and fields. */
    private static final ObjectMapper WRITER = new ObjectMapper()
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);

    /** Reads objects through their setters and fields; keys without one are ignored. */
    static final ObjectMapper READER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(MapperFeature.USE_GETTERS_AS_SETTERS, false)
            .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);

    private Data() {
    }

    static Integer intKey(String key) {
        try {
            int value = Integer.parseInt(key);
            return String.valueOf(value).equals(key) ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Brings a caller's value (model object, map, list, number, ServerValue) into tree form. */
    static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Double || value instanceof Float) {
            double number = ((Number) value).doubleValue();
            return number == Math.rint(number) && Math.abs(number) < 1e18 ? (Object) (long) number : number;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Map && value.equals(ServerValue.TIMESTAMP)) {
            // Uses this device's clock, where Firebase puts in the server's time.
            return System.currentTimeMillis();
        }
        if (value instanceof Map || value instanceof List) {
            Map<?, ?> children = value instanceof Map ? (Map<?, ?>) value : asMap((List<?>) value);
            TreeMap<String, Object> node = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<?, ?> child : children.entrySet()) {
                Object childNode = normalize(child.getValue());
                if (childNode != null) {
                    node.put(String.valueOf(child.getKey()), childNode);
                }
            }
            return node.isEmpty() ? null : node;
        }
        // Jackson maps the object here, so Firebase's @Exclude and @PropertyName have no effect,
        // unlike Firebase's own mapper, which honours them.
        return normalize(WRITER.convertValue(value, Object.class));
    }

    private static Map<Integer, Object> asMap(List<?> list) {
        Map<Integer, Object> map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            map.put(i, list.get(i));
        }
        return map;
    }

    /**
     * A node as getValue() gives it: maps, and lists for children keyed 0, 1, ... when more than
     * half of the indexes up to the largest are present.
     */
    static Object plain(Object node) {
        Map<String, Object> children = children(node);
        if (children.isEmpty()) {
            return node;
        }
        int maxIndex = -1;
        for (String key : children.keySet()) {
            Integer index = intKey(key);
            if (index == null || index < 0) {
                maxIndex = Integer.MAX_VALUE;
                break;
            }
            maxIndex = Math.max(maxIndex, index);
        }
        if (maxIndex < 2 * children.size()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= maxIndex; i++) {
                list.add(plain(children.get(String.valueOf(i))));
            }
            return list;
        }
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> child : children.entrySet()) {
            map.put(child.getKey(), plain(child.getValue()));
        }
        return map;
    }

    static <T> T convert(Object node, Class<T> valueType) {
        try {
            // Private fields are filled too, where Firebase's mapper sets only public fields and
            // setters.
            return READER.convertValue(plain(node), valueType);
        } catch (IllegalArgumentException e) {
            throw new DatabaseException("Failed to convert value to " + valueType.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> children(Object node) {
        return node instanceof Map ? (Map<String, Object>) node : Collections.<String, Object>emptyMap();
    }

    static List<String> segments(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return segments;
    }

    static Object child(Object node, String path) {
        for (String key : segments(path)) {
            node = children(node).get(key);
        }
        return node;
    }

    /** A copy of the tree with value at the path from segment index i on; parents are made or emptied as needed. */
    static Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) {
            return value;
        }
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        copy.putAll(children(node));
        Object child = put(copy.get(path.get(i)), path, i + 1, value);
        if (child == null) {
            copy.remove(path.get(i));
        } else {
            copy.put(path.get(i), child);
        }
        return copy.isEmpty() ? null : copy;
    }

    /** Orders values as queries do: null, false, true, numbers, strings, then objects, all alike. */
    static int compare(Object a, Object b) {
        int rankA = rank(a);
        int rankB = rank(b);
        if (rankA != rankB) {
            return rankA < rankB ? -1 : 1;
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        } else if (value instanceof Boolean) {
            return (Boolean) value ? 2 : 1;
        } else if (value instanceof Number) {
            return 3;
        } else if (value instanceof String) {
            return 4;
        }
        return 5;
    }
}

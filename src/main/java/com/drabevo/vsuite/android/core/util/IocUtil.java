package com.drabevo.vsuite.android.core.util;

import java.util.HashMap;
import java.util.Map;

/**
 * A small container of implementations by interface.
 */
public class IocUtil {

    private static Map<Class<?>, Object> bindings = new HashMap<>();

    /** Starts a fresh container, dropping every earlier binding. */
    public static void initNg() {
        bindings = new HashMap<>();
    }

    public static <T> void register(Class<T> type, T implementation) {
        bindings.put(type, implementation);
    }

    public static <T> T get(Class<T> type) {
        return type.cast(bindings.get(type));
    }
}

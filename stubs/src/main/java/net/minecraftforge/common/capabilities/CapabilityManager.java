package net.minecraftforge.common.capabilities;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Forge's CapabilityManager: the capabilities by type name. */
public final class CapabilityManager {

    private static final Map<String, Capability<?>> CAPABILITIES = new HashMap<>();

    public static <T> Capability<T> get(CapabilityToken<T> type) {
        return get(type.getType());
    }

    @SuppressWarnings("unchecked")
    static <T> Capability<T> get(String type) {
        return (Capability<T>) CAPABILITIES.computeIfAbsent(type, name -> new Capability<>());
    }
}

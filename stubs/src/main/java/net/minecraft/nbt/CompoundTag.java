package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's CompoundTag, kept in memory. */
public class CompoundTag implements Tag {

    private final Map<String, Object> values = new HashMap<>();

    public void m_128379_(String key, boolean value) {
        values.put(key, value);
    }

    /** getBoolean: false when absent */
    public boolean m_128471_(String key) {
        return values.get(key) instanceof Boolean value && value;
    }

    public void put(String key, Tag tag) {
        values.put(key, tag);
    }

    /** An empty compound when absent. */
    public CompoundTag getCompound(String key) {
        return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }
}

package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

/** Stand-in for Minecraft's GameRules: a level holds a value of each rule registered before it was made. */
public class GameRules {

    private static final Map<Key<?>, Type<?>> TYPES = new LinkedHashMap<>();
    private final Map<Key<?>, Object> rules = new HashMap<>();

    public GameRules() {
        TYPES.forEach((key, type) -> rules.put(key, type.factory().get()));
    }

    /**
     * A repeated name adds a second rule here; the game throws on it, and its keys are equal by id
     * where these compare by identity.
     */
    public static <T> Key<T> register(String name, Category category, Type<T> type) {
        Key<T> key = new Key<>(name);
        TYPES.put(key, type);
        return key;
    }

    @SuppressWarnings("unchecked")
    public <T> T getRule(Key<T> key) {
        return (T) rules.get(key);
    }

    public boolean m_46207_(Key<BooleanValue> key) {
        return getRule(key).get();
    }

    public enum Category {
        PLAYER
    }

    public static final class Key<T> {

        private final String id;

        private Key(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    public record Type<T>(Supplier<T> factory) {
    }

    public static final class BooleanValue {

        private boolean value;

        public static Type<BooleanValue> create(boolean defaultValue) {
            return new Type<>(() -> {
                BooleanValue rule = new BooleanValue();
                rule.value = defaultValue;
                return rule;
            });
        }

        public boolean get() {
            return value;
        }

        public void set(boolean value) {
            this.value = value;
        }
    }
}

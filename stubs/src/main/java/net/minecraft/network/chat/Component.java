package net.minecraft.network.chat;

/**
 * Stand-in for Minecraft's Component. No language is loaded, so a translatable text reads as its
 * key, as the game shows a key that it has no translation for.
 */
public final class Component {

    private final String key;

    private Component(String key) {
        this.key = key;
    }

    public static Component m_237115_(String key) {
        return new Component(key);
    }

    public String getString() {
        return key;
    }
}

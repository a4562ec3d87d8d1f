package net.minecraft.world.entity.ai.attributes;

/** Stand-in for Minecraft's Attribute. */
public class Attribute {

    final double defaultValue;

    /**
     * The game's constructor also takes a description id.
     */
    public Attribute(double defaultValue) {
        this.defaultValue = defaultValue;
    }
}

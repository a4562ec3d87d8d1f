package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

/** Stand-in for Minecraft 1.20.1's AttributeModifier. */
public class AttributeModifier {

    private final UUID id;
    private final double amount;

    /**
     * The name and operation are dropped here; the game keeps both.
     */
    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this.id = id;
        this.amount = amount;
    }

    public UUID getId() {
        return id;
    }

    public double getAmount() {
        return amount;
    }

    public enum Operation {
        ADDITION
    }
}

package net.minecraft.world.entity.ai.attributes;

/** Stand-in for Minecraft's Attributes. */
public final class Attributes {

    public static final Attribute f_22276_ = new Attribute(20.0);
}

package net.minecraft.world.effect;

/** Stand-in for Minecraft's MobEffects. */
public final class MobEffects {

    public static final MobEffect f_19615_ = new MobEffect();
    public static final MobEffect f_19614_ = new MobEffect();
}

package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's LivingEntity: attributes, health, effects, hands and item use. */
public class LivingEntity extends Entity {

    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Set<MobEffect> effects = new HashSet<>();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private float health;
    private float absorption;
    private InteractionHand usedHand;

    public LivingEntity(Level level) {
        super(level);
        attributes.put(Attributes.f_22276_, new AttributeInstance(Attributes.f_22276_));
        health = m_21233_();
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    public float m_21233_() {
        return (float) m_21051_(Attributes.f_22276_).getValue();
    }

    public float m_21223_() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, m_21233_()));
    }

    public float m_6103_() {
        return absorption;
    }

    public void setAbsorptionAmount(float absorption) {
        // A negative amount is kept here; the game raises it to zero.
        this.absorption = absorption;
    }

    public void addEffect(MobEffect effect) {
        // Only the effect type is kept, with no duration or level, so it never wears off; the game
        // stores a MobEffectInstance.
        effects.add(effect);
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.contains(effect);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands.get(hand);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    public void m_6672_(InteractionHand hand) {
        usedHand = hand;
    }

    public boolean isUsingItem() {
        return usedHand != null;
    }

    /** The use time is over: the item finishes its use, and the hand holds what it returns. */
    public void completeUsingItem() {
        ItemStack used = m_21120_(usedHand);
        setItemInHand(usedHand, used.getItem().m_5922_(used, m_9236_(), this));
        usedHand = null;
    }
}

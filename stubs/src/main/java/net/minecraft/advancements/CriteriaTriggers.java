package net.minecraft.advancements;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's CriteriaTriggers: the triggers that advancements can name, by id. */
public final class CriteriaTriggers {

    private static final Map<ResourceLocation, SimpleCriterionTrigger<?>> CRITERIA = new HashMap<>();

    /**
     * Only SimpleCriterionTrigger subclasses register here; the game's register takes any
     * CriterionTrigger.
     */
    public static <T extends SimpleCriterionTrigger<?>> T m_10595_(T trigger) {
        if (CRITERIA.putIfAbsent(trigger.getId(), trigger) != null) {
            throw new IllegalArgumentException("Duplicate criterion id " + trigger.getId());
        }
        return trigger;
    }

    public static SimpleCriterionTrigger<?> getCriterion(ResourceLocation id) {
        return CRITERIA.get(id);
    }
}

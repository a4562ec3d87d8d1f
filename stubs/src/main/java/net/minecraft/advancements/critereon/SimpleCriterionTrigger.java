package net.minecraft.advancements.critereon;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

/**
 * Stand-in for Minecraft's SimpleCriterionTrigger (getId() as in 1.20.1, codec() as in 1.21): the
 * host decodes a criterion's conditions with codec() and listens for a player; trigger completes
 * that player's matching criteria, each once.
 */
public abstract class SimpleCriterionTrigger<T extends SimpleCriterionTrigger.SimpleInstance> {

    private final Map<ServerPlayer, List<Listener<T>>> players = new HashMap<>();

    public abstract ResourceLocation getId();

    public abstract Codec<T> codec();

    public void addPlayerListener(ServerPlayer player, Listener<T> listener) {
        players.computeIfAbsent(player, p -> new ArrayList<>()).add(listener);
    }

    protected void trigger(ServerPlayer player, Predicate<T> predicate) {
        List<Listener<T>> listeners = players.getOrDefault(player, new ArrayList<>());
        List<Listener<T>> met = listeners.stream().filter(listener -> predicate.test(listener.trigger())).toList();
        listeners.removeAll(met);
        met.forEach(listener -> listener.award().run());
    }

    public interface SimpleInstance {
    }

    public record Listener<T>(T trigger, Runnable award) {
    }
}

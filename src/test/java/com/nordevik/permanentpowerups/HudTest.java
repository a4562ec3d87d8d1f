/*
 * Checks the health layer the mod draws in place of vanilla hearts. Each test gives a player some
 * tiers and moves the GUI tick counter to a known blink phase. It then posts the health overlay
 * event and compares the sprite paths drawn, with the shared heart folder cut off. Without a tier,
 * vanilla hearts are left alone; otherwise the highest tier picks the palette. Status-effect and
 * absorption hearts fall back to vanilla sprites.
 */
package com.nordevik.permanentpowerups;

import static com.nordevik.permanentpowerups.ExampleSession.drawHud;
import static com.nordevik.permanentpowerups.ExampleSession.eat;
import static com.nordevik.permanentpowerups.ExampleSession.join;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HudTest {

    /**
     * Cut from every drawn path, so asserts name only the palette folder and sprite.
     */
    private static final String HEART = "textures/gui/sprites/hud/heart/";

    @BeforeAll
    static void load() throws Exception {
        ExampleSession.load();
    }

    /** Runs GUI ticks up to the next tick of the given 6-tick phase: 0-2 is outside a blink, 3-5 inside. */
    static void tickToPhase(int phase) {
        Gui gui = Minecraft.m_91087_().f_91065_;
        // The do-while ticks at least once, so asking for the current phase still runs a full
        // 6-tick cycle.
        do {
            gui.tick();
        } while (gui.m_93079_() % 6 != phase);
    }

    /** The textures drawn, in order, or null when vanilla hearts were left to draw. */
    static List<String> draw(ServerPlayer player) {
        GuiGraphics graphics = new GuiGraphics(320, 240);
        boolean cancelled = drawHud(player, graphics);
        // Drawing must happen exactly when vanilla hearts are cancelled; otherwise both sets or
        // neither would show.
        assertEquals(cancelled, !graphics.blits.isEmpty());
        return cancelled ? graphics.blits.stream().map(blit -> blit.texture().getPath().replace(HEART, "")).toList() : null;
    }

    static ServerPlayer playerWithTiers(Level level, int tiers) {
        ServerPlayer player = join(level);
        ExampleSession.APPLES.subList(0, tiers).forEach(apple -> eat(player, apple));
        // Ending at phase 0 keeps the first draw outside a blink.
        tickToPhase(0);
        return player;
    }

    @Test
    void highestTierPaletteReplacesVanillaHearts() {
        // With no apple eaten the event is not cancelled, so draw gives null.
        assertEquals(null, draw(playerWithTiers(new Level(false, false), 0)));

        List<String> drawn = draw(playerWithTiers(new Level(false, false), 2));
        // 32 max health: 16 containers; the client's 20 health fills 10 of them.
        assertEquals(16, drawn.stream().filter("blazed_golden_hearts/container.png"::equals).count());
        assertEquals(10, drawn.stream().filter("blazed_golden_hearts/full.png"::equals).count());
        // 16 containers plus 10 fills make 26; even health leaves no half sprite.
        assertEquals(26, drawn.size());
    }

    @Test
    void frozenThenWitheredThenPoisonedUseVanillaTextures() {
        ServerPlayer player = playerWithTiers(new Level(false, false), 1);
        LocalPlayer client = Minecraft.m_91087_().f_91074_;
        // The first effect gives poisoned fills. The second, added while the first stays, wins
        // with withered fills. Freezing then wins over both.
        client.addEffect(MobEffects.f_19614_);
        // Index 0 is the first heart's container and index 1 its fill.
        assertEquals(List.of("vanilla/container.png", "vanilla/poisoned_full.png"), draw(player).subList(0, 2));
        client.addEffect(MobEffects.f_19615_);
        assertEquals("vanilla/withered_full.png", draw(player).get(1));
        client.setTicksFrozen(140);
        assertEquals("vanilla/frozen_full.png", draw(player).get(1));
    }

    @Test
    void hardcoreAndAbsorptionHearts() {
        // The second Level argument is what brings in the hardcore sprite names checked below.
        ServerPlayer player = playerWithTiers(new Level(false, true), 1);
        LocalPlayer client = Minecraft.m_91087_().f_91074_;
        client.setHealth(5.0F);
        client.setAbsorptionAmount(5.0F);
        List<String> drawn = draw(player);
        // 13 containers, 2 full and 1 half base hearts, then 3 absorption hearts: full, full, half.
        assertEquals(List.of("caramelized_hearts/container_hardcore.png", "caramelized_hearts/hardcore_full.png"), drawn.subList(0, 2));
        // Each filled heart draws its container, then its fill. So the third heart's half fill
        // lands at index 5, after pairs at 0-1 and 2-3 and its container at 4.
        assertEquals("caramelized_hearts/hardcore_half.png", drawn.get(5));
        // Absorption hearts keep vanilla sprites even under a tier palette, and they come after
        // all 13 base containers.
        assertEquals(List.of("vanilla/container_hardcore.png", "vanilla/absorbing_hardcore_full.png",
                "vanilla/container_hardcore.png", "vanilla/absorbing_hardcore_full.png",
                "vanilla/container_hardcore.png", "vanilla/absorbing_hardcore_half.png"), drawn.subList(drawn.size() - 6, drawn.size()));
    }

    @Test
    void aHealthChangeBlinksTheFillsForTwentyTicks() {
        ServerPlayer player = playerWithTiers(new Level(false, false), 1);
        LocalPlayer client = Minecraft.m_91087_().f_91074_;
        // One draw at full health comes before the drop, so the next draw sees a change.
        draw(player);
        client.setHealth(19.0F);
        // Phase 3 lies inside a blink window.
        tickToPhase(3);
        List<String> drawn = draw(player);
        // Only the fills blink in a tier palette, not the container.
        assertTrue(drawn.containsAll(List.of("caramelized_hearts/container.png", "caramelized_hearts/full_blinking.png")));
        // Phase 0 lies outside a blink, so the same change shows plain fills.
        tickToPhase(0);
        assertFalse(draw(player).contains("caramelized_hearts/full_blinking.png"));
        // Counting from the change, 3 + 3 ticks and then 3 + 18 here make 27 ticks, past the 20
        // blinking ticks.
        for (int i = 0; i < 4; i++) {
            tickToPhase(3);
        }
        assertFalse(draw(player).contains("caramelized_hearts/full_blinking.png"));
    }
}

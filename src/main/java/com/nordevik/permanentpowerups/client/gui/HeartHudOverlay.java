package com.nordevik.permanentpowerups.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.nordevik.permanentpowerups.capability.IPlayerProgression;
import com.nordevik.permanentpowerups.capability.ProgressionUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Renders a hearts HUD for the local player, replacing the default
 * {@link VanillaGuiOverlay#PLAYER_HEALTH} layer once a heart tier has been consumed.
 *
 * <ul>
 *   <li>Hearts are drawn with the palette of the highest consumed tier.</li>
 *   <li>Hardcore uses its own {@code *_hardcore} textures; absorption hearts continue after
 *       the base hearts.</li>
 *   <li>Frozen, withered and poisoned states use the vanilla textures instead of the tier
 *       palette.</li>
 * </ul>
 */
@Mod.EventBusSubscriber(modid = "permanentpowerups", value = Dist.CLIENT)
public final class HeartHudOverlay {

    /**
     * Hearts are drawn 9 px wide. The cap of 40 is four full rows of 10.
     */
    private static final int HEART_SIZE = 9;
    private static final int HEARTS_PER_ROW = 10;
    private static final int MAX_RENDERED_HEARTS = 40;
    private static final int MAX_RENDERED_ABSORPTION_HEARTS = 20;
    private static final int BLINK_DURATION_TICKS = 20;

    /**
     * Float.MIN_VALUE is the smallest positive float, not the most negative. Any health above
     * 0.001 on the first rendered frame therefore starts a blink window.
     */
    private static float lastSeenHealth = Float.MIN_VALUE;
    /**
     * -1 means no blink window is active.
     */
    private static int blinkUntilGuiTick = -1;

    private HeartHudOverlay() {
    }

    @SubscribeEvent
    public static void onRenderHealth(RenderGuiOverlayEvent.Pre event) {
        // Only the vanilla health layer is replaced; every other overlay passes through.
        if (!event.getOverlay().id().equals(VanillaGuiOverlay.PLAYER_HEALTH.id())) {
            return;
        }
        // Another mod already handled (and cancelled) the hearts overlay — let them win.
        if (event.isCanceled()) {
            return;
        }

        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        // A negative GUI tick is skipped here, which keeps the blink arithmetic in renderHearts on
        // non-negative ticks.
        if (player == null || mc.f_91065_.m_93079_() < 0) {
            return;
        }

        int tier = getHeartTier(player);
        // Tier 0: let vanilla draw hearts.
        if (tier == 0) {
            return;
        }

        // Cancelling only after drawing succeeds means vanilla hearts are hidden only when these
        // hearts were drawn.
        try {
            renderHearts(event.getGuiGraphics(), player, tier);
            event.setCanceled(true);
        } catch (Exception ex) {
            // Fail-safe: if anything goes wrong, hand the hearts back to vanilla so the HUD
            // never goes blank.
            event.setCanceled(false);
        }
    }

    private static int getHeartTier(Player player) {
        // A player without the capability counts as tier 0, which leaves the vanilla hearts in
        // place.
        IPlayerProgression prog = ProgressionUtil.getProgression(player).orElse(null);
        if (prog == null) {
            return 0;
        }
        return prog.getHighestTierConsumed();
    }

    // --- Texture lookup ----------------------------------------------------------------------

    /** Returns the texture of a tier's custom hearts. Unknown tiers fall back to tier 1. */
    private static ResourceLocation tierTexture(int tier, String filename) {
        String folder = switch (tier) {
            case 1 -> "caramelized_hearts";
            case 2 -> "blazed_golden_hearts";
            case 3 -> "dragonized_golden_hearts";
            default -> "caramelized_hearts"; // safety fallback for unexpected values
        };
        return new ResourceLocation("permanentpowerups", "textures/gui/sprites/hud/heart/" + folder + "/" + filename + ".png");
    }

    private static ResourceLocation vanillaTexture(String filename) {
        // These vanilla-style textures are still loaded from this mod's namespace.
        return new ResourceLocation("permanentpowerups", "textures/gui/sprites/hud/heart/vanilla/" + filename + ".png");
    }

    // --- Main render --------------------------------------------------------------------------

    private static void renderHearts(GuiGraphics graphics, Player player, int tier) {
        Minecraft mc = Minecraft.m_91087_();
        int screenWidth = graphics.m_280182_();
        int screenHeight = graphics.m_280206_();

        // Example: maxHealth 20 gives 10 hearts, and 21 gives 11 because (21 + 1) / 2 rounds up.
        int maxHealth = (int) Math.ceil(player.m_21233_());
        // Cap the number of rendered base hearts at MAX_RENDERED_HEARTS.
        int maxRenderHearts = Math.min((maxHealth + 1) / 2, MAX_RENDERED_HEARTS);
        // Health is rounded up, so 0.5 shows a half heart and 19.1 shows ten full hearts.
        int health = (int) Math.ceil(player.m_21223_());
        boolean hardcore = mc.f_91073_ != null && mc.f_91073_.m_6106_().m_5466_();

        int guiTick = mc.f_91065_.m_93079_();
        float currentHealth = player.m_21223_();
        // Any change above 0.001 restarts the 20-tick blink window; smaller float noise does not.
        if (Math.abs(currentHealth - lastSeenHealth) > 0.001f) {
            blinkUntilGuiTick = guiTick + BLINK_DURATION_TICKS;
            lastSeenHealth = currentHealth;
        }
        // Inside the window, dividing by 3 alternates in 3-tick steps: ticks 0-2 off, 3-5
        // blinking, 6-8 off, 9-11 blinking.
        boolean blinking = guiTick <= blinkUntilGuiTick && (guiTick / 3) % 2 == 1;
        String blinkSuffix = blinking ? "_blinking" : "";

        String prefix = null; // null = use tier palette
        // Status textures override the tier palette, in this order: frozen, then withered, then
        // poisoned.
        if (player.m_146890_()) {
            prefix = "frozen";
        } else if (player.m_21023_(MobEffects.f_19615_)) {
            prefix = "withered";
        } else if (player.m_21023_(MobEffects.f_19614_)) {
            prefix = "poisoned";
        }

        // Row 0 sits 91 px left of the screen centre and 39 px above the bottom; further rows
        // stack upward.
        int left = screenWidth / 2 - 91;
        int top = screenHeight - 39;

        // Blending is on for the transparent parts of the heart textures and is turned off after
        // drawing.
        RenderSystem.enableBlend();

        ResourceLocation containerTex;
        ResourceLocation fullTex;
        ResourceLocation halfTex;

        if (prefix != null) {
            containerTex = vanillaTexture((hardcore ? "container_hardcore" : "container") + blinkSuffix);
            fullTex = vanillaTexture(prefix + "_" + (hardcore ? "hardcore_full" : "full") + blinkSuffix);
            halfTex = vanillaTexture(prefix + "_" + (hardcore ? "hardcore_half" : "half") + blinkSuffix);
        } else {
            // In the tier palette only the fill textures take the blink suffix; the container does
            // not.
            containerTex = tierTexture(tier, hardcore ? "container_hardcore" : "container");
            fullTex = tierTexture(tier, (hardcore ? "hardcore_full" : "full") + blinkSuffix);
            halfTex = tierTexture(tier, (hardcore ? "hardcore_half" : "half") + blinkSuffix);
        }

        // Base hearts
        for (int i = 0; i < maxRenderHearts; i++) {
            int heartInRow = i % HEARTS_PER_ROW;
            int row = i / HEARTS_PER_ROW;
            // Hearts step 8 px across while 9 px wide, so neighbours overlap by 1 px; rows step 9
            // px upward.
            int x = left + heartInRow * 8;
            int y = top - row * HEART_SIZE;

            blit(graphics, containerTex, x, y);

            // Heart i covers health points 2i+1 and 2i+2. With health 7, hearts 0-2 are full,
            // heart 3 is half and the rest are empty.
            int fullHeartHealth = (i + 1) * 2;
            if (health >= fullHeartHealth) {
                blit(graphics, fullTex, x, y);
            } else if (health == fullHeartHealth - 1) {
                blit(graphics, halfTex, x, y);
            }
        }

        // Absorption hearts continue in the grid after the base hearts
        float absorption = player.m_6103_();
        if (absorption > 0.0f) {
            // Absorption always uses the vanilla absorbing textures, whatever the tier or status
            // effect.
            ResourceLocation absContainer = vanillaTexture((hardcore ? "container_hardcore" : "container") + blinkSuffix);
            ResourceLocation absFull = vanillaTexture("absorbing_" + (hardcore ? "hardcore_full" : "full") + blinkSuffix);
            ResourceLocation absHalf = vanillaTexture("absorbing_" + (hardcore ? "hardcore_half" : "half") + blinkSuffix);

            // The count rounds up, so absorption 5 gives 3 hearts; it is capped at 20.
            int absHearts = Math.min((int) Math.ceil(absorption / 2.0f), MAX_RENDERED_ABSORPTION_HEARTS);
            for (int a = 0; a < absHearts; a++) {
                // The index continues after the base hearts, so with 10 base hearts absorption
                // starts on row 1.
                int absIndex = maxRenderHearts + a;
                int heartInRow = absIndex % HEARTS_PER_ROW;
                int row = absIndex / HEARTS_PER_ROW;
                int x = left + heartInRow * 8;
                int y = top - row * HEART_SIZE;

                blit(graphics, absContainer, x, y);

                float absAmount = absorption - a * 2.0f;
                // Any remainder below 2 draws a half heart; absorption 5 draws full, full, half.
                ResourceLocation fillTex = absAmount >= 2.0f ? absFull : absHalf;
                blit(graphics, fillTex, x, y);
            }
        }

        RenderSystem.disableBlend();
    }

    private static void blit(GuiGraphics graphics, ResourceLocation texture, int x, int y) {
        // Whole 9x9 texture drawn at 9x9.
        graphics.m_280163_(texture, x, y, 0.0F, 0.0F, HEART_SIZE, HEART_SIZE, HEART_SIZE, HEART_SIZE);
    }
}

/*
 * Drives the mod's game-facing jobs on the loaded session. It covers registration of the apples,
 * tab, trigger, rule and translations, and eating apples strictly in tier order for a growing
 * max-health bonus. It also covers per-tier advancement criteria, saving progression with the
 * player, and keeping or dropping it across death, a non-death respawn and a dimension change.
 * Tiers are read from the server player's capability. Reading them from the client's local player
 * shows the sync message arrived.
 */
package com.nordevik.permanentpowerups;

import static com.nordevik.permanentpowerups.ExampleSession.eat;
import static com.nordevik.permanentpowerups.ExampleSession.join;
import static com.nordevik.permanentpowerups.ExampleSession.respawn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nordevik.permanentpowerups.advancements.ConsumeAppleTrigger;
import com.nordevik.permanentpowerups.capability.ProgressionUtil;
import com.nordevik.permanentpowerups.registry.ModCreativeTabs;
import com.nordevik.permanentpowerups.util.Constants;
import com.nordevik.permanentpowerups.util.ModGameRules;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class JobsTest {

    @BeforeAll
    static void load() throws Exception {
        ExampleSession.load();
    }

    /**
     * orElseThrow makes a missing capability fail the test instead of reading as 0 tiers.
     */
    static int tiers(Player player) {
        return ProgressionUtil.getProgression(player).resolve().orElseThrow().getHighestTierConsumed();
    }

    /**
     * The client entity only learns tiers through the sync message, so this checks syncing.
     */
    static int clientTiers() {
        return tiers(Minecraft.m_91087_().f_91074_);
    }

    @Test
    void loadingRegistersItemsTabTriggerAndRule() throws Exception {
        List<Item> apples = ExampleSession.APPLES.stream().map(apple -> apple.get()).toList();
        // Per apple: stack size 1, this rarity, fire resistance from tier 2 on, m_5812_ true only
        // for tier 3, the eating animation and 60 for m_8105_.
        Rarity[] rarities = {Rarity.RARE, Rarity.RARE, Rarity.EPIC};
        for (int i = 0; i < 3; i++) {
            Item apple = apples.get(i);
            ItemStack stack = new ItemStack(apple);
            assertEquals(List.of(1, rarities[i], i > 0, i == 2, UseAnim.EAT, 60), List.of(apple.getMaxStackSize(),
                    apple.getRarity(stack), apple.isFireResistant(), apple.m_5812_(stack), apple.m_6164_(stack), apple.m_8105_(stack)));
        }
        var tab = ModCreativeTabs.PERMANENT_POWERUPS_TAB.get();
        // The tab lists the apples in tier order and uses the tier 2 apple as its icon.
        assertEquals(apples, tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
        assertSame(apples.get(1), tab.getIconItem().getItem());
        assertSame(ConsumeAppleTrigger.INSTANCE, CriteriaTriggers.getCriterion(Constants.rl("consume_apple")));
        // A fresh level reads the rule as false.
        assertEquals(false, new Level(false, false).m_46469_().m_46207_(ModGameRules.KEEP_PERMANENT_UPGRADES));

        JsonObject lang = JsonParser.parseReader(new InputStreamReader(
                getClass().getResourceAsStream("/assets/permanentpowerups/lang/en_us.json"))).getAsJsonObject();
        for (String key : List.of(tab.getDisplayName().getString(), "gamerule." + ModGameRules.KEEP_PERMANENT_UPGRADES.getId(),
                "item.permanentpowerups." + Constants.CARAMELIZED_APPLE_ID, "item.permanentpowerups." + Constants.BLAZED_GOLDEN_APPLE_ID,
                "item.permanentpowerups." + Constants.DRAGONIZED_GOLDEN_APPLE_ID)) {
            // The key is passed as the message, so a failure names the missing translation.
            assertTrue(lang.has(key), key);
        }
    }

    @Test
    void applesAreEatenOnceEachInTierOrder() {
        ServerPlayer player = join(new Level(false, false));
        // Tier 2 before tier 1 fails, the apple stays in hand and max health stays at the base 20.
        assertEquals(InteractionResult.FAIL, eat(player, ExampleSession.APPLES.get(1)));
        assertEquals(1, player.m_21120_(InteractionHand.MAIN_HAND).getCount());
        assertEquals(20.0F, player.m_21233_());
        // Each tier raises the cap: 20 to 26, then 32, then 40, that is +6, +6, +8.
        float[] maxHealth = {26.0F, 32.0F, 40.0F};
        for (int i = 0; i < 3; i++) {
            assertEquals(InteractionResult.CONSUME, eat(player, ExampleSession.APPLES.get(i)));
            assertEquals(maxHealth[i], player.m_21233_());
            assertEquals(0, player.m_21120_(InteractionHand.MAIN_HAND).getCount());
            // The client's tier count already matches right after each eat.
            assertEquals(i + 1, clientTiers());
        }
        // Eating tier 1 again after all three fails, keeps the apple and leaves 40.
        assertEquals(InteractionResult.FAIL, eat(player, ExampleSession.APPLES.get(0)));
        assertEquals(1, player.m_21120_(InteractionHand.MAIN_HAND).getCount());
        assertEquals(40.0F, player.m_21233_());
    }

    /**
     * Parses the conditions JSON with the trigger's own codec and attaches a listener that runs
     * award when a trigger call matches.
     */
    static <T extends SimpleCriterionTrigger.SimpleInstance> void listen(SimpleCriterionTrigger<T> trigger, ServerPlayer player,
            String conditions, Runnable award) {
        trigger.addPlayerListener(player, new SimpleCriterionTrigger.Listener<>(trigger.codec().parse(JsonParser.parseString(conditions)), award));
    }

    @Test
    void consumeAppleCriteriaCompleteOnTheirTier() {
        ServerPlayer player = join(new Level(false, false));
        List<String> completed = new ArrayList<>();
        listen(CriteriaTriggers.getCriterion(Constants.rl("consume_apple")), player, "{\"tier\": 2}", () -> completed.add("tier 2"));
        // "{}" sets no tier, so it matches any tier. "{\"tier\": 2}" matches only when tier 2 is
        // recorded.
        listen(CriteriaTriggers.getCriterion(Constants.rl("consume_apple")), player, "{}", () -> completed.add("any"));
        eat(player, ExampleSession.APPLES.get(0));
        assertEquals(List.of("any"), completed);
        eat(player, ExampleSession.APPLES.get(1));
        assertEquals(List.of("any", "tier 2"), completed);
    }

    @Test
    void progressionIsSavedWithThePlayer() {
        ServerPlayer player = join(new Level(false, false));
        eat(player, ExampleSession.APPLES.get(0));
        eat(player, ExampleSession.APPLES.get(1));
        // A new entity loaded from the saved tag and then logged in must get 2 tiers back and have
        // the 32 max-health bonus reapplied.
        ServerPlayer loaded = new ServerPlayer(player.m_9236_());
        loaded.load(player.saveWithoutId(new CompoundTag()));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(loaded));
        assertEquals(2, tiers(loaded));
        assertEquals(32.0F, loaded.m_21233_());
    }

    @Test
    void deathResetsTheBonusUnlessTheRuleKeepsIt() {
        Level level = new Level(false, false);
        ServerPlayer player = join(level);
        eat(player, ExampleSession.APPLES.get(0));
        // Death with the rule off clears the tier and drops max health from 26 to 20.
        player = respawn(player, true);
        assertEquals(0, tiers(player));
        assertEquals(20.0F, player.m_21233_());

        eat(player, ExampleSession.APPLES.get(0));
        // Switching the rule on for the same level keeps tier 1 and its 26 through the next death,
        // and the client is told again.
        level.m_46469_().getRule(ModGameRules.KEEP_PERMANENT_UPGRADES).set(true);
        player = respawn(player, true);
        assertEquals(1, tiers(player));
        assertEquals(26.0F, player.m_21233_());
        assertEquals(1, clientTiers());
    }

    @Test
    void returnFromTheEndAndDimensionChangeKeepAndResendTheBonus() {
        ServerPlayer player = join(new Level(false, false));
        eat(player, ExampleSession.APPLES.get(0));
        // With wasDeath false, as on leaving the End, the bonus stays even with the rule off.
        player = respawn(player, false);
        assertEquals(26.0F, player.m_21233_());
        assertEquals(1, clientTiers());

        Minecraft.m_91087_().f_91074_ = new LocalPlayer(Minecraft.m_91087_().f_91073_);
        // A fresh client entity has no tiers, and m_22120_ is called with the mod's health
        // modifier UUID. The dimension-change event must then bring back both 26 max health and
        // the client's tier.
        player.m_21051_(Attributes.f_22276_).m_22120_(Constants.HEALTH_MODIFIER_UUID);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player));
        assertEquals(26.0F, player.m_21233_());
        assertEquals(1, clientTiers());
    }
}

package com.nordevik.permanentpowerups.item;

import com.nordevik.permanentpowerups.advancements.ConsumeAppleTrigger;
import com.nordevik.permanentpowerups.capability.IPlayerProgression;
import com.nordevik.permanentpowerups.capability.ProgressionUtil;
import com.nordevik.permanentpowerups.util.Constants;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * A golden apple variant that grants a one-time permanent health bonus.
 * <p>
 * Behavior:
 * <ul>
 *   <li>Right-click: starts the eating animation if the player hasn't
 *       already consumed this tier and has consumed the previous tier
 *       (otherwise the use fails and no animation starts).</li>
 *   <li>Eating completes: marks the tier as consumed, re-syncs the
 *       bonus, fires the advancement trigger, and consumes one item.</li>
 * </ul>
 */
public class PermanentApple extends Item {

    /** The tier this apple represents (1=caramelized, 2=blazed, 3=dragonized). */
    private final int tier;

    /** Whether to render the enchantment shimmer. */
    private final boolean foil;

    /**
     * Tier is expected to be 1 to TIER_COUNT; tier 1 has no predecessor, higher tiers need tier -
     * 1 consumed first.
     */
    public PermanentApple(Properties properties, int tier) {
        this(properties, tier, false);
    }

    public PermanentApple(Properties properties, int tier, boolean foil) {
        super(properties);
        this.tier = tier;
        this.foil = foil;
    }

    /** Returns the tier this apple represents. */
    public int getTier() {
        return tier;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.EAT;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return Constants.APPLE_USE_DURATION_TICKS;
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // With foil set, the shimmer always shows; otherwise the default decides.
        return foil || super.m_5812_(stack);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        IPlayerProgression prog = ProgressionUtil.getProgression(player).orElse(null);
        // Without progression data neither rule can be checked, so eating never starts.
        if (prog == null) return InteractionResultHolder.m_19098_(stack);

        // Already consumed: do nothing.
        if (prog.hasConsumed(tier)) {
            return InteractionResultHolder.m_19100_(stack);
        }
        // Out of order: do nothing.
        if (tier > 1 && !prog.hasConsumed(tier - 1)) {
            return InteractionResultHolder.m_19100_(stack);
        }

        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Only the server records progress. Both rules are checked again because the state can
        // change during the 60-tick eat.
        if (!level.f_46443_ && entity instanceof ServerPlayer sp) {
            IPlayerProgression prog = ProgressionUtil.getProgression(sp).orElse(null);
            if (prog != null && !prog.hasConsumed(tier) && (tier == 1 || prog.hasConsumed(tier - 1))) {
                prog.setConsumed(tier, true);
                // The flag is set first so the health update and sync see the new tier.
                ProgressionUtil.applyHealthAttributeAndSync(sp, prog);
                ConsumeAppleTrigger.INSTANCE.trigger(sp, tier);
            }
        }
        // One item is taken from the stack in every case, even when no bonus was granted, as on
        // the client or after a failed check.
        stack.m_41774_(1);
        return stack;
    }
}

/*
 * Registers the three PermanentApple items under the mod namespace through a deferred register.
 * Each entry's supplier builds its item only when the registry fires, pairing a registry id with a
 * tier constant.
 */
package com.nordevik.permanentpowerups.registry;

import com.nordevik.permanentpowerups.item.PermanentApple;
import com.nordevik.permanentpowerups.util.Constants;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {

    private ModItems() {
    }

    /**
     * Entries exist only after ITEMS is registered with the mod event bus, and calling .get() on
     * the RegistryObjects before then fails.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, Constants.MOD_ID);

    /**
     * Tier 1 is RARE and, unlike the other two, has no m_41486_() call.
     */
    public static final RegistryObject<Item> CARAMELIZED_APPLE = ITEMS.register(
            Constants.CARAMELIZED_APPLE_ID,
            () -> new PermanentApple(
                    new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE),
                    Constants.TIER_CARAMELIZED
            )
    );

    /**
     * Tier 2 adds m_41486_() and keeps RARE rarity.
     */
    public static final RegistryObject<Item> BLAZED_GOLDEN_APPLE = ITEMS.register(
            Constants.BLAZED_GOLDEN_APPLE_ID,
            () -> new PermanentApple(
                    new Item.Properties().m_41487_(1).m_41486_().m_41497_(Rarity.RARE),
                    Constants.TIER_BLAZED
            )
    );

    /**
     * This is the only entry that passes foil = true and uses EPIC rarity, so it alone always
     * renders the shimmer.
     */
    public static final RegistryObject<Item> DRAGONIZED_GOLDEN_APPLE = ITEMS.register(
            Constants.DRAGONIZED_GOLDEN_APPLE_ID,
            () -> new PermanentApple(
                    new Item.Properties().m_41487_(1).m_41486_().m_41497_(Rarity.EPIC),
                    Constants.TIER_DRAGONIZED,
                    true
            )
    );
}

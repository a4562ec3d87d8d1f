package net.minecraftforge.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;

/** Stand-in for Forge's ForgeRegistries. */
public final class ForgeRegistries {

    /**
     * Gives only the item registry's key, not its entries as Forge does.
     */
    public static final IForgeRegistry<Item> ITEMS = () -> Registries.ITEM;
}

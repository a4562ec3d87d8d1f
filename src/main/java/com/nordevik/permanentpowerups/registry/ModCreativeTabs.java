/*
 * Defines a single creative tab through a deferred register. Its title comes from the "itemGroup."
 * + MOD_ID translation key, and its icon is a fresh blazed apple stack. Its contents are the three
 * apples, added in tier order. The tab exists only once TABS is registered.
 */
package com.nordevik.permanentpowerups.registry;

import com.nordevik.permanentpowerups.util.Constants;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Creative inventory tab listing all of the mod's items in a single group.
 */
public final class ModCreativeTabs {

    private ModCreativeTabs() {
    }

    /** Deferred register for our creative tabs. */
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, Constants.MOD_ID);

    /** The main tab showing all mod items. */
    public static final RegistryObject<CreativeModeTab> PERMANENT_POWERUPS_TAB = TABS.register(
            "permanent_powerups_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup." + Constants.MOD_ID))
                    .m_257737_(() -> new ItemStack(ModItems.BLAZED_GOLDEN_APPLE.get()))
                    .m_257501_((parameters, output) -> {
                        // The .get() calls run inside this lambda when the tab's contents are
                        // built, not at class load, so the ModItems entries must already be
                        // registered by then.
                        output.m_246326_(ModItems.CARAMELIZED_APPLE.get());
                        output.m_246326_(ModItems.BLAZED_GOLDEN_APPLE.get());
                        // The dragonized apple is added last, keeping tier 1 to 3 order in the
                        // tab.
                        output.m_246326_(ModItems.DRAGONIZED_GOLDEN_APPLE.get());
                    })
                    .m_257652_()
    );
}

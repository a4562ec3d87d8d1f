package com.nordevik.permanentpowerups;

import com.nordevik.permanentpowerups.registry.ModItems;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryObject;

/**
 * Does the host's part, as Minecraft with Forge does it on a client that also runs the server,
 * then plays one session through the mod. The tests reuse its host steps.
 */
public final class ExampleSession {

    static final List<RegistryObject<Item>> APPLES =
            List.of(ModItems.CARAMELIZED_APPLE, ModItems.BLAZED_GOLDEN_APPLE, ModItems.DRAGONIZED_GOLDEN_APPLE);
    private static boolean loaded;

    public static void main(String[] args) throws Exception {
        load();
        ServerPlayer player = join(new Level(false, false));
        System.out.println("Logged in: max health " + player.m_21233_());
        System.out.println("Eat the blazed golden apple first: " + eat(player, ModItems.BLAZED_GOLDEN_APPLE));
        for (int tier = 1; tier <= APPLES.size(); tier++) {
            InteractionResult result = eat(player, APPLES.get(tier - 1));
            System.out.println("Eat the tier " + tier + " apple: " + result + ", max health " + player.m_21233_()
                    + ", apples left in hand " + player.m_21120_(InteractionHand.MAIN_HAND).getCount());
        }
        printHud(player);
        player = respawn(player, true);
        System.out.println("Died and respawned (keepPermanentUpgrades off): max health " + player.m_21233_());
        printHud(player);
    }

    /** Loads the mod: constructs it, registers its subscribers, then posts registration and setup on the mod bus. */
    static synchronized void load() throws Exception {
        if (loaded) {
            return;
        }
        loaded = true;
        // The loader scans the mod's classes for its annotations.
        Path root = Path.of(PermanentPowerups.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false,
                        PermanentPowerups.class.getClassLoader()));
            }
        }
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.class)) {
                type.getConstructor().newInstance();
            }
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        modBus.post(new RegisterEvent(Registries.ITEM));
        modBus.post(new RegisterEvent(Registries.f_279569_));
        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
    }

    /** A player logs in on the server, and the client gets its own entity of that player. */
    static ServerPlayer join(Level level) {
        Minecraft client = Minecraft.m_91087_();
        client.f_91073_ = new Level(true, level.m_6106_().m_5466_());
        client.f_91074_ = new LocalPlayer(client.f_91073_);
        ServerPlayer player = new ServerPlayer(level);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /** The player takes an apple in hand and uses it; once its use time is over, the eating completes. */
    static InteractionResult eat(ServerPlayer player, RegistryObject<Item> apple) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(apple.get()));
        InteractionResult result = apple.get().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND).getResult();
        if (player.isUsingItem()) {
            player.completeUsingItem();
        }
        return result;
    }

    /** The old entity leaves the level and a new one takes its place, on the server and on the client. */
    static ServerPlayer respawn(ServerPlayer old, boolean wasDeath) {
        old.invalidateCaps();
        ServerPlayer player = new ServerPlayer(old.m_9236_());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, wasDeath));
        Minecraft client = Minecraft.m_91087_();
        client.f_91074_ = new LocalPlayer(client.f_91073_);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
        return player;
    }

    /** Draws the health layer of the HUD; returns whether the vanilla hearts were cancelled. */
    static boolean drawHud(ServerPlayer player, GuiGraphics graphics) {
        // The game sends the server player's attributes to the client's entity.
        Minecraft.m_91087_().f_91074_.m_21051_(Attributes.f_22276_).replaceFrom(player.m_21051_(Attributes.f_22276_));
        return MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(graphics, VanillaGuiOverlay.PLAYER_HEALTH.type()));
    }

    private static void printHud(ServerPlayer player) {
        GuiGraphics graphics = new GuiGraphics(320, 240);
        boolean cancelled = drawHud(player, graphics);
        System.out.println("HUD: vanilla hearts " + (cancelled ? "replaced" : "drawn") + "; " + graphics.blits.size()
                + " sprites drawn from " + graphics.blits.stream().map(blit -> blit.texture().getPath()).distinct().toList());
    }
}

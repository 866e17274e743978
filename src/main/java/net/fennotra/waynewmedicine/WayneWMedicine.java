/*
 * Mod entry point. The constructor registers the mod's items, effects and loot modifiers on the
 * mod event bus, adds a client item-property listener and registers the common config. It then
 * sets up the network channel, the custom injection ingredient serializer and a sleep-heal handler
 * on the Forge bus. The nested ClientTicks class advances the bandage and regeneration timers on
 * every client tick event.
 */
package net.fennotra.waynewmedicine;

import net.fennotra.waynewmedicine.effects.ModWNMEffects;
import net.fennotra.waynewmedicine.items.InjectionIngredient;
import net.fennotra.waynewmedicine.items.ModItems;
import net.fennotra.waynewmedicine.loot.ModLootModifiers;
import net.fennotra.waynewmedicine.overrides.BandagedBodyPartData;
import net.fennotra.waynewmedicine.overrides.RegenerationBodyPartData;
import net.fennotra.waynewmedicine.packages.ModNewPackages;
import net.fennotra.waynewmedicine.util.SleepHealHandler;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(WayneWMedicine.MOD_ID)
public class WayneWMedicine {
    public static final String MOD_ID = "waynewmedicine";

    public WayneWMedicine() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModItems.register(modEventBus);
        ModWNMEffects.MOB_EFFECTS.register(modEventBus);
        ModLootModifiers.register(modEventBus);
        modEventBus.addListener(ClientSetup::registerItemProperties);

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, WNMConfig.SPEC);
        // The health mod's config is read after every mod is constructed, so the default is in place first.
        WNHDefaultConfigSetter.seed();

        // Fills the static channel that sendToServer and sendToPlayer go through; until this has
        // run, both would dereference a null channel.
        ModNewPackages.register();
        CraftingHelper.register(InjectionIngredient.ID, InjectionIngredient.SERIALIZER);
        MinecraftForge.EVENT_BUS.register(new SleepHealHandler());
    }

    /**
     * Registered only on the client distribution, so this subscriber never advances the timers on
     * a dedicated server.
     */
    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class ClientTicks {
        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            // Fires at the start and the end of each game tick: the timers count half ticks,
            // which is why their tooltips show ticks / 2.
            BandagedBodyPartData.tick();
            RegenerationBodyPartData.tick();
        }
    }
}

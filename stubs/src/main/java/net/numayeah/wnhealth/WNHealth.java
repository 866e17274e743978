// Stand-in for wnhealth's @Mod class.
package net.numayeah.wnhealth;

import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.numayeah.wnhealth.config.CommonConfigValues;
import net.numayeah.wnhealth.effect.ModEffects;
import net.numayeah.wnhealth.event.help.*;
import net.numayeah.wnhealth.network.packages.ModPackages;
import net.numayeah.wnhealth.system.healing.*;
import net.numayeah.wnhealth.tooltip.healing.*;

@Mod(WNHealth.MODID)
public class WNHealth {
    public static final String MODID = "wnhealth";

    public WNHealth() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModEffects.MOB_EFFECTS.register(modBus);
        modBus.register(CommonConfigValues.class);
        modBus.register(WNHealth.class);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CommonConfigValues.SPEC, "WNHealth/common.toml");
        ModPackages.register();
        for (Class<?> listener : new Class<?>[] {Bleeding.class, LimbTick.class, Healing.class, HealingItemsUse.class, HealingItemTooltip.class})
            MinecraftForge.EVENT_BUS.register(listener);
    }

    @SubscribeEvent
    public static void registerTooltips(RegisterClientTooltipComponentFactoriesEvent event) {
        event.register(HealingItemTooltip.class, HealingItemClientTooltip::new);
    }
}

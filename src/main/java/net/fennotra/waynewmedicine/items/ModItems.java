/*
 * Declares 19 items through one DeferredRegister, each as a supplier that builds its item with
 * fresh Item.Properties only when the item registry event fires. The RegistryObject fields are
 * handles whose get works only after that registration, and InjectionIngredient and ClientSetup
 * call INJECTION.get() only when they are constructed or run. register must be given the mod event
 * bus for any of these items to exist.
 */
package net.fennotra.waynewmedicine.items;

import net.fennotra.waynewmedicine.items.custom.BandageItem;
import net.fennotra.waynewmedicine.items.custom.ClothItem;
import net.fennotra.waynewmedicine.items.custom.EmptyInjectionItem;
import net.fennotra.waynewmedicine.items.custom.FirstAidBagItem;
import net.fennotra.waynewmedicine.items.custom.FizzyCandyItem;
import net.fennotra.waynewmedicine.items.custom.HealingSoupItem;
import net.fennotra.waynewmedicine.items.custom.HealthBallItem;
import net.fennotra.waynewmedicine.items.custom.InjectionItem;
import net.fennotra.waynewmedicine.items.custom.MedKitItem;
import net.fennotra.waynewmedicine.items.custom.PainKillerItem;
import net.fennotra.waynewmedicine.items.custom.PatchItem;
import net.fennotra.waynewmedicine.items.custom.PlantainLeafItem;
import net.fennotra.waynewmedicine.items.custom.PocketKnifeItem;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * Each name passed to ITEMS.register becomes the item's id in the waynewmedicine namespace,
     * and DeferredRegister refuses a second registration of the same name.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "waynewmedicine");

    /**
     * BANDAGE and AMETHYST_BANDAGE get the same arguments (m_41487_(16) and 30), and so do
     * THERMO_BANDAGE and BOOSTER_BANDAGE (m_41487_(16) and 90), so within this file each pair
     * differs only by id.
     */
    public static final RegistryObject<Item> BANDAGE = ITEMS.register("bandage",
            () -> new BandageItem(new Item.Properties().m_41487_(16), 30));
    public static final RegistryObject<Item> AMETHYST_BANDAGE = ITEMS.register("amethyst_bandage",
            () -> new BandageItem(new Item.Properties().m_41487_(16), 30));
    public static final RegistryObject<Item> THERMO_BANDAGE = ITEMS.register("thermo_bandage",
            () -> new BandageItem(new Item.Properties().m_41487_(16), 90));
    public static final RegistryObject<Item> BOOSTER_BANDAGE = ITEMS.register("booster_bandage",
            () -> new BandageItem(new Item.Properties().m_41487_(16), 90));
    /**
     * Unlike the other bandages, BANDAGE_PRO has a durability rather than a stack size, so it is
     * configured differently from the stackable ones.
     */
    public static final RegistryObject<Item> BANDAGE_PRO = ITEMS.register("bandage_pro",
            () -> new BandageItem(new Item.Properties().m_41503_(3), 60));

    /**
     * The two patches are likewise built the same way and differ only by id.
     */
    public static final RegistryObject<Item> PATCH = ITEMS.register("patch",
            () -> new PatchItem(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item> AMETHYST_PATCH = ITEMS.register("amethyst_patch",
            () -> new PatchItem(new Item.Properties().m_41487_(64)));

    public static final RegistryObject<Item> PLANTAIN_LEAF= ITEMS.register("plantain_leaf",
            () -> new PlantainLeafItem(new Item.Properties().m_41487_(64) ,5));
    public static final RegistryObject<Item> HEALING_SOUP = ITEMS.register("healing_soup",
            () -> new HealingSoupItem(new Item.Properties().m_41503_(6)
                    .m_41489_(new FoodProperties.Builder().m_38766_().m_38765_().m_38767_()),
                    1, 15));

    public static final RegistryObject<Item> EMPTY_INJECTION= ITEMS.register("empty_injection",
            () -> new EmptyInjectionItem(new Item.Properties()));
    /**
     * INJECTION stacks to 1 and carries its Effect and Level in the stack tag, which
     * InjectionIngredient and the model variant both read.
     */
    public static final RegistryObject<Item> INJECTION= ITEMS.register("injection",
            () -> new InjectionItem(new Item.Properties().m_41487_(1)));

    /**
     * CLOTH and THERMO_CLOTH use default Properties and the same class, and differ only by id.
     */
    public static final RegistryObject<Item> CLOTH = ITEMS.register("cloth",
            () -> new ClothItem(new Item.Properties()));
    public static final RegistryObject<Item> THERMO_CLOTH= ITEMS.register("thermo_cloth",
            () -> new ClothItem(new Item.Properties()));

    public static final RegistryObject<Item> POCKET_KNIFE= ITEMS.register("pocket_knife",
            () -> new PocketKnifeItem(new Item.Properties().m_41503_(60), 8));
    public static final RegistryObject<Item> HEALTH_BALL= ITEMS.register("health_ball",
            () -> new HealthBallItem(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38765_().m_38767_())));
    public static final RegistryObject<Item> FIZZY_CANDY= ITEMS.register("fizzy_candy",
            () -> new FizzyCandyItem(new Item.Properties().m_41487_(64).m_41489_(new FoodProperties.Builder().m_38765_().m_38767_()), 2));

    /**
     * The id "painkiller" is also used by the effect in ModWNMEffects; the item and effect
     * registries are separate, so there is no conflict.
     */
    public static final RegistryObject<Item> PAINKILLER = ITEMS.register("painkiller",
            () -> new PainKillerItem(new Item.Properties().m_41487_(16).m_41489_(new FoodProperties.Builder().m_38765_().m_38767_()), 120));
    public static final RegistryObject<Item> FIRST_AID_BAG= ITEMS.register("first_aid_bag",
            () -> new FirstAidBagItem(new Item.Properties().m_41487_(16), 120, 2));
    /**
     * MED_KIT sets both a stack size of 1 and a durability of 3.
     */
    public static final RegistryObject<Item> MED_KIT= ITEMS.register("med_kit",
            () -> new MedKitItem(new Item.Properties().m_41487_(1).m_41503_(3)));

    /**
     * Must be called during mod construction with the mod event bus, so that the deferred
     * suppliers above run when the item registry event fires; a later call misses that event.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}

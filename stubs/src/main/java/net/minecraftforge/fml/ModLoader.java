// Stand-in for Forge 47's ModLoader (stubs/): the host; load() does FML's startup as the client in one thread, main() runs it.
package net.minecraftforge.fml;

import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.client.gui.ClientTooltipComponentManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.crafting.SimpleCraftingRecipe;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import stubs.host.MixinAgent;

public final class ModLoader {
    private static final String MIXIN = "Lorg/spongepowered/asm/mixin/Mixin;";
    private static final Pattern RECIPE = Pattern.compile("data/([^/]+)/recipes/(.+)\\.json");

    private record Subscriber(String className, String modId, boolean forgeBus) {
    }

    private static final List<ModContainer> MODS = new ArrayList<>();
    private static final Map<ResourceLocation, SimpleCraftingRecipe> RECIPES = new LinkedHashMap<>();
    private static final Map<ResourceLocation, IGlobalLootModifier> LOOT_MODIFIERS = new LinkedHashMap<>();
    private static boolean loaded;
    private static RuntimeException failure;

    public static void main(String[] args) {
        try {
            load();
        } catch (Throwable t) {
            t.printStackTrace();
            System.exit(1);
        }
        System.exit(0);
    }

    /**
     * Unlike Forge, which spreads startup over several loading stages, one call here runs every
     * step in order on this thread; a failure is kept and thrown again by every later call, and
     * after a successful load later calls return at once.
     */
    public static synchronized void load() {
        if (failure != null) throw failure;
        if (loaded) return;
        try {
            doLoad();
            loaded = true;
        } catch (Throwable t) {
            throw failure = new IllegalStateException("mod loading failed: " + t + (MixinAgent.failures().isEmpty() ? "" : " (mixin failures: " + MixinAgent.failures() + ")"), t);
        } finally {
            ModLoadingContext.get().activeContainer = null;
        }
    }

    private static void doLoad() throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Class.forName("net.minecraft.world.item.Items", true, loader);
        Class.forName("net.minecraft.world.effect.MobEffects", true, loader);

        List<Subscriber> subscribers = new ArrayList<>();
        Map<ResourceLocation, Path> recipeFiles = new LinkedHashMap<>();
        List<String> mixinConfigs = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            Path root = root(url);
            List<String> ids = new ArrayList<>();
            for (UnmodifiableConfig mod : new TomlParser().parse(url).<List<UnmodifiableConfig>>get("mods")) ids.add(mod.get("modId"));
            if (MODS.stream().anyMatch(c -> ids.contains(c.modId))) continue; // a second copy further down the class path
            Map<String, String> modClasses = new LinkedHashMap<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile).sorted()::iterator) {
                    String rel = root.relativize(file).toString();
                    Matcher recipe = RECIPE.matcher(rel);
                    if (recipe.matches()) recipeFiles.put(new ResourceLocation(recipe.group(1), recipe.group(2)), file);
                    if (rel.endsWith(".mixins.json") && !rel.contains("/")) mixinConfigs.add(rel);
                    if (!rel.endsWith(".class")) continue;
                    ClassNode node = readClass(Files.readAllBytes(file));
                    List<AnnotationNode> annotations = annotations(node);
                    if (annotations.stream().anyMatch(a -> a.desc.equals(MIXIN))) continue;
                    for (AnnotationNode a : annotations) {
                        if (a.desc.equals("Lnet/minecraftforge/fml/common/Mod;")) modClasses.put((String) value(a, "value"), node.name.replace('/', '.'));
                        if (!a.desc.equals("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;")) continue;
                        List<?> dists = (List<?>) value(a, "value");
                        if (dists != null && dists.stream().noneMatch(d -> ((String[]) d)[1].equals("CLIENT"))) continue;
                        String modId = (String) value(a, "modid");
                        String[] bus = (String[]) value(a, "bus");
                        subscribers.add(new Subscriber(node.name.replace('/', '.'), modId == null || modId.isEmpty() ? ids.get(0) : modId, bus == null || bus[1].equals("FORGE")));
                    }
                }
            }
            for (String id : ids) {
                if (!modClasses.containsKey(id)) throw new IllegalStateException("no @Mod(\"" + id + "\") class in " + root.toUri());
                MODS.add(new ModContainer(id, modClasses.get(id)));
            }
        }
        // Forge orders mods by their declared dependencies; here the only rule is that wnhealth
        // goes first, and the others keep class-path order because List.sort is stable.
        MODS.sort(Comparator.comparing(c -> !c.modId.equals("wnhealth")));
        log("mods: " + MODS.stream().map(c -> c.modId + " (" + c.modClass + ")").toList());

        for (ModContainer c : MODS) {
            ModLoadingContext.get().activeContainer = c;
            try {
                c.mod = Class.forName(c.modClass, true, loader).getDeclaredConstructor().newInstance();
            } catch (InvocationTargetException e) {
                throw new IllegalStateException("constructing mod " + c.modId + " failed: " + e.getCause(), e.getCause());
            }
            for (Subscriber s : subscribers) {
                if (!s.modId.equals(c.modId)) continue;
                (s.forgeBus ? MinecraftForge.EVENT_BUS : c.eventBus).register(Class.forName(s.className, true, loader));
                log("subscriber " + s.className + " on the " + (s.forgeBus ? "Forge" : c.modId + " mod") + " bus");
            }
        }

        for (ForgeRegistry<?> registry : ForgeRegistry.all()) postToMods(() -> new RegisterEvent(registry));
        log("items: " + ForgeRegistries.ITEMS.getKeys());
        log("effects: " + ForgeRegistries.MOB_EFFECTS.getKeys());
        log("loot modifier serializers: " + ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get().getKeys());

        for (ModContainer c : MODS) {
            // Forge reads SERVER configs only when a world loads, from that world's serverconfig
            // folder; here every registered config, of any type, is read now under the config
            // folder, or written with defaults if its file is missing.
            for (ModConfig config : c.configs) {
                boolean existed = Files.exists(config.getFullPath());
                config.getSpec().load(config.getFullPath());
                log("config " + config.getFullPath() + (existed ? " read" : " written with defaults") + ": "
                        + config.getSpec().getConfigValues().stream().map(v -> String.join(".", v.getPath()) + "=" + v.get()).toList());
                ModLoadingContext.get().activeContainer = c;
                c.eventBus.post(new ModConfigEvent.Loading(config));
            }
        }

        // Forge dispatches these setup events to the mods in parallel on worker threads; here each
        // mod gets them in turn on this thread, in the order of MODS.
        postToMods(FMLCommonSetupEvent::new);
        postToMods(FMLClientSetupEvent::new);
        postToMods(RegisterClientTooltipComponentFactoriesEvent::new);
        ModLoadingContext.get().activeContainer = null;
        log("tooltip component factories: " + ClientTooltipComponentManager.factories().keySet().stream().map(Class::getName).toList());

        for (Map.Entry<ResourceLocation, Path> e : recipeFiles.entrySet()) {
            JsonObject json = JsonParser.parseString(Files.readString(e.getValue())).getAsJsonObject();
            String type = json.get("type").getAsString();
            // Vanilla loads every recipe type, shaped ones included; here only recipes whose type
            // equals SimpleCraftingRecipe.SHAPELESS are kept, and any other type is logged and
            // skipped.
            if (!type.equals(SimpleCraftingRecipe.SHAPELESS)) {
                log("recipe " + e.getKey() + " of type " + type + " not loaded");
                continue;
            }
            try {
                RECIPES.put(e.getKey(), SimpleCraftingRecipe.fromJson(e.getKey(), json));
            } catch (RuntimeException ex) {
                throw new IllegalStateException("recipe " + e.getKey() + ": " + ex, ex);
            }
        }
        log("recipes: " + RECIPES.keySet());

        List<ResourceLocation> entries = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources("data/forge/loot_modifiers/global_loot_modifiers.json"))) {
            JsonObject list = json(url);
            if (list.has("replace") && list.get("replace").getAsBoolean()) entries.clear();
            for (JsonElement e : list.getAsJsonArray("entries")) entries.add(new ResourceLocation(e.getAsString()));
        }
        for (ResourceLocation id : entries) {
            JsonObject json = json(loader.getResource("data/" + id.m_135827_() + "/loot_modifiers/" + id.m_135815_() + ".json"));
            Codec<? extends IGlobalLootModifier> codec = ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get().getValue(new ResourceLocation(json.get("type").getAsString()));
            if (codec == null) throw new IllegalStateException("global loot modifier " + id + ": no serializer " + json.get("type"));
            LOOT_MODIFIERS.put(id, codec.decode(json));
        }
        log("global loot modifiers: " + LOOT_MODIFIERS.keySet());

        checkMixins(loader, mixinConfigs);
    }

    /** Every mixin of the agent's configs and of the mods' *.mixins.json must apply; their targets are loaded here. */
    private static void checkMixins(ClassLoader loader, List<String> configs) throws Exception {
        Set<String> expected = new LinkedHashSet<>(MixinAgent.configuredMixins());
        for (String config : configs) expected.addAll(MixinAgent.readConfig(config));
        if (!expected.isEmpty() && !MixinAgent.isActive()) throw new IllegalStateException("mixin configs " + configs + " found but the mixin agent is not running (-javaagent:<stubs jar>=<configs>)");
        for (String mixin : expected) {
            try (var in = loader.getResourceAsStream(mixin.replace('.', '/') + ".class")) {
                if (in == null) throw new IllegalStateException("mixin class " + mixin + " not found");
                for (AnnotationNode a : annotations(readClass(in.readAllBytes()))) {
                    if (a.desc.equals(MIXIN)) for (Object t : Optional.ofNullable((List<?>) value(a, "value")).orElse(List.of())) Class.forName(((Type) t).getClassName(), false, loader);
                }
            }
        }
        List<String> problems = new ArrayList<>(MixinAgent.failures());
        for (String mixin : expected) if (!MixinAgent.appliedMixins().contains(mixin)) problems.add(mixin + " did not apply");
        log("mixins applied: " + MixinAgent.appliedMixins());
        if (!problems.isEmpty()) throw new IllegalStateException("mixins failed: " + problems);
        log("loaded, with all " + expected.size() + " mixins of the configs applied");
    }

    private static void postToMods(Supplier<Event> event) {
        for (ModContainer c : MODS) {
            ModLoadingContext.get().activeContainer = c;
            c.eventBus.post(event.get());
        }
    }

    private static Path root(URL url) throws Exception {
        URI uri = url.toURI();
        if (uri.getScheme().equals("jar")) {
            try {
                FileSystems.newFileSystem(uri, Map.of());
            } catch (FileSystemAlreadyExistsException ignored) {
            }
        }
        return Path.of(uri).getParent().getParent();
    }

    private static ClassNode readClass(byte[] bytes) {
        ClassNode node = new ClassNode();
        new ClassReader(bytes).accept(node, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        return node;
    }

    private static List<AnnotationNode> annotations(ClassNode node) {
        List<AnnotationNode> out = new ArrayList<>();
        if (node.visibleAnnotations != null) out.addAll(node.visibleAnnotations);
        if (node.invisibleAnnotations != null) out.addAll(node.invisibleAnnotations);
        return out;
    }

    private static Object value(AnnotationNode a, String name) {
        for (int i = 0; a.values != null && i < a.values.size(); i += 2) if (a.values.get(i).equals(name)) return a.values.get(i + 1);
        return null;
    }

    private static JsonObject json(URL url) throws Exception {
        try (var in = url.openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static void log(String message) { System.out.println("[ModLoader] " + message); }

    public static IEventBus modBus(String modId) { return MODS.stream().filter(c -> c.modId.equals(modId)).findFirst().orElseThrow().eventBus; }

    public static synchronized Map<ResourceLocation, SimpleCraftingRecipe> recipes() { return RECIPES; }

    public static synchronized Optional<SimpleCraftingRecipe> findRecipe(List<ItemStack> grid) { return RECIPES.values().stream().filter(r -> r.matches(grid)).findFirst(); }

    public static synchronized Map<ResourceLocation, IGlobalLootModifier> lootModifiers() { return LOOT_MODIFIERS; }
}

// Stand-in for Forge 47's ForgeConfigSpec (stubs/): typed config values with defaults, read from a TOML file by the host.
package net.minecraftforge.common;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.electronwill.nightconfig.toml.TomlParser;
import com.electronwill.nightconfig.toml.TomlWriter;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    public List<ConfigValue<?>> getConfigValues() { return values; }

    /** Each value valid in the file is used, others take their default; a missing file is written with the defaults. */
    public void load(Path file) throws IOException {
        boolean exists = Files.exists(file);
        CommentedConfig read = new TomlParser().parse(file, FileNotFoundAction.READ_NOTHING);
        CommentedConfig out = TomlFormat.newConfig(LinkedHashMap::new);
        for (ConfigValue<?> v : values) {
            v.load(read.get(v.path));
            out.set(v.path, v.value instanceof Enum<?> e ? e.name() : v.value);
            if (v.comment != null) out.setComment(v.path, v.comment);
        }
        // A file that exists is never rewritten here, so an invalid or missing entry takes its
        // default only in memory; Forge corrects such a file and saves it.
        if (!exists) {
            Files.createDirectories(file.getParent());
            new TomlWriter().write(out, file, WritingMode.REPLACE);
        }
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final List<String> path = new ArrayList<>();
        private String comment;

        public Builder comment(String... comment) { this.comment = String.join("\n", comment); return this; }

        /**
         * A pending comment is kept for the next defined value here; in Forge a comment given
         * before push becomes the section's comment.
         */
        public Builder push(String path) { this.path.addAll(List.of(path.split("\\."))); return this; }

        public Builder pop() { path.remove(path.size() - 1); return this; }

        public BooleanValue define(String path, boolean defaultValue) { return add(new BooleanValue(), path, defaultValue, raw -> raw instanceof Boolean b ? b : null); }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            // Any number in range is taken and truncated here, so 2.7 reads as 2; Forge's integer
            // range accepts only an Integer and corrects anything else to the default.
            return add(new IntValue(), path, defaultValue, raw -> raw instanceof Number n && n.longValue() >= min && n.longValue() <= max ? n.intValue() : null);
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(new DoubleValue(), path, defaultValue, raw -> raw instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max ? n.doubleValue() : null);
        }

        public <E extends Enum<E>> EnumValue<E> defineEnum(String path, E defaultValue) {
            return add(new EnumValue<>(), path, defaultValue, raw -> {
                for (E e : defaultValue.getDeclaringClass().getEnumConstants()) if (e.name().equalsIgnoreCase(String.valueOf(raw))) return e;
                return null;
            });
        }

        @SuppressWarnings("unchecked")
        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(), path, defaultValue, raw -> raw instanceof List<?> l && l.stream().allMatch(elementValidator) ? (List<T>) List.copyOf(l) : null);
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(List.copyOf(values)); }

        private <T, V extends ConfigValue<T>> V add(V value, String name, T defaultValue, Function<Object, T> reader) {
            ConfigValue<T> v = value;
            v.path = new ArrayList<>(path);
            v.path.addAll(List.of(name.split("\\.")));
            v.defaultValue = defaultValue;
            v.reader = reader;
            v.comment = comment;
            comment = null;
            values.add(v);
            return value;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private List<String> path;
        private T defaultValue;
        private Function<Object, T> reader;
        private String comment;
        private T value;

        public List<String> getPath() { return path; }

        @Override
        public T get() {
            if (value == null) throw new IllegalStateException("Cannot get config value before config is loaded: " + String.join(".", path));
            return value;
        }

        public void set(T value) { this.value = value; }

        private void load(Object raw) {
            T read = raw == null ? null : reader.apply(raw);
            value = read == null ? defaultValue : read;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {}

    public static class IntValue extends ConfigValue<Integer> {}

    public static class DoubleValue extends ConfigValue<Double> {}

    public static class EnumValue<E extends Enum<E>> extends ConfigValue<E> {}
}

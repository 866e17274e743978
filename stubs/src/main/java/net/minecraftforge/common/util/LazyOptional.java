// Stand-in for Forge 47's LazyOptional (stubs/): a value made on first use by its supplier, or absent.
package net.minecraftforge.common.util;

import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class LazyOptional<T> {
    private static final LazyOptional<?> EMPTY = new LazyOptional<>(null);
    private final Supplier<? extends T> supplier;
    private T value;

    private LazyOptional(Supplier<? extends T> supplier) { this.supplier = supplier; }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) { return supplier == null ? empty() : new LazyOptional<>(supplier); }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }

    /**
     * A null from the supplier is handed out here and the supplier asked again next time; Forge
     * throws IllegalStateException instead.
     */
    private T getValue() { return value != null ? value : (value = supplier.get()); }

    public boolean isPresent() { return supplier != null; }

    public void ifPresent(Consumer<? super T> consumer) { if (isPresent()) consumer.accept(getValue()); }

    public T orElse(T other) { return isPresent() ? getValue() : other; }

    public T orElseThrow() {
        if (!isPresent()) throw new NoSuchElementException("No value present");
        return getValue();
    }

    public Optional<T> resolve() { return isPresent() ? Optional.of(getValue()) : Optional.empty(); }
}

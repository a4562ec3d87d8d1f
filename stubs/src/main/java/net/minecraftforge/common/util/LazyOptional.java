package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Supplier;

/** Stand-in for Forge's LazyOptional: a capability's value, or none. */
public final class LazyOptional<T> {

    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);

    /**
     * Each ifPresent, orElse and resolve call runs the supplier again, unlike Forge, which
     * resolves it once and keeps the value.
     */
    private final Supplier<T> supplier;

    private LazyOptional(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) {
        return new LazyOptional<>(supplier);
    }

    public static <T> LazyOptional<T> empty() {
        return EMPTY.cast();
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }

    public boolean isPresent() {
        return supplier != null;
    }

    public void ifPresent(Consumer<? super T> consumer) {
        if (supplier != null) {
            consumer.accept(supplier.get());
        }
    }

    public T orElse(T other) {
        return supplier != null ? supplier.get() : other;
    }

    public Optional<T> resolve() {
        return supplier != null ? Optional.of(supplier.get()) : Optional.empty();
    }
}

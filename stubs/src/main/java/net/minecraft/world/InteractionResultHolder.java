package net.minecraft.world;

/** Stand-in for Minecraft's InteractionResultHolder: the result of using an item. */
public class InteractionResultHolder<T> {

    private final InteractionResult result;

    private InteractionResultHolder(InteractionResult result) {
        this.result = result;
    }

    /**
     * The object is dropped here and in the two factories below; the game's holder keeps it and
     * returns it from getObject.
     */
    public static <T> InteractionResultHolder<T> m_19096_(T object) {
        return new InteractionResultHolder<>(InteractionResult.CONSUME);
    }

    public static <T> InteractionResultHolder<T> m_19098_(T object) {
        return new InteractionResultHolder<>(InteractionResult.PASS);
    }

    public static <T> InteractionResultHolder<T> m_19100_(T object) {
        return new InteractionResultHolder<>(InteractionResult.FAIL);
    }

    public InteractionResult getResult() {
        return result;
    }
}

package net.minecraft;

/** Stand-in for Minecraft's client: the one instance and its player, null outside a world. */
public class class_310 {
    /**
     * Made at class load; Minecraft's instance is set when the client is built.
     */
    private static final class_310 INSTANCE = new class_310();

    public Object field_1724;

    public static class_310 method_1551() {
        return INSTANCE;
    }
}

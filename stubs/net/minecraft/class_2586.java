// Stand-in for Minecraft's BlockEntity.
package net.minecraft;

public class class_2586 {
    private final class_2338 pos;
    protected class_1937 field_11863;

    /**
     * Type and state are dropped; Minecraft's block entity keeps both.
     */
    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) { this.pos = pos; }
    public class_2338 method_11016() { return pos; }
    public class_1937 method_10997() { return field_11863; }
}

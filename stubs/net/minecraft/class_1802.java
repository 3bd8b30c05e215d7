// Stand-in for Minecraft's Items: registers the few vanilla items of the stand-in's recipes.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8529 = register("book", 64), field_8598 = register("enchanted_book", 1);

    static {
        for (String id : "iron_ingot stick oak_planks oak_log oak_wood diamond".split(" ")) register(id, 64);
        register("iron_pickaxe", 1);
        register("diamond_sword", 1);
    }

    private static class_1792 register(String id, int maxCount) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", id), new class_1792(new class_1792.class_1793().method_7889(maxCount)));
    }
}

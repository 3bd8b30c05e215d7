// Stand-in for Minecraft's CraftingRecipe.
package net.minecraft;

public interface class_3955 {
    class_2371<class_1856> method_8117();
    class_1799 method_8110(class_7225.class_7874 registries);
}

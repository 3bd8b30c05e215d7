// Stand-in for Minecraft's World: one server world with blocks, block entities and recipes.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 {
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final class_1863 recipeManager = new class_1863();

    public void method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        if (state.method_26204() instanceof class_2343 provider) {
            class_2586 blockEntity = provider.method_10123(pos, state);
            blockEntity.field_11863 = this;
            blockEntities.put(pos, blockEntity);
        }
    }

    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
    public boolean method_8608() { return false; }
    public class_1863 method_8433() { return recipeManager; }
    /**
     * Returns null, where Minecraft's world returns its registry manager.
     */
    public class_7225.class_7874 method_30349() { return null; }
}

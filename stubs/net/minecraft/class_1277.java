// Stand-in for Minecraft's SimpleInventory.
package net.minecraft;

public class class_1277 implements class_1263 {
    public final class_2371<class_1799> field_5828;

    public class_1277(int size) { field_5828 = class_2371.method_10213(size, class_1799.field_8037); }
    public class_1799 method_5438(int slot) { return field_5828.get(slot); }
    /**
     * Stores the stack uncapped; Minecraft's SimpleInventory caps its count to the slot limit.
     */
    public void method_5447(int slot, class_1799 stack) { field_5828.set(slot, stack); method_5431(); }

    public class_1799 method_5434(int slot, int amount) {
        class_1799 taken = method_5438(slot).method_7971(amount);
        method_5431();
        return taken;
    }
}

// Stand-in for Minecraft's PlayerInventory: 36 slots.
package net.minecraft;

public class class_1661 extends class_1277 {
    public final class_1657 field_7546;

    public class_1661(class_1657 player) { super(36); field_7546 = player; }

    /**
     * Any remainder stays in the stack instead of being dropped, as Minecraft does.
     */
    public void method_7398(class_1799 stack) {
        for (class_1799 held : field_5828) stack.mergeInto(held, stack.method_7914());
        for (int i = 0; i < 36 && !stack.method_7960(); i++) {
            if (method_5438(i).method_7960()) method_5447(i, stack.method_7971(stack.method_7947()));
        }
    }
}

// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private int count;
    class_9304 enchantments = class_9304.field_49385;

    public class_1799(class_1792 item) { this(item, 1); }
    public class_1799(class_1792 item, int count) { this.item = item; this.count = count; }
    public class_1792 method_7909() { return item; }
    public int method_7947() { return count; }
    public void method_7939(int count) { this.count = count; }
    public void method_7934(int amount) { count -= amount; }
    public boolean method_7960() { return item == null || count <= 0; }
    public boolean method_31574(class_1792 item) { return this.item == item; }
    public int method_7914() { return item == null ? 64 : item.maxCount; }

    /**
     * Copies even an empty stack, where Minecraft returns the shared empty stack.
     */
    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.enchantments = enchantments;
        return copy;
    }

    public class_1799 method_7971(int amount) {
        class_1799 part = method_7972();
        part.count = Math.min(amount, count);
        count -= part.count;
        return part;
    }

    /** Moves what fits below max into the other stack when both hold the same item and enchantments. */
    public boolean mergeInto(class_1799 other, int max) {
        int moved = Math.min(count, max - other.count);
        if (other.method_7960() || item != other.item || !enchantments.equals(other.enchantments) || moved <= 0) return false;
        count -= moved;
        other.count += moved;
        return true;
    }

    public String toString() { return method_7960() ? "empty" : count + " " + item + (enchantments.method_57543() ? "" : " " + enchantments.levels()); }
}

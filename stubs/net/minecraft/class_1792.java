// Stand-in for Minecraft's Item.
package net.minecraft;

public class class_1792 {
    final int maxCount;

    public class_1792(class_1793 settings) { maxCount = settings.maxCount; }
    /**
     * An unregistered item gives "null" here; Minecraft's Item gives the path of its id.
     */
    public String toString() { return String.valueOf(class_7923.field_41178.ids.get(this)); }

    public static class class_1793 {
        private int maxCount = 64;

        public class_1793 method_7889(int maxCount) { this.maxCount = maxCount; return this; }
    }
}

// Stand-in for Minecraft's ItemEnchantmentsComponent: levels by enchantment name.
package net.minecraft;

import java.util.Map;

public record class_9304(Map<String, Integer> levels) {
    public static final class_9304 field_49385 = new class_9304(Map.of());

    public boolean method_57543() { return levels.isEmpty(); }
    public int method_57541() { return levels.size(); }
}

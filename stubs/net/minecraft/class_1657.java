// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import java.util.UUID;

public class class_1657 {
    private static int lastSyncId;
    private final class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    private final class_1661 inventory = new class_1661(this);
    public int field_7520;
    public boolean creative;
    public double x, y, z;
    public class_1703 field_7512;
    public class_465<?> screen;

    public class_1657(class_1937 world) { this.world = world; }
    public class_1937 method_37908() { return world; }
    public boolean method_7337() { return creative; }
    public UUID method_5667() { return uuid; }
    public class_1661 method_31548() { return inventory; }
    public double method_5649(double x, double y, double z) { return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z); }
    public void method_7316(int levels) { field_7520 = Math.max(0, field_7520 + levels); }

    /** Opens the handler and, with no network between them, its screen on the same handler. */
    public void method_17355(class_3908 factory) {
        if (field_7512 != null) method_7346();
        field_7512 = factory.createMenu(++lastSyncId, inventory, this);
        screen = class_3929.open(field_7512, inventory, factory.method_5476());
        screen.method_25423(class_310.method_1551(), 400, 300);
    }

    public void method_7346() {
        field_7512.method_7595(this);
        // Leaves no handler open, where Minecraft falls back to the player's own inventory
        // handler.
        field_7512 = null;
        screen = null;
    }
}

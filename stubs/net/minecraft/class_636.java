// Stand-in for Minecraft's ClientPlayerInteractionManager: with no network, it calls the open handler.
package net.minecraft;

public class class_636 {
    public void method_2900(int syncId, int buttonId) { class_746 player = class_310.method_1551().field_1724; player.field_7512.method_7604(player, buttonId); }
    public void method_2906(int syncId, int slot, int button, class_1713 actionType, class_1657 player) { player.field_7512.method_7593(slot, button, actionType, player); }
}

// Stand-in for Minecraft's ClientPlayerEntity: the one local player is also the server's player.
package net.minecraft;

public class class_746 extends class_3222 {
    public class_746(class_1937 world) { super(world); }
}

// Stand-in for Minecraft's SoundManager: prints what it plays.
package net.minecraft;

public class class_1144 {
    public void method_4873(class_1109 sound) { System.out.println("sound " + sound.sound().id()); }
}

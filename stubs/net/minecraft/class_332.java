// Stand-in for Minecraft's DrawContext: records each draw call as a line.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> calls = new ArrayList<>();
    int originX, originY;

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        // Throws on a texture absent from the classpath, where Minecraft draws its missing-texture
        // pattern.
        if (class_332.class.getResource("/assets/" + texture.method_12836() + "/" + texture.method_12832()) == null) throw new IllegalStateException("missing texture " + texture);
        add("texture " + texture + " from " + (int) u + "," + (int) v + " size " + width + "x" + height, x, y);
    }

    public void method_51427(class_1799 stack, int x, int y) { add("item " + stack.method_7909(), x, y); }
    /** Draws only a slot's overlay: the count, when it isn't 1. */
    public void method_51431(class_327 textRenderer, class_1799 stack, int x, int y) { if (stack.method_7947() != 1) add("count " + stack.method_7947(), x, y); }
    public void method_51438(class_327 textRenderer, class_2561 text, int x, int y) { add("tooltip \"" + text.getString() + "\"", x, y); }

    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        add("text \"" + text.getString() + "\"" + String.format(" colour %06X", color), x, y);
        return x + textRenderer.method_27525(text);
    }

    private void add(String call, int x, int y) { calls.add(call + " at " + (originX + x) + "," + (originY + y)); }
}

// Stand-in for Minecraft's Screen.
package net.minecraft;

public abstract class class_437 {
    public static boolean shiftDown;
    public final class_2561 field_22785;
    protected class_310 field_22787;
    protected final class_327 field_22793 = new class_327();

    protected class_437(class_2561 title) { field_22785 = title; }
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) { method_25420(context, mouseX, mouseY, delta); }
    /**
     * Only records "blur" in the context's call log; Minecraft actually blurs the background.
     */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) { context.calls.add("blur"); }
}

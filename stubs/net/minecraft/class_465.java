// Stand-in for Minecraft's HandledScreen.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected final T field_2797;
    protected int field_2792 = 176, field_2779 = 166;
    public int field_2776, field_2800;

    protected class_465(T handler, class_1661 inventory, class_2561 title) { super(title); field_2797 = handler; }
    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);
    protected void method_2388(class_332 context, int mouseX, int mouseY) { }
    protected void method_2380(class_332 context, int mouseX, int mouseY) { }

    /** Centres the panel in a window of the given size. */
    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_2776 = (width - field_2792) / 2;
        field_2800 = (height - field_2779) / 2;
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25420(context, mouseX, mouseY, delta);
        method_2389(context, delta, mouseX, mouseY);
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        for (class_1735 slot : field_2797.field_7761) {
            if (!slot.method_7681()) continue;
            context.method_51427(slot.method_7677(), field_2776 + slot.field_7873, field_2800 + slot.field_7872);
            context.method_51431(field_22793, slot.method_7677(), field_2776 + slot.field_7873, field_2800 + slot.field_7872);
        }
        context.originX = field_2776;
        context.originY = field_2800;
        method_2388(context, mouseX, mouseY);
        context.originX = context.originY = 0;
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (int i = 0; i < field_2797.field_7761.size(); i++) {
            class_1735 slot = field_2797.field_7761.get(i);
            double x = mouseX - field_2776 - slot.field_7873, y = mouseY - field_2800 - slot.field_7872;
            // The hit box is exactly 16 by 16 from the slot's corner; Minecraft's test reaches one
            // pixel further on each side.
            if (x >= 0 && x < 16 && y >= 0 && y < 16) {
                field_22787.field_1761.method_2906(field_2797.field_7763, i, button, shiftDown ? class_1713.field_7794 : class_1713.field_7790, field_22787.field_1724);
                return true;
            }
        }
        // A click on no slot sends nothing and returns false; Minecraft also acts on clicks
        // outside the panel.
        return false;
    }
}

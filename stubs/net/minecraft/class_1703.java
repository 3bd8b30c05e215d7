// Stand-in for Minecraft's ScreenHandler.
package net.minecraft;

public abstract class class_1703 {
    public final class_3917<?> type;
    public final int field_7763;
    public final class_2371<class_1735> field_7761 = new class_2371<>();
    private class_1799 cursorStack = class_1799.field_8037;

    protected class_1703(class_3917<?> type, int syncId) { this.type = type; field_7763 = syncId; }
    protected class_1735 method_7621(class_1735 slot) { field_7761.add(slot); return slot; }
    /**
     * Not tracked here, unlike Minecraft, which records the property for syncing.
     */
    protected class_3915 method_17362(class_3915 property) { return property; }
    public abstract class_1799 method_7601(class_1657 player, int slot);
    public abstract boolean method_7597(class_1657 player);
    public class_1799 method_34255() { return cursorStack; }
    public boolean method_7604(class_1657 player, int id) { return false; }

    public void method_7595(class_1657 player) {
        player.method_31548().method_7398(cursorStack);
        cursorStack = class_1799.field_8037;
    }

    /** Merges into stacks of the same item first, then fills empty slots that take the stack. */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        // fromLast is ignored: slots always fill in ascending order, where Minecraft walks
        // backwards when it is set.
        for (int i = start; i < end && !stack.method_7960(); i++) {
            class_1735 slot = field_7761.get(i);
            if (stack.mergeInto(slot.method_7677(), Math.min(slot.method_7675(), stack.method_7914()))) {
                slot.method_7668();
                moved = true;
            }
        }
        for (int i = start; i < end && !stack.method_7960(); i++) {
            class_1735 slot = field_7761.get(i);
            if (!slot.method_7681() && slot.method_7680(stack)) {
                slot.method_48931(stack.method_7971(Math.min(slot.method_7675(), stack.method_7914())));
                moved = true;
            }
        }
        return moved;
    }

    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        class_1735 slot = field_7761.get(slotIndex);
        class_1799 held = slot.method_7677();
        if (actionType == class_1713.field_7794) {
            // Quick move runs once; Minecraft repeats it while the slot keeps the same item.
            method_7601(player, slotIndex);
        } else if (cursorStack.method_7960()) {
            if (held.method_7960() || !slot.method_7674(player)) return;
            cursorStack = slot.method_7671(held.method_7947());
            if (!slot.method_7681()) slot.method_53512(class_1799.field_8037);
            slot.method_7667(player, cursorStack);
        } else if (slot.method_7680(cursorStack)) {
            int max = Math.min(slot.method_7675(), cursorStack.method_7914());
            if (held.method_7960()) slot.method_53512(cursorStack.method_7971(max));
            else if (cursorStack.mergeInto(held, max)) slot.method_53512(held);
        }
    }
}

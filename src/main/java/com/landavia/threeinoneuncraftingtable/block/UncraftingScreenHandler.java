/*
 * Runs the container logic for the uncrafting table. It lays out a book slot, an input slot and
 * nine output slots, all backed by an UncraftingSession, followed by the player's 27 main and 9
 * hotbar slots. The slot subclasses pass placements and removals to the session so it can update
 * its state. Shift-click moves, button presses and closing are also routed through the session.
 * Taking outputs is gated by the session's experienceCost, which is exposed as a tracked integer
 * property, and closing on the server closes the session before removing it from the block entity.
 */
package com.landavia.threeinoneuncraftingtable.block;

import com.landavia.threeinoneuncraftingtable.ThreeInOneUncraftingTable;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3915;

public class UncraftingScreenHandler extends class_1703 {
    /**
     * Used only for the reach check and to remove this player's session when the screen closes.
     */
    final UncraftingTableBlockEntity blockEntity;
    public final UncraftingSession session;

    public UncraftingScreenHandler(int syncId, class_1661 playerInventory, UncraftingTableBlockEntity uncraftingTable) {
        // Falls back to the block entity's client-side session.
        this(syncId, playerInventory, uncraftingTable, uncraftingTable.getClientSideSession());
    }

    /**
     * The order in which slots are added fixes the handler indexes: 0 book, 1 input, 2 to 10
     * outputs, 11 to 37 main inventory, 38 to 46 hotbar. The quick-move ranges and the button
     * handling below rely on this order.
     */
    public UncraftingScreenHandler(int syncId, class_1661 playerInventory, UncraftingTableBlockEntity uncraftingTable, UncraftingSession session) {
        super(ThreeInOneUncraftingTable.UNCRAFTING_SCREEN_HANDLER, syncId);
        this.blockEntity = uncraftingTable;
        this.session = session;

        // Slot 0: book slot (container index 1)
        this.method_7621(new BookSlot(session, 1, 20, 35));
        // Slot 1: input (container index 0)
        this.method_7621(new InputSlot(session, 0, 45, 35));
        // Slot 2..10: 9 output slots (container index 2..10) in a 3x3 layout
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 3; ++col) {
                // Row-major numbering, so row 1, col 2 gives container index 7, drawn at (142,
                // 35).
                int idx = 2 + row * 3 + col;
                this.method_7621(new OutputSlot(session, idx, 106 + col * 18, 17 + row * 18));
            }
        }
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                // Adding 9 skips the first nine inventory indexes, which the hotbar loop below
                // adds; i=2, j=8 gives inventory index 35.
                this.method_7621(new class_1735(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }

        for (int k = 0; k < 9; ++k) {
            this.method_7621(new class_1735(playerInventory, k, 8 + k * 18, 142));
        }

        // Registers an integer property that reads and writes session.experienceCost, so the
        // handler tracks the cost together with its slots.
        this.method_17362(new class_3915() {
            public int method_17407() {
                return session.experienceCost;
            }

            public void method_17404(int value) {
                session.experienceCost = value;
            }
        });
    }

    /**
     * Shift-click handling. Table slots move into the player inventory, and inventory stacks move
     * into the book or input slot. The return value is compared with the copy taken before the
     * move.
     */
    public class_1799 method_7601(class_1657 player, int slotId) {
        // Only the server moves items; the client always gets an empty result here.
        if (player.method_37908().method_8608()) return class_1799.field_8037;

        class_1735 slot = this.field_7761.get(slotId);
        if (!slot.method_7681()) return class_1799.field_8037;

        class_1799 original = slot.method_7677();
        // Snapshot of the stack before insertion, used later to count how many items actually
        // moved.
        class_1799 copy = original.method_7972();

        boolean takeOutput = false;

        if (slotId >= 0 && slotId <= 1) {
            // Book and input slots -> player inventory
            if (!this.method_7616(original, 11, 38, false)) {
                if (!this.method_7616(original, 38, 47, false)) {
                    return class_1799.field_8037;
                }
            }
        } else if (slotId >= 2 && slotId <= 10) {
            // Output slots -> player inventory
            if (session.experienceCost > 0 && !player.method_7337() && player.field_7520 < session.experienceCost) {
                return class_1799.field_8037;
            }
            if (!this.method_7616(original, 11, 38, false)) {
                if (!this.method_7616(original, 38, 47, false)) {
                    return class_1799.field_8037;
                }
            }
            // A partial move also counts; the moved amount is worked out below.
            if (original.method_7947() < copy.method_7947()) {
                takeOutput = true;
            }
        } else {
            // Player inventory -> eligible slot(s)
            boolean placed = false;
            // Matching items go into the empty book slot one at a time, through BookSlot's
            // override, which notifies the session.
            if (original.method_31574(class_1802.field_8529)) {
                class_1735 bookSlot = this.field_7761.get(0);
                if (!bookSlot.method_7681()) {
                    bookSlot.method_48931(original.method_7971(1));
                    bookSlot.method_7668();
                    placed = true;
                }
            }
            if (!placed) {
                // Otherwise try the input slot
                if (this.method_7616(original, 1, 2, false)) {
                    placed = true;
                }
            }
            if (!placed) {
                return class_1799.field_8037;
            }
        }

        // Sync source slot
        if (original.method_7960()) {
            // An emptied source is cleared through the slot, so the input and book overrides
            // notify the session of the change.
            slot.method_48931(class_1799.field_8037);
        } else {
            slot.method_7668();
        }

        // Equal counts mean nothing moved.
        if (original.method_7947() == copy.method_7947()) {
            return class_1799.field_8037;
        } else {
            if (takeOutput) {
                class_1799 toTransfer = copy.method_7972();
                // If a stack of 5 left 2 behind, the session is told that 3 were taken.
                toTransfer.method_7939(copy.method_7947() - original.method_7947());
                session.onOutputChanged(toTransfer, player);
                // Returns empty instead of the copy, so an output transfer ends after this single
                // move.
                return class_1799.field_8037;
            }
            slot.method_7670(original, copy);
            return copy;
        }
    }

    /**
     * Returns false only when the session reports no output items and the input slot is empty.
     * With an empty input it returns true; with an input present it returns true only if some
     * output slot (2 to 10) holds a stack.
     */
    public boolean hasRecipes() {
        class_1735 inputSlot = this.field_7761.get(1);
        if (!this.session.hasOutputItems() && !inputSlot.method_7681()) {
            return false;
        } else {
            if (!inputSlot.method_7681()) {
                return true;
            } else {
                for (int i = 2; i <= 10; ++i) {
                    if (!this.field_7761.get(i).method_7677().method_7960()) {
                        return true;
                    }
                }
                return false;
            }
        }
    }

    @Override
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        if (slotIndex >= 0 && slotIndex < this.field_7761.size()) {
            // The clicked slot's own index is stored before the default click handling runs, so it
            // is already set during that handling.
            this.session.onSlotClickIndex = this.field_7761.get(slotIndex).method_34266();
        }
        super.method_7593(slotIndex, button, actionType, player);
    }

    public boolean method_7597(class_1657 player) {
        // Reach check against the block centre (each coordinate +0.5), using a limit of 64.
        return player.method_5649(this.blockEntity.method_11016().method_10263() + 0.5, this.blockEntity.method_11016().method_10264() + 0.5, this.blockEntity.method_11016().method_10260() + 0.5) <= 64.0;
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        if (player.method_37908().method_8608()) {
            return;
        }
        // The session is closed before it is removed from the block entity, which looks it up by
        // the player's id.
        this.session.closeInventory(player);
        this.blockEntity.removeSession(player.method_5667());
    }

    @Override
    public boolean method_7604(class_1657 player, int id) {
        // 2: take all
        if (id == 2) {
            if (player.method_37908().method_8608()) return true;
            // Reuses quick-move for every filled output slot, so the cost check and session
            // notification apply to each one.
            for (int i = 2; i <= 10; ++i) {
                if (this.field_7761.get(i).method_7681()) {
                    this.method_7601(player, i);
                }
            }
            class_1735 bookSlot = this.field_7761.get(0);
            // The book slot is emptied as well, but only when its item matches field_8598, a
            // different item from the one BookSlot accepts.
            if (bookSlot.method_7681() && bookSlot.method_7677().method_31574(class_1802.field_8598)) {
                this.method_7601(player, 0);
            }
            return true;
        }
        if (id == 0) {
            // 0: previous recipe
            if (this.session.outputGetCount == 0) {
                // Cycling is allowed only while outputGetCount is 0, and only changes anything
                // with more than one matching recipe; the click is still reported as handled
                // either way.
                if (this.session.matchingRecipes.size() > 1) this.session.cycleRecipe(-1);
                return true;
            }
        } else if (id == 1) {
            // 1: next recipe
            if (this.session.outputGetCount == 0) {
                if (this.session.matchingRecipes.size() > 1) this.session.cycleRecipe(1);
                return true;
            }
        }
        // Unknown ids, and ids 0 or 1 while outputGetCount is nonzero, fall back to the default
        // handling.
        return super.method_7604(player, id);
    }

    /** Output slots: index 2..10 in container. */
    private static class OutputSlot extends class_1735 {
        private final UncraftingSession session;

        public OutputSlot(UncraftingSession session, int index, int x, int y) {
            super(session, index, x, y);
            this.session = session;
        }

        /**
         * Output slots can never be filled by the player.
         */
        public boolean method_7680(class_1799 stack) {
            return false;
        }

        public void method_7667(class_1657 player, class_1799 stack) {
            super.method_7667(player, stack);
            // Each take is reported to the session after the default take handling.
            this.session.onOutputChanged(stack, player);
        }

        public boolean method_7674(class_1657 player) {
            if (this.session.experienceCost <= 0 || player.method_7337() || player.field_7520 >= this.session.experienceCost) {
                // Once the cost condition passes, a take is allowed only onto an empty cursor, so
                // output stacks are never merged into a held stack.
                return player.field_7512.method_34255().method_7960();
            }
            return false;
        }
    }

    private static class InputSlot extends class_1735 {
        private final UncraftingSession session;

        public InputSlot(UncraftingSession session, int index, int x, int y) {
            super(session, index, x, y);
            this.session = session;
        }

        public void method_48931(class_1799 stack) {
            super.method_48931(stack);
            // The flag false marks a change to the input slot; BookSlot passes true.
            this.session.onInputChanged(false);
        }

        public void method_7667(class_1657 player, class_1799 stack) {
            super.method_7667(player, stack);
            this.session.onInputChanged(false);
        }
    }

    private static class BookSlot extends class_1735 {
        private final UncraftingSession session;

        public BookSlot(UncraftingSession session, int index, int x, int y) {
            super(session, index, x, y);
            this.session = session;
        }

        public void method_48931(class_1799 stack) {
            super.method_48931(stack);
            this.session.onInputChanged(true);
        }

        public int method_7675() {
            // The book slot holds at most one item.
            return 1;
        }

        public void method_7667(class_1657 player, class_1799 stack) {
            super.method_7667(player, stack);
            this.session.onInputChanged(true);
        }

        public boolean method_7680(class_1799 stack) {
            // Only items matching field_8529 can be placed here by the player.
            return stack.method_31574(class_1802.field_8529);
        }
    }
}

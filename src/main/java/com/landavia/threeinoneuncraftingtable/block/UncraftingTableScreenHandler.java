/*
 * Builds the uncrafting table's container: a book slot and an input slot feeding an
 * UncraftingSession, nine output slots the session fills, then the player's main inventory and
 * hotbar. The slot subclasses forward every set and take to the session through onInputChanged and
 * onOutputChanged, and an int property carries experienceCost across. Shift-click routing, output
 * taking and recipe cycling all read the session's experienceCost, outputGetCount and
 * matchingRecipes, so the session is the state every path shares.
 */
package com.landavia.threeinoneuncraftingtable.block;

import com.landavia.threeinoneuncraftingtable.ThreeInOneUncraftingTable;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_3915;

public class UncraftingTableScreenHandler extends class_1703 {
    final UncraftingSession session;
    private final class_1263 inventory;

    public UncraftingTableScreenHandler(int syncId, class_1661 playerInventory, class_2338 pos) {
        // Looks up the block entity at pos in the player's world and casts it; any other block
        // entity type there throws ClassCastException.
        this(syncId, playerInventory, ((UncraftingTableBlockEntity) playerInventory.field_7546.method_37908().method_8321(pos)).getClientSideSession());
    }

    public UncraftingTableScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory) {
        super(ThreeInOneUncraftingTable.UNCRAFTING_SCREEN_HANDLER, syncId);
        this.inventory = inventory;
        // The inventory must be an UncraftingSession or the cast throws; both fields then refer to
        // the same object.
        this.session = (UncraftingSession) inventory;

        // Add order fixes the handler indices: 0 is the book (session slot 1), 1 is the input
        // (session slot 0), 2..10 are outputs, 11..37 the main inventory and 38..46 the hotbar.
        // quick-move ranges and hasRecipes depend on this order.
        this.method_7621(new BookSlot(this.session, 1, 20, 35));

        this.method_7621(new InputSlot(this.session, 0, 45, 35));

        // 3x3 output grid, session slots 2..10
        for (int y = 0; y < 3; ++y) {
            for (int x = 0; x < 3; ++x) {
                // Example: row 1, column 2 gives session slot 7, so handler and session indices
                // agree for 2..10.
                int slotIndex = 2 + y * 3 + x;
                this.method_7621(new OutputSlot(this.session, slotIndex, 106 + x * 18, 17 + y * 18));
            }
        }

        for (int y = 0; y < 3; ++y) {
            for (int x = 0; x < 9; ++x) {
                this.method_7621(new class_1735(playerInventory, x + y * 9 + 9, 8 + x * 18, 84 + y * 18));
            }
        }
        for (int x = 0; x < 9; ++x) {
            this.method_7621(new class_1735(playerInventory, x, 8 + x * 18, 142));
        }

        // Syncs the experience cost to the client
        this.method_17362(new class_3915() {
            @Override
            public int method_17407() {
                return UncraftingTableScreenHandler.this.session.experienceCost;
            }

            @Override
            public void method_17404(int value) {
                // Writes straight into the session field, so OutputSlot and the screen's cost text
                // read the synced value.
                UncraftingTableScreenHandler.this.session.experienceCost = value;
            }
        });
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        // Does nothing when method_8608 is true; stacks only move on the other side.
        if (player.method_37908().method_8608()) {
            return class_1799.field_8037;
        }
        class_1735 slot = this.field_7761.get(index);
        if (!slot.method_7681()) {
            return class_1799.field_8037;
        }
        class_1799 originalStack = slot.method_7677();
        class_1799 movedStack = originalStack.method_7972();
        boolean triggerOutputChange = false;

        // Book and input stacks go to the main inventory (11..37) first, then the hotbar (38..46);
        // the upper bounds are exclusive.
        if (index >= 0 && index <= 1) {
            if (!this.method_7616(originalStack, 11, 38, false)) {
                if (!this.method_7616(originalStack, 38, 47, false)) {
                    return class_1799.field_8037;
                }
            }
        } else if (index >= 2 && index <= 10) {
            // Same experience gate as OutputSlot.method_7674, so shift-clicking cannot bypass it.
            if (session.experienceCost > 0 && !player.method_7337() && player.field_7520 < session.experienceCost) {
               return class_1799.field_8037;
            }
            if (!this.method_7616(originalStack, 11, 38, false)) {
                if (!this.method_7616(originalStack, 38, 47, false)) {
                    return class_1799.field_8037;
                }
            }
            // A smaller count means at least part moved; e.g. all 4 of a 4-item output moved
            // leaves 0, below the copy's 4.
            if (originalStack.method_7947() < movedStack.method_7947()) {
                triggerOutputChange = true;
            }
        } else {
            // A stack matching field_8529 puts one item in an empty book slot; otherwise, or if
            // that slot is full, the stack goes into the input slot (range 1..2).
            boolean success = false;
            if (originalStack.method_31574(class_1802.field_8529)) {
                class_1735 bookSlot = this.field_7761.getFirst();
                if (!bookSlot.method_7681()) {
                    // method_7971(1) splits off a single item because the book slot holds at most
                    // one.
                    bookSlot.method_53512(originalStack.method_7971(1));
                    bookSlot.method_7668();
                    success = true;
                }
            }

            if (!success) {
                if (this.method_7616(originalStack, 1, 2, false)) {
                    success = true;
                }
            }
            if (!success) {
               return class_1799.field_8037;
            }
        }
        // An emptied source slot gets the field_8037 stack set instead of keeping its zero-count
        // stack.
        if (originalStack.method_7960()) {
            slot.method_53512(class_1799.field_8037);
        } else {
            slot.method_7668();
        }
        // An unchanged count means nothing moved, so an empty result is returned.
        if (originalStack.method_7947() == movedStack.method_7947()) {
            return class_1799.field_8037;
        }
        slot.method_7670(originalStack, movedStack);

        if (triggerOutputChange) {
            // The session gets the copy taken before the move, and the result is empty for output
            // slots instead of the moved stack.
            this.session.onOutputChanged(movedStack, player);
            return class_1799.field_8037;
        } else {
            return movedStack;
        }
    }

    /**
     * Returns false when input and session outputs are both empty, true when the input is empty
     * but outputs remain, and otherwise true only if some handler slot 2..10 holds a stack; e.g. a
     * filled input with all outputs empty gives false, and the screen crosses out the arrow.
     */
    public boolean hasRecipes() {
        class_1735 inputSlot = this.field_7761.get(1);
        if (!session.hasOutputItems()) {
            if (!inputSlot.method_7681()) {
                return false;
            }
        }
        if (!inputSlot.method_7681()) {
            return true;
        }
        for (int i = 2; i <= 10; i++) {
            if (!this.field_7761.get(i).method_7677().method_7960()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        if (slotIndex >= 0 && slotIndex < this.field_7761.size()) {
            class_1735 clickedSlot = this.field_7761.get(slotIndex);
            // Records the clicked slot's index before the click runs, so session callbacks
            // during the click can see it. Out-of-range indices such as outside clicks are
            // skipped.
            this.session.onSlotClickIndex = clickedSlot.method_34266();
        }
        super.method_7593(slotIndex, button, actionType, player);
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return this.inventory.method_5443(player);
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        // Runs after super, so the session's own closing work comes last.
        this.session.closeInventory(player);
    }

    @Override
    public boolean method_7604(class_1657 player, int id) {
        // Recipe cycling is only allowed before any output has been taken
        if (session.outputGetCount == 0) {
            // With one or no matching recipe, ids 0 and 1 still return true but change nothing;
            // once outputGetCount is nonzero, every id goes to super.
            if (id == 0) {
                if (session.matchingRecipes.size() > 1) {
                    session.cycleRecipe(-1);
                }
                return true;
            } else if (id == 1) {
                if (session.matchingRecipes.size() > 1) {
                    session.cycleRecipe(1);
                }
                return true;
            }
        }
        return super.method_7604(player, id);
    }

    private static class OutputSlot extends class_1735 {
        private final UncraftingSession session;
        public OutputSlot(UncraftingSession session, int index, int x, int y) {
            super(session, index, x, y);
            this.session = session;
        }
        @Override
        public boolean method_7680(class_1799 stack) {
            // Nothing can be placed into an output slot; it is only taken from.
            return false;
        }

        @Override
        public void method_7667(class_1657 player, class_1799 stack) {
            super.method_7667(player, stack);
            // After the take, the session is told which stack left so it can settle the remaining
            // outputs.
            this.session.onOutputChanged(stack, player);
        }

        @Override
        public boolean method_7674(class_1657 player) {
            if (session.experienceCost > 0 && !player.method_7337() && player.field_7520 < session.experienceCost) {
                return false;
            }

            // Taking also requires the stack from player.field_7512.method_34255() to be empty.
            return player.field_7512.method_34255().method_7960();
        }
    }

    private static class InputSlot extends class_1735 {
        private final UncraftingSession session;

        public InputSlot(UncraftingSession session, int index, int x, int y) {
            super(session, index, x, y);
            this.session = session;
        }

        @Override
        public void method_53512(class_1799 newStack) {
            super.method_53512(newStack);
            // Every change to the input, by set or by take, tells the session with false; the book
            // slot passes true.
            this.session.onInputChanged(false);
        }

        @Override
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

        @Override
        public void method_53512(class_1799 newStack) {
            super.method_53512(newStack);
            this.session.onInputChanged(true);
        }

        @Override
        public int method_7675() {
            // Caps the book slot at one item, matching the single-item split in method_7601.
            return 1;
        }

        @Override
        public void method_7667(class_1657 player, class_1799 stack) {
            super.method_7667(player, stack);
            this.session.onInputChanged(true);
        }

        @Override
        public boolean method_7680(class_1799 stack) {
            // Only stacks matching field_8529 are accepted.
            return stack.method_31574(class_1802.field_8529);
        }
    }
}

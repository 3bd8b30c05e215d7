/*
 * Draws the uncrafting table panel for the handler in field_2797 and turns clicks on two small
 * arrow areas into recipe-cycling requests. method_2389 lays down the 176x166 texture, a
 * crossed-out arrow when hasRecipes() is false or session slot 0 is the field_8037 stack, and each
 * arrow in its normal or hover look. method_25394 then adds a placeholder book and the arrow
 * tooltips, and method_2388 writes the title and the experience cost. The arrow hit boxes (x
 * 121..127 and 137..143, y 71..81 from the origin field_2776/field_2800) are repeated in three
 * methods and must be kept in step.
 */
package com.landavia.threeinoneuncraftingtable.block;

import net.minecraft.class_1109;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_465;

public class UncraftingScreen extends class_465<UncraftingScreenHandler> {
    private static final class_2960 TEXTURE = class_2960.method_60655("three-in-one-uncrafting-table", "textures/gui/uncrafting_table.png");

    public UncraftingScreen(UncraftingScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        // 176 and 166 set the panel size; method_2389 draws exactly this much of the 256x256
        // texture, and method_2388 places the cost text from field_2792.
        this.field_2792 = 176;
        this.field_2779 = 166;
    }


    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The super call comes first so the placeholder book and tooltips below are drawn over the
        // slots.
        super.method_25394(context, mouseX, mouseY, delta);
        this.method_2380(context, mouseX, mouseY);

        // Show a placeholder book while the book slot is empty
        class_1735 bookSlot = this.field_2797.field_7761.getFirst();
        if (!bookSlot.method_7681()) {
            class_1799 ghostBook = new class_1799(class_1802.field_8529);
            // Slot coordinates are panel-relative, so the origin is added; handler slot 0 is the
            // book slot, per the handler's add order.
            context.method_51427(ghostBook, bookSlot.field_7873 + field_2776, bookSlot.field_7872 + field_2800);
        }

        // Hit box is 7 wide and 11 tall, the same size as the arrow sprite; the upper bounds are
        // exclusive, so x runs from origin+121 to origin+127.
        if (mouseX >= this.field_2776 + 121 && mouseX < this.field_2776 + 128 &&
                mouseY >= this.field_2800 + 71 && mouseY < this.field_2800 + 82) {
            context.method_51438(this.field_22793, class_2561.method_43471("tooltip.three-in-one-uncrafting-table.prev_recipe"), mouseX, mouseY);
        }

        if (mouseX >= this.field_2776 + 137 && mouseX < this.field_2776 + 144 &&
                mouseY >= this.field_2800 + 71 && mouseY < this.field_2800 + 82) {
            context.method_51438(this.field_22793, class_2561.method_43471("tooltip.three-in-one-uncrafting-table.next_recipe"), mouseX, mouseY);
        }
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        context.method_25290(TEXTURE, field_2776, field_2800, 0, 0, field_2792, field_2779, 256, 256);

        // Cross out the arrow when nothing can be uncrafted
        if (!this.field_2797.hasRecipes() || this.field_2797.session.method_5438(0) == class_1799.field_8037) {
            // The 28x21 overlay comes from texture u=176, v=0 and covers the arrow at (71, 33).
            context.method_25290(TEXTURE, field_2776 + 71, field_2800 + 33, 176, 0, 28, 21, 256, 256);
        }

        // Hovering picks the sprite at v=35 instead of v=23; the left arrow's sprites sit at u=177
        // and the right arrow's at u=185.
        boolean hoverLeft = mouseX >= field_2776 + 121 && mouseX < field_2776 + 128 && mouseY >= field_2800 + 71 && mouseY < field_2800 + 82;
        if (hoverLeft) {
            context.method_25290(TEXTURE, field_2776 + 121, field_2800 + 71, 177, 35, 7, 11, 256, 256);
        } else {
            context.method_25290(TEXTURE, field_2776 + 121, field_2800 + 71, 177, 23, 7, 11, 256, 256);
        }

        boolean hoverRight = mouseX >= field_2776 + 137 && mouseX < field_2776 + 144 && mouseY >= field_2800 + 71 && mouseY < field_2800 + 82;
        if (hoverRight) {
            context.method_25290(TEXTURE, field_2776 + 137, field_2800 + 71, 185, 35, 7, 11, 256, 256);
        } else {
            context.method_25290(TEXTURE, field_2776 + 137, field_2800 + 71, 185, 23, 7, 11, 256, 256);
        }
    }

    @Override
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        // Unlike method_2389, no origin offset is added here, so all coordinates in this method
        // are panel-relative.
        context.method_51439(this.field_22793, this.field_22785, 8, 6, 0x404040, false);

        // Cost text appears only when the session has an input stack and the synced cost is
        // positive.
        if (this.field_2797.session.method_5438(0) != class_1799.field_8037) {
            int xpCost = this.field_2797.session.experienceCost;
            if (xpCost > 0) {
                boolean hasEnoughXp = false;
                if (this.field_22787 != null && this.field_22787.field_1724 != null) {
                    // Green when method_7337() is true or field_7520 reaches the cost, red
                    // otherwise or when field_22787 or its field_1724 is null; the handler uses
                    // the same test to block taking outputs.
                    hasEnoughXp = this.field_22787.field_1724.method_7337() || this.field_22787.field_1724.field_7520 >= xpCost;
                }
                int color = hasEnoughXp ? 0x80FF20 : 0xFF6060;

                class_2561 xpText = class_2561.method_43469("tooltip.three-in-one-uncrafting-table.need_xp", xpCost);
                int textWidth = this.field_22793.method_27525(xpText);
                // Right-aligns the text so it ends at x = 176 - 80 = 96; a 40-pixel-wide text
                // starts at 56.
                context.method_51439(this.field_22793, xpText, this.field_2792 - textWidth - 80, 64, color, false);
            }
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Button id 0 selects the previous recipe, 1 the next one
        if (mouseX >= this.field_2776 + 121 && mouseX < this.field_2776 + 128 &&
                mouseY >= this.field_2800 + 71 && mouseY < this.field_2800 + 82) {
            if (this.field_22787 != null && this.field_22787.field_1761 != null) {
                // The ids 0 and 1 match the handler's method_7604, which maps them to
                // cycleRecipe(-1) and cycleRecipe(1).
                this.field_22787.field_1761.method_2900(this.field_2797.field_7763, 0);
            }
            // The click sound plays even when the request cannot be sent, and returning true keeps
            // the click from reaching super.
            class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F));
            return true;
        }

        if (mouseX >= this.field_2776 + 137 && mouseX < this.field_2776 + 144 &&
                mouseY >= this.field_2800 + 71 && mouseY < this.field_2800 + 82) {
            if (this.field_22787 != null && this.field_22787.field_1761 != null) {
                this.field_22787.field_1761.method_2900(this.field_2797.field_7763, 1);
            }
            class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F));
            return true;
        }

        // Clicks outside both arrows get the usual handling.
        return super.method_25402(mouseX, mouseY, button);
    }
}

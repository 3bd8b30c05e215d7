/*
 * Defines the table block. It makes an UncraftingTableBlockEntity at its position and, when used
 * on the server, opens that entity's screen for the player.
 */
package com.landavia.threeinoneuncraftingtable.block;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class UncraftingTableBlock extends class_2248 implements class_2343 {
    public UncraftingTableBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new UncraftingTableBlockEntity(pos, state);
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // The server opens the screen; the client only reports success.
        if (!world.method_8608() && world.method_8321(pos) instanceof UncraftingTableBlockEntity table) {
            // The block entity is the factory, so its createMenu picks the session and its
            // getScreenOpeningData supplies the position sent to the client.
            player.method_17355(table);
        }
        return class_1269.field_5812;
    }
}

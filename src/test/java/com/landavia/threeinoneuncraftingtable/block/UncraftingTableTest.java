/*
 * Tests the uncrafting table end to end against the stubbed game classes. The mods are loaded
 * once. Before each test a fresh world and player are made, and the player uses the block at
 * Main.TABLE_POS, which leaves an UncraftingScreenHandler open with its screen. Tests then act as
 * the client would: they click handler slots through the interaction manager and click or render
 * the screen at points relative to the panel. They check the session's slots, the player's levels
 * and inventory, and the recorded draw calls. The client singleton is shared by all tests, so each
 * setup points it at the new player.
 */
package com.landavia.threeinoneuncraftingtable.block;

import static org.junit.jupiter.api.Assertions.*;

import com.landavia.threeinoneuncraftingtable.ThreeInOneUncraftingTable;
import java.util.Map;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Drives the table as the game start joins it: mods loaded from fabric.mod.json, a world, the table used. */
class UncraftingTableTest {
    class_1937 world;
    class_746 player;
    UncraftingScreenHandler handler;

    @BeforeAll
    static void loadMods() throws Exception {
        // Runs once for the class, so whatever the mods register stays in the static registries
        // for every test.
        Main.loadMods();
    }

    @BeforeEach
    void useTable() {
        world = Main.newWorld();
        player = new class_746(world);
        // The client singleton outlives each test, so its local player is set to this test's
        // player before the table is used.
        class_310.method_1551().field_1724 = player;
        handler = use(player);
    }

    /**
     * Looks up the table's state and runs its block's use code for the given player; the cast
     * assumes that use opened an UncraftingScreenHandler and throws otherwise.
     */
    UncraftingScreenHandler use(class_746 who) {
        class_2680 state = world.blocks.get(Main.TABLE_POS);
        state.method_26204().method_55766(state, world, Main.TABLE_POS, who, null);
        return (UncraftingScreenHandler) who.field_7512;
    }

    /** Shift-clicks a stack from the first hotbar slot (handler slot 38) into the table. */
    void insert(class_1799 stack) {
        player.method_31548().method_5447(0, stack);
        click(38, true);
    }

    /**
     * Goes through the client interaction manager with the open handler's sync id and button 0;
     * shift picks quick move, otherwise a plain pickup.
     */
    void click(int slot, boolean shift) {
        class_310.method_1551().field_1761.method_2906(handler.field_7763, slot, 0, shift ? class_1713.field_7794 : class_1713.field_7790, player);
    }

    /**
     * Session slots 2 to 10 are the nine outputs, row by row; subList's end is exclusive, hence
     * 11.
     */
    String outputs() {
        return handler.session.field_5828.subList(2, 11).toString();
    }

    /**
     * Offsets x and y by the screen's left and top, so callers give points relative to the panel;
     * returns every recorded draw call, one per line.
     */
    String render(int x, int y) {
        class_332 context = new class_332();
        player.screen.method_25394(context, player.screen.field_2776 + x, player.screen.field_2800 + y, 0);
        return String.join("\n", context.calls);
    }

    @Test
    void loadingTheModRegistersTheTableAndUsingItOpensItsScreen() {
        // The item, block entity type and handler type are all registered under the table's single
        // id.
        assertSame(ThreeInOneUncraftingTable.UNCRAFTING_TABLE_ITEM, class_7923.field_41178.entries.get(ThreeInOneUncraftingTable.UNCRAFTING_TABLE_ID));
        assertSame(ThreeInOneUncraftingTable.UNCRAFTING_TABLE_BLOCK_ENTITY, class_7923.field_41181.entries.get(ThreeInOneUncraftingTable.UNCRAFTING_TABLE_ID));
        assertSame(ThreeInOneUncraftingTable.UNCRAFTING_SCREEN_HANDLER, class_7923.field_41187.entries.get(ThreeInOneUncraftingTable.UNCRAFTING_TABLE_ID));
        assertInstanceOf(UncraftingScreen.class, player.screen);
        assertEquals("Uncrafting Table", player.screen.field_22785.getString());
    }

    @Test
    void eachPlayerHasASessionUntilClosing() {
        class_746 other = new class_746(world);
        UncraftingScreenHandler theirs = use(other);
        assertNotSame(handler.session, theirs.session);
        player.method_7346();
        // Once the first player closes, a new menu for the other player reuses their open session,
        // while the first player gets a fresh one; 9 is only a sync id.
        assertSame(theirs.session, ((UncraftingScreenHandler) handler.blockEntity.createMenu(9, other.method_31548(), other)).session);
        assertNotSame(handler.session, ((UncraftingScreenHandler) handler.blockEntity.createMenu(9, player.method_31548(), player)).session);
    }

    @Test
    void clientFactoryBuildsOnTheClientSideSession() {
        // The opening data is the table position; the session comes from the block entity's
        // client-side session, not the server one.
        UncraftingScreenHandler client = ThreeInOneUncraftingTable.UNCRAFTING_SCREEN_HANDLER.create(9, player.method_31548(), Main.TABLE_POS);
        assertSame(handler.blockEntity.getClientSideSession(), client.session);
        assertNotSame(handler.session, client.session);
    }

    @Test
    void anItemShowsItsIngredientsInShapeAndCost() {
        insert(new class_1799(Main.item("iron_pickaxe")));
        // Ingredients fill the grid in recipe shape: three ingots on top, then a stick in the
        // middle column of the next two rows.
        assertEquals("[1 minecraft:iron_ingot, 1 minecraft:iron_ingot, 1 minecraft:iron_ingot, empty, 1 minecraft:stick, empty, empty, 1 minecraft:stick, empty]", outputs());
        assertEquals(1, handler.session.experienceCost);
    }

    @Test
    void fewerItemsThanTheRecipeMakesOfferNothing() {
        // Three planks, while the next test shows the plank recipe needs four, so there is no
        // recipe and no cost.
        insert(new class_1799(Main.item("oak_planks"), 3));
        assertEquals(0, handler.session.experienceCost);
        assertFalse(handler.hasRecipes());
    }

    @Test
    void theScreensArrowsCycleTheRecipes() {
        insert(new class_1799(Main.item("oak_planks"), 4));
        assertTrue(outputs().startsWith("[1 minecraft:oak_log"));
        // Panel point 140,75 is the next-recipe arrow and 124,75 the previous one, as the tooltip
        // test shows.
        player.screen.method_25402(player.screen.field_2776 + 140, player.screen.field_2800 + 75, 0);
        assertTrue(outputs().startsWith("[1 minecraft:oak_wood"));
        player.screen.method_25402(player.screen.field_2776 + 124, player.screen.field_2800 + 75, 0);
        assertTrue(outputs().startsWith("[1 minecraft:oak_log"));
    }

    @Test
    void takingAnOutputNeedsLevelsAndPaysOnceForTheUncraft() {
        insert(new class_1799(Main.item("iron_pickaxe")));
        // With no levels, neither a pickup nor a quick move takes an output: the cursor stays
        // empty and slot 3 keeps its ingot.
        click(2, false);
        click(3, true);
        assertTrue(handler.method_34255().method_7960());
        assertEquals("1 minecraft:iron_ingot", handler.session.method_5438(3).toString());
        player.field_7520 = 1;
        // With one level, taking slot 2 spends it and consumes the input, while the other outputs
        // stay offered.
        click(2, false);
        assertEquals(0, player.field_7520);
        assertTrue(handler.session.method_5438(0).method_7960());
        assertTrue(handler.hasRecipes());
        assertFalse(handler.method_7604(player, 1));
        // Already paid, so quick-moving slot 3 works at zero levels; slots 2 and 3 end up empty.
        click(3, true);
        assertEquals("[empty, empty, 1 minecraft:iron_ingot, empty, 1 minecraft:stick, empty, empty, 1 minecraft:stick, empty]", outputs());
    }

    @Test
    void creativePlayersPayNoLevels() {
        player.creative = true;
        insert(new class_1799(Main.item("iron_pickaxe")));
        click(2, true);
        assertEquals(0, player.field_7520);
        assertTrue(handler.session.method_5438(0).method_7960());
    }

    @Test
    void takingTheLastOutputUncraftsWhatInputRemains() {
        player.field_7520 = 5;
        insert(new class_1799(Main.item("oak_planks"), 8));
        // Eight planks pay for one four-plank uncraft. The log is taken, and four planks stay as
        // input, offered again at cost 1. Closing returns those planks and the taken log only.
        click(2, true);
        assertEquals("4 minecraft:oak_planks", handler.session.method_5438(0).toString());
        assertEquals(1, handler.session.experienceCost);
        player.method_7346();
        assertEquals("[4 minecraft:oak_planks, 1 minecraft:oak_log]", player.method_31548().field_5828.stream().filter(stack -> !stack.method_7960()).toList().toString());
    }

    @Test
    void booksGoOneAtATimeToTheBookSlotThenToTheInput() {
        insert(new class_1799(class_1802.field_8529, 2));
        assertEquals("1 minecraft:book", handler.session.method_5438(1).toString());
        // The first shift-click put one book in slot 1 and left one in hotbar slot 0; with the
        // book slot full, this one goes to input slot 0.
        click(38, true);
        assertEquals("1 minecraft:book", handler.session.method_5438(0).toString());
    }

    @Test
    void aBookTakesTheEnchantmentsAndTakeAllMovesItWithTheOutputs() {
        class_1799 sword = new class_1799(Main.item("diamond_sword"));
        class_9304 enchantments = new class_9304(Map.of("sharpness", 5, "unbreaking", 3));
        class_1890.method_57530(sword, enchantments);
        insert(sword);
        insert(new class_1799(class_1802.field_8529));
        // The enchanted sword with a book costs 3 levels, against 1 for the plain pickaxe.
        assertEquals(3, handler.session.experienceCost);
        player.field_7520 = 3;
        // Button 2 spends all three levels and clears outputs and recipes. It puts the diamonds
        // and stick in inventory slots 9 and 10, and slot 11 gets an item carrying the sword's
        // very enchantments object.
        class_310.method_1551().field_1761.method_2900(handler.field_7763, 2);
        assertEquals(0, player.field_7520);
        assertFalse(handler.session.hasOutputItems() || handler.hasRecipes());
        assertEquals("[2 minecraft:diamond, 1 minecraft:stick]", player.method_31548().field_5828.subList(9, 11).toString());
        assertSame(enchantments, class_1890.method_57532(player.method_31548().method_5438(11)));
    }

    @Test
    void closingGivesBackTheInputTheBookAndPaidOutputs() {
        insert(new class_1799(Main.item("iron_pickaxe")));
        insert(new class_1799(class_1802.field_8529));
        player.field_7520 = 1;
        // One level pays the uncraft and leaves one ingot on the cursor; closing yields three
        // ingots in one stack, the book and both sticks, but not the spent pickaxe.
        click(2, false);
        player.method_7346();
        assertEquals("[3 minecraft:iron_ingot, 1 minecraft:book, 2 minecraft:stick]", player.method_31548().field_5828.stream().filter(stack -> !stack.method_7960()).toList().toString());
    }

    @Test
    void theScreenCrossesTheArrowShowsTooltipsAndTheCostInItsColour() {
        String empty = render(124, 75);
        // With nothing in the table, the texture region from 176,0 is drawn and hovering 124,75
        // shows the previous-recipe tooltip, but no cost line.
        assertTrue(empty.contains("from 176,0") && empty.contains("tooltip \"Previous recipe\""));
        assertFalse(empty.contains("Level cost"));
        assertEquals(empty.indexOf("from 0,0"), empty.lastIndexOf("from 0,0"), "panel drawn once");
        assertTrue(empty.contains("item minecraft:book at 132,102"), "placeholder book");
        insert(new class_1799(Main.item("iron_pickaxe")));
        String tooFew = render(140, 75);
        // Once a recipe shows, the 176,0 region is gone; the cost of 1 uses one colour at zero
        // levels and another after gaining a level.
        assertFalse(tooFew.contains("from 176,0"));
        assertTrue(tooFew.contains("tooltip \"Next recipe\"") && tooFew.contains("text \"Level cost: 1\" colour FF6060"));
        player.field_7520 = 1;
        assertTrue(render(0, 0).contains("text \"Level cost: 1\" colour 80FF20"));
    }
}

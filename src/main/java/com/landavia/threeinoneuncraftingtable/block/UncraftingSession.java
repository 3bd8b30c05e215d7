/*
 * Holds one player's 11-slot table inventory. Changing the input or the book reruns the recipe
 * search, which fills the nine output slots with one of each ingredient and sets the XP cost. The
 * first output taken pays for the uncraft: it shrinks the input, charges levels and replaces a
 * waiting book with an enchanted copy. Later takes only add to the count. Once the outputs are
 * empty the search runs again, and while an uncraft is paid for, input changes are ignored.
 */
package com.landavia.threeinoneuncraftingtable.block;

import java.util.List;

import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_3955;
import net.minecraft.class_3956;
import net.minecraft.class_8786;
import net.minecraft.class_9304;

/**
 * One player's work at the table: slot 0 input, 1 book, 2..10 the chosen recipe's ingredients.
 * The outputs are free to look at; the first one taken pays for the whole uncraft.
 */
public class UncraftingSession extends class_1277 {
    private final class_1937 world;
    public List<class_3955> matchingRecipes = List.of();
    /**
     * Index into matchingRecipes; findRecipes resets it when it falls out of range, and
     * cycleRecipe wraps it around.
     */
    private int recipeIndex;
    public int experienceCost;
    // Items taken from the outputs since the uncraft was paid for; 0 while nothing is paid.
    public int outputGetCount;
    public int onSlotClickIndex;

    public UncraftingSession(class_1937 world) {
        super(11);
        this.world = world;
    }

    public void onInputChanged(boolean bookChanged) {
        // After payment the outputs of that uncraft stay fixed until all of them are taken.
        if (outputGetCount > 0) return;
        findRecipes(bookChanged);
    }

    public void cycleRecipe(int step) {
        // Wraps in both directions: with 3 recipes, index 0 and step -1 give 2. The list must not
        // be empty, since floorMod by 0 throws.
        recipeIndex = Math.floorMod(recipeIndex + step, matchingRecipes.size());
        fillOutputs();
    }

    public void onOutputChanged(class_1799 stack, class_1657 player) {
        if (outputGetCount == 0) {
            class_1799 input = this.method_5438(0);
            // Enchantments are read before the shrink, since shrinking the input to zero leaves an
            // empty stack.
            class_9304 enchantments = class_1890.method_57532(input);
            // Removes the recipe's result count from the input, e.g. an input of 6 with a recipe
            // result of 4 leaves 2.
            input.method_7934(matchingRecipes.get(recipeIndex).method_8110(world.method_30349()).method_7947());
            if (input.method_7960()) this.method_5447(0, class_1799.field_8037);
            if (!player.method_7337()) player.method_7316(-experienceCost);
            if (!this.method_5438(1).method_7960() && !enchantments.method_57543()) {
                class_1799 book = new class_1799(class_1802.field_8598, 1);
                class_1890.method_57530(book, enchantments);
                this.method_5447(1, book);
            }
            // Resetting the cost lets later takes from the same uncraft pass the XP checks without
            // charging again.
            experienceCost = 0;
        }
        outputGetCount += stack.method_7947();
        if (!hasOutputItems()) {
            outputGetCount = 0;
            // Passing true keeps the same recipe chosen if it still matches the remaining input.
            findRecipes(true);
        }
    }

    public boolean hasOutputItems() {
        for (int i = 2; i <= 10; ++i) {
            if (!this.method_5438(i).method_7960()) return true;
        }
        return false;
    }

    public void closeInventory(class_1657 player) {
        for (int i = 0; i <= 10; ++i) {
            // Input and book always go back to the player; outputs go back only if the uncraft was
            // paid for, otherwise they are cleared.
            if (i < 2 || outputGetCount > 0) player.method_31548().method_7398(this.method_5438(i));
            this.method_5447(i, class_1799.field_8037);
        }
        outputGetCount = 0;
        // With the input now empty, this leaves no recipes, empty outputs and a cost of 0.
        findRecipes(false);
    }

    /** Crafting recipes that make the input's item, in no greater count than the input holds. */
    private void findRecipes(boolean keepChoice) {
        class_1799 input = this.method_5438(0);
        // Example: an input of 3 items rules out a recipe that makes 4 of that item.
        matchingRecipes = input.method_7960() ? List.of() : world.method_8433().method_30027(class_3956.field_17545).stream()
                .map(class_8786::comp_1933)
                .filter(recipe -> {
                    class_1799 result = recipe.method_8110(world.method_30349());
                    return input.method_31574(result.method_7909()) && result.method_7947() <= input.method_7947();
                })
                .toList();
        if (!keepChoice || recipeIndex >= matchingRecipes.size()) recipeIndex = 0;
        fillOutputs();
    }

    private void fillOutputs() {
        for (int i = 2; i <= 10; ++i) this.method_5447(i, class_1799.field_8037);
        experienceCost = 0;
        if (matchingRecipes.isEmpty()) return;
        class_2371<class_1856> ingredients = matchingRecipes.get(recipeIndex).method_8117();
        // At most nine ingredients are shown, one item each. An ingredient with no stacks leaves
        // its slot empty but keeps the grid positions of the rest.
        for (int i = 0; i < ingredients.size() && i < 9; ++i) {
            class_1799[] stacks = ingredients.get(i).method_8105();
            if (stacks.length > 0) this.method_5447(2 + i, new class_1799(stacks[0].method_7909(), 1));
        }
        // One level for the uncraft, and one for each enchantment a waiting book would take.
        experienceCost = 1;
        // Example: with a book waiting and an input that has 2 enchantments the cost is 3; with no
        // book it stays 1.
        if (!this.method_5438(1).method_7960()) experienceCost += class_1890.method_57532(this.method_5438(0)).method_57541();
    }
}

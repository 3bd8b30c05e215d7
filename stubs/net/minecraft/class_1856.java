// Stand-in for Minecraft's Ingredient.
package net.minecraft;

public record class_1856(class_1799[] method_8105) { }

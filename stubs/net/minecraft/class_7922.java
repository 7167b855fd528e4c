// Stand-in for the game's DefaultedRegistry (Minecraft 1.21.4, the host).
package net.minecraft;

public class class_7922<T> extends class_2378<T> {
}

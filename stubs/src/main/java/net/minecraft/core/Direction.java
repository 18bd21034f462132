// Stand-in for Minecraft's Direction: only the type the capability calls name; they pass no side.
package net.minecraft.core;

public enum Direction {
}

// Stand-in for Forge's eventbus Event: the base of every event the stand-in buses post.
package net.minecraftforge.eventbus.api;

public class Event {
}

// Stand-in for Minecraft's PacketCodec: with no network, nothing is encoded.
package net.minecraft;

public interface class_9139<T> { }

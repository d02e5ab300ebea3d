// Stand-in for Minecraft's chat TextColor (Minecraft is not served here): a packed 0xRRGGBB colour.
package net.minecraft.network.chat;

public record TextColor(int rgb) {

    public static TextColor fromRgb(int rgb) {
        return new TextColor(rgb);
    }
}

// Stand-in for Minecraft's chat Style (Minecraft is not served here): colour and boldness.
package net.minecraft.network.chat;

public record Style(TextColor color, boolean bold) {

    public static final Style EMPTY = new Style(null, false);

    public Style withColor(TextColor newColor) {
        return new Style(newColor, bold);
    }

    public Style withBold(boolean newBold) {
        return new Style(color, newBold);
    }
}

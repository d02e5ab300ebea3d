// Stand-in for Minecraft's chat Component (Minecraft is not served here): a text with a style.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

public final class Component {

    private final String text;
    private Style style = Style.EMPTY;

    private Component(String text) {
        this.text = text;
    }

    public static Component literal(String text) {
        return new Component(text);
    }

    public static Component empty() {
        return new Component("");
    }

    public Component withStyle(UnaryOperator<Style> change) {
        style = change.apply(style);
        return this;
    }

    public String getString() { return text; }
    public Style getStyle() { return style; }
}

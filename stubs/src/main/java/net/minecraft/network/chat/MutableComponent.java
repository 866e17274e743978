// Stand-in for Minecraft 1.20.1's MutableComponent (stubs/): translatable text reads through Language, %s-style args.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.IllegalFormatException;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;
import org.jetbrains.annotations.Nullable;

public class MutableComponent implements Component {
    @Nullable private final String literal, key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    MutableComponent(@Nullable String literal, @Nullable String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(ownText());
        for (Component sibling : siblings) sb.append(sibling.getString());
        return sb.toString();
    }

    private String ownText() {
        if (literal != null) return literal;
        String pattern = Language.m_128107_().m_6834_(key);
        Object[] resolved = new Object[args.length];
        for (int i = 0; i < args.length; i++) resolved[i] = args[i] instanceof FormattedText t ? t.getString() : args[i];
        try {
            // String.format accepts any Java conversion, such as %d; Minecraft's translation
            // parser knows only %s, %n$s and %%, so other patterns fall back to the raw text
            // there.
            return String.format(pattern, resolved);
        } catch (IllegalFormatException e) {
            return pattern;
        }
    }

    @Override public Style m_7383_() { return style; }
    @Override public List<Component> m_7360_() { return siblings; }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent m_130948_(Style style) {
        this.style = style;
        return this;
    }

    public MutableComponent m_130940_(ChatFormatting format) { return m_130948_(style.applyFormat(format)); }

    @Override
    public MutableComponent m_6881_() {
        MutableComponent c = new MutableComponent(literal, key, args.clone());
        c.siblings.addAll(siblings);
        c.style = style;
        return c;
    }
}

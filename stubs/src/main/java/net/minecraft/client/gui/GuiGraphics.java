// Stand-in for Minecraft 1.20.1's GuiGraphics (stubs/): no renderer; every draw call is recorded in ops (contract §11).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import com.mojang.blaze3d.platform.Window;
import com.mojang.datafixers.util.Either;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTextTooltip;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.client.gui.ClientTooltipComponentManager;
import net.minecraftforge.common.MinecraftForge;

public class GuiGraphics {
    public interface Op {}
    public record Blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) implements Op {}
    public record Fill(int x1, int y1, int x2, int y2, int color) implements Op {}

    public record Text(FormattedText text, int x, int y, int color, boolean shadow) implements Op {
        public String string() { return text.getString(); }
    }

    public record Tooltip(List<Either<FormattedText, TooltipComponent>> elements, int x, int y) implements Op {
        public List<String> lines() {
            List<String> out = new ArrayList<>();
            for (Either<FormattedText, TooltipComponent> e : elements) e.left().ifPresent(t -> out.add(t.getString()));
            return out;
        }
    }

    public final List<Op> ops = new ArrayList<>();
    private ItemStack tooltipStack = ItemStack.EMPTY;

    public <T extends Op> List<T> ops(Class<T> type) {
        return ops.stream().filter(type::isInstance).map(type::cast).toList();
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        ops.add(new Blit(texture, x, y, u, v, width, height, textureWidth, textureHeight));
    }

    public int m_280430_(Font font, Component text, int x, int y, int color) {
        return drawString(font, text, x, y, color, true);
    }

    public int drawString(Font font, FormattedText text, int x, int y, int color, boolean shadow) {
        ops.add(new Text(text, x, y, color, shadow));
        return x + font.width(text) + (shadow ? 1 : 0);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        ops.add(new Fill(x1, y1, x2, y2, color));
    }

    // renderTooltip(Font, ItemStack, x, y): the stack's tooltip lines, with the stack known to Forge's event
    public void m_280153_(Font font, ItemStack stack, int x, int y) {
        tooltipStack = stack;
        try {
            // Minecraft picks the tooltip flag from the advanced tooltips option and passes
            // stack.getTooltipImage(); this stub always uses NORMAL and passes no image.
            m_280677_(font, stack.m_41651_(Minecraft.m_91087_().f_91074_, TooltipFlag.NORMAL), Optional.empty(), x, y);
        } finally {
            tooltipStack = ItemStack.EMPTY;
        }
    }

    public void m_280677_(Font font, List<Component> lines, Optional<TooltipComponent> image, int x, int y) {
        List<Either<FormattedText, TooltipComponent>> elements = new ArrayList<>();
        for (Component line : lines) elements.add(Either.left(line));
        // Forge inserts the image at index 1, which throws on an empty list; this stub puts it at
        // index 0 in that case.
        image.ifPresent(i -> elements.add(Math.min(1, elements.size()), Either.right(i)));
        Window window = Minecraft.m_91087_().m_91268_();
        RenderTooltipEvent.GatherComponents event =
                new RenderTooltipEvent.GatherComponents(tooltipStack, window.m_85445_(), window.m_85446_(), elements, -1);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        ops.add(new Tooltip(List.copyOf(event.getTooltipElements()), x, y));
        List<ClientTooltipComponent> components = new ArrayList<>();
        for (Either<FormattedText, TooltipComponent> e : event.getTooltipElements()) {
            components.add(e.map(ClientTextTooltip::new, ClientTooltipComponentManager::createClientTooltipComponent));
        }
        // Minecraft's positioner also starts at x + 12, y - 12, but it moves the tooltip to stay
        // on screen and draws a background first; this stub does neither.
        for (int pass = 0; pass < 2; pass++) {
            int lineY = y - 12;
            for (int i = 0; i < components.size(); i++) {
                ClientTooltipComponent c = components.get(i);
                if (pass == 0) c.renderText(font, x + 12, lineY, this);
                else c.m_183452_(font, x + 12, lineY, this);
                lineY += c.m_142103_() + (i == 0 ? 2 : 0);
            }
        }
    }
}

/*
 * Stand-in for Minecraft 1.16.5 with Forge 36 (SRG names): the events posted after a screen's init (with its widget list) and after its render.
 */
package net.minecraftforge.client.event;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraftforge.eventbus.api.Event;

/**
 * Unlike Forge's, InitGuiEvent and DrawScreenEvent here are plain holders, not events, with no
 * Pre; the draw Post lacks the mouse position and partial ticks.
 */
public class GuiScreenEvent extends Event {
    private final Screen gui;

    public GuiScreenEvent(Screen gui) {
        this.gui = gui;
    }

    public Screen getGui() {
        return gui;
    }

    public static class InitGuiEvent {
        public static class Post extends GuiScreenEvent {
            private final List<Widget> widgetList;
            private final Consumer<Widget> add;
            private final Consumer<Widget> remove;

            public Post(Screen gui, List<Widget> widgetList, Consumer<Widget> add, Consumer<Widget> remove) {
                super(gui);
                this.widgetList = widgetList;
                this.add = add;
                this.remove = remove;
            }

            public List<Widget> getWidgetList() {
                return Collections.unmodifiableList(widgetList);
            }

            public void addWidget(Widget widget) {
                add.accept(widget);
            }

            public void removeWidget(Widget widget) {
                remove.accept(widget);
            }
        }
    }

    public static class DrawScreenEvent {
        public static class Post extends GuiScreenEvent {
            private final MatrixStack matrixStack;

            public Post(Screen gui, MatrixStack matrixStack) {
                super(gui);
                this.matrixStack = matrixStack;
            }

            public MatrixStack getMatrixStack() {
                return matrixStack;
            }
        }
    }
}

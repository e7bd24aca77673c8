package de.belritro.indlvarnclient;

import com.mojang.blaze3d.systems.RenderSystem;

import java.net.URI;

import net.minecraft.SharedConstants;
import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.gui.screens.options.AccessibilityOptionsScreen;
import net.minecraft.client.gui.screens.options.LanguageSelectScreen;
import net.minecraft.client.gui.screens.options.OptionsScreen;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLLoader;
import net.neoforged.neoforge.client.gui.ModListScreen;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class BelritroTitleScreen extends Screen {
    private static final Logger LOGGER = LoggerFactory.getLogger(BelritroTitleScreen.class);
    private static final ResourceLocation BACKGROUND = ResourceLocation.fromNamespaceAndPath(BelritroClient.MOD_ID, "textures/gui/menu_background.png");
    private static final ResourceLocation LARGE_BUTTON = ResourceLocation.fromNamespaceAndPath(BelritroClient.MOD_ID, "textures/gui/menu_button.png");
    private static final ResourceLocation MINI_BUTTON = ResourceLocation.fromNamespaceAndPath(BelritroClient.MOD_ID, "textures/gui/menu_button_mini.png");
    private static final String DISCORD_URL = "https://dc.community.example";
    private static final String IAS_ACCOUNT_SCREEN = "ru.vidtu.ias.screen.AccountScreen";
    /**
     * Pixel sizes of the bundled textures; each is passed as both region and sheet size, so the
     * whole image is always sampled.
     */
    private static final int BACKGROUND_WIDTH = 1672;
    private static final int BACKGROUND_HEIGHT = 941;
    private static final int LARGE_BUTTON_TEXTURE_WIDTH = 2098;
    private static final int LARGE_BUTTON_TEXTURE_HEIGHT = 750;
    private static final int MINI_BUTTON_TEXTURE_SIZE = 1254;

    /**
     * Recomputed on every `init`, so a resize rescales all sizes and the text drawn in `render`.
     */
    private float layoutScale = 1.0F;
    /**
     * Null unless the "ias" mod is loaded; `render` uses it to place the account name under that
     * button.
     */
    private TexturedButton accountSwitcherButton;

    public BelritroTitleScreen() {
        super(Component.literal(ClientBranding.WINDOW_TITLE));
    }

    @Override
    protected void init() {
        super.init();
        // `init` reruns on resize, so the old reference is cleared before a button may be added
        // again.
        this.accountSwitcherButton = null;
        // Sizes are designed for a 960x540 screen; e.g. 960x540 gives 1.0, 480x270 gives 0.5, and
        // anything at least twice as large on both axes is capped at 2.0.
        this.layoutScale = Math.max(0.5F, Math.min(2.0F, Math.min(this.width / 960.0F, this.height / 540.0F)));
        int normalWidth = Math.round(226.0F * this.layoutScale);
        int buttonHeight = Math.round(80.0F * this.layoutScale);
        int gap = Math.round(7.0F * this.layoutScale);
        // Centers the two columns as one block; at scale 1 and width 960 this gives leftX 254 and
        // rightX 480.
        int leftX = (this.width - normalWidth * 2) / 2;
        int rightX = leftX + normalWidth;
        int miniSize = Math.round(40.0F * this.layoutScale);
        int miniGap = Math.round(12.0F * this.layoutScale);
        int miniY = this.height - Math.round(69.0F * this.layoutScale);
        boolean iasLoaded = ModList.get().isLoaded("ias");
        int miniCount = iasLoaded ? 4 : 3;

        int mainHeight = buttonHeight * 3 + gap * 2;
        // Places the grid at 55% of the height, but lifts it so it ends 12 scaled units above the
        // mini row; e.g. at 960x540 it is min(297, 471-254-12) = 205, giving rows at 205, 292 and
        // 379.
        int topY = Math.min(Math.round(this.height * 0.55F), miniY - mainHeight - Math.round(12.0F * this.layoutScale));
        // On very short screens the lift could go negative, so the grid is pinned to the top edge.
        topY = Math.max(0, topY);
        int secondY = topY + buttonHeight + gap;
        int thirdY = secondY + buttonHeight + gap;

        Minecraft client = Minecraft.getInstance();
        addLargeButton(leftX, topY, normalWidth, buttonHeight, Component.translatable("menu.singleplayer"),
            button -> client.setScreen(new SelectWorldScreen(this)));
        addLargeButton(rightX, topY, normalWidth, buttonHeight, Component.translatable("menu.multiplayer"),
            button -> client.setScreen(new JoinMultiplayerScreen(this)));
        addLargeButton(leftX, secondY, normalWidth, buttonHeight, Component.translatable("menu.options"),
            button -> client.setScreen(new OptionsScreen(this, client.options)));
        addLargeButton(rightX, secondY, normalWidth, buttonHeight, Component.translatable("fml.menu.mods"),
            button -> client.setScreen(new ModListScreen(this)));
        // The fifth button sits alone, centered under both columns.
        addLargeButton((this.width - normalWidth) / 2, thirdY, normalWidth, buttonHeight,
            Component.translatable("button.indlvarnclient.discord"),
            button -> Util.getPlatform().openUri(URI.create(DISCORD_URL)));

        // Centers the whole mini row; at width 960 and scale 1, four buttons span 196 and start at
        // 382, three span 144 and start at 408.
        int miniTotal = miniSize * miniCount + miniGap * (miniCount - 1);
        int miniStart = (this.width - miniTotal) / 2;
        addMiniButton(miniStart, miniY, miniSize, Component.literal("文"),
            Component.translatable("options.language"), button -> client.setScreen(new LanguageSelectScreen(this, client.options, client.getLanguageManager())));

        // The account button takes slot 1 and pushes accessibility one slot right, which is why
        // `accessibilityIndex` depends on `iasLoaded`.
        if (iasLoaded) {
            int accountX = miniStart + miniSize + miniGap;
            this.accountSwitcherButton = addMiniButton(accountX, miniY, miniSize, Component.literal("IAS"),
                Component.translatable("button.indlvarnclient.ias_tooltip", currentAccountName(client)),
                button -> openAccountSwitcher(client));
        }

        int accessibilityIndex = iasLoaded ? 2 : 1;
        addMiniButton(miniStart + (miniSize + miniGap) * accessibilityIndex, miniY, miniSize,
            Component.literal("A"), Component.translatable("options.accessibility"),
            button -> client.setScreen(new AccessibilityOptionsScreen(this, client.options)));

        // Quit always takes the last slot, whether the row holds three or four buttons.
        addMiniButton(miniStart + (miniSize + miniGap) * (miniCount - 1), miniY, miniSize,
            Component.literal("×"), Component.translatable("menu.quit"), button -> client.stop());
    }

    private void openAccountSwitcher(Minecraft client) {
        try {
            var contextClassLoader = Thread.currentThread().getContextClassLoader();
            Class<?> accountScreenClass;
            // IAS is optional, so its screen is only reached through reflection.
            try {
                accountScreenClass = Class.forName(IAS_ACCOUNT_SCREEN, true, contextClassLoader);
            } catch (ClassNotFoundException exception) {
                // Retries with this mod's own class loader when the context loader cannot see the
                // class.
                accountScreenClass = Class.forName(IAS_ACCOUNT_SCREEN, true, BelritroTitleScreen.class.getClassLoader());
            }

            // Requires a public constructor taking the parent screen, so this menu is where the
            // account screen returns to.
            var constructor = accountScreenClass.getConstructor(Screen.class);
            Object instance = constructor.newInstance(this);
            if (instance instanceof Screen screen) {
                client.setScreen(screen);
            } else {
                LOGGER.warn("IAS AccountScreen was found but is not a Minecraft screen.");
            }
        } catch (ReflectiveOperationException | LinkageError exception) {
            LOGGER.warn("The optional IAS account screen could not be opened.", exception);
        }
    }

    private static String currentAccountName(Minecraft client) {
        // Falls back to "Unknown" when no user is set.
        return client.getUser() == null ? "Unknown" : client.getUser().getName();
    }

    private void addLargeButton(int x, int y, int width, int height, Component text, Button.OnPress action) {
        this.addRenderableWidget(new TexturedButton(x, y, width, height, text, action, LARGE_BUTTON, false, this.layoutScale));
    }

    private TexturedButton addMiniButton(int x, int y, int size, Component icon, Component tooltip, Button.OnPress action) {
        // Mini buttons are square, so one size serves as both width and height.
        TexturedButton button = new TexturedButton(x, y, size, size, icon, action, MINI_BUTTON, true, this.layoutScale);
        button.setTooltip(Tooltip.create(tooltip));
        this.addRenderableWidget(button);
        return button;
    }

    @Override
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Stretches the whole background image to the screen, so its aspect ratio is not kept.
        graphics.blit(BACKGROUND, 0, 0, this.width, this.height, 0.0F, 0.0F,
            BACKGROUND_WIDTH, BACKGROUND_HEIGHT, BACKGROUND_WIDTH, BACKGROUND_HEIGHT);
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // The background and widgets are drawn first, so the text below lies on top of them.
        super.render(graphics, mouseX, mouseY, partialTick);

        graphics.pose().pushPose();
        // Scaling makes the text grow with the layout; every coordinate below is therefore divided
        // by `layoutScale` to land on the intended screen position.
        graphics.pose().scale(this.layoutScale, this.layoutScale, 1.0F);

        if (this.accountSwitcherButton != null) {
            int accountCenterX = this.accountSwitcherButton.getX() + this.accountSwitcherButton.getWidth() / 2;
            // Places the name 2 scaled units below the account button; e.g. at scale 2 with a
            // button at y 400 and height 80 it is 484 on screen, passed as 242.
            int accountTextY = this.accountSwitcherButton.getY() + this.accountSwitcherButton.getHeight() + Math.round(2.0F * this.layoutScale);
            graphics.drawCenteredString(this.font, Component.literal(currentAccountName(Minecraft.getInstance())),
                Math.round(accountCenterX / this.layoutScale), Math.round(accountTextY / this.layoutScale), 0xFFFFFFFF);
        }

        // Two lines stacked 22 and 12 scaled units above the bottom edge, 4 screen units from the
        // left.
        graphics.drawString(this.font, "Minecraft " + SharedConstants.getCurrentVersion().getName(),
            Math.round(4.0F / this.layoutScale), Math.round((this.height - 22.0F * this.layoutScale) / this.layoutScale), 0xFFFFFFFF);
        graphics.drawString(this.font, "NeoForge " + FMLLoader.versionInfo().neoForgeVersion(),
            Math.round(4.0F / this.layoutScale), Math.round((this.height - 12.0F * this.layoutScale) / this.layoutScale), 0xFFFFFFFF);

        String copyright = "Copyright Mojang AB. Nicht verbreiten.";
        // Font width is in scaled units, so subtracting it after dividing right-aligns the text 4
        // screen units from the right edge.
        graphics.drawString(this.font, copyright, Math.round((this.width - 4.0F) / this.layoutScale) - this.font.width(copyright),
            Math.round((this.height - 12.0F * this.layoutScale) / this.layoutScale), 0xFFFFFFFF);

        graphics.pose().popPose();
    }

    /**
     * Left empty so a close request such as Escape does nothing and the menu stays open.
     */
    @Override
    public void onClose() {
    }

    private static final class TexturedButton extends Button {
        private final ResourceLocation texture;
        private final boolean mini;
        /**
         * The layout scale from `init`; it sizes mini labels directly and sets the base size for
         * large labels.
         */
        private final float textScale;

        private TexturedButton(int x, int y, int width, int height, Component message, OnPress onPress,
                ResourceLocation texture, boolean mini, float textScale) {
            super(x, y, width, height, message, onPress, DEFAULT_NARRATION);
            this.texture = texture;
            this.mini = mini;
            this.textScale = textScale;
        }

        @Override
        protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
            int textureWidth = this.mini ? MINI_BUTTON_TEXTURE_SIZE : LARGE_BUTTON_TEXTURE_WIDTH;
            int textureHeight = this.mini ? MINI_BUTTON_TEXTURE_SIZE : LARGE_BUTTON_TEXTURE_HEIGHT;
            boolean tintHovered = this.active && this.isHoveredOrFocused();
            // The current shader color is saved so the hover tint can multiply it and then be
            // restored exactly.
            float[] color = RenderSystem.getShaderColor();
            float red = color[0];
            float green = color[1];
            float blue = color[2];
            float alpha = color[3];

            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            // The finally block resets the color and blend state even if the blit throws, so no
            // later draw keeps the tint.
            try {
                if (tintHovered) {
                    graphics.setColor(red * 0.56078434F, green * 0.91764706F, blue, alpha);
                }
                graphics.blit(this.texture, this.getX(), this.getY(), this.getWidth(), this.getHeight(),
                    0.0F, 0.0F, textureWidth, textureHeight, textureWidth, textureHeight);
            } finally {
                if (tintHovered) {
                    graphics.setColor(red, green, blue, alpha);
                }
                RenderSystem.disableBlend();
            }

            Minecraft client = Minecraft.getInstance();
            int messageWidth = client.font.width(this.getMessage());
            float renderedTextScale = this.textScale;
            if (!this.mini) {
                // Large labels aim for 1.45 times the layout scale but shrink to fit a width
                // padded by 20 scaled units and a height padded by 4; e.g. at scale 1 a 226x80
                // button keeps 1.45 for a 60-unit label but drops to about 1.14 for a 180-unit
                // one.
                float maxTextWidth = Math.max(1.0F, this.getWidth() - 20.0F * this.textScale);
                float maxTextHeight = Math.max(1.0F, this.getHeight() - 4.0F * this.textScale);
                float preferredTextScale = this.textScale * 1.45F;
                // `Math.max(1, ...)` avoids division by zero for an empty label.
                renderedTextScale = Math.min(preferredTextScale, maxTextWidth / Math.max(1, messageWidth));
                renderedTextScale = Math.min(renderedTextScale, maxTextHeight / client.font.lineHeight);
            }

            graphics.pose().pushPose();
            // Moving the origin to the button center before scaling makes the text grow around the
            // center instead of the corner.
            graphics.pose().translate(this.getX() + this.getWidth() / 2.0F, this.getY() + this.getHeight() / 2.0F, 0.0F);
            graphics.pose().scale(renderedTextScale, renderedTextScale, 1.0F);
            int textColor = tintHovered ? 0xFFBDF7FF : (this.active ? 0xFFFFFFFF : 0xFFAAAAAA);
            // Shifting up by half the line height (integer division, e.g. 4 for 9) centers the
            // line vertically on the origin.
            graphics.drawCenteredString(client.font, this.getMessage(), 0, -client.font.lineHeight / 2, textColor);
            graphics.pose().popPose();
        }
    }
}

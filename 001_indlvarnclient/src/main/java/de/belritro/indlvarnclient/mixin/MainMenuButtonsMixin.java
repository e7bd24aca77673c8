/*
 * Rebuilds the main menu after its own init runs. The vanilla widgets are discarded and replaced
 * by a scaled two-column grid of large textured buttons, plus a centred row of square mini buttons
 * near the bottom. One layout scale is derived from the screen size on each init, stored, and
 * shared by every button and by the render hook. When the "ias" mod is loaded, an extra mini
 * button is created and kept in a field so the render hook can label it with the session name. Its
 * screen is opened by reflection, so that mod stays optional. Widgets are registered through the
 * Screen accessor mixin.
 */
package de.belritro.indlvarnclient.mixin;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import de.belritro.indlvarnclient.BelritroClient;
import de.belritro.indlvarnclient.ClientBackgroundRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.AccessibilityScreen;
import net.minecraft.client.gui.screen.LanguageScreen;
import net.minecraft.client.gui.screen.MainMenuScreen;
import net.minecraft.client.gui.screen.MultiplayerScreen;
import net.minecraft.client.gui.screen.OptionsScreen;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.screen.WorldSelectionScreen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.renderer.RenderSkybox;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Util;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.client.gui.screen.ModListScreen;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = MainMenuScreen.class, priority = 4000)
public abstract class MainMenuButtonsMixin {
    @Unique
    private static final Logger indlvarnclient$LOGGER = LogManager.getLogger();
    @Unique
    private static final String indlvarnclient$DISCORD_URL = "https://dc.community.example";
    /**
     * Looked up by name only when the account button is pressed, so nothing links against the
     * optional mod when the class loads.
     */
    @Unique
    private static final String indlvarnclient$IAS_SCREEN = "the_fireplace.ias.gui.GuiAccountSelector";

    /**
     * Set only when the "ias" mod is loaded and null otherwise; the render hook uses this to
     * decide whether to draw the account label.
     */
    @Unique
    private TexturedMenuButton indlvarnclient$accountButton;
    /**
     * Works because the accessor mixin is applied to Screen, which MainMenuScreen extends, so this
     * instance implements the accessor at runtime.
     */
    @Unique
    private ScreenAccessorMixin indlvarnclient$screen() {
        return (ScreenAccessorMixin) this;
    }
    /**
     * Starts at 1.0 and is overwritten on every init; the render hook reads it so the account
     * label uses the same scale as the buttons.
     */
    @Unique
    private float indlvarnclient$layoutScale = 1.0F;

    @Inject(method = "init", at = @At("TAIL"))
    private void indlvarnclient$installMainMenuButtons(CallbackInfo callback) {
        // Clearing both lists drops every widget added earlier, including the ones vanilla init
        // placed. The two lists must stay in step because one drives drawing and the other drives
        // input.
        this.indlvarnclient$screen().indlvarnclient$getButtons().clear();
        this.indlvarnclient$screen().indlvarnclient$getChildren().clear();
        // Reset before rebuilding so a repeated init, such as on resize, never keeps a button from
        // the previous layout.
        this.indlvarnclient$accountButton = null;

        // Fits a 960x540 reference into the screen using the tighter axis, then clamps the result
        // to 0.60..1.50. For example, 854x480 gives min(0.8896, 0.8889) = 0.8889. A 1920x1080
        // screen gives 2.0, which is clamped to 1.5, and 320x240 gives 0.333, which is raised to
        // 0.6.
        float scale = Math.max(0.60F, Math.min(1.50F, Math.min(this.indlvarnclient$screen().indlvarnclient$getWidth() / 960.0F, this.indlvarnclient$screen().indlvarnclient$getHeight() / 540.0F)));
        this.indlvarnclient$layoutScale = scale;

        // At scale 0.8889 these round to width 201, height 34, row gap 6 and column gap 11. The
        // two-column block is then 413 wide, so on an 854-wide screen leftX = 220 and rightX =
        // 432.
        int buttonWidth = Math.round(226.0F * scale);
        int buttonHeight = Math.round(38.0F * scale);
        int rowGap = Math.round(7.0F * scale);
        int columnGap = Math.round(12.0F * scale);
        int columnBlockWidth = buttonWidth * 2 + columnGap;
        int leftX = (this.indlvarnclient$screen().indlvarnclient$getWidth() - columnBlockWidth) / 2;
        int rightX = leftX + buttonWidth + columnGap;

        int miniSize = Math.round(40.0F * scale);
        int miniGap = Math.round(12.0F * scale);
        // The mini row sits 60 scaled units above the bottom edge. At 0.8889 on a 480-high screen
        // that is 480 - 53 = 427, with 36-pixel squares and 11-pixel gaps.
        int miniY = this.indlvarnclient$screen().indlvarnclient$getHeight() - Math.round(60.0F * scale);

        boolean hasIas = ModList.get().isLoaded("ias");
        // The mini row always holds language, accessibility and quit; the account button is
        // slotted in second only when the mod is present.
        int miniCount = hasIas ? 4 : 3;

        int miniRowWidth = miniSize * miniCount + miniGap * (miniCount - 1);
        // Example with the mod present at 0.8889: the row is 4*36 + 3*11 = 177 wide, so miniX =
        // (854 - 177) / 2 = 338.
        int miniX = (this.indlvarnclient$screen().indlvarnclient$getWidth() - miniRowWidth) / 2;

        int mainBlockHeight = buttonHeight * 3 + rowGap * 2;

        // The grid starts at 51% of the height, unless that would bring its three rows within 12
        // scaled units of the mini row. Example: min(round(244.8) = 245, 427 - 114 - 11 = 302) =
        // 245. That gives a second row at 285 and a third row at 325.
        int firstY = Math.min(Math.round(this.indlvarnclient$screen().indlvarnclient$getHeight() * 0.51F), miniY - mainBlockHeight - Math.round(12.0F * scale));
        // On very short screens the upper bound can go negative; clamping keeps the first row from
        // starting above the top edge.
        firstY = Math.max(0, firstY);

        int secondY = firstY + buttonHeight + rowGap;
        int discordY = secondY + buttonHeight + rowGap;

        // Cast through Object because the mixin class is unrelated to MainMenuScreen at compile
        // time. At runtime this is the menu itself, passed as parent to each sub-screen.
        MainMenuScreen parent = (MainMenuScreen) (Object) this;
        Minecraft client = this.indlvarnclient$screen().indlvarnclient$getMinecraft();

        // Each large button passes the same component twice: the first becomes the Button message
        // used for narration, and the second is what the custom renderer draws. The false flag
        // selects the wide texture and auto-fit text.
        this.indlvarnclient$addButton(new TexturedMenuButton(
                leftX, firstY, buttonWidth, buttonHeight,
                new TranslationTextComponent("menu.singleplayer"),
                new TranslationTextComponent("menu.singleplayer"),
                button -> client.func_147108_a(new WorldSelectionScreen(parent)), false, scale
        ));

        this.indlvarnclient$addButton(new TexturedMenuButton(
                rightX, firstY, buttonWidth, buttonHeight,
                new TranslationTextComponent("menu.multiplayer"),
                new TranslationTextComponent("menu.multiplayer"),
                button -> client.func_147108_a(new MultiplayerScreen(parent)), false, scale
        ));

        this.indlvarnclient$addButton(new TexturedMenuButton(
                leftX, secondY, buttonWidth, buttonHeight,
                new TranslationTextComponent("menu.options"),
                new TranslationTextComponent("menu.options"),
                button -> client.func_147108_a(new OptionsScreen(parent, client.field_71474_y)), false, scale
        ));

        this.indlvarnclient$addButton(new TexturedMenuButton(
                rightX, secondY, buttonWidth, buttonHeight,
                new TranslationTextComponent("fml.menu.mods"),
                new TranslationTextComponent("fml.menu.mods"),
                button -> client.func_147108_a(new ModListScreen(parent)), false, scale
        ));

        // Centred on its own in the third row; pressing it hands the fixed URL to the platform
        // opener returned by Util.
        this.indlvarnclient$addButton(new TexturedMenuButton(
                (this.indlvarnclient$screen().indlvarnclient$getWidth() - buttonWidth) / 2, discordY, buttonWidth, buttonHeight,
                new TranslationTextComponent("button.indlvarnclient.discord"),
                new TranslationTextComponent("button.indlvarnclient.discord"),
                button -> Util.func_110647_a().func_195640_a(indlvarnclient$DISCORD_URL), false, scale
        ));

        int languageX = miniX;
        // Mini buttons draw a single glyph instead of the translated label, which still serves as
        // the narration message. The true flag selects the square texture and keeps text at the
        // plain layout scale.
        this.indlvarnclient$addButton(new TexturedMenuButton(
                languageX, miniY, miniSize, miniSize,
                new TranslationTextComponent("options.language"),
                new StringTextComponent("文"),
                button -> client.func_147108_a(new LanguageScreen(parent, client.field_71474_y, client.func_135016_M())), true, scale
        ));

        if (hasIas) {
            int iasX = miniX + miniSize + miniGap;
            // Stored as well as registered so the render hook can draw the account name above it.
            this.indlvarnclient$accountButton = new TexturedMenuButton(
                    iasX, miniY, miniSize, miniSize,
                    new TranslationTextComponent("button.indlvarnclient.ias"),
                    new StringTextComponent("IAS"),
                    button -> this.indlvarnclient$openAccountSwitcher(parent, client), true, scale
            );
            this.indlvarnclient$addButton(this.indlvarnclient$accountButton);
        }

        // Indices count slots from miniX. With the mod: 0 language, 1 account, 2 accessibility, 3
        // quit; without it: 0, 1, 2. Each x is miniX + (miniSize + miniGap) * index.
        int accessibilityIndex = hasIas ? 2 : 1;
        this.indlvarnclient$addButton(new TexturedMenuButton(
                miniX + (miniSize + miniGap) * accessibilityIndex, miniY, miniSize, miniSize,
                new TranslationTextComponent("options.accessibility"),
                new StringTextComponent("A"),
                button -> client.func_147108_a(new AccessibilityScreen(parent, client.field_71474_y)), true, scale
        ));

        int quitIndex = miniCount - 1;
        this.indlvarnclient$addButton(new TexturedMenuButton(
                miniX + (miniSize + miniGap) * quitIndex, miniY, miniSize, miniSize,
                new TranslationTextComponent("menu.quit"),
                new StringTextComponent("×"),
                button -> client.func_71400_g(), true, scale
        ));
    }

    /**
     * Draws the bundled background over the whole screen in place of the vanilla panorama.
     */
    @Redirect(method = "render", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/RenderSkybox;func_217623_a(FF)V", remap = false))
    private void indlvarnclient$renderBackground(RenderSkybox panorama, float partialTicks, float alpha, MatrixStack matrixStack, int mouseX, int mouseY, float renderPartialTicks) {
        ClientBackgroundRenderer.render(matrixStack, this.indlvarnclient$screen().indlvarnclient$getWidth(), this.indlvarnclient$screen().indlvarnclient$getHeight());
    }

    /**
     * Runs after the whole menu, widgets included, has been drawn, so the account label sits on
     * top. It uses the stored scale rather than recomputing it.
     */
    @Inject(method = "render", at = @At("TAIL"))
    private void indlvarnclient$renderAccountName(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks, CallbackInfo callback) {
        if (this.indlvarnclient$accountButton != null) {
            this.indlvarnclient$accountButton.renderAccountName(matrixStack, this.indlvarnclient$screen().indlvarnclient$getMinecraft(), this.indlvarnclient$layoutScale);
        }
    }

    /**
     * Adds the button to both lists so it is drawn and also receives input.
     */
    @Unique
    private void indlvarnclient$addButton(TexturedMenuButton button) {
        this.indlvarnclient$screen().indlvarnclient$getButtons().add(button);
        this.indlvarnclient$screen().indlvarnclient$getChildren().add(button);
    }

    /**
     * Loads the selector class by name on each press and builds it with a constructor taking the
     * parent Screen. Missing classes, missing constructors, constructor exceptions and linkage
     * problems are all caught and logged, and the menu stays open.
     */
    @Unique
    private void indlvarnclient$openAccountSwitcher(MainMenuScreen parent, Minecraft client) {
        try {
            Class<?> accountScreenClass = Class.forName(indlvarnclient$IAS_SCREEN);
            Object accountScreen = accountScreenClass.getConstructor(Screen.class).newInstance(parent);
            // Guards against a class of that name that is not a Screen, which the cast below would
            // otherwise reject.
            if (accountScreen instanceof Screen) {
                client.func_147108_a((Screen) accountScreen);
            } else {
                indlvarnclient$LOGGER.warn("IAS account selector is not a Minecraft screen.");
            }
        } catch (ReflectiveOperationException | LinkageError exception) {
            indlvarnclient$LOGGER.warn("Could not open the optional IAS account selector.", exception);
        }
    }

    /**
     * Replaces vanilla drawing with a stretched texture, a hover highlight and centred, scaled
     * text. The narration message and the drawn text are held separately.
     */
    @Unique
    private static final class TexturedMenuButton extends Button {
        private static final ResourceLocation LARGE_BUTTON_TEXTURE = new ResourceLocation(BelritroClient.MOD_ID, "textures/gui/atm6sky_menu_button.png");
        private static final ResourceLocation MINI_BUTTON_TEXTURE = new ResourceLocation(BelritroClient.MOD_ID, "textures/gui/atm6sky_menu_button_mini.png");
        /**
         * Source image sizes in texels. The large button draws only the vertical strip that starts
         * at LARGE_SOURCE_TOP and spans LARGE_SOURCE_HEIGHT; the mini button draws its whole
         * square image.
         */
        private static final int LARGE_TEXTURE_WIDTH = 2172;
        private static final int LARGE_TEXTURE_HEIGHT = 724;
        private static final int LARGE_SOURCE_TOP = 180;
        private static final int LARGE_SOURCE_HEIGHT = 365;
        private static final int MINI_TEXTURE_SIZE = 1254;

        private final ResourceLocation texture;
        private final ITextComponent visualText;
        private final boolean mini;
        /**
         * Copied from the layout pass so hover insets and text size follow the same scale as the
         * button geometry.
         */
        private final float layoutScale;

        private TexturedMenuButton(int x, int y, int width, int height, ITextComponent narration, ITextComponent visualText, IPressable action, boolean mini, float layoutScale) {
            super(x, y, width, height, narration, action);
            this.texture = mini ? MINI_BUTTON_TEXTURE : LARGE_BUTTON_TEXTURE;
            this.visualText = visualText;
            this.mini = mini;
            this.layoutScale = layoutScale;
        }

        /**
         * Draw order is texture, then hover overlay, then text, so the text stays above the
         * highlight. Blend is enabled and the colour reset to opaque white first, so texture alpha
         * is honoured and no earlier tint carries over.
         */
        @Override
        public void func_230431_b_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
            Minecraft client = Minecraft.func_71410_x();

            RenderSystem.enableTexture();
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);

            client.func_110434_K().func_110577_a(this.texture);
            if (this.mini) {
                // Stretches the full square image onto the button's bounds, whatever the button
                // size.
                AbstractGui.func_238466_a_(matrixStack, this.field_230690_l_, this.field_230691_m_, this.field_230688_j_, this.field_230689_k_, 0.0F, 0.0F, MINI_TEXTURE_SIZE, MINI_TEXTURE_SIZE, MINI_TEXTURE_SIZE, MINI_TEXTURE_SIZE);
            } else {
                // Stretches the selected strip, taken across the texture's full width, onto the
                // button rectangle.
                AbstractGui.func_238466_a_(matrixStack, this.field_230690_l_, this.field_230691_m_, this.field_230688_j_, this.field_230689_k_, 0.0F, LARGE_SOURCE_TOP, LARGE_TEXTURE_WIDTH, LARGE_SOURCE_HEIGHT, LARGE_TEXTURE_WIDTH, LARGE_TEXTURE_HEIGHT);
            }

            // Translucent white highlight inset from the button edges while hovered.
            if (this.func_230449_g_()) {
                AbstractGui.func_238467_a_(matrixStack, this.field_230690_l_ + Math.round(5.0F * this.layoutScale), this.field_230691_m_ + Math.round(4.0F * this.layoutScale), this.field_230690_l_ + this.field_230688_j_ - Math.round(5.0F * this.layoutScale), this.field_230691_m_ + this.field_230689_k_ - Math.round(4.0F * this.layoutScale), 0x30FFFFFF);
            }

            // Kept at least 1 so the width division below never divides by zero for empty text.
            int textWidth = Math.max(1, client.field_71466_p.func_78256_a(this.visualText.getString()));
            float textScale = this.layoutScale;
            if (!this.mini) {
                float maxWidth = Math.max(1.0F, this.field_230688_j_ - 24.0F * this.layoutScale);
                float maxHeight = Math.max(1.0F, this.field_230689_k_ - 10.0F * this.layoutScale);
                // Large-button text grows up to 1.45x the layout scale. It is then shrunk to fit
                // the width minus 24 scaled units, and a 9-unit line is fitted into the height
                // minus 10. Example at 0.8889 with a 201x34 button: the limits are 1.289, 179.67 /
                // textWidth and 25.11 / 9 = 2.79, so text wider than about 139 pixels gets shrunk.
                textScale = Math.min(this.layoutScale * 1.45F, maxWidth / textWidth);
                textScale = Math.min(textScale, maxHeight / 9.0F);
            }

            // Translates to the button centre and then scales, inside a push/pop so the transform
            // does not leak into later widgets. The text is drawn at y -4 so a line sits about
            // centred vertically.
            matrixStack.func_227860_a_();
            matrixStack.func_227861_a_(this.field_230690_l_ + this.field_230688_j_ / 2.0, this.field_230691_m_ + this.field_230689_k_ / 2.0, 0.0);
            matrixStack.func_227862_a_(textScale, textScale, 1.0F);
            AbstractGui.func_238472_a_(matrixStack, client.field_71466_p, this.visualText, 0, -4, 0xFFFFFFFF);
            matrixStack.func_227865_b_();
        }

        private void renderAccountName(MatrixStack matrixStack, Minecraft client, float scale) {
            // Falls back to "Unknown" when the client has no session object.
            String name = client.func_110432_I() == null ? "Unknown" : client.func_110432_I().func_111285_a();
            ITextComponent label = new TranslationTextComponent("button.indlvarnclient.ias_account", name);
            int textWidth = Math.max(1, client.field_71466_p.func_78256_a(label.getString()));
            // Caps the label at 180 scaled units wide; for example, at scale 1 a 240-wide label is
            // drawn at 0.75.
            float textScale = Math.min(scale, (180.0F * scale) / textWidth);
            matrixStack.func_227860_a_();
            // Anchored on the button's horizontal centre, 11 scaled units above its top edge.
            matrixStack.func_227861_a_(this.field_230690_l_ + this.field_230688_j_ / 2.0, this.field_230691_m_ - 11.0F * scale, 0.0);
            matrixStack.func_227862_a_(textScale, textScale, 1.0F);
            AbstractGui.func_238472_a_(matrixStack, client.field_71466_p, label, 0, 0, 0xFFFFFFFF);
            matrixStack.func_227865_b_();
        }
    }
}

/*
 * Builds a three-panel settings menu (Render, PvP, Player) whose module rows mirror flags read
 * from ClientVisualSettings, draws it every frame, and turns mouse input into ClientVisualSettings
 * toggles, mode cycles and slider writes. Screen positions are never stored per row: renderPanel
 * and findModuleLayout each walk a panel's modules with the same running-y arithmetic, and every
 * click handler repeats the pixel offsets its matching render method used. A mouse press sets
 * draggingPanel or draggingSlider plus activeSliderX, drag events read them, and release clears
 * both. Closing the screen writes the expanded flags and the Render panel's position and scroll
 * back to ClientVisualSettings, then saves.
 */
package name.modid.client.gui;

import java.util.ArrayList;
import java.util.List;

import name.modid.client.config.ClientVisualSettings;
import name.modid.client.hud.NotificationHudRenderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_3532;
import net.minecraft.class_437;

/**
 * Client-only screen holding all panel, drag and animation state; every setting it shows is read
 * live from ClientVisualSettings rather than cached, except the per-module expanded flags and the
 * panels' positions and scroll offsets.
 */
@Environment(EnvType.CLIENT)
public class LowItemsClickGuiScreen extends class_437 {
    /**
     * Panel size is fixed; PANEL_HEIGHT is used both to draw the panel and to clamp its position,
     * so a screen shorter than 470 px cannot show a whole panel.
     */
    private static final int PANEL_WIDTH = 154;
    private static final int PANEL_HEIGHT = 470;
    private static final int PANEL_SPACING = 10;
    private static final int HEADER_HEIGHT = 22;
    /**
     * Each collapsed module takes MODULE_ROW_HEIGHT plus MODULE_GAP, 23 px of panel height;
     * renderPanel, findModuleLayout and getTotalContentHeight all step by this same amount and
     * must stay in agreement.
     */
    private static final int MODULE_ROW_HEIGHT = 18;
    private static final int MODULE_GAP = 5;

    /**
     * The scrollable body starts 26 px below the panel top and stops 4 px above its bottom,
     * leaving 470 - 26 - 4 = 440 px of visible body that clampPanelScroll compares against the
     * content height.
     */
    private static final int PANEL_BODY_TOP = HEADER_HEIGHT + 4;
    private static final int PANEL_BODY_BOTTOM_PAD = 4;

    /**
     * Colours are packed with alpha in the top byte, so COLOR_ACCENT_SOFT has the same low 24 bits
     * as COLOR_ACCENT and differs only in its lower alpha.
     */
    private static final int COLOR_BG = 0xC0111317;
    private static final int COLOR_PANEL = 0xF0161A20;
    private static final int COLOR_HEADER = 0xF013171D;
    private static final int COLOR_HOVER = 0xFF1D222A;
    private static final int COLOR_ROW = 0x70202832;
    private static final int COLOR_TEXT = 0xFFD0D7E2;
    private static final int COLOR_TEXT_DIM = 0xFF9BA4B2;
    private static final int COLOR_ACCENT = 0xFF5C7FAF;
    private static final int COLOR_ACCENT_SOFT = 0x335C7FAF;

    /**
     * SLIDER_WIDTH is the bar length for every slider, and updateSlider divides by it; it is also
     * the width given to the text boxes, the item list rows and the layout button.
     */
    private static final int SLIDER_WIDTH = 118;
    private static final int SLIDER_HEIGHT = 6;

    /**
     * Each MIN/MAX pair is used twice, by renderSlider to size the fill and by updateSlider to
     * turn a bar fraction into a value, so a pair changed in one place is changed for both drawing
     * and editing.
     */
    private static final int FIRE_MIN = 0;
    private static final int FIRE_MAX = 100;
    private static final int SHIELD_MIN = 0;
    private static final int SHIELD_MAX = 100;
    private static final int SCALE_MIN = 20;
    private static final int SCALE_MAX = 200;
    private static final int HUD_X_MIN = -600;
    private static final int HUD_X_MAX = 1600;
    private static final int HUD_Y_MIN = -400;
    private static final int HUD_Y_MAX = 900;
    private static final int HUD_SCALE_MIN = 50;
    private static final int HUD_SCALE_MAX = 200;
    private static final int WARNING_THRESHOLD_MIN = 1;
    private static final int WARNING_THRESHOLD_MAX = 50;
    private static final int WARNING_SCALE_MIN = 50;
    private static final int WARNING_SCALE_MAX = 300;
    private static final int SPEED_SCALE_MIN = 50;
    private static final int SPEED_SCALE_MAX = 300;
    private static final int SPEED_DECIMALS_MIN = 0;
    private static final int SPEED_DECIMALS_MAX = 3;
    private static final int COLOR_MIN = 0;
    private static final int COLOR_MAX = 255;
    private static final int PEARL_NOT_THROWN_FLICKER_MS_MIN = 60;
    private static final int PEARL_NOT_THROWN_FLICKER_MS_MAX = 600;
    private static final int DAMAGE_SCALE_MIN = 50;
    private static final int DAMAGE_SCALE_MAX = 400;
    private static final int DAMAGE_LIFETIME_MIN = 300;
    private static final int DAMAGE_LIFETIME_MAX = 3000;
    private static final int DAMAGE_ESTIMATED_MIN = 1;
    private static final int DAMAGE_ESTIMATED_MAX = 40;
    private static final int TIMER_HEIGHT_MIN = 0;
    private static final int TIMER_HEIGHT_MAX = 300;
    private static final int NOTIFY_MS_MIN = 500;
    private static final int NOTIFY_MS_MAX = 10000;

    private static final int HEALTH_THRESHOLD_MIN = 1;
    private static final int HEALTH_THRESHOLD_MAX = 20;

    /**
     * Filled once by buildPanels in the order Render, PvP, Player; index 0 is the panel whose
     * saved position layoutPanelsCentered restores, and panels are drawn and hit-tested in this
     * list order.
     */
    private final List<CategoryPanel> panels = new ArrayList<>();
    /**
     * These references are compared by identity (==) in every dispatch chain below, so each
     * ModuleState must be the same object that was added to its panel.
     */
    private ModuleState lowItemsModule;
    private ModuleState armorHudModule;
    private ModuleState armorBreakWarningModule;
    private ModuleState speedDisplayModule;
    private ModuleState pearlPreviewModule;
    private ModuleState damageIndicatorModule;
    private ModuleState tntTimerModule;
    private ModuleState creeperTimerModule;
    private ModuleState totemCounterModule;
    private ModuleState keystrokesModule;
    private ModuleState healthAlertModule;
    private ModuleState autoGgModule;
    private ModuleState notificationsModule;
    private ModuleState nickHiderModule;

    /**
     * Non-null only between a left press on a panel header and the next release; the offsets keep
     * the grab point under the cursor while the panel moves.
     */
    private CategoryPanel draggingPanel;
    private int dragOffsetX;
    private int dragOffsetY;

    /**
     * NONE means no slider is being dragged; otherwise updateSlider writes the selected setting
     * using activeSliderX as the left end of the bar that was pressed.
     */
    private DraggingSlider draggingSlider = DraggingSlider.NONE;
    private int activeSliderX;

    /**
     * Created once on the first init call and repositioned every frame; they stay null until then,
     * which the update methods check for.
     */
    private class_342 itemSearchBox;
    private class_342 healthAlertMessageBox;
    private class_342 autoGgMessagesBox;

    /**
     * Timestamp of the previous animation step, used by updateAnimation to turn wall-clock time
     * into expand progress.
     */
    private long lastFrameMillis;

    /**
     * The title text given to the superclass is fixed and is not drawn by this class's own render
     * code.
     */
    public LowItemsClickGuiScreen() {
        super(class_2561.method_43470("Low Items"));
    }

    /**
     * Can run more than once on the same instance; the emptiness and null checks mean panels,
     * layout and text boxes are built only on the first call, so later calls keep panel positions,
     * scroll and box text instead of rebuilding them.
     */
    @Override
    protected void method_25426() {
        // Panels are centred only when first built; on later calls they keep where the user
        // dragged them.
        if (panels.isEmpty()) {
            buildPanels();
            layoutPanelsCentered();
        }

        if (itemSearchBox == null) {
            // Position 0,0 is a placeholder; updateSearchBoxLayout moves the box under the item
            // list each frame before it is drawn.
            itemSearchBox = new class_342(this.field_22793, 0, 0, SLIDER_WIDTH, 14, class_2561.method_43470("Item search"));
            itemSearchBox.method_1880(64);
            this.method_37063(itemSearchBox);
        }

        if (healthAlertMessageBox == null) {
            healthAlertMessageBox = new class_342(this.field_22793, 0, 0, SLIDER_WIDTH, 14, class_2561.method_43470("Health alert text"));
            healthAlertMessageBox.method_1880(120);
            // The box starts with the stored text and is handed the matching ClientVisualSettings
            // setter, so text edited in the box is written back without any code in this class.
            healthAlertMessageBox.method_1852(ClientVisualSettings.getHealthAlertMessageText());
            healthAlertMessageBox.method_1863(ClientVisualSettings::setHealthAlertMessageText);
            this.method_37063(healthAlertMessageBox);
        }

        if (autoGgMessagesBox == null) {
            autoGgMessagesBox = new class_342(this.field_22793, 0, 0, SLIDER_WIDTH, 14, class_2561.method_43470("Auto GG messages"));
            autoGgMessagesBox.method_1880(180);
            autoGgMessagesBox.method_1852(ClientVisualSettings.getAutoGgMessagesText());
            autoGgMessagesBox.method_1863(ClientVisualSettings::setAutoGgMessagesText);
            this.method_37063(autoGgMessagesBox);
        }

        // Resetting the clock here keeps the first updateAnimation delta small even if the screen
        // was created long before it is shown.
        lastFrameMillis = System.currentTimeMillis();
    }

    /**
     * Creates every ModuleState from the current enabled and expanded settings; since ModuleState
     * starts expandProgress at 1 or 0 to match expanded, previously open modules appear open at
     * once with no animation. Only the Render panel gets a stored scroll value.
     */
    private void buildPanels() {
        CategoryPanel render = new CategoryPanel("Render");
        lowItemsModule = new ModuleState("Low items", ClientVisualSettings.isLowItemsEnabled(), true, ClientVisualSettings.isLowItemsExpanded());
        armorHudModule = new ModuleState("Armor HUD", ClientVisualSettings.isArmorHudEnabled(), true, ClientVisualSettings.isArmorHudExpanded());
        speedDisplayModule = new ModuleState("Speed display", ClientVisualSettings.isSpeedDisplayEnabled(), true, ClientVisualSettings.isSpeedDisplayExpanded());
        totemCounterModule = new ModuleState("Totem counter", ClientVisualSettings.isTotemCounterEnabled(), true, ClientVisualSettings.isTotemCounterExpanded());
        keystrokesModule = new ModuleState("Keystrokes", ClientVisualSettings.isKeystrokesEnabled(), true, ClientVisualSettings.isKeystrokesExpanded());
        notificationsModule = new ModuleState("Notifications", ClientVisualSettings.isNotificationsEnabled(), true, ClientVisualSettings.isNotificationsExpanded());
        render.modules.add(lowItemsModule);
        render.modules.add(armorHudModule);
        render.modules.add(speedDisplayModule);
        render.modules.add(totemCounterModule);
        render.modules.add(keystrokesModule);
        render.modules.add(notificationsModule);
        // The stored scroll may exceed what the content now allows; layoutPanelsCentered clamps it
        // right after this method returns.
        render.scroll = ClientVisualSettings.getRenderPanelScroll();
        panels.add(render);

        CategoryPanel pvp = new CategoryPanel("PvP");
        armorBreakWarningModule = new ModuleState("Armor break warning", ClientVisualSettings.isArmorBreakWarningEnabled(), true, ClientVisualSettings.isArmorWarningExpanded());
        pearlPreviewModule = new ModuleState("Pearl trajectory", ClientVisualSettings.isPearlPreviewEnabled(), true, ClientVisualSettings.isPearlPreviewExpanded());
        damageIndicatorModule = new ModuleState("Damage indicator", ClientVisualSettings.isDamageIndicatorEnabled(), true, ClientVisualSettings.isDamageIndicatorExpanded());
        tntTimerModule = new ModuleState("TNT timer", ClientVisualSettings.isTntTimerEnabled(), true, ClientVisualSettings.isTntTimerExpanded());
        creeperTimerModule = new ModuleState("Creeper timer", ClientVisualSettings.isCreeperTimerEnabled(), true, ClientVisualSettings.isCreeperTimerExpanded());
        healthAlertModule = new ModuleState("Health alert", ClientVisualSettings.isHealthAlertEnabled(), true, ClientVisualSettings.isHealthAlertExpanded());
        autoGgModule = new ModuleState("Auto GG", ClientVisualSettings.isAutoGgEnabled(), true, ClientVisualSettings.isAutoGgExpanded());
        pvp.modules.add(armorBreakWarningModule);
        pvp.modules.add(pearlPreviewModule);
        pvp.modules.add(damageIndicatorModule);
        pvp.modules.add(tntTimerModule);
        pvp.modules.add(creeperTimerModule);
        pvp.modules.add(healthAlertModule);
        pvp.modules.add(autoGgModule);
        panels.add(pvp);

        CategoryPanel player = new CategoryPanel("Player");
        nickHiderModule = new ModuleState("Nick hider", ClientVisualSettings.isNickHiderEnabled(), true, ClientVisualSettings.isNickHiderExpanded());
        player.modules.add(nickHiderModule);
        panels.add(player);
    }

    /**
     * Places the panels side by side, centred horizontally. Example: a 854-wide screen gives
     * totalWidth 3 * 154 + 2 * 10 = 482 and startX (854 - 482) / 2 = 186, so panels sit at x 186,
     * 350 and 514; a 480-tall screen gives y = max(8, 5) = 8.
     */
    private void layoutPanelsCentered() {
        int totalWidth = panels.size() * PANEL_WIDTH + (panels.size() - 1) * PANEL_SPACING;
        int startX = (this.field_22789 - totalWidth) / 2;
        int y = Math.max(8, (this.field_22790 - PANEL_HEIGHT) / 2);
        for (int i = 0; i < panels.size(); i++) {
            CategoryPanel panel = panels.get(i);
            // Only the first panel restores a saved position. It is clamped so it stays 4 px
            // inside the current screen size, or 4 px from the top on a screen shorter than a panel.
            if (i == 0 && ClientVisualSettings.hasRenderPanelPosition()) {
                panel.x = class_3532.method_15340(ClientVisualSettings.getRenderPanelX(), 4, this.field_22789 - PANEL_WIDTH - 4);
                panel.y = class_3532.method_15340(ClientVisualSettings.getRenderPanelY(), 4, Math.max(4, this.field_22790 - PANEL_HEIGHT - 4));
            } else {
                panel.x = startX + i * (PANEL_WIDTH + PANEL_SPACING);
                panel.y = y;
            }
            // Scroll is clamped per panel so a stored Render scroll larger than its current
            // content height is cut down before the first frame.
            clampPanelScroll(panel);
        }
    }

    /**
     * Order matters: the background fill comes first, then the animation step so rows use this
     * frame's progress, then the button and panels, and the text boxes are positioned last from
     * that same progress before the superclass call.
     */
    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.method_25294(0, 0, this.field_22789, this.field_22790, COLOR_BG);
        updateAnimation();
        renderLayoutButton(guiGraphics, mouseX, mouseY);

        for (CategoryPanel panel : panels) {
            renderPanel(guiGraphics, panel, mouseX, mouseY);
        }

        updateSearchBoxLayout();
        updateMessageBoxLayout();
        // The text boxes are repositioned before this call, so any drawing done by the superclass
        // uses this frame's positions.
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
    }

    /**
     * Draws the button centred at the top of the screen; its rectangle, (width - 118) / 2, y 10,
     * 118 by 16, must match the one tested in method_25402, which opens the HUD layout editor.
     */
    private void renderLayoutButton(class_332 g, int mouseX, int mouseY) {
        int w = SLIDER_WIDTH;
        int h = 16;
        int x = (this.field_22789 - w) / 2;
        int y = 10;
        int color = isMouseOverRect(mouseX, mouseY, x, y, w, h) ? 0xFF2A3342 : 0xFF202733;
        drawRoundedBox(g, x, y, w, h, 4, color);
        g.method_27535(this.field_22793, class_2561.method_43470("HUD Layout (drag)"), x + 8, y + 4, COLOR_TEXT);
    }

    /**
     * Draws one panel: header, then each module row and, when it is opening or open, its settings
     * block, all positioned by a running y that starts below the header and is shifted up by
     * panel.scroll. Rows outside the body are skipped but y still advances so everything below
     * stays aligned with findModuleLayout.
     */
    private void renderPanel(class_332 g, CategoryPanel panel, int mouseX, int mouseY) {
        drawRoundedBox(g, panel.x, panel.y, PANEL_WIDTH, PANEL_HEIGHT, 6, COLOR_PANEL);
        drawRoundedBox(g, panel.x, panel.y, PANEL_WIDTH, HEADER_HEIGHT, 6, COLOR_HEADER);
        g.method_25294(panel.x + 2, panel.y + 2, panel.x + 4, panel.y + HEADER_HEIGHT - 2, COLOR_ACCENT);
        g.method_27535(this.field_22793, class_2561.method_43470(panel.name), panel.x + 10, panel.y + 7, COLOR_TEXT);

        // The first row starts 8 px below the header minus the scroll. Example: panel.y 8 and
        // scroll 0 give y 38; scroll 46 moves it to -8, two rows higher.
        int y = panel.y + HEADER_HEIGHT + 8 - panel.scroll;
        int bodyTop = panel.y + PANEL_BODY_TOP;
        int bodyBottom = panel.y + PANEL_HEIGHT - PANEL_BODY_BOTTOM_PAD;
        // The bounds passed here are the same bodyTop and bodyBottom used below to skip rows, and
        // method_44380 after the loop closes this call.
        g.method_44379(panel.x, bodyTop, panel.x + PANEL_WIDTH, bodyBottom);

        for (ModuleState module : panel.modules) {
            // The cached flag is refreshed from the settings every frame so a toggle made from a
            // settings sub-row or another screen shows up in the row colour immediately.
            module.enabled = isModuleEnabled(module);
            int rowX = panel.x + 6;
            int rowW = PANEL_WIDTH - 12;
            boolean hovered = isMouseOverRect(mouseX, mouseY, rowX, y, rowW, MODULE_ROW_HEIGHT);
            int rowColor = hovered ? COLOR_HOVER : COLOR_ROW;
            if (module.enabled) {
                // An enabled row keeps the accent tint and gets a stronger alpha of the same
                // colour when hovered, rather than switching to COLOR_HOVER.
                rowColor = hovered ? 0x4A5C7FAF : COLOR_ACCENT_SOFT;
            }

            // A row is drawn if any part of it overlaps the body. Example: bodyTop 34 and a row at
            // y 20 still draws because 20 + 18 = 38 is at or past 34.
            if (y + MODULE_ROW_HEIGHT >= bodyTop && y <= bodyBottom) {
                drawRoundedBox(g, rowX, y, rowW, MODULE_ROW_HEIGHT, 4, rowColor);
                int textColor = module.enabled ? 0xFFE2EBF9 : COLOR_TEXT_DIM;
                g.method_27535(this.field_22793, class_2561.method_43470(module.name), rowX + 6, y + 5, textColor);

                // The 14 by 10 toggle pill sits 20 px in from the row's right edge;
                // handlePanelClick tests the same box through ModuleLayout.toggleX and rowY + 4.
                int toggleX = rowX + rowW - 20;
                int toggleY = y + 4;
                drawRoundedBox(g, toggleX, toggleY, 14, 10, 3, module.enabled ? COLOR_ACCENT : 0xFF2A3039);
            }

            // Advances past the row even when it was not drawn; skipping this would pull every
            // later row and settings block up over it.
            y += MODULE_ROW_HEIGHT + MODULE_GAP;

            // Below 0.01 the block is treated as closed; findModuleLayout uses the same cut-off,
            // so the space skipped here matches the space it reserves.
            if (!module.expandable || module.expandProgress <= 0.01F) {
                continue;
            }

            // The block grows linearly with progress. Example: the Keystrokes block is 498 px, so
            // at progress 0.5 it is round(249.0) = 249 px tall.
            int expandedHeight = Math.round(module.expandProgress * getExpandedHeight(module));
            int settingsX = rowX + 8;
            int settingsY = y;
            int settingsW = rowW - 16;
            if (settingsY + expandedHeight >= bodyTop && settingsY <= bodyBottom) {
                drawRoundedBox(g, settingsX, settingsY, settingsW, expandedHeight, 3, 0xA0141820);

                // Each settings renderer gets the block's inner origin, 8 px in from its left and
                // top; the matching click handler adds the same 8 px to ModuleLayout.settingsX and
                // settingsY.
                if (module == lowItemsModule) {
                    renderLowItemsSettings(g, settingsX + 8, settingsY + 8, settingsW - 16, mouseX, mouseY, expandedHeight);
                } else if (module == armorHudModule) {
                    renderArmorHudSettings(g, settingsX + 8, settingsY + 8, settingsW - 16, expandedHeight);
                } else if (module == armorBreakWarningModule) {
                    renderArmorWarningSettings(g, settingsX + 8, settingsY + 8, settingsW - 16, expandedHeight);
                } else if (module == speedDisplayModule) {
                    renderSpeedDisplaySettings(g, settingsX + 8, settingsY + 8, settingsW - 16, expandedHeight);
                } else if (module == pearlPreviewModule) {
                    renderPearlPreviewSettings(g, settingsX + 8, settingsY + 8, settingsW - 16, expandedHeight);
                } else if (module == damageIndicatorModule) {
                    renderDamageIndicatorSettings(g, settingsX + 8, settingsY + 8, settingsW - 16, expandedHeight);
                } else if (module == tntTimerModule) {
                    renderTntTimerSettings(g, settingsX + 8, settingsY + 8, settingsW - 16, expandedHeight);
                } else if (module == creeperTimerModule) {
                    renderCreeperTimerSettings(g, settingsX + 8, settingsY + 8, settingsW - 16, expandedHeight);
                } else if (module == totemCounterModule) {
                    renderTotemCounterSettings(g, settingsX + 8, settingsY + 8, settingsW - 16, expandedHeight);
                } else if (module == keystrokesModule) {
                    renderKeystrokesSettings(g, settingsX + 8, settingsY + 8, settingsW - 16, expandedHeight);
                } else if (module == healthAlertModule) {
                    renderHealthAlertSettings(g, settingsX + 8, settingsY + 8, settingsW - 16, expandedHeight);
                } else if (module == autoGgModule) {
                    renderAutoGgSettings(g, settingsX + 8, settingsY + 8, settingsW - 16, expandedHeight);
                } else if (module == notificationsModule) {
                    renderNotificationsSettings(g, settingsX + 8, settingsY + 8, settingsW - 16, expandedHeight);
                } else if (module == nickHiderModule) {
                    renderNickHiderSettings(g, settingsX + 8, settingsY + 8, settingsW - 16, expandedHeight);
                }
            }

            y += expandedHeight + MODULE_GAP;
        }

        g.method_44380();
        // Clamped after drawing because expanding or collapsing a module changes the content
        // height, which can leave the current scroll past the new maximum.
        clampPanelScroll(panel);
    }

    /**
     * Lays out the Low items block: three on/off pills 18 px apart, the target-mode button at 54,
     * then four sliders 28 px apart whose bars sit 10 px under their labels at 86, 114, 142 and
     * 170, the offsets handleLowItemsSettingsClick tests. Nothing is drawn until the block is at
     * least 24 px tall.
     */
    private void renderLowItemsSettings(class_332 g, int x, int y, int width, int mouseX, int mouseY, int expandedHeight) {
        if (expandedHeight < 24) {
            return;
        }

        renderSmallToggle(g, x, y, width, "Enabled", ClientVisualSettings.isLowItemsEnabled());
        renderSmallToggle(g, x, y + 18, width, "Viewmodel", ClientVisualSettings.isViewModelEnabled());
        renderSmallToggle(g, x, y + 36, width, "Link X/Y", ClientVisualSettings.isLinkScaleAxes());
        // This overload of renderModeButton builds its own "Target:" label from the current target
        // mode.
        renderModeButton(g, x, y + 54, width);
        renderSlider(g, x, y + 76, "Low fire", ClientVisualSettings.getLowFire(), FIRE_MIN, FIRE_MAX);
        renderSlider(g, x, y + 104, "Low shield", ClientVisualSettings.getLowShield(), SHIELD_MIN, SHIELD_MAX);
        renderSlider(g, x, y + 132, "Viewmodel X", ClientVisualSettings.getItemScaleX(), SCALE_MIN, SCALE_MAX);
        renderSlider(g, x, y + 160, "Viewmodel Y", ClientVisualSettings.getItemScaleY(), SCALE_MIN, SCALE_MAX);

        // The item list exists only in SPECIFIC_ITEMS mode and only once the block is taller than
        // 220 px; its first row lands at y + 204 after the 16 px heading, the same list top the
        // click handler and updateSearchBoxLayout use.
        if (ClientVisualSettings.getTargetMode() == ClientVisualSettings.TargetMode.SPECIFIC_ITEMS) {
            int listY = y + 188;
            if (expandedHeight > 220) {
                g.method_27535(this.field_22793, class_2561.method_43470("Specific items"), x, listY, COLOR_TEXT_DIM);
                listY += 16;
                renderItemList(g, x, listY, mouseX, mouseY);
            }
        }
    }

    /**
     * Two pills then three 14 px cycle buttons 18 px apart; handleArmorHudSettingsClick tests each
     * at the same offsets.
     */
    private void renderArmorHudSettings(class_332 g, int x, int y, int width, int expandedHeight) {
        if (expandedHeight < 24) return;
        renderSmallToggle(g, x, y, width, "Enabled", ClientVisualSettings.isArmorHudEnabled());
        renderSmallToggle(g, x, y + 18, width, "Show bottles", ClientVisualSettings.isArmorHudShowBottles());
        renderModeButton(g, x, y + 36, width, "Layout: " + ClientVisualSettings.getArmorHudLayout().getLabel());
        renderModeButton(g, x, y + 54, width, "Bottles: " + ClientVisualSettings.getBottleDisplayMode().getLabel());
        renderModeButton(g, x, y + 72, width, "Durability: " + ClientVisualSettings.getDurabilityDisplayMode().getLabel());
    }

    /**
     * The slider label is at 22, so its bar is at 32, where handleArmorWarningSettingsClick starts
     * the drag.
     */
    private void renderArmorWarningSettings(class_332 g, int x, int y, int width, int expandedHeight) {
        if (expandedHeight < 24) return;
        renderSmallToggle(g, x, y, width, "Enabled", ClientVisualSettings.isArmorBreakWarningEnabled());
        renderSlider(g, x, y + 22, "Threshold %", ClientVisualSettings.getArmorBreakWarningThreshold(), WARNING_THRESHOLD_MIN, WARNING_THRESHOLD_MAX);
    }

    /**
     * The unit button takes 18 to 32, and the decimals slider's bar is at 42 + 10 = 52, matching
     * handleSpeedDisplaySettingsClick.
     */
    private void renderSpeedDisplaySettings(class_332 g, int x, int y, int width, int expandedHeight) {
        if (expandedHeight < 24) return;
        renderSmallToggle(g, x, y, width, "Enabled", ClientVisualSettings.isSpeedDisplayEnabled());
        renderModeButton(g, x, y + 18, width, "Unit: " + ClientVisualSettings.getSpeedUnit().getLabel());
        renderSlider(g, x, y + 42, "Decimals", ClientVisualSettings.getSpeedDisplayDecimals(), SPEED_DECIMALS_MIN, SPEED_DECIMALS_MAX);
    }

    /**
     * Two layouts share the first three controls; below them COLOR mode shows three "+" sliders
     * and then the self and others colours, while any other mode shows the flicker slider and the
     * two colour groups placed 96 px higher. handlePearlPreviewSettingsClick branches on the same
     * mode.
     */
    private void renderPearlPreviewSettings(class_332 g, int x, int y, int width, int expandedHeight) {
        if (expandedHeight < 24) return;
        renderSmallToggle(g, x, y, width, "Enabled", ClientVisualSettings.isPearlPreviewEnabled());
        renderModeButton(g, x, y + 18, width, "Preview: " + ClientVisualSettings.getPearlPreviewMode().getLabel());
        renderModeButton(g, x, y + 36, width, "Not thrown pearl: " + ClientVisualSettings.getNotThrownPearlMode().getLabel());

        // The mode is read again in the click handler, so drawn and clickable sliders agree as
        // long as it does not change between the frame and the click.
        if (ClientVisualSettings.getNotThrownPearlMode() == ClientVisualSettings.NotThrownPearlMode.COLOR) {
            g.method_27535(this.field_22793, class_2561.method_43470("Not thrown pearl color"), x, y + 58, COLOR_TEXT_DIM);
            renderSlider(g, x, y + 70, "+R", ClientVisualSettings.getPearlReadyAddR(), COLOR_MIN, COLOR_MAX);
            renderSlider(g, x, y + 98, "+G", ClientVisualSettings.getPearlReadyAddG(), COLOR_MIN, COLOR_MAX);
            renderSlider(g, x, y + 126, "+B", ClientVisualSettings.getPearlReadyAddB(), COLOR_MIN, COLOR_MAX);

            g.method_27535(this.field_22793, class_2561.method_43470("Self color"), x, y + 154, COLOR_TEXT_DIM);
            renderSlider(g, x, y + 166, "R", ClientVisualSettings.getPearlSelfColorR(), COLOR_MIN, COLOR_MAX);
            renderSlider(g, x, y + 194, "G", ClientVisualSettings.getPearlSelfColorG(), COLOR_MIN, COLOR_MAX);
            renderSlider(g, x, y + 222, "B", ClientVisualSettings.getPearlSelfColorB(), COLOR_MIN, COLOR_MAX);

            // Each colour group is a 12 px heading then three sliders 28 px apart; in this layout
            // the others group's bars fall at 272, 300 and 328.
            g.method_27535(this.field_22793, class_2561.method_43470("Others color"), x, y + 250, COLOR_TEXT_DIM);
            renderSlider(g, x, y + 262, "R", ClientVisualSettings.getPearlOthersColorR(), COLOR_MIN, COLOR_MAX);
            renderSlider(g, x, y + 290, "G", ClientVisualSettings.getPearlOthersColorG(), COLOR_MIN, COLOR_MAX);
            renderSlider(g, x, y + 318, "B", ClientVisualSettings.getPearlOthersColorB(), COLOR_MIN, COLOR_MAX);
            return;
        }

        // Without COLOR mode the flicker slider's bar is at 68, and the self and others groups
        // start at 98 and 194, giving bars at 108/136/164 and 204/232/260.
        renderSlider(g, x, y + 58, "Flicker ms", ClientVisualSettings.getPearlNotThrownFlickerMs(), PEARL_NOT_THROWN_FLICKER_MS_MIN, PEARL_NOT_THROWN_FLICKER_MS_MAX);
        g.method_27535(this.field_22793, class_2561.method_43470("Self color"), x, y + 86, COLOR_TEXT_DIM);
        renderSlider(g, x, y + 98, "R", ClientVisualSettings.getPearlSelfColorR(), COLOR_MIN, COLOR_MAX);
        renderSlider(g, x, y + 126, "G", ClientVisualSettings.getPearlSelfColorG(), COLOR_MIN, COLOR_MAX);
        renderSlider(g, x, y + 154, "B", ClientVisualSettings.getPearlSelfColorB(), COLOR_MIN, COLOR_MAX);

        g.method_27535(this.field_22793, class_2561.method_43470("Others color"), x, y + 182, COLOR_TEXT_DIM);
        renderSlider(g, x, y + 194, "R", ClientVisualSettings.getPearlOthersColorR(), COLOR_MIN, COLOR_MAX);
        renderSlider(g, x, y + 222, "G", ClientVisualSettings.getPearlOthersColorG(), COLOR_MIN, COLOR_MAX);
        renderSlider(g, x, y + 250, "B", ClientVisualSettings.getPearlOthersColorB(), COLOR_MIN, COLOR_MAX);
    }

    /**
     * A pill and one slider whose bar lands at 32, matching handleNotificationsSettingsClick.
     */
    private void renderNotificationsSettings(class_332 g, int x, int y, int width, int expandedHeight) {
        if (expandedHeight < 24) return;
        renderSmallToggle(g, x, y, width, "Enabled", ClientVisualSettings.isNotificationsEnabled());
        renderSlider(g, x, y + 22, "Duration ms", ClientVisualSettings.getNotificationDurationMs(), NOTIFY_MS_MIN, NOTIFY_MS_MAX);
    }

    /**
     * Three sliders for the colour channels then three for scale, lifetime and an estimated value
     * stored in tenths; all six bars are 28 px apart starting at 70.
     */
    private void renderDamageIndicatorSettings(class_332 g, int x, int y, int width, int expandedHeight) {
        if (expandedHeight < 24) return;
        renderSmallToggle(g, x, y, width, "Enabled", ClientVisualSettings.isDamageIndicatorEnabled());
        renderModeButton(g, x, y + 18, width, "Targets: " + ClientVisualSettings.getDamageIndicatorTargetMode().getLabel());
        renderModeButton(g, x, y + 36, width, "Detect: " + ClientVisualSettings.getDamageIndicatorDetectMode().getLabel());
        renderSlider(g, x, y + 60, "Color R", ClientVisualSettings.getDamageIndicatorColorR(), COLOR_MIN, COLOR_MAX);
        renderSlider(g, x, y + 88, "Color G", ClientVisualSettings.getDamageIndicatorColorG(), COLOR_MIN, COLOR_MAX);
        renderSlider(g, x, y + 116, "Color B", ClientVisualSettings.getDamageIndicatorColorB(), COLOR_MIN, COLOR_MAX);
        renderSlider(g, x, y + 144, "Scale %", ClientVisualSettings.getDamageIndicatorScale(), DAMAGE_SCALE_MIN, DAMAGE_SCALE_MAX);
        renderSlider(g, x, y + 172, "Lifetime ms", ClientVisualSettings.getDamageIndicatorLifetimeMs(), DAMAGE_LIFETIME_MIN, DAMAGE_LIFETIME_MAX);
        renderSlider(g, x, y + 200, "Est dmg x10", ClientVisualSettings.getDamageIndicatorEstimatedDamageTenths(), DAMAGE_ESTIMATED_MIN, DAMAGE_ESTIMATED_MAX);
    }

    /**
     * Same pill-and-slider shape as the other timer block, with the height bar at 32.
     */
    private void renderTntTimerSettings(class_332 g, int x, int y, int width, int expandedHeight) {
        if (expandedHeight < 24) return;
        renderSmallToggle(g, x, y, width, "Enabled", ClientVisualSettings.isTntTimerEnabled());
        renderSlider(g, x, y + 22, "Height", ClientVisualSettings.getTntTimerHeight(), TIMER_HEIGHT_MIN, TIMER_HEIGHT_MAX);
    }

    private void renderCreeperTimerSettings(class_332 g, int x, int y, int width, int expandedHeight) {
        if (expandedHeight < 24) return;
        renderSmallToggle(g, x, y, width, "Enabled", ClientVisualSettings.isCreeperTimerEnabled());
        renderSlider(g, x, y + 22, "Height", ClientVisualSettings.getCreeperTimerHeight(), TIMER_HEIGHT_MIN, TIMER_HEIGHT_MAX);
    }

    /**
     * Only the on/off pill; the 30 px block height set in getExpandedHeight leaves room for
     * nothing more.
     */
    private void renderTotemCounterSettings(class_332 g, int x, int y, int width, int expandedHeight) {
        if (expandedHeight < 24) return;
        renderSmallToggle(g, x, y, width, "Enabled", ClientVisualSettings.isTotemCounterEnabled());
    }

    /**
     * Four pills, then four colour groups 96 px apart whose first bars sit at 98, 194, 290 and
     * 414, with the alpha slider alone at 374 between background and text;
     * handleKeystrokesSettingsClick relies on every one of these offsets.
     */
    private void renderKeystrokesSettings(class_332 g, int x, int y, int width, int expandedHeight) {
        if (expandedHeight < 24) return;
        renderSmallToggle(g, x, y, width, "Enabled", ClientVisualSettings.isKeystrokesEnabled());
        renderSmallToggle(g, x, y + 18, width, "Show jump", ClientVisualSettings.isKeystrokesShowJump());
        renderSmallToggle(g, x, y + 36, width, "Show LMB", ClientVisualSettings.isKeystrokesShowLmb());
        renderSmallToggle(g, x, y + 54, width, "Show RMB", ClientVisualSettings.isKeystrokesShowRmb());
        g.method_27535(this.field_22793, class_2561.method_43470("Idle color"), x, y + 76, COLOR_TEXT_DIM);
        renderSlider(g, x, y + 88, "R", ClientVisualSettings.getKeystrokesIdleColorR(), COLOR_MIN, COLOR_MAX);
        renderSlider(g, x, y + 116, "G", ClientVisualSettings.getKeystrokesIdleColorG(), COLOR_MIN, COLOR_MAX);
        renderSlider(g, x, y + 144, "B", ClientVisualSettings.getKeystrokesIdleColorB(), COLOR_MIN, COLOR_MAX);
        g.method_27535(this.field_22793, class_2561.method_43470("Pressed color"), x, y + 172, COLOR_TEXT_DIM);
        renderSlider(g, x, y + 184, "R", ClientVisualSettings.getKeystrokesPressedColorR(), COLOR_MIN, COLOR_MAX);
        renderSlider(g, x, y + 212, "G", ClientVisualSettings.getKeystrokesPressedColorG(), COLOR_MIN, COLOR_MAX);
        renderSlider(g, x, y + 240, "B", ClientVisualSettings.getKeystrokesPressedColorB(), COLOR_MIN, COLOR_MAX);
        g.method_27535(this.field_22793, class_2561.method_43470("Background color"), x, y + 268, COLOR_TEXT_DIM);
        renderSlider(g, x, y + 280, "R", ClientVisualSettings.getKeystrokesBackgroundColorR(), COLOR_MIN, COLOR_MAX);
        renderSlider(g, x, y + 308, "G", ClientVisualSettings.getKeystrokesBackgroundColorG(), COLOR_MIN, COLOR_MAX);
        renderSlider(g, x, y + 336, "B", ClientVisualSettings.getKeystrokesBackgroundColorB(), COLOR_MIN, COLOR_MAX);
        renderSlider(g, x, y + 364, "Alpha", ClientVisualSettings.getKeystrokesBackgroundAlpha(), COLOR_MIN, COLOR_MAX);
        g.method_27535(this.field_22793, class_2561.method_43470("Text color"), x, y + 392, COLOR_TEXT_DIM);
        renderSlider(g, x, y + 404, "R", ClientVisualSettings.getKeystrokesTextColorR(), COLOR_MIN, COLOR_MAX);
        renderSlider(g, x, y + 432, "G", ClientVisualSettings.getKeystrokesTextColorG(), COLOR_MIN, COLOR_MAX);
        renderSlider(g, x, y + 460, "B", ClientVisualSettings.getKeystrokesTextColorB(), COLOR_MIN, COLOR_MAX);
    }

    /**
     * The "Message text" heading at 88 is followed by the separate health alert text box, which
     * updateHealthAlertMessageBox places at 94 from the same content top; the two colour groups
     * then start their bars at 132 and 228.
     */
    private void renderHealthAlertSettings(class_332 g, int x, int y, int width, int expandedHeight) {
        if (expandedHeight < 24) return;
        renderSmallToggle(g, x, y, width, "Enabled", ClientVisualSettings.isHealthAlertEnabled());
        renderSmallToggle(g, x, y + 18, width, "Chat alert", ClientVisualSettings.isHealthAlertMessageEnabled());
        renderSmallToggle(g, x, y + 36, width, "Visual overlay", ClientVisualSettings.isHealthAlertOverlayEnabled());
        renderSlider(g, x, y + 60, "Threshold HP", ClientVisualSettings.getHealthAlertThreshold(), HEALTH_THRESHOLD_MIN, HEALTH_THRESHOLD_MAX);
        g.method_27535(this.field_22793, class_2561.method_43470("Message text"), x, y + 88, COLOR_TEXT_DIM);
        g.method_27535(this.field_22793, class_2561.method_43470("Message color"), x, y + 110, COLOR_TEXT_DIM);
        renderSlider(g, x, y + 122, "R", ClientVisualSettings.getHealthAlertMessageColorR(), COLOR_MIN, COLOR_MAX);
        renderSlider(g, x, y + 150, "G", ClientVisualSettings.getHealthAlertMessageColorG(), COLOR_MIN, COLOR_MAX);
        renderSlider(g, x, y + 178, "B", ClientVisualSettings.getHealthAlertMessageColorB(), COLOR_MIN, COLOR_MAX);
        g.method_27535(this.field_22793, class_2561.method_43470("Overlay color"), x, y + 206, COLOR_TEXT_DIM);
        renderSlider(g, x, y + 218, "R", ClientVisualSettings.getHealthAlertOverlayColorR(), COLOR_MIN, COLOR_MAX);
        renderSlider(g, x, y + 246, "G", ClientVisualSettings.getHealthAlertOverlayColorG(), COLOR_MIN, COLOR_MAX);
        renderSlider(g, x, y + 274, "B", ClientVisualSettings.getHealthAlertOverlayColorB(), COLOR_MIN, COLOR_MAX);
    }

    /**
     * Only a pill and a heading; the editable text is the auto GG text box, placed 40 px below the
     * content top by updateAutoGgMessageBox.
     */
    private void renderAutoGgSettings(class_332 g, int x, int y, int width, int expandedHeight) {
        if (expandedHeight < 24) return;
        renderSmallToggle(g, x, y, width, "Enabled", ClientVisualSettings.isAutoGgEnabled());
        g.method_27535(this.field_22793, class_2561.method_43470("Message sent"), x, y + 24, COLOR_TEXT_DIM);
    }

    private void renderNickHiderSettings(class_332 g, int x, int y, int width, int expandedHeight) {
        if (expandedHeight < 24) {
            return;
        }
        renderSmallToggle(g, x, y, width, "Enabled", ClientVisualSettings.isNickHiderEnabled());
        renderModeButton(g, x, y + 18, width, "Targets: " + ClientVisualSettings.getNickHideTargetMode().getLabel());
        renderModeButton(g, x, y + 36, width, "Skin: " + ClientVisualSettings.getNickHideSkinMode().getLabel());
    }

    /**
     * The 36 by 12 pill is right-aligned in the given width; every settings click handler tests x
     * + width - 36 at the same y to hit it.
     */
    private void renderSmallToggle(class_332 g, int x, int y, int width, String label, boolean value) {
        g.method_27535(this.field_22793, class_2561.method_43470(label), x, y + 2, COLOR_TEXT_DIM);
        int tx = x + width - 36;
        drawRoundedBox(g, tx, y, 36, 12, 3, value ? COLOR_ACCENT : 0xFF252B34);
        g.method_27535(this.field_22793, class_2561.method_43470(value ? "ON" : "OFF"), tx + 10, y + 2, 0xFFF0F5FF);
    }

    /**
     * Draws the target-mode button for the Low items block; the other overload takes a prebuilt
     * label for the remaining modules.
     */
    private void renderModeButton(class_332 g, int x, int y, int width) {
        drawRoundedBox(g, x, y, width, 14, 3, 0xFF202733);
        String mode = "Target: " + ClientVisualSettings.getTargetMode().getLabel();
        g.method_27535(this.field_22793, class_2561.method_43470(mode), x + 4, y + 3, COLOR_TEXT);
    }

    private void renderModeButton(class_332 g, int x, int y, int width, String text) {
        drawRoundedBox(g, x, y, width, 14, 3, 0xFF202733);
        g.method_27535(this.field_22793, class_2561.method_43470(text), x + 4, y + 3, COLOR_TEXT);
    }

    /**
     * Draws a label with the current value, then a bar 10 px below it filled in proportion to
     * value within min..max, plus a 2 px marker at the fill edge. Example: Decimals 2 in 0..3
     * fills round(2 / 3 * 118) = 79 px.
     */
    private void renderSlider(class_332 g, int x, int y, String label, int value, int min, int max) {
        g.method_27535(this.field_22793, class_2561.method_43470(label + ": " + value), x, y, COLOR_TEXT_DIM);
        int barY = y + 10;

        g.method_25294(x, barY, x + SLIDER_WIDTH, barY + SLIDER_HEIGHT, 0xFF1B2028);
        int filled = Math.round(((value - min) / (float) (max - min)) * SLIDER_WIDTH);
        // At the minimum the fill is 0 px and is skipped, but the marker is still drawn straddling
        // the bar's left edge.
        if (filled > 0) g.method_25294(x, barY, x + filled, barY + SLIDER_HEIGHT, COLOR_ACCENT);
        g.method_25294(x + filled - 1, barY - 1, x + filled + 1, barY + SLIDER_HEIGHT + 1, 0xFFE9F0FF);
    }

    /**
     * Lists at most five matches for the search box text, each on a 14 px row drawn 13 px tall to
     * leave a 1 px gap; the click handler asks for the same five matches, so row i here is row i
     * there.
     */
    private void renderItemList(class_332 g, int x, int y, int mouseX, int mouseY) {
        String query = itemSearchBox == null ? "" : itemSearchBox.method_1882();
        List<String> matches = ClientVisualSettings.findItemMatches(query, 5);
        int rowHeight = 14;

        for (int i = 0; i < matches.size(); i++) {
            String id = matches.get(i);
            int rowY = y + i * rowHeight;
            boolean hovered = isMouseOverRect(mouseX, mouseY, x, rowY, SLIDER_WIDTH, rowHeight);
            boolean selected = ClientVisualSettings.isSpecificItemSelected(id);

            int color = selected ? 0x454E6FA6 : 0xAA1B2028;
            // Hover brightens both selected and unselected rows while keeping the two
            // distinguishable.
            if (hovered) color = selected ? 0x555C82C2 : 0xCC262D38;
            drawRoundedBox(g, x, rowY, SLIDER_WIDTH, rowHeight - 1, 3, color);

            g.method_27535(this.field_22793, class_2561.method_43470((selected ? "[x] " : "[ ] ") + id), x + 4, rowY + 3, COLOR_TEXT);
        }
    }

    /**
     * Shows the item search box only while the Low items block is more than 15% open and the
     * target mode is SPECIFIC_ITEMS; when hidden, method_25365 is passed false, and when shown it
     * is passed the current method_25370 value.
     */
    private void updateSearchBoxLayout() {
        if (itemSearchBox == null || lowItemsModule == null) {
            return;
        }

        CategoryPanel renderPanel = findPanel("Render");
        ModuleLayout lowLayout = renderPanel == null ? null : findModuleLayout(renderPanel, lowItemsModule);
        boolean show = lowLayout != null
                && lowItemsModule.expandProgress > 0.15F
                && ClientVisualSettings.getTargetMode() == ClientVisualSettings.TargetMode.SPECIFIC_ITEMS;

        itemSearchBox.field_22764 = show;
        itemSearchBox.method_25365(show && itemSearchBox.method_25370());

        if (show && lowLayout != null) {
            // The box goes below the five list rows: the list top is content top + 204, five rows
            // take 5 * 14 = 70 px, plus a 4 px gap. Example: settingsY 300 gives a list top of 512
            // and the box at y 586.
            int listY = lowLayout.settingsY + 8 + 204;
            itemSearchBox.method_46421(lowLayout.settingsX + 8);
            itemSearchBox.method_46419(listY + 70 + 4);
            itemSearchBox.method_25358(SLIDER_WIDTH);
        }
    }

    /**
     * Each message box is laid out independently, since the two modules can be open at the same
     * time.
     */
    private void updateMessageBoxLayout() {
        updateHealthAlertMessageBox();
        updateAutoGgMessageBox();
    }

    /**
     * Shows the health alert text box once its block is more than 15% open, 94 px below the
     * block's content top under the "Message text" heading; when hidden, method_25365 is passed
     * false.
     */
    private void updateHealthAlertMessageBox() {
        if (healthAlertMessageBox == null || healthAlertModule == null) {
            return;
        }

        CategoryPanel pvpPanel = findPanel("PvP");
        ModuleLayout layout = pvpPanel == null ? null : findModuleLayout(pvpPanel, healthAlertModule);
        boolean show = layout != null && healthAlertModule.expandProgress > 0.15F;

        healthAlertMessageBox.field_22764 = show;
        if (show && layout != null) {
            healthAlertMessageBox.method_46421(layout.settingsX + 8);
            healthAlertMessageBox.method_46419(layout.settingsY + 8 + 94);
            healthAlertMessageBox.method_25358(SLIDER_WIDTH);
            return;
        }
        healthAlertMessageBox.method_25365(false);
    }

    /**
     * Same rule as the health alert box, placed 40 px below the content top, just under the
     * "Message sent" heading.
     */
    private void updateAutoGgMessageBox() {
        if (autoGgMessagesBox == null || autoGgModule == null) {
            return;
        }

        CategoryPanel pvpPanel = findPanel("PvP");
        ModuleLayout layout = pvpPanel == null ? null : findModuleLayout(pvpPanel, autoGgModule);
        boolean show = layout != null && autoGgModule.expandProgress > 0.15F;

        autoGgMessagesBox.field_22764 = show;
        if (show && layout != null) {
            autoGgMessagesBox.method_46421(layout.settingsX + 8);
            autoGgMessagesBox.method_46419(layout.settingsY + 8 + 40);
            autoGgMessagesBox.method_25358(SLIDER_WIDTH);
            return;
        }
        autoGgMessagesBox.method_25365(false);
    }

    /**
     * Moves every module's expandProgress toward 1 or 0 at a rate that covers the full range in
     * 0.12 s. Example: a 16 ms frame gives a step of 0.016 / 0.12 ≈ 0.133, so a full open takes
     * about 8 frames; a long pause just lands on the target.
     */
    private void updateAnimation() {
        long now = System.currentTimeMillis();
        // The clamp to zero means a clock that moved backwards freezes the animation for one frame
        // instead of running it in reverse.
        float deltaSec = Math.max(0.0F, (now - lastFrameMillis) / 1000.0F);
        lastFrameMillis = now;

        for (CategoryPanel panel : panels) {
            for (ModuleState module : panel.modules) {
                float target = module.expanded ? 1.0F : 0.0F;
                float step = deltaSec / 0.12F;
                if (module.expandProgress < target) {
                    module.expandProgress = Math.min(target, module.expandProgress + step);
                } else if (module.expandProgress > target) {
                    module.expandProgress = Math.max(target, module.expandProgress - step);
                }
            }
        }
    }

    /**
     * Resolves a press in priority order: the layout button, then a header grab to drag a panel
     * (both only when method_74245 returns 0), then a visible text box, which is left to the
     * superclass, then panel rows and settings, and finally the superclass. The row and settings
     * path does not check method_74245.
     */
    @Override
    public boolean method_25402(class_11909 event, boolean doubleClick) {
        double mouseX = event.comp_4798();
        double mouseY = event.comp_4799();
        // The same rectangle renderLayoutButton draws; the call returns true even if no client
        // reference is available to open the editor.
        if (event.method_74245() == 0 && isMouseOverRect(mouseX, mouseY, (this.field_22789 - SLIDER_WIDTH) / 2, 10, SLIDER_WIDTH, 16)) {
            if (this.field_22787 != null) {
                // The editor is given this screen, so it has a reference back to the menu that
                // opened it.
                this.field_22787.method_1507(new HudLayoutEditorScreen(this));
            }
            return true;
        }

        if (event.method_74245() == 0) {
            for (CategoryPanel panel : panels) {
                if (isMouseOverRect(mouseX, mouseY, panel.x, panel.y, PANEL_WIDTH, HEADER_HEIGHT)) {
                    draggingPanel = panel;
                    // The grab point inside the header is kept so the panel does not jump to put
                    // its corner under the cursor.
                    dragOffsetX = (int) mouseX - panel.x;
                    dragOffsetY = (int) mouseY - panel.y;
                    return true;
                }
            }
        }

        // Checked before the panel rows so a click on a text box that overlaps a settings block
        // goes to the box and not to the control drawn beneath it.
        if (isOverVisibleTextBox(mouseX, mouseY)) {
            return super.method_25402(event, doubleClick);
        }

        if (handlePanelClick(mouseX, mouseY)) {
            return true;
        }

        return super.method_25402(event, doubleClick);
    }

    /**
     * Checks every module in every panel, first match wins: the toggle pill before the rest of the
     * row, since the pill lies inside the row, then the row itself, then the module's settings
     * block once it is at least 15% open. A row click flips expanded and saves all expanded flags
     * at once.
     */
    private boolean handlePanelClick(double mouseX, double mouseY) {
        for (CategoryPanel panel : panels) {
            for (ModuleState module : panel.modules) {
                ModuleLayout layout = findModuleLayout(panel, module);
                if (layout == null) {
                    continue;
                }

                // The pill rectangle built from ModuleLayout matches the one renderPanel draws: 14
                // by 10 at toggleX and rowY + 4.
                if (isMouseOverRect(mouseX, mouseY, layout.toggleX, layout.rowY + 4, 14, 10)) {
                    toggleModuleEnabled(module);
                    return true;
                }

                if (isMouseOverRect(mouseX, mouseY, layout.rowX, layout.rowY, layout.rowW, MODULE_ROW_HEIGHT)) {
                    module.expanded = !module.expanded;
                    persistModuleExpandedStates();
                    return true;
                }

                // A block less than 15% open does not take clicks, so a barely opening block
                // cannot catch clicks aimed at rows drawn below it.
                if (module.expandProgress < 0.15F) {
                    continue;
                }

                if (module == lowItemsModule && handleLowItemsSettingsClick(mouseX, mouseY, layout)) {
                    return true;
                }

                if (module == armorHudModule && handleArmorHudSettingsClick(mouseX, mouseY, layout)) {
                    return true;
                }

                if (module == armorBreakWarningModule && handleArmorWarningSettingsClick(mouseX, mouseY, layout)) {
                    return true;
                }

                if (module == speedDisplayModule && handleSpeedDisplaySettingsClick(mouseX, mouseY, layout)) {
                    return true;
                }

                if (module == pearlPreviewModule && handlePearlPreviewSettingsClick(mouseX, mouseY, layout)) {
                    return true;
                }

                if (module == damageIndicatorModule && handleDamageIndicatorSettingsClick(mouseX, mouseY, layout)) {
                    return true;
                }

                if (module == tntTimerModule && handleTntTimerSettingsClick(mouseX, mouseY, layout)) {
                    return true;
                }

                if (module == creeperTimerModule && handleCreeperTimerSettingsClick(mouseX, mouseY, layout)) {
                    return true;
                }

                if (module == totemCounterModule && handleTotemCounterSettingsClick(mouseX, mouseY, layout)) {
                    return true;
                }

                if (module == keystrokesModule && handleKeystrokesSettingsClick(mouseX, mouseY, layout)) {
                    return true;
                }

                if (module == healthAlertModule && handleHealthAlertSettingsClick(mouseX, mouseY, layout)) {
                    return true;
                }

                if (module == autoGgModule && handleAutoGgSettingsClick(mouseX, mouseY, layout)) {
                    return true;
                }

                if (module == notificationsModule && handleNotificationsSettingsClick(mouseX, mouseY, layout)) {
                    return true;
                }

                if (module == nickHiderModule && handleNickHiderSettingsClick(mouseX, mouseY, layout)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when the point is over any of the three text boxes that are currently shown.
     */
    private boolean isOverVisibleTextBox(double mouseX, double mouseY) {
        return isOverTextBox(itemSearchBox, mouseX, mouseY)
                || isOverTextBox(healthAlertMessageBox, mouseX, mouseY)
                || isOverTextBox(autoGgMessagesBox, mouseX, mouseY);
    }

    /**
     * A hidden or not-yet-created box never counts, so its last position cannot swallow clicks
     * after its module collapses.
     */
    private boolean isOverTextBox(class_342 box, double mouseX, double mouseY) {
        return box != null
                && box.field_22764
                && isMouseOverRect(mouseX, mouseY, box.method_46426(), box.method_46427(), box.method_25368(), box.method_25364());
    }

    /**
     * Every offset repeats renderLowItemsSettings: pills at 0, 18 and 36, the mode button at 54,
     * and slider bars at label + 10. Pressing a bar starts a drag and immediately applies the
     * value under the cursor, so a plain click also sets the slider.
     */
    private boolean handleLowItemsSettingsClick(double mouseX, double mouseY, ModuleLayout layout) {
        int x = layout.settingsX + 8;
        int y = layout.settingsY + 8;
        int width = layout.settingsW - 16;

        if (isMouseOverRect(mouseX, mouseY, x + width - 36, y, 36, 12)) {
            ClientVisualSettings.toggleLowItemsEnabled();
            return true;
        }

        if (isMouseOverRect(mouseX, mouseY, x + width - 36, y + 18, 36, 12)) {
            ClientVisualSettings.toggleViewModelEnabled();
            return true;
        }

        if (isMouseOverRect(mouseX, mouseY, x + width - 36, y + 36, 36, 12)) {
            ClientVisualSettings.toggleLinkScaleAxes();
            return true;
        }

        if (isMouseOverRect(mouseX, mouseY, x, y + 54, width, 14)) {
            ClientVisualSettings.cycleTargetMode();
            return true;
        }

        // Example: content x 200 and a press at mouse x 259 starts LOW_FIRE and updateSlider sets
        // it to round(0.5 * 100) = 50.
        if (isMouseOverRect(mouseX, mouseY, x, y + 86, SLIDER_WIDTH, SLIDER_HEIGHT)) {
            draggingSlider = DraggingSlider.LOW_FIRE;
            activeSliderX = x;
            updateSlider(mouseX);
            return true;
        }

        if (isMouseOverRect(mouseX, mouseY, x, y + 114, SLIDER_WIDTH, SLIDER_HEIGHT)) {
            draggingSlider = DraggingSlider.LOW_SHIELD;
            activeSliderX = x;
            updateSlider(mouseX);
            return true;
        }

        if (isMouseOverRect(mouseX, mouseY, x, y + 142, SLIDER_WIDTH, SLIDER_HEIGHT)) {
            draggingSlider = DraggingSlider.SCALE_X;
            activeSliderX = x;
            updateSlider(mouseX);
            return true;
        }

        if (isMouseOverRect(mouseX, mouseY, x, y + 170, SLIDER_WIDTH, SLIDER_HEIGHT)) {
            draggingSlider = DraggingSlider.SCALE_Y;
            activeSliderX = x;
            updateSlider(mouseX);
            return true;
        }

        // Recomputes the same five matches from the search box text as renderItemList, so the row
        // under the cursor maps to the same item id that was drawn there.
        if (ClientVisualSettings.getTargetMode() == ClientVisualSettings.TargetMode.SPECIFIC_ITEMS) {
            List<String> matches = ClientVisualSettings.findItemMatches(itemSearchBox.method_1882(), 5);
            int listY = y + 204;
            for (int i = 0; i < matches.size(); i++) {
                int rowItemY = listY + i * 14;
                if (isMouseOverRect(mouseX, mouseY, x, rowItemY, SLIDER_WIDTH, 14)) {
                    ClientVisualSettings.toggleSpecificItem(matches.get(i));
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Tests the two pills and the three 14 px cycle buttons at 36, 54 and 72, the same spots
     * renderArmorHudSettings draws them.
     */
    private boolean handleArmorHudSettingsClick(double mouseX, double mouseY, ModuleLayout layout) {
        int x = layout.settingsX + 8;
        int y = layout.settingsY + 8;
        int width = layout.settingsW - 16;

        if (isMouseOverRect(mouseX, mouseY, x + width - 36, y, 36, 12)) {
            ClientVisualSettings.toggleArmorHudEnabled();
            return true;
        }
        if (isMouseOverRect(mouseX, mouseY, x + width - 36, y + 18, 36, 12)) {
            ClientVisualSettings.toggleArmorHudShowBottles();
            return true;
        }
        if (isMouseOverRect(mouseX, mouseY, x, y + 36, width, 14)) {
            ClientVisualSettings.cycleArmorHudLayout();
            return true;
        }
        if (isMouseOverRect(mouseX, mouseY, x, y + 54, width, 14)) {
            ClientVisualSettings.cycleBottleDisplayMode();
            return true;
        }
        if (isMouseOverRect(mouseX, mouseY, x, y + 72, width, 14)) {
            ClientVisualSettings.cycleDurabilityDisplayMode();
            return true;
        }
        return false;
    }

    /**
     * Pill at the top and the threshold bar at 32; anywhere else in the block returns false so
     * handlePanelClick keeps looking.
     */
    private boolean handleArmorWarningSettingsClick(double mouseX, double mouseY, ModuleLayout layout) {
        int x = layout.settingsX + 8;
        int y = layout.settingsY + 8;
        int width = layout.settingsW - 16;

        if (isMouseOverRect(mouseX, mouseY, x + width - 36, y, 36, 12)) {
            ClientVisualSettings.toggleArmorBreakWarningEnabled();
            return true;
        }
        if (isMouseOverRect(mouseX, mouseY, x, y + 32, SLIDER_WIDTH, SLIDER_HEIGHT)) {
            draggingSlider = DraggingSlider.WARNING_THRESHOLD;
            activeSliderX = x;
            updateSlider(mouseX);
            return true;
        }
        return false;
    }

    /**
     * The unit button spans 18 to 32 and the decimals bar is at 52, matching
     * renderSpeedDisplaySettings.
     */
    private boolean handleSpeedDisplaySettingsClick(double mouseX, double mouseY, ModuleLayout layout) {
        int x = layout.settingsX + 8;
        int y = layout.settingsY + 8;
        int width = layout.settingsW - 16;

        if (isMouseOverRect(mouseX, mouseY, x + width - 36, y, 36, 12)) {
            ClientVisualSettings.toggleSpeedDisplayEnabled();
            return true;
        }
        if (isMouseOverRect(mouseX, mouseY, x, y + 18, width, 14)) {
            ClientVisualSettings.cycleSpeedUnit();
            return true;
        }
        if (isMouseOverRect(mouseX, mouseY, x, y + 52, SLIDER_WIDTH, SLIDER_HEIGHT)) {
            draggingSlider = DraggingSlider.SPEED_DECIMALS;
            activeSliderX = x;
            updateSlider(mouseX);
            return true;
        }
        return false;
    }

    /**
     * After the shared pill and two mode buttons, branches on the same not-thrown mode as
     * renderPearlPreviewSettings so each layout's bars map to the right sliders; the COLOR branch
     * returns false on a miss instead of falling through to the other layout's offsets.
     */
    private boolean handlePearlPreviewSettingsClick(double mouseX, double mouseY, ModuleLayout layout) {
        int x = layout.settingsX + 8;
        int y = layout.settingsY + 8;
        int width = layout.settingsW - 16;

        if (isMouseOverRect(mouseX, mouseY, x + width - 36, y, 36, 12)) {
            ClientVisualSettings.togglePearlPreviewEnabled();
            return true;
        }
        if (isMouseOverRect(mouseX, mouseY, x, y + 18, width, 14)) {
            ClientVisualSettings.cyclePearlPreviewMode();
            return true;
        }
        if (isMouseOverRect(mouseX, mouseY, x, y + 36, width, 14)) {
            ClientVisualSettings.cycleNotThrownPearlMode();
            return true;
        }

        if (ClientVisualSettings.getNotThrownPearlMode() == ClientVisualSettings.NotThrownPearlMode.COLOR) {
            if (isMouseOverRect(mouseX, mouseY, x, y + 80, SLIDER_WIDTH, SLIDER_HEIGHT)) {
                draggingSlider = DraggingSlider.PEARL_READY_ADD_R;
                activeSliderX = x;
                updateSlider(mouseX);
                return true;
            }
            if (isMouseOverRect(mouseX, mouseY, x, y + 108, SLIDER_WIDTH, SLIDER_HEIGHT)) {
                draggingSlider = DraggingSlider.PEARL_READY_ADD_G;
                activeSliderX = x;
                updateSlider(mouseX);
                return true;
            }
            if (isMouseOverRect(mouseX, mouseY, x, y + 136, SLIDER_WIDTH, SLIDER_HEIGHT)) {
                draggingSlider = DraggingSlider.PEARL_READY_ADD_B;
                activeSliderX = x;
                updateSlider(mouseX);
                return true;
            }

            if (isMouseOverRect(mouseX, mouseY, x, y + 176, SLIDER_WIDTH, SLIDER_HEIGHT)) {
                draggingSlider = DraggingSlider.PEARL_SELF_R;
                activeSliderX = x;
                updateSlider(mouseX);
                return true;
            }
            if (isMouseOverRect(mouseX, mouseY, x, y + 204, SLIDER_WIDTH, SLIDER_HEIGHT)) {
                draggingSlider = DraggingSlider.PEARL_SELF_G;
                activeSliderX = x;
                updateSlider(mouseX);
                return true;
            }
            if (isMouseOverRect(mouseX, mouseY, x, y + 232, SLIDER_WIDTH, SLIDER_HEIGHT)) {
                draggingSlider = DraggingSlider.PEARL_SELF_B;
                activeSliderX = x;
                updateSlider(mouseX);
                return true;
            }

            if (isMouseOverRect(mouseX, mouseY, x, y + 272, SLIDER_WIDTH, SLIDER_HEIGHT)) {
                draggingSlider = DraggingSlider.PEARL_OTHERS_R;
                activeSliderX = x;
                updateSlider(mouseX);
                return true;
            }
            if (isMouseOverRect(mouseX, mouseY, x, y + 300, SLIDER_WIDTH, SLIDER_HEIGHT)) {
                draggingSlider = DraggingSlider.PEARL_OTHERS_G;
                activeSliderX = x;
                updateSlider(mouseX);
                return true;
            }
            if (isMouseOverRect(mouseX, mouseY, x, y + 328, SLIDER_WIDTH, SLIDER_HEIGHT)) {
                draggingSlider = DraggingSlider.PEARL_OTHERS_B;
                activeSliderX = x;
                updateSlider(mouseX);
                return true;
            }
            return false;
        }

        // Outside COLOR mode the flicker bar is at 68 and the colour bars are 40 px higher than in
        // COLOR mode, following the shorter layout.
        if (isMouseOverRect(mouseX, mouseY, x, y + 68, SLIDER_WIDTH, SLIDER_HEIGHT)) {
            draggingSlider = DraggingSlider.PEARL_NOT_THROWN_FLICKER;
            activeSliderX = x;
            updateSlider(mouseX);
            return true;
        }

        if (isMouseOverRect(mouseX, mouseY, x, y + 108, SLIDER_WIDTH, SLIDER_HEIGHT)) {
            draggingSlider = DraggingSlider.PEARL_SELF_R;
            activeSliderX = x;
            updateSlider(mouseX);
            return true;
        }
        if (isMouseOverRect(mouseX, mouseY, x, y + 136, SLIDER_WIDTH, SLIDER_HEIGHT)) {
            draggingSlider = DraggingSlider.PEARL_SELF_G;
            activeSliderX = x;
            updateSlider(mouseX);
            return true;
        }
        if (isMouseOverRect(mouseX, mouseY, x, y + 164, SLIDER_WIDTH, SLIDER_HEIGHT)) {
            draggingSlider = DraggingSlider.PEARL_SELF_B;
            activeSliderX = x;
            updateSlider(mouseX);
            return true;
        }

        if (isMouseOverRect(mouseX, mouseY, x, y + 204, SLIDER_WIDTH, SLIDER_HEIGHT)) {
            draggingSlider = DraggingSlider.PEARL_OTHERS_R;
            activeSliderX = x;
            updateSlider(mouseX);
            return true;
        }
        if (isMouseOverRect(mouseX, mouseY, x, y + 232, SLIDER_WIDTH, SLIDER_HEIGHT)) {
            draggingSlider = DraggingSlider.PEARL_OTHERS_G;
            activeSliderX = x;
            updateSlider(mouseX);
            return true;
        }
        if (isMouseOverRect(mouseX, mouseY, x, y + 260, SLIDER_WIDTH, SLIDER_HEIGHT)) {
            draggingSlider = DraggingSlider.PEARL_OTHERS_B;
            activeSliderX = x;
            updateSlider(mouseX);
            return true;
        }
        return false;
    }

    /**
     * Toggling from the settings pill also pushes a HUD notice, built after the toggle so it names
     * the new state.
     */
    private boolean handleNotificationsSettingsClick(double mouseX, double mouseY, ModuleLayout layout) {
        int x = layout.settingsX + 8;
        int y = layout.settingsY + 8;
        int width = layout.settingsW - 16;

        if (isMouseOverRect(mouseX, mouseY, x + width - 36, y, 36, 12)) {
            ClientVisualSettings.toggleNotificationsEnabled();
            NotificationHudRenderer.push("Notifications " + (ClientVisualSettings.isNotificationsEnabled() ? "enabled" : "disabled"));
            return true;
        }
        if (isMouseOverRect(mouseX, mouseY, x, y + 32, SLIDER_WIDTH, SLIDER_HEIGHT)) {
            draggingSlider = DraggingSlider.NOTIFICATION_DURATION;
            activeSliderX = x;
            updateSlider(mouseX);
            return true;
        }
        return false;
    }

    /**
     * Mode buttons at 18 and 36, then six bars 28 px apart from 70 to 210 in the order colour R,
     * G, B, scale, lifetime, estimated damage.
     */
    private boolean handleDamageIndicatorSettingsClick(double mouseX, double mouseY, ModuleLayout layout) {
        int x = layout.settingsX + 8;
        int y = layout.settingsY + 8;
        int width = layout.settingsW - 16;

        if (isMouseOverRect(mouseX, mouseY, x + width - 36, y, 36, 12)) {
            ClientVisualSettings.toggleDamageIndicatorEnabled();
            NotificationHudRenderer.push("Damage indicator " + (ClientVisualSettings.isDamageIndicatorEnabled() ? "enabled" : "disabled"));
            return true;
        }
        if (isMouseOverRect(mouseX, mouseY, x, y + 18, width, 14)) {
            ClientVisualSettings.cycleDamageIndicatorTargetMode();
            return true;
        }
        if (isMouseOverRect(mouseX, mouseY, x, y + 36, width, 14)) {
            ClientVisualSettings.cycleDamageIndicatorDetectMode();
            return true;
        }
        if (isMouseOverRect(mouseX, mouseY, x, y + 70, SLIDER_WIDTH, SLIDER_HEIGHT)) {
            draggingSlider = DraggingSlider.DAMAGE_COLOR_R;
            activeSliderX = x;
            updateSlider(mouseX);
            return true;
        }
        if (isMouseOverRect(mouseX, mouseY, x, y + 98, SLIDER_WIDTH, SLIDER_HEIGHT)) {
            draggingSlider = DraggingSlider.DAMAGE_COLOR_G;
            activeSliderX = x;
            updateSlider(mouseX);
            return true;
        }
        if (isMouseOverRect(mouseX, mouseY, x, y + 126, SLIDER_WIDTH, SLIDER_HEIGHT)) {
            draggingSlider = DraggingSlider.DAMAGE_COLOR_B;
            activeSliderX = x;
            updateSlider(mouseX);
            return true;
        }
        if (isMouseOverRect(mouseX, mouseY, x, y + 154, SLIDER_WIDTH, SLIDER_HEIGHT)) {
            draggingSlider = DraggingSlider.DAMAGE_SCALE;
            activeSliderX = x;
            updateSlider(mouseX);
            return true;
        }
        if (isMouseOverRect(mouseX, mouseY, x, y + 182, SLIDER_WIDTH, SLIDER_HEIGHT)) {
            draggingSlider = DraggingSlider.DAMAGE_LIFETIME;
            activeSliderX = x;
            updateSlider(mouseX);
            return true;
        }
        if (isMouseOverRect(mouseX, mouseY, x, y + 210, SLIDER_WIDTH, SLIDER_HEIGHT)) {
            draggingSlider = DraggingSlider.DAMAGE_ESTIMATED;
            activeSliderX = x;
            updateSlider(mouseX);
            return true;
        }
        return false;
    }

    /**
     * Pill then a single height bar at 32; the creeper handler below has the same shape with its
     * own slider value.
     */
    private boolean handleTntTimerSettingsClick(double mouseX, double mouseY, ModuleLayout layout) {
        int x = layout.settingsX + 8;
        int y = layout.settingsY + 8;
        int width = layout.settingsW - 16;

        if (isMouseOverRect(mouseX, mouseY, x + width - 36, y, 36, 12)) {
            ClientVisualSettings.toggleTntTimerEnabled();
            NotificationHudRenderer.push("TNT timer " + (ClientVisualSettings.isTntTimerEnabled() ? "enabled" : "disabled"));
            return true;
        }
        if (isMouseOverRect(mouseX, mouseY, x, y + 32, SLIDER_WIDTH, SLIDER_HEIGHT)) {
            draggingSlider = DraggingSlider.TNT_TIMER_HEIGHT;
            activeSliderX = x;
            updateSlider(mouseX);
            return true;
        }
        return false;
    }

    private boolean handleCreeperTimerSettingsClick(double mouseX, double mouseY, ModuleLayout layout) {
        int x = layout.settingsX + 8;
        int y = layout.settingsY + 8;
        int width = layout.settingsW - 16;

        if (isMouseOverRect(mouseX, mouseY, x + width - 36, y, 36, 12)) {
            ClientVisualSettings.toggleCreeperTimerEnabled();
            NotificationHudRenderer.push("Creeper timer " + (ClientVisualSettings.isCreeperTimerEnabled() ? "enabled" : "disabled"));
            return true;
        }
        if (isMouseOverRect(mouseX, mouseY, x, y + 32, SLIDER_WIDTH, SLIDER_HEIGHT)) {
            draggingSlider = DraggingSlider.CREEPER_TIMER_HEIGHT;
            activeSliderX = x;
            updateSlider(mouseX);
            return true;
        }
        return false;
    }

    /**
     * Only the pill is clickable; the rest of the 30 px block returns false.
     */
    private boolean handleTotemCounterSettingsClick(double mouseX, double mouseY, ModuleLayout layout) {
        int x = layout.settingsX + 8;
        int y = layout.settingsY + 8;
        int width = layout.settingsW - 16;

        if (isMouseOverRect(mouseX, mouseY, x + width - 36, y, 36, 12)) {
            ClientVisualSettings.toggleTotemCounterEnabled();
            NotificationHudRenderer.push("Totem counter " + (ClientVisualSettings.isTotemCounterEnabled() ? "enabled" : "disabled"));
            return true;
        }
        return false;
    }

    /**
     * Four pills 18 px apart, then the colour groups through handleColorSliderClicks with the
     * first bar of each group, plus the lone alpha bar; the final group's result is returned
     * directly.
     */
    private boolean handleKeystrokesSettingsClick(double mouseX, double mouseY, ModuleLayout layout) {
        int x = layout.settingsX + 8;
        int y = layout.settingsY + 8;
        int width = layout.settingsW - 16;

        if (isMouseOverRect(mouseX, mouseY, x + width - 36, y, 36, 12)) {
            ClientVisualSettings.toggleKeystrokesEnabled();
            NotificationHudRenderer.push("Keystrokes " + (ClientVisualSettings.isKeystrokesEnabled() ? "enabled" : "disabled"));
            return true;
        }
        if (isMouseOverRect(mouseX, mouseY, x + width - 36, y + 18, 36, 12)) {
            ClientVisualSettings.toggleKeystrokesShowJump();
            return true;
        }
        if (isMouseOverRect(mouseX, mouseY, x + width - 36, y + 36, 36, 12)) {
            ClientVisualSettings.toggleKeystrokesShowLmb();
            return true;
        }
        if (isMouseOverRect(mouseX, mouseY, x + width - 36, y + 54, 36, 12)) {
            ClientVisualSettings.toggleKeystrokesShowRmb();
            return true;
        }

        // Each call covers one R, G, B trio starting at the given bar, e.g. the idle group's bars
        // at 98, 126 and 154.
        if (handleColorSliderClicks(mouseX, mouseY, x, y + 98, DraggingSlider.KEYSTROKES_IDLE_R)) return true;
        if (handleColorSliderClicks(mouseX, mouseY, x, y + 194, DraggingSlider.KEYSTROKES_PRESSED_R)) return true;
        if (handleColorSliderClicks(mouseX, mouseY, x, y + 290, DraggingSlider.KEYSTROKES_BACKGROUND_R)) return true;
        if (isMouseOverRect(mouseX, mouseY, x, y + 374, SLIDER_WIDTH, SLIDER_HEIGHT)) {
            draggingSlider = DraggingSlider.KEYSTROKES_BACKGROUND_ALPHA;
            activeSliderX = x;
            updateSlider(mouseX);
            return true;
        }
        return handleColorSliderClicks(mouseX, mouseY, x, y + 414, DraggingSlider.KEYSTROKES_TEXT_R);
    }

    /**
     * Three pills, the threshold bar at 70, then the message and overlay colour trios at 132 and
     * 228; the message text itself is handled by its text box, which method_25402 checks before
     * calling here.
     */
    private boolean handleHealthAlertSettingsClick(double mouseX, double mouseY, ModuleLayout layout) {
        int x = layout.settingsX + 8;
        int y = layout.settingsY + 8;
        int width = layout.settingsW - 16;

        if (isMouseOverRect(mouseX, mouseY, x + width - 36, y, 36, 12)) {
            ClientVisualSettings.toggleHealthAlertEnabled();
            NotificationHudRenderer.push("Health alert " + (ClientVisualSettings.isHealthAlertEnabled() ? "enabled" : "disabled"));
            return true;
        }
        if (isMouseOverRect(mouseX, mouseY, x + width - 36, y + 18, 36, 12)) {
            ClientVisualSettings.toggleHealthAlertMessageEnabled();
            return true;
        }
        if (isMouseOverRect(mouseX, mouseY, x + width - 36, y + 36, 36, 12)) {
            ClientVisualSettings.toggleHealthAlertOverlayEnabled();
            return true;
        }
        if (isMouseOverRect(mouseX, mouseY, x, y + 70, SLIDER_WIDTH, SLIDER_HEIGHT)) {
            draggingSlider = DraggingSlider.HEALTH_THRESHOLD;
            activeSliderX = x;
            updateSlider(mouseX);
            return true;
        }

        // The || stops at the first trio that claims the click.
        return handleColorSliderClicks(mouseX, mouseY, x, y + 132, DraggingSlider.HEALTH_MESSAGE_R)
                || handleColorSliderClicks(mouseX, mouseY, x, y + 228, DraggingSlider.HEALTH_OVERLAY_R);
    }

    /**
     * Only the pill is clickable here; the message text is edited through the auto GG text box.
     */
    private boolean handleAutoGgSettingsClick(double mouseX, double mouseY, ModuleLayout layout) {
        int x = layout.settingsX + 8;
        int y = layout.settingsY + 8;
        int width = layout.settingsW - 16;

        if (isMouseOverRect(mouseX, mouseY, x + width - 36, y, 36, 12)) {
            ClientVisualSettings.toggleAutoGgEnabled();
            NotificationHudRenderer.push("Auto GG " + (ClientVisualSettings.isAutoGgEnabled() ? "enabled" : "disabled"));
            return true;
        }

        return false;
    }

    /**
     * Tests three bars 28 px apart and maps them to the given slider and the two enum constants
     * after it. Example: firstBarY y + 98 with KEYSTROKES_IDLE_R checks 98, 126 and 154 for
     * IDLE_R, IDLE_G and IDLE_B.
     */
    private boolean handleColorSliderClicks(double mouseX, double mouseY, int x, int firstBarY, DraggingSlider firstSlider) {
        DraggingSlider[] sliders = new DraggingSlider[]{firstSlider, nextColorSlider(firstSlider), nextColorSlider(nextColorSlider(firstSlider))};
        for (int i = 0; i < sliders.length; i++) {
            if (isMouseOverRect(mouseX, mouseY, x, firstBarY + i * 28, SLIDER_WIDTH, SLIDER_HEIGHT)) {
                draggingSlider = sliders[i];
                activeSliderX = x;
                updateSlider(mouseX);
                return true;
            }
        }
        return false;
    }

    // Relies on the R, G and B constants being declared next to each other in DraggingSlider.
    private DraggingSlider nextColorSlider(DraggingSlider slider) {
        // Callers pass only an *_R constant or the one after it, so the result is the matching G
        // or B; passing the last constant would index past the end of values().
        return DraggingSlider.values()[slider.ordinal() + 1];
    }

    /**
     * Pill then two 14 px cycle buttons at 18 and 36, matching renderNickHiderSettings.
     */
    private boolean handleNickHiderSettingsClick(double mouseX, double mouseY, ModuleLayout layout) {
        int x = layout.settingsX + 8;
        int y = layout.settingsY + 8;
        int width = layout.settingsW - 16;

        if (isMouseOverRect(mouseX, mouseY, x + width - 36, y, 36, 12)) {
            ClientVisualSettings.toggleNickHiderEnabled();
            NotificationHudRenderer.push("Nick hider " + (ClientVisualSettings.isNickHiderEnabled() ? "enabled" : "disabled"));
            return true;
        }

        if (isMouseOverRect(mouseX, mouseY, x, y + 18, width, 14)) {
            ClientVisualSettings.cycleNickHideTargetMode();
            return true;
        }

        if (isMouseOverRect(mouseX, mouseY, x, y + 36, width, 14)) {
            ClientVisualSettings.cycleNickHideSkinMode();
            return true;
        }
        return false;
    }

    /**
     * A panel drag takes priority over a slider drag, though a single press starts at most one of
     * them.
     */
    @Override
    public boolean method_25403(class_11909 event, double dragX, double dragY) {
        if (draggingPanel != null) {
            // The panel is kept 4 px inside the screen while dragging, the same margin used for
            // the restored position, and 4 px from the top on a screen shorter than a panel.
            draggingPanel.x = class_3532.method_15340((int) event.comp_4798() - dragOffsetX, 4, this.field_22789 - PANEL_WIDTH - 4);
            // Example: a 854 by 480 screen limits x to 4..696 and, since 480 - 470 - 4 = 6, y to
            // 4..6.
            draggingPanel.y = class_3532.method_15340((int) event.comp_4799() - dragOffsetY, 4, Math.max(4, this.field_22790 - PANEL_HEIGHT - 4));
            return true;
        }

        // Only the horizontal position matters; moving off the bar clamps the value to min or max
        // instead of ending the drag.
        if (draggingSlider != DraggingSlider.NONE) {
            updateSlider(event.comp_4798());
            return true;
        }

        return super.method_25403(event, dragX, dragY);
    }

    /**
     * Release always clears both drag states, whatever the button, so no drag outlives the press
     * that started it.
     */
    @Override
    public boolean method_25406(class_11909 event) {
        if (draggingPanel != null) {
            ClientVisualSettings.setRenderPanelX(draggingPanel.x);
            ClientVisualSettings.setRenderPanelY(draggingPanel.y);
        }
        draggingPanel = null;
        draggingSlider = DraggingSlider.NONE;
        return super.method_25406(event);
    }

    /**
     * Scrolls the panel under the cursor's body area by one row height per event, in the opposite
     * direction to the wheel value, and stores the Render panel's new offset right away; events
     * with no vertical part or outside every body go to the superclass.
     */
    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        if (verticalAmount == 0.0D) {
            return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
        }

        for (CategoryPanel panel : panels) {
            if (isMouseOverRect(mouseX, mouseY, panel.x, panel.y + PANEL_BODY_TOP, PANEL_WIDTH, PANEL_HEIGHT - PANEL_BODY_TOP)) {
                // Only the sign of the wheel amount is used, so a large or fractional amount still
                // moves exactly 18 px.
                int delta = verticalAmount > 0.0D ? -MODULE_ROW_HEIGHT : MODULE_ROW_HEIGHT;
                panel.scroll = Math.max(0, panel.scroll + delta);
                clampPanelScroll(panel);
                if ("Render".equals(panel.name)) {
                    ClientVisualSettings.setRenderPanelScroll(panel.scroll);
                }
                return true;
            }
        }

        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    /**
     * Turns the cursor's position along the active bar into a fraction t in 0..1, then writes min
     * + t * (max - min), rounded, to the setting picked by draggingSlider. Example: t 0.5 on
     * SCALE_X gives 20 + 0.5 * 180 = 110; a cursor left of the bar gives the minimum.
     */
    private void updateSlider(double mouseX) {
        double t = class_3532.method_15350((mouseX - activeSliderX) / SLIDER_WIDTH, 0.0D, 1.0D);
        switch (draggingSlider) {
            case LOW_FIRE -> ClientVisualSettings.setLowFire((int) Math.round(FIRE_MIN + t * (FIRE_MAX - FIRE_MIN)));
            case LOW_SHIELD -> ClientVisualSettings.setLowShield((int) Math.round(SHIELD_MIN + t * (SHIELD_MAX - SHIELD_MIN)));
            case SCALE_X -> ClientVisualSettings.setItemScaleX((int) Math.round(SCALE_MIN + t * (SCALE_MAX - SCALE_MIN)));
            case SCALE_Y -> ClientVisualSettings.setItemScaleY((int) Math.round(SCALE_MIN + t * (SCALE_MAX - SCALE_MIN)));
            case WARNING_THRESHOLD -> ClientVisualSettings.setArmorBreakWarningThreshold((int) Math.round(WARNING_THRESHOLD_MIN + t * (WARNING_THRESHOLD_MAX - WARNING_THRESHOLD_MIN)));
            case SPEED_DECIMALS -> ClientVisualSettings.setSpeedDisplayDecimals((int) Math.round(SPEED_DECIMALS_MIN + t * (SPEED_DECIMALS_MAX - SPEED_DECIMALS_MIN)));
            case PEARL_NOT_THROWN_FLICKER -> ClientVisualSettings.setPearlNotThrownFlickerMs((int) Math.round(PEARL_NOT_THROWN_FLICKER_MS_MIN + t * (PEARL_NOT_THROWN_FLICKER_MS_MAX - PEARL_NOT_THROWN_FLICKER_MS_MIN)));
            case PEARL_READY_ADD_R -> ClientVisualSettings.setPearlReadyAddR((int) Math.round(COLOR_MIN + t * (COLOR_MAX - COLOR_MIN)));
            case PEARL_READY_ADD_G -> ClientVisualSettings.setPearlReadyAddG((int) Math.round(COLOR_MIN + t * (COLOR_MAX - COLOR_MIN)));
            case PEARL_READY_ADD_B -> ClientVisualSettings.setPearlReadyAddB((int) Math.round(COLOR_MIN + t * (COLOR_MAX - COLOR_MIN)));
            case PEARL_SELF_R -> ClientVisualSettings.setPearlSelfColorR((int) Math.round(COLOR_MIN + t * (COLOR_MAX - COLOR_MIN)));
            case PEARL_SELF_G -> ClientVisualSettings.setPearlSelfColorG((int) Math.round(COLOR_MIN + t * (COLOR_MAX - COLOR_MIN)));
            case PEARL_SELF_B -> ClientVisualSettings.setPearlSelfColorB((int) Math.round(COLOR_MIN + t * (COLOR_MAX - COLOR_MIN)));
            case PEARL_OTHERS_R -> ClientVisualSettings.setPearlOthersColorR((int) Math.round(COLOR_MIN + t * (COLOR_MAX - COLOR_MIN)));
            case PEARL_OTHERS_G -> ClientVisualSettings.setPearlOthersColorG((int) Math.round(COLOR_MIN + t * (COLOR_MAX - COLOR_MIN)));
            case PEARL_OTHERS_B -> ClientVisualSettings.setPearlOthersColorB((int) Math.round(COLOR_MIN + t * (COLOR_MAX - COLOR_MIN)));
            case DAMAGE_COLOR_R -> ClientVisualSettings.setDamageIndicatorColorR((int) Math.round(COLOR_MIN + t * (COLOR_MAX - COLOR_MIN)));
            case DAMAGE_COLOR_G -> ClientVisualSettings.setDamageIndicatorColorG((int) Math.round(COLOR_MIN + t * (COLOR_MAX - COLOR_MIN)));
            case DAMAGE_COLOR_B -> ClientVisualSettings.setDamageIndicatorColorB((int) Math.round(COLOR_MIN + t * (COLOR_MAX - COLOR_MIN)));
            case DAMAGE_SCALE -> ClientVisualSettings.setDamageIndicatorScale((int) Math.round(DAMAGE_SCALE_MIN + t * (DAMAGE_SCALE_MAX - DAMAGE_SCALE_MIN)));
            case DAMAGE_LIFETIME -> ClientVisualSettings.setDamageIndicatorLifetimeMs((int) Math.round(DAMAGE_LIFETIME_MIN + t * (DAMAGE_LIFETIME_MAX - DAMAGE_LIFETIME_MIN)));
            case DAMAGE_ESTIMATED -> ClientVisualSettings.setDamageIndicatorEstimatedDamageTenths((int) Math.round(DAMAGE_ESTIMATED_MIN + t * (DAMAGE_ESTIMATED_MAX - DAMAGE_ESTIMATED_MIN)));
            case TNT_TIMER_HEIGHT -> ClientVisualSettings.setTntTimerHeight((int) Math.round(TIMER_HEIGHT_MIN + t * (TIMER_HEIGHT_MAX - TIMER_HEIGHT_MIN)));
            case CREEPER_TIMER_HEIGHT -> ClientVisualSettings.setCreeperTimerHeight((int) Math.round(TIMER_HEIGHT_MIN + t * (TIMER_HEIGHT_MAX - TIMER_HEIGHT_MIN)));
            case NOTIFICATION_DURATION -> ClientVisualSettings.setNotificationDurationMs((int) Math.round(NOTIFY_MS_MIN + t * (NOTIFY_MS_MAX - NOTIFY_MS_MIN)));
            case KEYSTROKES_IDLE_R -> ClientVisualSettings.setKeystrokesIdleColorR((int) Math.round(COLOR_MIN + t * (COLOR_MAX - COLOR_MIN)));
            case KEYSTROKES_IDLE_G -> ClientVisualSettings.setKeystrokesIdleColorG((int) Math.round(COLOR_MIN + t * (COLOR_MAX - COLOR_MIN)));
            case KEYSTROKES_IDLE_B -> ClientVisualSettings.setKeystrokesIdleColorB((int) Math.round(COLOR_MIN + t * (COLOR_MAX - COLOR_MIN)));
            case KEYSTROKES_PRESSED_R -> ClientVisualSettings.setKeystrokesPressedColorR((int) Math.round(COLOR_MIN + t * (COLOR_MAX - COLOR_MIN)));
            case KEYSTROKES_PRESSED_G -> ClientVisualSettings.setKeystrokesPressedColorG((int) Math.round(COLOR_MIN + t * (COLOR_MAX - COLOR_MIN)));
            case KEYSTROKES_PRESSED_B -> ClientVisualSettings.setKeystrokesPressedColorB((int) Math.round(COLOR_MIN + t * (COLOR_MAX - COLOR_MIN)));
            case KEYSTROKES_BACKGROUND_R -> ClientVisualSettings.setKeystrokesBackgroundColorR((int) Math.round(COLOR_MIN + t * (COLOR_MAX - COLOR_MIN)));
            case KEYSTROKES_BACKGROUND_G -> ClientVisualSettings.setKeystrokesBackgroundColorG((int) Math.round(COLOR_MIN + t * (COLOR_MAX - COLOR_MIN)));
            case KEYSTROKES_BACKGROUND_B -> ClientVisualSettings.setKeystrokesBackgroundColorB((int) Math.round(COLOR_MIN + t * (COLOR_MAX - COLOR_MIN)));
            case KEYSTROKES_BACKGROUND_ALPHA -> ClientVisualSettings.setKeystrokesBackgroundAlpha((int) Math.round(COLOR_MIN + t * (COLOR_MAX - COLOR_MIN)));
            case KEYSTROKES_TEXT_R -> ClientVisualSettings.setKeystrokesTextColorR((int) Math.round(COLOR_MIN + t * (COLOR_MAX - COLOR_MIN)));
            case KEYSTROKES_TEXT_G -> ClientVisualSettings.setKeystrokesTextColorG((int) Math.round(COLOR_MIN + t * (COLOR_MAX - COLOR_MIN)));
            case KEYSTROKES_TEXT_B -> ClientVisualSettings.setKeystrokesTextColorB((int) Math.round(COLOR_MIN + t * (COLOR_MAX - COLOR_MIN)));
            case HEALTH_THRESHOLD -> ClientVisualSettings.setHealthAlertThreshold((int) Math.round(HEALTH_THRESHOLD_MIN + t * (HEALTH_THRESHOLD_MAX - HEALTH_THRESHOLD_MIN)));
            case HEALTH_MESSAGE_R -> ClientVisualSettings.setHealthAlertMessageColorR((int) Math.round(COLOR_MIN + t * (COLOR_MAX - COLOR_MIN)));
            case HEALTH_MESSAGE_G -> ClientVisualSettings.setHealthAlertMessageColorG((int) Math.round(COLOR_MIN + t * (COLOR_MAX - COLOR_MIN)));
            case HEALTH_MESSAGE_B -> ClientVisualSettings.setHealthAlertMessageColorB((int) Math.round(COLOR_MIN + t * (COLOR_MAX - COLOR_MIN)));
            case HEALTH_OVERLAY_R -> ClientVisualSettings.setHealthAlertOverlayColorR((int) Math.round(COLOR_MIN + t * (COLOR_MAX - COLOR_MIN)));
            case HEALTH_OVERLAY_G -> ClientVisualSettings.setHealthAlertOverlayColorG((int) Math.round(COLOR_MIN + t * (COLOR_MAX - COLOR_MIN)));
            case HEALTH_OVERLAY_B -> ClientVisualSettings.setHealthAlertOverlayColorB((int) Math.round(COLOR_MIN + t * (COLOR_MAX - COLOR_MIN)));
            // NONE writes nothing, so a stray call with no slider active has no effect.
            case NONE -> {
            }
        }
    }

    /**
     * Recomputes a module's row and settings-block coordinates with the same walk renderPanel
     * uses, including the partial height of animating blocks, so hit areas follow what is on
     * screen; returns null if the module is not in this panel.
     */
    private ModuleLayout findModuleLayout(CategoryPanel panel, ModuleState target) {
        int y = panel.y + HEADER_HEIGHT + 8 - panel.scroll;
        for (ModuleState module : panel.modules) {
            int rowX = panel.x + 6;
            int rowW = PANEL_WIDTH - 12;
            int settingsX = rowX + 8;
            int settingsY = y + MODULE_ROW_HEIGHT + MODULE_GAP;
            int settingsW = rowW - 16;
            if (module == target) {
                // Bundles the row box, the pill's left edge 20 px in from the row's right side,
                // and the settings block's top-left and width.
                return new ModuleLayout(rowX, y, rowW, rowX + rowW - 20, settingsX, settingsY, settingsW);
            }
            y += MODULE_ROW_HEIGHT + MODULE_GAP;
            // Uses expandProgress, not expanded, so during an animation the rows below are where
            // renderPanel drew them this frame.
            if (module.expandable && module.expandProgress > 0.01F) {
                y += Math.round(module.expandProgress * getExpandedHeight(module)) + MODULE_GAP;
            }
        }
        return null;
    }

    /**
     * Full pixel height of each module's settings block, used scaled by progress for drawing and
     * hit-testing and unscaled for the scroll limit; each value has to cover the lowest control
     * its renderer draws plus the 8 px inset.
     */
    private int getExpandedHeight(ModuleState module) {
        if (module == lowItemsModule) {
            // The specific-items list and its search box end 300 px below the block's top, and 8 px
            // more match the inset at the top.
            return ClientVisualSettings.getTargetMode() == ClientVisualSettings.TargetMode.SPECIFIC_ITEMS ? 308 : 236;
        }
        // Example: the last armor button starts at 72 and is 14 tall; with the 8 px top inset that
        // ends at 94, leaving 4 px below.
        if (module == armorHudModule) {
            return 98;
        }
        if (module == armorBreakWarningModule) {
            return 56;
        }
        if (module == speedDisplayModule) {
            return 92;
        }
        if (module == pearlPreviewModule) {
            return 358;
        }
        if (module == damageIndicatorModule) {
            return 226;
        }
        if (module == tntTimerModule) {
            return 56;
        }
        if (module == creeperTimerModule) {
            return 56;
        }
        if (module == totemCounterModule) {
            return 30;
        }
        if (module == keystrokesModule) {
            return 498;
        }
        if (module == healthAlertModule) {
            return 304;
        }
        if (module == autoGgModule) {
            return 64;
        }
        if (module == notificationsModule) {
            return 56;
        }
        if (module == nickHiderModule) {
            return 56;
        }
        // Fallback for a module with no case above.
        return 120;
    }

    /**
     * Sums 8 px of top padding, 23 px per row and the full block height plus gap for each expanded
     * module. It reads expanded, not progress, so the scroll limit changes as soon as a row is
     * clicked. Example: Render with all collapsed is 8 + 6 * 23 = 146; with Keystrokes open it is
     * 146 + 498 + 5 = 649.
     */
    private int getTotalContentHeight(CategoryPanel panel) {
        int total = 8;
        for (ModuleState module : panel.modules) {
            total += MODULE_ROW_HEIGHT + MODULE_GAP;
            if (module.expandable && module.expanded) {
                total += getExpandedHeight(module) + MODULE_GAP;
            }
        }
        return total;
    }

    /**
     * Keeps scroll between 0 and the content height minus the 440 px visible body. Example:
     * content 649 allows up to 209, while content 146 forces scroll to 0.
     */
    private void clampPanelScroll(CategoryPanel panel) {
        int visible = PANEL_HEIGHT - PANEL_BODY_TOP - PANEL_BODY_BOTTOM_PAD;
        int maxScroll = Math.max(0, getTotalContentHeight(panel) - visible);
        panel.scroll = class_3532.method_15340(panel.scroll, 0, maxScroll);
    }

    /**
     * Writes all fourteen expanded flags at once; the null checks let it run before buildPanels,
     * writing false for any module not built yet.
     */
    private void persistModuleExpandedStates() {
        ClientVisualSettings.setLowItemsExpanded(lowItemsModule != null && lowItemsModule.expanded);
        ClientVisualSettings.setArmorHudExpanded(armorHudModule != null && armorHudModule.expanded);
        ClientVisualSettings.setArmorWarningExpanded(armorBreakWarningModule != null && armorBreakWarningModule.expanded);
        ClientVisualSettings.setSpeedDisplayExpanded(speedDisplayModule != null && speedDisplayModule.expanded);
        ClientVisualSettings.setPearlPreviewExpanded(pearlPreviewModule != null && pearlPreviewModule.expanded);
        ClientVisualSettings.setDamageIndicatorExpanded(damageIndicatorModule != null && damageIndicatorModule.expanded);
        ClientVisualSettings.setTntTimerExpanded(tntTimerModule != null && tntTimerModule.expanded);
        ClientVisualSettings.setCreeperTimerExpanded(creeperTimerModule != null && creeperTimerModule.expanded);
        ClientVisualSettings.setTotemCounterExpanded(totemCounterModule != null && totemCounterModule.expanded);
        ClientVisualSettings.setKeystrokesExpanded(keystrokesModule != null && keystrokesModule.expanded);
        ClientVisualSettings.setHealthAlertExpanded(healthAlertModule != null && healthAlertModule.expanded);
        ClientVisualSettings.setAutoGgExpanded(autoGgModule != null && autoGgModule.expanded);
        ClientVisualSettings.setNotificationsExpanded(notificationsModule != null && notificationsModule.expanded);
        ClientVisualSettings.setNickHiderExpanded(nickHiderModule != null && nickHiderModule.expanded);
    }

    /**
     * Maps a module row to its enabled setting by identity; an unknown module reads as disabled.
     */
    private boolean isModuleEnabled(ModuleState module) {
        if (module == lowItemsModule) return ClientVisualSettings.isLowItemsEnabled();
        if (module == armorHudModule) return ClientVisualSettings.isArmorHudEnabled();
        if (module == armorBreakWarningModule) return ClientVisualSettings.isArmorBreakWarningEnabled();
        if (module == speedDisplayModule) return ClientVisualSettings.isSpeedDisplayEnabled();
        if (module == pearlPreviewModule) return ClientVisualSettings.isPearlPreviewEnabled();
        if (module == damageIndicatorModule) return ClientVisualSettings.isDamageIndicatorEnabled();
        if (module == tntTimerModule) return ClientVisualSettings.isTntTimerEnabled();
        if (module == creeperTimerModule) return ClientVisualSettings.isCreeperTimerEnabled();
        if (module == totemCounterModule) return ClientVisualSettings.isTotemCounterEnabled();
        if (module == keystrokesModule) return ClientVisualSettings.isKeystrokesEnabled();
        if (module == healthAlertModule) return ClientVisualSettings.isHealthAlertEnabled();
        if (module == autoGgModule) return ClientVisualSettings.isAutoGgEnabled();
        if (module == notificationsModule) return ClientVisualSettings.isNotificationsEnabled();
        if (module == nickHiderModule) return ClientVisualSettings.isNickHiderEnabled();
        return false;
    }

    /**
     * Flips the module's enabled setting and then pushes a HUD notice read after the flip, so the
     * text names the new state; an unknown module does nothing.
     */
    private void toggleModuleEnabled(ModuleState module) {
        if (module == lowItemsModule) {
            ClientVisualSettings.toggleLowItemsEnabled();
            NotificationHudRenderer.push("Low items " + (ClientVisualSettings.isLowItemsEnabled() ? "enabled" : "disabled"));
        } else if (module == armorHudModule) {
            ClientVisualSettings.toggleArmorHudEnabled();
            NotificationHudRenderer.push("Armor HUD " + (ClientVisualSettings.isArmorHudEnabled() ? "enabled" : "disabled"));
        } else if (module == armorBreakWarningModule) {
            ClientVisualSettings.toggleArmorBreakWarningEnabled();
            NotificationHudRenderer.push("Armor warning " + (ClientVisualSettings.isArmorBreakWarningEnabled() ? "enabled" : "disabled"));
        } else if (module == speedDisplayModule) {
            ClientVisualSettings.toggleSpeedDisplayEnabled();
            NotificationHudRenderer.push("Speed display " + (ClientVisualSettings.isSpeedDisplayEnabled() ? "enabled" : "disabled"));
        } else if (module == pearlPreviewModule) {
            ClientVisualSettings.togglePearlPreviewEnabled();
            NotificationHudRenderer.push("Pearl trajectory " + (ClientVisualSettings.isPearlPreviewEnabled() ? "enabled" : "disabled"));
        } else if (module == damageIndicatorModule) {
            ClientVisualSettings.toggleDamageIndicatorEnabled();
            NotificationHudRenderer.push("Damage indicator " + (ClientVisualSettings.isDamageIndicatorEnabled() ? "enabled" : "disabled"));
        } else if (module == tntTimerModule) {
            ClientVisualSettings.toggleTntTimerEnabled();
            NotificationHudRenderer.push("TNT timer " + (ClientVisualSettings.isTntTimerEnabled() ? "enabled" : "disabled"));
        } else if (module == creeperTimerModule) {
            ClientVisualSettings.toggleCreeperTimerEnabled();
            NotificationHudRenderer.push("Creeper timer " + (ClientVisualSettings.isCreeperTimerEnabled() ? "enabled" : "disabled"));
        } else if (module == totemCounterModule) {
            ClientVisualSettings.toggleTotemCounterEnabled();
            NotificationHudRenderer.push("Totem counter " + (ClientVisualSettings.isTotemCounterEnabled() ? "enabled" : "disabled"));
        } else if (module == keystrokesModule) {
            ClientVisualSettings.toggleKeystrokesEnabled();
            NotificationHudRenderer.push("Keystrokes " + (ClientVisualSettings.isKeystrokesEnabled() ? "enabled" : "disabled"));
        } else if (module == healthAlertModule) {
            ClientVisualSettings.toggleHealthAlertEnabled();
            NotificationHudRenderer.push("Health alert " + (ClientVisualSettings.isHealthAlertEnabled() ? "enabled" : "disabled"));
        } else if (module == autoGgModule) {
            ClientVisualSettings.toggleAutoGgEnabled();
            NotificationHudRenderer.push("Auto GG " + (ClientVisualSettings.isAutoGgEnabled() ? "enabled" : "disabled"));
        } else if (module == notificationsModule) {
            ClientVisualSettings.toggleNotificationsEnabled();
            NotificationHudRenderer.push("Notifications " + (ClientVisualSettings.isNotificationsEnabled() ? "enabled" : "disabled"));
        } else if (module == nickHiderModule) {
            ClientVisualSettings.toggleNickHiderEnabled();
            NotificationHudRenderer.push("Nick hider " + (ClientVisualSettings.isNickHiderEnabled() ? "enabled" : "disabled"));
        }
    }

    /**
     * Finds a panel by the exact name given in buildPanels; updateSearchBoxLayout, the message box
     * updates and method_25419 look panels up this way, so renaming a panel there breaks those
     * lookups silently.
     */
    private CategoryPanel findPanel(String name) {
        for (CategoryPanel panel : panels) {
            if (panel.name.equals(name)) {
                return panel;
            }
        }
        return null;
    }

    /**
     * Fakes rounded corners with six filled rectangles: a full-height band inset r px from the
     * sides, a full-width band inset r px from top and bottom, and four corner squares pulled in 1
     * px so the outermost corner pixel stays empty.
     */
    private void drawRoundedBox(class_332 g, int x, int y, int w, int h, int r, int color) {
        g.method_25294(x + r, y, x + w - r, y + h, color);
        g.method_25294(x, y + r, x + w, y + h - r, color);
        g.method_25294(x + 1, y + 1, x + r, y + r, color);
        g.method_25294(x + w - r, y + 1, x + w - 1, y + r, color);
        g.method_25294(x + 1, y + h - r, x + r, y + h - 1, color);
        g.method_25294(x + w - r, y + h - r, x + w - 1, y + h - 1, color);
    }

    /**
     * Edges are inclusive on all four sides, so a 36 px wide box at x 10 accepts mouse x from 10
     * through 46.
     */
    private static boolean isMouseOverRect(double mouseX, double mouseY, int x, int y, int width, int height) {
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    /**
     * Stores the expanded flags and the Render panel's position and scroll, then calls save once
     * so every change made while the screen was open, including slider and toggle writes, is
     * written before the superclass closes the screen.
     */
    @Override
    public void method_25419() {
        persistModuleExpandedStates();
        CategoryPanel render = findPanel("Render");
        if (render != null) {
            ClientVisualSettings.setRenderPanelX(render.x);
            ClientVisualSettings.setRenderPanelY(render.y);
            ClientVisualSettings.setRenderPanelScroll(render.scroll);
        }
        ClientVisualSettings.save();
        super.method_25419();
    }

    /**
     * Names the slider being dragged. The order of the constants is relied on by nextColorSlider:
     * each colour's R, G and B must stay adjacent in that order, and inserting a constant inside a
     * trio would send clicks to the wrong setter.
     */
    @Environment(EnvType.CLIENT)
    private enum DraggingSlider {
        NONE,
        LOW_FIRE,
        LOW_SHIELD,
        SCALE_X,
        SCALE_Y,
        WARNING_THRESHOLD,
        SPEED_DECIMALS,
        PEARL_NOT_THROWN_FLICKER,
        PEARL_READY_ADD_R,
        PEARL_READY_ADD_G,
        PEARL_READY_ADD_B,
        PEARL_SELF_R,
        PEARL_SELF_G,
        PEARL_SELF_B,
        PEARL_OTHERS_R,
        PEARL_OTHERS_G,
        PEARL_OTHERS_B,
        DAMAGE_COLOR_R,
        DAMAGE_COLOR_G,
        DAMAGE_COLOR_B,
        DAMAGE_SCALE,
        DAMAGE_LIFETIME,
        DAMAGE_ESTIMATED,
        TNT_TIMER_HEIGHT,
        CREEPER_TIMER_HEIGHT,
        NOTIFICATION_DURATION,
        KEYSTROKES_IDLE_R,
        KEYSTROKES_IDLE_G,
        KEYSTROKES_IDLE_B,
        KEYSTROKES_PRESSED_R,
        KEYSTROKES_PRESSED_G,
        KEYSTROKES_PRESSED_B,
        KEYSTROKES_BACKGROUND_R,
        KEYSTROKES_BACKGROUND_G,
        KEYSTROKES_BACKGROUND_B,
        KEYSTROKES_BACKGROUND_ALPHA,
        KEYSTROKES_TEXT_R,
        KEYSTROKES_TEXT_G,
        KEYSTROKES_TEXT_B,
        HEALTH_THRESHOLD,
        HEALTH_MESSAGE_R,
        HEALTH_MESSAGE_G,
        HEALTH_MESSAGE_B,
        HEALTH_OVERLAY_R,
        HEALTH_OVERLAY_G,
        HEALTH_OVERLAY_B
    }

    /**
     * Per-row UI state: enabled mirrors the settings and is refreshed every frame, expanded is the
     * open target set by row clicks, and expandProgress runs from 0 to 1 toward it and drives all
     * layout.
     */
    @Environment(EnvType.CLIENT)
    private static final class ModuleState {
        private final String name;
        private final boolean expandable;
        private boolean enabled;
        private boolean expanded;
        private float expandProgress;

        private ModuleState(String name, boolean enabled, boolean expandable, boolean expanded) {
            this.name = name;
            this.enabled = enabled;
            this.expandable = expandable;
            this.expanded = expanded;
            this.expandProgress = expanded ? 1.0F : 0.0F;
        }
    }

    /**
     * One column of modules. x and y are the panel's top-left in screen pixels, and scroll is a
     * pixel offset kept between 0 and the limit from clampPanelScroll.
     */
    @Environment(EnvType.CLIENT)
    private static final class CategoryPanel {
        private final String name;
        private final List<ModuleState> modules = new ArrayList<>();
        private int x;
        private int y;
        private int scroll;

        private CategoryPanel(String name) {
            this.name = name;
        }
    }

    /**
     * Screen coordinates for one module at the moment it was computed; findModuleLayout builds a
     * new one per query, so values are not kept across frames.
     */
    @Environment(EnvType.CLIENT)
    private record ModuleLayout(int rowX, int rowY, int rowW, int toggleX, int settingsX, int settingsY, int settingsW) {
    }
}

/*
 * An editor screen for moving and rescaling six HUD elements whose positions and scales are stored
 * in ClientVisualSettings. Each frame draws the real HUD renderers over a translucent backdrop,
 * then overlays a handle box per element computed from those same settings, then a help panel.
 * Pressing a handle records the pointer position and the element's stored position, and each drag
 * event writes the start position plus the total pointer delta straight back through the setters.
 * In per-item armor mode, handles for individual armor slots edit that slot's offset and scale
 * instead. Releasing clears both drag flags, the wheel changes the scale, and R restores defaults.
 */
package name.modid.client.gui;

import java.util.ArrayList;
import java.util.List;

import name.modid.client.config.ClientVisualSettings;
import name.modid.client.hud.ArmorBreakWarningRenderer;
import name.modid.client.hud.ArmorHudRenderer;
import name.modid.client.hud.KeystrokesHudRenderer;
import name.modid.client.hud.NotificationHudRenderer;
import name.modid.client.hud.SpeedHudRenderer;
import name.modid.client.hud.TotemCounterRenderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class HudLayoutEditorScreen extends class_437 {
	/**
	 * Fixed slot order used for the fallback list and for layout indices; a slot's position in the
	 * visible list, not in this array, decides its row.
	 */
	private static final class_1304[] ARMOR_ORDER = {
		class_1304.field_6169,
		class_1304.field_6174,
		class_1304.field_6172,
		class_1304.field_6166
	};

	private final class_437 parent;
	/**
	 * The element that the wheel, R and Ctrl-snapping act on; it starts as ARMOR and changes only
	 * when an element box is pressed.
	 */
	private HudElement selected = HudElement.ARMOR;
	/**
	 * At most one of the two drag flags is set per press, because each press branch returns;
	 * release clears both.
	 */
	private boolean dragging;
	private boolean draggingArmorItem;
	/**
	 * Shared by both drag kinds; positions are always recomputed from these start values plus the
	 * total delta, so rounding never accumulates across drag events.
	 */
	private double dragStartMouseX;
	private double dragStartMouseY;
	private int dragStartHudX;
	private int dragStartHudY;
	private int dragStartArmorItemOffsetX;
	private int dragStartArmorItemOffsetY;
	/**
	 * Per-item handles are drawn and hit-tested only while this is on and ARMOR is selected.
	 */
	private boolean armorPerItemEdit;
	/**
	 * The slot targeted by per-item drag, wheel and R; it is changed by the slot button or by
	 * pressing an item handle.
	 */
	private class_1304 selectedArmorSlot = class_1304.field_6169;

	public HudLayoutEditorScreen(class_437 parent) {
		super(class_2561.method_43470("HUD Layout Editor"));
		this.parent = parent;
	}

	@Override
	public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
		// Fills the full width by height with a translucent colour first, so the HUD renderers
		// below draw on top of it.
		guiGraphics.method_25294(0, 0, this.field_22789, this.field_22790, 0x8A0D1017);

		ArmorHudRenderer.render(guiGraphics);
		SpeedHudRenderer.render(guiGraphics);
		ArmorBreakWarningRenderer.render(guiGraphics);
		TotemCounterRenderer.render(guiGraphics);
		KeystrokesHudRenderer.render(guiGraphics);
		NotificationHudRenderer.render(guiGraphics);

		// Handles come after the renderers so they tint over the elements, and the panel comes
		// after the handles so it covers any handle beneath it.
		drawHandles(guiGraphics, mouseX, mouseY);
		drawPanel(guiGraphics);
		super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
	}

	private void drawPanel(class_332 g) {
		int px = panelX();
		int py = panelY();
		// The panel is 264 by 108; the toggle (98..138) and slot button (144..244), both 12 tall,
		// must match the hit tests in method_25402.
		g.method_25294(px, py, px + 264, py + 108, 0xD2171B23);
		g.method_25303(this.field_22793, "HUD Layout Editor", px + 6, py + 6, 0xFFFFFFFF);
		g.method_25303(this.field_22793, "Drag a box to move element", px + 6, py + 20, 0xFFB6C2D8);
		g.method_25303(this.field_22793, "Selected: " + selected.label, px + 6, py + 34, 0xFFE7EEF9);
		g.method_25303(this.field_22793, "Mouse wheel = scale, R = reset", px + 6, py + 48, 0xFFB6C2D8);
		g.method_25303(this.field_22793, "ESC = back to menu", px + 6, py + 62, 0xFFB6C2D8);
		g.method_25303(this.field_22793, "Armor per-item", px + 6, py + 78, 0xFFB6C2D8);
		int toggleColor = armorPerItemEdit ? 0xFF5C7FAF : 0xFF2A3039;
		g.method_25294(px + 98, py + 76, px + 138, py + 88, toggleColor);
		g.method_25303(this.field_22793, armorPerItemEdit ? "ON" : "OFF", px + 109, py + 78, 0xFFF0F5FF);
		g.method_25294(px + 144, py + 76, px + 244, py + 88, 0xFF2B3445);
		g.method_25303(this.field_22793, "Slot: " + selectedArmorSlot.method_5923(), px + 148, py + 78, 0xFFEAF1FF);
	}

	private void drawHandles(class_332 g, int mouseX, int mouseY) {
		for (HudElement element : HudElement.values()) {
			Rect rect = getRect(element);
			boolean hovered = inRect(mouseX, mouseY, rect.x, rect.y, rect.w, rect.h);

			// Hover colour overrides both the selected and idle colours.
			int color = element == selected ? 0x88A0C8FF : 0x557087A8;
			if (hovered) {
				color = 0x99B4D4FF;
			}

			g.method_25294(rect.x, rect.y, rect.x + rect.w, rect.y + rect.h, color);
		}

		// Item handles are drawn after the element boxes so they sit on top of the armor box.
		if (selected == HudElement.ARMOR && armorPerItemEdit) {
			for (SlotRect slotRect : armorItemRects()) {
				Rect rect = slotRect.rect();
				boolean hovered = inRect(mouseX, mouseY, rect.x, rect.y, rect.w, rect.h);
				int color = slotRect.slot() == selectedArmorSlot ? 0x99F7CC6D : 0x667FA3C8;
				if (hovered) {
					color = 0xAAFFDF8A;
				}
				g.method_25294(rect.x, rect.y, rect.x + rect.w, rect.y + rect.h, color);
			}
		}
	}

	@Override
	public boolean method_25402(class_11909 event, boolean doubleClick) {
		// Hit tests run in a fixed order: panel buttons, then item handles, then element boxes in
		// enum order; the first hit returns, so overlapping boxes go to the earlier constant.
		if (event.method_74245() == 0) {
			int px = panelX();
			int py = panelY();
			if (inRect(event.comp_4798(), event.comp_4799(), px + 98, py + 76, 40, 12)) {
				armorPerItemEdit = !armorPerItemEdit;
				return true;
			}
			if (inRect(event.comp_4798(), event.comp_4799(), px + 144, py + 76, 100, 12)) {
				selectedArmorSlot = nextArmorSlot(selectedArmorSlot);
				return true;
			}

			// Item handles lie inside the armor box, so they must be tested before the element
			// boxes or a press would start a whole-element drag.
			if (selected == HudElement.ARMOR && armorPerItemEdit) {
				for (SlotRect slotRect : armorItemRects()) {
					Rect rect = slotRect.rect();
					if (inRect(event.comp_4798(), event.comp_4799(), rect.x, rect.y, rect.w, rect.h)) {
						selectedArmorSlot = slotRect.slot();
						draggingArmorItem = true;
						dragStartMouseX = event.comp_4798();
						dragStartMouseY = event.comp_4799();
						// Offsets are captured at press time so the drag adds the total delta to
						// these fixed values.
						dragStartArmorItemOffsetX = ClientVisualSettings.getArmorHudItemOffsetX(selectedArmorSlot);
						dragStartArmorItemOffsetY = ClientVisualSettings.getArmorHudItemOffsetY(selectedArmorSlot);
						return true;
					}
				}
			}

			for (HudElement element : HudElement.values()) {
				Rect rect = getRect(element);
				if (inRect(event.comp_4798(), event.comp_4799(), rect.x, rect.y, rect.w, rect.h)) {
					selected = element;
					dragging = true;
					dragStartMouseX = event.comp_4798();
					dragStartMouseY = event.comp_4799();
					// Stored coordinates, not the rect, are captured, since the rect size depends
					// on scale while X/Y are used unscaled.
					dragStartHudX = getHudElementX(element);
					dragStartHudY = getHudElementY(element);
					return true;
				}
			}
		}

		return super.method_25402(event, doubleClick);
	}

	@Override
	public boolean method_25403(class_11909 event, double dragX, double dragY) {
		// The pointer delta is divided by the global armor scale because armorItemRect multiplies
		// offsets by it. Example: at scale 2.0 a 30 px pointer move gives dx 15, which renders as
		// 15 × 2 = 30 px, so the item follows the pointer.
		if (draggingArmorItem && event.method_74245() == 0) {
			float globalScale = ClientVisualSettings.getArmorHudScaleFactor();
			int dx = Math.round((float) ((event.comp_4798() - dragStartMouseX) / globalScale));
			int dy = Math.round((float) ((event.comp_4799() - dragStartMouseY) / globalScale));
			ClientVisualSettings.setArmorHudItemOffsetX(selectedArmorSlot, dragStartArmorItemOffsetX + dx);
			ClientVisualSettings.setArmorHudItemOffsetY(selectedArmorSlot, dragStartArmorItemOffsetY + dy);
			return true;
		}
		if (dragging && event.method_74245() == 0) {
			// Whole-element moves apply the delta one to one, because stored X/Y feed scaledRect
			// without scaling.
			int dx = Math.round((float) (event.comp_4798() - dragStartMouseX));
			int dy = Math.round((float) (event.comp_4799() - dragStartMouseY));
			int nextX = dragStartHudX + dx;
			int nextY = dragStartHudY + dy;

			// With Ctrl held, snap the axis closer to the screen centre onto it
			if (isControlDown()) {
				Rect rect = getRect(selected);
				// Example: width 320, rect w 78 gives centredX 121; height 240, h 20 gives
				// centredY 110. For next 130, 50 the distances are 9 and 60, so X snaps to 121 and
				// Y stays at 50. A tie snaps X.
				int centeredX = (this.field_22789 - rect.w) / 2;
				int centeredY = (this.field_22790 - rect.h) / 2;
				int distX = Math.abs(nextX - centeredX);
				int distY = Math.abs(nextY - centeredY);
				if (distX <= distY) {
					nextX = centeredX;
				} else {
					nextY = centeredY;
				}
			}

			// Values are written with no bounds check here, so an element can be dragged partly
			// off screen.
			switch (selected) {
				case ARMOR -> {
					ClientVisualSettings.setArmorHudX(nextX);
					ClientVisualSettings.setArmorHudY(nextY);
				}
				case SPEED -> {
					ClientVisualSettings.setSpeedDisplayX(nextX);
					ClientVisualSettings.setSpeedDisplayY(nextY);
				}
				case WARNING -> {
					ClientVisualSettings.setArmorBreakWarningX(nextX);
					ClientVisualSettings.setArmorBreakWarningY(nextY);
				}
				case KEYSTROKES -> {
					ClientVisualSettings.setKeystrokesX(nextX);
					ClientVisualSettings.setKeystrokesY(nextY);
				}
				case TOTEMS -> {
					ClientVisualSettings.setTotemCounterX(nextX);
					ClientVisualSettings.setTotemCounterY(nextY);
				}
				case NOTIFICATIONS -> {
					ClientVisualSettings.setNotificationHudX(nextX);
					ClientVisualSettings.setNotificationHudY(nextY);
				}
			}
			return true;
		}

		return super.method_25403(event, dragX, dragY);
	}

	@Override
	public boolean method_25406(class_11909 event) {
		// Both flags clear on any release, whatever the event's button.
		dragging = false;
		draggingArmorItem = false;
		return super.method_25406(event);
	}

	@Override
	public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
		// Purely horizontal scrolling is passed on unchanged.
		if (verticalAmount == 0) {
			return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
		}

		// Each wheel notch changes the scale by a fixed 5 percent, whatever the scroll magnitude.
		// Any clamping is left to the setters.
		int delta = verticalAmount > 0 ? 5 : -5;
		// In per-item mode only the selected slot's scale changes, not the whole armor HUD's.
		if (selected == HudElement.ARMOR && armorPerItemEdit) {
			ClientVisualSettings.setArmorHudItemScale(
				selectedArmorSlot,
				ClientVisualSettings.getArmorHudItemScale(selectedArmorSlot) + delta
			);
			return true;
		}
		// These integer scale settings are what the wheel edits, while the rect maths reads the
		// separate ...ScaleFactor getters.
		switch (selected) {
			case ARMOR -> ClientVisualSettings.setArmorHudScale(ClientVisualSettings.getArmorHudScale() + delta);
			case SPEED -> ClientVisualSettings.setSpeedDisplayScale(ClientVisualSettings.getSpeedDisplayScale() + delta);
			case WARNING -> ClientVisualSettings.setArmorBreakWarningScale(ClientVisualSettings.getArmorBreakWarningScale() + delta);
			case KEYSTROKES -> ClientVisualSettings.setKeystrokesScale(ClientVisualSettings.getKeystrokesScale() + delta);
			case TOTEMS -> ClientVisualSettings.setTotemCounterScale(ClientVisualSettings.getTotemCounterScale() + delta);
			case NOTIFICATIONS -> ClientVisualSettings.setNotificationHudScale(ClientVisualSettings.getNotificationHudScale() + delta);
		}
		return true;
	}

	@Override
	public boolean method_25404(class_11908 event) {
		// Defaults are X 8 with staggered Y values and scale 100; any key other than R falls
		// through to super.
		if (event.comp_4795() == GLFW.GLFW_KEY_R) {
			switch (selected) {
				case ARMOR -> {
					// Per-item reset touches only the selected slot's transform, leaving the HUD
					// position and scale alone.
					if (armorPerItemEdit) {
						ClientVisualSettings.resetArmorHudItemTransform(selectedArmorSlot);
					} else {
						ClientVisualSettings.setArmorHudX(8);
						ClientVisualSettings.setArmorHudY(8);
						ClientVisualSettings.setArmorHudScale(100);
					}
				}
				case SPEED -> {
					ClientVisualSettings.setSpeedDisplayX(8);
					ClientVisualSettings.setSpeedDisplayY(72);
					ClientVisualSettings.setSpeedDisplayScale(100);
				}
				case WARNING -> {
					ClientVisualSettings.setArmorBreakWarningX(8);
					ClientVisualSettings.setArmorBreakWarningY(96);
					ClientVisualSettings.setArmorBreakWarningScale(100);
				}
				case KEYSTROKES -> {
					ClientVisualSettings.setKeystrokesX(8);
					ClientVisualSettings.setKeystrokesY(188);
					ClientVisualSettings.setKeystrokesScale(100);
				}
				case TOTEMS -> {
					ClientVisualSettings.setTotemCounterX(8);
					ClientVisualSettings.setTotemCounterY(160);
					ClientVisualSettings.setTotemCounterScale(100);
				}
				case NOTIFICATIONS -> {
					ClientVisualSettings.setNotificationHudX(8);
					ClientVisualSettings.setNotificationHudY(132);
					ClientVisualSettings.setNotificationHudScale(100);
				}
			}
			return true;
		}

		return super.method_25404(event);
	}

	@Override
	public void method_25419() {
		// When field_22787 is null this does nothing, and the screen stays as it is.
		if (this.field_22787 != null) {
			this.field_22787.method_1507(parent);
		}
	}

	/**
	 * Base sizes are fixed here except for keystrokes, which asks KeystrokesHudRenderer; each is
	 * scaled by that element's factor.
	 */
	private Rect getRect(HudElement element) {
		return switch (element) {
			case ARMOR -> armorRect();
			case SPEED -> scaledRect(ClientVisualSettings.getSpeedDisplayX(), ClientVisualSettings.getSpeedDisplayY(), 78, 20, ClientVisualSettings.getSpeedDisplayScaleFactor());
			case WARNING -> scaledRect(ClientVisualSettings.getArmorBreakWarningX(), ClientVisualSettings.getArmorBreakWarningY(), 118, 20, ClientVisualSettings.getArmorBreakWarningScaleFactor());
			case KEYSTROKES -> scaledRect(ClientVisualSettings.getKeystrokesX(), ClientVisualSettings.getKeystrokesY(), KeystrokesHudRenderer.getBaseWidth(), KeystrokesHudRenderer.getBaseHeight(), ClientVisualSettings.getKeystrokesScaleFactor());
			case TOTEMS -> scaledRect(ClientVisualSettings.getTotemCounterX(), ClientVisualSettings.getTotemCounterY(), 16, 16, ClientVisualSettings.getTotemCounterScaleFactor());
			case NOTIFICATIONS -> scaledRect(ClientVisualSettings.getNotificationHudX(), ClientVisualSettings.getNotificationHudY(), 118, 40, ClientVisualSettings.getNotificationScaleFactor());
		};
	}

	/**
	 * A horizontal layout uses 54 px per slot by 36, a vertical one 118 by 20 per slot. Example:
	 * three visible slots, horizontal, factor 1.0 gives 162 by 36.
	 */
	private Rect armorRect() {
		boolean horizontal = ClientVisualSettings.getArmorHudLayout() == ClientVisualSettings.ArmorHudLayout.HORIZONTAL;
		int count = visibleArmorCount();
		if (count <= 0) {
			count = 4;
		}
		int width = horizontal ? (count * 54) : 118;
		int height = horizontal ? 36 : (count * 20);
		return scaledRect(ClientVisualSettings.getArmorHudX(), ClientVisualSettings.getArmorHudY(), width, height, ClientVisualSettings.getArmorHudScaleFactor());
	}

	private int visibleArmorCount() {
		return visibleArmorSlots().size();
	}

	/**
	 * With no field_1724 all four slots are returned; otherwise only qualifying slots, falling
	 * back to all four when none qualify, so the list is never empty here.
	 */
	private List<class_1304> visibleArmorSlots() {
		class_310 client = class_310.method_1551();
		if (client.field_1724 == null) {
			List<class_1304> fallback = new ArrayList<>();
			for (class_1304 slot : ARMOR_ORDER) {
				fallback.add(slot);
			}
			return fallback;
		}

		List<class_1304> slots = new ArrayList<>();
		for (class_1304 slot : ARMOR_ORDER) {
			class_1799 stack = client.field_1724.method_6118(slot);
			// A slot counts only when its stack is non-empty and damageable, as in ArmorHudRenderer.
			if (!stack.method_7960() && stack.method_7963()) {
				slots.add(slot);
			}
		}
		if (slots.isEmpty()) {
			for (class_1304 slot : ARMOR_ORDER) {
				slots.add(slot);
			}
		}
		return slots;
	}

	/**
	 * The index is the position within the visible list, so hidden slots close up the gaps just as
	 * the layout does.
	 */
	private List<SlotRect> armorItemRects() {
		List<class_1304> visible = visibleArmorSlots();
		List<SlotRect> rects = new ArrayList<>(visible.size());
		for (int i = 0; i < visible.size(); i++) {
			class_1304 slot = visible.get(i);
			rects.add(new SlotRect(slot, armorItemRect(slot, i)));
		}
		return rects;
	}

	/**
	 * Offsets and the row base are scaled only by the global factor, while the item anchor is also
	 * scaled by the item's own factor. Example: vertical, index 1, HUD at 8,8, zero offsets, item
	 * 1.0, global 1.5 gives x = 8 + 62 × 1.5 = 101, y = 8 + 20 × 1.5 = 38, size 24.
	 */
	private Rect armorItemRect(class_1304 slot, int index) {
		float globalScale = ClientVisualSettings.getArmorHudScaleFactor();
		float itemScale = ClientVisualSettings.getArmorHudItemScaleFactor(slot);
		boolean horizontal = ClientVisualSettings.getArmorHudLayout() == ClientVisualSettings.ArmorHudLayout.HORIZONTAL;
		int rowBaseX = horizontal ? (index * 54) : 0;
		int rowBaseY = horizontal ? 0 : (index * 20);
		int itemX = horizontal ? 30 : 62;
		int itemY = horizontal ? 14 : 0;

		int x = Math.round(ClientVisualSettings.getArmorHudX()
			+ (rowBaseX + ClientVisualSettings.getArmorHudItemOffsetX(slot) + (itemX * itemScale)) * globalScale);
		int y = Math.round(ClientVisualSettings.getArmorHudY()
			+ (rowBaseY + ClientVisualSettings.getArmorHudItemOffsetY(slot) + (itemY * itemScale)) * globalScale);
		// At least 10 px, so the handle stays pressable at tiny scales.
		int size = Math.max(10, Math.round(16.0F * globalScale * itemScale));
		return new Rect(x, y, size, size);
	}

	/**
	 * Cycles in ARMOR_ORDER order; any other slot value restarts at the first.
	 */
	private static class_1304 nextArmorSlot(class_1304 current) {
		return switch (current) {
			case field_6169 -> class_1304.field_6174;
			case field_6174 -> class_1304.field_6172;
			case field_6172 -> class_1304.field_6166;
			case field_6166 -> class_1304.field_6169;
			default -> class_1304.field_6169;
		};
	}

	/**
	 * Only the size is scaled, through class_3532.method_15375, with a 10 px minimum; the position
	 * stays as stored.
	 */
	private static Rect scaledRect(int x, int y, int width, int height, float scale) {
		int w = Math.max(10, class_3532.method_15375(width * scale));
		int h = Math.max(10, class_3532.method_15375(height * scale));
		return new Rect(x, y, w, h);
	}

	private int getHudElementX(HudElement element) {
		return switch (element) {
			case ARMOR -> ClientVisualSettings.getArmorHudX();
			case SPEED -> ClientVisualSettings.getSpeedDisplayX();
			case WARNING -> ClientVisualSettings.getArmorBreakWarningX();
			case KEYSTROKES -> ClientVisualSettings.getKeystrokesX();
			case TOTEMS -> ClientVisualSettings.getTotemCounterX();
			case NOTIFICATIONS -> ClientVisualSettings.getNotificationHudX();
		};
	}

	private int getHudElementY(HudElement element) {
		return switch (element) {
			case ARMOR -> ClientVisualSettings.getArmorHudY();
			case SPEED -> ClientVisualSettings.getSpeedDisplayY();
			case WARNING -> ClientVisualSettings.getArmorBreakWarningY();
			case KEYSTROKES -> ClientVisualSettings.getKeystrokesY();
			case TOTEMS -> ClientVisualSettings.getTotemCounterY();
			case NOTIFICATIONS -> ClientVisualSettings.getNotificationHudY();
		};
	}

	/**
	 * Anchored 272 px from the right edge (264 panel plus 8 margin), but never left of 8.
	 */
	private int panelX() {
		return Math.max(8, this.field_22789 - 272);
	}

	private int panelY() {
		return 8;
	}

	/**
	 * Reads the live key state through GLFW using the handle from
	 * field_22787.method_22683().method_4490(); it is false when field_22787 is null.
	 */
	private boolean isControlDown() {
		if (this.field_22787 == null) {
			return false;
		}
		long window = this.field_22787.method_22683().method_4490();
		return GLFW.glfwGetKey(window, GLFW.GLFW_KEY_LEFT_CONTROL) == GLFW.GLFW_PRESS
			|| GLFW.glfwGetKey(window, GLFW.GLFW_KEY_RIGHT_CONTROL) == GLFW.GLFW_PRESS;
	}

	/**
	 * All edges are inclusive, so a rect of width w accepts w + 1 pixel columns.
	 */
	private static boolean inRect(double mouseX, double mouseY, int x, int y, int width, int height) {
		return mouseX >= x && mouseX <= (x + width) && mouseY >= y && mouseY <= (y + height);
	}

	/**
	 * Top-left position and size in screen pixels.
	 */
	@Environment(EnvType.CLIENT)
	private record Rect(int x, int y, int w, int h) {
	}

	@Environment(EnvType.CLIENT)
	private record SlotRect(class_1304 slot, Rect rect) {
	}

	/**
	 * The declaration order sets the draw order of the boxes and which box wins an overlapping
	 * press; the label is shown in the panel.
	 */
	@Environment(EnvType.CLIENT)
	private enum HudElement {
		ARMOR("Armor HUD"),
		SPEED("Speed Display"),
		WARNING("Armor Warning"),
		KEYSTROKES("Keystrokes"),
		TOTEMS("Totem Counter"),
		NOTIFICATIONS("Notifications");

		private final String label;

		HudElement(String label) {
			this.label = label;
		}
	}
}

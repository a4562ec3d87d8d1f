package com.nordevik.permanentpowerups.client.compat;

import fuzs.overflowingbars.client.gui.RowCountRenderer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

/**
 * Compat avec "Overflowing Bars": dessine le compteur de rangees de coeurs
 * via son RowCountRenderer.
 */
public final class OverflowingBarsRowCount {

	private OverflowingBarsRowCount() {
	}

	/**
	 * The counter is drawn 2 pixels left of posX, in the bigger vanilla-like style, using
	 * maxHealth as given.
	 */
	public static void draw(GuiGraphics graphics, int posX, int posY, int maxHealth, Font font) {
		RowCountRenderer.drawBarRowCount(
			graphics,
			posX - 2 /*rowCountStartX*/,
			posY,
			maxHealth,
			true, /* biggerVanillaLike*/
			font
		);
	}
}

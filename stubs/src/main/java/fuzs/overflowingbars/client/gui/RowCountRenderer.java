package fuzs.overflowingbars.client.gui;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

/** Stand-in for Overflowing Bars' RowCountRenderer: draws how many rows of hearts max health fills. */
public final class RowCountRenderer {

    public static void drawBarRowCount(GuiGraphics graphics, int posX, int posY, int maxHealth, boolean biggerVanillaLike, Font font) {
        // A row holds 10 hearts, 20 health.
        int rows = (maxHealth + 19) / 20;
        if (rows > 1) {
            graphics.drawString(font, rows + "x", posX, posY, 0xFFFFFF);
        }
    }
}

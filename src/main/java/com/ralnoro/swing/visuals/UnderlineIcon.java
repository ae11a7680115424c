package com.ralnoro.swing.visuals;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.AbstractButton;
import javax.swing.Icon;

/**
 * An icon without width for link-like buttons: the underlined one draws a line under the button's
 * text (which follows the icon), the other draws nothing. A button shows the underlined one as its
 * rollover icon.
 */
public class UnderlineIcon implements Icon
{
    private boolean underlined;

    public UnderlineIcon(boolean underlined)
    {
        this.underlined = underlined;
    }

    public int getIconWidth()
    {
        return 0;
    }

    public int getIconHeight()
    {
        return 1;
    }

    public void paintIcon(Component c, Graphics g, int x, int y)
    {
        if (!underlined || !(c instanceof AbstractButton))
            return;
        AbstractButton button = (AbstractButton) c;
        String text = button.getText();
        if (text == null || text.length() == 0)
            return;
        FontMetrics fm = button.getFontMetrics(button.getFont());
        int textX = x + button.getIconTextGap();
        int baseline = (button.getHeight() + fm.getAscent() - fm.getDescent()) / 2;
        g.setColor(button.getForeground());
        g.drawLine(textX, baseline + 1, textX + fm.stringWidth(text), baseline + 1);
    }
}

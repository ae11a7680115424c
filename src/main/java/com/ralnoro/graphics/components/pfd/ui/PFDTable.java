/*
 * A JTable that tints chosen columns, keyed by model index. setColumnBackground stores or removes
 * a colour and repaints. prepareRenderer applies the colour to unselected cells and remembers each
 * DefaultTableCellRenderer it tinted, so the next use of that renderer first resets its
 * background.
 */
package com.ralnoro.graphics.components.pfd.ui;

import java.awt.Color;
import java.awt.Component;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/** A table whose columns can each have their own background colour. */
public class PFDTable extends JTable {

    private static final long serialVersionUID = 1L;

    private final Map columnBackgrounds = new HashMap();

    /**
     * Renderers whose background this table set; a DefaultTableCellRenderer keeps a background
     * once it is set, so without the reset the tint would spread to other columns.
     */
    private final Set tintedRenderers = new HashSet();

    public PFDTable() {
        super();
    }

    /** Paints the cells of a column (model index) on this colour; null removes it. */
    public void setColumnBackground(Color c, int column) {
        if (c == null) {
            columnBackgrounds.remove(Integer.valueOf(column));
        } else {
            columnBackgrounds.put(Integer.valueOf(column), c);
        }
        repaint();
    }

    public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
        if (tintedRenderers.remove(renderer)) {
            ((DefaultTableCellRenderer) renderer).setBackground(null);
        }
        Component c = super.prepareRenderer(renderer, row, column);
        // Looked up by model index, so the tint follows a column the user drags to another
        // position.
        Color bg = (Color) columnBackgrounds.get(Integer.valueOf(convertColumnIndexToModel(column)));
        if (bg != null && !isCellSelected(row, column)) {
            c.setBackground(bg);
            if (renderer instanceof DefaultTableCellRenderer) {
                tintedRenderers.add(renderer);
            }
        }
        return c;
    }
}

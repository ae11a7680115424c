/*
 * Paints and handles the mouse for the corner cell of an OLAP table view, where the row header and
 * column header meet. installUI stores the component, adds a CellRendererPane and registers a
 * MouseInputHandler. paint draws either one blank label spanning the whole corner or one label per
 * column level and per row level, using cell edges added up from the header level sizes. A press
 * with any button but the left one hands the table a point to show its popup at. uninstallUI
 * undoes installUI in reverse order.
 */
package com.ralnoro.swing.visuals.olaptableview;

import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.swing.visuals.tableview.BasicOriginComponentUI;
import com.ralnoro.swing.visuals.tableview.TableView;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.CellRendererPane;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.table.TableCellRenderer;

public class BasicOLAPOriginComponentUI extends BasicOriginComponentUI {

    /**
     * The component this UI serves: set by installUI and cleared by uninstallUI. The handler and
     * all paint methods read it, so they work only while the UI is installed.
     */
    protected OLAPOriginComponent OLAPOriginComponent;
    protected CellRendererPane rendererPane;
    protected MouseInputListener mouseInputListener;

    /**
     * Listens for mouse and motion events on the origin component and ignores them while either
     * that component or its table is disabled.
     */
    class MouseInputHandler implements MouseInputListener {
        private boolean shouldIgnore(MouseEvent e) {
            return !OLAPOriginComponent.getTable().isEnabled() || !OLAPOriginComponent.isEnabled();
        }

        public void mouseClicked(MouseEvent e) {
        }

        /**
         * Moves focus to the table before the popup check, so focus changes on any press the guard
         * lets through, whichever button was used.
         */
        public void mousePressed(MouseEvent e) {
            if (shouldIgnore(e)) {
                return;
            }

            if (!OLAPOriginComponent.getTable().hasFocus() && OLAPOriginComponent
                                                                      .getTable().isRequestFocusEnabled()) {
                OLAPOriginComponent.getTable().requestFocus();
            }

            Point p = e.getPoint();

            // A press with any button other than the left one shows the popup
            boolean leftMouseButton = !SwingUtilities.isLeftMouseButton(e);

            // A consumed event is skipped, so a listener that has already handled the press stops
            // the popup.
            if ((leftMouseButton == true) && (!e.isConsumed()))
            {
                if (OLAPOriginComponent.getTable().isPopupMenuEnabled()) {
                    Point point;

                    // The press point is shifted by the origin's size, or by the table's width
                    // when right to left. For example, a left-to-right press at (10, 5) on a 120
                    // by 40 origin gives (-110, -35).
                    if (OLAPOriginComponent.getComponentOrientation().isLeftToRight()) {
                        point = new Point(p.x -
                                                  OLAPOriginComponent.getWidth(),
                                          p.y -
                                                  OLAPOriginComponent.getHeight());
                    } else {
                        point = new Point(p.x +
                                                  OLAPOriginComponent.getTable().getWidth(),
                                          p.y -
                                                  OLAPOriginComponent.getHeight());
                    }

                    OLAPOriginComponent.getTable().showPopup(point);
                }
            }
        }

        public void mouseMoved(MouseEvent e) {
            if (shouldIgnore(e)) {
                return;
            }
        }

        public void mouseDragged(MouseEvent e) {
        }

        public void mouseReleased(MouseEvent e) {
            if (shouldIgnore(e)) {
                return;
            }
        }

        public void mouseEntered(MouseEvent e) {
        }

        public void mouseExited(MouseEvent e) {
        }

        private void validateCursor(MouseEvent e) {
            if (getResizingColumnLevel(e.getPoint()) != -1) {
                Cursor resizeCursor = Cursor.getPredefinedCursor(Cursor.N_RESIZE_CURSOR);

                if (OLAPOriginComponent.getCursor() != resizeCursor) {
                    OLAPOriginComponent.setCursor(resizeCursor);
                }
            }
        }

        private int getResizingColumnLevel(Point p) {
            return getResizingColumnLevel(p,
                                          OLAPOriginComponent.getColumnHeader().levelAtPoint(p));
        }

        // Resizing is not supported; no level is ever reported.
        private int getResizingColumnLevel(Point p, int level) {
            if (level == -1) {
                return -1;
            }

            OLAPOriginComponent.getColumnHeader().getLevelHeight(level);

            return -1;
        }

        private void setValueIsAdjusting(boolean flag) {
            TableView table = OLAPOriginComponent.getTable();
            table.getSelectionModel().setValueIsAdjusting(flag);
            table.getColumnModel().getSelectionModel().setValueIsAdjusting(flag);
        }
    }

    protected MouseInputListener createMouseInputListener() {
        return new MouseInputHandler();
    }

    /**
     * Returns a new instance on each call, because the instance keeps per-component state in its
     * fields.
     */
    public static ComponentUI createUI(JComponent c) {
        return new BasicOLAPOriginComponentUI();
    }

    public BasicOLAPOriginComponentUI() {
        super();
    }

    /**
     * Neither the superclass installUI nor installDefaults is called, so the component keeps
     * whatever defaults it already has.
     */
    public void installUI(JComponent c) {
        OLAPOriginComponent = (OLAPOriginComponent)c;

        rendererPane = new CellRendererPane();
        OLAPOriginComponent.add(rendererPane);

        installListeners();
    }

    protected void installDefaults() {
    }

    protected void installListeners() {
        mouseInputListener = createMouseInputListener();

        OLAPOriginComponent.addMouseListener(mouseInputListener);
        OLAPOriginComponent.addMouseMotionListener(mouseInputListener);
    }

    protected void installKeyboardActions() {
    }

    /**
     * Listeners are removed before the component field is nulled, because uninstallListeners reads
     * that field.
     */
    public void uninstallUI(JComponent c) {
        uninstallListeners();

        OLAPOriginComponent.remove(rendererPane);
        rendererPane = null;

        OLAPOriginComponent = null;
    }

    protected void uninstallDefaults() {
    }

    protected void uninstallListeners() {
        OLAPOriginComponent.removeMouseListener(mouseInputListener);
        OLAPOriginComponent.removeMouseMotionListener(mouseInputListener);

        mouseInputListener = null;
    }

    protected void uninstallKeyboardActions() {
    }

    public void paint(Graphics g, JComponent c) {
        g.getClipBounds();
        // Paint the cells.
        paintCells(g);
    }

    /**
     * Gets the renderer component for one column level and stamps it into cellRect through the
     * renderer pane, with the origin component as its parent.
     */
    private void paintColumnLabelCell(Graphics g, Rectangle cellRect,
                                      int levelIndex) {
        Component component =
            OLAPOriginComponent.getColumnHeaderRendererComponent(levelIndex);
        rendererPane.add(component);

        rendererPane.paintComponent(g, component, OLAPOriginComponent,
                                    cellRect.x, cellRect.y, cellRect.width,
                                    cellRect.height, true);
    }

    private void paintRowLabelCell(Graphics g, Rectangle cellRect,
                                   int levelIndex) {
        Component component =
            OLAPOriginComponent.getRowHeaderRendererComponent(levelIndex);
        rendererPane.add(component);

        rendererPane.paintComponent(g, component, OLAPOriginComponent,
                                    cellRect.x, cellRect.y, cellRect.width,
                                    cellRect.height, true);
    }

    /**
     * Computes cell edges from the header level sizes. Paints one merged blank cell when both axes
     * report only null or empty header strings, and paints one label per level otherwise.
     */
    private void paintCells(Graphics g) {
        OLAPColumnHeader colHdr = OLAPOriginComponent.getColumnHeader();
        OLAPRowHeader    rowHdr = OLAPOriginComponent.getRowHeader();

        int colLevels = colHdr.getMaxLevelCount();
        int rowLevels = rowHdr.getMaxLevelCount();

        boolean isColMeasureHeadersEmpty = false;
        boolean isRowMeasureHeaderEmpty = false;
        
        // A flag turns true only when its axis and headers array are present and every entry is
        // null or empty. An OLAPException leaves each flag as it already was.
        try {
             if (colHdr.getAxis() != null && colHdr.getAxis().getAxisHeaders() != null) {
                  isColMeasureHeadersEmpty = true;
                  String[] headers = colHdr.getAxis().getAxisHeaders();
                  for (int i = 0; i < headers.length; i++) {
                       if (headers[i] != null && headers[i].length() != 0) {
                            isColMeasureHeadersEmpty = false;
                            break;
                       }
                  }
             }

             if (rowHdr.getAxis() != null && rowHdr.getAxis().getAxisHeaders() != null) {
                  isRowMeasureHeaderEmpty = true;
                  String[] headers = rowHdr.getAxis().getAxisHeaders();
                  for (int i = 0; i < headers.length; i++) {
                       if (headers[i] != null && headers[i].length() != 0) {
                            isRowMeasureHeaderEmpty = false;
                            break;
                       }
                  }
             }

        }
        catch (OLAPException e) {}

        int[] xs = new int[rowLevels + 1];
        int[] ys = new int[colLevels + 1];

        boolean ltr = OLAPOriginComponent.getComponentOrientation().isLeftToRight();
        // xs holds rowLevels + 1 edges running out from the leading side. Right to left, with
        // width 200 and level widths 50 and 40, xs is [200, 150, 110].
        if (ltr) {
            for (int i = 0; i <= rowLevels; i++) {
                if (i == 0)
                    xs[i] = 0;
                else
                    xs[i] = xs[i-1] + rowHdr.getLevelWidth(i-1);
            }
        }
        else {
             for (int i = 0; i <= rowLevels; i++) {
                  if (i == 0)
                       xs[i] = OLAPOriginComponent.getWidth();
                  else
                       xs[i] = xs[i-1] - rowHdr.getLevelWidth(i-1);
             }
        }


        for (int i = 0; i <= colLevels; i++) {
            if (i == 0)
                ys[i] = 0;
            else
                ys[i] = ys[i-1] + colHdr.getLevelHeight(i-1);
        }

        // Reads the last column level's full height before ys[colLevels] is moved up, so this
        // needs at least one column level.
        int rowLevelsHeight = ys[colLevels] - ys[colLevels - 1];

        // Takes rowAxisLabelsHeight off the bottom of the last column level, leaving a band for
        // the row labels.
        ys[colLevels] -= OLAPOriginComponent.rowAxisLabelsHeight;

        Rectangle cellRect = new Rectangle();


        // The merged cell keeps x and y at 0 and covers the row header's width by the column
        // header's height. If no row label renderer is set, the column header's default renderer
        // is used, with a null value and row and column -1.
        if ((isColMeasureHeadersEmpty) && 
            (isRowMeasureHeaderEmpty)) {
            
            cellRect.width = OLAPOriginComponent.getRowHeader().getWidth();
            cellRect.height = OLAPOriginComponent.getColumnHeader().getHeight();


            TableCellRenderer rowLabelRenderer = OLAPOriginComponent.getRowLabelRenderer();
            if (rowLabelRenderer == null)
                rowLabelRenderer = OLAPOriginComponent.getColumnHeader().getDefaultRenderer();
                
            Component component = rowLabelRenderer.
                getTableCellRendererComponent(OLAPOriginComponent.getTable(), null, false, false, -1, -1);
            rendererPane.add(component);
            rendererPane.paintComponent(g, component, OLAPOriginComponent,
                                        cellRect.x, cellRect.y,
                                        cellRect.width, cellRect.height, true);
        }
        else {
            cellRect.width = OLAPOriginComponent.getRowHeader().getWidth();
            for (int level = 0; level < colLevels; level++) {
                
                // Each column label spans the full row header width, from one y edge to the next.
                cellRect.y = ys[level];
                cellRect.height = ys[level + 1] - ys[level];
                
                paintColumnLabelCell(g, cellRect, level);
            }
            // After the loop, cellRect holds the last column cell, so this moves to the band cut
            // off above. For level heights 20 and 30 with rowAxisLabelsHeight 12, ys is [0, 20,
            // 38], the last cell is y 20 height 18, and the band is y 38 height 12.
            cellRect.y += cellRect.height;
            cellRect.height = rowLevelsHeight - cellRect.height;
            
            for (int level = 0; level < rowLevels; level++) {
                
                if (ltr) {
                    cellRect.x = xs[level];
                    cellRect.width = xs[level + 1] - xs[level];
                }
                else { // rtl
                    cellRect.x = xs[level+1];
                    cellRect.width = xs[level] - xs[level+1];
                }
                paintRowLabelCell(g, cellRect, level);
            }
        }
    }
}

/*
 * Edits one table cell in a text field and decides whether the typed text may be committed.
 * Opening a cell turns its value into text with the display transform and resets the border to
 * black. On commit, readValue turns the text back into a value, isValid checks it against the
 * limit fields, and stopCellEditing refuses to end editing, with a red border, when reading fails
 * or a limit is broken. Subclasses plug in through readValue, so every cell type shares the same
 * check and the same red border. The limits start wide open, so nothing is refused until a setter
 * narrows them.
 */
package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInterface;
import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.util.Date;
import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * The editor of the value cells of a static list: text shown through a transform (value ->
 * text), read back through an output transform (text -> value) and checked against the limits of
 * the prompt (length, value range, decimal places, dates). A value outside them keeps the editor
 * open with a red border.
 */
class EnhancedDefaultTableCellEditor extends DefaultCellEditor
    {
    private static final long serialVersionUID = 1L;

    private TransformInterface transform;
    private TransformInterface outputTransform;
    private int minLength = 0;
    private int maxLength = Integer.MAX_VALUE;
    private int minValue = Integer.MIN_VALUE;
    private int maxValue = Integer.MAX_VALUE;
    private double minDoubleValue = -Double.MAX_VALUE;
    private double maxDoubleValue = Double.MAX_VALUE;
    private int minDecimalPlaces = 0;
    private int maxDecimalPlaces = Integer.MAX_VALUE;
    private Date minDateValue;
    private Date maxDateValue;

    EnhancedDefaultTableCellEditor()
        {
        super(new JTextField());
        // One click on a cell starts editing instead of the default two.
        setClickCountToStart(1);
        }

    protected JTextField getTextField()
        {
        return (JTextField) getComponent();
        }

    public void setTransform(TransformInterface transform)
        {
        this.transform = transform;
        }

    public void setOutputTransform(TransformInterface outputTransform)
        {
        this.outputTransform = outputTransform;
        }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
        {
        // The superclass call loads the value into the text field, and the text is then replaced
        // below with the transformed form.
        Component c = super.getTableCellEditorComponent(table, value, isSelected, row, column);
        // Set each time editing starts, so a red border left by a refused commit does not carry
        // over to the next cell.
        getTextField().setBorder(BorderFactory.createLineBorder(Color.black));
        String text = "";
        if (value != null)
            {
            try
                {
                text = transform == null ? value.toString() : String.valueOf(transform.transform(value));
                }
            catch (TransformException e)
                {
                // A value the transform cannot handle is still shown, by its toString.
                text = value.toString();
                }
            }
        getTextField().setText(text);
        return c;
        }

    /** The value typed, read through the output transform; null when empty. */
    protected Object readValue(String text) throws TransformException
        {
        // Empty text means no value. stopCellEditing lets a null through without checking limits,
        // so a cell can always be cleared.
        if (text == null || text.length() == 0)
            return null;
        // Without an output transform the text itself is the value, so only the length limits
        // apply to it.
        return outputTransform == null ? text : outputTransform.transform(text);
        }

    /** true when value is within the limits. */
    protected boolean isValid(Object value)
        {
        // Values are checked by their runtime type, and any type not listed here, such as a
        // special value, passes.
        if (value instanceof String)
            {
            int length = ((String) value).length();
            return length >= minLength && length <= maxLength;
            }
        if (value instanceof Integer)
            {
            int v = ((Integer) value).intValue();
            return v >= minValue && v <= maxValue;
            }
        if (value instanceof Double)
            {
            double v = ((Double) value).doubleValue();
            String s = value.toString();
            // Places are counted from the decimal string. 1.50 prints as 1.5, which gives scale 1.
            // 100.0 strips to 1E+2, which gives scale -2, raised to 0. NaN and infinities have no
            // decimal form, so they count as 0 places.
            int places = Double.isNaN(v) || Double.isInfinite(v) ? 0 : Math.max(0, new BigDecimal(s).stripTrailingZeros().scale());
            return v >= minDoubleValue && v <= maxDoubleValue && places <= maxDecimalPlaces;
            }
        if (value instanceof Date)
            {
            Date d = (Date) value;
            // Both date bounds are inclusive, and a null bound sets no limit.
            return (minDateValue == null || !d.before(minDateValue)) && (maxDateValue == null || !d.after(maxDateValue));
            }
        return true;
        }

    public Object getCellEditorValue()
        {
        try
            {
            return readValue(getTextField().getText());
            }
        catch (TransformException e)
            {
            // When reading fails, the raw text is returned. stopCellEditing refuses such text, so
            // a normal commit does not take this path.
            return getTextField().getText();
            }
        }

    public boolean stopCellEditing()
        {
        try
            {
            Object value = readValue(getTextField().getText());
            if (value != null && !isValid(value))
                {
                getTextField().setBorder(BorderFactory.createLineBorder(Color.red));
                return false;
                }
            }
        catch (TransformException e)
            {
            getTextField().setBorder(BorderFactory.createLineBorder(Color.red));
            return false;
            }
        // A value reaches the superclass only when it was read and passed the limits; the
        // superclass then ends editing and notifies the table.
        return super.stopCellEditing();
        }

    public int getMinLength()
        {
        return minLength;
        }

    public void setMinLength(int minLength)
        {
        this.minLength = minLength;
        }

    public int getMaxLength()
        {
        return maxLength;
        }

    public void setMaxLength(int maxLength)
        {
        this.maxLength = maxLength;
        }

    public int getMinValue()
        {
        return minValue;
        }

    public void setMinValue(int minValue)
        {
        this.minValue = minValue;
        }

    public int getMaxValue()
        {
        return maxValue;
        }

    public void setMaxValue(int maxValue)
        {
        this.maxValue = maxValue;
        }

    public double getMinDoubleValue()
        {
        return minDoubleValue;
        }

    public void setMinDoubleValue(double minDoubleValue)
        {
        this.minDoubleValue = minDoubleValue;
        }

    public double getMaxDoubleValue()
        {
        return maxDoubleValue;
        }

    public void setMaxDoubleValue(double maxDoubleValue)
        {
        this.maxDoubleValue = maxDoubleValue;
        }

    public int getMinDecimalPlaces()
        {
        return minDecimalPlaces;
        }

    public void setMinDecimalPlaces(int minDecimalPlaces)
        {
        this.minDecimalPlaces = minDecimalPlaces;
        }

    public int getMaxDecimalPlaces()
        {
        return maxDecimalPlaces;
        }

    public void setMaxDecimalPlaces(int maxDecimalPlaces)
        {
        this.maxDecimalPlaces = maxDecimalPlaces;
        }

    public Date getMinDateValue()
        {
        return minDateValue;
        }

    public void setMinDateValue(Date minDateValue)
        {
        this.minDateValue = minDateValue;
        }

    public Date getMaxDateValue()
        {
        return maxDateValue;
        }

    public void setMaxDateValue(Date maxDateValue)
        {
        this.maxDateValue = maxDateValue;
        }
    }

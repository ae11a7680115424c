/*
 * Lets the user set how a prompt's value is written to macro variables, and writes the choices
 * into a BaseMacroInfoSource built around the given source. The output level combo is always
 * shown. The list format, delimiter and quote controls are built only when the source is a list
 * option; otherwise those fields stay null, and getMacroVariableInfo checks for that. The controls
 * take their starting values from the info object at construction. Nothing is written back until
 * getMacroVariableInfo runs, which onApply does, so cancel writes nothing.
 */
package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.swing.visuals.PanelInterface;
import com.ralnoro.util.ValueItem;
import com.ralnoro.util.macrovar.BaseMacroInfoSource;
import com.ralnoro.util.macrovar.MacroVariableListOptionInterface;
import com.ralnoro.util.macrovar.MacroVariableOptionInterface;
import com.ralnoro.visuals.AutoSizingGridLayout;
import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The options of the macro variables a prompt's value is written to: the output level and, for
 * prompts with several values, the list format, quoting and delimiter. Shown in an options dialog
 * from the General tab.
 */
class MacroVariableOptionsPanel extends JPanel implements PanelInterface
    {
    private static final long serialVersionUID = 1L;

    private BaseMacroInfoSource info;
    private JComboBox levelCombo;
    private JComboBox listFormatCombo;
    private JCheckBox quoteCheckBox;
    private JTextField delimiterField;
    private boolean contentsValid = true;

    MacroVariableOptionsPanel(MacroVariableOptionInterface source, PropertiesCommunicator communicator)
        {
        info = new BaseMacroInfoSource(source);
        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        setLayout(new AutoSizingGridLayout(-1, 2, 10, 5, true, false, true));
        // Each item carries its own index as its value (0, 1, 2), so the stored level and the
        // selected index are the same number.
        levelCombo = new JComboBox(new Object[] {new ValueItem(RB.getStringResource("macroLevelNone.txt"), new Integer(0)),
            new ValueItem(RB.getStringResource("macroLevelValue.txt"), new Integer(1)),
            new ValueItem(RB.getStringResource("macroLevelValueAndLabel.txt"), new Integer(2))});
        // Clamped to the three items: a stored 5 selects index 2, and -1 selects index 0.
        levelCombo.setSelectedIndex(Math.max(0, Math.min(2, info.getMacroVariableOutputLevel())));
        JLabel levelLabel = new JLabel(RB.getStringResource("macroLevel.txt"));
        levelLabel.setLabelFor(levelCombo);
        add(levelLabel);
        add(levelCombo);
        if (source instanceof MacroVariableListOptionInterface)
            {
            listFormatCombo = new JComboBox(new Object[] {new ValueItem(RB.getStringResource("macroListSeparate.txt"), new Integer(0)),
                new ValueItem(RB.getStringResource("macroListDelimited.txt"), new Integer(1))});
            // Only a stored 1 selects the delimited item; any other stored format shows as
            // separate.
            listFormatCombo.setSelectedIndex(info.getMacroVariableListFormat() == 1 ? 1 : 0);
            // Any non-zero quote setting checks the box. It is written back as 1 or 0, so a stored
            // 2 returns as 1.
            quoteCheckBox = new JCheckBox(RB.getStringResource("macroQuote.txt"), info.getMacroVariableQuote() != 0);
            delimiterField = new JTextField(info.getMacroVariableListDelimiter());
            JLabel formatLabel = new JLabel(RB.getStringResource("macroListFormat.txt"));
            formatLabel.setLabelFor(listFormatCombo);
            JLabel delimiterLabel = new JLabel(RB.getStringResource("macroDelimiter.txt"));
            delimiterLabel.setLabelFor(delimiterField);
            add(formatLabel);
            add(listFormatCombo);
            add(delimiterLabel);
            add(delimiterField);
            // Controls are added in label-then-control pairs. The empty label takes the label
            // position so that the check box lines up with the other controls.
            add(new JLabel());
            add(quoteCheckBox);
            }
        }

    /** The options as chosen. */
    MacroVariableOptionInterface getMacroVariableInfo()
        {
        // The casts rely on every combo item being a ValueItem that holds an Integer, as built in
        // the constructor.
        info.setMacroVariableOutputLevel(((Integer) ((ValueItem) levelCombo.getSelectedItem()).getValue()).intValue());
        if (listFormatCombo != null)
            {
            info.setMacroVariableListFormat(((Integer) ((ValueItem) listFormatCombo.getSelectedItem()).getValue()).intValue());
            info.setMacroVariableQuote(quoteCheckBox.isSelected() ? 1 : 0);
            info.setMacroVariableListDelimiter(delimiterField.getText());
            }
        // The same info object is returned on each call, updated in place.
        return info;
        }

    public void onApply()
        {
        // The return value is ignored; the call is made for its writes into info.
        getMacroVariableInfo();
        }

    public void onCancel()
        {
        }

    public void onClose()
        {
        }

    public String getDialogTitle()
        {
        return RB.getStringResource("variablesTitle.txt");
        }

    public String getTabTitle()
        {
        return RB.getStringResource("variablesTitle.txt");
        }

    public JComponent getPanel()
        {
        return this;
        }

    public String getHelpID()
        {
        return null;
        }

    public boolean isYesNo()
        {
        return false;
        }

    public boolean isContentsValid()
        {
        return contentsValid;
        }

    public void setContentsValid(boolean newValue)
        {
        contentsValid = newValue;
        }
    }

package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.swing.visuals.PanelInterface;
import com.ralnoro.visuals.AutoSizingGridLayout;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

/**
 * A swing panel to provide a view for the PromptTypePanelsInterface
 *
 */
class PromptTypePanel extends JPanel implements PanelInterface, PromptTypePanelsInterface {

    private String dialogTitle;
    private String tabTitle;
    private String promptIdentifier;
    private JList list;

    
    /**
     * Default constructor for a PromptTypePanel.
     */
    public PromptTypePanel() {
        super();

        // One cell holding the panel built by makePanel.
        AutoSizingGridLayout layout = new AutoSizingGridLayout(1,1,5,0,true,false,true);
        this.setLayout( layout );
        add( makePanel() );
    }

    
    /**
     * Build the panel.
     * @return the panel holding the label and the list of prompt types.
     */
    protected JPanel makePanel() {
        //Lay out the panel.
        JPanel radioButtonPanel = new JPanel();
        
        // Two rows and one column, so the label sits above the list.
        AutoSizingGridLayout radioButtonLayput = new AutoSizingGridLayout(2, 1, 5, 10, true, false, true);
        
        (radioButtonPanel).setLayout(radioButtonLayput);
        JLabel label = new JLabel("Select a Prompt Type:");
        (radioButtonPanel).add(label);
        list = new JList();

        DefaultListModel model = new DefaultListModel();
        // The list model is fixed to these three entries.
        model.addElement("Standard Text");
        model.addElement("Numeric");
        model.addElement("Date");
        list.setModel(model);
        
        (radioButtonPanel).add(list);
        return radioButtonPanel;
    }


    /*
       * The following methods come from the PanelInterface.
       * Most of them provide helpful informatino about the panel, such as dialog or tab titles.
       */
    
    public void onApply() {
     
        // The selected entry without its spaces; with nothing selected, the standard text type.
        Object selected = list.getSelectedValue();
        PromptTypePanel.this.promptIdentifier = selected == null ? "StandardText" : ((String) selected).replace(" ", "");

    }
    
    public void onCancel() {
    }
    
    public void onClose() {
    }
    
    public String getDialogTitle() {
        // A null title is reported as an empty string.
        if (dialogTitle == null) return "";
        return dialogTitle;
    }
    
    public String getTabTitle() {
        if (tabTitle == null) return "";
        return tabTitle;
    }
    
    public JComponent getPanel() {
        return this;
    }
    
    /**
     * No help topic is attached to this panel.
     */
    public String getHelpID() {return null;}
    
    public boolean isYesNo() {return false;}
    
    public boolean isContentsValid() {return true;}
    
    public void setContentsValid(boolean newValue) {}
    

    /**
     * @see PromptTypePanelsInterface#getPanelIdentifier()
     */
    public String getPanelIdentifier() {
        // Null until onApply has run.
        return promptIdentifier;
    }


}

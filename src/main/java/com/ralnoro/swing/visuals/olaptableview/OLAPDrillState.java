package com.ralnoro.swing.visuals.olaptableview;

import com.ralnoro.actionprovider.ActionList;
import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.SwingActionProvider;
import com.ralnoro.actionprovider.SwingActionProviderViewInterface;
import com.ralnoro.actionprovider.support.SwingViewerSupport;
import com.ralnoro.beans.ExtendedBeanInfo;
import com.ralnoro.collection.ContentsChangedEvent;
import com.ralnoro.collection.ContentsChangedListener;
import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.iquery.intelligentquery.BusinessQueryProviderInterface;
import com.ralnoro.iquery.metadata.business.BusinessQuery;
import com.ralnoro.storage.olap.OLAPDataSetInterface;
import com.ralnoro.storage.olap.TupleElementInterface;
import com.ralnoro.swing.util.Action;
import com.ralnoro.swing.visuals.BasicButton;
import com.ralnoro.text.Message;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Drill State component for displaying status of the OLAP view drilling 
 * information.
 * 
 */
public class OLAPDrillState extends javax.swing.JComponent implements SwingActionProviderViewInterface, ContentsChangedListener {


    public static final String RB_KEY = "OLAPDrillState."; //$NON-NLS-$

    private JPanel drillStatePanel;
    private SwingViewerSupport viewerSupport;
    private OLAPDataSetInterface model;
    private int labelType;
    private boolean includeAllMember;
    private List drillStateActionList = new ArrayList();
    private List labelList = new ArrayList();
    private Icon lineIcon;
    private Icon noLineIcon;
    private String separator;
    private String separatorImage;
    private Color color;
    private Font font;
    private Color separatorColor;
    private Font separatorFont;
    private Color labelColor;
    private Font labelFont;

    //***********************************************************************
    //* Constructors
    //***********************************************************************

    /**
     * Simple default Constructor to create the <tt>OLAPDrillState</tt> view.
     */
    public OLAPDrillState() {
        viewerSupport = new SwingViewerSupport(this);
        viewerSupport.setActionSupportType("OLAP_DRILLSTATE_SUPPORT"); //$NON-NLS-$
        // The provider is set on viewerSupport directly, and this view listens to its contents.
        SwingActionProvider defaultProvider = new SwingActionProvider();
        viewerSupport.setActionProvider(defaultProvider);
        defaultProvider.addContentsChangedListener(this);
        
        lineIcon = new LineIcon(true);
        noLineIcon = new LineIcon(false);
        color = SystemColor.activeCaption;
        separatorColor = SystemColor.activeCaption;
        labelColor = SystemColor.controlText;
        separator = ">"; //$NON-NLS-$
        labelType = 0;
        createLayout();
        // The wrapped height depends on the current width, so every resize has to revalidate the
        // layout.
        addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent e) {
                refresh();
            }
        });
    }


    //***********************************************************************
    //* Usage
    //***********************************************************************

    /**
     * Returns the extended bean information for this component.
     *
     * @return ExtendedBeanInfo object which is described in
     *     com.ralnoro.beans.ExtendedBeanInfo.
     */

    public static ExtendedBeanInfo getExtendedBeanInfo(){
        ExtendedBeanInfo ebi = new ExtendedBeanInfo();
        ebi.shortDescription =  RB.getStringResource(RB_KEY, "shortDescription.txt"); //$NON-NLS-$
        return ebi;
    }


    protected void createLayout(){
        // One column and any number of rows: each dimension's drill state panel gets its own row.
        // Hidden children take no space.
        AutoSizingGridLayout layout = new AutoSizingGridLayout(0,1,0,0,true, true, true);
        layout.setIgnoreSizeOfNonVisibleComponents(true);
        this.setLayout(layout);
    }


    /**
     * Returns the model for the <code>OLAPDrillState</code>.
     *
     * @return The model for the <code>OLAPDrillState</code>.
     */
    public OLAPDataSetInterface getModel(){
        return model;
    }

    /**
     * Sets the data model for the <code>OLAPDrillState</code>.
     *
     * @param model The data model for the <code>OLAPDrillState</code>.
     */
    public void setModel(OLAPDataSetInterface model){
        OLAPDataSetInterface oldModel = getModel();
        // The comparison is by identity. Setting the same model again does nothing, and a
        // different but equal model still rebuilds.
        if(oldModel != model){
            this.model = model;
            // Actions must be rebuilt before the view, because the view is drawn only from the
            // action list.
            this.getDrillStateActions();
            this.refreshDrillStateView();
            this.firePropertyChange("model", oldModel, model); //$NON-NLS-$
        }
    }


    /**
     * Sets the the type of label information that will be displayed when the
     * drill state is refreshed. Choices are either the first label from the drill state,
     * the second label from the drill state, or no label at all.
     * 
     * @param labelType The label type: <code>0</code> for no label,
     *        <code>1</code> for the first label, or <code>2</code> for the
     *        second label.
     * @throws IllegalArgumentException if the label type is anything other than
     *         <code>0</code>, <code>1</code>, or <code>2</code>.
     */
    public void setLabelType(int labelType){
        // Only 0, 1 and 2 are accepted. Any other value throws and leaves the current type
        // unchanged. The view is not rebuilt here, so a new type shows on the next refresh.
        if(labelType != 1 &&
            labelType != 2 &&
            labelType != 0){
                throw new IllegalArgumentException(RB.getStringResource(RB_KEY, "invalidLabelType.txt")); //$NON-NLS-$
        }else{
            this.labelType = labelType;
        }
    }

    /**
     * Returns the label type for the <code>OLAPDrillState</code>.
     *
     * @return The label type for the <code>OLAPDrillState</code>.
     */
    public int getLabelType(){
        return labelType;
    }


    /**
     * Sets whether <B>&#91All levels&#93</B> should be included as an option in the drill state view.
     *
     * <dl>
     * <dt><b>See Also:</b>
     * <dd>{@link OLAPDrillStateUtil#getOLAPDrillStateInfo getOLAPDrillStateInfo}
     * </dl>
     *
     * @param includeAll <code>true</code> if <B>&#91All levels&#93</B> should be included
     *                   in the drill state view; <code>false</code> otherwise.
     */
    public void setIncludeAllMember(boolean includeAll) {
        if (this.includeAllMember != includeAll) {
            this.includeAllMember = includeAll;
            this.getDrillStateActions();
            this.refreshDrillStateView();
        }
    }

    /**
     * Returns whether <B>&#91All levels&#93</B> should be included in the drill state view.
     *
     * @return <code>true</code> if <B>&#91All levels&#93</B> is included.
     */
    public boolean getIncludeAllMember() {
        return includeAllMember;
    }



    /**
     * Called when the contents in the {@link SwingActionProvider SwingActionProvider}
     * supporting this viewer has changed.
     *
     * @param evt The event information
     */
    public void contentsChanged(ContentsChangedEvent evt) {
        getDrillStateActions();
        refreshDrillStateView();
    }


    /**
     * Rebuilds the list of drill state actions and labels from the model.
     */
    protected void getDrillStateActions(){
        // Get the drill state information which consists of a list of lists.
        // Each structure in the list represents the drill state for a particular
        // dimension.
        List drillState = OLAPDrillStateUtil.getOLAPDrillStateInfo(model, includeAllMember);

        if(drillState != null){
            drillStateActionList.clear();
            labelList.clear();
            
            Iterator drillStateIterator = drillState.iterator();
            while(drillStateIterator.hasNext()){
                // The structure contains 7 items: two labels, the all level flag,
                //  drill state labels, drill state unique names, the tuple element,
                //  and the include all level flag
                List dimensionDrillInfo = (List)drillStateIterator.next();
                // Entries without exactly 7 items are ignored. labelList and drillStateActionList
                // are filled in the same branch, so index i in each refers to the same dimension,
                // and getLabel(int) relies on that.
                if(dimensionDrillInfo.size() == 7){
                    List labels = new ArrayList(2);
                    labels.add(dimensionDrillInfo.get(0));
                    labels.add(dimensionDrillInfo.get(1));
                    labelList.add(labels);
                    // One filter per dimension. The action provider uses its attributes to decide
                    // which actions belong to this dimension's drill path.
                    ActionSupportFilter filter = new ActionSupportFilter(getActionSupportType(), "DRILL_STATE_AREA", this); //$NON-NLS-$
                    try{
                        filter.setAttribute("model", this.getModel()); //$NON-NLS-$
                        filter.setAttribute("isAllLevel", dimensionDrillInfo.get(2)); //$NON-NLS-$
                        filter.setAttribute("drillStateLabels", dimensionDrillInfo.get(3));  //$NON-NLS-$
                        filter.setAttribute("drillStateUniqueNames", dimensionDrillInfo.get(4)); //$NON-NLS-$
                        filter.setAttribute("tupleElement", dimensionDrillInfo.get(5)); //$NON-NLS-$
                        // The data item can only be looked up when the model also supplies a
                        // business query. Other models get no dataItem attribute.
                        if(getModel() instanceof BusinessQueryProviderInterface){
                            BusinessQuery businessQuery = ((BusinessQueryProviderInterface)getModel()).getBusinessQuery();
                            filter.setAttribute("dataItem", OLAPCellRendererManager.findDataItem(businessQuery, (TupleElementInterface)dimensionDrillInfo.get(5))); //$NON-NLS-$
                        }
                        filter.setAttribute("includeAllLevel", dimensionDrillInfo.get(6)); //$NON-NLS-$
                    } catch(AttributeSetException ase){
                        // Only the message of the attribute failure is carried over, not the
                        // exception itself.
                        throw new IllegalStateException(ase.getMessage());
                    }

                    ActionList actionList = null;
                    // getActionProvider installs a default provider when none is set, so this is
                    // not null in practice, which keeps the two lists the same length.
                    SwingActionProvider actionProvider = getActionProvider();
                    if (actionProvider != null) {
                        actionList = actionProvider.getActions(filter);
                        drillStateActionList.add(actionList);
                    }
                }
            }

        }
    }

    /**
     * Rebuilds the child components from the current drill state actions.
     */
    protected void refreshDrillStateView(){
        // Every refresh rebuilds all children from scratch, so the old panels must be removed
        // first or they would pile up.
        this.removeAll();
    	
        if(this.drillStateActionList != null){
            ImageIcon imageIcon = null;
            // The separator image is loaded once per refresh and shared by all separator labels.
            // When it is set, it takes the place of the separator text.
            if(separatorImage != null){
                imageIcon = new ImageIcon(separatorImage);
            }

            int size = drillStateActionList.size();
            for(int i = 0; i < size; i++){
                ActionList actionList = (ActionList)drillStateActionList.get(i);
                // A null action list gives no panel at all, and its dimension's label is then
                // skipped too.
                if(actionList != null){
                    JPanel panel = new JPanel(new DrillStateLayout(FlowLayout.LEFT, 0, 0));
                    this.add(panel);

                    JLabel label = getLabel(i);
                    if(label != null){
                        panel.add(label);
                    }

                    List actions = actionList.getActions();
                    Iterator actionIterator = actions.iterator();
                    while(actionIterator.hasNext()){
                        Action action = (Action)actionIterator.next();
                        Object linkValue = action.getValue("link"); //$NON-NLS-$
                        // Actions flagged with a true link value become clickable buttons. All
                        // others are shown as plain text using their Name value.
                        if(linkValue instanceof Boolean && ((Boolean)linkValue).booleanValue()){
                            AbstractButton button = getButton(action);
                            panel.add(button);
                        } else {
                            JLabel labelItem = getLabel((String)action.getValue("Name")); //$NON-NLS-$
                            panel.add(labelItem);
                        }
                        // Separators go only between elements, never after the last one.
                        if(actionIterator.hasNext()){
                            if(imageIcon != null){
                                panel.add(new JLabel(imageIcon));
                            }else{
                                JLabel sepLabel = new JLabel(getSeparator());
                                sepLabel.setFont(this.getSeparatorFont());
                                sepLabel.setForeground(this.getSeparatorColor());
                                panel.add(sepLabel);
                            }
                        }
                    }
                }
            }
        }

        refresh();
    }



    /**
     * Returns the label for the given drill state according to the label type,
     * or <code>null</code> if there is none.
     */
    private JLabel getLabel(int i){
    	JLabel label = null;
        String labelText = null;
        // Label type 0 leaves labelText null, so no label is shown.
        if(getLabelType() == 1){
            List labels = (List)labelList.get(i);
            labelText = (String) labels.get(0);
        }else if(getLabelType() == 2) {
            List labels = (List)labelList.get(i);
            labelText = (String) labels.get(1);
        }

        // A null or empty label text gives no label rather than an empty one.
        if(labelText != null && labelText.length() > 0){
            label = new JLabel(Message.format(RB.getStringResource("label.txt"), labelText)); //$NON-NLS-$
            label.setFont(this.getLabelFont());
            label.setForeground(this.getLabelColor());
        }
        
        return label;
    }



    /**
     * Creates a plain label for a non-link drill state element.
     */
    private JLabel getLabel(String text){
    	JLabel label = new JLabel(text);
    	label.setBorder(BorderFactory.createEmptyBorder(0,3,0,3));
    	// getFont returns this component's own field, which stays null until setFont is called.
    	// Until then the label keeps its default font.
    	if(getFont() != null){
            label.setFont(font);
    	}
        label.setForeground(getColor());
        
        return label;
    }



    /**
     * Creates a link-style button that underlines itself on mouse hover.
     */
    private AbstractButton getButton(Action action){
        AbstractButton button = new BasicButton(action);
        button.setFocusPainted(false);
        // The 3 pixel right margin and border keep consecutive links apart.
        button.setMargin(new Insets(0,0,0,3));
        button.setIcon(noLineIcon);
        button.setBorder(BorderFactory.createEmptyBorder(0,0,0,3));
        if(getFont() != null){
            button.setFont(font);
    	}
            button.setForeground(getColor());
            button.setBorderPainted(false);

            button.addMouseListener(new MouseAdapter() {
                public void mouseEntered(MouseEvent e) {
                    AbstractButton button = (AbstractButton)e.getSource();
                    // Hover darkens the current element color twice and shows the underline icon.
                    // Exit restores both. The color is read when the event fires, and setColor
                    // rebuilds the buttons anyway.
                    button.setForeground(color.darker().darker());
                    button.setIcon(lineIcon);
                }

                public void mouseExited(MouseEvent e) {
                    AbstractButton button = (AbstractButton)e.getSource();
                    button.setForeground(color);
                    button.setIcon(noLineIcon);
                }
            });

            return button;
    }



    /**
     * Revalidates up to the root so that a changed wrapped height reaches the enclosing
     * containers. Nothing happens until this component is inside a component hierarchy.
     */
    private void refresh(){
        Component component = SwingUtilities.getRoot(this);
        if(component != null){
            this.validate();
            this.invalidate();
            component.validate();
        }
    }


    /**
     * Sets the font for the drill state elements.
     *
     * @param font The drill state element font.
     */
    public void setFont(Font font){
        // This replaces the component font with the drill state element font. getFont reports only
        // this field, which is null until set.
        Font old = getFont();
        if(old != font){
            this.font = font;
            refreshDrillStateView();
            firePropertyChange("font", old, font);  //$NON-NLS-$
        }
    }


    /**
     * Returns the font for the drill state elements.
     *
     * @return The drill state element font.
     */
    public Font getFont(){
        return font;
    }


    /**
     * Sets the font for the drill dimension label.
     *
     * @param labelFont The dimension label font.
     */
    public void setLabelFont(Font labelFont){
        Font old = getLabelFont();
        if(old != labelFont){
            this.labelFont = labelFont;
            refreshDrillStateView();
            firePropertyChange("labelFont", old, labelFont);
        }
    }


    /**
     * Returns the font for the drill dimension label.
     *
     * @return The dimension label font.
     */
    public Font getLabelFont(){
        return labelFont;
    }


    /**
     * Sets the color for the drill state elements.
     *
     * @param color The drill state element color.
     */
    public void setColor(Color color){
        Color old = getColor();
        if(old != color){
            this.color = color;
            refreshDrillStateView();
            firePropertyChange("color", old, color);  //$NON-NLS-$
        }
    }


    /**
     * Returns the color for the drill state elements.
     *
     * @return The drill state element color.
     */
    public Color getColor(){
        return color;
    }


    /**
     * Sets the color for the drill dimension label.
     *
     * @param labelColor The dimension label color.
     */
    public void setLabelColor(Color labelColor){
        Color old = getLabelColor();
        if(old != labelColor){
            this.labelColor = labelColor;
            refreshDrillStateView();
            firePropertyChange("labelColor", old, labelColor);  //$NON-NLS-$
        }
    }


    /**
     * Returns the color for the drill dimension label.
     *
     * @return The dimension label color.
     */
    public Color getLabelColor(){
        return labelColor;
    }


    /**
     * Sets the string to be used as a separator between the drill state elements.
     *
     * @param value The separator string.
     */
    public void setSeparator(String value){
        String old = getSeparator();
        // Compares by value and accepts null on either side, unlike the color and font setters,
        // which compare by identity.
        if(old == null ? value != null : !old.equals(value)){
            this.separator = value;
            refreshDrillStateView();
            firePropertyChange("separator", old, value); //$NON-NLS-$
        }
    }


    /**
     * Returns the string used as a separator between the drill state elements.
     *
     * @return The separator string.
     */
    public String getSeparator(){
        return separator;
    }


    /**
     * Sets the image to be used as a separator between the drill state elements.
     *
     * @param value The location of the separator image.
     */
    public void setSeparatorImage(String value){
        String old = getSeparatorImage();
        if(old == null ? value != null : !old.equals(value)){
            this.separatorImage = value;
            refreshDrillStateView();
            firePropertyChange("separatorImage", old, value); //$NON-NLS-$
        }
    }


    /**
     * Returns the image used as a separator between the drill state elements.
     *
     * @return The separator image.
     */
    public String getSeparatorImage(){
        return separatorImage;
    }


    /**
     * Sets the separator color.
     *
     * @param separatorColor Color to use when drawing the component
     *        separator string between the drill state elements.
     */
    public void setSeparatorColor(Color separatorColor){
        Color old = getSeparatorColor();
        if(old != separatorColor){
            this.separatorColor = separatorColor;
            refreshDrillStateView();
            firePropertyChange("separatorColor", old, separatorColor);//$NON-NLS-$ $NON-NLS-$
        }
    }


    /**
     * Returns the separator color.
     *
     * @return Color used to paint the separator string.
     */
    public Color getSeparatorColor(){
        return separatorColor;
    }


    /**
     * Sets the font for the separator string.
     *
     * @param separatorFont The separator font.
     */
    public void setSeparatorFont(Font separatorFont){
        Font old = getSeparatorFont();
        if(old != separatorFont){
            this.separatorFont = separatorFont;
            refreshDrillStateView();
            firePropertyChange("separatorFont", old, separatorFont);  //$NON-NLS-$
        }
    }


    /**
     * Returns the font used to draw the separator string.
     *
     * @return The separator font.
     */
    public Font getSeparatorFont(){
        return separatorFont;
    }


    /**
     * Sets the <code>SwingActionProvider</code> that is providing actions
     * for the component.  Note: passing in a value of <code>null</code> for
     * the <code>SwingActionProvider</code> will cause a new default
     * <code>SwingActionProvider</code> to be created.
     *
     * @param actionProvider The <code>SwingActionProvider</code> object to support this component.
     */
    public void setActionProvider(SwingActionProvider actionProvider) {
        // The contents listener moves from the old provider to the new one, so only the current
        // provider's changes trigger a rebuild.
        if (actionProvider == null) {
            actionProvider = new SwingActionProvider();
        }
        if (viewerSupport.getActionProvider() != actionProvider) {
            SwingActionProvider old = viewerSupport.getActionProvider();
            if (old != null) {
                old.removeContentsChangedListener(this);
            }
            viewerSupport.setActionProvider(actionProvider);
            // When null was passed, this is the new default provider made above.
            actionProvider.addContentsChangedListener(this);
            getDrillStateActions();
            refreshDrillStateView();
            firePropertyChange("actionProvider", old, actionProvider); //$NON-NLS-$
        }
    }


    /**
     * Returns the <code>SwingActionProvider</code> that is providing actions to this
     * component.
     *
     * @return The <code>SwingActionProvider</code>.
     */
    public SwingActionProvider getActionProvider() {
        // Never returns null. A missing provider is replaced through setActionProvider, which also
        // registers the listener and rebuilds the actions.
        if (viewerSupport.getActionProvider() == null) {
            setActionProvider(new SwingActionProvider());
        }
        return viewerSupport.getActionProvider();
    }


    /**
     * Sets the visibility state of the action by action type for a particular area.
     * Making the supported actions available to the viewer does not mean they
     * are visible. The visibility of the
     * actions is controlled independently from the available actions.
     *
     * @param actionType The action type.
     * @param areaType The area type.
     * @param isVisible The visibility state of the action.  Value <code>true</code> to
     *        make the action visible.
     */
    public void setActionVisible(String actionType, String areaType, boolean isVisible) {
        viewerSupport.setActionVisible(actionType, areaType, isVisible);
    }


    /**
     * Returns whether the action is visible by action type for a particular area.
     * Making the supported actions available to the viewer does not mean they
     * are visible. The visibility of the
     * actions is controlled independently from the available actions.
     *
     * @param actionType The action type.
     * @param areaType The area type.
     * @return The visibility state of the action.
     */
    public boolean isActionVisible(String actionType, String areaType) {
        return viewerSupport.isActionVisible(actionType, areaType);
    }


    /**
     * Returns a unique Id Object for this object
     *
     * @return Object represents the unique handle for this object within the
     *              context of the <code>SwingActionProvider</code>
     */
    public Object getUniqueId() {
        return viewerSupport.getUniqueId();
    }


    /**
     * Sets the unique id value for this component to be used when creating the
     * <code>ActionSupportFilter</code> used to filter the actions provided
     * by the <code>SwingActionProvider</code>
     *
     * @param uniqueId Object unique handle for the component within the context
     *                 of the <code>SwingActionProvider</code>
     */
    public void setUniqueId(Object uniqueId) {
        viewerSupport.setUniqueId(uniqueId);
    }


    /**
     * Returns a <code>Collection</code> of the area types supported by this
     * viewer when supporting the action framework.
     *
     * @return A <code>Collection</code> of strings representing the supported
     *         area types for this component.
     */
    public Collection listAreaTypes() {
        return viewerSupport.listAreaTypes();
    }


    /**
     * Returns a <code>Collection</code> of the supported action types for this
     * viewer when supporting the action framework.
     *
     * @return A <code>Collection</code> of strings representing the supported
     *         action types for this component.
     */
    public Collection listActionTypes(String areaType) {
        return viewerSupport.listActionTypes(areaType);
    }


    /**
     * Sets the type of actions that should be provided by the default
     * <code>SwingActionProvider</code>.
     *
     * @param actionSupportType The action support type.
     */
    public void setActionSupportType(String actionSupportType) {
        // Changing the type only fires the property change. The actions are not rebuilt until the
        // next rebuild is triggered.
        if (!viewerSupport.getActionSupportType().equals(actionSupportType)) {
            String old = viewerSupport.getActionSupportType();
            viewerSupport.setActionSupportType(actionSupportType);
            firePropertyChange("actionSupportType", old, actionSupportType); //$NON-NLS-$
        }
    }


    /**
     * Returns the actionSupportType that should be used when filtering with
     * <code>SwingActionProvider</code>.
     *
     * @return The <code>String</code> representing the actionSupportType type.
     */
    public String getActionSupportType() {
        return viewerSupport.getActionSupportType();
    }

    /*
     * FlowLayout manager that will layout components similar to how it works
     * by default, except that it will correctly wrap the components when
     * displaying multiple rows.
     */
    class DrillStateLayout extends FlowLayout {
    
        public DrillStateLayout(int align, int hgap, int vgap) {
            super(align, hgap, vgap);
        }
        
        /**
         * Returns the height needed to wrap all visible children within the current width, or -1
         * while the target has no width yet. FlowLayout's own preferred size assumes a single row,
         * so the extra rows would otherwise be clipped.
         */
        private int getWrappedHeight(Container target) {
            synchronized (target.getTreeLock()) {
                boolean spanned = false;
                Insets insets = target.getInsets();
                int hgap = getHgap();
                int vgap = getVgap();
                int width = target.getSize().width;
                // A zero width means the target has not been sized yet. The -1 tells
                // preferredLayoutSize to keep FlowLayout's single-row height.
                if(width == 0){
                    return -1;
                } else {
                    // The usable width excludes the insets and a gap on each side.
                    int maxwidth = width - (insets.left + insets.right + hgap * 2); 
                    int nmembers = target.getComponentCount();
                    int x = 0, rowh = 0;
                    int totalHeight = 0;
            
                    for (int i = 0; i < nmembers; i++) {
                        Component m = target.getComponent(i);
                        if (m.isVisible()) {
                            Dimension d = m.getPreferredSize();
                            // A component that does not fit starts a new row, but never as the
                            // first one in a row. A component wider than maxwidth therefore still
                            // gets a row of its own.
                            if((x != 0) && (x + d.width > maxwidth)){
                                // On the first wrap the finished first row has not been counted
                                // yet, so it is added here once. For example, with vgap 0, heights
                                // of 20, widths of 50 and a maxwidth of 120, the third component
                                // wraps. The total becomes 20 for row one and then 40 with the new
                                // row.
                                if(!spanned && rowh != 0){
                                    totalHeight = totalHeight + vgap + rowh;
                                }
                                spanned = true;
                                x = d.width;
                                rowh = d.height;
                                totalHeight = totalHeight + vgap + rowh;
                            } else {
                                if (x > 0) {
                                    x += hgap;
                                }
                                x += d.width;
                                // Once rows are being summed, a taller component in the current
                                // row replaces that row's earlier height in the total, so the
                                // total always holds each row's tallest member.
                                if(spanned && (d.height > rowh)){
                                    totalHeight = totalHeight - rowh + d.height;
                                }
                                rowh = Math.max(rowh, d.height);
                            }
                        }
                    }
            
                    // With no wrap the result matches FlowLayout's single-row height: the tallest
                    // member plus a gap above and below.
                    if(!spanned){
                        totalHeight = rowh + vgap*2;
                    }
                    
                    return totalHeight;
                }
            }
        }
       
        public Dimension preferredLayoutSize(Container target) {
            Dimension dim = super.preferredLayoutSize(target);
            synchronized (target.getTreeLock()) {
                Insets insets = target.getInsets();
                int height = getWrappedHeight(target);
                // Only the height is replaced. The width stays FlowLayout's single-row width, and
                // a -1 keeps FlowLayout's height as well.
                if(height > 0){                    
                    dim.height = height + insets.top + insets.bottom;
                }
            }
            return dim;
        } 
    }
    
    
    /**
     * Icon that paints an underline beneath a button's text. Its size is zero in both directions,
     * so swapping it in on hover never changes the button's layout. It casts its component to
     * AbstractButton, so it may only be set on buttons.
     */
    class LineIcon implements Icon{
        private boolean draw;
    
        public LineIcon(boolean draw){
            this.draw = draw;
        }
    
        public void paintIcon(Component c, Graphics g, int x, int y) {
            if(draw){
                String label = ((AbstractButton)c).getText();
                FontMetrics fm = g.getFontMetrics();
                int lineWidth = fm.stringWidth(label);
                // Vertical position of the line relative to the icon origin. For example, a font
                // height of 16 gives an offset of 7.
                int heightOffSet = (fm.getHeight()/2) - 1;
                g.setColor(c.getForeground());
                int leftInsets = ((AbstractButton)c).getInsets().left;
                // The 3 pixel shift and the text width from stringWidth set where the line starts
                // and how far it runs.
                int xStart = x+leftInsets+3;
                g.drawLine(xStart, y+heightOffSet, xStart+lineWidth, y+heightOffSet);
            }
        }
            
        public int getIconWidth() {
            return 0;
        }
        
        public int getIconHeight() {
            return 0;
        }
    } 
}

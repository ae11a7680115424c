/*
 * Builds the Swing row that shows one prompt: a required-field star, a wrapping label with an
 * error icon and a reset link, a description, the prompt's editor and a hint, with an optional
 * separator below. The container listens to the visual editor for change events and, on each one,
 * recomputes the error icon, its tool tip and the reset link's enabled state. The editor component
 * is created only on the first setVisible(true) and is inserted between the description and the
 * hint. Its editor events are relayed through an inner listener to listeners registered on this
 * container, with the container as the event source. Pressing the reset link asks the model to
 * restore defaults and shows any rejection as an error.
 */
package com.ralnoro.prompts.visuals.swing;

import com.ralnoro.prompts.InvalidPromptValueException;
import com.ralnoro.prompts.PromptComponentModelInterface;
import com.ralnoro.prompts.PromptUtil;
import com.ralnoro.prompts.definitions.HintableDefinitionInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.swing.visuals.EditorInterface;
import com.ralnoro.swing.visuals.EditorListener;
import com.ralnoro.swing.visuals.LabelView;
import com.ralnoro.swing.visuals.UnderlineIcon;
import com.ralnoro.swing.visuals.util.LayoutConstants;
import com.ralnoro.util.Strings;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

/**
 * Acts both as the ChangeListener registered on the visual editor and as the ActionListener of its
 * own reset button, so both kinds of callback arrive on this one instance.
 */
public class PromptContainer extends JPanel implements ChangeListener, ActionListener
{

    private static final long serialVersionUID = -411277273361246703L;

    /** RB_KEY for this class. For use with the ResourceBundle. */
    public static final String RB_KEY = "PromptContainer.";

    /**
     * Holds labelPanel above indentPanel and fills the second cell of innerPanel, beside
     * requiredPanel.
     */
    protected JPanel rightPanel;
    /**
     * Children in order: the description at index 0, the editor inserted at index 1 once it is
     * created, then the hint.
     */
    protected JPanel indentPanel;
    protected LabelView promptLabel;
    protected JPanel requiredPanel;
    protected JLabel requiredLabel;
    protected JPanel labelPanel;
    /**
     * Null until the first setVisible(true); each method here that uses it checks for null first.
     */
    protected EditorInterface promptComponent;
    protected LabelView descriptionLabel;
    protected LabelView hintLabel;
    protected JLabel errorLabel;
    protected JPanel seperatorPanel;
    protected JButton resetPromptButton;

    /**
     * Supplies the display switches read in the constructor and in stateChanged, and the icon
     * shown for errors.
     */
    protected PromptPropertiesPanel propertiesPanel;
    /**
     * Source of validity and error messages; the constructor registers this container as its
     * change listener as its final step.
     */
    protected PromptVisualEditorInterface promptPanel;
    protected PromptComponentModelInterface component;
    /**
     * A single relay instance, attached to the editor when the editor is created in setVisible.
     */
    protected EditorListener editorListener;

    /**
     * Stores class/listener pairs; this class only ever adds pairs keyed by EditorListener.class.
     */
    private EventListenerList listenerList = new EventListenerList();
    /**
     * Created on the first fire and reused for every later event; being transient, it is rebuilt
     * lazily after deserialization because each fire method checks for null.
     */
    private transient ChangeEvent changeEvent = null;

    /** Why the editor last refused a value (see showRefusal), or null. */
    private String refusedMessage;
    /**
     * True from showRefusal until the next stateChanged, which lets exactly one change event pass
     * without clearing refusedMessage.
     */
    private boolean refusalJustShown;
    
    /**
     * Shared minimum wrap width for the prompt, description and hint labels.
     */
    private static final int MIN_WRAP_WIDTH = 400;
    
    /** HTML special characters needing substitution. */
    private static char[] htmlSpecialCharacters =
    {
    	'<', '>', '\n' 
    };    

    /** Replacements for HTML special characters needing substitution. */
    private static String[]     htmlSpecialCharacterReplacements =
    {
    	"&lt;", "&gt;", "<BR>" 
    };    

    /**
     * Builds every visual except the editor, which waits for setVisible(true); component,
     * promptPanel and propertiesPanel are all dereferenced here, so none may be null.
     */
    public PromptContainer( PromptComponentModelInterface component, PromptVisualEditorInterface promptPanel, PromptPropertiesPanel propertiesPanel )
    {
        this.component = component;
        this.promptPanel = promptPanel;
        this.propertiesPanel = propertiesPanel;

        // Created up front so setVisible can attach it the moment the editor exists.
        this.editorListener = new PromptEditorListener();

        PromptDefinitionInterface promptDefinition = component.getPromptDefinition();

        setName( promptDefinition.getPromptName() );

        setOpaque( false );

        // This outer panel receives two children: innerPanel first, then the separator panel.
        AutoSizingGridLayout mainLayout = new AutoSizingGridLayout( 2, 1, 5, 5, true, false, true );
        mainLayout.setIgnoreSizeOfNonVisibleComponents( true );
        setLayout( mainLayout );

        JPanel innerPanel = new JPanel();
        innerPanel.setOpaque( false );
        AutoSizingGridLayout gridLayout = new AutoSizingGridLayout( 1, 2, 5, 0, true, false, true );
        gridLayout.setIgnoreSizeOfNonVisibleComponents( true );
        innerPanel.setLayout( gridLayout );

        // label
        String label = promptDefinition.getPromptLabel( component.getLocale() );
        boolean isRequired = promptDefinition.isRequired();

        promptLabel = new LabelView( label );
        promptLabel.setWrapStyleWord( true );
        promptLabel.setLineWrap( true );
        promptLabel.setPreferredSpanSize( new Dimension( -101, -1 ) );
        // Child names derive from the prompt name; a prompt named "age" gives "ageLabel" here,
        // "ageErrorLabel" below and "ageVisual" for the editor in setVisible.
        promptLabel.setName( new StringBuffer().append( promptDefinition.getPromptName() ).append( "Label" ).toString() );
        promptLabel.setMinimumWrapWidth( MIN_WRAP_WIDTH );

        errorLabel = new JLabel();
        errorLabel.setName( new StringBuffer().append( promptDefinition.getPromptName() ).append( "ErrorLabel" ).toString() );
        // Stays hidden until showErrorState(true, ...) gives it an icon and a tool tip.
        errorLabel.setVisible( false );

        resetPromptButton = new JButton( RB.getStringResource( RB_KEY, "reset.txt" ) );
        resetPromptButton.setIcon( new UnderlineIcon( false ) );
        resetPromptButton.setRolloverIcon( new UnderlineIcon( true ) );
        resetPromptButton.setMargin( LayoutConstants.EMPTY_INSETS );
        resetPromptButton.setBorderPainted( false );
        resetPromptButton.setContentAreaFilled( false );
        // Shown only when per-prompt reset is switched on and the prompt is not fixed;
        // handleResetButton just below then sets whether it is enabled.
        resetPromptButton.setVisible( propertiesPanel.isShowResetPerDefinition() && !promptDefinition.isFixed() );
        resetPromptButton.setForeground( SystemColor.blue );

        // setup action listener
        resetPromptButton.addActionListener( this );

        // Set the initial state of the reset button. It is enabled only if the component value differs from the default value.
        handleResetButton();

        // required label
        requiredPanel = new JPanel();
        requiredPanel.setOpaque( false );
        AutoSizingGridLayout requiredLayout = new AutoSizingGridLayout( -1, 1, 0, 0, false, false, false );
        requiredLayout.setDefaultCellGravity( 5 );
        requiredLayout.setGridGravity( 5 );
        requiredPanel.setLayout( requiredLayout );

        Font currentFont;

        requiredLabel = new JLabel();
        currentFont = requiredLabel.getFont();
        requiredLabel.setFont( currentFont.deriveFont( java.awt.Font.BOLD ) );
        requiredLabel.setText( "*" );
        // The star needs two conditions to appear: the prompt must be required, and requiredPanel
        // must not be hidden by the properties panel.
        if ( !isRequired )
        {
            requiredLabel.setVisible( false );
        }

        if ( !propertiesPanel.isShowRequiredLabel() )
        {
            requiredPanel.setVisible( false );
        }

        requiredPanel.add( requiredLabel );
        innerPanel.add( requiredPanel );

        // right side
        rightPanel = new JPanel();
        rightPanel.setOpaque( false );
        AutoSizingGridLayout rightLayout = new AutoSizingGridLayout( -1, 1, 0, 3, true, false, true );
        rightLayout.setIgnoreSizeOfNonVisibleComponents( true );
        rightPanel.setLayout( rightLayout );

        labelPanel = new JPanel();
        labelPanel.setOpaque( false );
        AutoSizingGridLayout labelLayout = new AutoSizingGridLayout( 1, -1, 5, 0, true, false, true );
        labelLayout.setRemainderColumn( 2 );
        labelLayout.setIgnoreSizeOfNonVisibleComponents( true );
        labelPanel.setLayout( labelLayout );

        // Adding order fixes the row: error icon, then prompt label, then reset link.
        labelPanel.add( errorLabel );
        labelPanel.add( promptLabel );
        labelPanel.add( resetPromptButton );

        rightPanel.add( labelPanel );

        indentPanel = new JPanel();
        indentPanel.setOpaque( false );

        // Construction applies a 15-pixel left inset; setVisualsIndented later applies its own
        // value.
        if ( propertiesPanel.isVisualsIndented() )
        {
            indentPanel.setBorder( BorderFactory.createEmptyBorder( 0, 15, 0, 0 ) );
        }

        AutoSizingGridLayout indentLayout = new AutoSizingGridLayout( -1, 1, 0, 3, true, false, true );
        indentLayout.setIgnoreSizeOfNonVisibleComponents( true );
        indentPanel.setLayout( indentLayout );

        // description label
        String description = promptDefinition.getPromptDescription( component.getLocale() );

        descriptionLabel = new LabelView( description );
        descriptionLabel.setWrapStyleWord( true );
        descriptionLabel.setLineWrap( true );
        descriptionLabel.setPreferredSpanSize( new Dimension( -101, -1 ) );
        descriptionLabel.setMinimumWrapWidth( MIN_WRAP_WIDTH );
        
        descriptionLabel.setForeground( SystemColor.textInactiveText );

        // A null or whitespace-only description hides the label rather than showing an empty line.
        if ( ( description == null ) || ( description.trim().length() == 0 ) )
        {
            descriptionLabel.setVisible( false );
        }

        indentPanel.add( descriptionLabel );

        // hint label
        String hint = null;

        // Only definitions implementing the hintable interface supply a hint; for any other
        // definition hint stays null and the label below is hidden.
        if ( promptDefinition instanceof HintableDefinitionInterface )
        {
            HintableDefinitionInterface hintableDefinition = (HintableDefinitionInterface)promptDefinition;
            hint = hintableDefinition.getHint( component.getLocale() );
        }

        hintLabel = new LabelView( hint );
        hintLabel.setWrapStyleWord( true );
        hintLabel.setLineWrap( true );
        hintLabel.setForeground( SystemColor.textInactiveText );
        hintLabel.setPreferredSpanSize( new Dimension( -101, -1 ) );
        hintLabel.setMinimumWrapWidth( MIN_WRAP_WIDTH );

        currentFont = hintLabel.getFont();
        hintLabel.setFont( currentFont.deriveFont( java.awt.Font.ITALIC ) );

        if ( ( hint == null ) || ( hint.trim().length() == 0 ) )
        {
            hintLabel.setVisible( false );
        }

        indentPanel.add( hintLabel );

        rightPanel.add( indentPanel );

        // add the visuals
        innerPanel.add( rightPanel );

        // Built through an overridable factory; its visibility can later be changed by
        // setSeperatorVisible.
        seperatorPanel = createSeparatorPanel();
        seperatorPanel.setVisible( propertiesPanel.isShowSeparators() );

        add( innerPanel );
        add( seperatorPanel );

        promptPanel.addChangeListener( this );
    }

    /**
     * Wraps a centred JSeparator with 5-pixel left and right insets; subclasses may override to
     * supply a different separator.
     */
    protected JPanel createSeparatorPanel()
    {
        JPanel separatorPanel = null;

        separatorPanel = new JPanel();
        separatorPanel.setName( "SeparatorPanel" );
        separatorPanel.setOpaque( false );
        separatorPanel.setLayout( new BorderLayout() );
        separatorPanel.setBorder( BorderFactory.createEmptyBorder( 0, 5, 0, 5 ) );

        JSeparator separator = new JSeparator();
        separatorPanel.add( separator, BorderLayout.CENTER );

        return separatorPanel;
    }

    /**
     * The first setVisible(true) builds and wires the editor exactly once, since later calls find
     * promptComponent set; hiding the container never removes the editor.
     */
    public void setVisible( boolean visible )
    {
        if ( visible && ( promptComponent == null ) )
        {
            promptComponent = promptPanel.createPromptPanel( component );
            promptComponent.getEditorComponent().setName( new StringBuffer().append( component.getPromptDefinition().getPromptName() ).append( "Visual" ).toString() );

            promptLabel.setLinkedComponent( promptComponent.getEditorComponent() );
            descriptionLabel.setLinkedComponent( promptComponent.getEditorComponent() );
            hintLabel.setLinkedComponent( promptComponent.getEditorComponent() );

            // Index 1 places the editor after the description and before the hint.
            indentPanel.add( promptComponent.getEditorComponent(), 1 );

            promptLabel.setLabelFor( promptComponent.getEditorComponent() );

            // Editor events can reach this container's listeners only from this point, i.e. after
            // the prompt was first shown.
            promptComponent.addEditorListener( editorListener );
        }

        super.setVisible( visible );
    }

    /**
     * Shows beside the prompt why its editor refused a value. The message stays until the editor's
     * value next changes (a good value typed, or a reset).
     */
    void showRefusal( String message )
    {
        // Trace: showRefusal("bad") sets the flag; the next stateChanged only clears the flag and
        // keeps "bad"; the change after that nulls the message.
        refusedMessage = message;
        refusalJustShown = true;
        showErrorState( true, message );
    }

    /**
     * With state true the message is escaped and wrapped as an HTML tool tip on the icon; with
     * state false the icon, tool tip and label are all cleared.
     */
    private void showErrorState( boolean state, String errorMessage )
    {
        if ( state )
        {
            errorLabel.setIcon( propertiesPanel.getErrorIcon() );

            // Escaping comes before the HTML wrapping so '<' and '>' in the message are not read
            // as markup, and newlines become <BR> because HTML ignores raw line breaks.
            errorMessage = Strings.replace(errorMessage, htmlSpecialCharacters, htmlSpecialCharacterReplacements);

            // wrap html around it to format the tool tip
            errorLabel.setToolTipText( new StringBuffer().append( "<html><font face=\"sansserif\"><table cellpadding=\"2\"><tr><td>" ).append( errorMessage ).append( "</td></tr></table></font></html>" ).toString() );
            errorLabel.setVisible( true );
        }
        else
        {
            errorLabel.setIcon( null );
            errorLabel.setToolTipText( null );
            errorLabel.setVisible( false );
        }
    }

    /**
     * Forwards the enabled state to each child; the editor is covered only once it has been
     * created by setVisible.
     */
    public void setEnabled( boolean enabled )
    {
        super.setEnabled( enabled );

        if ( promptLabel != null )
        {
            promptLabel.setEnabled( enabled );
        }

        if ( requiredLabel != null )
        {
            requiredLabel.setEnabled( enabled );
        }

        if ( requiredPanel != null )
        {
            requiredPanel.setEnabled( enabled );
        }

        if ( errorLabel != null )
        {
            errorLabel.setEnabled( enabled );
        }

        if ( descriptionLabel != null )
        {
            descriptionLabel.setEnabled( enabled );
        }

        if ( hintLabel != null )
        {
            hintLabel.setEnabled( enabled );
        }

        if ( seperatorPanel != null )
        {
            seperatorPanel.setEnabled( enabled );
        }

        if ( ( promptComponent != null ) && ( promptComponent.getEditorComponent() != null ) )
        {
            promptComponent.getEditorComponent().setEnabled( enabled );
        }
    }


    /**
     * Worked cases: default 10 with value 10 disables the link, value 12 enables it; with no
     * default, a null value disables it and any other value enables it. Only for fixed prompts
     * does this change visibility.
     */
    private void handleResetButton()
    {
        if ( component.getPromptDefinition().isFixed() )
        {
            this.resetPromptButton.setVisible( false );
        }
        else if ( component.getPromptDefinition().isDefaultValueSet() )
        {
            if ( PromptUtil.isPromptValuesEqual( component.getPromptDefinition().getDefaultValue(), component.getPromptValue() ) )
            {
                resetPromptButton.setEnabled( false );
            }
            else
            {
                resetPromptButton.setEnabled( true );
            }
        }
        else
        {
            // Without a default value, the default is treated as null. If the component value is not null, then
            // it is ok to enable the reset button. However, if the component value is null, then the reset button should not be enabled since
            // it equals the default value (null).
            if ( PromptUtil.isPromptValuesEqual( null, component.getPromptValue() ) )
            {
                resetPromptButton.setEnabled( false );
            }
            else
            {
                resetPromptButton.setEnabled( true );
            }
        }
    }

    public void setShowRequiredLabel( boolean showRequiredCheckBox )
    {
        this.requiredPanel.setVisible( showRequiredCheckBox );
    }

    /**
     * Hiding skips the enabled-state refresh; showing recomputes it, and handleResetButton hides
     * the link again for a fixed prompt even though it was just made visible.
     */
    public void setShowResetPerDefinition( boolean showResetPerDefinition )
    {
        this.resetPromptButton.setVisible( showResetPerDefinition );

        if ( showResetPerDefinition )
        {
            handleResetButton();
        }
    }

    public void setSeperatorVisible( boolean visible )
    {
        this.seperatorPanel.setVisible( visible );
    }

    /**
     * True sets a 20-pixel left inset on the description/editor/hint block; false removes the
     * border entirely.
     */
    public void setVisualsIndented( boolean indentVisuals )
    {
        if ( indentVisuals )
        {
            this.indentPanel.setBorder( BorderFactory.createEmptyBorder( 0, 20, 0, 0 ) );
        }
        else
        {
            this.indentPanel.setBorder( null );
        }
    }

    public PromptComponentModelInterface getPromptComponentModel()
    {
        return component;
    }

    /**
     * Listeners added here receive the editor's events relayed by PromptEditorListener, with this
     * container as the source.
     */
    public void addEditorListener( EditorListener listener )
    {
        listenerList.add( com.ralnoro.swing.visuals.EditorListener.class, listener );
    }

    public void removeEditorListener( EditorListener listener )
    {
        listenerList.remove( com.ralnoro.swing.visuals.EditorListener.class, listener );
    }

    public EditorListener[] getEditorListeners()
    {
        return listenerList.getListeners( com.ralnoro.swing.visuals.EditorListener.class );
    }

    /**
     * The list holds pairs laid out as [class, listener, class, listener...], so i starts at the
     * last class slot and steps by 2; with three listeners the length is 6 and i visits 4, 2, 0,
     * notifying the most recently added first.
     */
    protected void fireEditingStopped()
    {
        Object[] listeners = listenerList.getListenerList();

        // process the listeners last to first, notifying
        // those that are interested in this event
        for ( int i = listeners.length - 2; i >= 0; i -= 2 )
        {
            if ( listeners[i] == com.ralnoro.swing.visuals.EditorListener.class )
            {
            	if (changeEvent == null)
            	{
            		changeEvent = new ChangeEvent(this);
            	}

                ( (EditorListener) listeners[i + 1] ).editingStopped( changeEvent );
            }
        }
    }

    /**
     * Same pair walk as fireEditingStopped, calling editingStarted on each EditorListener.
     */
    protected void fireEditingStarted()
    {
        Object[] listeners = listenerList.getListenerList();

        // process the listeners last to first, notifying
        // those that are interested in this event
        for ( int i = listeners.length - 2; i >= 0; i -= 2 )
        {
            if ( listeners[i] == com.ralnoro.swing.visuals.EditorListener.class )
            {
            	if (changeEvent == null)
            	{
            		changeEvent = new ChangeEvent(this);
            	}

                ( (EditorListener) listeners[i + 1] ).editingStarted( changeEvent );
            }
        }
    }

    /**
     * Same pair walk, calling valueModified with the shared event.
     */
    protected void fireValueModified()
    {
        Object[] listeners = listenerList.getListenerList();

        // process the listeners last to first, notifying
        // those that are interested in this event
        for ( int i = listeners.length - 2; i >= 0; i -= 2 )
        {
            if ( listeners[i] == com.ralnoro.swing.visuals.EditorListener.class )
            {
            	if (changeEvent == null)
            	{
            		changeEvent = new ChangeEvent(this);
            	}

                ( (EditorListener) listeners[i + 1] ).valueModified( changeEvent );
            }
        }
    }

    /**
     * Same pair walk, calling valueChanged with the shared event.
     */
    protected void fireValueChanged()
    {
        Object[] listeners = listenerList.getListenerList();

        // process the listeners last to first, notifying
        // those that are interested in this event
        for ( int i = listeners.length - 2; i >= 0; i -= 2 )
        {
            if ( listeners[i] == com.ralnoro.swing.visuals.EditorListener.class )
            {
            	if (changeEvent == null)
            	{
            		changeEvent = new ChangeEvent(this);
            	}

                ( (EditorListener) listeners[i + 1] ).valueChanged( changeEvent );
            }
        }

    }

    /**
     * Relays each of the four editor callbacks to the matching fire method, so outside listeners
     * see this container, not the editor, as the event source.
     */
    private class PromptEditorListener implements EditorListener
    {

        public void editingStarted( ChangeEvent e )
        {
            fireEditingStarted();
        }

        public void editingStopped( ChangeEvent e )
        {
            fireEditingStopped();
        }

        public void valueChanged( ChangeEvent e )
        {
            fireValueChanged();
        }

        public void valueModified( ChangeEvent e )
        {
            fireValueModified();
        }
    }

    /**
     * Called on each change reported by promptPanel; it first settles the pending refusal, then
     * redraws the error state and, if shown, the reset link.
     */
    public void stateChanged( ChangeEvent e )
    {
        // The editor takes its refused value back right after reporting it; only a later change clears the refusal.
        if ( refusalJustShown )
        {
            refusalJustShown = false;
        }
        else
        {
            refusedMessage = null;
        }
        // Invalid contents take precedence and show the panel's own message; valid contents show
        // the pending refusal if one remains, otherwise the error is cleared.
        boolean valid = promptPanel.isContentsValid();
        showErrorState( !valid || refusedMessage != null, valid ? refusedMessage : promptPanel.getErrorMessage() );

        // While the reset link is hidden its enabled state is left alone;
        // setShowResetPerDefinition(true) refreshes it when it reappears.
        if ( propertiesPanel.isShowResetPerDefinition() )
        {
            // update the enabled state of the reset button. It depends on whether the current value and the default value are equal
            handleResetButton();
        }
    }

    public PromptVisualEditorInterface getPromptVisualEditor()
    {
        return promptPanel;
    }

    /**
     * Sends focus to the editor once it exists; before the first show the container itself takes
     * the request.
     */
    public void requestFocus()
    {
        if ( promptComponent != null )
        {
            promptComponent.getEditorComponent().requestFocus();
        }
        else
        {
            super.requestFocus();
        }
    }

    /**
     * The cast is needed because requestFocus(boolean) is public only on JComponent, not on
     * Component; any other editor type falls back to the container.
     */
    public boolean requestFocus( boolean temporary )
    {
        if ( ( promptComponent != null ) && ( promptComponent.getEditorComponent() instanceof JComponent ) )
        {
            return ( (JComponent)promptComponent.getEditorComponent() ).requestFocus( temporary );
        }

        return super.requestFocus( temporary );
    }

    /**
     * Forwards to the editor when created, otherwise asks for focus on the container.
     */
    public boolean requestFocusInWindow()
    {
        if ( promptComponent != null )
        {
            return promptComponent.getEditorComponent().requestFocusInWindow();
        }

        return super.requestFocusInWindow();
    }

    /**
     * Only events from the reset button are handled; any other source is ignored.
     */
    public void actionPerformed( ActionEvent e )
    {
        Object source = e.getSource();

        if ( source == resetPromptButton )
        {
            try
            {
                component.resetToDefaultValues();
            }
            catch ( InvalidPromptValueException ex )
            {
                // A rejected default value is printed and shown as an error until the value next
                // changes, and the prompt keeps whatever value resetToDefaultValues left.
                ex.printStackTrace();
                // String.valueOf turns a null exception message into the text "null", so the tool
                // tip always has content.
                showErrorState( true, String.valueOf( ex.getMessage() ) );
            }
        }
    }
}

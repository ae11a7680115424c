/*
 * Shows a fixed-size properties dialog for one repository entry and saves edits to its descriptive
 * attributes. The constructor reads the entry's attributes from the GenericRepositoryAccess. It
 * fills read-only labels on a general tab and editable description, comment and keyword areas on a
 * summary tab, which folders and iq entries do not get. Edits are not written at once: key and
 * focus handlers append name/value pairs to two parallel vectors. When the dialog was not
 * cancelled, finish appends any remaining differences, writes every pair back through setAttribute
 * and then disposes the dialog.
 */
package com.ralnoro.report.repository.visuals;

import com.ralnoro.report.repository.RepositoryResource;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.JTextComponent;

class PropertyDialog extends GenericDialog
{
  private MnemonicTabbedPane tabbedPanel;

  private JPanel generalPanel,descriptivePanel,gen1,finalPanel;
  private Border etched=BorderFactory.createEtchedBorder();
  /**
   * Bundle handed to ImageHandler when getImageIcon looks up the header icon by key.
   */
  private ResourceBundle bundle=RepositoryResource.getResources();

  private static final String Pgm="PropertyDialog";
  private static final String generalStr = RepositoryResource.getStringResource("PropertyDialoggeneralStr.txt");
  private static final String generalMne = RepositoryResource.getStringResource("PropertyDialoggeneralMne.txt");
  private static final String summaryStr = RepositoryResource.getStringResource("PropertyDialogsummaryStr.txt");
  private static final String summaryMne = RepositoryResource.getStringResource("PropertyDialogsummaryMne.txt");
  /**
   * Each *Ref string is an attribute key that the constructor compares with key.toString(); each
   * *Str string is the text of the matching label.
   */
  private static final String typeStr = RepositoryResource.getStringResource("typeStr.txt");
  private static final String typeRef = RepositoryResource.getStringResource("EntryTypeRef.notrans");
  private static final String locationStr = RepositoryResource.getStringResource("locationStr.txt");
  private static final String locationRef = RepositoryResource.getStringResource("EntryLocationRef.notrans");
  private static final String localeStr = RepositoryResource.getStringResource("localeStr.txt");
  private static final String localeRef = RepositoryResource.getStringResource("EntryLocaleRef.notrans");
  private static final String createdStr = RepositoryResource.getStringResource("createdStr.txt");
  private static final String createdRef = RepositoryResource.getStringResource("EntryCreationDateRef.notrans");
  private static final String lastModStr = RepositoryResource.getStringResource("lastModStr.txt");
  private static final String lastModRef = RepositoryResource.getStringResource("EntryModificationDateRef.notrans");
  private static final String lastRefStr = RepositoryResource.getStringResource("refStr.txt");
  private static final String lastRefRef = RepositoryResource.getStringResource("EntryReferenceDateRef.notrans");
  private static final String authorStr = RepositoryResource.getStringResource("authorStr.txt");
  private static final String authorRef = RepositoryResource.getStringResource("EntryAuthorRef.notrans");
  private static final String descStr = RepositoryResource.getStringResource("descStr.txt");
  private static final String descRef = RepositoryResource.getStringResource("EntryDescRef.notrans");
  private static final String commentStr = RepositoryResource.getStringResource("commentStr.txt");
  private static final String commentRef = RepositoryResource.getStringResource("EntryCommentRef.notrans");

  private static final String keywordStr = RepositoryResource.getStringResource("keywordStr.txt");

  private static final String keywordToolText = RepositoryResource.getStringResource("PropertyDialogkeywordToolText.txt"); 
  private static final String authorToolText = RepositoryResource.getStringResource("PropertyDialogauthorToolText.txt");
  private static final String descToolText = RepositoryResource.getStringResource("PropertyDialogdescToolText.txt");
  private static final String commentToolText = RepositoryResource.getStringResource("PropertyDialogcommentToolText.txt"); 
  private static final String typeToolText = RepositoryResource.getStringResource("PropertyDialogtypeToolText.txt");
  private static final String locationToolText = RepositoryResource.getStringResource("PropertyDialoglocationToolText.txt");
  private static final String localeToolText = RepositoryResource.getStringResource("PropertyDialoglocaleToolText.txt"); 
  private static final String lastModToolText = RepositoryResource.getStringResource("PropertyDialoglastModToolText.txt");
  private static final String createdToolText = RepositoryResource.getStringResource("PropertyDialogcreatedToolText.txt");
  private static final String lastRefToolText = RepositoryResource.getStringResource("PropertyDialoglastRefToolText.txt");
  private static final String saveMnemonic = RepositoryResource.getStringResource("saveKeymnem.txt");
  private static final String saveStr      = RepositoryResource.getStringResource("saveStr.txt");

  private static final String shareStr   = RepositoryResource.getStringResource("PropertyDialogshare.txt");
  private static final String notShareStr   = RepositoryResource.getStringResource("PropertyDialognotShare.txt");
  private static final String propTitleStr = RepositoryResource.getStringResource("PropertyDialogpropTitleStr.txt");
  /**
   * Compared with typeVal by exact String.equals; a match hides the last-reference and locale
   * rows, drops the summary tab, disables Save and selects the folder icon.
   */
  private static final String folderStr = RepositoryResource.getStringResource("folderStr.txt");

  private static final String sharingStr =  RepositoryResource.getStringResource("PropertyDialogsharing.txt");

  /**
   * Shown by finish once for each setAttribute call that throws.
   */
  private static final String updateerr1=RepositoryResource.getStringResource("PropertyDialogupdateerr1.txt");
  private static final String updateerr2=RepositoryResource.getStringResource("PropertyDialogupdateerr2.txt");
  private String [] tabs = new String [] { generalStr,summaryStr };
  /**
   * mnes[i] supplies the mnemonic for tab i, so the order must match tabs and the order in which
   * tabs are added.
   */
  private String [] mnes = new String [] { generalMne,summaryMne };

  // initialize values
  private String typeVal;
  private String locationVal;

  private String authorVal;
  /**
   * Opening values of the editable areas; they are not changed after construction, so captureEdit
   * and recordChange always compare against what the dialog opened with.
   */
  private String commentVal;
  private String descVal;
  private String localeVal;
  
  private String keywordVal ;
  
  private static final String errorURL = RepositoryResource.getStringResource("errorURL.txt");

  private GenericActions actionButtons;
  private JButton actionButton;
  private String entryName;
  /**
   * Parent whose busy cursor is set at the start of construction and cleared at its end.
   */
  private GenericDialog parent;
  private GenericRepositoryAccess repositoryInfo;
  private ImageIcon lineIcon;
  private boolean wasCancelled;
  private JTextField authorField;
  private JTextArea commentField;
  private JTextArea descField;
  private JTextArea keywordField;
  private String attributeName;
  private String attributeValue;

  /**
   * nameVector and valueVector are parallel: index i of each forms one pending write. Only
   * setField adds to them, which keeps both the same length.
   */
  private Vector nameVector;
  private Vector valueVector;

/**
 * Builds the whole dialog in the constructor: attribute values first, then the widgets, the two
 * tab panels, the button row and the content pane.
 */
public PropertyDialog (GenericDialog parent, GenericRepositoryAccess repositoryInfo, String entryName) {
  super(parent,repositoryInfo);
  parent.setBusyCursor(true);
  this.setResizable(false);
  this.entryName=entryName;
  this.parent=parent;
  this.repositoryInfo=repositoryInfo;
  
  nameVector = new Vector();
  valueVector = new Vector();

  // Defaults for the three dates, replaced below only when the matching attribute is present.
  String createdVal = RepositoryResource.getStringResource("PropertyDialogcreatedVal.txt");
  String lastModVal = RepositoryResource.getStringResource("PropertyDialoglastModVal.txt");
  String lastRefVal = RepositoryResource.getStringResource("PropertyDialoglastRefVal.txt");

  // Five spaces that indent every label and value on the general tab.
  String blanks = "     "; 

  // Null marks "no type attribute seen", which triggers the getEntryType lookup further down.
  typeVal=null;
  locationVal="";
  authorVal="";
  commentVal="";
  descVal="";
  localeVal=java.util.Locale.getDefault().toString();
  keywordVal = "";

  // get attributes, each known attribute replaces its default value
  Iterator attributeIterator = repositoryInfo.getAttributes(entryName);
  // Example: entries (typeRef, "Report") and (authorRef, null) leave typeVal "Report" and
  // authorVal "". Keys matching no *Ref are ignored, and a repeated key keeps its last non-null
  // value.
  while (attributeIterator.hasNext()){
    Map.Entry attributeEntry = (Map.Entry)attributeIterator.next();
    Object  key = attributeEntry.getKey();
    Object  value =  attributeEntry.getValue();

    // A null value is skipped, so the default set above stays in place.
    if (value != null){
      if (key.toString().equals(typeRef))  {
        typeVal = value.toString();
      }
      else if (key.toString().equals(locationRef))  {
           locationVal = value.toString();
      }
      else if (key.toString().equals(authorRef)) {
           authorVal = value.toString();
      }
      else if (key.toString().equals(commentRef)) {
           commentVal = value.toString();
      }
      else if (key.toString().equals(descRef)) {
           descVal = value.toString();
      }
      else if (key.toString().equals(localeRef)) {
           localeVal = value.toString();
      }
      else if (key.toString().equals(lastModRef)) {
           lastModVal = value.toString();
      }
      else if (key.toString().equals(createdRef)) {
           createdVal = value.toString();
      }
      else if (key.toString().equals(lastRefRef)) {
           lastRefVal = value.toString(); 
      }
    }
  }
  // no type attribute found, ask the repository for the entry type
  if (typeVal==null) {
    typeVal=repositoryInfo.getEntryType(entryName);
  }
  ImageIcon icon= getImageIcon(entryName,typeVal);
  JLabel entryLabel = new JLabel(entryName,icon,SwingConstants.LEFT);

  // The keyword is read by the literal name "KEYWORD", the same name its edits are written back
  // under. The description and comment are instead read through descRef and commentRef and written
  // as "DESCRIPTION" and "COMMENTS".
  keywordVal = repositoryInfo.getAttribute("KEYWORD",entryName);

  JLabel typeField = new JLabel (blanks+typeVal);
  JLabel locationField = new JLabel (blanks+locationVal);

  // Falls back to the default locale text if the lookup left localeVal null.
  if (localeVal ==null) {localeVal=java.util.Locale.getDefault().toString(); }
  JLabel localeField = new JLabel (blanks+localeVal); 

  JLabel createdField = new JLabel(blanks+createdVal.toString());
  JLabel lastModField = new JLabel(blanks+lastModVal.toString());
  JLabel lastRefField = new JLabel(blanks+lastRefVal.toString());

  // labels 
  JLabel typeLabel = new JLabel(blanks+typeStr+": ");
  typeLabel.setToolTipText(typeToolText);
  JLabel locationLabel = new JLabel(blanks+locationStr+": ");
  locationLabel.setToolTipText(locationToolText);
  JLabel localeLabel = new JLabel(blanks+localeStr+": ");
  localeLabel.setToolTipText(localeToolText);
  JLabel createdLabel = new JLabel(blanks+createdStr+": ");
  createdLabel.setToolTipText(createdToolText);
  JLabel lastModLabel = new JLabel(blanks+lastModStr+": ");
  lastModLabel.setToolTipText(lastModToolText);
  JLabel lastRefLabel = new JLabel(blanks+lastRefStr+": ");
  lastRefLabel.setToolTipText(lastRefToolText);  

  JLabel sharingLabel = new JLabel(sharingStr+blanks);
 
  // radio buttons
  JRadioButton shareButton = new JRadioButton (shareStr);
  shareButton.setActionCommand(shareStr);
  // Share starts selected; the ButtonGroup makes the two choices mutually exclusive.
  shareButton.setSelected(true);
  JRadioButton notShareButton = new JRadioButton(notShareStr);
  notShareButton.setActionCommand(notShareStr);
  ButtonGroup buttonGroup = new ButtonGroup();
  buttonGroup.add(notShareButton);
  buttonGroup.add(shareButton);
  
  JPanel shareButtons = new JPanel();
  shareButtons.setLayout(new GridLayout(0,1));
  shareButtons.add(notShareButton);
  shareButtons.add(shareButton);

  // the sharing buttons are shown disabled
  notShareButton.setEnabled(false);
  // Both choices are disabled, so the preselected share option cannot be changed by the user.
  shareButton.setEnabled(false); 
 
  JPanel sharingPanel = new JPanel();
  GridBagLayout sharingGridbag = new GridBagLayout();
  GridBagConstraints sharingConstraints = new GridBagConstraints();

  sharingPanel.setLayout(sharingGridbag);
  sharingConstraints = new GridBagConstraints();

  sharingConstraints.insets.top = 7;
  sharingConstraints.insets.left = 21;

  sharingConstraints.anchor = GridBagConstraints.NORTHWEST;
  // RELATIVE makes the label the next-to-last cell, and REMAINDER ends the row, so the label and
  // the buttons share one row. GridBagLayout.setConstraints stores a copy, so reusing and changing
  // the same object for the second cell leaves the first unchanged.
  sharingConstraints.gridwidth = GridBagConstraints.RELATIVE;
  sharingConstraints.fill = GridBagConstraints.NONE;
  sharingConstraints.weightx = 0;
  sharingGridbag.setConstraints(sharingLabel,sharingConstraints);
  sharingPanel.add(sharingLabel);

  sharingConstraints.gridwidth = GridBagConstraints.REMAINDER;
  sharingConstraints.fill = GridBagConstraints.HORIZONTAL;
  // Only the button column takes weight, so extra width goes to it while the label keeps its
  // natural width.
  sharingConstraints.weightx = 1;
  sharingGridbag.setConstraints(shareButtons,sharingConstraints);
  sharingPanel.add(shareButtons);

    // textfields/ textareas
    authorField = new JTextField(15);
    authorField.setToolTipText(authorToolText);
    authorField.setText(authorVal);
    // Grey background, no border and setEditable(false) further down make the author look like
    // read-only text.
    authorField.setBackground(Color.lightGray);
    authorField.setBorder(BorderFactory.createEmptyBorder());  
    // Any key pressed in the author field moves focus to the comment area and selects its text.
    authorField.addKeyListener(new KeyAdapter(){
      public void keyPressed(KeyEvent authorEvent){ 
        commentField.requestFocus();
        commentField.setCaretPosition(0);
        commentField.selectAll();
      }
    });
    JScrollPane authorScrollPane = new JScrollPane(authorField);
    setScrollPane(authorScrollPane);

    commentField = new JTextArea (commentVal,3,45);
    commentField.setLineWrap(true);
    commentField.setToolTipText(commentToolText);
    JScrollPane commentScrollPane = new JScrollPane(commentField);
    setScrollPane(commentScrollPane);

    // Enter or Tab in the comments passes focus to keywords. Keywords pass it to the description
    // and the description to the comments, closing a cycle over the three areas.
    commentField.addKeyListener(new KeyAdapter (){
      public void keyPressed(KeyEvent commentEvent)
      { captureEdit(commentEvent,commentField,commentVal,keywordField,"COMMENTS"); }
    });

    // Every focus loss appends a pair, even for unchanged text, so one name can be queued several
    // times; finish writes them in the order they were appended.
    commentField.addFocusListener(new FocusListener(){
    public void focusGained(FocusEvent cfe)
      { commentField.setCaretPosition(0); commentField.selectAll();}
    public void focusLost(FocusEvent cfe)
      { setField("COMMENTS",commentField.getText()); }
    });

    descField = new JTextArea(descVal,3,35);
    descField.setLineWrap(true);
    descField.setToolTipText(descToolText);
    JScrollPane descScrollPane = new JScrollPane(descField);
    setScrollPane(descScrollPane);
    descField.addKeyListener(new KeyAdapter(){
      public void keyPressed(KeyEvent descEvent)
      { captureEdit(descEvent,descField,descVal,commentField,"DESCRIPTION"); }
    });
    descField.addFocusListener(new FocusListener(){
    public void focusGained(FocusEvent dfe)
      { descField.setCaretPosition(0); descField.selectAll();}
    public void focusLost(FocusEvent dfe)
      { setField("DESCRIPTION",descField.getText()); }
    });

    keywordField = new JTextArea (keywordVal,4,45);
    keywordField.setLineWrap(true);
    keywordField.setToolTipText(keywordToolText);
    JScrollPane keywordScrollPane = new JScrollPane(keywordField);
    setScrollPane(keywordScrollPane);
    keywordField.addKeyListener(new KeyAdapter(){
      public void keyPressed(KeyEvent keywordEvent)
      { captureEdit(keywordEvent,keywordField,keywordVal,descField,"KEYWORD"); }
    });
    keywordField.addFocusListener(new FocusListener(){
    public void focusGained(FocusEvent kfe)
      {keywordField.setCaretPosition(0); keywordField.selectAll();}
    public void focusLost(FocusEvent kfe)
      { setField("KEYWORD",keywordField.getText()); }
    });

    JLabel authorLabel = new JLabel(authorStr+": ");
    authorLabel.setLabelFor(authorField);
    authorField.setEditable(false);
    JLabel commentLabel = new JLabel(commentStr+": ");
    commentLabel.setVerticalAlignment(SwingConstants.TOP);
    commentLabel.setLabelFor(commentField);
    JLabel descLabel = new JLabel(descStr+": ");
    descLabel.setVerticalAlignment(SwingConstants.TOP);
    descLabel.setLabelFor(descField);
    JLabel keywordLabel = new JLabel(keywordStr+": ");
    keywordLabel.setVerticalAlignment(SwingConstants.TOP);
    keywordLabel.setLabelFor(keywordField);

    GridBagConstraints entryConstraints = new GridBagConstraints();
    GridBagConstraints etchedConstraints = new GridBagConstraints();
    GridBagConstraints etchedConstraints2 = new GridBagConstraints();
    tabbedPanel = new MnemonicTabbedPane();
    // Fixed preferred size of the tab area, inside the 400x330 content panel set at the end.
    tabbedPanel.setPreferredSize(new Dimension(120,300));

    // add the content panels
    generalPanel = new JPanel(new BorderLayout());
    descriptivePanel = new JPanel();

    // Toggle buttons serve only as layout pieces: an invisible spacer and two etched rules.
    JToggleButton emptyButton; // used for empty spacing
    JToggleButton etchedButton; // used for bottom etched line
    JToggleButton etchedButton2; // etched for bottom
    emptyButton = new JToggleButton ("  ");
    emptyButton.setBorder(BorderFactory.createEmptyBorder());
    etchedButton = new JToggleButton ("  ");
    etchedButton.setBorder(BorderFactory.createEtchedBorder());
    // A 350x1 preferred size turns the etched border into a thin horizontal line.
    etchedButton.setPreferredSize(new Dimension(350,1));
    etchedButton2 = new JToggleButton ("  ");
    etchedButton2.setBorder(BorderFactory.createEtchedBorder());
    etchedButton2.setPreferredSize(new Dimension(350,1));

    // put all fields for generalPanel together.
    // set up gridbag constraints for first few lines of panel
    JPanel entryPanel = new JPanel();
    entryPanel.setLayout(new GridBagLayout());
    // Internal padding enlarges each header cell, giving the entry label room around it.
    entryConstraints.ipady=35; //vertical pad
    entryConstraints.ipadx=75; //horizontal pad
    entryConstraints.insets.left=20;
    entryConstraints.insets.top=4;

    entryPanel.add(emptyButton,entryConstraints);
    // The entry label goes to cell (2,2), after the spacer placed at the default position.
    entryConstraints.gridx=2;
    entryConstraints.gridy=2;
    entryPanel.add (entryLabel,entryConstraints);

    JPanel etchedPanel = new JPanel();
    etchedPanel.setLayout(new GridBagLayout());
    etchedConstraints.gridx=0;
    etchedConstraints.gridy=0;
    // A wide gridwidth with horizontal fill lets the rule span the panel.
    etchedConstraints.gridwidth=90;
    etchedConstraints.fill=GridBagConstraints.HORIZONTAL;
    etchedPanel.add(etchedButton,etchedConstraints); // bottom etched line

    JPanel headerPanel = new JPanel(new BorderLayout());
    headerPanel.add(entryPanel,BorderLayout.WEST);
    headerPanel.add(etchedPanel,BorderLayout.SOUTH);

    JPanel etchedPanel2 = new JPanel();
    etchedPanel2.setLayout(new GridBagLayout());
    etchedConstraints2.gridx=0;
    etchedConstraints2.gridy=0;
    etchedConstraints2.gridwidth=90;
    etchedConstraints2.fill=GridBagConstraints.HORIZONTAL;
    etchedPanel2.add(etchedButton2,etchedConstraints2); 

    JPanel bottomPanel = new JPanel(new BorderLayout());
    bottomPanel.add(etchedPanel2,BorderLayout.NORTH);
    bottomPanel.add(sharingPanel,BorderLayout.SOUTH);

    JPanel textControlsPane = new JPanel();
    GridBagLayout gridbag = new GridBagLayout();
    textControlsPane.setLayout(gridbag);

    // Parallel arrays: row i pairs labels[i] with textFields[i].
    JLabel [] labels = {typeLabel,locationLabel,localeLabel,createdLabel,lastModLabel,lastRefLabel}; 
    JLabel [] textFields = {typeField, locationField, localeField, createdField, lastModField, lastRefField};
    this.setLabelRows(labels,textFields,gridbag,textControlsPane);

    // clear out lastRef,locale for folders
    if (typeVal.equals(folderStr)) {
      // GridBagLayout skips invisible components, so the hidden rows take no space.
      lastRefField.setVisible(false);
      lastRefLabel.setVisible(false);
      localeField.setVisible(false);
      localeLabel.setVisible(false);
    }
    // add entire content pane together 
    generalPanel.add(headerPanel,BorderLayout.NORTH);
    generalPanel.add(textControlsPane,BorderLayout.CENTER);
    generalPanel.add(bottomPanel,BorderLayout.SOUTH);

    // labels and fields for the descriptive panel
    JLabel [] labelsNext = {descLabel, authorLabel, commentLabel, keywordLabel};
    // Summary-tab order is description, author, comment, keyword; each label matches the scroll
    // pane at the same index.
    JScrollPane [] textFieldsNext= {descScrollPane, authorScrollPane, commentScrollPane, keywordScrollPane};

    // create panel and add it to descriptive Panel
    JPanel textControlsNextPane = new JPanel();
    GridBagLayout gridbagNext = new GridBagLayout();
    textControlsNextPane.setLayout(gridbagNext);

    this.setTextFieldRows(labelsNext,textFieldsNext,gridbagNext,textControlsNextPane);
    descriptivePanel.add(textControlsNextPane,BorderLayout.WEST);

    // The general tab is always index 0.
    tabbedPanel.addTab(generalStr,generalPanel);

    // no summary panel for folders and iq entries
    String iqStr = RepositoryResource.getStringResource("iqType.txt");

    boolean addPanel = true;

    // Both checks use exact equality. Only when neither matches does the summary tab become index
    // 1.
    if (typeVal.equals(folderStr))
    { addPanel = false; }
    if (typeVal.equals(iqStr)) 
    { addPanel = false; }
    if (addPanel==true) { 
      tabbedPanel.addTab(summaryStr,descriptivePanel);
    }

    // The mnemonic of each tab shown is the first character of its mnemonic string (folders and iq
    // entries show only the first tab). An empty string makes charAt(0)
    // throw.
    for (int i=0;i<tabbedPanel.getTabCount();i++)
    { char mnemonic = mnes[i].charAt(0); tabbedPanel.setMnemonicAt(i,mnemonic); } 

    // need to force text in text panes to be at top when tab change
    tabbedPanel.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent ce) {
        int selectedIndex = tabbedPanel.getSelectedIndex();
        // Index 1 exists only when the summary tab was added. Switching to it focuses the
        // description and selects all of its text.
        if (selectedIndex == 1) {
          descField.requestDefaultFocus();
          descField.setCaretPosition(0);
          descField.requestFocus();
          descField.selectAll();
        } 
      }
    });
   
    this.setTitle(propTitleStr);

    // action buttons
    JPanel action = new JPanel();
    // The standard button is relabelled Save, with its mnemonic, by setGenericAction below. It is
    // default-capable so it can serve as the root pane's default button.
    actionButton = getStdButton();
    JButton cancelButton = getCancelButton();
    actionButton.setDefaultCapable(true);
    action.setLayout(new BorderLayout());

    // make action button say Save
    setGenericAction(saveStr,saveMnemonic);      
    // Folders get no Save, so finish cannot be reached through this button for them.
    if (typeVal.equals(folderStr)) { actionButton.setEnabled(false); } 

    action.add(actionButton,BorderLayout.WEST);
    action.add(emptyButton,BorderLayout.CENTER);
    action.add(cancelButton,BorderLayout.EAST);

    JPanel action1 = new JPanel();
    action1.setLayout(new BorderLayout());
    action1.add(action,BorderLayout.EAST);

    // this panel is the window.
    finalPanel=new JPanel();
    finalPanel.setLayout(new BorderLayout());
    finalPanel.add(tabbedPanel,BorderLayout.NORTH);
    finalPanel.add(action1,BorderLayout.SOUTH);
    finalPanel.setPreferredSize(new Dimension(400,330));

    this.setContentPane(finalPanel);
    // Clears the busy cursor set on the parent at the start of construction.
    parent.setBusyCursor(false);
  }

  /**
   * Queues one pending write without checking for an earlier pair with the same name.
   */
  private void setField(String attributeName,String attributeValue) {
    nameVector.addElement(attributeName);
    valueVector.addElement(attributeValue);
  }

  /** Records the field's text when it differs from the value the dialog opened with. */
  private void recordChange(String fieldName,JTextComponent field,String openValue) {
    if (!field.getText().equals(openValue))
      setField(fieldName,field.getText());
  }

  /**
   * Handles Enter and Tab in one editable area. Any change from its opening value is queued under
   * fieldName, then focus moves to nextArea with all its text selected.
   */
  private void captureEdit(KeyEvent inEvent,JTextComponent inArea,String inValue,JTextComponent nextArea,String fieldName)
  {   
    // Other keys, or events while the area lacks focus, are ignored.
    if (inArea.hasFocus() && (inEvent.getKeyCode() ==KeyEvent.VK_ENTER || inEvent.getKeyCode()==KeyEvent.VK_TAB))
    {
      String val = inArea.getText();
      // The comparison is with the opening value, not with the last queued value.
      if (inValue.equals(val))
      { 
        // value is unchanged, just restore the original text
        inArea.setText(inValue);
      } 
      else
      {setField(fieldName,val);}
    // Focus moves to the next area in both branches, whether or not a change was queued.
    nextArea.requestFocus();
    nextArea.setCaretPosition(0);
    nextArea.selectAll();
    }
  }  
 
  public void addFolder(String folder,String folderLocation){

  }

  public void setDefaultFocusText(String fileName) 
  { }

  public String getDefaultFocusText() {
    // The entry name is the dialog's default focus text; setDefaultFocusText above does nothing.
    return entryName;
  }

  public void setDefaultFocus()
  { 
    // Focus starts on the Save button.
    actionButton.requestFocus();
  }

  /**
   * Writes the queued changes unless the dialog was cancelled, then disposes the dialog in either
   * case.
   */
  public void finish() {
    // check on windowstate,if cancel state,exit gracefully.
    boolean cancelled = this.wasCancelled();
    if (cancelled == false) { 
      this.setBusyCursor(true);
      // The field still being edited may not have recorded its text yet: its focus is lost only
      // after Save has run, or never when Save is pressed by its mnemonic.
      recordChange("DESCRIPTION",descField,descVal);
      recordChange("COMMENTS",commentField,commentVal);
      recordChange("KEYWORD",keywordField,keywordVal);
      // Pairs are written in the order queued, so when a name appears more than once its later
      // values are written after earlier ones.
      for (int i=0;i<nameVector.size();i++) {
        String name = nameVector.get(i).toString();
        String value= valueVector.get(i).toString();
        try {   
          repositoryInfo.setAttribute(name,value,entryName);
        }
        catch (Exception ex)
        {  showErrDialog(updateerr2, updateerr1); }
      }
      this.setBusyCursor(false);
    }
    dispose();
  }

  /**
   * Picks the header icon: the entry name's suffix is checked first, then the folder type, and
   * otherwise the "new.image" icon is used.
   */
  private ImageIcon getImageIcon(String stringValue,String typeFile) {
    repositoryInfo.getTypeData();
    ImageIcon retValue=null;
    // endsWith is case-sensitive and the first match wins. For example, "q.pdf" gets pdf.image
    // even for a folder, "q.PDF" falls through to the type checks, and ".pck" reuses erp.image.
    if (stringValue.endsWith(".gif"))
    retValue= ImageHandler.getImageIcon(bundle,"gif.image");
    else if (stringValue.endsWith(".html"))
    retValue= ImageHandler.getImageIcon(bundle,"html.image");
    else if (stringValue.endsWith(".erp"))
    retValue= ImageHandler.getImageIcon(bundle,"erp.image");
    else if (stringValue.endsWith(".erf"))
    retValue= ImageHandler.getImageIcon(bundle,"erf.image");
    else if (stringValue.endsWith(".pdf"))
    retValue= ImageHandler.getImageIcon(bundle,"pdf.image");
    else if (stringValue.endsWith(".tif"))
    retValue= ImageHandler.getImageIcon(bundle,"tif.image");
    else if (stringValue.endsWith(".jpeg"))
    retValue= ImageHandler.getImageIcon(bundle,"jpeg.image");
    else if (stringValue.endsWith(".pck"))
    retValue= ImageHandler.getImageIcon(bundle,"erp.image");
    else if (stringValue.endsWith(".xml"))
    retValue= ImageHandler.getImageIcon(bundle,"xml.image");
    // folders get the folder icon
    else if(typeFile.equals(folderStr)) {
      retValue= ImageHandler.getImageIcon(bundle,"folder.image");
    } else {
      retValue= ImageHandler.getImageIcon(bundle,"new.image");
    }
    // A null lookup prints errorURL and still returns null, so the entry label then shows no icon.
    if (retValue==null) {System.out.println(errorURL);}
    return retValue;
  }
} //end of class

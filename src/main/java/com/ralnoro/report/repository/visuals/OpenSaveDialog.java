/*
 * Lets a user browse a session's report repository one folder at a time and pick a folder to open
 * from or save to. The constructor opens the repository through GenericRepositoryAccess and shows
 * the folder it starts at. showFolder refills one list with the current folder's subfolders,
 * marked by a trailing "/", followed by its entries. goInto and goUp build the next path from the
 * access object's current path. Clicking an entry copies its name into the name field, and finish
 * records the shown folder unless the dialog was cancelled.
 */
package com.ralnoro.report.repository.visuals;

import com.ralnoro.report.repository.RepositoryException;
import com.ralnoro.report.repository.RepositoryResource;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

/**
 * The repository folder browser of a session: shows the folders and entries of one folder of
 * the session's report repository, goes into a folder on double click and up with the Up button,
 * opens the property sheet of the selected item, and ends with Open (mode 0) or Save (mode 1),
 * after which getFolderSelected gives the folder that was shown.
 */
public class OpenSaveDialog extends GenericDialog
{
    public static final int OPEN = 0;
    public static final int SAVE = 1;

    /**
     * Folders share the list with entries and are told apart only by this trailing mark, which
     * goInto and showProperties cut off again, so "Sales/" names the folder "Sales".
     */
    private static final String FOLDER_MARK = "/";

    private final DefaultListModel listModel = new DefaultListModel();
    private final JList list = new JList(listModel);
    private final JLabel pathLabel = new JLabel();
    private final JTextField nameField = new JTextField(30);
    private String folderSelected;

    public OpenSaveDialog(Frame owner, String sessionId, int mode)
    {
        // openAccess has to be static because nothing of this object may be used before the super
        // call; it gives null when the repository cannot be opened.
        super(owner, openAccess(sessionId));
        // Any mode other than OPEN gets the Save title, button text and mnemonic.
        setTitle(RepositoryResource.getStringResource(mode == OPEN ? "OpenSaveDialogOpenTitle.txt"
                                                                    : "OpenSaveDialogSaveTitle.txt"));
        setGenericAction(RepositoryResource.getStringResource(mode == OPEN ? "OpenSaveDialogOpen.txt"
                                                                           : "OpenSaveDialogSave.txt"),
                         RepositoryResource.getStringResource(mode == OPEN ? "OpenSaveDialogOpenmnem.txt"
                                                                           : "OpenSaveDialogSavemnem.txt"));

        JButton up = new JButton(RepositoryResource.getStringResource("OpenSaveDialogUp.txt"));
        up.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                goUp();
            }
        });
        JPanel top = new JPanel(new BorderLayout(6, 0));
        top.add(new JLabel(RepositoryResource.getStringResource("OpenSaveDialogLookIn.txt")), BorderLayout.WEST);
        top.add(pathLabel, BorderLayout.CENTER);
        top.add(up, BorderLayout.EAST);

        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list.setVisibleRowCount(12);
        list.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                String item = (String) list.getSelectedValue();
                if (item == null)
                    return;
                // A double click enters a folder; any click on an entry puts its name into the
                // name field, while a single click on a folder changes nothing.
                if (e.getClickCount() == 2 && item.endsWith(FOLDER_MARK))
                    goInto(item.substring(0, item.length() - 1));
                else if (!item.endsWith(FOLDER_MARK))
                    setDefaultFocusText(item);
            }
        });

        JButton properties = new JButton(RepositoryResource.getStringResource("OpenSaveDialogProperties.txt"));
        properties.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                showProperties();
            }
        });
        JPanel name = new JPanel(new BorderLayout(6, 0));
        name.add(new JLabel(RepositoryResource.getStringResource("OpenSaveDialogName.txt")), BorderLayout.WEST);
        name.add(nameField, BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(properties);
        buttons.add(getStdButton());
        buttons.add(getCancelButton());
        JPanel bottom = new JPanel(new BorderLayout());
        bottom.add(name, BorderLayout.NORTH);
        bottom.add(buttons, BorderLayout.SOUTH);

        JPanel content = new JPanel(new BorderLayout(0, 6));
        content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        content.add(top, BorderLayout.NORTH);
        content.add(new JScrollPane(list), BorderLayout.CENTER);
        content.add(bottom, BorderLayout.SOUTH);
        setContentPane(content);
        // Pressing Enter in the dialog presses the Open or Save button.
        getRootPane().setDefaultButton(getStdButton());

        // Without repository access the list stays empty and Up and Properties are disabled, since
        // both would use the missing access object.
        if (repositoryAccess != null)
            showFolder(repositoryAccess.getCurrentPath());
        else
        {
            up.setEnabled(false);
            properties.setEnabled(false);
        }
    }

    private static GenericRepositoryAccess openAccess(String sessionId)
    {
        try
        {
            return new GenericRepositoryAccess(sessionId);
        }
        catch (RepositoryException e)
        {
            // The dialog does not exist yet at this point, so the error is shown with no parent
            // window.
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, e.getMessage(),
                                          RepositoryResource.getStringResource("OpenSaveDialogError.txt"),
                                          JOptionPane.ERROR_MESSAGE);
            return null;
        }
    }

    /**
     * @return the folder shown when the dialog ended with Open or Save; null if it was cancelled
     */
    public String getFolderSelected()
    {
        return folderSelected;
    }

    private void showFolder(String path)
    {
        setBusyCursor(true);
        try
        {
            // The path is set first because, if the folder cannot be read, setCurrentPath throws
            // before changing anything, and the label and list keep showing the previous folder.
            repositoryAccess.setCurrentPath(path);
            pathLabel.setText(path);
            listModel.clear();
            for (Iterator i = repositoryAccess.getFolderNames().iterator(); i.hasNext();)
            {
                String folder = (String) i.next();
                // The empty path is the repository level, whose root folder names are full paths
                // by themselves.
                addFolder(folder, path.length() == 0 ? folder : path + "/" + folder);
            }
            for (Iterator i = repositoryAccess.getEntryNames().iterator(); i.hasNext();)
                listModel.addElement(i.next());
        }
        catch (RepositoryException e)
        {
            // A failure while listing leaves the list holding only the items added before it.
            showErrDialog(e.getMessage(), RepositoryResource.getStringResource("OpenSaveDialogError.txt"));
        }
        finally
        {
            // The busy cursor is reset in finally so that an error cannot leave it on.
            setBusyCursor(false);
        }
    }

    private void goInto(String folder)
    {
        String path = repositoryAccess.getCurrentPath();
        // From "", going into "Sales" gives "Sales"; from "Sales", going into "Q1" gives
        // "Sales/Q1".
        showFolder(path.length() == 0 ? folder : path + "/" + folder);
    }

    /** Up from a root folder shows the repository's root folders. */
    private void goUp()
    {
        String path = repositoryAccess.getCurrentPath();
        // "Sales/Q1" has its last "/" at index 5 and becomes "Sales"; "Sales" has no "/", so -1 is
        // raised to 0 and the repository level "" is shown; at "" Up does nothing.
        if (path.length() > 0)
            showFolder(path.substring(0, Math.max(path.lastIndexOf('/'), 0)));
    }

    private void showProperties()
    {
        String item = (String) list.getSelectedValue();
        if (item == null)
            return;
        // The property sheet looks the item up by its plain name, so the folder mark is cut off
        // first.
        if (item.endsWith(FOLDER_MARK))
            item = item.substring(0, item.length() - 1);
        PropertyDialog dialog = new PropertyDialog(this, repositoryAccess, item);
        dialog.pack();
        dialog.setLocationRelativeTo(this);
        dialog.setVisible(true);
    }

    public void addFolder(String folder, String folderLocation)
    {
        listModel.addElement(folder + FOLDER_MARK);
    }

    public void setDefaultFocusText(String fileName)
    {
        nameField.setText(fileName);
    }

    public String getDefaultFocusText()
    {
        return nameField.getText();
    }

    public void setDefaultFocus()
    {
        list.requestFocus();
    }

    public void finish()
    {
        // folderSelected stays null when the dialog was cancelled or the repository could not be
        // opened, and getFolderSelected reports that null.
        if (!wasCancelled() && repositoryAccess != null)
            folderSelected = repositoryAccess.getCurrentPath();
        dispose();
    }
}

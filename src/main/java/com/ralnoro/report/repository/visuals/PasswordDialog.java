/*
 * Frame that collects a user ID, password and domain, then opens an open or save dialog once the
 * user is logged in. The Open and Save buttons both call finish, which deploys platform services
 * through StartPFS, logs the user in, reads the session's entity key and shows an OpenSaveDialog
 * of the chosen type. finish stores that dialog in testDialog. The Cancel button and the
 * window-close handler read it back, print the folder selected in it and end the JVM. The domain
 * field is pre-filled from the JAAS login configuration entry named "PFS".
 */
package com.ralnoro.report.repository.visuals;

import com.ralnoro.report.config.StartPFS;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.session.SessionContextInterface;

import java.awt.Button;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.rmi.RemoteException;
import java.util.Map;

import javax.security.auth.login.AppConfigurationEntry;
import javax.security.auth.login.Configuration;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * Dialog presented to user for login and initiation of open/save dialog
 */
public class PasswordDialog extends JFrame {
    private static final String label_id = " UserID :";
    private static final String label_password = "Password:";
    private static final String label_domain = "Domain:";
    private static final String label_open = "Open";
    private static final String label_save = "Save";
    private static final String label_cancel = "Cancel";
    /**
     * Folder read from testDialog just before the program exits; it is only written by the Cancel
     * and window-close handlers.
     */
    private String selection;
    /**
     * Stays null until finish has logged in successfully and created a dialog; each later Open or
     * Save click replaces it with a new dialog.
     */
    private OpenSaveDialog testDialog;

    private boolean ok = false;

    Label nameLabel = new Label(label_id), passwordLabel = new Label(label_password), domainLabel = new Label(label_domain);
    TextField userTextField = new TextField(20), passTextField = new TextField(20), domainTextField = new TextField(20);
    Button openButton = new Button(label_open), saveButton = new Button(label_save), cancelButton = new Button(label_cancel);

    public PasswordDialog() {
        super("PasswordDialog");

        // Runs before any Swing component is created, so later ones, such as the JOptionPane error
        // box, use the system look and feel.
        setLF();

        enableEvents(java.awt.AWTEvent.WINDOW_EVENT_MASK);
        setSize(300, 150);
        setResizable(false);

        //initialize layout and panels
        GridBagLayout gb = new GridBagLayout();
        // One constraints object is reused for every component; setConstraints stores a copy, so
        // changing gridx and gridy afterwards leaves components already placed unchanged.
        GridBagConstraints gc = new GridBagConstraints();
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.anchor = GridBagConstraints.CENTER;
        gc.insets = new Insets(5, 5, 5, 5);

        //middle controls
        Panel display = new Panel(gb);

        //add middle controls to the "display" panel
        gc.gridx = 0;
        gc.gridy = 0;
        gb.setConstraints(nameLabel, gc);
        display.add(nameLabel);
        gc.gridx = 1;
        gc.gridy = 0;
        gb.setConstraints(userTextField, gc);
        display.add(userTextField);
        gc.gridx = 0;
        gc.gridy = 1;
        gb.setConstraints(passwordLabel, gc);
        display.add(passwordLabel);
        gc.gridx = 1;
        gc.gridy = 1;
        gb.setConstraints(passTextField, gc);
        // Masks typed characters so the password is not shown on screen.
        passTextField.setEchoChar('*');
        display.add(passTextField);
        gc.gridx = 0;
        gc.gridy = 2;
        gb.setConstraints(domainLabel, gc);
        display.add(domainLabel);
        gc.gridx = 1;
        gc.gridy = 2;
        gb.setConstraints(domainTextField, gc);
        display.add(domainTextField);

        //and put the "display" panel in the center position of the frame
        getContentPane().add("Center", display);


        //setup another panel for the buttons at the bottom
        gb = new GridBagLayout();
        // The same gc is reused for the button row; only gridx changes below (0, 1, 2), laying the
        // three buttons out on a single row.
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.anchor = GridBagConstraints.CENTER;
        gc.insets = new Insets(5, 5, 5, 5);

        //three buttons
        Panel buttons = new Panel(gb);
        buttons.setSize(30, 150);

        //add the buttons to the panel
        gc.gridx = 0;
        gc.gridy = 0;
        gb.setConstraints(openButton, gc);
        buttons.add(openButton);
        gc.gridx = 1;
        gc.gridy = 0;
        gb.setConstraints(saveButton, gc);
        buttons.add(saveButton);
        gc.gridx = 2;
        gc.gridy = 0;
        gb.setConstraints(cancelButton, gc);
        buttons.add(cancelButton);

        //put the button panel in the bottom position of the frame
        getContentPane().add("South", buttons);

        //method calls for defined process with user items
        userTextField.setText("");
        passTextField.setText("");
        // Empty when the JAAS config has no "domain" option or cannot be read.
        domainTextField.setText(getDomain());

        //defined process for open button
        openButton.addActionListener(new ActionListener() {
            // The fields are read at click time. Any exception thrown by finish is only printed,
            // and this frame stays open so the user can try again.
            public void actionPerformed(ActionEvent upOneLevelEvent) {
                //get some strings
                String user = userTextField.getText();
                String pass = passTextField.getText();
                String domain = domainTextField.getText();
                try {
                    // launch open dialog, pass in 0=open dialog
                    finish(user, pass, domain, OpenSaveDialog.OPEN);
                }
                catch (Exception e) {
                    System.out.println("error getting service");
                }
            }
        });

        //defined process for save button
        saveButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent upOneLevelEvent) {
                //get some strings
               String user = userTextField.getText();
                String pass = passTextField.getText();
                String domain = domainTextField.getText();
                try {
                    // launch save dialog, pass in 1=save dialog
                    finish(user, pass, domain, OpenSaveDialog.SAVE);
                }
                catch (Exception e) {
                    System.out.println("CRITICAL ERROR: error trying to initiate open/save dialog");
                    e.printStackTrace();
                }
            }
        });

        //defined process for cancel button
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent upOneLevelEvent) {
                // System.exit does not return, so the dereference below runs only when a dialog
                // was opened.
                if(testDialog == null) {
                    System.exit(0);
                }
                selection = testDialog.getFolderSelected();
                System.out.println(">>>>>>>>>>>>" + selection);
                System.exit(0);
            }
        });

        validate();

        //window listener
        addWindowListener(new WindowAdapter() {
            // Same exit path as Cancel: exit at once if no dialog exists, otherwise print its
            // selected folder first.
            public void windowClosing(WindowEvent e) {
                if(testDialog == null) {
                    System.exit(0);
                }
                selection = testDialog.getFolderSelected();
                System.out.println(">>>>>>>>>>>>" + selection);
                System.exit(0);
            }
        });

    }

    //set LF
    private void setLF() {
        // Swaps in the platform's native look and feel; both failure paths only print a message
        // and keep the default.
        String laf = UIManager.getSystemLookAndFeelClassName();
        try {
            UIManager.setLookAndFeel(laf);
        }
        catch (UnsupportedLookAndFeelException exc) {
            System.err.println("Warning: UnsupportedLookAndFeel: " + laf);
        }
        catch (Exception exc) {
            System.err.println("Error loading " + laf + ": " + exc);
        }
    }

    // Called after the Open or Save button is pressed
    // argument typeDialog allows for different open/save dialog types to
    // be launched depending on what button is pressed (see switch statement
    // below in this method)

    public void finish(String user, String pass, String domain, int typeDialog) throws Exception {
        SessionContextInterface sessionContext = null;

        System.out.println("USER: " + user + "  logged in ");

        System.out.println("Obtaining default software component...");
        String defaultComponent = StartPFS.getDefaultSoftwareComponentName();
        if (defaultComponent == null) {
            fail("StartPFS.getDefaultSoftwareComponentName() returned null");
        }
        String configFile = StartPFS.getDefaultDeploymentFileURL();
        if (configFile == null) {
            fail("StartPFS.getDefaultDeploymentFileURL() returned null");
        }
        System.out.println("Deploying platform services...");
        // Runs again on every Open or Save click, before each login attempt.
        StartPFS.deployPlatformServices(configFile, defaultComponent);
        System.out.println("Initiating login process");

        try {
            // The password is replaced by asterisks in this log line, which prints the user and
            // domain.
            System.out.println("Calling StartPFS.loginUser( user=" + user + ", password=****, domain=" + domain + ")...");
            sessionContext = StartPFS.loginUser(user, pass, domain);
            if(sessionContext == null) {
                fail("StartPFS.loginUser(" + user + ", ****, " + domain + ") returned null");
            }
        }
        catch (RemoteException e) {
            System.err.println("Remote Exception encountered for user '" + user + "'");
            e.printStackTrace();
            // Rethrown without a message box, so the button handler only prints it.
            throw e;
        }
        catch (ServiceException e) {
            System.err.println("ServiceException while getting user '" + user + "'");
            e.printStackTrace();

            // simplify the message
            String msg = "Bad User or Password";
            // Keeps the text before the first period. Example: "Invalid credentials. Code 7" shows
            // "Bad User or Password" and then "Invalid credentials" on a new line. With no period,
            // or one at index 0, the whole message is appended.
            String emsg = e.getMessage();
            if (emsg != null) {
                int ndx = emsg.indexOf('.');
                if (ndx > 0) {
                    emsg = emsg.substring(0, ndx);
                }
                msg = msg + "\n" + emsg;
            }
            JOptionPane.showMessageDialog(this, msg,
            "Login Error", JOptionPane.ERROR_MESSAGE);

            throw e;
        }

        System.out.println("Obtained session for user " + user);
        // Stays null if getEntityKey throws; the dialog is then still opened with a null session
        // id.
        String sessionId = null;
        try {
            sessionId = sessionContext.getEntityKey();
        }
        catch (RemoteException e) {
            System.err.println("Failed while trying to get an entity key");
            e.printStackTrace();
        }

        // launch the given dialog depending on what
        // argument to finish() is passed in from actionPerformed methods above

        switch(typeDialog) {
            // OPEN and SAVE pass the type through unchanged; any other value falls to the default
            // case and opens a save dialog.
            case OpenSaveDialog.OPEN: // open dialog
                testDialog = new OpenSaveDialog(this,sessionId, typeDialog);
                break;
            case OpenSaveDialog.SAVE: // save dialog
                testDialog = new OpenSaveDialog(this,sessionId, typeDialog);
                break;
            default:
                testDialog = new OpenSaveDialog(this,sessionId, OpenSaveDialog.SAVE);
                break;
        }

        // pack sizes the dialog to its contents before it is shown; a dialog from an earlier click
        // is not closed here.
        testDialog.pack();
        testDialog.setVisible(true);

    }

    /**
     * Ends the JVM with status -1 and never returns, which is why callers go on without an else
     * branch.
     */
    private void fail(String msg) {
        System.err.println("\nERROR\n" + msg + "\n...Exiting.");
        System.exit(-1);
    }

    public void keyPressed(KeyEvent e) {
    }

    public void keyReleased(KeyEvent e) {
    }

    /**
     * Only builds and shows the frame; all further work is driven by the button and window events.
     */
    public static void main(String[] args) {
        PasswordDialog frame = new PasswordDialog();
        frame.setVisible(true);
    }

    //read the domain option from the JAAS login config
    private String getDomain() {
        // Any Throwable yields an empty domain. This includes having no login configuration, or no
        // "PFS" entry, since getAppConfigurationEntry then returns null and entries.length throws.
        try {
            Configuration loginConfig = Configuration.getConfiguration();
            AppConfigurationEntry[] entries = loginConfig.getAppConfigurationEntry("PFS");
            int max = entries.length;
            for (int i = 0; i < max; i++) {
                AppConfigurationEntry entry = entries[i];
                Map map = entry.getOptions();
                // The first entry whose options contain a "domain" key wins, and later entries are
                // ignored. A non-String value throws ClassCastException, which also ends in "".
                String domain = (String) map.get("domain");
                if ( domain != null ) return domain;
            }
            return "";
        }
        catch(Throwable t) {
            System.err.println("Trying to obtain JAAS login config: FAILED");
            t.printStackTrace();
            return "";
        }
    }

}

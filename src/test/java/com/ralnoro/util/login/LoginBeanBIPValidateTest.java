/*
 * Drives the Swing login dialog end to end against a MetadataServer loaded with portal seed data.
 * A JAAS file and a deployment file, written to temp files, point the validator at that server. A
 * background thread shows the dialog, and the test types into it through the components it finds.
 * A wrong password must bring up a message dialog with the credentials failure text and set the
 * bean's failure type. After OK is pressed, a correct login must make showDialog return true. The
 * finally block drops the deployed services and stops the server.
 */
package com.ralnoro.util.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnoro.meta.server.MetadataServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class LoginBeanBIPValidateTest {

	private static File write(String name, String text) throws Exception {
		File f = File.createTempFile(name, ".txt");
		f.deleteOnExit();
		FileWriter w = new FileWriter(f);
		w.write(text);
		w.close();
		return f;
	}

	/**
	 * Adds every descendant of the given type to found, depth first, and returns found so that
	 * callers can pass a new list inline.
	 */
	private static <T> List<T> find(Container c, Class<T> type, List<T> found) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Container)
				find((Container) child, type, found);
		}
		return found;
	}

	/** Waits for the visible dialog that holds a password field (the login) or none (a message). */
	private static JDialog dialog(boolean login) throws Exception {
		// Polls up to 200 times at 50 ms, about ten seconds in all, because the dialogs are shown
		// by another thread.
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()
						&& login != find((Container) w, JPasswordField.class, new ArrayList<JPasswordField>()).isEmpty())
					return (JDialog) w;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog shown");
	}

	private static void press(final JDialog dialog) throws Exception {
		// Clicks on the event dispatch thread and waits until the click has run; a dialog without
		// an OK button is left as it is.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				for (JButton b : find(dialog, JButton.class, new ArrayList<JButton>())) {
					if ("OK".equals(b.getText())) {
						b.doClick();
						return;
					}
				}
			}
		});
	}

	private static void login(String user, String password) throws Exception {
		final JDialog dialog = dialog(true);
		find(dialog, JTextField.class, new ArrayList<JTextField>()).get(0).setText(user);
		find(dialog, JPasswordField.class, new ArrayList<JPasswordField>()).get(0).setText(password);
		press(dialog);
	}

	@Test
	public void dialogShowsWhyALoginFailedAndAcceptsTheNextAttempt() throws Exception {
		// Port 0 is passed in, and the port actually used is read back with getPort for the JAAS
		// entry.
		MetadataServer server = MetadataServer.start(0,
				new File(getClass().getResource("/com/ralnoro/portal/data/model/metadata/util/portal-seed.xml").toURI()));
		try {
			File jaas = write("login", "PFS { com.ralnoro.services.security.login.OMILoginModule required host=\"127.0.0.1\" port=\""
					+ server.getPort() + "\" domain=\"EXAMPLEDOMAIN\"; };\n");
			File deployment = write("deployment", "<Deployment><Service class=\"com.ralnoro.services.information.InformationService\"/>"
					+ "<Service class=\"com.ralnoro.services.user.UserService\"/><Service class=\"com.ralnoro.services.session.SessionService\"/></Deployment>");
			LoginBean bean = new LoginBean();
			bean.setTitle("Enter your username and password:");
			// Two attempts cover the wrong password and the correct one that follows it.
			bean.setAttempts(2);
			final LoginBeanSwingUtil dialog = new LoginBeanSwingUtil(bean);
			bean.setActionHandler(dialog);
			LoginBeanBIPValidate validator = new LoginBeanBIPValidate(bean);
			bean.setValidateHandler(validator);
			validator.setSecurityLoginConfig(jaas.getPath());
			validator.setPFSDeploymentFileURL(deployment.getPath());
			validator.setSoftwareComponentName("Query and Reporting");
			validator.setDomain("EXAMPLEDOMAIN");
			final boolean[] result = new boolean[1];
			// showDialog returns only when the dialog is done, so it runs on its own thread while
			// this thread types; the one-element array carries its result back.
			Thread shown = new Thread() {
				public void run() {
					result[0] = dialog.showDialog("LoginBean", null);
				}
			};
			shown.start();
			login("sasdemo", "wrong");
			JDialog message = dialog(false);
			List<String> texts = new ArrayList<String>();
			for (JLabel l : find(message, JLabel.class, new ArrayList<JLabel>()))
				texts.add(l.getText());
			assertTrue(texts.toString(), texts.contains(LoginBeanSwingUtil.getFailureMessage(LoginBean.FAILURE_CREDENTIALS)));
			assertEquals(LoginBean.FAILURE_CREDENTIALS, bean.getFailureType());
			press(message);
			login("sasdemo", "Demo123");
			// Waits at most 20 seconds; if the dialog has not finished by then, result[0] is still
			// false and the assertion fails.
			shown.join(20000);
			assertTrue(result[0]);
		} finally {
			com.ralnoro.report.config.StartPFS.dropDeployedServices();
			server.stop();
		}
	}
}

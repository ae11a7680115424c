package com.ralnoro.util.login;

import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * The login dialog of a login bean: asks for a user name and password, has the bean validate
 * them, and after a failure tells the user why and asks again, up to the bean's number of
 * attempts.
 */
public class LoginBeanSwingUtil {

	static final String[] FAILURE_MESSAGES = { "", "The login failed.",
			"The user name or password is not valid.", "The server host cannot be found.",
			"The server refused the connection.", "The login service is not available." };

	private final LoginBean _loginBean;

	public LoginBeanSwingUtil(LoginBean loginBean) {
		_loginBean = loginBean;
	}

	/**
	 * Shows the dialog over the parent (may be null) and returns true when a login was validated,
	 * false when the user cancelled or every attempt failed.
	 */
	public boolean showDialog(String title, Component parent) {
		for (int attempt = 0; attempt < _loginBean.getAttempts(); attempt++) {
			JTextField username = new JTextField(20);
			JPasswordField password = new JPasswordField(20);
			JPanel fields = new JPanel(new GridLayout(0, 1));
			if (_loginBean.getTitle() != null)
				fields.add(new JLabel(_loginBean.getTitle()));
			fields.add(new JLabel("User name:"));
			fields.add(username);
			fields.add(new JLabel("Password:"));
			fields.add(password);
			int answer = JOptionPane.showConfirmDialog(parent, fields, title, JOptionPane.OK_CANCEL_OPTION,
					JOptionPane.PLAIN_MESSAGE);
			if (answer != JOptionPane.OK_OPTION)
				return false;
			if (_loginBean.validate(username.getText(), new String(password.getPassword())))
				return true;
			JOptionPane.showMessageDialog(parent, getFailureMessage(_loginBean.getFailureType()), title,
					JOptionPane.ERROR_MESSAGE);
		}
		return false;
	}

	/** Returns the message that tells the user why a login of the given failure type failed. */
	public static String getFailureMessage(int failureType) {
		if (failureType < 1 || failureType >= FAILURE_MESSAGES.length)
			failureType = LoginBean.FAILURE_GENERAL;
		return FAILURE_MESSAGES[failureType];
	}
}

package com.ralnoro.util.login;

/**
 * The settings and state of a login: the prompt shown, how many attempts are allowed, the handler
 * that asks the user (the dialog), the validator that checks the answer, and why the last check
 * failed (1 general, 2 bad credentials, 3 unknown host, 4 connection refused, 5 service not
 * available).
 */
public class LoginBean {

	public static final int FAILURE_NONE = 0;
	public static final int FAILURE_GENERAL = 1;
	public static final int FAILURE_CREDENTIALS = 2;
	public static final int FAILURE_BAD_HOST = 3;
	public static final int FAILURE_CONNECT_REFUSED = 4;
	public static final int FAILURE_SERVICE_NOT_AVAILABLE = 5;

	private String _title;

	private int _attempts = 1;

	private LoginBeanSwingUtil _actionHandler;

	private LoginBeanValidateInterface _validateHandler;

	private int _failureType = FAILURE_NONE;

	public void setTitle(String title) {
		_title = title;
	}

	public String getTitle() {
		return _title;
	}

	public void setAttempts(int attempts) {
		_attempts = attempts;
	}

	public int getAttempts() {
		return _attempts;
	}

	public void setActionHandler(LoginBeanSwingUtil actionHandler) {
		_actionHandler = actionHandler;
	}

	public void setValidateHandler(LoginBeanValidateInterface validateHandler) {
		_validateHandler = validateHandler;
	}

	public void setFailureType(int failureType) {
		_failureType = failureType;
	}

	public int getFailureType() {
		return _failureType;
	}

	/** Checks the user name and password with the validator; the failure type is reset first. */
	public boolean validate(String username, String password) {
		_failureType = FAILURE_NONE;
		boolean valid = _validateHandler != null && _validateHandler.validate(username, password);
		if (!valid && _failureType == FAILURE_NONE)
			_failureType = FAILURE_GENERAL;
		return valid;
	}
}

package com.ralnoro.util.login;

/**
 * Checks a user name and password. A failed check records on its login bean why it failed.
 */
public interface LoginBeanValidateInterface {

	public boolean validate(String username, String password);
}

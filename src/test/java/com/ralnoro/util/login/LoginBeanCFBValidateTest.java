/*
 * Checks LoginBeanCFBValidate first against a metadata server and then against a port nobody
 * listens on. Good credentials pass. A wrong password records FAILURE_CREDENTIALS and leaves the
 * factory's request user name as it was, and the closed port records FAILURE_CONNECT_REFUSED.
 */
package com.ralnoro.util.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralnoro.meta.server.MetadataServer;
import com.ralnoro.util.connection.ConnectionFactoryBean;

import java.io.File;
import java.net.ServerSocket;

import org.junit.Test;

public class LoginBeanCFBValidateTest {

	@Test
	public void workspaceLoginTellsBadCredentialsFromAMissingServer() throws Exception {
		// The temp file is created and then deleted only to obtain an unused path, which becomes
		// the workspace root.
		File root = File.createTempFile("workspace", "");
		root.delete();
		System.setProperty("ralnoro.workspace.root", root.getPath());
		MetadataServer server = MetadataServer.start(0, new File("stubs/com/ralnoro/meta/server/seed.xml"));
		try {
			ConnectionFactoryBean factory = new ConnectionFactoryBean("127.0.0.1", server.getPort());
			factory.setRequestUsername("app");
			LoginBean bean = new LoginBean();
			LoginBeanCFBValidate validator = new LoginBeanCFBValidate(bean, factory);
			assertTrue(validator.validate("sasdemo", "Demo123"));
			assertFalse(validator.validate("sasdemo", "wrong"));
			assertEquals(LoginBean.FAILURE_CREDENTIALS, bean.getFailureType());
			assertEquals("app", factory.getRequestUsername());
		} finally {
			server.stop();
		}
		// Opening and then closing a socket on port 0 gives a port that was free a moment ago, so
		// a connection to it is refused.
		ServerSocket free = new ServerSocket(0);
		int closedPort = free.getLocalPort();
		free.close();
		LoginBean bean = new LoginBean();
		assertFalse(new LoginBeanCFBValidate(bean, new ConnectionFactoryBean("127.0.0.1", closedPort)).validate("sasdemo", "Demo123"));
		assertEquals(LoginBean.FAILURE_CONNECT_REFUSED, bean.getFailureType());
	}
}

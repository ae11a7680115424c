/*
 * Checks that TemplateHelper.populateComponentContext copies bean properties into a Tiles
 * ComponentContext when the bean is a Spring class proxy advised by TimingLoggingInterceptor. It
 * also checks that the interceptor's timing lines reach System.out.
 */
package com.ralnoro.portal.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.apache.struts.tiles.ComponentContext;
import org.junit.Test;
import org.springframework.aop.framework.ProxyFactory;

public class TemplateHelperTest {

	public static class Page {
		public String getTitle() {
			return "News";
		}

		public String getU() {
			return "u";
		}
	}

	@Test
	public void tileContextTakesTheValuesOfATimedBean() {
		ProxyFactory factory = new ProxyFactory(new Page());
		// Class-based proxying makes the proxy a subclass of Page, which is what lets the cast
		// below succeed.
		factory.setProxyTargetClass(true);
		factory.addAdvice(new TimingLoggingInterceptor());
		Page timed = (Page) factory.getProxy();
		ComponentContext ctx = new ComponentContext();
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// The interceptor's output is captured by swapping System.out. The finally block restores
		// it even if population throws.
		System.setOut(new PrintStream(log, true));
		try {
			TemplateHelper.populateComponentContext(ctx, Arrays.asList("title", "u", "missing"), timed);
		} finally {
			System.setOut(out);
		}
		assertEquals("News", ctx.getAttribute("title"));
		assertEquals("u", ctx.getAttribute("u"));
		assertNull(ctx.getAttribute("missing"));
		// For the nested class this is com.ralnoro.portal.util.TemplateHelperTest$Page.getTitle,
		// so the log must name the target class and not the generated proxy class.
		String name = Page.class.getName() + ".getTitle";
		assertTrue(log.toString(), log.toString().contains("**** START '" + name + "'"));
		assertTrue(log.toString(), log.toString().contains("ms] for '" + name + "'"));
	}
}

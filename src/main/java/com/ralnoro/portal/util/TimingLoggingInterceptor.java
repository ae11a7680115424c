package com.ralnoro.portal.util;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.springframework.util.StopWatch;

/**
 * This is an aspect that logs the execution time of intercepted methods.
 * 
 * <!-- Intercepts requests for each action method -->
 * 
 * <bean id="timingLoggingAspect"
 * 		 class="com.ralnoro.portal.util.TimingLoggingInterceptor" />
 *
 * <aop:pointcut id="timingLoggingPointCut" expression="execution(* com.foo..*.*(..))"/>
 * <aop:advisor id="timingLoggingAdvisor" advice-ref="timingLoggingAspect" pointcut-ref="timingLoggingPointCut" />
 */
public class TimingLoggingInterceptor implements MethodInterceptor {

	public TimingLoggingInterceptor() {
	}

	public Object invoke(MethodInvocation invocation) throws Throwable {
		Object obj = invocation.getThis();

		String id = obj.toString();
		// This keeps the text after the first '@'. For the default toString "Foo@1a2b" that is the
		// hash "1a2b".
		if (id.indexOf("@") >= 0) {
			id = id.substring(id.indexOf("@") + 1);
		}

		String name = obj.getClass().getName() + "."+ invocation.getMethod().getName();
		System.out.println("**** START '" + name + "' [" + id + "]");
		StopWatch sw = new StopWatch(name);
		sw.start(name);
		// If proceed throws, the END line is not printed and the exception propagates.
		Object rval = invocation.proceed();
		sw.stop();
		System.out.println("**** END [" + sw.getTotalTimeMillis() + "ms] for '"+ name + "' [" + id + "]");
		return rval;
	}
}

/*
 * Maps the strings Action1 to Action3 to Action objects that call this instance's public action
 * methods through reflection. performAction runs the object stored under a key and does nothing
 * for an unknown key.
 */
package com.fenrerix.perf.ifsloopsandswitches;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * This is the same as {@link ActionSwitchDemo}, except that
 * the object references this time point to a reflective Action
 * implementation, relying on java.lang.reflect.Method.
 */ 
public class ReflectiveActionSwitchDemo {
	
	private Map actionMap = new HashMap();
	
	/**
	 * Looks up the named public no-argument method once, at construction, so a missing name fails
	 * with NoSuchMethodException there rather than on each call.
	 */
	private static class ReflectiveAction implements Action {
		private Method method;
		private Object targetObject;
		public ReflectiveAction(Object targetObject, String methodName) 
		throws NoSuchMethodException {
			this.targetObject = targetObject;
			this.method = targetObject.getClass().getMethod(methodName, null);
		}
		public void action() {
			try {
				method.invoke(targetObject, null);
			} catch (InvocationTargetException ita) {
				// An unchecked exception thrown by the target is rethrown unchanged; any other
				// throwable from it, including an Error, is only printed.
				Throwable t = ita.getTargetException();		
				if (t instanceof RuntimeException)
					throw (RuntimeException) t;
				else if (t != null)
					t.printStackTrace();
				else
					ita.printStackTrace();
			} catch (IllegalAccessException iae) {
				iae.printStackTrace();
			}
		}
	}
	
	public ReflectiveActionSwitchDemo() 
	throws NoSuchMethodException {
		// The names must match public methods of this class, because getMethod finds only public
		// members.
		actionMap.put("Action1", new ReflectiveAction(this, "action1"));
		actionMap.put("Action2", new ReflectiveAction(this, "action2"));
		actionMap.put("Action3", new ReflectiveAction(this, "action3"));
	}
	
	public void action1() {
		System.out.println("Action1");
	}
	
	public void action2() {
		System.out.println("Action2");
	}
	
	public void action3() {
		System.out.println("Action3");
	}
	
	public void performAction(String s) {
		Action action = (Action) actionMap.get(s);
		
		if (action != null)
			action.action();
	}
	
    public static void main(String[] args) 
    throws NoSuchMethodException {
		ReflectiveActionSwitchDemo asd = new ReflectiveActionSwitchDemo();
        asd.performAction("Action2");
    }	
	
}

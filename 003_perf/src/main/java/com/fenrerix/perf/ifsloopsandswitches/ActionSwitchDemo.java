package com.fenrerix.perf.ifsloopsandswitches;

import java.util.HashMap;
import java.util.Map;

/**
 * Switch/if type conditionals can sometimes be replaced with
 * Maps or arrays.
 * Basically you store information in a map in order to access it
 * quickly later on without using a switch statement.
 * Advantages:
 * <ul>
 * <li>Inheritance-based polymorphism is used instead.</li>
 * <li>Use of <code>switch</code> or <code>if...else</code> conditionals is avoided.</li>
 * </ul>
 *
 * Disadvantages:
 * <ul>
 * <li>Heavier memory footprint (size of the map, additional objects as map values)</li>
 * <li>Increases code complexity</li>
 * </ul>
 */
public class ActionSwitchDemo {
	
	/**
	 * Keys are the exact strings passed to performAction. Values are Action instances, cast back
	 * on lookup.
	 */
	private Map actionMap = new HashMap();
	
	public ActionSwitchDemo() {
		// used anonymous Action implementations here, but could
		// be collected in separate Action implementations
		actionMap.put("Action1", new Action() {
			public void action() {
				ActionSwitchDemo.this.action1();
			}
		});
		actionMap.put("Action2", new Action() {
			public void action() {
				ActionSwitchDemo.this.action2();
			}
		});
		actionMap.put("Action3", new Action() {
			public void action() {
				ActionSwitchDemo.this.action3();
			}
		});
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
	
	/**
	 * A key with no entry, including null, finds nothing and the call does nothing.
	 */
	public void performAction(String s) {
		Action action = (Action) actionMap.get(s);
		
		if (action != null)
			action.action();
	}
	
    public static void main(String[] args) {
    	ActionSwitchDemo asd = new ActionSwitchDemo();
        asd.performAction("Action2");
    }	

}

/*
 * Estimates the heap cost of creating an anonymous Action object by reading used memory (total
 * minus free) before and after each creation and printing the four differences. Each of the four
 * blocks defines its own anonymous class, so each figure covers a distinct class. The objects are
 * never stored, so a garbage collection between two readings can change the numbers.
 */
package com.fenrerix.perf.ifsloopsandswitches;

public class ActionClassMemoryConsumptionDemo {

	/**
	 * This private nested interface, not the package-level Action, is the type each anonymous
	 * class below implements.
	 */
	private static interface Action {
		public void action();
	}

	public static void main(String[] args) {
		long baseMem, mem1, mem2, mem3, mem4;

		baseMem = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
		new Action() {
			public void action() {
				ActionClassMemoryConsumptionDemo.action1();
			}
		};
		mem1 = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory() - baseMem;

		baseMem = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
		new Action() {
			public void action() {
				ActionClassMemoryConsumptionDemo.action1();
			}
		};
		mem2 = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory() - baseMem;

		baseMem = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
		new Action() {
			public void action() {
				ActionClassMemoryConsumptionDemo.action1();
			}
		};
		mem3 = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory() - baseMem;

		baseMem = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
		new Action() {
			public void action() {
				ActionClassMemoryConsumptionDemo.action1();
			}
		};
		mem4 = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory() - baseMem;

		System.out.println("mem1: " + mem1);
		System.out.println("mem2: " + mem2);
		System.out.println("mem3: " + mem3);
		System.out.println("mem4: " + mem4);
	}

	public static void action1() {
	}
}

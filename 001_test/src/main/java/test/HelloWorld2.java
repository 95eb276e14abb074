/*
 * Builds a greeting with fixed text and prints it to standard output.
 */
package test;

public class HelloWorld2 {
	public static void main(String[] args) {
		Pozdrav pozdrav = new Pozdrav("Ahoj svete");
		pozdrav.print();
	}
}

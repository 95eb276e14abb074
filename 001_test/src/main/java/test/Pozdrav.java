/*
 * Holds a text given at construction and prints it as one line.
 */
package test;

class Pozdrav {
	private String text;

	public Pozdrav(String text) {
		this.text = text;
	}

	private String getText() {
		return text;
	}

	public void print() {
		System.out.println(getText());
	}
}

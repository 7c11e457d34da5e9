// Stands in for Minecraft's client network handler.
package net.minecraft;

public class class_634 {
	public void method_45729(String message) {
		System.out.println("<sent> " + message);
	}
}

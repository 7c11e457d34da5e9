/*
 * Runs the stub launcher on six scripted chat lines and checks that lines starting with = are
 * answered locally while the plain line is sent on unchanged.
 */
package calc.in.chat;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.fabricmc.loader.Knot;
import org.junit.Test;

public class ChatTest {
	@Test
	public void answersEqualsLinesAndSendsTheRest() throws Exception {
		System.setIn(new ByteArrayInputStream("=2 + 3*4\n=7-10/4\n=2*-3\n=1/0\n=x\nhello\n".getBytes()));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		Knot.main(new String[0]);
		// The echoed expression has its spaces dropped, 1/0 gives Infinity, and =x, which cannot
		// be evaluated, gives no.
		assertEquals("2+3*4 = 14\n7-10/4 = 4.5\n2*-3 = -6\n1/0 = Infinity\nno\n<sent> hello\n", out.toString());
	}
}

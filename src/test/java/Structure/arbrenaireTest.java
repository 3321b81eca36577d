/*
 * Checks that addFils refuses a child that would close a cycle: after a→b→c, both c→a and b→a are
 * rejected, leaving c childless and b with c alone.
 */
package Structure;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Point;

import org.junit.jupiter.api.Test;

import Page.Page_2;

class arbrenaireTest {

	@Test
	void addFilsRefuseUneBoucle() {
		arbrenaire<Page_2> a = new arbrenaire<>(new Page_2(new Point(0, 0), 0));
		arbrenaire<Page_2> b = new arbrenaire<>(new Page_2(new Point(0, 0), 1));
		arbrenaire<Page_2> c = new arbrenaire<>(new Page_2(new Point(0, 0), 2));
		a.addFils(b);
		b.addFils(c);
		// a is an ancestor of c, so adding it under c is expected to be ignored, as is adding it
		// under b.
		c.addFils(a);
		b.addFils(a);
		assertEquals(0, c.gettaille());
		assertEquals(1, b.gettaille());
		assertEquals("page2.html", b.getFils(0).getNom());
	}
}

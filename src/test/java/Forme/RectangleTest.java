/*
 * Checks how Rectangle and Lignebrisee derive their bounding corners and centre from the points
 * clicked into them.
 */
package Forme;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Point;
import java.util.List;

import org.junit.jupiter.api.Test;

class RectangleTest {

	@Test
	void lesCoinsSontRemisDansLOrdreEtLeTroisiemeClicCorrigeLeSecond() {
		Rectangle r = new Rectangle();
		assertEquals(new Point(0, 0), r.getmin());
		r.addpoint(new Point(50, 60));
		// The clicks (50,60) then (10,20) are reordered into min then max, so the centre is
		// ((10+50)/2,(20+60)/2) = (30,40).
		r.addpoint(new Point(10, 20));
		assertEquals(List.of(new Point(10, 20), new Point(50, 60)), r.getcontour());
		assertEquals(new Point(30, 40), r.getmilieux());
		// A third click (5,71) replaces the second corner. Reordering gives min (5,20) and max
		// (10,71), and integer halves of 15 and 91 give the centre (7,45).
		r.addpoint(new Point(5, 71));
		assertEquals(new Point(5, 20), r.getmin());
		assertEquals(new Point(10, 71), r.getmax());
		assertEquals(new Point(7, 45), r.getmilieux());
	}

	@Test
	void laLigneBriseeEncadreTousSesPoints() {
		// The corners are the componentwise extremes of all three points: x from 0 to 40 and y
		// from 10 to 50, with centre (20,30).
		Lignebrisee l = new Lignebrisee();
		for (Point p : List.of(new Point(40, 10), new Point(0, 30), new Point(20, 50)))
			l.addpoint(p);
		assertEquals(new Point(0, 10), l.getmin());
		assertEquals(new Point(40, 50), l.getmax());
		assertEquals(new Point(20, 30), l.getmilieux());
	}
}

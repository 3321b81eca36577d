/*
 * Builds a four-page graph in the constructor, where lier keeps each page's link text and the
 * graph's adjacency matrix in step. The tests then compare both after supprime, suppressiontotale
 * and non_orientee.
 */
package Structure;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import Page.Page_2;

/** Les deux suppressions du graphe et non_orientee, sur quatre pages liees 0->2, 0->3, 3->2, 2->1 et 2->3. */
class GrapheTest {
	List<Page_2> p = new ArrayList<>();
	Graphe g = new Graphe(0);

	GrapheTest() {
		for (int i = 0; i < 4; i++) {
			p.add(new Page_2(new Point(0, 0), i));
			g.ajouterSommet(p.get(i));
		}
		lier(0, 2);
		lier(0, 3);
		lier(3, 2);
		lier(2, 1);
		lier(2, 3);
	}

	/**
	 * Sets the link name on the source page and the matrix cell together, since every test checks
	 * the two side by side.
	 */
	void lier(int de, int vers) {
		p.get(de).addLien("page" + vers + ".html");
		g.setsommet(de, vers);
	}

	@Test
	void supprimeRenumeroteEtReporteLesLiens() {
		// Removing page 2 renames page 3 to page2.html. In page 0, the link to old page 2 becomes
		// empty and the link to page 3 is renamed page2.html. Page 0 then gains page 2's
		// successors, page1.html and page2.html (old page 3).
		g.supprime(2);
		assertEquals(List.of("page0.html", "page1.html", "page2.html"), List.of(p.get(0).getNom(), p.get(1).getNom(), p.get(3).getNom()));
		// les liens vers la page 2 sont vides, celui vers la page 3 devient page2, et les
		// predecesseurs gagnent les successeurs de la page supprimee
		assertEquals(List.of("", "page2.html", "page1.html", "page2.html"), p.get(0).getLiensl());
		assertEquals(List.of("page1.html"), p.get(3).getLiensl());
		// In the new 3 by 3 matrix, row 0 points to 1 and 2 (old pages 1 and 3), and row 2 (old
		// page 3) points to 1, its inherited successor.
		assertArrayEquals(new boolean[][] { { false, true, true }, { false, false, false }, { false, true, false } }, g.getmatrice());
	}

	@Test
	void nonOrienteeReflechitChaqueArc() {
		assertArrayEquals(new boolean[][] { { false, false, true, true }, { false, false, true, false }, { true, true, false, true }, { true, false, true, false } }, g.non_orientee().getmatrice());
	}

	@Test
	void suppressiontotaleRetireLesLiensSansReport() {
		// No successors are carried over here: page 0 keeps an emptied link and the renamed
		// page2.html, and page 3's only link is emptied.
		g.suppressiontotale(2);
		assertEquals("page2.html", p.get(3).getNom());
		assertEquals(List.of("", "page2.html"), p.get(0).getLiensl());
		assertEquals(List.of(""), p.get(3).getLiensl());
		assertArrayEquals(new boolean[][] { { false, false, true }, { false, false, false }, { false, false, false } }, g.getmatrice());
	}
}

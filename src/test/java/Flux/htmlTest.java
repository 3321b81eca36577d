/*
 * Writes Page_2 objects through html and reads the produced text back. Styles 1 and 2 are expected
 * to give a stylesheet link, the question, plain anchors and a background image, and style 3 an
 * image map.
 */
package Flux;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import Page.Page_2;

/** Les pages html des trois styles. */
class htmlTest {
	@TempDir
	File dossier;

	/**
	 * Creates the img folder first, writes the page to a file named by getNom, and checks that a
	 * png of the same base name was written into img.
	 */
	String ecrire(Page_2 p) throws Exception {
		new File(dossier, "img").mkdirs();
		File f = new File(dossier, p.getNom());
		new html(dossier.getPath()).ecrire(f, p);
		// For page4.html the writer is expected to produce img/page4.png.
		assertTrue(new File(dossier, "img/" + p.getNom().replace(".html", ".png")).isFile());
		return Files.readString(f.toPath());
	}

	@Test
	void styles1Et2() throws Exception {
		Page_2 p = new Page_2(new Point(0, 0), 4);
		p.setQuestion("Où aller ?");
		p.addLien("page1.html");
		String s = ecrire(p);
		assertTrue(s.contains("href=\"./css/style1.css\""));
		assertTrue(s.contains("Où aller ?"));
		assertTrue(s.contains("<a href=\"page1.html\">page1.html</a>"));
		assertTrue(s.contains("background-image:url(img/page4.png)"));
		p.setStyle(2);
		assertTrue(ecrire(p).contains("href=\"./css/style2.css\""));
	}

	@Test
	void style3FaitUneCarteDesZones() throws Exception {
		Page_2 p = new Page_2(new Point(0, 0), 0);
		p.setStyle(3);
		// The three points of zone 1 form the polygon, and the expected coords list them in order
		// as doubles: 1.0,2.0,30.0,2.0,15.0,40.0.
		for (Point q : new Point[] { new Point(1, 2), new Point(30, 2), new Point(15, 40) }) p.setpliste(1, q);
		p.setpliste(2, new Point(5, 5));
		p.setpliste(2, new Point(9, 9));
		p.setlistlien("page1.html", "page2.html", "", "", "", "");
		String s = ecrire(p);
		assertTrue(s.contains("href=\"./css/style3.css\""));
		assertTrue(s.contains("usemap=\"#map\""));
		assertTrue(s.contains("<area shape=\"poly\" coords=\"1.0,2.0,30.0,2.0,15.0,40.0\" href=\"page1.html\""));
		// Zone 2, given only two points, is expected to yield no area, so page2.html never
		// appears; style 3 pages also carry no entete block.
		assertFalse(s.contains("page2.html"));
		assertFalse(s.contains("class=\"entete\""));
	}
}

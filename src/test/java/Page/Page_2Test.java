/*
 * Checks link handling on Page_2: addLien keeps answers and links in step, and chercherliens gives
 * a link's index or -1, both on a live page and on one read back from serialization.
 */
package Page;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Point;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import org.junit.jupiter.api.Test;

class Page_2Test {

	@Test
	void addLienRemplitLaReponseVideAvantDAjouter() {
		Page_2 p = new Page_2(new Point(0, 0), 0);
		// Each addLien also puts the link name into the answers, so after two calls both lists
		// read page1.html, page2.html.
		p.addLien("page1.html");
		p.addLien("page2.html");
		assertEquals(List.of("page1.html", "page2.html"), p.getReponses());
		assertEquals(List.of("page1.html", "page2.html"), p.getLiensl());
	}

	@Test
	void chercherliensDonneLIndiceDuLien() throws Exception {
		Page_2 p = new Page_2(new Point(0, 0), 0);
		p.addLien("page11.html");
		p.addLien("page2.html");
		assertEquals(1, p.chercherliens("page2.html"));
		// A name that is not among the links gives -1.
		assertEquals(-1, p.chercherliens("page1.html"));
		// une page relue d'une sauvegarde cherche aussi ses liens
		ByteArrayOutputStream octets = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(octets)) {
			out.writeObject(p);
		}
		// The serialized copy must still find page2.html at index 1.
		Page_2 relue = (Page_2) new ObjectInputStream(new ByteArrayInputStream(octets.toByteArray())).readObject();
		assertEquals(1, relue.chercherliens("page2.html"));
	}
}

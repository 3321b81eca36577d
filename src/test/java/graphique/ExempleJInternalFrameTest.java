/*
 * Starts ExempleJInternalFrame, finds the shown window holding a JDesktopPane, and clicks its
 * Nouveau menu item twice on the Swing thread. Two internal frames are then expected, at different
 * x and y positions.
 */
package graphique;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ExempleJInternalFrameTest {

	@AfterEach
	void fermer() {
		Editeur.toutFermer();
	}

	@Test
	void nouveauOuvreDesFenetresInternesEnCascade() {
		ExempleJInternalFrame.main(new String[0]);
		JDesktopPane bureau = null;
		for (Window w : Window.getWindows())
			if (w.isShowing() && Editeur.trouver(w, JDesktopPane.class) != null) bureau = Editeur.trouver(w, JDesktopPane.class);
		// bureau is reassigned in the loop, so a final copy is needed for the lambda to capture
		// it.
		JDesktopPane b = bureau;
		Editeur.swing(() -> {
			JMenuItem nouveau = Editeur.trouver(b.getRootPane(), JMenuItem.class, "Nouveau");
			nouveau.doClick();
			nouveau.doClick();
		});
		JInternalFrame[] f = b.getAllFrames();
		assertEquals(2, f.length);
		// Both coordinates must differ, so the second frame is offset from the first on both axes,
		// as in a cascade.
		assertTrue(f[0].getX() != f[1].getX() && f[0].getY() != f[1].getY());
	}
}

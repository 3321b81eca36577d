package graphique;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.util.List;

import javax.swing.JTextArea;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import Page.Page_2;

/** Les travaux de l'editeur, menes par ses boutons, menus et clics. */
class EditeurTest {

	@AfterEach
	void fermer() {
		Editeur.toutFermer();
	}

	@Test
	void ajouterUnePage() {
		Editeur e = new Editeur();
		e.ajouterPage(200, 150);
		assertEquals(1, e.modele.getListPage().size());
		Page_2 p = e.modele.getPage(0);
		assertEquals("page0.html", p.getNom());
		assertEquals(new Point(200, 150), p.getforme().getmilieux());
		assertNotNull(p.getImage());
		assertEquals(0, e.modele.getindex());
		assertTrue(Vue.bouttonquestion.isVisible());
	}

	@Test
	void laQuestionResteApresUnClicDansLeVide() {
		Editeur e = new Editeur();
		e.ajouterPage(200, 150);
		e.clic(200, 150);
		e.clic(600, 400);
		Editeur.clique(e.vue, "Ques");
		VueQuestion q = Editeur.fenetre(VueQuestion.class);
		Editeur.swing(() -> Editeur.trouver(q, JTextArea.class).setText("Combien font 2+2 ?"));
		Editeur.clique(q, "Validerquestion");
		assertEquals("Combien font 2+2 ?", e.modele.getPage(0).getQuestion());
		assertTrue(!q.isDisplayable());
	}

	@Test
	void zoomer() {
		Editeur e = new Editeur();
		e.ajouterPage(100, 100);
		e.ajouterPage(300, 100);
		Editeur.swing(() -> e.vue.zoom.setValue(10));
		for (Page_2 p : e.modele.getListPage())
			assertEquals(new Point(90, 110), taille(p));
		Editeur.swing(() -> e.vue.zoom.setValue(4));
		assertEquals(new Point(84, 104), taille(e.modele.getPage(1)));
	}

	static Point taille(Page_2 p) {
		return new Point(p.getforme().getmax().x - p.getforme().getmin().x, p.getforme().getmax().y - p.getforme().getmin().y);
	}

	@Test
	void nouveauJeu() {
		Editeur e = new Editeur();
		e.ajouterPage(100, 100);
		e.ajouterPage(300, 100);
		e.ajouterPage(500, 100);
		Editeur.clique(e.vue, "lier");
		e.clic(100, 100);
		e.clic(500, 100);
		e.modele.setParamGeneral(List.of("jeu", "Dupont", "d@ecole.fr", "CAP", "x.jpg"));
		Editeur.clique(e.vue.getJMenuBar(), "nouveau");
		assertTrue(e.modele.getListPage().isEmpty());
		assertEquals(-1, e.modele.getindex());
		assertFalse(Vue.bouttonquestion.isVisible());
		assertEquals("", e.modele.getNomjeux());
		assertEquals("image/fond.jpg", e.modele.getImageFond());
		e.ajouterPage(200, 200);
		assertEquals("page0.html", e.modele.getPage(0).getNom());
		assertEquals(0, e.modele.getindex());
	}
}

/*
 * Round-trips games through the database with requettes_SQL and drives the editor's import, export
 * and bug-report actions through Editeur, answering their dialogs in order. Game names carry
 * System.nanoTime so each run finds its own row among earlier ones. bugs counts rows of the bug
 * table directly over JDBC at the URL given by the connexion.url system property.
 */
package graphique;

import static graphique.Editeur.dialogues;
import static graphique.Editeur.ok;
import static graphique.Editeur.saisie;
import static graphique.Editeur.valeur;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.time.LocalDate;
import java.util.List;

import javax.swing.JOptionPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import Page.Page_2;
import connexion.requettes_SQL;

/** Les travaux qui passent par la base : import "sur internet", sauvegarde en ligne, bugs. */
class BaseTest {

	@AfterEach
	void fermer() {
		Editeur.toutFermer();
	}

	/** l'entree de la liste des jeux enregistres qui porte ce nom */
	static String entree(String nom) {
		// Each listed game is a comma-separated string. Field 1 is the name; elsewhere field 0 is
		// read as the game id and field 2 as the creator.
		for (String j : new requettes_SQL().recuperejeuxenregistrer())
			if (j.split(",")[1].equals(nom)) return j;
		throw new AssertionError("jeu absent : " + nom);
	}

	@Test
	void importerUnJeuDeLaBase() {
		Page_2 p0 = new Page_2(new Point(0, 0), 0);
		p0.setQuestion("Capitale ?");
		p0.setReponses(List.of("Paris", "Lyon"));
		p0.setLiens(List.of("page1.html", "http://lyon.fr"));
		Page_2 p1 = new Page_2(new Point(0, 0), 1);
		p1.setQuestion("Bravo");
		// The nanoTime suffix keeps the name unique, so entree cannot pick up a game saved by an
		// earlier run.
		String nom = "import" + System.nanoTime();
		new requettes_SQL().sauvegardeall(List.of(p0, p1), nom, "Dupont", "d@ecole.fr", "BTS SIO", "2026-12-12");

		Editeur e = new Editeur(1);
		dialogues(() -> Editeur.clique(e.vue, "imp"), valeur("sur internet"), saisie(entree(nom)));

		// The editor already holds one page, so the two imported pages land at indices 1 and 2.
		// The internal link page1.html is shifted to page2.html while the external URL is kept as
		// is.
		assertEquals(3, e.modele.getListPage().size());
		Page_2 a = e.modele.getPage(1), b = e.modele.getPage(2);
		assertEquals("Capitale ?", a.getQuestion());
		assertEquals(List.of("Paris", "Lyon"), a.getReponses());
		assertEquals(List.of("page2.html", "http://lyon.fr"), a.getLiensl());
		assertEquals("Bravo", b.getQuestion());
		// The last imported page becomes current, which also shows the question button.
		assertEquals(2, e.modele.getindex());
		assertTrue(Vue.bouttonquestion.isVisible());
	}

	@Test
	void sauvegarderEnLigne() {
		Editeur e = new Editeur(2);
		e.lier(0, 1);
		Editeur.swing(() -> e.modele.setquestion("Suite ?"));
		String nom = "export" + System.nanoTime();
		// The five general parameters are the game name, creator, e-mail, subject and background
		// image path; the name is what entree later finds.
		e.modele.setParamGeneral(List.of(nom, "Dupont", "d@ecole.fr", "BTS SIO", "image/fond.jpg"));
		dialogues(() -> Editeur.clique(e.vue, "exp"));

		String[] jeu = entree(nom).split(",");
		assertEquals("Dupont", jeu[2]);
		List<Page_2> pages = new requettes_SQL().chargerjeux(Integer.parseInt(jeu[0]));
		assertEquals(2, pages.size());
		assertEquals(List.of("page1.html"), pages.get(0).getReponses());
		assertEquals(List.of("page1.html"), pages.get(0).getLiensl());
		assertEquals("Suite ?", pages.get(1).getQuestion());
	}

	/** le nombre de bugs enregistres avec cette description, ou de tous si elle est nulle */
	static int bugs(String description) throws Exception {
		try (Connection c = DriverManager.getConnection(System.getProperty("connexion.url"), "root", "PASSWORD_PLACEHOLDER");
				ResultSet r = c.createStatement().executeQuery("SELECT description, date FROM bug")) {
			int n = 0;
			while (r.next())
				if (description == null || description.equals(r.getString(1)) && r.getDate(2).toLocalDate().equals(LocalDate.now())) n++;
			return n;
		}
	}

	@Test
	void signalerUnBug() throws Exception {
		Editeur e = new Editeur();
		String bug = "le bouton lier reste cache " + System.nanoTime();
		dialogues(() -> Editeur.clique(e.vue, "bog"), saisie(bug));
		assertEquals(1, bugs(bug));
		int avant = bugs(null);
		// An empty report from the menu entry and a report cancelled from the bog button are both
		// expected to leave the row count unchanged.
		dialogues(() -> Editeur.clique(e.vue.getJMenuBar(), "signaler un bug"), saisie(""));
		dialogues(() -> Editeur.clique(e.vue, "bog"), valeur(JOptionPane.CANCEL_OPTION));
		assertEquals(avant, bugs(null));
	}

	@Test
	void sansConnexionRienNEstEnvoye() {
		Editeur e = new Editeur(1);
		String url = System.getProperty("connexion.url");
		System.setProperty("connexion.url", "jdbc:mysql://127.0.0.1:1/jeux");
		try {
			List<String> vus = dialogues(() -> Editeur.clique(e.vue, "exp"), ok());
			assertTrue(vus.get(0).startsWith("impossible de se connecter"));
		} finally {
			System.setProperty("connexion.url", url);
		}
	}
}

/*
 * Tests that drive an Editeur through scripted dialogs and check the files written or read in a
 * temporary folder. Each call to dialogues runs a click and answers the dialogs it opens in order,
 * returning the texts they showed. The three tests cover generating the HTML game, saving the
 * pages as one serialized list, and importing such a list back from a local file.
 */
package graphique;

import static graphique.Editeur.clique;
import static graphique.Editeur.dialogues;
import static graphique.Editeur.fichier;
import static graphique.Editeur.ok;
import static graphique.Editeur.saisie;
import static graphique.Editeur.swing;
import static graphique.Editeur.valeur;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import Page.Page_2;

/** Les travaux qui ecrivent ou lisent des fichiers : generer, sauvegarder, importer en local. */
class FichiersTest {
	/**
	 * A fresh empty folder is given to each test, so the file counts checked below start from
	 * zero.
	 */
	@TempDir
	File dossier;

	@AfterEach
	void fermer() {
		Editeur.toutFermer();
	}

	/** deux pages, la premiere liee a la seconde */
	static Editeur deuxPages() {
		Editeur e = new Editeur(2);
		e.lier(0, 1);
		return e;
	}

	@Test
	void genererLeJeu() throws Exception {
		Editeur e = deuxPages();
		e.selectionner(0);
		// The model setters run through swing, so the changes happen on the Swing thread before
		// the click.
		swing(() -> {
			e.modele.setquestion("Quelle suite ?");
			e.modele.setattribut(List.of("niveau"));
			e.modele.setvaleurattribut(List.of("facile"));
		});
		File jeu = new File(dossier, "jeu");
		// The file chooser is answered with the jeu folder, and every generated file is expected
		// under it.
		dialogues(() -> clique(e.vue, "Go"), fichier(jeu));
		for (String f : List.of("css/style1.css", "css/style2.css", "css/style3.css", "img/fond.jpg", "img/page0.png", "img/page1.png", "page1.html"))
			assertTrue(new File(jeu, f).isFile(), f);
		String page0 = Files.readString(new File(jeu, "page0.html").toPath());
		assertTrue(page0.contains("Quelle suite ?"));
		assertTrue(page0.contains("<a href=\"page1.html\">page1.html</a>"));
		assertTrue(page0.contains("niveau : facile"));
		assertTrue(page0.contains("href=\"./css/style1.css\""));
	}

	@Test
	@SuppressWarnings("unchecked")
	void sauvegarderDansUnFichier() throws Exception {
		Editeur e = deuxPages();
		// Four text inputs are answered before the chooser, and ".goserious" is added to the
		// chosen name "quiz".
		dialogues(() -> clique(e.vue, "save"), saisie("BTS SIO"), saisie("Quiz"), saisie("Dupont"), saisie("d@ecole.fr"),
				fichier(new File(dossier, "quiz")));
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(dossier, "quiz.goserious")))) {
			List<Page_2> pages = (List<Page_2>) in.readObject();
			assertEquals(2, pages.size());
			assertEquals(List.of("page1.html"), pages.get(0).getLiensl());
		}

		Editeur sansNom = deuxPages();
		// Cancelling the second input gives a warning as the fifth dialog (index 4), closed with
		// ok, instead of a chooser.
		List<String> vus = dialogues(() -> clique(sansNom.vue, "save"), saisie("CAP"), valeur(JOptionPane.CANCEL_OPTION),
				saisie("Dupont"), saisie("d@ecole.fr"), ok());
		assertTrue(vus.get(4).startsWith("je n'enregistrerais rien"));
		// Only quiz.goserious from the first save is in the folder, so the cancelled save wrote
		// nothing.
		assertEquals(1, dossier.list().length);
		// The second save on this editor asks a single input before the chooser.
		dialogues(() -> clique(sansNom.vue, "save"), saisie("Quiz"), fichier(new File(dossier, "quiz2")));
		assertTrue(new File(dossier, "quiz2.goserious").isFile());
	}

	@Test
	void importerUnFichier() throws Exception {
		Page_2 p0 = new Page_2(new Point(100, 300), 0);
		p0.addLien("page1.html");
		File f = new File(dossier, "jeu.goserious");
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(f))) {
			out.writeObject(new ArrayList<>(List.of(p0, new Page_2(new Point(300, 300), 1))));
		}
		Editeur e = new Editeur(1);
		// The two imported pages follow the one existing page, so they become indices 1 and 2. The
		// stored link to page1.html is renumbered to page2.html, the matrix marks 1 to 2, and page
		// 0 stays unlinked.
		dialogues(() -> clique(e.vue, "importer une page"), valeur("locale"), fichier(f));
		assertEquals(3, e.modele.getListPage().size());
		assertEquals("page2.html", e.modele.getPage(2).getNom());
		assertEquals(List.of("page2.html"), e.modele.getPage(1).getLiensl());
		assertTrue(e.matrice[1][2]);
		assertFalse(e.matrice[0][1]);

		File texte = new File(dossier, "jeu.txt");
		// The .txt choice is refused with the third dialog, and the page count stays 3.
		List<String> vus = dialogues(() -> clique(e.vue, "imp"), valeur("locale"), fichier(texte), ok());
		assertEquals("format non pris en charge", vus.get(2));
		assertEquals(3, e.modele.getListPage().size());
	}
}

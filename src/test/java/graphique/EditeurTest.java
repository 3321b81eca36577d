/*
 * Drives the editor as a user would, through Editeur's buttons, menu entries, synthetic mouse
 * events and answered dialogs. It then checks the Modele state and the last link matrix the model
 * broadcast. Pages made by Editeur(n) are centred at x = 100 + 200 i, y = 100, so clicks there
 * select them and (600,400) falls on empty space. Vue's buttons are static fields shared by every
 * editor, and each test disposes all windows afterwards. Images for the file chooser are written
 * into a per-test temporary folder.
 */
package graphique;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import static graphique.Editeur.clique;
import static graphique.Editeur.dialogues;
import static graphique.Editeur.fichier;
import static graphique.Editeur.ok;
import static graphique.Editeur.saisie;
import static graphique.Editeur.swing;
import static graphique.Editeur.tous;
import static graphique.Editeur.trouver;
import static graphique.Editeur.valeur;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import Page.Page_2;

/** Les travaux de l'editeur, menes par ses boutons, menus et clics. */
class EditeurTest {

	@TempDir
	File dossier;

	@AfterEach
	void fermer() {
		Editeur.toutFermer();
	}

	/** une image png de cette taille, dans le dossier du test */
	File image(String nom, int l, int h) throws Exception {
		File f = new File(dossier, nom);
		ImageIO.write(new BufferedImage(l, h, BufferedImage.TYPE_INT_RGB), "png", f);
		return f;
	}

	static void texte(JTextArea t, String s) {
		swing(() -> t.setText(s));
	}

	@Test
	void demarrer() {
		// Starts the application exactly as Main does, then looks up the shown Vue window.
		Main.main(new String[0]);
		Vue v = Editeur.fenetre(Vue.class);
		assertEquals("Go serious", v.getTitle());
		assertEquals("Fichier", v.getJMenuBar().getMenu(0).getText());
		assertEquals("Edition", v.getJMenuBar().getMenu(1).getText());
		assertNotNull(trouver(v, AbstractButton.class, "+page"));
		// With no page yet, the question button is expected to be hidden; adding a page shows it.
		assertFalse(Vue.bouttonquestion.isVisible());
	}

	@Test
	void ajouterUnePage() {
		Editeur e = new Editeur();
		// The new page's shape is centred on the click point (200,150); the page is named from its
		// index and becomes current.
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
		// Selecting the page and then clicking empty space keeps page 0 as the target of the
		// question window.
		e.clic(200, 150);
		e.clic(600, 400);
		clique(e.vue, "Ques");
		VueQuestion q = Editeur.fenetre(VueQuestion.class);
		swing(() -> trouver(q, JTextArea.class).setText("Combien font 2+2 ?"));
		clique(q, "Validerquestion");
		assertEquals("Combien font 2+2 ?", e.modele.getPage(0).getQuestion());
		// Validating the question disposes its window.
		assertFalse(q.isDisplayable());
	}

	@Test
	void zoomer() {
		Editeur e = new Editeur(2);
		// Each zoom unit changes both sides by one pixel: zoom 10 gives 90 by 110 and zoom 4 gives
		// 84 by 104, a difference of 6 each way.
		swing(() -> e.vue.zoom.setValue(10));
		for (Page_2 p : e.modele.getListPage())
			assertEquals(new Point(90, 110), taille(p));
		swing(() -> e.vue.zoom.setValue(4));
		assertEquals(new Point(84, 104), taille(e.modele.getPage(1)));
	}

	/**
	 * Returns the width and height of a page's bounding box as a Point (max.x - min.x, max.y -
	 * min.y).
	 */
	static Point taille(Page_2 p) {
		return new Point(p.getforme().getmax().x - p.getforme().getmin().x, p.getforme().getmax().y - p.getforme().getmin().y);
	}

	@Test
	void nouveauJeu() {
		Editeur e = new Editeur(3);
		e.lier(0, 2);
		e.modele.setParamGeneral(List.of("jeu", "Dupont", "d@ecole.fr", "CAP", "x.jpg"));
		// The nouveau menu entry clears the pages, sets the current index to -1, empties the game
		// name and restores image/fond.jpg; numbering restarts at page0.html.
		clique(e.vue.getJMenuBar(), "nouveau");
		assertTrue(e.modele.getListPage().isEmpty());
		assertEquals(-1, e.modele.getindex());
		assertFalse(Vue.bouttonquestion.isVisible());
		assertEquals("", e.modele.getNomjeux());
		assertEquals("image/fond.jpg", e.modele.getImageFond());
		e.ajouterPage(200, 200);
		assertEquals("page0.html", e.modele.getPage(0).getNom());
		assertEquals(0, e.modele.getindex());
	}

	@Test
	void selectionnerUnePage() {
		Editeur e = new Editeur(2);
		e.selectionner(0);
		assertEquals(0, e.modele.getindex());
		assertTrue(Vue.bouttonreponse.isVisible());
		assertNotNull(trouver(e.vue.getJMenuBar(), AbstractButton.class, "Editer question"));
		assertEquals("page0.html", tous(e.vue.getContentPane(), JTextArea.class).get(0).getText());
		// A click on empty space leaves the current page as it was.
		e.clic(600, 400);
		assertEquals(0, e.modele.getindex());
	}

	@Test
	void deplacer() {
		Editeur e = new Editeur(2);
		// A drag that starts on page 0 at (100,100) moves only that page, by the mouse delta
		// (30,20).
		e.souris(MouseEvent.MOUSE_MOVED, 100, 100);
		e.souris(MouseEvent.MOUSE_DRAGGED, 100, 100);
		e.souris(MouseEvent.MOUSE_DRAGGED, 130, 120);
		assertEquals(new Point(130, 120), e.modele.getPage(0).getforme().getmilieux());
		assertEquals(new Point(300, 100), e.modele.getPage(1).getforme().getmilieux());
		// A drag that starts on empty space moves every page by the delta (-10,-10); for example,
		// page 1 goes from (300,100) to (290,90).
		e.souris(MouseEvent.MOUSE_MOVED, 600, 400);
		e.souris(MouseEvent.MOUSE_DRAGGED, 600, 400);
		e.souris(MouseEvent.MOUSE_DRAGGED, 590, 390);
		assertEquals(new Point(120, 110), e.modele.getPage(0).getforme().getmilieux());
		assertEquals(new Point(290, 90), e.modele.getPage(1).getforme().getmilieux());
	}

	@Test
	void editerReponsesEtLiens() {
		Editeur e = new Editeur(2);
		// Page 0 must be current so that the answer window edits it.
		e.selectionner(0);
		clique(e.vue, "Rep");
		VueReponse r = Editeur.fenetre(VueReponse.class);
		clique(r, "+ reponse");
		clique(r, "+ reponse");
		List<JTextArea> champs = tous(r, JTextArea.class);
		assertEquals(6, champs.size());
		texte(champs.get(0), "Oui");
		texte(champs.get(1), "http://www.oui.fr");
		texte(champs.get(4), "Non");
		swing(() -> tous(r, JComboBox.class).get(2).setSelectedIndex(2));
		assertEquals("page1.html", champs.get(5).getText());
		clique(r, "Valider Reponses");
		assertEquals(List.of("Oui", "Non"), e.modele.getPage(0).getReponses());
		assertEquals(List.of("http://www.oui.fr", "page1.html"), e.modele.getPage(0).getLiensl());
		// The internal link adds the arc 0→1 to the broadcast matrix, and no arc 1→0 appears.
		assertTrue(e.matrice[0][1]);
		assertFalse(e.matrice[1][0]);
	}

	@Test
	void editerAttributs() {
		Editeur e = new Editeur(1);
		clique(e.vue, "attr");
		VueAttribut a = Editeur.fenetre(VueAttribut.class);
		clique(a, "+ Attribut");
		List<JTextArea> champs = tous(a, JTextArea.class);
		texte(champs.get(0), "niveau");
		texte(champs.get(1), "facile");
		// Area 3 holds a value whose name area stays empty, and that pair is expected to be
		// dropped, leaving only niveau = facile.
		texte(champs.get(3), "sans nom");
		clique(a, "Valider Attribut");
		assertEquals(List.of("niveau"), e.modele.getPage(0).getAttribut());
		assertEquals(List.of("facile"), e.modele.getPage(0).getValeurAttribut());
	}

	@Test
	void lierDeuxPages() {
		// Eleven pages are needed so that page10.html exists for the last link.
		Editeur e = new Editeur(11);
		clique(e.vue, "lier");
		// The lier button hides while a link is being made and shows again once the second page is
		// clicked.
		assertFalse(Vue.bouttonlier.isVisible());
		e.selectionner(0);
		e.selectionner(1);
		assertEquals(List.of("page1.html"), e.modele.getPage(0).getLiensl());
		assertEquals(List.of("page1.html"), e.modele.getPage(0).getReponses());
		assertTrue(e.matrice[0][1]);
		assertEquals(1, e.modele.getindex());
		// Linking a page to itself stores an empty link and sets no matrix cell.
		e.lier(1, 1);
		assertEquals(List.of(""), e.modele.getPage(1).getLiensl());
		assertFalse(e.matrice[1][1]);
		assertTrue(Vue.bouttonlier.isVisible());
		e.lier(2, 10);
		e.lier(2, 1);
		// Links are kept in the order they were made, page10.html before page1.html, not sorted by
		// name.
		assertEquals(List.of("page10.html", "page1.html"), e.modele.getPage(2).getLiensl());
	}

	@Test
	void ajouterUneImage() throws Exception {
		Editeur e = new Editeur(1);
		// A png replaces page 0's image. A gif that was never written brings a second dialog with
		// the unsupported-format message and leaves the 30-pixel-wide image in place.
		dialogues(() -> clique(e.vue, "+img"), fichier(image("photo.png", 30, 20)));
		assertEquals(30, e.modele.getPage(0).getImage().getWidth());
		List<String> vus = dialogues(() -> clique(e.vue, "+img"), fichier(new File(dossier, "anim.gif")), ok());
		assertEquals("format non pris en charge", vus.get(1));
		assertEquals(30, e.modele.getPage(0).getImage().getWidth());
	}

	@Test
	void choisirUnStyle() throws Exception {
		Editeur e = new Editeur(2);
		// The style dialog applies to the current page, page 1, as the last one added. Style 3 is
		// refused with a message while the page has no image, so the style stays 2.
		dialogues(() -> clique(e.vue, "style"), saisie("Style 2"));
		assertEquals(2, e.modele.getPage(1).getStyle());
		List<String> vus = dialogues(() -> clique(e.vue, "style"), saisie("Style 3"), ok());
		assertTrue(vus.get(1).startsWith("veuillez choisir une image"));
		assertEquals(2, e.modele.getPage(1).getStyle());

		// Once the page has an image, style 3 opens VueImage, where each click on its drawing area
		// adds a point to the current zone.
		dialogues(() -> clique(e.vue, "+img"), fichier(image("plan.png", 80, 60)));
		dialogues(() -> clique(e.vue, "style"), saisie("Style 3"));
		assertEquals(3, e.modele.getPage(1).getStyle());
		VueImage v = Editeur.fenetre(VueImage.class);
		Component zone = Editeur.dessin(v);
		for (Point p : List.of(new Point(10, 10), new Point(90, 10), new Point(50, 80)))
			Editeur.souris(zone, MouseEvent.MOUSE_CLICKED, p.x, p.y);
		// The second nouvelle zone button starts zone 2, which takes one point; text field 1 holds
		// that zone's link, read back through getlienstring(1).
		swing(() -> tous(v, JButton.class).stream().filter(b -> b.getText().equals("nouvelle zone")).skip(1).findFirst().get().doClick());
		Editeur.souris(zone, MouseEvent.MOUSE_CLICKED, 400, 400);
		swing(() -> tous(v, JTextField.class).get(1).setText("page0.html"));
		clique(v, "valider");
		List<List<Point>> zones = e.modele.getPage(1).getList();
		assertEquals(List.of(new Point(10, 10), new Point(90, 10), new Point(50, 80)), zones.get(0));
		assertEquals(List.of(new Point(400, 400)), zones.get(1));
		assertEquals("page0.html", e.modele.getPage(1).getlienstring(1));
		assertFalse(v.isDisplayable());
	}

	@Test
	void parametresGeneraux() {
		Editeur e = new Editeur();
		clique(e.vue, "param");
		Vuepage v = Editeur.fenetre(Vuepage.class);
		List<JTextArea> champs = tous(v, JTextArea.class);
		texte(champs.get(0), "Quiz");
		texte(champs.get(1), "Dupont");
		texte(champs.get(2), "d@ecole.fr");
		swing(() -> tous(v, JComboBox.class).get(0).setSelectedItem("STMG"));
		assertEquals("STMG", champs.get(3).getText());
		// image/noimage.png is expected to be rejected as unsupported. image/fond.jpg, resolved
		// against the working directory, is accepted: its path is copied into area 4 and shown as
		// a label icon.
		List<String> vus = dialogues(() -> clique(v, "importer image"), fichier(new File("image/noimage.png")), ok());
		assertEquals("format non pris en charge", vus.get(1));
		File fond = new File("image/fond.jpg").getAbsoluteFile();
		dialogues(() -> clique(v, "importer image"), fichier(fond));
		assertEquals(fond.getPath(), champs.get(4).getText());
		assertTrue(tous(v, JLabel.class).stream().anyMatch(l -> l.getIcon() != null));
		clique(v, "Valider les paramètres générales");
		assertEquals("Quiz", e.modele.getNomjeux());
		assertEquals("Dupont", e.modele.getNomCreateur());
		// The third area, filled with the e-mail text, comes back through getPrenomCreateur.
		assertEquals("d@ecole.fr", e.modele.getPrenomCreateur());
		assertEquals("STMG", e.modele.getMatiere());
		assertEquals(fond.getPath(), e.modele.getImageFond());
	}

	/** trois pages liees 0 -> 1 -> 2, la page 1 courante */
	static Editeur chaine() {
		Editeur e = new Editeur(3);
		e.lier(0, 1);
		e.lier(1, 2);
		// Page 1, the middle of the chain, is the page that sup and sup+ act on.
		e.selectionner(1);
		return e;
	}

	@Test
	void supprimerUnePage() {
		Editeur e = chaine();
		// sup on page 1 renames page 2 to page1.html and hands page 1's successor to page 0. Page
		// 0's link therefore still reads page1.html, arc 0→1 remains, and the current index stays
		// 1.
		dialogues(() -> clique(e.vue, "sup"), valeur(JOptionPane.YES_OPTION));
		assertEquals(2, e.modele.getListPage().size());
		assertEquals("page1.html", e.modele.getPage(1).getNom());
		assertEquals(List.of("page1.html"), e.modele.getPage(0).getLiensl());
		assertTrue(e.matrice[0][1]);
		assertEquals(1, e.modele.getindex());
	}

	@Test
	void supprimerUnePageEtSesLiens() {
		Editeur e = chaine();
		// Answering NO keeps all three pages. YES removes page 1 together with links to it,
		// emptying page 0's link and clearing arc 0→1.
		dialogues(() -> clique(e.vue, "sup+"), valeur(JOptionPane.NO_OPTION));
		assertEquals(3, e.modele.getListPage().size());
		dialogues(() -> clique(e.vue, "sup+"), valeur(JOptionPane.YES_OPTION));
		assertEquals(2, e.modele.getListPage().size());
		assertEquals("page1.html", e.modele.getPage(1).getNom());
		assertEquals(List.of(""), e.modele.getPage(0).getLiensl());
		assertFalse(e.matrice[0][1]);
	}
}

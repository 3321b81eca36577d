package graphique;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * L'editeur des tests, joint comme Main le joint : Modele, Controleur(modele), Vue(controleur,
 * modele). Les actions passent par le fil Swing, et les dialogues modaux sont repondus depuis un
 * autre fil, dans l'ordre attendu.
 */
class Editeur {
	Modele modele;
	Controleur controleur;
	Vue vue;
	/** la derniere matrice des liens que le modele a diffusee */
	boolean[][] matrice;

	Editeur() {
		// Swing components are built on the event thread. invokeAndWait returns only once they all
		// exist.
		swing(() -> {
			modele = new Modele();
			controleur = new Controleur(modele);
			vue = new Vue(controleur, modele);
		});
		// Every matrix the model broadcasts is kept, so a test can check the links after an
		// action.
		modele.addAutreEventListener(evt -> {
			if (evt.getDonnee() instanceof boolean[][]) matrice = (boolean[][]) evt.getDonnee();
		});
	}

	/** l'editeur avec n pages, la page i centree en (100 + 200 i, 100) */
	Editeur(int n) {
		this();
		for (int i = 0; i < n; i++) ajouterPage(x(i), 100);
	}

	static int x(int page) {
		// Pages are 200 apart on one row: page 0 is at x=100 and page 10 at x=2100.
		return 100 + 200 * page;
	}

	/** un clic sur la page i */
	void selectionner(int i) {
		clic(x(i), 100);
	}

	/** "lier", puis un clic sur la page a et un sur la page b */
	void lier(int a, int b) {
		clique(vue, "lier");
		selectionner(a);
		selectionner(b);
	}

	/** la zone de dessin (ZoneDessin) de cette fenetre, qui ecoute la souris */
	static Component dessin(Window fenetre) {
		for (Component c : tous(fenetre, Component.class))
			if (c.getClass().getSimpleName().equals("ZoneDessin")) return c;
		throw new AssertionError("pas de zone de dessin");
	}

	static void souris(Component zone, int type, int x, int y) {
		// Each event is one button-1 click with no popup, at coordinates relative to the drawing
		// zone.
		swing(() -> zone.dispatchEvent(new MouseEvent(zone, type, 0, 0, x, y, 1, false, MouseEvent.BUTTON1)));
	}

	void souris(int type, int x, int y) {
		souris(dessin(vue), type, x, y);
	}

	void clic(int x, int y) {
		souris(MouseEvent.MOUSE_CLICKED, x, y);
	}

	/** "+page" puis un clic sur le dessin */
	void ajouterPage(int x, int y) {
		clique(vue, "+page");
		clic(x, y);
	}

	static void swing(Runnable r) {
		try {
			// invokeAndWait throws an Error when called on the event thread, so the code runs
			// directly there.
			if (SwingUtilities.isEventDispatchThread()) r.run();
			else SwingUtilities.invokeAndWait(r);
		} catch (InvocationTargetException e) {
			// The cause is rethrown so that an assertion failing inside Swing shows up as itself.
			throw new RuntimeException(e.getCause());
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** clique le bouton ou l'entree de menu de ce texte, dans la fenetre donnee */
	static void clique(Container fenetre, String texte) {
		swing(() -> {
			AbstractButton b = trouver(fenetre, AbstractButton.class, texte);
			if (b == null) throw new AssertionError("pas de bouton " + texte);
			b.doClick();
		});
	}

	/** les composants de ce type, dans l'ordre ou ils ont ete ajoutes */
	static <T> List<T> tous(Component c, Class<T> type) {
		List<T> l = new ArrayList<>();
		if (type.isInstance(c)) l.add(type.cast(c));
		if (c instanceof Container)
			for (Component f : ((Container) c).getComponents()) l.addAll(tous(f, type));
		return l;
	}

	/** la fenetre visible de ce type */
	static <T extends Window> T fenetre(Class<T> type) {
		for (Window w : Window.getWindows())
			if (type.isInstance(w) && w.isShowing()) return type.cast(w);
		throw new AssertionError("pas de fenetre " + type.getSimpleName());
	}

	@SuppressWarnings("unchecked")
	static <T> T trouver(Component c, Class<T> type, String texte) {
		// The text filter applies only to buttons. Any other component matches on its type alone.
		if (type.isInstance(c) && (texte == null || !(c instanceof AbstractButton) || texte.equals(((AbstractButton) c).getText())))
			return (T) c;
		// A JMenu keeps its items in its popup rather than in getComponents, so menus are walked
		// through getMenuComponents.
		Component[] fils = c instanceof javax.swing.JMenu ? ((javax.swing.JMenu) c).getMenuComponents()
				: c instanceof Container ? ((Container) c).getComponents() : new Component[0];
		for (Component f : fils) {
			T t = trouver(f, type, texte);
			if (t != null) return t;
		}
		return null;
	}

	static <T> T trouver(Component c, Class<T> type) {
		return trouver(c, type, null);
	}

	/**
	 * Lance action sur le fil Swing et repond, dans l'ordre, aux dialogues qu'elle ouvre. Un
	 * dialogue de plus est ferme et fait echouer le test. Rend les messages ou titres vus.
	 */
	@SafeVarargs
	static List<String> dialogues(Runnable action, Consumer<JDialog>... reponses) {
		List<Consumer<JDialog>> attente = Collections.synchronizedList(new ArrayList<>(List.of(reponses)));
		List<String> vus = Collections.synchronizedList(new ArrayList<>());
		// Windows already open before the action are never answered. They are compared by
		// identity, not by equals.
		Set<Window> connus = Collections.newSetFromMap(new IdentityHashMap<>());
		for (Window w : Window.getWindows()) connus.add(w);
		AtomicBoolean fin = new AtomicBoolean();
		Thread t = new Thread(() -> {
			while (!fin.get()) {
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing() && connus.add(w)) {
						JDialog d = (JDialog) w;
						// Any unexpected dialog is closed so the action can return. The size check
						// below then fails.
						Consumer<JDialog> r = attente.isEmpty() ? Editeur::fermer : attente.remove(0);
						// The answer is given on the event thread, which a modal dialog keeps
						// pumping while the action waits for it.
						swing(() -> {
							JOptionPane p = trouver(d, JOptionPane.class);
							vus.add(p != null ? String.valueOf(p.getMessage()) : d.getTitle());
							r.accept(d);
						});
					}
				try {
					Thread.sleep(30);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		t.start();
		try {
			swing(action);
		} finally {
			// This is reached only after the action has returned, which means every modal dialog
			// it opened has closed.
			fin.set(true);
			try {
				t.join();
			} catch (InterruptedException e) {
			}
		}
		// Equal counts mean every expected dialog appeared and no extra one did.
		assertEquals(reponses.length, vus.size(), "dialogues : " + vus);
		return vus;
	}

	/** repond a un JOptionPane par cette valeur (un bouton, une option) */
	static Consumer<JDialog> valeur(Object v) {
		return d -> trouver(d, JOptionPane.class).setValue(v);
	}

	/** saisit ou choisit cette valeur dans un JOptionPane de saisie, puis OK */
	static Consumer<JDialog> saisie(Object v) {
		return d -> {
			JOptionPane p = trouver(d, JOptionPane.class);
			p.setInputValue(v);
			// Setting the value closes the pane. OK_OPTION makes the input dialog return the input
			// value.
			p.setValue(JOptionPane.OK_OPTION);
		};
	}

	/** choisit ce fichier dans un JFileChooser */
	static Consumer<JDialog> fichier(File f) {
		return d -> {
			JFileChooser c = trouver(d, JFileChooser.class);
			c.setSelectedFile(f);
			c.approveSelection();
		};
	}

	static Consumer<JDialog> ok() {
		return valeur(JOptionPane.OK_OPTION);
	}

	static void fermer(JDialog d) {
		JOptionPane p = trouver(d, JOptionPane.class);
		JFileChooser c = trouver(d, JFileChooser.class);
		// CLOSED_OPTION is answered as if the window had been closed.
		if (p != null) p.setValue(JOptionPane.CLOSED_OPTION);
		else if (c != null) c.cancelSelection();
		else d.dispose();
	}

	/** ferme toutes les fenetres ouvertes */
	static void toutFermer() {
		swing(() -> {
			for (Window w : Window.getWindows()) w.dispose();
		});
	}
}

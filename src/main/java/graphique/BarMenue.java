/*
 * Builds the menu bar on a given frame and turns menu choices into named AutreEvent broadcasts,
 * which reach the Controleur because the constructor registers it on this bar's notifier. The
 * page-editing entries of the Edition menu are created once. They are shown only while the model
 * reports a selected page: the bar listens to the model and adds or removes them when it receives
 * an Integer index. Three of those entries skip events and construct their editing views directly
 * with the same controller and model.
 */
package graphique;

import meldarex.AutreEvent;
import meldarex.AutreEventListener;
import meldarex.AutreEventNotifieur;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class BarMenue implements AutreEventListener {
	
	/**
	 * Every menu event goes out through this notifier, so a menu item needs no direct reference to
	 * the controller.
	 */
	private AutreEventNotifieur notifieur = new AutreEventNotifieur(); 
	private Modele modele;
	private JMenu menu1; 
	private JMenu menu2;
	/**
	 * The page-editing items are fields rather than locals because actionADeclancher must add and
	 * remove them later, and they start outside any menu.
	 */
	private JMenuItem equestion;
	private JMenuItem ereponses;
	private JMenuItem eattributs;
	private JMenuItem addimage;
	private JMenuItem lier;
	private JMenuItem sauvegarder;

	public BarMenue(Modele modele,Controleur controleur,JFrame frame1){
		
		this.modele=modele;
		modele.addAutreEventListener(this);
		// Registering the controller on this bar's notifier is what lets the named events below
		// reach it.
		addAutreEventListener(controleur);
	
		JMenuBar menu_bar1 = new JMenuBar();

		 menu1 = new JMenu("Fichier");
		 menu2 = new JMenu("Edition");
		JMenuItem nouveau = new JMenuItem("nouveau");
		menu1.add(nouveau);
		JMenuItem generer  = new JMenuItem("generer le jeux");
		JMenuItem bug  = new JMenuItem("signaler un bug");
		JMenuItem importer = new JMenuItem("importer");
		JMenuItem ajouterpage = new JMenuItem("ajouter une page");
		equestion = new JMenuItem("Editer question");	
		ereponses = new JMenuItem("Editer reponses");	
		eattributs = new JMenuItem("Editer attributs");
		addimage = new JMenuItem("ajouter image");
		lier = new JMenuItem("lier deux pages");
		sauvegarder = new JMenuItem("sauvegarder");

		menu2.add(generer);
		menu2.add(bug);
		menu2.add(importer);
		menu2.add(ajouterpage);
		
		
		menu_bar1.add(menu1);
		menu_bar1.add(menu2);
		frame1.setJMenuBar(menu_bar1);
		
		// Each broadcast passes the anonymous listener as the event source, not the BarMenue, so a
		// receiver can only tell these events apart by name.
		nouveau.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			notifieur.diffuserAutreEvent(new AutreEvent(this, true, "nouveau"));
			}
			});
		
		importer.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				}
			});
		
		generer.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				notifieur.diffuserAutreEvent(new AutreEvent(this, true, "generer"));
			}	
		});

		bug.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				notifieur.diffuserAutreEvent(new AutreEvent(this, true, "bog"));
			}	
		});
		
		importer.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
					notifieur.diffuserAutreEvent(new AutreEvent(this, true, "importer"));
				}	
			});
			
		ajouterpage.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				notifieur.diffuserAutreEvent(new AutreEvent(this, true, "addpage"));
			}	
		});
		
		// Each choice constructs a new VueQuestion with the controller and model, and nothing here
		// keeps or reuses an earlier one.
		equestion.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				new VueQuestion(controleur,modele);
			}	
		});
		
		ereponses.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				new VueReponse(controleur,modele);
			}	
		});
		
		eattributs.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				new VueAttribut(controleur,modele);
			}	
		});
		addimage.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				notifieur.diffuserAutreEvent(new AutreEvent(this, true, "image"));
			}	
		});
		
		lier.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				notifieur.diffuserAutreEvent(new AutreEvent(this, true, "lier"));
			}	
		});
		
		sauvegarder.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				notifieur.diffuserAutreEvent(new AutreEvent(this, true, "sauvegarder"));
			}	
		});
		
		// Resizes and shows the frame passed in, so constructing the bar also displays the window.
		frame1.setSize(200, 200);
		frame1.setVisible(true);
	
	}
	
	
	/**
	 * Only Integer payloads from the model count. -1 hides the editing entries and any other
	 * value, such as index 3 after a page click, shows them.
	 */
	public void actionADeclancher(AutreEvent evt) {
	if(evt.getSource() == modele)
		if(evt.getDonnee() instanceof Integer){
			int x = (int) evt.getDonnee();
			// -1 : aucune page selectionnee, on retire les entrees d'edition
			if( x == -1 ){
				menu2.remove(equestion);
				menu2.remove(ereponses);
				menu2.remove(eattributs);
				menu2.remove(addimage);
				menu2.remove(lier);
				menu2.remove(sauvegarder);
			}
			else{
				// Re-adding an item already in the menu moves it to the end instead of duplicating
				// it, since a Swing component has a single parent.
				menu2.add(equestion);
				menu2.add(ereponses);
				menu2.add(eattributs);
				menu2.add(addimage);
				menu2.add(lier);
				menu2.add(sauvegarder);

			}
		}
	
	}
	/**
	 * Listeners added here receive every event broadcast by this bar's menu items.
	 */
	public void addAutreEventListener(AutreEventListener listener){
		notifieur.addAutreEventListener(listener);
	}


	public void removeAutreEventListener(AutreEventListener listener){
		notifieur.removeAutreEventListener(listener);
		
	}
}

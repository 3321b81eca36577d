/*
 * Attaches a right-click context menu to the given panel and turns choices into events for the
 * controller or into editing windows. The click position is kept in x and y for the add-page
 * event. The menu starts with only the add and import entries. The model's integer events then
 * remove the question, response, attribute and delete entries on -1 and add them on any other
 * value.
 */
package graphique;

import meldarex.AutreEvent;
import meldarex.AutreEventListener;
import meldarex.AutreEventNotifieur;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

public class PopupMenue implements AutreEventListener {
	JPopupMenu popupmenu = new JPopupMenu("Edit");
	JMenuItem ajoutpage = new JMenuItem("ajouter une page");
	JMenuItem importpage = new JMenuItem("importer une page");

	JMenuItem editerquestion = new JMenuItem("Editer Question");
	JMenuItem editerreponses = new JMenuItem("Editer Reponses");
	JMenuItem editerattribut = new JMenuItem("Editer Attributs");

	JMenuItem supprimer = new JMenuItem("supprimer");
	
	private JFrame confirm = new JFrame("Go-Serious");
	private Modele modele;
	private AutreEventNotifieur notifieur = new AutreEventNotifieur();
	private int x, y;

	public PopupMenue(JPanel f,Controleur controleur,Modele modele,JFrame Vue) {
		
		this.modele=modele;
		modele.addAutreEventListener(this);
		
		addAutreEventListener(controleur);
		
		// Only these two entries are present until a non -1 index arrives from the model.
		popupmenu.add(ajoutpage);
		popupmenu.add(importpage);

		f.addMouseListener(new MouseAdapter() { 
			@Override
			public void mouseClicked(MouseEvent e) {

				int buttonDown = e.getButton();
				
				// The click position is kept so that "+page" creates the page where the menu was
				// opened.
				if (buttonDown == MouseEvent.BUTTON3) {
					popupmenu.show(f, e.getX(), e.getY());
					x = e.getX();
					y = e.getY();
				}

			}
		});
		
		//ajouter Page
		ajoutpage.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The source of this and the other menu events is the anonymous listener, not this
				// menu object.
				notifieur.diffuserAutreEvent(new AutreEvent(this,new Point(x, y),"+page"));
				System.out.println("nouvelle page!");
				
			}
		});
		importpage.addActionListener(new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent e) {
			notifieur.diffuserAutreEvent(new AutreEvent(this,true,"importer"));
		}
			
		});
		editerquestion.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The edit entries open their window directly with the controller and model
				// instead of sending an event.
				new VueQuestion(controleur,modele);
				
			}
		});
		editerreponses.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				new VueReponse(controleur,modele);
				
			}
		});
		
		editerattribut.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				new VueAttribut(controleur,modele);
				
			}
			
		});
	
		supprimer.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				
				notifieur.diffuserAutreEvent(new AutreEvent(this,true,"supprimer"));
			}
		});	
		
		
	
		
		// The passed panel is resized to 300 by 300 and loses its layout manager, so its other
		// children need explicit bounds.
		f.add(popupmenu);
		f.setSize(300, 300);
		f.setLayout(null);
		f.setVisible(true);

	}

	@Override
	public void actionADeclancher(AutreEvent evt) {
		if(evt.getSource()==modele){
			if(evt.getDonnee() instanceof Integer){
				// This local x is the page index sent by the model, not the stored click
				// coordinate.
				int x = (Integer)evt.getDonnee();		
				if(x==-1){	
					popupmenu.remove(editerquestion);
					popupmenu.remove(editerreponses);
					popupmenu.remove(editerattribut);
					popupmenu.remove(supprimer);
				}else{
					// Container.add moves an item that is already present instead of duplicating
					// it, and removing an absent item does nothing, so repeated index events keep
					// each entry in the menu at most once.
					popupmenu.add(editerquestion);
					popupmenu.add(editerreponses);
					popupmenu.add(editerattribut);
					popupmenu.add(supprimer);
				}			
			}			
		}
	}
	
	public void addAutreEventListener(AutreEventListener listener){
		notifieur.addAutreEventListener(listener);
	}

	public void removeAutreEventListener(AutreEventListener listener){
		notifieur.removeAutreEventListener(listener);
	}
	
}

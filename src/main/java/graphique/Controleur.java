/*
 * Turns mouse gestures, button commands and named AutreEvents into calls on the Modele, and keeps
 * the small interaction state those calls need. Adding a page and linking pages are two-step
 * modes: a command sets a waiting flag and tells the model, then mouse clicks finish the action.
 * Clicks and drags are hit-tested against the page list the model broadcasts. Dragging moves the
 * page under the first drag point or, if no page is there, everything.
 */
package graphique;

import Forme.Forme_2;

import Page.Page_2;

import meldarex.AutreEvent;
import meldarex.AutreEventListener;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

public class Controleur implements ActionListener,MouseListener,MouseMotionListener,AutreEventListener  {
	private boolean waitposition;
	private boolean waitlien;
	public boolean start;
	private Modele modele;
	/**
	 * This is the page list used for hit-testing. It is replaced whenever the model broadcasts a
	 * List and is empty until then, so clicks select nothing before that.
	 */
	private List<Page_2> listpage;
	private int index;
	/**
	 * Holds the last drag position; -1,-1 means the next drag event starts a new gesture, and
	 * mouseMoved sets it back.
	 */
	private int x = -1;
	private int y = -1;
	/**
	 * Index of the first page clicked in link mode, or -1 while none is chosen.
	 */
	private int p1 = -1;
	private JFrame confirm = new JFrame("Go-Serious");
	
	
	public Controleur(Modele modele){
		this.modele=modele;
		modele.addAutreEventListener(this);
		listpage = new ArrayList<Page_2>();
		
		
	}

	public void mouseClicked(MouseEvent evenement) {
		
		// In add-page mode the click becomes the new page's position, and clearing the flag limits
		// it to one page per command.
		if( waitposition ){
			start=true;
			modele.ajouterPage(new Point(evenement.getX(),evenement.getY()));
			waitposition=false;
			modele.pageAttend(1);
			modele.masquetotale(true);
		}
		
		for( int j = 0 ; j < listpage.size() ; j++ ){
			Forme_2 o = listpage.get(j).getforme();
			// The comparisons are strict, so a click exactly on a page's border misses it, and the
			// first matching page in list order wins.
			if( evenement.getX() > o.getmin().x && evenement.getY() > o.getmin().y && evenement.getX() < o.getmax().x && evenement.getY() < o.getmax().y ){
				if( waitlien ){ 	
						if( p1 == -1){
							p1 = j;
						}
						else{
								// Clicking page 2 and then page 5 links 2 to 5 and selects 5.
								// Clicking the same page twice ends link mode without a link.
								if( p1 != j ){
									modele.addliens(p1, j);
									index = j;
									modele.setIndex(j);
									
								}
								p1 = -1;
								waitlien=false;	
								modele.lienAttend(1);
						
				}	}
				else{
					index = j;
					modele.setIndex(j);
				}
		
				break;
			}
			else{
				index = -1;
			}
		}
		
		}
	
	
	public void mouseEntered(MouseEvent evt) {}

	

	public void mouseDragged(MouseEvent evt) {
		
		if(start){
			// The first drag event of a gesture only records the point and picks the page under
			// it, and movement starts with the next event.
			if(x==-1 && y==-1){
				x=evt.getX();
				y=evt.getY();
				for( int j = 0 ; j < listpage.size() ; j++ ){
					Forme_2 o = listpage.get(j).getforme();
					if( evt.getX() > o.getmin().x && evt.getY() > o.getmin().y && evt.getX() < o.getmax().x && evt.getY() < o.getmax().y ){
						index = j;
						modele.setIndex(j);
						return;
					}
					else{
						index = -1 ;
					}
				}
			}
			else{
				// Moves by the offset since the previous event, so dragging from (100,50) to
				// (110,55) passes (10,5).
				if( index != -1)
					modele.deplace(evt.getX()-x,evt.getY()-y);
					else
						modele.deplaceall(evt.getX()-x,evt.getY()-y);
				x=evt.getX();
				y=evt.getY();
			}
		}
	}


	public void mouseMoved(MouseEvent e) {
		x=-1;
		y=-1;
	}


	public void mouseExited(MouseEvent arg0) {}



	public void mousePressed(MouseEvent arg0) {}

	public void mouseReleased(MouseEvent arg0) {
		
		modele.refresh();
		
	}

	/**
	 * Commands that match no case, and attr, change nothing.
	 */
	public void actionPerformed(ActionEvent evenement) { 
		
		switch(evenement.getActionCommand()){
		case "+page" :
			modele.masquetotale(false);
			waitposition=true;
			modele.pageAttend(0);
			break;
				
		case "lier" :
			waitlien=true;
			modele.lienAttend(0);
			break;
			
		case "Go" :
			modele.generer();
			break;
		
		case "bog" :
				modele.bug();
			break;
		
		case "exp" :
				modele.connexion();
			break;	
			
		case "+img" :
			modele.ajouterimage();
		break;	
			
		case "imp" :
		modele.demandeDeFlux();
		break;	
		
		case "save" :
			modele.sauvegarder();
		break;	
		
		case "attr" :
			break;
		case "sup" :
			modele.supprimer();
			break;
		case "sup+" :
			modele.suppressiontotale();
			break;
		case "style" :
			System.out.println("parametre style");
			modele.setStyle();
			break;
		
		}
			
	}
	
	public void actionADeclancher(AutreEvent evt) {
	
	// The zoom payload is cast to int, so it must be an Integer, and this check runs whatever the
	// source.
	if(evt.getNom().equals("zoom")){
		modele.zoom((int)evt.getDonnee());
	}
	if(evt.getSource() == modele){
		if(evt.getDonnee() instanceof List){
		@SuppressWarnings("unchecked")
		List <Page_2> l = (List) evt.getDonnee();
		listpage=l;
		start=true;
		}	
	}
	
	// The pan names count only from these panels and editing views. The other names below match
	// from any source, which is how menu events arrive.
	if(evt.getSource() instanceof Pane ||evt.getSource() instanceof VueReponse ||evt.getSource() instanceof VueQuestion ||evt.getSource() instanceof VueAttribut ){
		
		if(evt.getNom().equals("panquestion")){
			modele.setquestion((String)evt.getDonnee());
		}

		if(evt.getNom().equals("panattribut")){
			modele.setattribut((List) evt.getDonnee());
		}
		
		if(evt.getNom().equals("panvaleurattribut")){
			modele.setvaleurattribut((List) evt.getDonnee());
		}

		if(evt.getNom().equals("panreponses")){
			modele.setreponses((List) evt.getDonnee());
		}
		if(evt.getNom().equals("panliens")){
			modele.setliens((List) evt.getDonnee());
		}
		
	}
	
	
	
	
	
	
	if(evt.getNom().equals("supprimer")){
		modele.supprimer();
	}
	// Unlike addpage, this adds a page at once at the Point the event carries, with no waiting
	// click.
	if(evt.getNom().equals("+page")){
		modele.ajouterPage((Point) evt.getDonnee());
		modele.masquetotale(true);
	}
	
	if(evt.getNom().equals("generer")){
		modele.generer();
	}
	if(evt.getNom().equals("bog")){
		modele.bug();
	}
	if(evt.getNom().equals("nouveau")){
		modele.nouveau();
	}
	if(evt.getNom().equals("importer")){
		modele.demandeDeFlux();
	}
	if(evt.getNom().equals("addpage")){
		modele.masquetotale(false);
		waitposition=true;
		modele.pageAttend(0);
	}
	if(evt.getNom().equals("image")){
			modele.ajouterimage();
	}
	if(evt.getNom().equals("lier")){
		waitlien=true;
		modele.lienAttend(0);
	}
	
	if(evt.getNom().equals("sauvegarder")){
		modele.sauvegarder();
	}
	if(evt.getNom().equals("paramgenerale")){
		modele.setParamGeneral((List) evt.getDonnee());
	}
	
	
	
	
	if(evt.getNom().equals("style")){
		modele.setStyle();
	}
	
	
	
	
	
	
	
	
	
	
}}

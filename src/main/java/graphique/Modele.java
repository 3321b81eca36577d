package graphique;

import Flux.Serial;

import FendaVan.fendavan;

import Page.Page_2;

import Structure.Graphe;
import Structure.expressionreguliere;

import meldarex.AutreEvent;
import meldarex.AutreEventListener;
import meldarex.AutreEventNotifieur;

import connexion.requettes_SQL;

import java.awt.Point;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Holds the pages of the game and the link graph between them, and broadcasts every change to
 * listeners through notifieur. Most page operations act on the page at index.
 */
public class Modele {
//--------------------------------------------------------------------------
	//attributs

	
	protected int index = -1;

	public List<Point> list = new ArrayList<Point>();

	private List<Page_2> listpage;

	private AutreEventNotifieur notifieur = new AutreEventNotifieur();

	private Serial s = new Serial();
	private Graphe g;
	private requettes_SQL st;
	
	private int valabso=0;
	private expressionreguliere ex = new expressionreguliere();

	private String nomjeux = "";
	private String nomcreateur = "";
	private String prenomcreateur = "";
	private String matiere = "";
	private String date = "2019-10-01";
	private String imageFond = "image/fond.jpg";

//--------------------------------------------------------------------------
//constructeur
	
	Modele(){
		listpage = new ArrayList<Page_2>();
		g = new Graphe(0);
		// The date set in the field declaration is always replaced by today's date here.
		date = getDate();
	}

//------------------------------------------------------------------------------
//getteurs	
	
	/**
	 * récupère le graphe
	 * @return
	 */
	private Graphe getgraphe() {
		return g;
	}

	/**
	 * permet de récuperer l'index de la page courante
	 * @return index
	 */
	protected int getindex(){
		return index;
	}
	
	/**
	 * permet d'obtenir la page courante
	 * @return page
	 */
	protected Page_2 getPage() {
		return listpage.get(index);
	}
	
	/**
	 * permet d'obtenir une page à partir de son index
	 * @return une page
	 */
	protected Page_2 getPage(int i) {
		return listpage.get(i);
	}
	
	/**
	 * permet d'obtenir la liste des pages
	 * @return listpage
	 */
	protected List<Page_2> getListPage() {
		return listpage;
	}
	
	/**
	 * permet de récuperer le nom du jeux
	 * @return nomjeux
	 */
	protected String getNomjeux() {
		return nomjeux;
	}
	
	/**
	 * permet de récupérer le nom du créateur
	 * @return nomcreateur
	 */
	protected String getNomCreateur() {
		return nomcreateur;
	}
	
	/**
	 * permet de récupérer le prenom du créateur
	 * @return prenomcreateur
	 */
	protected String getPrenomCreateur() {
		return prenomcreateur;
	}
	
	/**
	 * donne la matiere
	 * @return matiere
	 */
	protected String getMatiere() {
		return matiere;
	}
	
	/**
	 * donne une date yyyy-MM-dd
	 * @return date
	 */
	private String getDate() {
		date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		return date;
	}
	
	/**
	 * donne la chaine qui determine l'image de fond
	 * @return imageFond
	 */
	protected String getImageFond() {
		return imageFond;
	}

	/**
	 * permet d'obtenir la liste des formes de la page courante
	 * @return liste des formes
	 */
	public List<List<Point>> getList() {
		return listpage.get(index).getList();
	}

//--------------------------------------------------------------------------
//setteurs
	
	protected void setIndex(int x) {
		index = x;
		diffuserindex(x);
	}
	
	/**
	 * défini une question à une page courante
	 * @param q
	 */
	protected void setquestion(String q) {
		// The question is stored on the current page before MAJ so that the broadcast carries the
		// new value. setattribut and setreponses store their values without broadcasting.
		listpage.get(index).setQuestion(q);
		MAJ();
	}
	
	/**
	 * défini les attributs d'une page courante
	 * @param l
	 */
	protected void setattribut(List<String> l) {
		listpage.get(index).setAttribut(l);
	}
	
	/**
	 * défini la valeur d'un attribut pour une page courante
	 * @param l
	 */
	protected void setvaleurattribut(List<String> l) {
		listpage.get(index).setValeurAttribut(l);
		MAJ();
	}
	
	/**
	 * défini les réponses d'une page courante
	 * @param l
	 */
	protected void setreponses(List<String> l) {
		listpage.get(index).setReponses(l);
	}

	/**
	 * défini les liens de la page courante et les ajoute au graphe
	 * @param l
	 */
	protected void  setliens(List<String> l){
			listpage.get(index).setLiens(l);
			// Every link equal to a page name adds an edge from the current page to that page. If
			// several pages share that name, each of them gets an edge.
			for(int i=0; i<l.size();i++){
			    for(int j=0; j<listpage.size(); j++){
				    	if(l.get(i).equals(listpage.get(j).getNom())){
					    	g.setsommet(index, j);
			        }
			    }
			}
		MAJ();
	}
		
	/**
	 * ajoute les paramètres génèraux
	 * @param li
	 */
	protected void setParamGeneral(List<String> li) {
		// Expects at least five entries in this order: game name, creator name, creator first
		// name, subject, background image. A shorter list throws IndexOutOfBoundsException.
		nomjeux = li.get(0);
		nomcreateur = li.get(1);
		prenomcreateur = li.get(2);
		matiere = li.get(3);
		imageFond = li.get(4);
	}

	/**
	 * ajoute un point à la liste de contour pour la page courante
	 * @param x
	 * @param p
	 */
	protected void addpointliste(int x, Point p) {
		listpage.get(index).setpliste(x, p);
	}

	/**
	 * ajoute à la page courante une liste de points prédifini
	 * @param x
	 */
	protected void setList(int x) {
		listpage.get(index).setList(x);
	}

	/**
	 * génère la liste de point du lien de la page courante
	 * @param llist1
	 * @param llist2
	 * @param llist3
	 * @param llist4
	 * @param llist5
	 * @param llist6
	 */
	public void setlistlien(String llist1,String llist2,String llist3,String llist4,String llist5,String llist6){
			listpage.get(index).setlistlien(llist1,llist2,llist3,llist4,llist5,llist6);
	}

//--------------------------------------------------------------------------
//methodes
	
	/**
	 * ajoute dans la liste une page
	 * @param pi
	 */
	protected void ajouterPage(Point pi) {
		Page_2 p = new Page_2(pi, listpage.size());
		// Runs before the add, so index ends up on the new page. With 3 pages it becomes 3, which
		// is the position listpage.add gives the new page.
		regulerIndex();
		g.ajouterSommet(p);
		listpage.add(p);
		MAJ();
	}
	
	/**
	 * ajoute une page à la liste avec son contenu
	 * @param pi, q, r, l, a, va
	 */
	protected void ajouterPage(Point pi, String q, List<String> r, List<String> l, List<String> a, List<String> va, fendavan imagemoi) {
		// Unlike the other overload, this one does not call MAJ. adapter loads many pages this way
		// and broadcasts once at the end.
		Page_2 p = new Page_2(pi, listpage.size(), q, r, l, a, va, imagemoi);
		regulerIndex();
		g.ajouterSommet(p);
		listpage.add(p);
	}
	
	/**
	 * ajoute un liens d'une page à une autre
	 * @param x
	 */
	protected void addliens(int x,int y) {
		// Adds the link only if the page does not already hold one to "page"+y+".html", so calling
		// this twice adds one edge.
		if(listpage.get(x).chercherliens("page"+y+".html")==-1){
		System.out.println("on va ajouter à la page : "+listpage.get(x).getNom()+" un liens vers : "+listpage.get(y).getNom());
		listpage.get(x).addLien(listpage.get(y).getNom());
		setIndex(x);
		setliens(listpage.get(x).getLiensl());
		MAJ();
		}
		
	}	
		
	
	/**
	 * permet de correspondre les liens en html et les ajouter au graphe
	 * @param l
	 */
	private void adapter(List<Page_2> l) {
		// Loaded pages are appended after the existing ones, so their page numbers are shifted by
		// plus. With 2 existing pages, a link to page1 becomes an edge to vertex 3 and is
		// rewritten as "page3.html".
		int plus = listpage.size();
		if (l != null) {
			for (int i = 0; i < l.size(); i++) {
				Page_2 p = l.get(i) ;
				ajouterPage(p.getforme().getmilieux(), p.getQuestion(), p.getReponses(), p.getLiensl(), p.getAttribut(), p.getValeurAttribut(), p.getimagemoi() );
			}
			if (listpage.size() != 0) {
				// Links are resolved only after every loaded page has been added, because an edge
				// may point to a page that comes later in l.
				for (int i = 0; i < l.size(); i++) {
					Page_2 p = l.get(i);
					for (int j = 0; j < p.getLiensl().size(); j++) {
							String recherche = ex.base(p.getLiensl().get(j), "page");
						if (recherche != "") {
							recherche = ex.base(p.getLiensl().get(j), "\\d{1,3}");
							if(recherche != "") {
								int numero = plus + Integer.parseInt(recherche);
								g.setsommet(i + plus, numero);
								p.setLiensi(j, "page" + numero + ".html");
							}
						}
					}
				}
			}
			MAJ();
			}					
	}

	/**
	 * supprime la page courante et le graphe liée. propose une approche gentille
	 */
	protected void supprimer() {
		confirm c = new confirm();
		// Nothing is removed unless the user answers yes.
		if(c.ouinon() == JOptionPane.YES_OPTION) {
			g.supprime(index);
			listpage.remove(index);
			// The last remaining page becomes the current page, or -1 when none are left. The -1
			// broadcast lets PopupMenue drop its editing items.
			index = listpage.size()-1;
			if (listpage.size() == 0) {
				notifieur.diffuserAutreEvent(new AutreEvent(this, -1));
			} else {
				for (int i = 0; i < listpage.size(); i++) {
					listpage.get(i).setLiens(listpage.get(i).getLiensl());
				}
			}
			notifieur.diffuserAutreEvent(new AutreEvent(this, listpage.size()-1));
			notifieur.diffuserAutreEvent(new AutreEvent(this, g.getmatrice()));
		}
	}
	
	/**
	 * supprime la page courante et le graphe liée après confirmation
	 */
	protected void suppressiontotale() {
		confirm c = new confirm();
		if(c.ouinon() == JOptionPane.YES_OPTION) {
			g.suppressiontotale(index);
				listpage.remove(index);
				index = listpage.size()-1;
				if (listpage.size() == 0) {
					notifieur.diffuserAutreEvent(new AutreEvent(this, -1));
				} else {
					for (int i = 0; i < listpage.size(); i++) {
						listpage.get(i).setLiens(listpage.get(i).getLiensl());
					}
				}
				notifieur.diffuserAutreEvent(new AutreEvent(this, listpage.size()-1));
				notifieur.diffuserAutreEvent(new AutreEvent(this, g.getmatrice()));
		}
	}
	
	 protected void setStyle(){
		 	int nbstyle=1;
		 	confirm c = new confirm();
			String style = c.choixStyle();
			if(style!="" && style!=null) {	
				// The number found in the chosen label is the style, and 1 is used when nothing is
				// chosen. A match that is not a number throws NumberFormatException.
				nbstyle =Integer.valueOf(ex.base(style, "\\d{1,3}"));
			}
			if(nbstyle!=3){
				listpage.get(index).setStyle(nbstyle);
			}else{	
		    	// Style 3 is applied only to a page that reports itself mappable. Otherwise only
		    	// c.mapping() runs and the style is left as it was.
		    	if (listpage.get(index).getMappable()) {     		
		    		listpage.get(index).setStyle(3);
		    		notifieur.diffuserAutreEvent(new AutreEvent(this,listpage.get(index).getImage(),"ouvrirmapping"));
		    		System.out.println("style 3");
		    	}else{
		    		c.mapping();
		    	}
			}	
	}
	 
	/**
	 * permet d'ajouter une image
	 */
	protected void ajouterimage(){
			String x;
			if((x = s.getImage())!=""){
			listpage.get(index).setImage(x);
			}
				
	}
//--------------------------------------------------------------------------
//suite

	 /**
  	  * deplace l'ensemble des formes des pages de la liste sur un axe x et y
     * @param x
     * @param y
     */
	 protected void deplaceall(int x, int y) {
			for(int i = 0 ; i < listpage.size() ; i ++) {
				// Contour points are moved in place, so every holder of these Point objects sees
				// them move.
				List<Point> list = listpage.get(i).getforme().getcontour();
				for(Point p : list ) {
					p.x += x;
					p.y += y;
				}
			}
			notifieur.diffuserAutreEvent(new AutreEvent(this, true, "pas bougee"));
			MAJ();
		}

	/**
	 * deplace la forme de la page courante en fonction des valeurs données
	 * @param x
	 * @param y
	 */
	protected void deplace(int x, int y) {
		
		List<Point> list = listpage.get(index).getforme().getcontour();
		for(Point p : list ) {
			p.x += x;
			p.y += y;
		}
		MAJ();
	}

	/**
	 * zoom sur l'ensemble des formes
	 */
	protected void zoom(int val)  { 
		System.out.println(val);
		for (int i = 0 ; i < listpage.size() ; i++) {
		// valabso keeps the previous zoom value, so each call adds only the difference. Going from
		// 5 to 8 adds a point at max + 3.
		listpage.get(i).getforme().addpoint(new Point(listpage.get(i).getforme().getmax().x+val-valabso, listpage.get(i).getforme().getmax().y+val-valabso));	 
		} 
		valabso=val;
		MAJ(); 
	}
	
	/**
	 * donne la source choisi par l'utilisateur (soit interne soit internet)
	 */
	protected void demandeDeFlux() {
		confirm c = new confirm();
		int n = c.localeinternet();
		if( n == 0 ) charger();
		if( n == 1 ) importerjeux();
	}
	
	/**
	 * discute et demande à la base de donnée les differents jeux enregistrer, et les charger
	 */
	protected void importerjeux() {
		st = new requettes_SQL();
		if(st.est_connecte()) {
			List<Page_2> lp =  new ArrayList<Page_2>();
			List<String> nom = st.recuperejeuxenregistrer();
			confirm c = new confirm();
			String choix = c.choisi(nom);
			if(choix != null){
				// The text of the choice matched by [^,]* is parsed as the game id. An empty match
				// leaves lp empty, and adapter then adds nothing.
				String recherche = ex.base(choix, "[^,]*");
				if(recherche!="") {
					lp = st.chargerjeux(Integer.parseInt(recherche));
				}
				adapter(lp);
				setIndex(listpage.size()-1);
				masquetotale(true);
				MAJ();
				diffuserindex(index);
			}
		}
		
	}

	/**
	 * sauvegarde le jeux
	 */
	protected void sauvegarder() {
		confirm c = new confirm();
		// The user is asked only for the fields that are still empty or were cancelled (null).
		// Values entered here stay in the model even if the save does not happen.
		if(matiere == null || matiere.equals("")) {	
			matiere = c.classe();
		}
		if(nomjeux == null || nomjeux.equals("")) {
			nomjeux = c.nom("veuillez donner un nom à votre jeux ?") ;
		}
		if(nomcreateur == null || nomcreateur.equals("")) {
			nomcreateur = c.nom("quel est votre nom/prenom?");
		}
		if(prenomcreateur == null || prenomcreateur.equals("")) {
			prenomcreateur = c.nom("une adresse mail ?");
		}
		// Saving goes ahead only when every field is non-null and every field except matiere is
		// also non-empty. Otherwise c.justecommeca() runs.
		if(matiere !=null && nomjeux != null && nomjeux.equals("") == false &&
			nomcreateur != null && nomcreateur.equals("") == false &&
			prenomcreateur != null && prenomcreateur.equals("") == false	) {
		 s.ecrireSauvegarde(listpage);
		}else {
			c.justecommeca();
		}
	}	
	
	/**
	 * sauvegarde le jeux en ligne
	 */
	protected void connexion() {
		st = new requettes_SQL();
		if(st.est_connecte()) {
			st.sauvegardeall(listpage, nomjeux, nomcreateur, prenomcreateur, matiere, date);
		}
	}
	
	/**
	 * genere le format HTML à partir des pages créées
	 */
	protected void generer() {
		s.generer(listpage, imageFond);
	}

	/**
	 * permet de charger le jeux vers la liste
	 */
	protected void charger() {
		List<Page_2> l = s.lireSauvegarde();
		adapter(l);
	}
	
	/**
	 * permet de chager un état de deplacemnt d'une forme liée à un lien vers la vue
	 * @param x
	 */
	protected void lienAttend(int x) {
		if(x == 0) {
			notifieur.diffuserAutreEvent(new AutreEvent(this,true, "attend"));
		}else {
			notifieur.diffuserAutreEvent(new AutreEvent(this,false, "attend"));
		}
	}
	
	/**
	 * permet de chager un état de deplacemnt d'une forme liée à une page vers la vue
	 * @param x
	 */
	protected void pageAttend(int x) {
		if(x == 0) {
			notifieur.diffuserAutreEvent(new AutreEvent(this,true, "attendpage"));
		}else {
			notifieur.diffuserAutreEvent(new AutreEvent(this,false, "attendpage"));
		}
	}
	
	/**
	 * force la vue à créer l'ensemble des formes
	 */
	protected void refresh() {
		notifieur.diffuserAutreEvent(new AutreEvent(this,false, "pas bougee"));
	}
	
	/**
	 * envoie un message à la vue de grande mise à jour
	 */
	protected void MAJ() {
		// With no pages, nothing is broadcast, including the graph matrix.
		if (listpage.isEmpty() == false) {	
			notifieur.diffuserAutreEvent(new AutreEvent(this, listpage));
			notifieur.diffuserAutreEvent(new AutreEvent(this, g.getmatrice()));
		}
	}
	
	/**
	 * recalcule l'index de la page courante avant un ajout
	 */
	private void regulerIndex() {
		if (index == -1)
			index = 0;
		else
			index = listpage.size();
	}
	
	/**
	 * demande la description d'un bug et l'enregistre dans la base avec la date du jour
	 */
	protected void bug() {
		confirm c = new confirm();
		String description = c.nom("décrivez le bug rencontré :");
		if(description != null && !description.equals("")) {
			st = new requettes_SQL();
			if(st.est_connecte()) {
				st.signalerbug(description, getDate());
			}
		}
	}
	
	/**
	 * vide le jeux pour en commencer un nouveau, comme au démarrage
	 */
	protected void nouveau() {
		listpage.clear();
		g = new Graphe(0);
		setParamGeneral(List.of("", "", "", "", "image/fond.jpg"));
		diffuserindex(-1);
	}
	
	/**
	 * envoie l'index
	 * @param x
	 */
	protected void diffuserindex(int x) {
		// Changes the current page as well as announcing it.
		index= x;
		notifieur.diffuserAutreEvent(new AutreEvent(this, index));
	}

	/**
	 * demande de masquer ou d'afficher le lien avec les formes des pages
	 * @param x
	 */
	protected void masquetotale(boolean x) {
		notifieur.diffuserAutreEvent(new AutreEvent(this, x,"masquetotale"));
	}
//--------------------------------------------------------------------------
//notifieur
	public void addAutreEventListener(AutreEventListener listener) {
		notifieur.addAutreEventListener(listener);
	}

	public void removeAutreEventListener(AutreEventListener listener) {
		notifieur.removeAutreEventListener(listener);
	}
//--------------------------------------------------------------------------


}

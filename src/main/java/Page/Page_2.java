package Page;

import Forme.Forme_2;
import Forme.Rectangle;

import FendaVan.fendavan;

import Structure.expressionreguliere;

import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * A page of the tree: question, answers and links kept index-aligned, a rectangle shape for
 * drawing, and for style 3 six point zones each with its own link.
 */
public class Page_2 implements Serializable{

	//variable permettant l'utilisation d'une page
	
	private String nom;
	private String css;
	private Forme_2 f;
	private String question;
	private int Style;
	private List<String> reponses;
	private List<String> liens;
	private List<String> attribut;
	private List<String> valeurattribut;
	private boolean mappable;
	public fendavan imagemoi;
	/**
	 * Transient, so only imagemoi carries the picture through serialization.
	 */
	private transient BufferedImage image;
	private transient expressionreguliere ex;

	//variable pour chaque partie d'un style
	private List<Point> list1;
	private List<Point> list2;
	private List<Point> list3;
	private List<Point> list4;
	private List<Point> list5;
	private List<Point> list6;
	
	private String llist1;
	private String llist2;
	private String llist3;
	private String llist4;
	private String llist5;
	private String llist6;


	/**constructeur par defaut de page*/
	public Page_2(Point p ,int i){

		ex = new expressionreguliere();
		reponses = new  ArrayList<String>();
		liens = new ArrayList<String>();
		attribut = new ArrayList<String>();
		valeurattribut = new ArrayList<String>();
		
		// Page names follow "page<i>.html"; Graphe relies on this pattern to find and renumber
		// links.
		nom = "page" + i + ".html";
		css = null;
		f = new Rectangle();
		question = null;
		// Lists start with one empty entry so addLien can fill slot 0 before appending.
		reponses.add("");
		liens.add("");
		attribut.add("");
		valeurattribut.add("");
		image = null;
		// imagemoi is never set at this point, so the default image path is always loaded.
		if(imagemoi != null){
			image = imagemoi.restore();
		}
		else setImage("./image/noimage.png");
		int largeur = 40;
		// Rectangle 80 wide and 100 tall centred on p: p=(100,100) gives corners (60,50) and
		// (140,150).
		f.addpoint(new Point(p.x - largeur , p.y - 50));
		f.addpoint(new Point(p.x + largeur ,p.y + 50));
		Style = 1;
		mappable = false;
	}
	/**constructeur page*/
	public Page_2(Point p ,int i,String q ,List<String> r ,List<String> l,List<String> a,List<String> va,fendavan imagemoi){
		//associe les differents elements donnes a la page
		ex = new expressionreguliere();
		nom = "page" + i + ".html";
		css = null;
		f = new Rectangle();
		question = q;
		reponses = r;
		liens = l;
		attribut = a;
		valeurattribut = va;
		image = null;
		this.imagemoi = imagemoi;
		if(this.imagemoi != null){
			image = imagemoi.restore();
		}else setImage("./image/noimage.png");
		int largeur = 40;
		f.addpoint(new Point(p.x - largeur , p.y - 50));
		f.addpoint(new Point(p.x + largeur ,p.y + 50));
		Style = 1;
		mappable = false;
	}

//fonction de retour des donnee de la page d'arborescence
///////////////////////////////////
	/**retourne le nom de la page*/
	public String getNom(){
		return nom;
	}
	/**fonction qui permet de rediriger vers la forme*/
	public Forme_2 getforme( ){
		return f;
	}
	/**fonction qui permet de retourner de style de la page*/
	public int getStyle(){
		return Style;
	}
	/**fonction qui permet d'obtenir la question*/
	public String getQuestion(){
		return question;
	}
	/**fonction qui permet de retourner l'image*/
	public BufferedImage getImage(){
		//l'image est reconstruite a partir de son bytecode
		return imagemoi.getimg();	
	}
	//fonction qui permet le retour de la liste
	public List<String> getAttribut() {
		return attribut;
	}
	//fonction qui permet le retour de la liste
	public List<String> getValeurAttribut() {
		return valeurattribut;
	}
	//fonction qui permet le retour d'un element de la liste
	public String getAttribut(int i) {
		return attribut.get(i);
	}
	//fonction qui permet le retour d'un element de la liste
	public String getValeurAttribut(int i) {
		return valeurattribut.get(i);
	}
	//fonction qui permet le retour de la liste
	public List<String> getLiensl (){
		return liens;
	}
	//fonction qui permet le retour d'un element de la liste
	public String getLiens(int i){
		return liens.get(i);
	}
	//fonction qui permet le retour de la liste
	public List<String> getReponses(){
		return reponses;
	}
	//fonction qui permet le retour d'un element de la liste
	public String getReponses(int i){
		return reponses.get(i);
	}
	//test si la page est mappable
	public boolean getMappable() {
		return mappable;
	}

	/**fonction qui permet le retour d'une image en bytecode*/
	public fendavan getimagemoi() {
		return imagemoi;
	}

	/**fonction qui permet le retour de l'ensemble des points des zones de chaque liens*/
	public List<List<Point> > getList() {
		List<List<Point> > list = new ArrayList <List<Point> > ();
		list.add(list1);
		list.add(list2);
		list.add(list3);
		list.add(list4);
		list.add(list5);
		list.add(list6);
		return list;
	}
	/**fonction qui permet le retour du lien d'une partie specifique*/
	public String getlienstring(int x){
		if (x == 0) return llist1; 
		if (x == 1) return llist2; 
		if (x == 2) return llist3; 
		if (x == 3) return llist4; 
		if (x == 4) return llist5; 
		if (x == 5) return llist6;
		// Indices outside 0 to 5 give an empty string.
		return "";
	}
//////////////////////////////////////
///fonction d'assignations des donnees
//////////////////////////////////////////
	/**fonction qui permet l'assignation du nom de la page*/
	public void setNom(String n){
		nom = n;
	}
	/**fonction qui permet l'assignation du style de la page*/
	public void setStyle(int i){
		Style = i;
		// Zone lists exist only after style 3 is chosen; setList and setpliste fail on null lists
		// otherwise.
		if(i == 3){
			list1 = new ArrayList<Point>();
			list2 = new ArrayList<Point>();
			list3 = new ArrayList<Point>();
			list4 = new ArrayList<Point>();
			list5 = new ArrayList<Point>();
			list6 = new ArrayList<Point>();
		}
	}
	/**fonction qui permet d'assigner une question*/
	public void setQuestion(String q){
		question = q;
	}
	/**fonction qui permet d'assigner une image comme attribut de la page**/
	public void setImage(BufferedImage im){
		image = im;
		imagemoi = new fendavan(im);
	}
	//fonction qui permet d'assigner une liste d'attribut
	public void setAttribut( List<String> r ) {
		attribut = r;
	}
	//fonction qui permet d'assigner une liste de valeur d'attribut
	public void setValeurAttribut(List<String> r){
		valeurattribut = r;
	}
	//fonction qui permet d'assigner la liste des liens
	public void setLiens(List<String> l){
		liens = l;
	}

	//fonction qui permet d'assigner une lien dans un lien de la liste
	public void setLiensi(int i, String l){
		
		liens.set(i, l);
	}
	//fonction qui permet d'assigner une nouvelle valeur dans une partie de la liste
	public void setReponsesi(int i, String r){
		reponses.set(i, r);
	}
	//fonction qui permet d'assigner une liste complete
	public void setReponses(List<String> r){
		reponses = r;
	}
	/**fonction qui permet une reinisialisation des listes*/
	public void setList(int x){
		// Zone numbers here run 1 to 6, while getlienstring uses 0 to 5.
		if (x == 1) list1.clear();
		if (x == 2) list2.clear();
		if (x == 3) list3.clear();
		if (x == 4) list4.clear();;
		if (x == 5) list5.clear();
		if (x == 6) list6.clear();
		
	}

	
	/**fonction qui permet d'assigner une image*/
	public void setImage(String chemin){
		try {
			image = ImageIO.read(new File(chemin));
			imagemoi = new fendavan(ImageIO.read(new File(chemin)));
			imagemoi.setchemin(chemin);
			// mappable records whether the image file was read.
			mappable = true;
		} catch (IOException e) {
			mappable = false;
		}
	}
	/**fonction qui permet d'assigner une valeur dans une liste
	 * permet l'ajout d'une reponse*/
	public void addReponse(String r){
		reponses.add(r);
	}
	/**fonction qui permet d'assigner une valeur dans une liste
	 * permet de creer ou remplir un liens*/
	public void addLien(String r){
		//on verifi la valeur de la precedente reponse si elle est vide on remplit cette reponse
		if( "".equals(reponses.get(reponses.size()-1)) ){
			reponses.set(reponses.size()-1, r);
			liens.set(reponses.size()-1, r);
		}else{//sinon on creer un nouvelle liens et reponse
			reponses.add(r);
			liens.add(r);
		}
	}
	/**fonction qui permet la recherche d'un liens par la real liens
	 * @return l'indice de la recherche ou -1*/
	public int chercherliens(String l){
		//comme chaque lien ne peut etre identique la notion de comparaison deux a deux nous suffit
		// ex is transient, so a page read back from a save file builds it again here.
		if(ex == null) ex = new expressionreguliere();
		for(int i = 0 ; i <liens.size() ; i++){
			// The argument is compiled as a regular expression, so the "." in page names matches
			// any character.
			String recherche = ex.base(liens.get(i),l);
			// Compares by reference; "" from base returns a non-empty result only on a match, but
			// any other empty string is treated as found.
			if(recherche != "")return i;
		}
		return -1;
	}
	/**fonction qui permet la construction de listes pour le style 3
	 * @param x(1-6), p*/
	public void setpliste(int x, Point p){
		//ces listes serviront pour les different points
		if (x == 1) list1.add(p);
		if (x == 2) list2.add(p);
		if (x == 3) list3.add(p);
		if (x == 4) list4.add(p);
		if (x == 5) list5.add(p);
		if (x == 6) list6.add(p);

	}
	/**fonction qui permet l'assignation du lien d'une case d'un style 3*/
	public void setlistlien(String llist1,String llist2,String llist3, String llist4, String llist5,String llist6){
		//les liens peuvent ne pas exister
		this.llist1 = llist1;
		this.llist2 = llist2;
		this.llist3 = llist3;
		this.llist4 = llist4;
		this.llist5 = llist5;
		this.llist6 = llist6;
	}
}

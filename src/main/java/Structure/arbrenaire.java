package Structure;

import Page.Page_2;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/*
 * fichier de creation d'un arbre n-aire recursif
 * 
 */
public class arbrenaire<T> implements Serializable {

	//variable pour une page
	private T page;
	public int indice;
	
    /**
     * Raw-typed children; pere links each child back so display can show its parent.
     */
    private List <arbrenaire> listfils ;
    private arbrenaire pere;
    
    //initialisation d'un arbre
    public arbrenaire(T p,List <arbrenaire> a){

    	page = p;
        listfils = a;
    }
    //initialisation d'un arbre
    public arbrenaire(T p, T p2){
    	page = p;
        listfils = new LinkedList<arbrenaire>();
        listfils.add(new arbrenaire(p2));
    }
    //initialisation d'un arbre
    public arbrenaire(T p){
    	page = p;
        listfils = new LinkedList<arbrenaire>();; 
    }
    //initialisation d'un arbre
    public arbrenaire(){
    	page = null;
        listfils = new LinkedList<arbrenaire>();; 
    }
    //ajout d'un fils
    public void addFils(arbrenaire B){
    	// ajout d'un fils recherche si deja existant avant d'ajouter
    	if(rechercheboucle( ((Page_2) page).getNom() , B   ) == false &&  rechercheboucle(  ((Page_2) B.page).getNom() , this  )==false ) {
    		listfils.add(B);
    		// Parent set only when the child is accepted.
    		B.pere=this;
    	}else System.out.println("attention! boucle---------------------------------------------");

    }
    public Page_2 getFils(int i){
    	return (Page_2) listfils.get(i).page;
    }
    //fonction de recuperation de la taille
    public int gettaille(){
    	return listfils.size();
    }
	//fonction qui permet l'assignation de la page
	public void setPage(T p){
		page = p;
    }

    
 //methode d'affichage
   public static void affichearbrenaire( arbrenaire A){
       int i=0;
       if (A!=null){
		   for( ; i < A.listfils.size();i++){
            		affichearbrenaire((arbrenaire) A.listfils.get(i));
			}
		}
	 // Runs after the null check block, so a null A fails here.
	 System.out.println("\nindice "+ A.indice + "son pere est : " + A.pere );
	} 

    
		/*Methode Parcours Main Gauche*/
		public boolean parcourMainGauche(){
			System.out.println("p arbre");
			// this is never null inside an instance method, so this check never triggers; result
			// is always false.
			if(this == null) return false;
			System.out.println("parcourd arbre"+ ((Page_2) page).getNom());
			
			for(int i =0 ; i< listfils.size() ; i++){
				listfils.get(i).parcourMainGauche();
			}
			return false;
		}
    ///////////////////////////////////////////////
    ///              RECHERCHE BOUCLE           ///
   ////////////////////////////////////////////
      	public boolean rechercheboucle(String nom , arbrenaire A){
      		if(A==null)return false;
			System.out.println("parcourd arbre et on compare : " +  ((Page_2) A.page).getNom() + " avec : " +  nom   );
			// Match on name equality, so two distinct pages with the same name count as a loop.
			if( (( ((Page_2) A.page).getNom().equals(nom) )) ){
				System.out.println("on est bon pour un plantage---------------------------------------------");
				return true;
			}
			for(int i=0; i<A.listfils.size(); i++){
				if(rechercheboucle( nom , (arbrenaire) A.listfils.get(i)))return true;
			}
			return false;
      }
    
}

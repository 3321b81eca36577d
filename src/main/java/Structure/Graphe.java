/*
 * Keeps a directed graph of pages as a square boolean matrix, where graphe[i][j] true means an arc
 * from vertex i to vertex j, next to sommets, whose entry k is the page for row and column k.
 * Adding a vertex grows the matrix by one row and column and appends the page. Deleting a vertex
 * shrinks the matrix, renames the remaining pages after their new index and rewrites the links
 * stored in the pages to match; supprime also joins each predecessor of the removed vertex to each
 * of its successors. The other methods compute neighbours, reachable sets and connected components
 * from the matrix.
 */
package Structure;

import Page.Page_2;

import java.util.ArrayList;
import java.util.List;

public class Graphe  
  {
	  /* Matrice représentant le graphe */
	  boolean[][] graphe;

	  /**
	   * Entry k must stay in step with row and column k of graphe; ajouterSommet, supprime and
	   * suppressiontotale change both together.
	   */
	  List<Page_2> sommets = new ArrayList<Page_2>();
	  List<Integer> liste_Marquage = new ArrayList<Integer>();
	  
	public Graphe(int T) 
	    {
	      // T est la taille (nombre de sommet du graphe) 
	      graphe = new boolean[T][T];
	      // initialisation de la matrice à false
	      for (int i=0 ; i<T ; i++)
	      {
	    	  for (int j=0 ; j<T ; j++)
	      		{
	    		  graphe[i][j] = false;
	      		}
	      }
	    }
	
	////////////Methode de manipulation de la matrice///////////////////////////
	public void setgraphe(boolean[][] g){
		graphe = g;
	}
	//recuperation du graphe
	public boolean[][]  getmatrice(){
		return graphe;
	}
	 //inscription du sommet
	public void setsommet(int x,int y)
	{

		graphe[x][y] = true;
	}
	
	public int taillegraphe()
	{
		return graphe.length;
	}
	////////////////////////////
	
	
	//////////////ajout d'un sommet//////////////
	public void ajouterSommet( Page_2 p){
		// The new matrix is one larger and its last row and column stay false, so the new vertex
		// starts with no arcs and takes index graphe.length, the same index the page gets in
		// sommets.
		boolean[][] tab = new boolean[graphe.length + 1][graphe.length + 1];
		for(int i= 0; i <graphe.length ; i++)
			for(int j= 0; j <graphe.length ; j++)
				if(graphe[i][j] == true)tab[i][j] = true;
		tab[graphe.length][graphe.length] = false;
		graphe = tab;
		sommets.add(p);
	}

	
	//////////////SUPPRIMER UN SOMMET///////////////
	private void presuppression(int x){
		//ceci permet d'effectuer une optimisation du graphique lors de la suppression d'une page 
		//prenons cette exemple : A>B>C
		// si on veut supprimer b
		//donc B n'aura plus aucune signification il vas donc nous falloirs en compte les comportements de la page précedente et suivante 
		//non supprimer et de les mettre en lien directement en optimisant.

			for(Integer predecesseurElem : predecesseur(x))
			{
				int y = predecesseurElem;
				for(Integer successeurElem : successeur(x))
				{
					int z = successeurElem;
					// Bypass arcs: with A>B>C at indices 1, 2, 3, removing 2 sets graphe[1][3]. No
					// arc is added toward vertex 0 or from a vertex to itself.
					if( z > 0 && y!=z) graphe[y][z] = true;
				}
			}
	}
	private void postsuppression(int x,  boolean[][] tab){
		//elle se charge de copier les liens ou reponses dans les autres page vers le precedent ou suivant liens
		//apres optimisation par la presuppression
		//elle permet de copier aussi les numero de page et correction des liens

		postsuppression2(x, tab);

		// predecesseur and successeur still read the old matrix here, because supprime assigns
		// graphe = tab only afterwards, so y and z are old indices.
		for(Integer predecesseurElem : predecesseur(x))
		{
			int y = predecesseurElem;
			for(Integer successeurElem : successeur(x))
			{
				int z = successeurElem;
				if( z > 0  &&(y!=z)){				
					// Vertices after x move down by one, so z = 3 with x = 2 gives a link to
					// page2.html; y needs no shift because sommets still holds the removed page.
					if( z > x)sommets.get(y).addLien( "page"+(z-1)+".html" );
					else sommets.get(y).addLien( "page"+z+".html");
				}
			}
		}
	}
	
	private void postsuppression2(int x,  boolean[][] tab){
		//supprimer les reponses et liens des predecesseurs vers la page supprimee
		for(Integer predecesseurElem : predecesseur(x))
		{
			int y = predecesseurElem;
			// chercherliens uses the page name as a regex pattern; the link and answer at the
			// found index are emptied rather than removed, so both lists keep their length.
			int index= sommets.get(y).chercherliens("page"+x+".html");
			if(index != -1 ){
					sommets.get(y).setLiensi(index, "");
					sommets.get(y).setReponsesi(index,"");
			}
		}
		//optimiser le script deuxieme boucle
	
		for(int i= 0 ; i<sommets.size() ; i++){
			// Every link naming page j, for j from x upward, becomes page j-1; going up in j means
			// a rewritten link is not met again, and the k loop repeats the search once per link
			// slot so several links to one page are all rewritten.
			for(int j= x;j<sommets.size(); j++)
				for(int k= 0 ;k<sommets.get(i).getLiensl().size(); k++){
					int index = sommets.get(i).chercherliens("page"+j+".html");
					if(index != -1 ){
						System.out.println("on à trouvé un liens" + i + " un liens vers page"+j+".html que l'on remplace par un liens vers la page " + (j-1) +"html");
						sommets.get(i).setLiensi(index, "page" +(j-1)+".html");
					}
				}
		}
		
	}
	

	//suppression d'un sommet
	public void supprime(int x)
	{
		// Runs before the copy so the bypass arcs are already in the old matrix and get carried
		// into tab.
		presuppression(x);
		int index = 0;
		int index2 =0;
		boolean[][] tab = new boolean[graphe.length-1][graphe.length-1];
		try{
			for(int i= 0; i <graphe.length ; i++){
				if( i != x){
					for(int j= 0; j <graphe[i].length ; j++)
						if( j != x){
							// index and index2 are the row and column in the smaller matrix; they
							// advance only for kept rows and columns, closing the gap left by x.
							if(graphe[i][j] == true)tab[index][index2] = true;
							index2++;
						}
					index2 = 0;
					// Each kept page is renamed after its new position, so names run page0.html,
					// page1.html and on in index order.
					sommets.get(i).setNom("page" + index + ".html");
					index++;
				}
			}
		}catch(IndexOutOfBoundsException e){ System.out.print("erreur supression");}
		// Called before sommets.remove and graphe = tab so it still works with the old indices of
		// x and its neighbours.
		postsuppression(x , tab);
		sommets.remove(x);
		graphe = tab;
	}
	//suppressin d'un sommet
	public void suppressiontotale(int x)
	{
		// Same shrinking as supprime but with no bypass arcs and no new links: links to the
		// removed page are only emptied and later page numbers shifted.
		int index = 0;
		int index2 =0;
		boolean[][] tab = new boolean[graphe.length-1][graphe.length-1];
		try{
			for(int i= 0; i <graphe.length ; i++){
				if( i != x){
					for(int j= 0; j <graphe[i].length ; j++)
						if( j != x){
							if(graphe[i][j] == true)tab[index][index2] = true;
							index2++;
						}
					index2 = 0;
					sommets.get(i).setNom("page" + index + ".html");
					index++;
				}
			}
		}catch(IndexOutOfBoundsException e){ System.out.print("erreur supression");}
		postsuppression2(x , tab);
		sommets.remove(x);
		graphe = tab;
	}
		
	/////////////METHODE D'AFFICHAGE/////////////
	public void affichegraphe()
	{
		System.out.print("G{");
		for(int i=0 ; i<graphe.length ; i++)
		{
			System.out.print("\n[" + i + "]");
			for(int j=0 ; j<graphe.length ; j++)
			{
			System.out.print("[");
				if(graphe[i][j] == true)
				{
					System.out.print("X]");
				}
				else
				{
					System.out.print("O]");
				}
			}
		}
		System.out.print("\n}");
	}
	
	///////////////METHODE DE CALCUL///////////////
	boolean arc(int x, int y)
		{
			// Only the upper bound is checked.
			if (x <= (graphe.length - 1) && y <= (graphe.length - 1))
				{
					// This reads graphe[y][x], the arc from y to x.
					return graphe[y][x];
				}
			else
				{
					return false;
				}
		}
		
		boolean arete(int predecesseur, int successeur)
		{
			if(predecesseur<= (graphe.length -1) && successeur<= (graphe.length -1))
			{
				return (graphe[predecesseur][successeur] || graphe[successeur][predecesseur]);
			}
			else
			{
				return false;
			}
		}
		
	public List<Integer> predecesseur(int s)
		{
			List<Integer> liste = new ArrayList<Integer>();
			// An out-of-range s gives an empty list.
			if(s> graphe.length-1 )return liste;
			for(int i= 0; i <graphe.length ; i++)
			{
				if(graphe[i][s] == true)
                { 
					liste.add(i);
                }
            }
			return liste;
		}
		
	public List<Integer> successeur(int s)
		{
			List<Integer> liste = new ArrayList<Integer>();
			for(int i=0 ; i<graphe.length ; i++)
			{
				if(graphe[s][i] == true)
				{
					liste.add(i);
				}
           }
			return liste;
		}

		List<Integer> descendant(int s)
		{
			List<Integer> liste_temporaire = new ArrayList<Integer>();
			List<Integer> liste = new ArrayList<Integer>();
			
			liste_temporaire=successeur(s);
			
								
			// Worklist search: each unseen vertex has its successors appended and is moved into
			// liste. remove(i) shifts the next element into slot i, which the for loop then skips,
			// but the while repeats until the worklist is empty, so every element is handled.
			while(liste_temporaire.isEmpty()!= true)
			{
				for(int i=0 ; i<liste_temporaire.size(); i++)
				{
					if( liste.contains(liste_temporaire.get(i)) != true )
					{										
						liste_temporaire.addAll(successeur(liste_temporaire.get(i)));					
						liste.add(liste_temporaire.get(i));
						liste_temporaire.remove(i);
						
					}
					else
					{
						liste_temporaire.remove(i);
					}
									
				}
			}
			for(int x=0 ; x<liste.size() ; x++)
			{
				// s is in liste only when it lies on a cycle; liste holds no duplicates, so one
				// removal is enough.
				if (s==liste.get(x))
				{
					liste.remove(x);
				}
	
			}
			return liste;   

		}
		
		List<Integer> ancetre(int s)
		{
			List<Integer> liste_temporaire = new ArrayList<Integer>();
			List<Integer> liste = new ArrayList<Integer>();
			
			liste_temporaire=predecesseur(s);
			
								
			// Same worklist search as descendant, following predecessors to collect every vertex
			// that can reach s.
			while(liste_temporaire.isEmpty()!= true)
			{
				for(int i=0 ; i<liste_temporaire.size(); i++)
				{
					if( liste.contains(liste_temporaire.get(i)) != true )
					{										
						liste_temporaire.addAll(predecesseur(liste_temporaire.get(i)));					
						liste.add(liste_temporaire.get(i));
						liste_temporaire.remove(i);
						
					}
					else
					{
						liste_temporaire.remove(i);
					}
									
				}
			}
			for(int x=0 ; x<liste.size() ; x++)
			{
				if (s==liste.get(x))
				{
					liste.remove(x);
				}
			}
			return liste;   
		}
		
		
		public void affichesommets()
		{
	    System.out.print("S{");
	    for(int i=0 ; i<sommets.size(); i++)
	    {
	      System.out.print( "" + sommets.get(i).getNom() + "");
	    }
	    System.out.print("}");
	}
	//Composante Connexe
		
	List<Integer> connexe(int s)
	{
		List<Integer> liste = new ArrayList<Integer>();
		
		for(int i=0 ; i<graphe.length ; i++)
		{
			if(graphe[i][s]==true || graphe [s][i]==true)
			{
				liste.add(i);
			}
		}
		return liste;
	}
		
	List<Integer> composante_connexe(int s)
	{
		List<Integer> liste_temporaire = new ArrayList<Integer>();
		List<Integer> liste = new ArrayList<Integer>();
		
		// Same closure over connexe, giving every vertex joined to s by a path that ignores arc
		// direction, without s.
		liste_temporaire= connexe(s);
		while(liste_temporaire.isEmpty()!= true)
		{
			for(int i=0 ; i<liste_temporaire.size(); i++)
			{
				if( liste.contains(liste_temporaire.get(i)) != true )
				{										
					liste_temporaire.addAll(connexe(liste_temporaire.get(i)));					
					liste.add(liste_temporaire.get(i));
					liste_temporaire.remove(i);
					
				}
				else
				{
					liste_temporaire.remove(i);
				}			
			}
		}
		for(int y=0 ; y<liste.size() ; y++)
		{
			if (s==liste.get(y))
			{
				liste.remove(y);
			}
		}
		return liste;   
	}
		
	Graphe non_orientee()
	{
		Graphe g;		
		// Works on this graph itself, not a copy.
		g=this;
						
		// For each arc from i to j the reverse arc is set; the last row's length equals the vertex
		// count because the matrix is square.
		for( int i=0; i<g.graphe[g.graphe.length-1].length ; i++)
		{
			for ( int j=0 ; j<g.graphe.length ; j++)
			{
				if ( g.graphe[i][j] == true)
				{
					g.graphe[j][i] = true;
				}
			}
		}	
		return g;
	}		
		
	
}

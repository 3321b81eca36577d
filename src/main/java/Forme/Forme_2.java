package Forme;

import java.awt.Point;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the shapes: a shape is a list of points in contour, and min/max are its bounding
 * corners, recomputed from contour each time they are read.
 */
public abstract class Forme_2 implements Serializable{
	//cette class pere va en etre de simplifier et generaliser le code

	//un tableau de points simplifie la comprehension du code dans toute la forme ceci permet d'utiliser une liste de taille variable (utile pour lignebrise)

	protected List<Point> contour = new ArrayList<Point>();
	protected Point min;
	protected Point max;
	
	Forme_2(){
		contour = new ArrayList<Point>();
	}
	/**fonction adapte suivant la forme car plusieur methode pour un rectangle ou un triangle ou lignebrise*/
	public abstract void addpoint(Point p);
	
	/**fonction de retour du contour de la forme*/
	public List<Point> getcontour(){
		return contour;
	}
	
	/**methode retournant le min pour tracer un rectangle autour des deux point*/
	public Point getmin(){
		// Null min means no point has been placed yet, so (0,0) is returned instead of scanning an
		// empty contour.
		if(min == null) 
			return new Point(0,0);
		else {
			minmax();
			return min;
		}
	}

	/**methode retournant le max pour tracer un rectangle autour des deux point*/
	public Point getmax(){
		if(max == null) 
			return new Point(0,0);
		else {
			minmax();
			return max;
		}
	}

	/**methode retournant le milieux du rectangle que forme la forme pour les liens*/
	public Point getmilieux(){
		if(min == null || max == null) 
			return new Point(0,0);
		else{
			minmax();
			// Midpoint uses integer division, so odd widths round down: min (0,0), max (5,7) gives
			// (2,3).
			return new Point(min.x + (max.x - min.x) /2 , min.y + (max.y - min.y) /2);
		}
	}
	
	/**calcule du min et du max pour simplifier les autres fonction*/
	private void minmax(){
		// Needs at least one point in contour; an empty list fails at get(0).
		List<Point> p = contour;
		int x1 = p.get(0).x;
		int y1 = p.get(0).y;
		int x2 = p.get(0).x;
		int y2 = p.get(0).y;
		for(int i = 1;i < p.size();i++){
			if (p.get(i).x < x1) 
				x1 = p.get(i).x;
			if (p.get(i).x > x2) 
				x2 = p.get(i).x;
			if (p.get(i).y < y1) 
				y1 = p.get(i).y;
			if (p.get(i).y > y2) 
				y2 = p.get(i).y;
		}
		min = new Point(x1 , y1);
		max = new Point(x2 , y2);
	}

	
		}

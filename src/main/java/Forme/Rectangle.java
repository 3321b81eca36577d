package Forme;

import java.awt.Point;
import java.util.List;

public class Rectangle extends Forme_2{
	
	//cette class permet de creer une forme rectangle avec le contour de la class Forme_2

	
	private void ordonnecoins(){
		//echange des x symetrie
		List<Point> p = contour;
		// Swaps coordinates in place by sums and differences so point 0 holds the smaller x and y:
		// (5,2),(1,8) becomes (1,2),(5,8). Point objects passed in are modified.
		if (p.get(0).x > p.get(1).x){
			p.get(0).x = p.get(0).x - p.get(1).x;
			p.get(1).x = p.get(0).x + p.get(1).x;
			p.get(0).x = p.get(1).x - p.get(0).x;
		}
		//echange des y symetrie
		if (p.get(0).y > p.get(1).y){
			p.get(0).y = p.get(0).y - p.get(1).y;
			p.get(1).y = p.get(0).y + p.get(1).y;
			p.get(0).y = p.get(1).y - p.get(0).y;
		}
	}

	/**permet de creer la forme rectangle en 3 parties*/
	public void addpoint(Point p){
		//premier clic dans l'image genere le premier point pour le rectangle
		//second clic dans l'image genere le second point du rectangle et on calcule l'assemblage des deusx point
		//troisieme clic dans l'image corrige le second point.
		int size = contour.size();
		
		// First point also seeds min and max so the getters stop returning (0,0).
		if (min == null && max == null && size == 0){
			contour.add(p);
			min = p;
			max = p;
		}
		if (size == 1){
			contour.add(p);
			ordonnecoins();
		}
		// With two points already present, the new point replaces the second corner.
		if (size == 2){
			contour.set(1 , p);
			ordonnecoins();
			}
		
	}
	
}
